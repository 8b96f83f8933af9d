/*
 * Joins a group by a typed code: initView relabels the shared code layout and sends the code
 * through PocGroupManager, and awaitJoin receives the result.
 */
package com.zaldemex.intercom.ui.talk;

import com.zaldemex.intercom.R;
import com.ixlanex.et.core.manager.PocGroupManager;

/**
 * Joins an existing group by the four-digit code a member shows.
 */
public class JoinGroupByCodeFragment extends BaseGroupCodeFragment {

    public static JoinGroupByCodeFragment newInstance() {
        return new JoinGroupByCodeFragment();
    }

    @Override
    protected void initView() {
        codeBinding.topbar.setTitle(R.string.join_group_by_code);
        codeBinding.topEt.setHint(R.string.join_group_by_code_hint);
        codeBinding.btnBottom.setText(R.string.enter_group);
        codeBinding.btnBottom.setOnClickListener(v -> {
            String code = code();
            // Nothing is sent when code() returns null.
            if (code != null) {
                awaitJoin(PocGroupManager.instance().joinGroup(code, 1, null));
            }
        });
    }
}
