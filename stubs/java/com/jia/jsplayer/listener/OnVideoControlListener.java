// Small replacement for jsplayer: the control events a JsPlayer reports to its screen.
package com.jia.jsplayer.listener;

public interface OnVideoControlListener {
    void onStartPlay();

    void onRetry(int errorStatus);

    void onBack();

    void onFullScreen();
}
