/*
 * Holds one past order as a flat record: delivery address, store and business, the people
 * involved, status fields in int and string form, prices, voucher and payment details, remarks,
 * and timestamps. Every field has a get/set pair that only stores or returns it, so no status text
 * comes from its code and no price comes from another price. Unlike most models beside it, it does
 * not implement Serializable, so it cannot go through Java serialization the way those can.
 * Because each field is filled one by one, any rule that two fields agree is left to the code that
 * fills the object.
 */
package com.dravatia.mobile.model;

public class HistoryOrdersInfo {

	/**
	 * Addr and AddrLimit are independent strings; nothing here checks the address against the
	 * limit.
	 */
	private String Addr;
	private String AddrLimit;
	/**
	 * AverageEv is a double kept exactly as set.
	 */
	private double AverageEv;
	/**
	 * BusinessesId/BusinessesName and StoresId/StoresName are separate pairs, each set field by
	 * field with no link between them.
	 */
	private String BusinessesId;
	private String BusinessesName;
	/**
	 * ConsumptionAmount is an int, unlike the double price fields, so it holds whole numbers only.
	 */
	private int ConsumptionAmount;
	/**
	 * CourierPrice, TotalPrice, RealTotalPrice, VoucherValue and Gold are separate doubles; none
	 * is computed from the others here, so for example RealTotalPrice is not TotalPrice minus
	 * VoucherValue unless the caller sets it that way.
	 */
	private double CourierPrice;
	/**
	 * CreationDate, LastUpdate and TransmitTime are raw strings with no parsing or ordering
	 * checks.
	 */
	private String CreationDate;
	/**
	 * DataSource and DataSourceName are set separately, so the name is not derived from the
	 * source.
	 */
	private String DataSource;
	private String DataSourceName;
	/**
	 * DiningNumber and Quantity are ints that default to 0 and take any value.
	 */
	private int DiningNumber;
	/**
	 * ExpressSiteCode is an int code whose meaning is not defined in this class.
	 */
	private int ExpressSiteCode;
	private String FixedTel;
	private double Gold;
	private String HandlePeople;
	/**
	 * HandleStatus holds an int code, while HandleStatusStr and HandleStatusStrByUser hold text;
	 * the three are set separately, so the text does not follow the code automatically.
	 */
	private int HandleStatus;
	private String HandleStatusStr;
	private String HandleStatusStrByUser;
	/**
	 * IVRStatus, OrderStatus and RefundStatus are free strings with no fixed set of values here.
	 */
	private String IVRStatus;
	private String Id;
	/**
	 * IsComment, NeedInvoice and SelfPrint default to false until set.
	 */
	private boolean IsComment;
	/**
	 * IsWarn is an int rather than a boolean, so it can hold values other than 0 and 1.
	 */
	private int IsWarn;
	private String LastUpdate;
	private boolean NeedInvoice;
	private String OnlinePayName;
	private String OrderNumber;
	private String OrderStatus;
	/**
	 * PayWay is an int code, while OnlinePayName is a separate string that is not derived from it.
	 */
	private int PayWay;
	private int Quantity;
	private String RealName;
	private double RealTotalPrice;
	private String RefundStatus;
	private String Scene;
	private boolean SelfPrint;
	private String ServiceRemark;
	private String StoresId;
	private String StoresName;
	private String StoresRemark;
	private String Telephone;
	private double TotalPrice;
	/**
	 * Transmit is an int code stored as given; TransmitTime is set on its own.
	 */
	private int Transmit;
	private String TransmitTime;
	private String UserName;
	private String UserRemark;
	/**
	 * VoucherCode and VoucherValue are set independently, so a code can sit with a zero value or a
	 * value with a null code.
	 */
	private String VoucherCode;
	private double VoucherValue;

	public String getAddr() {
		return Addr;
	}

	public String getAddrLimit() {
		return AddrLimit;
	}

	public double getAverageEv() {
		return AverageEv;
	}

	public String getBusinessesId() {
		return BusinessesId;
	}

	public String getBusinessesName() {
		return BusinessesName;
	}

	public int getConsumptionAmount() {
		return ConsumptionAmount;
	}

	public double getCourierPrice() {
		return CourierPrice;
	}

	public String getCreationDate() {
		return CreationDate;
	}

	public String getDataSource() {
		return DataSource;
	}

	public String getDataSourceName() {
		return DataSourceName;
	}

	public int getDiningNumber() {
		return DiningNumber;
	}

	public int getExpressSiteCode() {
		return ExpressSiteCode;
	}

	public String getFixedTel() {
		return FixedTel;
	}

	public double getGold() {
		return Gold;
	}

	public String getHandlePeople() {
		return HandlePeople;
	}

	public int getHandleStatus() {
		return HandleStatus;
	}

	public String getHandleStatusStr() {
		return HandleStatusStr;
	}

	public String getHandleStatusStrByUser() {
		return HandleStatusStrByUser;
	}

	public String getIVRStatus() {
		return IVRStatus;
	}

	public String getId() {
		return Id;
	}

	public int getIsWarn() {
		return IsWarn;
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

	public int getPayWay() {
		return PayWay;
	}

	public int getQuantity() {
		return Quantity;
	}

	public String getRealName() {
		return RealName;
	}

	public double getRealTotalPrice() {
		return RealTotalPrice;
	}

	public String getRefundStatus() {
		return RefundStatus;
	}

	public String getScene() {
		return Scene;
	}

	public String getServiceRemark() {
		return ServiceRemark;
	}

	public String getStoresId() {
		return StoresId;
	}

	public String getStoresName() {
		return StoresName;
	}

	public String getStoresRemark() {
		return StoresRemark;
	}

	public String getTelephone() {
		return Telephone;
	}

	public double getTotalPrice() {
		return TotalPrice;
	}

	public int getTransmit() {
		return Transmit;
	}

	public String getTransmitTime() {
		return TransmitTime;
	}

	public String getUserName() {
		return UserName;
	}

	public String getUserRemark() {
		return UserRemark;
	}

	public String getVoucherCode() {
		return VoucherCode;
	}

	public double getVoucherValue() {
		return VoucherValue;
	}

	public boolean isIsComment() {
		return IsComment;
	}

	public boolean isNeedInvoice() {
		return NeedInvoice;
	}

	public boolean isSelfPrint() {
		return SelfPrint;
	}

	public void setAddr(String addr) {
		Addr = addr;
	}

	public void setAddrLimit(String addrLimit) {
		AddrLimit = addrLimit;
	}

	public void setAverageEv(double averageEv) {
		AverageEv = averageEv;
	}

	public void setBusinessesId(String businessesId) {
		BusinessesId = businessesId;
	}

	public void setBusinessesName(String businessesName) {
		BusinessesName = businessesName;
	}

	public void setConsumptionAmount(int consumptionAmount) {
		ConsumptionAmount = consumptionAmount;
	}

	public void setCourierPrice(double courierPrice) {
		CourierPrice = courierPrice;
	}

	public void setCreationDate(String creationDate) {
		CreationDate = creationDate;
	}

	public void setDataSource(String dataSource) {
		DataSource = dataSource;
	}

	public void setDataSourceName(String dataSourceName) {
		DataSourceName = dataSourceName;
	}

	public void setDiningNumber(int diningNumber) {
		DiningNumber = diningNumber;
	}

	public void setExpressSiteCode(int expressSiteCode) {
		ExpressSiteCode = expressSiteCode;
	}

	public void setFixedTel(String fixedTel) {
		FixedTel = fixedTel;
	}

	public void setGold(double gold) {
		Gold = gold;
	}

	public void setHandlePeople(String handlePeople) {
		HandlePeople = handlePeople;
	}

	public void setHandleStatus(int handleStatus) {
		HandleStatus = handleStatus;
	}

	public void setHandleStatusStr(String handleStatusStr) {
		HandleStatusStr = handleStatusStr;
	}

	public void setHandleStatusStrByUser(String handleStatusStrByUser) {
		HandleStatusStrByUser = handleStatusStrByUser;
	}

	public void setIVRStatus(String iVRStatus) {
		IVRStatus = iVRStatus;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setIsComment(boolean isComment) {
		IsComment = isComment;
	}

	public void setIsWarn(int isWarn) {
		IsWarn = isWarn;
	}

	public void setLastUpdate(String lastUpdate) {
		LastUpdate = lastUpdate;
	}

	public void setNeedInvoice(boolean needInvoice) {
		NeedInvoice = needInvoice;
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

	public void setPayWay(int payWay) {
		PayWay = payWay;
	}

	public void setQuantity(int quantity) {
		Quantity = quantity;
	}

	public void setRealName(String realName) {
		RealName = realName;
	}

	public void setRealTotalPrice(double realTotalPrice) {
		RealTotalPrice = realTotalPrice;
	}

	public void setRefundStatus(String refundStatus) {
		RefundStatus = refundStatus;
	}

	public void setScene(String scene) {
		Scene = scene;
	}

	public void setSelfPrint(boolean selfPrint) {
		SelfPrint = selfPrint;
	}

	public void setServiceRemark(String serviceRemark) {
		ServiceRemark = serviceRemark;
	}

	public void setStoresId(String storesId) {
		StoresId = storesId;
	}

	public void setStoresName(String storesName) {
		StoresName = storesName;
	}

	public void setStoresRemark(String storesRemark) {
		StoresRemark = storesRemark;
	}

	public void setTelephone(String telephone) {
		Telephone = telephone;
	}

	public void setTotalPrice(double totalPrice) {
		TotalPrice = totalPrice;
	}

	public void setTransmit(int transmit) {
		Transmit = transmit;
	}

	public void setTransmitTime(String transmitTime) {
		TransmitTime = transmitTime;
	}

	public void setUserName(String userName) {
		UserName = userName;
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

}
