/*
 * Holds one AMap OfflineMapManager, built lazily on the application context, and relays its
 * download and removal callbacks to listeners registered here. When a map download reaches 100 %,
 * it marks the current city's map as downloaded if the names match, and posts an
 * OfflineMapDownloadedEvent for any finished city. The callbacks iterate listenerList directly,
 * and that list exists only after the first addListener call. A separate static flag records
 * whether verification finished; it is only stored and read back.
 */
package com.zaldemex.intercom.utils;

import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.event.MiBus;
import com.zaldemex.intercom.event.OfflineMapDownloadedEvent;

import java.util.ArrayList;
import java.util.List;

public class GaoDeOfflineMapManagerInstance {

    /**
     * Stays null until the first successful getInstance; if construction throws it remains null,
     * and the next call tries again.
     */
    private static OfflineMapManager instance;

    private static boolean isVerifyComplete;

    public interface GaoDeOfflineMapDownloadListener {
        void onDownload(int status, int completeCode, String downName);
        void onRemove(boolean success, String name, String describe);
    }

    /**
     * Created by the first addListener call and shared by every manager callback.
     */
    private static List<GaoDeOfflineMapDownloadListener> listenerList;

    public static OfflineMapManager getInstance() {
        if (instance == null) {
            try {
                instance = new OfflineMapManager(MiTalkiApp.getInstance(), new OfflineMapManager.OfflineMapDownloadListener() {
                    @Override
                    public void onDownload(int status, int complete, String downName) {
                        // Each progress update goes to every registered listener in the order they
                        // were added.
                        for (GaoDeOfflineMapDownloadListener listener : listenerList) {
                            listener.onDownload(status, complete, downName);
                        }
                        // status 4: download finished successfully
                        if (status == 4 && complete == 100) {
                            // The current city is checked for null first, and the match is by
                            // exact city-name string.
                            if (MiTalkClientUtil.getCurrentCity() != null && MiTalkClientUtil.getCurrentCity().equals(downName)) {
                                MiTalkClientUtil.saveIsCurrentCityMapDownloaded(true);
                            }
                            MiBus.getInstance().post(new OfflineMapDownloadedEvent());
                        }
                    }

                    @Override
                    public void onCheckUpdate(boolean hasNew, String name) {

                    }

                    @Override
                    public void onRemove(boolean success, String name, String describe) {
                        // Removal results are forwarded unchanged; no saved state is reset here.
                        for (GaoDeOfflineMapDownloadListener listener : listenerList) {
                            listener.onRemove(success, name, describe);
                        }
                    }
                });
            } catch (Exception e) {
                // On failure the exception is only printed, and null is returned to the caller.
                e.printStackTrace();
            }
        }
        return instance;
    }

    public static void addListener(GaoDeOfflineMapDownloadListener listener) {
        if(listenerList == null) {
            listenerList = new ArrayList<>();
        }
        listenerList.add(listener);
    }

    public static void removeListener(GaoDeOfflineMapDownloadListener listener) {
        // Does nothing if no listener was ever added or this listener is not in the list.
        if(listenerList != null)
            listenerList.remove(listener);
    }

    public static void setIsVerifyComplete(boolean isVerifyComplete) {
        GaoDeOfflineMapManagerInstance.isVerifyComplete = isVerifyComplete;
    }

    public static boolean getIsVerifyComplete() {
        return isVerifyComplete;
    }

}
