/*
 * Computes the clock difference between server and device. The server time string is parsed with
 * the year-month-day hours:minutes:seconds pattern, and server time minus the current local time
 * is stored as the application's offset in milliseconds.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response.Listener;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.ServiceInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class MainServiceTimeListener implements Listener<String> {

	final MainActivity activity;

	MainServiceTimeListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleServiceTime(String string) {
		BaseModel svrTime = BaseModel.fromJson(string, ServiceInfo.class);

		if (activity.handleDialogAction(svrTime.getStatus())) {
			ServiceInfo svrInfo = (ServiceInfo) svrTime.getData();
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date svrDate = null;
			try {
				// A string that fails to parse leaves svrDate null, so the offset is left alone.
				svrDate = simpleDateFormat.parse(svrInfo.getServiceTime());
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			Date localDate = new Date();
			if (svrDate != null) {
				// For example, a server time of 12:00:05 against a device time of 12:00:00 stores
				// +5000.
				MyApplication.setServerTimeOffset(svrDate.getTime() - localDate.getTime());
			}
		}
	}

	public void onResponse(String response) {
		handleServiceTime(response);
	}

}
