/*
 * Closes whichever dialog the activity's ruleDialog field holds at the moment the rule dialog's
 * layout is tapped.
 */
package com.dravatia.mobile.activity.huodong;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	
	final HuoDongActivity activity;
	
	DismissClickListener(HuoDongActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.ruleDialog.dismiss();
	}

}
