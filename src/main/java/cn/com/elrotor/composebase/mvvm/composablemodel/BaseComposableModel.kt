/*
 * Base class for item data that requires subclasses to supply two string ids.
 */
package cn.com.elrotor.composebase.mvvm.composablemodel

/**
 * 新闻列表各条目的数据基类：条目对应的新闻id与栏目id
 */
abstract class BaseComposableModel {
    abstract fun getBaseRouterId(): String

    abstract fun getBaseRouterClassId(): String
}
