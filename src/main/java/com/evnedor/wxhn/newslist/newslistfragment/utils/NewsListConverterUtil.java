/*
 * Turns news beans from plain lists, topic lists, favorites, history and a NewsListBean response
 * into the BaseViewModel items a list screen shows. Every bean-to-item path except the header
 * builders goes through createItemModel, which picks one factory from the bean's IsAtlas and
 * IsBigPic values, then attaches a router and a JSON copy of the source bean. The editor banner,
 * leader items and gcdt block are built separately from NewsListBean and put together by
 * buildAllItems. countContentItems and isSingleTitleLabelList tell those header items apart from
 * ordinary content. All members are static and keep no shared state.
 */
package com.evnedor.wxhn.newslist.newslistfragment.utils;

import android.text.Spannable;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.db.tables.NewsMenu;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_data;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;

import com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureViewModel;
import com.evnedor.wxhn.newslist.home.views.city.CityViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.editorbanner.EditorBannerItemViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.editorview.EditorViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.functionmenu.FunctionMenuViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.gcdt.GcdtItemViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.gcdt.GcdtViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.huati.HuatiViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.jingxuan.JingXuanViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.localleaderitemview.LocalLeaderItemViewModel;
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel;
import com.evnedor.wxhn.newslist.home.views.titlelableview.TitleLabelViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.toppic.TopPicViewModel;
import com.evnedor.wxhn.newslist.home.views.tuji.TujiViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.utils.RoundedBackgroundSpan;
import com.evnedor.wxhn.newslist.newslistfragment.views.video.VideoViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.witnessview.WitnessViewModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class NewsListConverterUtil {
    /**
     * Each built item is tagged with preChannelId as its zhuanti_id. The assignment to List<?
     * extends News_list> compiles only because Zhuanti_data is a News_list subtype, so each topic
     * entry goes through the same createItemModel dispatch.
     */
    public static ArrayList<BaseViewModel> buildTopicItems(List<Zhuanti_data> zhuantiDataList, String preChannelId) {

        ArrayList<BaseViewModel> list = new ArrayList<>();
        // The instanceof test is false only for null, so a null list gives an empty result instead
        // of throwing.
        if (zhuantiDataList instanceof List) {
            List<? extends News_list> newsList = zhuantiDataList;
            for (News_list news : newsList) {
                BaseViewModel itemModel = createItemModel(news);
                if (itemModel != null) {
                    itemModel.zhuanti_id = preChannelId;
                    list.add(itemModel);
                }
            }
        }
        return list;
    }

    public static ArrayList<BaseViewModel> buildNewsItems(List<News_list> newsList) {

        ArrayList<BaseViewModel> list = new ArrayList<>();
        // A null list fails this test, so the method returns an empty list.
        if (newsList instanceof List) {
            List<News_list> newsList1 = newsList;
            for (News_list news : newsList1) {
                BaseViewModel itemModel = createItemModel(news);
                if (itemModel != null) {
                    list.add(itemModel);
                }
            }
        }
        return list;
    }


    /**
     * Shoucang is used as a News_list subtype here. Each item is flagged isShouCang so the view
     * can tell it came from favorites.
     */
    public static ArrayList<BaseViewModel> buildFavoriteItems(List<Shoucang> favoriteList) {

        ArrayList<BaseViewModel> list = new ArrayList<>();
        if (favoriteList instanceof List) {
            List<? extends News_list> newsList = favoriteList;
            for (News_list news : newsList) {
                BaseViewModel itemModel = createItemModel(news);
                if (itemModel != null) {
                    itemModel.isShouCang = true;
                    list.add(itemModel);
                }
            }
        }
        return list;
    }

    /**
     * Same conversion as buildNewsItems, except each item is flagged isHistory.
     */
    public static ArrayList<BaseViewModel> buildHistoryItems(List<News_list> historyList) {

        ArrayList<BaseViewModel> list = new ArrayList<>();
        if (historyList instanceof List) {
            List<News_list> newsList = historyList;
            for (News_list news : newsList) {
                BaseViewModel itemModel = createItemModel(news);
                if (itemModel != null) {
                    itemModel.isHistory = true;
                    list.add(itemModel);
                }
            }
        }
        return list;
    }

    private static VideoViewModel createVideoModel(News_list news) {

        VideoViewModel model = new VideoViewModel();
        // Concatenating with an empty string turns the id into text and also gives "null" instead
        // of throwing when the id is a boxed null.
        model.id = "" + news.id;
        model.title = news.title;
        model.pic = news.pic;
        model.url = news.Url;
        // This changes the caller's bean: the video package's id becomes the news id as text, for
        // example newsID 42 gives "42". News.videoPackage must be non-null here. Because
        // createItemModel serializes the bean after this call, the stored JSON carries the changed
        // id.
        news.videoPackage.id = news.newsID + "";
        model.videoPackage = news.videoPackage;
        return model;
    }

    /**
     * 见证
     */
    private static WitnessViewModel createWitnessModel(News_list news) {

        // The title is built the same way as in the big-picture, normal and tuji factories. The
        // bottom bar is marked isWitnessViewBottom so it can render differently from other bottom
        // bars.
        WitnessViewModel model = new WitnessViewModel();
        if (!TextUtils.isEmpty(news.titleTag)) {
            model.title.append(news.titleTag);
            // The span covers only the tag text at the start of the empty title builder. For tag
            // "Hot" and title "Flood" it covers 0..3. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from
            // spreading onto the title appended next.
            model.title.setSpan(new RoundedBackgroundSpan(news.titleTagColor, news.titleTagBackgroundColor), 0, news.titleTag.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        model.title.append(news.title);
        model.pic = news.pic;
        model.bottomViewModel = createBottomModel(news);
        model.bottomViewModel.isWitnessViewBottom = true;
        model.witness = news.witness;
        return model;
    }

    /**
     * The order of the tests decides the item type. IsAtlas 1, 4 and 99 win over IsBigPic. A bean
     * with IsAtlas 20 and IsBigPic 1 becomes a big picture, not a huati item. Any value not
     * listed, and 14 without IsBigPic, falls through to the normal item.
     */
    private static BaseViewModel createItemModel(News_list news) {
        BaseViewModel baseViewModel;
        int isAtlas = news.IsAtlas;
        if (isAtlas == 1) {
            baseViewModel = createTujiModel(news);
        } else if (isAtlas == 4) {
            baseViewModel = createVideoModel(news);
        } else if (isAtlas == 99) {
            baseViewModel = createJingXuanModel(news);
        } else if (news.IsBigPic == 1) {
            baseViewModel = createBigPictureModel(news);
        } else if (isAtlas == 20) {
            baseViewModel = createHuatiModel(news);
        } else if (isAtlas == 21) {
            baseViewModel = createWitnessModel(news);
        } else if (isAtlas == 98) {
            baseViewModel = createTitleLabelModel(news);
        } else {
            baseViewModel = createNormalModel(news);
        }
        // The router and a JSON copy of the bean are set after the factory runs, so every item
        // type gets them and a router set inside a factory is replaced.
        if (baseViewModel != null) {
            baseViewModel.router = buildRouter(news);
            baseViewModel.newsListString = GsonUtils.toJson(news);
        }
        return baseViewModel;
    }

    private static BigPictureViewModel createBigPictureModel(News_list news) {

        BigPictureViewModel model = new BigPictureViewModel();
        model.newsId = news.newsID;
        if (!TextUtils.isEmpty(news.titleTag)) {
            model.title.append(news.titleTag);
            model.title.setSpan(new RoundedBackgroundSpan(news.titleTagColor, news.titleTagBackgroundColor), 0, news.titleTag.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        model.title.append(news.title);
        model.bigPic = news.BigPic;
        // The flag is set only for IsAtlas 14. It can be true only for beans that reached this
        // factory through IsBigPic == 1.
        model.isBigPicFlag = news.IsAtlas == 14 ? true : false;
        model.bottomViewModel = createBottomModel(news);
        return model;
    }

    private static NewsNormalViewModel createNormalModel(News_list news) {

        NewsNormalViewModel model = new NewsNormalViewModel();
        model.newsId = news.newsID;
        model.classId = news.ClassID;
        if (!TextUtils.isEmpty(news.titleTag)) {
            model.title.append(news.titleTag);
            model.title.setSpan(new RoundedBackgroundSpan(news.titleTagColor, news.titleTagBackgroundColor), 0, news.titleTag.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        model.title.append(news.title);
        model.isAtlas = news.IsAtlas;
        model.pic = news.pic;
        model.isPic = news.IsPic;
        model.pushTime = news.pushtime;
        // createItemModel assigns the router again from the same buildRouter call once this
        // returns.
        model.router = buildRouter(news);
        model.bottomViewModel = createBottomModel(news);
        return model;
    }

    private static JingXuanViewModel createJingXuanModel(News_list news) {

        JingXuanViewModel model = new JingXuanViewModel();
        model.setTitle(news.title);
        // The recommendations come from parsing the bean's channel field rather than from the
        // surrounding list.
        List<News_list> newsList = News_list.parseChannelRecommend(news.channel);
        model.setChannelRecommend(newsList);
        return model;
    }


    private static HuatiViewModel createHuatiModel(News_list news) {

        HuatiViewModel model = new HuatiViewModel();
        model.title = news.title;
        model.pic = news.pic;
        return model;
    }

    private static TitleLabelViewModel createTitleLabelModel(News_list news) {

        TitleLabelViewModel model = new TitleLabelViewModel();
        model.title = news.title;
        model.pic = news.pic;
        return model;
    }

    /**
     * Delegates entirely to the bean's own getRouter, so each item's navigation target is decided
     * by News_list.
     */
    public static BaseRouter buildRouter(News_list news) {

        return news.getRouter();
    }

    private static TujiViewModel createTujiModel(News_list news) {

        // A new Random is made on every call, and randomFlag is a coin flip. Rebuilding the same
        // bean can give a different flag.
        Random random = new Random();
        TujiViewModel model = new TujiViewModel();
        model.newsId = news.newsID;
        model.className = news.ClassCn;
        model.imageUrl1 = news.ImageUrl1;
        model.imageUrl2 = news.ImageUrl2;
        model.imageUrl3 = news.ImageUrl3;
        model.readNumber = news.show;
        if (!TextUtils.isEmpty(news.titleTag)) {
            model.title.append(news.titleTag);
            model.title.setSpan(new RoundedBackgroundSpan(news.titleTagColor, news.titleTagBackgroundColor), 0, news.titleTag.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        model.title.append(news.title);
        model.randomFlag = (random.nextInt(2) == 0);
        // noShow is true when the read count text is null or empty.
        model.noShow = TextUtils.isEmpty(news.show);
        // The comment count is copied only when the reply count is positive, the count text is
        // non-empty and IsAtlas is not 6. Otherwise commentNumber keeps its default.
        // createBottomModel uses the same rule.
        if (news.reply > 0 && !TextUtils.isEmpty(news.replynumber) && news.IsAtlas != 6) {
            model.commentNumber = news.replynumber;
        }
        model.bottomViewModel = createBottomModel(news);
        return model;
    }

    /**
     * Counts real content rows and leaves out header items: editor banner, leader rows, gcdt block
     * and title labels. A null or empty list counts 0. For example, [gcdt, editor, normal, normal]
     * gives 2.
     */
    public static int countContentItems(List<BaseViewModel> list) {

        int count = 0;
        if (list != null && list.size() > 0) {
            for (BaseViewModel model : list) {
                if (!(model instanceof EditorViewModel) &&
                        !(model instanceof LocalLeaderItemViewModel) &&
                        !(model instanceof GcdtViewModel) &&
                        !(model instanceof TitleLabelViewModel)) {
                    count++;
                }
            }
        }
        return count;
    }

    private static FunctionMenuViewModel createFunctionMenuModel(ArrayList<NewsMenu> menus) {

        FunctionMenuViewModel model = new FunctionMenuViewModel();
        model.setMenus(menus);
        return model;
    }

    /**
     * Wraps the whole menu set in one function-menu item, so the result always has exactly one
     * element.
     */
    public static ArrayList<BaseViewModel> buildFunctionMenuList(ArrayList<NewsMenu> menus) {

        ArrayList<BaseViewModel> list = new ArrayList<>();
        list.add(createFunctionMenuModel(menus));
        return list;
    }

    private static CityViewModel createCityModel(Dingyue_list city) {

        CityViewModel cityViewModel = new CityViewModel();
        cityViewModel.setTitle(city.getTitle());
        // The numeric class id is turned into text by string concatenation.
        cityViewModel.setClassId(city.getClassid() + "");
        cityViewModel.setImage(city.getImage());
        return cityViewModel;
    }

    /**
     * Always returns a one-element list holding the city subscription item.
     */
    public static ArrayList<BaseViewModel> buildCityList(Dingyue_list city) {

        ArrayList<BaseViewModel> list = new ArrayList<>();
        list.add(createCityModel(city));
        return list;
    }

    /**
     * Builds the shared bottom bar from class name, tag, read count, publish time and, when
     * present, media account details.
     */
    private static CommonBottomViewModel createBottomModel(News_list news) {

        CommonBottomViewModel model = new CommonBottomViewModel();
        model.className = news.ClassCn;
        model.tag = news.biaoqian;
        model.readNumber = news.show;
        if (news.reply > 0 && !TextUtils.isEmpty(news.replynumber) && news.IsAtlas != 6) {
            model.commentNumber = news.replynumber;
        }
        model.publishTime = news.PublishTime;
        // The account fields are copied only when media is set; otherwise they keep their
        // defaults.
        if (news.media != null) {
            model.xhnHaoAccountId = news.media.accountId;
            model.xhnHaoAccountName = news.media.accountName;
            model.xhnHaoAccountAvatar = news.media.avatar;
            model.xhnHaoAccountStyle = news.media.style;
        }
        return model;
    }

    /**
     * Always returns a one-element list holding a single top-picture item.
     */
    public static ArrayList<BaseViewModel> buildTopPicList(String pic) {

        ArrayList<BaseViewModel> list = new ArrayList<>();
        list.add(createTopPicModel(pic));
        return list;
    }

    private static TopPicViewModel createTopPicModel(String pic) {

        TopPicViewModel topPicViewModel = new TopPicViewModel();
        topPicViewModel.setPic(pic);
        return topPicViewModel;
    }

    /**
     * Returns null when the response has no gcdt entries, so callers must check for null. bean
     * itself must be non-null, and a non-null gcdt must have non-null data, because size() is
     * called on it.
     */
    public static GcdtViewModel buildGcdtModel(String channelId, NewsListType newsListType, NewsListBean bean) {
        GcdtViewModel model = new GcdtViewModel();
        model.router = new BaseRouter();
        if (bean.data != null && bean.data.gcdt != null &&
                bean.data.gcdt.data.size() > 0) {
            // The block's title comes from the gcdt pic field and is set only when that field is
            // non-empty.
            if (!TextUtils.isEmpty(bean.data.gcdt.pic)) {
                model.title = bean.data.gcdt.pic;
            }
            // Entries are parsed with a flag that is true only for ZhuanTi lists.
            List<News_list> gcdtList = News_list.parseNewsList(bean.data.gcdt.data, channelId, newsListType == NewsListType.ZhuanTi);
            ArrayList<GcdtItemViewModel> itemViewModelList = new ArrayList<>();
            for (News_list gcdt : gcdtList) {
                GcdtItemViewModel itemModel = new GcdtItemViewModel();
                itemModel.title = gcdt.title;
                itemModel.router = buildRouter(gcdt);
                itemModel.newsListString = GsonUtils.toJson(gcdt);
                itemViewModelList.add(itemModel);
                // The block router gathers every entry's id, each prefixed with ";". Entries 5 and
                // 7 append ";5;7" to the router's starting newsId.
                model.router.newsId += ";" + gcdt.newsID;
            }
            // The old items are cleared before the new ones are added, so the block holds only
            // this response's entries.
            model.items.clear();
            model.items.addAll(itemViewModelList);
            return model;
        }
        return null;
    }

    /**
     * Works like buildGcdtModel: it returns null when editor data is missing or empty, and the
     * banner router collects ";"-prefixed ids of all banner entries.
     */
    public static EditorViewModel buildEditorModel(String channelId, NewsListType newsListType, NewsListBean bean) {

        EditorViewModel editorViewModel = new EditorViewModel();
        editorViewModel.channelId = channelId;
        editorViewModel.router = new BaseRouter();
        if (bean.data != null && bean.data.editor != null &&
                bean.data.editor.size() > 0) {
            List<News_list> editorList = News_list.parseNewsList(bean.data.editor, channelId, newsListType == NewsListType.ZhuanTi);
            ArrayList<EditorBannerItemViewModel> itemList = new ArrayList<>();
            for (News_list editor : editorList) {
                EditorBannerItemViewModel itemModel = new EditorBannerItemViewModel();
                if (!TextUtils.isEmpty(editor.titleTag)) {
                    itemModel.title.append(editor.titleTag);
                    itemModel.title.setSpan(new RoundedBackgroundSpan(editor.titleTagColor, editor.titleTagBackgroundColor), 0, editor.titleTag.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                itemModel.title.append(editor.title);
                itemModel.pic = editor.pic;
                itemModel.newsId = editor.newsID;
                itemModel.className = editor.ClassCn;
                itemModel.tag = editor.biaoqian;
                itemModel.location = editor.location;
                itemModel.replyNumber = editor.replynumber;
                itemModel.router = buildRouter(editor);
                itemModel.newsListString = GsonUtils.toJson(editor);
                itemList.add(itemModel);
                editorViewModel.router.newsId += ";" + editor.newsID;
            }
            editorViewModel.bannerViewModel.setItems(itemList);
            return editorViewModel;
        }
        return null;
    }

    /**
     * Returns null, not an empty list, when there is no leader data. Each row is given the
     * isTopicSource flag passed in.
     */
    public static ArrayList<LocalLeaderItemViewModel> buildLeaderItems(boolean isTopicSource, String channelId, NewsListType newsListType, NewsListBean bean) {

        if (bean.data != null && bean.data.leader != null &&
                bean.data.leader.size() > 0) {
            List<News_list> leaderList = News_list.parseNewsList(bean.data.leader, channelId, newsListType == NewsListType.ZhuanTi);
            ArrayList<LocalLeaderItemViewModel> itemModelList = new ArrayList<>();
            for (News_list leader : leaderList) {
                LocalLeaderItemViewModel itemModel = new LocalLeaderItemViewModel();
                if (!TextUtils.isEmpty(leader.titleTag)) {
                    itemModel.title.append(leader.titleTag);
                    itemModel.title.setSpan(new RoundedBackgroundSpan(leader.titleTagColor, leader.titleTagBackgroundColor), 0, leader.titleTag.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                itemModel.title.append(leader.title);
                itemModel.pic = leader.pic;
                itemModel.className = leader.ClassCn;
                itemModel.replyNumber = leader.replynumber;
                itemModel.tag = leader.biaoqian;
                itemModel.readNumber = leader.show;
                itemModel.router = buildRouter(leader);
                itemModel.isTopicSource = isTopicSource;
                itemModel.newsListString = GsonUtils.toJson(leader);
                // indexOf finds the first element equal to this one. In a list of three distinct
                // leaders, only the third is marked isLast.
                itemModel.isLast = leaderList.indexOf(leader) == (leaderList.size() - 1);
                itemModelList.add(itemModel);
            }
            return itemModelList;
        }
        return null;
    }

    /**
     * Each section is inserted at index 0 after the one before it, so later sections end up in
     * front. The final order is gcdt, then the leader rows, then the editor banner. Any section
     * whose builder returned null is left out.
     */
    public static ArrayList<BaseViewModel> buildAllItems(boolean isTopicSource, String channelId, NewsListType newsListType, NewsListBean bean) {


        ArrayList<BaseViewModel> itemList = new ArrayList<>();
        EditorViewModel editorViewModel = buildEditorModel(channelId, newsListType, bean);
        if (editorViewModel != null) {
            itemList.add(0, editorViewModel);
        }
        ArrayList<LocalLeaderItemViewModel> localLeaderItems = buildLeaderItems(isTopicSource, channelId, newsListType, bean);
        if (localLeaderItems != null) {
            itemList.addAll(0, localLeaderItems);
        }
        GcdtViewModel gcdtViewModel = buildGcdtModel(channelId, newsListType, bean);
        if (gcdtViewModel != null) {
            itemList.add(0, gcdtViewModel);
        }
        return itemList;
    }

    /**
     * True only when exactly one item remains after leaving out editor, leader and gcdt items, and
     * the list's last element is a title label. For example, [gcdt, editor, titleLabel] is true
     * and [titleLabel, normal] is false. A null or empty list gives false.
     */
    public static boolean isSingleTitleLabelList(List<BaseViewModel> list) {
        if (list != null && list.size() > 0) {

            int count = 0;
            for (BaseViewModel model : list) {
                if (!(model instanceof EditorViewModel) &&
                        !(model instanceof LocalLeaderItemViewModel) &&
                        !(model instanceof GcdtViewModel)
                ) {
                    count++;
                }
            }
            return (count == 1 && list.get(list.size() - 1) instanceof TitleLabelViewModel);
        }
        return false;
    }

    /**
     * 列表参数里带的条目(新闻json数组)
     */
    public static ArrayList<BaseViewModel> parseExtraItems(String extraData) {
        // The anonymous TypeToken subclass keeps the List<NewsItem> generic type so Gson can read
        // a JSON array into typed items. The parsed items then go through News_list parsing and
        // the normal createItemModel dispatch.
        List<NewsListBean.NewsItem> items = GsonUtils.fromLocalJson(extraData, new TypeToken<List<NewsListBean.NewsItem>>() {
        }.getType());
        return buildNewsItems(News_list.parseNewsList(items));
    }
}
