/*
 * Backs a dialog's list with a fixed array. getView fetches or inflates a ViewHolder for layoutId,
 * then passes it, the array element and its position to the subclass's convert, which fills the
 * row. The array is held as given, so it sets both the row count and the item at each position.
 */
package com.telvafen.servicepersonal.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvafen.servicepersonal.app.ViewHolder;

/**
 * 弹框列表用的数组适配器
 */
public abstract class DialogCommonAdapter<T> extends BaseAdapter {
    private final Context context;
    private final T[] items;
    private final int layoutId;

    public DialogCommonAdapter(Context context, T[] items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null array yields zero rows, so getItem is never asked for a row of a missing array.
        return items == null ? 0 : items.length;
    }

    @Override
    public T getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder helper, T item, int position);
}
