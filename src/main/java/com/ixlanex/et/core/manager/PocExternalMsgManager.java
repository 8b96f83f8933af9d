/*
 * Turns incoming external messages into ExternalMsgEvents, and wraps outgoing text with a numeric
 * type in a JSON object of "type" and "data" before sending it to a set of users through
 * CoreEngine. It also keeps a key-to-handler map that callers can add to and remove from.
 */
package com.ixlanex.et.core.manager;

import android.text.TextUtils;

import com.ixlanex.et.CoreEngine;
import com.ixlanex.et.notice.event.ExternalMsgEvent;
import com.ixlanex.et.utils.MyLog;

import java.util.HashMap;
import java.util.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class PocExternalMsgManager extends Observable {
    private static final String TAG = PocExternalMsgManager.class.getSimpleName();
    private static final PocExternalMsgManager ourInstance = new PocExternalMsgManager();
    private HashMap<String, PushMessageHandler> handlerHashMap = new HashMap<>();

    /**
     * Null handlers are rejected with false; a key already present has its handler replaced.
     */
    public boolean addHandler(String key, PushMessageHandler messageHandler) {
        if (messageHandler == null) return false;
        handlerHashMap.put(key, messageHandler);
        return true;
    }

    public boolean removeHandler(String key) {
        // Returns false when the key is absent, so a caller can tell whether anything was removed.
        if (handlerHashMap.containsKey(key)) {
            handlerHashMap.remove(key);
            return true;
        } else {
            return false;
        }
    }

    public static PocExternalMsgManager instance() {
        return ourInstance;
    }

    private PocExternalMsgManager() {
    }

    private int sendExteralMsg(String content, long... uids) {
        MyLog.i(TAG, "sendExteralMsg: " + content);
        int result = CoreEngine.externalMsgToUsers(uids, content);
        MyLog.i(TAG, "sendExteralMsg: result=" + result);
        return result;
    }

    public void onDeliverExMsg(long p_SenderID, int p_NetworkType, String type, byte[] data) {
        // Needs a non-empty type and at least one byte; the bytes are decoded with the platform
        // default charset.
        if (!TextUtils.isEmpty(type) && data != null && data.length > 0) {
            String content = new String(data);
            new ExternalMsgEvent(type, p_SenderID, content).send();
        }
    }

    public void onNotifyMsg(long p_SenderID, String content) {
        MyLog.i(TAG, "onNotifyMsg: " + p_SenderID + "/" + content);
        // Routes on which of "type" and "data" are present: both gives type as text and data as
        // content, e.g. {"type":5,"data":"x"} gives "5" and "x"; only data gives an empty type;
        // only type, or neither, sends the whole JSON text as content.
        try {
            JSONObject jsonObject = new JSONObject(content);
            String exData;

            if (jsonObject.has("type") && jsonObject.has("data")) {
                MyLog.i(TAG, "onNotifyMsg-type: " + jsonObject.getInt("type"));
                int type = jsonObject.getInt("type");
                exData = jsonObject.getString("data");
                new ExternalMsgEvent(String.valueOf(type), p_SenderID, exData).send();
            } else if (!jsonObject.has("type") && jsonObject.has("data")) {
                MyLog.i(TAG, "onNotifyMsg-!type");
                exData = jsonObject.getString("data");
                new ExternalMsgEvent("", p_SenderID, exData).send();
            } else if (jsonObject.has("type") && !jsonObject.has("data")) {
                MyLog.i(TAG, "onNotifyMsg-!data");
                int type = jsonObject.getInt("type");
                new ExternalMsgEvent(String.valueOf(type), p_SenderID, content).send();
            } else {
                MyLog.i(TAG, "onNotifyMsg-!type!data");
                new ExternalMsgEvent("", p_SenderID, content).send();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same type/data shape that onNotifyMsg reads; returns -1 if the JSON cannot be
     * built, otherwise the engine result.
     */
    public int sendMsg2Users(String data, int type, long... uids) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            jsonObject.put("data", data);
            return sendExteralMsg(jsonObject.toString(), uids);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Handlers return a boolean for each pushed content string.
     */
    public interface PushMessageHandler {
        boolean onPushMessage(String content);
    }
}
