package com.zaldemex.intercom.ui.fragment.tab.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.UrlAdd;
import com.zaldemex.intercom.databinding.ActivityMyFeedbackBinding;
import com.zaldemex.intercom.ui.widget.view.LoadMoreListView;
import com.zaldemex.library.widget.view.ItemTextView;
import com.zaldemex.intercom.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.Collections;

/**
 * The "Me" tab's About page and the pages it opens, each showing its content: the app's version,
 * the system permission page (each permission allowed or to be allowed in the settings), the
 * agreement page (the user agreement and the privacy policy) and the improvement plan's web page;
 * and the parts such pages are built of: the feedback list, which loads more at its end, and a
 * settings row, whose accessory may be set again.
 */
public class MeTabPagesTest extends AppTest {

    private String shown(String id) {
        return ((TextView) host().find(id)).getText().toString();
    }

    @Test
    public void aboutAndThePagesItOpensShowTheirContent() {
        host().logIn("13800000001", "talk1234").grant(Manifest.permission.CAMERA).waitFor(1);

        host().tap("Me").tap("setting_more_about_device");
        assertTrue(host().current() instanceof AboutActivity);
        assertEquals(host().app().getString(R.string.app_name) + " V2.24.19", shown("about_app_versionName"));

        host().tap("user_power_center_layout");
        assertEquals(host().app().getString(R.string.system_permission_opened), shown("cameraValue"));
        assertEquals(host().app().getString(R.string.go_to_setting), shown("locationValue"));
        host().back();

        host().tap("user_protocol");
        String texts = host().texts().toString();
        assertTrue(texts, texts.contains(host().app().getString(R.string.user_protocol))
                && texts.contains(host().app().getString(R.string.privacy_agreement)));
        host().back();

        host().tap("user_improve_plan_layout");
        WebView page = host().webView();
        assertEquals(UrlAdd.getHtmlResource(3), Shadows.shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theFeedbackListLoadsMoreOnceScrolledToItsEnd() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityMyFeedbackBinding feedback = ActivityMyFeedbackBinding.inflate(page.getLayoutInflater());
        page.setContentView(feedback.getRoot());
        LoadMoreListView list = feedback.myFeedbackListView;
        int[] loads = {0};
        list.setLoadMoreListener(() -> loads[0]++);
        list.setAdapter(new ArrayAdapter<>(page, android.R.layout.simple_list_item_1, Collections.nCopies(40, "feedback")));
        host().settle();
        list.fling(50000);
        assertTrue(host().until(() -> loads[0] == 1));
    }

    @Test
    public void aRowThatHasItsArrowTakesTheArrowAgain() {
        ItemTextView row = new ItemTextView(host().app());
        row.setAccessoryType(ItemTextView.ACCESSORY_TYPE_CHEVRON, ItemTextView.THEME_LIGHT);
        assertSame(row, row.getAccessoryImageView().getParent());
        row.setAccessoryType(ItemTextView.ACCESSORY_TYPE_CHEVRON_TEXT, ItemTextView.THEME_LIGHT);
        assertSame(row, row.getAccessoryImageView().getParent());
    }
}
