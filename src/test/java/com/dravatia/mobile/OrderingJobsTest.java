/*
 * Robolectric tests for placing orders, covering the store list to the dish menu, the cart popup,
 * the search dialog, assist items and dish details. They also cover the delivery-time picker,
 * editing dishes on the confirmation, hot-pot dish stores and intelligent ordering. Screens are
 * chained by hand: open takes the next intent the current activity started and starts its target,
 * and back hands a finishing callee's result to its caller, so each open or back must match the
 * caller's starts in order. Row lookup sees only attached child views, so a dish's section has to
 * be selected before its row can be found.
 */
package com.dravatia.mobile;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravatia.R;
import com.dravatia.mobile.activity.AssistsActivity;
import com.dravatia.mobile.activity.DishDetailsActivity;
import com.dravatia.mobile.activity.IntelligentOrderingActivity;
import com.dravatia.mobile.activity.MainActivity;
import com.dravatia.mobile.activity.OrderConfirmActivity;
import com.dravatia.mobile.activity.OrderConfirmDishModifyActivity;
import com.dravatia.mobile.activity.PopupWindowDatePickerActivity;
import com.dravatia.mobile.activity.TakeoutDishActivity;
import com.dravatia.mobile.activity.TakeoutStoresListActivity;
import com.dravatia.mobile.activity.hotpotdish.HotPotDishStoreDetailActivity;
import com.dravatia.mobile.activity.hotpotdish.HotPotDishStoresListActivity;
import com.dravatia.mobile.model.AssistsInfo;
import com.dravatia.mobile.model.DishInfo;
import com.dravatia.mobile.model.Stores;
import com.dravatia.mobile.model.TypePinnedSecionItem;
import com.dravatia.standin.StandInServer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedSectionListView;
import com.wheel.widget.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class OrderingJobsTest extends AppTestCase {

	/**
	 * Finds the store whose Id matches in the server's stores array and maps that JSON to Stores
	 * with Gson; an unknown id fails the test with an AssertionError carrying the id.
	 */
	static Stores store(String id) {
		for (JsonElement e : StandInServer.shared().state().getAsJsonArray("stores"))
			if (id.equals(e.getAsJsonObject().get("Id").getAsString()))
				return new Gson().fromJson(e, Stores.class);
		throw new AssertionError(id);
	}

	/**
	 * Consumes the next started intent, fails when there is none or when it names another class,
	 * and starts that class with the intent after passing it through parcelled.
	 */
	static <T extends Activity> T open(Activity from, Class<T> cls) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", next);
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return start(cls, parcelled(next));
	}

	/**
	 * The callee must already be finishing. Its result code and intent are delivered against the
	 * caller's next startActivityForResult intent, so the caller must have started the callee for
	 * a result; with none queued, reading .intent throws.
	 */
	static void back(Activity caller, Activity callee) {
		assertTrue(callee.isFinishing());
		shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
				shadowOf(callee).getResultCode(), parcelled(shadowOf(callee).getResultIntent()));
		settle(0);
	}

	/**
	 * Waits until some attached child row has the text among its visible texts; rows scrolled away
	 * are not searched. With several matches the loop keeps the last one.
	 */
	static View row(final ListView list, final String text) {
		final View[] found = new View[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				for (int i = 0; i < list.getChildCount(); i++)
					if (visibleTexts(list.getChildAt(i)).contains(text))
						found[0] = list.getChildAt(i);
				return found[0] != null;
			}
		});
		return found[0];
	}

	static void tap(View row, int id) {
		row.findViewById(id).performClick();
		settle(0);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static ListView dishes(Activity menu) {
		return (ListView) menu.findViewById(R.id.dish_pslv);
	}

	/**
	 * Clicks the category row in the left type list at its adapter position, before the dishes of
	 * that section are looked up.
	 */
	static void section(TakeoutDishActivity menu, String name) {
		ListView types = (ListView) menu.findViewById(R.id.dish_type_lv);
		View r = row(types, name);
		types.performItemClick(r, types.getPositionForView(r), 0);
		settle(0);
	}

	static void add(TakeoutDishActivity menu, String type, String dish, int times) {
		section(menu, type);
		for (int i = 0; i < times; i++)
			tap(row(dishes(menu), dish), R.id.add_iv);
	}

	/**
	 * Starts the menu directly with the store extra, without logging in, and returns once the dish
	 * row the tests expect first is attached.
	 */
	static TakeoutDishActivity menu(String storeId) {
		TakeoutDishActivity menu = start(TakeoutDishActivity.class, new Intent().putExtra("store", store(storeId)));
		row(dishes(menu), "红汤锅底");
		return menu;
	}

	/**
	 * Logs in, clicks the store's row in the store list, and opens the dish menu that click
	 * starts.
	 */
	static TakeoutDishActivity fromStoreList(String storeName) {
		logIn();
		TakeoutStoresListActivity list = start(TakeoutStoresListActivity.class, new Intent());
		row(((PullToRefreshPinnedSectionListView) list.findViewById(R.id.storesListview)).getRefreshableView(), storeName)
				.performClick();
		return open(list, TakeoutDishActivity.class);
	}

	/**
	 * Intent extras arrive wrapped, with element 0 of the list holding the real list. Each entry
	 * becomes name×count, and a DishInfo with no name uses its type name, so a section with one
	 * dish yields a type entry and then the dish entry. Any other element type throws
	 * ClassCastException.
	 */
	static List<String> names(List<?> wrapped) {
		List<String> out = new ArrayList<String>();
		for (Object o : (List<?>) wrapped.get(0)) {
			DishInfo d = o instanceof DishInfo ? (DishInfo) o : null;
			out.add(d == null ? ((AssistsInfo) o).getName() + "×" + ((AssistsInfo) o).getCount()
					: (d.getName() != null ? d.getName() : d.getTypeName()) + "×" + d.getDishCount());
		}
		return out;
	}

	/**
	 * Each pass drags up by one item height plus 1 px, starting three item heights down, over 800
	 * ms. It repeats up to 6 times and stops once the selected label matches; for example, items
	 * 40 px high give a down at 120 and a move and up at 79. A target not reached in 6 drags fails
	 * the final assert.
	 */
	static void spin(WheelView wheel, String to) {
		for (int n = 0; n < 6 && !text(wheel).equals(to); n++) {
			float h = wheel.getChildAt(0).getHeight(), y = 3 * h;
			long t = SystemClock.uptimeMillis();
			wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
			wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_MOVE, 10, y - h - 1, 0));
			wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 10, y - h - 1, 0));
			settle(0);
		}
		assertEquals(to, text(wheel));
	}

	/**
	 * Reads child 1 of the wheel as the selected label.
	 */
	static String text(WheelView wheel) {
		return ((TextView) wheel.getChildAt(1)).getText().toString();
	}

	/**
	 * Opens the picker the menu started and waits until the latest dialog is showing with its days
	 * wheel.
	 */
	static PopupWindowDatePickerActivity picker(TakeoutDishActivity menu) {
		PopupWindowDatePickerActivity picker = open(menu, PopupWindowDatePickerActivity.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				Dialog d = ShadowDialog.getLatestDialog();
				return d != null && d.isShowing() && d.findViewById(R.id.dialog_date_picker_days) != null;
			}
		});
		return picker;
	}

	@Test
	public void ordersDishesIntoTheCart() {
		TakeoutDishActivity menu = fromStoreList("红星麻辣火锅(红星路店)");
		row(dishes(menu), "红汤锅底");
		ListView types = (ListView) menu.findViewById(R.id.dish_type_lv);
		assertEquals(asList("折", "锅底", "味碟", "折", "荤菜", "素菜", "折", "套餐"), visibleTexts(types));
		assertEquals(asList("鸳鸯锅底", "￥38.40/份", "￥48.00/份"), visibleTexts(row(dishes(menu), "鸳鸯锅底")));
		click(menu, R.id.smart_order_tv);
		assertEquals("暂未开启", toast());
		// Three adds and one removal leave 2 pot bases at 38.00, so the total is 2 × 38.00 =
		// 76.00.
		add(menu, "锅底", "红汤锅底", 3);
		tap(row(dishes(menu), "红汤锅底"), R.id.sub_iv);
		assertEquals(asList("2", "锅底"), visibleTexts(types).subList(0, 2));
		assertEquals("共:￥76.00", text(menu, R.id.total_price_tv));
		tap(menu.getWindow().getDecorView(), R.id.img_pattern_rb);
		assertNotNull(row(dishes(menu), "红汤锅底").findViewById(R.id.dish_iv));
		add(menu, "荤菜", "鲜毛肚", 2);
		assertEquals("您点的餐适合1人吃", visibleTexts(shadowOf(menu.getApplication()).getLatestPopupWindow().getContentView()).get(0));
		assertEquals("2锅 2菜", text(menu, R.id.shopping_cart_rb));

		((CheckBox) menu.findViewById(R.id.shopping_cart_rb)).setChecked(true);
		PopupWindow cart = shadowOf(menu.getApplication()).getLatestPopupWindow();
		ListView cartList = (ListView) cart.getContentView().findViewById(R.id.cart_dish_pslv);
		row(cartList, "鲜毛肚");
		assertEquals(asList("锅底(2)", "2", "38.00/份", "红汤锅底", "荤菜(2)", "2", "28.80/份", "鲜毛肚"), visibleTexts(cartList));
		// With the meat dish cut from 2 to 1, the total is 76.00 + 28.80 = 104.80.
		tap(row(cartList, "鲜毛肚"), R.id.sub_iv);
		assertEquals(asList("荤菜(1)", "1", "28.80/份", "鲜毛肚"), visibleTexts(cartList).subList(4, 8));
		assertEquals("共:￥104.80", text(menu, R.id.total_price_tv));
		cart.dismiss();
		settle(0);

		click(menu, R.id.dish_search_btn);
		Dialog search = ShadowDialog.getLatestDialog();
		type(search.findViewById(R.id.search_et), "鸭");
		ListView found = (ListView) search.findViewById(R.id.dish_lv);
		// Filtering leaves one result; adding it raises the total to 132.80, so that dish costs
		// 28.00.
		tap(row(found, "鲜鸭肠"), R.id.add_iv);
		assertEquals(1, found.getChildCount());
		search.findViewById(R.id.ok_tv).performClick();
		assertEquals("共:￥132.80", text(menu, R.id.total_price_tv));

		click(menu, R.id.ok_tv);
		// Confirming is refused with a toast until a sauce dish is added. The assists screen then
		// opens with totalPanCount 2, matching the two pot bases.
		assertEquals("味碟还需要点2份 ", toast());
		add(menu, "味碟", "香油碟", 1);
		click(menu, R.id.ok_tv);
		AssistsActivity assists = open(menu, AssistsActivity.class);
		assertEquals(2, assists.getIntent().getIntExtra("totalPanCount", 0));
	}

	@Test
	public void homeDishPackageOpensTheMenuWithItAdded() {
		// Started without logging in. Clicking a home package opens the menu with that package
		// already at count 1 and priced at 115.20.
		MainActivity main = start(MainActivity.class, new Intent());
		ListView packages = (ListView) main.findViewById(R.id.fragment_home_package_activity_listview);
		View r = row(packages, "双人套餐");
		packages.performItemClick(r, packages.getPositionForView(r), 0);
		TakeoutDishActivity menu = open(main, TakeoutDishActivity.class);
		assertEquals(asList("1", "双人套餐", "￥115.20/份", "￥128.00/份"), visibleTexts(row(dishes(menu), "双人套餐")));
		assertEquals("共:￥115.20", text(menu, R.id.total_price_tv));
		assertEquals("选好了", text(menu, R.id.ok_tv));
	}

	@Test
	public void dishDetailReturnsTheChangedCount() {
		TakeoutDishActivity menu = menu("s1");
		section(menu, "套餐");
		View r = row(dishes(menu), "双人套餐");
		dishes(menu).performItemClick(r, dishes(menu).getPositionForView(r), 0);
		DishDetailsActivity detail = open(menu, DishDetailsActivity.class);
		List<String> shown = visibleTexts(detail.getWindow().getDecorView());
		assertEquals(asList("双人套餐", "锅底(1)", "红汤锅底", "￥38.0", "x1", "荤菜(2)"), shown.subList(0, 6));
		assertTrue(shown.containsAll(asList("￥115.20/份", "￥128.00/份", "来一份")));
		// Get-one then add sets the count to 2. Closing returns it to the menu, which shows 2 and
		// a total of 2 × 115.20 = 230.40.
		click(detail, R.id.get_one_tv);
		click(detail, R.id.add_iv);
		assertEquals("2", text(detail.findViewById(R.id.dish_count_layout), R.id.count_tv));
		click(detail, R.id.close_iv);
		back(menu, detail);
		assertEquals("2", text(row(dishes(menu), "双人套餐"), R.id.count_tv));
		assertEquals("共:￥230.40", text(menu, R.id.total_price_tv));
		assertEquals("2锅 6菜", text(menu, R.id.shopping_cart_rb));
	}

	@Test
	public void assistsGoOnToTheConfirmation() {
		TakeoutDishActivity menu = menu("s1");
		add(menu, "锅底", "红汤锅底", 1);
		add(menu, "套餐", "双人套餐", 1);
		click(menu, R.id.ok_tv);
		AssistsActivity assists = open(menu, AssistsActivity.class);
		ListView rows = (ListView) assists.findViewById(R.id.assists_lv);
		assertEquals(asList("电磁炉", "押金：￥ 100/套", "来一份"), visibleTexts(row(rows, "电磁炉")).subList(0, 3));
		tap(row(rows, "电磁炉"), R.id.show_tv);
		assertEquals(asList("用餐后由配送员回收", "收起"), asList(text(row(rows, "电磁炉"), R.id.descriptions_tv), text(row(rows, "电磁炉"), R.id.show_tv)));
		assertEquals(View.VISIBLE, row(rows, "电磁炉").findViewById(R.id.descriptions_tv).getVisibility());
		tap(row(rows, "电磁炉"), R.id.get_one_tv);
		// The pan tip is hidden with one of the first assist item and shown once add raises it to
		// 2, against the 2 pots from one pot base and the pot base inside the set.
		assertEquals(View.GONE, assists.findViewById(R.id.pan_count_tip_tv).getVisibility());
		tap(row(rows, "电磁炉"), R.id.add_iv);
		assertEquals("您点了2口锅底，注意选择器具数量哦", text(assists, R.id.pan_count_tip_tv));
		click(assists, R.id.ok_tv);
		back(menu, assists);
		Intent next = shadowOf(menu).getNextStartedActivity();
		assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
		// The confirmation intent carries the assists, with the first at 2 and the rest at 0, and
		// the dishes grouped under type entries. It also carries START_ACTIVITY_FROM 0 for the
		// menu route (the hot-pot dish route gives 1) and an empty TransmitTime, since no time was
		// picked.
		assertEquals(asList("电磁炉×2", "锅具×0", "餐具×0"), names(next.getParcelableArrayListExtra("assistsList")));
		assertEquals(asList("锅底×1", "红汤锅底×1", "套餐×1", "双人套餐×1"), names(next.getParcelableArrayListExtra("dishlist")));
		assertEquals(0, next.getIntExtra("START_ACTIVITY_FROM", -1));
		assertEquals("s1", ((Stores) next.getSerializableExtra("store")).getId());
		assertEquals("", next.getStringExtra("TransmitTime"));
	}

	@Test
	public void picksTheDeliveryTimeForAStorageStore() {
		TakeoutDishActivity menu = fromStoreList("蓉城火锅到家");
		// Opening this store's menu starts the time picker at once. Picking the day two ahead
		// leaves the 11:00 slot selected, and the resulting time later reaches the confirmation
		// intent unchanged.
		PopupWindowDatePickerActivity picker = picker(menu);
		Dialog dialog = ShadowDialog.getLatestDialog();
		spin((WheelView) dialog.findViewById(R.id.dialog_date_picker_days), "后天");
		assertEquals("11:00 空闲", text((WheelView) dialog.findViewById(R.id.dialog_date_picker_hours)));
		dialog.findViewById(R.id.dialog_date_picker_right_btn).performClick();
		String time = shadowOf(picker).getResultIntent().getStringExtra("TransmitTime");
		assertTrue(time, time.matches("\\d{4}-\\d\\d-\\d\\d 11:00:00"));
		back(menu, picker);
		// Before any dish is added, the confirm button shows the 100 shortfall to the minimum
		// order.
		assertEquals("还差100起送", text(menu, R.id.ok_tv));
		add(menu, "锅底", "红汤锅底", 3);
		add(menu, "味碟", "干碟", 1);
		click(menu, R.id.ok_tv);
		AssistsActivity assists = open(menu, AssistsActivity.class);
		click(assists, R.id.ok_tv);
		back(menu, assists);
		assertEquals(time, shadowOf(menu).getNextStartedActivity().getStringExtra("TransmitTime"));
	}

	@Test
	public void modifiesThePickedDishes() {
		logIn();
		TakeoutDishActivity menu = start(TakeoutDishActivity.class, new Intent().putExtra("store", store("s4")));
		tap(row(dishes(menu), "单人番茄锅"), R.id.add_iv);
		tap(row(dishes(menu), "午餐肉"), R.id.add_iv);
		click(menu, R.id.ok_tv);
		AssistsActivity assists = open(menu, AssistsActivity.class);
		click(assists, R.id.ok_tv);
		back(menu, assists);
		OrderConfirmActivity confirm = open(menu, OrderConfirmActivity.class);
		click(confirm, R.id.modify_iv);
		OrderConfirmDishModifyActivity modify = open(confirm, OrderConfirmDishModifyActivity.class);
		ListView rows = (ListView) modify.findViewById(R.id.cart_dish_pslv);
		row(rows, "午餐肉");
		assertEquals(asList("小火锅(1)", "1", "29.00/份", "单人番茄锅", "配菜(1)", "1", "12.00/份", "午餐肉"), visibleTexts(rows));
		// Cutting the pot to 0 keeps its section header, now at (0), but drops its count label,
		// while the side dish goes to 3. Saving returns RESULT_OK with only the side dish section,
		// and the type list ordered 1 then 0.
		tap(row(rows, "单人番茄锅"), R.id.sub_iv);
		tap(row(rows, "午餐肉"), R.id.add_iv);
		tap(row(rows, "午餐肉"), R.id.add_iv);
		assertEquals(asList("小火锅(0)", "29.00/份", "单人番茄锅", "配菜(3)", "3", "12.00/份", "午餐肉"), visibleTexts(rows));
		click(modify, R.id.header_right_tv);
		Intent result = shadowOf(modify).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
		assertEquals(asList("配菜×3", "午餐肉×3"), names(result.getParcelableArrayListExtra("DishList")));
		List<?> types = (List<?>) result.getParcelableArrayListExtra("DishTypeList").get(0);
		assertEquals(asList(1, 0), asList(((TypePinnedSecionItem) types.get(0)).getType(), ((TypePinnedSecionItem) types.get(1)).getType()));
	}

	@Test
	public void ordersFromTheHotPotDishStoreForSelfOrAsAGift() {
		logIn();
		HotPotDishStoresListActivity finder = start(HotPotDishStoresListActivity.class, new Intent().putExtra("title", "独食侠"));
		// The finder starts the store detail on its own, so the test only waits for the started
		// intent.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(finder).peekNextStartedActivity() != null;
			}
		});
		HotPotDishStoreDetailActivity shop = open(finder, HotPotDishStoreDetailActivity.class);
		ListView rows = (ListView) shop.findViewById(R.id.activity_hot_pot_dish_list);
		row(rows, "原价：￥29.0  推广价:￥29.00");
		// The second dish is priced at 26.10 against 29.0, i.e. 0.9 of it.
		assertEquals(asList("原价：￥29.0  推广价:￥29.00", "原价：￥29.0  推广价:￥26.10"), asList(text(rows.getChildAt(0),
				R.id.item_hot_pot_dish_price_spread), text(rows.getChildAt(1), R.id.item_hot_pot_dish_price_spread)));
		click(shop, R.id.hot_pot_dish_to_self);
		assertEquals("还差20.0起送", toast());
		tap(rows.getChildAt(0), R.id.item_hot_pot_dish_getone);
		assertEquals(asList("1份菜", "共:￥29.0"), asList(text(shop, R.id.hot_pot_dish_count), text(shop, R.id.hot_pot_dish_total_price)));
		// 4 goes with the self button and 5 with the gift button. Each click's intent is consumed,
		// so the second pass reads its own.
		for (int whom : new int[] {4, 5}) {
			click(shop, whom == 4 ? R.id.hot_pot_dish_to_self : R.id.hot_pot_dish_to_other);
			Intent next = shadowOf(shop).getNextStartedActivity();
			assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(whom, next.getIntExtra("DISH_TO_WHOM", 0));
			assertEquals(1, next.getIntExtra("START_ACTIVITY_FROM", 0));
			assertEquals(asList("单人番茄锅×1"), names(next.getParcelableArrayListExtra("dishlist")));
			assertEquals("s4", ((Stores) next.getSerializableExtra("store")).getId());
		}
	}

	/**
	 * Waits for the exact toast count; a count already past it does not satisfy the wait.
	 */
	static void waitForToastCount(final int count) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.shownToastCount() == count;
			}
		});
	}

	@Test
	public void intelligentOrderingCountsDinersAndChecksTheMinimum() {
		IntelligentOrderingActivity smart = start(IntelligentOrderingActivity.class, new Intent().putExtra("store", store("s1")));
		assertEquals("智能点菜", text(smart, R.id.common_head_title_style_1_title_tv));
		// Both start-up requests fail, the menu types one included, and each says so.
		waitForToastCount(2);
		assertEquals("网络错误,请检查您的网络", toast());
		((SeekBar) smart.findViewById(R.id.people_number_sb)).setProgress(5);
		// Progress 5 shows 7 diners, so the shown count is the progress plus 2. The change raises
		// a third toast, and confirming below the minimum starts nothing.
		assertEquals("就餐人数：7人", text(smart, R.id.people_number_tv));
		waitForToastCount(3);
		click(smart, R.id.ok_tv);
		assertEquals("还差60.0起送", toast());
		assertNull(shadowOf(smart).getNextStartedActivity());
	}
}
