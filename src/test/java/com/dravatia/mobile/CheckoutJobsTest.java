/*
 * Drives takeout checkout end to end. confirm opens a store's menu, adds dishes, passes through
 * the assists screen and starts the order confirmation; the tests then choose address, voucher,
 * time and payment, submit, and check the result screen and the order the server recorded.
 * Robolectric only records activity starts, so confirm, next and forResult take the recorded
 * intent, start the target by hand with a parcelled copy, and hand its result back through
 * receiveResult. Store data is read from the shared server's state on every call, so edits made to
 * that state within a test show in later confirm calls.
 */
package com.dravatia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.activity.AddressManagerActivity;
import com.dravatia.mobile.activity.AssistsActivity;
import com.dravatia.mobile.activity.MainActivity;
import com.dravatia.mobile.activity.OrderConfirmActivity;
import com.dravatia.mobile.activity.OrderFinishActivity;
import com.dravatia.mobile.activity.PopupWindowDatePickerActivity;
import com.dravatia.mobile.activity.TakeoutDishActivity;
import com.dravatia.mobile.activity.VoucherSelectActivity;
import com.dravatia.mobile.app.wxapi.WXPayEntryActivity;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.util.AppPrefs;
import com.dravatia.standin.StandInServer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wheel.widget.WheelView;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class CheckoutJobsTest extends AppTestCase {

	/**
	 * Pairs of dish name and count; confirm reads each even index as a name and the next entry,
	 * through Integer.parseInt, as the number of add taps.
	 */
	static final String[] CART = {"红汤锅底", "1", "香油碟", "2", "鲜毛肚", "2"};

	static Stores store(String id) {
		// Linear search by Id through the server's stores. Each call builds a fresh Stores object
		// through Gson, and an unknown id fails with the id as the message.
		for (JsonElement e : StandInServer.shared().state().getAsJsonArray("stores"))
			if (id.equals(e.getAsJsonObject().get("Id").getAsString()))
				return new Gson().fromJson(e, Stores.class);
		throw new AssertionError(id);
	}

	/** The row of a list whose TextView id shows text (waits for the list to fill). */
	static View row(final ListView list, int id, String text) {
		// Polls for up to 10 s, settling 50 ms between scans. Each scan builds new row views
		// through getView with no view to reuse, so the returned row is not the one on screen, but
		// its listeners are set by the same adapter.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; settle(50))
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				View row = list.getAdapter().getView(i, null, list);
				TextView t = (TextView) row.findViewById(id);
				if (t != null && text.equals(t.getText().toString()))
					return row;
			}
		throw new AssertionError("no row " + text);
	}

	/** Logged out: main finds the address, then the confirmation of CART at s1. */
	static OrderConfirmActivity guestConfirm() {
		start(MainActivity.class, new Intent());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return MyApplication.getInstance().getAddressBook() != null;
			}
		});
		// The guest confirmation relies on the address the main screen found, so the wait above
		// must come first.
		return confirm("s1", null, CART);
	}

	/** Logged in, CART at s1 submitted on the default online pay; the result screen offers to pay again. */
	static OrderFinishActivity unpaidFinish() {
		logIn();
		OrderConfirmActivity oc = confirm("s1", null, CART);
		// Waits until the discounts have loaded before submitting. With no payment made, the
		// result screen shows the repay section.
		waitForText(oc, R.id.realTotalPrice_tv, "90.72");
		click(oc, R.id.ok_tv);
		final OrderFinishActivity fin = next(oc, OrderFinishActivity.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return fin.findViewById(R.id.repay_ll).getVisibility() == View.VISIBLE;
			}
		});
		return fin;
	}

	/** The takeout menu: dishes put in the cart, 选好了, an assist (or none) and OK, then the confirmation. */
	static OrderConfirmActivity confirm(String storeId, String assist, String... cart) {
		TakeoutDishActivity menu = start(TakeoutDishActivity.class, new Intent().putExtra("store", store(storeId)));
		// A store with the storage flag makes the menu ask for a date at once. The picker is set
		// to the day after tomorrow and its result is handed back before any dish is added.
		if (store(storeId).isIsStorage()) {
			Intent asked = shadowOf(menu).getNextStartedActivity();
			PopupWindowDatePickerActivity picker = start(PopupWindowDatePickerActivity.class, parcelled(asked));
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					Dialog d = ShadowDialog.getLatestDialog();
					return d != null && d.isShowing() && d.findViewById(R.id.dialog_date_picker_days) != null;
				}
			});
			spin(ShadowDialog.getLatestDialog(), R.id.dialog_date_picker_days, "后天");
			ShadowDialog.getLatestDialog().findViewById(R.id.dialog_date_picker_right_btn).performClick();
			shadowOf(menu).receiveResult(asked, shadowOf(picker).getResultCode(), parcelled(shadowOf(picker).getResultIntent()));
		}
		// The row is looked up again for every tap, so a count of 2 means two separate add clicks.
		for (int i = 0; i < cart.length; i += 2)
			for (int n = 0; n < Integer.parseInt(cart[i + 1]); n++)
				assertTrue(row((ListView) menu.findViewById(R.id.dish_pslv), R.id.dish_name_tv, cart[i]).findViewById(R.id.add_iv)
						.performClick());
		click(menu, R.id.ok_tv);
		// OK on the menu opens the assists screen. Its result must reach the menu before the menu
		// starts the confirmation.
		Intent asked = shadowOf(menu).getNextStartedActivity();
		AssistsActivity assists = start(AssistsActivity.class, parcelled(asked));
		if (assist != null)
			assertTrue(row((ListView) assists.findViewById(R.id.assists_lv), R.id.assists_name_tv, assist)
					.findViewById(R.id.get_one_tv).performClick());
		click(assists, R.id.ok_tv);
		shadowOf(menu).receiveResult(asked, shadowOf(assists).getResultCode(), parcelled(shadowOf(assists).getResultIntent()));
		OrderConfirmActivity oc = start(OrderConfirmActivity.class, parcelled(shadowOf(menu).getNextStartedActivity()));
		// Lets the confirmation's first requests complete, so callers see loaded totals and
		// addresses.
		waitForRequests();
		return oc;
	}

	/** Turns a dialog's wheel to the item shown as text (the middle of its three rows). */
	static void spin(Dialog dialog, int id, String text) {
		WheelView wheel = (WheelView) dialog.findViewById(id);
		// Tries items 0 through 8 until the middle child shows the text, so the wanted item must
		// lie within the first nine.
		for (int i = 0; i < 9 && !text.equals(((TextView) wheel.getChildAt(1)).getText().toString()); i++)
			wheel.setCurrentItem(i, true);
		assertEquals(text, ((TextView) wheel.getChildAt(1)).getText().toString());
	}

	static void waitForText(final Activity a, final int id, final String part) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(a, id).contains(part);
			}
		});
	}

	/** A tap on a view without a click listener (radio buttons). */
	static void tap(Activity a, int id) {
		a.findViewById(id).performClick();
		settle(0);
	}

	static <T extends Activity> T next(final Activity from, Class<T> cls) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// peek leaves the start recorded; the get below then consumes it.
				return shadowOf(from).peekNextStartedActivity() != null;
			}
		});
		Intent asked = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), asked.getComponent().getClassName());
		return start(cls, parcelled(asked));
	}

	/** Opens the screen asked for with a result, runs act on it, and hands its result back. */
	static <T extends Activity> void forResult(Activity from, Class<T> cls, Act<T> act) {
		Intent asked = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), asked.getComponent().getClassName());
		final T screen = start(cls, parcelled(asked));
		act.on(screen);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.isFinishing();
			}
		});
		ShadowActivity s = shadowOf(screen);
		// A screen that finished without a result intent gives back null rather than a parcelled
		// copy.
		shadowOf(from).receiveResult(asked, s.getResultCode(), s.getResultIntent() == null ? null : parcelled(s.getResultIntent()));
	}

	interface Act<T> {
		void on(T screen);
	}

	static JsonObject lastOrder() {
		// Fails with an index exception when no order has been placed yet.
		return StandInServer.shared().orders().get(StandInServer.shared().orders().size() - 1).getAsJsonObject();
	}

	@Test
	public void confirmsAndSubmitsAsUser() {
		logIn();
		OrderConfirmActivity oc = confirm("s1", null, CART);
		// The cash total seen later is 101.60 − 3.0 + 5.0 − 10.0 = 93.60. The default online total
		// is 2.88 lower, and WeChat is 5.76 lower.
		waitForText(oc, R.id.realTotalPrice_tv, "应付金额:￥90.72");
		assertTrue(visibleTexts(oc.findViewById(R.id.scroller)).containsAll(java.util.Arrays.asList("张三", "13800138000",
				"四川省成都市锦江区红星路三段1号", "支付宝支付", "菜品￥9.5折", "菜品金额:", "￥101.60", "app下单优惠", "￥3.0", "外送费:", "￥5.0", "满减", "￥10.0")));
		assertFalse(visibleTexts(oc.findViewById(R.id.scroller)).contains("川西坝子支付"));
		waitForText(oc, R.id.voucher_num_tv, "2");
		// Adds a second, non-default address for USER, which the address manager must list so the
		// test can pick it.
		server.addresses().add(JsonParser.parseString("{'Id':'a2','UserName':'" + USER + "','Name':'李四','Addr':'成都市锦江区春熙路20号',"
				+ "'Telephone':'13900139000','Sex':'女','Scene':'公司','Lat':30.66,'Lng':104.08,'IsDefault':false}"));
		click(oc, R.id.addr_rl);
		forResult(oc, AddressManagerActivity.class, new Act<AddressManagerActivity>() {
			public void on(AddressManagerActivity m) {
				row((ListView) m.findViewById(R.id.main_address_manage_listview), R.id.item_address_manage_username, "李四")
						.findViewById(R.id.item_address_manage_rl_left).performClick();
			}
		});
		assertEquals("成都市锦江区春熙路20号", text(oc, R.id.addr_tv));
		waitForRequests();
		// The diner count starts at 1, and one add tap makes it 2.
		assertEquals("1", text(oc, R.id.people_number_tv));
		click(oc, R.id.add_iv);
		assertEquals("2", text(oc, R.id.people_number_tv));
		click(oc, R.id.transmit_time_tv);
		Dialog wheel = ShadowDialog.getLatestDialog();
		((WheelView) wheel.findViewById(R.id.dialog_date_picker_days)).setCurrentItem(1, true);
		((WheelView) wheel.findViewById(R.id.dialog_date_picker_hours)).setCurrentItem(2, true);
		assertTrue(wheel.findViewById(R.id.dialog_date_picker_right_btn).performClick());
		assertTrue(text(oc, R.id.transmit_time_tv).endsWith(" 12:00"));
		type(oc.findViewById(R.id.store_remark_et), "少放辣");
		// Switching to cash on delivery drops the online discount, bringing the total to 93.60.
		tap(oc, R.id.offlinepay_rb);
		assertEquals("应付金额:￥93.60", text(oc, R.id.realTotalPrice_tv));
		click(oc, R.id.ok_tv);
		OrderFinishActivity fin = next(oc, OrderFinishActivity.class);
		JsonObject o = lastOrder();
		assertEquals(java.util.Arrays.asList("订单完成", "红星麻辣火锅(红星路店)", "下单成功", "支付方式:货到付款",
				"订单号:" + o.get("OrderNumber").getAsString(), "金额:93.6", "分享给好友", "返回"),
				visibleTexts(fin.getWindow().getDecorView()));
		assertEquals("0", o.get("Payway").getAsString());
		assertEquals("2", o.get("DiningNumber").getAsString());
		assertEquals("少放辣", o.get("UserRemark").getAsString());
		// The server keeps the chosen time with seconds added.
		assertTrue(o.get("TransmitTime").getAsString().endsWith(" 12:00:00"));
		assertEquals(93.6, o.get("RealTotalPrice").getAsDouble(), 0.001);
		assertEquals("成都市锦江区春熙路20号", o.get("Addr").getAsString());

		// Renames store s1 in the server's own record, so the next confirmation offers the cxbz
		// payment and its input, which the first confirmation lacked.
		StoreJobsTest.store("s1").addProperty("Name", "川西坝子(红星路店)");
		OrderConfirmActivity cxbz = confirm("s1", null, CART);
		tap(cxbz, R.id.cxbz_rb);
		assertEquals(View.VISIBLE, cxbz.findViewById(R.id.cxbz_rb).getVisibility());
		assertEquals(View.VISIBLE, cxbz.findViewById(R.id.cxbz_input_ll).getVisibility());
	}

	@Test
	public void guestChecksOutWithSmsCode() {
		OrderConfirmActivity oc = guestConfirm();
		assertEquals("四川省成都市锦江区红星路三段1号", text(oc, R.id.home_tv_address_modify_address));
		type(oc.findViewById(R.id.home_tv_address_modify_address_phone), "13900139000");
		click(oc, R.id.get_code_tv);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return StandInServer.shared().lastCode("13900139000") != null;
			}
		});
		waitForRequests();
		// Once the code request has completed, the button shows a countdown.
		assertTrue(text(oc, R.id.get_code_tv).endsWith("秒后重新获取"));
		type(oc.findViewById(R.id.home_tv_address_modify_address_receiver), "李四");
		type(oc.findViewById(R.id.home_tv_address_modify_et_yanzhengma), server.lastCode("13900139000"));
		tap(oc, R.id.offlinepay_rb);
		click(oc, R.id.ok_tv);
		OrderFinishActivity fin = next(oc, OrderFinishActivity.class);
		assertTrue(visibleTexts(fin.getWindow().getDecorView()).contains("支付方式:货到付款"));
		JsonObject o = lastOrder();
		assertEquals("李四", o.get("RealName").getAsString());
		assertEquals("13900139000", o.get("UserName").getAsString());
		assertEquals("13900139000", server.users().get(1).getAsJsonObject().get("Tel").getAsString());
		assertTrue(AppPrefs.isLoggedIn(fin));
		assertEquals("13900139000", MyApplication.getInstance().getUser().getUserName());
	}

	@Test
	public void appliesVoucher() {
		logIn();
		final OrderConfirmActivity oc = confirm("s1", null, CART);
		waitForText(oc, R.id.realTotalPrice_tv, "90.72");
		click(oc, R.id.voucher_rl);
		forResult(oc, VoucherSelectActivity.class, new Act<VoucherSelectActivity>() {
			public void on(VoucherSelectActivity vs) {
				View v = row((ListView) vs.findViewById(R.id.voucher_lv), R.id.coupon_value_tv, "20.0");
				assertEquals(java.util.Arrays.asList("20.0", "有效期至2099-12-31", "红星麻辣火锅(红星路店)", "立即使用"), visibleTexts(v));
				assertTrue(v.findViewById(R.id.coupon_use_tv).performClick());
			}
		});
		assertEquals("已使用优惠券：20.0元", text(oc, R.id.voucher_tv));
		// The 20.0 voucher replaces the 10.0 full-reduction discount: 90.72 + 10 − 20 = 80.72.
		assertEquals(View.GONE, oc.findViewById(R.id.manjian_tv).getVisibility());
		assertEquals("应付金额:￥80.72", text(oc, R.id.realTotalPrice_tv));
		click(oc, R.id.ok_tv);
		next(oc, OrderFinishActivity.class);
		JsonObject o = lastOrder();
		assertEquals("V1002", o.get("VoucherCode").getAsString());
		assertEquals(80.72, o.get("RealTotalPrice").getAsDouble(), 0.001);
		// The chosen voucher is the second entry in the server's list, and the server must mark it
		// used.
		assertTrue(server.state().getAsJsonArray("vouchers").get(1).getAsJsonObject().get("IsUse").getAsBoolean());
	}

	@Test
	public void paysOnlineThenChangesToCash() {
		final OrderFinishActivity fin = unpaidFinish();
		assertEquals(java.util.Arrays.asList("订单完成", "红星麻辣火锅(红星路店)", "支付失败", "重新支付", "改为货到付款"),
				visibleTexts(fin.getWindow().getDecorView()));
		assertFalse(lastOrder().get("Paid").getAsBoolean());
		// Changing to cash sets the amount to the cash total, 93.6, hides the repay section and
		// records Payway 0.
		click(fin, R.id.cash_pay_tv);
		waitForText(fin, R.id.pay_way_tv, "支付方式:货到付款");
		assertEquals("金额:93.6", text(fin, R.id.price_tv));
		assertEquals(View.GONE, fin.findViewById(R.id.repay_ll).getVisibility());
		assertEquals(0, lastOrder().get("Payway").getAsInt());
		assertEquals("货到付款", lastOrder().get("OrderStatus").getAsString());
	}

	@Test
	public void weChatPayCallbackReachesResultScreen() {
		logIn();
		OrderConfirmActivity oc = confirm("s1", null, CART);
		waitForText(oc, R.id.realTotalPrice_tv, "90.72");
		tap(oc, R.id.weipay_rb);
		assertEquals("应付金额:￥87.84", text(oc, R.id.realTotalPrice_tv));
		click(oc, R.id.ok_tv);
		final OrderFinishActivity fin = next(oc, OrderFinishActivity.class);
		// Marks the order paid on the server. The result screen then starts the WeChat callback
		// screen, which finishes at once, and the result screen must switch to its success
		// section.
		server.markPaid(lastOrder().get("OrderNumber").getAsString());
		WXPayEntryActivity callback = next(fin, WXPayEntryActivity.class);
		assertTrue(callback.isFinishing());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return fin.findViewById(R.id.pay_success_ll).getVisibility() == View.VISIBLE;
			}
		});
		assertTrue(visibleTexts(fin.getWindow().getDecorView()).contains("支付成功"));
	}
}
