/*
 * Watches a count text field and swaps a row's controls: when the text is exactly "0", the minus
 * and plus buttons and the label are hidden and a zero hint is shown; any other text restores the
 * controls and hides the hint. Only afterTextChanged does any work.
 */
package com.dravatia.mobile.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class AssistsCountWatcher implements TextWatcher {

    final AssistsListAdapter adapter;

    private final ImageView minusButton;

    private final ImageView plusButton;

    private final TextView label;

    private final TextView zeroHint;

    AssistsCountWatcher(final AssistsListAdapter adapter, final ImageView minusButton,
            final ImageView plusButton, final TextView label, final TextView zeroHint) {
        this.adapter = adapter;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.label = label;
        this.zeroHint = zeroHint;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Compares the whole text, so "00", " 0" or an empty field count as non-zero and show the
        // controls.
        if ("0".equals(editable.toString())) {
            // INVISIBLE rather than GONE keeps the hidden views' space, so the row layout does not
            // shift when the count reaches zero.
            minusButton.setVisibility(View.INVISIBLE);
            plusButton.setVisibility(View.INVISIBLE);
            label.setVisibility(View.INVISIBLE);
            zeroHint.setVisibility(View.VISIBLE);
        }
        else {
            minusButton.setVisibility(View.VISIBLE);
            plusButton.setVisibility(View.VISIBLE);
            label.setVisibility(View.VISIBLE);
            zeroHint.setVisibility(View.INVISIBLE);
        }
    }
}
