/*
 * Pairs an account with a numeric error id, and maps that id onto the nested ErrorCode enum by
 * position rather than by searching for a matching value.
 */
package com.ixlanex.et.model;

public class FailUser {

    private String account;
    private int eid;

    @Override
    public String toString() {
        return new StringBuilder("FailUser{account='").append(account).append('\'').append(", eid=")
                .append(eid).append('}').toString();
    }

    public String getAccount() {
        return account;
    }


    /**
     * Each constant's position is the negation of its value, so negating eid gives the index: eid
     * -4 gives index 4, which is UNEXIST. An eid above 0 or below -13 gives an index outside the
     * array, and values() then throws ArrayIndexOutOfBoundsException.
     */
    public ErrorCode getErrorCode() {
        return ErrorCode.values()[eid * -1];
    }


    public enum ErrorCode {
        SUCCESS(0, "操作成功"),
        ERROR(-1, "未知错误"),
        AUTH(-2, "鉴权错误"),
        NORIGHT(-3, "权限错误"),
        UNEXIST(-4, "不存在"),
        EXPIRED(-5, "过期"),
        LIMIT(-6, "配额限制"),
        EMPTY(-7, "无效对象"),
        DISABLED(-8, "被禁用"),
        DID_DISABLED(-9, "DID_DISABLED"),
        CHAT_DISABLED(-10, "CHAT_DISABLED"),
        NEED_CONFIRM(-11, "二维码进组待确认"),
        LIMIT_U_G(-12, "用户进群配额限制"),
        LIMIT_G_U(-13, "群组成员配额限制"),
        ;

        private int value;
        private String msg;

        ErrorCode(int value, String msg) {
            this.value = value;
            this.msg = msg;
        }

        public String msg() {
            return msg;
        }

        public int value() {
            return this.value;
        }
    }
}
