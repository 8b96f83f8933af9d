// Stand-in for AMap's offline map manager (com.amap.api:3dmap). Offline map data comes from the
// map maker's service, which this build cannot reach: a plain stand-in that keeps the listener
// the app registers, so the code runs. Written from the app's callers.
package com.amap.api.maps.offlinemap;

import android.content.Context;

public final class OfflineMapManager {

    /** Download, update-check and removal news for offline city maps. */
    public interface OfflineMapDownloadListener {
        /** {@code status} 4 with {@code completeCode} 100: the city's map is complete. */
        void onDownload(int status, int completeCode, String downName);

        void onCheckUpdate(boolean hasNew, String name);

        void onRemove(boolean success, String name, String describe);
    }

    private final Context context;
    private final OfflineMapDownloadListener listener;

    public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OfflineMapDownloadListener getOfflineMapDownloadListener() {
        return listener;
    }

    public void destroy() {
    }
}
