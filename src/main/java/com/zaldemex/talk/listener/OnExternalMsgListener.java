/*
 * Callbacks for pushed external messages. Server or host pushes, operator pushes and group history
 * from other handsets each arrive as their own model, while the busy notice carries no data.
 */
package com.zaldemex.talk.listener;

import com.zaldemex.talk.models.HistoryMsgModel;
import com.zaldemex.talk.models.OperatorMsgModel;
import com.zaldemex.talk.models.ServiceMsgModel;

public interface OnExternalMsgListener {

    /**
     * 服务端 or 上位机推送消息
     */
    void onServiceExternalMsgEvent(ServiceMsgModel serviceMsgModel);

    /**
     * 调度员推送消息
     */
    void onOperatorExternalMsgEvent(OperatorMsgModel operatorMsgModel);

    /**
     * 推送对讲机当前 忙标识
     */
    void onTalkBusying();

    /**
     * 其他对讲机推送的群历史消息
     */
    void onGroupHistoryExternalMsgEvent(HistoryMsgModel historyMsgModel);

}
