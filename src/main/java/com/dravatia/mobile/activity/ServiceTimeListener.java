/*
 * Turns a server-time response into the gap between the server and device clocks, stored with
 * MyApplication.setServerTimeOffset. The JSON is read as a BaseModel, and the time string is
 * parsed only when the activity's handleDialogAction accepts the status.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.ServiceInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class ServiceTimeListener implements Response.Listener<String> {
  	final BaseActivity activity;

  	ServiceTimeListener(BaseActivity a) {
  	  activity = a;
  	}
  	@Override
  	public void onResponse(String response) {
  	  syncServerTime(response);
  	}
  	public void syncServerTime(String json) {
  	  BaseModel<ServiceInfo> result = BaseModel.fromJson(json, ServiceInfo.class);
  	  if (activity.handleDialogAction(result.getStatus())) {
  	  	ServiceInfo serviceInfo = result.getData();
  	    // The pattern must match the server's time string; a mismatch throws ParseException, which
  	    // is printed, and the offset is left unchanged.
  	    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  	    Date serviceTime = null;
  	    try {
  	      serviceTime = format.parse(serviceInfo.getServiceTime());
  	    } catch (ParseException e) {
  	      e.printStackTrace();
  	    }
  	    if (serviceTime != null) {
  	      Date clientTime = new Date();
  	      // The offset is positive when the server is ahead: a server time of 12:00:05 against a
  	      // device time of 12:00:00 gives 5000 ms.
  	      MyApplication.setServerTimeOffset(serviceTime.getTime() - clientTime.getTime());
  	    }
  	  }
  	}
   }
