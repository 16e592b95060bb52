/*
 * Serializable entry pairing a store with its own description and tag. getStore and setStore read
 * and write the field StoreInfo, and field-based serializers use that field name instead of the
 * accessor name.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

/**
 * APP活动详情
 */
public class ActivityStoresDetaile implements Serializable {
    private String Description;

    private Stores StoreInfo;

    private String Tag;

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public Stores getStore() {
        return StoreInfo;
    }

    public void setStore(Stores StoreInfo) {
        this.StoreInfo = StoreInfo;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String Tag) {
        this.Tag = Tag;
    }
}
