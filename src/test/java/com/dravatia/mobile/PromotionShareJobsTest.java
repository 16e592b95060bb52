/*
 * Drives the home page, promotion pages, hot pot appointments, sharing and Weibo sign-in end to
 * end under Robolectric. The checks cover started intents, toasts, visible texts and the test
 * server's JSON state. The static helpers start activities, poll with waitFor until adapters or
 * dialogs have content, tap adapter rows and search view trees. The next helper pops each started
 * intent, so consecutive calls see consecutive starts. Photo picking is scripted by answering the
 * pick intent with a registered image stream, and date and time are set on the platform picker
 * dialogs. PromotionShareRulesTest imports these helpers for its refusal cases.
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
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dravatia.R;
import com.dravatia.mobile.activity.ImageCheckActivity;
import com.dravatia.mobile.activity.MainActivity;
import com.dravatia.mobile.activity.PopupWindowDatePickerActivity;
import com.dravatia.mobile.activity.ShareActivity;
import com.dravatia.mobile.activity.TakeoutDishActivity;
import com.dravatia.mobile.activity.TakeoutStoresListActivity;
import com.dravatia.mobile.activity.WebViewActivity;
import com.dravatia.mobile.activity.appointment.HotPotAppointmentActivity;
import com.dravatia.mobile.activity.appointment.HotPotAppointmentDetailActivity;
import com.dravatia.mobile.activity.appointment.HotPotAppointmentListActivity;
import com.dravatia.mobile.activity.hotpotdish.HotPotDishStoresListActivity;
import com.dravatia.mobile.activity.huodong.HuoDongActivity;
import com.dravatia.mobile.app.weiboapi.WBAuthActivity;
import com.dravatia.mobile.app.wxapi.WXEntryActivity;
import com.dravatia.mobile.model.Activities;
import com.dravatia.mobile.model.CommitAppointmentRep;
import com.dravatia.mobile.model.Stores;
import com.dravatia.standin.StandInServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class PromotionShareJobsTest extends AppTestCase {
	/**
	 * Fixed image bytes, registered as the content behind each URI that addPhoto returns as a
	 * picked photo.
	 */
	static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

	/**
	 * Logs in, opens MainActivity and waits until the home promotion list has rows, so callers can
	 * tap rows without racing the load.
	 */
	static MainActivity home() {
		logIn();
		final MainActivity main = start(MainActivity.class, new Intent());
		waitFor(() -> count(main, R.id.fragment_home_activity_listview) > 0);
		return main;
	}

	/**
	 * Row count of an adapter view, or 0 while no adapter is set, so waitFor conditions can poll
	 * it before data arrives.
	 */
	static int count(Activity a, int id) {
		AdapterView<?> v = (AdapterView<?>) a.findViewById(id);
		return v.getAdapter() == null ? 0 : v.getAdapter().getCount();
	}

	/**
	 * Clicks the row at position through Robolectric's shadow of the adapter view.
	 */
	static void tapRow(Activity a, int id, int position) {
		shadowOf((AdapterView<?>) a.findViewById(id)).performItemClick(position);
	}

	/**
	 * Pops the next intent the activity started and asserts its target class; if nothing was
	 * started, the dereference of null fails the test.
	 */
	static Intent next(Activity from, Class<?> cls) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return next;
	}

	/**
	 * Waits until the latest dialog exists and is showing, then returns its decor view for text
	 * and view searches.
	 */
	static View dialog() {
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	/**
	 * Depth-first search: returns root itself if it is a cls, else the first match among
	 * descendants in child order, or null.
	 */
	static <T extends View> T find(View root, Class<T> cls) {
		if (cls.isInstance(root))
			return cls.cast(root);
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T t = find(((ViewGroup) root).getChildAt(i), cls);
			if (t != null)
				return t;
		}
		return null;
	}

	/**
	 * Scans the server's appointments array for the first entry whose Title equals title, and
	 * returns null when none matches.
	 */
	static JsonObject appointment(String title) {
		for (JsonElement e : StandInServer.shared().state().getAsJsonArray("appointments"))
			if (e.getAsJsonObject().get("Title").getAsString().equals(title))
				return e.getAsJsonObject();
		return null;
	}

	/**
	 * Opens the detail for appointment id and waits until both the participant list and the title
	 * have loaded.
	 */
	static HotPotAppointmentDetailActivity detail(String id) {
		Bundle b = new Bundle();
		b.putString("AppointmentId", id);
		final HotPotAppointmentDetailActivity d = start(HotPotAppointmentDetailActivity.class, new Intent().putExtras(b));
		waitFor(() -> count(d, R.id.participants_lv) > 0 && text(d, R.id.title_tv).length() > 0);
		return d;
	}

	@Test
	public void homeShortcutsAndDeliveryRange() {
		MainActivity main = home();
		click(main, R.id.waimai);
		next(main, TakeoutStoresListActivity.class);
		// The maocai shortcut opens the dish store list, passing its title as an extra.
		click(main, R.id.maocai);
		assertEquals("独食侠", next(main, HotPotDishStoresListActivity.class).getStringExtra("title"));
		click(main, R.id.range);
		// The range dialog must be showing and have no visible text before its image is inspected.
		waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && visibleTexts(dialog()).isEmpty());
		ImageView map = find(dialog(), ImageView.class);
		assertNotNull(map.getDrawable());
		// Tapping the map image dismisses the dialog, and grid entry 2 only toasts that it is not
		// open yet.
		assertTrue(map.performClick());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		tapRow(main, R.id.fragment_home_function_gridview, 2);
		assertEquals("暂未开启，敬请期待!", toast());
	}

	@Test
	public void homePromotionOpensDetailOrWebPage() {
		MainActivity main = home();
		// Row 0 is a promotion opened in HuoDongActivity with its Activities object; row 2 carries
		// a web address and opens WebViewActivity instead.
		tapRow(main, R.id.fragment_home_activity_listview, 0);
		assertEquals("特价", ((Activities) next(main, HuoDongActivity.class).getSerializableExtra("Activities")).getContent());
		tapRow(main, R.id.fragment_home_activity_listview, 2);
		assertEquals("http://m.hotpot-delivery.example/a/bj234/bj234.html",
				next(main, WebViewActivity.class).getStringExtra("WapUrl"));
	}

	@Test
	public void promotionDetailOpensStoreMenus() {
		MainActivity main = home();
		tapRow(main, R.id.fragment_home_activity_listview, 0);
		final HuoDongActivity h = follow(main, HuoDongActivity.class);
		// Row 0's detail lists two stores and a discount, and the right header icon shows a dialog
		// with the promotion rules.
		waitFor(() -> count(h, R.id.lv) == 2);
		List<String> texts = visibleTexts(h.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.contains("红星麻辣火锅(红星路店)") && texts.contains("蓉城火锅到家") && texts.contains("满100减10"));
		assertEquals("特价", text(h, R.id.common_head_title_style_1_title_tv));
		click(h, R.id.common_head_title_style_1_right_iv);
		assertTrue(visibleTexts(dialog()).contains("活动期间下单即享门店特价，不与优惠券同享。"));
		// Store s1 opens its menu at once, while s3 first goes through the date picker.
		tapRow(h, R.id.lv, 0);
		assertEquals("s1", ((Stores) next(h, TakeoutDishActivity.class).getSerializableExtra("store")).getId());
		tapRow(h, R.id.lv, 1);
		Intent pick = next(h, PopupWindowDatePickerActivity.class);
		assertEquals("s3", ((Stores) pick.getSerializableExtra("Stores")).getId());
		// Feeding the picker's OK result back makes the detail open s3's menu with the chosen
		// TransmitTime forwarded.
		shadowOf(h).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("TransmitTime", "2030-06-01 18:00:00"));
		Intent menu = next(h, TakeoutDishActivity.class);
		assertEquals("s3", ((Stores) menu.getSerializableExtra("store")).getId());
		assertEquals("2030-06-01 18:00:00", menu.getStringExtra("TransmitTime"));
		// Row 1 is a dish promotion: its rows show dish, store and two prices, and tapping one
		// opens the menu with the dish passed by DishId.
		tapRow(main, R.id.fragment_home_activity_listview, 1);
		final HuoDongActivity dishes = follow(main, HuoDongActivity.class);
		waitFor(() -> count(dishes, R.id.lv) == 2);
		texts = visibleTexts(dishes.findViewById(R.id.lv));
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("鲜毛肚", "红星麻辣火锅(红星路店)", "￥28.80", "￥32.00")));
		tapRow(dishes, R.id.lv, 0);
		assertEquals("d301", next(dishes, TakeoutDishActivity.class).getStringExtra("DishId"));
	}

	@Test
	public void shareBySmsAndAtOnce() {
		logIn();
		HotPotAppointmentDetailActivity d = detail("ta1");
		click(d, R.id.share_tl);
		Intent shareIntent = next(d, ShareActivity.class);
		ShareActivity share = start(ShareActivity.class, shareIntent);
		// The SMS option starts ACTION_SENDTO to smsto:, with a body of the share text followed by
		// the title and content joined by a dash.
		click(share, R.id.main_popupwindow_share_message);
		Intent sms = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:", sms.getDataString());
		assertEquals("约火锅  http://m.share.example/AppTheme/Index?id=ta1 周末火锅局-周六晚上一起吃火锅，掷骰子决定谁请客",
				sms.getStringExtra("sms_body"));
		// With KEY_SHARE_TO_WHERE set to 1, the SMS intent is sent on launch without any tap.
		ShareActivity atOnce = start(ShareActivity.class, new Intent(shareIntent).putExtra(ShareActivity.KEY_SHARE_TO_WHERE, 1));
		assertEquals(Intent.ACTION_SENDTO, shadowOf(atOnce).getNextStartedActivity().getAction());
	}

	/**
	 * Share extras for starting ShareActivity directly, with no appointment detail behind it.
	 */
	static Intent shareIntent() {
		return new Intent().putExtra("sms", "约火锅 http://m.share.example/AppTheme/Index?id=ta1").putExtra("title", "周末火锅局")
				.putExtra("content", "一起吃火锅").putExtra("url", "http://m.share.example/AppTheme/Index?id=ta1");
	}

	@Test
	public void weChatShareCallbackReachesShare() {
		ShareActivity share = start(ShareActivity.class, shareIntent());
		click(share, R.id.main_popupwindow_share_weixin);
		// Following into WXEntryActivity is expected to toast success and finish ShareActivity
		// with RESULT_OK and IsShared true.
		follow(share, WXEntryActivity.class);
		waitForToast("分享成功");
		waitFor(() -> share.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
		assertTrue(shadowOf(share).getResultIntent().getBooleanExtra("IsShared", false));
	}

	@Test
	public void weiboResponseReachesShare() {
		// The controller is kept so that the Weibo response, started as an intent back to
		// ShareActivity, can be redelivered through newIntent to the same instance.
		ActivityController<ShareActivity> c = Robolectric.buildActivity(ShareActivity.class, shareIntent()).setup();
		click(c.get(), R.id.main_popupwindow_share_weibo);
		c.newIntent(next(c.get(), ShareActivity.class));
		assertEquals("分享成功", toast());
		assertTrue(c.get().isFinishing());
		assertTrue(shadowOf(c.get()).getResultIntent().getBooleanExtra("IsShared", false));
	}

	@Test
	public void webPageLoadsAndKeepsLinks() {
		Intent i = new Intent().putExtra("WapUrl", "http://m.hotpot-delivery.example/a/bj234/bj234.html").putExtra("title", "火锅外卖二三事");
		WebViewActivity w = start(WebViewActivity.class, i);
		WebView web = (WebView) w.findViewById(R.id.home_viebView);
		// The loaded URL is WapUrl with an extra query parameter appended; the client overrides
		// link loading and loads the link in the same view.
		assertEquals("http://m.hotpot-delivery.example/a/bj234/bj234.html?datasource=100008", shadowOf(web).getLastLoadedUrl());
		assertEquals("火锅外卖二三事", text(w, R.id.common_head_title_style_1_title_tv));
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.hotpot-delivery.example/b.html"));
		assertEquals("http://m.hotpot-delivery.example/b.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void pushClientIdReachesLogin() {
		logIn();
		// After logIn, the first server user's stored AppClientId must equal this install's push
		// client id.
		String id = PushManager.getInstance().getClientid(RuntimeEnvironment.getApplication());
		assertEquals(id, server.users().get(0).getAsJsonObject().get("AppClientId").getAsString());
	}

	@Test
	public void myAppointmentsList() {
		logIn();
		final HotPotAppointmentListActivity list = start(HotPotAppointmentListActivity.class, new Intent());
		waitFor(() -> visibleTexts(list.findViewById(R.id.appointment_lv)).contains("周末火锅局"));
		List<String> texts = visibleTexts(list.findViewById(R.id.appointment_lv));
		// The list shows the user's own appointments with status and participant count but not
		// another user's; row 1 is ta1.
		assertTrue(texts.toString(), texts.contains("进行中") && texts.contains("2人参与") && !texts.contains("李四的火锅局"));
		tapRow(list, R.id.appointment_lv, 1);
		assertEquals("ta1", next(list, HotPotAppointmentDetailActivity.class).getStringExtra("AppointmentId"));
	}

	@Test
	public void appointmentDetailDiceShareAndStop() {
		logIn();
		final HotPotAppointmentDetailActivity d = detail("ta1");
		List<String> texts = visibleTexts(d.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.contains("4人阅读") && texts.contains("2030-06-01 18:00:00 截止") && texts.contains("李四"));
		tapRow(d, R.id.photo_gv, 0);
		assertEquals("/Img/theme/ta1_1.jpg", next(d, ImageCheckActivity.class).getStringExtra("image"));
		click(d, R.id.dice_rl);
		View dice = dialog();
		// The point read from the dice dialog must equal the Point stored for participant 0, and
		// OK then disables the dice.
		int point = Integer.parseInt(((TextView) dice.findViewById(R.id.dialog_appointment_point_txt)).getText().toString());
		assertEquals(point, server.state().getAsJsonArray("participants").get(0).getAsJsonObject().get("Point").getAsInt());
		assertTrue(dice.findViewById(R.id.dialog_appointment_point_okBtn).performClick());
		waitFor(() -> !d.findViewById(R.id.dice_rl).isEnabled());

		// A Weibo share whose result intent is handed back to the detail as an activity result
		// must mark the appointment IsShared on the server.
		click(d, R.id.share_tl);
		Intent shareIntent = next(d, ShareActivity.class);
		ActivityController<ShareActivity> c = Robolectric.buildActivity(ShareActivity.class, shareIntent).setup();
		click(c.get(), R.id.main_popupwindow_share_weibo);
		c.newIntent(next(c.get(), ShareActivity.class));
		shadowOf(d).receiveResult(shareIntent, Activity.RESULT_OK, shadowOf(c.get()).getResultIntent());
		waitFor(() -> appointment("周末火锅局").get("IsShared").getAsBoolean());

		assertEquals("停止报名", text(d, R.id.right_tv));
		// Stopping sign-up relabels the button 立即点菜, invalidates the appointment and opens the
		// store list with it; peek waits without consuming the intent that next then checks.
		click(d, R.id.right_rl);
		waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
		Intent stores = next(d, TakeoutStoresListActivity.class);
		assertEquals("ta1", ((CommitAppointmentRep) stores.getSerializableExtra("ThemeActivityInfo")).getId());
		assertEquals("立即点菜", text(d, R.id.right_tv));
		assertFalse(appointment("周末火锅局").get("IsValid").getAsBoolean());
	}

	@Test
	public void createAppointment() {
		logIn();
		final HotPotAppointmentActivity a = start(HotPotAppointmentActivity.class, new Intent());
		// Waits for the three themes and the discount text, both loaded from the server.
		waitFor(() -> count(a, R.id.theme_gv) == 3 && a.findViewById(R.id.activities_tv).getVisibility() == View.VISIBLE);
		assertEquals("  通过约火锅下单立减5.0元", text(a, R.id.activities_tv));
		// Choosing theme 0 fills the theme field; after one photo the grid holds the photo plus
		// the add cell, so it counts 2.
		tapRow(a, R.id.theme_gv, 0);
		assertEquals("闺蜜火锅局", text(a, R.id.theme_et));
		type(a.findViewById(R.id.content_et), "一起来");
		addPhoto(a);
		assertEquals(2, count(a, R.id.photo_gv));
		// The month is zero-based as in DatePicker, so 5 displays as 6, and the date text is
		// unpadded.
		pickDateTime(a, 2030, 5, 1, 18, 5);
		assertEquals("2030-6-1", text(a, R.id.date_tv));
		assertEquals("18:05", text(a, R.id.time_tv));
		click(a, R.id.submit_tv);
		waitForToast("发起成功!");
		JsonObject created = appointment("闺蜜火锅局");
		// The server record joins the date text, the time text and :00 seconds, takes theme ht1,
		// counts one image and stores its path under /ThemeImg/.
		assertEquals("2030-6-1 18:05:00", created.get("TransmitTime").getAsString());
		assertEquals("ht1", created.get("HotThemeId").getAsString());
		assertEquals(1, created.get("ImgNum").getAsInt());
		assertTrue(created.get("Img1Url").getAsString().startsWith("/ThemeImg/"));
		// On success the form finishes and opens the new appointment's detail by its server Id.
		assertEquals(created.get("Id").getAsString(), next(a, HotPotAppointmentDetailActivity.class).getStringExtra("AppointmentId"));
		assertTrue(a.isFinishing());
	}

	/**
	 * Taps the last photo cell, picks the popup's second option, and answers the resulting
	 * ACTION_PICK with a content URI whose stream is PNG.
	 */
	static void addPhoto(HotPotAppointmentActivity a) {
		tapRow(a, R.id.photo_gv, count(a, R.id.photo_gv) - 1);
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.option2_tv).performClick());
		Intent pick = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// nanoTime keeps each URI distinct, so repeated calls register separate streams.
		Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(PNG));
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
	}

	/**
	 * Sets date and time through the platform dialogs; m is zero-based, and each dialog is
	 * confirmed by clicking the view whose text is 确定.
	 */
	static void pickDateTime(HotPotAppointmentActivity a, int y, int m, int d, int h, int min) {
		click(a, R.id.date_tv);
		Dialog dd = ShadowAlertDialog.getLatestAlertDialog();
		find(dd.getWindow().getDecorView(), DatePicker.class).updateDate(y, m, d);
		clickText(dd.getWindow().getDecorView(), "确定");
		click(a, R.id.time_tv);
		Dialog td = ShadowAlertDialog.getLatestAlertDialog();
		TimePicker tp = find(td.getWindow().getDecorView(), TimePicker.class);
		tp.setCurrentHour(h);
		tp.setCurrentMinute(min);
		clickText(td.getWindow().getDecorView(), "确定");
	}

	/**
	 * Clicks every TextView under root whose text equals text and keeps searching after a match;
	 * each match must accept the click or the assertion fails.
	 */
	static void clickText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			assertTrue(root.performClick());
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
			clickText(((ViewGroup) root).getChildAt(i), text);
	}

	@Test
	public void weiboSignIn() {
		WBAuthActivity w = start(WBAuthActivity.class, new Intent());
		click(w, R.id.obtain_token_via_sso);
		// SSO sign-in toasts success and shows the token; a second instance reports the stored
		// authorization, so the token outlives the activity.
		waitForToast("微博授权成功");
		assertTrue(text(w, R.id.token_text_view).startsWith("Token：standin-weibo-token"));
		assertTrue(text(start(WBAuthActivity.class, new Intent()), R.id.token_text_view).startsWith("授权信息已存在"));
	}
}
