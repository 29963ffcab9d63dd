/*
 * Response bean for a user's points, with status fields inherited from BaseBean and the counts in
 * a nested Data object.
 */
package cn.com.elrotor.mobile.common.api.beans;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * 用户积分，statecode 20004 为登录过期
 */
@NotProguard
public class PointsInfoResponseData extends BaseBean {

    public Data data;

    /**
     * Both counts are kept as strings, initialized to "0".
     */
    @NotProguard
    public static class Data {
        // 积分规则数
        public String ruleCount = "0";
        // 用户拥有总积分
        public String validPoints = "0";
    }
}
