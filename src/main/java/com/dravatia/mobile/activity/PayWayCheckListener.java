/*
 * Reacts to the payment-method radio group by showing or hiding the cxbz input area, then
 * recomputes the displayed price.
 */
package com.dravatia.mobile.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.dravatia.R;

/**
 * 选择支付方式
 */
class PayWayCheckListener implements RadioGroup.OnCheckedChangeListener {

	final OrderConfirmActivity activity;

	PayWayCheckListener(OrderConfirmActivity orderConfirmActivity) {
		this.activity = orderConfirmActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.cxbz_rb) {
			activity.cxbzInputLayout.setVisibility(View.VISIBLE);
		} else if (checkedId == R.id.offlinepay_rb) {
			// Only the offline option sets payType here; the other options leave its earlier
			// value.
			activity.payType = 0;
			activity.cxbzInputLayout.setVisibility(View.GONE);
		} else {
			activity.cxbzInputLayout.setVisibility(View.GONE);
		}

		// sourceMode 0 prices dishes with the parallel dishTypes list; any other mode uses the
		// dish list alone.
		if (activity.sourceMode == 0) {
			activity.refreshPrice(activity.dishes, activity.dishTypes);
		} else {
			activity.refreshPriceSimple(activity.dishes);
		}

	}
}
