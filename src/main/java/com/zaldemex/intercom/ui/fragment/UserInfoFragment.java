/*
 * Shows the profile of one user passed in the fragment arguments and lets the viewer add that user
 * as a contact, delete them, or start a talk session with them. initView reads the arguments and
 * wires the bottom buttons, and initData fills the labels and picks which buttons appear.
 * getGroupMemberList then asks a remote service for the user's device model, and its answer may
 * hide the talk button again. Add, delete and start-talk requests are answered asynchronously
 * through the session and result listeners, which are registered in onCreateView and removed in
 * onDestroy. Those callbacks close or replace the loading dialog that each action opens.
 */
package com.zaldemex.intercom.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.databinding.FragmentUserInfoBinding;
import com.zaldemex.intercom.dialog.impl.MessageDialogBuilder;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.ui.talk.SessionTalkActivity;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.imageloder.ImageLoader;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.listener.OnResultListener;
import com.zaldemex.talk.listener.OnSessionListener;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.model.ContactList;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.User;
import com.ixlanex.et.notice.event.CreateGroupLimitAccountsEvent;
import com.ixlanex.et.notice.event.GroupRemovedEvent;
import com.ixlanex.et.notice.event.GroupSessionEvent;
import com.ixlanex.et.notice.event.InviteGroupAckEvent;
import com.ixlanex.et.notice.event.RequestResultEvent;
import com.ixlanex.et.notice.event.ResultEvent;

public class UserInfoFragment extends BaseFragment implements OnSessionListener, OnResultListener {
    /**
     * Bundle keys under which the caller stores the serializable User and the integer origin code
     * that initView reads.
     */
    private static final String KEY_USER_MODEL = "key_user_model";
    private static final String KEY_FROM_WHERE = "key_from_where";


    private FragmentUserInfoBinding userInfoBinding;

    /**
     * Set only from the arguments in initView and stays null when there is no bundle, in which
     * case initData returns before filling anything.
     */
    private User user;
    /**
     * Origin code from the arguments, 0 when absent. The values 3 and 2 select different target
     * lookups in startDialogTalkWithThis, and 3 also selects a different button layout in
     * initData.
     */
    private int fromWhere;


    @Override
    protected View onCreateView() {
        // Registered before the view exists so that replies to add, remove and session requests
        // reach this fragment. They are removed in onDestroy, not when the view is destroyed.
        SlTalkClient.instance().getSessionHelper().addListener(this);
        SlTalkClient.instance().getResultHelper().addListener(this);

        userInfoBinding = DataBindingUtil.bind(LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_user_info, null));
        initView();
        return userInfoBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SlTalkClient.instance().getSessionHelper().removeListener(this);
        SlTalkClient.instance().getResultHelper().removeListener(this);
    }

    /**
     * Fills user and fromWhere, which initData and every click handler read, then sets up the top
     * bar and the bottom buttons.
     */
    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            user = (User) bundle.getSerializable(KEY_USER_MODEL);
            fromWhere = bundle.getInt(KEY_FROM_WHERE);
        }

        userInfoBinding.topbar.setBottomDividerAlpha(0);
        userInfoBinding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId())
                .setOnClickListener(v -> popBackStack());

        userInfoBinding.btnBottom1.setChangeAlphaWhenPress(true);
        userInfoBinding.btnBottom2.setChangeAlphaWhenPress(true);
        // Neither bottom button has a fixed role: each handler compares the button's current
        // label, so its action follows whatever setText last set. btnBottom1 only acts on the
        // add-friend label, btnBottom2 on add-friend or start-talk, and any other label does
        // nothing.
        userInfoBinding.btnBottom1.setOnClickListener(v -> {
            if (userInfoBinding.btnBottom1.getText().equals(UIUtils.getString(R.string.add_friend))) {
                onAddFriendClicked();
            }
        });
        userInfoBinding.btnBottom2.setOnClickListener(v -> {
            if (userInfoBinding.btnBottom2.getText().equals(UIUtils.getString(R.string.add_friend))) {
                onAddFriendClicked();
            } else if (userInfoBinding.btnBottom2.getText()
                    .equals(UIUtils.getString(R.string.start_dialog_talk))) {
                onStartDialogTalkClicked();
            }
        });
    }

    private void onAddFriendClicked() {
        // For an existing contact nothing is sent, and the screen switches to the contact layout:
        // a delete icon in the top bar and only btnBottom2 as start talk. Otherwise addContact
        // sends an invite; a false return shows failure at once, while true leaves the loading
        // dialog up until onRequestResultEvent receives ET_RR_InviteContactsAck.
        if (ContactList.isContact(user)) {
            showSuccessTipsDialog(R.string.cur_user_is_friend);
            userInfoBinding.topbar.addRightImageButton(R.drawable.member_icon_delete, QMUIViewHelper.generateViewId())
                    .setOnClickListener(v -> showDeleteFriendDialog());
            userInfoBinding.btnBottom1.setVisibility(View.GONE);
            userInfoBinding.btnBottom2.setVisibility(View.VISIBLE);
            userInfoBinding.btnBottom2.setText(R.string.start_dialog_talk);
        } else {
            showLoadingTipsDialog();
            if (!user.addContact(null)) {
                showFailTipsDialog(R.string.apply_msg_send_fail);
            }
        }
    }

    private void onStartDialogTalkClicked() {
        startDialogTalkWithThis();
    }

    /**
     * The loading dialog opened here is closed by a failure tip when createSessionGroup returns
     * false, by hideTipsDialog when no target is resolved, or later by onStartSessionSuccess or
     * onStartSessionError. A refused request clears the pending session event with
     * deletePreSessionEvent before showing the tip.
     */
    private void startDialogTalkWithThis() {
        showLoadingTipsDialog();
        if (user != null) {
            if (fromWhere == 3) {
                if (SlTalkClient.instance().getGroupHelper() != null && SlTalkClient.instance().getGroupHelper().getCurrentGroup() != null
                        && SlTalkClient.instance().getGroupHelper().getCurrentGroup().getMemberList() != null) {
                    // The account is parsed with Long.parseLong to find the member in the current
                    // group, so it must be numeric or a NumberFormatException is thrown. The
                    // session is then opened with the member's uid as a string, not with the
                    // account.
                    Member member = SlTalkClient.instance().getGroupHelper().getCurrentGroup().getMemberList().getMember(Long.parseLong(user.getAccount()));
                    if (member != null) {
                        if (!SlTalkClient.instance().getSessionHelper().createSessionGroup("" + member.getUid())) {
                            SlTalkClient.instance().getSessionHelper().deletePreSessionEvent();
                            showFailTipsDialog(R.string.device_start_dialog_talk_fail);
                        }
                    } else {
                        hideTipsDialog();
                    }
                } else {
                    hideTipsDialog();
                }
            } else if (fromWhere == 2) {
                if (SlTalkClient.instance().getAccountHelper() != null && SlTalkClient.instance().getAccountHelper().getContactList() != null) {
                    SlTalkClient.instance().getAccountHelper().getContactList();
                    // The session starts only if the account is found in the contact list.
                    // Otherwise the dialog closes without a message.
                    if (ContactList.queryUserByAccount(user.getAccount())) {
                        if (!SlTalkClient.instance().getSessionHelper().createSessionGroup(user.getAccount())) {
                            SlTalkClient.instance().getSessionHelper().deletePreSessionEvent();
                            showFailTipsDialog(R.string.device_start_dialog_talk_fail);
                        }
                    } else {
                        hideTipsDialog();
                    }
                } else {
                    hideTipsDialog();
                }
            } else {
                // Any other origin code skips the lookup and opens the session directly with the
                // account string.
                if (!SlTalkClient.instance().getSessionHelper().createSessionGroup(user.getAccount())) {
                    SlTalkClient.instance().getSessionHelper().deletePreSessionEvent();
                    showFailTipsDialog(R.string.device_start_dialog_talk_fail);
                }
            }
        } else {
            hideTipsDialog();
        }
    }

    @Override
    protected void initData() {
        if (user == null) {
            return;
        }
        userInfoBinding.tvId.setText(UIUtils.getString(R.string.friend_or_device_id_s, user.getAccount()));
        userInfoBinding.tvName.setText(user.getName());
        ImageLoader.loadAvatar(this, userInfoBinding.ivAvatar, user.getAvatar());
        Logger.d("BMY-", "设备model = " + user.getDevice_model());
        // When fromWhere is 3, a ROLE_NORMAL user gets the device icon and only start talk. Your
        // own profile shows no buttons, and a contact gets the delete icon plus start talk. A
        // non-contact gets add friend on btnBottom1 and start talk on btnBottom2.
        if (fromWhere == 3) {
            // role 0 is a device
            if (user.getRole() == User.ROLE_NORMAL) {
                userInfoBinding.ivIsDevice.setVisibility(View.VISIBLE);
                userInfoBinding.btnBottom1.setVisibility(View.GONE);
                userInfoBinding.btnBottom2.setVisibility(View.VISIBLE);
                userInfoBinding.btnBottom2.setText(R.string.start_dialog_talk);
                userInfoBinding.topbar.setTitle(null);
            } else {
                userInfoBinding.ivIsDevice.setVisibility(View.GONE);
                if (user.isMe()) {
                    userInfoBinding.btnBottom1.setVisibility(View.GONE);
                    userInfoBinding.btnBottom2.setVisibility(View.GONE);
                } else {
                    if (ContactList.isContact(user)) {
                        userInfoBinding.topbar.addRightImageButton(R.drawable.member_icon_delete, QMUIViewHelper.generateViewId())
                                .setOnClickListener(v -> showDeleteFriendDialog());
                        userInfoBinding.btnBottom1.setVisibility(View.GONE);
                        userInfoBinding.btnBottom2.setVisibility(View.VISIBLE);
                    } else {
                        userInfoBinding.btnBottom1.setVisibility(View.VISIBLE);
                        userInfoBinding.btnBottom2.setVisibility(View.VISIBLE);
                        userInfoBinding.btnBottom1.setText(R.string.add_friend);
                        userInfoBinding.topbar.setTitle(R.string.add_friend);
                    }
                    userInfoBinding.btnBottom2.setText(R.string.start_dialog_talk);
                }
            }
        } else {
            // For other origins, a ROLE_NORMAL user is offered talk only if the NetDeviceDao has a
            // row for its uid. A non-contact gets a single btnBottom2 labelled add friend, which
            // is why btnBottom2's click handler also checks for that label.
            if (user.getRole() == User.ROLE_NORMAL) {
                userInfoBinding.ivIsDevice.setVisibility(View.VISIBLE);
                userInfoBinding.btnBottom1.setVisibility(View.GONE);
                if (AppDatabase.getInstance().getNetDeviceDao().findByUserId(user.getUid()) != null) {
                    userInfoBinding.btnBottom2.setVisibility(View.VISIBLE);
                    userInfoBinding.btnBottom2.setText(R.string.start_dialog_talk);
                } else {
                    userInfoBinding.btnBottom2.setVisibility(View.GONE);
                }
            } else {
                userInfoBinding.ivIsDevice.setVisibility(View.GONE);
                if (user.isMe()) {
                    userInfoBinding.btnBottom1.setVisibility(View.GONE);
                    userInfoBinding.btnBottom2.setVisibility(View.GONE);
                } else {
                    if (ContactList.isContact(user)) {
                        userInfoBinding.topbar.addRightImageButton(R.drawable.member_icon_delete, QMUIViewHelper.generateViewId())
                                .setOnClickListener(v -> showDeleteFriendDialog());
                        userInfoBinding.btnBottom1.setVisibility(View.GONE);
                        userInfoBinding.btnBottom2.setVisibility(View.VISIBLE);
                        userInfoBinding.btnBottom2.setText(R.string.start_dialog_talk);
                        userInfoBinding.topbar.setTitle(null);
                    } else {
                        userInfoBinding.btnBottom1.setVisibility(View.GONE);
                        userInfoBinding.btnBottom2.setVisibility(View.VISIBLE);
                        userInfoBinding.btnBottom2.setText(R.string.add_friend);
                        userInfoBinding.topbar.setTitle(R.string.add_friend);
                    }
                }
            }
        }

        // Runs after the layout is chosen, because the lookup's result can only hide btnBottom2
        // afterwards.
        if (user != null) {
            getGroupMemberList(user.getAccount());
        }
    }

    /**
     * Queries queryOtherInfo for the given account, with the subscription tied to the fragment
     * through bindToLifecycle(). The reply is applied only when its userId equals the shown user's
     * uid. btnBottom2 is hidden when the model is non-empty and maps to a type other than
     * DEVICE_TYPE_MI3_GW; an empty model leaves the button as it is. Errors are only logged, and
     * the buttons keep their state.
     */
    private void getGroupMemberList(String userID) {
        if (TextUtils.isEmpty(userID)) {
            return;
        }
        AppServiceClient.getAppApiService().queryOtherInfo(userID)
                .compose(Transformer.subIoObMain())
                .as(bindToLifecycle())
                .subscribe(monitorDeviceInfo -> {
                    Logger.d(TAG, ": 查询设备模型成功" + String.valueOf(monitorDeviceInfo));
                    if (monitorDeviceInfo.userId == user.getUid()) {
                        if (!TextUtils.isEmpty(monitorDeviceInfo.model) && !TextUtils.isEmpty(monitorDeviceInfo.model) && DeviceConstants.deviceModelStrToTypeInt(monitorDeviceInfo.model.toLowerCase()) != DeviceConstants.DEVICE_TYPE_MI3_GW) {
                            userInfoBinding.btnBottom2.setVisibility(View.GONE);
                        }
                    }
                }, new ErrorConsumer() {

                    @Override
                    public void accept(NewApiException e) {
                        // 查询失败
                        Logger.d(TAG, "查询群成员 error: " + e);
                    }
                });
    }

    /**
     * Cancel only dismisses the dialog. Confirm sends removeContact, where a false return shows
     * failure at once and a true return leaves the outcome to the ET_RR_RemoveContactsAck branch
     * of onRequestResultEvent.
     */
    private void showDeleteFriendDialog() {
        new MessageDialogBuilder(getActivity())
                .setMessage(R.string.delete_friend_warn)
                .addAction(0, R.string.common_cancel, 2, (dialog, index) -> dialog.dismiss())
                .addAction(0, R.string.common_confirm, 0, (dialog, index) -> {
                    dialog.dismiss();
                    if (!user.removeContact()) {
                        showFailTipsDialog(R.string.delete_failed);
                    }
                }).create(R.style.DialogTheme1).show();
    }

    /**
     * Session lifecycle events after start are not used by this screen. Only onStartSessionSuccess
     * and onStartSessionError act.
     */
    @Override
    public void onSessionGroupFinish(GroupSessionEvent sessionEvent) {

    }

    @Override
    public void onSessionGroupBeRemoved(GroupRemovedEvent removedEvent) {

    }

    @Override
    public void onSessionGroupTimeout() {

    }

    @Override
    public void onGroupSessionEvent(GroupSessionEvent sessionEvent) {

    }

    /**
     * Closes the loading dialog, opens the talk screen with the session event, and pops this
     * fragment off the back stack.
     */
    @Override
    public void onStartSessionSuccess(GroupSessionEvent sessionEvent) {
        LogUtils.d("UserInfoFragment onStartSessionSuccess");
        hideTipsDialog();
        SessionTalkActivity.start(getContext(), sessionEvent);
        popBackStack();
    }

    @Override
    public void onStartSessionError(int failReason) {
        LogUtils.d("UserInfoFragment onStartSessionError");
        // reason 2: the target is offline
        if (failReason == 2) {
            showFailTipsDialog(R.string.device_start_dialog_talk_fail_because_offline);
        } else {
            showFailTipsDialog(R.string.device_start_dialog_talk_fail);
        }
    }

    /**
     * The result helper delivers replies for every request type, but only these three are handled
     * and all others are ignored. A successful remove shows a tip whose callback pops this
     * fragment, while a failed one leaves the screen in place.
     */
    @Override
    public void onRequestResultEvent(RequestResultEvent event) {
        if (event.getRequest() == ETStatusCode.Request.ET_RR_InviteContactsAck) {
            if (event.getRequestResultCode() == ETStatusCode.RequestResultCode.SUCCESS) {
                showSuccessTipsDialog(R.string.apply_msg_send_success);
            } else {
                showFailTipsDialog(R.string.apply_msg_send_fail);
            }
        } else if (event.getRequest() == ETStatusCode.Request.ET_RR_RemoveContactsAck) {
            if (event.getRequestResultCode() == ETStatusCode.RequestResultCode.SUCCESS) {
                showSuccessTipsDialog(UIUtils.getString(R.string.delete_success), this::popBackStack);
            } else {
                showFailTipsDialog(R.string.delete_failed);
            }
        } else if (event.getRequest() == ETStatusCode.Request.ET_RR_CreateGroupAck) {
            if (event.getRequestResultCode() == ETStatusCode.RequestResultCode.SUCCESS) {
                showSuccessTipsDialog("");
            } else {
                showFailTipsDialog("");
            }
        }
    }

    /**
     * Generic results, group invites and group-size limits have no effect on this screen.
     */
    @Override
    public void onResultEvent(ResultEvent event) {

    }

    @Override
    public void onInviteGroupAckEvent(InviteGroupAckEvent event) {

    }

    @Override
    public void onCreateGroupLimitAccountsEvent(CreateGroupLimitAccountsEvent event) {

    }
}
