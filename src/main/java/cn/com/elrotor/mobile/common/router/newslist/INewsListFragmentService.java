/*
 * ARouter provider that builds news list fragments and RecyclerView adapters, and opens article,
 * zhuanti and topic pages. It also turns News_list and Zhuanti_data rows into BaseViewModel lists
 * and triggers a reload or refresh. Two NewsListParams types are in use: createFragmentWithParams
 * takes the composebase one, while getNewsListFragment and getFragment take this package's one,
 * written fully qualified to keep the names apart.
 */
package cn.com.elrotor.mobile.common.router.newslist;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_data;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface INewsListFragmentService extends IProvider {
    Fragment createNewsListFragment(String url, String brief, String title, int columnId, String cityId, boolean isBen, boolean isEdit,
                                    int listtype, boolean isShouCang, String group, String filename);

    Fragment createFragmentWithParams(NewsListParams newsListParams);

    Fragment getNewsListFragment(cn.com.elrotor.mobile.common.router.newslist.NewsListParams params);

    Fragment getFragment(cn.com.elrotor.mobile.common.router.newslist.NewsListParams params);

    /**
     * Despite its name, the first parameter is the item list; the list type comes second, as a
     * String.
     */
    RecyclerView.Adapter createAdapterForType(List<BaseViewModel> type, String listType);

    RecyclerView.Adapter createAdapter(List<BaseViewModel> list);

    void openWebView(String articleId, String title);

    void openZhuanti(String data, String url);

    void openTopic(String id);

    List<BaseViewModel> convertNewsList(List<News_list> newsList);

    List<BaseViewModel> convertZhuantiData(List<Zhuanti_data> data, String group);

    void reload();

    void refreshList();

}
