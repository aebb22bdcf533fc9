/*
 * Callback for a tap on a permission list item, receiving the tapped view, the whole list and the
 * index.
 */
package com.telvafen.servicepersonal.main.listener;

import android.view.View;

import com.telvafen.servicepersonal.bean.Permission;

import java.util.List;

public interface PermissionOnItemListener {
    void onItemClick(View view, List<Permission.ListBean> list, int position);
}
