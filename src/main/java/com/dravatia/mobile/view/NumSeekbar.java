/*
 * Adds a band of top padding as tall as the text size in the constructor and, on each draw, writes
 * the progress number centred above the thumb's position along the track.
 */
package com.dravatia.mobile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * SeekBar that draws its progress number above the thumb, in extra top padding.
 */
public class NumSeekbar extends SeekBar {

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public NumSeekbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(0xff666666);
		textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
		setPadding(getPaddingLeft(), getPaddingTop() + (int) textPaint.getTextSize(), getPaddingRight(), getPaddingBottom());
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int track = getWidth() - getPaddingLeft() - getPaddingRight();
		// x is the progress fraction of the padded track: width 300 with padding 20 on each side,
		// max 100 and progress 25 give 20 + 260 × 0.25 = 85. Max 0 puts the number at the left
		// padding instead of dividing by zero.
		float x = getPaddingLeft() + (getMax() > 0 ? track * getProgress() / (float) getMax() : 0);
		// Using the text size as the baseline places the number inside the padding added in the
		// constructor.
		canvas.drawText(String.valueOf(getProgress()), x, textPaint.getTextSize(), textPaint);
	}
}
