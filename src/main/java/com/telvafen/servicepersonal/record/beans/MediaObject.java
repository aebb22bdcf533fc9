/*
 * Keeps an ordered list of recorded segments, each with a path, a start time, a duration and a
 * recording flag. buildMediaPart appends a segment that is already marked as recording. stopRecord
 * closes the newest segment and fixes its duration. getDuration adds up all segments and counts a
 * live one up to now.
 */
package com.telvafen.servicepersonal.record.beans;

import android.content.Context;

import com.telvafen.servicepersonal.utils.FilesUtil;

import java.util.LinkedList;

/**
 * 录制的视频分段；每次开始录制生成一段
 */
public class MediaObject {

    private final LinkedList<MediaPart> mParts = new LinkedList<>();

    public MediaPart buildMediaPart(String path) {
        MediaPart part = new MediaPart();
        part.mediaPath = path;
        part.startTime = System.currentTimeMillis();
        part.recording = true;
        mParts.add(part);
        return part;
    }

    public MediaPart getCurrentPart() {
        return mParts.isEmpty() ? null : mParts.getLast();
    }

    /**
     * Removes by identity, since MediaPart does not override equals; the file deleted is the given
     * path, not the part's own path.
     */
    public void removePart(MediaPart part, String path, boolean deleteFile) {
        mParts.remove(part);
        if (deleteFile) {
            FilesUtil.deleteFile(path);
        }
    }

    /**
     * 结束当前段的录制，记下时长
     */
    public void stopRecord(Context context, MediaObject mediaObject) {
        // Works on the newest part of the given object. A part that is already stopped is left
        // alone, so a second call keeps the first duration. Example: a part started at 1000 ms and
        // stopped at 4500 ms gets a duration of 3500.
        MediaPart part = mediaObject.getCurrentPart();
        if (part != null && part.recording) {
            part.recording = false;
            part.duration = (int) (System.currentTimeMillis() - part.startTime);
        }
    }

    /**
     * 一次录制只有一段，返回当前段的文件路径（之前未删除的段不并入）
     */
    public String mergeVideo() {
        MediaPart part = getCurrentPart();
        return part == null ? null : part.mediaPath;
    }

    /**
     * 所有段的总时长（毫秒）
     */
    public int getDuration() {
        int duration = 0;
        for (MediaPart part : mParts) {
            duration += part.recording ? (int) (System.currentTimeMillis() - part.startTime) : part.duration;
        }
        return duration;
    }

    public static class MediaPart {
        private String mediaPath;
        private long startTime;
        private int duration;
        private boolean recording;

        public String getMediaPath() {
            return mediaPath;
        }
    }
}
