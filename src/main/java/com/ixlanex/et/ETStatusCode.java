/*
 * Collects the codes shared across the SDK: plain int results where SUCCESS is 0 and failures are
 * negative, request result codes paired with Chinese messages, one acknowledgement kind per server
 * request, user configuration keys, and the sex and coordinate-system enums with int lookups.
 * Callers compare engine return values against these constants; for example, any result at or
 * above SUCCESS counts as success.
 */
package com.ixlanex.et;

public final class ETStatusCode {

    /**
     * Engine-style return codes: 0 is success and negative values are failures, and UNINIT below
     * is a custom code well outside the -1 to -13 range used by RequestResultCode.
     */
    public static int SUCCESS = 0;
    public static int ERROR = -1;
    // 自定义错误
    public static int UNINIT = -999;

    /**
     * These flags are strings, not ints, so they must be compared with equals rather than ==.
     */
    public static final String PASSWORD_MODE_TEXT = "0";//明文密码
    public static final String PASSWORD_MODE_ENCRYPTED = "1";//密文密码

    /**
     * Pairs each outcome with a fixed int and a Chinese message; the values run from 0 for success
     * down to -13 with no gaps or repeats, so the int alone identifies the constant.
     */
    public static enum RequestResultCode {

        SUCCESS(0, "操作成功"),
        ERROR(-1, "未知错误"),
        AUTH(-2, "鉴权错误"),
        NORIGHT(-3, "权限错误"),
        UNEXIST(-4, "不存在"),
        EXPIRED(-5, "过期"),
        LIMIT(-6, "配额限制"),
        EMPTY(-7, "无效对象"),
        DISABLED(-8, "被禁用"),
        /**
         * Unlike the other constants, these two use their own name as the message text.
         */
        DID_DISABLED(-9, "DID_DISABLED"),
        CHAT_DISABLED(-10, "CHAT_DISABLED"),
        NEED_CONFIRM(-11, "二维码进组待确认"),
        LIMIT_U_G(-12, "用户进群配额限制"),
        LIMIT_G_U(-13, "群组成员配额限制");

        private int value;
        private String msg;

        private RequestResultCode(int value, String msg) {
            this.value = value;
            this.msg = msg;
        }

        public String msg() {
            return msg;
        }

        public int value() {
            return value;
        }
    }

    /**
     * The constants carry no explicit value, so only their name and declaration order identify
     * them; inserting or reordering entries changes each ordinal().
     */
    public static enum Request {
        ET_RR_LoginAck,
        ET_RR_LogoutAck,
        ET_RR_QueryGroupAck,
        ET_RR_QueryMembersAck,
        ET_RR_QueryContactsAck,
        ET_RR_JoinGroupAck,
        ET_RR_LeaveGroupAck,
        ET_RR_QuitGroupAck,
        ET_RR_WatchGroupAck,
        ET_RR_UnwatchGroupAck,
        ET_RR_CreateGroupAck,
        ET_RR_InviteGroupAck,
        ET_RR_ResponseGroupAck,
        ET_RR_SetConfirmJoinGroupAck,
        ET_RR_SetGroupDndAck,
        ET_RR_SetLockingGroupAck,
        ET_RR_RemoveMembersAck,
        ET_RR_UpdateTokenAck,
        ET_RR_DestroyGroupAck,
        ET_RR_ChangeNameAck,
        ET_RR_SetAvatarAck,
        ET_RR_SetSexAck,
        ET_RR_ChangePasswordAck,
        ET_RR_InviteContactsAck,
        ET_RR_ResponseContactAck,
        ET_RR_RemoveContactsAck,
        ET_RR_SetUserNotesAck,
        ET_RR_QueryUserNotesAck,
        ET_RR_ChangeGroupNameAck,
        ET_RR_TransferGroupAck,
        ET_RR_DeliverAck,
        ET_RR_SearchAccountAck,
        ET_RR_QueryGroupInvitionAck,
        ET_RR_QueryContactInvitionAck,
        ET_RR_DeleteGroupInvitionAck,
        ET_RR_DeleteContactInvitionAck,
        ET_RR_SetSelfNameInGroupAck,
        ET_RR_ListenGroupAck,
        ET_RR_UnListenGroupAck,
        ET_RR_QueryListenGroupAck,
        ET_RR_SetGroupMaxSpeechTimeAck,
        ET_RR_SetGroupPriorityAck,
        ET_RR_SetMemberPriorityAck,
        ET_RR_DeleteSessionAck,
        ET_RR_StartSessionAck,
        ET_RR_StopSessionAck,
        ET_RR_ResponseSessionAck,
        ET_RR_ResponseJoinSessionAck,
        ET_RR_DisableUserAck,
        ET_RR_EnableUserAck,
        ET_RR_UnreadGroupAck,
        ET_RR_UnreadContactAck,

        ET_RR_InviteSessionAck,

        ET_RR_ChangeGroupDescAck,
        ET_RR_UpdateUserConfigureAck,
        ET_RR_UpdateUserChatEnabledAck,
        ET_RR_SetMemberTopAck,

        // 修改群头像
        ET_RR_ChangeGroupAvatarAck,

        ET_RR_ListenGroupExAck;
    }

    /**
     * value() runs from -1 for LOW_POWER up to 10 with no key 0, so it cannot be used directly as
     * an array index.
     */
    public static enum USER_CONFIGURE_TYPE {
        LOW_POWER(-1),
        DEFAULT_GROUP(1), // 默认群组
        LOCATION_STATUS(2),  // 定位开关
        LOCATION_PERIOD(3), // 定位时间间隔
        AUTO_ANSWER(4),     // 自动接听
        AUDIO_ENABLED(5),   // 全双工语音是否开启(不包括呼入/呼出的单呼)
        ALLOW_INVITE(6),    // 允许非定位的pc拉起
        ALLOW_INVITED(7), // 允许非调度员呼入
        ALLOW_SEND_BROADCAST(8),    // 允许非调度员发送广播
        ALLOW_VIEW_VIDEO(9),        // 允许非调度员查看监控
        DEVINFO_ENABLED(10);        // 上报终端信息开关

        private int value;

        USER_CONFIGURE_TYPE(int num) {
            this.value = num;
        }

        public int value() {
            return value;
        }
    }

    public enum UserSex {
        BOY(1), GRIL(2), SECRET(3);
        private int value;

        private UserSex(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * Overloads the built-in valueOf(String) with an int lookup: 1 gives BOY and 2 gives GRIL,
         * while 3 and every other int, such as 0 or 7, fall through to SECRET, so this never
         * returns null.
         */
        public static UserSex valueOf(int value) {
            switch (value) {
                case 1:
                    return BOY;
                case 2:
                    return GRIL;
                case 3:
                default:
                    return SECRET;
            }
        }
    }

    public enum LocationType {
        WGS84(1),// wgs84, 国际标准, 经纬度形式
        GCJ02(2),
        XA80(3),
        BG54(4),
        BD09(5);

        private final int value;

        private LocationType(int value) {
            this.value = value;
        }


        /**
         * Delegates to forNumber, so unlike UserSex.valueOf(int) it returns null for an unmapped
         * number.
         */
        @Deprecated
        public static LocationType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps 1 through 5 to the five systems in declaration order; any other number, such as 0
         * or 6, gives null, so callers must null-check the result.
         */
        public static LocationType forNumber(int value) {
            switch (value) {
                case 1:
                    return WGS84;
                case 2:
                    return GCJ02;
                case 3:
                    return XA80;
                case 4:
                    return BG54;
                case 5:
                    return BD09;
                default:
                    return null;
            }
        }

        public final int getNumber() {
            return value;
        }
    }
}
