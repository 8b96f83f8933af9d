/*
 * Collects the string keys that tag external and pushed messages and the numeric U2U push codes,
 * and maps those codes to the event names sent to the Flutter layer.
 */
package com.zaldemex.talk.message;

import com.zaldemex.library.utils.Logger;

public class ExternalMsgType {
    public static final String GROUP_TRANS = "grouptrans";
    public static final String CHANGE_GROUP_NAME = "changegroupname";
    //    单聊模式下 给操作台发消息时的 type
    public static final String MODE_OPERATOR = "MODE_OPERATOR";
    //    JSdk 推送上来的数据，需要通知flutter 的对讲机数据
    public static final String SPEECH_INFO = "jsdk-speechinfo";
    //    平台推送
    public static final String SERVICE_GROUP_CHANGE = "server-push";

    /*Service 推送的Key*/
    public static final String ENTER_GROUP = "entergroup";
    public static final String QUIT_GROUP = "quitgroup";
    public static final String MOD_ENTER_GROUP = "modentergroup";
    public static final String ENTER_GROUP_TOKEN = "entergrouptoken";
    public static final String MOD_ENTER_GROUP_TOKEN = "modentergrouptoken";
    //    收到其他人 一键拉群
    public static final String GROUP_SESSION = "groupsession";

    //    U2U 类型对应 flutter 的广播事件
    public static final int DEVICE_PUSH_CODE_REFRESH_CURRENT_GROUP = 0x10;
    public static final int DEVICE_PUSH_CODE_REFRESH_LIST_GROUP = 0x11;


    /**
     * Logs the incoming code, then maps 0x10 (16) to the current-group refresh and 0x11 (17) to
     * the listen-group refresh. Every other code, such as 0 or 18, gets freshFlutterGroupData.
     */
    public static String getFlutterTypeWithU2UCode(int code) {
        Logger.d("BMY", "U2U 收到的code = " + code);
        switch (code) {
            case DEVICE_PUSH_CODE_REFRESH_CURRENT_GROUP:
                return "freshFlutterCurGroupData";
            case DEVICE_PUSH_CODE_REFRESH_LIST_GROUP:
                return "freshFlutterListenGroupData";
            default:
                return "freshFlutterGroupData";
        }
    }
}
