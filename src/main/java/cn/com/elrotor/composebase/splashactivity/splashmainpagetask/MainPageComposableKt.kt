/*
 * Defines the main page's task index and a composable that passes the view model and agreement
 * flag unchanged to MainPage.
 */
@file:JvmName("MainPageComposableKt")

package cn.com.elrotor.composebase.splashactivity.splashmainpagetask

import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.MainPage

/**
 * MainPageComposable reports this value as its index.
 */
const val MAIN_PAGE_INDEX = 100

/**
 * Show main page
 */
@Composable
fun MainPageComposable(viewModel: SplashViewModel, isAgreed: Boolean) {
    MainPage(viewModel, isAgreed)
}
