/*
 * Shows a web page in a WebView under a title bar, with the URL and title taken from the WapUrl
 * and title extras. When the "boolean" extra is true, the URL is loaded and the activity finishes
 * at once. Otherwise a datasource query parameter is appended, and link handling is given to
 * UrlOverrideWebViewClient.
 */
package com.dravatia.mobile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravatia.R;

public class WebViewActivity extends Activity implements View.OnClickListener{
	
	private WebView webView;
	private ImageView backButton;
	private TextView titleText;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		initView();
	}
	

	private void initView() {
		titleText = (TextView) findViewById(R.id.common_head_title_style_1_title_tv);
		Bundle extras = this.getIntent().getExtras();
		if(extras != null){
			url = extras.getString("WapUrl");
			titleText.setText(extras.getString("title"));
		}
		backButton = (ImageView)findViewById(R.id.common_head_title_style_1_back_iv);
		backButton.setOnClickListener(this);
		
		webView = (WebView)findViewById(R.id.home_viebView);
		
		// Without extras url stays null, so this branch is skipped and the else branch
		// concatenates the text "null" with the query.
		if(extras != null && extras.getBoolean("boolean")){
			webView.loadUrl(url);
			finish();
		}else{
			
			webView.loadUrl(url+"?datasource=100008");
			// Only this branch installs the custom WebViewClient, since the other branch finishes
			// right away.
			webView.setWebViewClient(new UrlOverrideWebViewClient(this));
		}
		
		// JavaScript is turned on in both branches.
		webView.getSettings().setJavaScriptEnabled(true);
		
	}


	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {

		case R.id.common_head_title_style_1_back_iv:
			finish();
			break;

		default:
			break;
		}
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always closes the screen rather than stepping back through the WebView's history.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
