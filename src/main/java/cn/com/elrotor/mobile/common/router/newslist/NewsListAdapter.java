/*
 * Lets a list adapter receive its items as a list of BaseViewModel.
 */
package cn.com.elrotor.mobile.common.router.newslist;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.List;

public interface NewsListAdapter {
    void setItems(List<BaseViewModel> newsList);
}
