package com.telvafen.servicepersonal.interf;

/**
 * 建立标准
 */

public interface BaseViewInterface {

    /**
     * 填充布局数据
     */
    void initView();

    /**
     * 获取数据
     */
    void initData();

    /**
     * 获取 标题
     *
     * @return
     */
    int setTitleResource();

    /**
     * 获取 布局id
     *
     * @return id
     */
    int getLayoutId();
}
