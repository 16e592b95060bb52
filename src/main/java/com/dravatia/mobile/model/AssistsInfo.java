/*
 * Serializable description of one assist item, with a name, description, detail, price, free-day
 * count and free flag, plus a separate count field.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class AssistsInfo implements Serializable {

    private String Description;
    private String Detail;
    private int FreeDays;
    private String Id;
    private boolean IsFree;
    private String Name;
    /**
     * Price and FreeDays are ints with no unit or range check, and both default to 0.
     */
    private int Price;
    /**
     * count is the only lowercase field and has its own accessors; under Gson's default field
     * naming it would be read from the key count, not Count.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String Detail) {
        this.Detail = Detail;
    }

    public int getFreeDays() {
        return FreeDays;
    }

    public void setFreeDays(int FreeDays) {
        this.FreeDays = FreeDays;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public boolean isIsFree() {
        return IsFree;
    }

    public void setIsFree(boolean IsFree) {
        this.IsFree = IsFree;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int Price) {
        this.Price = Price;
    }
}
