/*
 * Shows the nickname and avatar from the stored user info and links to my comments and my
 * favorites through ARouter paths. Both values are read once in onCreate, so changes made on other
 * screens appear only when this screen is opened again. No login check is made here.
 */
package cn.com.elrotor.loginutil.activity.xhn;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 个人主页：头像昵称，我的评论、我的收藏
 */
@Route(path = "/user/activitycommnetfocus")
public class PersonalHomePageActivity extends BaseSlideBackActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The three ids match the three views given this listener in onCreate.
        if (id == R.id.top_left_btn) {
            onBackPressed();
        } else if (id == R.id.comment_layout) {
            ARouter.getInstance().build("/comment/my").navigation(this);
        } else if (id == R.id.shoucang_layout) {
            ARouter.getInstance().build("/shoucang/act").navigation(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_home_page);
        findViewById(R.id.top_left_btn).setOnClickListener(this);
        ((TextView) findViewById(R.id.top_title_view)).setText("个人主页");
        ((TextView) findViewById(R.id.tv_user_nickname)).setText(SharedPreferencesTools.getUserInfo("nickname"));
        // Uses the same fallback avatar image as the personal center page.
        new LoginUtil().loadAvatar(this, (ImageView) findViewById(R.id.im_avatar), R.mipmap.icon_personal, false);
        findViewById(R.id.comment_layout).setOnClickListener(this);
        findViewById(R.id.shoucang_layout).setOnClickListener(this);
    }
}
