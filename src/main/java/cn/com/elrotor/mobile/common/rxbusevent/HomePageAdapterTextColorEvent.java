/*
 * Event carrying a color string that the home page text should switch to.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

/**
 * 修改首页的文字颜色
 */
public class HomePageAdapterTextColorEvent {

    public String color;

    public HomePageAdapterTextColorEvent(String color) {

        this.color = color;
    }
}
