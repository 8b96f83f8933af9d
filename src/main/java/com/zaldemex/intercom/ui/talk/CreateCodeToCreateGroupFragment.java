/*
 * Joins the group for a typed four-digit code and hands the outcome to the base class's awaitJoin.
 */
package com.zaldemex.intercom.ui.talk;

import com.zaldemex.intercom.R;
import com.ixlanex.et.core.manager.PocGroupManager;

/**
 * Face-to-face group: people nearby type the same four-digit code and are in one new group.
 */
public class CreateCodeToCreateGroupFragment extends BaseGroupCodeFragment {

    public static CreateCodeToCreateGroupFragment newInstance() {
        return new CreateCodeToCreateGroupFragment();
    }

    @Override
    protected void initView() {
        codeBinding.topbar.setTitle(R.string.create_group_by_code);
        codeBinding.topEt.setHint(R.string.create_group_bt_code_subtitle);
        codeBinding.btnBottom.setText(R.string.enter_group);
        codeBinding.btnBottom.setOnClickListener(v -> {
            String code = code();
            // A code that is not four digits does nothing and shows no tip.
            if (code != null) {
                // joinGroup's boolean tells whether the join was sent; awaitJoin turns false into
                // the failure tip.
                awaitJoin(PocGroupManager.instance().joinGroup(code, 0, null));
            }
        });
    }
}
