/*
 * A clickable action-bar button for today's sign-in. It inflates its layout, lets the theme
 * manager drive the icon, and on tap opens the points URL from the app info in the web route. App
 * info is read at click time, so the button only navigates once AppInfoManager returns data.
 */
package cn.com.elrotor.mobile.common.actionbar.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.appinfo.AppInfoBean;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager;
import cn.com.elrotor.mobile.common.databinding.ActionBarTodaySignBinding;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * “今日值签”按钮
 */
public class ActionBarTodaySign extends LinearLayout implements View.OnClickListener {

    ActionBarTodaySignBinding signBinding;

    public ActionBarTodaySign(Context context) {
        super(context);
        initView();
    }

    public ActionBarTodaySign(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ActionBarTodaySign(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        signBinding = DataBindingUtil.inflate(mInflater, R.layout.action_bar_today_sign, this, false);
        // This cast requires the Context to be a LifecycleOwner, or construction fails.
        ThemeManager.getInstance().observeTodaySign((LifecycleOwner) getContext(), signBinding.todaySignIcon);

        // Registered on the container, so taps on any child view also land in onClick.
        setOnClickListener(this);
        addView(signBinding.getRoot());
    }

    @Override
    public void onClick(View v) {
        // This is looked up on each click rather than at construction, so data loaded after the
        // view was built is still picked up.
        AppInfoBean.DataBean appInfo = AppInfoManager.INSTANCE.getAppInfoData();
        // Nothing happens when getAppInfoData returns null or the points URL is null or empty.
        // DataBean starts the URL as "", so a bean whose URL was never set also falls into the
        // empty case.
        if(appInfo != null && !TextUtils.isEmpty(appInfo.getPointsUrl())) {
            // The web route receives the URL as a string extra under the key "url".
            ARouter.getInstance().build("/social_sdk_library/web")
                    .withString("url", appInfo.getPointsUrl()).navigation();
        }
    }
}
