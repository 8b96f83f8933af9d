/*
 * Shows group detail items of three kinds (member, add and remove), each drawn by its own
 * registered provider; only the member provider gets the fragment, for avatar loading.
 */
package com.zaldemex.intercom.device.mi3gw.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.zaldemex.intercom.device.mi3gw.adapter.provider.DeviceGroupDetailMemberNormalProvider;
import com.zaldemex.intercom.device.mi3gw.adapter.provider.DeviceGroupDetailOperateAddProvider;
import com.zaldemex.intercom.device.mi3gw.adapter.provider.DeviceGroupDetailOperateRemoveProvider;
import com.zaldemex.intercom.device.mi3gw.entity.DeviceGroupDetailAdapterMultipleEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class DeviceGroupDetailMemberAdapter extends BaseProviderMultiAdapter<DeviceGroupDetailAdapterMultipleEntity> {

    public DeviceGroupDetailMemberAdapter(Fragment fragment, @Nullable List<DeviceGroupDetailAdapterMultipleEntity> data) {
        super(data);
        addItemProvider(new DeviceGroupDetailMemberNormalProvider(fragment));
        addItemProvider(new DeviceGroupDetailOperateAddProvider());
        addItemProvider(new DeviceGroupDetailOperateRemoveProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends DeviceGroupDetailAdapterMultipleEntity> data, int position) {
        // The entity's type is returned as the view type, so it must equal a provider's
        // getItemViewType value: 1001 for members, 1002 for add and 1003 for remove. Any other
        // value has no matching provider.
        return data.get(position).getType();
    }
}
