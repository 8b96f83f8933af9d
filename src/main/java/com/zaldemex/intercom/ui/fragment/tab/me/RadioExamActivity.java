/*
 * Hosts the radio exam screen, opening RadioExamFragment first and making the navigation bar
 * translucent.
 */
package com.zaldemex.intercom.ui.fragment.tab.me;

import android.os.Bundle;
import android.view.WindowManager;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.base.BaseFragmentActivity;
import com.qmuiteam.qmui.arch.annotation.DefaultFirstFragment;

@DefaultFirstFragment(RadioExamFragment.class)
public class RadioExamActivity extends BaseFragmentActivity {

    @Override
    public int getContextViewId() {
        return R.id.app_exam_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate has created the window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }
}
