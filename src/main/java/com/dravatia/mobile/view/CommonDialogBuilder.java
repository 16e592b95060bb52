/*
 * Fluent builder for a two-button tip dialog: setters store title, message, button labels,
 * listeners and cancelability, and create() inflates dialog_common_tip and applies them. A button
 * tap runs the caller's listener through CommonDialogLeftClickListener or
 * CommonDialogRightClickListener, which then dismiss the dialog. Setters return this so calls
 * chain; values changed after create() do not alter views already filled in.
 */
package com.dravatia.mobile.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dravatia.R;

public class CommonDialogBuilder {

	private Context context;
	private String title;// 标题
	private String content;// 提示文字
	private View customView;
	private int marginLeft, marginTop, marginRight, marginBottom;// 布局间的长度差距

	private int selection = -1;
	/**
	 * Package-visible so CommonDialogLeftClickListener can disable it; each create() replaces it
	 * with the newest dialog's left button.
	 */
	TextView leftButton;
	private TextView rightButton;
	private String leftText;
	private String rightText;
	/**
	 * Read by the click listener classes at tap time, so a later setLeftButton or setRightButton
	 * changes which callback an existing dialog runs, though not whether one is attached.
	 */
	DialogInterface.OnClickListener leftClickListener;
	DialogInterface.OnClickListener rightClickListener;
	String[] items = null;
	private int maxWidth = Integer.MAX_VALUE;
	private int maxHeight = Integer.MAX_VALUE;
	private int checkedIndex = -1;
	private boolean cancelable = true;

	public CommonDialogBuilder(Context context) {
		this.context = context;
	}

	public CommonTipDialog create() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		final CommonTipDialog dialog = new CommonTipDialog(context, R.style.dialog_round_corner);
		View layout = inflater.inflate(R.layout.dialog_common_tip, null);
		
		leftButton=(TextView) layout.findViewById(R.id.dialog_left_tv);
		dialog.addContentView(layout, new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
		leftButton.setText(leftText);
		// With no listener the button gets no click handler, so tapping it neither calls back nor
		// dismisses.
		if (leftClickListener != null) {
			leftButton.setOnClickListener(new CommonDialogLeftClickListener(this, dialog));
		}
		((TextView)layout.findViewById(R.id.dialog_right_tv)).setText(rightText);
		if (rightClickListener != null) {
			((TextView)layout.findViewById(R.id.dialog_right_tv)).setOnClickListener(new CommonDialogRightClickListener(this, dialog));
		}
		
		// A null message hides the content TextView entirely rather than showing empty text.
		if(content!=null){
			((TextView)layout.findViewById(R.id.dialog_content_tv)).setText(content);
		}else{
			((TextView)layout.findViewById(R.id.dialog_content_tv)).setVisibility(View.GONE);
		}
		
		dialog.setCancelable(cancelable);
		dialog.setContentView(layout);
		return dialog;
	}

	public CommonDialogBuilder setMessage(int message) {
		// getText returns a CharSequence; the cast needs a plain string resource, since styled
		// text comes back as a non-String type.
		content = (String) context.getText(message);
		return this;
	}

	public CommonDialogBuilder setCustomView(View customView) {
		this.customView = customView;
		return this;
	}

	public CommonDialogBuilder setCustomView(View customView, int marginLeft, int marginTop, int marginRight, int marginBottom) {
		this.customView = customView;
		this.marginLeft = marginLeft;
		this.marginTop = marginTop;
		this.marginRight = marginRight;
		this.marginBottom = marginBottom;
		return this;
	}

	public CommonDialogBuilder setMessage(String message) {
		this.content = message;
		return this;
	}

	public CommonDialogBuilder setLeftButton(String text, DialogInterface.OnClickListener listener) {
		this.leftText = text;
		this.leftClickListener = listener;
		return this;
	}

	public CommonDialogBuilder setCancelable(boolean cancelable) {
		this.cancelable = cancelable;
		return this;
	}

	public CommonDialogBuilder setTitle(int title) {
		this.title = (String) context.getText(title);
		return this;
	}

	public CommonDialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public CommonDialogBuilder setRightButton(String text, DialogInterface.OnClickListener listener) {
		this.rightText = text;
		this.rightClickListener = listener;
		return this;
	}
}
