/*
 * Binds selectable group members with an avatar, a name, a device badge for any role other than
 * normal, and a check mark. It also dims rows using per-user device models that callers supply
 * through setUserModelsFromApi. Every bind scans that list again, so the list should be set before
 * rows are drawn, or the rows rebound after it changes.
 */
package com.zaldemex.intercom.ui.talk.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.ui.talk.entity.ItemSelectAdapterEntity;
import com.zaldemex.library.imageloder.ImageLoader;
import com.zaldemex.talk.http.entity.TempMember;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.User;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class DialogGroupSelectAdapter extends BaseQuickAdapter<ItemSelectAdapterEntity<Member>, BaseViewHolder> {

    private final Fragment fragment;

    /**
     * Starts empty, so no row is dimmed until a list is supplied.
     */
    private ArrayList<TempMember> userModels = new ArrayList<>();

    public DialogGroupSelectAdapter(Fragment fragment, int layoutResId, List<ItemSelectAdapterEntity<Member>> data) {
        super(layoutResId, data);
        this.fragment = fragment;
        userModels = new ArrayList<>();
    }

    /**
     * Stores the given list itself rather than a copy and triggers no redraw; rows that are
     * already bound keep their alpha until they are bound again.
     */
    public void setUserModelsFromApi(ArrayList<TempMember> userModels) {
        this.userModels = userModels;
    }

    public ArrayList<TempMember> getUserModels() {
        return userModels;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ItemSelectAdapterEntity<Member> item) {
        Member member = item.getData();
        ImageView ivAvatar = helper.getView(R.id.iv_contact_avatar);
        ImageLoader.loadAvatar(fragment, ivAvatar, member.getUser().getAvatar());
        helper.setText(R.id.tv_contact_display_name, member.getUser().getName());
        helper.setGone(R.id.iv_is_device, member.getUser().getRole() != User.ROLE_NORMAL);

        // dim members whose device model is not of type 13
        helper.getView(R.id.iv_contact_avatar).setAlpha(1);
        helper.getView(R.id.tv_contact_display_name).setAlpha(1);
        // The matching entries are applied in list order with no early exit, and each model string
        // is lowercased before it is mapped to a device type.
        for (TempMember userModel : userModels) {
            if (userModel.getUserId() == member.getUser().getUid()) {
                if (!TextUtils.isEmpty(userModel.getModel())) {
                    if (DeviceConstants.deviceModelStrToTypeInt(userModel.getModel().toLowerCase()) != DeviceConstants.DEVICE_TYPE_MI3_GW) {
                        helper.getView(R.id.iv_contact_avatar).setAlpha(0.7f);
                        helper.getView(R.id.iv_check).setAlpha(0.7f);
                        helper.getView(R.id.tv_contact_display_name).setAlpha(0.7f);
                    }
                } else {
                    // A matched member with an empty model gets its check mark restored to full
                    // alpha, while a non-empty model that maps to DEVICE_TYPE_MI3_GW changes
                    // nothing.
                    helper.getView(R.id.iv_check).setAlpha(1);
                }
            }
        }
        // Enabled rows mirror isCheck in the selected state; disabled rows only lose enabled and
        // keep whatever selected state the reused view had.
        if (item.isEnable()) {
            helper.getView(R.id.iv_check).setEnabled(true);
            helper.getView(R.id.iv_check).setSelected(item.isCheck());
        } else {
            helper.getView(R.id.iv_check).setEnabled(false);
        }
    }
}
