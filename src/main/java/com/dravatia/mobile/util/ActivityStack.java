package com.dravatia.mobile.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, pushed in BaseActivity.onCreate and removed in onDestroy.
 */
public class ActivityStack {

	private static final ActivityStack INSTANCE = new ActivityStack();

	private final List<Activity> activities = new ArrayList<Activity>();

	private ActivityStack() {
	}

	public static ActivityStack getInstance() {
		return INSTANCE;
	}

	public void push(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public int getActivityCount() {
		return activities.size();
	}

	public void finishAllActivities() {
		// A copy, since a finishing activity may remove itself from the list.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}

	/** Finishes every activity and ends the process. */
	public void exitApp(Context context) {
		finishAllActivities();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
