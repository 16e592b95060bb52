/*
 * Dialog button handler for the settings screen that clears the app cache through CacheCleaner,
 * using the fragment's application context and a null string array.
 */
package com.dravatia.mobile.fragment;

import android.content.DialogInterface;

import com.dravatia.mobile.util.CacheCleaner;

class ClearCacheClickListener implements DialogInterface.OnClickListener {
	ClearCacheClickListener(SettingFragment fragment){
		this.fragment= fragment;
	}

	final SettingFragment fragment;
	@Override
	public void onClick(DialogInterface dialog, int which) {
		CacheCleaner.clearCache(fragment.getActivity().getApplicationContext(), (String[]) null);
	}

}
