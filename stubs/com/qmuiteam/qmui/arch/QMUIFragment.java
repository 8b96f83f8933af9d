// A small stand-in for QMUI's arch module (com.qmuiteam:arch), which no served repository holds.
// Written from the app's callers; it carries only what the app uses.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.UUID;

/**
 * A page in a {@link QMUIFragmentActivity}'s stack.
 *
 * <p>Subclasses build their view in {@link #onCreateView()}, which runs once per fragment life
 * (onCreate to onDestroy): the app registers listeners there and removes them in onDestroy, so the
 * root view is kept and handed back if the fragment manager asks for the view again.
 *
 * <p>{@link #startFragment(QMUIFragment)} puts the new page on top in the activity's container
 * and on the back stack. The page underneath is hidden and held at STARTED, so it keeps its view
 * and state and is resumed again when the top page pops. There are no transition animations and
 * no swipe-back gesture.
 */
public abstract class QMUIFragment extends Fragment {

    private static final String TAG = "QMUIFragment";

    private static final String ARG_REQUEST_CODE = "com.qmuiteam.qmui.arch.request_code";
    private static final String ARG_RESULT_SOURCE_TAG = "com.qmuiteam.qmui.arch.result_source_tag";

    @Nullable
    private View mRootView;
    private boolean mRootViewIsNew;

    /**
     * The fragment that called startFragmentForResult on this one; lost on re-creation, when the
     * tag kept in the arguments is used instead.
     */
    @Nullable
    private QMUIFragment mResultSource;
    private int mResultCode = Activity.RESULT_CANCELED;
    @Nullable
    private Intent mResultData;

    /**
     * Builds this page's root view. Called once per fragment life.
     */
    protected abstract View onCreateView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = onCreateView();
            mRootViewIsNew = true;
        }
        if (mRootView != null && mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mRootViewIsNew) {
            mRootViewIsNew = false;
            onViewCreated(view);
        }
    }

    /**
     * Called once after {@link #onCreateView()}'s view is attached to the fragment.
     */
    protected void onViewCreated(@NonNull View rootView) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRootView = null;
        mRootViewIsNew = false;
    }

    /**
     * Shows fragment on top of this page's activity stack; back returns here.
     */
    protected void startFragment(QMUIFragment fragment) {
        push(requireHostActivity(), fragment);
    }

    /**
     * Shows fragment in place of this page: this page leaves the back stack, so back from
     * fragment goes to the page below this one, or finishes the activity if this was the first.
     */
    protected void startFragmentAndDestroyCurrent(QMUIFragment fragment) {
        QMUIFragmentActivity activity = requireHostActivity();
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.isStateSaved()) {
            Log.w(TAG, "startFragmentAndDestroyCurrent ignored after state was saved");
            return;
        }
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
            push(activity, fragment);
        } else {
            fm.beginTransaction()
                    .replace(activity.getContextViewId(), fragment, newFragmentTag(fragment))
                    .commit();
        }
    }

    /**
     * Like {@link #startFragment(QMUIFragment)}; when fragment pops, this page's
     * {@link #onFragmentResult(int, int, Intent)} receives requestCode and what fragment passed to
     * {@link #setFragmentResult(int, Intent)} (RESULT_CANCELED and null if it passed nothing).
     */
    protected void startFragmentForResult(QMUIFragment fragment, int requestCode) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        args.putInt(ARG_REQUEST_CODE, requestCode);
        if (getTag() != null) {
            args.putString(ARG_RESULT_SOURCE_TAG, getTag());
        }
        fragment.mResultSource = this;
        startFragment(fragment);
    }

    /**
     * Result handed to the page that started this one for a result, when this one pops.
     */
    protected void setFragmentResult(int resultCode, @Nullable Intent data) {
        mResultCode = resultCode;
        mResultData = data;
    }

    /**
     * Receives the result of a page started with startFragmentForResult, right after it popped.
     */
    protected void onFragmentResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    /**
     * Leaves this page: pops the activity's back stack, or finishes the activity when only the
     * first page is left.
     */
    protected void popBackStack() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() == 0) {
            activity.finish();
            return;
        }
        if (fm.isStateSaved()) {
            Log.w(TAG, "popBackStack ignored after state was saved");
            return;
        }
        fm.popBackStackImmediate();
        deliverResult(fm);
    }

    /**
     * Back press from the activity while this page is on top. Pops by default.
     */
    protected void onBackPressed() {
        popBackStack();
    }

    /**
     * Key press from the activity while this page is on top; true consumes it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Swipe-back hook. This stand-in has no swipe-back gesture and never calls it.
     */
    protected boolean canDragBack(Context context, int dragDirection, int moveEdge) {
        return false;
    }

    /**
     * Swipe-back hook. This stand-in has no swipe-back gesture and never calls it.
     */
    protected int backViewInitOffset(Context context, int dragDirection, int moveEdge) {
        return 0;
    }

    /**
     * Runs action on the main thread once the current main-loop turn is over, if this fragment is
     * still added then. There are no enter animations to wait for, so both values of
     * waitForEnterAnimation behave the same.
     */
    protected void runAfterAnimation(final Runnable action, boolean waitForEnterAnimation) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    action.run();
                }
            }
        });
    }

    private QMUIFragmentActivity requireHostActivity() {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof QMUIFragmentActivity)) {
            throw new IllegalStateException(this + " is not hosted by a QMUIFragmentActivity");
        }
        return (QMUIFragmentActivity) activity;
    }

    private void deliverResult(FragmentManager fm) {
        Bundle args = getArguments();
        if (args == null || !args.containsKey(ARG_REQUEST_CODE)) {
            return;
        }
        int requestCode = args.getInt(ARG_REQUEST_CODE);
        args.remove(ARG_REQUEST_CODE);
        QMUIFragment source = mResultSource;
        if (source == null || !source.isAdded()) {
            String sourceTag = args.getString(ARG_RESULT_SOURCE_TAG);
            Fragment found = sourceTag == null ? null : fm.findFragmentByTag(sourceTag);
            source = found instanceof QMUIFragment ? (QMUIFragment) found : null;
        }
        mResultSource = null;
        if (source != null) {
            source.onFragmentResult(requestCode, mResultCode, mResultData);
        }
    }

    private static void push(QMUIFragmentActivity activity, QMUIFragment fragment) {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.isStateSaved()) {
            Log.w(TAG, "startFragment ignored after state was saved");
            return;
        }
        int containerId = activity.getContextViewId();
        Fragment current = fm.findFragmentById(containerId);
        FragmentTransaction transaction = fm.beginTransaction();
        if (current != null) {
            transaction.hide(current);
            transaction.setMaxLifecycle(current, Lifecycle.State.STARTED);
        }
        String tag = newFragmentTag(fragment);
        transaction.add(containerId, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /**
     * Unique tag for a fragment added to a QMUIFragmentActivity's container.
     */
    static String newFragmentTag(Fragment fragment) {
        return fragment.getClass().getSimpleName() + ":" + UUID.randomUUID();
    }
}
