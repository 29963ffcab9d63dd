/*
 * Requires a non-null subscription with isArea equal to 1 and a non-empty image.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.utils;

import android.text.TextUtils;

import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;

public class NewsUtil {
    /**
     * 地区(城市)栏目的列表顶部显示城市卡片
     */
    public static boolean shouldShowDingyue(Dingyue_list dingyue) {
        return dingyue != null && dingyue.getIsArea() == 1 && !TextUtils.isEmpty(dingyue.getImage());
    }
}
