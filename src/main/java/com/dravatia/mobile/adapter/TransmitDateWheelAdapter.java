/*
 * Wheel adapter over a caller-supplied TransmitDateTime list; a() returns the list size and a(int)
 * returns a shortened text label for each entry.
 */
package com.dravatia.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dravatia.R;
import com.dravatia.mobile.model.TransmitDateTime;
import com.wheel.widget.a.b;

import java.util.ArrayList;
import java.util.List;

public class TransmitDateWheelAdapter extends b{
    /**
     * The constructor replaces this with the caller's list itself, not a copy.
     */
    List<TransmitDateTime> dates = new ArrayList<TransmitDateTime>();
    /**
     * 构造函数
     *
     * @param context 上下文对象
     */
    public TransmitDateWheelAdapter(Context context,List<TransmitDateTime> dates) {
        super(context, R.layout.item_date_picker, 0);
        e(R.id.item_date_picker_time);
        this.dates = dates;
    }

    @Override
    public int a() {
        return dates.size();

    }

    @Override
    public View a(int index,View convertView,ViewGroup parent) {
        return super.a(index, convertView, parent);
    }


    @Override
    protected CharSequence a(int index) {
        // A text longer than 12 characters yields the two characters at indices 11 and 12. Any
        // other text yields everything from index 5, so a 10-character text gives its last five
        // characters and one under 5 characters throws.
        return  dates.get(index).getText().length()>12?dates.get(index).getText().substring(11, 13):dates.get(index).getText().substring(5, dates.get(index).getText().length());
    }
}
