/*
 * Pairs the custom and remote channel frequency lists in one object, with both references fixed at
 * construction.
 */
package com.zaldemex.intercom.device.common.event;

import com.zaldemex.intercom.models.FrequencyModel;

import java.util.List;

public class ConfigFileEvent {
    private final List<FrequencyModel> customList;
    private final List<FrequencyModel> remoteList;

    /**
     * The lists are stored as passed, not copied, so later changes the caller makes to them show
     * through the getters.
     */
    public ConfigFileEvent(List<FrequencyModel> customList, List<FrequencyModel> remoteList) {
        this.customList = customList;
        this.remoteList = remoteList;
    }

    public List<FrequencyModel> getCustomList() {
        return customList;
    }

    public List<FrequencyModel> getRemoteList() {
        return remoteList;
    }

}
