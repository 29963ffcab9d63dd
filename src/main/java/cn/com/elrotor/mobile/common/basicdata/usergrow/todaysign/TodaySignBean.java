/*
 * Response body of the today-sign query; data may be null, and TodaySign treats that as not
 * signed.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

@NotProguard
public class TodaySignBean extends BaseBean {

    public DataBean data;

    @NotProguard
    public static class DataBean {
        // 今天是否已签到 1:已签到
        public int isSign;
    }
}
