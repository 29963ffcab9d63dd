/*
 * Full-size popup for the big activity image: HotspotManager builds it with the loaded drawable
 * and the Huodong, and a click on it opens the big item's router target and logs the click.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Pair
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.wxhn.statistical.Monitor

class HotspotBigPopupView(
    drawable: Drawable,
    private val manager: HotspotManager,
    private val huodong: Huodong,
    context: Context
) : HotspotPopupView(context, drawable) {
    /**
     * The jump uses the manager's context, not this view's own context.
     */
    override fun onPopupClick() {
        IntentUtil.jump(manager.context, huodong.big.router)
        Monitor.getInstance().onEvent(
            "huodong_big_view",
            Monitor.buildParams(
                Pair("id", huodong.big.getID()),
                Pair("url", huodong.big.url)
            )
        )
    }
}
