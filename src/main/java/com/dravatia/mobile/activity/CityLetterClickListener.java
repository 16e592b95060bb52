package com.dravatia.mobile.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

class CityLetterClickListener implements AdapterView.OnItemClickListener {
	final CityChooseActivity activity;
	CityLetterClickListener(CityChooseActivity a) {
		activity = a;
	}	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// letterIndex maps a letter to the row of its header; letters with no entry are
		// ignored.
		if(activity.letterIndex.containsKey(
				((Adapter)parent.getAdapter()).getItem(position))){
			activity.cityListView.setSelection(
					activity.letterIndex.get(
							((Adapter)parent.getAdapter()).getItem(position)));
		}
	}
}
