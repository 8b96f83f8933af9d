/*
 * Holds one process-wide flag, which nothing in this object sets or reads.
 */
package com.zaldemex.help

object DeviceInfoHelp {

    /**
     * 当前设备信息是否同步过
     */
    var sync: Boolean = false
}
