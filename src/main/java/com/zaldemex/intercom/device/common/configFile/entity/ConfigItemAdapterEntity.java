/*
 * Pairs a ConfigFileModel with a per-row selection flag for the config file list adapter. The flag
 * is UI state that sits next to the model, not on it.
 */
package com.zaldemex.intercom.device.common.configFile.entity;

import com.zaldemex.intercom.models.ConfigFileModel;

public class ConfigItemAdapterEntity {
    private boolean isSelect;
    private ConfigFileModel configFile;

    /**
     * This leaves the row unselected with no config file. The file must be set before the row is
     * bound, because the adapter reads its name and source.
     */
    public ConfigItemAdapterEntity() {
    }

    public ConfigItemAdapterEntity(boolean isSelect, ConfigFileModel configFile) {
        this.isSelect = isSelect;
        this.configFile = configFile;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public ConfigFileModel getConfigFile() {
        return configFile;
    }

    public void setConfigFile(ConfigFileModel configFile) {
        this.configFile = configFile;
    }
}
