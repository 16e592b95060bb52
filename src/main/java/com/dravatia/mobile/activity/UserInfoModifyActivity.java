/*
 * A profile screen where the user edits avatar, nickname and sex, or moves on to password change.
 * onResume fills the rows from MyApplication's current user. Taps open a bottom popup for sex or
 * avatar source, or a dialog for the nickname. An avatar goes from camera or gallery to the system
 * crop activity, then to a base64 string that editUserInfo sends with the other fields in one
 * POST, whose listeners report back through a BoolCallback.
 */
package com.dravatia.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.dravatia.R;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.User;
import com.dravatia.mobile.util.BitmapUtil;
import com.dravatia.mobile.view.CircleImageView;
import com.dravatia.mobile.view.PopupDialog;
import com.dravatia.mobile.volley.StringParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Date;

public class UserInfoModifyActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private TextView titleText;

	private RelativeLayout headerLayout;
	private CircleImageView headerImage;
	private RelativeLayout nicknameLayout;
	private TextView nicknameText;
	private RelativeLayout sexLayout;
	private TextView sexText;
	private RelativeLayout telLayout;
	private TextView telText;
	private RelativeLayout pwdLayout;
	private TextView pwdText;
	PopupDialog nicknameDialog;
	PopupWindow popupWindow;
	/**
	 * Base64 of a newly cropped avatar; while it is empty, editUserInfo sends no Img parameter.
	 */
	String imagePath = "";
	/**
	 * Pending values sent as NikeName and Sex; bindUser seeds them from the current user on each
	 * resume.
	 */
	String nickName = "";
	String sex = "";

	/**
	 * The file the camera writes to and the crop result is saved to, set by capturePhoto and
	 * cropImage and read back in onActivityResult.
	 */
	private String photoPath;
	private File photoFile;
	/**
	 * Request codes routed in onActivityResult: camera and gallery results both lead to a crop,
	 * and a crop result leads to an upload.
	 */
	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_PICK = 2;
	private static final int REQUEST_CROP = 3;
	
	/**
	 * Passed as both outputX and outputY, so together with the 1:1 aspect the crop activity is
	 * asked for a 300 by 300 image.
	 */
	private int cropSize = 300;
	

	/**
	 * 绑定用户
	 */
	private void bindUser(User user) {
		//绑定头像
		ImageLoader.getInstance().displayImage(MyApplication.getInstance().getBaseUrl()
				+ user.getImgURL(), headerImage);
		//绑定性别
		sexText.setText(user.getSex()+"");
		//绑定电话
		telText.setText(user.getTel()+"");
		//绑定昵称
		if (!TextUtils.isEmpty(user.getNikeName())) {
			// With no nickname, nickName keeps its previous value and the label keeps whatever
			// text it had.
			nickName = user.getNikeName()+"";
			nicknameText.setText(user.getNikeName()+"");
		}
		// Concatenating with "" makes a string even from null, so a missing sex becomes the text
		// "null".
		sex = user.getSex()+"";
		
	}

	/**
	 * 上传用户信息
	 */
	void editUserInfo(BoolCallback resultCallback) {
		// UserName and Tel come from the stored user and Sex and NikeName from the pending fields,
		// so changing one field resends the others unchanged.
		StringParams params = new StringParams()
				.addParam("UserName",
						MyApplication.getInstance().getUser().getUserName())
				.addParam("Tel", MyApplication.getInstance().getUser().getTel())
				.addParam("Sex", sex)
				.addParam("NikeName", nickName);
		// Img is added only after a new avatar has been encoded in this activity.
		if(!TextUtils.isEmpty(imagePath)){
			params.addParam("Img", imagePath);
		}
		showLoading("修改中");
		UserInfoModifyRequest modifyRequest = new UserInfoModifyRequest(this,
				Request.Method.POST,
				MyApplication.getInstance().getBaseUrl()
						+ UrlJni.getModifyUserInfoUrl(),
				new UserInfoModifyListener(this, params, resultCallback),
				new UserInfoModifyErrorListener(this, resultCallback), params);
		// On success, UserInfoModifyListener receives the same params and the callback; on
		// failure, UserInfoModifyErrorListener receives the callback.
		addRequest(modifyRequest);
	}

	/**
	 * fieldToModify is 0 for the sex choices and 1 for the avatar source, as passed by onClick.
	 */
	private void showChoicePopup(int fieldToModify) {
		// Any popup still showing is closed first, so two never stack.
		dismissPopup();
		buildChoicePopup(fieldToModify);
		// The popup is anchored to the bottom of the header row's parent; showPopup already gave
		// it the full screen width.
		popupWindow.showAtLocation(((View) headerLayout.getParent()),
				Gravity.BOTTOM, 0, 0);
		popupWindow.update();
	}

	private void buildChoicePopup(int fieldToModify) {
		View rootView = getLayoutInflater().inflate(
				R.layout.popupwindow_sex_or_header_modify, null, false);
		rootView.setOnTouchListener(new DismissOnTouchListener(this));
		TextView option1Textview = (TextView) rootView
				.findViewById(R.id.option1_tv);
		// Each option gets its own listener carrying fieldToModify and its TextView, so one layout
		// serves both the sex and avatar popups.
		option1Textview.setOnClickListener(new UserInfoEditClickListener(this,
				fieldToModify, option1Textview));
		TextView option2Textview = (TextView) rootView
				.findViewById(R.id.option2_tv);
		option2Textview.setOnClickListener(new UserInfoFieldClickListener(this,
				fieldToModify, option2Textview));
		// 0 labels the options male and female; any other value labels them camera and gallery.
		if (fieldToModify == 0) {
			option1Textview.setText("男");
			option2Textview.setText("女");
		} else {
			option1Textview.setText("拍照");
			option2Textview.setText("从手机相册选择");
		}
		TextView cancelTextview = (TextView) rootView
				.findViewById(R.id.option3_tv);
		cancelTextview.setText("取消");
		cancelTextview.setOnClickListener(new PopupCancelListener(this));
		// showPopup only builds popupWindow; showChoicePopup shows it afterwards, so this must run
		// first.
		showPopup(rootView);
	}

	private void showPopup(View rootView) {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// The width comes from the display metrics so the sheet spans the screen; the last
		// argument makes the popup focusable.
		popupWindow = new PopupWindow(rootView, dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setFocusable(true);
		// Alpha 0x55 over black gives a translucent dark backdrop behind the options.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));
		popupWindow.setAnimationStyle(android.R.style.Animation);
	}

	private void dismissPopup() {
		// The null check covers the first call, before any popup has been built.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	private void showNicknameDialog() {
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View dialogView = layoutInflater.inflate(R.layout.dialog_edittext,
				null);
		TextView titleTextview = (TextView) dialogView
				.findViewById(R.id.dialog_title);
		titleTextview.setText("修改昵称");
		EditText contentEdit = (EditText) dialogView
				.findViewById(R.id.dialog_content_et);
		// The field is prefilled from the stored user's nickname, with the cursor placed at its
		// end on the next line.
		contentEdit.setText(MyApplication.getInstance().getUser().getNikeName()
				+ "");
		contentEdit.setSelection(contentEdit.getText().toString().length());
		TextView leftTextview = (TextView) dialogView
				.findViewById(R.id.dialog_left_tv);
		leftTextview.setOnClickListener(new CloseDialogClickListener(this));
		TextView rightTextview = (TextView) dialogView
				.findViewById(R.id.dialog_right_tv);
		// The save listener gets the EditText so it can read the typed name when the right button
		// is tapped.
		rightTextview.setOnClickListener(new NicknameSaveClickListener(this,
				contentEdit));
		nicknameDialog = new PopupDialog(this, 300, 200, dialogView,
				R.style.dialog_round_corner);
		nicknameDialog.show();
	}

	/**
	 * Builds a fresh path of the form external-storage/package/userheader/header_millis.jpg; the
	 * current time in milliseconds keeps names distinct. It returns null when storage is not
	 * mounted.
	 */
	private String createPhotoPath() {
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			return Environment.getExternalStorageDirectory() + "/"
					+ getApplicationInfo().packageName + "/userheader/"
					+ "header_" + ((new Date()).getTime()) + ".jpg";
		}
		// new File(null) throws NullPointerException in both callers, which catch it and show the
		// insert-SD-card toast.
		return null;
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_user_info_modify);
		backButton = (ImageView) findViewById(R.id.common_head_title_style_1_back_iv);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.common_head_title_style_1_title_tv);
		titleText.setText("个人信息");
		headerLayout = (RelativeLayout) findViewById(R.id.header_rl);
		headerLayout.setOnClickListener(this);
		headerImage = (CircleImageView) findViewById(R.id.userHeader_iv);
		nicknameLayout = (RelativeLayout) findViewById(R.id.nickname_rl);
		nicknameLayout.setOnClickListener(this);
		nicknameText = (TextView) findViewById(R.id.nickname_tv);
		sexLayout = (RelativeLayout) findViewById(R.id.sex_rl);
		sexLayout.setOnClickListener(this);
		sexText = (TextView) findViewById(R.id.sex_tv);
		telLayout = (RelativeLayout) findViewById(R.id.tel_rl);
		telLayout.setOnClickListener(this);
		telText = (TextView) findViewById(R.id.tel_tv);
		pwdLayout = (RelativeLayout) findViewById(R.id.pwd_rl);
		pwdLayout.setOnClickListener(this);
		pwdText = (TextView) findViewById(R.id.pwd_tv);
	}

	@Override
	public void initData() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * 图片裁切命令
	 * 
	 * @param data
	 */
	public void cropImage(Uri data) {

		try {
			// Asks the system crop activity for a square crop; return-data also puts the bitmap in
			// the result's "data" extra, which onActivityResult tries first.
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(data, "image/*");
			intent.putExtra("output", data);
			intent.putExtra("crop", true);
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", cropSize);
			intent.putExtra("outputY", cropSize);
			intent.putExtra("return-data", true);
			// This output extra replaces the one set to the source Uri above, so the crop is saved
			// to a fresh file rather than over the source.
			photoPath = createPhotoPath();
			photoFile = new File(photoPath);
			intent.putExtra("output", Uri.fromFile(photoFile));

			startActivityForResult(intent, REQUEST_CROP);

		} catch (Exception e) {
			showToast("请插入sd卡");
			e.printStackTrace();
		}
	}

	/**
	 * 拍照获取
	 * 
	 */
	public void capturePhoto() {

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		photoPath = createPhotoPath();
		try {
			photoFile = new File(photoPath);
			// mkdirs creates the userheader folder so that the file the camera is told to write
			// has an existing parent.
			photoFile.getParentFile().mkdirs();

			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
			startActivityForResult(intent, REQUEST_CAMERA);
		} catch (Exception e) {
			showToast("请插入sd卡");
			e.printStackTrace();
		}

	}

	/**
	 * 相册获取
	 * 
	 */
	public void pickPhoto() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		// The picker reads the internal media store; the chosen image's Uri comes back through
		// data.getData().
		intent.setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, REQUEST_PICK);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// Cancelled or failed results skip both the routing and the call to super.
		if (resultCode == RESULT_OK) {

			switch (requestCode) {
			case REQUEST_CAMERA:
				// photoFile is the file that capturePhoto told the camera to fill.
				cropImage(Uri.fromFile(photoFile));
				break;

			case REQUEST_PICK:
				cropImage(data.getData());
				break;

			case REQUEST_CROP:// 剪切返回处理保存头像
				try {
					BitmapFactory.Options options = new BitmapFactory.Options();
					// inSampleSize 2 halves each side when decoding the file, so a 300x300 crop
					// decodes to 150x150; it does not affect the bitmap taken from the extra.
					options.inSampleSize = 2;
					// The cropped bitmap comes back in the "data" extra because return-data is
					// true; without it the output file is decoded, and if both fail nothing is
					// uploaded.
					Bitmap bitmap = null;
					if (data != null && data.getExtras() != null) {
						bitmap = data.getExtras().getParcelable("data");
					}
					if (bitmap == null && photoFile != null) {
						bitmap = BitmapFactory.decodeFile(photoFile.getPath(), options);
					}
					if (bitmap != null) {
						// Encoded at quality 100 and kept in imagePath so editUserInfo attaches it
						// as Img.
						imagePath = BitmapUtil.bitmapToBase64(bitmap, 100,
								getBaseContext());
						// UserInfoSaveCallback receives the upload's outcome.
						editUserInfo(new UserInfoSaveCallback(this));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			default:
				break;
			}

			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View view) {
		// tel_rl is registered in initViews but has no case here, so a tap on it falls through to
		// default and does nothing.
		switch (view.getId()) {
		case R.id.common_head_title_style_1_back_iv:
			finish();
			break;
		case R.id.header_rl:
			showChoicePopup(1);
			break;
		case R.id.nickname_rl:
			showNicknameDialog();
			break;
		case R.id.sex_rl:
			showChoicePopup(0);
			break;
		case R.id.pwd_rl:
			openActivity(PasswordModifyActivity.class, null);
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// finish runs first, and super still receives the back key afterwards.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		// Rebinding on each resume, for example when returning from PasswordModifyActivity or the
		// camera, keeps the rows in step with the stored user.
		bindUser(MyApplication.getInstance().getUser());
		super.onResume();
	}

}
