// Stand-in support (talk part): the engine stand-in's audio, through the app's own hal: the talk tones through hal.Tone, and
// when the app chose its own recorder and player (Account.useHal, config record/audio_engine 3)
// the voice through hal.audio.CMAudioRecord and CMAudioTrack; otherwise through the platform's
// AudioRecord and AudioTrack, as the native engine's built-in audio does. Voice is 16-bit PCM,
// 8 kHz, mono.
package com.ixlanex.et.standin;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import com.ixlanex.et.hal.Tone;
import com.ixlanex.et.hal.audio.CMAudioRecord;
import com.ixlanex.et.hal.audio.CMAudioTrack;

import java.io.ByteArrayOutputStream;

final class PocAudio {
    static final int RATE = 8000;
    /** the payload type history clips are played with */
    static final int PAYLOAD_PCM16_8K = 1;
    static final int TONE_START = 0;
    static final int TONE_STOP = 1;
    static final int TONE_BUSY = 4;

    private PocAudio() {
    }

    static void tone(int index) {
        try {
            Tone.playTone(index);
        } catch (RuntimeException e) {
            // no tone before Hal.initialize
        }
    }

    /**
     * One recording of the user's talk, running until stop().
     */
    static final class Recording implements Runnable {
        private final boolean hal;
        private final ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        private volatile boolean running = true;
        private final Thread thread;
        private final long startedAt = System.currentTimeMillis();

        Recording(boolean hal) {
            this.hal = hal;
            thread = new Thread(this, "poc-record");
            thread.setDaemon(true);
            thread.start();
        }

        @Override
        public void run() {
            byte[] frame = new byte[RATE / 50 * 2];
            AudioRecord record = null;
            try {
                if (hal) {
                    CMAudioRecord.startRecord();
                } else {
                    record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                            AudioFormat.ENCODING_PCM_16BIT, Math.max(frame.length * 4,
                            AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)));
                    record.startRecording();
                }
                while (running) {
                    // a microphone gives its samples as time passes (a played one may not wait)
                    if (pcm.size() >= (System.currentTimeMillis() - startedAt) * RATE / 1000 * 2) {
                        Thread.sleep(10);
                        continue;
                    }
                    int n = hal ? CMAudioRecord.read(frame) : record.read(frame, 0, frame.length);
                    if (n > 0) {
                        synchronized (pcm) {
                            pcm.write(frame, 0, n);
                        }
                    } else {
                        Thread.sleep(20);
                    }
                }
            } catch (Exception e) {
                // no microphone: the talk keeps its length as silence
            } finally {
                try {
                    if (hal) {
                        CMAudioRecord.stopRecord();
                    } else if (record != null) {
                        record.stop();
                        record.release();
                    }
                } catch (RuntimeException ignored) {
                }
            }
        }

        /**
         * Ends the recording; the clip is as long as the talk (silence where nothing came in).
         */
        byte[] stop() {
            running = false;
            try {
                thread.join(1000);
            } catch (InterruptedException ignored) {
            }
            long millis = System.currentTimeMillis() - startedAt;
            int expected = (int) (millis * RATE / 1000) * 2;
            synchronized (pcm) {
                byte[] got = pcm.toByteArray();
                if (got.length >= expected) {
                    return got;
                }
                byte[] padded = new byte[expected];
                System.arraycopy(got, 0, padded, 0, got.length);
                return padded;
            }
        }
    }

    /**
     * Plays PCM on its own thread; onDone runs when it finished or was stopped.
     */
    static final class Playback implements Runnable {
        private final byte[] pcm;
        private final boolean hal;
        private final Runnable onDone;
        private volatile boolean running = true;

        Playback(byte[] pcm, boolean hal, Runnable onDone) {
            this.pcm = pcm;
            this.hal = hal;
            this.onDone = onDone;
            Thread t = new Thread(this, "poc-play");
            t.setDaemon(true);
            t.start();
        }

        void stop() {
            running = false;
        }

        @Override
        public void run() {
            AudioTrack track = null;
            try {
                if (hal) {
                    CMAudioTrack.startPlay();
                } else {
                    track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                            AudioFormat.ENCODING_PCM_16BIT, Math.max(pcm.length, 2), AudioTrack.MODE_STREAM);
                    track.play();
                }
                int frame = RATE / 50 * 2;
                for (int off = 0; off < pcm.length && running; off += frame) {
                    int n = Math.min(frame, pcm.length - off);
                    byte[] chunk = new byte[n];
                    System.arraycopy(pcm, off, chunk, 0, n);
                    if (hal) {
                        CMAudioTrack.write(chunk);
                    } else {
                        track.write(chunk, 0, n);
                    }
                    Thread.sleep(20);
                }
            } catch (Exception e) {
                // no speaker
            } finally {
                try {
                    if (hal) {
                        CMAudioTrack.stopPlay();
                    } else if (track != null) {
                        track.stop();
                        track.release();
                    }
                } catch (RuntimeException ignored) {
                }
                onDone.run();
            }
        }
    }

    /**
     * Another member's voice for a talk the start command triggers: a soft 440 Hz tone.
     */
    static byte[] voice(int seconds) {
        int samples = RATE * Math.max(seconds, 0);
        byte[] pcm = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            short v = (short) (Math.sin(2 * Math.PI * 440 * i / RATE) * 3000);
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        return pcm;
    }
}
