/*
 * Declares a single callback that receives a View and an int position through onViewSwitched.
 */
package com.dravatia.mobile.fastscroll;

import android.view.View;

public interface OnViewSwitchListener {
	public void onViewSwitched(View view, int position);
}
