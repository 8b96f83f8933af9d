/*
 * Builds the About page from a data-bound layout and fills in the app name with the build's
 * version name and the build's filing number. The layout's clicks go through HandleListener to
 * onViewClicked. Most rows open another page, and the filing row hands ICP_LOOKUP_URL to
 * UrlAdd.openHtmlAtPhoneWebApp. The update check is the only server call: checkAppUpdate asks for
 * the newest version for this build's version code, and isNewer decides between the update dialog
 * and the up-to-date message. The request stops reaching the page once the page is destroyed.
 */
package com.zaldemex.intercom.ui.fragment.tab.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.zaldemex.intercom.BuildConfig;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.UrlAdd;
import com.zaldemex.intercom.databinding.FragmentAboutBinding;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.http.entity.VersionInfo;
import com.zaldemex.intercom.service.update.ApkDownloadManager;
import com.zaldemex.intercom.ui.activity.UserImprovePlanActivity;
import com.zaldemex.intercom.ui.activity.UserProtocolActivity;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.ui.fragment.SystemPermissionFragment;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.imp.BaseActionIpm;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.exception.NewApiException;

/**
 * About: the app version and filing number, the update check, the agreements, the improvement
 * plan and the permission page.
 */
public class AboutFragment extends BaseFragment {

    /** Where the filing number can be looked up. */
    static final String ICP_LOOKUP_URL = "https://beian.miit.gov.cn/";

    /**
     * Set once in onCreateView, and initView and the click handler both rely on it being bound
     * first.
     */
    protected FragmentAboutBinding aboutBinding;

    @Override
    protected View onCreateView() {
        // Inflated with no parent, so the layout's own root becomes the fragment's view; initView
        // has to run after the bind because it writes into the binding.
        aboutBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_about, null));
        initView();
        return aboutBinding.getRoot();
    }

    protected void initView() {
        // The layout's click attributes call this handler, which forwards each view to
        // onViewClicked.
        aboutBinding.setHandler(new HandleListener(requireActivity()));
        aboutBinding.toolbar.setTitle(R.string.about);
        aboutBinding.toolbarBack.setOnClickListener(view -> requireActivity().finish());
        // Reads as the app name, a space, then the version_v string formatted with the build's
        // version name.
        aboutBinding.aboutAppVersionName.setText(getString(R.string.app_name) + " " + getString(R.string.version_v, BuildConfig.VERSION_NAME));
        aboutBinding.tvIcp.setText(BuildConfig.ICP_NO);
    }

    /**
     * Dispatches on the clicked view's id; an id that matches no branch is ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.check_app_update) {
            checkAppUpdate();
        } else if (view.getId() == R.id.user_protocol) {
            UserProtocolActivity.startSupportQuitIsApp(requireContext());
        } else if (view.getId() == R.id.user_improve_plan_layout) {
            UserImprovePlanActivity.start(requireContext(), 0);
        } else if (view.getId() == R.id.user_power_center_layout) {
            startFragment(SystemPermissionFragment.newInstance());
        } else if (view.getId() == R.id.icp_layout) {
            UrlAdd.openHtmlAtPhoneWebApp(ICP_LOOKUP_URL);
        }
    }

    /**
     * Asks the server for the newest version. A newer one is offered in the update dialog, whose
     * confirm button downloads it; otherwise the page says the app is up to date.
     */
    private void checkAppUpdate() {
        // Sends the platform name and this build's version code. The loading tip appears on
        // subscribe, and binding until ON_DESTROY keeps the result from reaching a destroyed page.
        AppServiceClient.getAppApiService().checkAppVersion("android", BuildConfig.VERSION_CODE)
                .compose(Transformer.subIoObMain())
                .doOnSubscribe(disposable -> showLoadingTipsDialog())
                .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(versionInfo -> {
                    // The loading tip is hidden first on both the success and the error path, so
                    // no outcome leaves it on screen.
                    hideTipsDialog();
                    if (isNewer(versionInfo)) {
                        GlobalDialogUtil.getInstance().showAppNewVersion(versionInfo, new BaseActionIpm() {
                            @Override
                            public void sureActionClick() {
                                super.sureActionClick();
                                // The download starts only from the dialog's confirm button, with
                                // the same version info the server returned.
                                ApkDownloadManager.getInstance().downloadApk(requireActivity(), versionInfo);
                            }
                        });
                    } else {
                        GlobalDialogUtil.getInstance().showMessage(R.string.up_2_date);
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(NewApiException apiException) {
                        hideTipsDialog();
                        // A failed request shows the exception's message, not the up-to-date text.
                        showFailTipsDialog(apiException.getMessage());
                    }
                });
    }

    /** True when the server's version is newer than this build and has an APK to fetch. */
    static boolean isNewer(VersionInfo versionInfo) {
        // Needs all of these: a non-null answer, a strictly larger version code and a non-empty
        // source. With this build at 120, a reply of 121 with a source is newer; a reply of 120,
        // or 121 with an empty source, counts as up to date.
        return versionInfo != null && versionInfo.getVersionCode() > BuildConfig.VERSION_CODE
                && versionInfo.getSource() != null && !versionInfo.getSource().isEmpty();
    }

    /**
     * The object the data binding calls for clicks; onClicked forwards each one to the fragment's
     * onViewClicked.
     */
    public class HandleListener {
        private final Context context;

        public HandleListener(Context context) {
            this.context = context;
        }

        public void onClicked(View view) {
            onViewClicked(view);
        }
    }
}
