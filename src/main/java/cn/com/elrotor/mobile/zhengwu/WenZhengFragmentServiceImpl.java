/*
 * Exposes the zhengwu pages to other modules through a routed service. It provides a configured
 * fragment and returns the classes for the main fragment, the service tab and the detail screen.
 */
package cn.com.elrotor.mobile.zhengwu;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.mobile.common.router.zhengwu.WenZhengFragmentService;
import cn.com.elrotor.mobile.zhengwu.detail.WenZhengDetailActivity;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.fragment.XZZWZFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 问政模块对外提供的页面
 */
@Route(path = "/zhengwu/wenzhengfragment")
public class WenZhengFragmentServiceImpl implements WenZhengFragmentService {

    @Override
    public Fragment createFragment(Context context) {
        // Builds a new fragment on each call with its title argument set; the context is not used.
        XZZWZFragment fragment = new XZZWZFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", "问政");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Class getXzzwzFragment() {
        return XZZWZFragment.class;
    }

    /**
     * 服务tab：政务服务页
     */
    @Override
    public Class getServiceFragment() {
        // Returns the same class as getXzzwzFragment.
        return XZZWZFragment.class;
    }

    @Override
    public Class getDetailClass() {
        return WenZhengDetailActivity.class;
    }

    /**
     * 问政没有单独的评论页
     */
    @Override
    public Class getCommentClass() {
        // Callers of this method must handle a null result.
        return null;
    }

    /**
     * This service needs no setup.
     */
    @Override
    public void init(Context context) {
    }
}
