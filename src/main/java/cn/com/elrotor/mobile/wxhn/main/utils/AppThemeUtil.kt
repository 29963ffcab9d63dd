/*
 * Configures the bottom bar tabs: which tab ids exist, their titles, their icons and Lottie files,
 * and the Fragment class for each. Most lookups branch on BaseApplication.sIsXinhunan.
 * applyBottomBarTheme reads a MainBottom JSON from preferences and turns it into a map of ten icon
 * URLs. It loads each URL with Glide into drawableCache, and once all ten have arrived it pairs
 * them into normal and selected icons for five bar items. mainTabJson and drawableCache are state
 * shared across calls, and the cache is emptied whenever changed JSON is applied. The other
 * getters are plain lookups that return -1 or a default for unknown input.
 */
package cn.com.elrotor.mobile.wxhn.main.utils

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.loginutil.activity.xhn.PersonalCenterFragment
import cn.com.elrotor.loginutil.activity.xhncloud.XhnCloudPersonalCenterFragment
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.common.router.zhengwu.WenZhengFragmentService
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.local.home.LocalHomeFragment
import cn.com.elrotor.mobile.wxhn.main.H5ServiceFragment
import cn.com.elrotor.mobile.wxhn.main.bean.MainBottom
import cn.com.elrotor.mobile.wxhn.widget.bottombar.BottomBarLayout
import cn.com.elrotor.mobile.xhnmedia.benshipin.BenShiPinFragment
import cn.com.elrotor.mobile.xhnmedia.main.MediaFragment
import cn.com.elrotor.mobile.xhnnews.iyuetangshiting.IYuetangShitingFragment
import cn.com.elrotor.mobile.xhnnews.main.NewsIndicatorFragment
import cn.com.elrotor.mobile.xhnnews.main.cloudmain.CloudNewsIndicatorFragment
import cn.com.elrotor.mobile.xiangwen.home.XiangwenHomeFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.elrotor.xhn.social_sdk_library.H5MainFragment
import io.reactivex.disposables.Disposable
import java.util.HashMap
import kotlin.jvm.JvmStatic

/**
 * 应用整体主题工具类
 */
object AppThemeUtil {
    /**
     * These public ids run from 1 to 7. Their values overlap the private ids below, so LOCAL_TYPE
     * (4) resolves to the TYPE_GOVERNMENT drawable and WENZHENG_TYPE (6) to the TYPE_INTERACTIVE
     * one.
     */
    const val TYPE_HOME = 1
    const val TYPE_NEWS = 2
    const val TYPE_MEDIA = 3
    const val TYPE_GOVERNMENT = 4
    const val TYPE_SERVICE = 5
    const val TYPE_INTERACTIVE = 6
    const val TYPE_MINE = 7

    //tab类型ID
    private const val NEWS_TYPE = 2
    private const val MEDIA_TYPE = 3
    private const val LOCAL_TYPE = 4
    private const val SERVICE_TYPE = 5
    private const val WENZHENG_TYPE = 6
    private const val MINE_TYPE = 7

    /**
     * Each branch holds five ids in bar order. Only the non-Xinhunan list starts with TYPE_HOME
     * (1), and only the Xinhunan list includes WENZHENG_TYPE. The branch is evaluated once, at
     * object initialisation.
     */
    var typeIds = if (BaseApplication.sIsXinhunan) {
        intArrayOf(
            NEWS_TYPE,
            MEDIA_TYPE,
            LOCAL_TYPE,
            SERVICE_TYPE,
            WENZHENG_TYPE
        )
    } else {
        intArrayOf(
            TYPE_HOME,
            NEWS_TYPE,
            MEDIA_TYPE,
            LOCAL_TYPE,
            SERVICE_TYPE
        )
    }


    //默认底部标题，可根据不同版本设置不同文字显示
    var tabTitles = if (BaseApplication.sIsXinhunan) {
        // Each branch holds five titles, as typeIds holds five ids.
        arrayOf(
            "新闻",
            "视听",
            "新湖南云",
            "服务",
            "湘问"
        )
    } else {
        arrayOf(
            "首页",
            "新闻",
            "电视",
            "政务",
            "服务"
        )
    }

    //常规状态下的tabicon
    private val normalTabIcons: IntArray? =
        Tools.getDrawableArrayToRes(
            BaseApplication.INSTANCE,
            R.array.tab_drawable_list
        )

    //选中状态的tabIcon
    private val selectedTabIcons: IntArray? =
        Tools.getDrawableArrayToRes(
            BaseApplication.INSTANCE,
            R.array.tab_drawable_list_select
        )

    //后台配置的icon tab字段名
    private val iconNames = arrayOf(
        "Icon_news_normal",
        "Icon_news_selected",
        "Icon_media_normal",
        "Icon_media_selected",
        "Icon_xhncloud_normal",
        "Icon_xhncloud_selected",
        "Icon_service_normal",
        "Icon_service_selected",
        "Icon_xiangwen_normal",
        "Icon_xiangwen_selected"
    )

    /**
     * Keyed by icon name, so a repeated load for the same name overwrites its entry instead of
     * growing the map. It is null until the first changed theme is applied, and doOnSubscribe sets
     * it before any load can reach the !! uses.
     */
    private var drawableCache: MutableMap<String, Drawable>? = null

    /**
     * Fetched lazily in the non-Xinhunan branch of getFragmentClass, then reused on later calls.
     */
    private var wenZhengFragmentService: WenZhengFragmentService? = null

    //默认用来做对比
    private var mainTabJson = ""

    /**
     * 底部bottombar主题设置
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    fun applyBottomBarTheme(bottomBar: BottomBarLayout) {
        // The try covers only parsing and subscription. The Glide callbacks run later, outside it.
        try {
            val mainTab = SharedPreferencesTools.getMainTab(BaseApplication.INSTANCE)
            // Empty JSON, and JSON identical to the last applied value, are skipped. mainTabJson
            // is updated before parsing, so JSON that fails to parse is not tried again until the
            // stored value changes.
            if (!TextUtils.isEmpty(mainTab) && mainTabJson != mainTab) {
                mainTabJson = mainTab
                val bottom = GsonUtils.fromLocalJson(
                    mainTab,
                    MainBottom::class.java
                )
                if (bottom != null) {
                    //图标文字颜色
                    val iconTextColorNormal = bottom.icon_text_color_normal
                    val iconTextColorSelected = bottom.icon_text_color_selected

                    // No scheduler is given, so the chain runs synchronously on the calling
                    // thread. doOnSubscribe fires at subscription, before just emits, so the cache
                    // is emptied before buildIconMap runs and before any image load could fill it.
                    io.reactivex.Observable.just(bottom)
                        .map { buildIconMap(it) }
                        .doOnSubscribe { resetDrawableCache(it) }
                        .subscribe { stringMap: Map<String, String> ->
                            applyIconsToBar(
                                bottomBar,
                                iconTextColorNormal,
                                iconTextColorSelected,
                                stringMap
                            )
                        }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Maps each entry of iconNames to the value CommonTools.getValueForName returns for bottom
     * under that name. The ten names are distinct, so the map always has ten entries.
     */
    private fun buildIconMap(bottom: MainBottom): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        for (iconName in iconNames) {
            val s = CommonTools.getValueForName(
                bottom,
                iconName
            )
            map[iconName] = s
        }
        return map
    }

    /**
     * The Disposable is unused; it is accepted only to match doOnSubscribe's consumer.
     */
    private fun resetDrawableCache(disposable: Disposable) {
        //检测到icon变化才会执行，所以进来后重置缓存
        drawableCache = HashMap()
    }


    /**
     * Starts one Glide load per URL. The loop indexes iconNames by i, which works because
     * stringMap holds exactly those ten keys.
     */
    private fun applyIconsToBar(
        bottomBar: BottomBarLayout,
        textColorNormal: String?,
        textColorSelected: String?,
        stringMap: Map<String, String>
    ) {
        val size = stringMap.size
        for (i in 0 until size) {
            // Loads go through the application context, so they are not tied to the lifecycle of
            // any Activity or Fragment.
            Glide.with(
                BaseApplication.INSTANCE!!
            )
                .load(stringMap[iconNames[i]]).into(object :
                    SimpleTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        drawableCache!![iconNames[i]] = resource
                        // Icons are applied only after all ten names have loaded. For example,
                        // nine loads leave the size at 9 and nothing is drawn; the tenth brings it
                        // to 10 and all five items update together.
                        if (drawableCache!!.size == iconNames.size) {
                            //所有icon获取到了之后设置应用到bottombar
                            //获取到icon数组对应的tab数量
                            //设置icon
                            //设置颜色
                            //绘制底部
                            for (j in 0 until drawableCache!!.size / 2) {
                                //这样获取icon数组中的icon，因为在加载图片的时候
                                //i每次循环，是会变化的，回调也不规律，不一定按单数出现
                                //所以在这里是按照iconNames数组循环绘制的
                                //这样获取到的就是对应数组调用里的排列，
                                //即使回调的位置不是按照A1，A2,A3，A4,A5的方式回来的
                                //不会出现两个tab的icon重复的问题
                                val item = bottomBar.getBottomItem(j)
                                // Pair j uses the indices 2j and 2j+1. For j = 2 these are
                                // Icon_xhncloud_normal and Icon_xhncloud_selected, which go to the
                                // third bar item.
                                if (drawableCache!![iconNames[j * 2]] != null && drawableCache!![iconNames[j * 2 + 1]] != null) {
                                    item.setNormalIcon(drawableCache!![iconNames[j * 2]])
                                    item.setSelectedIcon(drawableCache!![iconNames[j * 2 + 1]])
                                    // Title colours change only when both colours are non-empty,
                                    // so a theme without colours keeps the current ones and still
                                    // swaps the icons.
                                    if (!TextUtils.isEmpty(textColorNormal) && !TextUtils.isEmpty(textColorSelected)) {
                                        item.setTitleNormalColor(textColorNormal!!)
                                        item.setTitleSelectedColor(textColorSelected!!)
                                    }
                                    // The refresh comes after the icons and colours are set, so
                                    // the item redraws with the new values.
                                    item.refreshIcon()
                                    item.refreshTitle()
                                }
                            }
                        }
                    }
                })
        }
    }

    //根据tab类型返回对应的Fragment类
    @JvmStatic
    fun getFragmentClass(type: Int, isH5: Boolean): Class<*> {
        // The Xinhunan branch ignores isH5. Any type it does not match, including TYPE_HOME, falls
        // through to the final H5MainFragment.
        if (BaseApplication.sIsXinhunan) {
            if (type == NEWS_TYPE) {
                return NewsIndicatorFragment::class.java
            } else if (type == MEDIA_TYPE) {
                return MediaFragment::class.java
            } else if (type == LOCAL_TYPE) {
                return LocalHomeFragment::class.java
            } else if (type == SERVICE_TYPE) {
                return H5ServiceFragment::class.java
            } else if (type == WENZHENG_TYPE) {
                return XiangwenHomeFragment::class.java
            } else if (type == MINE_TYPE) {
                return PersonalCenterFragment::class.java
            }
        } else {
            // The service is fetched from the router on the first call in this branch, whatever
            // the type, and cached.
            if (wenZhengFragmentService == null) {
                wenZhengFragmentService = RouteServiceManager.provide<WenZhengFragmentService>(
                    WenZhengFragmentService::class.java,
                    "/zhengwu/wenzhengfragment"
                )
            }
            if (type == NEWS_TYPE) {
                return CloudNewsIndicatorFragment::class.java
            } else if (type == MEDIA_TYPE) {
                // isH5 takes priority. Otherwise the isUseNativeShitingFragmentForH5Model resource
                // selects IYuetangShitingFragment when true and MediaFragment when false.
                return if(isH5) H5MainFragment::class.java else if( BaseApplication.INSTANCE!!.resources.getBoolean(R.bool.isUseNativeShitingFragmentForH5Model)) IYuetangShitingFragment::class.java else MediaFragment::class.java
            } else if (type == LOCAL_TYPE) {
                val appId = BaseApplication.INSTANCE!!.resources
                    .getString(com.xiangxue.network.R.string.appid)
                // With appId "122" and isH5 false this gives BenShiPinFragment. Any other appId
                // with isH5 false gives the service's xzzwzFragment. isH5 true gives
                // H5MainFragment in both cases.
                return if ("122" == appId) {  if( isH5)  H5MainFragment::class.java else BenShiPinFragment::class.java }else if (isH5)  H5MainFragment::class.java else  wenZhengFragmentService!!.xzzwzFragment
            } else if (type == SERVICE_TYPE) {
                return   if( isH5) H5MainFragment::class.java else wenZhengFragmentService!!.serviceFragment
            } else if (type == WENZHENG_TYPE) {
                return H5MainFragment::class.java
            } else if (type == MINE_TYPE) {
                return XhnCloudPersonalCenterFragment::class.java
            }
        }
        // This is the default for every type not matched above in either branch.
        return H5MainFragment::class.java
    }

    @JvmStatic
    fun getNormalIconRes(index: Int): Int {
        // Returns -1 when the resource array could not be resolved at initialisation, or when
        // index is at or past its end.
        return if (normalTabIcons != null && normalTabIcons.size > index) normalTabIcons[index] else -1
    }

    @JvmStatic
    fun getSelectedIconRes(index: Int): Int {
        // Uses the same bounds rule as getNormalIconRes, applied to the selected-state array.
        return if (selectedTabIcons != null && selectedTabIcons.size > index) selectedTabIcons[index] else -1
    }

    @JvmStatic
    fun getLottieFileName(type: Int): String {
        // Unmatched types, MINE_TYPE among them, get the same file as NEWS_TYPE.
        var fileName = "lottie_news.json"
        if (type == NEWS_TYPE) {
            fileName = "lottie_news.json"
        } else if (type == MEDIA_TYPE) {
            fileName = "lottie_media.json"
        } else if (type == LOCAL_TYPE) {
            fileName = "lottie_cloud.json"
        } else if (type == SERVICE_TYPE) {
            fileName = "lottie_service.json"
        } else if (type == WENZHENG_TYPE) {
            fileName = "lottie_xiangwen.json"
        }
        return fileName
    }

    @JvmStatic
    fun getTabDrawableRes(type: Int): Int {
        // Covers TYPE_HOME through TYPE_MINE; any other value returns -1.
        if (type == TYPE_HOME ) {
           return R.drawable.tab_drawable_home_xhncloud
        } else if (type == TYPE_NEWS) {
            return R.drawable.tab_drawable_news_xhncloud
        } else if (type == TYPE_MEDIA) {
            return R.drawable.tab_drawable_tv_xhncloud
        } else if (type == TYPE_GOVERNMENT) {
            return R.drawable.tab_drawable_zhengwu_xhncloud
        } else if (type == TYPE_SERVICE) {
            return R.drawable.tab_drawable_service_xhncloud
        } else if (type == TYPE_INTERACTIVE) {
            return R.drawable.tab_drawable_wenzheng_xhncloud
        } else if (type == TYPE_MINE) {
            return R.drawable.tab_drawable_my_xhncloud
        }
        return -1
    }

    @JvmStatic
    fun getTabSelectedDrawableRes(type: Int): Int {
        // This mirrors getTabDrawableRes for the selected-state drawables and also returns -1 for
        // unknown types.
        if (type == TYPE_HOME) {
            return R.drawable.tab_drawable_home_xhncloud_select
        } else if (type == TYPE_NEWS) {
            return R.drawable.tab_drawable_news_xhncloud_select
        } else if (type == TYPE_MEDIA) {
            return R.drawable.tab_drawable_tv_xhncloud_select
        } else if (type == TYPE_GOVERNMENT) {
            return R.drawable.tab_drawable_zhengwu_xhncloud_select
        } else if (type == TYPE_SERVICE) {
            return R.drawable.tab_drawable_service_xhncloud_select
        } else if (type == TYPE_INTERACTIVE) {
            return R.drawable.tab_drawable_wenzheng_xhncloud_select
        } else if (type == TYPE_MINE) {
            return R.drawable.tab_drawable_my_xhncloud_select
        }
        return -1
    }

}
