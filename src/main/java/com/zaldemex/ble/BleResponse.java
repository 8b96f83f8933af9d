/*
 * One response or notify packet: the payload bytes held by BleResponseBody plus a command id and a
 * status code.
 */
package com.zaldemex.ble;

public class BleResponse extends BleResponseBody {

    /**
     * 命令id
     */
    private int cmdId;

    /**
     * 响应回复状态码
     */
    private int code;

    /**
     * With this constructor code keeps its default of 0.
     */
    public BleResponse(int cmdId, byte[] data) {
        super(data);
        this.cmdId = cmdId;
    }

    public BleResponse(int cmdId, int code, byte[] data) {
        super(data);
        this.cmdId = cmdId;
        this.code = code;
    }

    public int getCmdId() {
        return cmdId;
    }

    public void setCmdId(int cmdId) {
        this.cmdId = cmdId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
