package com.sp.android_common.bean;

/**
 * Envelope of every server answer: status "0" means success, the message explains a failure and
 * the data holds the endpoint's own bean. Gson maps the JSON names to these field names.
 */
public class BaseBean<T> {

    public String resStatus;
    public String resMsg;
    public T resData;

    public String getResStatus() {
        return resStatus;
    }

    public void setResStatus(String resStatus) {
        this.resStatus = resStatus;
    }

    public String getResMsg() {
        return resMsg;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public T getResData() {
        return resData;
    }

    public void setResData(T resData) {
        this.resData = resData;
    }
}
