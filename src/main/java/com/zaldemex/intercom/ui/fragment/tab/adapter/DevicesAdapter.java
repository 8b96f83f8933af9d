/*
 * A multi-type list adapter for device rows. Each row's view type is its model's device type, and
 * the item providers registered in the constructor bind the rows, each claiming a type. An edit
 * flag kept here is toggled by setEdit, which redraws every row.
 */
package com.zaldemex.intercom.ui.fragment.tab.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.ui.fragment.tab.adapter.provider.DolphinDeviceProvider;
import com.zaldemex.intercom.ui.fragment.tab.adapter.provider.LiteDeviceProvider;
import com.zaldemex.intercom.ui.fragment.tab.adapter.provider.MI3LiteDeviceProvider;
import com.zaldemex.intercom.ui.fragment.tab.adapter.provider.MI5ProDeviceProvider;
import com.zaldemex.intercom.ui.fragment.tab.adapter.provider.Mi3DeviceProvider;
import com.zaldemex.intercom.ui.fragment.tab.adapter.provider.MiCarDeviceProvider;
import com.zaldemex.intercom.ui.fragment.tab.adapter.provider.MihxDeviceProvider;
import com.zaldemex.intercom.ui.fragment.tab.adapter.provider.MiniDeviceProvider;
import com.zaldemex.intercom.ui.fragment.tab.adapter.provider.NetDeviceProvider;
import com.zaldemex.intercom.ui.fragment.tab.adapter.provider.SealDeviceProvider;
import com.zaldemex.intercom.ui.fragment.tab.adapter.provider.SharkDeviceProvider;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class DevicesAdapter extends BaseProviderMultiAdapter<DeviceModel> {

    public boolean IsEdite;

    /**
     * Each provider is registered under its own item type, so a device type with no matching
     * provider has nothing to bind it.
     */
    public DevicesAdapter(List<DeviceModel> data) {
        super(data);
        addItemProvider(new NetDeviceProvider());
        addItemProvider(new Mi3DeviceProvider());
        addItemProvider(new LiteDeviceProvider());
        addItemProvider(new MI3LiteDeviceProvider());
        addItemProvider(new MiniDeviceProvider());
        addItemProvider(new SharkDeviceProvider());
        addItemProvider(new SealDeviceProvider());
        addItemProvider(new DolphinDeviceProvider());
        addItemProvider(new MihxDeviceProvider());
        addItemProvider(new MI5ProDeviceProvider());
        addItemProvider(new MiCarDeviceProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends DeviceModel> list, int position) {
        // The item type is taken directly from getDeviceType, so those values must match the
        // providers' item types.
        return list.get(position).getDeviceType();
    }

    /**
     * Flips the edit flag, rebinds every row and returns the new state. For example, the first
     * call returns true.
     */
    public boolean setEdit() {
        IsEdite = !IsEdite;
        notifyDataSetChanged();
        return IsEdite;
    }

    public boolean getEditState() {
        return IsEdite;
    }


}
