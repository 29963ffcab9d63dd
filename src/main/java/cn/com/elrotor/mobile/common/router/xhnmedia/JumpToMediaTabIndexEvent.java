/*
 * Event object carrying the tab index that the media page should switch to.
 */
package cn.com.elrotor.mobile.common.router.xhnmedia;

/**
 * 切换媒体页的tab索引
 */
public class JumpToMediaTabIndexEvent {
    public int tabIndex;

    public JumpToMediaTabIndexEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
