/*
 * Syncs with the server clock. It parses the server time from the response, stores the difference
 * from the phone's clock in MyApplication, then loads the rest of the home data.
 */
package com.dravatia.mobile.fragment;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.ServiceInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class ServerTimeResponseListener implements Listener<String> {
	ServerTimeResponseListener(HomeFragment fragment){
		this.fragment = fragment;
	}
	final HomeFragment fragment;
	
	@Override
	public void onResponse(String response) {
		BaseModel<ServiceInfo> result = BaseModel.fromJson(response, ServiceInfo.class);
		// On a failed status nothing is stored and home data is not loaded.
		if (fragment.handleErrorCode(result.getStatus())) {
			// 获取服务器时间
			ServiceInfo serviceInfo = result.getData();
			// The pattern must match the server's text exactly; a parse failure leaves date null,
			// which skips the offset while home data still loads.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = null;
			try {
				date = format.parse(serviceInfo.getServiceTime());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// 获取客户端时间
			Date phoneDate = new Date();
			if (date != null) {
				// Example: server 12:00:05 and phone 12:00:00 give an offset of 5000 ms; a phone
				// that runs ahead gives a negative value.
				MyApplication.setServerTimeOffset(date.getTime() - phoneDate.getTime());
			}
			// 加载其他数据
			fragment.loadHomeData();
		}

	}

}
