/*
 * Tests microphone access by actually recording. It opens a mono 16-bit 44.1 kHz recorder, starts
 * it and reads one buffer. The result is true only when that read returns bytes.
 */
package com.telvafen.servicepersonal.utils;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * 6.0以下通过试录音判断是否有录音权限
 */
public class AudioPermissionCheckUtils {

    public static boolean checkAudioPermission(Context context) {
        int size = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // A non-positive size is an error code from AudioRecord, so no recorder can be set up.
        if (size <= 0) {
            return false;
        }
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            record.startRecording();
            if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                return false;
            }
            // Starting can appear to succeed without real audio, so a read that returns data is
            // the final proof.
            return record.read(new byte[size], 0, size) > 0;
        } catch (Exception e) {
            return false;
        } finally {
            // The recorder is stopped and released on every path out of the try, so the microphone
            // is free for the real recording.
            if (record != null) {
                try {
                    record.stop();
                } catch (Exception ignored) {
                }
                record.release();
            }
        }
    }
}
