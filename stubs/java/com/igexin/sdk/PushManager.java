/* Plain stand-in for Getui's PushManager: receives no pushes; keeps the on/off state and a client
 * id made once per process. */
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {
	private static final PushManager INSTANCE = new PushManager();
	private final String clientId = UUID.randomUUID().toString().replace("-", "");
	private volatile boolean on;

	private PushManager() {
	}

	public static PushManager getInstance() {
		return INSTANCE;
	}

	public void initialize(Context context) {
	}

	public void turnOnPush(Context context) {
		on = true;
	}

	public void turnOffPush(Context context) {
		on = false;
	}

	public boolean isPushTurnedOn(Context context) {
		return on;
	}

	public String getClientid(Context context) {
		return clientId;
	}
}
