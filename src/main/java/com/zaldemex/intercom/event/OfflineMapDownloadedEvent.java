package com.zaldemex.intercom.event;

/**
 * 离线地图下载完成事件触发
 */
public class OfflineMapDownloadedEvent {
}
