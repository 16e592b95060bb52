/*
 * Encrypts and decrypts UTF-8 strings with DES in ECB mode with PKCS5 padding, carrying ciphertext
 * as Base64 without line breaks; the key is the constructor string's UTF-8 bytes, and each call
 * builds its own Cipher.
 */
package com.dravatia.mobile.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES/ECB/PKCS5Padding with the shared key; ciphertext travels as Base64 without line breaks.
 */
public class DesCipher {

	private final SecretKeySpec key;

	public DesCipher(String key) {
		try {
			this.key = new SecretKeySpec(key.getBytes("UTF-8"), "DES");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Any failure, including bad padding or invalid Base64 on decrypt, comes out as an
	 * IllegalStateException wrapping the cause.
	 */
	public String encrypt(String plain) {
		try {
			return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public String decrypt(String encrypted) {
		try {
			return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), "UTF-8");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A fresh Cipher per call means no Cipher state is shared between calls or threads.
	 */
	private Cipher cipher(int mode) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(mode, key);
		return cipher;
	}
}
