/*
 * Builds and posts a new hot-pot appointment. initData requests the hot-theme list and the online
 * preferential data, and sets up a photo grid that starts with only the add image. A grid tap
 * leads to a camera-or-album popup or a replace-or-remove dialog; appendMode and photoIndex have
 * to be set before capturePhoto or pickPhotoFromAlbum starts, because onActivityResult reads them
 * to update photoDrawables, photoUris and photoCount together. Submit checks the title, deadline
 * and login, then sends the fields and photos through AppointmentPostRequest.
 */
package com.dravatia.mobile.activity.appointment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.dravatia.R;
import com.dravatia.mobile.activity.BaseActivity;
import com.dravatia.mobile.adapter.AppointmentGridViewAdapter;
import com.dravatia.mobile.adapter.AppointmentThemeGridviewAdapter;
import com.dravatia.mobile.application.MyApplication;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.HotThemeInfo;
import com.dravatia.mobile.model.User;
import com.dravatia.mobile.util.BitmapUtil;
import com.dravatia.mobile.util.CommonUtils;
import com.dravatia.mobile.view.CommonDialogBuilder;
import com.dravatia.mobile.view.NoScrollGridView;
import com.dravatia.mobile.view.PopupDialog;
import com.dravatia.mobile.volley.StringParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts a hot-pot appointment: theme (typed or picked from the hot themes), content, up to three
 * photos and the sign-up deadline. Success opens the new appointment.
 */
public class HotPotAppointmentActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * onActivityResult uses these to tell a camera result, read from captureUri, from an album
	 * result, read from the returned data.
	 */
	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_ALBUM = 2;

	EditText themeEt;
	private EditText contentEt;
	private NoScrollGridView themeGridView, photoGridView;
	TextView dateTv, timeTv;
	TextView activitiesTv;

	/**
	 * Shared with themeAdapter, so filling this list and notifying the adapter updates the theme
	 * grid.
	 */
	List<HotThemeInfo> hotThemes = new ArrayList<HotThemeInfo>();
	AppointmentThemeGridviewAdapter themeAdapter;
	/**
	 * The hot theme is sent only when both id and title are non-empty.
	 */
	String hotThemeId, hotThemeTitle;

	/** the photos, followed by the "add" image while there are fewer than three */
	List<Drawable> photoDrawables = new ArrayList<Drawable>();
	/**
	 * Appends go to the end of this list while the drawable goes to photoIndex, so index i here
	 * matches drawable i only when additions happen at the add slot.
	 */
	List<Uri> photoUris = new ArrayList<Uri>();
	AppointmentGridViewAdapter photoAdapter;
	/**
	 * Number of real photos, 0 to 3; submit encodes exactly this many and sends it as ImgNum.
	 */
	int photoCount;
	int photoIndex;
	/** true: the picked photo is added at photoIndex; false: it replaces the one there */
	boolean appendMode;
	/**
	 * Set by capturePhoto and read back when the camera result arrives.
	 */
	private Uri captureUri;

	/**
	 * Package-private so listener classes in this package can reach the popup and the help dialog.
	 */
	PopupWindow photoPopup;
	Dialog helpDialog;

	@Override
	public void initViews() {
		setContentView(R.layout.activity_hotpot_appointment);
		findViewById(R.id.common_head_title_style_1_back_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.common_head_title_style_1_title_tv)).setText("发起约火锅");
		findViewById(R.id.common_head_title_style_1_right_iv).setOnClickListener(this);
		themeEt = (EditText) findViewById(R.id.theme_et);
		themeGridView = (NoScrollGridView) findViewById(R.id.theme_gv);
		themeGridView.setOnItemClickListener(new HotThemeItemClickListener(this));
		contentEt = (EditText) findViewById(R.id.content_et);
		photoGridView = (NoScrollGridView) findViewById(R.id.photo_gv);
		photoGridView.setOnItemClickListener(new OptionItemClickListener(this));
		dateTv = (TextView) findViewById(R.id.date_tv);
		dateTv.setOnClickListener(this);
		timeTv = (TextView) findViewById(R.id.time_tv);
		timeTv.setOnClickListener(this);
		activitiesTv = (TextView) findViewById(R.id.activities_tv);
		findViewById(R.id.submit_tv).setOnClickListener(this);
	}

	@Override
	public void initData() {
		themeAdapter = new AppointmentThemeGridviewAdapter(this, hotThemes);
		themeGridView.setAdapter(themeAdapter);
		// The add image is the first and, at start, the only grid cell.
		photoDrawables.add(getResources().getDrawable(R.drawable.jiahao_2x));
		photoAdapter = new AppointmentGridViewAdapter(this, photoDrawables);
		photoGridView.setAdapter(photoAdapter);

		// The two requests run independently and share the error handling of createErrorListener.
		String baseUrl = MyApplication.getInstance().getBaseUrl();
		addRequest(new StringRequest(Request.Method.GET, baseUrl + UrlJni.getHotThemeUrl()
				+ CommonUtils.buildSignedQuery(null), new ThemeListListener(this), createErrorListener()));
		addRequest(new StringRequest(Request.Method.GET, baseUrl + UrlJni.getOnlinePreferentialUrl()
				+ CommonUtils.buildSignedQuery(null), new PreferentialPriceListener(this), createErrorListener()));
	}

	void showPhotoSelectPopup() {
		// The shared option popup layout is reused, with option1 to option3 retitled camera, album
		// and cancel.
		View rootView = getLayoutInflater().inflate(R.layout.popupwindow_sex_or_header_modify, null, false);
		rootView.setOnTouchListener(new DismissOnTouchListener(this));
		TextView cameraTv = (TextView) rootView.findViewById(R.id.option1_tv);
		cameraTv.setText("拍照");
		cameraTv.setOnClickListener(new SubmitClickListener(this));
		TextView albumTv = (TextView) rootView.findViewById(R.id.option2_tv);
		albumTv.setText("从手机相册选择");
		albumTv.setOnClickListener(new ConfirmDialogClickListener(this));
		TextView cancelTv = (TextView) rootView.findViewById(R.id.option3_tv);
		cancelTv.setText("取消");
		cancelTv.setOnClickListener(new DismissClickListener(this));
		// Full screen width and content height; the true flag makes it focusable, and it is shown
		// at the bottom over a semi-transparent black background.
		photoPopup = new PopupWindow(rootView, getResources().getDisplayMetrics().widthPixels,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		photoPopup.setBackgroundDrawable(new ColorDrawable(0x55000000));
		photoPopup.showAtLocation(photoGridView, Gravity.BOTTOM, 0, 0);
	}

	/** Asks whether the tapped photo is replaced (DialogConfirmListener) or removed. */
	void askReplaceOrRemovePhoto() {
		new CommonDialogBuilder(this).setTitle("温馨提示").setMessage("更换还是删除这张照片？")
				.setLeftButton("更换", new DialogConfirmListener(this))
				.setRightButton("删除", new RemovePhotoConfirmListener(this)).create().show();
	}

	void capturePhoto() {
		// A new, empty MediaStore row supplies the uri that EXTRA_OUTPUT tells the camera to write
		// the picture to.
		captureUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
		startActivityForResult(intent, REQUEST_CAMERA);
	}

	void pickPhotoFromAlbum() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, REQUEST_ALBUM);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed pick changes nothing.
		if (resultCode != RESULT_OK) {
			return;
		}
		// Album results carry the picked image's uri in data; camera results use the uri created
		// before capture.
		Uri uri = requestCode == REQUEST_CAMERA ? captureUri : data.getData();
		Drawable photo;
		try {
			// If reading fails, a toast is shown and the grid stays as it was.
			photo = loadPhoto(uri);
		} catch (IOException e) {
			showToast("图片读取失败");
			return;
		}
		// Append example with photoIndex 2: [p1, p2, add] becomes [p1, p2, p3, add], photoCount
		// becomes 3, and index 3, the add image, is removed so no fourth photo can be added.
		if (appendMode) {
			photoDrawables.add(photoIndex, photo);
			photoUris.add(uri);
			photoCount++;
			if (photoCount == 3) {
				photoDrawables.remove(3);
			}
		} else {
			// Replacing keeps the count and the add image as they are.
			photoDrawables.set(photoIndex, photo);
			photoUris.set(photoIndex, uri);
		}
		// photoAdapter holds photoDrawables, so notifying it redraws the grid from the updated
		// list.
		photoAdapter.notifyDataSetChanged();
	}

	private Drawable loadPhoto(Uri uri) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions and allocates no pixels.
		options.inJustDecodeBounds = true;
		decode(uri, options);
		// about 800 px on the long side, so three photos fit in memory and in the upload
		options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 800);
		options.inJustDecodeBounds = false;
		return new BitmapDrawable(getResources(), decode(uri, options));
	}

	private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
		// Each pass opens a fresh stream because a decode consumes the one it reads; the stream is
		// closed even if decoding throws.
		InputStream in = getContentResolver().openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}

	private void showDateTimePicker(TextView target) {
		DatePicker datePicker = new DatePicker(this);
		TimePicker timePicker = new TimePicker(this);
		// The 24-hour view means no AM/PM choice is shown.
		timePicker.setIs24HourView(true);
		TextView okTv = new TextView(this);
		okTv.setText("确定");
		okTv.setGravity(Gravity.CENTER);
		okTv.setPadding(0, 24, 0, 24);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		// Only one picker is shown, the date picker for dateTv and the time picker otherwise, but
		// both go to DateTimePickListener with the target and the dialog.
		layout.addView(target == dateTv ? datePicker : timePicker);
		layout.addView(okTv);
		AlertDialog dialog = new AlertDialog.Builder(this).setView(layout).create();
		okTv.setOnClickListener(new DateTimePickListener(this, target, datePicker, timePicker, dialog));
		dialog.show();
	}

	private void showHelp() {
		View layout = LayoutInflater.from(this).inflate(R.layout.dialog_appointment_help, null);
		((TextView) layout.findViewById(R.id.appointment_help_title)).setText("约火锅");
		((TextView) layout.findViewById(R.id.appointment_help_content)).setText(
				"1. 填写主题、内容和报名截止时间，可上传3张照片；\n2. 发起后分享给好友报名参加；\n3. 截止前可停止报名并立即点菜。");
		helpDialog = new PopupDialog(this, layout, R.style.dialog_appointment_help);
		// A tap anywhere on the help layout goes to DismissWindowClickListener.
		layout.setOnClickListener(new DismissWindowClickListener(this));
		helpDialog.show();
	}

	private void submit() {
		String title = themeEt.getText().toString().trim();
		// Checks run in order: title, then both deadline parts, then login; each failure returns
		// before anything is sent.
		if (TextUtils.isEmpty(title)) {
			showToast("请输入主题");
			return;
		}
		if (TextUtils.isEmpty(dateTv.getText()) || TextUtils.isEmpty(timeTv.getText())) {
			showToast("请选择截止时间");
			return;
		}
		// checkLogin is passed null, and a false result ends submit with no toast here.
		if (!checkLogin(null)) {
			return;
		}
		User user = MyApplication.getInstance().getUser();
		StringParams params = new StringParams();
		params.addParam("Title", title);
		params.addParam("Content", contentEt.getText().toString());
		// The deadline joins the date text, a space, the time text and ":00" seconds, so date D
		// and time 18:30 give "D 18:30:00".
		params.addParam("TransmitTime", dateTv.getText() + " " + timeTv.getText() + ":00");
		if (!TextUtils.isEmpty(hotThemeId) && !TextUtils.isEmpty(hotThemeTitle)) {
			params.addParam("HotThemeId", hotThemeId);
			params.addParam("HotThemeTitle", hotThemeTitle);
		}
		params.addParam("UserName", user.getUserName());
		params.addParam("Telephone", user.getTel());
		// New appointments are sent as valid and not yet shared.
		params.addParam("IsValid", "true");
		params.addParam("IsShared", "false");
		params.addParam("ImgNum", String.valueOf(photoCount));
		// new photos go up as Base64 JPEG; the server answers with their paths in Img1Url..Img3Url
		for (int i = 0; i < photoCount; i++) {
			// Keys start at Img1, so photo 0 is Img1; encoding only the first photoCount drawables
			// skips the trailing add image.
			params.addParam("Img" + (i + 1),
					BitmapUtil.bitmapToBase64(BitmapUtil.drawableToBitmap(photoDrawables.get(i)), 100, this));
		}
		// Loading is shown only after validation and photo encoding have finished.
		showLoading("提交中");
		addRequest(new AppointmentPostRequest(this, Request.Method.POST, MyApplication.getInstance().getBaseUrl()
				+ UrlJni.getPostThemeActivityUrl(), new CommitResponseListener(this), new CommitErrorListener(this),
				params));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_head_title_style_1_back_iv:
			finish();
			break;
		case R.id.common_head_title_style_1_right_iv:
			showHelp();
			break;
		case R.id.date_tv:
		case R.id.time_tv:
			// Date and time share one case, and the clicked view becomes the picker's target.
			showDateTimePicker((TextView) v);
			break;
		case R.id.submit_tv:
			submit();
			break;
		default:
			break;
		}
	}
}
