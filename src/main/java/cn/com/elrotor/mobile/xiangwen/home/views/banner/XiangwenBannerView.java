/*
 * List item view that binds a XiangwenBannerViewModel to the xiangwen_home_banner layout. When its
 * root is clicked, it opens the model's url string through SchemeUtil, using the clicked view's
 * context.
 */
package cn.com.elrotor.mobile.xiangwen.home.views.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.common.x5webview.SchemeUtil;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.databinding.XiangwenHomeBannerBinding;

@SuppressLint("ViewConstructor")
public class XiangwenBannerView extends BaseNewsListItemView<XiangwenHomeBannerBinding, XiangwenBannerViewModel> {

    public XiangwenBannerView(Context context){

        super(context, false);
    }

    @Override
    public void onRootClick(View v) {
        // viewModel here is the field held by the base class, and its url string is parsed as
        // given.
        SchemeUtil.openUri(v.getContext(), Uri.parse(viewModel.url));
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.xiangwen_home_banner;
    }

    @Override
    public void setDataToView(XiangwenBannerViewModel viewModel) {
        dataBinding.setViewModel(viewModel);
    }
}
