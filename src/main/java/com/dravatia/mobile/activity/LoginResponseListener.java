/*
 * Handles the login reply. On an accepted status it saves the user on MyApplication, then branches
 * on whether the reply carries an address book. On a rejected status it ends loading and shows the
 * server's message.
 */
package com.dravatia.mobile.activity;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.LoginInfo;
import com.dravatia.mobile.util.AppPrefs;

class LoginResponseListener implements Response.Listener<String> {

	final LoginActivity activity;

	LoginResponseListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		handleLoginResponse(response);
	}

	public void handleLoginResponse(String arg0) {
		BaseModel<LoginInfo> parser = BaseModel.fromJson(arg0, LoginInfo.class);
		if (this.activity.handleDialogAction(parser.getStatus())) {
			// Without an address book, login completes here: the logged-in flag is set, a
			// broadcast is sent, RESULT_OK is returned and the activity finishes.
			if (parser.getData().getAddressBook() == null) {
				MyApplication.getInstance().setUser(
						parser.getData().getVipUser());
				AppPrefs.setLoggedIn(this.activity.getBaseContext(), true);
				Intent intent = new Intent();
				intent.setAction("com.dravatia.mobile.activity.LoadCurrentPlaceBroadCast");
				this.activity.sendBroadcast(intent);
				this.activity.setResult(Activity.RESULT_OK);
				this.activity.dismissLoading();
				this.activity.finish();
			} else {
				MyApplication.getInstance().setUser(
						parser.getData().getVipUser());
				MyApplication.getInstance().setAddressBook(
						parser.getData().getAddressBook());
				this.activity.uploadLocation(parser.getData()
						.getAddressBook());
			}
		} else {
			this.activity.dismissLoading();
			this.activity.showToast(parser.getErrorMsg() + "");
		}
	}
}
