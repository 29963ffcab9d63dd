/*
 * View model for search; it keeps the keyword so that a model created later receives it too.
 */
package cn.com.elrotor.mobile.xiangwen.search;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;

public class XiangWenSearchViewModel extends MvvmBaseViewModel<BaseViewModel> {
    private String keyword;

    @Override
    public XiangWenSearchModel createModel() {
        XiangWenSearchModel searchModel = new XiangWenSearchModel(this);
        searchModel.setKeyword(keyword);
        return searchModel;
    }

    /**
     * 按关键词重新搜索
     */
    public void search(String key) {
        // The keyword is stored and pushed into an existing model before refresh, so the refresh
        // request uses the new term.
        keyword = key;
        if (model != null) {
            ((XiangWenSearchModel) model).setKeyword(key);
        }
        refresh();
    }
}
