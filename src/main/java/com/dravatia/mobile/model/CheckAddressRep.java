/*
 * Two-field result in which IsSuccess is a primitive boolean that reads false when absent, and
 * Message carries the accompanying text.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

/**
 * 检查地址是否可用返回实体类
 */
public class CheckAddressRep implements Serializable {
  private String Message;
  private boolean IsSuccess;

  public String getMessage() {
    return Message;
  }

  public boolean isIsSuccess() {
    return IsSuccess;
  }

  public void setIsSuccess(boolean isSuccess) {
    IsSuccess = isSuccess;
  }

  public void setMessage(String message) {
    Message = message;
  }
}
