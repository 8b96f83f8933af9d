/*
 * Maps server error codes to user-facing strings taken from the library's string resources, and
 * logs every code it is asked about. The constants name the known codes. Only ten of them have
 * their own branch in getErrorTip. Any other value falls through to a generic network-retry
 * message.
 */
package com.zaldemex.library.http.helper;

import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.library.R;
import com.zaldemex.library.utils.UIUtils;

/**
 * 返回码处理
 */
public class NewHttpHelper {

    public static final int CODE_0 = 0;
    public static final int CODE_429 = 429;
    public static final int CODE_10000 = 10000;
    public static final int CODE_10001 = 10001;
    public static final int CODE_10002 = 10002;
    public static final int CODE_10020 = 10020;
    public static final int CODE_10021 = 10021;
    public static final int CODE_10022 = 10022;
    public static final int CODE_10030 = 10030;
    public static final int CODE_10031 = 10031;
    public static final int CODE_10032 = 10032;
    public static final int CODE_10040 = 10040;
    public static final int CODE_10041 = 10041;
    public static final int CODE_10042 = 10042;
    public static final int CODE_10043 = 10043;
    public static final int CODE_10044 = 10044;
    public static final int CODE_10045 = 10045;
    public static final int CODE_10060 = 10060;
    public static final int CODE_10070 = 10070;
    public static final int CODE_10071 = 10071;
    public static final int CODE_10072 = 10072;
    public static final int CODE_10073 = 10073;
    public static final int CODE_10074 = 10074;
    public static final int CODE_10076 = 10076;
    public static final int CODE_10077 = 10077;
    public static final int CODE_10080 = 10080;
    public static final int CODE_10081 = 10081;
    public static final int CODE_10090 = 10090;
    public static final int CODE_10100 = 10100;
    public static final int CODE_10110 = 10110;
    public static final int CODE_10120 = 10120;
    public static final int CODE_10130 = 10130;
    public static final int CODE_10400 = 10400;
    public static final int CODE_9999 = 9999;

    /**
     * Example: getErrorTip(10071) logs the code and returns pwd_or_account_error, while
     * getErrorTip(0) or getErrorTip(9999) has no case and returns net_work_error_pls_retry.
     * Callers that display the result need to handle null for 429.
     */
    public static String getErrorTip(int errorCode) {
        LogUtils.d("errorCode " + errorCode);
        String result;
        switch (errorCode) {
            // This is the only branch that yields null instead of a resource string.
            case CODE_429://429
                result = null;
                break;
            case CODE_10071://账号不存在或密码不对
                result = UIUtils.getString(R.string.pwd_or_account_error);
                break;
            case CODE_10072://邀请码错误
                result = UIUtils.getString(R.string.invite_code_error);
                break;
            case CODE_10073://验证码错误
                result = UIUtils.getString(R.string.verify_code_error);
                break;
            case CODE_10110://服务器繁忙，请稍后再试
                result = UIUtils.getString(R.string.request_fail_when_busy);
                break;
            case CODE_10081://手机号已注册
                result = UIUtils.getString(R.string.register_phone_had_refistered);
                break;
            case CODE_10042://手机号未注册
                result = UIUtils.getString(R.string.phone_not_register);
                break;
            case CODE_10076://分组数量已达上限
                result = UIUtils.getString(R.string.group_count_upper_limit);
                break;
            case CODE_10077://分组成员数量已达上限
                result = UIUtils.getString(R.string.group_member_count_upper_limit);
                break;
            case CODE_10044://群组不存在
                result = UIUtils.getString(R.string.group_not_exist);
                break;
            // This covers code 0, 9999, every 10000-series code without its own case, and any
            // unknown value.
            default:
                result = UIUtils.getString(R.string.net_work_error_pls_retry);
        }
        return result;
    }

}
