/*
 * Hides a row's icon and count view while the watched count text reads zero and shows both for any
 * other text; the before and on-change hooks do nothing.
 */
package com.dravatia.mobile.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class IntelligentOrderCountWatcher implements TextWatcher {
    private final ImageView iconView;
    private final TextView countView;
    final IntelligentOrderListAdapter adapter;

    IntelligentOrderCountWatcher(IntelligentOrderListAdapter adapter,ImageView iconView, TextView countView) {
        this.adapter = adapter;
        this.iconView = iconView;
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
        // The test is for the exact string "0": an empty text or "00" keeps both views visible, so
        // counts must be written as plain integers.
        if (s.toString().equals("0")) {
            iconView.setVisibility(View.INVISIBLE);
            countView.setVisibility(View.INVISIBLE);

        } else {
            iconView.setVisibility(View.VISIBLE);
            countView.setVisibility(View.VISIBLE);

        }
    }
}
