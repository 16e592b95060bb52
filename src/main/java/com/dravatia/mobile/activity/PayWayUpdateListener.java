/*
 * Handles the pay-way update response by showing the finished-order layout. It sets the success
 * icon, the pay-way text, and the order number and price from the response. Share and back are
 * shown and the pay-success and repay blocks are hidden; a bad status only toasts the error.
 */
package com.dravatia.mobile.activity;

import android.view.View;

import com.android.volley.Response;
import com.dravatia.R;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.UpdatePayWayRep;

class PayWayUpdateListener implements Response.Listener<String> {
    final OrderFinishActivity activity;

    PayWayUpdateListener(final OrderFinishActivity activity) {
        this.activity = activity;
    }

    public void handleResult(String result) {
        BaseModel<UpdatePayWayRep> baseModel = BaseModel.fromJson(result, UpdatePayWayRep.class);
        if (activity.isStatusOk(baseModel.getStatus())) {
            activity.statusIv.setImageDrawable(activity.getResources().getDrawable(
                    R.drawable.success_2x));
            activity.orderFinishLl.setVisibility(View.VISIBLE);
            // Pay way 0 is labelled as cash on delivery; every other value, not just 1, is
            // labelled online payment.
            if (baseModel.getData().getPayway() == 0) {
                activity.payWayTv.setText("支付方式:货到付款");
            } else {
                activity.payWayTv.setText("支付方式:在线支付");
            }
            // Number and price come from the response data rather than the activity's order, so
            // they show what the server returned.
            activity.orderNumberTv.setText("订单号:" + baseModel.getData().getOrderNumber());
            activity.priceTv.setText("金额:" + baseModel.getData().getRealTotalPrice());
            activity.paySuccessLl.setVisibility(View.GONE);
            activity.repayLl.setVisibility(View.GONE);
            activity.shareLl.setVisibility(View.VISIBLE);
            activity.backTv.setVisibility(View.VISIBLE);
        } else {
            activity.showToast(baseModel.getErrorMsg() + "");
        }
    }

    @Override
    public void onResponse(String response) {
        handleResult(response);
    }
}
