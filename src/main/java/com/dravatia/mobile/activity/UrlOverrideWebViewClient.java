/*
 * WebViewClient for WebViewActivity that loads each navigated URL in the same WebView.
 */
package com.dravatia.mobile.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOverrideWebViewClient extends WebViewClient {
	private final WebViewActivity activity;
	
	UrlOverrideWebViewClient(WebViewActivity activity){
		this.activity = activity;
	}
	
	//在当前 WebView 中打开链接
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true tells the WebView the navigation was handled here, after the explicit
		// loadUrl call.
		return true;
	}
}
