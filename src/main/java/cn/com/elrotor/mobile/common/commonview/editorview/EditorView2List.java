/*
 * List item view that shows a titled, auto-scrolling horizontal pager of banner entries and a
 * "more" button. The constructor wires the button and configures the pager with an empty
 * ZbtjPagerAdapter. setDataToView then copies viewModel.itemList into that adapter and attaches it
 * again. Tapping "more" opens a web page, a topic or a channel, chosen by the view model's flags,
 * and each uses the title text currently shown.
 */
package cn.com.elrotor.mobile.common.commonview.editorview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.util.FontUtil;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.databinding.ItemListLeaderEditorBinding;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService;

import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class EditorView2List extends BaseNewsListItemView<ItemListLeaderEditorBinding, EditorViewModel>
        implements View.OnClickListener {

    /**
     * Created once in setupPager. Its list is refilled on each bind rather than replaced.
     */
    ZbtjPagerAdapter adapter;
    private INewsService newsService = VocServiceLoader.load(INewsService.class);

    public EditorView2List(Context context, boolean isAddEasySwipeMenuLayout) {
        super(context, isAddEasySwipeMenuLayout);

        dataBinding.getMore2.setClickable(true);
        dataBinding.getMore2.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //创建并设置Adapter
        setupPager();

    }

    /**
     * Casts the context to Activity to read the display metrics, so the view must be created with
     * an Activity context or this throws ClassCastException.
     */
    private void setupPager() {
        adapter = new ZbtjPagerAdapter(getContext(), new ArrayList<BaseViewModel>());
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        float dimension = getContext().getResources().getDimensionPixelOffset(R.dimen.x4);

        // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so the page margin
        // equals the x4 dimension in pixels; for example, 12 stays 12.
        dataBinding.viewPager.getViewPager().setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, dimension, dm));
        dataBinding.viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // Pages advance every 5000 ms and wrap around because infinite looping is on. Three pages
        // on each side of the current one stay alive offscreen.
        dataBinding.viewPager.setAutoScroll(5000);
        dataBinding.viewPager.setInfiniteLoop(true);
        dataBinding.viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void setDataToView(EditorViewModel data) {
        dataBinding.titleText.setTypeface(FontUtil.getCustomFont());
        dataBinding.getMore2.setVisibility(VISIBLE);
        dataBinding.getMore2.setOnClickListener(this);
        // With a null or empty list, the adapter and pager keep whatever they showed before.
        if (viewModel.itemList != null && viewModel.itemList.size() > 0) {
            adapter.updateData(viewModel.itemList);
            // The adapter is attached again after updateData and then refresh is called. Because
            // getItemPosition returns POSITION_NONE, cached pages are rebuilt from the new list.
            dataBinding.viewPager.setAdapter(adapter);
            dataBinding.viewPager.refresh();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.get_more2) {
            String title = dataBinding.titleText.getText().toString();
            INewsListFragmentService newListRouterService = VocServiceLoader.load(INewsListFragmentService.class);
            // isFromActivity is checked before isFromTopic, so when both are set the web view
            // opens. When neither is set, the channel named by the title opens.
            if (viewModel.isFromActivity) {
                //来自活动频道
                newListRouterService.openWebView(title, viewModel.url);
            } else if (viewModel.isFromTopic) {
                //来自话题频道
                newListRouterService.openTopic(title);
            } else {
                newsService.openChannel(getContext(), title);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onRootClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public int setViewLayoutId() {
        return R.layout.item_list_leader_editor;
    }

}
