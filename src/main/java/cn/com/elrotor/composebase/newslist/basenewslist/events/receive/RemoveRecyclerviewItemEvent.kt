package cn.com.elrotor.composebase.newslist.basenewslist.events.receive

import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel

/**
 * 从列表中移除条目（如取消收藏）
 */
class RemoveRecyclerviewItemEvent(@JvmField val baseViewModel: BaseComposableModel?)
