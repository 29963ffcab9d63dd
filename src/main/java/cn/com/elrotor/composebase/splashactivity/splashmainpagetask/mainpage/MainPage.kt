/*
 * Bottom navigation bar built from the visible tabs in the app config, with the selected tab kept
 * as local Compose state.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage

import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.composables.NetworkBottomNavigationBarIcon
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance

/**
 * 主页：底部导航栏，取自应用配置的tabs
 */
@Composable
fun MainPage(viewModel: SplashViewModel, isAgreed: Boolean) {
    // A missing config or tab list gives an empty bar. selected is an index into this filtered
    // list.
    val tabs = AppConfigInstance.getInstance().appConfigData?.tabs.orEmpty().filter { it.isShow }
    var selected by remember { mutableStateOf(0) }
    // Converts 24dp to whole pixels for the network icon loader, for example 72 at density 3.0.
    val iconSize = with(LocalDensity.current) { 24.dp.roundToPx() }
    BottomNavigation {
        tabs.forEachIndexed { index, tab ->
            val icon = if (index == selected) tab.iconSelected else tab.iconNormal
            // Each tab's icon URL follows the selection, switching between the selected and normal
            // images. An empty or null URL leaves the item without an icon. Clicking stores that
            // index, which recomposes the bar.
            BottomNavigationItem(
                selected = index == selected,
                onClick = { selected = index },
                icon = { if (!icon.isNullOrEmpty()) NetworkBottomNavigationBarIcon(icon, iconSize, iconSize) },
                label = { Text(tab.name) },
            )
        }
    }
}
