/*
 * Fits an AMap camera around a fixed set of coordinates, optionally keeping a given centre point
 * in the middle of the view. The points are copied once in the constructor. zoomToSpanWithCenter
 * hands off to zoomToSpan when there is no centre. Both methods build a LatLngBounds and move the
 * camera with a padding of 10, and do nothing when the list is empty or the map is null.
 */
package com.zaldemex.intercom.ui.map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class MarkerOverlay {
    private AMap aMap;

    /**
     * Owned copy of the points, filled only by the constructor, so later edits to the caller's
     * list do not reach it.
     */
    private List<LatLng> pointList = new ArrayList<>();

    private LatLng centerPoint;

    public MarkerOverlay(AMap aMap, List<LatLng> latLngList, LatLng centerPoint) {
        this.aMap = aMap;
        this.centerPoint = centerPoint;
        initPointList(latLngList);
    }

    /**
     * A null or empty list leaves pointList empty, which makes both zoom methods return without
     * moving the camera.
     */
    private void initPointList(List<LatLng> latLngList) {
        if (latLngList == null || latLngList.isEmpty()) {
            return;
        }
        pointList.addAll(latLngList);
    }

    public void zoomToSpanWithCenter() {
        if (centerPoint == null) {
            zoomToSpan();
            return;
        }
        if (pointList == null || pointList.isEmpty() || aMap == null) {
            return;
        }
        // Mirroring each point through the centre makes the bounds symmetric about it, so the
        // fitted camera lands on centerPoint. For example, centre (30, 120) and point (31, 121)
        // add (29, 119), giving bounds whose middle is (30, 120).
        LatLngBounds bounds = getLatLngBounds(centerPoint, pointList);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
    }

    /**
     * 以中心点为对称中心，把每个点及其对称点都加入范围
     * 计算公式，X = 2*中心点经度 - X
     * 计算公式，Y = 2*中心点纬度 - Y
     *
     * @param centerp   中心点，为空时不加入任何点
     * @param pointList 坐标经纬度集合
     * @return 包含这些点的最小矩形范围
     */
    private LatLngBounds getLatLngBounds(LatLng centerp, List<LatLng> pointList) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (centerp != null) {
            LatLng latLngTemp;
            LatLng latLngTempFake;
            for (int i = 0; i < pointList.size(); i++) {
                latLngTemp = pointList.get(i);
                latLngTempFake = new LatLng(2 * centerp.latitude - latLngTemp.latitude,
                        2 * centerp.longitude - latLngTemp.longitude);
                builder.include(latLngTemp);
                builder.include(latLngTempFake);
            }
        }

        return builder.build();
    }

    /**
     * 根据所有点缩放地图
     */
    public void zoomToSpan() {
        if (pointList == null || pointList.isEmpty()) {
            return;
        }
        if (aMap == null) {
            return;
        }

        LatLngBounds bounds = getLatLngBounds(pointList);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
    }

    /**
     * 根据一组LatLng数据确定一个矩形
     */
    private LatLngBounds getLatLngBounds(List<LatLng> pointList) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        LatLng latLngTemp;
        for (int i = 0; i < pointList.size(); i++) {
            latLngTemp = pointList.get(i);
            builder.include(latLngTemp);
        }

        return builder.build();
    }
}
