/*
 * Shows the group screen for the device held in DeviceDataShare. It lists the device's groups,
 * with a header card for the current and listening groups and a footer to add a group. The
 * fragment registers with DeviceDataShare and with the talk client's external-message helper when
 * its view is created, and removes itself in onDestroy. loadGroupInfo runs on every resume and on
 * pull-to-refresh and asks DeviceDataShare to reload; the listener callbacks then update the
 * header, the group count and the list. Operator messages from the talk client become short toasts
 * about adding groups, creating a group or entering a group.
 */
package com.zaldemex.intercom.device.mi3gw.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentMi3GwDetailBinding;
import com.zaldemex.intercom.device.mi3gw.adapter.DeviceDetailAdapter;
import com.zaldemex.intercom.device.mi3gw.share.DeviceDataShare;
import com.zaldemex.intercom.device.mi3gw.share.OnDeviceDataShareListener;
import com.zaldemex.intercom.models.NetDeviceModel;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.library.event.SimpleEvent;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.http.entity.TempGroup;
import com.zaldemex.talk.listener.OnExternalMsgListener;
import com.zaldemex.talk.models.HistoryMsgModel;
import com.zaldemex.talk.models.OperatorMsgModel;
import com.zaldemex.talk.models.OperatorMsgUser;
import com.zaldemex.talk.models.ServiceMsgModel;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.User;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class Mi3GWDetailFragment extends BaseFragment implements OnDeviceDataShareListener, OnExternalMsgListener {

    /**
     * Set in onCreateView and used by each callback that touches the top bar, the swipe layout or
     * the list.
     */
    private FragmentMi3GwDetailBinding mi3GwDetailBinding;
    /**
     * Built over the list from getDeviceGroupList. onDeviceGroupListChanged does not pass its new
     * list in; it only calls notifyDataSetChanged and reads the count from getData.
     */
    private DeviceDetailAdapter deviceDetailAdapter;

    /**
     * Header views, assigned only in getHeaderView. onDeviceCurrentAndListenGroupListChanged
     * toggles their visibility and text, so it relies on initView having built the header.
     */
    private QMUILinearLayout topGroupInfoLayout;
    private LinearLayout currentGroupLayout;
    private LinearLayout listenGroupLayout;
    private TextView currentGroupName;
    private TextView listenGroupName;
    private TextView allGroupCount;

    @Override
    protected View onCreateView() {
        // Both registrations are paired with removals in onDestroy.
        DeviceDataShare.instance().addListener(this);
        SlTalkClient.instance().getExternalMsgHelper().addListener(this);
        // Inflated with no parent, then bound so the generated binding gives typed access to the
        // layout's views.
        mi3GwDetailBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_mi3_gw_detail, null));
        initView();
        return mi3GwDetailBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new SimpleEvent(10));
        DeviceDataShare.instance().removeListener(this);
        SlTalkClient.instance().getExternalMsgHelper().removeListener(this);
    }

    private void initView() {
        // With no device model the method returns at once, so the title, adapter, refresh and
        // click listeners are all left unset.
        if (DeviceDataShare.instance().getDeviceModel() == null) {
            return;
        }
        mi3GwDetailBinding.topbar.setBottomDividerAlpha(0);
        // The title prefers the network model's nickname and falls back to the device model's
        // name.
        if (DeviceDataShare.instance().getNetDeviceModel() != null) {
            mi3GwDetailBinding.topbar.setTitle(DeviceDataShare.instance().getNetDeviceModel().getNickname());
        } else if (DeviceDataShare.instance().getDeviceModel() != null) {
            mi3GwDetailBinding.topbar.setTitle(DeviceDataShare.instance().getDeviceModel().getName());
        }
        // The back button goes through onBackPressed, which also finishes the host activity. The
        // right button opens the device settings screen.
        mi3GwDetailBinding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> onBackPressed());
        mi3GwDetailBinding.topbar.addRightImageButton(R.drawable.device_icon_set, QMUIViewHelper.generateViewId()).setOnClickListener(v -> startFragment(DeviceSettingFragment.newInstance()));

        // The empty view appears when the group list is empty, and it offers the same add-group
        // screen as the footer.
        deviceDetailAdapter = new DeviceDetailAdapter(this, R.layout.item_device_detail_list, DeviceDataShare.instance().getDeviceGroupList());
        deviceDetailAdapter.setEmptyView(getEmptyView());
        deviceDetailAdapter.addHeaderView(getHeaderView());
        deviceDetailAdapter.addFooterView(getFooterView());

        mi3GwDetailBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mi3GwDetailBinding.rvList.setAdapter(deviceDetailAdapter);

        // The end offset of 100 px is replaced by the 180 px set on the next line, and a pull of
        // 200 px triggers loadGroupInfo.
        mi3GwDetailBinding.swipeLayout.setProgressViewOffset(true, 0, 100);
        mi3GwDetailBinding.swipeLayout.setProgressViewEndTarget(true, 180);
        mi3GwDetailBinding.swipeLayout.setDistanceToTriggerSync(200);
        mi3GwDetailBinding.swipeLayout.setColorSchemeResources(R.color.colorAccent);
        mi3GwDetailBinding.swipeLayout.setOnRefreshListener(this::loadGroupInfo);

        initListener();
    }

    /**
     * After the base handling, the host activity is finished as well when it is still attached.
     */
    @Override
    protected void onBackPressed() {
        super.onBackPressed();
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void initListener() {
        // The click position is used as an index into DeviceDataShare's current group list to pick
        // the gid for the group detail screen.
        deviceDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            startFragment(DeviceGroupDetailFragment.newInstance(DeviceDataShare.instance().getDeviceGroupList().get(position).getGid()));
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the settings or group screens shows fresh
        // data.
        loadGroupInfo();
    }

    /**
     * Both loads report back through the DeviceDataShare callbacks below. Only the group-list
     * success and failure callbacks stop the refresh spinner.
     */
    private void loadGroupInfo() {
        DeviceDataShare.instance().loadDeviceCurrentGroup();
        DeviceDataShare.instance().loadDeviceAllGroup();
    }

    private View getEmptyView() {
        // Inflated against the RecyclerView's parent with attachToRoot false, so the XML layout
        // params are applied without attaching the view.
        View root = getLayoutInflater().inflate(R.layout.empty_mi_3_gw_device_detail, (ViewGroup) mi3GwDetailBinding.rvList.getParent(), false);
        QMUIRoundButton addNewGroup = root.findViewById(R.id.btn_add_new_group);
        addNewGroup.setChangeAlphaWhenPress(true);
        addNewGroup.setOnClickListener(v -> {
            startFragment(AddMyGroupToDeviceFragment.newInstance());
        });
        return root;
    }

    private View getHeaderView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.header_mi_3_gw_device_detail, null);
        topGroupInfoLayout = root.findViewById(R.id.top_group_info_layout);
        currentGroupLayout = root.findViewById(R.id.current_group_layout);
        listenGroupLayout = root.findViewById(R.id.listen_group_layout);
        currentGroupName = root.findViewById(R.id.current_group_name);
        listenGroupName = root.findViewById(R.id.listen_group_name);
        allGroupCount = root.findViewById(R.id.all_group_count);
        ImageView groupManager = root.findViewById(R.id.group_manager);
        // Corner radius 16dp, shadow elevation 5dp, shadow alpha 0.15.
        topGroupInfoLayout.setRadiusAndShadow(UIUtils.dp2px(16), UIUtils.dp2px(5), 0.15f);
        groupManager.setOnClickListener((v) -> startFragment(DeviceGroupManagerFragment.newInstance()));
        topGroupInfoLayout.setOnClickListener((v) -> startFragment(DeviceCurGroupSettingFragment.newInstance()));
        return root;
    }

    private View getFooterView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.footer_mi_3_gw_device_detail, null);
        QMUILinearLayout addNewGroupLayout = root.findViewById(R.id.add_new_group);
        // Uses the same 16dp radius and 5dp elevation as the header card, with a stronger shadow
        // alpha of 0.5.
        addNewGroupLayout.setRadiusAndShadow(UIUtils.dp2px(16), 1, UIUtils.dp2px(5), 0.5f);
        addNewGroupLayout.setOnClickListener(v -> {
            startFragment(AddMyGroupToDeviceFragment.newInstance());
        });
        return root;
    }

    @Override
    public void onOperatorExternalMsgEvent(OperatorMsgModel operator) {
        int errCode;
        if ("MODE_ONE_ADD_GROUPS".equals(operator.getOprName())) {
            if (operator.getAcc().equals(DeviceDataShare.instance().getDeviceAccount())) { //当前处理的事务是不是设备的
                // An empty fail list means every group was added.
                if (operator.getFailList().length == 0) {
                    ToastUtils.showShort(R.string.device_add_group_success);
                } else {
                    // Collects the display names of groups that rejected the device with
                    // LIMIT_G_U, each followed by "、". Fail entries for other accounts are
                    // skipped. A LIMIT_U_G entry for the device shows the group-count toast and
                    // ends the method at once. For example, rejections from groups A and B give
                    // "A、B、", which is trimmed to "A、B".
                    StringBuilder strBuilder = new StringBuilder();
                    for (OperatorMsgUser user : operator.getFailList()) {
                        if (user.getAcc().equals(DeviceDataShare.instance().getDeviceAccount())) {
                            errCode = Integer.parseInt(user.getErrCode());
                            if (errCode == ETStatusCode.RequestResultCode.LIMIT_U_G.value()) { //直接限制
                                ToastUtils.showShort(R.string.group_count_upper_limit);
                                return; //直接提示就不提示群组
                            } else if (errCode == ETStatusCode.RequestResultCode.LIMIT_G_U.value()) {
                                // The gid is looked up in the local group list. Groups not found
                                // there are left out, and if none remain the generic failure toast
                                // is shown.
                                Group group = SlTalkClient.instance().getGroupHelper().getGroupList().getGroup(Long.parseLong(user.getGid()));
                                if (group != null) {
                                    strBuilder.append(SlTalkClient.getGroupDisplayName(group)).append("、");
                                }
                            }
                        }
                    }
                    String groupName = strBuilder.toString();
                    if (TextUtils.isEmpty(groupName)) {
                        ToastUtils.showShort(R.string.device_add_group_fail);
                    } else {
                        ToastUtils.showShort(UIUtils.getString(R.string.group_member_group_count_upper_limit, groupName.substring(0, groupName.length() - 1)));
                    }
                }
            } else {
                // An operation for any other account is shown as a failure.
                ToastUtils.showShort(R.string.device_add_group_fail);
            }
        } else if ("MODE_CREATE_GROUP_ACK".equals(operator.getOprName())) {
            // MODE_CREATE_GROUP_ACK: LIMIT or LIMIT_U_G on the whole operation means the
            // group-count limit. On success, members who hit LIMIT_U_G are named instead of the
            // success text. For other codes a toast appears only when such names exist.
            String itemName;
            errCode = Integer.parseInt(operator.getErrCode());
            if (errCode == ETStatusCode.RequestResultCode.LIMIT.value() || errCode == ETStatusCode.RequestResultCode.LIMIT_U_G.value()) {
                ToastUtils.showShort(R.string.group_count_upper_limit);
            } else if (errCode == ETStatusCode.RequestResultCode.SUCCESS.value()) {
                itemName = appendLimitUGUserName(operator.getFailList());
                if (TextUtils.isEmpty(itemName)) {
                    ToastUtils.showShort(UIUtils.getString(R.string.device_new_group_success));
                } else {
                    ToastUtils.showShort(UIUtils.getString(R.string.group_member_group_count_upper_limit, itemName));
                }
            } else {
                itemName = appendLimitUGUserName(operator.getFailList());
                if (!TextUtils.isEmpty(itemName)) {
                    ToastUtils.showShort(UIUtils.getString(R.string.group_member_group_count_upper_limit, itemName));
                }
            }
        } else if ("MODE_ENTER_GROUP".equals(operator.getOprName())) {
            // MODE_ENTER_GROUP maps LIMIT or LIMIT_G_U to the member-count limit. For other
            // failing codes with no LIMIT_U_G names, it falls back to the group-count-limit toast.
            String fullName;
            errCode = Integer.parseInt(operator.getErrCode());
            if (errCode == ETStatusCode.RequestResultCode.LIMIT.value() || errCode == ETStatusCode.RequestResultCode.LIMIT_G_U.value()) {
                ToastUtils.showShort(R.string.group_member_count_upper_limit);
            } else if (errCode == ETStatusCode.RequestResultCode.SUCCESS.value()) {
                fullName = appendLimitUGUserName(operator.getFailList());
                if (TextUtils.isEmpty(fullName)) {
                    ToastUtils.showShort(UIUtils.getString(R.string.add_member_success));
                } else {
                    ToastUtils.showShort(UIUtils.getString(R.string.group_member_group_count_upper_limit, fullName));
                }
            } else {
                fullName = appendLimitUGUserName(operator.getFailList());
                if (TextUtils.isEmpty(fullName)) {
                    ToastUtils.showShort(UIUtils.getString(R.string.group_count_upper_limit));
                } else {
                    ToastUtils.showShort(UIUtils.getString(R.string.group_member_group_count_upper_limit, fullName));
                }
            }
        }
    }

    @Override
    public void onGroupHistoryExternalMsgEvent(HistoryMsgModel history) {

    }

    @Override
    public void onServiceExternalMsgEvent(ServiceMsgModel service) {

    }

    /**
     * Joins with "、" the names of fail-list entries whose code is LIMIT_U_G, and returns null when
     * there are none. Each name comes from the entry itself, then from the user found by account,
     * then from the raw account. Example: {name "Ann"}, {no name, account "a2" with no local
     * user}, plus entries with other codes gives "Ann、a2".
     */
    private String appendLimitUGUserName(OperatorMsgUser[] failList) {
        StringBuilder builder = new StringBuilder();
        String fullName;
        User user;
        for (OperatorMsgUser item : failList) {
            if (Integer.parseInt(item.getErrCode()) == ETStatusCode.RequestResultCode.LIMIT_U_G.value()) {
                fullName = item.getName();
                if (TextUtils.isEmpty(fullName)) {
                    user = SlTalkClient.instance().getAccountHelper().getUserByAccount(item.getAcc());
                    if (user != null) {
                        fullName = user.getName();
                    }
                }
                if (TextUtils.isEmpty(fullName)) {
                    fullName = item.getAcc();
                }
                // An entry is dropped only when its account is empty as well.
                if (!TextUtils.isEmpty(fullName)) {
                    builder.append(fullName).append("、");
                }
            }
        }

        fullName = builder.toString();

        // Drops the trailing separator. Callers test the result with TextUtils.isEmpty, so null
        // and empty are treated alike.
        return TextUtils.isEmpty(fullName) ? null : fullName.substring(0, fullName.length() - 1);
    }

    @Override
    public void onDeviceGroupListChanged(ArrayList<TempGroup> deviceGroupList) {
        mi3GwDetailBinding.swipeLayout.setRefreshing(false);
        // The count comes from the adapter's data, not from the deviceGroupList parameter.
        allGroupCount.setText(UIUtils.getString(R.string.device_all_group_s, deviceDetailAdapter.getData().size()));
        deviceDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadDeviceGroupListFailed() {
        mi3GwDetailBinding.swipeLayout.setRefreshing(false);
        // Stops the spinner and shows a retry dialog. The list keeps whatever it showed before.
        showFailTipsDialog(com.zaldemex.library.R.string.net_work_error_pls_retry);
    }

    @Override
    public void onDeviceCurrentAndListenGroupListChanged(TempGroup currentGroup, ArrayList<TempGroup> listenGroupList) {
        // The card is hidden only when there is neither a current group nor a listening group.
        // listenGroupList is read without a null check.
        if (currentGroup == null && listenGroupList.size() == 0) {
            topGroupInfoLayout.setVisibility(View.GONE);
            return;
        }

        topGroupInfoLayout.setVisibility(View.VISIBLE);

        if (currentGroup != null) {
            currentGroupLayout.setVisibility(View.VISIBLE);
            currentGroupName.setText(SlTalkClient.getGroupDisplayName(currentGroup));
        } else {
            currentGroupLayout.setVisibility(View.GONE);
            currentGroupName.setText(null);
        }

        if (listenGroupList.size() > 0) {
            // Only the first listening group is shown, even when the list holds several.
            TempGroup listenGroup = listenGroupList.get(0);
            listenGroupLayout.setVisibility(View.VISIBLE);
            listenGroupName.setText(SlTalkClient.getGroupDisplayName(listenGroup));
        } else {
            listenGroupLayout.setVisibility(View.GONE);
            listenGroupName.setText(null);
        }
    }

    /**
     * This and the other empty DeviceDataShare callbacks are not acted on by this screen.
     */
    @Override
    public void onDeviceGroupWithMemberChanged(TempGroup tempGroup) {

    }

    @Override
    public void onCurrentDeviceGroupNameInModifySuccess(long groupId, String newNameIn) {

    }

    @Override
    public void onCurrentDeviceGroupNameInModifyFail(long groupId) {

    }

    @Override
    public void onModifyDeviceGroupNameSuccess(long groupId, String newName) {

    }

    @Override
    public void onModifyDeviceGroupNameFail(long groupId) {

    }

    @Override
    public void onModifyDeviceGroupAvatarSuccess(long groupId) {

    }

    @Override
    public void onModifyDeviceGroupAvatarFail(long groupId) {

    }

    @Override
    public void onUpdateDeviceInfoSuccess() {

    }

    @Override
    public void onUpdateDeviceInfoFail() {

    }

    @Override
    public void onDeviceInfoChanged(NetDeviceModel deviceModel) {
        // Keeps the title in step with nickname changes. A null model leaves the title as it is.
        if (deviceModel != null) {
            mi3GwDetailBinding.topbar.setTitle(deviceModel.getNickname());
        }
    }

    @Override
    public void onAddMemberToDeviceGroupSuccess(long groupId) {

    }

    @Override
    public void onAddMemberToDeviceGroupFail(long groupId) {

    }

    @Override
    public void onRemoveMemberFromDeviceGroupSuccess(long groupId) {

    }

    @Override
    public void onRemoveMemberFromDeviceGroupFail(long groupId) {

    }

    @Override
    public void onBatchQuitDeviceGroupSuccess(long... groupIds) {

    }

    @Override
    public void onBatchQuitDeviceGroupFail(long... groupIds) {

    }

    @Override
    public void onBatchAddGroupForDeviceSuccess(long... groupIds) {

    }

    @Override
    public void onBatchAddGroupForDeviceFail(long... groupIds) {

    }

    @Override
    public void onCreateGroupForDeviceSuccess() {

    }

    @Override
    public void onCreateGroupForDeviceFail() {

    }

    @Override
    public void onChangeDeviceGroupOwnerSuccess(long groupId) {

    }

    @Override
    public void onChangeDeviceGroupOwnerFail(long groupId) {

    }

    @Override
    public void onOrderDeviceGroupSuccess() {

    }

    @Override
    public void onOrderDeviceGroupFail() {

    }

    @Override
    public void onTalkBusying() {

    }


}
