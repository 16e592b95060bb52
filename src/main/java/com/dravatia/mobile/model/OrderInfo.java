/*
 * Holds the full record of one order: store and contact strings, money amounts as doubles, the int
 * codes Payway, DiningNumber and HandleStatus, times kept as Strings, a list of OrderDishInfo
 * items and a list of OrderAssistInfo entries. Every method is a plain getter or setter, so no
 * total is computed and no field is checked against another. Whoever fills the object must keep
 * RealTotalPrice, CourierPrice and VoucherValue consistent with Dishes.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable{
	public String getAddr() {
		return Addr;
	}
	public String getAliasName() {
		return AliasName;
	}
	public List<OrderAssistInfo> getAssists() {
		return Assists;
	}
	public String getBookTel() {
		return BookTel;
	}
	/**
	 * The prices are primitive doubles, so an amount that was never set reads 0.0. Callers that
	 * add them get binary rounding: 0.1 plus 0.2 gives 0.30000000000000004.
	 */
	public double getCourierPrice() {
		return CourierPrice;
	}
	public int getDiningNumber() {
		return DiningNumber;
	}
	/**
	 * Returns the stored list itself, so changes made through it alter this order's Dishes. It is
	 * null until setDishes is called.
	 */
	public List<OrderDishInfo> getDishes() {
		return Dishes;
	}
	/**
	 * FinishTime, LastUpdate and TransmitTime are plain Strings, so no parsing, format check or
	 * ordering between them happens here.
	 */
	public String getFinishTime() {
		return FinishTime;
	}
	/**
	 * HandleStatus is an int, while getOrderStatus returns a separate String. The class never
	 * derives one from the other, so both must be set.
	 */
	public int getHandleStatus() {
		return HandleStatus;
	}
	public String getLastUpdate() {
		return LastUpdate;
	}
	public String getOnlinePayName() {
		return OnlinePayName;
	}
	public String getOrderNumber() {
		return OrderNumber;
	}
	public String getOrderStatus() {
		return OrderStatus;
	}
	/**
	 * Payway is stored as a raw int, with no check of its range.
	 */
	public int getPayway() {
		return Payway;
	}
	public String getRealName() {
		return RealName;
	}
	public double getRealTotalPrice() {
		return RealTotalPrice;
	}
	public String getScene() {
		return Scene;
	}
	public String getServiceRemark() {
		return ServiceRemark;
	}
	public String getStoreId() {
		return StoreId;
	}
	public String getStoreName() {
		return StoreName;
	}
	public String getStoresRemark() {
		return StoresRemark;
	}
	public String getTelephone() {
		return Telephone;
	}
	public String getTransmitTime() {
		return TransmitTime;
	}
	public String getUserRemark() {
		return UserRemark;
	}
	/**
	 * VoucherCode and VoucherValue are set independently, so a code with a 0.0 value, or a value
	 * with no code, is accepted.
	 */
	public String getVoucherCode() {
		return VoucherCode;
	}
	public double getVoucherValue() {
		return VoucherValue;
	}
	/**
	 * The getter is named isIsStorage because the boolean field is IsStorage. It reads false until
	 * setIsStorage(true) is called.
	 */
	public boolean isIsStorage() {
		return IsStorage;
	}
	public void setAddr(String addr) {
		Addr = addr;
	}
	public void setAliasName(String aliasName) {
		AliasName = aliasName;
	}
	public void setAssists(List<OrderAssistInfo> assists) {
		Assists = assists;
	}
	public void setBookTel(String bookTel) {
		BookTel = bookTel;
	}
	public void setCourierPrice(double courierPrice) {
		CourierPrice = courierPrice;
	}
	public void setDiningNumber(int diningNumber) {
		DiningNumber = diningNumber;
	}
	public void setDishes(List<OrderDishInfo> dishes) {
		Dishes = dishes;
	}
	public void setFinishTime(String finishTime) {
		FinishTime = finishTime;
	}
	public void setHandleStatus(int handleStatus) {
		HandleStatus = handleStatus;
	}
	public void setIsStorage(boolean isStorage) {
		IsStorage = isStorage;
	}
	public void setLastUpdate(String lastUpdate) {
		LastUpdate = lastUpdate;
	}
	public void setOnlinePayName(String onlinePayName) {
		OnlinePayName = onlinePayName;
	}
	public void setOrderNumber(String orderNumber) {
		OrderNumber = orderNumber;
	}
	public void setOrderStatus(String orderStatus) {
		OrderStatus = orderStatus;
	}
	public void setPayway(int payway) {
		Payway = payway;
	}
	public void setRealName(String realName) {
		RealName = realName;
	}
	public void setRealTotalPrice(double realTotalPrice) {
		RealTotalPrice = realTotalPrice;
	}
	public void setScene(String scene) {
		Scene = scene;
	}
	public void setServiceRemark(String serviceRemark) {
		ServiceRemark = serviceRemark;
	}
	public void setStoreId(String storeId) {
		StoreId = storeId;
	}
	public void setStoreName(String storeName) {
		StoreName = storeName;
	}
	public void setStoresRemark(String storesRemark) {
		StoresRemark = storesRemark;
	}
	public void setTelephone(String telephone) {
		Telephone = telephone;
	}
	public void setTransmitTime(String transmitTime) {
		TransmitTime = transmitTime;
	}
	public void setUserRemark(String userRemark) {
		UserRemark = userRemark;
	}
	public void setVoucherCode(String voucherCode) {
		VoucherCode = voucherCode;
	}
	public void setVoucherValue(double voucherValue) {
		VoucherValue = voucherValue;
	}
	private String AliasName;
	private String BookTel;
	private String Telephone;
	private int DiningNumber;
	private String Addr;
	private String OrderNumber;
	private String VoucherCode;
	private double VoucherValue;
	private double RealTotalPrice;
	private String RealName;
	private double CourierPrice;
	private String StoresRemark;
	private String UserRemark;
	private String ServiceRemark;
	private int Payway;
	private String OnlinePayName;
	private String OrderStatus;
	private String LastUpdate;
	private String TransmitTime;
	private int HandleStatus;
	private String FinishTime;
	private List<OrderDishInfo> Dishes;
	private List<OrderAssistInfo> Assists;
	private String Scene;
	private String StoreId;
	private String StoreName;
	
	private boolean IsStorage;//已入库
	


}
