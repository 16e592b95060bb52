/*
 * Serializable banner entry holding an image address, a link string and an int link type. HrefType
 * reads 0 when unset, and nothing here ties the type to how PhotoHref is used.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

public class Banners implements Serializable {
  private int HrefType;
  private String PhotoHref;
  private String ImgURL;

  public int getHrefType() {
    return HrefType;
  }

  public void setHrefType(int hrefType) {
    HrefType = hrefType;
  }

  public String getImgURL() {
    return ImgURL;
  }

  public void setImgURL(String imgURL) {
    ImgURL = imgURL;
  }

  public String getPhotoHref() {
    return PhotoHref;
  }

  public void setPhotoHref(String photoHref) {
    PhotoHref = photoHref;
  }
}
