/*
 * Turns a live-list bean into two lines of marquee text: the title, then a start time followed by
 * 开始.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.model;

import android.text.TextUtils;

import cn.com.elrotor.mobile.common.utils.DateUtil;
import cn.com.elrotor.mobile.common.views.marqueeview.IMarqueeItem;
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvListBean;

public class MarqueeViewModel implements IMarqueeItem{
    private WatchTvListBean bean;

    public MarqueeViewModel(WatchTvListBean bean) {
        this.bean = bean;
    }

    @Override
    public CharSequence getMarqueeText() {
        // A non-empty livestarts is parsed as a long timestamp and formatted by DateUtil;
        // otherwise the livestartime string is shown as it is.
        if(!TextUtils.isEmpty(bean.getLivestarts())){
            return bean.getTitle() + "\n" + DateUtil.formatTimestamp(Long.parseLong(bean.getLivestarts())) + " 开始";
        }
        else {
            return bean.getTitle() + "\n" + bean.getLivestartime() + " 开始";
        }
    }
}
