package com.zaldemex.intercom.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaldemex.intercom.ui.base.BaseFragmentActivity;
import com.zaldemex.intercom.ui.fragment.UserInfoFragment;
import com.ixlanex.et.model.User;

/**
 * Hosts a user's profile (UserInfoFragment). fromWhere tells the profile where the user came
 * from: 1 a search, 2 the address book, 3 a group's members.
 */
public class UserInfoActivity extends BaseFragmentActivity {

    public static void start(Context context, User user, int fromWhere) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_user_model", user);
        bundle.putInt("key_from_where", fromWhere);
        Intent intent = BaseFragmentActivity.intentOf(context, UserInfoActivity.class, UserInfoFragment.class, bundle);
        context.startActivity(intent);
    }
}
