package com.zaldemex.blelib.command;

/**
 * Turns a frame's command ID and payload bytes into a Commend.
 */
public interface CommendParser {
    /**
     * 将帧中的数据转换成Message的过程
     *
     * @param cmdID      命令ID
     * @param dataBuffer 数据
     * @return 返回通信帧
     */
    public Commend parseFrom(int cmdID, byte[] dataBuffer);
}
