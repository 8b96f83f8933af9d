/*
 * Shows a group's code read-only. The group comes in the arguments, initView puts its token in the
 * disabled code field, and the OK button closes the page.
 */
package com.zaldemex.intercom.ui.talk;

import android.os.Bundle;

import com.zaldemex.intercom.R;
import com.ixlanex.et.model.Group;

/**
 * Shows the group's four-digit code; whoever types it on "join group by code" becomes a member.
 */
public class CreateCodeToAddMemberFragment extends BaseGroupCodeFragment {
    /**
     * The arguments key shared by newInstance and initBundle.
     */
    private static final String KEY_GROUP = "key_group";

    private Group group;

    public static CreateCodeToAddMemberFragment newInstance(Group group) {
        CreateCodeToAddMemberFragment fragment = new CreateCodeToAddMemberFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_GROUP, group);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            group = (Group) bundle.getSerializable(KEY_GROUP);
        }
    }

    @Override
    protected void initView() {
        codeBinding.topbar.setTitle(R.string.create_code_to_add_group_member);
        // A missing group leaves the field empty.
        codeBinding.topEt.setText(group == null ? "" : group.getToken());
        // Disabled so the shown code cannot be edited.
        codeBinding.topEt.setEnabled(false);
        codeBinding.btnBottom.setText(R.string.common_ok);
        codeBinding.btnBottom.setOnClickListener(v -> popBackStack());
    }
}
