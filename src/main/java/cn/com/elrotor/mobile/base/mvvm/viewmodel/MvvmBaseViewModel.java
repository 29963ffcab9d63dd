/*
 * Drives paged loading for a list screen. refresh() creates the model from createModel() on first
 * use, sets LOADING and asks for the first page, while loadNextPage() asks the existing model for
 * the next one. Model callbacks for any model other than the current one are ignored. The others
 * merge pages into the single ArrayList held by dataList and then set viewStatusLiveData, so
 * observers see the list before the status. onCleared cancels the model.
 */
package cn.com.elrotor.mobile.base.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus;
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.mvvm.model.PagingResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表页面的ViewModel基类：向Model请求数据，把分页结果合并进dataList，状态放进viewStatusLiveData
 */
public abstract class MvvmBaseViewModel<D> extends ViewModel implements IBaseModelListener<List<D>> {
    protected MvvmBaseModel model;
    /**
     * The same ArrayList instance is mutated and set again on every load, so observers always
     * receive one accumulating list.
     */
    public final MutableLiveData<ArrayList<D>> dataList = new MutableLiveData<>();
    public final MutableLiveData<ViewStatus> viewStatusLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public MvvmBaseViewModel() {
        dataList.setValue(new ArrayList<D>());
    }

    public abstract MvvmBaseModel createModel();

    /**
     * 刷新，从第一页开始加载
     */
    public void refresh() {
        // The model is created on the first refresh and reused afterwards; if createModel()
        // returns null, nothing loads and no status is set.
        if (model == null) {
            model = createModel();
        }
        if (model != null) {
            viewStatusLiveData.setValue(ViewStatus.LOADING);
            model.refresh();
        }
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        // Does nothing before the first refresh, because the model only exists after it.
        if (model != null) {
            model.loadNextPage();
        }
    }

    @Override
    public void onLoadFinish(MvvmBaseModel<?, ?> model, List<D> data, PagingResult... pageResult) {
        if (model != this.model) {
            return;
        }
        // Only the first PagingResult is read; when there is none, the load counts as a full
        // replacement.
        PagingResult paging = pageResult != null && pageResult.length > 0 ? pageResult[0] : null;
        ArrayList<D> list = dataList.getValue();
        // An empty first page clears the list and reports EMPTY; an empty later page keeps the
        // list and reports NO_MORE_DATA without setting dataList.
        if (paging != null && paging.isEmpty) {
            if (paging.isFirstPage) {
                list.clear();
                dataList.setValue(list);
                viewStatusLiveData.setValue(ViewStatus.EMPTY);
            } else {
                viewStatusLiveData.setValue(ViewStatus.NO_MORE_DATA);
            }
            return;
        }
        // Example: page 1 with 10 items replaces the list (size 10), and page 2 with 10 items and
        // hasNextPage false appends to it (size 20) and reports NO_MORE_DATA. Without paging info,
        // SHOW_CONTENT is reported.
        if (paging == null || paging.isFirstPage) {
            list.clear();
        }
        if (data != null) {
            list.addAll(data);
        }
        // setValue only works on the main thread and dispatches synchronously, so model callbacks
        // must arrive there, and observers get the list before the status.
        dataList.setValue(list);
        viewStatusLiveData.setValue(paging != null && !paging.hasNextPage ? ViewStatus.NO_MORE_DATA : ViewStatus.SHOW_CONTENT);
    }

    @Override
    public void onLoadFail(MvvmBaseModel<?, ?> model, BaseBean errorBean, PagingResult... pageResult) {
        if (model != this.model) {
            return;
        }
        // Stored before the status so that status observers, such as MvvmFragment, can read the
        // message.
        errorMessage.setValue(errorBean == null ? null : errorBean.message);
        // Missing or null paging info counts as a first-page failure: onLoadFail(model, bean)
        // alone yields REFRESH_ERROR.
        boolean firstPage = pageResult == null || pageResult.length == 0 || pageResult[0] == null || pageResult[0].isFirstPage;
        viewStatusLiveData.setValue(firstPage ? ViewStatus.REFRESH_ERROR : ViewStatus.LOAD_MORE_FAILED);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (model != null) {
            model.cancel();
        }
    }
}
