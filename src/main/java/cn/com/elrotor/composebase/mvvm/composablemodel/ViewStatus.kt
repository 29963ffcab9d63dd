package cn.com.elrotor.composebase.mvvm.composablemodel

/**
 * Which state a list screen is in while refreshing and paging.
 */
enum class ViewStatus {
    LOADING, //正在请求刷新
    EMPTY,//刷新空界面
    SHOW_CONTENT, //显示内容界面
    NO_MORE_DATA, //加载到底界面
    REFRESH_ERROR, //刷新失败并显示了错误页面时
    LOAD_MORE_FAILED //加载更多失败
}
