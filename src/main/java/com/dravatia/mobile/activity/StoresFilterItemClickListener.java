/*
 * Applies a choice from the store filter popup to the activity's three filterLabels slots, then
 * redraws the sort bar, reloads stores with the new filters and closes the popup.
 */
package com.dravatia.mobile.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

class StoresFilterItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    StoresFilterItemClickListener(TakeoutStoresListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An item containing this marker goes into slot 1 and resets slot 2 to its fixed default,
        // so this listener never leaves both slots set by the user at once.
        if (((String)((Adapter)parent.getAdapter()).getItem(position)).contains("\u4EBA\u5747"))
        {
            TakeoutStoresListActivity s1 = activity;

           s1.filterLabels[1] = (String)((Adapter)parent.getAdapter()).getItem(position);
           TakeoutStoresListActivity s2 = activity;
           s2.filterLabels[2] = "\u8D77\u9001\u4EF7\u4E0D\u9650";
       }
        else if (((String)((Adapter)parent.getAdapter()).getItem(position)).contains("\u8D77\u9001\u4EF7"))
        {
           TakeoutStoresListActivity s3 = activity;
           // The reverse case: slot 2 takes the item and slot 1 falls back to its default.
           s3.filterLabels[2] = (String)((Adapter)parent.getAdapter()).getItem(position);
           TakeoutStoresListActivity s4 = activity;
           s4.filterLabels[1] = "\u4EBA\u5747\u4E0D\u9650";
       }
        else
       {
           TakeoutStoresListActivity s5 = activity;
           // An item matching neither marker sets slot 0 and leaves the other two slots untouched.
           s5.filterLabels[0] = (String)((Adapter)parent.getAdapter()).getItem(position);

       }
        // The labels change first so the sort adapter shows them, and only then does the reload
        // use them.
        activity.sortAdapter.notifyDataSetChanged();
        activity.loadWithFilters();
        activity.classificationPopup.dismiss();
    }

    final TakeoutStoresListActivity activity;
}
