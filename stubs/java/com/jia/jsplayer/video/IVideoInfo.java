// Small replacement for jsplayer: what a JsPlayer needs to know of a video.
package com.jia.jsplayer.video;

public interface IVideoInfo {
    String getVideoPath();
}
