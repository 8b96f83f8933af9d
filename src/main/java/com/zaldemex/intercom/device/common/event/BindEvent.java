/*
 * Carries a single int bind status. The nested enum lists the connect, authentication and binding
 * stages, each pairing a numeric value from 0 to 8 with a Chinese description.
 */
package com.zaldemex.intercom.device.common.event;

public class BindEvent {
    private int bindStatus;

    /**
     * Any int is stored as given, and nothing ties it to a BindStatus value.
     */
    public BindEvent(int val) {
        bindStatus = val;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    /**
     * Each stage runs ING, SUCCEED, FAIL in that order, so AUTHENTICATION_FAIL, for example, gives
     * 5 from getValue().
     */
    public enum BindStatus {
        //连接中
        CONNECT_ING(0, "连接中"),
        //连接成功
        CONNECT_SUCCEED(1, "连接成功"),
        //连接失败
        CONNECT_FAIL(2, "连接失败"),
        //认证中
        AUTHENTICATION_ING(3, "认证中"),
        //认证成功
        AUTHENTICATION_SUCCEED(4, "认证成功"),
        //认证失败
        AUTHENTICATION_FAIL(5, "认证失败"),
        //绑定中
        BINDING_ING(6, "绑定中"),
        //绑定成功
        BINDING_SUCCEED(7, "绑定成功"),
        //绑定失败
        BINDING_FAIL(8, "绑定失败"),
        ;

        private final int value;
        private final String des;

        BindStatus(int value, String des) {
            this.value = value;
            this.des = des;
        }

        public int getValue() {
            return value;
        }

        public String getDes() {
            return des;
        }
    }
}
