/*
 * Supplies the text that MarqueeView shows for one entry.
 */
package cn.com.elrotor.mobile.common.views.marqueeview;

/**
 * 跑马灯条目
 */
public interface IMarqueeItem {
    CharSequence getMarqueeText();
}
