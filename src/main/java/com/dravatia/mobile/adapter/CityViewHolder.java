/*
 * Caches a row's city TextView and RadioButton, both public and null until assigned from outside,
 * plus a final reference to its adapter.
 */
package com.dravatia.mobile.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

/*
 * CityPinnedSectionListViewAdapter ViewHolder
 * 
 */
public class CityViewHolder {
	
	public TextView cityTv;
	public RadioButton checkRb;
	
	final CityPinnedSectionListViewAdapter adapter;
	public CityViewHolder(CityPinnedSectionListViewAdapter adapter) {  
		super(); 
		this.adapter = adapter;
		
	}
	
}
