/*
 * Gson envelope for responses whose Data is a single object of type T, with the same Status,
 * ErrorMsg and TotalNum fields as the list envelope.
 */
package com.dravatia.mobile.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseModel<T> implements Serializable {
  public static BaseModel fromJson(String json, Class clazz) {
    // The hand-built type BaseModel<clazz> tells Gson which class to create for Data; given only
    // BaseModel.class, Gson would have no type argument to use.
    return new Gson().fromJson(json, type(BaseModel.class, clazz));
  }

  static ParameterizedType type(final Class raw, final Type... args) {
    return new ParameterizedType() {
      @Override
      public Type[] getActualTypeArguments() {
        return args;
      }

      @Override
      public Type getOwnerType() {
        return null;
      }

      @Override
      public Type getRawType() {
        return raw;
      }
    };
  }

  private T Data;
  private String ErrorMsg;
  private int Status;
  private int TotalNum;

  public T getData() {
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

  public void setData(T data) {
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

  /**
   * Serialization uses the same parameterized type, so Data is written as an object of clazz.
   */
  public String toJson(Class<T> clazz) {
    return new Gson().toJson(this, type(BaseModel.class, clazz));
  }
}
