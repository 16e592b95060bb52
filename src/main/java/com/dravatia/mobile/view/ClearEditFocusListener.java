/*
 * Shows the clear button only while the field has focus and holds text; otherwise hides it as
 * INVISIBLE, which keeps its layout space.
 */
package com.dravatia.mobile.view;

import android.view.View;

class ClearEditFocusListener implements View.OnFocusChangeListener {
	final ClearEditText editText;
	
	ClearEditFocusListener(ClearEditText editText) {
		this.editText = editText;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && editText.input.getText().toString().length() > 0)
			editText.clearButton.setVisibility(View.VISIBLE);
		else{
			editText.clearButton.setVisibility(View.INVISIBLE);
		}
	}
}
