/*
 * On a failed profile update, loading is dismissed, the error is handled, the activity's pending
 * nickname and sex are reset from the stored user, any pending image path is cleared, and the
 * callback receives false.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dravatia.mobile.application.MyApplication;

class UserInfoModifyErrorListener implements Response.ErrorListener {
	private final UserInfoModifyActivity activity;
	private final BoolCallback callback;
	
	UserInfoModifyErrorListener(UserInfoModifyActivity activity,BoolCallback callback){
		this.activity = activity;
		this.callback = callback;
	}
	

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissLoading();
		activity.handleVolleyError(error);
		// The +"" turns a null nickname or sex into the text "null".
		activity.nickName=MyApplication.getInstance().getUser().getNikeName()+"";
		activity.sex=MyApplication.getInstance().getUser().getSex()+"";
		activity.imagePath="";
		callback.onResult(false);
	}
}
