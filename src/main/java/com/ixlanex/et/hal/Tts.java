/*
 * Exposes text-to-speech as static calls backed by one TtsManager and a preference file that keeps
 * the on/off switch across restarts. createInstance loads that switch, defaulting to on, and then
 * creates and initialises the manager. playTts refuses to speak while PocSpeakManager is listening
 * or speaking, and returns -1 when no manager exists. setIsTtsOn updates both the manager's flag
 * and the stored preference. The native notityTtsFinish method reports the end of speech.
 */
package com.ixlanex.et.hal;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlanex.et.core.manager.PocSpeakManager;
import com.ixlanex.et.hal.impl.TtsManager;
import com.ixlanex.et.utils.MyLog;

import java.util.HashMap;

public class Tts {

    private static Context mContext;
    private static SharedPreferences ttsStatusPref = null;
    private static TtsManager ttsManager = null;
    private static HashMap<String, String> params;

    private static final String TAG = "SDK_TTS";
    private static boolean tts_init_ok = false;
    private OnTtsInitSuccessListener myCallback = null;

    public static int playTts(String text) {

        return playTts(text, 1);

    }

    /**
     * Both the speaking/listening check and a missing manager produce -1. Otherwise the manager's
     * own result is returned.
     */
    public static int playTts(String text, int times) {

        MyLog.d(TAG, "text:" + text);

        if (PocSpeakManager.instance().isListening() || PocSpeakManager.instance().iSpeaking()) {
            return -1;
        }

        // 判断是否符合播放条件
        // 判断状态不为speaking 且 listening，判断ttsManager不为空
        if (ttsManager != null) {
            return ttsManager.playTTS(text, times);
        }
        return -1;
    }

    public static void createInstance(Context context) {
        mContext = context;
        //初始化文件时，新打开apk文件为打开状态；之后关闭应用后，应从原文件中读取关闭设置，文件不存在时默认为打开状态
        ttsStatusPref = context.getSharedPreferences("ttsstatus", Context.MODE_PRIVATE);

        // The switch is loaded before the manager is built, so init sees the stored setting.
        TtsManager.setIsTtsOn(ttsStatusPref.getBoolean("ttsStatus", true));

        ttsManager = new TtsManager() {
        };
        ttsManager.init(mContext);
    }

    public static void destroyInstance() {
        if (ttsManager != null) {
            ttsManager.unInit();
            ttsManager = null;
        }
    }

    public static TtsManager getTtsManager() {
        return ttsManager;
    }

    public static void setTtsManager(TtsManager manager) {
        ttsManager = manager;
    }

    public static boolean isTtsOn() {
        return TtsManager.isTtsOn();
    }

    public interface OnTtsInitSuccessListener {

        void onSuccess();

        void onFail();
    }

    public static void setIsTtsOn(boolean isTtsOn) {
        // Skipping an unchanged value avoids a needless disk write.
        if (isTtsOn() == isTtsOn) {
            return;
        }
        TtsManager.setIsTtsOn(isTtsOn);
        // Before createInstance runs there is no preference file, so the change is kept in memory
        // only. commit writes synchronously on the calling thread.
        if (ttsStatusPref != null) {
            ttsStatusPref.edit().putBoolean("ttsStatus", isTtsOn).commit();
        }
    }

    public static int stopTts() {
        // Returns 0 when there is no manager to stop.
        int ret = 0;
        if (ttsManager != null) {
            ret = ttsManager.stopTTS();
        }
        return ret;
    }

    public static final native void notityTtsFinish();
}
