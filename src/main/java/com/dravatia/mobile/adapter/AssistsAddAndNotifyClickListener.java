/*
 * Plus-button handler for one assists row: it raises that item's count by one, shows the new
 * count, then reports the changed item to the adapter's change listener.
 */
package com.dravatia.mobile.adapter;

import android.view.View;
import android.widget.TextView;

import com.dravatia.mobile.model.AssistsInfo;

class AssistsAddAndNotifyClickListener implements View.OnClickListener {

    final AssistsListAdapter adapter;

    private final int position;

    private final TextView countView;

    AssistsAddAndNotifyClickListener(final AssistsListAdapter adapter, final int position, TextView countView) {
        this.adapter = adapter;
        this.position = position;
        this.countView = countView;
    }

    @Override
    public void onClick(View view) {
        ((AssistsInfo) adapter.assistsList.get(position)).setCount(((AssistsInfo) adapter.assistsList.get(position)).getCount() + 1);
        // Runs after the increment, so a count of 2 becomes 3 and the view shows "3" before the
        // change listener is called.
        countView.setText(((AssistsInfo) adapter.assistsList.get(position)).getCount()+"");
        adapter.onAssistsChangeListener.onAssistsChange((AssistsInfo) adapter.assistsList.get(position));
    }
}
