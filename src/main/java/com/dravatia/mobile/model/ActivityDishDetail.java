/*
 * Serializable pairing of a description with one dish and one store. The accessors are named
 * getDish and getStore, while the fields are DishInfo and StoreInfo, so field-based serializers
 * see the field names.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class ActivityDishDetail implements Serializable {
    private String Description;

    private DishInfo DishInfo;

    private Stores StoreInfo;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public DishInfo getDish() {
        return DishInfo;
    }

    public void setDish(DishInfo DishInfo) {
        this.DishInfo = DishInfo;
    }

    public Stores getStore() {
        return StoreInfo;
    }

    public void setStore(Stores StoreInfo) {
        this.StoreInfo = StoreInfo;
    }
}
