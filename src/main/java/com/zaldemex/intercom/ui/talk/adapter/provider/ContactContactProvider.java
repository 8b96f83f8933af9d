/*
 * Binds one row of the contact list for a device, a user or a group: a nine-grid avatar, a display
 * name, a device badge and a member count. The multi-type adapter passes each row of type 3 to
 * convert, which picks a branch by the runtime class of the row's data. Each branch sets the
 * avatar, the name, the badge and the count's visibility, so a recycled row keeps nothing from a
 * row of another kind. Data of any other class leaves the row untouched.
 */
package com.zaldemex.intercom.ui.talk.adapter.provider;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.ui.talk.entity.ItemAdapterEntity;
import com.zaldemex.library.imageloder.ImageLoader;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.library.widget.groupAdatar.NineGridImageView;
import com.zaldemex.library.widget.groupAdatar.NineGridImageViewAdapter;
import com.zaldemex.talk.SlTalkClient;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.User;

public class ContactContactProvider extends BaseItemProvider<ItemAdapterEntity<Object>> {

    private final Fragment fragment;
    /**
     * One nine-grid adapter, built on the fragment, is shared by every row and attached again on
     * each bind before the images are set.
     */
    private final NineGridImageViewAdapter<Fragment> mNgivAdapter;

    public ContactContactProvider(Fragment fragment) {
        this.fragment = fragment;
        mNgivAdapter = new NineGridImageViewAdapter<>(fragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_contact_list;
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public void convert(BaseViewHolder helper, ItemAdapterEntity<Object> entity) {

        if (entity.getData() instanceof DeviceModel) {
            DeviceModel device = (DeviceModel) entity.getData();
            NineGridImageView ivAvatar = helper.getView(R.id.iv_contact_avatar);
            ivAvatar.setAdapter(mNgivAdapter);
            // Without a net device model the default device avatar replaces the recycled row's.
            if (device.getNetDeviceModel() != null) {
                ivAvatar.setImagesData(device.getNetDeviceModel().getAvatar());
            } else {
                ivAvatar.setImagesData(ImageLoader.DEFAULT_DEVICE_AVATAR);
            }
            helper.setText(R.id.tv_contact_display_name, device.getName());
            // The device badge shows only for devices and the member count only for groups; both
            // are set in every branch because the view may be reused from another row.
            helper.setGone(R.id.iv_is_device, false);
            helper.setGone(R.id.tv_count, true);
        } else if (entity.getData() instanceof User) {
            User user = (User) entity.getData();
            NineGridImageView ivAvatar = helper.getView(R.id.iv_contact_avatar);
            ivAvatar.setAdapter(mNgivAdapter);
            ivAvatar.setImagesData(user.getAvatar());
            helper.setText(R.id.tv_contact_display_name, user.getName());
            helper.setGone(R.id.iv_is_device, true);
            helper.setGone(R.id.tv_count, true);
        } else if (entity.getData() instanceof Group) {
            Group group = (Group) entity.getData();
            // The group's name and avatar come from the talk client helpers rather than from
            // fields of the group, and the count text fills a format string with the member count.
            helper.setText(R.id.tv_contact_display_name, SlTalkClient.getGroupDisplayName(group));
            helper.setText(R.id.tv_count, UIUtils.getString(R.string.s_member_count, group.getMemberCount()));
            helper.setGone(R.id.tv_count, false);
            helper.setGone(R.id.iv_is_device, true);
            NineGridImageView ivAvatar = helper.getView(R.id.iv_contact_avatar);
            ivAvatar.setAdapter(mNgivAdapter);
            ivAvatar.setImagesData(SlTalkClient.getGroupAvatar(group));
        }
    }
}
