/*
 * Handles the message list response for the user center. It shows the notification dot when the
 * server's total message count exceeds the count saved in AppPrefs.
 */
package com.dravatia.mobile.fragment;

import android.view.View;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.model.BaseArrayModel;
import com.dravatia.mobile.model.MessageInfo;
import com.dravatia.mobile.util.AppPrefs;

class UnreadMessageResponseListener implements Listener<String> {
	UnreadMessageResponseListener(UserCenterFragment fragment){
		this.fragment = fragment;
	}

	final UserCenterFragment fragment;

	@Override
	public void onResponse(String response) {
				BaseArrayModel<MessageInfo> result = BaseArrayModel.fromJson(response, MessageInfo.class);
				if(fragment.handleErrorCode(result.getStatus())){
					if(result.getTotalNum()>0){
						// Example: a total of 5 with 3 saved shows the dot. Equal counts leave the
						// dot unchanged, since nothing here hides it.
						if(result.getTotalNum()>AppPrefs.getNotificationNum(fragment.getActivity().getApplicationContext())){
							fragment.notificationDotIv.setVisibility(View.VISIBLE);
						}
					}
			}
				else{
					fragment.showShortToast(result.getErrorMsg()+"");
				}
	}
}
