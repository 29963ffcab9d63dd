package com.evnedor.wxhn.newslist.home.views.ad;

/**
 * 启动屏广告被点击
 */
public class AdClickedEvent {
}
