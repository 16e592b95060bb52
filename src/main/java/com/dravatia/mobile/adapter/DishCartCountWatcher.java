/*
 * Keeps a cart row's icon and count view hidden while the watched count text reads zero, and shown
 * otherwise; only afterTextChanged acts.
 */
package com.dravatia.mobile.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class DishCartCountWatcher implements TextWatcher {
    private final ImageView iconView;
    private final TextView countView;
    final DishCartAdapter adapter;

    DishCartCountWatcher(DishCartAdapter adapter,ImageView iconView, TextView countView) {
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
        // Only the exact text "0" hides the views; an empty string or "00" leaves them visible, so
        // the count must be written as a plain integer.
        if ("0".equals(s.toString())) {
            iconView.setVisibility(View.INVISIBLE);
            countView.setVisibility(View.INVISIBLE);

        } else {
            iconView.setVisibility(View.VISIBLE);
            countView.setVisibility(View.VISIBLE);

        }
    }
}
