package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home;

import cn.com.elrotor.mobile.base.fragment.BaseFragment;

/**
 * 本视频“本客”首页（本视频版的本视频栏目由栏目适配器创建；页面内容不在本版本源码中）
 */
public class BenKeHomeFragment extends BaseFragment {
}
