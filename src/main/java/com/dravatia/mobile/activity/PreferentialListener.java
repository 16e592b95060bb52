/*
 * Applies the online-payment discount reply to the order screen. It stores the parsed model on the
 * activity and derives the Alipay factor. It then updates the Alipay and WeChat labels and the
 * discount rows, and finally recomputes prices. Results go into shared activity fields such as
 * alipayFactor, extraReduce and sharedDiscount.
 */
package com.dravatia.mobile.activity;

import android.text.Html;
import android.view.View;

import com.android.volley.Response;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.OnlinePreferential;

/**
 * 在线支付优惠活动
 */
class PreferentialListener implements Response.Listener<String> {

	final OrderConfirmActivity activity;

	PreferentialListener(OrderConfirmActivity orderConfirmActivity) {
		this.activity = orderConfirmActivity;
	}

	@Override
	public void onResponse(String response) {
		activity.dismissLoading();
		activity.onlinePreferential = BaseModel.fromJson(response, OnlinePreferential.class);
		if (activity.handleDialogAction(activity.onlinePreferential.getStatus())) {
			// The voucher value is divided by 100 for the factor and by 10 for the label. For
			// example, 85 gives a factor of 0.85 and a label of 8.5. A value of 100 sets no label.
			activity.alipayFactor = activity.onlinePreferential.getData().getVoucherValue() / 100.0;// alipay的优惠折扣因子
			if (activity.onlinePreferential.getData().getVoucherValue() != 100) {
				activity.alipayRadio.setText(Html.fromHtml("菜品<span><font color=\"#FA4C4C\">" + "￥"
						+ activity.onlinePreferential.getData().getVoucherValue() / 10D + "</font></span>折"));
			}

			if (activity.onlinePreferential.getData().getWXVoucherValue() != 100) {
				activity.wechatPayRadio.setText(Html.fromHtml("菜品<span><font color=\"#FA4C4C\">" + "￥"
						+ activity.onlinePreferential.getData().getWXVoucherValue() / 10D + "</font></span>折"));
			} else {
				// The Alipay label is cleared only when both values are 100. If only the WeChat
				// value is 100, the Alipay label set above stays.
				if (activity.onlinePreferential.getData().getVoucherValue() == 100) {
					activity.alipayRadio.setText("");
				}
				activity.wechatPayRadio.setText("");
			}
			// A positive preferential price is shown and copied into extraReduce. Otherwise
			// extraReduce keeps whatever value it had.
			if (activity.onlinePreferential.getData().getPreferentialPrice() > 0) {
				activity.appDiscountView.setRightText(Html.fromHtml("<span> <font color=\"#FA4C4C\">" + "￥" + activity.onlinePreferential.getData().getPreferentialPrice()
						+ "</font></span>"));
				activity.appDiscountView.setVisibility(View.VISIBLE);
				activity.extraReduce = activity.onlinePreferential.getData().getPreferentialPrice();
			} else {
				activity.extraPreferentialCheck.setVisibility(View.GONE);
			}
			// The date-based discount is shown only for a shared appointment. With no appointment
			// its row is hidden, and an unshared appointment leaves the row untouched.
			if (activity.onlinePreferential.getData().getPreferentialPriceByDate() > 0) {
				if (activity.appointment != null) {
					if (activity.appointment.isIsShared()) {
						activity.appointmentDiscountView.setRightText(Html.fromHtml("<span> <font color=\"#FA4C4C\">" + "￥"
								+ activity.onlinePreferential.getData().getPreferentialPriceByDate() + "</font></span>"));
						activity.sharedDiscount = activity.onlinePreferential.getData().getPreferentialPriceByDate();
						activity.appointmentDiscountView.setVisibility(View.VISIBLE);
					}
				} else {
					activity.appointmentDiscountView.setVisibility(View.GONE);
				}
			}

			// 更新菜品折扣价
			if (activity.sourceMode == 0) {
				// Runs after the discount fields above are set, so the recomputed totals use the
				// new values.
				activity.refreshPrice(activity.dishes, activity.dishTypes);
			} else {
				activity.refreshPriceSimple(activity.dishes);
			}
		} else {
			activity.showToast(activity.onlinePreferential.getErrorMsg() + "");
		}
	}
}
