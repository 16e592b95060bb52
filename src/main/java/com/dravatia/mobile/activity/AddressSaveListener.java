/*
 * Completes a save from AddressModifyOrNewActivity: on a passing status the saved AddressBook, the
 * hint given at construction and the activity's mode are returned to the caller as an OK result,
 * and the activity finishes.
 */
package com.dravatia.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Response;
import com.dravatia.mobile.model.AddressBook;
import com.dravatia.mobile.model.BaseModel;

import java.io.Serializable;

class AddressSaveListener implements Response.Listener<String> {
	private final AddressModifyOrNewActivity activity;
	private final String hint;
	
	AddressSaveListener(AddressModifyOrNewActivity activity, String hint){
		this.activity = activity;
		this.hint = hint;
	}

	@Override
	public void onResponse(String jsonString) {
		activity.dismissLoading();
		BaseModel<AddressBook> addressBookForJsonEntity = BaseModel.fromJson(jsonString, AddressBook.class);

		if (activity.handleDialogAction(addressBookForJsonEntity.getStatus())) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// getData() is cast to Serializable, so a non-null AddressBook must implement it or
			// the cast throws ClassCastException; a null value passes the cast and is stored as
			// null.
			bundle.putSerializable("ADDRESSBOOK", (Serializable) addressBookForJsonEntity.getData());
			bundle.putString("HINT", hint);
			bundle.putInt("CREATE_OR_MODIFY_ADDRESS", activity.mode);
			intent.putExtras(bundle);
			// setResult must run before finish so the result is delivered with the closing
			// activity.
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
			return;
		}
		// On a failing status the activity stays open and the server message is toasted.
		activity.showToast(addressBookForJsonEntity.getErrorMsg()+"");
	}
}
