/*
 * Shows a screen that hosts a news-list fragment built for the NewsListType.ShouChang list type,
 * under a title bar whose left button closes the screen. onCreate sets the layout and applies the
 * immersive status bar to it. It then runs init, which finds the title views and adds the list
 * fragment obtained from the router service. After that it registers the RxBus subscriber and
 * sends a personal_fav monitoring event with the stored uid. Orientation changes switch fullscreen
 * and keep-screen-on on in landscape and off in portrait, and finish adds a slide animation.
 */
package cn.com.elrotor.mobile.xhnnews.favorite;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.common.rxbusevent.FavoritesEvent;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;
import cn.com.elrotor.mobile.xhnnews.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The route annotation registers this activity under /shoucang/act, so it can be opened by path
 * instead of by class.
 */
@Route(path = "/shoucang/act")
public class ShoucangActivity extends BaseSlideBackActivity implements View.OnClickListener {
    public ImageButton leftButton;
    public ImageButton rightButton;
    public FontTextView titleText;
    private boolean isFavoritesChanged = false;

    /**
     * Must run after setContentView, because initTitleBar looks its views up with findViewById and
     * leftButton is only assigned there.
     */
    private void init() {
        initTitleBar("收藏");
        leftButton.setOnClickListener(this);

        NewsListParams params = new NewsListParams();
        params.title = "收藏";
        params.newsListType = NewsListType.ShouChang.getValue();
        // The list fragment is not built directly: the service is looked up by interface and path,
        // and it builds the fragment from params.
        INewsListFragmentService service = RouteServiceManager.provide(INewsListFragmentService.class, "/newslist/news_list_fragment_service");
        Fragment fragment = service.createFragmentWithParams(params);
        // The fragment goes into the news_list_fragment_id container, which must exist in
        // favorites_activity.
        getSupportFragmentManager().beginTransaction().add(R.id.news_list_fragment_id, fragment).commit();
    }

    /**
     * RxBus only delivers to this method after bindRxBus has run in onCreate.
     */
    @Subscribe
    public void onFavoritesEvent(FavoritesEvent favoritesEvent) {
        isFavoritesChanged = true;
    }

    /**
     * Fills all three title fields, but only the left button gets a click listener (in init);
     * rightButton is looked up and nothing more.
     */
    public void initTitleBar(String titleStr) {
        leftButton = (ImageButton) findViewById(R.id.common_left);
        rightButton = (ImageButton) findViewById(R.id.common_right);
        titleText = (FontTextView) findViewById(R.id.common_center);
        titleText.setText(titleStr);
    }

    @Override
    public void finish() {
        // The exit animation is set after super.finish so that it replaces the default transition
        // for this finish.
        super.finish();
        this.overridePendingTransition(R.anim.slide_old_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        // Only the left title button is handled; clicks on any other view do nothing.
        if (v.getId() == R.id.common_left) {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the orientation from the current resources. Orientations that are neither
        // landscape nor portrait leave the window flags as they are.
        if ((getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // FLAG_FULLSCREEN is set through the window attributes, and portrait clears it the
            // same way, so the two branches mirror each other.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else if ((getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorites_activity);
        // Runs after setContentView because it needs the activity_favorites_contentview view from
        // the inflated layout.
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(ShoucangActivity.this, true, false, findViewById(R.id.activity_favorites_contentview));
        init();
        bindRxBus();
        // The user_id parameter comes from the uid entry in the shared preferences.
        Monitor.getInstance().onEvent("personal_fav", Monitor.buildParams(
                new Pair<>("user_id", SharedPreferencesTools.getUserInfo("uid"))
        ));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFavoritesChanged) {
            isFavoritesChanged = false;
        }

    }
}
