/*
 * Supplies a built-in message for a numeric error code, but only when the caller's own message is
 * empty or the literal text null. Otherwise the caller's message is returned unchanged. The sign
 * of the code is dropped before the lookup, and unmatched codes also fall back to the caller's
 * message.
 */
package com.ixlanex.et.utils;

import android.text.TextUtils;

public final class ErrorCodeUtils {
    public static String code2msg(int code, int err, String old) {
        // TextUtils.isEmpty treats null and the empty string alike.
        if (TextUtils.isEmpty(old) || "null".equals(old)) {
            String message;
            // So -20 and 20 select the same message. Integer.MIN_VALUE stays negative after
            // negation, matches no case and returns old.
            if (code < 0) {
                code *= -1;
            }
            switch (code) {
                case 1:
                    message = "帐号密码错误";
                    break;
                case 2:
                    message = "登录失败，请稍后重试";
                    break;
                case 3:
                    message = "帐号不存在";
                    break;
                case 4:
                    message = "无效的帐号登录权限";
                    break;
                case 5:
                    message = "您的账号已被非法修改，请联系代理商";
                    break;
                case 6:
                    message = "配置信息错误";
                    break;
                case 10:
                    // Code 10 is the only case that looks at err. An err of -8 selects a different
                    // message from every other err value.
                    message = err != -8 ? "帐号已在其他位置登录" : "账号被禁用";
                    break;
                case 11:
                    message = "帐号登录超时";
                    break;
                case 20:
                    message = "网络连接失败";
                    break;
                case 21:
                    message = "网络正在重连";
                    break;
                case 22:
                    message = "无法连接服务器";
                    break;
                case 24:
                    message = "无网络信号";
                    break;
                // Codes 30 to 38 all share one message.
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                    message = "加入群组失败";
                    break;
                case 40:
                    message = "抢麦被拒绝";
                    break;
                case 41:
                    message = "短暂时间内多次抢麦,不允许";
                    break;
                case 42:
                    message = "遥闭状态抢麦,不允许";
                    break;
                case 43:
                    message = "内部会话状态错误";
                    break;
                case 44:
                    message = "抢麦时申请音频焦点失败";
                    break;
                case 45:
                    message = "以较低的角色值抢麦";
                    break;
                case 46:
                    message = "接收抢麦回应超时";
                    break;
                case 50:
                    message = "打开录音设备失败";
                    break;
                case 60:
                    message = "账号被锁定";
                    break;
                case 61:
                    message = "终端被锁定";
                    break;
                case 62:
                    message = "机卡被锁定";
                    break;
                case 63:
                    message = "没有配置帐号信息";
                    break;
                // Unknown codes give null here, which makes the method fall through to return old.
                default:
                    message = null;
                    break;
            }
            if (message != null) {
                return message;
            }
        }
        return old;
    }
}
