package cn.com.elrotor.composebase.mvvm.model

/**
 * 分页加载的结果
 * @param isEmpty 本次返回的数据是否为空
 * @param isFirstPage 是否第一页
 * @param hasNextPage 是否还有下一页
 */
class PagingResult(
    @JvmField val isEmpty: Boolean,
    @JvmField val isFirstPage: Boolean,
    @JvmField val hasNextPage: Boolean,
)
