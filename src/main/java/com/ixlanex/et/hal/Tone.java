/*
 * Plays prompt sounds through a single lazily created instance that loads SoundResources when it
 * opens. createInstance builds it only if none exists, and if opening throws, the instance stays
 * null. The static playTone and stopTone then return ETStatusCode.ERROR until createInstance
 * succeeds. destroyInstance clears the instance so that a later createInstance can build a new
 * one.
 */
package com.ixlanex.et.hal;

import android.content.Context;

import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.hal.impl.SoundResources;
import com.ixlanex.et.utils.MyLog;

/**
 * 提示音发声类
 *
 */

public class Tone {

    private Tone(Context context) {
        mContext = context;
    }

    private static final String TAG = "Tone.java";
    private Context mContext = null;
    private static Tone sInstance = null;

    /**
     * 创建该模块的实例对象
     * @param context
     */
    public static void createInstance( Context context) {

        logi("TOND>createInstance: ");
        // Repeated calls are no-ops once an instance exists.
        if (sInstance == null) {
            try {
                sInstance = new Tone(context);
                sInstance.open();
            } catch (Exception e) {

                // Resetting to null lets a later createInstance retry.
                sInstance = null;
                logi("TONE>createInstance: ERROR>" + e.getMessage());

            }
        }
    }

    /**
     * 销毁该模块
     */
    public static void destroyInstance() {
        logi("TONE>destroyInstance: ");

        if (sInstance != null) {
            sInstance.close();
            sInstance = null;
        }
    }

    private static Tone getInstance() {
        return sInstance;
    }

    private static void logi(String log) {

        MyLog.i(TAG, log);
    }

    /**
     * 播放提示音
     * @param index 音频资源索引
     * @return 错误码
     */
    public static int playTone(int index) {
        logi("TOND>playTone: " + index);
        Tone tone = getInstance();
        if (tone != null) {
            return tone.play(index);
        }
        return ETStatusCode.ERROR;
    }

    /**
     * 停止播放提示音
     * @return 错误码
     */
    public static int stopTone() {
        Tone tone = getInstance();
        if (tone != null) {
            return tone.stop();
        }
        return ETStatusCode.ERROR;
    }

    public void close() {

    }

    public void open() {

        logi("TONE>open: ");

        SoundResources.initialize(mContext);

    }

    public int play(int index) {

        // Indices 15 and above are rejected. Lower ones, including negative values, are passed
        // straight to SoundResources.play.
        if (index < 15) {
            SoundResources.play(index);
        } else {
            return ETStatusCode.ERROR;
        }
        return ETStatusCode.SUCCESS;
    }

    /**
     * Only logs and reports success; it does not interrupt a sound that is already playing.
     */
    public int stop() {

        logi("TONE>stop: ");

        return ETStatusCode.SUCCESS;
    }
}
