/*
 * Plays a history voice clip named by sid from a local cache directory, downloading it first when
 * no cached copy exists. The subclass supplies gid, payload, uid, sid and the cache path. play
 * refuses to start while push-to-talk is listening or speaking. Otherwise it tries the cached file
 * and falls back to an asynchronous download that writes the file and then plays it. The UI learns
 * of a refusal or a download failure through a HistoryAudioPlayEvent posted on EventBus.
 */
package com.ixlanex.et.web.tob.method;

import com.blankj.utilcode.util.LogUtils;

import android.util.Log;

import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.core.manager.PocHistoryManager;
import com.ixlanex.et.core.manager.PocSpeakManager;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.notice.event.HistoryAudioPlayEvent;
import com.ixlanex.et.utils.MyLog;
import com.ixlanex.et.web.tob.TOBServiceAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public abstract class HistoryAudioMethod {

    private static final String TAG = "HistoryAudioMethod";

    public abstract long getGid();

    public abstract int getPayload();

    public abstract long getUid();

    public abstract long getSid();

    /**
     * Directory holding cached clips. Each clip's file name is the decimal sid, for example sid 42
     * is stored as file "42".
     */
    public abstract String getCachePath();

    /**
     * 播放 历史语音<br>
     * 参数都在 {@link HistoryAudioMethod} 取<br>
     * 注意： 本地资源 会以 sid 命名<br>
     * <p>
     * 具体逻辑 参照下面
     * <pre>
     *     1、判断，如果是收听中或讲话中，则直接告诉ui 停止了播放
     *     2、判断是否有 缓存，有则播放
     *        没有则 静默下载文件 -> 仍在当前组时播放
     * </pre>
     */
    public void play() {

        // Busy push-to-talk blocks playback. The UI gets the same stop event for this sid that a
        // failed download posts.
        if (PocSpeakManager.instance().isListening()) {
            MyLog.w(TAG, "play break by<ptt status is busy ~ listening>");
            EventBus.getDefault().post(HistoryAudioPlayEvent.build(0, getSid()));
            return;
        }
        if (PocSpeakManager.instance().iSpeaking()) {
            MyLog.w(TAG, "play break by<ptt status is busy ~ speaking>");
            EventBus.getDefault().post(HistoryAudioPlayEvent.build(0, getSid()));
            return;
        }

        // Captured once so playback and the failure events in the asynchronous callback use the
        // sid and payload from when play was called. The callback still re-reads getCachePath,
        // getSid and getGid from this object when the response arrives.
        final long sid = getSid();
        final int payload = getPayload();
        String path = null;
        File file = null;

        try {
            final File parent = new File(getCachePath());
            file = new File(parent, String.valueOf(sid));
            path = file.getAbsolutePath();
            // A cached file that fails to start is not a dead end: control falls through to a
            // fresh download, which overwrites that file.
            if (file.exists()) {
                LogUtils.log(Log.DEBUG, TAG, "播放缓存：" + file);
                MyLog.e(TAG, "播放缓存");
                // 如果存在的话,则直接开始播放
                if (PocHistoryManager.instance().startPlay(path, sid, payload)) {
                    MyLog.d(TAG, "播放成功");
                    return;
                }
            }

            MyLog.d(TAG, "无缓存，下载：" + file);
            // 如果不存在的话, 则进行下载文件
            download(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed download is logged, and the UI is told this sid has stopped.
                    MyLog.e(TAG, "下载失败: " + e.getMessage());
                    EventBus.getDefault().post(HistoryAudioPlayEvent.build(0, sid));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // A non-success HTTP status is handled like a transport failure: log the
                        // code and post the stop event for this sid.
                        if (!response.isSuccessful()) {
                            MyLog.e(TAG, "下载失败: " + response.code());
                            EventBus.getDefault().post(HistoryAudioPlayEvent.build(0, sid));
                            return;
                        }
                        File file = new File(getCachePath(), String.valueOf(getSid()));

                        // Creates the cache directory on first use so the FileOutputStream below
                        // can open the file.
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }

                        // Reads the whole response body into memory and writes it in one call. The
                        // finally block closes the stream even if the write throws.
                        FileOutputStream fos = new FileOutputStream(file);
                        try {
                            fos.write(response.body().bytes());
                        } finally {
                            fos.close();
                        }

                        // The file stays cached whatever happens next. Playback happens only if
                        // the group is still known and is the current group. Otherwise the method
                        // returns without posting any event.
                        Group group = PocGroupManager.instance().getGroup(getGid());
                        if (group == null) {
                            MyLog.w(TAG, "不属于这个群组了，不播放>>" + getGid());
                            return;
                        }

                        if (!group.isCurrentGroup()) {
                            MyLog.w(TAG, "非当前所在组，不播放>>" + getGid());
                            return;
                        }

                        if (PocHistoryManager.instance().startPlay(file.getAbsolutePath(), sid, payload)) {
                            MyLog.d(TAG, "播放成功");
                        } else {
                            MyLog.e(TAG, "播放失败");
                        }
                    } catch (Exception e) {
                        MyLog.e(TAG, "处理下载文件失败: " + e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void download(Callback callback) {
        // The download is keyed by getSid(), the same value used as the cache file name.
        TOBServiceAPI.get().downloadHistoryAudioFile(getSid(), callback);
    }

    /**
     * 停止
     */
    public void stop() {
        // Only logs whether PocHistoryManager stopped playback. No event is posted.
        if (PocHistoryManager.instance().stopPlay()) {
            MyLog.d(TAG, "停止成功");
        } else {
            MyLog.e(TAG, "停止失败");
        }
    }
}
