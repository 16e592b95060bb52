/*
 * A Volley error listener that ignores the error's details and starts a new RetryTask, built from
 * this listener, for each failed request.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RetryOnErrorListener implements Response.ErrorListener {
  	final BaseActivity activity;
  	RetryOnErrorListener(BaseActivity a) {
  	  activity = a;
  	}
  	
  	@Override
  	public void onErrorResponse(VolleyError error) {
  	  new RetryTask(this).start();
  	}
}
