// Small replacement for mp3lame's MP3Recorder: records the microphone with AudioRecord and encodes it to an MP3
// file with the jump3r encoder (44.1 kHz mono, 64 kbps).
package com.hjd.mp3lame;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {
    private static final int RATE = 44100;
    private final File file;
    private volatile boolean recording;
    private Thread thread;

    public MP3Recorder(File file) {
        this.file = file;
    }

    public void start() throws IOException {
        if (recording) return;
        int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 8192);
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            throw new IOException("AudioRecord could not be initialised");
        }
        final FileOutputStream out = new FileOutputStream(file);
        final LameEncoder encoder = new LameEncoder(new javax.sound.sampled.AudioFormat(RATE, 16, 1, true, false),
                64, LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_MIDDLE, false);
        final byte[] pcm = new byte[size];
        final byte[] mp3 = new byte[encoder.getMP3BufferSize()];
        record.startRecording();
        recording = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (recording) {
                        int n = record.read(pcm, 0, pcm.length);
                        if (n < 0) break;
                        if (n == 0) {
                            Thread.sleep(10);
                            continue;
                        }
                        out.write(mp3, 0, encoder.encodeBuffer(pcm, 0, n, mp3));
                    }
                    out.write(mp3, 0, encoder.encodeFinish(mp3));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    record.stop();
                    record.release();
                    encoder.close();
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }, "MP3Recorder");
        thread.start();
    }

    /** Stops recording and waits until the MP3 file is complete. */
    public void stop() {
        recording = false;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
    }
}
