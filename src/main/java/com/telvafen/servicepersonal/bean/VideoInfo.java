/*
 * Implements the player's IVideoInfo by storing a title and a path; getVideoPath returns the path
 * exactly as passed in, null included.
 */
package com.telvafen.servicepersonal.bean;

import com.jia.jsplayer.video.IVideoInfo;

/**
 * 待播放的视频
 */
public class VideoInfo implements IVideoInfo {
    private String title;
    private String path;

    public VideoInfo(String title, String path) {
        this.title = title;
        this.path = path;
    }

    @Override
    public String getVideoPath() {
        return path;
    }
}
