/*
 * After every edit, shows the clear button when text is present and removes it with GONE when
 * empty, whatever the focus, then forwards the new text to any registered OnTextChangeListener.
 */
package com.dravatia.mobile.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ClearEditTextWatcher implements TextWatcher {
	
	final ClearEditText editText;
	
	ClearEditTextWatcher(ClearEditText editText) {
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() == 0)
			editText.clearButton.setVisibility(View.GONE);
		else
			editText.clearButton.setVisibility(View.VISIBLE);
		
		if (editText.textChangeListener != null)
			editText.textChangeListener.onTextChange(s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3)
	{}

	@Override
	public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3)
	{}
}
