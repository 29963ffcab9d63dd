/*
 * Null-safe helper that detaches a view from its ViewGroup parent. Android refuses to add a view
 * that still has a parent.
 */
package cn.com.elrotor.mobile.video.util

import android.view.View
import android.view.ViewGroup

object VideoUtils {
    /**
     * 将View从父控件中移除
     */
    @JvmStatic
    fun removeViewFromParent(v: View?) {
        if (v == null) return
        val parent = v.parent
        // A view with no parent, or with a parent that is not a ViewGroup, is left untouched.
        if (parent is ViewGroup) {
            parent.removeView(v)
        }
    }
}
