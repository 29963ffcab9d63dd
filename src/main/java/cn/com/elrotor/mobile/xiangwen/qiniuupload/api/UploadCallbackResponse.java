/*
 * Response body carrying the uploaded item's key and filepath.
 */
package cn.com.elrotor.mobile.xiangwen.qiniuupload.api;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * 素材上传的结果
 */
public class UploadCallbackResponse extends BaseBean {
    public String key;
    public String filepath;
}
