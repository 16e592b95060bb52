package com.dravatia.mobile.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's single request queue, created in MyApplication.
 */
public final class VolleyManager {

	private static RequestQueue requestQueue;

	private VolleyManager() {
	}

	public static void initialize(Context context) {
		requestQueue = Volley.newRequestQueue(context);
	}

	/** Tags the request (the calling screen) and queues it. */
	public static void add(Request<?> request, Object tag) {
		request.setTag(tag);
		requestQueue.add(request);
	}

	public static void cancelPendingRequests(Object tag) {
		requestQueue.cancelAll(tag);
	}
}
