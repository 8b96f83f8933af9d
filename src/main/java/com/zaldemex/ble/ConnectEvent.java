/*
 * Describes how a connection attempt ended, as one of seven State values. Each subclass fixes its
 * state, and Allow also carries a token. The int constants repeat the State values 1 to 7 one for
 * one.
 */
package com.zaldemex.ble;

public class ConnectEvent {

    /**
     * 连接被允许
     */
    public static final int CONNECT_ALLOW = 1;
    /**
     * 连接被拒绝
     */
    public static final int CONNECT_REFUSE = 2;
    /**
     * 连接等待
     */
    public static final int CONNECT_WAIT = 3;
    /**
     * 设备低电量
     */
    public static final int CONNECT_LOW_POWER = 4;
    /**
     * 设备忙
     */
    public static final int CONNECT_BUSY = 5;
    /**
     * 设备超时
     */
    public static final int CONNECT_TIMEOUT = 6;
    /**
     * 设备连接失败
     */
    public static final int CONNECT_FAILED = 7;

    /**
     * Set once by the constructor, so every subclass instance reports the state its constructor
     * passed up.
     */
    private final State state;

    public ConnectEvent(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }

    public enum State {
        ALLOW(1),                    // 允许
        REFUSE(2),                   // 拒绝
        WAIT(3),                     // 连接请求等待
        LOW_POWER(4),                // 低电量
        BUSY(5),                     // 设备繁忙
        TIMEOUT(6),                  // 连接设备超时
        FAILED(7);                   // 连接失败

        final private int value;

        State(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * A linear scan over all states; for example toType(4) returns LOW_POWER, and toType(8) or
         * toType(0) return null.
         */
        public static State toType(int value) {
            State[] values = State.values();
            for (State s : values) {
                if (s.value == value) {
                    return s;
                }
            }
            return null;
        }
    }

    /**
     * The only event that carries data: the token given along with the allowed connection.
     */
    public static final class Allow extends ConnectEvent {
        private final String token;

        public Allow(String token) {
            super(State.ALLOW);
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }

    public static final class Refuse extends ConnectEvent {
        /**
         * A shared instance, so dispatchers need not allocate; the public constructor still allows
         * new instances.
         */
        public static Refuse INSTANCE = new Refuse();

        public Refuse() {
            super(State.REFUSE);
        }
    }

    public static final class Wait extends ConnectEvent {
        public static Wait INSTANCE = new Wait();

        public Wait() {
            super(State.WAIT);
        }
    }

    public static final class LowPower extends ConnectEvent {
        public static LowPower INSTANCE = new LowPower();

        public LowPower() {
            super(State.LOW_POWER);
        }
    }

    public static final class Timeout extends ConnectEvent {
        public static Timeout INSTANCE = new Timeout();

        public Timeout() {
            super(State.TIMEOUT);
        }
    }

    public static final class Failed extends ConnectEvent {

        public static Failed INSTANCE = new Failed();

        public Failed() {
            super(State.FAILED);
        }
    }
}
