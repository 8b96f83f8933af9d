/*
 * Shows the gateway's avatar, nickname and account, taken from DeviceDataShare's NetDeviceModel,
 * and lets the user rename the gateway. The fragment registers as a DeviceDataShare listener in
 * onCreateView and unregisters in onDestroy. A rename goes to updateDeviceNickname.
 * onDeviceInfoChanged refills the fields through initData, and the update success and failure
 * callbacks replace the loading tip. Every other listener callback is empty.
 */
package com.zaldemex.intercom.device.mi3gw.fragment;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentDeviceInfoSettinigBinding;
import com.zaldemex.intercom.device.mi3gw.share.DeviceDataShare;
import com.zaldemex.intercom.device.mi3gw.share.OnDeviceDataShareListener;
import com.zaldemex.intercom.dialog.impl.EditTextDialogBuilder;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.library.imageloder.ImageLoader;
import com.zaldemex.talk.http.entity.TempGroup;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;

/**
 * The 4G gateway's profile: avatar, name (editable) and id.
 */
public class DeviceInfoSettingFragment extends BaseFragment implements OnDeviceDataShareListener {

    private FragmentDeviceInfoSettinigBinding binding;

    public static DeviceInfoSettingFragment newInstance() {
        return new DeviceInfoSettingFragment();
    }

    @Override
    protected View onCreateView() {
        // Registered with the shared singleton here and removed in onDestroy; without the removal
        // the singleton would keep calling a destroyed fragment and its binding.
        DeviceDataShare.instance().addListener(this);
        binding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_device_info_settinig, null));
        binding.setHandler(new HandleListener(getActivity()));
        binding.topbar.setTitle(R.string.device_setting_text);
        binding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> popBackStack());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceDataShare.instance().removeListener(this);
    }

    @Override
    protected void initData() {
        // With no device model set, the fields keep their layout defaults. This also runs on every
        // device info change, so it must stay safe to call again.
        NetDeviceModel model = DeviceDataShare.instance().getNetDeviceModel();
        if (model == null) {
            return;
        }
        ImageLoader.loadDeviceAvatar(this, binding.ivAvatar, model.getAvatar());
        binding.deviceNickname.setValueText(model.getNickname());
        // The id row shows the account string.
        binding.deviceId.setValueText(model.getAccount());
    }

    public void onClicked(View view) {
        if (view.getId() == R.id.device_nickname) {
            showRenameDialog();
        }
    }

    /**
     * Same rules as the group name dialogs: null text counts as "", an empty or blank entry keeps
     * the dialog open, and an unchanged name closes it with no request. A real change leaves a
     * loading tip up until onUpdateDeviceInfoSuccess or onUpdateDeviceInfoFail.
     */
    private void showRenameDialog() {
        CharSequence value = binding.deviceNickname.getValueText();
        String old = value == null ? "" : value.toString();
        EditTextDialogBuilder builder = new EditTextDialogBuilder(getContext());
        builder.setTitle(R.string.device_info_nickname)
                .setPlaceholder(R.string.please_input_name)
                .setDefaultText(old)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                .addAction(0, R.string.common_ok, QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    String name = builder.getEditText().getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        return;
                    }
                    dialog.dismiss();
                    if (!name.equals(old)) {
                        showLoadingTipsDialog();
                        DeviceDataShare.instance().updateDeviceNickname(name);
                    }
                })
                .create(R.style.DialogTheme1).show();
    }

    @Override
    public void onDeviceInfoChanged(NetDeviceModel currentDevice) {
        // Refills from the model DeviceDataShare holds, not from the currentDevice argument.
        initData();
    }

    @Override
    public void onUpdateDeviceInfoSuccess() {
        showSuccessTipsDialog(R.string.set_success);
    }

    @Override
    public void onUpdateDeviceInfoFail() {
        showFailTipsDialog(R.string.set_failed);
    }

    /**
     * This and the remaining empty callbacks only satisfy the listener interface; this screen
     * reacts to device info alone.
     */
    @Override
    public void onDeviceCurrentAndListenGroupListChanged(TempGroup currentGroup, ArrayList<TempGroup> listenGroupList) {}

    @Override
    public void onDeviceGroupListChanged(ArrayList<TempGroup> deviceGroupList) {}

    @Override
    public void onDeviceGroupWithMemberChanged(TempGroup group) {}

    @Override
    public void onCreateGroupForDeviceSuccess() {}

    @Override
    public void onCreateGroupForDeviceFail() {}

    @Override
    public void onAddMemberToDeviceGroupSuccess(long gid) {}

    @Override
    public void onAddMemberToDeviceGroupFail(long gid) {}

    @Override
    public void onRemoveMemberFromDeviceGroupSuccess(long gid) {}

    @Override
    public void onRemoveMemberFromDeviceGroupFail(long gid) {}

    @Override
    public void onModifyDeviceGroupNameSuccess(long gid, String name) {}

    @Override
    public void onModifyDeviceGroupNameFail(long gid) {}

    @Override
    public void onModifyDeviceGroupAvatarSuccess(long gid) {}

    @Override
    public void onModifyDeviceGroupAvatarFail(long gid) {}

    @Override
    public void onCurrentDeviceGroupNameInModifySuccess(long gid, String currentDeviceNicknameIn) {}

    @Override
    public void onCurrentDeviceGroupNameInModifyFail(long gid) {}

    @Override
    public void onChangeDeviceGroupOwnerSuccess(long gid) {}

    @Override
    public void onChangeDeviceGroupOwnerFail(long gid) {}

    @Override
    public void onOrderDeviceGroupSuccess() {}

    @Override
    public void onOrderDeviceGroupFail() {}

    @Override
    public void onBatchAddGroupForDeviceSuccess(long... gid) {}

    @Override
    public void onBatchAddGroupForDeviceFail(long... gid) {}

    @Override
    public void onBatchQuitDeviceGroupSuccess(long... gid) {}

    @Override
    public void onBatchQuitDeviceGroupFail(long... gid) {}

    @Override
    public void onLoadDeviceGroupListFailed() {}

    /**
     * Layout clicks reach onClicked through this handler.
     */
    public class HandleListener {
        private final Context context;

        public HandleListener(Context context) {
            this.context = context;
        }

        public void onClicked(View view) {
            DeviceInfoSettingFragment.this.onClicked(view);
        }
    }
}
