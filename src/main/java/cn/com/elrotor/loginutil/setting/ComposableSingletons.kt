package cn.com.elrotor.loginutil.setting

import androidx.compose.runtime.Composable

// A single setting item labelled "Android" whose click does nothing.
internal val settingItemSampleContent: @Composable () -> Unit = {
    SettingItem("Android") { }
}
