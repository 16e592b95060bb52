/*
 * Applies a successful profile update: after handleDialogAction passes, the activity's pending sex
 * and nickname are copied into the application's user, and the user is written back through
 * setUser before the callback receives true.
 */
package com.dravatia.mobile.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.UserModifyRep;
import com.dravatia.mobile.volley.StringParams;

class UserInfoModifyListener implements Response.Listener<String> {
	private final UserInfoModifyActivity activity;
	private final StringParams params;
	private final BoolCallback callback;
	
	UserInfoModifyListener(
			UserInfoModifyActivity activity, 
			StringParams params,
			BoolCallback callback){
		this.activity = activity;
		this.params = params;
		this.callback = callback;
	}

	@Override
	public void onResponse(String jsonString) {
		activity.dismissLoading();
		
		BaseModel<UserModifyRep> baseModel = BaseModel.fromJson(jsonString, UserModifyRep.class);
		
		if(activity.handleDialogAction(baseModel.getStatus())){
			MyApplication.getInstance().getUser().setSex(activity.sex);
			MyApplication.getInstance().getUser().setNikeName(activity.nickName);
			// A non-empty imagePath means an image was part of this update; the reply's message is
			// stored as the user's image URL, and imagePath is cleared so a later update does not
			// reuse it.
			if(!TextUtils.isEmpty(activity.imagePath)){
				params.addParam("Img", activity.imagePath);
				MyApplication.getInstance().getUser().setImgURL(baseModel.getData().getMessage());
				activity.imagePath = "";
			}
			// setUser is handed the same user object it returns, so the field changes above are
			// stored through the application.
			MyApplication.getInstance().setUser(MyApplication.getInstance().getUser());
			callback.onResult(true);
			return;
		}
		// On a failing status the callback is not called, so the result handler takes no action
		// and the pending values stay as they are.
		activity.showToast(baseModel.getErrorMsg()+"");
	}
}
