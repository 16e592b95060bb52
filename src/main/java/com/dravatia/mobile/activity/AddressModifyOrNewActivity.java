/*
 * Lets the user create a delivery address or edit an existing one, then sends it to the server.
 * initData reads the mode from the intent. In modify mode, bindBook copies the passed AddressBook
 * into the form and into the lat, lng, scene, isDefault and bookId fields. Both the confirm tap
 * and the set-default tap run submitAddress, which validates the inputs and then either saves at
 * once or first opens MapActivity for coordinates. A RESULT_OK from the map stores the new lat and
 * lng and saves; saveAddress reads the same fields and posts them while a loading dialog is shown.
 */
package com.dravatia.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.android.volley.Request;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.volley.StringParams;

/**
 * 收货地址新建或修改
 */
public class AddressModifyOrNewActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Intent extra key holding the mode; initData reads it with getInt, so a missing key gives 0,
	 * which is MODE_CREATE.
	 */
	public static final String CREATE_OR_MODIFY_ADDRESS_KEY = "CREATE_OR_MODIFY_ADDRESS";
	public static final int MODE_CREATE = 0;
	public static final int MODE_MODIFY = 1;
	/**
	 * Intent extra key for the Serializable AddressBook, needed in modify mode because bindBook
	 * and submitAddress both read the book.
	 */
	public static final String ADDRESSBOOK_KEY = "ADDRESSBOOK";
	/**
	 * Request code for the map picker, matched in onActivityResult.
	 */
	private static final int REQUEST_PICK_LOCATION = 3;
	private ImageView backIcon;
	private TextView titleText;
	private TextView rightText;
	TextView sexText;
	private TextView phoneHint;
	private TextView receiverHint;
	private TextView sceneHint;
	private TextView addrLabel;
	private TextView sceneTitle;
	private TextView sceneLabel;
	private TextView sexLabel;

	private TextView setDefaultView;

	private EditText phoneEdit;
	private EditText receiverEdit;
	private EditText addrEdit;
	private EditText otherSceneEdit;

	private RadioGroup sceneGroup;
	private RadioButton homeRadio;
	private RadioButton companyRadio;
	private RadioButton otherRadio;

	private AddressBook book;
	RelativeLayout sceneLayout;
	private ToggleButton sexToggle;
	/**
	 * Sent as the Id parameter; bindBook replaces it with the edited book's id.
	 */
	private String bookId = "00000000-0000-0000-0000-000000000000";
	/**
	 * Scene text sent when the other radio is not checked; bindBook overwrites it in modify mode.
	 */
	String scene = "家庭";
	/**
	 * Coordinates are kept as strings because they are sent as text, and submitAddress compares
	 * them with "0.0" to detect a missing location.
	 */
	private String lat;
	private String lng;
	/**
	 * Sent as IsDefault; bindBook copies the book's flag and only the set-default tap switches it
	 * on.
	 */
	private boolean isDefault = false;
	private String originalAddr = "";
	int mode;

	/**
	 * Fills the form from an existing address, so initViews must already have bound every view it
	 * touches.
	 */
	private void bindBook(AddressBook book) {
		isDefault = book.isIsDefault();
		lat = book.getLat() + "";
		lng = book.getLng() + "";
		phoneEdit.setText(book.getTelephone());
		receiverEdit.setText(book.getName() + "");

		// A missing sex falls back to the female label, which the next check turns into a checked
		// toggle.
		if (!TextUtils.isEmpty(book.getSex())) {
			sexText.setText(book.getSex());
		} else {
			sexText.setText("女");
		}

		bookId = book.getId();
		String sex = sexText.getText().toString().trim();
		// A checked toggle stands for female and an unchecked one for male; any other text leaves
		// the toggle as it was.
		if ("女".equals(sex)) {
			sexToggle.setChecked(true);
		} else if ("男".equals(sex)) {
			sexToggle.setChecked(false);
		}
		scene = book.getScene();
		if (TextUtils.isEmpty(scene)) {
			scene = "家庭";
		}
		// The scene is matched against the two radio labels. Text matching neither is treated as a
		// custom scene: the other radio is checked, its input row is shown and the text is copied
		// into it.
		if (scene.equals(homeRadio.getText())) {
			homeRadio.setChecked(true);
		} else if (scene.equals(companyRadio.getText())) {
			companyRadio.setChecked(true);
		} else {
			otherRadio.setChecked(true);
			sceneLayout.setVisibility(View.VISIBLE);
			otherSceneEdit.setText(book.getScene());
		}
		// The set-default button is offered only for an address that is not yet the default.
		if (!book.isIsDefault()) {
			setDefaultView.setVisibility(View.VISIBLE);
		} else {
			setDefaultView.setVisibility(View.GONE);
		}
		addrEdit.setText(book.getAddr());
		originalAddr = book.getAddr();
	}

	/**
	 * Collects every field as trimmed text into form parameters and posts them. The response goes
	 * to AddressSaveListener and errors to AddressSaveErrorListener, both given this activity.
	 * IsDelete is always sent as "false".
	 */
	private void saveAddress(int mode) {

		StringParams params = new StringParams();
		params.addParam("Id", bookId)
				.addParam("UserName",
						MyApplication.getInstance().getUser().getUserName())
				.addParam("Name", receiverEdit.getText().toString().trim())
				.addParam("Addr", addrEdit.getText().toString().trim())
				.addParam("TelePhone", phoneEdit.getText().toString().trim())
				.addParam("Lng", lng + "").addParam("Lat", lat + "")
				.addParam("Sex", sexText.getText().toString().trim());

		// With the other radio checked, the typed scene is sent instead of the scene field.
		if (otherRadio.isChecked()) {
			params.addParam("Scene", otherSceneEdit.getText().toString().trim());
		} else {
			params.addParam("Scene", scene.trim());
		}
		params.addParam("IsDefault", isDefault + "").addParam("IsDelete",
				"false");
		// The mode picks the loading text, and the same text is handed to the success listener.
		String loadingText = mode == MODE_CREATE ? "地址新增中" : "地址修改中";
		showLoading(loadingText);
		addRequest(new AddressSaveRequest(this, Request.Method.POST,
				MyApplication.getInstance().getBaseUrl()
						+ UrlJni.getAddressUrl(), new AddressSaveListener(this,
						loadingText), new AddressSaveErrorListener(this), params));

	}

	/**
	 * Checks run in order, and the first failure shows a single toast and stops. Because && binds
	 * tighter than ||, book is read only when mode is MODE_MODIFY, so create mode never touches
	 * the null book. Example: editing a book that has saved coordinates but a changed address text
	 * goes to the map picker instead of saving.
	 */
	private void submitAddress() {
		if (TextUtils.isEmpty(addrEdit.getText())) {
			showToast("请输入地址");
		} else if (!isNotEmpty(phoneEdit)) {
			showToast("请输入电话");

		} else if (!CommonUtils.isValidMobile(phoneEdit.getText().toString()
				.trim())) {
			showToast("请输入正确格式的手机号");
		} else if (!isNotEmpty(receiverEdit)) {
			showToast("请输入收货人");
		} else if (TextUtils.isEmpty(lng) || TextUtils.isEmpty(lat)
				|| lng.equals("0.0") || lat.equals("0.0")
				|| (mode == MODE_MODIFY)
				&& !book.getAddr()
						.equals(addrEdit.getText().toString().trim())) {
			// 没有坐标或地址已修改时先到地图上定位
			openMapPicker();
		} else {
			// Reached only with non-empty coordinates that are not "0.0" and, in modify mode, an
			// address text equal to the saved one.
			saveAddress(mode);
		}
	}

	/**
	 * Hands the current coordinates and trimmed address to MapActivity; its result comes back to
	 * onActivityResult under REQUEST_PICK_LOCATION.
	 */
	private void openMapPicker() {
		Intent intent = new Intent(getBaseContext(), MapActivity.class);
		Bundle data = new Bundle();
		data.putString("LNG", lng);
		data.putString("LAT", lat);
		data.putString("Address", addrEdit.getText()
				.toString().trim());
		intent.putExtras(data);
		startActivityForResult(intent, REQUEST_PICK_LOCATION);
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_address_create_or_modify);
		phoneHint = (TextView) findViewById(R.id.home_tv_address_modify_address_phone_hint);
		// "%-4s" pads to at least four characters with trailing spaces, so a label already four or
		// more characters long, like this one, stays unchanged.
		phoneHint.setText(String.format("%-4s", "联系电话"));
		phoneEdit = (EditText) findViewById(R.id.home_tv_address_modify_address_phone);
		receiverHint = (TextView) findViewById(R.id.home_tv_address_modify_address_receiver_hint);
		receiverHint.setText(String.format("%-4s", "联系人    "));
		sceneLabel = (TextView) findViewById(R.id.home_tv_address_modify_address_scene_txt);
		sceneLabel.setText(String.format("%-4s", "就餐场景"));
		sexLabel = (TextView) findViewById(R.id.home_tv_address_modify_address_sex_txt);
		sexLabel.setText(String.format("%-4s", "性别        "));
		sceneHint = (TextView) findViewById(R.id.home_tv_address_modify_address_scene_hint);
		addrLabel = (TextView) findViewById(R.id.home_tv_address_modify_address_txt);
		addrLabel.setText(String.format("%-4s", "送餐地址"));
		sceneHint.setText(String.format("%-4s", "其他场景"));
		receiverEdit = (EditText) findViewById(R.id.home_tv_address_modify_address_receiver);
		sexToggle = (ToggleButton) findViewById(R.id.sex_toggleButton);
		sexToggle.setOnCheckedChangeListener(new GenderCheckedListener(this));
		sceneGroup = (RadioGroup) findViewById(R.id.home_tv_address_modify_address_scene_radiogroup);
		sceneGroup.setOnCheckedChangeListener(new AddressModifySceneListener(this));
		homeRadio = (RadioButton) findViewById(R.id.home_tv_address_modify_address_scene_home);
		companyRadio = (RadioButton) findViewById(R.id.home_tv_address_modify_address_scene_company);
		otherRadio = (RadioButton) findViewById(R.id.home_tv_address_modify_address_scene_other);
		sceneLayout = (RelativeLayout) findViewById(R.id.home_tv_address_modify_address_scene_rl);
		otherSceneEdit = (EditText) findViewById(R.id.home_tv_address_modify_address_scene_other_edit);
		addrEdit = (EditText) findViewById(R.id.home_tv_address_modify_address);
		setDefaultView = (TextView) findViewById(R.id.set_default_addr_tv);
		setDefaultView.setOnClickListener(this);
		sexText = (TextView) findViewById(R.id.home_tv_address_modify_address_sex_tv);
		backIcon = (ImageView) findViewById(R.id.common_head_title_style_1_back_iv);
		backIcon.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.header_title_tv);
		rightText = (TextView) findViewById(R.id.header_right_tv);
		// The header's right text becomes the confirm button that triggers submitAddress.
		rightText.setVisibility(View.VISIBLE);
		rightText.setText("确定");
		rightText.setOnClickListener(this);
	}

	/**
	 * Runs from BaseActivity.onCreate after initViews, so the views that bindBook fills already
	 * exist. The extras bundle must be present; a mode other than the two constants leaves the
	 * title and form untouched.
	 */
	@Override
	public void initData() {
		Bundle data = getIntent().getExtras();
		mode = data.getInt(CREATE_OR_MODIFY_ADDRESS_KEY);
		switch (mode) {
		case MODE_CREATE:
			titleText.setText("新增地址");
			break;
		case MODE_MODIFY:
			titleText.setText("修改送餐地址");
			book = (AddressBook) data.getSerializable(ADDRESSBOOK_KEY);
			bindBook(book);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_PICK_LOCATION:
			switch (resultCode) {
			// Any other result, such as leaving the map without picking, returns to the form
			// without saving.
			case RESULT_OK:
				// A missing extra becomes the string "0.0", and saveAddress is then called
				// directly without the checks in submitAddress.
				lat = data.getDoubleExtra("LAT", 0.0) + "";
				lng = data.getDoubleExtra("LNG", 0.0) + "";
				saveAddress(mode);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.set_default_addr_tv:
			// Set before submitting so that the request carries IsDefault=true.
			isDefault = true;
			submitAddress();
			MyApplication.getInstance().setAddressBook(book);
			break;
		case R.id.header_right_tv:
			submitAddress();
			break;
		case R.id.common_head_title_style_1_back_iv:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// Finishes only on KEYCODE_UNKNOWN; every key, back included, is still passed to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
			finish();
		}
		return super.onKeyDown(keyCode, keyEvent);
	}

}
