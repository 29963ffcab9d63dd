/*
 * Plain data for one topic row. url is the page that XiangWenDetailActivity opens when the row is
 * tapped.
 */
package cn.com.elrotor.mobile.xiangwen.common.huatiview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 话题
 */
public class HuatiViewModel extends BaseViewModel {
    public String id;
    public String title;
    public String imageUrl;
    public String url;
}
