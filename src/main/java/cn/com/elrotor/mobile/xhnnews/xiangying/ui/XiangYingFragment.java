package cn.com.elrotor.mobile.xhnnews.xiangying.ui;

import cn.com.elrotor.mobile.base.fragment.BaseFragment;

/**
 * 响应栏目页（栏目url为xiangying时由栏目适配器创建；页面内容不在本版本源码中）
 */
public class XiangYingFragment extends BaseFragment {
}
