/*
 * Robolectric tests that drive the account screens through their real views against a server
 * object from the AppTestCase base, whose state the tests seed and read back. Helpers at the top
 * open side-menu entries, click views by their shown text and press dialog buttons, flushing the
 * main looper after each click so posted work has run before the next assertion. Each test walks
 * one flow (login, registration, password reset, user centre, messages, profile edits, password
 * change, feedback, settings, avatar view) and then checks toasts, started intents, stored
 * preferences and the server's records.
 */
package com.dravatia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.activity.AboutActivity;
import com.dravatia.mobile.activity.AddressManagerActivity;
import com.dravatia.mobile.activity.CouponListsActivity;
import com.dravatia.mobile.activity.ImageCheckActivity;
import com.dravatia.mobile.activity.LoginActivity;
import com.dravatia.mobile.activity.MainActivity;
import com.dravatia.mobile.activity.NotificationActivity;
import com.dravatia.mobile.activity.PasswordModifyActivity;
import com.dravatia.mobile.activity.PasswordResetActivity;
import com.dravatia.mobile.activity.RegisterActivity;
import com.dravatia.mobile.activity.ShareActivity;
import com.dravatia.mobile.activity.TakeoutOrdersListActivity;
import com.dravatia.mobile.activity.UserInfoModifyActivity;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.util.AppPrefs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

public class AccountJobsTest extends AppTestCase {

	/**
	 * Starts MainActivity when main is null, then clicks the reside-menu entry showing item and
	 * returns the activity so calls can chain, as settings does with userCentre().
	 */
	static MainActivity menu(MainActivity main, String item) {
		if (main == null)
			main = start(MainActivity.class, new Intent());
		main.getResideMenu().b(0);
		clickText(main.getResideMenu(), item);
		return main;
	}

	/**
	 * Finds the first view showing text, then climbs to the nearest clickable ancestor, since the
	 * text view itself may not be clickable; a missing text fails the assertion with the text as
	 * message.
	 */
	static void clickText(View root, String text) {
		View v = find(root, text);
		assertNotNull(text, v);
		while (!v.isClickable())
			v = (View) v.getParent();
		v.performClick();
		// Idling the main looper runs whatever the click posted, so callers can assert straight
		// after.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Depth-first search in child order; returns the first TextView, buttons included since they
	 * extend TextView, whose whole text equals the string, or null.
	 */
	static View find(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = find(((ViewGroup) root).getChildAt(i), text);
				if (v != null)
					return v;
			}
		return null;
	}

	/**
	 * Clicks a view by id in the most recently shown dialog; if that dialog has no such view,
	 * findViewById returns null and performClick throws NullPointerException.
	 */
	static void dialogClick(int id) {
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns the server's user record whose UserName equals name, or null, on which the callers'
	 * get(...) would throw.
	 */
	JsonObject serverUser(String name) {
		for (JsonElement u : server.users())
			if (name.equals(u.getAsJsonObject().get("UserName").getAsString()))
				return u.getAsJsonObject();
		return null;
	}

	@Test
	public void logsInFromTheSideMenu() {
		MainActivity main = start(MainActivity.class, new Intent());
		main.getResideMenu().b().performClick();
		final LoginActivity login = follow(main, LoginActivity.class);
		type(login.findViewById(R.id.login_username_tv), USER);
		type(login.findViewById(R.id.login_password_tv), PASSWORD);
		click(login, R.id.login_btn);
		// The login screen finishing marks the end of the request; the city info's map URL is
		// checked right after, so the login path is expected to have set it.
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals("/Map/chengdu.png", MyApplication.getInstance().getCityInfo().getTransmitMapUrl());
		// The login result is handed back to main explicitly, and the looper is flushed before the
		// menu and fragment are checked for the user.
		shadowOf(main).receiveResult(login.getIntent(), Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
		main.getResideMenu().b(0);
		assertTrue(visibleTexts(main.getResideMenu()).contains(USER));
		assertTrue(visibleTexts(main.findViewById(R.id.main_fragment)).contains("小张"));
	}

	@Test
	public void registersWithAnSmsCode() {
		final LoginActivity login = start(LoginActivity.class, new Intent());
		click(login, R.id.header_right_tv);
		final RegisterActivity reg = follow(login, RegisterActivity.class);
		type(reg.findViewById(R.id.register_username_tv), "13900139000");
		click(reg, R.id.get_code_tv);
		waitForRequests();
		assertTrue(text(reg, R.id.get_code_tv).endsWith("秒后重新获取"));
		// The SMS code is taken from the server's record of the last code sent to that number, so
		// no real message is needed.
		type(reg.findViewById(R.id.register_checkcode_tv), server.lastCode("13900139000"));
		type(reg.findViewById(R.id.register_password_tv), "abc123");
		// The protocol dialog is opened and confirmed before the register button is pressed.
		click(reg, R.id.protocol_tv);
		dialogClick(R.id.z_agreement_tv_sure);
		click(reg, R.id.register_btn);
		waitFor(reg::isFinishing);
		assertEquals("注册成功", toast());
		assertEquals("abc123", serverUser("13900139000").get("Password").getAsString());
		assertEquals("13900139000", MyApplication.getInstance().getUser().getTel());
		// Feeding RegisterActivity's OK result to LoginActivity must make the login screen finish
		// with OK as well.
		shadowOf(login).receiveResult(reg.getIntent(), Activity.RESULT_OK, null);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertTrue(login.isFinishing());
	}

	@Test
	public void resetsAForgottenPassword() {
		LoginActivity login = start(LoginActivity.class, new Intent());
		click(login, R.id.login_forgetPWD_btn);
		final PasswordResetActivity reset = follow(login, PasswordResetActivity.class);
		type(reset.findViewById(R.id.reset_phone_et), USER);
		click(reset, R.id.get_code_tv);
		waitForRequests();
		assertTrue(text(reset, R.id.get_code_tv).endsWith("秒后重新获取"));
		type(reset.findViewById(R.id.reset_code_et), server.lastCode(USER));
		type(reset.findViewById(R.id.reset_new_password_et), "654321");
		click(reset, R.id.reset_btn);
		waitFor(reset::isFinishing);
		assertEquals("重置成功", toast());
		assertEquals("654321", serverUser(USER).get("Password").getAsString());
	}

	/**
	 * Logs in through the base class, then opens the user centre entry from a freshly started
	 * MainActivity.
	 */
	static MainActivity userCentre() {
		logIn();
		return menu(null, "个人中心");
	}

	@Test
	public void userCentreShowsTheUserAndOpensItsEntries() {
		MainActivity main = userCentre();
		waitForRequests();
		assertEquals(View.VISIBLE, main.findViewById(R.id.user_center_notification_pot_iv).getVisibility());
		assertTrue(visibleTexts(main.findViewById(R.id.main_fragment)).contains("小张"));
		int[] entries = {R.id.user_center_notification_iv, R.id.user_center_modify_iv, R.id.user_center_takeaway_tv,
				R.id.user_center_address_tv, R.id.user_center_coupon_tv};
		Class<?>[] screens = {NotificationActivity.class, UserInfoModifyActivity.class, TakeoutOrdersListActivity.class,
				AddressManagerActivity.class, CouponListsActivity.class};
		// Entries and screens are paired by index, so the two arrays must stay in the same order;
		// each click must start exactly the matching screen.
		for (int i = 0; i < entries.length; i++) {
			click(main, entries[i]);
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
		// After the entries have been opened, the notification dot is INVISIBLE rather than GONE.
		assertEquals(View.INVISIBLE, main.findViewById(R.id.user_center_notification_pot_iv).getVisibility());
		click(main, R.id.user_center_hotpot_appointment_tv);
		assertEquals("暂未开启!", toast());
		click(main, R.id.user_center_customer_service_center_tv);
		// The customer service entry is checked by the data of the next started intent.
		assertEquals(Uri.parse("tel:400-000-0000"), shadowOf(main).getNextStartedActivity().getData());
	}

	@Test
	public void messagesArePaged() {
		// Adds nine messages, i = 10 to 18, on top of those the server already holds.
		for (int i = 10; i < 19; i++) {
			JsonObject m = new JsonObject();
			m.addProperty("Id", "n" + i);
			m.addProperty("UserName", USER);
			m.addProperty("Title", "通知" + i);
			m.addProperty("Message", "内容" + i);
			m.addProperty("CreationDate", "2015-05-" + i + " 08:00:00");
			server.state().getAsJsonArray("messages").add(m);
		}
		MainActivity main = userCentre();
		click(main, R.id.user_center_notification_iv);
		final NotificationActivity messages = follow(main, NotificationActivity.class);
		final ListView list = (ListView) messages.findViewById(R.id.msg_lv);
		// The counts include adapter items beyond the messages: the first page is 10 + 2 with the
		// load-more view at position 11, and after loading it is 12 + 1 with no footer left,
		// matching the saved notification count of 12.
		waitFor(() -> list.getAdapter().getCount() == 10 + 2);
		assertTrue(visibleTexts(list).containsAll(java.util.Arrays.asList("订单通知", "您的订单201506010001正在配送中", "06-01 17:40")));
		// getView(11) builds that row outside the list's own layout, and clickText clicks inside
		// it.
		clickText(list.getAdapter().getView(11, null, list), "加载更多");
		waitFor(() -> list.getAdapter().getCount() == 12 + 1);
		assertEquals(0, list.getFooterViewsCount());
		assertEquals(12, AppPrefs.getNotificationNum(messages));
		// A fresh user centre with the count already saved is expected to keep the dot hidden.
		MainActivity again = menu(null, "个人中心");
		waitForRequests();
		assertEquals(View.INVISIBLE, again.findViewById(R.id.user_center_notification_pot_iv).getVisibility());
	}

	@Test
	public void editsTheProfile() {
		MainActivity main = userCentre();
		click(main, R.id.user_center_modify_iv);
		final UserInfoModifyActivity edit = follow(main, UserInfoModifyActivity.class);
		click(edit, R.id.sex_rl);
		// The sex picker is a PopupWindow, so it is reached through the application shadow rather
		// than ShadowDialog.
		PopupWindow popup = shadowOf(edit.getApplication()).getLatestPopupWindow();
		clickText(popup.getContentView(), "女");
		waitFor(() -> "女".equals(text(edit, R.id.sex_tv)));
		// The two success toasts differ in their exclamation mark, ASCII here and full-width
		// below, and each must match exactly.
		assertEquals("修改成功!", toast());
		click(edit, R.id.nickname_rl);
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_et)).setText("老张");
		dialogClick(R.id.dialog_right_tv);
		waitFor(() -> "老张".equals(text(edit, R.id.nickname_tv)));
		assertEquals("修改成功！", toast());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Both avatar sources run the same sequence: pick, return a content URI, expect a crop
		// intent asking for 300-pixel output, return a 300×300 bitmap, then wait for the upload.
		for (String source : new String[] {"拍照", "从手机相册选择"}) {
			click(edit, R.id.header_rl);
			clickText(shadowOf(edit.getApplication()).getLatestPopupWindow().getContentView(), source);
			Intent picked = shadowOf(edit).getNextStartedActivity();
			shadowOf(edit).receiveResult(picked, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
			Intent crop = shadowOf(edit).getNextStartedActivity();
			assertEquals(300, crop.getIntExtra("outputX", 0));
			shadowOf(edit).receiveResult(crop, Activity.RESULT_OK,
					new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
			waitForRequests();
		}
		// After the two uploads the user's image URL must equal the asserted path, and the server
		// record must hold the same value.
		assertEquals("/UserImg/13800138000_2.jpg", MyApplication.getInstance().getUser().getImgURL());
		JsonObject stored = serverUser(USER);
		assertEquals("女", stored.get("Sex").getAsString());
		assertEquals("老张", stored.get("NikeName").getAsString());
		assertEquals(MyApplication.getInstance().getUser().getImgURL(), stored.get("ImgURL").getAsString());
	}

	@Test
	public void changesThePassword() {
		MainActivity main = userCentre();
		click(main, R.id.user_center_modify_iv);
		UserInfoModifyActivity edit = follow(main, UserInfoModifyActivity.class);
		click(edit, R.id.pwd_rl);
		final PasswordModifyActivity modify = follow(edit, PasswordModifyActivity.class);
		type(modify.findViewById(R.id.old_password_et), PASSWORD);
		type(modify.findViewById(R.id.new_password_et), "654321");
		click(modify, R.id.modify_btn);
		waitFor(modify::isFinishing);
		assertEquals("修改成功", toast());
		assertEquals("654321", serverUser(USER).get("Password").getAsString());
	}

	@Test
	public void sendsFeedback() {
		MainActivity main = menu(null, "意见反馈");
		((EditText) main.findViewById(R.id.feedback_edittext)).setText("送餐很快");
		((EditText) main.findViewById(R.id.tel_edittext)).setText("13900139000");
		click(main, R.id.common_fragment_header_submit_tv);
		waitForToast("提交成功");
		JsonObject fb = server.state().getAsJsonArray("feedbacks").get(0).getAsJsonObject();
		assertEquals("送餐很快", fb.get("Content").getAsString());
		assertEquals("13900139000", fb.get("Telphone").getAsString());
	}

	@Test
	public void settings() throws Exception {
		// Logs in first so that the settings screen has a user to log out at the end.
		final MainActivity main = menu(userCentre(), "设置");
		// The push toggle must change both the stored preference and the push SDK's state; the
		// second click turns push back on.
		main.findViewById(R.id.push_tb).performClick();
		assertFalse(AppPrefs.isPushEnabled(main));
		assertFalse(PushManager.getInstance().isPushTurnedOn(main));
		main.findViewById(R.id.push_tb).performClick();
		assertTrue(PushManager.getInstance().isPushTurnedOn(main));
		assertEquals("当前版本:1.0", text(main, R.id.version_tv));
		click(main, R.id.update_rl);
		waitForToast("已经是最新了");
		// Raising the server's AndroidVersion makes the next update check show the dialog, and
		// confirming it starts an activity whose data is the versioned apk address.
		server.state().addProperty("AndroidVersion", "1.1");
		click(main, R.id.update_rl);
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_tv) != null);
		assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("有新版本，是否更新?"));
		dialogClick(R.id.dialog_right_tv);
		assertEquals("https://www.hotpot-delivery.example/download/andriod/app_v_1.1.apk",
				shadowOf(main).getNextStartedActivity().getDataString());
		// A file placed in the cache dir must be gone once the clear-cache dialog is confirmed.
		File cached = new File(main.getCacheDir(), "x.tmp");
		assertTrue(cached.createNewFile());
		click(main, R.id.clear_cache_rl);
		assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否清除缓存？"));
		dialogClick(R.id.dialog_right_tv);
		assertFalse(cached.exists());
		click(main, R.id.about_rl);
		AboutActivity about = follow(main, AboutActivity.class);
		assertTrue(visibleTexts(about.getWindow().getDecorView()).contains("当前版本:1.0"));
		click(main, R.id.share_rl);
		ShareActivity share = follow(main, ShareActivity.class);
		assertTrue(share.getIntent().getStringExtra("sms").contains("http://www.hotpot.example/hotpot_v_1.0.apk"));
		assertTrue(visibleTexts(share.getWindow().getDecorView()).contains("短信"));
		// Logout shows a toast and a loading dialog; the test waits for the dialog to close, then
		// checks that the menu shows the logged-out text and the stored logged-in flag is false.
		click(main, R.id.logout_tv);
		assertEquals("退出了登录", toast());
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(visibleTexts(loading.getWindow().getDecorView()).contains("正在退出"));
		waitFor(() -> !loading.isShowing());
		main.getResideMenu().b(0);
		assertTrue(visibleTexts(main.getResideMenu()).contains("点击登录"));
		assertFalse(AppPrefs.isLoggedIn(main));
	}

	@Test
	public void showsTheAvatarFullScreen() {
		MainActivity main = userCentre();
		click(main, R.id.user_center_header);
		final ImageCheckActivity image = follow(main, ImageCheckActivity.class);
		// The avatar path reaches ImageCheckActivity in the image extra, and a touch down on its
		// window must finish it.
		assertEquals("/Img/avatar/13800138000.png", image.getIntent().getStringExtra("image"));
		waitFor(() -> ((ImageView) image.findViewById(R.id.image)).getDrawable() != null);
		image.findViewById(R.id.image).getRootView().dispatchTouchEvent(
				MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(image.isFinishing());
	}
}
