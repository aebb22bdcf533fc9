package com.telvafen.servicepersonal.interf;

import android.view.View;

/**
 * 以规范fragment 方便后面主要运用的测试和扩展
 * 规范
 */
public interface BaseFragmentInterface {

    /**
     * 初始化View,即findviewByid
     */
    void initView(View rootView);

    /**
     * 获取数据
     */
    void initData();

    /**
     * 获取 布局id
     *
     * @return id
     */
    int getLayoutId();
}
