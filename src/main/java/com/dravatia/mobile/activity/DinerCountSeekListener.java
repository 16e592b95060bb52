/*
 * Maps seek bar progress to a diner count. On each change it updates the label and requests
 * suggested dishes for the current store.
 */
package com.dravatia.mobile.activity;

import android.widget.SeekBar;

class DinerCountSeekListener implements SeekBar.OnSeekBarChangeListener {

	final IntelligentOrderingActivity activity;

	DinerCountSeekListener(IntelligentOrderingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Progress is offset by 2, so progress 0 means 2 diners and progress 4 means 6.
		activity.peopleNumberText.setText("就餐人数：" + (progress + 2) + "人");
		activity.requestSuggestedDishes(this.activity.store.getId() + "",
				progress + 2);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
