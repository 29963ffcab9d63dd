/*
 * One scrolling-marquee entry; the marquee text is its title, returned unchanged and null until
 * title is set.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.gcdt;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.views.marqueeview.IMarqueeItem;

/**
 * 滚动消息的一条
 */
public class GcdtItemViewModel extends BaseViewModel implements IMarqueeItem {

    public String title;

    @Override
    public CharSequence getMarqueeText() {
        return title;
    }
}
