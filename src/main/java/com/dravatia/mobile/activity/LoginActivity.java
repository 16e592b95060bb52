/*
 * Implements the login screen. Username and password come from two ClearEditText fields and are
 * checked in onClick. When they pass, a LoginRequest is posted to the application's base URL plus
 * the login path, with dedicated response and error listeners. The header's left text closes the
 * screen, while register and password reset each open for a result. A successful registration
 * closes this screen with RESULT_OK as well. fetchCityList and uploadLocation issue a city list
 * request and a reverse geocode of an address's coordinates.
 */
package com.dravatia.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.service.GeocodeService;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.view.ClearEditText;

import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * The two request codes let onActivityResult tell a registration result from a password reset
	 * result.
	 */
	private static final int REQUEST_REGISTER = 1;
	private static final int REQUEST_PASSWORD_RESET = 2;
	private ClearEditText usernameEdit;
	private ClearEditText passwordEdit;

	private Button loginButton, forgetPasswordButton;
	private TextView titleText, leftText, rightText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_login);
		usernameEdit = (ClearEditText) findViewById(R.id.login_username_tv);
		usernameEdit.setLeftImageDrawableId(R.drawable.login_user_2x);
		usernameEdit.setEditTextHint("请输入手机号/用户名", this.getResources().getColor(R.color.login_hint_text_color));
		// 设置文本的长度
		usernameEdit.setEditTextMaxLength(20);
		passwordEdit = (ClearEditText) findViewById(R.id.login_password_tv);
		passwordEdit.setLeftImageDrawableId(R.drawable.login_key_2x);
		passwordEdit.setEditTextHint("请输入密码", this.getResources().getColor(R.color.login_hint_text_color));
		// 设置文本类型
		passwordEdit.setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		loginButton = (Button) findViewById(R.id.login_btn);
		leftText = (TextView) findViewById(R.id.header_left_tv);
		leftText.setText("放弃");
		leftText.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.header_title_tv);
		titleText.setText("登录");
		rightText = (TextView) findViewById(R.id.header_right_tv);
		rightText.setText("注册");
		rightText.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		forgetPasswordButton = (Button) findViewById(R.id.login_forgetPWD_btn);
		forgetPasswordButton.setOnClickListener(this);
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_right_tv:
			openActivityForResult(RegisterActivity.class, null, REQUEST_REGISTER);
			break;
		case R.id.login_forgetPWD_btn:
			openActivityForResult(PasswordResetActivity.class, null, REQUEST_PASSWORD_RESET);
			break;
		case R.id.login_btn:
			// Checks run in order: empty username, empty password, then password length. The
			// length is counted on the untrimmed input and must be 6 to 12, so 5 or 13 characters
			// are rejected. Both values are trimmed only when passed to login.
			if (!isNotEmpty(usernameEdit)) {
				showToast("请输入用户名");
			} else if (!isNotEmpty(passwordEdit)) {
				showToast("请输入密码");
			} else if (isNotEmpty(passwordEdit)
					&& (passwordEdit.getInputText().length() < 6 || passwordEdit.getInputText().length() > 12)) {
				showToast("请输入6-12位密码");
			} else {
				login(usernameEdit.getInputText().toString().trim(), passwordEdit.getInputText().toString().trim());
			}

			break;
		case R.id.header_left_tv:
			finish();
			break;
		}
	}

	/**
	 * 登录请求
	 */
	private void login(String userName, String password) {
		// The loading indicator is shown before the request is queued.
		showLoading("登录中");
		// The URL is the application's base URL followed by the path from UrlJni.getLoginUrl().
		// The credentials go to the LoginRequest constructor, not into the URL.
		addRequest(new LoginRequest(this, Request.Method.POST, MyApplication.getInstance().getBaseUrl()
				+ UrlJni.getLoginUrl(), new LoginResponseListener(this), new LoginErrorListener(this),
				userName, password));
	}

    /**
     * 获取城市列表
     */
    final void fetchCityList(String cityName) {
        // The URL is a fixed host, then the city list path, then a signed query built from a null
        // parameter map. LoginCityListener receives the city name given here.
        addRequest(new StringRequest(Request.Method.GET,
                "http://api.example"
                        + UrlJni.getCityListUrl()
                        + CommonUtils.buildSignedQuery((Map) null), new LoginCityListener(this,cityName),
                new LoginCityErrorListener(this)));
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// A password reset result leaves this screen open, whatever its result code.
		case REQUEST_PASSWORD_RESET:// 重置密码
			switch (resultCode) {
			case Activity.RESULT_OK:
				break;
			default:
				break;
			}
			break;
		case REQUEST_REGISTER:// 注册
			switch (resultCode) {
			// Passes the registration success back to this screen's caller and closes it; any
			// other result keeps the login screen open.
			case Activity.RESULT_OK:
				setResult(Activity.RESULT_OK);
				finish();
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 按地址的经纬度进行地理编码查询
	 */
	void uploadLocation(AddressBook book) {
		// The GeoCodeHandler wrapping this activity is handed to the service, which then
		// reverse-geocodes the address's latitude and longitude.
		GeoCodeHandler handler = new GeoCodeHandler(this);
		GeocodeService service = new GeocodeService(handler);
		service.reverseGeocode(book.getLat(), book.getLng());
	}

}
