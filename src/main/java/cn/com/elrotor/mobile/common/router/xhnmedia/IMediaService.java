/*
 * ARouter provider contract whose one method returns the media page Fragment for a caller to
 * embed.
 */
package cn.com.elrotor.mobile.common.router.xhnmedia;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMediaService extends IProvider {
    Fragment getMediaFragment();
}
