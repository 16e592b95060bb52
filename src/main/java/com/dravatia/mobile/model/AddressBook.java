/*
 * Serializable saved address for a user: address text, scene, contact name, sex and telephone,
 * coordinates, timestamps and a default flag. The getters and setters pass values straight through
 * without checks.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class AddressBook implements Serializable {

    private String Addr;
    private String Scene;
    /**
     * Lng and Lat are primitive doubles, so an address with no coordinates reads 0.0, which is a
     * valid point rather than a missing-value marker.
     */
    private double Lng;
    private String Sex;
    /**
     * CreationDate and LastUpdate are raw strings, not parsed dates.
     */
    private String CreationDate;
    private String Id;
    private String Name;
    private String LastUpdate;
    private double Lat;
    private String Telephone;
    private String UserName;
    /**
     * IsDefault is a plain flag on each address; nothing in this class keeps only one address
     * marked as default at a time.
     */
    private boolean IsDefault;


    public String getAddr() {
        return Addr;
    }

    /**
     * The setter parameters share the field names, so each assignment goes through this.
     */
    public void setAddr(String Addr) {
        this.Addr = Addr;
    }

    public String getScene() {
        return Scene;
    }

    public void setScene(String Scene) {
        this.Scene = Scene;
    }

    public double getLng() {
        return Lng;
    }

    public void setLng(double Lng) {
        this.Lng = Lng;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public void setCreationDate(String CreationDate) {
        this.CreationDate = CreationDate;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getLastUpdate() {
        return LastUpdate;
    }

    public void setLastUpdate(String LastUpdate) {
        this.LastUpdate = LastUpdate;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double Lat) {
        this.Lat = Lat;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public boolean isIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(boolean IsDefault) {
        this.IsDefault = IsDefault;
    }
}
