/*
 * ARouter provider that opens the login page or builds a login fragment, and loads images into
 * ImageViews. The images can be avatars, URLs or tinted resources, or the user's head image, which
 * falls back to a placeholder or an icon URL when no user is logged in.
 */
package cn.com.elrotor.mobile.common.router.loginutil;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LoginService extends IProvider {
    void openLoginPage(Context context, Bundle data);
    void loadAvatar(final Context context,final ImageView imageView,int placeHolcderId,boolean refresh);
    Fragment createLoginFragment(Context context);
    void loadImage(Context context, ImageView imageView, String url);

    void loadImageResource(Context context, ImageView imageView, int resId,int color);

    /**
     * 加载用户头像（带边框），未登录时显示默认头像
     */
    void loadUserHead(Context context, ImageView imageView, int borderColor, int placeHolderId);

    /**
     * 未登录时的头像图标
     */
    void loadUserHeadIcon(Context context, ImageView imageView, String iconUrl);
}
