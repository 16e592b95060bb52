/*
 * Holds one store's listing data as a serializable bean: address, location text, prices, ratings,
 * timing, tags and flags. Each accessor only reads or writes its own field, so nothing here
 * computes, parses or checks a value; the caller supplies each one. Unset numbers read as 0, flags
 * as false and text as null.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape, and changing
 * members makes earlier serialized instances unreadable; StoreDetailInfo holds instances of this
 * class, so serializing one of those writes these too.
 */
public class Stores implements Serializable {
    private String Addr;
    private String AliasName;
    /**
     * Average and AverageEv are two separate doubles; neither is derived from the other or from
     * any evaluation list.
     */
    private double Average;
    private double AverageEv;
    private String CityCode;
    //配送费
    private double CourierPrice;
    private double ExpressTime;
    private String Id;
    private String Introduction;
    private boolean IsPlatformSellDrink;
    // 是否宣传点点
    private boolean IsPopularize;

    // 是否在有效的点点门店列表之内
    private boolean IsStorage;
    /**
     * LatLng stays a single string and is not split into numbers here, so a malformed value is
     * stored without error.
     */
    private String LatLng;
    /**
     * LowestRates and CourierPrice are independent; nothing here combines or compares them.
     */
    private double LowestRates;
    private String ManJians;
    private String Name;
    private String OpeningHours;
    /**
     * Sequence is only stored; this class neither sorts stores by it nor checks it for duplicates.
     */
    private int Sequence;
    private String StorePic;
    // 标签
    private int StoreTypeV2;
    /**
     * StoresType and StoreTypeV2 are separate ints; setting one never updates the other.
     */
    private int StoresType;
    // 标签为逗号分割的字符串
    private String Tag;
    /**
     * TagsIcon is text separate from Tag; no code here relates the two.
     */
    private String TagsIcon;
    private String Taste;
    /**
     * Transmit is an int and TransmitTimePriod is a string whose accessors sit at the end of the
     * class; the two are set independently.
     */
    private int Transmit;
    private String TransmitTimePriod;
    // 是否使用了代金券
    private boolean UseVoucher;

    public String getAddr() {
        return Addr;
    }

    public String getAliasName() {
        return AliasName;
    }

    public double getAverage() {
        return Average;
    }

    public double getAverageEv() {
        return AverageEv;
    }

    public String getCityCode() {
        return CityCode;
    }

    public double getCourierPrice() {
        return CourierPrice;
    }

    public double getExpressTime() {
        return ExpressTime;
    }

    public String getId() {
        return Id;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public String getLatLng() {
        return LatLng;
    }

    public double getLowestRates() {
        return LowestRates;
    }

    public String getManJians() {
        return ManJians;
    }

    public String getName() {
        return Name;
    }

    public String getOpeningHours() {
        return OpeningHours;
    }

    public int getSequence() {
        return Sequence;
    }

    public String getStorePic() {
        return StorePic;
    }

    public int getStoreTypeV2() {
        return StoreTypeV2;
    }

    public int getStoresType() {
        return StoresType;
    }

    public String getTag() {
        return Tag;
    }

    public String getTagsIcon() {
        return TagsIcon;
    }

    public String getTaste() {
        return Taste;
    }

    public int getTransmit() {
        return Transmit;
    }

    /**
     * Boolean getters follow two styles: isIsPlatformSellDrink, isIsPopularize and isIsStorage map
     * to the bean properties isPlatformSellDrink, isPopularize and isStorage, while isUseVoucher
     * maps to useVoucher; each name matches its setter.
     */
    public boolean isIsPlatformSellDrink() {
        return IsPlatformSellDrink;
    }

    public boolean isIsPopularize() {
        return IsPopularize;
    }

    public boolean isIsStorage() {
        return IsStorage;
    }

    public boolean isUseVoucher() {
        return UseVoucher;
    }

    public void setAddr(String addr) {
        Addr = addr;
    }

    public void setAliasName(String aliasName) {
        AliasName = aliasName;
    }

    public void setAverage(double average) {
        Average = average;
    }

    public void setAverageEv(double averageEv) {
        AverageEv = averageEv;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public void setCourierPrice(double courierPrice) {
        CourierPrice = courierPrice;
    }

    public void setExpressTime(double expressTime) {
        ExpressTime = expressTime;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public void setIsPlatformSellDrink(boolean isPlatformSellDrink) {
        IsPlatformSellDrink = isPlatformSellDrink;
    }

    public void setIsPopularize(boolean isPopularize) {
        IsPopularize = isPopularize;
    }

    public void setIsStorage(boolean isStorage) {
        IsStorage = isStorage;
    }

    public void setLatLng(String latLng) {
        LatLng = latLng;
    }

    public void setLowestRates(double lowestRates) {
        LowestRates = lowestRates;
    }

    public void setManJians(String manJians) {
        ManJians = manJians;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOpeningHours(String openingHours) {
        OpeningHours = openingHours;
    }

    public void setSequence(int sequence) {
        Sequence = sequence;
    }

    public void setStorePic(String storePic) {
        StorePic = storePic;
    }

    public void setStoreTypeV2(int storeTypeV2) {
        StoreTypeV2 = storeTypeV2;
    }

    public void setStoresType(int storesType) {
        StoresType = storesType;
    }

    /**
     * Tag is stored exactly as given; no splitting at commas or trimming happens when it is set.
     */
    public void setTag(String tag) {
        Tag = tag;
    }

    public void setTagsIcon(String tagsIcon) {
        TagsIcon = tagsIcon;
    }

    public void setTaste(String taste) {
        Taste = taste;
    }

    public void setTransmit(int transmit) {
        Transmit = transmit;
    }

    public void setUseVoucher(boolean useVoucher) {
        UseVoucher = useVoucher;
    }

    public String getTransmitTimePriod() {
        return TransmitTimePriod;
    }

    public void setTransmitTimePriod(String transmitTimePriod) {
        TransmitTimePriod = transmitTimePriod;
    }
}
