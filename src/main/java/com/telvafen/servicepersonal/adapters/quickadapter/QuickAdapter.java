/*
 * ListView adapter over its own list. convert fills each row through a BaseAdapterHelper, and
 * every mutator changes the list and then calls notifyDataSetChanged so the list view redraws.
 */
package com.telvafen.servicepersonal.adapters.quickadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用ListView适配器。持有传入列表的副本，数据变化时用replaceAll更新
 */
public abstract class QuickAdapter<T> extends BaseAdapter {
    protected final Context context;
    private final int layoutResId;
    private final List<T> data;

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        // Copies the list, so later changes to the caller's list never reach the adapter; a null
        // list starts empty.
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        // Returns null for positions at or past the end instead of throwing, so convert can
        // receive a null item.
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutResId, position);
        convert(helper, getItem(position));
        return helper.getView();
    }

    public void add(T elem) {
        data.add(elem);
        notifyDataSetChanged();
    }

    public void addAll(List<T> elem) {
        data.addAll(elem);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> elem) {
        // Clearing and refilling before one notifyDataSetChanged gives a single redraw for the
        // whole replacement.
        data.clear();
        data.addAll(elem);
        notifyDataSetChanged();
    }

    protected abstract void convert(BaseAdapterHelper helper, T item);
}
