/*
 * Wraps content in the default MaterialTheme and provides ClearRippleTheme as LocalRippleTheme to
 * everything composed inside it.
 */
package cn.com.elrotor.composebase.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

// 应用的Compose主题：Material主题，去除点击水波纹
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme {
        CompositionLocalProvider(LocalRippleTheme provides ClearRippleTheme, content = content)
    }
}
