/*
 * Field-less event whose arrival alone reports that a bottom bar click has been handled.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 发送BottomBar各个栏目click事件的结果
 */
public class BottomBarChangeFinish {

    public BottomBarChangeFinish() {
    }
}
