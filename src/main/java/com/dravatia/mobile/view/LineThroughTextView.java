/*
 * Draws the text normally, then a 2-pixel line across the full width at half the view's height;
 * the line starts in the text colour read at construction and changes only through setLineColor.
 */
package com.dravatia.mobile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text struck through by a line across its middle, in a settable colour.
 */
public class LineThroughTextView extends TextView {

	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LineThroughTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Read once, so a later text colour change does not recolour the line.
		linePaint.setColor(getCurrentTextColor());
		linePaint.setStrokeWidth(2);
	}

	public void setLineColor(int color) {
		linePaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, linePaint);
	}
}
