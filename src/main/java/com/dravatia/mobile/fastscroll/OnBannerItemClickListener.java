package com.dravatia.mobile.fastscroll;

import com.dravatia.mobile.model.Banners;

public interface OnBannerItemClickListener {
	/**
	 * Gets the banner that was tapped.
	 */
	void onBannerItemClick(Banners item);
}
