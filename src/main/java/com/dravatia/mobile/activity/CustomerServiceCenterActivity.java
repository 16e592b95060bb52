/*
 * An activity whose view and data setup hooks are both empty, so it adds nothing to the base
 * activity.
 */
package com.dravatia.mobile.activity;

import android.os.Bundle;

public class CustomerServiceCenterActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initViews() {
		
	}

	@Override
	public void initData() {
		

	}

}
