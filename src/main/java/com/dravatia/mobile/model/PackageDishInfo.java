/*
 * Holds one dish entry inside a package as a serializable bean. Each instance field has a matching
 * getter and setter, and no method reads or changes any field but its own. Nothing here computes,
 * checks or converts values, so prices, counts and dates come back exactly as they were set, and
 * date fields stay text that is never parsed here. Unset numbers read as 0, unset booleans as
 * false and unset strings as null.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class PackageDishInfo implements Serializable {
    /**
     * Fixed at 1, so the serialization version check does not reject streams written before fields
     * were added or removed; an added field restores as its default and a removed one is skipped.
     */
    private static final long serialVersionUID = 1L;
	private int Amount;
	private double CostPrice;
    private String CreationDate;
    private String DishID;
    private int DishesIdentityId;
    private String Id;
    private String KeyWord;
    private String LastUpdate;
    private String Introduction;
    /**
     * Stored as a double, although MustDishesCount beside it is an int; the two are separate
     * values and neither setter touches the other.
     */
    private double MustNum;
    private int MustDishesCount;
    private String Name;
    private String PackageDishID;
    private String PackageDishName;
    /**
     * Price, CostPrice and SpecialDiscount are independent fields; no method here derives one from
     * another, so a discounted price is never computed by this class.
     */
    private double Price;
    private int SortNum;
    private double SpecialDiscount;
    private int Status;
    private String StoresId;
    private String StoresName;
    private String TaoDianDianId;
    private String TypeId;
    private int TypeIdentityId;
    private String TypeKeyWord;
    private String TypeMask;
    private String TypeName;
    private String Unit;
    private boolean IsPackages;
    private boolean IsRecommend;
    private boolean IsShowLD;
    private boolean HasPic;
    private boolean IsFacia;
    /**
     * Static accessor for the serialization version; it always returns 1 and does not depend on
     * any instance.
     */
    public static long getSerialversionuid() {
		return serialVersionUID;
	}
    public int getAmount() {
        return this.Amount;
    }
    public double getCostPrice() {
		return CostPrice;
	}
	public String getCreationDate() {
        return this.CreationDate;
    }
    public String getDishID() {
        return this.DishID;
    }
    public int getDishesIdentityId() {
        return this.DishesIdentityId;
    }
    public String getId() {
        return this.Id;
    }
    public String getIntroduction() {
        return this.Introduction;
    }
    public String getKeyWord() {
        return this.KeyWord;
    }
    public String getLastUpdate() {
        return this.LastUpdate;
    }
    public int getMustDishesCount() {
        return this.MustDishesCount;
    }
    public double getMustNum() {
        return this.MustNum;
    }
    public String getName() {
        return this.Name;
    }
    public String getPackageDishID() {
        return this.PackageDishID;
    }
    public String getPackageDishName() {
        return this.PackageDishName;
    }
    public double getPrice() {
        return this.Price;
    }
    public int getSortNum() {
        return this.SortNum;
    }
    public double getSpecialDiscount() {
        return this.SpecialDiscount;
    }
    public int getStatus() {
        return this.Status;
    }
    public String getStoresId() {
        return this.StoresId;
    }
    public String getStoresName() {
        return this.StoresName;
    }
    public String getTaoDianDianId() {
        return this.TaoDianDianId;
    }
    public String getTypeId() {
        return this.TypeId;
    }
    public int getTypeIdentityId() {
        return this.TypeIdentityId;
    }
    public String getTypeKeyWord() {
        return this.TypeKeyWord;
    }
    public String getTypeMask() {
        return this.TypeMask;
    }
    public String getTypeName() {
        return this.TypeName;
    }
    public String getUnit() {
        return this.Unit;
    }
    /**
     * Because it is named isIsPackages, JavaBeans introspection reads it as a property called
     * isPackages, which matches setIsPackages below; renaming either side splits the property in
     * two.
     */
    public boolean isIsPackages () {
        return this.IsPackages;
    }
    public boolean isIsRecommend() {
        return this.IsRecommend;
    }
    /**
     * The same isIs naming holds for IsRecommend and IsFacia, each paired with a setIs setter near
     * the end of the class.
     */
    public boolean isIsShowLD() {
        return this.IsShowLD;
    }
    public boolean isIsFacia() {
        return IsFacia;
    }
    /**
     * Setters do no range checks, so negative amounts or counts and any double, including NaN, are
     * stored unchanged.
     */
    public void setAmount(int Amount) {
        this.Amount = Amount;
    }
    public void setCostPrice(double costPrice) {
		CostPrice = costPrice;
	}
	public void setCreationDate(String CreationDate) {
        this.CreationDate = CreationDate;
    }
    public void setDishID(String DishID) {
        this.DishID = DishID;
    }
    public void setDishesIdentityId(int DishesIdentityId) {
        this.DishesIdentityId = DishesIdentityId;
    }
    public void setId(String Id) {
        this.Id = Id;
    }
    public void setIntroduction(String Introduction) {
        this.Introduction = Introduction;
    }
    public void setKeyWord(String KeyWord) {
        this.KeyWord = KeyWord;
    }
    public void setLastUpdate(String LastUpdate) {
        this.LastUpdate = LastUpdate;
    }
    public void setMustDishesCount(int MustDishesCount) {
        this.MustDishesCount = MustDishesCount;
    }
    public void setMustNum(double MustNum) {
        this.MustNum = MustNum;
    }
    public void setName(String Name) {
        this.Name = Name;
    }
    public void setPackageDishID(String PackageDishID) {
        this.PackageDishID = PackageDishID;
    }
    public void setPackageDishName(String PackageDishName) {
        this.PackageDishName = PackageDishName;
    }
    public void setPrice(double Price) {
        this.Price = Price;
    }
    public void setSortNum(int SortNum) {
        this.SortNum = SortNum;
    }
    public void setSpecialDiscount(double SpecialDiscount) {
        this.SpecialDiscount = SpecialDiscount;
    }
    public void setStatus(int Status) {
        this.Status = Status;
    }
    public void setStoresId(String StoresId) {
        this.StoresId = StoresId;
    }
    public void setStoresName(String StoresName) {
        this.StoresName = StoresName;
    }
    public void setTaoDianDianId(String TaoDianDianId) {
        this.TaoDianDianId = TaoDianDianId;
    }
    public void setTypeId(String TypeId) {
        this.TypeId = TypeId;
    }
    public void setTypeIdentityId(int TypeIdentityId) {
        this.TypeIdentityId = TypeIdentityId;
    }
    public void setTypeKeyWord(String TypeKeyWord) {
        this.TypeKeyWord = TypeKeyWord;
    }
    public void setTypeMask(String TypeMask) {
        this.TypeMask = TypeMask;
    }
    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }
    public void setUnit(String Unit) {
        this.Unit = Unit;
    }
    /**
     * HasPic follows the usual is/set pattern, so its bean property is hasPic rather than
     * isHasPic.
     */
    public boolean isHasPic() {
        return HasPic;
    }
    public void setHasPic(boolean hasPic) {
        HasPic = hasPic;
    }
	/**
	 * The boolean setters for the Is flags sit here, after the string setters; each only stores
	 * its argument.
	 */
	public void setIsPackages(boolean isPackages) {
		IsPackages = isPackages;
	}
	public void setIsRecommend(boolean isRecommend) {
		IsRecommend = isRecommend;
	}
	public void setIsShowLD(boolean isShowLD) {
		IsShowLD = isShowLD;
	}
	public void setIsFacia(boolean isFacia) {
		IsFacia = isFacia;
	}

}
