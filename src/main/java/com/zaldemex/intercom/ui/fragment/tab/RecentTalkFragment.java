/*
 * Shows the recent talk groups as a tab, with a top bar holding an add button and a contacts
 * button, a tappable status banner and a voice-prompt switch. The presenter supplies the starting
 * list in initView and later calls back through the RecentTalkView methods: onRecentListUpdated
 * refills the adapter, and onTalkStatusChanged shows or hides the banner. EventBus registration
 * runs from onCreateView until onDestroy, and its events swap the contacts button icon. Tapping a
 * row opens TalkActivity, either with the row's group or with a temporary group built from the
 * row's id and name. Long-pressing a row opens a menu to join, leave or delete it.
 */
package com.zaldemex.intercom.ui.fragment.tab;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentRecentTalkBinding;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.ui.fragment.tab.adapter.RecentTalkAdapter;
import com.zaldemex.intercom.ui.fragment.tab.presenter.RecentTalkPresenter;
import com.zaldemex.intercom.ui.fragment.tab.view.RecentTalkView;
import com.zaldemex.intercom.ui.fragment.tab.view.StatusBarConfigurator;
import com.zaldemex.intercom.ui.talk.ContactFragment;
import com.zaldemex.intercom.ui.talk.TalkActivity;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.library.event.SimpleEvent;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.http.entity.TempGroup;
import com.zaldemex.talk.models.RecentTalkModel;
import com.ixlanex.et.model.User;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecentTalkFragment extends BaseTabFragment<RecentTalkView, RecentTalkPresenter>
        implements RecentTalkView, StatusBarConfigurator {

    private FragmentRecentTalkBinding recentTalkBinding;
    private RecentTalkAdapter devicesAdapter;
    /**
     * Gates row taps. It stays false until 2500 ms after initView, and a tap that arrives while it
     * is false only schedules it to turn on.
     */
    private boolean onClickEnable = false;
    /**
     * Kept so that onEvent can change the contacts button icon after the top bar is built.
     */
    private QMUIAlphaImageButton qmuiAddressBookButton;

    public static BaseFragment newInstance() {
        return new RecentTalkFragment();
    }

    @Override
    protected View onCreateView() {
        // onCreateView can run again for the same fragment while the registration lasts until
        // onDestroy, and EventBus throws if a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The layout is inflated with no parent, and the binding is then bound to that root view.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_recent_talk, null);

        recentTalkBinding = DataBindingUtil.bind(rootView);

        initView();

        return recentTalkBinding.getRoot();
    }

    /**
     * Reads presenter.getRecentModels(), so the presenter must already exist when the view is
     * built.
     */
    protected void initView() {
        recentTalkBinding.topbar.setTitle(R.string.talk_title);
        recentTalkBinding.topbar.addRightImageButton(R.drawable.svg_icon_add, QMUIViewHelper.generateViewId())
                .setOnClickListener(this::alertRightTopListPopup);
        // The contacts icon shows the new-invite variant only when an account helper exists and
        // reports a new invite. Otherwise the plain icon is used.
        if (SlTalkClient.instance().getAccountHelper() != null) {
            qmuiAddressBookButton = recentTalkBinding.topbar.addRightImageButton(
                    SlTalkClient.instance().getAccountHelper().isHasNewInvite() ? R.drawable.svg_icon_person_msg : R.drawable.svg_icon_person,
                    QMUIViewHelper.generateViewId());
        } else {
            qmuiAddressBookButton = recentTalkBinding.topbar.addRightImageButton(
                    R.drawable.svg_icon_person,
                    QMUIViewHelper.generateViewId());
        }
        qmuiAddressBookButton.setOnClickListener(v -> startFragment(ContactFragment.newInstance()));

        // The adapter starts with the presenter's list, and onRecentListUpdated later replaces it.
        devicesAdapter = new RecentTalkAdapter(this, presenter.getRecentModels());
        devicesAdapter.setEmptyView(getEmptyView());

        recentTalkBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        recentTalkBinding.rvList.setAdapter(devicesAdapter);
        devicesAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (presenter != null) {

                // The model comes from the adapter's current data, so it matches what the row
                // showed when it was tapped.
                RecentTalkModel model = (RecentTalkModel) adapter.getData().get(position);

                if (onClickEnable) {
                    if (model != null) {

                        // A row with a group opens TalkActivity with that group. A row without one
                        // gets a TempGroup that carries only its id and name.
                        if (model.getGroup() != null) {
                            TalkActivity.start(getContext(), model.getGroup());
                        } else {
                            TempGroup group = new TempGroup();
                            group.setGid(model.getGroupId());
                            group.setGname(model.getGroupName());

                            //临时组为临时组内是没有intercom的
                            TalkActivity.start(getContext(), null, group);
                        }

                    }
                } else {
                    // The dropped tap turns taps on again after 500 ms, so the next tap goes
                    // through.
                    recentTalkBinding.rvList.postDelayed(() -> onClickEnable = true, 500);
                }

            }
        });

        devicesAdapter.setOnItemLongClickListener((adapter, view, position) -> {

            RecentTalkModel model = (RecentTalkModel) adapter.getData().get(position);
            // Returning true consumes the long press, so no click event follows it.
            showLongPressDialog(model);
            return true;
        });

        recentTalkBinding.curTalkStatus.setOnClickListener(v -> {

            // Tapping the status banner, which is visible only when the client is not online,
            // starts the login again.
            MiTalkiApp.getInstance().loginSlTalk();

        });

        // Taps made in the first 2500 ms after the view is built are ignored.
        recentTalkBinding.rvList.postDelayed(() -> onClickEnable = true, 2500);

        // The switch takes the stored setting before its listener is attached, so this setChecked
        // does not open the close dialog.
        recentTalkBinding.voicePromptCheckBox.setChecked(MiTalkClientUtil.getAutomaticVoiceBroadcast());
        recentTalkBinding.voicePromptCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // Turning the switch off waits for confirmation in showCloseDialog. Turning it on
            // saves the setting at once and rebinds every row.
            if (!isChecked) {
                //关闭自动语音广播
                showCloseDialog();
            } else {
                MiTalkClientUtil.setAutomaticVoiceBroadcast(true);
                if (devicesAdapter != null) {
                    devicesAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected RecentTalkPresenter initPresenter() {
        // requireActivity throws if the fragment is not attached when the presenter is created.
        return new RecentTalkPresenter(requireActivity());
    }

    @Override
    protected void initData() {
        super.initData();
        // Loading runs only when initPresenter has produced a presenter.
        if (presenter != null) {
            presenter.loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so events stop once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
        showLoadingTipsDialog();
    }

    @Override
    public void hideLoading() {
        hideTipsDialog();
    }

    @Override
    public void onTalkStatusChanged(int onlineStatus) {
        Logger.d("BMY", "UI 收到状态变更通知 " + onlineStatus);

        // Unknown, offline and logging-in states all show the banner and close the current
        // session. Online hides the banner. Any other value changes nothing.
        switch (onlineStatus) {
            case User.ONLINE_STATUS_UNKNOWN:
            case User.ONLINE_STATUS_OFFLINE:
            case User.ONLINE_STATUS_LOGINING: {
                recentTalkBinding.curTalkStatus.setVisibility(View.VISIBLE);
                SlTalkClient.instance().getSessionHelper().closeSession();
            }
            break;

            case User.ONLINE_STATUS_ONLINE: {
                recentTalkBinding.curTalkStatus.setVisibility(View.GONE);
            }
            break;
        }
    }

    @Override
    public void onRecentListUpdated(List<RecentTalkModel> recentModelsList) {
        if (devicesAdapter != null) {

            // When a recent event helper exists, the list is filtered through it before display.
            // Otherwise the list is shown as it was received.
            if(SlTalkClient.instance().getRecentEventHelper() != null) {
                devicesAdapter.setList(SlTalkClient.instance().getRecentEventHelper().filterRecentModelsList(recentModelsList));
            }else{
                devicesAdapter.setList(recentModelsList);
            }

            devicesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(" RecentTalkFragment onResume");


    }


    /**
     * Delivered on the main thread because it changes a view. Codes 20 and 21 show the icon with
     * the message mark, 22 restores the plain icon, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleEvent simpleEvent) {
        switch (simpleEvent.getEvent()) {
            case 20:
            case 21: {
                qmuiAddressBookButton.setImageResource(R.drawable.svg_icon_person_msg);
            }
            break;
            case 22: {
                qmuiAddressBookButton.setImageResource(R.drawable.svg_icon_person);
            }
            break;
        }
    }

    /**
     * Builds a menu whose first entry is a join or leave toggle, but only when the row has a
     * group. Its label depends on whether that group is the current one. With a group the items
     * are [toggle, delete, cancel]. Without one they are [delete, cancel].
     */
    private void showLongPressDialog(RecentTalkModel talkModel) {

        String groupMonitor = null;
        if (talkModel.getGroup() != null) {
            groupMonitor = UIUtils.getString(talkModel.getGroup().isCurrentGroup() ?
                    R.string.cur_group_cancel_monitor :
                    R.string.cur_group_auto_monitor);
        }
        String[] items;
        if (TextUtils.isEmpty(groupMonitor)) {
            items = new String[]{UIUtils.getString(R.string.common_delete), UIUtils.getString(R.string.common_cancel)};
        } else {
            items = new String[]{groupMonitor, UIUtils.getString(R.string.common_delete), UIUtils.getString(R.string.common_cancel)};
        }
        // The items are copied into a local variable that is never reassigned, so the click lambda
        // below can read them.
        String[] itemList = items;

        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(getActivity());
        builder.setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                .addItems(items, (dialog, which) -> {

                    // Positions shift with the menu's length, so each case compares the label
                    // text. For example, position 0 is the toggle in a three-item menu but delete
                    // in a two-item menu.
                    switch (which) {
                        case 0: {
                            if (itemList[which].equals(UIUtils.getString(R.string.cur_group_cancel_monitor))) {
                                talkModel.getGroup().leave();
                            } else if (itemList[which].equals(UIUtils.getString(R.string.cur_group_auto_monitor))) {
                                talkModel.getGroup().join();
                            } else if (itemList[which].equals(UIUtils.getString(R.string.common_delete))) {
                                presenter.deleteRecentTalk(talkModel);
                            }
                        }
                        break;

                        case 1: {

                            // Delete is at position 1 only in the three-item menu, which exists
                            // only when the row has a group. That is why getGroup() is called here
                            // without a check. The group is left first if it is current, and then
                            // the row is deleted.
                            if (itemList[which].equals(UIUtils.getString(R.string.common_delete))) {

                                //离开组
                                if (talkModel.getGroup().isCurrentGroup()) {
                                    talkModel.getGroup().leave();
                                }

                                presenter.deleteRecentTalk(talkModel);
                            }
                        }
                        break;

                    }
                    // Every choice, cancel included, closes the dialog.
                    dialog.dismiss();
                })
                .create(R.style.DialogTheme1).show();

    }

    private View getEmptyView() {
        // Inflated against the list's parent without attaching it, so the layout parameters
        // resolve while the adapter still owns the view.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_list_layout, (ViewGroup) recentTalkBinding.rvList.getParent(), false);
        ImageView emptyImage = emptyView.findViewById(R.id.empty_image);
        TextView emptyWord = emptyView.findViewById(R.id.empty_word);
        TextView emptyDetail = emptyView.findViewById(R.id.empty_detail);
        emptyImage.setImageResource(R.drawable.intercom_icon_none);
        emptyWord.setText(R.string.recent_talk_empty);
        emptyDetail.setText(R.string.recent_talk_empty_detail);
        return emptyView;
    }

    @Override
    public int getStatusBarColor() {
        // The status bar takes the default background color. The other two settings return false.
        return ContextCompat.getColor(requireContext(), R.color.colorDefaultBg);
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public boolean shouldExtendToNavigationBar() {
        return false;
    }

    /**
     * Turning the voice prompt off is confirmed first; cancelling leaves it on.
     */
    private void showCloseDialog() {
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle(R.string.automatic_voice_broadcast_title)
                .setMessage(R.string.automatic_voice_broadcast_close)
                .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                .addAction(R.string.common_cancel, (dialog, index) -> {
                    dialog.dismiss();
                    // Checking the box again runs the listener's checked branch, which saves the
                    // setting as on and rebinds the rows.
                    recentTalkBinding.voicePromptCheckBox.setChecked(true);
                })
                .addAction(R.string.common_ok, (dialog, index) -> {
                    dialog.dismiss();
                    // Only this confirm action stores the setting as off.
                    MiTalkClientUtil.setAutomaticVoiceBroadcast(false);
                    if (devicesAdapter != null) {
                        devicesAdapter.notifyDataSetChanged();
                    }
                })
                .create(R.style.DialogTheme1).show();
    }
}
