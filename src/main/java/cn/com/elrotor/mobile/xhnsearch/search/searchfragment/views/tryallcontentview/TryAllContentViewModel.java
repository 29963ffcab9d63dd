/*
 * Holds only the prompt text in contentTxt; anything else comes from BaseViewModel.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 搜索结果末尾的“搜索全部内容”提示
 */
public class TryAllContentViewModel extends BaseViewModel {
    public String contentTxt;
}
