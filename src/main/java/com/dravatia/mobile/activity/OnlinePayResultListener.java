/*
 * Handles the online payment check for the order screen by switching which layout blocks show. A
 * paid order shows the pay-success block. An unpaid one switches to the failure icon and the repay
 * block, and a bad status only shows a toast.
 */
package com.dravatia.mobile.activity;

import android.view.View;

import com.android.volley.Response;
import com.dravatia.R;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.OnlinePayResult;

class OnlinePayResultListener implements Response.Listener<String>{
    final OrderFinishActivity activity;

    OnlinePayResultListener(final OrderFinishActivity activity) {
        this.activity = activity;
    }

    public void handleResult(String result) {
        BaseModel<OnlinePayResult> baseModel = BaseModel.fromJson(result, OnlinePayResult.class);
        if (activity.isStatusOk(baseModel.getStatus())) {
            // On success only the order-finish and pay-success blocks change; the status icon,
            // repay, share and back views keep their current state.
            if (baseModel.getData().isIsSuccess()) {
                activity.orderFinishLl.setVisibility(View.GONE);
                activity.paySuccessLl.setVisibility(View.VISIBLE);
            } else {
                // On failure every block except repay is hidden, so repay is the only one of these
                // views left showing.
                activity.statusIv.setImageDrawable(activity.getResources().getDrawable(
                        R.drawable.failure_2x));
                activity.orderFinishLl.setVisibility(View.GONE);
                activity.paySuccessLl.setVisibility(View.GONE);
                activity.repayLl.setVisibility(View.VISIBLE);
                activity.shareLl.setVisibility(View.GONE);
                activity.backTv.setVisibility(View.GONE);
            }
        } else {
            activity.showToast(baseModel.getErrorMsg() + "");
        }
    }

    @Override
    public void onResponse(String response) {
        handleResult(response);
    }
}
