/*
 * Callback for a tap on a grid item, receiving the tapped view, the item array and the index.
 */
package com.telvafen.servicepersonal.main.listener;

import android.view.View;

import com.telvafen.servicepersonal.main.adapters.ApplicationSubItem;

public interface RecyclerViewOnItemListener {
    void onItemClick(View view, ApplicationSubItem[] data, int position);
}
