package com.dravatia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.activity.LoginActivity;
import com.dravatia.standin.StandInServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Runs the app's screens under Robolectric against the in-process stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	/** The seed data's user. */
	protected static final String USER = "13800138000";
	protected static final String PASSWORD = "123456";

	protected StandInServer server;

	@Before
	public void startServer() {
		server = StandInServer.shared();
		server.reset();
	}

	/** MyApplication keeps its database helper in a static field, which outlives the test's
	 * application and would hand the next test this one's saved user. The Volley queues, the image
	 * loader and the activity stack outlive it too: this test's replies and image loads end here. */
	@After
	public void forgetDatabase() throws Exception {
		final int[] quiet = {0};
		waitFor(() -> (quiet[0] = requestsPending() || imagesLoading() ? 0 : quiet[0] + 1) >= 2);
		queue().stop();
		com.dravatia.mobile.util.ActivityStack.getInstance().finishAllActivities();
		java.lang.reflect.Field db = com.dravatia.mobile.application.MyApplication.class.getDeclaredField("dbHelper");
		db.setAccessible(true);
		db.set(null, null);
	}

	/** Runs the main looper while background work (Volley, image loading) goes on, until the condition holds. */
	protected static void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 30000;
		try {
			while (true) {
				shadowOf(Looper.getMainLooper()).idle();
				if (condition.call()) {
					return;
				}
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("timed out waiting");
				}
				Thread.sleep(20);
			}
		} catch (AssertionError e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Lets pending work run for a while without waiting for anything in particular. */
	protected static void settle(long millis) {
		final long end = System.currentTimeMillis() + millis;
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return System.currentTimeMillis() >= end;
			}
		});
	}

	protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Starts the activity that {@code from} asked for, with the intent it built. */
	protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", next);
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return start(expected, next);
	}

	/** Runs the services the app asked to start (Robolectric only records startService calls). */
	protected static void runStartedServices() {
		Intent i;
		while ((i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			try {
				Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(android.app.Service.class), i)
						.create().startCommand(0, 1);
			} catch (ClassNotFoundException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits until every request in the app's Volley queue has had its reply (or error) delivered. */
	protected static void waitForRequests() {
		waitFor(() -> !requestsPending());
	}

	private static com.android.volley.RequestQueue queue() throws Exception {
		java.lang.reflect.Field f = com.dravatia.mobile.volley.VolleyManager.class.getDeclaredField("requestQueue");
		f.setAccessible(true);
		return (com.android.volley.RequestQueue) f.get(null);
	}

	private static boolean requestsPending() throws Exception {
		final boolean[] busy = {false};
		queue().cancelAll(new com.android.volley.RequestQueue.RequestFilter() {
			public boolean apply(com.android.volley.Request<?> r) {
				busy[0] = true;
				return false;
			}
		});
		return busy[0];
	}

	/** Whether the image loader has a load running or queued (a task passing from queue to worker
	 * shows in neither for a moment: callers ask twice). */
	private static boolean imagesLoading() throws Exception {
		Object engine = field(com.nostra13.universalimageloader.core.ImageLoader.getInstance(), "engine");
		for (String name : new String[] {"taskDistributor", "taskExecutor", "taskExecutorForCachedImages"}) {
			Object e = engine == null ? null : field(engine, name);
			if (e instanceof java.util.concurrent.ThreadPoolExecutor && (((java.util.concurrent.ThreadPoolExecutor) e).getActiveCount() > 0
					|| !((java.util.concurrent.ThreadPoolExecutor) e).getQueue().isEmpty()))
				return true;
		}
		return false;
	}

	private static Object field(Object o, String name) throws Exception {
		java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** The intent as another activity gets it on a device: a copy through a Parcel, sharing no objects. */
	protected static Intent parcelled(Intent intent) {
		Parcel p = Parcel.obtain();
		intent.writeToParcel(p, 0);
		p.setDataPosition(0);
		Intent copy = Intent.CREATOR.createFromParcel(p);
		p.recycle();
		copy.setExtrasClassLoader(AppTestCase.class.getClassLoader());
		return copy;
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static void waitForToast(final String text) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(toast());
			}
		});
	}

	protected static void click(Activity activity, int id) {
		assertTrue(activity.findViewById(id).performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The texts of the shown TextViews under root, in layout order. */
	protected static List<String> visibleTexts(View root) {
		List<String> texts = new ArrayList<String>();
		collect(root, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/** Types into an EditText, or into the EditText inside a compound field such as ClearEditText. */
	protected static void type(View field, String value) {
		if (field instanceof EditText) {
			((EditText) field).setText(value);
			return;
		}
		for (int i = 0; i < ((ViewGroup) field).getChildCount(); i++) {
			View child = ((ViewGroup) field).getChildAt(i);
			if (child instanceof EditText || child instanceof ViewGroup) {
				type(child, value);
				return;
			}
		}
	}

	/** Logs the seed user in through the app's own login screen. */
	protected static void logIn() {
		final LoginActivity login = start(LoginActivity.class, new Intent());
		type(login.findViewById(R.id.login_username_tv), USER);
		type(login.findViewById(R.id.login_password_tv), PASSWORD);
		click(login, R.id.login_btn);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return login.isFinishing();
			}
		});
	}
}
