/*
 * Response of the favorite call; data may be null, and status stays 0 when its key is missing.
 */
package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * 新湖南收藏接口的返回
 */
@NotProguard
public class XhnFavBaseBean extends BaseBean {

    public Data data;

    @NotProguard
    public static class Data {
        // 1 已收藏
        public int status;
    }
}
