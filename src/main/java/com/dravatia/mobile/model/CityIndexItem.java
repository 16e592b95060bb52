/*
 * Pairs an index string with an int position, stored in the field postion, which defaults to 0.
 */
package com.dravatia.mobile.model;

public class CityIndexItem {
  private int postion;
  private String index;

  public String getIndex() {
    return index;
  }

  public int getPostion() {
    return postion;
  }

  public void setIndex(String index) {
    this.index = index;
  }

  public void setPostion(int postion) {
    this.postion = postion;
  }
}
