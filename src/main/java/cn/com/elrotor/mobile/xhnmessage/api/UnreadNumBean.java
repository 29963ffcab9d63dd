package cn.com.elrotor.mobile.xhnmessage.api;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

@NotProguard
public class UnreadNumBean extends BaseBean {

    public DataBean data;

    @NotProguard
    public static class DataBean {
        // 未读消息数
        public int num;
    }
}
