/*
 * Lets a logged-in user change the password. initViews sets up two masked password fields and the
 * modify button; a click on that button checks both entries with checkPassword, and only if both
 * pass does modifyPassword post them through ModifyPasswordRequest. The result goes to
 * ModifyPasswordListener or ModifyPasswordErrorListener; the back arrow just finishes.
 */
package com.dravatia.mobile.activity;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.view.ClearEditText;

/**
 * Changes the logged-in user's password (old and new one, both sent DES-encrypted).
 */
public class PasswordModifyActivity extends BaseActivity implements View.OnClickListener {

	private ClearEditText oldPwdEt;
	private ClearEditText newPwdEt;

	@Override
	public void initViews() {
		setContentView(R.layout.activity_password_modify);
		findViewById(R.id.common_head_title_style_1_back_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.common_head_title_style_1_title_tv)).setText("修改密码");

		int hintColor = getResources().getColor(R.color.login_hint_text_color);
		oldPwdEt = (ClearEditText) findViewById(R.id.old_password_et);
		oldPwdEt.setEditTextHint("请输入原密码", hintColor);
		// This input type masks the typed characters in both fields.
		oldPwdEt.setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		newPwdEt = (ClearEditText) findViewById(R.id.new_password_et);
		newPwdEt.setEditTextHint("请输入新密码(6-12位)", hintColor);
		newPwdEt.setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		((Button) findViewById(R.id.modify_btn)).setOnClickListener(this);
	}

	/**
	 * Nothing to load; the screen needs only the two inputs.
	 */
	@Override
	public void initData() {
	}

	private void modifyPassword(String oldPassword, String newPassword) {
		// dismissLoading isn't called here, so the listeners passed with the request have to end
		// the indicator.
		showLoading("修改中");
		addRequest(new ModifyPasswordRequest(this, Method.POST, MyApplication.getInstance().getBaseUrl()
				+ UrlJni.getPasswordModifyUrl(), new ModifyPasswordListener(this), new ModifyPasswordErrorListener(this),
				oldPassword, newPassword));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_head_title_style_1_back_iv:
			finish();
			break;
		case R.id.modify_btn:
			// && short-circuits: if the old password fails checkPassword, the new one is not
			// checked and nothing is sent.
			if (checkPassword(oldPwdEt.getInputText()) && checkPassword(newPwdEt.getInputText())) {
				modifyPassword(oldPwdEt.getInputText(), newPwdEt.getInputText());
			}
			break;
		default:
			break;
		}
	}
}
