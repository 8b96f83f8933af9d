/*
 * Single entry point for events exchanged with Flutter through FlutterBoost. initEvent registers a
 * listener for four event names, leaving out uploadImage and responseLocation. Each listener logs
 * the key and arguments and passes them to handleActionEvent, which matches the key by name. Only
 * reportedMarKer produces a reply, an empty map sent back as responseLocation. Native code can
 * also push any event directly with sendEventToFlutter.
 */
package com.zaldemex.intercom.helper;

import android.util.Log;

import com.idlefish.flutterboost.FlutterBoost;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述:消息管理器
 * <p>
 * 1. 统一消息入口
 * 2. 使用单例设计模式
 */
public class MessageManager {

    /**
     * Captured once when the singleton is built and shared by every listener and send.
     */
    FlutterBoost flutterBoost = FlutterBoost.instance();

    /**
     * 单例设计
     */
    private MessageManager() {
    }

    /**
     * The holder class delays creation until the first getInstance and relies on class
     * initialisation to create exactly one instance.
     */
    private static class SingletonHolder {
        private static final MessageManager INSTANCE = new MessageManager();
    }

    public static MessageManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void initEvent() {
        addEventListener(MessageActionEventType.downloadApk.name());
        addEventListener(MessageActionEventType.requestLocation.name());
        addEventListener(MessageActionEventType.reportedMarKer.name());
        addEventListener(MessageActionEventType.reportedChannel.name());
    }

    /**
     * 添加消息监听
     */
    private void addEventListener(String eventType) {
        flutterBoost.addEventListener(eventType, (String key, Map<String, Object> args) -> {
            Log.i("EventListener", "key:" + key + "--------args:" + args);
            handleActionEvent(key, args);
        });
    }

    /**
     * 向flutter发送消息
     */
    public void sendEventToFlutter(String eventType, Map<String, Object> args) {
        flutterBoost.sendEventToFlutter(eventType, args);
    }

    /**
     * 根据actionType执行不同的业务
     */
    private void handleActionEvent(String eventType, Map<String, Object> args) {
        // Apart from reportedMarKer, each listed type returns without doing anything, and an
        // unmatched name falls through the same way.
        if (eventType.equals(MessageActionEventType.downloadApk.name())) {
            return;
        }

        if (eventType.equals(MessageActionEventType.requestLocation.name())) {
            return;
        }

        if (eventType.equals(MessageActionEventType.requestLocation.name())) {
            return;
        }

        if (eventType.equals(MessageActionEventType.reportedMarKer.name())) {
            // 需要反馈数据给flutter的方法
            Map<String, Object> responseMap = new HashMap<>();
            // The reply map is empty, so Flutter receives responseLocation with no fields.
            MessageManager.getInstance().sendEventToFlutter(MessageActionEventType.responseLocation.name(), responseMap);
            return;
        }

        if (eventType.equals(MessageActionEventType.reportedChannel.name())) {
            return;
        }
    }
}
