/*
 * Checks that the main-page splash task, loaded by VocServiceLoader among ISplashComposableTask
 * implementations, renders the app config's six bottom tabs. It points the network layer at a
 * local StubServer and resets the cached ApixhncloudApi instance. It rewrites every tab icon in
 * the stub's config under key 4 to a stub-served image, refreshes AppConfigInstance and waits for
 * the new config. Then it composes the task into a ComposeView and compares the visible texts and
 * the number of ComposeImageView views with the expected tabs.
 */
package cn.com.elrotor.composebase.splashactivity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.MAIN_PAGE_INDEX
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.network.base.BaseNetworkApi
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import com.evnedor.wxhn.newslist.home.views.xinhunanhao.recommend.xhnhimage.ComposeImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * 启动页的主页任务：经VocServiceLoader加载@AutoService注册的任务，其内容显示应用配置的底部tabs及图标
 */
@RunWith(RobolectricTestRunner::class)
class SplashComposableTaskTest {
    /**
     * Collects Text semantics depth first, a node's own texts before its children's, so the list
     * follows tree order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    /**
     * Counts ComposeImageView views. A match counts 1 without searching inside it, and a view that
     * is not a ViewGroup counts 0.
     */
    private fun icons(view: View): Int =
        if (view is ComposeImageView) 1 else (view as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { icons(g.getChildAt(it)) } } ?: 0

    @Test
    fun registeredMainPageTaskShowsTheConfigTabs() {
        val server = StubServer.start(0)
        try {
            System.setProperty("wxhn.server.url", "http://localhost:${server.port()}/")
            // The API object is cached in a static instance field. Clearing it by reflection makes
            // the next use build a fresh object after the URL property above has been set.
            ApixhncloudApi::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            BaseNetworkApi.appId = BaseApplication.sAppId
            val icon = "http://localhost:${server.port()}/images/tab.png"
            @Suppress("UNCHECKED_CAST")
            (server.store().appConfigs["4"]!!["tabs"] as List<MutableMap<String, Any>>).forEach {
                it["icon_normal"] = icon
                it["icon_selected"] = icon
            }
            AppConfigInstance.getInstance().refresh()
            // Polls up to 300 rounds of 10 ms, about 3 seconds, idling the main looper each round
            // so posted callbacks run. The loop stops early once the first tab's icon equals the
            // stub URL, and it never fails on timeout: the assertions below do.
            for (i in 0 until 300) {
                if (AppConfigInstance.getInstance().appConfigData?.tabs?.get(0)?.iconNormal == icon) break
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }

            // single throws unless exactly one loaded task has MAIN_PAGE_INDEX.
            val task = VocServiceLoader.loadAll(ISplashComposableTask::class.java).single { it.index == MAIN_PAGE_INDEX }
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val view = ComposeView(activity)
            activity.setContentView(view)
            view.setContent { task.content(SplashViewModel(), task.isPrivacyAgreed()) }
            // Idling lets composition run before the semantics tree is read.
            shadowOf(Looper.getMainLooper()).idle()

            // The ComposeView's first child is the Compose root, whose semantics owner covers all
            // of the content.
            val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
            assertEquals(listOf("新闻", "视听", "本地", "服务", "湘问", "我的"), texts(root))
            // Six matches mean one image view per tab.
            assertEquals(6, icons(view))
        } finally {
            server.stop()
        }
    }
}
