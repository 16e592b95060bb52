package com.dravatia.mobile.view;

/**
 * Scroll callback for ObservableScrollView. The view is passed in so one listener can serve
 * several views.
 */
public interface OnScrollChangedListener {

    /**
     * Called when the scroll position of a view changes.
     * @param who The view whose scroll position changed.
     * @param l Current horizontal scroll origin.
     * @param t Current vertical scroll origin.
     * @param oldl Previous horizontal scroll origin.
     * @param oldt Previous vertical scroll origin.
     */
    public void onScrollChanged(ObservableScrollView who, int l, int t, int oldl, int oldt);
}
