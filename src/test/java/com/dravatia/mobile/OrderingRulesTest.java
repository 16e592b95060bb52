/*
 * Checks the takeout menu's ordering rules under Robolectric. It covers dishes refused outright
 * and per-order caps, required categories checked at checkout, the gap to the minimum order, and
 * refusals in the delivery date picker. Each test builds a menu or picker with the static helpers
 * imported from OrderingJobsTest. It then acts on list rows, the cart popup, the detail page or
 * the wheels, and asserts on the latest toast and the visible texts.
 */
package com.dravatia.mobile;

import static com.dravatia.mobile.OrderingJobsTest.add;
import static com.dravatia.mobile.OrderingJobsTest.dishes;
import static com.dravatia.mobile.OrderingJobsTest.menu;
import static com.dravatia.mobile.OrderingJobsTest.open;
import static com.dravatia.mobile.OrderingJobsTest.row;
import static com.dravatia.mobile.OrderingJobsTest.section;
import static com.dravatia.mobile.OrderingJobsTest.spin;
import static com.dravatia.mobile.OrderingJobsTest.store;
import static com.dravatia.mobile.OrderingJobsTest.tap;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.dravatia.R;
import com.dravatia.mobile.activity.AssistsActivity;
import com.dravatia.mobile.activity.DishDetailsActivity;
import com.dravatia.mobile.activity.PopupWindowDatePickerActivity;
import com.dravatia.mobile.activity.TakeoutDishActivity;
import com.wheel.widget.WheelView;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OrderingRulesTest extends AppTestCase {

	@Test
	public void limitNumRules() {
		TakeoutDishActivity menu = menu("s1");
		// 雪花肥牛 is refused outright: the toast says it cannot be ordered, and its row keeps only
		// name and price, with no count.
		add(menu, "荤菜", "雪花肥牛", 1);
		assertEquals("该菜品暂不能点", toast());
		assertEquals(asList("雪花肥牛", "￥45.00/份"), visibleTexts(row(dishes(menu), "雪花肥牛")));
		// Adding 3 鲜鸭肠 against a cap of 2 per order stops at 2, so the row gains a leading count
		// of 2.
		add(menu, "荤菜", "鲜鸭肠", 3);
		assertEquals("该菜品每单限点2份", toast());
		assertEquals(asList("2", "鲜鸭肠", "￥28.00/份"), visibleTexts(row(dishes(menu), "鲜鸭肠")));
		((CheckBox) menu.findViewById(R.id.shopping_cart_rb)).setChecked(true);
		// Checking the cart button opens the cart as a popup window, which is reached as the
		// application's latest popup.
		ListView cart = (ListView) shadowOf(menu.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.cart_dish_pslv);
		// Adding from the cart once the cap is reached is refused with the can't-order text rather
		// than the cap text, and the 荤菜 header still counts 2.
		tap(row(cart, "鲜鸭肠"), R.id.add_iv);
		assertEquals("该菜品暂不能点", toast());
		assertEquals("荤菜(2)", visibleTexts(cart).get(0));
		((CheckBox) menu.findViewById(R.id.shopping_cart_rb)).setChecked(false);
		// Back on the dish list, clicking the refused dish's row opens its detail page, where
		// get-one is refused too and the count stays 0.
		ListView list = dishes(menu);
		list.performItemClick(row(list, "雪花肥牛"), list.getPositionForView(row(list, "雪花肥牛")), 0);
		DishDetailsActivity detail = open(menu, DishDetailsActivity.class);
		click(detail, R.id.get_one_tv);
		assertEquals("该菜品暂不能点", toast());
		assertEquals("0", text(detail, R.id.count_tv));
	}

	@Test
	public void mustDishChecksOnChoosing() {
		TakeoutDishActivity menu = menu("s1");
		// With only 3 鲜毛肚, checkout lists what the required categories still lack (one 锅底, two 味碟)
		// and scrolls so the 锅底 header is the list's first child.
		add(menu, "荤菜", "鲜毛肚", 3);
		click(menu, R.id.ok_tv);
		assertEquals("锅底还需要点1个\n味碟还需要点2份 ", toast());
		assertEquals(asList("锅底"), visibleTexts(dishes(menu).getChildAt(0)));
		// After adding a 锅底 and moving to 素菜, checkout jumps back to the 味碟 header, the only
		// category still short.
		add(menu, "锅底", "红汤锅底", 1);
		section(menu, "素菜");
		click(menu, R.id.ok_tv);
		assertEquals("味碟还需要点2份 ", toast());
		assertEquals(asList("味碟"), visibleTexts(dishes(menu).getChildAt(0)));
		// One 双人套餐 clears the remaining 味碟 shortfall, so checkout goes on to AssistsActivity.
		add(menu, "套餐", "双人套餐", 1);
		click(menu, R.id.ok_tv);
		assertEquals(AssistsActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void minimumOrderGapAndDiscountedPriceSum() {
		TakeoutDishActivity menu = menu("s1");
		// With an empty cart the gap to the 60 minimum shows as 60 on the button but as 60.0 in
		// the toast.
		assertEquals("还差60起送", text(menu, R.id.ok_tv));
		click(menu, R.id.ok_tv);
		assertEquals("还差60.0起送", toast());
		add(menu, "锅底", "鸳鸯锅底", 1);
		// One 鸳鸯锅底 totals 38.40, and 60 − 38.40 = 21.60, shown as 22; the button stays unclickable
		// while any gap remains.
		assertEquals(asList("共:￥38.40", "还差22起送"), asList(text(menu, R.id.total_price_tv), text(menu, R.id.ok_tv)));
		assertFalse(menu.findViewById(R.id.ok_tv).isClickable());
		add(menu, "锅底", "鸳鸯锅底", 1);
		add(menu, "荤菜", "鲜毛肚", 1);
		// Two 鸳鸯锅底 plus one 鲜毛肚 total 105.60, past the minimum, so the button reads 选好了 and
		// becomes clickable.
		assertEquals(asList("共:￥105.60", "选好了"), asList(text(menu, R.id.total_price_tv), text(menu, R.id.ok_tv)));
		assertTrue(menu.findViewById(R.id.ok_tv).isClickable());
	}

	@Test
	public void wheelRefusesTheSoldOutDayAndAFullSlot() {
		// The store is reached through the store list by its name, and the date picker shows as a
		// dialog with day and hour wheels.
		TakeoutDishActivity menu = OrderingJobsTest.fromStoreList("蓉城火锅到家");
		PopupWindowDatePickerActivity picker = OrderingJobsTest.picker(menu);
		Dialog dialog = ShadowDialog.getLatestDialog();
		WheelView days = (WheelView) dialog.findViewById(R.id.dialog_date_picker_days);
		// 明天 is a sold-out day: confirming it toasts the date, matched only by its digit pattern,
		// followed by the sold-out text.
		spin(days, "明天");
		dialog.findViewById(R.id.dialog_date_picker_right_btn).performClick();
		assertTrue(toast(), toast().matches("\\d{4}-\\d\\d-\\d\\d已爆单,请选择其他日期"));
		// On 后天 the 11:30 slot is labelled full; confirming it is refused and the picker stays
		// open.
		spin(days, "后天");
		spin((WheelView) dialog.findViewById(R.id.dialog_date_picker_hours), "11:30 已满");
		dialog.findViewById(R.id.dialog_date_picker_right_btn).performClick();
		assertEquals("当前所选时间已订满，请选择其他时间", toast());
		assertFalse(picker.isFinishing());
	}

	@Test
	public void noDeliveryDateClosesThePicker() {
		// Started directly for store s3 with coordinates; the picker finishes by itself, so the
		// test polls isFinishing before reading the no-delivery toast.
		final PopupWindowDatePickerActivity picker = start(PopupWindowDatePickerActivity.class,
				new Intent().putExtra("Stores", store("s3")).putExtra("lng", "116.40").putExtra("lat", "39.91"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return picker.isFinishing();
			}
		});
		assertEquals("当前无法配送", toast());
	}
}
