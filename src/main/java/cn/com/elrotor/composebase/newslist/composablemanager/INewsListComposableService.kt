/*
 * Rendering service for one item type. It supplies a type name string, the Composable that draws
 * one item of T, and a background color packed into a Long.
 */
package cn.com.elrotor.composebase.newslist.composablemanager

import androidx.compose.runtime.Composable

/**
 * 新闻列表条目的绘制服务：按条目数据类型（ViewModel的类名）找到对应的Composable
 */
interface INewsListComposableService<T> {
    /**
     * 条目数据的类名
     */
    fun getType(): String

    fun getComposable(): @Composable (T) -> Unit

    /**
     * 条目背景色（Color.value）
     */
    fun getBackgroundColor(): Long
}
