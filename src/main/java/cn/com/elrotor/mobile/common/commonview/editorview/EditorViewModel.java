package cn.com.elrotor.mobile.common.commonview.editorview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.ArrayList;

/**
 * 编辑推荐（横滑卡片）的数据
 */
public class EditorViewModel extends BaseViewModel {

    //来自活动频道
    public boolean isFromActivity;
    //来自话题频道
    public boolean isFromTopic;
    //卡片列表
    public ArrayList<BaseViewModel> itemList = new ArrayList<>();
    //活动频道“更多”打开的网页
    public String url;
}
