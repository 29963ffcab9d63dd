/*
 * View model of one editor banner card: news id, title and cover image, all null until set.
 */
package cn.com.elrotor.mobile.common.commonview.editorview.recyclerview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 编辑推荐中的一张卡片
 */
public class EditorBannerItemViewModel extends BaseViewModel {

    public String newsId;
    public String title;
    //封面图
    public String ypic;
}
