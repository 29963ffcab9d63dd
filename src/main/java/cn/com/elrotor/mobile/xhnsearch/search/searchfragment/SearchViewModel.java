/*
 * Holds the current search keyword and pushes it into the model before each refresh.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

public class SearchViewModel extends MvvmBaseViewModel<BaseViewModel> {
    /**
     * Kept here so that a model created later by createModel starts with the latest keyword.
     */
    private String keyword;

    @Override
    public SearchModel createModel() {
        SearchModel searchModel = new SearchModel(this);
        searchModel.setKeyword(keyword);
        return searchModel;
    }

    /**
     * 按关键词重新搜索
     */
    public void search(String key) {
        keyword = key;
        // When the model already exists, it receives the new keyword directly before the refresh.
        if (model != null) {
            ((SearchModel) model).setKeyword(key);
        }
        refresh();
    }
}
