package com.zaldemex.intercom.device.netDevice.mihx;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zaldemex.intercom.bean.BeanUserLocation;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.ui.base.FyBaseBle;
import com.zaldemex.intercom.ui.map.MapOperate;
import com.zaldemex.intercom.ui.map.MarkerOverlay;
import com.zaldemex.intercom.ui.map.cluster.ClusterItem;
import com.zaldemex.intercom.utils.IntentHelp;
import com.zaldemex.library.account.UserInfo;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.talk.http.entity.TempMember;
import com.zaldemex.talk.listener.OnExternalMsgListener;
import com.zaldemex.talk.models.HistoryMsgModel;
import com.zaldemex.talk.models.OperatorMsgModel;
import com.zaldemex.talk.models.ServiceMsgModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the map screens (the device maps and the map tool): the phone's own position
 * (mCurrentLatlng, fed by locationMapViewModel), the launcher whose results (the permission
 * request page) come to requestPermissionCallBack, the tool pop-up, and the talk client's external
 * messages, which subclasses override as they need.
 */
public abstract class FyBaseMapActivity extends FyBaseBle implements AMap.OnMapClickListener,
        View.OnClickListener, OnExternalMsgListener {

    /** The phone's last position in the map's datum, null until the first fix. */
    public LatLng mCurrentLatlng;

    public LocationMapViewModel locationMapViewModel;

    /** The pop-up shown by showMapKitPop, null before the first one. */
    public PopupWindow mapToolPop;

    public final ActivityResultLauncher<Intent> intentActivityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::requestPermissionCallBack);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationMapViewModel = new ViewModelProvider(this).get(LocationMapViewModel.class);
    }

    /** The result of a page started with intentActivityResultLauncher. */
    public void requestPermissionCallBack(ActivityResult result) {
    }

    /** Shows {@code content} in a pop-up under {@code anchor}, closing the one shown before. */
    public void showMapKitPop(View content, View anchor) {
        if (mapToolPop != null && mapToolPop.isShowing()) {
            mapToolPop.dismiss();
        }
        mapToolPop = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mapToolPop.setOutsideTouchable(true);
        mapToolPop.setBackgroundDrawable(new ColorDrawable(0));
        mapToolPop.showAsDropDown(anchor);
    }

    /** True for an address already in MAC form (six hex pairs). */
    public boolean isRealMac(String mac) {
        return !TextUtils.isEmpty(mac) && IntentHelp.getRealMac(mac).equals(mac);
    }

    /** A device's address string in MAC form. */
    public String StrToMac(String str) {
        return IntentHelp.StrToMac(str);
    }

    /** The device's string in hex, as the connect request carries its token. */
    public String stringToHex(String str) {
        return IntentHelp.stringToHex(str);
    }

    /** Great-circle distance in metres. */
    public float measureDistance(LatLng from, LatLng to) {
        return AMapUtils.calculateLineDistance(from, to);
    }

    /** The device's user info from the server (by the device's id), until this page is gone. */
    public ObservableSubscribeProxy<UserInfo> queryDeviceInfoById(String deviceId) {
        return AppServiceClient.getAppApiService().queryDeviceInfoByExternalId(deviceId)
                .compose(Transformer.subIoObMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)));
    }

    /** Whether setMarkerToMap moves the camera so every member shows. */
    public boolean isShowAllMarkerInMap() {
        return false;
    }

    /**
     * Draws the group's members that have a position (all but this device) on the map; with
     * isShowAllMarkerInMap() the camera then shows all of them around the phone's position.
     */
    public void setMarkerToMap(MapOperate mapOperate, ArrayList<TempMember> members, String deviceId, BeanUserLocation selfMember) {
        if (mapOperate == null || members == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        for (TempMember member : members) {
            if (TextUtils.equals(deviceId, member.getAccount()) || TextUtils.equals(deviceId, member.getUserID())) {
                continue;
            }
            if (member.getLatitudeInt() == 0 && member.getLongitudeInt() == 0) {
                continue;
            }
            String name = !TextUtils.isEmpty(member.getNicknameIn()) ? member.getNicknameIn() : member.getNickname();
            BeanUserLocation location = new BeanUserLocation(member.getUserID(), name,
                    member.getLongitudeInt(), member.getLatitudeInt(), member.getAltitude());
            location.setImgUrl(!TextUtils.isEmpty(member.getImgUrl()) ? member.getImgUrl() : member.getAvatar());
            location.setTime(member.getTime());
            LatLng point = new LatLng(location.getLatitudeDouble(), location.getLongitudeDouble());
            mapOperate.setOtherMarkerToMap(location, new ClusterItem(point, location), selfMember);
            points.add(point);
        }
        if (isShowAllMarkerInMap() && !points.isEmpty()) {
            new MarkerOverlay(mapOperate.getaMap(), points, mCurrentLatlng).zoomToSpanWithCenter();
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onServiceExternalMsgEvent(ServiceMsgModel serviceMsgModel) {
    }

    @Override
    public void onOperatorExternalMsgEvent(OperatorMsgModel operatorMsgModel) {
    }

    @Override
    public void onTalkBusying() {
    }

    @Override
    public void onGroupHistoryExternalMsgEvent(HistoryMsgModel historyMsgModel) {
    }

    @Override
    protected void onDestroy() {
        if (mapToolPop != null && mapToolPop.isShowing()) {
            mapToolPop.dismiss();
        }
        super.onDestroy();
    }
}
