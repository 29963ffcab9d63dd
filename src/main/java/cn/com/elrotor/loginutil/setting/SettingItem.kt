/*
 * Draws one settings row as full-width 15sp text that calls onClick when tapped; clickable comes
 * before padding in the modifier chain, so the padded area is part of the touch target.
 */
package cn.com.elrotor.loginutil.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 设置页的一行：标题，点击执行onClick
 */
@Composable
fun SettingItem(title: String, onClick: () -> Unit) {
    Text(
        text = title,
        fontSize = 15.sp,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 15.dp, vertical = 14.dp)
    )
}
