/*
 * Drives the login, register, password-reset, password-change, nickname and feedback screens under
 * Robolectric and checks which toast each refused input raises and what the server records. Two
 * helpers back the tests: get sends a signed query straight to the server over HttpURLConnection,
 * without going through the app, and tap clicks a view and then waits for an exact toast.
 * AppTestCase resets the shared server before every test, so the seed user USER with PASSWORD
 * always exists.
 */
package com.dravatia.mobile;

import static com.dravatia.mobile.AccountJobsTest.dialogClick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dravatia.R;
import com.dravatia.mobile.activity.LoginActivity;
import com.dravatia.mobile.activity.MainActivity;
import com.dravatia.mobile.activity.PasswordModifyActivity;
import com.dravatia.mobile.activity.PasswordResetActivity;
import com.dravatia.mobile.activity.RegisterActivity;
import com.dravatia.mobile.activity.UserInfoModifyActivity;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.util.DesCipher;
import com.dravatia.mobile.volley.StringParams;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Scanner;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AccountRulesTest extends AppTestCase {

	/**
	 * Each pair in signed becomes one query pair, in the map's iteration order, with "?" before
	 * the first pair and "&" before every later one. Only values are URL-encoded: {a=1, b=x y}
	 * gives "?a=1&b=x+y".
	 */
	static JsonObject get(String path, Map<String, String> signed) throws Exception {
		StringBuilder q = new StringBuilder();
		for (Map.Entry<String, String> e : signed.entrySet())
			q.append(q.length() == 0 ? "?" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
		HttpURLConnection c = (HttpURLConnection) new URL("http://appv2.example" + path + q).openConnection();
		try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
			// The delimiter \A matches only at the start of input, so next() returns the whole
			// body, which must be a single JSON object.
			return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
		}
	}

	/**
	 * The click's return value is ignored, unlike AppTestCase.click, so views without a listener
	 * pass too. Because toast() reads the latest toast, a toast equal to the one before it is
	 * matched at once, and a toast that never shows fails after waitFor's 30 s.
	 */
	static void tap(Activity a, int id, String expectedToast) {
		a.findViewById(id).performClick();
		waitForToast(expectedToast);
	}

	@Test
	public void desCipherSharesTheServersKey() throws Exception {
		// The app's DesCipher is checked against a plain JCE DES/ECB/PKCS5 cipher in both
		// directions, with Base64 on the wire. Text the app encrypts must decrypt to the same
		// UTF-8 string, including Chinese characters, and digits the server encrypts must decrypt
		// in the app.
		DesCipher des = new DesCipher(UrlJni.getEncryptKey());
		Cipher server = Cipher.getInstance("DES/ECB/PKCS5Padding");
		SecretKeySpec key = new SecretKeySpec("Dv8kQ2pZ".getBytes(StandardCharsets.UTF_8), "DES");
		server.init(Cipher.DECRYPT_MODE, key);
		assertEquals("新密码abc123", new String(server.doFinal(Base64.getDecoder().decode(des.encrypt("新密码abc123"))),
				StandardCharsets.UTF_8));
		server.init(Cipher.ENCRYPT_MODE, key);
		assertEquals("042917", des.decrypt(Base64.getEncoder().encodeToString(server.doFinal("042917".getBytes()))));
	}

	@Test
	public void badSignaturesAreRefusedAndTheAppResyncsItsClock() throws Exception {
		// The parameters are signed first and the user name is swapped afterwards, so the
		// signature no longer matches and the server must refuse with Status 1.
		Map<String, String> signed = CommonUtils.signParams(new StringParams().addParam("UserName", USER));
		signed.put("UserName", "13900139000");
		JsonObject reply = get("/MessageInfo", signed);
		assertEquals(1, reply.get("Status").getAsInt());
		assertEquals("签名无效", reply.get("ErrorMsg").getAsString());
		// Shifts the app's server-time offset by ten minutes. The login request is then refused
		// with the same invalid-signature message, the app must bring the offset back to within a
		// minute of zero, and a second tap must log in.
		MyApplication.setServerTimeOffset(-10 * 60 * 1000L);
		try {
			final LoginActivity login = start(LoginActivity.class, new Intent());
			type(login.findViewById(R.id.login_username_tv), USER);
			type(login.findViewById(R.id.login_password_tv), PASSWORD);
			tap(login, R.id.login_btn, "签名无效");
			waitFor(() -> Math.abs(MyApplication.getInstance().getServerTimeOffset()) < 60000);
			click(login, R.id.login_btn);
			waitFor(login::isFinishing);
		} finally {
			// The offset is put back even on failure, so that later tests start from zero.
			MyApplication.setServerTimeOffset(0L);
		}
	}

	@Test
	public void loginChecksAndOutcomes() {
		// The extra user's Tel differs from its UserName, so the last assertion shows the saved
		// user comes from the server's record and not from the typed name.
		JsonObject newcomer = new JsonObject();
		newcomer.addProperty("UserName", "lisi");
		newcomer.addProperty("Tel", "13900139000");
		newcomer.addProperty("Password", "abcdef");
		server.users().add(newcomer);
		final LoginActivity login = start(LoginActivity.class, new Intent());
		// The checks fire in this order: empty name, empty password, a password shorter than 6
		// ("12345"), then a wrong password for USER, after which the screen stays open.
		tap(login, R.id.login_btn, "请输入用户名");
		type(login.findViewById(R.id.login_username_tv), USER);
		tap(login, R.id.login_btn, "请输入密码");
		type(login.findViewById(R.id.login_password_tv), "12345");
		tap(login, R.id.login_btn, "请输入6-12位密码");
		type(login.findViewById(R.id.login_password_tv), "654321");
		tap(login, R.id.login_btn, "用户名或密码错误");
		assertFalse(login.isFinishing());
		type(login.findViewById(R.id.login_username_tv), "lisi");
		type(login.findViewById(R.id.login_password_tv), "abcdef");
		click(login, R.id.login_btn);
		waitFor(login::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals(MainActivity.ACTION_LOAD_CURRENT_PLACE,
				shadowOf(login.getApplication()).getBroadcastIntents().get(0).getAction());
		assertEquals("13900139000", MyApplication.getInstance().getUser().getTel());
	}

	@Test
	public void registerChecksAndTakenPhone() {
		// Get-code checks, in order: empty phone, a 10-digit number, then a number that is already
		// registered. The register button checks an empty code, a 5-digit code, and then a 6-digit
		// code when no code has yet been fetched.
		final RegisterActivity reg = start(RegisterActivity.class, new Intent());
		tap(reg, R.id.get_code_tv, "电话号码不能为空");
		type(reg.findViewById(R.id.register_username_tv), "1390013900");
		tap(reg, R.id.get_code_tv, "请输入正确的手机号码");
		type(reg.findViewById(R.id.register_username_tv), USER);
		tap(reg, R.id.get_code_tv, "该手机号已注册");
		tap(reg, R.id.register_btn, "验证码不能为空");
		type(reg.findViewById(R.id.register_checkcode_tv), "12345");
		tap(reg, R.id.register_btn, "请输入6位验证码");
		type(reg.findViewById(R.id.register_checkcode_tv), "123456");
		tap(reg, R.id.register_btn, "获取验证码失败！\n请重新获取");
		type(reg.findViewById(R.id.register_username_tv), "13900139000");
		reg.findViewById(R.id.get_code_tv).performClick();
		waitForRequests();
		String code = server.lastCode("13900139000");
		// Picks a code that surely differs from the issued one: 111111 if the issued code is
		// 000000, and 000000 otherwise.
		type(reg.findViewById(R.id.register_checkcode_tv), code.equals("000000") ? "111111" : "000000");
		tap(reg, R.id.register_btn, "验证码错误!");
		type(reg.findViewById(R.id.register_checkcode_tv), code);
		tap(reg, R.id.register_btn, "密码不能为空!");
		type(reg.findViewById(R.id.register_password_tv), "12345");
		tap(reg, R.id.register_btn, "请输入6-12位密码!");
		type(reg.findViewById(R.id.register_password_tv), "123456");
		// The agreement box is never ticked, so the flow stops here and no account is created.
		tap(reg, R.id.register_btn, "请首先同意用户协议!");
	}

	@Test
	public void resetRefusesUnknownPhonesAndStaleCodes() throws Exception {
		final PasswordResetActivity reset = start(PasswordResetActivity.class, new Intent());
		type(reset.findViewById(R.id.reset_phone_et), "13900139000");
		tap(reset, R.id.get_code_tv, "您的输入的手机号未注册");
		type(reset.findViewById(R.id.reset_phone_et), USER);
		reset.findViewById(R.id.get_code_tv).performClick();
		waitForRequests();
		String code = server.lastCode(USER);
		type(reset.findViewById(R.id.reset_code_et), code);
		type(reset.findViewById(R.id.reset_new_password_et), "654321");
		get("/IdentifyCode", CommonUtils.signParams(new StringParams().addParam("Telephone", USER).addParam("IsAdd", "false")));
		tap(reset, R.id.reset_btn, "验证码错误");
		assertFalse(reset.isFinishing());
	}

	@Test
	public void profilePasswordAndFeedbackChecks() {
		logIn();
		UserInfoModifyActivity edit = start(UserInfoModifyActivity.class, new Intent());
		click(edit, R.id.nickname_rl);
		EditText nickname = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_et);
		// A single space must count as empty.
		nickname.setText(" ");
		dialogClick(R.id.dialog_right_tv);
		assertEquals("昵称不能为空", toast());
		// Eleven characters, ten of them Chinese, must already break the 20 limit, so the check
		// counts those characters as more than one each.
		nickname.setText("一二三四五六七八九十1");
		dialogClick(R.id.dialog_right_tv);
		assertEquals("昵称长度不能超过20个字符", toast());
		PasswordModifyActivity modify = start(PasswordModifyActivity.class, new Intent());
		tap(modify, R.id.modify_btn, "密码不能为空!");
		type(modify.findViewById(R.id.old_password_et), "654321");
		type(modify.findViewById(R.id.new_password_et), "abcdef");
		tap(modify, R.id.modify_btn, "原密码错误");
		assertFalse(modify.isFinishing());
		MainActivity main = AccountJobsTest.menu(null, "意见反馈");
		// The expected texts end in a space and must match exactly.
		tap(main, R.id.common_fragment_header_submit_tv, "请输入您的意见 ");
		((EditText) main.findViewById(R.id.feedback_edittext)).setText("好");
		tap(main, R.id.common_fragment_header_submit_tv, "请输入您的手机号 ");
		((EditText) main.findViewById(R.id.tel_edittext)).setText("1390013900");
		tap(main, R.id.common_fragment_header_submit_tv, "请输入正确的手机号");
		// Every submit was refused, so the server must hold no feedback.
		assertTrue(server.state().getAsJsonArray("feedbacks").size() == 0);
	}
}
