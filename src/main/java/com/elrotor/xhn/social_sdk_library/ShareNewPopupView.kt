/*
 * Builds a bottom sheet with two four-column grids: a row of share targets and a row of extra
 * actions, each entry shown only when its visibility flag is true. The caller sets the text, link
 * and image through setShareData or setPosterShareData. onCreate then fills the flag lists and
 * builds both grids from parallel arrays that share one index order. Every grid tap goes through
 * one callback into handleMark, which shares through the Umeng ShareAction, copies the link, posts
 * a poster event on RxBus or opens an ARouter route, and then closes the sheet.
 */
package com.elrotor.xhn.social_sdk_library

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.foreground.ForegroundManager
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder
import cn.com.elrotor.mobile.base.widget.VocTextView
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent
import cn.com.elrotor.mobile.common.views.ScrollDisabledRecyclerView
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.core.BottomPopupView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.elrotor.xhn.social_sdk_library.viewmodel.ShareModel
import com.elrotor.xhn.social_sdk_library.viewmodel.ShareView

/**
 * contentType chooses what share sends: 0 sends a web link with title, description and thumbnail,
 * and 1 sends only the image.
 */
class ShareNewPopupView(
    context: Context,
    private val isShowPosterPic: Boolean,
    private val isShowReport: Boolean,
    private val isShowDislike: Boolean,
    private val isShowCopyLink: Boolean,
    private val isShowFontSize: Boolean,
    private val contentType: Int,//0、网页  1、图片
    private val sharePopupViewInterface: SharePopupViewInterface?
) : BottomPopupView(context), View.OnClickListener {
    var shareInterface: SharePopupViewInterface? = null
    /**
     * Stays empty until one of the setters runs; share and the copy-link action both treat an
     * empty url as nothing to send.
     */
    var url: String = ""
    var title: String = ""
    var content: String = ""
    var img_url: String = ""
    var poster_url: String = ""
    /**
     * Image attached to each share. The two setters set it to the passed image, the configured
     * share image or the bundled logo, and it stays null until one of them runs.
     */
    private var umImage: UMImage? = null

    // Fills the visibility flags of both rows and builds the two grids
    override fun onCreate() {
        shareInterface = sharePopupViewInterface
        // Each entry lines up by index with shareTitles, shareImages, shareMedias and
        // shareClickMark. Index 0 (moments) and index 1 (chat) both follow the same WeChat flag,
        // and index 5 (QQ space) follows the QQ flag.
        booleanShareList.add(resources.getBoolean(R.bool.isShowWeiXin))
        booleanShareList.add(resources.getBoolean(R.bool.isShowWeiXin))
        booleanShareList.add(resources.getBoolean(R.bool.isShowSina))
        booleanShareList.add(resources.getBoolean(R.bool.isShowQQ))
        booleanShareList.add(isShowPosterPic)
        booleanShareList.add(resources.getBoolean(R.bool.isShowQQ))
        booleanShareList.add(isShowCopyLink)

        // Collect shows only when a SharePopupViewInterface was passed, and report is always shown
        // because index 2 is true.
        booleanFunctionList.add(sharePopupViewInterface != null)
        booleanFunctionList.add(isShowFontSize)
        booleanFunctionList.add(true)
        booleanFunctionList.add(isShowDislike)
        // Must come after both lists are filled, because items and functionItems read the flags by
        // position.
        setupRecyclerViews()

    }

    /**
     * onCreate appends to these lists without clearing them. The getters read only indices below
     * the array lengths, so any extra entries are never read.
     */
    var booleanShareList = ArrayList<Boolean>()
    var booleanFunctionList = ArrayList<Boolean>()
    var shareImages =
        intArrayOf(
            R.drawable.logo_wechatmoments,
            R.drawable.logo_wechat,
            R.drawable.logo_sinaweibo,
            R.drawable.logo_qq,
            R.drawable.logo_poster_share,
            R.drawable.logo_qzone,
            R.drawable.logo_copylink
        )
    /**
     * With four columns, the seven titles give at most two rows, four and then three.
     */
    var shareTitles = arrayOf("朋友圈", "微信", "微博", "QQ", "海报分享", "QQ空间", "复制链接")
    /**
     * Entries 5 and 6 are null. handleMark chooses the platform from the click mark, not from this
     * array.
     */
    var shareMedias = arrayOf(
        SHARE_MEDIA.WEIXIN_CIRCLE,
        SHARE_MEDIA.WEIXIN,
        SHARE_MEDIA.SINA,
        SHARE_MEDIA.QQ,
        SHARE_MEDIA.QZONE,
        null,
        null
    )
    var shareClickMark = arrayOf(
        ViewClickMark.WEIXIN_CIRCLE,
        ViewClickMark.WEIXIN,
        ViewClickMark.SINA,
        ViewClickMark.QQ,
        ViewClickMark.POSTER,
        ViewClickMark.QZONE,
        ViewClickMark.COPYLINK
    )

    var functionTitls = arrayOf("收藏", "字号设置", "举报", "不感兴趣")
    var functionImages = intArrayOf(
        R.drawable.logo_collect,
        R.drawable.logo_font_size,
        R.drawable.logo_report,
        R.drawable.logo_dislike
    )
    var functionClickMark = arrayOf(
        ViewClickMark.COLLOECT,
        ViewClickMark.FONTSIZE,
        ViewClickMark.REPORT,
        ViewClickMark.DISLIKE
    )

    enum class ViewClickMark {
        WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, POSTER, COPYLINK, COLLOECT, FONTSIZE, REPORT, DISLIKE
    }

    /**
     * Every ShareModel in both grids gets this same callback, so every item tap ends in
     * handleMark.
     */
    private val shareCallback = IShareCallback { viewClickMark -> handleMark(viewClickMark) }

    /**
     * Builds a new list on each read, keeping only the positions whose flag is true. Only position
     * 0, collect, also receives sharePopupViewInterface. For example, with no interface, font size
     * off and dislike on, the flags are false, false, true, true, and the list holds report then
     * dislike.
     */
    val functionItems: ArrayList<ShareModel>?
        get() {
            val shareItems = ArrayList<ShareModel>()
            for (i in functionTitls.indices) {
                if (booleanFunctionList[i]) {
                    if (i == 0) {
                        shareItems.add(
                            ShareModel(
                                functionTitls[i],
                                functionImages[i], null, functionClickMark[i], shareCallback,
                                sharePopupViewInterface
                            )
                        )
                    } else
                        shareItems.add(
                            ShareModel(
                                functionTitls[i],
                                functionImages[i], null, functionClickMark[i], shareCallback
                            )
                        )
                }
            }
            return shareItems
        }

    override fun getImplLayoutId(): Int {
        return R.layout.share_pop_layout
    }


    /**
     * Applies the same filtering to the share row. Reading it before onCreate fills
     * booleanShareList throws IndexOutOfBoundsException. For example, with every flag true except
     * copy link, there are six items, shown as rows of four and two.
     */
    val items: ArrayList<ShareModel>?
        get() {
            val shareItems = ArrayList<ShareModel>()
            for (i in shareTitles.indices) {
                if (booleanShareList[i]) {
                    shareItems.add(
                        ShareModel(
                            shareTitles[i],
                            shareImages[i],
                            shareMedias[i],
                            shareClickMark[i],
                            shareCallback
                        )
                    )
                }
            }
            return shareItems
        }

    fun setupRecyclerViews() {
        // The cancel button routes to onClick, which logs the cancel and dismisses.
        findViewById<VocTextView>(R.id.btnCancel)!!.setOnClickListener(this)

        val layoutManager = GridLayoutManager(context, 4)
        findViewById<ScrollDisabledRecyclerView>(R.id.recyclerView)!!.setHasTransientState(true)
        findViewById<ScrollDisabledRecyclerView>(R.id.recyclerView)!!.layoutManager = layoutManager
        // The adapter takes a list built once here, so later changes to the flags do not reach the
        // grid.
        var shareAdapter = ShareRecyclerAdapter(items)
        findViewById<ScrollDisabledRecyclerView>(R.id.recyclerView)!!.adapter = shareAdapter

        val linearLayoutManager = GridLayoutManager(context, 4)
        findViewById<ScrollDisabledRecyclerView>(R.id.sec_recyclerView)!!.layoutManager =
            linearLayoutManager
        var secAdapter = ShareRecyclerAdapter(functionItems)
        findViewById<ScrollDisabledRecyclerView>(R.id.sec_recyclerView)!!.adapter = secAdapter
    }

    /**
     * Runs the action for the tapped item and then always dismisses, even for marks that do
     * nothing here.
     */
    fun handleMark(viewClickMark: ViewClickMark?) {
        when (viewClickMark) {
            ViewClickMark.WEIXIN -> {
                // share can return early without sending, but the Monitor event below is logged
                // either way.
                share(SHARE_MEDIA.WEIXIN)
                Monitor.getInstance().onEvent(
                    "share_dialog_weixin", Monitor.buildParams(
                        Pair("url", url),
                        Pair("title", title),
                        Pair<String?, String?>("from", "dialog")
                    )
                )
            }
            ViewClickMark.WEIXIN_CIRCLE -> {
                share(SHARE_MEDIA.WEIXIN_CIRCLE)
                Monitor.getInstance().onEvent(
                    "share_dialog_weixin_circle", Monitor.buildParams(
                        Pair("url", url),
                        Pair("title", title),
                        Pair<String?, String?>("from", "dialog")
                    )
                )
            }
            ViewClickMark.QQ -> {
                share(SHARE_MEDIA.QQ)
                Monitor.getInstance().onEvent(
                    "share_dialog_qq", Monitor.buildParams(
                        Pair("url", url),
                        Pair("title", title),
                        Pair<String?, String?>("from", "dialog")
                    )
                )
            }
            ViewClickMark.QZONE -> {
                share(SHARE_MEDIA.QZONE)
                Monitor.getInstance().onEvent(
                    "share_dialog_qq_zone", Monitor.buildParams(
                        Pair("url", url),
                        Pair("title", title),
                        Pair<String?, String?>("from", "dialog")
                    )
                )
            }
            ViewClickMark.SINA -> {
                share(SHARE_MEDIA.SINA)
                Monitor.getInstance().onEvent(
                    "share_dialog_sina", Monitor.buildParams(
                        Pair("url", url),
                        Pair("title", title),
                        Pair<String?, String?>("from", "dialog")
                    )
                )
            }
            ViewClickMark.COPYLINK -> {
                val strCopylink = url
                // Copies only a non-empty url, while the Monitor event is logged in both cases. An
                // exception from the clipboard lookup or the cast is printed and swallowed.
                if (!TextUtils.isEmpty(strCopylink)) {
                    try {
                        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE)
                        val mClipData = ClipData.newPlainText(null, strCopylink)
                        (cm as ClipboardManager).setPrimaryClip(mClipData)
                        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                Monitor.getInstance().onEvent(
                    "share_dialog_url", Monitor.buildParams(
                        Pair("url", url),
                        Pair("title", title),
                        Pair<String?, String?>("from", "dialog")
                    )
                )
            }
            ViewClickMark.REPORT -> {
                ARouter.getInstance().build("/social_sdk_library/web")
                    .withString("url", "https://h5.example/app-report")
                    .withBoolean("isShowTitle", true)
                    .navigation()
                Monitor.getInstance().onEvent(
                    "share_dialog_report", Monitor.buildParams(
                        Pair("url", url),
                        Pair("title", title),
                        Pair<String?, String?>("from", "dialog")
                    )
                )
            }
            ViewClickMark.POSTER -> {
                val posterEvent = SharePosterEvent()
                // Prefers the poster image and falls back to the plain share image.
                posterEvent.imageUrl =
                    if (!TextUtils.isEmpty(poster_url)) poster_url else img_url
                // This only posts the event; the poster is drawn by whoever listens on RxBus.
                RxBus.getInstance().post(posterEvent)
                Monitor.getInstance().onEvent(
                    "share_dialog_haibao", Monitor.buildParams(
                        Pair("url", url),
                        Pair("title", title),
                        Pair<String?, String?>("from", "dialog")
                    )
                )
            }
            // Unlike the share and copy actions, this one logs no Monitor event.
            ViewClickMark.FONTSIZE -> {
                ARouter.getInstance().build("/user/font_size")
                    .withTransition(R.anim.slide_in_right, R.anim.slide_old_out_left)
                    .navigation()
            }
            // Collect and dislike do nothing here beyond the dismiss at the end.
            ViewClickMark.COLLOECT -> {

            }
            ViewClickMark.DISLIKE -> {

            }
            null -> {

            }
        }
        this.dismiss()
    }

    /**
     * Builds a ShareAction on the foreground activity with the given platform and a ShareCallback
     * holding the current url, then sends according to contentType.
     */
    fun share(platform: SHARE_MEDIA?) {
        val shareAction = ShareAction(ForegroundManager.getInstance().getCurrentActivity()).setPlatform(platform).setCallback(
            ShareCallback(
                url
            )
        )
        when (contentType) {
            0 -> {
                // A web share needs a url. Returning here skips the dismiss below, but handleMark
                // still dismisses afterwards.
                if (TextUtils.isEmpty(url)) {
                    return
                }
                val web = UMWeb(url)
                web.title = title
                web.description = content
                // The thumbnail is whatever image the last setter chose, or null if neither setter
                // ran.
                web.setThumb(umImage)
                shareAction.withMedia(web).share()
            }
            1 -> {
                // Checks img_url but sends umImage. img_url is set only when a non-empty image was
                // passed, so the config image or logo fallback alone does not allow an image
                // share.
                if (TextUtils.isEmpty(img_url)) {
                    return
                }
                shareAction.withMedia(umImage).share()
            }
        }
        // A contentType other than 0 or 1 sends nothing but still reaches this dismiss.
        dismiss()
    }

    fun setShareData(title: String?, content: String?, img_url: String?, url: String?) {
        this.title = CustomShare.getShareTitle(title)
        this.content = CustomShare.getShareDescription2(content)
        if (!TextUtils.isEmpty(img_url)) {
            this.img_url = img_url!!
            umImage = UMImage(context, img_url)
        } else {
            val appConfigData = AppConfigInstance.getInstance()!!.getAppConfigData()
            val imgUrl = appConfigData?.share?.shareImg
            if (!TextUtils.isEmpty(imgUrl) && imgUrl?.startsWith("http") == true) {
                umImage = UMImage(context, imgUrl)
            } else {
                umImage = UMImage(context, R.drawable.wxhn_logo)
            }
        }
        // A null url is stored as empty, so the emptiness checks in share and copy-link treat it
        // as no link.
        this.url = url ?: ""
    }

    /**
     * Works like setShareData and also stores poster_url. A null poster_url keeps the previous
     * value, while an empty one replaces it.
     */
    fun setPosterShareData(
        title: String?,
        content: String?,
        img_url: String?,
        poster_url: String?,
        url: String?
    ) {
        this.title = CustomShare.getShareTitle(title)
        this.content = CustomShare.getShareDescription2(content)
        if (poster_url != null) {
            this.poster_url = poster_url
        }
        if (!TextUtils.isEmpty(img_url)) {
            this.img_url = img_url!!
            umImage = UMImage(context, img_url)
        } else {
            val appConfigData = AppConfigInstance.getInstance()!!.getAppConfigData()
            val imgUrl = appConfigData?.share?.shareImg
            if (!TextUtils.isEmpty(imgUrl) && imgUrl?.startsWith("http") == true) {
                umImage = UMImage(context, imgUrl)
            } else {
                umImage = UMImage(context, R.drawable.wxhn_logo)
            }
        }
        this.url = url ?: ""
    }

    class ShareRecyclerAdapter(shareItems: ArrayList<ShareModel>?) :
        RecyclerView.Adapter<BaseViewHolder>() {
        private var shareItems: ArrayList<ShareModel>? = null
        override fun getItemCount(): Int {
            // Null and empty both give 0, so onBindViewHolder never reaches its !! with a null
            // list.
            return if (shareItems != null && shareItems!!.size > 0) {
                shareItems!!.size
            } else 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Each cell is a fresh ShareView that fills the column width and wraps its height.
            val shareView = ShareView(parent.context)
            shareView.setLayoutParams(
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            return BaseViewHolder(shareView)
        }

        /**
         * Replaces the list without notifying the adapter, so the caller must call
         * notifyDataSetChanged for the grid to change.
         */
        fun updateItems(shareItems: ArrayList<ShareModel>?) {
            this.shareItems = shareItems
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            holder.bind(shareItems!![position])
        }

        /**
         * Property initializers and init blocks run in declaration order, so this assignment runs
         * after the field's null initializer and sets the list the adapter starts with.
         */
        init {
            this.shareItems = shareItems
            notifyDataSetChanged()
        }
    }

    /**
     * A cancel tap logs its Monitor event first, and any click that reaches here dismisses the
     * sheet.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == R.id.btnCancel) {
            Monitor.getInstance().onEvent(
                "share_dialog_cancel", Monitor.buildParams(
                    Pair("title", title),
                    Pair<String?, String?>("from", "dialog"), Pair("url", url)
                )
            )
            dismiss()
        }
        dismiss()
    }

}
