/*
 * Shows a bottom-navigation icon from a URL by hosting a ComposeImageView. Remembered state
 * carries the URL into the view's update block, so a changed URL reloads the image.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.evnedor.wxhn.newslist.home.views.xinhunanhao.recommend.xhnhimage.ComposeImageView

/*
* 底部导航栏一级页面icon图标
* */
@Composable
fun NetworkBottomNavigationBarIcon(url: String, width: Int, height: Int) {
    val mUrl: MutableState<String?> = remember { mutableStateOf(null) }
    // This is set on every composition before AndroidView runs, so the `!!` in the update block
    // finds a non-null value.
    mUrl.value = url

    // The factory runs once, so width and height take effect only when the view is created.
    AndroidView(modifier = Modifier.fillMaxSize(), factory = { context ->
        ComposeImageView(context, width, height)
    }) { networkImageView ->
        networkImageView.loadImage(mUrl.value!!, -1, -1)
    }
}
