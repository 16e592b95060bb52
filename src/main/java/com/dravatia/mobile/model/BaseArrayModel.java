/*
 * Gson envelope for responses whose Data is a list, alongside Status, ErrorMsg and TotalNum.
 * fromJson and toJson build a parameterized type at run time, so Gson knows the element class
 * despite type erasure.
 */
package com.dravatia.mobile.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class BaseArrayModel<T> implements Serializable {
  public static BaseArrayModel fromJson(String json, Class clazz) {
    // For example, fromJson(response, OrderDishInfo.class) builds BaseArrayModel<OrderDishInfo>,
    // so Data holds OrderDishInfo objects instead of Gson's generic maps; the raw result must be
    // cast or assigned by the caller.
    return new Gson().fromJson(json, type(BaseArrayModel.class, clazz));
  }

  static ParameterizedType type(final Class raw, final Type... args) {
    return new ParameterizedType() {
      @Override
      public Type[] getActualTypeArguments() {
        return args;
      }
      @Override
      public Type getOwnerType() {
        // A null owner marks a top-level type, which BaseArrayModel is.
        return null;
      }
      @Override
      public Type getRawType() {
        return raw;
      }
    };
  }

  private static final long serialVersionUID = 1L;
  private List<T> Data;
  private String ErrorMsg;
  private int Status;
  private int TotalNum;


  public List<T> getData() {
    return Data;
  }

  public String getErrorMsg() {
    return ErrorMsg;
  }

  public int getStatus() {
    return Status;
  }

  public int getTotalNum() {
    return TotalNum;
  }

  public void setData(List<T> data) {
    Data = data;
  }

  public void setErrorMsg(String errorMsg) {
    ErrorMsg = errorMsg;
  }

  public void setStatus(int status) {
    Status = status;
  }

  public void setTotalNum(int totalNum) {
    TotalNum = totalNum;
  }

  public String toJson(Class<T> clazz) {
    return new Gson().toJson(this, type(BaseArrayModel.class, clazz));
  }
}
