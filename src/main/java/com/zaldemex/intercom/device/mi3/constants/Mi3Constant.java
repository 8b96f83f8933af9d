/*
 * Shared limit for Mi3 screens: a channel name may take at most 14 bytes.
 */
package com.zaldemex.intercom.device.mi3.constants;

public interface Mi3Constant {
    int MAX_BYTE_LENGTH_FOR_CHANNEL_NAME = 14;
}
