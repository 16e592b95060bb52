/*
 * Runs the phone-number sign-up screen: initViews builds the form and hooks every clickable view
 * to onClick, which dispatches by view id. Tapping the code button validates the number, stores it
 * in phone and sends a signed GET for an SMS code. Tapping register runs the checks in order and
 * only then posts the registration request, with success and error handled by separate listener
 * objects that receive this activity. The verification-code state (serverCode, countDownTimer,
 * getCodeText) is package-visible so those listeners and the timer can reach it.
 */
package com.dravatia.mobile.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.view.ClearEditText;
import com.dravatia.mobile.view.PopupDialog;
import com.dravatia.mobile.volley.StringParams;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	private ClearEditText usernameEdit;

	private ClearEditText checkCodeEdit;

	ClearEditText passwordEdit;

	private Button registerButton;

    TextView getCodeText;

	private TextView protocolText;

    CheckBox protocolCheckBox;

    String phone;

	private ImageView backImage;

	private TextView titleText;

	private ImageView rightImage;

	/**
	 * Holds the code the entered value is compared against in checkVerifyCode; nothing in this
	 * class assigns it beyond the initial value.
	 */
	String serverCode = "";

    /**
     * Counts down 60000 ms in 1000 ms ticks, which gives 60 ticks of one second. It is created
     * with the activity and cancelled in onDestroy.
     */
    VerifyCodeCountDownTimer countDownTimer = new VerifyCodeCountDownTimer(this, 60000, 1000);

    /**
     * Shows a loading message, then builds the URL from the application base URL plus the path
     * from UrlJni. The body comes from RegisterAccountRequest, which is given this activity.
     */
    private void register(String password, String password2) {
    		showLoading("注册中");

    		String url = MyApplication.getInstance().getBaseUrl() + UrlJni.getRegisterUrl();

    		addRequest(new RegisterAccountRequest(this, Method.POST, url, new RegisterListener(RegisterActivity.this),
    				new RegisterAccountErrorListener(RegisterActivity.this)));
	}

	// Requests an SMS verification code for the entered phone number
	private void requestIdentifyCode() {
		// The query carries the phone captured in onClick, not the live field text, with IsAdd
		// fixed to true, and is signed by CommonUtils.buildSignedQuery.
		String url = MyApplication.getInstance().getBaseUrl() + UrlJni.getIdentifyCodeUrl() + CommonUtils
                .buildSignedQuery(new StringParams().addParam("Telephone", phone).addParam("IsAdd", "true"));

		StringRequest request = new StringRequest(Method.GET, url, new RegisterIdentifyCodeListener(this),
				new RegisterIdentifyCodeErrorListener(this));
		addRequest(request);
	}

	// Shows the user agreement dialog
	private void showAgreementDialog() {
            // Inflates the agreement layout and wires its confirm text to
            // RegisterDialogConfirmListener, which is handed the dialog so it can act on it.
            LayoutInflater mLayoutInflater = this.getLayoutInflater();
			View layout = mLayoutInflater.inflate(R.layout.dialog_register_protocol,
					(ViewGroup) findViewById(R.id.z_agreement_relativeLayout_all));

			TextView mTextView = (TextView) layout.findViewById(R.id.z_agreement_tv_dravatia);

			EditText mEditText = (EditText) layout.findViewById(R.id.z_agreement_edt);

			TextView mTextView2 = (TextView) layout.findViewById(R.id.z_agreement_tv_sure);

			PopupDialog mPopupDialog = new PopupDialog(this, layout, R.style.SharePopupWindow);

			// Back press and taps outside the dialog both dismiss it without going through the
			// confirm listener.
			mPopupDialog.setCancelable(true);

			mPopupDialog.setCanceledOnTouchOutside(true);

			mTextView.setText("\n\t来一火网站（以下简称来一火）由示例企业负责运营和维护。\n\t在注册前，敬请您阅读以下内容，在进行注册程序过程中点击“同意”按钮即表示用户完全接受本协议项下的全部条款。");
			mEditText.setText("\n"	+ "第一条   用户服务\n"
					+"\t1、在您承诺完全同意本服务条款并在_来一火_网站完成注册程序后，即可成为本网站用户，享受_来一火_网站为您提供的服务。如用户拒绝同意，则不能使用相关的网络服务。\n"
					+"\t2、任何用户均有义务遵守本规定及网络服务的协议、规定、程序及惯例。\n" + "\n"
					+"第二条 订单\n"
					+"\t1、在您下订单时，请您仔细确认所购商品的名称、价格、数量、联系地址、电话、收货人等信息。收货人与用户本人不一致的，收货人的行为和意思表示视为用户的行为和意思表示，用户应对收货人的行为及意思表示的法律后果承担连带责任。\n"
					+"\t2、由于本站配送的菜品需要商家提供，所以菜品的变化及各种以合理商业努力难以控制的因素的影响，本站无法保证您需要的菜品一定有货；如您拟购买的商品，发生缺货，您有权取消订单。\n"
					+"\t3、关于发票，由于本站配送的货物是由第三方商家提供，所以能否开据发票视第三方商家经营情况而定。\n" + "\n"
					+"第三条 配送 \n"
					+"\t1、来一火将会把商品（菜品）送到您所指定的收货地址，所有在本站上列出的送货时间为参考时间，参考时间的计算是根据正常处理过程和送货时间、地点基础上估得出。\n"
					+"\t2、因如下情况造成订单延迟或无法配送等，销售方不承担延迟配送的责任：\n"
					+"\t  （1）用户提供的信息错误、地址不详细等原因导致的；\n"
					+"\t  （2）货物送达后无人签收，无法联系收货人，导致无法配送或延迟配送的；\n"
					+"\t  （3）情势变更因素导致的；\n"
					+"\t  （4）不可抗力因素导致的，例如：自然灾害、交通戒严、突发战争等。\n"
					+"\t3、由于配送员采用电瓶车或汽车配送，所以会遇到上下班高峰期或节假日高峰期等造成的交通堵塞，销售方无法保证在该类情况下能够准时送达货物；如果您等待的时间过久（大于指定用餐时间3小时以上），可与销售方协商取消订单。\n" + "\n"
					+"第四条 用户资料\n"
					+"\t1、为了使我们能够更好地为用户提供服务，请您提供详尽准确的个人资料，如更改请及时更新，提供虚假或不合法的资料所造成的后果由用户承担；\n"
					+"\t2、用户有责任保管好自己的注册密码并定期修改避免造成损失，由于用户疏忽所造成的损失由用户承担。用户应当对以其用户帐号进行的所有活动和事件负法律责任。\n"
					+"\t3、用户同意，来一火网站拥有通过邮件、短信电话等形式，向在本站注册、购物用户、收货人发送订单信息、促销活动等告知信息的权利。\n" + "\n"
					+"第五条 用户资格的取消\n"
					+"  如发现任何用户有以下故意行为之一，本网保留取消其使用服务的权利，并无需做出任何补偿；\n"
					+"\t1、可能造成本网站全部或局部的服务受影响，或危害本网站运行；\n"
					+"\t2、以任何欺诈行为获得用户资格；\n"
					+"\t3、在本网站内从事非法商业行为，发布涉及敏感政治、宗教、色情或其它违反有关国家法律和政府法规的文字、图片等信息；\n"
					+"\t4、以任何非法目的而使用网络服务系统；<br>\n" + "\n"
					+"第六条 服务商的权利\n"
					+"\t1、来一火有权审核、接受或拒绝用户的注册申请，有权撤销或停止用户的全部或部分服务内容；\n"
					+"\t2、来一火有权修订用户的权利和义务，有权修改或调整本网站的服务内容；\n"
					+"\t3、来一火有权将修订的用户的权利和义务以包括但不限于e-mail、电话或网站等形式通知用户，用户收到通知后，如不同意更新后的协议，可立即停止接受来一火网站依据本协议提供的服务；如果仍继续使用本网站服务者即表示用户同意并遵守新修订内容。\n"
					+"\t4、来一火提供的服务仅供用户独立使用，未经本网授权，用户不得将用户号授予或转移给第三方。用户如果有违此例，本网有权向客户追索商业损失并保留追究法律责任的权利。\n" + "\n"
					+"第七条 来一火的义务\n"
					+"\t1、认真做好网站所涉及的网络及通信系统的技术维护工作，保证网站畅通和高效；\n"
					+"\t2、如网站因系统维护或升级等原因需暂停服务，将事先通过主页、电子邮件等方式公告用户；\n"
					+"\t3、因不可抗力而使网站服务暂停，所导致用户任何实际或潜在的损失，本网不做任何补偿；\n"
					+"\t4、网站不承担用户因遗失密码而受到的一切损失。\n"
					+"\t5、网站仅提供相关的网络服务，除此之外与相关网络服务有关的设备（如电脑、调制解调器及其他与接入互联网有关的装置）及所需的费用（如为接入互联网而支付的电话费及上网费）均应由用户自行负担。\n" + "\n"
					+"第八条 附则\n"
					+"\t1、以上规定的范围仅限于_来一火_网站；\n"
					+"\t2、本网用户因违反以上规定而触犯有关法律法规，一切后果自负，来一火网站不承担任何责任；\n"
					+"\t3、本规则未涉及之问题参见有关法律法规，当本规定与有关法律法规冲突时，以相应的法律法规为准。在本条款规定范围内，来一火网站拥有最终解释权。\n");

			mTextView2.setOnClickListener(new RegisterDialogConfirmListener(this, mPopupDialog));

			mPopupDialog.show();
	}

	/**
	 * Re-enables the code button with retry text and a drawable, undoing whatever disabled it. It
	 * is package-visible so collaborators can call it.
	 */
	final void resetGetCodeButton() {

		getCodeText.setText("重新获取");

		getCodeText.setClickable(true);

		getCodeText.setBackgroundDrawable(getResources().getDrawable(R.drawable.yanzhenma_r));
	}

	@Override
	public void initViews() {

		setContentView(R.layout.activity_register);

		usernameEdit = (ClearEditText) findViewById(R.id.register_username_tv);

		// The phone field accepts digits only and at most 11 characters. The code field below is
		// capped at 6 digits.
		usernameEdit.setEditTextHint("请输入正确的手机号", getResources().getColor(R.color.login_hint_text_color));
		usernameEdit.setEditTextInputType(InputType.TYPE_CLASS_NUMBER);
		usernameEdit.setEditTextMaxLength(11);
		usernameEdit.setLeftImageDrawableId(0);

		checkCodeEdit = (ClearEditText) findViewById(R.id.register_checkcode_tv);

		checkCodeEdit.setEditTextHint("请输入验证码", getResources().getColor(R.color.login_hint_text_color));
		checkCodeEdit.setLeftImageDrawableId(0);
		checkCodeEdit.setEditTextInputType(InputType.TYPE_CLASS_NUMBER);
		checkCodeEdit.setEditTextMaxLength(6);

		passwordEdit = (ClearEditText) findViewById(R.id.register_password_tv);
		passwordEdit.setEditTextHint("请输入密码(6-12位)", getResources().getColor(R.color.login_hint_text_color));
		// Combining TYPE_CLASS_TEXT with the password variation masks the typed characters. No
		// length limit is set here, so the 6-12 range shown in the hint is left to checkPassword.
		passwordEdit.setEditTextInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passwordEdit.setLeftImageDrawableId(0);


		registerButton = (Button) findViewById(R.id.register_btn);
		registerButton.setOnClickListener(this);

		// 返回上一层
		backImage = (ImageView) findViewById(R.id.common_head_title_style_1_back_iv);
		backImage.setOnClickListener(this);

		// 显示标题
		titleText = (TextView) findViewById(R.id.common_head_title_style_1_title_tv);
		titleText.setText("注册");

		// Looked up but given no listener or content in this class.
		rightImage = (ImageView) findViewById(R.id.common_head_title_style_1_right_iv);

        getCodeText = (TextView) findViewById(R.id.get_code_tv);
        // Draws the code button above any sibling views that overlap it in the layout.
        getCodeText.bringToFront();
        getCodeText.setOnClickListener(this);

        protocolText = (TextView) findViewById(R.id.protocol_tv);
        protocolText.setOnClickListener(this);

        protocolCheckBox = (CheckBox) findViewById(R.id.protocol_checkbox);
	}

	@Override
	public void initData() {
	}

	/**
	 * Returns the checkbox state unchanged and shows a toast only when it is false.
	 */
	private boolean checkProtocolAgreed(boolean isCheck) {

		boolean resultFlag;
			if (isCheck) {
				resultFlag = true;
			} else {
                showToast("请首先同意用户协议!");
				resultFlag = false;
			}

		return resultFlag;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.get_code_tv:
				// Reads the field twice. The value saved in phone is the one later sent in
				// requestIdentifyCode.
				if (checkMobile(usernameEdit.getInputText())) {
					phone = usernameEdit.getInputText();
					requestIdentifyCode();
				}
				break;
			case R.id.protocol_tv:
					showAgreementDialog();
				break;
			case R.id.common_head_title_style_1_back_iv:
				finish();
				break;
			case R.id.register_btn: {
                // The && chain short-circuits, so only the first failing check runs. Code format
                // comes first, then the match with serverCode, then the password, then the
                // agreement. This order decides which check runs, and therefore which check's
                // feedback appears.
                if (checkCode(checkCodeEdit.getInputText()) && checkVerifyCode(serverCode, checkCodeEdit.getInputText())
                        && checkPassword(passwordEdit.getInputText()) && checkProtocolAgreed(protocolCheckBox.isChecked())) {
                    register(passwordEdit.getInputText(), passwordEdit.getInputText());
                }
			}
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	@Override
	protected void onDestroy() {
		// Stops further ticks once the activity is being destroyed.
		countDownTimer.cancel();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key finishes the activity, and the event is still passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
