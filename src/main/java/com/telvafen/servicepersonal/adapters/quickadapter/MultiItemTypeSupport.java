/*
 * Lets an adapter choose a layout and view type per position and item.
 */
package com.telvafen.servicepersonal.adapters.quickadapter;

public interface MultiItemTypeSupport<T> {
  int getLayoutId(int position, T t);

  int getViewTypeCount();

  int getItemViewType(int postion, T t);
}
