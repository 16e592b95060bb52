/*
 * Callback for a short tap on a banner page, given that page's index.
 */
package com.dravatia.mobile.view;

public interface OnBannerClickListener {
	void onBannerClick(int position);
}
