/*
 * Hosts SessionTalkFragment, which the annotation makes its first fragment. start packs the
 * GroupSessionEvent into the bundle that intentOf passes along for that fragment. The lifecycle
 * overrides only call super, and onDestroy also logs.
 */
package com.zaldemex.intercom.ui.talk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.intercom.ui.base.BaseFragmentActivity;
import com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment;
import com.ixlanex.et.notice.event.GroupSessionEvent;

@DefaultFirstFragment(value = SessionTalkFragment.class)
public class SessionTalkActivity extends BaseFragmentActivity {

    /**
     * The bundle key under which start stores the session event.
     */
    public static final String KEY_SESSION_EVENT = "key_session_event";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Builds the launch intent through intentOf and starts it from the given context, which must
     * not be null.
     */
    public static void start(Context context, GroupSessionEvent groupSessionEvent) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SESSION_EVENT, groupSessionEvent);
        Intent intent = BaseFragmentActivity.intentOf(context, SessionTalkActivity.class, SessionTalkFragment.class, bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.i("SessionTalkActivity onDestroyView");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
