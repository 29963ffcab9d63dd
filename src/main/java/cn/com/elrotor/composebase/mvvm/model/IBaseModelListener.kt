/*
 * Receives MvvmBaseModel results. MvvmBaseModel calls both methods on the main thread and passes
 * one PagingResult as pageResult.
 */
package cn.com.elrotor.composebase.mvvm.model

import cn.com.elrotor.composebase.beans.BaseBean

/**
 * Model加载完成或失败的回调
 */
interface IBaseModelListener<T> {
    fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: T?, vararg pageResult: PagingResult?)

    fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pageResult: PagingResult?)
}
