/*
 * Lists the four display states of a pull-to-refresh header.
 */
package cn.com.elrotor.composebase.swiperefreshlayout

enum class RefreshHeaderState{
    // 下拉显示下拉刷新
    PullDownToRefresh,
    // 正在刷新
    Refreshing,
    // 释放刷新
    ReleaseToRefresh,
    // 刷新结束
    ShowRefreshResult,
}
