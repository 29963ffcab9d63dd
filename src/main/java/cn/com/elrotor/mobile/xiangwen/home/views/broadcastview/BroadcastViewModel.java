/*
 * Holds the broadcast icon and the entries shown in the scrolling marquee.
 */
package cn.com.elrotor.mobile.xiangwen.home.views.broadcastview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.views.marqueeview.IMarqueeItem;

import java.util.ArrayList;

/**
 * 播报：图标和滚动的播报条目
 */
public class BroadcastViewModel extends BaseViewModel {
    public String imageUrl;
    /**
     * Starts empty and non-null, so the home model can add entries without a check.
     */
    public ArrayList<Broadcast> broadcasts = new ArrayList<>();

    public static class Broadcast implements IMarqueeItem {
        public String id;
        public int type;
        public String url;
        public String title;

        @Override
        public CharSequence getMarqueeText() {
            return title;
        }
    }
}
