/*
 * Covers refusals and failure paths for appointments and sharing, reusing PromotionShareJobsTest's
 * static helpers for row taps, photo adding and date and time entry. Dice rolls by a
 * non-participant, incomplete appointment forms, the photo cap, and WeChat and Weibo error
 * responses are checked through toasts, result intents and the test server's state.
 */
package com.dravatia.mobile;

import static com.dravatia.mobile.PromotionShareJobsTest.addPhoto;
import static com.dravatia.mobile.PromotionShareJobsTest.clickText;
import static com.dravatia.mobile.PromotionShareJobsTest.count;
import static com.dravatia.mobile.PromotionShareJobsTest.detail;
import static com.dravatia.mobile.PromotionShareJobsTest.next;
import static com.dravatia.mobile.PromotionShareJobsTest.pickDateTime;
import static com.dravatia.mobile.PromotionShareJobsTest.shareIntent;
import static com.dravatia.mobile.PromotionShareJobsTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravatia.R;
import com.dravatia.mobile.activity.LoginActivity;
import com.dravatia.mobile.activity.ShareActivity;
import com.dravatia.mobile.activity.appointment.HotPotAppointmentActivity;
import com.dravatia.mobile.activity.appointment.HotPotAppointmentDetailActivity;
import com.dravatia.mobile.app.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class PromotionShareRulesTest extends AppTestCase {

	@Test
	public void diceRollRefusedForNonParticipant() {
		logIn();
		// The logged-in user is not a participant of ta2, so the roll is refused and participant
		// 2's Point stays 0.
		HotPotAppointmentDetailActivity d = detail("ta2");
		click(d, R.id.dice_rl);
		assertEquals("您还没有参加", toast());
		assertEquals(0, server.state().getAsJsonArray("participants").get(2).getAsJsonObject().get("Point").getAsInt());
	}

	@Test
	public void appointmentFormChecks() {
		// Not logged in: an empty and then a whitespace-only theme are refused, then a missing
		// deadline, and a complete form sends the user to login.
		HotPotAppointmentActivity a = start(HotPotAppointmentActivity.class, new Intent());
		click(a, R.id.submit_tv);
		assertEquals("请输入主题", toast());
		type(a.findViewById(R.id.theme_et), " ");
		click(a, R.id.submit_tv);
		assertEquals("请输入主题", toast());
		type(a.findViewById(R.id.theme_et), "火锅局");
		click(a, R.id.submit_tv);
		assertEquals("请选择截止时间", toast());
		pickDateTime(a, 2030, 0, 1, 9, 5);
		// Hours are unpadded, so 9 shows as 9:05.
		assertEquals("9:05", text(a, R.id.time_tv));
		click(a, R.id.submit_tv);
		next(a, LoginActivity.class);
		// Three photos fill the grid and leave no add cell, so it counts 3.
		for (int i = 0; i < 3; i++)
			addPhoto(a);
		assertEquals(3, count(a, R.id.photo_gv));
		tapRow(a, R.id.photo_gv, 2);
		// Deleting photo 2 brings the add cell back at position 2, keeping the count at 3, and
		// tapping that cell shows the add-photo popup.
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
		assertEquals(3, count(a, R.id.photo_gv));
		tapRow(a, R.id.photo_gv, 2);
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
	}

	/**
	 * Starts ShareActivity, then delivers a WeChat response with errCode to WXEntryActivity, and
	 * waits for the given toast and for ShareActivity to finish.
	 */
	private static ShareActivity wxAnswer(int errCode, String toast) {
		ShareActivity share = start(ShareActivity.class, shareIntent());
		start(WXEntryActivity.class, new Intent().putExtra("_wxapi_command_type", 2).putExtra("_wxapi_baseresp_errcode", errCode));
		waitForToast(toast);
		waitFor(() -> share.isFinishing());
		return share;
	}

	@Test
	public void shareResultTexts() {
		// -4 yields the refused text and IsShared false, where the default of true makes a missing
		// extra fail; -2 yields the cancel text yet still RESULT_OK.
		assertFalse(shadowOf(wxAnswer(-4, "分享拒绝")).getResultIntent().getBooleanExtra("IsShared", true));
		assertEquals(Activity.RESULT_OK, shadowOf(wxAnswer(-2, "分享取消")).getResultCode());
		ActivityController<ShareActivity> c = Robolectric.buildActivity(ShareActivity.class, shareIntent()).setup();
		click(c.get(), R.id.main_popupwindow_share_weibo);
		// A Weibo error response toasts the failure with its message and leaves ShareActivity
		// open.
		c.newIntent(new Intent().putExtra("_weibo_resp_errcode", 2).putExtra("_weibo_resp_errstr", "网络错误"));
		assertEquals("分享失败Error Message: 网络错误", toast());
		assertFalse(c.get().isFinishing());
	}
}
