/*
 * Reacts to a profile update result: on success it toasts, dismisses nicknameDialog and calls
 * onResume directly; a false result does nothing.
 */
package com.dravatia.mobile.activity;

class UserInfoModifyResultHandler implements BoolCallback {
	private final UserInfoModifyActivity activity;

	UserInfoModifyResultHandler(UserInfoModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(boolean success) {
		if (success) {
			activity.showToast("修改成功！");
			activity.nicknameDialog.dismiss();
			activity.onResume();
		}
	}
}
