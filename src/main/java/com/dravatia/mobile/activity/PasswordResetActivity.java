/*
 * Resets a forgotten password in three steps. Get-code validates the phone, stores it in telephone
 * and asks the server whether it is registered; requestIdentifyCode, package-private so the
 * listeners can call it, starts the 60-second countdown and requests an SMS code, whose listener
 * stores the decrypted code in checkedPhone. The reset button compares the entered code with
 * checkedPhone and checks the new password before ResetPasswordRequest posts. The listener and
 * timer classes read and write telephone, checkedPhone, getCodeTv and countDownTimer directly.
 */
package com.dravatia.mobile.activity;

import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.view.ClearEditText;
import com.dravatia.mobile.volley.StringParams;

/**
 * Resets a forgotten password: the phone must be registered, then an SMS code is sent and checked
 * here before the new password goes out with it.
 */
public class PasswordResetActivity extends BaseActivity implements View.OnClickListener {

	private ClearEditText phoneEt;
	private ClearEditText codeEt;
	ClearEditText newPwdEt;
	TextView getCodeTv;

	/**
	 * Set only after checkMobile accepts the input and then used by both requests, so editing the
	 * field later doesn't change the number the code goes to.
	 */
	String telephone;
	/** the decrypted SMS code (sent back as IdentifyCode) */
	String checkedPhone;

	/**
	 * 60000 ms in 1000 ms ticks, so the button label counts down whole seconds from about 60.
	 */
	CountDownTimer countDownTimer = new PasswordResetCodeTimer(this, 60000, 1000);

	@Override
	public void initViews() {
		setContentView(R.layout.activity_password_reset);
		findViewById(R.id.common_head_title_style_1_back_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.common_head_title_style_1_title_tv)).setText("找回密码");

		int hintColor = getResources().getColor(R.color.login_hint_text_color);
		phoneEt = (ClearEditText) findViewById(R.id.reset_phone_et);
		phoneEt.setEditTextHint("请输入注册时的手机号", hintColor);
		phoneEt.setEditTextInputType(InputType.TYPE_CLASS_NUMBER);
		// The phone is capped at 11 digits and the code at 6.
		phoneEt.setEditTextMaxLength(11);
		codeEt = (ClearEditText) findViewById(R.id.reset_code_et);
		codeEt.setEditTextHint("请输入验证码", hintColor);
		codeEt.setEditTextInputType(InputType.TYPE_CLASS_NUMBER);
		codeEt.setEditTextMaxLength(6);
		newPwdEt = (ClearEditText) findViewById(R.id.reset_new_password_et);
		newPwdEt.setEditTextHint("请输入新密码(6-12位)", hintColor);
		newPwdEt.setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

		getCodeTv = (TextView) findViewById(R.id.get_code_tv);
		getCodeTv.setOnClickListener(this);
		((Button) findViewById(R.id.reset_btn)).setOnClickListener(this);
	}

	@Override
	public void initData() {
	}

	/** Only a registered phone gets a code (PhoneRegisterCheckListener). */
	private void checkPhoneRegistered() {
		// Only loading is shown here; the countdown does not start until requestIdentifyCode.
		showLoading("验证中");
		// Telephone goes into the query string signed by buildSignedQuery.
		String url = MyApplication.getInstance().getBaseUrl() + UrlJni.getPhoneRegistCheckUrl()
				+ CommonUtils.buildSignedQuery(new StringParams().addParam("Telephone", telephone));
		addRequest(new StringRequest(Method.GET, url, new PhoneRegisterCheckListener(this),
				new PhoneRegisterCheckErrorListener(this)));
	}

	void requestIdentifyCode() {
		// The countdown starts before the request is queued, so the button is disabled at once;
		// both code listeners cancel it on failure.
		countDownTimer.start();
		// Telephone and IsAdd=false are signed into the query.
		String url = MyApplication.getInstance().getBaseUrl() + UrlJni.getIdentifyCodeUrl() + CommonUtils
				.buildSignedQuery(new StringParams().addParam("Telephone", telephone).addParam("IsAdd", "false"));
		addRequest(new StringRequest(Method.GET, url, new PasswordResetCodeListener(this),
				new PasswordResetCodeErrorListener(this)));
	}

	/**
	 * Ends in the same state as the timer's onFinish, for when the countdown is cancelled early.
	 */
	void resetGetCodeButton() {
		getCodeTv.setText("重新获取");
		getCodeTv.setClickable(true);
		getCodeTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.yanzhenma_r));
	}

	private void resetPassword() {
		showLoading("提交中");
		// The request is built only from this activity and its URL, so the values it sends must
		// come from this activity's state.
		addRequest(new ResetPasswordRequest(this, Method.POST, MyApplication.getInstance().getBaseUrl()
				+ UrlJni.getPasswordResetUrl(), new ResetPasswordListener(this), new ResetPasswordErrorListener(this)));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_head_title_style_1_back_iv:
			finish();
			break;
		case R.id.get_code_tv:
			// An invalid number leaves telephone unchanged and sends nothing.
			if (checkMobile(phoneEt.getInputText())) {
				telephone = phoneEt.getInputText();
				checkPhoneRegistered();
			}
			break;
		case R.id.reset_btn:
			// Checks run in order: code format, then a match with checkedPhone (null until a code
			// has been received), then the new password; the first failure stops the reset.
			if (checkCode(codeEt.getInputText()) && checkVerifyCode(checkedPhone, codeEt.getInputText())
					&& checkPassword(newPwdEt.getInputText())) {
				resetPassword();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks from touching getCodeTv after the screen is gone.
		countDownTimer.cancel();
		super.onDestroy();
	}
}
