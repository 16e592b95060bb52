/*
 * Switches between two views of a hot pot row by the watched count text: at zero the detail layout
 * hides and countView shows, otherwise the reverse.
 */
package com.dravatia.mobile.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

class HotPotDishCountWatcher implements TextWatcher {
    private final RelativeLayout layout;
    private final TextView countView;
    final HotPotDishDetailAdapter adapter;

    HotPotDishCountWatcher(HotPotDishDetailAdapter adapter,RelativeLayout layout, TextView countView) {
        this.adapter = adapter;
        this.layout = layout;
        this.countView = countView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the exact text "0" counts as zero; text such as "" or "00" takes the non-zero
        // branch. Unlike the cart watcher, countView is shown at zero.
        if(s.toString().equals("0")){
            layout.setVisibility(View.INVISIBLE);
            countView.setVisibility(View.VISIBLE);
        }else{
            layout.setVisibility(View.VISIBLE);
            countView.setVisibility(View.INVISIBLE);

        }
    }
}
