/*
 * Pairs a User with an AddressBook. The accessor names differ from the field names: getVipUser and
 * setVipUser use UserInfo, and getAddressBook and setAddressBook use DefaultAddress.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class LoginInfo implements Serializable {
	private User UserInfo;
	private AddressBook DefaultAddress;

	public AddressBook getAddressBook() {
		return DefaultAddress;
	}

	public User getVipUser() {
		return UserInfo;
	}

	public void setAddressBook(AddressBook addressBook) {
		this.DefaultAddress = addressBook;
	}

	public void setVipUser(User vipUser) {
		this.UserInfo = vipUser;
	}
}
