/*
 * Holds one order as a serializable bean: people, contact numbers, store, prices, status codes and
 * remarks. Each method only reads or writes its own field, so no total, deduction or status text
 * is derived here. The caller fills every value, and related fields agree only if the caller sets
 * them together. Unset prices and counts read as 0, flags as false and text as null.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

/**
 * No explicit serialVersionUID is declared, so the runtime derives one from the class shape;
 * adding, removing or retyping members makes earlier serialized instances unreadable.
 */
public class PurchaseOrdersInfo implements Serializable {
    // 下单地址
    private String Addr;
    // 地址范围
    private String AddrLimit;
    // 用户平均评分
    private double AverageEv;
    // 订座备注
    public String BookRemark;
    // 订座电话
    private String BookTel;
    // 用户ID
    private String BusinessesId;
    // 用户姓名
    private String BusinessesName;
    // 总消费数量
    private int ConsumptionAmount;
    // 快递费
    private double CourierPrice;
    // 下单时候
    private String CreationDate;
    // 订单来源
    private String DataSource;
    // 订单来源名称
    private String DataSourceName;
    // 餐桌人数
    private int DiningNumber;
    // 预打印效果
    private int ExpressSiteCode;
    // 订单联系人固定电话
    private String FixedTel;
    // 金币抵扣的金额
    private double Gold;
    // 处理人员
    private String HandlePeople;
    // 订单状态
    private int HandleStatus;
    // 订单状态名称
    private String HandleStatusStr;
    // 订单状态名称(用于用户显示)
    private String HandleStatusStrByUser;
    // 插件信息
    private String IVRStatus;
    // 订单ID
    private String Id;
    // 是否加急
    private int IsWarn;
    // 处理前最后更新时间 
    private String LastUpdate;
    // 是否需要发票
    private boolean NeedInvoice;
    // 线上支付方式
    private String OnlinePayName;
    // 订单号
    private String OrderNumber;
    // 定单状态
    private String OrderStatus;
    // 支付方式
    private int PayWay;
    // 商品数量
    private int Quantity;
    // 用户真实姓名
    private String RealName;
    // 实际订单总价钱
    private double RealTotalPrice;

    /**
     * This free-text status is kept apart from HandleStatus and OrderStatus; setting one of them
     * never updates the others.
     */
    private String RefundStatus;//处理中   已退款
    // 就餐方式
    private String Scene;
    // 是否自取
    private boolean SelfPrint;
    // 服务备注
    private String ServiceRemark;
    // 商家ID
    private String StoresId;
    // 商家名称
    private String StoresName;
    // 商家备注
    private String StoresRemark;
    // 下单用户的手机号
    private String Telephone;
    // 订单总价
    private double TotalPrice;
    // 是否传单
    private int Transmit;
    // 用户备注
    private String UserRemark;
    //订单使用的优惠代码
    private String VoucherCode;
    //下单时候的优惠金额
    private double VoucherValue;
    // 外卖结算时间-转点点
    private String TransmitTime;
    // 收件人名称
    private String UserName;

    // 是否已评论
    private boolean IsComment;

    public String getAddr() {
        return Addr;
    }

    public String getAddrLimit() {
        return AddrLimit;
    }

    public double getAverageEv() {
        return AverageEv;
    }

    /**
     * BookRemark is the only public field, so code can read or replace it directly as well as
     * through this getter and setBookRemark; both routes see the same value.
     */
    public String getBookRemark() {
        return BookRemark;
    }

    public String getBookTel() {
        return BookTel;
    }

    public String getBusinessesId() {
        return BusinessesId;
    }

    public String getBusinessesName() {
        return BusinessesName;
    }

    /**
     * ConsumptionAmount and Quantity are separate ints; neither getter sums order lines or checks
     * one against the other.
     */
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

    /**
     * Gold, VoucherValue, CourierPrice, TotalPrice and RealTotalPrice are stored independently.
     * For example, setting TotalPrice to 50 and VoucherValue to 10 leaves RealTotalPrice at its
     * last set value, or 0 if it was never set.
     */
    public double getGold() {
        return Gold;
    }

    public String getHandlePeople() {
        return HandlePeople;
    }

    /**
     * HandleStatus is an int code, while HandleStatusStr and HandleStatusStrByUser hold text; no
     * mapping between code and text exists here, so changing the code without the text leaves them
     * out of step.
     */
    public int getHandleStatus() {
        return HandleStatus;
    }

    public String getHandleStatusStr() {
        return HandleStatusStr;
    }

    public String getIVRStatus() {
        return IVRStatus;
    }

    public String getId() {
        return Id;
    }

    /**
     * IsWarn is stored as an int, not a boolean, so values other than 0 and 1 pass through
     * unchanged.
     */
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

    /**
     * PayWay is an int code and OnlinePayName is separate text; the two are not tied together
     * here.
     */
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

    /**
     * Transmit is an int and TransmitTime is a string with its own accessors near the end of the
     * class; neither changes the other.
     */
    public int getTransmit() {
        return Transmit;
    }

    public String getUserRemark() {
        return UserRemark;
    }

    /**
     * Because it is named isIsComment, bean introspection exposes this as the property isComment,
     * matching setIsComment; NeedInvoice and SelfPrint use plain is names and map to needInvoice
     * and selfPrint.
     */
    public boolean isIsComment() {
        return IsComment;
    }

    public boolean isNeedInvoice() {
        return NeedInvoice;
    }

    public boolean isSelfPrint() {
        return SelfPrint;
    }

    /**
     * Setters store their argument without trimming, validation or null checks, so a null address
     * is kept as given.
     */
    public void setAddr(String addr) {
        Addr = addr;
    }

    public void setAddrLimit(String addrLimit) {
        AddrLimit = addrLimit;
    }

    public void setAverageEv(double averageEv) {
        AverageEv = averageEv;
    }

    public void setBookRemark(String bookRemark) {
        BookRemark = bookRemark;
    }

    public void setBookTel(String bookTel) {
        BookTel = bookTel;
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

    /**
     * CreationDate and LastUpdate stay strings; no parsing, and no ordering between them, is
     * enforced here.
     */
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

    /**
     * Any int is accepted, including negatives; nothing here checks the code against a known set.
     */
    public void setHandleStatus(int handleStatus) {
        HandleStatus = handleStatus;
    }

    public void setHandleStatusStr(String handleStatusStr) {
        HandleStatusStr = handleStatusStr;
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

    /**
     * RealTotalPrice accepts any double, including a value above TotalPrice or below 0; nothing
     * compares the two.
     */
    public void setRealTotalPrice(double realTotalPrice) {
        RealTotalPrice = realTotalPrice;
    }

    /**
     * Any text is accepted here, not only the two values the field's comment names.
     */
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

    public void setUserRemark(String userRemark) {
        UserRemark = userRemark;
    }

    /**
     * The voucher code and voucher value are set independently, so a code with value 0 and a value
     * with a null code can both occur.
     */
    public String getVoucherCode() {
        return VoucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        VoucherCode = voucherCode;
    }

    public double getVoucherValue() {
        return VoucherValue;
    }

    public void setVoucherValue(double voucherValue) {
        VoucherValue = voucherValue;
    }

    /**
     * This is set separately from HandleStatusStr, and neither setter copies into the other.
     */
    public String getHandleStatusStrByUser() {
        return HandleStatusStrByUser;
    }

    public void setHandleStatusStrByUser(String handleStatusStrByUser) {
        HandleStatusStrByUser = handleStatusStrByUser;
    }

    public String getTransmitTime() {
        return TransmitTime;
    }

    /**
     * TransmitTime is free text; no check ties it to Transmit being nonzero.
     */
    public void setTransmitTime(String transmitTime) {
        TransmitTime = transmitTime;
    }

    public String getUserName() {
        return UserName;
    }

    /**
     * UserName is separate from RealName and BusinessesName; each has its own setter, and none
     * falls back to another when null.
     */
    public void setUserName(String userName) {
        UserName = userName;
    }
}
