/*
 * Extension properties that map a design-size integer to dp or sp one to one, so 16.dimenDp equals
 * 16.dp.
 */
package cn.com.elrotor.composebase.dimen

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 设计稿尺寸转Compose的dp、sp
val Int.dimenDp: Dp
    get() = this.dp

val Int.dimenSp: TextUnit
    get() = this.sp
