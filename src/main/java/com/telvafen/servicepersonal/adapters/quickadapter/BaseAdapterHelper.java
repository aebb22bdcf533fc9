/*
 * Per-row view cache for QuickAdapter. get reuses the helper stored in a recycled row's tag or
 * inflates a new row, and records the position being bound. The setters reach child views through
 * getView(int), which caches each findViewById result by id, so rebinding a recycled row skips
 * repeated tree searches.
 */
package com.telvafen.servicepersonal.adapters.quickadapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * QuickAdapter条目的View缓存，存放在convertView的tag中
 */
public class BaseAdapterHelper {
    private final SparseArray<View> views = new SparseArray<View>();
    private final View convertView;
    /**
     * Overwritten on every get, because a recycled helper moves to a different row.
     */
    private int position;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false, so the parent's layout params apply but the list adds the row
        // itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A missing tag, or a tag of another type, means this class did not make the row, so a
        // fresh row is inflated instead of casting the tag.
        BaseAdapterHelper helper = convertView == null || !(convertView.getTag() instanceof BaseAdapterHelper)
                ? new BaseAdapterHelper(context, parent, layoutId) : (BaseAdapterHelper) convertView.getTag();
        helper.position = position;
        return helper;
    }

    View getView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        // A null result is stored too, but it reads back as null, so an absent id is searched
        // again on every call.
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public int getPosition() {
        return position;
    }

    public void setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    /**
     * 显示text，其中所有的keyword用color标出
     */
    public void setChangeTextsColor(int viewId, String text, String keyword, int color) {
        TextView view = getView(viewId);
        // An empty keyword must return here, because indexOf of an empty string from i returns i
        // itself and the loop below would never advance.
        if (text == null || keyword == null || keyword.isEmpty()) {
            view.setText(text);
            return;
        }
        SpannableString span = new SpannableString(text);
        // Matches do not overlap. For text "abcab" and keyword "ab", the first span covers 0 to 2,
        // the search restarts at 2 and finds 3, giving 3 to 5, then restarts at 5 and gets -1.
        for (int i = text.indexOf(keyword); i >= 0; i = text.indexOf(keyword, i + keyword.length())) {
            span.setSpan(new ForegroundColorSpan(color), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(span);
    }

    public void setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
    }

    public void setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
    }

    public void setVisible(int viewId, boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
