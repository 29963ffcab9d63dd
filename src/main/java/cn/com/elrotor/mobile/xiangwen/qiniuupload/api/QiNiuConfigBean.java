/*
 * Response body whose data block carries a token, key and upHost; data is null when the response
 * has no such block.
 */
package cn.com.elrotor.mobile.xiangwen.qiniuupload.api;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * 七牛上传凭证
 */
public class QiNiuConfigBean extends BaseBean {
    public Data data;

    public static class Data {
        public String token;
        public String key;
        public String upHost;
    }
}
