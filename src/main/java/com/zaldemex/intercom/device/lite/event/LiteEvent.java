/*
 * Event kinds: data import, an available update, and a finished upgrade.
 */
package com.zaldemex.intercom.device.lite.event;

public enum LiteEvent {
    IMPORTED,               // 数据已导入
    HAVE_NEW_UPDATE,        // 有新版本
    UPGRADE_SUCCESS         // 升级成功
}
