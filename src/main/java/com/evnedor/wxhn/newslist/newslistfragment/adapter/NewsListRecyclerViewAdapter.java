/*
 * Feeds a RecyclerView from a list of BaseViewModel items, one row per item. getItemViewType maps
 * each item's class to an int type, onCreateViewHolder turns that type back into a matching custom
 * view wrapped in a BaseViewHolder, and onBindViewHolder hands the item at the position to
 * holder.bind. The isShouCang flag is read from the first item whenever a view is created, and
 * category reaches only the normal news view. setMaxCount only stores a limit, and trimToMaxCount
 * applies it to the list.
 */
package com.evnedor.wxhn.newslist.newslistfragment.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.router.gaodemapservice.PoiItemModel;
import cn.com.elrotor.mobile.common.router.newslist.NewsListAdapter;
import cn.com.elrotor.mobile.common.views.banner.BannerView;
import cn.com.elrotor.mobile.common.views.banner.BannerViewModel;

import com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureView;
import com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureViewModel;
import com.evnedor.wxhn.newslist.home.views.city.CityView;
import com.evnedor.wxhn.newslist.home.views.city.CityViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.editorview.EditorView;
import com.evnedor.wxhn.newslist.newslistfragment.views.editorview.EditorViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.functionmenu.FunctionMenuView;
import com.evnedor.wxhn.newslist.newslistfragment.views.functionmenu.FunctionMenuViewModel;
import com.evnedor.wxhn.newslist.home.views.gcdt.GcdtView;
import com.evnedor.wxhn.newslist.newslistfragment.views.gcdt.GcdtViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.huati.HuatiView;
import com.evnedor.wxhn.newslist.newslistfragment.views.huati.HuatiViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.jingxuan.JingXuanView;
import com.evnedor.wxhn.newslist.newslistfragment.views.jingxuan.JingXuanViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.localleaderitemview.LocalLeaderItemView;
import com.evnedor.wxhn.newslist.newslistfragment.views.localleaderitemview.LocalLeaderItemViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.newsnormal.NewsNormalView;
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.poiitemview.PoiItemView;
import com.evnedor.wxhn.newslist.home.views.rewen.ReWenView;
import com.evnedor.wxhn.newslist.home.views.rewen.ReWenViewModel;
import com.evnedor.wxhn.newslist.home.views.titlelableview.TitleLabelView;
import com.evnedor.wxhn.newslist.home.views.titlelableview.TitleLabelViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.toppic.TopPicView;
import com.evnedor.wxhn.newslist.newslistfragment.views.toppic.TopPicViewModel;
import com.evnedor.wxhn.newslist.home.views.tuji.TujiView;
import com.evnedor.wxhn.newslist.home.views.tuji.TujiViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.video.VideoView;
import com.evnedor.wxhn.newslist.newslistfragment.views.video.VideoViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.witnessview.WitnessView;
import com.evnedor.wxhn.newslist.newslistfragment.views.witnessview.WitnessViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表适配器
 */
public class NewsListRecyclerViewAdapter extends RecyclerView.Adapter<cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder> implements NewsListAdapter {
    private static final int TYPE_POI = -1; //POI
    private static final int TYPE_BIG_PICTURE = 1;//大图
    private static final int TYPE_NEWS_NORMAL = 2; //普通样式
    private static final int TYPE_VIDEO = 3;//视频
    private static final int TYPE_BANNER = 4;//轮播图
    private static final int TYPE_JING_XUAN = 5;//精选
    private static final int TYPE_FUNCTION_MENU = 6; //功能入口(菜单)
    private static final int TYPE_TUJI = 7; //图集
    private static final int TYPE_HUATI = 8; //话题
    private static final int TYPE_CITY = 9;
    private static final int TYPE_TOP_PIC = 10;
    private static final int TYPE_EDITOR = 11;
    private static final int TYPE_GCDT = 13;//工程动态
    private static final int TYPE_WITNESS = 14;
    private static final int TYPE_LOCAL_LEADER = 15;//领导信息
    private static final int TYPE_TITLE_LABEL = 16;
    private static final int TYPE_REWEN = 17; //热文
    /**
     * Zero or less means no limit, so the default -1 leaves the list untouched in trimToMaxCount.
     */
    private int maxCount = -1; //设置显示最大数量
    /**
     * The constructors copy into this list, but setItems replaces it with the caller's own list
     * object, so later trims clear and refill that same caller list.
     */
    private List<BaseViewModel> items = new ArrayList<>();
    /**
     * Stays null when the one-argument constructor is used; it is passed only into NewsNormalView.
     */
    private String category;

    /**
     * addAll copies the element references into the adapter's own list, so later adds or removes
     * on the caller's list are not seen here until setItems is called.
     */
    public NewsListRecyclerViewAdapter(List<BaseViewModel> items, String category) {
        this.items.addAll(items);
        this.category = category;

    }

    public NewsListRecyclerViewAdapter(List<BaseViewModel> items) {
        this.items.addAll(items);

    }

    /**
     * Keeps the list reference itself rather than a copy, and notifyDataSetChanged redraws every
     * row; passing null makes getItemCount report zero.
     */
    @Override
    public void setItems(List<BaseViewModel> list) {
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (items != null && items.size() > 0 ? items.size() : 0);
    }

    /**
     * Tests the item's class in a fixed order and returns the first match, so a model that is an
     * instance of two listed classes gets the earlier type. Each value returned here must have a
     * branch in onCreateViewHolder that builds the view for it.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof BigPictureViewModel) {
            return TYPE_BIG_PICTURE;
        } else if (items.get(position) instanceof NewsNormalViewModel) {
            return TYPE_NEWS_NORMAL;
        } else if (items.get(position) instanceof BannerViewModel) {
            return TYPE_BANNER;
        } else if (items.get(position) instanceof VideoViewModel) {
            return TYPE_VIDEO;
        } else if (items.get(position) instanceof JingXuanViewModel) {
            return TYPE_JING_XUAN;
        } else if (items.get(position) instanceof FunctionMenuViewModel) {
            return TYPE_FUNCTION_MENU;
        } else if (items.get(position) instanceof CityViewModel) {
            return TYPE_CITY;
        } else if (items.get(position) instanceof TujiViewModel) {
            return TYPE_TUJI;
        } else if (items.get(position) instanceof HuatiViewModel) {
            return TYPE_HUATI;
        } else if (items.get(position) instanceof TopPicViewModel) {
            return TYPE_TOP_PIC;
        } else if (items.get(position) instanceof PoiItemModel) {
            return TYPE_POI;
        } else if(items.get(position) instanceof EditorViewModel) {
            return TYPE_EDITOR;
        }
        else if (items.get(position) instanceof GcdtViewModel) {
            return TYPE_GCDT;
        } else if (items.get(position) instanceof WitnessViewModel) {
            return TYPE_WITNESS;
        } else if (items.get(position) instanceof LocalLeaderItemViewModel) {
            return TYPE_LOCAL_LEADER;
        } else if (items.get(position) instanceof TitleLabelViewModel) {
            return TYPE_TITLE_LABEL;
        }else if (items.get(position) instanceof ReWenViewModel) {
            return TYPE_REWEN;
        }

        return -1;
    }

    /**
     * Keeps only the first maxCount items, in order: with maxCount 3 and five items, indices 0 to
     * 2 stay and 3 and 4 are dropped. The kept items go to a temporary list first because items is
     * cleared before being refilled. Nothing changes and no notification is sent when no limit is
     * set or the list is already short enough.
     */
    public void trimToMaxCount() {
        if (maxCount > 0 && items.size() > maxCount) {
            List<BaseViewModel> cache = new ArrayList<>();
            for (int i = 0; i < maxCount; i++) {
                cache.add(items.get(i));
            }

            items.clear();
            items.addAll(cache);
            notifyDataSetChanged();
        }
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException, as List.get does.
     */
    public BaseViewModel getItem(int position) {
        return items.get(position);
    }

    //设置显示最大数量
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Returns without binding when the list is null or the position is past its end, leaving
        // the holder unchanged.
        if (items == null || position >= items.size())
            return;
        // The video view gets its adapter position before bind runs, so the position is already
        // set while the item is bound.
        if (holder.itemView instanceof VideoView) {
            ((VideoView) holder.itemView).setPositionInRecyclerView(position);
        }

        holder.bind(items.get(position));
    }

    @Override
    public cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {

        // Width matches the parent and height wraps the content; a new object is made on each call
        // and set on every view except BannerView.
        RecyclerView.LayoutParams lpMatchFarther = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // With no items there is no flag to read, so the method falls through and returns null;
        // the same happens for a view type with no branch below.
        if (items != null && items.size() > 0) {
            // Taken from item 0 for every row, not from the item being shown, because
            // onCreateViewHolder receives only a view type and no position.
            boolean isShouCang = items.get(0).isShouCang;
            if (viewType == TYPE_TOP_PIC) {
                TopPicView topPicView = new TopPicView(viewGroup.getContext(), isShouCang);
                topPicView.setLayoutParams(lpMatchFarther);
                return new BaseViewHolder(topPicView);
            } else if (viewType == TYPE_BANNER) {
                // Built with a null attribute set and given no layout params, unlike the other
                // views.
                BannerView bannerView = new BannerView(viewGroup.getContext(), null);
                return new BaseViewHolder(bannerView);
            } else if (viewType == TYPE_FUNCTION_MENU) {
                // The function menu, JingXuan, POI and ReWen views are built without the
                // isShouCang flag.
                FunctionMenuView functionMenuView = new FunctionMenuView(viewGroup.getContext());
                functionMenuView.setLayoutParams(lpMatchFarther);
                return new BaseViewHolder(functionMenuView);
            } else if (viewType == TYPE_CITY) {
                CityView cityView = new CityView(viewGroup.getContext(), isShouCang);
                cityView.setLayoutParams(lpMatchFarther);
                return new BaseViewHolder(cityView);
            } else if (viewType == TYPE_JING_XUAN) {
                JingXuanView jingXuanView = new JingXuanView(viewGroup.getContext());
                jingXuanView.setLayoutParams(lpMatchFarther);
                return new BaseViewHolder(jingXuanView);
            } else if (viewType == TYPE_NEWS_NORMAL) {
                // Only this view receives category, which is null when the one-argument
                // constructor was used.
                NewsNormalView newsNormalView = new NewsNormalView(viewGroup.getContext(), isShouCang, category);
                newsNormalView.setLayoutParams(lpMatchFarther);
                return new BaseViewHolder(newsNormalView);
            } else if (viewType == TYPE_BIG_PICTURE) {
                BigPictureView bigPictureView = new BigPictureView(viewGroup.getContext(), isShouCang);
                bigPictureView.setLayoutParams(lpMatchFarther);
                return new BaseViewHolder(bigPictureView);
            } else if (viewType == TYPE_VIDEO) {
                VideoView videoView = new VideoView(viewGroup.getContext(), isShouCang);
                videoView.setLayoutParams(lpMatchFarther);
                return new BaseViewHolder(videoView);
            } else if (viewType == TYPE_TUJI) {
                TujiView tujiView = new TujiView(viewGroup.getContext(), isShouCang);
                tujiView.setLayoutParams(lpMatchFarther);
                return new BaseViewHolder(tujiView);
            } else if (viewType == TYPE_HUATI) {
                HuatiView huatiView = new HuatiView(viewGroup.getContext(), isShouCang);
                huatiView.setLayoutParams(lpMatchFarther);
                return new BaseViewHolder(huatiView);
            } else if (viewType == TYPE_POI) {
                PoiItemView poiItemView = new PoiItemView(viewGroup.getContext());
                poiItemView.setLayoutParams(lpMatchFarther);
                return new BaseViewHolder(poiItemView);
            } else if(viewType == TYPE_EDITOR) {
                EditorView editorView = new EditorView(viewGroup.getContext(), isShouCang);
                editorView.setLayoutParams(lpMatchFarther);
                return new BaseViewHolder(editorView);
            }
            else if (viewType == TYPE_GCDT) {
                GcdtView gcdtView = new GcdtView(viewGroup.getContext(), isShouCang);
                gcdtView.setLayoutParams(lpMatchFarther);
                return new BaseViewHolder(gcdtView);
            } else if (viewType == TYPE_WITNESS) {
                WitnessView witnessView = new WitnessView(viewGroup.getContext(),isShouCang);
                witnessView.setLayoutParams(lpMatchFarther);
                return new BaseViewHolder(witnessView);
            } else if (viewType == TYPE_LOCAL_LEADER) {
                LocalLeaderItemView localLeaderItemView = new LocalLeaderItemView(viewGroup.getContext(),isShouCang);
                localLeaderItemView.setLayoutParams(lpMatchFarther);
                return new BaseViewHolder(localLeaderItemView);
            }else if (viewType==TYPE_TITLE_LABEL){
                TitleLabelView titleLabelView =new TitleLabelView(viewGroup.getContext(),isShouCang);
                titleLabelView.setLayoutParams(lpMatchFarther);
                return new BaseViewHolder(titleLabelView);
            }else if (viewType==TYPE_REWEN){
                ReWenView reWenView =new ReWenView(viewGroup.getContext());
                reWenView.setLayoutParams(lpMatchFarther);
                return new BaseViewHolder(reWenView);
            }
        }
        return null;
    }


}
