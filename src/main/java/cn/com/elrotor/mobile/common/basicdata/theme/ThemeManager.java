/*
 * A single shared instance holds the home screen's theme as a set of observable string fields,
 * each carrying a resource id written as decimal text, a color string or a value taken from a
 * NewsTopBg record. The constructor seeds every field with a built-in default. setNewsTopBg then
 * either pushes a new record's values into the fields or resets them when given null. Each observe
 * method attaches a view-specific observer to one field for a lifecycle owner, so registered views
 * follow later changes. refreshTodaySignTheme re-emits the sign-in theme with the current signed
 * state.
 */
package cn.com.elrotor.mobile.common.basicdata.theme;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.basicdata.theme.base.VocMutableLiveData;
import cn.com.elrotor.mobile.common.basicdata.theme.observer.ImageViewObserver;
import cn.com.elrotor.mobile.common.basicdata.theme.observer.MarqueeViewObserver;
import cn.com.elrotor.mobile.common.basicdata.theme.observer.RecyclerViewObserver;
import cn.com.elrotor.mobile.common.basicdata.theme.observer.SearchLayouBgObserver;
import cn.com.elrotor.mobile.common.basicdata.theme.observer.TabLayoutObserver;
import cn.com.elrotor.mobile.common.basicdata.theme.observer.TextViewObserver;
import cn.com.elrotor.mobile.common.basicdata.theme.observer.TodaySignImageViewObserver;
import cn.com.elrotor.mobile.common.basicdata.theme.observer.UserAvatarViewObserver;
import cn.com.elrotor.mobile.common.basicdata.theme.observer.ViewGroupObserver;
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySign;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.NewsTopBg;
import cn.com.elrotor.mobile.common.views.marqueeview.MarqueeView;
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;

import com.angcyo.tablayout.DslTabLayout;

public final class ThemeManager {
    /**
     * Last record applied by setNewsTopBg; it is compared with equals so that sending an equal
     * record again changes nothing.
     */
    private NewsTopBg newsTopBg;
    /**
     * Starts as one of two logo drawables depending on BaseApplication.sIsXinhunan, and is
     * replaced by the record's iconAndroid.
     */
    private VocMutableLiveData<String> headLogo;
    private VocMutableLiveData<String> mainBg;
    private VocMutableLiveData<String> navBg;
// 大图背景
    private VocMutableLiveData<String> bgLarge;
    /**
     * Starts with all four parts null, which is also what the reset branch of setNewsTopBg emits.
     */
    private VocMutableLiveData<TabLayoutObserver.TabLayoutTheme> tabLayoutTheme;
    private VocMutableLiveData<String> searchIcon;
    private VocMutableLiveData<String> searchText;
    private VocMutableLiveData<String> settingIcon;
    private VocMutableLiveData<String> newspaperIcon;
    private VocMutableLiveData<String> publishIcon;
    private VocMutableLiveData<String> publishCloseIcon;
    private VocMutableLiveData<String> userHead;
    private VocMutableLiveData<String> plusIcon;
    private VocMutableLiveData<String> titleColor;
    private VocMutableLiveData<String> themeTextColor;
    private VocMutableLiveData<String> searchBg;
    private VocMutableLiveData<String> searchTextColor;
    private VocMutableLiveData<String> shadowIndicator;
    private VocMutableLiveData<String> tabTextColor;
    /**
     * Bundles the signed image, the unsigned image and whether today is already signed, so one
     * observer can pick the image.
     */
    private VocMutableLiveData<TodaySignImageViewObserver.TodaySignTheme> todaySignTheme;
    private VocMutableLiveData<String> arScanIcon;
    /**
     * String form of the default head background id, computed once and handed only to the
     * large-background observer in observeLargerBg.
     */
    private String defaultBgId;

    /**
     * Defaults are resource ids stored as text via String.valueOf, while the color fields are read
     * from color resources through getString and so hold color text rather than an id.
     */
    @SuppressLint("ResourceType")
    private ThemeManager() {
        defaultBgId = String.valueOf(R.mipmap.app_news_head_bg);
        // XHN logo
        if (BaseApplication.sIsXinhunan) {
// 新湖南头部logo
            headLogo = new VocMutableLiveData<>(String.valueOf(R.drawable.news_top_title));
        } else {
// 非新湖南logo
            headLogo = new VocMutableLiveData<>(String.valueOf(R.mipmap.news_head_name));
        }
        bgLarge = new VocMutableLiveData<String>(defaultBgId);

        navBg = new VocMutableLiveData<String>(String.valueOf(R.mipmap.app_news_head_bg));
// 默认主背景色
        mainBg = new VocMutableLiveData<String>(String.valueOf(R.mipmap.app_news_head_bg));
// tabLayout阴影和主题
        shadowIndicator = new VocMutableLiveData<String>(String.valueOf(R.drawable.shadow_indicator));
        tabLayoutTheme = new VocMutableLiveData<TabLayoutObserver.TabLayoutTheme>(new TabLayoutObserver.TabLayoutTheme(null, null, null, null));
        searchIcon = new VocMutableLiveData<String>(String.valueOf(R.mipmap.ic_search));
        searchText = new VocMutableLiveData<String>(String.valueOf(R.drawable.search_text_svg));
        userHead = new VocMutableLiveData<String>(String.valueOf(R.mipmap.ic_user_head));
        plusIcon = new VocMutableLiveData<String>(String.valueOf(R.mipmap.icon_plus));
        titleColor = new VocMutableLiveData<String>(BaseApplication.INSTANCE.getResources().getString(R.color.fragment_title_color));
        newspaperIcon = new VocMutableLiveData<String>(String.valueOf(R.drawable.indic_newspaper_svg));
        publishIcon = new VocMutableLiveData<String>(String.valueOf(R.mipmap.news_indicator_publish));
        publishCloseIcon = new VocMutableLiveData<String>(String.valueOf(R.mipmap.news_indicator_publish_close));
        themeTextColor = new VocMutableLiveData<String>(BaseApplication.INSTANCE.getResources().getString(R.color.appThemeText));
        tabTextColor = new VocMutableLiveData<String>(BaseApplication.INSTANCE.getResources().getString(R.color.tab_text_color));
        // Construction also reads the TodaySign instance, so the sign-in default reflects the
        // signed state at the moment this object is first built.
        todaySignTheme = new VocMutableLiveData<TodaySignImageViewObserver.TodaySignTheme>(
                new TodaySignImageViewObserver.TodaySignTheme(
                        String.valueOf(R.drawable.action_bar_today_signed),
                        String.valueOf(R.drawable.action_bar_today_unsign),
                        TodaySign.getInstance().isTodaySigned()));
        settingIcon = new VocMutableLiveData<String>(String.valueOf(R.drawable.ic_setting));
        arScanIcon = new VocMutableLiveData<String>(String.valueOf(R.drawable.ic_ar_scan_svg));
        searchBg = new VocMutableLiveData<String>(String.valueOf(R.drawable.search_round_gray_bg));
        searchTextColor = new VocMutableLiveData<String>(BaseApplication.INSTANCE.getResources().getString(R.color.serach_text_color));
    }

    /**
     * volatile lets the unsynchronized first check in getInstance see a fully constructed object
     * once another thread has published it.
     */
    private volatile static ThemeManager sInstance = null;

    /**
     * Double-checked locking: only the first caller that finds no instance enters the lock and
     * builds it; the constructor reads BaseApplication.INSTANCE resources, so the application
     * instance must exist before the first call.
     */
    public static ThemeManager getInstance() {
        if (sInstance == null) {
            synchronized (ThemeManager.class) {
                if (sInstance == null) {
                    sInstance = new ThemeManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Three outcomes: a non-null record that differs from the last one is applied field by field;
     * null resets the fields; a non-null record equal to the last one does nothing.
     */
    public void setNewsTopBg(NewsTopBg newsTopBg) {
        // Serializes the whole incoming record, null included, on every call before any check is
        // made.
        Log.d("newsTopBg", "newsTopBg : " + GsonUtils.toJson(newsTopBg));
        if (newsTopBg != null && !newsTopBg.equals(this.newsTopBg)) {
// 首页头部logo
            if (headLogo != null) {
                headLogo.setValue(newsTopBg.iconAndroid);
            }
            // 首页背景色
            if (mainBg != null) {
                // With sIsXinhunan set, the main background is forced transparent and bgAndroid
                // goes to the nav background; otherwise bgAndroid goes to the main background and
                // bg_android_nav to the nav.
                if (BaseApplication.sIsXinhunan) {
                    mainBg.setValue(BaseApplication.INSTANCE.getResources().getString(R.string.transparent_color_string));
                } else {
                    mainBg.setValue(newsTopBg.bgAndroid);
                }
            }
            //首页头部background
            if (navBg != null) {
                if (BaseApplication.sIsXinhunan) {
                    navBg.setValue(newsTopBg.bgAndroid);
                } else {
                    navBg.setValue(newsTopBg.bg_android_nav);
                }
                // Nested inside the navBg check, so the large background is only updated when
                // navBg exists; it always receives bgAndroid, whichever branch ran above.
                if (bgLarge != null) {
                    bgLarge.setValue(newsTopBg.bgAndroid);
                }
            }
            // tabLayout字体颜色和下划线
            if (tabLayoutTheme != null) {
                // Normal text color, selected text color, underline color and underline icon are
                // packed in that order into a new theme object.
                tabLayoutTheme.setValue(new TabLayoutObserver.TabLayoutTheme(newsTopBg.colorColumnTextNormal,
                        newsTopBg.colorColumnTextSelected,
                        newsTopBg.colorColumnTextUnderline,
                        newsTopBg.iconHeadUnderline));
            }
            if (searchIcon != null) {
                // The same iconHeadSearch value feeds searchIcon, searchText and settingIcon.
                searchIcon.setValue(newsTopBg.iconHeadSearch);
            }
            // 左上角搜索
            if (searchText != null) {
                searchText.setValue(newsTopBg.iconHeadSearch);
            }
            // 右上角设置图标
            if (settingIcon != null) {
                settingIcon.setValue(newsTopBg.iconHeadSearch);
            }
            if (newspaperIcon != null) {
                newspaperIcon.setValue(newsTopBg.icon_head_news_paper);
            }
            if (publishIcon != null) {
                publishIcon.setValue(newsTopBg.news_top_publish);
            }
            if (publishCloseIcon != null) {
                publishCloseIcon.setValue(newsTopBg.news_top_publish_close);
            }
            // 头像图标
            if (userHead != null) {
                userHead.setValue(newsTopBg.iconHeadUser);
            }
            // 加号图标
            if (plusIcon != null) {
                plusIcon.setValue(newsTopBg.iconHeadColumn);
            }
            if (titleColor != null) {
                // colorColumnTextSelected also drives tabTextColor and decides whether the shadow
                // indicator is replaced below.
                titleColor.setValue(newsTopBg.colorColumnTextSelected);
            }
            if (searchBg != null) {
                searchBg.setValue(newsTopBg.colorSearchBg);
            }
            if (searchTextColor != null) {
                searchTextColor.setValue(newsTopBg.colorSearchHint);
            }
            // The shadow indicator becomes transparent only when a selected color is present; with
            // an empty or null color it keeps whatever it showed before.
            if (shadowIndicator != null
                    && !TextUtils.isEmpty(newsTopBg.colorColumnTextSelected)) {
                shadowIndicator.setValue(BaseApplication.INSTANCE.getResources().getString(R.string.transparent_color_string));
            }
            if (tabTextColor != null) {
                tabTextColor.setValue(newsTopBg.colorColumnTextSelected);
            }
// 签到默认图标
            if (todaySignTheme != null
                    && !TextUtils.isEmpty(newsTopBg.newsTopTodaySigned)
                    && !TextUtils.isEmpty(newsTopBg.newsTopTodayUnsign)) {
                todaySignTheme.setValue(new TodaySignImageViewObserver.TodaySignTheme(newsTopBg.newsTopTodaySigned, newsTopBg.newsTopTodayUnsign, TodaySign.getInstance().isTodaySigned()));
            }
// AR扫描
            if (arScanIcon != null) {
                arScanIcon.setValue(newsTopBg.newsTopXhnAr);
            }

            // Remembered only after every field is set, so the equality check at the top compares
            // against the record actually shown.
            this.newsTopBg = newsTopBg;
        } else if (newsTopBg == null) { // 首页数据返回为null时
            if (headLogo != null) {
// 首页头部logo
                headLogo.setValue(null);
            }
            // 首页背景色
            if (mainBg != null) {
                if (BaseApplication.sIsXinhunan) {
                    mainBg.setValue(BaseApplication.INSTANCE.getResources().getString(R.string.transparent_color_string));
                } else {
                    mainBg.setValue(null);
                }
            }
            //首页头部background
            if (navBg != null) {
                if (BaseApplication.sIsXinhunan) {
                    navBg.setValue(null);
                } else {
                    // is_show_larger_bg picks which of the two backgrounds is cleared: when true,
                    // nav becomes null and the large background transparent; when false, nav
                    // becomes transparent and the large background null.
                    if (BaseApplication.INSTANCE.getResources().getBoolean(R.bool.is_show_larger_bg)) {
                        navBg.setValue(null);
                    } else {
                        navBg.setValue(BaseApplication.INSTANCE.getResources().getString(R.string.transparent_color_string));
                    }
                }
                // This flag check also runs when sIsXinhunan is set, even though nav was set to
                // null unconditionally in that case.
                if (bgLarge != null ) {
                    if (!BaseApplication.INSTANCE.getResources().getBoolean(R.bool.is_show_larger_bg)) {
                        bgLarge.setValue(null);
                    } else {
                        bgLarge.setValue(BaseApplication.INSTANCE.getResources().getString(R.string.transparent_color_string));
                    }
                }
            }
            // tabLayout字体颜色和下划线
            if (tabLayoutTheme != null) {
                // Tab theme goes back to the all-null form created in the constructor.
                tabLayoutTheme.setValue(new TabLayoutObserver.TabLayoutTheme(null, null, null, null));
            }
            // settingIcon and themeTextColor are not reset in this branch and keep their last
            // values.
            if (searchIcon != null) {
                searchIcon.setValue(null);
            }
            // 左上角搜索
            if (searchText != null) {
                searchText.setValue(null);
            }
            if (newspaperIcon != null) {
                newspaperIcon.setValue(null);
            }
            if (publishIcon != null) {
                publishIcon.setValue(null);
            }
            if (publishCloseIcon != null) {
                publishCloseIcon.setValue(null);
            }
            // 头像图标
            if (userHead != null) {
                userHead.setValue(null);
            }
            // 加号图标
            if (plusIcon != null) {
                plusIcon.setValue(null);
            }

            if (titleColor != null) {
                titleColor.setValue(null);
            }
            if (searchBg != null) {
                searchBg.setValue(null);
            }
            if (searchTextColor != null) {
                searchTextColor.setValue(null);
            }
            if (shadowIndicator != null) {
                shadowIndicator.setValue(null);
            }
            if (tabTextColor != null) {
                tabTextColor.setValue(null);
            }
// 签到默认图标
            if (todaySignTheme != null) {
                // Unlike the other fields, the sign-in theme falls back to the built-in drawables
                // rather than null, with the signed flag read fresh.
                todaySignTheme.setValue(new TodaySignImageViewObserver.TodaySignTheme(
                        String.valueOf(R.drawable.action_bar_today_signed),
                        String.valueOf(R.drawable.action_bar_today_unsign),
                        TodaySign.getInstance().isTodaySigned()));
            }
// AR扫描
            if (arScanIcon != null) {
                arScanIcon.setValue(null);
            }
        }
    }

    // 更新签到主题
    public void refreshTodaySignTheme() {
        // If no theme is held, the built-in images are used; otherwise the current images are
        // kept. Either way a new object carries today's signed flag, so observers receive a new
        // value.
        if (todaySignTheme.getValue() == null) {
            todaySignTheme.setValue(new TodaySignImageViewObserver.TodaySignTheme(
                    String.valueOf(R.drawable.action_bar_today_signed),
                    String.valueOf(R.drawable.action_bar_today_unsign),
                    TodaySign.getInstance().isTodaySigned()));
        } else {
            // getValue is called twice here; both calls read the theme held before this setValue,
            // since the new object is built before it is set.
            todaySignTheme.setValue(new TodaySignImageViewObserver.TodaySignTheme(
                    todaySignTheme.getValue().todaySigned,
                    todaySignTheme.getValue().todayUnsigned,
                    TodaySign.getInstance().isTodaySigned()));
        }
    }

    // 观察首页背景
    public void observeMainBg(LifecycleOwner owner, ViewGroup mainView) {
        // Each call creates and registers a new observer, so calling this twice for the same view
        // attaches two observers.
        if (mainBg != null) {
            mainBg.observe(owner, new ViewGroupObserver(mainView));
        }
    }

    // 观察搜索栏背景
    public void observeSearchBg(LifecycleOwner owner, ViewGroup searchView) {
        if (searchBg != null) {
            searchBg.observe(owner, new SearchLayouBgObserver(searchView));
        }
    }

    // 观察搜索栏字体颜色
    public void observeSearchTextColor(LifecycleOwner owner, TextView searchText) {
        // searchTextColor feeds two kinds of observer: this one for a TextView and the next one
        // for a MarqueeView.
        searchTextColor.observe(owner, new TextViewObserver(searchText));
    }

    // 观察搜索栏字体颜色
    public void observeSearchMarquee(LifecycleOwner owner, MarqueeView marqueeView) {
        searchTextColor.observe(owner, new MarqueeViewObserver(marqueeView));
    }

    // 观察头部标题字体颜色
    public void observeTitleColor(LifecycleOwner owner, TextView titleColorTv) {
        titleColor.observe(owner, new TextViewObserver(titleColorTv));
    }

    // 观察加号icon
    public void observePlusIcon(LifecycleOwner owner, ImageView plusImg) {
        plusIcon.observe(owner, new ImageViewObserver(plusImg));
    }

    // tabLayout主题
    public void observeTabLayout(LifecycleOwner owner, final DslTabLayout tabLayout, final PagerAdapter adapter, final ViewPager viewPager, boolean... isMedia) {
        // isMedia is true only when exactly one boolean is passed, whatever its value: passing
        // false still gives true, while passing none or two values gives false.
        tabLayoutTheme.observe(owner, new TabLayoutObserver(tabLayout, adapter, viewPager, isMedia != null && isMedia.length == 1));
    }

    // HeadLogo
    public void observeHeadLogo(LifecycleOwner owner, ImageView headLogoImg) {
        headLogo.observe(owner, new ImageViewObserver(headLogoImg));
    }

    public void observeNewspaperIcon(LifecycleOwner owner, ImageView newspaper) {
        newspaperIcon.observe(owner, new ImageViewObserver(newspaper));
    }

    public void observePublishCloseIcon(LifecycleOwner owner, ImageView publishClose) {
        publishCloseIcon.observe(owner, new ImageViewObserver(publishClose));
    }

    public void observePublishIcon(LifecycleOwner owner, ImageView publishIcon) {
        this.publishIcon.observe(owner, new ImageViewObserver(publishIcon));
    }
// 栏目字体颜色
    public void observeTabTextColor(LifecycleOwner owner, RecyclerView tabLayout) {
        // The selected-column color from the record reaches a RecyclerView through a dedicated
        // observer.
        tabTextColor.observe(owner, new RecyclerViewObserver(tabLayout));
    }

    public void observeThemeTextColor(LifecycleOwner owner, TextView textView) {
        themeTextColor.observe(owner, new TextViewObserver(textView));
    }

    // 观察搜索文字图标
    public void observeSearchText(LifecycleOwner owner, ImageView searchTextImg) {
        searchText.observe(owner, new ImageViewObserver(searchTextImg));
    }

    // 观察搜索图标
    public void observeSearchIcon(LifecycleOwner owner, ImageView searchIconImg) {
        searchIcon.observe(owner, new ImageViewObserver(searchIconImg));
    }

    public void observeSettingIcon(LifecycleOwner owner, ImageView settingIgcon) {
        settingIcon.observe(owner, new ImageViewObserver(settingIgcon));
    }

    // 观察tablayout阴影
    public void observeShadowIndicator(LifecycleOwner owner, ImageView indicatorIv) {
        shadowIndicator.observe(owner, new ImageViewObserver(indicatorIv));
    }

    public void observeSmartTabLayout(LifecycleOwner owner, final MySmartTabLayout tabLayout, final PagerAdapter adapter, final ViewPager viewPager, boolean... isMedia) {
        // Shares tabLayoutTheme with observeTabLayout, so both tab layout kinds receive the same
        // theme, and isMedia is derived the same way.
        tabLayoutTheme.observe(owner, new TabLayoutObserver(tabLayout, adapter, viewPager, isMedia != null && isMedia.length == 1));
    }

    public void observeTodaySign(LifecycleOwner owner, ImageView settingImg) {
        // The image shown is chosen by the observer from the signed flag held in the theme, and it
        // changes after refreshTodaySignTheme.
        todaySignTheme.observe(owner, new TodaySignImageViewObserver(settingImg));
    }

    /**
     * 观察大背景
     * @param owner lifecycleOwner
     * @param bgLayout 主view
     */
    public void observeLargerBg(LifecycleOwner owner, ViewGroup bgLayout) {
        if (bgLarge != null) {
            // The only observer given defaultBgId, together with a true flag; the other
            // ViewGroupObserver uses take just the view.
            bgLarge.observe(owner, new ViewGroupObserver(bgLayout, true, defaultBgId));
        }
    }

    /**
     * 观察头部导航背景
     * @param owner lifecycleOwner
     * @param navBgLayout 主view
     */
    public void observeNavBg(LifecycleOwner owner, ViewGroup navBgLayout) {
        if (navBg != null) {
            // navBg may hold null or a transparent color after a reset, and the observer receives
            // that value as is.
            navBg.observe(owner, new ViewGroupObserver(navBgLayout));
        }
    }


    // 观察头像
    public void observeUserAvatar(LifecycleOwner owner, ImageView avatar) {
        // userHead drives both this avatar observer and the plain image observer in
        // observeUserHead.
        userHead.observe(owner, new UserAvatarViewObserver(avatar));
    }

    public void observeUserHead(LifecycleOwner owner, ImageView userImg) {
        userHead.observe(owner, new ImageViewObserver(userImg));
    }

    // 观察AR扫描
    public void observeArScanIcon(LifecycleOwner owner, ImageView arScan) {
        // The AR icon is taken from newsTopXhnAr, and it is set to null on reset.
        arScanIcon.observe(owner, new ImageViewObserver(arScan));
    }

    // 设置主题文字颜色
    public void setThemeTextColor(String hexColor) {
        // Empty or null input is ignored, so this cannot clear the color; setNewsTopBg never
        // changes themeTextColor, leaving this as its only setter.
        if (!TextUtils.isEmpty(hexColor)) {
            themeTextColor.setValue(hexColor);
        }
    }
}
