/*
 * Minus-button handler for one assists row: it lowers that item's count by one and shows the new
 * value, without calling the adapter's change listener.
 */
package com.dravatia.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import com.dravatia.mobile.model.AssistsInfo;

class AssistsMinusClickListener implements View.OnClickListener {

    final AssistsListAdapter adapter;

    private final int position;

    private final TextView countView;

    AssistsMinusClickListener(final AssistsListAdapter adapter, final int position, TextView countView) {
        this.adapter = adapter;
        this.position = position;
        this.countView = countView;
    }

    @Override
    public void onClick(View view) {
        ((AssistsInfo) adapter.assistsList.get(position)).setCount(((AssistsInfo) adapter.assistsList.get(position)).getCount() - 1);
        // Reads the count back after the decrement, so a count of 1 becomes 0 and the view
        // displays "0".
        countView.setText(((AssistsInfo) adapter.assistsList.get(position)).getCount()+"");
    }
}
