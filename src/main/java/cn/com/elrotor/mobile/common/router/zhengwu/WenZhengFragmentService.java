/*
 * ARouter provider contract for the WenZheng module; apart from createFragment, which builds an
 * instance from a Context, it returns raw Class objects rather than instances.
 */
package cn.com.elrotor.mobile.common.router.zhengwu;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface WenZhengFragmentService extends IProvider {

    Fragment createFragment(Context context);
    Class getXzzwzFragment();
    Class getServiceFragment();
    Class getDetailClass();
    Class getCommentClass();
}
