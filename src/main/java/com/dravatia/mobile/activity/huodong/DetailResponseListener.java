/*
 * Parses the detail request's JSON body into a BaseModel of APPHuoDongDetail. It then either shows
 * the detail, or toasts the error message and offers a retry.
 */
package com.dravatia.mobile.activity.huodong;

import com.android.volley.Response;
import com.dravatia.mobile.model.APPHuoDongDetail;
import com.dravatia.mobile.model.BaseModel;

class DetailResponseListener implements Response.Listener {
	
	final HuoDongActivity activity;
	
	DetailResponseListener(HuoDongActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(Object response) {
		// The cast holds because loadDetail registers this listener on a StringRequest, which
		// delivers the body as a String.
		parseResponse((String) response);

	}

	public void parseResponse(String response) {
		activity.dismissLoading();
		BaseModel<APPHuoDongDetail> model = BaseModel
				.fromJson(response, APPHuoDongDetail.class);
		if (activity.handleDialogAction(model.getStatus())) {
			activity.showDetail(model.getData());
		} else {
			activity.showToast(model.getErrorMsg() + "");
			activity.showDetailRetryView();
		}
	}
}
