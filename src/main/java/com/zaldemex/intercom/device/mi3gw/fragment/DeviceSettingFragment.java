/*
 * Shows the device held in the DeviceDataShare singleton (avatar, nickname, account) and lets the
 * user open the device-info and one-key-calling screens or unbind the device. The fragment
 * registers itself as a DeviceDataShare listener when its view is created and removes itself in
 * onDestroy; of all the callbacks, only onDeviceInfoChanged does anything, and it re-reads the
 * shared model. Clicks from the bound layout go through HandleListener to onViewClicked. Unbinding
 * runs confirm dialog, then a JSON request, then an EventBus event and a success dialog that
 * finally starts MainActivity.
 */
package com.zaldemex.intercom.device.mi3gw.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentDeviceSettinigBinding;
import com.zaldemex.intercom.device.mi3gw.share.DeviceDataShare;
import com.zaldemex.intercom.device.mi3gw.share.OnDeviceDataShareListener;
import com.zaldemex.intercom.dialog.impl.MessageDialogBuilder;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.intercom.ui.MainActivity;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.library.event.SimpleEvent;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.imageloder.ImageLoader;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.http.entity.TempGroup;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class DeviceSettingFragment extends BaseFragment implements OnDeviceDataShareListener {

    private FragmentDeviceSettinigBinding deviceSettinigBinding;

    public static DeviceSettingFragment newInstance() {
        return new DeviceSettingFragment();
    }

    @Override
    protected View onCreateView() {
        // Registration here is paired with removeListener in onDestroy, so the singleton stops
        // calling back into this fragment once it is destroyed.
        DeviceDataShare.instance().addListener(this);
        // The layout is inflated without a parent and then bound, so the binding's root is the
        // view returned to the base fragment.
        deviceSettinigBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_device_settinig, null));
        initView();
        return deviceSettinigBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceDataShare.instance().removeListener(this);
    }

    private void initView() {
        // The layout's data binding gets this handler, and its onClicked forwards every click to
        // onViewClicked.
        deviceSettinigBinding.setHandler(new HandleListener(getActivity()));
        deviceSettinigBinding.topbar.setBottomDividerAlpha(0);
        deviceSettinigBinding.topbar.setTitle(R.string.device_setting_text);
        deviceSettinigBinding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> popBackStack());
        deviceSettinigBinding.btnUnbind.setChangeAlphaWhenPress(true);
    }

    @Override
    protected void initData() {
        // With no shared device model the method returns early and the views keep whatever they
        // already show.
        if (DeviceDataShare.instance().getNetDeviceModel() == null) {
            return;
        }
        NetDeviceModel netDeviceModel = DeviceDataShare.instance().getNetDeviceModel();

        ImageLoader.loadDeviceAvatar(this, deviceSettinigBinding.ivAvatar, netDeviceModel.getAvatar());
        deviceSettinigBinding.tvName.setText(netDeviceModel.getNickname());
        // The account is formatted into a localized string resource rather than shown raw.
        deviceSettinigBinding.tvId.setText(UIUtils.getString(R.string.friend_or_device_id_s, netDeviceModel.getAccount()));
    }

    public class HandleListener {
        private final Context context;

        public HandleListener(Context cont) {
            this.context = cont;
        }

        public void onClicked(View v) {
            onViewClicked(v);
        }
    }

    /**
     * Dispatch is by view id; a click from any other id is ignored.
     */
    public void onViewClicked(View v) {
        if (v.getId() == R.id.ll_device_info) {
            startFragment(DeviceInfoSettingFragment.newInstance());
        } else if (v.getId() == R.id.deviceColling) {
            startFragment(DeviceOneKeyCallingFragment.newInstance());
        } else if (v.getId() == R.id.btn_unbind) {
            showAskUnbindDialog();
        }
    }

    /**
     * Cancel only dismisses; confirm dismisses first and then starts the unbind request, so the
     * request runs with the dialog already gone.
     */
    private void showAskUnbindDialog() {
        new MessageDialogBuilder(getActivity())
                .setTitle(R.string.device_unbind)
                .setMessage(R.string.device_unbind_prompt_from_share)
                .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                .addAction(0, R.string.common_confirm, QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    dialog.dismiss();
                    unbindNetDevice();
                })
                .create(R.style.DialogTheme1)
                .show();
    }

    /**
     * The request body is a one-key JSON object, {"deviceUid": <userId of the shared model>}, sent
     * with a UTF-8 JSON media type.
     */
    private void unbindNetDevice() {
        Map body = new HashMap();
        body.put("deviceUid", DeviceDataShare.instance().getNetDeviceModel().getUserId());
        String jsonString = new JSONObject(body).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        AppServiceClient.getAppApiService()
                .unbindMi3GwDevice(requestBody)
                .compose(Transformer.subIoObMain())
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(httpResult -> {
                    Logger.i(TAG, "unbindMi3GwDevice success");
                    // Other EventBus subscribers are notified through a SimpleEvent carrying the
                    // code 11.
                    EventBus.getDefault().post(new SimpleEvent(11));
                    // MainActivity is started only from the tip dialog's callback, so the success
                    // message is shown before navigation.
                    showSuccessTipsDialog(UIUtils.getString(R.string.unbind_success), () ->
                            MainActivity.start(getContext())
                    );
                }, new ErrorConsumer() {
                    @Override
                    public void accept(NewApiException exception) {
                        Logger.e(TAG, "unbindMi3GwDevice fail");
                        // A failure only logs and shows a tip; the screen stays open, so the user
                        // can try again.
                        showSuccessTipsDialog(R.string.device_unbind_fail);
                    }
                });
    }

    @Override
    public void onDeviceInfoChanged(NetDeviceModel deviceModel) {
        // The passed model is not used; initData re-reads the shared instance, which also covers
        // its null check.
        initData();
    }

    /**
     * The remaining callbacks for group and update results leave this screen unchanged.
     */
    @Override
    public void onAddMemberToDeviceGroupFail(long gid) {}

    @Override
    public void onAddMemberToDeviceGroupSuccess(long gid) {}

    @Override
    public void onBatchAddGroupForDeviceFail(long... gidArr) {}

    @Override
    public void onBatchAddGroupForDeviceSuccess(long... gidArr) {}

    @Override
    public void onBatchQuitDeviceGroupFail(long... gidArr) {}

    @Override
    public void onBatchQuitDeviceGroupSuccess(long... gidArr) {}

    @Override
    public void onChangeDeviceGroupOwnerFail(long gid) {}

    @Override
    public void onChangeDeviceGroupOwnerSuccess(long gid) {}

    @Override
    public void onCreateGroupForDeviceFail() {}

    @Override
    public void onCreateGroupForDeviceSuccess() {}

    @Override
    public void onCurrentDeviceGroupNameInModifyFail(long gid) {}

    @Override
    public void onCurrentDeviceGroupNameInModifySuccess(long gid, String nameIn) {}

    @Override
    public void onDeviceCurrentAndListenGroupListChanged(TempGroup currentGroup, ArrayList<TempGroup> listenGroups) {}

    @Override
    public void onDeviceGroupListChanged(ArrayList<TempGroup> deviceGroups) {}

    @Override
    public void onDeviceGroupWithMemberChanged(TempGroup tempGroup) {}

    @Override
    public void onLoadDeviceGroupListFailed() {}

    @Override
    public void onModifyDeviceGroupAvatarFail(long gid) {}

    @Override
    public void onModifyDeviceGroupAvatarSuccess(long gid) {}

    @Override
    public void onModifyDeviceGroupNameFail(long gid) {}

    @Override
    public void onModifyDeviceGroupNameSuccess(long gid, String name) {}

    @Override
    public void onOrderDeviceGroupFail() {}

    @Override
    public void onOrderDeviceGroupSuccess() {}

    @Override
    public void onRemoveMemberFromDeviceGroupFail(long gid) {}

    @Override
    public void onRemoveMemberFromDeviceGroupSuccess(long gid) {}

    @Override
    public void onUpdateDeviceInfoFail() {}

    @Override
    public void onUpdateDeviceInfoSuccess() {}
}
