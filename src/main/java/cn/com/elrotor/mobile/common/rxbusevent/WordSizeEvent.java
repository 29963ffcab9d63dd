/*
 * Event carrying the new font size as a plain integer.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 字号变化事件
 */
public class WordSizeEvent {

    public int size;
}
