/*
 * Serves a list of fragments to a ViewPager, one page per entry in list order. The list is kept by
 * reference, so its size at each call sets the page count.
 */
package com.telvafen.servicepersonal.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager的Fragment页面适配器
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> pages;

    public MyViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
