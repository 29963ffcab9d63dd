/*
 * Response model for the upload call, with its status fields held by BaseBean.
 */
package cn.com.elrotor.mobile.qiniu.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.JsonElement;

@NotProguard
public class UploadImageBean extends BaseBean {
    /**
     * Payload left as raw JSON for callers to read.
     */
    public JsonElement data;

    public UploadImageBean(int errorCode, int httpCode, String message) {
        super(errorCode, httpCode, message);
    }
}
