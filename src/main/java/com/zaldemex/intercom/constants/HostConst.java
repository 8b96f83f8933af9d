/*
 * Constant host strings grouped by environment, each with a host-and-port address and an HTTPS
 * base URL; UrlAdd compares the configured POC host against POC_PROD to choose its web host.
 */
package com.zaldemex.intercom.constants;

public interface HostConst {
    /**
     * 生产环境
     */
    String AUDIO_PROD = "poc-redirector.device.intercom.example:9099";
    String POC_PROD = "https://poc.app.intercom.example";

    /**
     * 预发环境
     */
    String AUDIO_TEST = "poc-redirector-device.pre.intercom.example:9099";
    String POC_TEST = "https://poc-app.pre.intercom.example";

    /**
     * 压测环境
     */
    String STRESS_PROD = "https://poc-partner-stress.walkie.example";
    String STRESS_TEST = "redirector-partner-stress.walkie.example:9099";
}
