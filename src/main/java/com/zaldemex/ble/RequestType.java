package com.zaldemex.ble;

/**
 * <pre>
 *     desc   : 请求类型
 * </pre>
 */
public enum RequestType {
    /**
     * Ordinals follow declaration order, CONNECT 0, DISCONNECT 1, WRITE 2, so reordering changes
     * them.
     */
    CONNECT,
    DISCONNECT,
    WRITE
}
