/*
 * Caches one FragmentHomeFunctionGridViewAdapter cell: its background RelativeLayout and its name
 * text.
 */
package com.dravatia.mobile.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class FragmentHomeFunctionHolder{
    public RelativeLayout backgroundRl;
    public TextView nameTv;
    final FragmentHomeFunctionGridViewAdapter adapter;

    public FragmentHomeFunctionHolder(FragmentHomeFunctionGridViewAdapter adapter) {
        this.adapter = adapter;
    }
}
