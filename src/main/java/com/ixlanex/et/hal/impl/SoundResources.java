/*
 * Holds one process-wide pair of short sounds, a tone and an error alert. Each sound is loaded
 * into two sound pools, one on the music stream and one on the voice-call stream. initialize must
 * run before play, and until then play does nothing. play chooses the sound from an int code. Each
 * Sound then chooses its pool at play time, depending on whether Bluetooth SCO audio is on.
 */
package com.ixlanex.et.hal.impl;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.ixlanex.et.R;

public class SoundResources {
	private static final int MAX_STREAMS = 4;

	private static SoundResources sSoundResources;

	private static Context mContext;

	private final Sound tone;

	private final Sound error;

	public static class Sound {
		private SoundPool mSoundPool;
		private SoundPool btSoundPool;
		private int mHandle;
		private int btHandle;
		private float mVolume = 0.15f;
		private AudioManager audioManager;

		public Sound(String tone, SoundPool pool, SoundPool btPool, Context context ,int resId, int priority) {
			mSoundPool = pool;
			btSoundPool = btPool;
			// SoundPool loads asynchronously, so a play call made before loading finishes produces
			// no sound.
			mHandle = mSoundPool.load(context, resId, priority);
			btHandle = btSoundPool.load(context, resId, priority);
			audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		}

		public Sound(String alert, SoundPool pool, SoundPool btPool, Context context, int resId, int priority, float volume) {
			mSoundPool = pool;
			btSoundPool = btPool;
			mHandle = mSoundPool.load(context, resId, priority);
			mVolume = volume;
			btHandle = btSoundPool.load(context, resId, priority);
			audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		}

		public void play() {
			// When SCO is on, audio goes out on the voice-call stream, so the voice-call pool is
			// used.
			if (audioManager != null && audioManager.isBluetoothScoOn()) {
				btSoundPool.play(btHandle, mVolume, mVolume, 1, 0, 1.0f);
			} else {
				mSoundPool.play(mHandle, mVolume, mVolume, 1, 0, 1.0f);
			}
		}
	}

	private SoundResources(Context context) {
		mContext = context;
		SoundPool pool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
		SoundPool btPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_VOICE_CALL, 0);
		tone = new Sound("tone", pool, btPool, mContext, R.raw.tone, 1);
		// The alert shares both pools with the tone but plays at volume 0.05 instead of the
		// default 0.15.
		error = new Sound("error", pool, btPool, mContext, R.raw.alert, 1, 0.05f);
	}

	public static synchronized void initialize(Context context) {
		if (sSoundResources == null) {
			sSoundResources = new SoundResources(context);
		}
	}

	public static void play(int resId) {
		if (sSoundResources != null) {
			// Codes 0, 1, 4 and 5 play the tone, and any other code, for example 2, plays the
			// error alert.
			switch (resId) {
				case 0:
				case 1:
				case 4:
				case 5:
					sSoundResources.tone.play();
					break;
				default:
					sSoundResources.error.play();
			}
		}
	}
}
