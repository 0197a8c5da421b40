/*
 * Receives the position of a selected page as a single integer.
 */
package com.ralvitix.app.widget;

public interface PageSelectListener {
	void onPageSelected(int position);
}
