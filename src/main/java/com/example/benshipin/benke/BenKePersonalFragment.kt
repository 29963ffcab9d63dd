/*
 * Shows one account's personal page. The account id comes from the fragment arguments in onAttach
 * and can later be replaced by a BenkeUpdateEvent from the bus. Each time the id is set, a new
 * per-account page adapter is attached to the view pager and tab layout, and scroll listeners on
 * the app bar resize the tab strip and fade the header. The bus is bound in onViewCreated and
 * unbound in onDestroy. The first network response item fills the bound record, the background and
 * the share button's visibility.
 */
package com.example.benshipin.benke

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters
import cn.com.elrotor.mobile.common.router.loginutil.BackEvent
import cn.com.elrotor.mobile.common.rxbusevent.BenkeUpdateEvent
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRecItem
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.BenKePersonalPageAdapter
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.BenKePersonalViewModel
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.example.benshipin.R
import com.example.benshipin.databinding.FragmentBenKePersonalBinding
import com.google.android.material.appbar.AppBarLayout
import com.elrotor.xhn.social_sdk_library.CustomShare

/**
 * 本刊个人主页
 */

class BenKePersonalFragment : MvvmFragment<FragmentBenKePersonalBinding, BenKePersonalViewModel, BaseViewModel>(),
    View.OnClickListener {
    private fun setupAppBar() {
        viewDataBinding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandableAppBar);
        viewDataBinding.collapsingToolbar.setExpandedTitleColor(resources.getColor(android.R.color.transparent))
        if (Build.VERSION.SDK_INT >= 23) {
            viewDataBinding.headerAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val tabViewLayoutParams = viewDataBinding.tabView.layoutParams as LinearLayout.LayoutParams
                // Height grows linearly with the collapse offset using integer division. At offset
                // 0 it is x10 alone, and at -679 it is x10 + x45.
                val height = resources.getDimension(R.dimen.x10).toInt() + resources.getDimension(R.dimen.x45).toInt() * -verticalOffset / 679
                if (verticalOffset < -500)
                    // The integer expression is turned into a float only after division. For
                    // example, offset -600 gives 255*600/679 = 225, so alpha is 225f.
                    viewDataBinding.layoutPersonal.alpha = (255 * -verticalOffset/679 ).toFloat()
                else
                    viewDataBinding.layoutPersonal.alpha = 0f
                // 高度不变时不再设置：每次布局都会回调这里，重设会引起无休止的重新布局
                if (tabViewLayoutParams.height != height) {
                    tabViewLayoutParams.height = height
                    viewDataBinding.tabView.layoutParams = tabViewLayoutParams
                }
            })
        }
    }
    private fun setupViewPager() {
        val mFragmentAdapter = BenKePersonalPageAdapter(
            accountId,
            childFragmentManager
        )


        // Three pages on either side of the current one stay alive while the user swipes.
        viewDataBinding.viewPager.offscreenPageLimit = 3;
        // Links tab selection and pager scrolling before the adapter is set.
        ViewPager1Delegate.install(viewDataBinding.viewPager, viewDataBinding.tabLayout)
        viewDataBinding.viewPager.adapter = mFragmentAdapter
        setupAppBar()
        viewDataBinding.btnShare.setOnClickListener(this)
    }

    /**
     * Empty until onAttach reads the "accountId" argument; a missing argument leaves it empty.
     */
    private var accountId = ""
    override fun createViewModel(): BenKePersonalViewModel {
        return BenKePersonalViewModel(accountId, 0)
    }

    /**
     * Delivered only while bindRxBus is active, which is between onViewCreated and onDestroy.
     */
    @Subscribe
    fun onBenkeUpdate(event: BenkeUpdateEvent) {
        // An event for the account already shown is ignored, so repeated events do not rebuild the
        // pager.
        if(accountId != event.accountId) {
            accountId = event.accountId
            // Rebuilds the pager adapter so its pages load data for the new account id.
            setupViewPager()
            CommonBindingAdapters.loadImage(viewDataBinding.avatarCircle, event.avatar)
            CommonBindingAdapters.loadImage(viewDataBinding.avatarImage, event.avatar)
            viewDataBinding.accountNameText.setText(event.accountName)
            viewDataBinding.accountNameLabel.setText(event.accountName)
            viewDataBinding.descText.setText(event.desc)
            viewDataBinding.totalText.setText(event.total)
            viewDataBinding.supportsText.setText(event.supports)
        }
    }



    /**
     * Both the placeholder and the error image are the default personal background.
     */
    fun loadBackground(url: String) {
        CommonTools.loadImage(
           context,
                url,
                viewDataBinding.imBg,
                R.mipmap.ic_benke_personal_bg,
                R.mipmap.ic_benke_personal_bg
            )
    }
    override fun getLayoutId(): Int = R.layout.fragment_ben_ke_personal

    override fun getFragmentTag(): String = "BenKePersonalFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        accountId = arguments?.getString("accountId") ?: ""
    }

    override fun onViewCreated() {
        bindRxBus()
        viewDataBinding.btnBack.setOnClickListener(this)
        // The retry command refreshes the view model, which should lead to another
        // onNetworkResponded call.
        initTips(viewDataBinding.contentView, command = {
            viewModel.refresh()
        }, *BooleanArray(1){ false})
        setupViewPager()

    }


    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch and does nothing.
        when (v?.id) {
            R.id.btnBack -> {
                RxBus.getInstance().post(BackEvent())
            }
            R.id.btnShare -> {
                // If no record has been bound yet, every share field passed here is null.
                CustomShare.shareLinkWithListener(
                    context,
                    viewDataBinding.recItem?.account_name,
                    viewDataBinding.recItem?.desc,
                    viewDataBinding.recItem?.share_url,
                    viewDataBinding.recItem?.avatar,
                    null
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unBindRxBus()
    }

    override fun onNetworkResponded(sender: ArrayList<BaseViewModel>?, isDataUpdated: Boolean) {
        if ((isDataUpdated)) {
            showSuccess()
            if (sender != null && !sender.isNullOrEmpty() ) {
                // Only the first sender item is used, and it must be a BenKeRecItem or the cast
                // throws.
                viewDataBinding.recItem = (sender[0] as BenKeRecItem)
                loadBackground((sender[0] as BenKeRecItem).bgimage)
                // 没有分享地址，不提供分享
                (sender[0] as BenKeRecItem).share_url.let {
                    if(it.isNullOrEmpty()) {
                        // The button is only ever hidden here and never made visible again.
                        viewDataBinding.btnShare.visibility = View.GONE
                    }
                }

            }
        }

    }

    /**
     * 自定义view缓存，减少findViewById调用
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * 清除view缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }
    /**
     * 在当前fragment的View中根据id查找view
     */
    fun getViewById(id: Int): View? {
        var view: View? = null
        view = viewCache[id]
        // Only found views are cached, so a missing id is looked up again on every call.
        if(view ==null) {
            view = getView()?.findViewById<View>(id)
            if(view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy and must not be returned after the view
        // is recreated.
        clearViewCache()
    }

}
