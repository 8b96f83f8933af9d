/*
 * Lets the user choose a location interval of 1, 3, 5, 10 or 15 minutes for the device at
 * MiTalkClientUtil.getPreDeviceAddress() and hands the choice back to the calling screen. onCreate
 * reads the stored interval, converts it to minutes and marks the matching row's indicator. Each
 * row click selects its indicator, records the minutes and clears the indicator selected before
 * it, so at most one stays selected. Leaving through the title bar or Back compares the choice
 * with the value captured at open and returns it as an activity result only when it changed.
 */
package com.zaldemex.intercom.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.base.old.BaseActivity1;
import com.zaldemex.intercom.utils.MiTalkClientUtil;

import java.util.ArrayList;

public class AutoSendLocationActivity extends BaseActivity1 implements View.OnClickListener {

    private TextView pagerTitle;
    private RelativeLayout select1MinuteRL, select3MinuteRL, select5MinuteRL, select10MinuteRL,
            select15MinuteRL;
    private ImageView select1MinuteIV, select3MinuteIV, select5MinuteIV, select10MinuteIV,
            select15MinuteIV;
    private TextView select1MinuteTV, select3MinuteTV, select5MinuteTV, select10MinuteTV,
            select15MinuteTV;
    /**
     * Holds the five indicators in row order so the click handler can find and clear whichever one
     * was selected before.
     */
    private ArrayList<ImageView> iv_list;
    /**
     * Set only by clicks, never by onCreate, so it is null until the first click; the clearing
     * loop only compares against it, so null causes no error.
     */
    private ImageView selectedMinuteIV;
    /**
     * Snapshot of the stored choice, taken at the end of onCreate; comparing against it decides
     * both the toast and whether a result is returned.
     */
    private int initialMinutes;
    private int selectedMinutes;

    private static final int MINUTE_1 = 1;
    private static final int MINUTE_3 = 3;
    private static final int MINUTE_5 = 5;
    private static final int MINUTE_10 = 10;
    private static final int MINUTE_15 = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_send_location);
        initWidget();
        long interval = MiTalkClientUtil.getLocInterval(MiTalkClientUtil.getPreDeviceAddress());
        // The stored interval is in milliseconds and is divided down to whole minutes, e.g. 180000
        // / 60000 = 3. Any value other than 1, 3, 5, 10 or 15 minutes leaves every indicator
        // unselected and selectedMinutes at 0.
        switch ((int) interval / (1000 * 60)) {
            default:
                break;
            case MINUTE_1:
                select1MinuteIV.setSelected(true);
                selectedMinutes = MINUTE_1;
                break;
            case MINUTE_3:
                select3MinuteIV.setSelected(true);
                selectedMinutes = MINUTE_3;
                break;
            case MINUTE_5:
                select5MinuteIV.setSelected(true);
                selectedMinutes = MINUTE_5;
                break;
            case MINUTE_10:
                select10MinuteIV.setSelected(true);
                selectedMinutes = MINUTE_10;
                break;
            case MINUTE_15:
                select15MinuteIV.setSelected(true);
                selectedMinutes = MINUTE_15;
                break;
        }
        initialMinutes = selectedMinutes;
    }

    private void initWidget() {
        setLeftView();
        pagerTitle = find(R.id.title_bar_title);
        select1MinuteRL = find(R.id.select_1_minute_rl);
        select1MinuteIV = find(R.id.select_1_minute_iv);
        select1MinuteTV = find(R.id.select_1_minute_tv);
        select3MinuteRL = find(R.id.select_3_minute_rl);
        select3MinuteIV = find(R.id.select_3_minute_iv);
        select3MinuteTV = find(R.id.select_3_minute_tv);
        select5MinuteRL = find(R.id.select_5_minute_rl);
        select5MinuteIV = find(R.id.select_5_minute_iv);
        select5MinuteTV = find(R.id.select_5_minute_tv);
        select10MinuteRL = find(R.id.select_10_minute_rl);
        select10MinuteIV = find(R.id.select_10_minute_iv);
        select10MinuteTV = find(R.id.select_10_minute_tv);
        select15MinuteRL = find(R.id.select_15_minute_rl);
        select15MinuteIV = find(R.id.select_15_minute_iv);
        select15MinuteTV = find(R.id.select_15_minute_tv);

        pagerTitle.setText(getText(R.string.device_setting_set_send_my_location));
        select1MinuteRL.setOnClickListener(this);
        select3MinuteRL.setOnClickListener(this);
        select5MinuteRL.setOnClickListener(this);
        select10MinuteRL.setOnClickListener(this);
        select15MinuteRL.setOnClickListener(this);

        iv_list = new ArrayList<>();
        iv_list.add(select1MinuteIV);
        iv_list.add(select3MinuteIV);
        iv_list.add(select5MinuteIV);
        iv_list.add(select10MinuteIV);
        iv_list.add(select15MinuteIV);
    }

    @Override
    public void onClick(View v) {
        // The finally block runs on every click, even for a view id that matches none of the rows.
        try{
            if (v.getId() == R.id.select_1_minute_rl) {
                select1MinuteIV.setSelected(true);
                selectedMinuteIV = select1MinuteIV;
                selectedMinutes = MINUTE_1;
            } else if (v.getId() == R.id.select_3_minute_rl) {
                select3MinuteIV.setSelected(true);
                selectedMinuteIV = select3MinuteIV;
                selectedMinutes = MINUTE_3;
            } else if (v.getId() == R.id.select_5_minute_rl) {
                select5MinuteIV.setSelected(true);
                selectedMinuteIV = select5MinuteIV;
                selectedMinutes = MINUTE_5;
            } else if (v.getId() == R.id.select_10_minute_rl) {
                select10MinuteIV.setSelected(true);
                selectedMinuteIV = select10MinuteIV;
                selectedMinutes = MINUTE_10;
            } else if (v.getId() == R.id.select_15_minute_rl) {
                select15MinuteIV.setSelected(true);
                selectedMinuteIV = select15MinuteIV;
                selectedMinutes = MINUTE_15;
            }
        } finally {
            // Clears the first other indicator that is still selected, then stops. One pass is
            // enough because at most one indicator is selected before a click: with 3 shown
            // selected and 5 tapped, only 3 is cleared.
            for (ImageView v2 : iv_list) {
                if (v2 != selectedMinuteIV && v2.isSelected()) {
                    v2.setSelected(false);
                    break;
                }
            }
            // Compares with the value at open, not the previous click. Opening at 3 and tapping 5
            // shows the toast; tapping 3 afterwards does not.
            if (initialMinutes != selectedMinutes) {
                ToastUtils.showShort(getString(R.string.set_success));
            }
        }
    }

    @Override
    protected void setLeftView() {
        mLeftView = find(R.id.title_bar_left);
        // The title bar's back view takes the same return path as the system Back key.
        mLeftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backMySettingActivity();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result is set and finish is called first; super.onBackPressed then runs on an
        // activity that is already finishing.
        backMySettingActivity();
        super.onBackPressed();
    }

    /**
     * Finishes the screen. Only when the choice differs from the value at open does it pass result
     * code 1, with the minutes under the extra key; otherwise setResult is never called. Nothing
     * is stored to the device here; the new value leaves only through the result intent.
     */
    private void backMySettingActivity() {
        if (initialMinutes != selectedMinutes) {
            Intent i = new Intent();
            i.putExtra("setting_auto_send_location_space_time", selectedMinutes);
            // setResult is called before finish so that the result is attached when the activity
            // closes.
            setResult(1, i);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the list's references to the indicator views once the activity is destroyed.
        iv_list.clear();
        iv_list = null;
    }
}
