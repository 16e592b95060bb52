/*
 * Holds one voucher's business and store identity, owner, code, type, Denomination amount, dates
 * and IsUse flag as plain fields with accessors and no logic. No field has a starting value, so
 * the Strings read null, the numbers read 0 and IsUse reads false until set. The dates stay raw
 * strings, and nothing compares ExpirationDate with any time.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

/**代金券*/
public class Voucher implements Serializable{
	
    private String BusinessId;
    private String BusinessName;
    private String CreationDate;
    /**
     * Denomination is a double amount with no lower bound, so a zero or negative value is stored
     * as given.
     */
    private double Denomination;
    private String ExpirationDate;
    private boolean IsUse;
    private String StoreId;
    private String StoreName;
    private int StoreTypeV2;
    private String UserName;
    private String VoucherCode;
    private int VoucherType;
	
    public String getBusinessId() {
		return BusinessId;
	}
	public String getBusinessName() {
		return BusinessName;
	}
	public String getCreationDate() {
		return CreationDate;
	}
	public double getDenomination() {
		return Denomination;
	}
	public String getExpirationDate() {
		return ExpirationDate;
	}
	public String getStoreId() {
		return StoreId;
	}
	public String getStoreName() {
		return StoreName;
	}
	public int getStoreTypeV2() {
		return StoreTypeV2;
	}
	public String getUserName() {
		return UserName;
	}
	public String getVoucherCode() {
		return VoucherCode;
	}
	public int getVoucherType() {
		return VoucherType;
	}
	public void setBusinessId(String businessId) {
		BusinessId = businessId;
	}
	public void setBusinessName(String businessName) {
		BusinessName = businessName;
	}
	public void setCreationDate(String creationDate) {
		CreationDate = creationDate;
	}
	public void setDenomination(double denomination) {
		Denomination = denomination;
	}
	public void setExpirationDate(String expirationDate) {
		ExpirationDate = expirationDate;
	}
	public void setStoreId(String storeId) {
		StoreId = storeId;
	}
	public void setStoreName(String storeName) {
		StoreName = storeName;
	}
	public void setStoreTypeV2(int storeTypeV2) {
		StoreTypeV2 = storeTypeV2;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public void setVoucherCode(String voucherCode) {
		VoucherCode = voucherCode;
	}
	public void setVoucherType(int voucherType) {
		VoucherType = voucherType;
	}
	/**
	 * The IsUse accessors come after the others and follow the isIsUse naming, so any lookup by
	 * name must use that exact form.
	 */
	public boolean isIsUse() {
		return IsUse;
	}
	public void setIsUse(boolean isUse) {
		IsUse = isUse;
	}
    

}
