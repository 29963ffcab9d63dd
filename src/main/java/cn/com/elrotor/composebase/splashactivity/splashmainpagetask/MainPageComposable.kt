/*
 * Registers the main page as a splash task through AutoService, so java.util.ServiceLoader can
 * find it under ISplashComposableTask. It reports MAIN_PAGE_INDEX (100), draws the page from the
 * view model and agreement flag, and asks the application for privacy agreement.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask

import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.splashactivity.ISplashComposableTask
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import com.google.auto.service.AutoService

@AutoService(ISplashComposableTask::class)
class MainPageComposable : ISplashComposableTask {
    override val index: Int
        get() = MAIN_PAGE_INDEX

    override val content: @Composable (SplashViewModel, Boolean) -> Unit = { viewModel, isAgreed ->
        MainPageComposable(viewModel, isAgreed)
    }

    /**
     * Throws NullPointerException if ComposeBaseApplication.application is still null when this is
     * called.
     */
    override fun isPrivacyAgreed(): Boolean = ComposeBaseApplication.application!!.isPrivacyAgreementAgreed()
}
