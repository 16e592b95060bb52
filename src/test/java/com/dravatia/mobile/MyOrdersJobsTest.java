package com.dravatia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.activity.CouponListsActivity;
import com.dravatia.mobile.activity.MainActivity;
import com.dravatia.mobile.activity.OrderConfirmActivity;
import com.dravatia.mobile.activity.OrderDetailActivity;
import com.dravatia.mobile.activity.OrderFinishActivity;
import com.dravatia.mobile.activity.TakeoutDishActivity;
import com.dravatia.mobile.activity.TakeoutOrdersListActivity;
import com.dravatia.mobile.model.OrderCommitRep;
import com.dravatia.mobile.model.OrderInfo;
import com.dravatia.mobile.model.Stores;
import com.dravatia.standin.StandInServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MyOrdersJobsTest extends AppTestCase {

	/**
	 * Depth-first search that checks the view itself, then each child in index order, for a
	 * TextView whose entire text equals the string; it returns the first match, or null when
	 * nothing matches.
	 */
	static View byText(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = byText(((ViewGroup) v).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}

	/**
	 * Logs in, opens MainActivity and clicks the parent of the matching tab label. It then waits
	 * until the entry view is both present and shown, clicks it, and returns the screen that click
	 * starts, as resolved by follow for the given class.
	 */
	static <T extends Activity> T fromUserCentre(int entry, Class<T> screen) {
		logIn();
		MainActivity main = start(MainActivity.class, null);
		((View) byText(main.getWindow().getDecorView(), "个人中心").getParent()).performClick();
		waitFor(() -> main.findViewById(entry) != null && main.findViewById(entry).isShown());
		click(main, entry);
		return follow(main, screen);
	}

	/**
	 * Appends a deep copy of the server's first order with a new number, handle status and payway,
	 * so store, dishes and totals come from that seed. Payway 0 gets one order-status text and an
	 * empty online pay name; any other payway gets the other status text, with payway 2 getting
	 * one online pay name and the rest another. Logs are cleared. The returned object is the one
	 * stored in the list, so editing it changes the server data. With no orders on the server,
	 * get(0) throws.
	 */
	static JsonObject addOrder(String number, int status, int payway) {
		JsonArray orders = StandInServer.shared().orders();
		// deepCopy keeps the edits below off the seed at index 0, which later calls clone again.
		JsonObject o = orders.get(0).getAsJsonObject().deepCopy();
		o.addProperty("OrderNumber", number);
		o.addProperty("HandleStatus", status);
		o.addProperty("Payway", payway);
		o.addProperty("OrderStatus", payway == 0 ? "货到付款" : "未付款");
		o.addProperty("OnlinePayName", payway == 0 ? "" : payway == 2 ? "微信支付" : "支付宝");
		o.add("Logs", new JsonArray());
		orders.add(o);
		return o;
	}

	static JsonObject order(String number) {
		for (int i = 0; i < StandInServer.shared().orders().size(); i++)
			if (number.equals(StandInServer.shared().orders().get(i).getAsJsonObject().get("OrderNumber").getAsString()))
				return StandInServer.shared().orders().get(i).getAsJsonObject();
		return null;
	}

	/**
	 * Counts data rows only, as getCount minus header and footer views, so with one header, one
	 * footer and getCount 12 the list passes for count 10. The list must also be shown.
	 */
	static ListView rowsOf(final ListView lv, final int count) {
		waitFor(() -> lv.isShown() && lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount() == count);
		return lv;
	}

	/**
	 * Asks the adapter for a new view at the header-adjusted position with no convertView. The row
	 * therefore reflects current adapter data even when it is scrolled off screen, but it is not
	 * the view attached to the list.
	 */
	static View row(ListView lv, int i) {
		return lv.getAdapter().getView(lv.getHeaderViewsCount() + i, null, lv);
	}

	static String rowText(ListView lv, int i, int id) {
		return ((TextView) row(lv, i).findViewById(id)).getText().toString();
	}

	/**
	 * Sends down, move and up 50 ms apart at x 50. A positive dy starts 10 px below the top and
	 * drags down; a negative one starts 10 px above the bottom and drags up. For example, dy -300
	 * on a 500 px view goes from 490 to 190.
	 */
	static void swipe(View v, float dy) {
		long t = SystemClock.uptimeMillis();
		float from = dy > 0 ? 10 : v.getHeight() - 10;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, from + dy, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, from + dy, 0));
	}

	/**
	 * Waits with peek, which leaves the intent queued, then takes it with getNext so that a later
	 * call sees the following start. It asserts the target class and returns the intent without
	 * starting anything.
	 */
	static Intent next(final Activity from, Class<?> screen) {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	static <T extends Activity> T openRow(Activity list, ListView lv, int i, Class<T> screen) {
		lv.performItemClick(row(lv, i), lv.getHeaderViewsCount() + i, 0);
		return follow(list, screen);
	}

	/**
	 * The detail counts as loaded once its timeline list has an adapter.
	 */
	static OrderDetailActivity loaded(final OrderDetailActivity detail) {
		waitFor(() -> detail.findViewById(R.id.status_lv) != null
				&& ((ListView) detail.findViewById(R.id.status_lv)).getAdapter() != null);
		return detail;
	}

	private static int icon(ListView timeline, int i) {
		return shadowOf(((ImageView) row(timeline, i).findViewById(R.id.status_iv)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void listsMyOrdersInPages() {
		// Adds ten unpaid online orders with number suffixes 11 to 20. With the seed that makes 11
		// orders, of which the first page shows 10, highest number first.
		for (int i = 1; i <= 10; i++)
			addOrder("2015060200" + (10 + i), 10, 1);
		TakeoutOrdersListActivity list = fromUserCentre(R.id.user_center_takeaway_tv, TakeoutOrdersListActivity.class);
		PullToRefreshListView pull = (PullToRefreshListView) list.findViewById(R.id.store_order_listview);
		ListView lv = rowsOf(pull.getRefreshableView(), 10);
		assertEquals("我的外卖", text(list, R.id.common_head_title_style_1_title_tv));
		assertEquals("等待付款", rowText(lv, 0, R.id.order_status_tv));
		assertEquals("2015-06-01 18:00", rowText(lv, 0, R.id.order_date_tv));
		assertEquals("总额：197.6", rowText(lv, 0, R.id.order_total_price_tv));
		// Scrolling to the last row puts the list at its end, so the upward swipe loads the next
		// page and the seed appears as row 10.
		lv.setSelection(9);
		waitFor(() -> lv.getLastVisiblePosition() == lv.getCount() - 1);
		swipe(pull, -300);
		rowsOf(lv, 11);
		assertEquals("配送中", rowText(lv, 10, R.id.order_status_tv));
		// Once order 20 is paid, the pull-down reloads from the first page, giving 10 rows again.
		// Row 0 now shows another status and hides its pay button, while row 1, order 19, still
		// offers pay with its order, payway and store passed on.
		StandInServer.shared().markPaid("201506020020");
		lv.setSelection(0);
		waitFor(() -> lv.getFirstVisiblePosition() == 0);
		swipe(pull, 300);
		rowsOf(lv, 10);
		assertEquals("处理中", rowText(lv, 0, R.id.order_status_tv));
		assertEquals(View.GONE, row(lv, 0).findViewById(R.id.pay_tv).getVisibility());
		row(lv, 1).findViewById(R.id.pay_tv).performClick();
		Intent pay = next(list, OrderFinishActivity.class);
		assertEquals("201506020019", ((OrderCommitRep) pay.getSerializableExtra("Order")).getOrderNumber());
		assertEquals(1, ((OrderCommitRep) pay.getSerializableExtra("Order")).getPayway());
		assertEquals("红星麻辣火锅(红星路店)", ((Stores) pay.getSerializableExtra("Store")).getName());
		OrderDetailActivity detail = openRow(list, lv, 2, OrderDetailActivity.class);
		assertEquals("201506020018", ((OrderInfo) detail.getIntent().getSerializableExtra("ORDER")).getOrderNumber());

		// An order placed through the checkout helpers with the online pay choice becomes row 0
		// after the next pull-down, unpaid and with its pay button shown.
		OrderConfirmActivity oc = CheckoutJobsTest.confirm("s1", null, CheckoutJobsTest.CART);
		CheckoutJobsTest.tap(oc, R.id.weipay_rb);
		click(oc, R.id.ok_tv);
		CheckoutJobsTest.next(oc, OrderFinishActivity.class);
		swipe(pull, 300);
		waitFor(() -> "等待付款".equals(rowText(lv, 0, R.id.order_status_tv)));
		assertEquals(View.VISIBLE, row(lv, 0).findViewById(R.id.pay_tv).getVisibility());
		assertEquals("去支付", rowText(lv, 0, R.id.pay_tv));
		row(lv, 0).findViewById(R.id.pay_tv).performClick();
		assertEquals("微信", next(list, OrderFinishActivity.class).getStringExtra("payWay"));
	}

	@Test
	public void showsOrderDetailAndTimeline() {
		// The seed is listed above this order, so row 0 opens the seed and row 1 this payway 2
		// order.
		addOrder("201505010001", 10, 2);
		TakeoutOrdersListActivity list = fromUserCentre(R.id.user_center_takeaway_tv, TakeoutOrdersListActivity.class);
		ListView lv = rowsOf(((PullToRefreshListView) list.findViewById(R.id.store_order_listview)).getRefreshableView(), 2);
		OrderDetailActivity detail = loaded(openRow(list, lv, 0, OrderDetailActivity.class));
		assertEquals("红星麻辣火锅(红星路店)", text(detail, R.id.common_head_title_style_1_title_tv));
		ListView timeline = (ListView) detail.findViewById(R.id.status_lv);
		// The timeline holds 8 steps: step 5 shows the checked icon, and step 6 shows an empty
		// time and the unchecked icon.
		assertEquals(8, timeline.getAdapter().getCount() - timeline.getHeaderViewsCount() - timeline.getFooterViewsCount());
		assertEquals("等待回收", ((TextView) row(timeline, 5).findViewById(R.id.status_tv)).getText().toString());
		assertEquals("", ((TextView) row(timeline, 6).findViewById(R.id.time_tv)).getText().toString());
		assertEquals(R.drawable.pot_s_checkbox_2x, icon(timeline, 5));
		assertEquals(R.drawable.pot_u_checkbox_2x, icon(timeline, 6));
		assertEquals(View.GONE, detail.findViewById(R.id.bottom_ll).getVisibility());
		detail.findViewById(R.id.order_detail_rb).performClick();
		waitFor(() -> detail.findViewById(R.id.remark_tv) != null && detail.findViewById(R.id.remark_tv).isShown());
		List<String> shown = visibleTexts(detail.findViewById(R.id.order_detail_fragment));
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("订单号:201506010001", "货到付款", "锅底(1)",
				"荤菜(2)", "器具(1)", "联系人:张三", "用餐人数:2", "备注:少辣", "总额:￥197.6")));
		click(detail, R.id.common_head_title_style_1_right_iv);
		Intent dial = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:400-000-0000", dial.getDataString());
		OrderDetailActivity weChat = loaded(openRow(list, lv, 1, OrderDetailActivity.class));
		weChat.findViewById(R.id.order_detail_rb).performClick();
		waitFor(() -> visibleTexts(weChat.findViewById(R.id.order_detail_fragment)).contains("在线支付"));
	}

	@Test
	public void cancelsAnOrder() {
		addOrder("201506020001", 10, 1);
		TakeoutOrdersListActivity list = fromUserCentre(R.id.user_center_takeaway_tv, TakeoutOrdersListActivity.class);
		ListView lv = rowsOf(((PullToRefreshListView) list.findViewById(R.id.store_order_listview)).getRefreshableView(), 2);
		final OrderDetailActivity detail = loaded(openRow(list, lv, 0, OrderDetailActivity.class));
		click(detail, R.id.cancel_order_tv);
		final Dialog popup = ShadowDialog.getLatestDialog();
		GridView reasons = (GridView) popup.findViewById(R.id.reason_gv);
		// Picks the second reason. The server then sets handle status 80, and the detail's
		// timeline shows the cancellation while its bottom bar hides.
		reasons.performItemClick(reasons.getChildAt(1), 1, 1);
		popup.findViewById(R.id.ok_btn).performClick();
		waitForToast("退单成功");
		waitFor(() -> !popup.isShowing() && byText(detail.findViewById(R.id.status_lv), "订单已取消：等待太久") != null
				&& !detail.findViewById(R.id.bottom_ll).isShown());
		assertEquals(80, order("201506020001").get("HandleStatus").getAsInt());
		// Replays stop, restart and start on the list instead of swiping; the cancelled status in
		// row 0 comes from that cycle.
		Instrumentation back = new Instrumentation();
		back.callActivityOnStop(list);
		back.callActivityOnRestart(list);
		back.callActivityOnStart(list);
		waitFor(() -> "已作废".equals(rowText(lv, 0, R.id.order_status_tv)));
	}

	@Test
	public void listsAndUsesMyCoupons() {
		CouponListsActivity coupons = fromUserCentre(R.id.user_center_coupon_tv, CouponListsActivity.class);
		// Four unused coupons are listed; the used and overdue tabs each hold one.
		ListView lv = rowsOf((ListView) coupons.findViewById(R.id.coupon_listview), 4);
		assertEquals("有效期至2099-12-31 ", rowText(lv, 1, R.id.coupon_deadline_tv));
		assertEquals("红星麻辣火锅(红星路店)", rowText(lv, 1, R.id.coupon_store_name_tv));
		coupons.findViewById(R.id.coupon_used_rb).performClick();
		rowsOf(lv, 1);
		assertEquals("15.0", rowText(lv, 0, R.id.coupon_value_tv));
		assertEquals(View.VISIBLE, row(lv, 0).findViewById(R.id.coupon_used_tv).getVisibility());
		coupons.findViewById(R.id.coupon_overdue_rb).performClick();
		rowsOf(lv, 1);
		assertEquals("有效期至2015-01-01 ", rowText(lv, 0, R.id.coupon_deadline_tv));
		assertEquals(View.GONE, row(lv, 0).findViewById(R.id.coupon_use_tv).getVisibility());
		coupons.findViewById(R.id.coupon_not_use_rb).performClick();
		rowsOf(lv, 4);
		row(lv, 1).findViewById(R.id.coupon_use_tv).performClick();
		assertEquals("s1", ((Stores) next(coupons, TakeoutDishActivity.class).getSerializableExtra("store")).getId());
	}
}
