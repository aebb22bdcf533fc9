// Small replacement for jsplayer: plays a video file on android.widget.VideoView with a play button drawn in code.
package com.jia.jsplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.jia.jsplayer.listener.OnVideoControlListener;

public class JsPlayer extends FrameLayout {
    private final VideoView videoView;
    private final TextView playButton;
    private OnVideoControlListener listener;
    private boolean rest;
    private int stoppedAt = -1;

    public JsPlayer(Context context) {
        this(context, null);
    }

    public JsPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        playButton = new TextView(context);
        playButton.setText("\u25B6");
        playButton.setTextSize(48);
        playButton.setTextColor(Color.WHITE);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onStartPlay();
                else startPlay();
            }
        });
        videoView.setOnCompletionListener(mp -> {
            if (rest) videoView.seekTo(0);
            playButton.setVisibility(VISIBLE);
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            playButton.setVisibility(VISIBLE);
            if (listener != null) listener.onRetry(what);
            return true;
        });
    }

    public void setOnVideoControlListener(OnVideoControlListener listener) {
        this.listener = listener;
    }

    /** true: after the end, go back to the start and wait for play. */
    public void setRest(boolean rest) {
        this.rest = rest;
    }

    public void setPath(IVideoInfo video, boolean autoPlay) {
        videoView.setVideoPath(video.getVideoPath());
        if (autoPlay) startPlay();
    }

    public void startPlay() {
        playButton.setVisibility(GONE);
        videoView.start();
    }

    public void onStart() {
        if (stoppedAt >= 0) videoView.seekTo(stoppedAt);
        stoppedAt = -1;
    }

    public void onStop() {
        if (videoView.isPlaying()) videoView.pause();
        stoppedAt = videoView.getCurrentPosition();
        playButton.setVisibility(VISIBLE);
    }

    public void onDestroy() {
        videoView.stopPlayback();
    }

    public int getDuration() {
        return videoView.getDuration();
    }
}
