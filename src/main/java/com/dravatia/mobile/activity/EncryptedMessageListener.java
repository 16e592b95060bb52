/*
 * Handles the server reply to a verification-code request whose code comes back encrypted. On a
 * good status with success set, it decrypts the message with DES, using the key from the native
 * UrlJni library, and stores the result as the expected code. On a good status without success it
 * shows the server message. On a bad status it stops the resend countdown, resets the code button
 * and shows the error.
 */
package com.dravatia.mobile.activity;

import com.android.volley.Response;
import com.dravatia.mobile.jni.UrlJni;
import com.dravatia.mobile.model.BaseModel;
import com.dravatia.mobile.model.IdentifyCodeResInfo;
import com.dravatia.mobile.util.DesCipher;

class EncryptedMessageListener implements Response.Listener<String> {
	final OrderConfirmActivity activity;

	EncryptedMessageListener(OrderConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		handleEncryptedCode(response);
	}

	public void handleEncryptedCode(String encryptedCodeRes) {
		BaseModel<IdentifyCodeResInfo> encryptedCodeRep = BaseModel.fromJson(
				encryptedCodeRes, IdentifyCodeResInfo.class);
		if (activity.handleDialogAction(encryptedCodeRep.getStatus())) {
			if (!((IdentifyCodeResInfo) encryptedCodeRep.getData())
					.isIsSuccess()) {
				activity.showToast(((IdentifyCodeResInfo) encryptedCodeRep
						.getData()).getMessage()
						+ "");
			} else {
				String message = ((IdentifyCodeResInfo) encryptedCodeRep
						.getData()).getMessage();
				// In this branch the message field carries ciphertext, unlike the failure branch,
				// where the same field is shown as plain text.
				activity.expectedCode = new DesCipher(UrlJni.getEncryptKey())
						.decrypt(message);
			}
		} else {
			// The countdown is cancelled before the button is reset, so a pending tick cannot
			// overwrite the reset.
			activity.codeCountdown.cancel();
			activity.resetCodeButton();
			activity.showToast(encryptedCodeRep.getErrorMsg() + "");
		}
	}
}
