/*
 * ARouter provider for sharing and incoming links: creating a share fragment, opening sharing with
 * Bundle arguments, handling a deep-link Uri and parsing a share Uri. Parsing may throw
 * UnsupportedEncodingException, so callers must handle it.
 */
package cn.com.elrotor.mobile.common.router.umeng;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.UnsupportedEncodingException;

public interface IUmengService extends IProvider {
    Fragment createShareFragment();

    void openShare(Context context, Bundle bundle);

    void handleDeepLink(Uri uri);

    void parseShareUri(Uri uri) throws UnsupportedEncodingException;
}
