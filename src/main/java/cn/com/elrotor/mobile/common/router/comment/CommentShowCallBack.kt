package cn.com.elrotor.mobile.common.router.comment

/**
 * 跨模块 评论显示回调方法
 */
interface CommentShowCallBack {
    /**
     * 显示
     */
    fun show()
    /**
     * 收缩
     */
    fun dismiss()
}
