/*
 * Receives a model's load results; paging models also pass a PagingResult.
 */
package cn.com.elrotor.mobile.base.modelv2;

public interface IBaseModelListener<T> {
    void onLoadFail(MvvmBaseModel model, String errorMessage, PagingResult... results);
    void onLoadFinish(MvvmBaseModel model, T newData, PagingResult... results);
}
