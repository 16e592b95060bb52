/*
 * Submit button listener for the refund popup, in which a typed reason takes priority over a
 * reason picked in the grid. When the input is not empty, the text is trimmed, checked against a
 * display width of 100 and sent. Otherwise the grid's checked position selects the reason string,
 * and if nothing is selected only a prompt is shown.
 */
package com.dravatia.mobile.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.dravatia.mobile.util.StringUtil;

class RefundSubmitListener implements View.OnClickListener {
	final OrderDetailActivity activity;
	private final EditText input;
	private final GridView reasonList;
	private final String[] reasons;

	RefundSubmitListener(OrderDetailActivity activity, EditText input,
			GridView reasonList, String[] reasons) {
		this.activity = activity;
		this.input = input;
		this.reasonList = reasonList;
		this.reasons = reasons;
	}

	@Override
	public void onClick(View v) {
		if (activity.isNotEmpty(input)) {
			// 输入退单原因
			if (StringUtil.getDisplayWidth(input.getText().toString().trim()) > 100) {
				activity.showToast("最多可输入100个字符！");
			} else {
				activity.requestRefund(activity.order.getOrderNumber(), input
								.getText().toString().trim(),
						new RefundOptionCallback(this));
			}
		} else {
			// 未选择退单原因
			if (reasonList.getCheckedItemPosition() == -1) {
				activity.showToast("请选择退单原因!");
			} else {
				// The checked position indexes reasons directly, so the array must be in the same
				// order as the grid's items.
				activity.requestRefund(activity.order.getOrderNumber(),
						reasons[reasonList.getCheckedItemPosition()],
						new RefundListCallback(this));
			}
		}

	}
}
