/*
 * Carries a call's result as raw text, plus a success flag and an error message; nothing here
 * parses the data or ties the flag to the message.
 */
package com.dravatia.mobile.model;

import java.io.Serializable;

/**
 * 接口访问后返回的结果集
 */
public class ResultsInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    //返回的数据
    private String Data;
    //当前接口是否请求成功
    private boolean IsSucced;
    //接口访问不成功后的出错信息
    private String ErrorInfo = "";

    public String getData() {
        return Data;
    }

    public String getErrorInfo() {
        return ErrorInfo;
    }

    public boolean isIsSucced() {
        return IsSucced;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    /**
     * ErrorInfo starts non-null, so it becomes null only after setErrorInfo(null).
     */
    public void setErrorInfo(String ErrorInfo) {
        this.ErrorInfo = ErrorInfo;
    }

    public void setIsSucced(boolean b) {
        this.IsSucced = b;
    }
}
