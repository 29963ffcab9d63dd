/*
 * Renders a video news item through the composable renderer registered for VideoViewModel, clicks
 * it, and checks that the click starts a web page activity carrying the item's router URL. show()
 * picks the one matching renderer from VocServiceLoader, hosts its composable in a ComposeView
 * inside a Robolectric FragmentActivity, and drains the main looper so composition has finished.
 * find() then walks the view tree to reach the VideoView. The router's static context is set by
 * reflection before the click so that navigation can start the activity from the application.
 */
package com.evnedor.wxhn.newslist.home.views.video

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.customview.NewsType
import com.elrotor.xhn.social_sdk_library.WebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * 新闻列表的视频条目（Compose）：按条目类型经VocServiceLoader找到绘制服务；点条目经路由打开视频新闻
 */
@RunWith(RobolectricTestRunner::class)
class VideoComposableTest {

    /**
     * Depth-first search that returns the view itself when it has the requested type. Otherwise it
     * returns the first match among a ViewGroup's children in child order. It returns null when
     * nothing matches or the view is not a ViewGroup.
     */
    private fun <T> find(view: View, type: Class<T>): T? =
        if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    private fun show(item: VideoViewModel): View {
        // single() throws if no registered renderer, or more than one, reports VideoViewModel's
        // class name as its type, so a missing or duplicate registration fails here. The cast to a
        // typed renderer is unchecked, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        val renderer = VocServiceLoader.loadAll(INewsListComposableService::class.java)
            .single { it.getType() == VideoViewModel::class.java.name } as INewsListComposableService<VideoViewModel>
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent { renderer.getComposable()(item) }
        // Running the queued main-looper work lets composition and layout complete, so the
        // returned view already holds the rendered item.
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    private fun video(url: String) = VideoViewModel().apply {
        title.append("湘江夜景")
        videoPackage.video.url = url
        videoPackage.video.duration = 60f
    }

    @Test
    fun tappingTheItemOpensTheVideoNewsThroughItsRoute() {
        val item = video("http://localhost/videos/7702.mp4")
        item.router = BaseRouter().apply {
            newsType = NewsType.LINK
            title = "湘江夜景"
            url = "http://localhost/news/7702.html"
        }
        // Without this, the router's context field stays unset in a test process that never
        // initialised it. The application is used so that the started activity is recorded on the
        // shadow application read below.
        val context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        context.isAccessible = true
        context.set(null, BaseApplication.INSTANCE)
        find(show(item), VideoView::class.java)!!.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity takes the earliest intent started through the application. The test
        // expects the LINK route to open WebPageActivity with the router's URL, not the video URL,
        // in the "url" extra.
        val intent = shadowOf(BaseApplication.INSTANCE).nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, intent.component!!.className)
        assertEquals("http://localhost/news/7702.html", intent.getStringExtra("url"))
    }
}
