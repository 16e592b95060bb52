/*
 * Draws the image, then strokes a rectangle over it whose colour and width are set at run time;
 * the rectangle is inset by half the stroke width so the whole line stays inside the view.
 */
package com.dravatia.mobile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image with a border of settable colour and width drawn inside its edges.
 */
public class BounderImageView extends ImageView {

	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public BounderImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(0);
	}

	public void setColour(int colour) {
		borderPaint.setColor(colour);
		invalidate();
	}

	public void setBorderWidth(int width) {
		borderPaint.setStrokeWidth(width);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A stroke is centred on its path, so insetting by half keeps it inside: width 4 on a
		// 100×100 view draws the rectangle from 2 to 98, and the stroke covers 0 to 100. Width 0,
		// the constructor's value, draws nothing.
		float half = borderPaint.getStrokeWidth() / 2;
		if (half > 0) {
			canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
		}
	}
}
