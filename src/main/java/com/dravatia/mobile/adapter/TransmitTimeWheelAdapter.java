/*
 * Wheel adapter over a caller-supplied TransmitTime list; a() returns the list size. a(int) builds
 * each label as the text, a space, then the busy value wrapped in a font tag whose color is chosen
 * by busyId.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravatia.R;
import com.dravatia.mobile.model.TransmitTime;
import com.wheel.widget.a.b;

import java.util.ArrayList;
import java.util.List;

public class TransmitTimeWheelAdapter extends b{
	List<TransmitTime> times = new ArrayList<TransmitTime>();
	/**
	 * 构造函数
	 *
	 * @param context 上下文对象
	 */
	public TransmitTimeWheelAdapter(Context context,List<TransmitTime> times) {
		super(context, R.layout.item_date_picker, 0);
		e(R.id.item_date_picker_time);
		this.times = times;
	}

	@Override
	public int a() {
		return times.size();

	}

	@Override
	public View a(int index,View convertView,ViewGroup parent) {
		return super.a(index, convertView, parent);
	}


	@Override
	protected CharSequence a(int index) {
		// A busyId other than 0 to 3 leaves this empty, so the label keeps only the closing tags.
		String color = "";
		switch (times.get(index).getBusyId()) {
		case 0:
			color = "<span> <font color=\"#A9A9A9\">";
			break;
		case 1:
			color = "<span> <font color=\"#FA4C4C\">";
			break;
		case 2:
			color = "<span> <font color=\"#1EB049\">";
			break;
		case 3:
			color = "<span> <font color=\"#828999\">";
			break;
		default:
			break;
		}
		// For busyId 1 the result is the text, a space, the opening span and font tags with
		// #FA4C4C, the busy value, then the closing tags.
		return times.get(index).getText()+" "+ color +times.get(index).getBusy()+"</font></span>";
	}
}
