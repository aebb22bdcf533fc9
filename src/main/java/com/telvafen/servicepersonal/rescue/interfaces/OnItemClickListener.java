/*
 * Callback that receives the position of a clicked list item.
 */
package com.telvafen.servicepersonal.rescue.interfaces;

public interface OnItemClickListener {
	public void onItemClick(int position);
}
