/*
 * Shows the app's installed version name, read from the package manager, under the title 关于.
 * initData looks up version_tv, so the layout set in initViews has to be in place first; if the
 * lookup fails, the version text is left as the layout has it.
 */
package com.dravatia.mobile.activity;

import android.content.pm.PackageManager.NameNotFoundException;
import android.view.View;
import android.widget.TextView;

import com.dravatia.R;

/**
 * About: the app's name and installed version.
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

	@Override
	public void initViews() {
		setContentView(R.layout.activity_about);
		findViewById(R.id.common_head_title_style_1_back_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.common_head_title_style_1_title_tv)).setText("关于");
	}

	@Override
	public void initData() {
		try {
			((TextView) findViewById(R.id.version_tv)).setText("当前版本:"
					+ getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back arrow is given this listener, so any click closes the screen.
		finish();
	}
}
