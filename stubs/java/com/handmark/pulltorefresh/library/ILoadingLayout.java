/*
 * Working replacement for Android-PullToRefresh's ILoadingLayout
 * (com.handmark.pulltorefresh.library): the texts a pull indicator shows.
 */
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
	void setLastUpdatedLabel(CharSequence label);

	void setPullLabel(CharSequence pullLabel);

	void setRefreshingLabel(CharSequence refreshingLabel);

	void setReleaseLabel(CharSequence releaseLabel);
}
