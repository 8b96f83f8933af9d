/*
 * Groups ClusterItems into distance-based clusters on an AMap and keeps one marker per cluster on
 * the map. Clustering runs on the "calculateCluster" HandlerThread through SignClusterHandler,
 * which passes a copied cluster list to MarkerHandler on the "addMarker" thread; that thread fades
 * out the old markers and adds new ones with icons built by getBitmapDes. The merge distance is
 * the map's meters per pixel times the pixel size given to the constructor, so it is recomputed,
 * and every item reclustered, whenever a camera move ends at a new zoom. mAddMarkers is the lock
 * for both the marker list and the item list, and mIsCanceled lets a newer request stop a running
 * calculation. onDestroy stops both threads.
 */
package com.zaldemex.intercom.ui.map.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.utils.MethodsUtils;
import com.zaldemex.library.utils.UIUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor registers only the marker-click listener. onCameraChangeFinish runs only if this
 * object is also set on the map as its camera-change listener.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    private final Context mContext;
    /**
     * Markers currently on the map, touched from several threads. Every access synchronizes on
     * this list, and the same lock also guards mClusterItems.
     */
    private final List<Marker> mAddMarkers = new ArrayList<Marker>();
    private final AMap mAMap;
    /**
     * 所有聚合</br>
     */
    private final List<Cluster> mClusters;

    /**
     * 聚合范围的大小（指点像素范围内的聚合）</br>
     */
    private final int mergeSizeOfPX;

    /**
     * 聚合范围的大小（以米为单位）
     */
    private double mClusterMergeDistance;

    /**
     * 获取到的所有需要聚合的点
     */
    private List<ClusterItem> mClusterItems;

    private LruCache<Integer, BitmapDescriptor> mLruCache;

    private ClusterClickListener mClusterClickListener;

    /**
     * Marker work and clustering each get their own thread, so messages on each thread run in
     * order and a long calculation does not hold up marker changes.
     */
    private final HandlerThread mMarkerHandlerThread = new HandlerThread("addMarker");
    private final HandlerThread mSignClusterThread = new HandlerThread("calculateCluster");
    private Handler mMarkerHandler;
    private Handler mSignClusterHandler;
    /**
     * Volatile because it is set on the caller's thread (assignClusters, onDestroy) and polled
     * inside the loop on the calculation thread. True means the current run stops and posts no
     * markers.
     */
    private volatile boolean mIsCanceled = false;

    //缩放地图之前的缩放等级
    private float currentZoom;

    //每像素代表多少米
    private float mPXInMeters;

    //新增Marker时的渐显动画
    private final AlphaAnimation mADDAnimation = new AlphaAnimation(0, 1);

    /**
     * 构造函数
     */
    public ClusterOverlay(AMap amap, List<ClusterItem> clusterItems, int clusterSize, Context context) {
        mClusterItems = clusterItems;
        mContext = context;
        mClusters = new ArrayList<Cluster>();
        mAMap = amap;
        mergeSizeOfPX = clusterSize;
        // For example, 2.5 m per pixel with clusterSize 100 gives a merge distance of 250 m.
        mPXInMeters = mAMap.getScalePerPixel();
        mClusterMergeDistance = mPXInMeters * mergeSizeOfPX;
        amap.setOnMarkerClickListener(this);
        // The threads and handlers must exist before assignClusters posts its first message, or
        // mSignClusterHandler would still be null.
        initThreadHandler();
        assignClusters();
        // A later camera finish at this same zoom therefore triggers no recalculation.
        currentZoom = amap.getCameraPosition().zoom;
    }

    /**
     * Resets the reference zoom, so a camera move that ends at this zoom will not recluster.
     */
    public void initCurrentZoom() {
        currentZoom = mAMap.getCameraPosition().zoom;
    }

    public void setClusterItems(List<ClusterItem> clusterItems) {

        // This only swaps the reference; nothing is reclustered until assignClusters runs or the
        // zoom changes.
        this.mClusterItems = clusterItems;

    }

    /**
     * 设置聚合元素的点击事件
     */
    public void setOnClusterClickListener(ClusterClickListener clusterClickListener) {
        mClusterClickListener = clusterClickListener;
    }

    /**
     * 处理新增</br>
     * 加入新增的点，因为每次都需要重新绘图，所以这里把新增了的和原有的点都需要再进行计算
     */
    public void addClusterItem(ClusterItem item) {
        // Handed to the calculation thread, which replaces any item with the same user ID and then
        // reclusters everything.
        Message message = Message.obtain();
        message.what = SignClusterHandler.CALCULATE_SINGLE_CLUSTER;
        message.obj = item;
        mSignClusterHandler.sendMessage(message);
    }

    /**
     * 清理所有工作，当在地图中删除时，做清理工作。
     */
    public void onDestroy() {
        // Set first so a calculation already running stops at its next item and posts nothing.
        mIsCanceled = true;
        mSignClusterHandler.removeCallbacksAndMessages(null);
        mMarkerHandler.removeCallbacksAndMessages(null);
        // Quitting ends both loopers, so messages posted after this point are not handled.
        mSignClusterThread.quit();
        mMarkerHandlerThread.quit();
        removeAllMarker();
    }

    /**
     * Removes markers at once, with no fade, on the calling thread. It also empties mClusterItems,
     * which is the same list object the caller passed in.
     */
    public void removeAllMarker() {
        synchronized (mAddMarkers) {
            for (Marker marker : mAddMarkers) {
                marker.remove();
            }
            mAddMarkers.clear();
            if (mClusterItems != null) {
                mClusterItems.clear();
            }
        }
    }

    /**
     * 定义消息处理机制并开始新增标记和计算聚合
     */
    private void initThreadHandler() {
        // Each thread must be started before getLooper is called, or getLooper returns null.
        mMarkerHandlerThread.start();
        mSignClusterThread.start();
        mMarkerHandler = new MarkerHandler(mMarkerHandlerThread.getLooper());
        mSignClusterHandler = new SignClusterHandler(mSignClusterThread.getLooper());

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * 当地图缩放结束后调用此方法。
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Only a zoom change reclusters; a move that ends at the same zoom leaves the markers as
        // they are.
        if (cameraPosition.zoom != currentZoom) {
            mPXInMeters = mAMap.getScalePerPixel();
            mClusterMergeDistance = mPXInMeters * mergeSizeOfPX;
            assignClusters();
            //地图缩放之后，记录缩放等级
            currentZoom = cameraPosition.zoom;
        }
    }

    /**
     * 删除图上所有的聚合点然后将所有聚合点重新聚合
     */
    public void assignClusters() {
        // Flags any running calculation to stop and drops a queued one, so at most one full
        // recalculation is pending. calculateClusters clears the flag when it starts.
        mIsCanceled = true;
        mSignClusterHandler.removeMessages(SignClusterHandler.CALCULATE_CLUSTER);
        mSignClusterHandler.sendEmptyMessage(SignClusterHandler.CALCULATE_CLUSTER);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the click. With no listener, every marker click is consumed;
        // with a listener, a marker carrying no Cluster returns false and leaves the click to the
        // map.
        if (mClusterClickListener != null) {
            Cluster cluster = (Cluster) marker.getObject();
            if (cluster != null) {
                mClusterClickListener.onClusterClick(marker, cluster);
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * 移除旧的Marker并添加新的聚合Marker
     */
    private void addClusterToMap(List<Cluster> clusters) {
        // Old markers are moved out under the lock first, so the new markers added below go into
        // an empty mAddMarkers and are not faded out with them.
        ArrayList<Marker> removeMarkers = new ArrayList<Marker>();
        synchronized (mAddMarkers) {
            removeMarkers.addAll(mAddMarkers);
            mAddMarkers.clear();
        }
        // One fade-out animation and one listener are shared by the whole batch. The listener
        // removes every old marker and clears its list, so repeated end callbacks find nothing
        // left to do.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        MyAnimationListener myAnimationListener = new MyAnimationListener(removeMarkers);
        for (Marker marker : removeMarkers) {
            marker.setAnimation(alphaAnimation);
            marker.setAnimationListener(myAnimationListener);
            marker.startAnimation();
        }
        for (Cluster cluster : clusters) {
            addSingleClusterToMap(cluster);
        }

    }

    /**
     * 添加单个的Marker
     */
    private void addSingleClusterToMap(Cluster cluster) {
        LatLng latlng = cluster.getCenterLatLng();
        MarkerOptions markerOptions = new MarkerOptions();
        // The bottom-centre anchor puts the icon's lower edge on the cluster position.
        markerOptions.anchor(0.5f, 1f)
                .icon(getBitmapDes(cluster.getClusterItems()))
                .position(latlng)
                .title("")
                .infoWindowEnable(true);
        Marker marker = mAMap.addMarker(markerOptions);
        // Every new marker reuses the single fade-in animation held in a field.
        marker.setAnimation(mADDAnimation);
        // onMarkerClick reads this Cluster back from the marker.
        marker.setObject(cluster);
        marker.startAnimation();
        // The cluster keeps its marker so updateCluster can change the icon in place.
        cluster.setMarker(marker);
        synchronized (mAddMarkers) {
            mAddMarkers.add(marker);
        }
    }

    /**
     * 添加的标记
     */
    class MarkerHandler extends Handler {

        static final int ADD_CLUSTER_LIST = 0;
        static final int ADD_SINGLE_CLUSTER = 1;
        static final int UPDATE_SINGLE_CLUSTER = 2;

        MarkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            // Runs on the addMarker thread, where icons are built and markers are added or
            // changed.
            switch (message.what) {
                case UPDATE_SINGLE_CLUSTER:
                    Cluster cluster = (Cluster) message.obj;
                    updateCluster(cluster);
                    break;
                case ADD_CLUSTER_LIST:
                    // The list here is the fresh copy made in calculateClusters, never mClusters
                    // itself.
                    addClusterToMap((List<Cluster>) message.obj);
                    break;
                case ADD_SINGLE_CLUSTER:
                    Cluster cluster1 = (Cluster) message.obj;
                    addSingleClusterToMap(cluster1);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 定义标记动画监听。
     */
    class MyAnimationListener implements Animation.AnimationListener {

        /**
         * The same list object that addClusterToMap built; it is emptied once its markers are
         * removed.
         */
        private final List<Marker> mRemoveMarkers;

        MyAnimationListener(List<Marker> removeMarkers) {
            mRemoveMarkers = removeMarkers;

        }

        @Override
        public void onAnimationStart() {

        }

        @Override
        public void onAnimationEnd() {
            for (Marker marker : mRemoveMarkers) {
                marker.remove();
            }
            mRemoveMarkers.clear();
        }
    }

    /**
     * 计算聚簇
     */
    class SignClusterHandler extends Handler {
        static final int CALCULATE_CLUSTER = 0;
        static final int CALCULATE_SINGLE_CLUSTER = 1;

        SignClusterHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case CALCULATE_CLUSTER:
                    calculateClusters();
                    break;
                case CALCULATE_SINGLE_CLUSTER:
                    ClusterItem clusterItem = (ClusterItem) message.obj;
                    synchronized (mAddMarkers) {
                        // This runs under mAddMarkers, so a calculation cannot iterate the list at
                        // the same time. Breaking right after remove avoids a
                        // ConcurrentModificationException from the for-each iterator, and it means
                        // only the first matching item is dropped.
                        for (ClusterItem item : mClusterItems) {
                            if (item.getUserID().equals(clusterItem.getUserID())) {
                                mClusterItems.remove(item);
                                break;
                            }
                        }
                        // The item is appended whether or not one was replaced; for example, [A,
                        // B, C] updated with a new B becomes [A, C, B'].
                        mClusterItems.add(clusterItem);
                    }
                    // A full recalculation follows, so a user who moved can change cluster.
                    calculateClusters();
                    break;
            }
        }
    }

    /**
     * 重新计算所有聚簇
     */
    private void calculateClusters() {
        // Clearing the flag here means only a cancel raised after this point stops this run.
        mIsCanceled = false;
        mClusters.clear();
        LatLngBounds visibleBounds = mAMap.getProjection().getVisibleRegion().latLngBounds;
        synchronized (mAddMarkers) {
            // Greedy single pass that depends on item order: each item joins the first cluster
            // within mClusterMergeDistance, or else starts a new cluster centred on itself. For
            // example, with 250 m, an item 200 m from a cluster's centre joins it, while one 400 m
            // from every centre starts its own cluster.
            for (ClusterItem clusterItem : mClusterItems) {
                if (mIsCanceled) {
                    // Stops with mClusters partly built and posts nothing, so the markers already
                    // on the map stay as they were.
                    return;
                }
                LatLng clusterItemPosition = clusterItem.getPosition();
                Cluster cluster = getCluster(clusterItemPosition, mClusters);
                if (cluster != null) {
                    cluster.addClusterItem(clusterItem);
                } else {
                    cluster = new Cluster(clusterItemPosition);
                    mClusters.add(cluster);
                    cluster.addClusterItem(clusterItem);
                }
            }
        }

        // A copy is posted because the next calculation clears and refills mClusters while the
        // marker thread may still be iterating over the list.
        List<Cluster> clusters = new ArrayList<Cluster>();
        clusters.addAll(mClusters);

        Message message = Message.obtain();
        message.what = MarkerHandler.ADD_CLUSTER_LIST;
        message.obj = clusters;
        // Checked again after the loop so that a cancel arriving near the end still keeps stale
        // clusters off the map.
        if (mIsCanceled) {
            return;
        }
        mMarkerHandler.sendMessage(message);
    }

    private void calculateSingleCluster(ClusterItem clusterItem) {
        LatLngBounds visibleBounds = mAMap.getProjection().getVisibleRegion().latLngBounds;
        LatLng clusterItemPosition = clusterItem.getPosition();
        if (!visibleBounds.contains(clusterItemPosition)) {
            return;
        }
        Cluster cluster = getCluster(clusterItemPosition, mClusters);
        if (cluster != null) {
            cluster.addClusterItem(clusterItem);
            Message message = Message.obtain();
            message.what = MarkerHandler.UPDATE_SINGLE_CLUSTER;
            message.obj = cluster;

            mMarkerHandler.removeMessages(MarkerHandler.UPDATE_SINGLE_CLUSTER);
            mMarkerHandler.sendMessageDelayed(message, 5);

        } else {
            cluster = new Cluster(clusterItemPosition);
            mClusters.add(cluster);
            cluster.addClusterItem(clusterItem);

            Message message = Message.obtain();
            message.what = MarkerHandler.ADD_SINGLE_CLUSTER;
            message.obj = cluster;
            mMarkerHandler.sendMessage(message);
        }

    }

    /**
     * 判断当前图内是否有在聚合范围内
     */
    private Cluster getCluster(LatLng clusterItemPosition, List<Cluster> clusters) {
        // The first match in list order wins, not the nearest one. Distance is in straight-line
        // meters and must be strictly less than the merge distance.
        for (Cluster cluster : clusters) {
            double distance = AMapUtils.calculateLineDistance(clusterItemPosition,
                    cluster.getCenterLatLng());
            if (distance < mClusterMergeDistance) {
                return cluster;
            }
        }
        return null;
    }

    /**
     * 根据聚合点的元素的个数  返回渲染背景
     */
    private BitmapDescriptor getBitmapDes(List<ClusterItem> clusterItems) {
        // The icon is built from an inflated layout on the addMarker thread, so the synchronous
        // image loads below block only that thread.
        if (clusterItems.size() == 1) {
            View view = View.inflate(mContext, R.layout.map_marker_item, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.map_marker_item_portrait_iv);
            ClusterItem clusterItem = clusterItems.get(0);
            String imgUrl = clusterItem.getBeanUserLocation().getImgUrl();
            // With a null URL the layout's own image is left unchanged.
            if (imgUrl != null) {
                Bitmap b = ImageLoader.getInstance()
                        .loadImageSync(imgUrl, new ImageSize((int) MethodsUtils.dip2px(50), (int) MethodsUtils.dip2px(50)));
                if (b == null) {//网络下载出来的图片为空，就加载默认头像
                    b = ImageLoader.getInstance()
                            .loadImageSync("drawable://" + R.drawable.my_head_default, new ImageSize((int) MethodsUtils.dip2px(50), (int) MethodsUtils.dip2px(50)));
                }

                // A single user whose location time is more than 15 minutes old is drawn in grey.
                if (isThisTimeOut15Min(clusterItem.getBeanUserLocation().getTime()) && b != null) {
                    b = MethodsUtils.convertBitmapToGreyBitmap(b);
                }
                imageView.setImageBitmap(b);
            }

            return BitmapDescriptorFactory.fromView(view);

        } else {
            View view = View.inflate(mContext, R.layout.map_cluster_marker_item, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.map_cluster_item_portrait_iv);
            TextView textView = (TextView) view.findViewById(R.id.map_cluster_item_number_tv);
            // Badge text comes from the person string resource, formatted with the item count.
            textView.setText(UIUtils.getString(R.string.person, clusterItems.size()));
            long time = 0;
            ClusterItem drawItem = null;
            boolean isClusterAllOutTime = true;
            // The item with the newest time supplies the portrait, and the cluster counts as stale
            // only if every item is over 15 minutes old. For example, times 20 and 5 minutes ago
            // pick the second item and keep it in colour. Because time starts at 0 and the test is
            // strict, an item with time 0 or less is never picked; if all items are like that,
            // drawItem stays null and no image is loaded.
            for (ClusterItem clusterItem : clusterItems) {
                long currentTime = clusterItem.getBeanUserLocation().getTime();
                if (currentTime > time) {
                    time = currentTime;
                    drawItem = clusterItem;
                }
                if (!isThisTimeOut15Min(currentTime)) {
                    isClusterAllOutTime = false;
                }
            }
            String imgUrl = null;
            if (drawItem != null) {
                imgUrl = drawItem.getBeanUserLocation().getImgUrl();
            }
            if (imgUrl != null) {
                Bitmap b = ImageLoader.getInstance()
                        .loadImageSync(imgUrl, new ImageSize((int) MethodsUtils.dip2px(50), (int) MethodsUtils.dip2px(50)));
                if (b == null) {//网络下载出来的图片为空，就加载默认头像
                    b = ImageLoader.getInstance()
                            .loadImageSync("drawable://" + R.drawable.my_head_default, new ImageSize((int) MethodsUtils.dip2px(50), (int) MethodsUtils.dip2px(50)));
                }

                if (isClusterAllOutTime && b != null) {
                    b = MethodsUtils.convertBitmapToGreyBitmap(b);
                }
                imageView.setImageBitmap(b);
            }


            // The badge background turns grey together with the portrait only when all items are
            // stale.
            if (isClusterAllOutTime) {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.map_cluster_marker_right_top_grey_bg));
            } else {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.map_cluster_marker_right_top_bg));
            }

            return BitmapDescriptorFactory.fromView(view);
        }
    }

    /**
     * Needs the marker that addSingleClusterToMap set on this cluster.
     */
    private void updateCluster(Cluster cluster) {
        Marker marker = cluster.getMarker();
        marker.setIcon(getBitmapDes(cluster.getClusterItems()));
    }

    /**
     * Like setClusterItems, this only replaces the reference and triggers no recalculation.
     */
    public void setDataSourceList(ArrayList<ClusterItem> mClusterItems) {
        this.mClusterItems = mClusterItems;
    }

    /**
     * Compares in seconds, so inTime must be Unix seconds rather than milliseconds. A time 901 s
     * before now is out of date; one 900 s before now is not.
     */
    private boolean isThisTimeOut15Min(final long inTime) {
        long nowTime = System.currentTimeMillis() / 1000;
        return nowTime - inTime > 15 * 60;
    }
}
