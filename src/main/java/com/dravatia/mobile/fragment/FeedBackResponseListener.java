/*
 * Handles the feedback submission response. It hides the loading indicator first, whatever the
 * outcome, then parses the JSON into BaseModel<CommitFeedBackRep>. It toasts a success text, the
 * server's own message or the error message.
 */
package com.dravatia.mobile.fragment;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.CommitFeedBackRep;

class FeedBackResponseListener implements Listener<String> {
	FeedBackResponseListener(FeedBackFragment fragment) {
		this.fragment = fragment;
	}

	final FeedBackFragment fragment;

	@Override
	public void onResponse(String response) {
		fragment.mainActivity.dismissLoading();
		BaseModel<CommitFeedBackRep> result = BaseModel.fromJson(response, CommitFeedBackRep.class);
		if (fragment.handleErrorCode(result.getStatus())) {
			if (result.getData().isIsSuccess()) {
				fragment.showShortToast("提交成功");
			} else {
				// Appending an empty string turns a null message into the text "null" instead of
				// throwing.
				fragment.showShortToast(result.getData().getMessage() + "");
			}
		} else {
			fragment.showShortToast(result.getErrorMsg() + "");
		}
	}
}
