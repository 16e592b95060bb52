/*
 * Click handler for one assists row that adds one to that item's count, writes the new count into
 * the given text view and then notifies the adapter's change listener.
 */
package com.dravatia.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import com.dravatia.mobile.model.AssistsInfo;

class AssistsAddClickListener implements View.OnClickListener {

    final AssistsListAdapter adapter;

    private final int position;

    private final TextView countView;

    AssistsAddClickListener(final AssistsListAdapter adapter, final int position, TextView countView) {
        this.adapter = adapter;
        this.position = position;
        this.countView = countView;
    }

    @Override
    public void onClick(View view) {
        ((AssistsInfo) adapter.assistsList.get(position)).setCount(((AssistsInfo) adapter.assistsList.get(position)).getCount() + 1);
        // The count is turned into text by appending an empty string; a count of 4 raised to 5
        // displays "5".
        countView.setText(((AssistsInfo) adapter.assistsList.get(position)).getCount()+"");
        adapter.onAssistsChangeListener.onAssistsChange((AssistsInfo) adapter.assistsList.get(position));
    }
}
