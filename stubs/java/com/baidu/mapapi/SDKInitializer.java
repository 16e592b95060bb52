/* Plain stand-in for the Baidu map SDK's SDKInitializer: keeps the application context,
 * which BitmapDescriptorFactory uses to decode resources. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	private static Context context;

	public static void initialize(Context c) {
		context = c.getApplicationContext();
	}

	/** Stand-in only (not in the SDK): the context given to initialize. */
	public static Context getContext() {
		return context;
	}
}
