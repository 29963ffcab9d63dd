/*
 * List row for one reporter action. It binds its view model into the reporter_action_view layout,
 * and a tap opens the detail screen for that article.
 */
package cn.com.elrotor.mobile.xiangwen.reporteraction.views.itemview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.databinding.ReporterActionViewBinding;
import cn.com.elrotor.mobile.xiangwen.detail.XiangWenDetailActivity;

public class ReporterActionRecyclerViewItemView extends BaseNewsListItemView<ReporterActionViewBinding, ReporterActionRecyclerViewItemViewModel> {

    public ReporterActionRecyclerViewItemView(Context context) {
        super(context);
    }

    /**
     * Reads the fields of whichever view model was bound last, and puts them as extras on an
     * explicit intent to XiangWenDetailActivity. The intent starts from the tapped view's context.
     */
    @Override
    public void onRootClick(View v) {
        Intent intent = new Intent(v.getContext(), XiangWenDetailActivity.class);
        //文章id号
        intent.putExtra("id", viewModel.id);
        //文章类型
        intent.putExtra("type", viewModel.type);
        //文章链接地址
        intent.putExtra("url", viewModel.url);
        //文章标题
        intent.putExtra("title", viewModel.title);
        // This row always sends is_complaint as false.
        intent.putExtra("is_complaint", false);
        v.getContext().startActivity(intent);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.reporter_action_view;
    }

    /**
     * Hands the view model to the generated binding, so the layout's expressions can read its
     * fields.
     */
    @Override
    public void setDataToView(ReporterActionRecyclerViewItemViewModel viewModel) {
        dataBinding.setViewModel(viewModel);
    }
}
