/*
 * Runs the settings screen, showing a storage size and offering cache clearing and a link to
 * system permissions. initView sets a HandleListener as the binding's handler; its onClicked
 * passes views to onViewClicked, which branches on view id. Clearing asks for confirmation first,
 * then deletes every directory in cacheFileArr inside an RxJava chain and rewrites the size label.
 * The label shows the recursive size of the SlTalkClient.SPEECH_MAJOR_PATH directory, formatted in
 * megabytes.
 */
package com.zaldemex.intercom.ui.fragment.tab.me;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zaldemex.config.FyTypefaceConfig;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentAppSettingBinding;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.ui.fragment.SystemPermissionFragment;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.imp.BaseActionIpm;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.utils.FileUtils;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;

import io.reactivex.Observable;

import java.io.File;
import java.text.DecimalFormat;

public class AppSettingFragment extends BaseFragment {
    private FragmentAppSettingBinding appSettingBinding;
    /**
     * The directories deleted on clear, fixed when the fragment is constructed.
     */
    private final File[] cacheFileArr = new File[]{
            UIUtils.getContext().getExternalCacheDir()
    };

    public static AppSettingFragment newInstance() {
        Bundle args = new Bundle();

        AppSettingFragment fragment = new AppSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance, and with it the binding field, is kept across configuration changes.
        setRetainInstance(true);
    }

    @Override
    protected View onCreateView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_app_setting, null);
        // The binding must be assigned before initView, which reads it throughout.
        appSettingBinding = DataBindingUtil.bind(root);
        initView();
        return appSettingBinding.getRoot();
    }

    protected void initView() {
        appSettingBinding.setHandler(new HandleListener(getActivity()));
        appSettingBinding.toolbar.setTitle(R.string.setting);
        appSettingBinding.collapsingToolbar.setExpandedTitleTypeface(FyTypefaceConfig.INSTANCE.getWeight_300_Light());
        appSettingBinding.toolbarBack.setOnClickListener(view -> requireActivity().finish());
        appSettingBinding.appCacheSize.setText(getAppCacheSize());
    }

    public void onViewClicked(View view) {
        // Ids other than these two are ignored.
        if (view.getId() == R.id.ll_system_permission) {
            startFragment(SystemPermissionFragment.newInstance());
        } else if (view.getId() == R.id.ll_clear_cache) {
            showClearAppCacheDialog();
        }
    }

    /**
     * 提示清除缓存
     */
    private void showClearAppCacheDialog() {
        GlobalDialogUtil.getInstance().showHBtnDialog(R.string.app_clear_cache_dialog_msg, R.string.common_cancel,
                R.string.app_clear_cache_now, new BaseActionIpm() {
                    @Override
                    public void sureActionClick() {
                        // The base action runs first, then clearing starts.
                        super.sureActionClick();
                        rxClearAppCache();
                    }
                });
    }

    /**
     * 清除缓存
     */
    private void rxClearAppCache() {
        // defer delays clearAppCache until subscription, so any subscribe scheduler from the
        // composed transformer governs the deletion; calling just(clearAppCache()) directly would
        // delete on the caller's thread at once.
        Observable.defer(() -> Observable.just(clearAppCache()))
                .compose(Transformer.subIoObMain()).subscribe(aBoolean -> {
            // The label is refreshed whether deletion succeeded or not; the error path only hides
            // the tips dialog.
            appSettingBinding.appCacheSize.setText(getAppCacheSize());
            if (aBoolean) {
                GlobalDialogUtil.getInstance().showMessage(R.string.app_clear_cache_success);
            } else {
                hideTipsDialog();
            }
        }, throwable -> hideTipsDialog());
    }

    /**
     * 清除app缓存
     *
     * @return 是否清除成功
     */
    private boolean clearAppCache() {
        // Any exception, including one partway through the array, stops the loop and reports
        // false, so earlier directories may already be gone.
        try {
            for (File file : cacheFileArr) {
                FileUtils.deleteDirWithFiles(file);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取Cache大小
     *
     * @return 返回字符串 M
     */
    private String getAppCacheSize() {
        File file = new File(SlTalkClient.SPEECH_MAJOR_PATH);
        long size = 0;
        // A missing path or a plain file counts as 0 bytes, formatted as 0.00M.
        if (file.exists() && file.isDirectory()) {
            size = getDirSize(file);
        }
        return formatFileSize(size);
    }

    /**
     * 取得文件夹大小
     *
     * @param dir
     * @return size
     */
    private long getDirSize(File dir) {
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        // Sums file lengths and, for each subdirectory, its own length() plus a recursive call;
        // e.g. a 3000-byte file beside a subdirectory holding a 1000-byte file gives 3000 + that
        // subdirectory's length() + 1000.
        long dirSize = 0;
        File[] files = dir.listFiles();
        // listFiles returns null when the directory cannot be read, which counts as empty.
        if (files == null) {
            return dirSize;
        }
        for (File file : files) {
            if (file.isFile()) {
                dirSize += file.length();
            } else if (file.isDirectory()) {
                dirSize += file.length();
                dirSize += getDirSize(file); // 递归调用继续统计
            }
        }
        return dirSize;
    }

    /**
     * 转换文件大小, 返回MB单位
     */
    private String formatFileSize(long fileSize) {
        double mb = 1024.0 * 1024.0;
        DecimalFormat df = new DecimalFormat("#0.00");
        // Divides by 1048576 and keeps two decimals: 1572864 bytes gives 1.50M.
        return df.format(fileSize / mb) + "M";
    }

    /**
     * Handler object for the binding; onClicked forwards any view to the fragment's onViewClicked.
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
