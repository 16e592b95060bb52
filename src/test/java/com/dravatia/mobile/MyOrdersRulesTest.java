/*
 * Rule-level tests for the same order and coupon screens, reusing MyOrdersJobsTest's static
 * helpers and the inherited server field. They pin how handle status and payway map to the list's
 * status text and pay button, and which statuses let the detail offer cancel and pay. They also
 * cover refund-reason validation, a refusal by the server, and how coupons route and page.
 */
package com.dravatia.mobile;

import static com.dravatia.mobile.MyOrdersJobsTest.addOrder;
import static com.dravatia.mobile.MyOrdersJobsTest.byText;
import static com.dravatia.mobile.MyOrdersJobsTest.fromUserCentre;
import static com.dravatia.mobile.MyOrdersJobsTest.loaded;
import static com.dravatia.mobile.MyOrdersJobsTest.next;
import static com.dravatia.mobile.MyOrdersJobsTest.openRow;
import static com.dravatia.mobile.MyOrdersJobsTest.order;
import static com.dravatia.mobile.MyOrdersJobsTest.row;
import static com.dravatia.mobile.MyOrdersJobsTest.rowText;
import static com.dravatia.mobile.MyOrdersJobsTest.rowsOf;
import static com.dravatia.mobile.MyOrdersJobsTest.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dravatia.R;
import com.dravatia.mobile.activity.CouponListsActivity;
import com.dravatia.mobile.activity.OrderDetailActivity;
import com.dravatia.mobile.activity.OrderFinishActivity;
import com.dravatia.mobile.activity.TakeoutOrdersListActivity;
import com.dravatia.mobile.activity.TakeoutStoresListActivity;
import com.dravatia.mobile.activity.hotpotdish.HotPotDishStoreDetailActivity;
import com.dravatia.mobile.model.OrderCommitRep;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.model.Voucher;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MyOrdersRulesTest extends AppTestCase {

	/**
	 * Concatenates s n times; n of 0 or less yields an empty string.
	 */
	private static String repeat(String s, int n) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < n; i++)
			b.append(s);
		return b.toString();
	}

	@Test
	public void emptyListThenStatusTextAndPayButtonPerHandleStatus() {
		// Removing the seed leaves no orders, so the list shows its empty hint. The seed is
		// re-added with status 100 before any addOrder call, because addOrder clones index 0.
		JsonObject seed = server.orders().remove(0).getAsJsonObject();
		TakeoutOrdersListActivity list = fromUserCentre(R.id.user_center_takeaway_tv, TakeoutOrdersListActivity.class);
		PullToRefreshListView pull = (PullToRefreshListView) list.findViewById(R.id.store_order_listview);
		waitFor(() -> byText(pull, "暂无数据，下拉刷新页面") != null && byText(pull, "暂无数据，下拉刷新页面").isShown());
		seed.addProperty("HandleStatus", 100);
		server.orders().add(seed);
		// Nine orders get suffixes 9 down to 1. With the seed that is 10 rows, highest number
		// first, so row i holds status[i] and row 9 the seed. Suffix 1 is paid and suffix 3 is
		// payway 0.
		int[] status = {90, 80, 70, 65, 50, 40, 10, 10, 10};
		int[] payway = {1, 1, 1, 1, 1, 1, 0, 1, 1};
		for (int i = 0; i < status.length; i++)
			addOrder("20150602000" + (9 - i), status[i], payway[i]);
		server.markPaid("201506020001");
		swipe(pull, 300);
		ListView lv = rowsOf(pull.getRefreshableView(), 10);
		String[] texts = {"退单中", "已作废", "已完成", "回收中", "配送中", "打包中", "处理中", "等待付款", "处理中", "已退单"};
		// Pay shows only for online, unpaid orders below 70: statuses 65, 50 and 40, and the
		// unpaid 10.
		boolean[] pay = {false, false, false, true, true, true, false, true, false, false};
		for (int i = 0; i < texts.length; i++) {
			assertEquals(texts[i], rowText(lv, i, R.id.order_status_tv));
			assertEquals("row " + i, pay[i], row(lv, i).findViewById(R.id.pay_tv).getVisibility() == View.VISIBLE);
		}
	}

	@Test
	public void detailOffersCancelBelow40AndPayWhileOnlineUnpaidBelow70() {
		addOrder("201506020001", 30, 1);
		addOrder("201506020002", 40, 1);
		addOrder("201506020003", 30, 1);
		server.markPaid("201506020003");
		addOrder("201506020004", 30, 0);
		addOrder("201506020005", 70, 1);
		TakeoutOrdersListActivity list = fromUserCentre(R.id.user_center_takeaway_tv, TakeoutOrdersListActivity.class);
		ListView lv = rowsOf(((PullToRefreshListView) list.findViewById(R.id.store_order_listview)).getRefreshableView(), 6);
		// Rows run from suffix 5 down to 1: status 70, payway 0 at 30, paid at 30, unpaid at 40,
		// unpaid at 30. Cancel shows at 30 but not at 40 or 70, and pay needs an online, unpaid
		// order below 70.
		int[][] shown = {{0, 0}, {1, 0}, {1, 0}, {0, 1}, {1, 1}};
		for (int i = 0; i < shown.length; i++) {
			OrderDetailActivity detail = loaded(openRow(list, lv, i, OrderDetailActivity.class));
			assertEquals("row " + i, shown[i][0] == 1, detail.findViewById(R.id.cancel_order_tv).isShown());
			assertEquals("row " + i, shown[i][1] == 1, detail.findViewById(R.id.pay_tv).isShown());
			// The bottom bar shows exactly when one of its two buttons does.
			assertEquals(shown[i][0] + shown[i][1] > 0, detail.findViewById(R.id.bottom_ll).isShown());
			if (i == shown.length - 1) {
				click(detail, R.id.pay_tv);
				Intent pay = next(detail, OrderFinishActivity.class);
				assertEquals("201506020001", ((OrderCommitRep) pay.getSerializableExtra("Order")).getOrderNumber());
				assertTrue(pay.getBooleanExtra("fromOrderListActivity", false));
			}
		}
	}

	@Test
	public void refundReasonChecksAndRefusal() {
		addOrder("201506020001", 20, 1);
		TakeoutOrdersListActivity list = fromUserCentre(R.id.user_center_takeaway_tv, TakeoutOrdersListActivity.class);
		ListView lv = rowsOf(((PullToRefreshListView) list.findViewById(R.id.store_order_listview)).getRefreshableView(), 2);
		OrderDetailActivity detail = loaded(openRow(list, lv, 0, OrderDetailActivity.class));
		click(detail, R.id.cancel_order_tv);
		Dialog popup = ShadowDialog.getLatestDialog();
		popup.findViewById(R.id.ok_btn).performClick();
		assertEquals("请选择退单原因!", toast());
		((EditText) popup.findViewById(R.id.edit)).setText(repeat("等", 51));
		// 51 copies draw the length message and 50 pass the length check, since the next toast
		// comes from the server.
		popup.findViewById(R.id.ok_btn).performClick();
		assertEquals("最多可输入100个字符！", toast());
		// Raising the server's status to 50 while the popup is open makes the server refuse; the
		// popup stays open and the status is unchanged.
		order("201506020001").addProperty("HandleStatus", 50);
		((EditText) popup.findViewById(R.id.edit)).setText(repeat("等", 50));
		popup.findViewById(R.id.ok_btn).performClick();
		waitForToast("订单已进入配送流程，无法退单");
		assertTrue(popup.isShowing());
		assertEquals(50, order("201506020001").get("HandleStatus").getAsInt());
	}

	@Test
	public void couponPagesAndUseRules() {
		JsonObject v = server.state().getAsJsonArray("vouchers").get(0).getAsJsonObject();
		// Sixteen copies of the first voucher, with codes V2010 to V2025.
		for (int i = 0; i < 16; i++) {
			JsonObject c = v.deepCopy();
			c.addProperty("VoucherCode", "V20" + (10 + i));
			// The business-only V2014 is left out, and its page still offers the next one.
			c.addProperty("BusinessName", i == 0 ? "蓉城火锅" : i == 1 || i == 4 ? "火锅" : "");
			c.addProperty("StoreName", i == 0 ? "蓉城仓储火锅(仓储)" : i == 1 ? "火锅" : i == 4 ? "" : "全部外卖门店");
			server.state().getAsJsonArray("vouchers").add(c);
		}
		CouponListsActivity coupons = fromUserCentre(R.id.user_center_coupon_tv, CouponListsActivity.class);
		// The 4 existing unused coupons plus 16 copies make 20, and dropping V2014 leaves 19 in
		// total. The first page shows 9, consistent with pages of 10 minus V2014.
		ListView lv = rowsOf((ListView) coupons.findViewById(R.id.coupon_listview), 9);
		// Rows 0 to 3 are the existing coupons, and rows 4 and 5 are V2010 and V2011. Row 0 opens
		// the store list with no store name, V2010's store rejects coupons, and V2011's store name
		// is passed on.
		row(lv, 0).findViewById(R.id.coupon_use_tv).performClick();
		Intent stores = next(coupons, TakeoutStoresListActivity.class);
		assertEquals("V1001", ((Voucher) stores.getSerializableExtra("Voucher")).getVoucherCode());
		assertNull(stores.getStringExtra("StoreName"));
		row(lv, 2).findViewById(R.id.coupon_use_tv).performClick();
		assertEquals("s4", ((Stores) next(coupons, HotPotDishStoreDetailActivity.class).getSerializableExtra("Store")).getId());
		row(lv, 3).findViewById(R.id.coupon_use_tv).performClick();
		waitForToast("龙泉远郊火锅不在当前配送范围!");
		row(lv, 4).findViewById(R.id.coupon_use_tv).performClick();
		waitForToast("蓉城仓储火锅(仓储)不允许使用代金券");
		row(lv, 5).findViewById(R.id.coupon_use_tv).performClick();
		assertEquals("火锅", next(coupons, TakeoutStoresListActivity.class).getStringExtra("StoreName"));
		// The list is scrolled until its last row is visible, then swiped up. The first round
		// loads up to 19 rows; the second finds nothing more and the count stays.
		lv.setSelection(lv.getCount() - 2);
		waitFor(() -> lv.getLastVisiblePosition() == lv.getCount() - 1);
		swipe(lv, -300);
		rowsOf(lv, 19);
		lv.setSelection(lv.getCount() - 2);
		waitFor(() -> lv.getLastVisiblePosition() == lv.getCount() - 1);
		swipe(lv, -300);
		waitForToast("没有更多了");
		assertEquals(19, lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
	}
}
