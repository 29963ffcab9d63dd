package cn.com.elrotor.mobile.base.util

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import cn.com.elrotor.mobile.base.R
import cn.com.elrotor.mobile.base.application.BaseApplication

object FontUtil {

    private var customFont: Typeface? = null

    @JvmStatic
    fun getCustomFont(): Typeface? {
        if(customFont == null){
            // Any exception is caught and logged, including a null BaseApplication.INSTANCE, so a
            // missing font never crashes the caller.
            try {
                customFont =
                    ResourcesCompat.getFont(BaseApplication.INSTANCE!!, R.font.custom_font)
            } catch (e: Exception) {
                Logcat.I("未配置自定义字体")
            }
        }

        // The default font is returned but not cached, so loading is retried on the next call
        return  customFont ?: Typeface.DEFAULT
    }

}
