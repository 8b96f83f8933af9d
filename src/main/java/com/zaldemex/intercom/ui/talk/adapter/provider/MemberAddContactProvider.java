/*
 * Binds a selectable contact row in the member picker: a device or a user with avatar, name and
 * device badge, plus a check mark showing whether the row can be chosen and whether it is chosen.
 * The identity part depends on the data's class, while the check part runs for every row.
 */
package com.zaldemex.intercom.ui.talk.adapter.provider;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.ui.talk.entity.ItemSelectAdapterEntity;
import com.zaldemex.library.imageloder.ImageLoader;
import com.ixlanex.et.model.User;

public class MemberAddContactProvider extends BaseItemProvider<ItemSelectAdapterEntity<Object>> {

    private final Fragment fragment;

    public MemberAddContactProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_select_list;
    }

    @Override
    public int getItemViewType() {
        // Type 3 marks contact rows, as opposed to the section header rows of type 1 in the same
        // list.
        return 3;
    }

    @Override
    public void convert(BaseViewHolder helper, ItemSelectAdapterEntity<Object> entity) {
        if (entity.getData() instanceof DeviceModel) {
            DeviceModel device = (DeviceModel) entity.getData();
            // A device whose network record is not stored yet shows the default avatar.
            ImageLoader.loadAvatar(fragment, (ImageView) helper.getView(R.id.iv_contact_avatar),
                    device.getNetDeviceModel() != null ? device.getNetDeviceModel().getAvatar() : null);
            helper.setText(R.id.tv_contact_display_name, device.getName());
            // The device badge is shown for devices and hidden for users; data of another class
            // leaves avatar, name and badge as the reused view had them.
            helper.setGone(R.id.iv_is_device, false);
        } else if (entity.getData() instanceof User) {
            User user = (User) entity.getData();
            ImageLoader.loadAvatar(fragment, (ImageView) helper.getView(R.id.iv_contact_avatar), user.getAvatar());
            helper.setText(R.id.tv_contact_display_name, user.getName());
            helper.setGone(R.id.iv_is_device, true);
        }
        if (entity.isEnable()) {
            helper.getView(R.id.iv_check).setEnabled(true);
            helper.getView(R.id.iv_check).setSelected(entity.isCheck());
        } else {
            // A disabled check is not given a selected state, so it keeps whatever selection the
            // view held before.
            helper.getView(R.id.iv_check).setEnabled(false);
        }
    }
}
