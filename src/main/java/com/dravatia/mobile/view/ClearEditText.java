/*
 * Builds a horizontal row in code: a hidden left icon, a single-line EditText taking all remaining
 * width, and a hidden clear button. Focus and text changes go to the two helper listeners, which
 * are given this view and work with the package-visible input, clearButton and textChangeListener
 * fields. A click on the clear button lands in onClick and empties the input.
 */
package com.dravatia.mobile.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Input row: an optional left icon, the EditText and a clear button that empties it. The
 * focus listener and text watcher decide when the clear button shows.
 */
public class ClearEditText extends LinearLayout implements View.OnClickListener {

	private ImageView leftImage;
	/**
	 * Package-visible, unlike leftImage, so the helper listeners given this view can read and
	 * change these fields.
	 */
	EditText input;
	View clearButton;
	OnTextChangeListener textChangeListener;

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		leftImage = new ImageView(context);
		leftImage.setVisibility(View.GONE);
		addView(leftImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		input = new EditText(context);
		input.setSingleLine(true);
		// With the EditText's own background removed, the row's background shows through until
		// setEditTextBackgroundColor sets one.
		input.setBackgroundDrawable(null);
		input.setOnFocusChangeListener(new ClearEditFocusListener(this));
		input.addTextChangedListener(new ClearEditTextWatcher(this));
		// Width 0 with weight 1 gives the input all width that the icon and clear button leave.
		addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		ImageView clear = new ImageView(context);
		clear.setImageResource(android.R.drawable.ic_delete);
		clear.setVisibility(View.GONE);
		clear.setOnClickListener(this);
		clearButton = clear;
		addView(clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * The clear button empties the field; the watcher then hides the button.
	 */
	@Override
	public void onClick(View v) {
		input.setText("");
	}

	public String getInputText() {
		return input.getText().toString();
	}

	public void setEditTextHint(String hint, int color) {
		input.setHint(hint);
		input.setHintTextColor(color);
	}

	public void setEditTextInputType(int type) {
		input.setInputType(type);
	}

	public void setEditTextMaxLength(int length) {
		// Replaces any input filters already set with this single length filter.
		input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(length) });
	}

	/**
	 * 0 hides the left icon.
	 */
	public void setLeftImageDrawableId(int resId) {
		if (resId == 0) {
			leftImage.setVisibility(View.GONE);
		} else {
			leftImage.setImageResource(resId);
			leftImage.setVisibility(View.VISIBLE);
		}
	}

	public void setEditTextBackgroundColor(int color) {
		input.setBackgroundColor(color);
	}

	public void setOnAfterTextChangeListener(OnTextChangeListener listener) {
		// Stored for the helper listeners; nothing in this class calls it.
		textChangeListener = listener;
	}
}
