/*
 * Wraps one static TextToSpeech engine shared by all instances and subclasses. init creates the
 * engine once and registers progress callbacks, playTTS speaks a message, and stopTTS interrupts
 * speech. unInit shuts the engine down and clears it so that a later init can build a new one.
 * Speech only plays when the static on flag is set and the music stream volume is not zero.
 */
package com.ixlanex.et.hal.impl;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.ixlanex.et.hal.Hal;
import com.ixlanex.et.utils.MyLog;

import java.util.HashMap;

public abstract class TtsManager {

    private static final String TAG = "TtsManager";
    //tts 开启状态
    private static boolean sIsTtsOn;
    private AudioManager audioManager;

    //tts 可用标记
    public boolean isTTSOK = false;
    //tts对象
    public static TextToSpeech mTts;
    private static HashMap<String, String> params;
    private Context mContext;

    //播放tts 欢迎提示语
    public static boolean ttsWelcome;


    public static boolean isTtsOn() {
        return sIsTtsOn;
    }

    public static void setIsTtsOn(boolean isTtsOn) {
        MyLog.i(TAG, "tts is on:" + isTtsOn);
        sIsTtsOn = isTtsOn;
    }

    /**
     * Stores the context and audio manager on every call, but builds the engine only when none
     * exists yet. The engine is then set to 1.5x speaking rate.
     */
    public void init(final Context context) {
        MyLog.d(TAG, "正在初始化tts");
        mContext = context;
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (mTts != null) {
            //防止重复初始化
            return;
        }
        mTts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (SystemClock.elapsedRealtime() < 60 * 1000 || ttsWelcome) {
                    ttsWelcome = false;
                }
            }
        }, "com.iflytek.speechcloud");//使用讯飞语音+
        mTts.setSpeechRate(1.5f);//设置播报速度
        mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onDone(String utteranceId) {
                // Both done and error end in notityTtsFinish, so a failed utterance is handled
                // like a finished one.
                MyLog.d(TAG,"TTS onDone："+utteranceId);
                //播放完毕调用
                notityTtsFinish();
            }

            @Override
            public void onError(String utteranceId) {
                MyLog.e(TAG,"TTS onError："+utteranceId);
                //播放失败
                notityTtsFinish();
            }

            @Override
            public void onStart(String utteranceId) {
                //播放开始
                MyLog.d(TAG,"TTS onStart："+utteranceId);
            }
        });
    }

    /**
     * tts 播放结束
     */
    public final void notityTtsFinish(){

    }

    /**
     * Returns -1 when TTS is off, the music volume is zero, or speak throws. Otherwise it returns
     * 0, even when speak reports a failure.
     */
    public int playTTS(String ttsMsg, int QueueMode) {
        if (!sIsTtsOn) {
            return -1;
        }
        MyLog.i(TAG, "startPlay tts msg " + ttsMsg);
        if (params == null) {
            params = new HashMap<>();
        } else {
            params.clear();
        }
        // The message text doubles as the utterance id, so the progress callbacks log the text
        // itself.
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, ttsMsg);
        // Stream 3 is AudioManager.STREAM_MUSIC, the same stream whose volume is checked below.
        params.put(TextToSpeech.Engine.KEY_PARAM_STREAM, "3");
        params.put(TextToSpeech.Engine.KEY_PARAM_VOLUME, "0.2");
        // Falls back to the Hal context when playTTS runs before init has set the audio manager.
        if (audioManager == null) {
            audioManager = (AudioManager) Hal.getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        boolean canPlay =true;
        // A zero music volume blocks speech unless the message is exactly 静音.
        if((audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)<=0&&!"静音".equals(ttsMsg))){
            canPlay = false;
        }
        MyLog.d(TAG,"本地广播："+ttsMsg+"/"+QueueMode);
        if (!canPlay) {
            return -1;
        }
        try {
            int result = mTts.speak(ttsMsg, QueueMode, params);
            if (result == TextToSpeech.SUCCESS) {
                MyLog.i(TAG, "playTts success");
            } else {
                MyLog.e(TAG, "playTts error");
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int stopTTS() {
        MyLog.i(TAG, "stop startPlay tts msg ");
        // Stops the engine only while it is speaking, and returns 0 either way.
        if (mTts != null && mTts.isSpeaking()) {
            mTts.stop();
        }
        return 0;
    }

    public void unInit() {
        if (mTts != null) {
            mTts.stop();
            mTts.shutdown();
            // Clearing the static reference lets a later init create a new engine.
            mTts = null;
        }
    }
}
