/*
 * Pager adapter that inflates one card per EditorBannerItemViewModel, showing its ypic image and
 * title. Tapping a card navigates through the item's router and then records a history entry. The
 * list given to the constructor is kept by reference and refilled in place by updateData, which
 * does not notify the pager. Callers therefore attach the adapter again or refresh the pager
 * afterwards.
 */
package cn.com.elrotor.mobile.common.commonview.editorview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.widget.IHistoryService;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.commonview.editorview.recyclerview.EditorBannerItemViewModel;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.utils.CommonTools;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ZbtjPagerAdapter extends PagerAdapter {
    private List<BaseViewModel> items;
    private LayoutInflater inflater;
    private Context context;

    /**
     * onItemClick checks this for null before recording history.
     */
    private IHistoryService historyService = VocServiceLoader.load(IHistoryService.class);


    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Relies on object being the View that instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The count comes straight from the list, so an empty list produces no pages.
        return items.size();
    }

    @Override
    public int getItemPosition(@NotNull final Object object) {
        //返回 POSITION_NONE 时，会销毁所有缓存的页面。
        return POSITION_NONE;
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull final ViewGroup container, final int position) {

        // Every entry must be an EditorBannerItemViewModel. Any other BaseViewModel in the list
        // throws ClassCastException here.
        EditorBannerItemViewModel item = (EditorBannerItemViewModel) items.get(position);

        // The view is inflated without attaching and added explicitly below, so the returned
        // object is the same view that isViewFromObject and destroyItem later receive.
        View view = inflater.inflate(R.layout.item_zbtj_pager_view, container, false);
        ImageView ivCover = view.findViewById(R.id.iv_cover);
        TextView tvTitle = view.findViewById(R.id.tv_title);

        CommonTools.loadImage(context, item.ypic, ivCover, R.drawable.default_pic, R.drawable.default_pic, false, false, 0);
        tvTitle.setText(item.title);

        // The lambda captures this page's item, so a tap acts on the model the page was built
        // from.
        view.setOnClickListener(v -> onItemClick(item,v));

        container.addView(view);

        return view;
    }

    public ZbtjPagerAdapter(final Context context2, List<BaseViewModel> items) {
        this.items = items;
        context = context2;
        inflater = LayoutInflater.from(context2);

    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view.equals(object);
    }

    /**
     * item点击回调
     */
    private void onItemClick(EditorBannerItemViewModel itemViewModel, View view) {

        // Navigation happens first, and history is saved afterwards using the item's newsId and
        // newsListString.
        IntentUtil.jump(context, itemViewModel.router);

        if (historyService != null) {
            //保存浏览记录
            historyService.takeHistoryAction(itemViewModel.newsId, itemViewModel.newsListString);
        }
    }

    /**
     * Clears and refills the same list instance. If the adapter's own list were passed in, clear
     * would empty it before addAll.
     */
    public void updateData(ArrayList<BaseViewModel> datas) {
        items.clear();
        items.addAll(datas);
    }
}
