/*
 * Shows a list of points of interest for a search that arrives through the route. onCreate injects
 * the route extras, sets up the title bar with the keyword, then asks for coarse location
 * permission. Only the success callback runs loadPoiList, which gets a list fragment from a routed
 * service and places it in the content container. The searchId extra decides which list parameters
 * the fragment receives.
 */
package com.evnedor.wxhn.gaodemap.lifeservice;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.DexterExt;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.gaodemap.R;
import com.evnedor.wxhn.gaodemap.databinding.ActivityPoiListBinding;

@Route(path = "/gaodemap/gaode_poi_list")
public class PoiListActivity extends BaseSlideBackActivity {

    ActivityPoiListBinding binding;

    @Autowired
    String searchKeyword;
    @Autowired
    String searchId;

    /**
     * Builds list params from the two injected fields and swaps the resulting fragment into
     * content_fl. If the service lookup returns null, nothing is shown.
     */
    private void loadPoiList(){
        Fragment fragment;
        INewsListFragmentService service = RouteServiceManager.provide(INewsListFragmentService.class,
                "/newslist/news_list_fragment_service");
        if (service != null) {
            // An empty or null searchId means a keyword-only search. For example, searchKeyword
            // "hotel" with searchId null gives query "hotel" and the keyword-search type. With
            // searchId "12" it instead gives keyword "hotel", query "12" and the LocalPoi type.
            if (TextUtils.isEmpty(searchId)){
                NewsListParams module = new NewsListParams();
                module.query = searchKeyword;
                module.type = NewsListType.GaodePoi.getValue();
                fragment = service.getFragment(module);
            }else{
                NewsListParams module = new NewsListParams();
                module.keyword = searchKeyword;
                module.query = searchId;
                module.type = NewsListType.LocalPoi.getValue();
                fragment = service.getFragment(module) ;
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_fl, fragment);
            transaction.commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the title and loadPoiList read searchKeyword and searchId, because
        // they are filled in here.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poi_list);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, binding.getRoot());

        binding.titleBar.findViewById(R.id.common_left).setOnClickListener(v -> finish());
        ((FontTextView)binding.titleBar.findViewById(R.id.common_center)).setText(searchKeyword);

        DexterExt.checkMethodPermission(this, "android.permission.ACCESS_COARSE_LOCATION", new DexterExt.CheckPermissionCallback() {
            @Override
            public void checkSuccess() {
                loadPoiList();
            }
        }, true);
    }
}
