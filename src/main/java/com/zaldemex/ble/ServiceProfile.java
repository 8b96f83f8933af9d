package com.zaldemex.ble;

import java.util.UUID;

/**
 * <pre>
 *     desc   : Service中UUID配置接口
 *              这里用于定义Service中的通行UUID
 * </pre>
 */
public interface ServiceProfile {

    /**
     * 获取服务Service UUID
     * @return {@link UUID}
     */
    UUID getServiceUUID();

    /**
     * 获取写特征UUID
     * @return {@link UUID}
     */
    UUID getWriteUUID();

    /**
     * 获取读特征UUID
     * @return {@link UUID}
     */
    UUID getReadUUID();

    /**
     * 通知特性UUID
     * @return {@link UUID}
     */
    UUID getNotifyUUID();

    /**
     * OTA Service UUID
     * @return {@link UUID}
     */
    UUID getOtaServiceUUID();

    /**
     * OTA Write UUID
     * @return {@link UUID}
     */
    UUID getOtaWriteUUID();
}
