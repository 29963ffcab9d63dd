package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview;

/**
 * 点击“搜索全部内容”：搜索页改为在全部内容中搜索当前关键字
 */
public class TryToSearchAllContentEvent {
}
