/*
 * Holds the application context that the other hal helpers read, and sets up audio output
 * parameters and the tone and TTS modules. initialize stores the context first because
 * Device.getSettingNetworkType, detectDevice, Tone and Tts all use it. Audio values start from
 * AudioTrack defaults and are then overridden by the AudioManager's preferred output properties
 * when present.
 */
package com.ixlanex.et.hal;

import app.AppContextHolder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Process;

import com.ixlanex.et.utils.MyLog;

import java.util.Locale;

public class Hal {

    private static final String TAG = "Hal";

    private static Context mContext = null;

    public static int OUTPUT_SAMPLE_RATE;

    public static int OUTPUT_FRAMES_PER_BUFFER;

    public static boolean FEATURE_AUDIO_LOW_LATENCY;

    /**
     * Falls back to the context from AppContextHolder when initialize has not run yet.
     */
    public static Context getContext() {

        if (mContext == null) {
            mContext = AppContextHolder.getContext().getApplicationContext();
        }
        return mContext;
    }

    public static void initialize(Context context, int streamType) {


        mContext = context.getApplicationContext();

        // 初始化网络类型
        Device.getSettingNetworkType();

        //检测设备，自动配置音频参数
        detectDevice(streamType);

        // 初始化提示音模块
        Tone.createInstance(mContext);

        // 初始化TTS模块
        Tts.createInstance(mContext);

    }

    private static void detectDevice(int streamType) {

        OUTPUT_SAMPLE_RATE = AudioTrack.getNativeOutputSampleRate(streamType);
        // Minimum buffer size in bytes for 16-bit mono, divided by 4. This is only a fallback
        // until the property below is read.
        OUTPUT_FRAMES_PER_BUFFER = AudioTrack.getMinBufferSize(OUTPUT_SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT) / 4;

        if (mContext != null) {
            FEATURE_AUDIO_LOW_LATENCY =
                    mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUDIO_LOW_LATENCY);

            AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            if (am == null) {
                return;
            }

            // 读取系统推荐的输出参数
            String sampleRateString = am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
            // Each property is optional; when present, it replaces the AudioTrack-derived value.
            if (sampleRateString != null) {
                OUTPUT_SAMPLE_RATE = Integer.parseInt(sampleRateString);
            }
            String framesPerBufferString = am.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
            if (framesPerBufferString != null) {
                OUTPUT_FRAMES_PER_BUFFER = Integer.parseInt(framesPerBufferString);
            }
        }
    }

    public static boolean isChinese() {
        // Reads mContext directly rather than through getContext, so a context must already be
        // set.
        return mContext.getResources().getConfiguration().locale.equals(Locale.CHINA);
    }

    public static void setThreadPriority() {
        try {
            // -19 is the platform's urgent-audio priority, applied to the calling thread only.
            Process.setThreadPriority(Process.myTid(), -19);
        } catch (Exception e) {
            MyLog.e(TAG, e.getLocalizedMessage());
        }
    }
}
