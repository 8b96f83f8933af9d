/*
 * The "Me" tab. onCreateView inflates the layout, wires each row to its page (my info, offline map
 * download, web pages for manuals, help and feedback, about, settings) and shows the cached user's
 * name and portrait. onStart shows them again, so a change saved in MyInfoSettingActivity appears
 * when the tab is shown again.
 */
package com.zaldemex.intercom.ui.fragment.tab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.HtmlEnum;
import com.zaldemex.intercom.constants.HtmlResources;
import com.zaldemex.intercom.constants.UrlAdd;
import com.zaldemex.intercom.databinding.FragmentMyBinding;
import com.zaldemex.intercom.device.lite.WebActivity;
import com.zaldemex.intercom.ui.activity.MyInfoSettingActivity;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.ui.fragment.tab.me.AboutActivity;
import com.zaldemex.intercom.ui.fragment.tab.me.AppSettingActivity;
import com.zaldemex.intercom.ui.fragment.tab.me.OfflineMapTypeSelectFragment;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.account.UserInfo;
import com.zaldemex.library.imageloder.ImageLoader;

/**
 * The "Me" tab: the user's portrait and name (opens my info), then manuals, help, feedback, about
 * and settings.
 */
public class MyFragment extends BaseFragment {

    private FragmentMyBinding myBinding;

    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onCreateView() {
        // Inflated without a parent and bound afterwards, so layout params come from the
        // fragment's container.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my, null);
        myBinding = DataBindingUtil.bind(root);
        myBinding.topbarTitle.setText(R.string.my_title);
        myBinding.settingUserInfo.setOnClickListener(v -> MyInfoSettingActivity.start(requireContext()));
        // The map type selection opens in this fragment stack, not as an activity.
        myBinding.settingMapDownload.setOnClickListener(v -> startFragment(OfflineMapTypeSelectFragment.newInstance()));
        myBinding.settingProductInstructions.setOnClickListener(v -> WebActivity.start(requireContext(),
                getString(R.string.setting_more_device_instructions), UrlAdd.getHtmlResource(HtmlResources.PRODUCT)));
        myBinding.settingUseHelp.setOnClickListener(v -> WebActivity.start(requireContext(),
                getString(R.string.setting_more_use_help), UrlAdd.getHtmlResource(HtmlResources.PROBLEM)));
        // Unlike the other web rows, feedback also passes the FEED_BACK code.
        myBinding.settingMoreQuestionFeedback.setOnClickListener(v -> WebActivity.start(requireContext(),
                getString(R.string.feedback), UrlAdd.getHtmlResource(HtmlEnum.FEED_BACK), HtmlEnum.FEED_BACK.getCode()));
        myBinding.settingMoreAboutDevice.setOnClickListener(v -> startActivity(AboutActivity.intentOf(requireContext())));
        myBinding.appSetting.setOnClickListener(v -> startActivity(AppSettingActivity.intentOf(requireContext())));
        // The first paint of the user's details, as soon as the binding exists.
        showUser();
        return myBinding.getRoot();
    }

    /**
     * Started again whenever its screen comes back (after my info, say): inside MainFragment's
     * pager the tab is not resumed again, so the cached user is shown from here.
     */
    @Override
    public void onStart() {
        super.onStart();
        showUser();
    }

    private void showUser() {
        UserInfo user = UserCache.getUserInfo();
        // Skips the update when there is no cached user or the views are not built yet.
        if (user == null || myBinding == null) {
            return;
        }
        // An empty nickname falls back to the account name.
        myBinding.settingUserNameText.setText(TextUtils.isEmpty(user.nickname) ? user.account : user.nickname);
        // An empty avatar URL falls back to the default avatar.
        ImageLoader.loadAvatar(this, myBinding.settingUserPortrait,
                TextUtils.isEmpty(user.avatar) ? ImageLoader.DEFAULT_USER_AVATAR : user.avatar);
    }
}
