package com.zaldemex.intercom.utils;

import com.blankj.utilcode.util.LogUtils;

/**
 * Field reports of the talk and location flow (a chat-robot channel in the team's builds). They
 * go to the app's log file, which LogIntentService uploads.
 */
public class DingDingUtil {

    public static void sendTalkInfo(String info) {
        LogUtils.file("DingDing", info);
    }
}
