/*
 * Immutable event carrying a single flag for whether the ViewPager may still be swiped over web
 * content.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 网页区域禁止ViewPager滑动事件
 */
public class WebNoScrollEvent {

    private boolean scrollable;

    public WebNoScrollEvent(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public boolean isScrollable() {
        return scrollable;
    }
}
