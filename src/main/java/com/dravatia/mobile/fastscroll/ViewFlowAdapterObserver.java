/*
 * Reacts to adapter data changes on a ViewFlow by finding the current child's new adapter position
 * and then refreshing the views.
 */
package com.dravatia.mobile.fastscroll;

import android.database.DataSetObserver;
import android.view.View;

class ViewFlowAdapterObserver extends DataSetObserver {

	final ViewFlow viewFlow;

	ViewFlowAdapterObserver(ViewFlow viewFlow) {
		this.viewFlow = viewFlow;
	}

	@Override
	public void onChanged() {
		View view = viewFlow.getChildAt(viewFlow.currentBufferIndex);
		if (view != null) {
			for (int i = 0; i < viewFlow.adapter.getCount(); i++) {
				// Matches by equals against each adapter item; if nothing matches,
				// currentAdapterIndex keeps its previous value.
				if (view.equals(viewFlow.adapter.getItem(i))) {
					viewFlow.currentAdapterIndex = i;
					break;
				}
			}
		}
		// Runs even when no child exists at currentBufferIndex.
		viewFlow.refreshViews();
	}

	@Override
	public void onInvalidated() {

	}
}
