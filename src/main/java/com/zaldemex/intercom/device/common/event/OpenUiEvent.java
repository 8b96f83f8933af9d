package com.zaldemex.intercom.device.common.event;

import java.util.Map;

/**
 * Asks the tab screen to open the QR scan page, with the parameters the page acts on.
 */
public class OpenUiEvent {

    private final Map<String, Object> params;

    public OpenUiEvent(Map<String, Object> params) {
        this.params = params;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
