/*
 * Robolectric tests that drive the order confirmation screen against the in-process test server
 * and check pricing, discount, guest validation, payment and delivery-time rules. Each test logs
 * in or builds a guest form, then fills the confirm screen. It steps through child screens with
 * forResult and an Act callback, confirms, and reads the stored order back through lastOrder().
 * Shared helpers such as confirm, CART and USER come from CheckoutJobsTest by static import and
 * from AppTestCase by inheritance.
 */
package com.dravatia.mobile;

import static com.dravatia.mobile.CheckoutJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.dravatia.R;
import com.dravatia.mobile.activity.OrderConfirmActivity;
import com.dravatia.mobile.activity.OrderConfirmDishModifyActivity;
import com.dravatia.mobile.activity.OrderFinishActivity;
import com.dravatia.mobile.activity.VoucherSelectActivity;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CheckoutRulesTest extends AppTestCase {

	@Test
	public void amountDueTakesEachLine() {
		logIn();
		OrderConfirmActivity oc = confirm("s1", "电磁炉", "红汤锅底", "1", "香油碟", "2", "鲜毛肚", "1");
		// The total is awaited rather than read at once, because it only appears after the screen
		// has loaded its prices.
		waitForText(oc, R.id.realTotalPrice_tv, "应付金额:￥73.36");
		List<String> shown = visibleTexts(oc.findViewById(R.id.scroller));
		// The 100.0 deposit is listed but collected on delivery, so it is left out of the 73.36
		// that the finish screen and the stored order both carry.
		assertTrue(shown.contains("器具押金:(餐到收取)") && shown.contains("￥100.0"));
		assertFalse(shown.contains("满减"));
		click(oc, R.id.ok_tv);
		OrderFinishActivity fin = next(oc, OrderFinishActivity.class);
		assertEquals("金额:73.36", text(fin, R.id.price_tv));
		// The 0.001 tolerance absorbs double rounding in the stored RealTotalPrice.
		assertEquals(73.36, lastOrder().get("RealTotalPrice").getAsDouble(), 0.001);

		oc = confirm("s1", null, "双人套餐", "2");
		waitForText(oc, R.id.realTotalPrice_tv, "应付金额:￥190.88");
		assertTrue(visibleTexts(oc.findViewById(R.id.scroller)).contains("￥30.0"));
		// Choosing weipay lowers the total from 190.88 to 179.36, a drop of 11.52. It is read at
		// once without waiting, so the change is applied on the screen itself, and the lower
		// figure is what the order stores.
		tap(oc, R.id.weipay_rb);
		assertEquals("应付金额:￥179.36", text(oc, R.id.realTotalPrice_tv));
		click(oc, R.id.ok_tv);
		next(oc, OrderFinishActivity.class);
		assertEquals(179.36, lastOrder().get("RealTotalPrice").getAsDouble(), 0.001);
	}

	@Test
	public void voucherAndManJianExcludeEachOther() {
		logIn();
		final OrderConfirmActivity oc = confirm("s1", null, CART);
		// With no voucher the manjian discount applies and gives 90.72.
		waitForText(oc, R.id.realTotalPrice_tv, "90.72");
		click(oc, R.id.voucher_rl);
		forResult(oc, VoucherSelectActivity.class, new Act<VoucherSelectActivity>() {
			public void on(VoucherSelectActivity vs) {
				// An empty code is refused at once. The expired and wrong-store codes need a
				// server answer, so those toasts are awaited.
				click(vs, R.id.use_vouhcer_tv);
				assertEquals("请输入优惠券", toast());
				type(vs.findViewById(R.id.vouchet_et), "V1004");
				click(vs, R.id.use_vouhcer_tv);
				waitForToast("优惠券已过期");
				type(vs.findViewById(R.id.vouchet_et), "V1006");
				click(vs, R.id.use_vouhcer_tv);
				waitForToast("该优惠券不能在本店使用");
				type(vs.findViewById(R.id.vouchet_et), "V9001");
				click(vs, R.id.use_vouhcer_tv);
			}
		});
		// A voucher hides the manjian line. The numbers imply a pre-discount total of 100.72:
		// 100.72 minus the 8.0 voucher gives 92.72, while 100.72 minus the manjian 10 gave 90.72.
		assertEquals("已使用优惠券：8.0元", text(oc, R.id.voucher_tv));
		assertEquals(View.GONE, oc.findViewById(R.id.manjian_tv).getVisibility());
		assertEquals("应付金额:￥92.72", text(oc, R.id.realTotalPrice_tv));
		click(oc, R.id.voucher_rl);
		forResult(oc, VoucherSelectActivity.class, new Act<VoucherSelectActivity>() {
			public void on(VoucherSelectActivity vs) {
				// row finds the list entry whose coupon_value_tv reads 10.0 and presses its use
				// button, which gives 100.72 - 10 = 90.72.
				row((ListView) vs.findViewById(R.id.voucher_lv), R.id.coupon_value_tv, "10.0").findViewById(R.id.coupon_use_tv)
						.performClick();
			}
		});
		assertEquals("应付金额:￥90.72", text(oc, R.id.realTotalPrice_tv));
		click(oc, R.id.voucher_rl);
		forResult(oc, VoucherSelectActivity.class, new Act<VoucherSelectActivity>() {
			public void on(VoucherSelectActivity vs) {
				View v = row((ListView) vs.findViewById(R.id.voucher_lv), R.id.coupon_value_tv, "10.0");
				// Once a voucher is in use, its row button reads 取消使用, and pressing it again
				// cancels the voucher.
				assertEquals("取消使用", ((android.widget.TextView) v.findViewById(R.id.coupon_use_tv)).getText().toString());
				v.findViewById(R.id.coupon_use_tv).performClick();
			}
		});
		assertEquals("未使用优惠券", text(oc, R.id.voucher_tv));
		assertEquals(View.VISIBLE, oc.findViewById(R.id.manjian_tv).getVisibility());
		assertEquals("应付金额:￥90.72", text(oc, R.id.realTotalPrice_tv));
		// After cancelling, the manjian line and the voucher count both show again.
		assertEquals(View.VISIBLE, oc.findViewById(R.id.voucher_num_tv).getVisibility());		click(oc, R.id.modify_iv);
		forResult(oc, OrderConfirmDishModifyActivity.class, new Act<OrderConfirmDishModifyActivity>() {
			public void on(OrderConfirmDishModifyActivity m) {
				// Removing one 鲜毛肚 in the modify screen and saving with header_right_tv hides the
				// manjian line again.
				OrderingJobsTest.tap(OrderingJobsTest.row((ListView) m.findViewById(R.id.cart_dish_pslv), "鲜毛肚"), R.id.sub_iv);
				click(m, R.id.header_right_tv);
			}
		});
		assertEquals(View.GONE, oc.findViewById(R.id.manjian_tv).getVisibility());
	}

	@Test
	public void guestFormChecksTheCode() {
		// A guest has no login, so picking a voucher first demands a phone number.
		final OrderConfirmActivity oc = guestConfirm();
		click(oc, R.id.voucher_rl);
		assertEquals("请先输入联系电话", toast());
		// Typed values stay in the form between steps, so each row adds one field and expects the
		// toast for the next missing or bad one. For example, the 10-digit phone is refused, then
		// USER is accepted as the phone.
		String[][] steps = {{"home_tv_address_modify_address", "", "请输入地址"},
				{"home_tv_address_modify_address", "成都市锦江区红星路三段1号", "请输入电话"},
				{"home_tv_address_modify_address_phone", "1380013800", "请输入正确格式的手机号"},
				{"home_tv_address_modify_address_phone", USER, "请输入收货人"},
				{"home_tv_address_modify_address_receiver", "张三", "请输入验证码"},
				{"home_tv_address_modify_et_yanzhengma", "12345", "验证码不正确"}};
		for (String[] step : steps) {
			type(oc.findViewById(oc.getResources().getIdentifier(step[0], "id", oc.getPackageName())), step[1]);
			click(oc, R.id.ok_tv);
			assertEquals(step[2], toast());
		}
		// The code request is answered by the server, so the test waits until the server has
		// recorded a code for USER and then lets pending requests finish.
		click(oc, R.id.get_code_tv);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return server.lastCode(USER) != null;
			}
		});
		waitForRequests();
		String code = server.lastCode(USER);
		// The wrong code picks a first digit that differs from the real code's first digit, so it
		// can never match.
		type(oc.findViewById(R.id.home_tv_address_modify_et_yanzhengma), code.charAt(0) == '9' ? "000000" : "999999");
		click(oc, R.id.ok_tv);
		assertEquals("验证码不正确", toast());
		// The right code is typed but ok is not pressed, and the voucher screen now opens instead
		// of toasting.
		type(oc.findViewById(R.id.home_tv_address_modify_et_yanzhengma), code);
		click(oc, R.id.voucher_rl);
		forResult(oc, VoucherSelectActivity.class, new Act<VoucherSelectActivity>() {
			public void on(VoucherSelectActivity vs) {
				// A guest sees no voucher list, only the code field.
				assertEquals(View.GONE, vs.findViewById(R.id.voucher_lv).getVisibility());
				type(vs.findViewById(R.id.vouchet_et), "V9001");
				click(vs, R.id.use_vouhcer_tv);
			}
		});
		assertEquals("应付金额:￥92.72", text(oc, R.id.realTotalPrice_tv));
		click(oc, R.id.ok_tv);
		next(oc, OrderFinishActivity.class);
		// Placing the guest order leaves exactly one user on the server, and the order is filed
		// under USER.
		assertEquals(1, server.users().size());
		assertEquals(USER, lastOrder().get("UserName").getAsString());
		assertEquals("V9001", lastOrder().get("VoucherCode").getAsString());
	}

	@Test
	public void unpaidAnswerShowsRepayUntilPaid() {
		final OrderFinishActivity fin = unpaidFinish();
		assertEquals(View.GONE, fin.findViewById(R.id.pay_success_ll).getVisibility());
		// The server marks the order paid before repay is pressed, so the repay query finds it
		// paid and swaps the repay row for the success row.
		server.markPaid(lastOrder().get("OrderNumber").getAsString());
		click(fin, R.id.repay_tv);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return fin.findViewById(R.id.pay_success_ll).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals(View.GONE, fin.findViewById(R.id.repay_ll).getVisibility());
	}

	@Test
	public void storageStoreKeepsTheChosenTimeAndRefusesSoldOut() {
		logIn();
		OrderConfirmActivity oc = confirm("s3", null, "双人套餐", "1");
		String chosen = text(oc, R.id.transmit_time_tv);
		// Store s3 starts with a default time of 11:00 on a date shown as two digits, dash, two
		// digits.
		assertTrue(chosen, chosen.matches("\\d\\d-\\d\\d 11:00"));
		click(oc, R.id.transmit_time_tv);
		Dialog wheel = ShadowDialog.getLatestDialog();
		// Tomorrow is refused as a whole day. The day after tomorrow is refused only for the full
		// 11:30 slot.
		spin(wheel, R.id.dialog_date_picker_days, "明天");
		wheel.findViewById(R.id.dialog_date_picker_right_btn).performClick();
		assertEquals("当日已爆单，请选择其他日期", toast());
		spin(wheel, R.id.dialog_date_picker_days, "后天");
		spin(wheel, R.id.dialog_date_picker_hours, "11:30 已满");
		wheel.findViewById(R.id.dialog_date_picker_right_btn).performClick();
		assertEquals("当前时间已爆单，请选择其他时间", toast());
		// Cancelling the wheel with the left button keeps the time that was set before.
		wheel.findViewById(R.id.dialog_date_picker_left_btn).performClick();
		assertEquals(chosen, text(oc, R.id.transmit_time_tv));
		click(oc, R.id.ok_tv);
		OrderFinishActivity fin = next(oc, OrderFinishActivity.class);
		assertEquals("蓉城火锅到家", text(fin, R.id.store_name_tv));
		// TransmitTime ends with the chosen text plus ":00" seconds.
		assertTrue(lastOrder().get("TransmitTime").getAsString().endsWith(chosen + ":00"));
	}
}
