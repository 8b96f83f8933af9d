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
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.zaldemex.intercom.ui.base.FyBaseBle;
import com.zaldemex.intercom.utils.IntentHelp;
import com.zaldemex.talk.listener.OnExternalMsgListener;
import com.zaldemex.talk.models.HistoryMsgModel;
import com.zaldemex.talk.models.OperatorMsgModel;
import com.zaldemex.talk.models.ServiceMsgModel;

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
