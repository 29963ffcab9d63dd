/*
 * Shows the leader column as a child news list. The host activity's ParentID extra is the column
 * id and the list type is XiangZheng. The fragment is supplied by INewsListFragmentService. The
 * inflated view is kept in contentView and returned again on later onCreateView calls.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.base.fragment.BaseFragment;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.xhnnews.R;

/**
 * 领导专栏：湘政栏目（栏目页的ParentID）下的领导信息列表
 */
public class LeaderFragment extends BaseFragment {

    public static LeaderFragment newInstance() {
        return new LeaderFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setup runs only once per instance, and only while attached to an activity.
        if (contentView == null && getActivity() != null) {
            contentView = inflater.inflate(R.layout.fragment_leader, container, false);
            NewsListParams params = new NewsListParams();
            params.title = "领导专栏";
            params.classId = getActivity().getIntent().getStringExtra("ParentID");
            params.listType = NewsListType.XiangZheng.getValue();
            INewsListFragmentService service = RouteServiceManager.provide(INewsListFragmentService.class, "/newslist/news_list_fragment_service");
            // The child fragment manager may already hold a restored list, so a new one is added
            // only when the container is empty.
            if (getChildFragmentManager().findFragmentById(R.id.news_list_fragment_id) == null) {
                getChildFragmentManager().beginTransaction().add(R.id.news_list_fragment_id, service.getNewsListFragment(params)).commit();
            }
        }
        // A reused contentView can still be attached to its old container. It is detached first
        // because a view that has a parent cannot be added to another.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }
}
