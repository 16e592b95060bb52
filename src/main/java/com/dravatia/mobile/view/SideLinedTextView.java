/*
 * Builds in code a horizontal row of two TextViews: the left one takes all the width the right one
 * leaves, so the value sits flush right and the label grows into the rest.
 */
package com.dravatia.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row: a label on the left and its value on the right.
 */
public class SideLinedTextView extends LinearLayout {

	private TextView leftText;
	private TextView rightText;

	public SideLinedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		leftText = new TextView(context);
		addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		rightText = new TextView(context);
		addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void setLeftText(String text) {
		leftText.setText(text);
	}

	/**
	 * Takes a CharSequence, unlike setLeftText, so styled text such as a Spanned keeps its spans.
	 */
	public void setRightText(CharSequence text) {
		rightText.setText(text);
	}
}
