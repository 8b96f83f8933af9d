package com.ixlanex.et.web.im;

/**
 * Type of an IM message, by the same numbers as HistoryMessage.MsgType's IM_* values.
 */
public enum MessageType {
    NONE(-1),
    TXT(1),
    PIC(2),
    AUDIO(4),
    VIDEO(10),
    LOC(11);

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    /**
     * Any number without a type reads back as NONE.
     */
    public static MessageType build(int value) {
        for (MessageType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return NONE;
    }
}
