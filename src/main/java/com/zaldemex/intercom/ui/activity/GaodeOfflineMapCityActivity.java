/*
 * Lists the offline maps the AMap offline manager singleton knows about and lets the user download
 * them. onCreate registers this screen as a download listener, copies every province except the
 * country entry into the adapter's list, and looks up the country and current-city maps for the
 * list header. Taps on the header rows or a city call download, and every download or remove
 * callback calls refresh. refresh repaints both header rows and redraws the expandable list, which
 * reads each city's size and state again through showMap. The listener is removed in onDestroy.
 */
package com.zaldemex.intercom.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapProvince;
import com.amap.api.maps.offlinemap.OfflineMapStatus;
import com.blankj.utilcode.util.ToastUtils;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.ActivityGaodeOfflineMapCityBinding;
import com.zaldemex.intercom.databinding.AllCityOfflineDownloadListviewHeaderBinding;
import com.zaldemex.intercom.databinding.GaodeOfflineMapGroupItemBinding;
import com.zaldemex.intercom.databinding.ItemGaodeOffmapCityBinding;
import com.zaldemex.intercom.ui.base.old.BaseActivity1;
import com.zaldemex.intercom.utils.GaoDeOfflineMapManagerInstance;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.library.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities with offline maps: the current city and the country's outline map on top, then the
 * provinces with their cities. A tap on a city downloads its map (or continues a paused one);
 * each row shows the map's size and state.
 */
public class GaodeOfflineMapCityActivity extends BaseActivity1 implements GaoDeOfflineMapManagerInstance.GaoDeOfflineMapDownloadListener {

    /** The country outline map's code (China's administrative code). */
    private static final String COUNTRY_CODE = "100000";

    /**
     * Inflated in onCreate before the first refresh, because refresh writes the country and
     * current-city rows into it.
     */
    private AllCityOfflineDownloadListviewHeaderBinding header;
    private OfflineMapCity country;
    /**
     * Null when the app has no current city or the manager has no map under that name; the header
     * row then keeps its placeholder title and is never refreshed.
     */
    private OfflineMapCity currentCity;
    /**
     * The manager's provinces without the country entry, so the outline map appears only in the
     * header and not also as a group.
     */
    private final List<OfflineMapProvince> provinces = new ArrayList<>();
    private final BaseExpandableListAdapter adapter = new BaseExpandableListAdapter() {
        @Override
        public int getGroupCount() {
            // Filled once in onCreate; each later refresh only re-reads the cities' states, never
            // this list.
            return provinces.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Reads the province's own city list on every call, so the counts follow the manager's
            // objects instead of a copy.
            return getGroup(groupPosition).getCityList().size();
        }

        @Override
        public OfflineMapProvince getGroup(int groupPosition) {
            return provinces.get(groupPosition);
        }

        @Override
        public OfflineMapCity getChild(int groupPosition, int childPosition) {
            return getGroup(groupPosition).getCityList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are plain positions, which hasStableIds reports as not stable, so the list won't
            // use them to match rows across changes.
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Reuses the recycled row when there is one, binding to it instead of inflating a new
            // layout.
            GaodeOfflineMapGroupItemBinding row = convertView == null
                    ? GaodeOfflineMapGroupItemBinding.inflate(getLayoutInflater(), parent, false)
                    : GaodeOfflineMapGroupItemBinding.bind(convertView);
            row.groupProvinceName.setText(getGroup(groupPosition).getProvinceName());
            // The arrow points up while the province is expanded and down while it is collapsed.
            row.groupRightArrow.setImageResource(isExpanded ? R.drawable.arrow_icon_up_gray : R.drawable.arrow_icon_down_gray);
            return row.getRoot();
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ItemGaodeOffmapCityBinding row = convertView == null
                    ? ItemGaodeOffmapCityBinding.inflate(getLayoutInflater(), parent, false)
                    : ItemGaodeOffmapCityBinding.bind(convertView);
            OfflineMapCity city = getChild(groupPosition, childPosition);
            row.cityItemName.setText(city.getCity());
            showMap(city, row.cityItemMapSize, row.cityItemTextStatus);
            return row.getRoot();
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGaodeOfflineMapCityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_gaode_offline_map_city);
        binding.gdOfflineTitleBarLayout.titleBarTitle.setText(R.string.city_list);
        binding.gdOfflineTitleBarLayout.titleBarLeft.setOnClickListener(v -> finish());

        // Registered before the lists are built and removed in onDestroy, so callbacks only reach
        // a screen that is still alive.
        GaoDeOfflineMapManagerInstance.addListener(this);
        for (OfflineMapProvince province : GaoDeOfflineMapManagerInstance.getInstance().getOfflineMapProvinceList()) {
            // Skips the entry whose code equals COUNTRY_CODE; that map is shown in the header
            // instead.
            if (!COUNTRY_CODE.equals(province.getProvinceCode())) {
                provinces.add(province);
            }
        }
        country = GaoDeOfflineMapManagerInstance.getInstance().getItemByCityCode(COUNTRY_CODE);
        String current = MiTalkClientUtil.getCurrentCity();
        currentCity = current == null ? null : GaoDeOfflineMapManagerInstance.getInstance().getItemByCityName(current);

        header = AllCityOfflineDownloadListviewHeaderBinding.inflate(getLayoutInflater(), binding.cityExpandableListView, false);
        header.countryMapLayout.setOnClickListener(v -> download(country));
        header.currentCityLayout.setOnClickListener(v -> {
            // The row stays clickable without a current city, but then it does nothing.
            if (currentCity != null) {
                download(currentCity);
            }
        });
        header.currentCityItemName.setText(currentCity == null ? getString(R.string.current_city) : currentCity.getCity());
        binding.cityExpandableListView.addHeaderView(header.getRoot());
        binding.cityExpandableListView.setAdapter(adapter);
        // Returns true to consume the click, so the list takes no default action on the child.
        binding.cityExpandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            download(provinces.get(groupPosition).getCityList().get(childPosition));
            return true;
        });
        // The first paint of the sizes and states, before any download callback arrives.
        refresh();
    }

    @Override
    protected void onDestroy() {
        GaoDeOfflineMapManagerInstance.removeListener(this);
        super.onDestroy();
    }

    /**
     * Passes the city's name to the manager, which starts the download or continues a paused one.
     */
    private void download(OfflineMapCity city) {
        try {
            GaoDeOfflineMapManagerInstance.getInstance().downloadByCityName(city.getCity());
        } catch (AMapException e) {
            // A refused request only shows the SDK's message; the refresh below still runs.
            ToastUtils.showShort(e.getErrorMessage());
        }
        refresh();
    }

    private void refresh() {
        showMap(country, header.countryMapItemMapSize, header.countryMapTextStatus);
        if (currentCity != null) {
            showMap(currentCity, header.currentCityItemMapSize, header.currentCityItemTextStatus);
        }
        // Makes the list call getChildView again, so every visible city row re-reads its current
        // state.
        adapter.notifyDataSetChanged();
    }

    /** The map's size, and its state: to download, the percent done, waiting, paused or downloaded. */
    private void showMap(OfflineMapCity city, TextView size, TextView status) {
        // Turns the byte count into a readable size with a fitting unit.
        size.setText(FileUtils.byte2FitMemorySize(city.getSize()));
        switch (city.getState()) {
            case OfflineMapStatus.LOADING:
                // While loading, shows the completion code as a percent, for example 42 gives
                // "42%".
                status.setText(city.getcompleteCode() + "%");
                break;
            case OfflineMapStatus.WAITING:
                status.setText(R.string.waiting);
                break;
            case OfflineMapStatus.PAUSE:
                status.setText(R.string.offline_map_paused);
                break;
            case OfflineMapStatus.SUCCESS:
                status.setText(R.string.downloaded);
                break;
            default:
                // Any state not listed above shows the download label.
                status.setText(R.string.common_download);
                break;
        }
    }

    @Override
    public void onDownload(int status, int completeCode, String downName) {
        // Ignores the callback's arguments and repaints the whole screen on the UI thread, because
        // the views may only be touched there.
        runOnUiThread(this::refresh);
    }

    @Override
    public void onRemove(boolean success, String name, String describe) {
        // A removed map changes its state too, so the same full repaint follows.
        runOnUiThread(this::refresh);
    }
}
