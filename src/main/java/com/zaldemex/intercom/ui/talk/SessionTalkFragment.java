/*
 * Runs a temporary group talk screen built around one GroupSessionEvent, which is read from the
 * arguments or saved state and handed to a presenter that holds the member rows shown in a
 * five-column grid. A hold-to-speak button requests the group's mic on press and releases it on
 * release, on pause, or when the screen leaves. Presenter callbacks, EventBus events for network
 * loss, session timeout and online status, and the quit dialog each end by calling
 * safeFinishActivity, which finishes the activity 500 ms later and waits out configuration
 * changes. The presenter keeps whatever sessionEvent held the first time initPresenter ran.
 */
package com.zaldemex.intercom.ui.talk;

import android.Manifest;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentSessionTalkBinding;
import com.zaldemex.intercom.event.NetEvent;
import com.zaldemex.intercom.ui.DialogCallbackManager;
import com.zaldemex.intercom.ui.base.BaseMvpFragment;
import com.zaldemex.intercom.ui.talk.adapter.DialogTalkAdapter;
import com.zaldemex.intercom.ui.talk.entity.DialogGroupAdapterEntity;
import com.zaldemex.intercom.ui.talk.presenter.SessionTalkPresenter;
import com.zaldemex.intercom.ui.talk.view.SessionTalkView;
import com.zaldemex.intercom.ui.widget.dialog.MyCustomTipBuilder;
import com.zaldemex.intercom.utils.EarphoneManager;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.intercom.utils.imp.BaseActionIpm;
import com.zaldemex.library.utils.CountDownTimer;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.event.NewSessionTimeoutEvent;
import com.zaldemex.talk.helper.SessionHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.MemberSession;
import com.ixlanex.et.model.User;
import com.ixlanex.et.notice.event.GroupSessionEvent;
import com.ixlanex.et.notice.event.OnlineStatusEvent;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SessionTalkFragment extends BaseMvpFragment<SessionTalkView, SessionTalkPresenter> implements SessionTalkView {

    private CountDownTimer mSelfTalkTimer;//自己对讲倒计时提示

    private GroupSessionEvent sessionEvent; //会话，内部包含Group数据
    private FragmentSessionTalkBinding mSessionTalkBinding;
    private DialogTalkAdapter memberAdapter;
    private QMUITipDialog mTalkBusyTipDialog;
    private QMUITipDialog mTalkTipDialog;
    /**
     * Bottom text view of the current talk tip dialog; it is reassigned each time
     * showTalkTipDialog builds a new dialog, and the countdown writes into whichever one is
     * current.
     */
    private TextView mTalkTipBottomPrompt;

    /**
     * Pending delayed finish; it is kept so a later request can remove the earlier post, leaving
     * at most one such task queued on the app handler.
     */
    private Runnable mFinishTask;

    /**
     * The instance initPresenter returns; most methods call it directly, while initView and
     * initData go through the base class's presenter field.
     */
    private SessionTalkPresenter mSessionTalkPresenter;

    @Override
    protected void initBundle(@Nullable Bundle bundle) {
        Logger.d("sessionEvent", "initBundle");
        if (null != bundle) {
            // Same key that onSaveInstanceState writes under; a null bundle leaves sessionEvent
            // null, which refreshUiOnline treats as an ended session.
            sessionEvent = (GroupSessionEvent) bundle.getSerializable("key_session_event");
        }
    }

    @Override
    protected SessionTalkPresenter initPresenter() {
        Logger.d("sessionEvent", "initPresenter");
        // Created once, so repeated calls return the same presenter instead of one per call.
        if (mSessionTalkPresenter == null) {
            Logger.d("sessionEvent", "new SessionTalkPresenter");
            mSessionTalkPresenter = new SessionTalkPresenter(getActivity(), sessionEvent);
        }
        return mSessionTalkPresenter;
    }

    @NonNull
    @Override
    protected View onCreateView() {
        Logger.d("sessionEvent", "onCreateView");
        // The binding is kept in a field because every later view update reaches its views through
        // it.
        mSessionTalkBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_session_talk, null));
        initView();
        // Paired with the unregister in onDestroy; because two subscribers are sticky, the last
        // posted NetEvent and OnlineStatusEvent are delivered as soon as this registers.
        EventBus.getDefault().register(this);
        return mSessionTalkBinding.getRoot();
    }


    @Override
    public void onResume() {
        Logger.d("sessionEvent", "onResume");
        super.onResume();
        // Runs on every resume so member responses that changed while paused show up.
        refreshUiOnline();
    }

    /**
     * Rebuilds the member rows from the group in sessionEvent: a member with no response becomes a
     * type 2 row, an accepted member a type 1 row, and any other response is left out. Example: 4
     * members, 1 accepted, 2 not answered, 1 with another response give 3 rows, while the title
     * still shows 4.
     */
    private void refreshUiOnline() {
        Logger.d("sessionEvent sessionEvent == null ", (sessionEvent == null) + "");

        // With no session there is nothing to show, so the screen shows the finished tip and
        // closes.
        if (null == sessionEvent) {
            Logger.d("SessionTalkFragment", "onResume 临时对讲已结束");
            showFailTipsDialog(UIUtils.getString(R.string.device_dialog_talk_finished), R.drawable.load_other,
                    () -> safeFinishActivity());
            return;
        }
        // When the group helper is null the existence check is skipped and the stored group is
        // used as it is.
        if (SlTalkClient.instance().getGroupHelper() != null) {
            Group group = SlTalkClient.instance().getGroupHelper().getGroupByGid(sessionEvent.getGroup().getGid());
            Logger.d("sessionEvent", "群是否存在" + (group == null));
            if (group == null) {
                Logger.d("sessionEvent", "群已经查询不到了");
                showFailTipsDialog(UIUtils.getString(R.string.device_dialog_talk_finished), R.drawable.load_other,
                        () -> safeFinishActivity());
                return;
            }
        }
        //初始化弹层win数据
        int allMemberCount = sessionEvent.getGroup().getAllMemberCount();
        Logger.d("sessionEvent", "allMemberCount:" + allMemberCount);
        // The title uses the group's total member count, not the number of rows;
        // onMemberListChanged later switches it to the row count.
        mSessionTalkBinding.topbar.setTitle(UIUtils.getString(R.string.device_dialog_talk_count, allMemberCount));
        if (null != memberAdapter) {
            if (null != sessionEvent.getGroup()) {
                if (null != sessionEvent.getGroup().getMemberList()) {
                    ArrayList<Member> memberArrayList = sessionEvent.getGroup().getMemberList().getAllMembers();
                    if (mSessionTalkPresenter != null) {
                        // The shared list is cleared first so repeated resumes and online events
                        // don't add the same members twice.
                        mSessionTalkPresenter.getAdapterMembers().clear();
                        for (Member member : memberArrayList) {
                            switch (member.getMemberSession().getResponse()) {
                                case MemberSession.STATUS_RESPONSE_NONE:
                                    DialogGroupAdapterEntity dialogGroupAdapterEntity0 = new DialogGroupAdapterEntity(2, member);
                                    mSessionTalkPresenter.getAdapterMembers().add(dialogGroupAdapterEntity0);
                                    break;
                                case MemberSession.STATUS_RESPONSE_ACCEPT:
                                    DialogGroupAdapterEntity dialogGroupAdapterEntity = new DialogGroupAdapterEntity(1, member);
                                    mSessionTalkPresenter.getAdapterMembers().add(dialogGroupAdapterEntity);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
            // The presenter's own list is given to the adapter, so both keep pointing at the same
            // rows.
            memberAdapter.setNewData(mSessionTalkPresenter.getAdapterMembers());
            memberAdapter.notifyDataSetChanged();
        }
        // Turns the button on after each refresh; onAcceptSessionFail can turn it off again.
        mSessionTalkBinding.llHoldOnToSpeak.setEnabled(true);
    }

    private void initView() {
        QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        mSessionTalkBinding.topbar.setBottomDividerAlpha(0);
        mSessionTalkBinding.topbar.setTitle(UIUtils.getString(R.string.device_dialog_talk_count, 0));
        mSessionTalkBinding.topbar.addLeftImageButton(R.drawable.temporary_icon_end, QMUIViewHelper.generateViewId())
                .setOnClickListener(view -> onBackPressed());

        // Stays off until refreshUiOnline or onAcceptSessionSuccess turns it on.
        mSessionTalkBinding.llHoldOnToSpeak.setEnabled(false);

        // The adapter is backed by the presenter's list, so changes the presenter makes show after
        // notifyDataSetChanged.
        memberAdapter = new DialogTalkAdapter(this, R.layout.item_dialog_talk_list, presenter.getAdapterMembers());
        mSessionTalkBinding.rvTopMemberList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mSessionTalkBinding.rvTopMemberList.setAdapter(memberAdapter);

        initListener();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.d("sessionEvent", "onSaveInstanceState:");
        if (null != sessionEvent) {
            // Stored only when present, under the key initBundle reads back.
            outState.putSerializable("key_session_event", sessionEvent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d("sessionEvent", "onPause:");
        // Selected means the button is still held; leaving the screen is treated as a release so
        // the mic and SCO audio are not left on.
        if (mSessionTalkBinding.llHoldOnToSpeak.isSelected()) {
            mSessionTalkBinding.llHoldOnToSpeak.setSelected(false);
            sessionEvent.getGroup().releaseMic();
            hideTalkTipDialog();
            EarphoneManager.getInstance().stopSCO();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the dark status bar mode set in initView.
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        hideTalkTipDialog();
        if (mTalkBusyTipDialog != null && mTalkBusyTipDialog.isShowing()) {
            mTalkBusyTipDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getStickyEvent(NetEvent event) {
        LogUtils.d("sessionEvent", "getStickyEvent " + event);
        // The check always holds for a delivered event; losing the network ends the session, while
        // regaining it only logs the group list.
        if (event instanceof NetEvent) {
            if (!event.isNet()) {
                LogUtils.d("sessionEvent", "closeSession " + event);

                closeSession();
            } else {
                LogUtils.d("sessionEvent", "closeSession111 " + GsonUtils.toJson(Account.account().getGroupList()));
            }
        }
    }

    @Subscribe
    public void popBackAndCloseSession(NewSessionTimeoutEvent NewSessionTimeoutEvent) {
        LogUtils.d("sessionEvent", "popBackAndCloseSession " + NewSessionTimeoutEvent);
        mSessionTalkPresenter.stopSession();
        SessionHelper sessionHelper = SlTalkClient.instance().getSessionHelper();
        if (null != sessionHelper.getPreSessionEvent()) {
            sessionHelper.getPreSessionEvent().cancel();
        }
        safeFinishActivity();
    }

    /**
     * Same teardown as the timeout handler, but it shows the finished tip and passes
     * safeFinishActivity as the tip's callback.
     */
    private void closeSession() {
        LogUtils.d("sessionEvent", "closeSession ");
        mSessionTalkPresenter.stopSession();
        SessionHelper sessionHelper = SlTalkClient.instance().getSessionHelper();
        if (null != sessionHelper.getPreSessionEvent()) {
            sessionHelper.getPreSessionEvent().cancel();
        }
        LogUtils.d("sessionEvent", "closeSession 临时对讲已结束");

        showFailTipsDialog(UIUtils.getString(R.string.device_dialog_talk_finished), R.drawable.load_other,
                () -> safeFinishActivity());
    }

    /**
     * Does nothing if the activity is gone or already finishing; otherwise it swaps any queued
     * finish for a new one 500 ms later. If the activity is changing configuration when the task
     * runs, it reschedules itself for another 500 ms instead of finishing.
     */
    private void safeFinishActivity() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mFinishTask != null) {
            MiTalkiApp.getAppHandler().removeCallbacks(mFinishTask);
        }
        mFinishTask = () -> {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (getActivity().isChangingConfigurations()) {
                safeFinishActivity();
            } else {
                getActivity().finish();
            }
        };
        MiTalkiApp.getAppHandler().postDelayed(mFinishTask, 500);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A non-null task means a finish was requested, so it is posted again and the 500 ms delay
        // starts over.
        if (mFinishTask != null) {
            safeFinishActivity();
        }
    }


    @Override
    protected void initData() {
        Logger.d("sessionEvent", "initData ");

        // The outcome comes back through onAcceptSessionSuccess or onAcceptSessionFail, which turn
        // the talk button on or off.
        presenter.acceptSession();

        // If a quit dialog state is kept under this key, a new callback from this instance is
        // saved under it, so confirming stops this fragment's session.
        if (GlobalDialogUtil.getInstance().hasDialogState("sc_dialog")) {
            DialogCallbackManager.getInstance().saveCallback("sc_dialog", createQuitDialogCallback(), null);
        }
    }

    /**
     * On confirm it stops the session when a presenter exists, then shows the finished tip whose
     * callback closes the activity.
     */
    private BaseActionIpm createQuitDialogCallback() {
        return new BaseActionIpm() {
            @Override
            public void sureActionClick() {
                super.sureActionClick();
                if (mSessionTalkPresenter != null) {
                    LogUtils.d("SessionTalkFragment stopSession 停止临时对讲");

                    mSessionTalkPresenter.stopSession();
                }

                LogUtils.d("SessionTalkFragment onBackPressed 临时对讲已结束");

                showFailTipsDialog(UIUtils.getString(R.string.device_dialog_talk_finished), R.drawable.load_other,
                        () -> safeFinishActivity());
            }
        };
    }

    @Override
    protected void onBackPressed() {
        // Both the back action and the top bar's left button open this confirm dialog instead of
        // leaving directly.
        GlobalDialogUtil.getInstance().showHBtnDialog(R.string.device_quit_dialog_talk_prompt,
                R.string.common_cancel, R.string.device_quit_dialog_talk, createQuitDialogCallback());
    }

    private void initListener() {

        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        mSessionTalkBinding.llHoldOnToSpeak.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // When requestPermission returns false, the button is not selected and no mic
                    // request is made.
                    if (requestPermission(Manifest.permission.RECORD_AUDIO)) {
                        mSessionTalkBinding.llHoldOnToSpeak.setSelected(true);
                        if (sessionEvent.getGroup().requestMic()) {
                            // SCO routing starts only when the mic was granted and a wired
                            // earphone is detected.
                            if (EarphoneManager.getInstance().checkIsWired()) {
                                Logger.d(TAG, "record from earphone");
                                EarphoneManager.getInstance().startSCO();
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Release always runs on up or cancel, even if the press never got the mic.
                    mSessionTalkBinding.llHoldOnToSpeak.setSelected(false);
                    sessionEvent.getGroup().releaseMic();
                    hideTalkTipDialog();
                    EarphoneManager.getInstance().stopSCO();
                    break;
                default:
                    break;
            }
            return false;
        });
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
    public void onAcceptSessionSuccess() {
        Logger.d("sessionEvent", "onAcceptSessionSuccess");

        mSessionTalkBinding.llHoldOnToSpeak.setEnabled(true);
    }

    @Override
    public void onAcceptSessionFail() {
        Logger.d("sessionEvent", "onAcceptSessionFail");

        mSessionTalkBinding.llHoldOnToSpeak.setEnabled(false);
    }

    @Override
    public void onMemberListChanged() {
        Logger.d("sessionEvent", "onMemberListChanged");

        if (null != memberAdapter) {
            memberAdapter.notifyDataSetChanged();
            // From here on the title shows how many rows the adapter holds.
            mSessionTalkBinding.topbar.setTitle(UIUtils.getString(R.string.device_dialog_talk_count, memberAdapter.getData().size()));
        }
    }

    @Override
    public void onSelfStartTalkSuccess() {
        showTalkTipDialog();
    }

    @Override
    public void onSelfStopTalkSuccess() {
        hideTalkTipDialog();
    }

    @Override
    public void onSpeakContentChange(boolean isSpeaking, String content) {
        Logger.d("sessionEvent", "onSpeakContentChange");
        // A running frame animation is stopped before its drawable is replaced.
        if (mSessionTalkBinding.ivAudioPlay.getDrawable() instanceof AnimationDrawable) {
            if (((AnimationDrawable) mSessionTalkBinding.ivAudioPlay.getDrawable()).isRunning()) {
                ((AnimationDrawable) mSessionTalkBinding.ivAudioPlay.getDrawable()).stop();
            }
        }
        if (isSpeaking) {
            // The frame animation plays only while someone is speaking; otherwise a still icon is
            // shown.
            mSessionTalkBinding.ivAudioPlay.setImageDrawable(UIUtils.getDrawable(R.drawable.animation_dialog_talk_audio_msg_playing));
            ((AnimationDrawable) mSessionTalkBinding.ivAudioPlay.getDrawable()).start();
        } else {
            mSessionTalkBinding.ivAudioPlay.setImageDrawable(UIUtils.getDrawable(R.drawable.temporary_icon_talking_blue_3));
        }
        mSessionTalkBinding.tvAudioContent.setText(content);
    }

    @Override
    public void onSessionGroupFinish() {
        Logger.d("sessionEvent", "onSessionGroupFinish 临时对讲已结束");

        showFailTipsDialog(UIUtils.getString(R.string.device_dialog_talk_finished), R.drawable.load_other,
                () -> safeFinishActivity());
    }

    @Override
    public void onSessionGroupTimeout() {
        Logger.d("sessionEvent", "onSessionGroupTimeout 临时对讲已超时");

        showFailTipsDialog(UIUtils.getString(R.string.device_dialog_talk_timeout), R.drawable.load_other,
                () -> safeFinishActivity());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onlineStatusChangeEvent(OnlineStatusEvent onlineStatusEvent) {
        Logger.i("sessionEvent", "onlineStatusChangeEvent:" + onlineStatusEvent.toString());
        // Only the online status triggers a refresh; other statuses are ignored.
        if (User.ONLINE_STATUS_ONLINE == ((int) onlineStatusEvent.getOnlinestatus())) {
            refreshUiOnline();
        }
    }

    @Override
    public void onTalkBusying() {
        // Built once and reused; each busy signal shows it and closes it after 1500 ms, and the
        // timer is dropped when the activity reaches ON_DESTROY.
        if (mTalkBusyTipDialog == null) {
            mTalkBusyTipDialog = new MyCustomTipBuilder(getContext())
                    .setContent(R.layout.layout_talk_busying)
                    .create(R.style.SessionTipDialogTheme);
        }
        mTalkBusyTipDialog.show();
        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.getActivity(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(tick -> {
                    if (mTalkBusyTipDialog != null && mTalkBusyTipDialog.isShowing()) {
                        mTalkBusyTipDialog.dismiss();
                    }
                });
    }

    private void showTalkTipDialog() {
        // A new dialog is built on every start, replacing mTalkTipDialog and the prompt view
        // before the countdown starts.
        MyCustomTipBuilder myCustomTipBuilder = new MyCustomTipBuilder(getContext());
        mTalkTipDialog = myCustomTipBuilder
                .setContent(R.layout.layout_center_tip_talking)
                .create(R.style.SessionTipDialogTheme);

        View ContentView = myCustomTipBuilder.getContentView();
        mTalkTipBottomPrompt = ContentView.findViewById(R.id.bottom_prompt);

        mTalkTipDialog.show();

        startSelfTalkTimer();
    }

    private void hideTalkTipDialog() {
        if (mTalkTipDialog != null && mTalkTipDialog.isShowing()) {
            mTalkTipDialog.dismiss();
            // Cleared after dismissal; the timer is cancelled whether or not a dialog was showing.
            mTalkTipDialog = null;
        }
        cancelSelfTalkTimer();
    }

    //对讲限制60s，最后10秒显示倒计时
    private void startSelfTalkTimer() {
        if (mSelfTalkTimer == null) {
            // Created once and restarted for each talk; its ticks write into whichever prompt view
            // is current.
            mSelfTalkTimer = new CountDownTimer(60L, TimeUnit.SECONDS) {
                @Override
                public void onTick(long tick) {
                    // The prompt text is set only for ticks of 10 or less and stays as it was
                    // above that.
                    if (tick <= 10) {
                        mTalkTipBottomPrompt.setText(UIUtils.getString(R.string.talk_second_timing, tick));
                    }
                }

                @Override
                public void onFinish() {

                }
            };
        }
        mSelfTalkTimer.start();
    }

    private void cancelSelfTalkTimer() {
        if (mSelfTalkTimer != null) {
            mSelfTalkTimer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.i("sessionEvent", "onDestroyView:");
        // Stops the countdown along with the view so onTick doesn't write into a prompt from a
        // dead view.
        cancelSelfTalkTimer();
    }
}
