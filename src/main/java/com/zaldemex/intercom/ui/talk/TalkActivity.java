package com.zaldemex.intercom.ui.talk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaldemex.intercom.ui.base.BaseFragmentActivity;
import com.zaldemex.talk.http.entity.TempGroup;
import com.ixlanex.et.model.Group;

/**
 * Hosts a group's talk screen (TalkFragment): a group of the user's, or a group known only by id
 * and name (a recent talk whose group is not in the list yet).
 */
public class TalkActivity extends BaseFragmentActivity {
    public static final String KEY_GROUP = "key_group";
    public static final String KEY_TEMP_GROUP = "key_temp_group";

    public static void start(Context context, Group group) {
        start(context, group, null);
    }

    public static void start(Context context, Group group, TempGroup tempGroup) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_GROUP, group);
        bundle.putSerializable(KEY_TEMP_GROUP, tempGroup);
        Intent intent = BaseFragmentActivity.intentOf(context, TalkActivity.class, TalkFragment.class, bundle);
        context.startActivity(intent);
    }
}
