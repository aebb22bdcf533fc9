/*
 * ViewPager adapter for previewing media files. Paths ending in "mp4" get a video page with a
 * Glide cover image and a play button; other paths get a zoomable PhotoView. Video views and their
 * play buttons are stored by page position, so finishUpdate can pause other pages' videos while
 * the current one plays. setPrimaryItem records the current page in point and the page before it
 * in index, and destroyItem falls back to index.
 */
package com.telvafen.servicepersonal.visits.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.xzh.imagepicker.view.VideoImageView;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.utils.MaDensityUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ImagePreViewAdapter extends PagerAdapter {
    /**
     * Media file paths, one per page; a null list counts as zero pages.
     */
    private List<String> views = null;

    /**
     * Filled in instantiateItem and keyed by page position, so finishUpdate can reach each video
     * page's player and play button.
     */
    private Map<Integer, VideoView> mapVideo = new HashMap<>();
    private Map<Integer, ImageView> imvVideo = new HashMap<>();

    /**
     * Position of the current page, set by setPrimaryItem and used by finishUpdate.
     */
    int point;

    /**
     * Current position minus one; it can be -1, which destroyItem clamps to 0.
     */
    int index;

    private Context mContext;

    public ImagePreViewAdapter(List<String> resIdList, Context mContext) {
        this.mContext = mContext;
        this.views = resIdList;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();

    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      final String mediaFile = views.get(position);
        // Takes the text after the last dot, so "a/clip.mp4" gives "mp4". The check is
        // case-sensitive, and a path without a dot yields the whole string because lastIndexOf
        // returns -1.
        String suffix = mediaFile.substring(mediaFile.lastIndexOf(".") + 1);
        View view;
        if ("mp4".equals(suffix)) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_video_play, null);
            final VideoView playView = (VideoView) view.findViewById(R.id.player);
            final  ImageView iv_pre_play = (ImageView) view.findViewById(R.id.iv_pre_play);
            final VideoImageView iv_item_image = (VideoImageView) view.findViewById(R.id.iv_item_image2);
            RelativeLayout.LayoutParams  laya= (RelativeLayout.LayoutParams) playView.getLayoutParams();
            laya.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            // The video height is fixed at 544 dp converted to pixels, and the cover shares the
            // same layout params so it overlays the player exactly.
            laya.height = MaDensityUtils.dp2px(mContext, 544);
            playView.setLayoutParams(laya);
            iv_item_image.setLayoutParams(laya);
            Glide.with(mContext).load(mediaFile).into(iv_item_image);
            // Playback starts only on a tap, which loads the path and hides the cover and the
            // button.
            iv_pre_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playView.setVideoPath(mediaFile);
                    playView.start();
                    iv_item_image.setVisibility(View.GONE);
                    iv_pre_play.setVisibility(View.GONE);

                }
            });
            // The play button hides once the video is prepared and shows again when playback
            // completes.
            playView.setOnPreparedListener(mp -> iv_pre_play.setVisibility(View.GONE));
            playView.setOnCompletionListener(mp -> iv_pre_play.setVisibility(View.VISIBLE));
            mapVideo.put(position, playView);
            imvVideo.put(position, iv_pre_play);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_image, null);
            PhotoView imageView = (PhotoView) view.findViewById(R.id.iv_item_image);
            Glide.with(mContext).load(mediaFile).into(imageView);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // After a page is removed, point falls back to the page before the last primary one.
        // Example: primary 3 gives index 2, so point becomes 2, while primary 0 gives index -1 and
        // point 0.
        point = index < 0 ? 0 : index;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // With no pages there is nothing to check, and views.get(point) would fail.
        if (views.size() < 1) {
            return;
        }
        Iterator<Integer> iterator = mapVideo.keySet().iterator();

        // Only when the current page is a built video that is playing are the other stored videos
        // paused and their play buttons shown again.
        String suffix = views.get(point).substring(views.get(point).lastIndexOf(".") + 1);
        if ("mp4".equals(suffix)) {
            if (mapVideo.get(point) == null) {
                return;
            }
            // 当前页视频正在播放时，暂停其他页的视频
            if (mapVideo.get(point).isPlaying()) {
                for (Integer key : mapVideo .keySet()) {
                    if (iterator.next() != point) {
                        mapVideo.get(key).pause();
                        imvVideo.get(key).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public ImageView getCurrentVideoView(View currentView){
         return (ImageView) currentView.findViewById(R.id.iv_pre_play);

    }

    private View mCurrentView;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Records the page the pager now shows, so finishUpdate and destroyItem act on the current
        // position.
        mCurrentView = (View) object;
        point = position;
        index = position - 1;
    }
}
