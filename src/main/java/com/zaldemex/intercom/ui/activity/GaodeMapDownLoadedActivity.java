/*
 * Lists offline maps from the shared offline map manager, the ones downloading first and the
 * finished ones after. The list is kept current by rebuilding it on resume and on each download or
 * remove callback. The activity registers itself as a listener in onCreate and unregisters in
 * onDestroy. Callbacks post refresh through runOnUiThread, so the list is rebuilt on the UI thread
 * whatever thread they arrive on. A row tap opens a dialog whose choices call pause, restart or
 * remove on the manager.
 */
package com.zaldemex.intercom.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.maps.offlinemap.OfflineMapStatus;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.ActivityGaodeMapDownLoadedBinding;
import com.zaldemex.intercom.databinding.ItemGaodeOffmapDownloadedBinding;
import com.zaldemex.intercom.ui.base.old.BaseActivity1;
import com.zaldemex.intercom.ui.widget.dialog.GaoDeMapDownloadItemClickDialog;
import com.zaldemex.intercom.utils.GaoDeOfflineMapManagerInstance;
import com.zaldemex.library.utils.FileUtils;
import com.qmuiteam.qmui.util.QMUIViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The offline maps downloading and downloaded (name, size, progress), and the city list to
 * download more. A tap on a map pauses or continues its download, or deletes it.
 */
public class GaodeMapDownLoadedActivity extends BaseActivity1 implements GaoDeOfflineMapManagerInstance.GaoDeOfflineMapDownloadListener {

    private ActivityGaodeMapDownLoadedBinding binding;
    /**
     * Backs the adapter and is refilled in place by refresh, so the adapter never needs replacing.
     */
    private final List<OfflineMapCity> maps = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return maps.size();
        }

        @Override
        public OfflineMapCity getItem(int position) {
            return maps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is bound again rather than inflated a second time.
            ItemGaodeOffmapDownloadedBinding row = convertView == null
                    ? ItemGaodeOffmapDownloadedBinding.inflate(getLayoutInflater(), parent, false)
                    : ItemGaodeOffmapDownloadedBinding.bind(convertView);
            OfflineMapCity city = getItem(position);
            row.cityName.setText(city.getCity());
            // The size in bytes shown in a readable unit.
            row.citySize.setText(FileUtils.byte2FitMemorySize(city.getSize()));
            // completeCode goes to the progress bar unchanged.
            row.downloadProgress.setProgress(city.getcompleteCode());
            return row.getRoot();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGaodeMapDownLoadedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.topBar.setTitle(R.string.download_list);
        binding.topBar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> finish());
        binding.itemDownloadMap.setOnClickListener(v -> startActivity(GaodeOfflineMapCityActivity.class));
        binding.offmapDownloadListview.setAdapter(adapter);
        binding.offmapDownloadListview.setOnItemClickListener((parent, view, position, id) -> showActions(maps.get(position)));
        GaoDeOfflineMapManagerInstance.addListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    protected void onDestroy() {
        GaoDeOfflineMapManagerInstance.removeListener(this);
        super.onDestroy();
    }

    private void refresh() {
        OfflineMapManager manager = GaoDeOfflineMapManagerInstance.getInstance();
        maps.clear();
        // Downloading maps come first, then finished ones; a city returned by both lists would
        // appear twice.
        maps.addAll(manager.getDownloadingCityList());
        maps.addAll(manager.getDownloadOfflineMapCityList());
        adapter.notifyDataSetChanged();
        // The empty layout shows only when both lists are empty.
        binding.thisNotHaveContentLayout.setVisibility(maps.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Pause or continue and delete for a map not complete yet, delete for a complete one. */
    private void showActions(OfflineMapCity city) {
        OfflineMapManager manager = GaoDeOfflineMapManagerInstance.getInstance();
        // The first flag is true while the map is not complete, and the second only while it is
        // loading. For example, a LOADING map gets true, true, a paused map true, false, and a
        // SUCCESS map false, false.
        GaoDeMapDownloadItemClickDialog dialog = new GaoDeMapDownloadItemClickDialog(this,
                city.getState() != OfflineMapStatus.SUCCESS, city.getState() == OfflineMapStatus.LOADING);
        dialog.setOnClickListener(new GaoDeMapDownloadItemClickDialog.OnClickListener() {
            @Override
            public void pauseClick() {
                // pause and restart take no city, so they act on the manager rather than on the
                // tapped map; the list is rebuilt straight after.
                manager.pause();
                refresh();
            }

            @Override
            public void continueClick() {
                manager.restart();
                refresh();
            }

            @Override
            public void deleteClick() {
                // No refresh here; the list updates when the manager calls onRemove.
                manager.remove(city.getCity());
            }
        });
        dialog.show();
    }

    @Override
    public void onDownload(int status, int completeCode, String downName) {
        // The status, code and name are not read; every callback rebuilds the whole list.
        runOnUiThread(this::refresh);
    }

    @Override
    public void onRemove(boolean success, String name, String describe) {
        runOnUiThread(this::refresh);
    }
}
