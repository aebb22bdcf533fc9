/*
 * Passes a fragment manager and list of fragment pages straight to MyViewPagerAdapter, adding no
 * behavior of its own.
 */
package com.telvafen.servicepersonal.customer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.telvafen.servicepersonal.adapters.MyViewPagerAdapter;

import java.util.ArrayList;

/**
 * 老人列表的Fragment页面适配器
 */
public class ViewPagerAdapter extends MyViewPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> pages) {
        super(fm, pages);
    }
}
