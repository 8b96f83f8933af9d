package com.zaldemex.intercom.config;

/**
 * The oldest device protocol (MitalkProtos): the version its location reports carry, the same
 * version 1 as the other protocols' packets.
 */
public class ProtocolConfig {
    public static final int VERSION = 1;
}
