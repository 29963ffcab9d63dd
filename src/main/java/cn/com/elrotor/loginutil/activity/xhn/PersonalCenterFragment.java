/*
 * The "Mine" page. When logged in it shows the stored nickname, phone and avatar; when logged out
 * it shows a login prompt. Taps go to settings, reading history, the login screen or account
 * pages. refreshUserInfo is the only method that redraws the header. It runs when the view is
 * created, on resume, when the page is unhidden, and on LoginEvent and UpdateInfoEvent from the
 * bus that bindRxBus subscribes. Subclasses hide the focus entry by overriding isShowFocus.
 */
package cn.com.elrotor.loginutil.activity.xhn;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.setting.SettingActivityV2;
import cn.com.elrotor.mobile.base.autoservice.IXinHuNanHaoService;
import cn.com.elrotor.mobile.base.fragment.BaseFragment;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * "我的"页（新湖南）：登录后显示头像昵称，未登录显示登录入口；收藏、评论、阅读历史、关注、设置
 */
public class PersonalCenterFragment extends BaseFragment implements View.OnClickListener {
    private ImageView avatarImage;
    private TextView nicknameText;
    private TextView phoneText;

    /**
     * 是否有"我的关注"（新湖南号）
     */
    protected boolean isShowFocus() {
        // Read once in onCreateView, so changing the result later has no effect on a view that is
        // already built.
        return true;
    }

    private void refreshUserInfo() {
        // Logged in, both nickname and mobile come from the stored user info. Logged out, the
        // phone row is set to GONE so it takes no space.
        if (SharedPreferencesTools.isLogin()) {
            nicknameText.setText(SharedPreferencesTools.getUserInfo("nickname"));
            phoneText.setText(SharedPreferencesTools.getUserInfo("mobile"));
            phoneText.setVisibility(View.VISIBLE);
        } else {
            nicknameText.setText("点击登录");
            phoneText.setVisibility(View.GONE);
        }
        // The avatar is reloaded in both states, with icon_personal as the fallback image.
        new LoginUtil().loadAvatar(mContext, avatarImage, R.mipmap.icon_personal, false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout is kept in the inherited contentView field, and every lookup below
        // goes through that field.
        contentView = inflater.inflate(R.layout.fragment_personal_center, container, false);
        avatarImage = contentView.findViewById(R.id.im_avatar);
        nicknameText = contentView.findViewById(R.id.tv_user_nickname);
        phoneText = contentView.findViewById(R.id.tv_user_phonenum);
        contentView.findViewById(R.id.user_info_layout).setOnClickListener(this);
        contentView.findViewById(R.id.shoucang_layout).setOnClickListener(this);
        contentView.findViewById(R.id.comment_layout).setOnClickListener(this);
        contentView.findViewById(R.id.read_history_layout).setOnClickListener(this);
        contentView.findViewById(R.id.focus_layout).setOnClickListener(this);
        // The focus row is given a listener in every case, but when isShowFocus returns false the
        // row is hidden, so the focus branch in onClick cannot be reached.
        contentView.findViewById(R.id.focus_layout).setVisibility(isShowFocus() ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.setting_layout).setOnClickListener(this);
        refreshUserInfo();
        bindRxBus();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // The order of branches matters. Settings and reading history open without a login. Every
        // branch after the login check sends a logged-out user to /user/login instead; for
        // example, a logged-out tap on comment_layout opens login, not my comments.
        int id = v.getId();
        if (id == R.id.setting_layout) {
            startActivity(new Intent(mContext, SettingActivityV2.class));
        } else if (id == R.id.read_history_layout) {
            ARouter.getInstance().build("/readhistory/act").navigation(mContext);
        } else if (!SharedPreferencesTools.isLogin()) {
            ARouter.getInstance().build("/user/login").navigation(mContext);
        } else if (id == R.id.user_info_layout) {
            ARouter.getInstance().build("/user/managementactivity").navigation(mContext);
        } else if (id == R.id.shoucang_layout) {
            ARouter.getInstance().build("/shoucang/act").navigation(mContext);
        } else if (id == R.id.comment_layout) {
            ARouter.getInstance().build("/comment/my").navigation(mContext);
        } else if (id == R.id.focus_layout) {
            // The service implementation is found through VocServiceLoader by its interface, so
            // this module does not refer to the focus list screen directly.
            VocServiceLoader.load(IXinHuNanHaoService.class).startXinHuNanHaoFocusListActivity(null);
        }
    }

    // 每次显示都读存下的用户（昵称、头像可能在账户管理里改过）
    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    /**
     * Covers the case where a host shows or hides this fragment, which does not call onResume, so
     * the header would otherwise stay stale.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshUserInfo();
        }
    }

    /**
     * Bus handlers only redraw the header from stored info; the event's own fields are not read.
     */
    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        refreshUserInfo();
    }

    @Subscribe
    public void onUpdateInfoEvent(UpdateInfoEvent event) {
        refreshUserInfo();
    }
}
