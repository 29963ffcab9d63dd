package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.rxbusevent

/**
 * 底部导航项单击后跳转到该页面的第pageIndex个频道
 */
data class JumpToNavigationItemPageIndexEvent(
    val navigationItemId: String,
    val pageIndex: Int,
)
