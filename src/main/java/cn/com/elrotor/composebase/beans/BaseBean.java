/*
 * Common response fields read by Gson. ErrorID is also accepted from the errorID and error_id
 * keys, but serialization writes ErrorID. The copy constructor copies the three fields, and
 * MvvmBaseModel builds one with zeros and a message to report failures.
 */
package cn.com.elrotor.composebase.beans;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回的公共字段
 */
public class BaseBean {
    public int statecode;
    @SerializedName(value = "ErrorID", alternate = {"errorID", "error_id"})
    public int errorID;
    public String message;

    public BaseBean() {
    }

    public BaseBean(int statecode, int errorID, String message) {
        this.statecode = statecode;
        this.errorID = errorID;
        this.message = message;
    }

    public BaseBean(BaseBean baseBean) {
        this(baseBean.statecode, baseBean.errorID, baseBean.message);
    }

    @Override
    public String toString() {
        return "BaseBean{statecode=" + statecode + ", errorID=" + errorID + ", message='" + message + "'}";
    }
}
