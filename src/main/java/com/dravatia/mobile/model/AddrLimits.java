/*
 * Plain model of a named location entry with an id, a parent id, a mark and a hot flag. Unlike
 * most models here it is not Serializable, so as it stands it cannot be put into a Bundle with
 * putSerializable.
 */
package com.dravatia.mobile.model;

public class AddrLimits {
  private String Id;
  private String Name;
  /**
   * Coordinates are stored as strings here, not as doubles as in AddressBook.
   */
  private String Lat;
  private String Lng;
  private String Mark;
  private String ParentId;
  private boolean IsHot;

  public String getId() {
    return Id;
  }

  public String getLat() {
    return Lat;
  }

  public String getLng() {
    return Lng;
  }

  public String getMark() {
    return Mark;
  }

  public String getName() {
    return Name;
  }

  public String getParentId() {
    return ParentId;
  }

  public boolean isIsHot() {
    return IsHot;
  }

  public void setId(String id) {
    Id = id;
  }

  public void setIsHot(boolean isHot) {
    IsHot = isHot;
  }

  public void setLat(String lat) {
    Lat = lat;
  }

  public void setLng(String lng) {
    Lng = lng;
  }

  public void setMark(String mark) {
    Mark = mark;
  }

  public void setName(String name) {
    Name = name;
  }

  public void setParentId(String parentId) {
    ParentId = parentId;
  }
}
