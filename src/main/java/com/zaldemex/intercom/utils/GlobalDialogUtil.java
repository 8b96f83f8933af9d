/*
 * Coordinates the app's pop-up dialogs through one lazily created instance. It builds each prompt
 * against the current foreground activity, ranks prompts by an integer priority, and records
 * enough state to rebuild them after the activity is recreated. Most show methods pass a deferred
 * show action to requestShowDialog, which runs it at once if its priority reaches the current
 * ceiling and otherwise queues it. A show action saves its callback in DialogCallbackManager and a
 * DialogState in dialogStateMap, builds the dialog, calls registerDialog, then shows it.
 * registerDialog tracks the dialog by priority and by tag, closes lower-priority dialogs, and
 * installs a dismiss listener that frees the slot, pulls the next queued request and drops or
 * keeps the saved state. restoreDialogs replays the saved states in priority order while
 * restoration mode stops that state from being removed.
 */
package com.zaldemex.intercom.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaldemex.config.FyTypefaceConfig;
import com.zaldemex.ic.IFailClick;
import com.zaldemex.ic.OptionClickBack;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.constants.HtmlResources;
import com.zaldemex.intercom.constants.UrlAdd;
import com.zaldemex.intercom.device.common.event.ConnectStateEvent;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.device.lite.WebActivity;
import com.zaldemex.intercom.dialog.impl.AdvancedEditTextDialogBuilder;
import com.zaldemex.intercom.dialog.impl.AppHasNewVersionDialogBuilder;
import com.zaldemex.intercom.dialog.impl.EditTextDialogBuilder;
import com.zaldemex.intercom.dialog.impl.MessageDialogBuilder;
import com.zaldemex.intercom.dialog.impl.SessionInviteDialogBuilder;
import com.zaldemex.intercom.dialog.list.ItemListBuilder;
import com.zaldemex.intercom.http.entity.VersionInfo;
import com.zaldemex.intercom.ui.DialogCallbackManager;
import com.zaldemex.intercom.ui.SplashActivity;
import com.zaldemex.intercom.ui.login.LoginActivity;
import com.zaldemex.intercom.ui.talk.SessionTalkActivity;
import com.zaldemex.intercom.utils.imp.BaseActionIpm;
import com.zaldemex.library.base.AlertDialogCallback;
import com.zaldemex.library.utils.CommonUtil;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.ixlanex.et.notice.event.GroupSessionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The priority bookkeeping (activeDialogs, pendingDialogQueue, currentHighestPriority,
 * dialogStateMap) is static, while the per-dialog references are instance fields of the single
 * object handed out by getInstance, so every caller works on one shared set of dialogs.
 */
public class GlobalDialogUtil {

    // 优先级常量定义
    public static final int PRIORITY_CRITICAL = 100;      // 关键错误，最高优先级
    /**
     * A higher number wins. canShowDialog compares with >=, so a request equal to the current
     * ceiling also shows at once. PRIORITY_CRITICAL is also the one level that dismissDialog(null)
     * leaves open.
     */
    public static final int PRIORITY_HIGH_PRO = 90;       // 次高优先级
    public static final int PRIORITY_HIGH = 80;           // 高优先级
    public static final int PRIORITY_NORMAL = 50;         // 普通优先级
    public static final int PRIORITY_LOW = 30;            // 低优先级
    /**
     * Used as the log tag for the LogUtils and Log calls that pass it, and as the prefix of
     * nothing else.
     */
    private static final String TAG = "GlobalDialogUtil";
    /**
     * Saved dialog states keyed by tag, so each tag holds at most one entry and a later put
     * replaces the earlier one. Entries are read by restoreDialogs and removed by button handlers,
     * by the registerDialog dismiss listener on a terminal dismiss, or by clear calls.
     */
    private static final Map<String, DialogState> dialogStateMap = new ConcurrentHashMap<>();

    /**
     * Keyed by priority, so each priority level holds at most one dialog. Registering a second
     * dialog at the same level overwrites the entry, and the dismiss listener's remove(priority,
     * dialog) then leaves the newer entry untouched.
     */
    private static final ConcurrentHashMap<Integer, QMUIDialog> activeDialogs = new ConcurrentHashMap<>();
    /**
     * Maps a tag to the dialog most recently registered under it. The dismiss listener uses
     * remove(tag, dialog), so when an older dialog with the same tag closes after being replaced,
     * it does not wipe the saved state or callback of its successor.
     */
    private final Map<String, QMUIDialog> dialogTagOwners = new ConcurrentHashMap<>();
    /**
     * Requests whose priority was below the ceiling when they were made.
     * showNextHighestPriorityDialog serves them after each dismiss, and
     * interruptPendingDialogQueue discards them.
     */
    private static final Queue<DialogRequest> pendingDialogQueue = new LinkedList<>();
    /**
     * Integer.MIN_VALUE means no registered dialog holds a priority slot, so any request passes
     * canShowDialog.
     */
    private static int currentHighestPriority = Integer.MIN_VALUE;
    /**
     * Set on the first getInstance call and reused from then on.
     */
    private static GlobalDialogUtil instance;
    /**
     * Every registered dialog, kept apart from the priority slots so dismissDialog can still reach
     * a dialog whose activeDialogs entry was overwritten by another dialog of the same priority.
     */
    private final Set<QMUIDialog> showingDialogs = Collections.newSetFromMap(new ConcurrentHashMap<QMUIDialog, Boolean>());
    /**
     * Shared slot for the ordinary dialog. Most show methods dismiss whatever it holds before
     * assigning a new dialog, so normally one such dialog is visible at a time.
     */
    private QMUIDialog dialogBuilder;
    /**
     * Reminder dialog from showCheckedVoxIsOpenDialog. It never goes through registerDialog, so
     * priorities and state saving do not apply to it.
     */
    private QMUIDialog voxPromptDialog;
    /**
     * Alias of the same object as dialogBuilder at the moment showDisconnectDialog shows it, so
     * hideDisconnectDialog can still reach it after dialogBuilder is reassigned.
     */
    private QMUIDialog mDisconnectDialog;
    /**
     * Login-timeout dialog, registered at PRIORITY_HIGH_PRO and released by
     * dismissDialogLoginTimeout or clean.
     */
    private QMUIDialog loginTimeOutDialog;
    /**
     * Login-elsewhere dialog, registered at PRIORITY_CRITICAL, which dismissDialog(null) leaves
     * open.
     */
    private QMUIDialog loginOnAnotherPhoneDialog;
    /**
     * Pending group-session invite dialog, replaced or kept according to the duplicate check in
     * showNewSessionInviteDialog.
     */
    private QMUIDialog newSessionInviteDialog;
    /**
     * Session event shown by the last invite dialog, compared against the session helper's pending
     * event to spot a repeated invite.
     */
    private GroupSessionEvent lastSessionEvent;
    /**
     * Update-prompt dialog kept apart from dialogBuilder, so an update prompt and an ordinary
     * dialog do not replace each other through the shared slot.
     */
    public QMUIDialog AppDialogBuilder;
    /**
     * Protocol-update dialog slot, also separate from dialogBuilder.
     */
    public QMUIDialog privacyDialogBuilder;

    //恢复标记
    private volatile boolean isRestoring = false;
    /**
     * Nesting counter behind isRestoring. Each enterRestoration must be paired with one
     * exitRestoration, and the flag clears only when the count drops back to zero. While the flag
     * is set, the dismiss listener keeps saved states, cleanV2 keeps dialogStateMap, and
     * showLoginTimeOutDialog skips its cleanV2 call.
     */
    private final java.util.concurrent.atomic.AtomicInteger restorationCount = new java.util.concurrent.atomic.AtomicInteger(0);

    /**
     * Private so that the shared instance from getInstance is the only one.
     */
    private GlobalDialogUtil() {
    }

    /**
     * 开启恢复模式
     */
    private void enterRestoration() {
        // Increments before raising the flag, so a concurrent exit that reads the counter still
        // sees this entry.
        restorationCount.incrementAndGet();
        isRestoring = true;
    }

    /**
     * 退出恢复模式
     */
    private void exitRestoration() {
        // Clears the flag only when the last nested entry leaves. Example:
        // dismissAndRestoreDialogs enters (count 1); 350 ms later restoreDialogs enters (2) and
        // posts its exit, and the outer finally exits (1); 800 ms after that the count reaches 0
        // and the flag drops, about 1150 ms after the first call.
        if (restorationCount.decrementAndGet() <= 0) {
            isRestoring = false;
        }
    }

    /**
     * 弹窗状态记录
     */
    private static class DialogState {
        /**
         * Priority the dialog was shown at; restoreDialogs sorts on it.
         */
        int priority;
        /**
         * Same string used as the dialogStateMap key, the DialogCallbackManager key and the
         * registerDialog tag, so all three stay linked.
         */
        String tag; // 关键标识，用于判断是否已显示相同类型弹窗
        /**
         * Per-tag arguments that restoreDialog reads back, for example deviceType for
         * unbind_devices. Tags that need no arguments get an empty Bundle, and Bundle.getInt
         * returns 0 for a missing key.
         */
        Bundle params; // 用于存储构建弹窗所需的参数
        long showTime; // 显示时间

        // 构造函数，初始化成员变量
        DialogState(int priority, String tag, Bundle params) {
            this.priority = priority;
            this.tag = tag;
            this.params = params;
            // Wall-clock time at construction. Each show builds a new DialogState, so it reflects
            // the latest show request.
            this.showTime = System.currentTimeMillis();
        }
    }

    /**
     * 弹窗请求
     */
    private static class DialogRequest {
        /**
         * Compared by showNextHighestPriorityDialog to pick which queued request to run.
         */
        int priority;
        /**
         * The captured show body with its arguments and callbacks; it stays referenced until the
         * request runs or the queue is cleared.
         */
        DialogShowAction showAction;
        String tag;

        DialogRequest(int priority, DialogShowAction showAction, String tag) {
            this.priority = priority;
            this.showAction = showAction;
            this.tag = tag;
        }
    }

    /**
     * 弹窗显示动作接口
     */
    private interface DialogShowAction {
        /**
         * The deferred body of a show method. It runs either straight from requestShowDialog or
         * later from showNextHighestPriorityDialog, and it re-checks the current activity itself,
         * because the activity may have changed since the request.
         */
        void show();
    }

    /**
     * 恢复弹窗
     * @param activity 当前activity
     */
    public void restoreDialogs(Activity activity) {
        // Nothing is restored onto an activity that is finishing or already destroyed; the saved
        // states stay in dialogStateMap for a later call.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Splash and login screens never host restored dialogs. The states are kept, so the next
        // eligible activity can restore them.
        if (activity instanceof SplashActivity || activity instanceof LoginActivity) {
            return;
        }
        // Restoration mode is entered before replaying. Each replayed show may dismiss the
        // previous dialog in dialogBuilder, and without the flag that dismiss would delete the
        // very states still being replayed.
        enterRestoration();
        try {
            LogUtils.d(TAG, "restoreDialogs: " + dialogStateMap.size() + " dialogs to restore");
            // Copied into a list so the states can be sorted, and so the puts each replayed show
            // makes into dialogStateMap do not disturb this iteration.
            List<DialogState> states = new ArrayList<>(dialogStateMap.values());
            // Descending priority. Example: login_another_phone (100) replays first and raises the
            // ceiling to 100, so session_invite (80) and the PRIORITY_NORMAL states then fail
            // canShowDialog and wait in the queue instead of covering it.
            states.sort((s1, s2) -> Integer.compare(s2.priority, s1.priority));

            // Each state is replayed in turn. The finally block then posts exitRestoration 800 ms
            // later rather than calling it directly, so dismissals that fire while the replayed
            // dialogs settle still see restoration mode.
            for (DialogState state : states) {
                restoreDialog(activity, state);
            }
        } finally {
            // 延迟 800ms 再退出恢复模式
            new Handler(Looper.getMainLooper()).postDelayed(this::exitRestoration, 800);
        }
    }

    /**
     * 先清理已存在的弹窗，然后再恢复弹窗状态
     * @param activity 当前activity
     */
    public void dismissAndRestoreDialogs(Activity activity) {
        // Same validity guard as restoreDialogs; the saved states stay untouched when the activity
        // is unusable.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        LogUtils.d(TAG, "dismissAndRestoreDialogs: dismiss first, then restore " + dialogStateMap.size() + " dialogs");
        // Entered before dismissing, so the dismiss listeners triggered by dismissDialog(null) see
        // isRestoring and keep every saved state and callback needed for the replay.
        enterRestoration();
        // Closes every tracked dialog except one holding PRIORITY_CRITICAL, and empties the
        // pending queue.
        dismissDialog(null);
        // The 350 ms delay gives the dismissals time to finish before replaying. The activity is
        // checked again because it may have finished during the wait.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                if (activity.isFinishing() || activity.isDestroyed()) return;
                restoreDialogs(activity);
            } finally {
                // Balances the enterRestoration above even when the activity turned invalid and
                // nothing was restored; restoreDialogs keeps its own delayed exit.
                exitRestoration();
            }
        }, 350);
    }

    /**
     * 清理弹窗状态
     */
    public void clearDialogStates() {
        // Removes every saved state but leaves the callbacks in DialogCallbackManager, so a caller
        // wanting a full reset has to clear those separately.
        dialogStateMap.clear();
    }

    /**
     * 清理指定标签的弹窗状态
     */
    public void clearDialogStates(String tag) {
        // Removes one saved state; its callback in DialogCallbackManager stays.
        dialogStateMap.remove(tag);
    }

    /**
     * 判断指定标签的弹窗状态是否存在
     */
    public boolean hasDialogState(String tag) {
        // True while a state for the tag is saved, including after its dialog closed during
        // recreation or restoration.
        return dialogStateMap.containsKey(tag);
    }

    /**
     * Rebuilds one dialog by calling its public show method with the callback saved under the same
     * tag in DialogCallbackManager. That show method saves a fresh DialogState, so the entry being
     * replayed is replaced rather than duplicated.
     */
    private void restoreDialog(Activity activity, DialogState state) {
        LogUtils.d(TAG, "根据状态恢复具体弹窗" + state.tag);
        // Only the tags below are ever saved into dialogStateMap. Tags such as option, app_update
        // and protocol_update never get a DialogState, and a tag without a case is skipped
        // silently.
        switch (state.tag) {
            case "unbind_devices": {
                AlertDialogCallback callback = (AlertDialogCallback) DialogCallbackManager.getInstance()
                        .getCallback("unbind_devices");
                // The null context is fine here because the show method takes the current activity
                // itself. A missing deviceType reads as 0 and gets the default unbind message.
                showUnBindDeviceDialog(null, state.params.getInt("deviceType"), callback);
                break;
            }
            case "login_another_phone": {
                // Passes true so a login-elsewhere dialog that is still showing is replaced rather
                // than kept.
                showLoginOnAnotherPhoneDialog(activity, (QMUIDialogAction.ActionListener) DialogCallbackManager.getInstance()
                        .getCallback("login_another_phone"), true);
                break;
            }
            case "login_timeout": {
                showLoginTimeOutDialog(activity, (QMUIDialogAction.ActionListener) DialogCallbackManager.getInstance()
                        .getCallback("login_timeout"));
                break;
            }
            case "permission_refused": {
                AlertDialogCallback callback = (AlertDialogCallback) DialogCallbackManager.getInstance()
                        .getCallback("permission_refused");
                // The permission list is read back as the ArrayList that
                // showApplyPermissionBeRefusedDialog stored, and the message is chosen again from
                // it.
                showApplyPermissionBeRefusedDialog(null, state.params.getStringArrayList("permission_list"),
                        callback);
                break;
            }
            case "session_invite": {
                // Replaces any invite still showing; the invite content comes from the session
                // helper's current pending event, not from the saved params.
                showNewSessionInviteDialog(activity, true);
                break;
            }
            case "sc_dialog": {
                BaseActionIpm callback = (BaseActionIpm) DialogCallbackManager.getInstance()
                        .getCallback("sc_dialog");
                Bundle params = state.params;
                // The four resource ids come back from the params. A positiveBg of 0, also the
                // value when the key is missing, keeps the default button background.
                showHBtnDialog(params.getInt("message"), params.getInt("cancelAction"),
                        params.getInt("sureAction"), params.getInt("positiveBg"),
                        callback);
                break;
            }
            case "connect_file": {
                Bundle params = state.params;
                // The callback is looked up by state.tag, which equals "connect_file" in this
                // branch.
                IFailClick callback = (IFailClick) DialogCallbackManager.getInstance().getCallback(state.tag);
                showConnectFileDialog(params.getInt("resId"), params.getInt("deviceType"), callback);
                break;
            }
            case "connect_file2": {
                Bundle params = state.params;
                IFailClick callback = (IFailClick) DialogCallbackManager.getInstance().getCallback(state.tag);
                // Device type is not saved for this variant; showConnectFileDialog2 reads it from
                // BleCoreClient when it shows.
                showConnectFileDialog2(params.getInt("resId"), callback);
                break;
            }
            case "msg_dialog": {
                BaseActionIpm callback = (BaseActionIpm) DialogCallbackManager.getInstance()
                        .getCallback("msg_dialog");
                Bundle params = state.params;
                // Rebuilds the single-button message dialog with the message and button ids that
                // were saved.
                showMsgActionDialog(params.getInt("message"), params.getInt("sureAction"), callback);
                break;
            }
            case "rename_in_group_name":
                BaseActionIpm callback = (BaseActionIpm) DialogCallbackManager.getInstance()
                        .getCallback("rename_in_group_name");
                Bundle params = state.params;
                break;
            case "ble_disconnect":
                // Needs no params; only the callback is recovered.
                showDisconnectDialog((AlertDialogCallback) DialogCallbackManager.getInstance()
                        .getCallback("ble_disconnect"));
                break;
            case "ble_not_enable":
                // Needs no params; only the callback is recovered.
                showAlertOpenBleDialog((AlertDialogCallback) DialogCallbackManager.getInstance()
                        .getCallback("ble_not_enable"));
                break;
        }
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static GlobalDialogUtil getInstance() {
        if (instance == null) {
            instance = new GlobalDialogUtil();
        }
        return instance;
    }


    /**
     * 清理静态实例中的来自旧 Activity 的字段引用，防止内存泄漏。
     */
    public void clean() {
        // Drops the login dialog references without dismissing them here. Those still registered
        // are closed by dismissDialog inside cleanV2, except a PRIORITY_CRITICAL one, which
        // dismissDialog(null) leaves open.
        loginTimeOutDialog = null;
        loginOnAnotherPhoneDialog = null;
        cleanV2();
    }

    public void cleanV2() {
        // Closes the tracked dialogs and clears the queue. AppDialogBuilder is only dereferenced
        // afterwards, because being registered it is reached through activeDialogs and
        // showingDialogs.
        dismissDialog();
        AppDialogBuilder = null;
        interruptPendingDialogQueue();
        // The saved states survive a clean during restoration, so the replay in progress is not
        // emptied underneath itself.
        if (!isRestoring) dialogStateMap.clear();
    }


    /**
     * Each dismiss fires the dismiss listener set by registerDialog, which frees the priority slot
     * and may run a queued dialog; the fields are nulled so a later call does nothing.
     */
    public void dismissDialogLoginTimeout() {
        if (loginTimeOutDialog != null) {
            loginTimeOutDialog.dismiss();
            loginTimeOutDialog = null;
        }
        if (loginOnAnotherPhoneDialog != null) {
            loginOnAnotherPhoneDialog.dismiss();
            loginOnAnotherPhoneDialog = null;
        }
    }

    /**
     * A null activity means dialogs of every activity are closed, except one holding
     * PRIORITY_CRITICAL.
     */
    public void dismissDialog() {
        dismissDialog(null);
    }

    /**
     * With a non-null activity, only dialogs whose context leads back to that activity are closed,
     * and a PRIORITY_CRITICAL dialog of that activity is closed too.
     */
    public void dismissDialog(Activity activity) {

        // 1. 处理各类弹窗的引用
        if (voxPromptDialog != null && (activity == null || isActivityMatches(voxPromptDialog.getContext(), activity))) {
            voxPromptDialog.dismiss();
            voxPromptDialog = null;
        }

        if (newSessionInviteDialog != null && (activity == null || isActivityMatches(newSessionInviteDialog.getContext(), activity))) {
            newSessionInviteDialog.dismiss();
            newSessionInviteDialog = null;
        }

        if (mDisconnectDialog != null && (activity == null || isActivityMatches(mDisconnectDialog.getContext(), activity))) {
            mDisconnectDialog.dismiss();
            mDisconnectDialog = null;
        }

        // The shared slot is cleared too, so getDialogBuilder and getConnectFailDialog return null
        // afterwards if it matched.
        if (dialogBuilder != null && (activity == null || isActivityMatches(dialogBuilder.getContext(), activity))) {
            dialogBuilder.dismiss();
            dialogBuilder = null;
        }

        if (privacyDialogBuilder != null && (activity == null || isActivityMatches(privacyDialogBuilder.getContext(), activity))) {
            privacyDialogBuilder.dismiss();
            privacyDialogBuilder = null;
        }

        // 2. 清理优先级队列中的 activeDialogs，未指定 activity 时保留关键优先级弹窗
        for (Map.Entry<Integer, QMUIDialog> entry : activeDialogs.entrySet()) {
            QMUIDialog dialog = entry.getValue();
            // Integer key compared with an int constant, so it unboxes and compares by value.
            if (entry.getKey() == PRIORITY_CRITICAL && activity == null) continue;
            if (dialog != null && (activity == null || isActivityMatches(dialog.getContext(), activity))) {
                if (dialog.isShowing()) dialog.dismiss();
                activeDialogs.remove(entry.getKey());
            }
        }
        // After the sweep the ceiling is either reset, or recomputed from what is left, such as a
        // kept PRIORITY_CRITICAL dialog, which keeps lower requests queued.
        if (activeDialogs.isEmpty()) {
            currentHighestPriority = Integer.MIN_VALUE;
        } else {
            updateHighestPriority();
        }
        // 3. 清理 showingDialogs 集合
        for (QMUIDialog dialog : showingDialogs) {
            // The whitelist only applies to the global sweep; when a specific activity is given,
            // its critical dialog is closed like the rest.
            if (activity == null) {
                // 白名单判定：如果 dialog 是关键优先级的，放过，不调用 dismiss
                boolean isPriority = false;
                for (Map.Entry<Integer, QMUIDialog> entry : activeDialogs.entrySet()) {
                    if (entry.getValue() == dialog && entry.getKey() == PRIORITY_CRITICAL) {
                        isPriority = true;
                        break;
                    }
                }
                if (isPriority) continue;
            }
            // Same activity match as above; matching dialogs are dismissed if showing and
            // forgotten either way.
            if (dialog != null && (activity == null || isActivityMatches(dialog.getContext(), activity))) {
                if (dialog.isShowing()) dialog.dismiss();
                showingDialogs.remove(dialog);
                LogUtils.d(TAG, "Registry: 强制回收遗留弹窗实例");
            }
        }
        // 4. 清理等待队列
        interruptPendingDialogQueue();
    }


    /**
     * Walks the ContextWrapper chain. Example: a dialog built on new ContextThemeWrapper(activity,
     * theme) has a context that differs from the activity, but its first base context is the
     * activity, so the match succeeds. A context outside any wrapper chain that is not the
     * activity returns false.
     */
    private boolean isActivityMatches(Context context, Activity targetActivity) {
        if (context == targetActivity) return true;
        Context base = context;
        while (base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
            if (base == targetActivity) return true;
        }
        return false;
    }

    /**
     * Returns the first Activity met while unwrapping. A null context, or a chain ending in a
     * non-wrapper context, yields null, which registerDialog treats as an invalid host.
     */
    private Activity getActivityFromContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }


    /**
     * Queued show actions are dropped without running. States that were saved before requesting,
     * as the login and invite methods do, remain in dialogStateMap.
     */
    public void interruptPendingDialogQueue() {
        Queue<DialogRequest> pendingDialogQueue = GlobalDialogUtil.pendingDialogQueue;
        if (pendingDialogQueue != null) {
            LogUtils.i(TAG, "clean pending dialog queue"+pendingDialogQueue.size());
            pendingDialogQueue.clear();
        }
    }
    /**
     * 检查是否可以显示弹窗
     *
     * @param priority 弹窗优先级
     * @return 是否可以显示
     */
    private boolean canShowDialog(int priority) {
        LogUtils.d("check is can show dialog priority is " + priority + "  currentHighestPriority is " + currentHighestPriority);
        // Uses >=, so equal priority passes. Example: with a PRIORITY_NORMAL dialog open (ceiling
        // 50), another NORMAL request runs at once and in most methods replaces the first through
        // dialogBuilder, while a PRIORITY_LOW (30) request is queued.
        return priority >= currentHighestPriority;
    }

    /**
     * Tag of the most recent registration. showAlertOpenBleDialog reads it to skip a duplicate,
     * and the dismiss listener clears it only while it still names that dialog's tag.
     */
    private String mCurrentTag;

    /**
     * 注册弹窗
     *
     * @param dialog   弹窗
     * @param priority 优先级
     */
    private void registerDialog(final QMUIDialog dialog, final int priority, final String tag) {
        // A null dialog is logged and ignored, so nothing is tracked for it.
        if (dialog == null) {
            LogUtils.e("register dialog is null  ");
            return;
        }
        // Set before the validity check, so it names the latest attempt even when registration is
        // refused.
        mCurrentTag = tag;
        // Registration needs a live host activity reached through the dialog's context.
        final Activity activityFromContext = getActivityFromContext(dialog.getContext());
        // With no usable host the dialog is closed if already showing and left untracked, so it
        // holds no priority slot and has no dismiss listener.
        if (activityFromContext == null || activityFromContext.isFinishing() || activityFromContext.isDestroyed()) {
            LogUtils.e("GlobalDialogUtil", "拦截非法注册：宿主 Activity 已失效 [" + tag + "]");
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            return;
        }
        // One observer per registration. It closes the dialog if the host is destroyed while it is
        // still showing, then removes itself so the lifecycle does not keep the dialog referenced.
        if (activityFromContext instanceof LifecycleOwner) {
            ((LifecycleOwner) activityFromContext).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Activity 销毁时弹窗仍在显示，强制关闭
                        if (dialog.isShowing()) {
                            LogUtils.e("GlobalDialogUtil", "Lifecycle绝杀：Activity 销毁，强制同步关闭弹窗 [" + tag + "]");
                            dialog.dismiss();
                        }
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
        // Only a strictly higher priority closes the lower dialogs and raises the ceiling; an
        // equal priority adds its dialog without touching the others.
        if (priority > currentHighestPriority) {
            // Dialogs closed here are not queued again. Their dismiss listener removes their state
            // unless restoration is running or their activity is being recreated.
            pauseLowerPriorityDialogs(priority);
            currentHighestPriority = priority;
        }
        // Replaces any dialog already stored at this priority; showingDialogs still keeps the
        // replaced one.
        activeDialogs.put(priority, dialog);
        showingDialogs.add(dialog);
        // An empty or null tag skips ownership, so such a dialog never removes saved state on
        // dismiss.
        if (!TextUtils.isEmpty(tag)) dialogTagOwners.put(tag, dialog);
        // On every dismiss, whether by button, by pauseLowerPriorityDialogs or by dismissDialog,
        // the priority slot is freed if this dialog still holds it, and the ceiling is recomputed
        // before the next queued request is considered.
        dialog.setOnDismissListener((di) -> {
            activeDialogs.remove(priority, dialog);
            // True only if this dialog still owns the tag. A dialog replaced by a newer one of the
            // same tag therefore leaves the newer one's state and callback intact.
            boolean ownsTag = !TextUtils.isEmpty(tag) && dialogTagOwners.remove(tag, dialog);
            showingDialogs.remove(di);
            updateHighestPriority();
            showNextHighestPriorityDialog();
            // Clears the tag only when it still names this dialog, so a dialog registered later
            // keeps its own tag.
            if (tag != null && tag.equals(mCurrentTag)) mCurrentTag = null;
            // State cleanup happens only outside restoration mode and only for the tag's current
            // owner.
            if (!isRestoring && ownsTag) {
                // activityFromContext is already an Activity, so this returns the same host; null
                // is still handled by dropping the state.
                Activity currentActivity = getActivityFromContext(activityFromContext);
                if (currentActivity == null) {
                    dialogStateMap.remove(tag);
                    DialogCallbackManager.getInstance().removeCallback(tag);
                    return;
                }

                boolean isFinishing = currentActivity.isFinishing();
                boolean isDestroyed = currentActivity.isDestroyed();
                // Destroyed but not finishing means the activity is being rebuilt, so the state
                // and callback stay for restoreDialogs. Every other case drops them, including the
                // usual button dismissal on a live activity, where both flags are false.
                if (!isFinishing && isDestroyed) {
                    LogUtils.d("GlobalDialogUtil", "Keep state for lifecycle reconstruction: " + tag);
                } else {
                    LogUtils.d("GlobalDialogUtil", "Terminal remove state for: " + tag + " [Finishing: " + isFinishing + ", Destroyed: " + isDestroyed + "]");
                    dialogStateMap.remove(tag);
                    DialogCallbackManager.getInstance().removeCallback(tag);
                }
            }
        });
    }

    /**
     * 暂停低优先级弹窗
     *
     * @param newPriority 新弹窗优先级
     */
    private void pauseLowerPriorityDialogs(int newPriority) {
        // Only showing dialogs are dismissed; their entries leave activeDialogs through their own
        // dismiss listeners, and entries that are not showing stay in the map.
        for (Integer priority : activeDialogs.keySet()) {
            if (priority < newPriority) {
                QMUIDialog dialog = activeDialogs.get(priority);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * 更新最高优先级
     */
    private void updateHighestPriority() {
        // Maximum key in activeDialogs, or Integer.MIN_VALUE when the map is empty, which reopens
        // canShowDialog to any priority.
        int highest = Integer.MIN_VALUE;
        for (Integer priority : activeDialogs.keySet()) {
            if (priority > highest) {
                highest = priority;
            }
        }
        currentHighestPriority = highest;
    }

    /**
     * 显示下一个最高优先级的弹窗
     */
    private void showNextHighestPriorityDialog() {
        // The highest queued request runs only if canShowDialog allows it against the current
        // ceiling; otherwise it stays queued until a later dismiss.
        if (pendingDialogQueue.isEmpty()) {
            return;
        }
        // Queued requests need a usable foreground activity. On splash, login or no activity the
        // queue stays intact and is tried again at the next dismiss.
        final Activity curActivity = MiTalkiApp.getCurrentActivity();
        if (curActivity == null || curActivity.isFinishing()) {
            return;
        }
        if (curActivity instanceof SplashActivity) {
            return;
        }
        if (curActivity instanceof LoginActivity) {
            return;
        }
        // Picks the highest priority, and among equals the earliest queued, because the comparison
        // is strict. Example: queue [50 a, 80 b, 80 c] selects b.
        DialogRequest highest = null;
        for (DialogRequest request : pendingDialogQueue) {
            if (highest == null || request.priority > highest.priority) {
                highest = request;
            }
        }
        // Even the best request may still sit below the ceiling, for instance while a
        // PRIORITY_CRITICAL dialog remains open; it then stays queued.
        if (highest != null && canShowDialog(highest.priority)) {
            // Removed before running, so the request runs once even if its show action fails or
            // returns early.
            pendingDialogQueue.remove(highest);
            highest.showAction.show();
        }
    }

    /**
     * 请求显示弹窗
     *
     * @param priority   弹窗优先级
     * @param showAction 显示动作
     */
    private void requestShowDialog(int priority, DialogShowAction showAction, String tag) {
        // A request that passes runs synchronously here. If its body then returns early, for
        // example with no usable activity, nothing is queued and the request is simply lost.
        if (canShowDialog(priority)) {
            LogUtils.d("show dialog");
            showAction.show();
        } else {
            LogUtils.d("join in wait queue");
            // The request keeps its captured arguments and callbacks until it is served or
            // interruptPendingDialogQueue clears it.
            pendingDialogQueue.offer(new DialogRequest(priority, showAction, tag));
        }
    }

    // 获取当前弹窗
    public QMUIDialog getDialogBuilder() {
        // Returns whatever the shared slot last held. It can be a dismissed dialog, or null after
        // dismissDialog cleared it.
        return dialogBuilder;
    }

    /**
     * Picks the message of the first permission group that contains every requested permission, so
     * the branch order decides overlaps. An empty list is contained by any group and matches the
     * first branch. On Android 12 (S) and later the Bluetooth group gets its own text, while older
     * versions reuse the location text.
     */
    private int getPermissionBeRefuseMessage(List<String> list) {
        //权限二次拒绝后的弹框
        if (new HashSet<>(UserPermissionsHelp.bluePermission).containsAll(list)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return R.string.after_refuse_ble_permission;
            } else {
                return R.string.after_refuse_location_permission;
            }
        } else if (new HashSet<>(UserPermissionsHelp.locationPermission).containsAll(list)) {
            return R.string.after_refuse_location_permission;
        } else if (new HashSet<>(UserPermissionsHelp.cameraPermission).containsAll(list)) {
            return R.string.after_refuse_camera_permissions;
        } else if (new HashSet<>(UserPermissionsHelp.storagePermission).containsAll(list)) {
            return R.string.after_refuse_storage_permission;
        } else if (new HashSet<>(UserPermissionsHelp.recordPermission).containsAll(list)) {
            return R.string.after_refuse_record_permissions_dialog;
        }
        // Generic text when the list spans several groups or matches none.
        return R.string.permission_apply;
    }

    /**
     * 彻底拒绝弹窗提示
     *
     * @param context
     * @param alertDialogCallback
     */
    public void showDeniedBleScanOrConnectDialog(final Context context, AlertDialogCallback alertDialogCallback) {
        // Plain AlertDialog outside the priority system. It is not registered, saves no state and
        // is not restored; each button only forwards to the callback, which may be null.
        AlertDialog dialog = new AlertDialog.Builder(context).setCancelable(false)
                .setMessage(R.string.after_refuse_location_permission)
                .setNegativeButton(R.string.common_cancel, (dialogInterface, i) -> {
                    if (alertDialogCallback != null) {
                        alertDialogCallback.negativeButton(dialogInterface, i);
                    }
                }).setPositiveButton(R.string.go_to_setting, (dialogInterface, i) -> {
                    if (alertDialogCallback != null) {
                        alertDialogCallback.positiveButton(dialogInterface, i);
                    }
                }).create();
        // Shown directly, without requestShowDialog, so it can appear on top of any tracked
        // dialog.
        dialog.show();
    }

    /**
     * 蓝牙不可用弹窗
     */
    public void showAlertOpenBleDialog(AlertDialogCallback alertDialogCallback) {
        LogUtils.d("蓝牙不可用弹窗");
        // The body below runs at PRIORITY_NORMAL, now or when the queue reaches it.
        requestShowDialog(PRIORITY_NORMAL, () -> {
            // An open dialog is left in place when mCurrentTag says the Bluetooth prompt is
            // already the latest registration; any other dialog in the slot is closed and
            // replaced.
            if (dialogBuilder != null && dialogBuilder.isShowing()) {
                if ("ble_not_enable".equalsIgnoreCase(mCurrentTag)) {
                    return;
                } else {
                    dialogBuilder.dismiss();
                    dialogBuilder = null;
                }
            }
            // The activity is checked after the slot may have been cleared, so an invalid activity
            // can leave nothing on screen.
            final Activity curActivity = MiTalkiApp.getCurrentActivity();
            if (curActivity == null || curActivity.isFinishing()) {
                LogUtils.d("蓝牙不可用弹窗 current activity is null or isFinishing");
                return;
            }
            if (curActivity instanceof LoginActivity || curActivity instanceof SplashActivity) {
                LogUtils.d("蓝牙不可用弹窗 current activity is splash activity or login activity");
                return;
            }

            LogUtils.d("蓝牙不可用弹窗 保存状态");
            // The callback is saved under the tag so that restoreDialog and the button handler
            // read the same instance.
            if (alertDialogCallback != null) {
                DialogCallbackManager.getInstance().saveCallback("ble_not_enable", alertDialogCallback, null);
            }

            Bundle params = new Bundle();
            // Needs no params; the state only marks the prompt for restoration.
            dialogStateMap.put("ble_not_enable",
                    new DialogState(PRIORITY_NORMAL, "ble_not_enable", params));
            dialogBuilder = new MessageDialogBuilder(curActivity)
                    .setMessage(R.string.connect_open_ble)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addAction(0, R.string.common_select, QMUIDialogAction.ACTION_PROP_POSITIVE,
                            (dialog, index) -> {
                                dialog.dismiss();
                                // The lone button reports through negativeButton, using the
                                // callback saved in DialogCallbackManager rather than the captured
                                // one, so a restored dialog calls the latest callback.
                                AlertDialogCallback callback = (AlertDialogCallback) DialogCallbackManager.getInstance().getCallback("ble_not_enable");
                                if (callback != null) {
                                    callback.negativeButton(dialog, index);
                                }
                                DialogCallbackManager.getInstance().removeCallback("ble_not_enable");
                            })
                    .create(R.style.DialogTheme3);
            // Registered before show so the priority slot and dismiss listener are in place when
            // the dialog appears.
            registerDialog(dialogBuilder, PRIORITY_NORMAL, "ble_not_enable");
            dialogBuilder.show();
            LogUtils.d("蓝牙不可用弹窗 show");
        }, "ble_not_enable");
    }

    public void showUnBindDeviceDialog(final Context context, int deviceType, AlertDialogCallback alertDialogCallback) {
        requestShowDialog(PRIORITY_NORMAL, () -> {
            // The previous dialog is dismissed but the reference is only replaced once the new
            // dialog is built.
            if (dialogBuilder != null && dialogBuilder.isShowing()) {
                dialogBuilder.dismiss();
            }
            final Activity curActivity = MiTalkiApp.getCurrentActivity();
            if (curActivity == null || curActivity.isFinishing()) {
                return;
            }
            if (curActivity instanceof LoginActivity || curActivity instanceof SplashActivity) {
                return;
            }
            // Default title and message; the checks below may replace the message by device type
            // code.
            int tip_res = R.string.device_unbind_prompt_from_share;
            int title_res = R.string.device_unbind;
            // The message is chosen from the raw type codes. The 35 and 43 checks run after the
            // network-device block, so they win for any code that also matched there.
            if (DeviceConstants.isNetDevice(deviceType)) {
                if (33 == deviceType || 36 == deviceType) {
                    tip_res = R.string.net_unbind_tip;

                }
                if (48 == deviceType) {
                    tip_res = R.string.xmsm_unbind_tip;
                }
            }
            if (35 == deviceType) {
                tip_res = R.string.mi3Lite_unbind_content;
            }
            if (43 == deviceType) {
                tip_res = R.string.mi5pro_unbind_content;
            }
            // Saved only when non-null. With a null callback the buttons find nothing, or an older
            // callback still stored under the same tag.
            if (alertDialogCallback != null) {
                DialogCallbackManager.getInstance().saveCallback("unbind_devices", alertDialogCallback, null);
            }
            Bundle params = new Bundle();
            params.putInt("deviceType", deviceType);
            // deviceType is kept so restoreDialog can pick the same message again.
            dialogStateMap.put("unbind_devices", new DialogState(PRIORITY_NORMAL, "unbind_devices", params));
            dialogBuilder = new MessageDialogBuilder(curActivity)
                    .setTitle(title_res)
                    .setMessage(tip_res)
                    .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                            (dialog, index) -> {
                                dialog.dismiss();
                                // Callbacks are read from DialogCallbackManager at click time and
                                // removed right after, so each saved callback fires at most once
                                // per press.
                                AlertDialogCallback callback = (AlertDialogCallback) DialogCallbackManager.getInstance().getCallback("unbind_devices");
                                if (callback != null) {
                                    callback.negativeButton(dialog, index);
                                }
                                DialogCallbackManager.getInstance().removeCallback("unbind_devices");
                            })
                    .addAction(0, R.string.common_confirm, QMUIDialogAction.ACTION_PROP_POSITIVE,
                            (dialog, index) -> {
                                dialog.dismiss();
                                AlertDialogCallback callback = (AlertDialogCallback) DialogCallbackManager.getInstance().getCallback("unbind_devices");
                                if (callback != null) {
                                    callback.positiveButton(dialog, index);
                                }
                                DialogCallbackManager.getInstance().removeCallback("unbind_devices");
                            })
                    .create(R.style.DialogTheme3);
            registerDialog(dialogBuilder, PRIORITY_NORMAL, "unbind_devices");
            dialogBuilder.show();
        }, "unbind_devices");
    }

    /**
     * 开启位置
     */
    public void showOpenLocationServiceDialog(final Context context, int message) {
        // Plain AlertDialog outside the priority system. The cancel button has no listener and
        // only closes it; FLAG_ACTIVITY_NEW_TASK lets the settings screen start from a
        // non-activity context.
        AlertDialog dialog = new AlertDialog.Builder(context).setCancelable(false)
                .setMessage(message)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.go_to_setting, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                }).create();
        dialog.show();
    }

    /**
     * 隐藏蓝牙断开连接提示弹窗
     */
    public void hideDisconnectDialog() {
        // Only a showing dialog is dismissed and dereferenced; a non-showing reference is left as
        // is.
        if (mDisconnectDialog != null && mDisconnectDialog.isShowing()) {
            mDisconnectDialog.dismiss();
            mDisconnectDialog = null;
        }
    }

    /**
     * 蓝牙断开连接提示弹窗
     */
    public void showDisconnectDialog(AlertDialogCallback alertDialogCallback) {
        requestShowDialog(PRIORITY_NORMAL, () -> {
            // The reference is not nulled here; it is overwritten below once the new dialog is
            // built.
            if (dialogBuilder != null && dialogBuilder.isShowing()) {
                dialogBuilder.dismiss();
            }
            final Activity curActivity = MiTalkiApp.getCurrentActivity();
            if (curActivity == null || curActivity.isFinishing()) {
                return;
            }
            if (curActivity instanceof SplashActivity) {
                return;
            }
            if (curActivity instanceof LoginActivity) {
                return;
            }
            // A set interrupt flag in the application object suppresses the prompt without saving
            // any state or callback.
            if (MiTalkiApp.getInstance().isInterruptShowDialog()) return;
            if (alertDialogCallback != null) {
                DialogCallbackManager.getInstance().saveCallback("ble_disconnect", alertDialogCallback, null);
            }
            Bundle params = new Bundle();
            // Saved before the dialog is built, so restoreDialogs can bring it back after
            // recreation.
            dialogStateMap.put("ble_disconnect", new DialogState(PRIORITY_NORMAL, "ble_disconnect", params));
            dialogBuilder = new MessageDialogBuilder(curActivity)
                    .setMessage(R.string.main_ble_have_unconnect)
                    .addAction(0, R.string.common_ok, QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                        dialog.dismiss();
                        AlertDialogCallback callback = (AlertDialogCallback) DialogCallbackManager.getInstance().getCallback("ble_disconnect");
                        if (callback != null) {
                            callback.positiveButton(dialog, index);
                        }
                        DialogCallbackManager.getInstance().removeCallback("ble_disconnect");
                    })
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create(R.style.DialogTheme1);
            registerDialog(dialogBuilder, PRIORITY_NORMAL, "ble_disconnect");
            // Aliasing lets hideDisconnectDialog close this exact dialog even after dialogBuilder
            // points elsewhere.
            mDisconnectDialog = dialogBuilder;
            dialogBuilder.show();
        }, "ble_disconnect");
    }

    /**
     * 权限申请被拒绝后 弹窗提示
     *
     * @param context
     */
    public void showApplyPermissionBeRefusedDialog(Context context, List<String> list) {
        // Plain AlertDialog outside the priority system, showing the location text and opening the
        // permission screen from the given context on confirm.
        AlertDialog dialog = new AlertDialog.Builder(context).setCancelable(false)
                .setMessage(R.string.after_refuse_location_permission)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.go_to_setting, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    IntentHelp.startPermissionActivity(context);
                }).create();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 权限申请被拒绝后 弹窗提示
     *
     * @param context
     * @param alertDialogCallback 这里会回调点击取消还是前往设置
     */
    public void showApplyPermissionBeRefusedDialog(Context context, List<String> list, AlertDialogCallback alertDialogCallback) {
        // The tracked variant, whose callback reports which button was pressed and whose state
        // survives activity recreation.
        LogUtils.d("权限二次被拒绝后弹窗");
        requestShowDialog(PRIORITY_NORMAL, () -> {
            try {
                // Computed before any guard, so the catch block can build a fallback with the same
                // text.
                final int resId = getPermissionBeRefuseMessage(list);
                if (dialogBuilder != null && dialogBuilder.isShowing()) {
                    dialogBuilder.dismiss();
                }
                if (alertDialogCallback != null) {
                    DialogCallbackManager.getInstance().saveCallback("permission_refused", alertDialogCallback, null);
                }
                Bundle params = new Bundle();
                // The cast requires the caller's list to be an ArrayList; any other List type
                // throws, and the catch below shows the fallback dialog instead.
                params.putStringArrayList("permission_list", (ArrayList<String>) list);
                // State is saved before the activity checks, so a prompt skipped now can still be
                // restored on the next eligible activity.
                dialogStateMap.put("permission_refused", new DialogState(PRIORITY_NORMAL, "permission_refused", params));
                Activity activity = MiTalkiApp.getCurrentActivity();
                if (activity == null || activity.isFinishing()) {
                    LogUtils.d("权限二次被拒绝后弹窗 activity is null ");
                    return;
                }
                if (activity instanceof SplashActivity || activity instanceof LoginActivity
                        || MiTalkiApp.getInstance().isInterruptShowDialog()) {
                    LogUtils.d("权限二次被拒绝后弹窗 activity is splash activity or login activity ");
                    LogUtils.d("权限二次被拒绝后弹窗 is interrupt show dialog " + MiTalkiApp.getInstance().isInterruptShowDialog());
                    return;
                }
                // The wrapper applies the app theme; isActivityMatches and getActivityFromContext
                // unwrap it back to the activity.
                Context ctx = new ContextThemeWrapper(activity, R.style.AppTheme);
                dialogBuilder = new MessageDialogBuilder(ctx)
                        .setCancelable(false)
                        .setMessage(resId)
                        .setCanceledOnTouchOutside(false)
                        .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                                (dialog, index) -> {
                                    dialog.dismiss();
                                    AlertDialogCallback callback = (AlertDialogCallback) DialogCallbackManager.getInstance().getCallback("permission_refused");
                                    if (callback != null) callback.negativeButton(dialog, index);
                                    DialogCallbackManager.getInstance().removeCallback("permission_refused");
                                })
                        .addAction(0, R.string.go_to_setting, QMUIDialogAction.ACTION_PROP_POSITIVE,
                                (dialog, index) -> {
                                    // Callback first, then removal, dismiss, and finally the
                                    // permission settings screen opened from the captured
                                    // activity.
                                    AlertDialogCallback callback = (AlertDialogCallback) DialogCallbackManager.getInstance().getCallback("permission_refused");
                                    if (callback != null) callback.positiveButton(dialog, index);
                                    DialogCallbackManager.getInstance().removeCallback("permission_refused");
                                    dialog.dismiss();
                                    IntentHelp.startPermissionActivity(activity);
                                })
                        .create(R.style.DialogTheme1);
                LogUtils.d("权限二次被拒绝后弹窗 dialogBuilder create ");
                registerDialog(dialogBuilder, PRIORITY_NORMAL, "permission_refused");
                LogUtils.d("权限二次被拒绝后弹窗 dialogBuilder is showing " + dialogBuilder.isShowing());
                dialogBuilder.show();
            } catch (Exception e) {
                LogUtils.e("TAG", "show dialog error " + e.getMessage());
                // Any exception while building falls back to a plain AlertDialog with the same
                // message and callback, outside the priority system.
                tempDialogInShowDialog(getPermissionBeRefuseMessage(list), alertDialogCallback);
            }
        }, "permission_refused");
    }


    /**
     * Repeats the activity and interrupt guards because it is reached from an error path, where
     * they may not have run yet.
     */
    private void tempDialogInShowDialog(int resId, AlertDialogCallback alertDialogCallback) {
        Activity activity = MiTalkiApp.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            LogUtils.d("权限二次被拒绝后弹窗 activity is null ");
            return;
        }
        if (activity instanceof SplashActivity || activity instanceof LoginActivity
                || MiTalkiApp.getInstance().isInterruptShowDialog()) {
            LogUtils.d("权限二次被拒绝后弹窗 activity is splash activity or login activity ");
            LogUtils.d("权限二次被拒绝后弹窗 is interrupt show dialog " + MiTalkiApp.getInstance().isInterruptShowDialog());
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setCancelable(false)
                .setMessage(resId)
                .setNegativeButton(R.string.common_cancel, (dialogInterface, i) -> {
                    if (alertDialogCallback != null) {
                        alertDialogCallback.negativeButton(dialogInterface, i);
                    }
                    // The cancel path removes the saved callback, while the settings path below
                    // leaves it stored.
                    DialogCallbackManager.getInstance().removeCallback("permission_refused");
                })
                .setPositiveButton(R.string.go_to_setting, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (alertDialogCallback != null) {
                        alertDialogCallback.positiveButton(dialogInterface, i);
                    }
                    IntentHelp.startPermissionActivity(activity);
                }).create();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 检测语音激励是否打开
     */
    public void showCheckedVoxIsOpenDialog() {
        // Outside the priority system: no registration, no state. A previous reminder still
        // showing is dismissed first, and any failure is only printed.
        try {
            if (MiTalkiApp.getInstance().getCurActivity() != null) {
                if (voxPromptDialog != null && voxPromptDialog.isShowing()) {
                    voxPromptDialog.dismiss();
                }
                voxPromptDialog = new MessageDialogBuilder(MiTalkiApp.getInstance().getCurActivity())
                        .setMessage(R.string.check_device_vox_is_opened)
                        .addAction(0, R.string.user_guide_i_know, QMUIDialogAction.ACTION_PROP_POSITIVE,
                                (dialog, index) -> {
                                    dialog.dismiss();
                                    voxPromptDialog = null;
                                }).create(R.style.DialogTheme1);
                voxPromptDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录超时提示弹窗
     */
    public void showLoginTimeOutDialog(QMUIDialogAction.ActionListener actionListener) {
        // A null activity makes the show body fall back to the application's current activity.
        showLoginTimeOutDialog(null, actionListener);
    }

    public void showLoginTimeOutDialog(Activity activity, QMUIDialogAction.ActionListener actionListener) {
        // Callback and state are saved before requesting, so even if the request is queued or
        // dropped, restoreDialogs can still bring the prompt back.
        if (actionListener != null)
            DialogCallbackManager.getInstance().saveCallback("login_timeout", actionListener, null);
        Bundle params = new Bundle();
        dialogStateMap.put("login_timeout", new DialogState(PRIORITY_HIGH_PRO, "login_timeout", params));
        // PRIORITY_HIGH_PRO (90) closes showing NORMAL and HIGH dialogs on registration and can
        // itself be held back only by a PRIORITY_CRITICAL one.
        requestShowDialog(PRIORITY_HIGH_PRO, () -> {
            try {
                Activity curActivity;
                if (activity != null) {
                    curActivity = activity;
                } else {
                    curActivity = MiTalkiApp.getInstance().getCurActivity();
                }
                if (curActivity == null) return;

                // Shows only while the auto-login flag is set; the flag is cleared after showing,
                // so repeated timeouts produce one prompt until it is set again.
                if (!MiTalkiApp.getInstance().isAutoLogin()) return;

                if (curActivity instanceof SplashActivity || curActivity instanceof LoginActivity) {
                    return;
                }
                if (MiTalkiApp.getInstance().isInterruptShowDialog()) return;
                // Outside restoration this closes other non-critical dialogs and wipes the queue
                // and saved states, which is why the state is put again on the next line.
                if (!isRestoring) cleanV2();
                dialogStateMap.put("login_timeout", new DialogState(PRIORITY_HIGH_PRO, "login_timeout", params));
                QMUIDialog.MessageDialogBuilder builder = new MessageDialogBuilder(curActivity)
                        .setTitle(R.string.login_time_out)
                        .setMessage(R.string.account_login_info_had_time_out)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false);
                // The caller's listener is attached directly, so whatever it does on tap,
                // including closing the dialog, is up to the caller.
                builder.addAction(0, R.string.common_ok, QMUIDialogAction.ACTION_PROP_POSITIVE, actionListener);
                loginTimeOutDialog = builder.create(R.style.DialogTheme1);
                // Kept in loginTimeOutDialog so dismissDialogLoginTimeout can close it.
                registerDialog(loginTimeOutDialog, PRIORITY_HIGH_PRO, "login_timeout");
                loginTimeOutDialog.show();
                MiTalkiApp.getInstance().setAutoLogin(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "login_timeout");
    }

    /**
     * 登录在另一部手机
     */
    public void showLoginOnAnotherPhoneDialog(QMUIDialogAction.ActionListener actionListener) {
        // Defaults to replacing a login-elsewhere dialog that is already showing.
        showLoginOnAnotherPhoneDialog(actionListener, true);
    }

    /**
     * 登录在另一部手机
     *
     * @param actionListener
     * @param isDismissLastDialog true   是否可以关闭上一个弹窗直接启动新的弹窗
     */
    public void showLoginOnAnotherPhoneDialog(QMUIDialogAction.ActionListener actionListener, boolean isDismissLastDialog) {
        // A null activity makes the show body use the application's current activity.
        showLoginOnAnotherPhoneDialog(null, actionListener, isDismissLastDialog);
    }

    public void showLoginOnAnotherPhoneDialog(Activity activity, QMUIDialogAction.ActionListener actionListener, boolean isDismissLastDialog) {
        // Saving callback and state before requesting lets this prompt be restored even if it
        // cannot show now.
        if (actionListener != null)
            DialogCallbackManager.getInstance().saveCallback("login_another_phone", actionListener, null);
        Bundle params = new Bundle();
        dialogStateMap.put("login_another_phone", new DialogState(PRIORITY_CRITICAL, "login_another_phone", params));
        requestShowDialog(PRIORITY_CRITICAL, () -> {
            try {
                Activity curActivity = activity;
                if (curActivity == null) curActivity = MiTalkiApp.getInstance().getCurActivity();
                if (curActivity == null || curActivity.isFinishing() || curActivity.isDestroyed()) {
                    LogUtils.w(TAG, "showLoginOnAnotherPhoneDialog: Activity is invalid, skip show.");
                    return;
                }
                // The splash and login check uses the application's current activity, not the
                // activity passed in.
                if (MiTalkiApp.getInstance().getCurActivity() instanceof SplashActivity ||
                        MiTalkiApp.getInstance().getCurActivity() instanceof LoginActivity) {
                    return;
                }
                if (MiTalkiApp.getInstance().isInterruptShowDialog()) return;
                // With isDismissLastDialog false, an existing prompt is kept and this call does
                // nothing; with true it is closed and rebuilt.
                if (loginOnAnotherPhoneDialog != null && loginOnAnotherPhoneDialog.isShowing()) {
                    if (!isDismissLastDialog) {
                        return;
                    }
                    loginOnAnotherPhoneDialog.dismiss();
                    loginOnAnotherPhoneDialog = null;
                }
                // Put again right before building, so the entry exists even if it was removed
                // between the request and this deferred run.
                dialogStateMap.put("login_another_phone", new DialogState(PRIORITY_CRITICAL, "login_another_phone", params));

                LogUtils.d("getCurActivity() " + curActivity.getLocalClassName());
                QMUIDialog.MessageDialogBuilder builder = new MessageDialogBuilder(curActivity)
                        .setTitle(R.string.offline_notification)
                        .setMessage(R.string.account_login_on_another_phone)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false);
                builder.addAction(0, R.string.common_ok, QMUIDialogAction.ACTION_PROP_POSITIVE, actionListener);
                loginOnAnotherPhoneDialog = builder.create(R.style.DialogTheme1);
                // PRIORITY_CRITICAL keeps it open through dismissDialog(null) and holds every
                // lower request in the queue until it closes.
                registerDialog(loginOnAnotherPhoneDialog, PRIORITY_CRITICAL, "login_another_phone");
                loginOnAnotherPhoneDialog.show();
                // Turns auto login off once the prompt is up, matching the login-timeout flow.
                MiTalkiApp.getInstance().setAutoLogin(false);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.i("showLoginOnAnotherPhoneDialog error" + e.getMessage());
            }
        }, "login_another_phone");
    }

    /**
     * 新的会话邀请提示弹窗
     */
    public void showNewSessionInviteDialog() {
        // Defaults to keeping an invite already showing when it is for the same event.
        showNewSessionInviteDialog(null, false);
    }

    public void showNewSessionInviteDialog(boolean isDismissLastDialog) {
        showNewSessionInviteDialog(null, isDismissLastDialog);
    }

    /**
     * 新的会话邀请提示弹窗
     */
    public void showNewSessionInviteDialog(Activity activity, boolean isDismissLastDialog) {
        // The state carries no params; the invite content is read from the session helper when the
        // dialog is built.
        Bundle params = new Bundle();
        dialogStateMap.put("session_invite", new DialogState(PRIORITY_HIGH, "session_invite", params));
        requestShowDialog(PRIORITY_HIGH, () -> {
            try {
                Activity curActivity = activity;
                if (curActivity == null) curActivity = MiTalkiApp.getInstance().getCurActivity();
                if (curActivity == null || curActivity.isFinishing() || curActivity.isDestroyed()) {
                    LogUtils.w("BMY-GlobalDialogUtil", "showNewSessionInviteDialog: Activity is null or finishing, skip.");
                    return;
                }
                // Duplicate check. If an invite is showing for the same event as last time and
                // replacing is not allowed, nothing happens; in every other case the old invite is
                // closed and a fresh one is built, so a different event always replaces it.
                if (newSessionInviteDialog != null && newSessionInviteDialog.isShowing()
                        && SlTalkClient.instance().getSessionHelper() != null) {
                    GroupSessionEvent newSessionEvent = SlTalkClient.instance().getSessionHelper().getPreSessionEvent();
                    if (lastSessionEvent != null && lastSessionEvent.equals(newSessionEvent)) {
                        Logger.d("BMY-GlobalDialogUtil", "SessionHelper 弹窗存在，并且和最后一次弹窗是相同的，拦截");
                        if (!isDismissLastDialog) {
                            return;
                        }
                    }
                    newSessionInviteDialog.dismiss();
                    newSessionInviteDialog = null;
                }
                // Records the event this invite shows, for the next duplicate check.
                lastSessionEvent = SlTalkClient.instance().getSessionHelper().getPreSessionEvent();
                // Captured for the join action, so the talk screen starts from the activity that
                // hosted the invite.
                final Activity hostActivity = curActivity;
                newSessionInviteDialog = new SessionInviteDialogBuilder(curActivity)
                        .setSessionEvent(lastSessionEvent)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addAction(0, R.string.device_refuse_dialog_talk, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                                (dialog, index) -> {
                                    dialog.dismiss();
                                    // Refusing looks up the helper's pending event at tap time; if
                                    // none remains it only closes, otherwise it declines that
                                    // event and cancels the helper's timeout task.
                                    GroupSessionEvent sessionEvent = SlTalkClient.instance().getSessionHelper().getPreSessionEvent();
                                    if (sessionEvent == null) return;
                                    Log.d(TAG, "----REFUSE_SEASON");
                                    sessionEvent.refuse(100);
                                    SlTalkClient.instance().getSessionHelper().disposeTimeoutTask();
                                })
                        .addAction(0, R.string.device_join_dialog_talk, QMUIDialogAction.ACTION_PROP_POSITIVE,
                                (dialog, index) -> {
                                    dialog.dismiss();
                                    // Joining cancels the timeout first, then handles three
                                    // expired cases (no event, status 0, or a group missing
                                    // locally) with a toast, refusal where an event exists, and
                                    // deletion. Only a live event whose group is known opens the
                                    // talk screen.
                                    SlTalkClient.instance().getSessionHelper().disposeTimeoutTask();
                                    final GroupSessionEvent sessionEvent = SlTalkClient.instance().getSessionHelper().getPreSessionEvent();
                                    if (sessionEvent == null) {
                                        UIUtils.toast(R.string.device_dialog_talk_lose_efficacy);
                                        SlTalkClient.instance().getSessionHelper().deletePreSessionEvent();
                                    } else if (sessionEvent.getStatus() == 0) {
                                        UIUtils.toast(R.string.device_dialog_talk_lose_efficacy);
                                        sessionEvent.refuse(100);
                                        SlTalkClient.instance().getSessionHelper().deletePreSessionEvent();
                                    } else {
                                        if (SlTalkClient.instance().getGroupHelper() != null && sessionEvent.getGroup() != null
                                                && SlTalkClient.instance().getGroupHelper()
                                                .getGroupByGid(sessionEvent.getGroup().getGid()) == null) {
                                            UIUtils.toast(R.string.device_dialog_talk_lose_efficacy);
                                            sessionEvent.refuse(100);
                                            SlTalkClient.instance().getSessionHelper().deletePreSessionEvent();
                                            return;
                                        }
                                        SessionTalkActivity.start(hostActivity, sessionEvent);
                                    }
                                })
                        .create(R.style.DialogTheme1);
                // PRIORITY_HIGH (80) closes showing NORMAL dialogs and queues NORMAL requests
                // while the invite is open.
                registerDialog(newSessionInviteDialog, PRIORITY_HIGH, "session_invite");
                Logger.d("BMY-GlobalDialogUtil", "临时对讲弹窗展示");
                newSessionInviteDialog.show();
            } catch (Exception e) {
                Logger.d("SessionHelper", "showNewSessionInviteDialog" + e);
                e.printStackTrace();
            }
        }, "session_invite");
    }

    /**
     * 隐藏新的会话邀请提示弹窗
     */
    public void hideNewSessionInviteDialog() {
        // Only a showing invite is dismissed and dereferenced.
        if (newSessionInviteDialog != null && newSessionInviteDialog.isShowing()) {
            newSessionInviteDialog.dismiss();
            newSessionInviteDialog = null;
        }
    }

    /**
     * 获取新的会话邀请提示弹窗
     */
    public QMUIDialog getCurrentSession() {
        // May return a dismissed invite, or null after hide or dismissDialog.
        return newSessionInviteDialog;
    }

    /**
     * 连接失败提示弹窗
     */
    public void showConnectFileDialog(int resId, int deviceType, IFailClick iFailClick) {
        // Connection-failure menu at PRIORITY_NORMAL, saved as connect_file with its title
        // resource and device type for restoration.
        requestShowDialog(PRIORITY_NORMAL, () -> {
            final Activity curActivity = MiTalkiApp.getCurrentActivity();
            if (curActivity == null || curActivity.isFinishing()) {
                return;
            }
            if (curActivity instanceof SplashActivity) {
                return;
            }
            if (curActivity instanceof LoginActivity) {
                return;
            }
            if (MiTalkiApp.getInstance().isInterruptShowDialog()) return;
            // Menu texts come from a string array resource.
            final String[] menu = UIUtils.getStringArr(R.array.dialog_connect_note);
            if (iFailClick != null) {
                DialogCallbackManager.getInstance().saveCallback("connect_file", iFailClick, null);
            }
            Bundle params = new Bundle();
            params.putInt("resId", resId);
            params.putInt("deviceType", deviceType);
            dialogStateMap.put("connect_file", new DialogState(PRIORITY_NORMAL, "connect_file", params));

            ItemListBuilder itemListBuilder = new ItemListBuilder(curActivity, false, R.drawable.shape_scan_menu_background);
            itemListBuilder.setTextColor(Color.parseColor("#000000"));
            // Every entry except the last is added. Example: a four-entry array yields three
            // items, which fileConnect maps to positions 0 to 2.
            for (int i = 0; i < menu.length - 1; i++) {
                itemListBuilder.addItem(menu[i]);
            }
            // The previous dialog closes only after the activity checks passed and the list is
            // prepared.
            if (dialogBuilder != null && dialogBuilder.isShowing()) {
                dialogBuilder.dismiss();
            }
            itemListBuilder.setGravityCenter(true);
            // A resId of 0 leaves the list without a title.
            if (resId != 0) {
                itemListBuilder.setTitle(resId);
            }
            fileConnect(curActivity, itemListBuilder, iFailClick, deviceType, "connect_file");
        }, "connect_file");
    }

    /**
     * Generic option list at PRIORITY_NORMAL under tag option. No state or callback is saved, so
     * it is not restored after recreation.
     */
    public void showOptionDialog(String title, String[] menu, OptionClickBack optionClickBack) {
        LogUtils.d("GlobalUtils", "操作弹窗");
        requestShowDialog(PRIORITY_NORMAL, () -> {
            final Activity curActivity = MiTalkiApp.getCurrentActivity();
            if (curActivity == null || curActivity.isFinishing()) {
                return;
            }
            if (curActivity instanceof SplashActivity) {
                return;
            }
            if (curActivity instanceof LoginActivity) {
                return;
            }
            if (MiTalkiApp.getInstance().isInterruptShowDialog()) return;

            ItemListBuilder itemListBuilder1 = new ItemListBuilder(curActivity, false, R.drawable.shape_scan_menu_background);
            itemListBuilder1.setTextColor(Color.parseColor("#000000"));
            // As in showConnectFileDialog, the last array entry is left out. An empty array gives
            // a bound of -1, so no item is added.
            for (int i = 0; i < menu.length - 1; i++) {
                itemListBuilder1.addItem(menu[i]);
            }
            if (dialogBuilder != null && dialogBuilder.isShowing()) {
                dialogBuilder.dismiss();
            }
            itemListBuilder1.setGravityCenter(true);
            if (!TextUtils.isEmpty(title)) {
                itemListBuilder1.setTitle(title);
            }
            // The item tap closes the dialog before forwarding the position and model to the
            // caller.
            dialogBuilder = itemListBuilder1.setOnSheetItemClickListener((dialog, itemView, position, model, adapter) -> {
                        dialog.dismiss();
                        if (optionClickBack != null) {
                            optionClickBack.onClick(dialog, itemView, position, model,
                                    adapter);
                        }
                    }
            ).create(R.style.DialogTheme2);
            registerDialog(dialogBuilder, PRIORITY_NORMAL, "option");
            dialogBuilder.show();
        }, "option");
    }

    /**
     * 配网失败后的操作弹窗
     *
     * @param activity
     * @param itemListBuilder
     * @param iFailClick
     * @param deviceType
     */
    private void fileConnect(Context activity, ItemListBuilder itemListBuilder, IFailClick iFailClick, int deviceType, String tag) {
        // Maps item positions to actions: 0 retries, 1 opens the connection help page for the
        // device type and notifies help, and 2 posts a ConnectStateEvent then notifies cancel.
        // Other positions only close the list, and closing it drops the saved state through the
        // dismiss listener.
        dialogBuilder = itemListBuilder.setOnSheetItemClickListener((dialog, itemView, position, model, adapter) -> {
            dialog.dismiss();
            switch (position) {
                case 0:
                    if (iFailClick != null) {
                        iFailClick.retry();
                    }
                    break;
                case 1:
                    WebActivity.start(activity,
                            UIUtils.getString(R.string.connect_helper),
                            UrlAdd.getHtmlResource(HtmlResources.CONNECT_HELP, deviceType + ""));
                    if (iFailClick != null) {
                        iFailClick.help();
                    }
                    break;
                case 2:
                    RxBus.getDefault().post(new ConnectStateEvent(-1));
                    if (iFailClick != null) {
                        iFailClick.cancel();
                    }
                    break;
            }
        }).create(R.style.DialogTheme2);
        // The caller's tag decides which state entry, connect_file or connect_file2, the dismiss
        // listener owns.
        registerDialog(dialogBuilder, PRIORITY_NORMAL, tag);
        dialogBuilder.show();
    }

    /**
     * 连接失败提示弹窗
     */
    public void showConnectFileDialog2(int resId, IFailClick iFailClick) {
        // Variant that adds every menu entry and reads the device type from BleCoreClient at show
        // time, so only resId is saved for restoration.
        requestShowDialog(PRIORITY_NORMAL, () -> {
            final Activity curActivity = MiTalkiApp.getCurrentActivity();
            if (curActivity == null || curActivity.isFinishing()) {
                return;
            }
            if (curActivity instanceof SplashActivity) {
                return;
            }
            if (curActivity instanceof LoginActivity) {
                return;
            }
            if (MiTalkiApp.getInstance().isInterruptShowDialog()) return;
            final String[] menu = UIUtils.getStringArr(R.array.dialog_connect_note2);
            if (iFailClick != null) {
                DialogCallbackManager.getInstance().saveCallback("connect_file2", iFailClick, null);
            }
            Bundle params = new Bundle();
            params.putInt("resId", resId);
            dialogStateMap.put("connect_file2", new DialogState(PRIORITY_NORMAL, "connect_file2", params));

            ItemListBuilder itemListBuilder = new ItemListBuilder(curActivity, false, R.drawable.shape_scan_menu_background);
            itemListBuilder.setTextColor(Color.parseColor("#000000"));
            for (String s : menu) {
                itemListBuilder.addItem(s);
            }
            if (dialogBuilder != null && dialogBuilder.isShowing()) {
                dialogBuilder.dismiss();
            }
            itemListBuilder.setGravityCenter(true);
            if (resId != 0) {
                itemListBuilder.setTitle(resId);
            }
            // The device type comes from the current Bluetooth connection rather than from a
            // caller argument.
            fileConnect(curActivity, itemListBuilder, iFailClick, BleCoreClient.instance().getConnectDeviceTypeCode(), "connect_file2");
        }, "connect_file2");
    }


    /**
     * 上传头像
     *
     * @param resId
     * @param iFailClick
     */
    public void showUploadPhoto(final Context context, int resId, IFailClick iFailClick) {
        // Photo-source menu outside the priority system: it is not registered, saves no state and
        // shows immediately when an activity is available.
        final Activity curActivity = MiTalkiApp.getCurrentActivity();
        if (curActivity == null || curActivity.isFinishing()) {
            return;
        }
        ItemListBuilder itemListBuilder = new ItemListBuilder(curActivity, false, R.drawable.shape_scan_menu_background);
        itemListBuilder.setTextColor(Color.parseColor("#000000"));
        itemListBuilder.setItemTypeface(FyTypefaceConfig.INSTANCE.getWeight_500_Medium());
        itemListBuilder.addItem(UIUtils.getString(R.string.upload_photo),
                UIUtils.getDrawable(R.drawable.bg_dialog_button_negative),
                UIUtils.getColor(R.color.black));
        itemListBuilder.addItem(UIUtils.getString(R.string.upload_local),
                UIUtils.getDrawable(R.drawable.bg_dialog_button_negative),
                UIUtils.getColor(R.color.black));
        itemListBuilder.addItem(UIUtils.getString(R.string.common_cancel),
                UIUtils.getDrawable(R.drawable.bg_dialog_button_negative),
                UIUtils.getColor(R.color.black));
        if (dialogBuilder != null && dialogBuilder.isShowing()) {
            dialogBuilder.dismiss();
        }
        itemListBuilder.setGravityCenter(true);
        if (resId != 0) {
            itemListBuilder.setTitle(resId);
        }
        // Positions 0, 1 and 2 map to retry, help and cancel on the IFailClick, in the order the
        // three items were added above.
        dialogBuilder = itemListBuilder.setOnSheetItemClickListener((dialog, itemView, position, model, adapter) -> {
            dialog.dismiss();
            switch (position) {
                case 0:
                    if (iFailClick != null) {
                        iFailClick.retry();
                    }
                    break;
                case 1:
                    if (iFailClick != null) {
                        iFailClick.help();
                    }
                    break;
                case 2:
                    if (iFailClick != null) {
                        iFailClick.cancel();
                    }
                    break;
            }
        }).create(R.style.DialogTheme4);
        dialogBuilder.show();
    }


    /**
     * 显示 消息弹窗
     *
     * @param messageStr
     */
    public void showMsgActionDialog(int messageStr, int btnStr, BaseActionIpm actionIpm) {
        // Single-button message at PRIORITY_NORMAL, saved as msg_dialog with its message and
        // button ids.
        requestShowDialog(PRIORITY_NORMAL, () -> {
            final Activity activity = MiTalkiApp.getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (dialogBuilder != null && dialogBuilder.isShowing()) {
                dialogBuilder.dismiss();
                dialogBuilder = null;
            }
            if (actionIpm != null)
                DialogCallbackManager.getInstance().saveCallback("msg_dialog", actionIpm, null);
            Bundle params = new Bundle();
            params.putInt("message", messageStr);
            params.putInt("sureAction", btnStr);
            dialogStateMap.put("msg_dialog", new DialogState(PRIORITY_NORMAL, "msg_dialog", params));
            dialogBuilder = new MessageDialogBuilder(activity)
                    .setMessage(messageStr)
                    .addAction(0, btnStr, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                        // Uses the captured actionIpm, not the callback stored in
                        // DialogCallbackManager, and then clears both the stored callback and the
                        // state itself.
                        dialog.dismiss();
                        if (actionIpm != null) actionIpm.sureActionClick();
                        DialogCallbackManager.getInstance().removeCallback("msg_dialog");
                        dialogStateMap.remove("msg_dialog");
                    }).setCancelable(false).setCanceledOnTouchOutside(false).create(R.style.DialogTheme1);
            registerDialog(dialogBuilder, PRIORITY_NORMAL, "msg_dialog");
            dialogBuilder.show();
        }, "msg_dialog");
    }

    /**
     * Builds the dialog and stores it in dialogBuilder but neither registers nor shows it, so the
     * caller must call show and it stays outside the priority system.
     */
    public QMUIDialog showMsgActionDialogWithCancel(Context activity, int titleStr, String messageStr, int cancelBtnStr, int sureBtnStr,
                                                    BaseActionIpm actionIpm) {
        if (dialogBuilder != null && dialogBuilder.isShowing()) {
            dialogBuilder.dismiss();
        }
        dialogBuilder = new MessageDialogBuilder(activity)
                .setTitle(titleStr)
                .setMessage(messageStr)
                .addAction(0, cancelBtnStr, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (dialog, index) ->
                        {
                            dialog.dismiss();
                            if (actionIpm != null) {
                                actionIpm.cancelActionClick();
                            }
                        })
                .addAction(0, sureBtnStr, QMUIDialogAction.ACTION_PROP_POSITIVE,
                        (dialog, index) -> {
                            dialog.dismiss();
                            if (actionIpm != null) {
                                actionIpm.sureActionClick();
                            }
                        }).setCancelable(false).setCanceledOnTouchOutside(false).create(R.style.DialogTheme3);
        return dialogBuilder;
    }


    /**
     * 显示 提示弹窗 底部有两个水平的按钮
     *
     * @param msgId
     * @param cancelBtn
     * @param positiveBtn
     */
    public void showHBtnDialog(int msgId, int cancelBtn, int positiveBtn, int positiveBg,
                               BaseActionIpm actionIpm) {
        // Two-button message at PRIORITY_NORMAL, saved as sc_dialog with all four resource ids for
        // restoration.
        requestShowDialog(PRIORITY_NORMAL, () -> {
            final Activity activity = MiTalkiApp.getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (dialogBuilder != null && dialogBuilder.isShowing()) {
                dialogBuilder.dismiss();
                dialogBuilder = null;
            }
            if (actionIpm != null)
                DialogCallbackManager.getInstance().saveCallback("sc_dialog", actionIpm, null);
            Bundle params = new Bundle();
            params.putInt("message", msgId);
            params.putInt("cancelAction", cancelBtn);
            params.putInt("sureAction", positiveBtn);
            params.putInt("positiveBg", positiveBg);
            dialogStateMap.put("sc_dialog", new DialogState(PRIORITY_NORMAL, "sc_dialog", params));
            MessageDialogBuilder builder = new MessageDialogBuilder(activity);
            // 0 keeps the builder's default positive button background.
            if (positiveBg != 0) builder.setPositiveButtonBg(positiveBg);
            dialogBuilder = builder.setMessage(msgId)
                    .addAction(0, cancelBtn, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                            (dialog, index) -> {
                                dialog.dismiss();
                                // Both buttons read the callback saved under sc_dialog at tap
                                // time, then clear it and the state.
                                BaseActionIpm callback = (BaseActionIpm) DialogCallbackManager.getInstance().getCallback("sc_dialog");
                                if (callback != null) callback.cancelActionClick();
                                DialogCallbackManager.getInstance().removeCallback("sc_dialog");
                                dialogStateMap.remove("sc_dialog");
                            })
                    .addAction(0, positiveBtn, QMUIDialogAction.ACTION_PROP_POSITIVE,
                            (dialog, index) -> {
                                dialog.dismiss();
                                BaseActionIpm callback = (BaseActionIpm) DialogCallbackManager.getInstance().getCallback("sc_dialog");
                                if (callback != null) callback.sureActionClick();
                                DialogCallbackManager.getInstance().removeCallback("sc_dialog");
                                dialogStateMap.remove("sc_dialog");
                            })
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create(R.style.DialogTheme1);
            registerDialog(dialogBuilder, PRIORITY_NORMAL, "sc_dialog");
            dialogBuilder.show();
        }, "sc_dialog");
    }

    public void showHBtnDialog(int msgId, int cancelBtn, int positiveBtn, BaseActionIpm actionIpm) {
        // Delegates with positiveBg 0, so the default button background is used.
        showHBtnDialog(msgId, cancelBtn, positiveBtn, 0, actionIpm);
    }


    /**
     * Two-item gender picker outside the priority system. index is the preselected row; row taps
     * go to listener, while the two buttons report through actionIpm.
     */
    public void showGeneralDialog(int index, ItemListBuilder.OnSheetItemClickListener listener, int btnNutral, int btnPositive, BaseActionIpm actionIpm) {
        Activity curActivity = MiTalkiApp.getCurrentActivity();
        if (curActivity == null || curActivity.isFinishing()) {
            return;
        }
        if (dialogBuilder != null && dialogBuilder.isShowing()) {
            dialogBuilder.dismiss();
        }
        ItemListBuilder builder = new ItemListBuilder(curActivity, false);
        builder.setTextColor(Color.parseColor("#000000"));
        dialogBuilder = builder.setCheckedIndex(index)
                .setTitle(R.string.setting_my_info_sex)
                .setNeedRightMark(true)
                .addItem(UIUtils.getString(R.string.setting_user_info_gender_male))
                .addItem(UIUtils.getString(R.string.setting_user_info_gender_female))
                .setOnSheetItemClickListener(listener)
                .addAction(0, btnNutral, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (dialog, index1) -> {
                            dialog.dismiss();
                            if (actionIpm != null) actionIpm.cancelActionClick();
                        })
                .addAction(0, btnPositive, QMUIDialogAction.ACTION_PROP_POSITIVE,
                        (dialog, index1) -> {
                            dialog.dismiss();
                            if (actionIpm != null) actionIpm.sureActionClick();
                        })
                .setCancelable(false).setCanceledOnTouchOutside(false).create(R.style.DialogTheme2);
        dialogBuilder.show();
    }


    public void showItemListDialog(int checkedIndex, BaseActionIpm actionIpm) {
        // Mutable holders, because the click lambdas can only capture effectively final locals.
        AtomicInteger positionIndex = new AtomicInteger(checkedIndex);
        // Default text for the confirm callback. Only indexes 0 to 4 overwrite it, so any other
        // checked index is reported with the 3-minute text.
        AtomicReference<String> strPosition = new AtomicReference<>(UIUtils.getString(R.string.setting_auto_send_location_3_minute));
        Activity curActivity = MiTalkiApp.getCurrentActivity();
        if (curActivity == null || curActivity.isFinishing()) {
            return;
        }
        if (dialogBuilder != null && dialogBuilder.isShowing()) {
            dialogBuilder.dismiss();
        }
        ItemListBuilder builder = new ItemListBuilder(curActivity, false, R.drawable.shape_scan_menu_background);
        builder.setTextColor(UIUtils.getColor(R.color.black));
        builder.addItem(UIUtils.getString(R.string.setting_auto_send_location_1_minute));
        builder.addItem(UIUtils.getString(R.string.setting_auto_send_location_3_minute));
        builder.addItem(UIUtils.getString(R.string.setting_auto_send_location_5_minute));
        builder.addItem(UIUtils.getString(R.string.setting_auto_send_location_10_minute));
        builder.addItem(UIUtils.getString(R.string.setting_auto_send_location_30_minute));
        builder.setItemTypeface(FyTypefaceConfig.INSTANCE.getWeight_500_Medium());
        builder.setGravityCenter(false);
        builder.setTitle(UIUtils.getString(R.string.device_setting_set_send_my_location));
        builder.setTitleTypeface(FyTypefaceConfig.INSTANCE.getWeight_500_Medium());
        // Each button gets half of the screen width minus 100 dp. Example: a 1080 px screen at
        // density 3 gives (1080 - 300) / 2 = 390 px per button.
        int buttonWidth = (QMUIDisplayHelper.getScreenWidth(curActivity) - UIUtils.dp2px(100)) / 2;
        builder.setCheckedIndex(positionIndex.get());
        builder.setNeedRightMark(true);
        QMUIButton cancel = new QMUIButton(curActivity);
        cancel.setBackground(UIUtils.getDrawable(R.drawable.bg_dialog_button_negative));
        cancel.setMaxWidth(buttonWidth);
        cancel.setWidth(buttonWidth);
        cancel.setTextColor(curActivity.getColor(R.color.black));
        cancel.setHeightLimit(UIUtils.dp2px(50));
        cancel.setText(UIUtils.getString(R.string.common_cancel));
        cancel.setTypeface(FyTypefaceConfig.INSTANCE.getWeight_500_Medium());
        cancel.setTextSize(16);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes whatever dialogBuilder holds when the button is tapped, which is this
                // picker unless another method replaced the slot meanwhile.
                if (dialogBuilder != null) {
                    dialogBuilder.dismiss();
                }
            }
        });
        QMUIButton sure = new QMUIButton(curActivity);
        sure.setBackground(UIUtils.getDrawable(R.drawable.bg_dialog_button_positive));
        sure.setWidth(buttonWidth);
        sure.setMaxWidth(buttonWidth);
        sure.setTextColor(curActivity.getColor(R.color.white));
        sure.setHeightLimit(UIUtils.dp2px(50));
        sure.setTypeface(FyTypefaceConfig.INSTANCE.getWeight_500_Medium());
        sure.setText(UIUtils.getString(R.string.common_ok));
        sure.setTextSize(16);
        sure.setOnClickListener(v -> {
            if (actionIpm != null) {
                // Maps the selected row to its label, and passes the index and text together to
                // the callback before closing.
                if (positionIndex.get() == 0)
                    strPosition.set(UIUtils.getString(R.string.setting_auto_send_location_1_minute));
                if (positionIndex.get() == 1)
                    strPosition.set(UIUtils.getString(R.string.setting_auto_send_location_3_minute));
                if (positionIndex.get() == 2)
                    strPosition.set(UIUtils.getString(R.string.setting_auto_send_location_5_minute));
                if (positionIndex.get() == 3)
                    strPosition.set(UIUtils.getString(R.string.setting_auto_send_location_10_minute));
                if (positionIndex.get() == 4)
                    strPosition.set(UIUtils.getString(R.string.setting_auto_send_location_30_minute));
                actionIpm.sureActionClick(positionIndex.get(), strPosition.get());
            }
            if (dialogBuilder != null) {
                dialogBuilder.dismiss();
            }
        });
        QMUILinearLayout linearLayout = new QMUILinearLayout(curActivity);
        linearLayout.setPadding(UIUtils.dp2px(8), UIUtils.dp2px(10), UIUtils.dp2px(8), UIUtils.dp2px(10));
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(cancel);
        linearLayout.addView(sure);
        // A 12 dp spacer is inserted at index 1, between the cancel and confirm buttons.
        if (linearLayout.getChildCount() >= 2) {
            Space space = new Space(curActivity);
            space.setLayoutParams(new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(curActivity, 12), 0));
            linearLayout.addView(space, 1);
        }
        // A row tap only records the position and moves the check mark; nothing is reported until
        // confirm.
        dialogBuilder = builder.setOnSheetItemClickListener(((dialog, itemView, position, model, adapter) -> {
                    positionIndex.set(position);
                    adapter.setCheckedIndex(position);
                }))
                .addContentFooterView(linearLayout)
                .create(R.style.DialogTheme2);
        dialogBuilder.show();
    }

    /**
     * Update prompt at PRIORITY_NORMAL in its own slot. Unlike most dialogs here it can be
     * cancelled by back or an outside tap, and it saves no state, so it is not restored.
     */
    public void showAppNewVersion(VersionInfo versionInfo, BaseActionIpm actionIpm) {
        requestShowDialog(PRIORITY_NORMAL, () -> {
            final Activity activity = MiTalkiApp.getInstance().getCurActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            if (AppDialogBuilder != null && AppDialogBuilder.isShowing()) {
                AppDialogBuilder.dismiss();
            }
            AppDialogBuilder = new AppHasNewVersionDialogBuilder(activity)
                    .setVersionInfo(versionInfo)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addAction(0, R.string.dialog_btn_not_updated_yet, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                            ((dialog, index) ->
                            {
                                dialog.dismiss();
                            }))
                    .addAction(0, R.string.upgrade_immediately, QMUIDialogAction.ACTION_PROP_POSITIVE,
                            ((dialog, index) -> {
                                dialog.dismiss();
                                if (actionIpm != null) {
                                    actionIpm.sureActionClick();
                                }
                            })).create(R.style.DialogTheme1);
            // The app_update tag is used for ownership only; no dialogStateMap entry exists under
            // it.
            registerDialog(AppDialogBuilder, PRIORITY_NORMAL, "app_update");
            AppDialogBuilder.show();
        }, "app_update");
    }

    /**
     * Builds the same cancelable update prompt as showAppNewVersion, with the same tag and slot.
     */
    public void showAppNewVersion2(VersionInfo versionInfo, BaseActionIpm actionIpm) {
        requestShowDialog(PRIORITY_NORMAL, () -> {
            final Activity activity = MiTalkiApp.getInstance().getCurActivity();
            if (activity == null || activity.isFinishing()) return;

            if (AppDialogBuilder != null && AppDialogBuilder.isShowing()) {
                AppDialogBuilder.dismiss();
            }
            AppDialogBuilder = new AppHasNewVersionDialogBuilder(activity)
                    .setVersionInfo(versionInfo)
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addAction(0, R.string.dialog_btn_not_updated_yet, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                            (dialog, index) -> dialog.dismiss())
                    .addAction(0, R.string.upgrade_immediately, QMUIDialogAction.ACTION_PROP_POSITIVE,
                            (dialog, index) -> {
                                dialog.dismiss();
                                if (actionIpm != null) {
                                    actionIpm.sureActionClick();
                                }
                            }).create(R.style.DialogTheme1);
            registerDialog(AppDialogBuilder, PRIORITY_NORMAL, "app_update");

            AppDialogBuilder.show();
        }, "app_update");
    }

    /**
     * 修改群内名称
     *
     * @param title
     * @param editTextHint
     * @param text
     * @param negativeBtn
     * @param positiveBtn
     * @param actionIpm
     */
    public void showRenameInGroupNameDialog(int title, int editTextHint, String text, int negativeBtn, int positiveBtn,
                                            BaseActionIpm actionIpm) {
        // Text-input dialog at PRIORITY_NORMAL, saved as rename_in_group_name with all its
        // arguments.
        requestShowDialog(PRIORITY_NORMAL, () -> {
            final Activity activity = MiTalkiApp.getInstance().getCurActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (dialogBuilder != null && dialogBuilder.isShowing()) {
                dialogBuilder.dismiss();
            }
            if (actionIpm != null)
                DialogCallbackManager.getInstance().saveCallback("rename_in_group_name", actionIpm, null);
            Bundle params = new Bundle();
            params.putInt("title", title);
            params.putInt("hint", editTextHint);
            params.putString("defaultText", text);
            params.putInt("cancel", negativeBtn);
            params.putInt("sure", positiveBtn);
            dialogStateMap.put("rename_in_group_name", new DialogState(PRIORITY_NORMAL, "rename_in_group_name", params));
            EditTextDialogBuilder builder = new EditTextDialogBuilder(activity);
            dialogBuilder = builder
                    .setTitle(title)
                    .setPlaceholder(editTextHint)
                    .setDefaultText(text)
                    .setInputType(InputType.TYPE_CLASS_TEXT)
                    .addAction(0, negativeBtn, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                            (dialog, index) -> {
                                // The keyboard is hidden before dismissing so focus does not
                                // linger on a closed window.
                                MethodsUtils.hideKeyboardAndClearFocus(builder.getEditText(), dialog);
                                dialog.dismiss();
                                DialogCallbackManager.getInstance().removeCallback("rename_in_group_name");
                                dialogStateMap.remove("rename_in_group_name");
                            })
                    .addAction(0, positiveBtn, QMUIDialogAction.ACTION_PROP_POSITIVE,
                            new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    // Callback and state are cleared before checking the input.
                                    // Text equal to the default just closes; otherwise the
                                    // EditText goes to the caller and the dialog stays open for it
                                    // to close. With a null default, any entry, even an empty one,
                                    // reaches the callback.
                                    String key = builder.getEditText().getText().toString().trim();
                                    DialogCallbackManager.getInstance().removeCallback("rename_in_group_name");
                                    dialogStateMap.remove("rename_in_group_name");
                                    if (key.equals(text)) {
                                        MethodsUtils.hideKeyboardAndClearFocus(builder.getEditText(), dialog);
                                        dialog.dismiss();
                                        return;
                                    }
                                    if (actionIpm != null) {
                                        actionIpm.sureActionClick(builder.getEditText());
                                    }
                                }
                            })
                    .setMaxPercent(1.0f)
                    .create(R.style.DialogTheme1);
            // Back still cancels the dialog because setCancelable is not turned off here; only
            // outside taps are blocked.
            dialogBuilder.setCanceledOnTouchOutside(false);
            // A cancel listener, separate from the dismiss listener registerDialog installs, so
            // both run. The keyboard is hidden 100 ms later, after the window has started closing.
            dialogBuilder.setOnCancelListener(dialog -> {
                // 延迟隐藏键盘并清除焦点
                android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
                handler.postDelayed(() -> {
                    MethodsUtils.hideKeyboardAndClearFocus(builder.getEditText(), dialogBuilder);
                }, 100);
                if (actionIpm != null) {
                    actionIpm.onDismiss(dialog);
                }
            });
            registerDialog(dialogBuilder, PRIORITY_NORMAL, "rename_in_group_name");
            final EditText editText = builder.getEditText();
            // Input is filtered through NameInputFilter on top of the plain text input type.
            editText.setFilters(new InputFilter[]{new NameInputFilter()});
            // The cursor is placed after the default text; a null or empty default puts it at 0.
            int selection = 0;
            if (!TextUtils.isEmpty(text)) {
                selection = text.length();
            }
            editText.setSelection(selection);
            dialogBuilder.show();
            // The keyboard is requested 200 ms after show, once the dialog window can take focus.
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
                CommonUtil.showKeyboard(editText);
            }, 200);
        }, "rename_in_group_name");
    }

    /**
     * Delegates with isAllowEmpty false, leaving the empty-input rule to
     * AdvancedEditTextDialogBuilder.
     */
    public void showAdvancedEditTextDialog(int title, int editTextHint, String editTextDefaultText
            , int negativeBtn, int positiveBtn, int maxByteLength, BaseActionIpm actionIpm) {
        showAdvancedEditTextDialog(title, editTextHint, editTextDefaultText
                , negativeBtn, positiveBtn, maxByteLength, false, actionIpm);
    }

    /**
     * Uses the rename_in_group_name key for its state and callback, so it and
     * showRenameInGroupNameDialog replace each other's saved entries. The byte limit and empty
     * rule are passed to the builder along with the listener.
     */
    public void showAdvancedEditTextDialog(int title, int editTextHint, String editTextDefaultText
            , int negativeBtn, int positiveBtn, int maxByteLength, boolean isAllowEmpty, BaseActionIpm actionIpm) {
        requestShowDialog(PRIORITY_NORMAL, () -> {
            final Activity activity = MiTalkiApp.getInstance().getCurActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (dialogBuilder != null && dialogBuilder.isShowing()) {
                dialogBuilder.dismiss();
            }
            if (actionIpm != null)
                DialogCallbackManager.getInstance().saveCallback("rename_in_group_name", actionIpm, null);
            Bundle params = new Bundle();
            params.putInt("title", title);
            params.putInt("hint", editTextHint);
            params.putString("defaultText", editTextDefaultText);
            params.putInt("cancel", negativeBtn);
            params.putInt("sure", positiveBtn);
            dialogStateMap.put("rename_in_group_name", new DialogState(PRIORITY_NORMAL, "rename_in_group_name", params));
            AdvancedEditTextDialogBuilder builder = new AdvancedEditTextDialogBuilder(activity);
            builder.setActionListener(actionIpm);
            builder.setMaxByteLength(maxByteLength);
            builder.setAllowEmpty(isAllowEmpty);
            dialogBuilder = builder
                    .setTitle(title)
                    .setPlaceholder(editTextHint)
                    .setDefaultText(editTextDefaultText)
                    .setInputType(InputType.TYPE_CLASS_TEXT)
                    .addAction(0, negativeBtn, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                            (dialog, index) -> {
                                MethodsUtils.hideKeyboardAndClearFocus(builder.getEditText(), dialog);
                                dialog.dismiss();
                                DialogCallbackManager.getInstance().removeCallback("rename_in_group_name");
                                dialogStateMap.remove("rename_in_group_name");
                            })
                    .addAction(0, positiveBtn, QMUIDialogAction.ACTION_PROP_POSITIVE,
                            new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    // Same flow as the rename dialog, except the builder is passed
                                    // with the EditText so the caller can use the builder's own
                                    // validation.
                                    String key = builder.getEditText().getText().toString().trim();
                                    DialogCallbackManager.getInstance().removeCallback("rename_in_group_name");
                                    dialogStateMap.remove("rename_in_group_name");
                                    if (key.equals(editTextDefaultText)) {
                                        MethodsUtils.hideKeyboardAndClearFocus(builder.getEditText(), dialog);
                                        dialog.dismiss();
                                        return;
                                    }
                                    if (actionIpm != null) {
                                        actionIpm.sureActionClick(builder, builder.getEditText());
                                    }
                                }
                            })
                    .setMaxPercent(1.0f)
                    .create(R.style.DialogTheme1);
            dialogBuilder.setCanceledOnTouchOutside(false);
            // Hides the keyboard 100 ms after a back-press cancel and forwards the cancel to the
            // caller.
            dialogBuilder.setOnCancelListener(dialog -> {
                android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
                handler.postDelayed(() -> {
                    MethodsUtils.hideKeyboardAndClearFocus(builder.getEditText(), dialogBuilder);
                }, 100);
                if (actionIpm != null) {
                    actionIpm.onDismiss(dialog);
                }
            });
            registerDialog(dialogBuilder, PRIORITY_NORMAL, "rename_in_group_name");
            final EditText editText = builder.getEditText();
            dialogBuilder.show();
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() ->
                    CommonUtil.showKeyboard(editText), 200);
        }, "rename_in_group_name");
    }

    /**
     * 用户协议隐私协议更新
     */
    public void showUserProtocolHasUpdated(int title, CharSequence message, BaseActionIpm actionIpm) {
        // Protocol update prompt at PRIORITY_HIGH. Registering it closes showing lower dialogs and
        // queues NORMAL requests until it is answered; it saves no state.
        requestShowDialog(PRIORITY_HIGH, () -> {
            final Activity activity = MiTalkiApp.getCurrentActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (privacyDialogBuilder != null && privacyDialogBuilder.isShowing()) {
                privacyDialogBuilder.dismiss();
            }

            // Stored in privacyDialogBuilder, so ordinary dialogs in dialogBuilder do not replace
            // it through the shared slot.
            privacyDialogBuilder = new MessageDialogBuilder(activity)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle(title).setMessage(message)
                    .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                            (dialog, index) -> {
                                dialog.dismiss();
                                if (actionIpm != null) {
                                    actionIpm.cancelActionClick();
                                }
                            })
                    .addAction(0, R.string.agree_and_continue, QMUIDialogAction.ACTION_PROP_POSITIVE,
                            (dialog, index) -> {
                                dialog.dismiss();
                                if (actionIpm != null) {
                                    actionIpm.sureActionClick();
                                }
                            }).create(R.style.DialogTheme3);
            registerDialog(privacyDialogBuilder, PRIORITY_HIGH, "protocol_update");
            privacyDialogBuilder.show();
        }, "protocol_update");
    }

    /**
     * 获取连接失败弹窗
     */
    public QMUIDialog getConnectFailDialog() {
        // Returns the same shared slot as getDialogBuilder, holding the connection-failure menu
        // only if that was the last dialog assigned there.
        return dialogBuilder;
    }

    /**
     * Shows a white toast 47 dp above the bottom edge when a usable activity exists; any failure
     * is only logged.
     */
    public void showMessage(int resId) {
        final Activity curActivity = MiTalkiApp.getCurrentActivity();
        if (curActivity == null || curActivity.isFinishing()) {
            return;
        }
        try {
            ToastUtils.make().setGravity(Gravity.BOTTOM, 0, UIUtils.dp2px(47))
                    .setBgResource(R.drawable.toast_corner_white_bg16)
                    .setTextColor(curActivity.getResources().getColor(R.color.black60))
                    .show(resId);
        } catch (Exception e) {
            LogUtils.d("Global", "showMessage " + e.getMessage());
        }
    }

    public void destory() {
        // Resets only the ceiling. activeDialogs is untouched, so requests pass canShowDialog even
        // while dialogs are still registered, until the next registration or dismiss recomputes
        // the ceiling.
        currentHighestPriority = Integer.MIN_VALUE;
    }

}
