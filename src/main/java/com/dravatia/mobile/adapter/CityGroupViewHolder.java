/*
 * Caches the index TextView of a group row and keeps a final reference to the adapter passed in at
 * construction.
 */
package com.dravatia.mobile.adapter;

import android.widget.TextView;

/*
 * CityPinnedSectionListViewAdapter 分组 ViewHolder
 *
 */
public class CityGroupViewHolder {
	
	public TextView cityIndexTv;//Group、区
	
	final CityPinnedSectionListViewAdapter adapter;
	public CityGroupViewHolder(CityPinnedSectionListViewAdapter adapter) {  
		super(); 
		this.adapter = adapter;
	}
}
