/*
 * Supplies ViewPager pages that each show one image from a list of strings, loaded into a zoomable
 * PhotoView by Glide. Pages are inflated when the pager asks for them and removed when it destroys
 * them. A tap on any page calls the listener set through setOnPhotoClickListener, if there is one.
 */
package com.telvafen.servicepersonal.customer.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.telvafen.servicepersonal.R;

import java.util.List;

/**
 * 大图浏览的图片页适配器，点击图片回调 OnPhotoClickListener
 */
public class ImagePageAdapter extends PagerAdapter {
    private List<String> mList;
    private Context mContext;
    private OnPhotoClickListener listener;

    public interface OnPhotoClickListener {
        void onPhotoClick();
    }

    public ImagePageAdapter(List<String> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never calls instantiateItem for it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated without a parent and then added to the container by hand, as
        // PagerAdapter requires.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager_image, null);
        PhotoView imageView = (PhotoView) view.findViewById(R.id.iv_item_image);
        Glide.with(mContext).load(mList.get(position)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it can be set or replaced after the pages
                // exist. With no listener, taps do nothing.
                if (listener != null) {
                    listener.onPhotoClick();
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view, so it can be removed directly.
        container.removeView((View) object);
    }
}
