/*
 * Shows and edits a device's current talk group and its listen group. The fragment registers
 * itself with the DeviceDataShare singleton when its view is created and unregisters in onDestroy,
 * so shared group changes call back into refreshUi. refreshUi reads the current group and listen
 * list from that share and shows or hides the matching cards. Clicks from the data-bound layout go
 * through HandleListener to onViewClicked. That method either toggles double-group listening
 * through DeviceDataShare or opens DeviceCurGroupSwitchFragment. The switch method is posted as
 * JSON to the app API, and the returned config is kept in curGroupConfig.
 */
package com.zaldemex.intercom.device.mi3gw.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentDeviceCurGroupSettinigBinding;
import com.zaldemex.intercom.device.mi3gw.entity.CurGroupConfigEntity;
import com.zaldemex.intercom.device.mi3gw.share.DeviceDataShare;
import com.zaldemex.intercom.device.mi3gw.share.OnDeviceDataShareListener;
import com.zaldemex.intercom.device.mi3gw.share.OnUpdateDeviceCurGroupListener;
import com.zaldemex.intercom.dialog.list.ItemListBuilder;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.http.entity.TempGroup;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class DeviceCurGroupSettingFragment extends BaseFragment implements OnDeviceDataShareListener {

    /**
     * Bound in onCreateView; initView and refreshUi both dereference it, so neither may run before
     * the view has been created.
     */
    private FragmentDeviceCurGroupSettinigBinding deviceCurGroupSettinigBinding;
    /**
     * Set only from the server's reply in setCurGroupSwitchMethod; showDoubleGroupSwitchWayDialog
     * reads its switch method to preselect a row, so it must be assigned before that dialog opens.
     */
    private CurGroupConfigEntity curGroupConfig;
    /**
     * Row chosen in the switch-method dialog. It is a field because the item-click lambda must
     * write it and lambdas cannot assign captured locals.
     */
    private int switchMethodDialogClickIndex;

    public static DeviceCurGroupSettingFragment newInstance() {
        return new DeviceCurGroupSettingFragment();
    }

    /**
     * The listener is registered here and removed in onDestroy, so shared group callbacks reach
     * this fragment from view creation until destruction. The layout is inflated with no parent
     * and then bound, and the binding's root becomes the fragment view.
     */
    protected View onCreateView() {
        DeviceDataShare.instance().addListener(this);
        deviceCurGroupSettinigBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_device_cur_group_settinig, null));
        initView();
        return deviceCurGroupSettinigBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in onCreateView; without it the singleton would keep calling
        // refreshUi on this fragment after it is destroyed.
        DeviceDataShare.instance().removeListener(this);
    }

    private void initView() {
        // HandleListener.onClicked forwards each click it receives to onViewClicked.
        deviceCurGroupSettinigBinding.setHandler(new HandleListener(getActivity()));
        deviceCurGroupSettinigBinding.topbar.setBottomDividerAlpha(0);
        deviceCurGroupSettinigBinding.topbar.setTitle(R.string.device_group_switch_set);
        deviceCurGroupSettinigBinding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> popBackStack());

        // All three cards get the same corner radius and shadow, converted from dp to pixels.
        deviceCurGroupSettinigBinding.topSettingLayout.setRadiusAndShadow(UIUtils.dp2px(16), UIUtils.dp2px(5), 0.15f);

        deviceCurGroupSettinigBinding.currentGroupLayout.setRadiusAndShadow(UIUtils.dp2px(16), UIUtils.dp2px(5), 0.15f);
        deviceCurGroupSettinigBinding.listenGroupLayout.setRadiusAndShadow(UIUtils.dp2px(16), UIUtils.dp2px(5), 0.15f);
    }

    @Override
    protected void initData() {
        // Also reached from onDeviceInfoChanged, so a device info change redraws the whole screen
        // from shared data.
        refreshUi();
    }

    public void onViewClicked(View view) {
        // The direction is chosen from the switch's state before the tap: checked means listening
        // is on, so the tap closes it. The switch itself is only rewritten in refreshUi, from the
        // size of the listen group list.
        if (view.getId() == R.id.doubleGroupMonitor) {
            if (deviceCurGroupSettinigBinding.doubleGroupMonitor.getSwitch().isChecked()) {
                closeDoubleGroupListen();
            } else {
                openDoubleGroupListen();
            }
        } else if (view.getId() == R.id.curGroupItem) {
            // Opens the picker in current-group mode, preselecting the gid of the shared current
            // group.
            startFragment(DeviceCurGroupSwitchFragment.newInstance(DeviceCurGroupSwitchFragment.MODE_CURRENT, DeviceDataShare.instance().getCurrentGroup().getGid()));
        } else if (view.getId() == R.id.listenGroupItem) {
            // Passes only the first listen group's gid; refreshUi shows this item only when the
            // listen list is non-empty.
            startFragment(DeviceCurGroupSwitchFragment.newInstance(DeviceCurGroupSwitchFragment.MODE_LISTEN, DeviceDataShare.instance().getListenGroupList().get(0).getGid()));
        }
    }

    private void closeDoubleGroupListen() {
        // The loading tip comes first, and the share's callback then shows a success or failure
        // tip.
        showLoadingTipsDialog();
        DeviceDataShare.instance().closeDoubleGroupListen(new OnUpdateDeviceCurGroupListener() {
            @Override
            public void onUpdateDeviceListenGroupSuccess() {
                showSuccessTipsDialog(R.string.set_success);
            }

            // Nothing is done here; the screen is redrawn only through
            // onDeviceCurrentAndListenGroupListChanged.
            @Override
            public void onDeviceListenGroupHadChanged() {

            }

            @Override
            public void onUpdateDeviceListenGroupFail(int errTipRes) {
                showFailTipsDialog(errTipRes);
            }
        });
    }

    /**
     * Same flow as closeDoubleGroupListen, with the share's open call in its place.
     */
    private void openDoubleGroupListen() {
        showLoadingTipsDialog();
        DeviceDataShare.instance().openDoubleGroupListen(new OnUpdateDeviceCurGroupListener() {
            @Override
            public void onUpdateDeviceListenGroupSuccess() {
                showSuccessTipsDialog(R.string.set_success);
            }

            @Override
            public void onDeviceListenGroupHadChanged() {

            }

            @Override
            public void onUpdateDeviceListenGroupFail(int errTipRes) {
                showFailTipsDialog(errTipRes);
            }
        });
    }

    private void showDoubleGroupSwitchWayDialog() {
        int switchMethod = curGroupConfig.getSwitchMethod();
        // A switch method of 1 maps to row 0 and any other value to row 1. For example, a stored
        // method of 2 gives checkedIndex 1.
        int checkedIndex = switchMethod == 1 ? 0 : 1;
        String[] names = {
                UIUtils.getString(R.string.device_group_switch_way_hand),
                UIUtils.getString(R.string.device_group_switch_way_auto)};
        String[] detailNames = {
                UIUtils.getString(R.string.device_group_switch_way_hand_detail),
                UIUtils.getString(R.string.device_group_switch_way_auto_detail),
        };

        // Reset each time the dialog opens, so a pick left over from an earlier, cancelled dialog
        // cannot be sent.
        switchMethodDialogClickIndex = checkedIndex;
        ItemListBuilder builder = new ItemListBuilder(getActivity(), true);
        builder.setTitle(R.string.device_group_switch_way)
                .setCheckedIndex(checkedIndex)
                .setOnSheetItemClickListener((dialog, itemView, position, model, bottomSheetListAdapter) -> {
                    switchMethodDialogClickIndex = position;
                    // Moves the check mark to the tapped row; nothing is sent until OK.
                    bottomSheetListAdapter.setCheckedIndex(position);
                })
                .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                .addAction(0, R.string.common_ok, QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    dialog.dismiss();
                    // No request is made when the chosen row matches the initial one. Rows map
                    // back as index 0 to method 1 and index 1 to method 2; for example, starting
                    // at method 1 and picking row 1 sends 2.
                    if (switchMethodDialogClickIndex != checkedIndex) {
                        if (switchMethodDialogClickIndex == 0) {
                            setCurGroupSwitchMethod(1);
                            // 设置当前群组切换设置为手动
                        } else if (switchMethodDialogClickIndex == 1) {
                            setCurGroupSwitchMethod(2);
                            // 设置当前群组切换为自动
                        }
                    }
                });
        // names and detailNames are parallel arrays, so row i takes its title and detail from the
        // same index.
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            builder.addItem(name, name, detailNames[i]);
        }
        builder.create(R.style.DialogTheme1).show();
    }

    /**
     * Sends the device account from the share plus a JSON body. The subscription is bound to the
     * ON_DESTROY lifecycle event through bindUntilEvent.
     */
    private void setCurGroupSwitchMethod(int method) {
        showLoadingTipsDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("switchMethod", method);
        // For method 2 the body is {"switchMethod":2}.
        String json = new JSONObject(params).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        AppServiceClient.getAppApiService().setDeviceCurrentGroupConfig(DeviceDataShare.instance().getDeviceAccount(), body)
                .compose(Transformer.subIoObMain())
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(curGroupConfig -> {
                    Logger.i(TAG, "setDeviceCurrentGroupConfig success");
                    // The reply replaces the stored config, so the next dialog preselects the
                    // method the server returned.
                    this.curGroupConfig = curGroupConfig;
                    showSuccessTipsDialog(R.string.set_success);
                }, new ErrorConsumer() {
                    @Override
                    public void accept(NewApiException apiException) {
                        Logger.e(TAG, "setDeviceCurrentGroupConfig fail");
                        // On failure curGroupConfig keeps its previous value.
                        showFailTipsDialog(R.string.set_failed);
                    }
                });

    }

    private void refreshUi() {
        TempGroup currentGroup = DeviceDataShare.instance().getCurrentGroup();
        ArrayList<TempGroup> listenGroupList = DeviceDataShare.instance().getListenGroupList();

        // The switch is checked exactly when at least one listen group exists.
        deviceCurGroupSettinigBinding.doubleGroupMonitor.getSwitch().setChecked(listenGroupList.size() > 0);

        // A null current group hides both the title and the card, and clears the item text.
        if (currentGroup != null) {
            deviceCurGroupSettinigBinding.currentGroupTitle.setVisibility(View.VISIBLE);
            deviceCurGroupSettinigBinding.currentGroupLayout.setVisibility(View.VISIBLE);
            deviceCurGroupSettinigBinding.curGroupItem.setTitleText(SlTalkClient.getGroupDisplayName(currentGroup));
        } else {
            deviceCurGroupSettinigBinding.currentGroupTitle.setVisibility(View.GONE);
            deviceCurGroupSettinigBinding.currentGroupLayout.setVisibility(View.GONE);
            deviceCurGroupSettinigBinding.curGroupItem.setTitleText(null);
        }
        // Only the first listen group is displayed, even when the list holds more.
        if (listenGroupList.size() > 0) {
            deviceCurGroupSettinigBinding.listenGroupTitle.setVisibility(View.VISIBLE);
            deviceCurGroupSettinigBinding.listenGroupLayout.setVisibility(View.VISIBLE);
            deviceCurGroupSettinigBinding.listenGroupItem.setTitleText(SlTalkClient.getGroupDisplayName(listenGroupList.get(0)));
        } else {
            deviceCurGroupSettinigBinding.listenGroupTitle.setVisibility(View.GONE);
            deviceCurGroupSettinigBinding.listenGroupLayout.setVisibility(View.GONE);
            deviceCurGroupSettinigBinding.listenGroupItem.setTitleText(null);
        }
    }

    @Override
    public void onDeviceCurrentAndListenGroupListChanged(TempGroup currentGroup, ArrayList<TempGroup> listenGroupList) {
        // The arguments are ignored; refreshUi reads both values from DeviceDataShare again.
        refreshUi();
    }

    /**
     * This screen does not use this callback or the other group list, member, name, avatar, owner,
     * order, batch and create callbacks below, so they do nothing.
     */
    @Override
    public void onDeviceGroupListChanged(ArrayList<TempGroup> groupList) {

    }

    @Override
    public void onDeviceGroupWithMemberChanged(TempGroup tempGroup) {

    }

    @Override
    public void onBatchAddGroupForDeviceSuccess(long... gids) {

    }

    @Override
    public void onBatchAddGroupForDeviceFail(long... gids) {

    }

    @Override
    public void onBatchQuitDeviceGroupSuccess(long... gids) {

    }

    @Override
    public void onBatchQuitDeviceGroupFail(long... gids) {

    }

    @Override
    public void onCreateGroupForDeviceSuccess() {

    }

    @Override
    public void onCreateGroupForDeviceFail() {

    }

    @Override
    public void onLoadDeviceGroupListFailed() {

    }

    @Override
    public void onCurrentDeviceGroupNameInModifySuccess(long gid, String nameIn) {

    }

    @Override
    public void onCurrentDeviceGroupNameInModifyFail(long gid) {

    }

    @Override
    public void onModifyDeviceGroupNameSuccess(long gid, String name) {

    }

    @Override
    public void onModifyDeviceGroupNameFail(long gid) {

    }

    @Override
    public void onModifyDeviceGroupAvatarSuccess(long gid) {

    }

    @Override
    public void onModifyDeviceGroupAvatarFail(long gid) {

    }

    @Override
    public void onAddMemberToDeviceGroupSuccess(long gid) {

    }

    @Override
    public void onAddMemberToDeviceGroupFail(long gid) {

    }

    @Override
    public void onRemoveMemberFromDeviceGroupSuccess(long gid) {

    }

    @Override
    public void onRemoveMemberFromDeviceGroupFail(long gid) {

    }

    @Override
    public void onChangeDeviceGroupOwnerSuccess(long gid) {

    }

    @Override
    public void onChangeDeviceGroupOwnerFail(long gid) {

    }

    @Override
    public void onOrderDeviceGroupSuccess() {

    }

    @Override
    public void onOrderDeviceGroupFail() {

    }

    @Override
    public void onDeviceInfoChanged(NetDeviceModel netDeviceModel) {
        // The passed model is not used; this reruns initData, which redraws from the share.
        initData();
    }

    @Override
    public void onUpdateDeviceInfoSuccess() {

    }

    @Override
    public void onUpdateDeviceInfoFail() {

    }

    /**
     * An inner class, so that it can call the enclosing fragment's onViewClicked.
     */
    public class HandleListener {
        private final Context context;

        public HandleListener(Context context) {
            this.context = context;
        }

        /**
         * Logs at debug level under the tag "BMY", then dispatches by view id in onViewClicked.
         */
        public void onClicked(View view) {
            Logger.d("BMY", "采用dataBinding 后的事件！");
            onViewClicked(view);
        }
    }

}
