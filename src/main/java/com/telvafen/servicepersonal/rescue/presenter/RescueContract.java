/*
 * Contract between the rescue list presenter and its view: status codes, the pager index for each
 * status, the paged load calls the presenter offers, and the callbacks the view implements to
 * fill, refresh and close its list and to show prompts or errors.
 */
package com.telvafen.servicepersonal.rescue.presenter;

import com.telvafen.servicepersonal.base.BasePresenter;
import com.telvafen.servicepersonal.base.BaseView;
import com.telvafen.servicepersonal.bean.Rescue;

public interface RescueContract {
	int UNEXECUTED = 1;		//未执行
	int UNCOMPLETED = 2;	//未完成
	int COMPLETED = 3;		//已完成
	/**
	 * Pager indexes don't follow status order: completed sits at index 1 and uncompleted at index
	 * 2, so a status code can't be turned into a page index by a fixed offset.
	 */
	int VIEW_PAGE_UNEXECUTED = 0;		// Viewpager未执行
	int VIEW_PAGE_UNCOMPLETED = 2;		// Viewpager未完成
	int VIEW_PAGE_COMPLETED = 1;		// Viewpager已完成
	//提供方法
	interface Presenter extends BasePresenter {
		// 根据页数分页加载更多数据
		void getUnexecutedData(int page);
		// 根据页数分页加载更多数据
		void getUncompletedData(int page);
		// 根据页数分页加载更多数据
		void getCompletedData(int page, String realname, String imei, String group_id);
	}
	//更新界面
	interface View extends BaseView<Presenter> {
		//初始化ListView数据
		void initListViewData();
		//局部刷新ListView所有item
		void refreshListView(Rescue rescue);
		// 关闭上提下拉刷新视图
		void closeListViewRefreshView();
		// 显示提示框
		void displayPrompt(String prompt);
		// 显示错误提示框
		void showErrorToast(Exception e, int errorType);
	}
}
