/*
 * Shows a paged, filterable list of XW_list items, with pull-to-refresh and load-more. Picking a
 * type or an area in a popup sets typeId or areaId and starts a refresh. The refresh listener and
 * the adapter's load-more listener both call fetchList, which asks listModel for a page. The
 * page's result arrives in listCallback, which replaces or extends itemList. The flags
 * isRefreshing and isLoadingMore tell the callback which mode it is answering, and onFinish clears
 * them. page is incremented for each load-more, reset to 0 when a refresh succeeds, and stepped
 * back when a page brings nothing.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.CircleTransform;
import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.base.util.DexterExt;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.beans.xiangwen.XW_list;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWAreaPackage;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWTypePackage;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWlistPackage;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_area;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_type;
import cn.com.elrotor.mobile.xhnnews.xiangwen.listener.IPopupWindowListener;
import cn.com.elrotor.mobile.xhnnews.xiangwen.model.XWAreaModel;
import cn.com.elrotor.mobile.xhnnews.xiangwen.model.XWTypeModel;
import cn.com.elrotor.mobile.xhnnews.xiangwen.model.XWlistModel;
import cn.com.elrotor.mobile.xhnnews.xiangwen.widget.XWListPopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 湘问列表
 */
public class XiangWenListActivity extends BaseSlideBackActivity implements View.OnClickListener {

    private SmartRefreshLayout refreshLayout;  //刷新控件
    private RecyclerView recyclerView;
    private TextView searchView;
    private LinearLayout typeLayout;
    private LinearLayout locationLayout;
    private TextView typeText,locationText;
    private ImageView typeArrow,locationArrow;
    private ImageButton writeButton;


    /**
     * Each popup is built anew on every click of its filter bar in onClick, so it stays null until
     * first opened; refreshFilterTitle dereferences it, so it may only run once the matching popup
     * exists.
     */
    private XWListPopupWindow typePopup;
    private XWListPopupWindow locationPopup;


    private XiangWenListRvAdapter adapter; //适配器
    /**
     * The adapter keeps this same list as its data: it is passed to the constructor and to
     * setNewData. Changes made here or through adapter.addData therefore act on one list.
     */
    private List<XW_list> itemList = new ArrayList<>(); //要显示在列表的数据
    private List<XW_list> cachedList = new ArrayList<>();  //联网失败时，显示的缓存数据

    /**
     * -1 means nothing is selected. initFilters sets both indexes to 0, the prepended "all" entry,
     * and the popups receive these indexes as their initial selection.
     */
    private int selectedTypeIndex = -1;  //当前选中的类型下标
    private int selectedAreaIndex = -1;  //当前选中的地区下标
    /**
     * Compared with XW_type.cid when a type is picked; a match disables the location bar and greys
     * its text.
     */
    private static String localOnlyTypeId = "113"; //选中该类型时禁用地区筛选

    //筛选条件PopupWindow的类型
    public static final int FILTER_TYPE = 0;
    /**
     * Passed to XWListPopupWindow and returned as the type argument of IPopupWindowListener, so
     * one listener can serve both popups.
     */
    public static final int FILTER_AREA = 1;

    private List<XW_type> typeList = new ArrayList<>();  //筛选条件“分类”的数据
    private List<XW_area> areaList = new ArrayList<>();  //筛选条件“地区”的数据

    private XWTypeModel typeModel = new XWTypeModel(); //负责“分类”的数据获取
    private XWAreaModel areaModel; //负责“地区”的数据获取
    private XWlistModel listModel; //负责列表的数据获取

    /**
     * Zero-based page index; page n covers items pageSize*n up to pageSize*(n+1)-1, e.g. page 2
     * covers items 20 to 29.
     */
    private int page = 0; //分页
    private int pageSize = 10;

    private boolean isLoadingMore = false; //是否是“加载更多”
    private boolean isRefreshing = false; //是否是下拉刷新

    /**
     * An empty id means all types. The "all areas" entry uses id "0".
     */
    private String typeId = "";  //当前的分类id
    private String areaId = "";  //当前的地区id

    /**
     * Set on each item click and read by onActivityResult and the delayed view-count update to
     * find the opened item.
     */
    private int clickedPosition = -1;  //被点击列表的position

    private String userPhoto = ""; //用户头像url

    /**
     * Re-selecting the current index starts no request, but the bar title is refreshed either way.
     * isRefreshing is set before autoRefresh, so the callback treats the answer as a full
     * replacement.
     */
    private IPopupWindowListener popupListener = new IPopupWindowListener() {
        @Override
        public void onItemSelected(int type, int position) {
            if (type == FILTER_TYPE) { //点击类型
                if (position != selectedTypeIndex) {
                    if (typeList.get(position).cid.equals(localOnlyTypeId)) { //禁用地区筛选
                        locationLayout.setEnabled(false);
                        locationText.setTextColor(getResources().getColor(R.color.setting_list_divider));
                    } else {
                        locationLayout.setEnabled(true);
                        locationText.setTextColor(getResources().getColor(R.color.list_item_detail));
                    }
                    selectedTypeIndex = position;
                    typeId = typeList.get(selectedTypeIndex).cid;
                    isRefreshing = true;
                    refreshLayout.autoRefresh();
                }
            } else if (type == FILTER_AREA) { //点击位置
                if (position != selectedAreaIndex) {
                    selectedAreaIndex = position;
                    areaId = areaList.get(selectedAreaIndex).getDID();
                    isRefreshing = true;
                    refreshLayout.autoRefresh();
                }
            }
            refreshFilterTitle(type);
        }

        @Override
        public void onDismiss(int type) {
            refreshFilterTitle(type);
        }
    };

    /**
     * On success the server list replaces typeList, and an empty-cid "全部类型" entry is put at index
     * 0 so selectedTypeIndex 0 still means all types. A popup not built yet reads typeList when it
     * is opened.
     */
    private BaseCallbackInterface typeCallback = new BaseCallbackInterface<XWTypePackage>() {

        @Override
        public void onFailure(XWTypePackage xwtp) {
            MyToast.show(XiangWenListActivity.this,xwtp.message);
        }

        @Override
        public void onSuccess(XWTypePackage xwtp) {
            typeList = xwtp.datas;

            XW_type allType = new XW_type(); //给分类添加一个”全部类型“
            allType.cid = "";
            allType.name = "全部类型";
            typeList.add(0,allType);

            if (typePopup != null) { //把数据交给PopupWindow
                typePopup.setData(typeList);
            }
        }

        @Override
        public void onFinish() {


        }
    };

    /**
     * Mirrors typeCallback: the server list replaces areaList and gets its "全部地域" entry at index 0
     * through insertAllAreaItem.
     */
    private BaseCallbackInterface areaCallback = new BaseCallbackInterface<XWAreaPackage>() {

        @Override
        public void onSuccess(XWAreaPackage xwap) {
            areaList = xwap.datas;
            insertAllAreaItem(areaList);

            if (locationPopup != null) {
                locationPopup.setData(areaList);
            }
        }

        @Override
        public void onFailure(XWAreaPackage xwap) {
            MyToast.show(XiangWenListActivity.this,xwap.message);
        }

        @Override
        public void onFinish() {


        }
    };

    /**
     * Handles the answer to fetchList. A refresh replaces the whole list and turns load-more back
     * on, since it may have been turned off at the last page.
     */
    private BaseCallbackInterface listCallback = new BaseCallbackInterface<XWlistPackage>() {
        @Override
        public void onSuccess(XWlistPackage xwp) {
            if (isRefreshing) {
                List<XW_list> list = xwp.datas;
                itemList.clear();
                itemList.addAll(list);
                page=0;
                adapter.setNewData(itemList);
                adapter.setEnableLoadMore(true);  //加载更多打开
            } else if (isLoadingMore){
                List<XW_list> list = xwp.datas;
                // fetchList may already have appended this page's items from getList's return.
                // Example: pageSize 10, page 2, itemList holds 30 items, so start is 20; items 20
                // to 29 are removed and the server page is added in their place, which avoids
                // duplicates.
                int start = pageSize * page;
                if (start < itemList.size()) { //移除本页已追加的缓存数据
                    itemList.subList(start, itemList.size()).clear();
                    adapter.notifyDataSetChanged();
                }
                adapter.addData(list);
            }
        }

        @Override
        public void onFailure(XWlistPackage xwp) {
            // If load-more added nothing beyond the earlier pages, page is stepped back so the
            // next load-more asks for the same page again. Example: page 2 with 20 items gives 20
            // <= 20, so page becomes 1.
            if (isLoadingMore && itemList.size() <= pageSize * page) { //加载更多的时候如果返回的数据为空
                page -- ;
            }

            // An empty list falls back to cachedList, which fetchList filled from getList's return
            // during the first refresh.
            if (itemList.size() <= 0 && cachedList.size() > 0) {
                itemList.clear();
                itemList.addAll(cachedList);

                if (adapter != null) {
                    adapter.setNewData(itemList);
                }
            }

            adapter.loadMoreFail();
            MyToast.show(mContext,xwp.message);
        }

        // Runs after success or failure. It clears both mode flags and stops whichever spinner is
        // active, so the next pull or scroll can start a new request.
        @Override
        public void onFinish() {
            if (isLoadingMore || isRefreshing) {
                isLoadingMore = false;
                isRefreshing = false;
            }

            //刷新结束，恢复状态
            if (refreshLayout.isRefreshing()){
                refreshLayout.finishRefresh();
            }
            if (adapter.isLoading()) {
                adapter.loadMoreComplete();
            }
        }
    };




    /**
     * Handles list results delivered as a Message, dispatching on msg.arg1 with the same rules as
     * listCallback. It holds the activity only through a WeakReference so a pending message does
     * not keep the activity alive.
     */
    private static class XWListHander extends Handler {
        WeakReference<XiangWenListActivity> activityRef;  //持有弱引用XiangWenListActivity,GC回收时会被回收掉.

        XWListHander(XiangWenListActivity activity){
            activityRef = new WeakReference<XiangWenListActivity>(activity);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // -99 and -1 are failures with the toast text in msg.obj. 2 means no more pages:
            // load-more is turned off. 3 is an empty result: on a refresh the list is cleared. 0
            // and 1 carry the data.
            switch (msg.arg1) {
                case -99:
                case -1:
                    //加载更多的时候如果返回的数据为空
                    if (activityRef.get().isLoadingMore && activityRef.get().itemList.size() <= activityRef.get().pageSize * activityRef.get().page) {
                        activityRef.get().page -- ;
                    }

                    if (activityRef.get().itemList.size() <= 0 && activityRef.get().cachedList.size() > 0) {
                        activityRef.get().itemList.clear();
                        activityRef.get().itemList.addAll(activityRef.get().cachedList);

                        if (activityRef.get().adapter != null) {
                            activityRef.get().adapter.setNewData(activityRef.get().itemList);
                        }
                    }

                    activityRef.get().adapter.loadMoreFail();
                    MyToast.show(activityRef.get(),(String)msg.obj);
                    break;
                case 2:  //没有更多了
                    activityRef.get().page -- ;
                    //加载完毕,关闭加载更多
                    MyToast.show(activityRef.get(),"没有更多了！");
                    activityRef.get().adapter.setEnableLoadMore(false);
                    break;
                case 3:
                    if (activityRef.get().isLoadingMore) {
                        activityRef.get().page -- ;
                    }
                    if (activityRef.get().isRefreshing) {
                        activityRef.get().itemList.clear();

                        if (activityRef.get().adapter != null) {
                            activityRef.get().adapter.setNewData(activityRef.get().itemList);
                        }
                    }
                    break;
                case 0:
                case 1:
                    if (activityRef.get().isRefreshing) {
                        Bundle data = msg.getData();
                        // The bundle's "list" ArrayList wraps the page; its first element is the
                        // List<XW_list> itself.
                        List<XW_list> list = (List<XW_list>) data.getParcelableArrayList("list").get(0);
                        activityRef.get().itemList.clear();
                        activityRef.get().itemList.addAll(list);
                        activityRef.get().page=0;
                        activityRef.get().adapter.setNewData(activityRef.get().itemList);
                        //加载完毕,打开加载更多
                        activityRef.get().adapter.setEnableLoadMore(true);
                    } else if (activityRef.get().isLoadingMore){
                        Bundle data = msg.getData();
                        List<XW_list> list = (List<XW_list>) data.getParcelableArrayList("list").get(0);
                        activityRef.get().adapter.addData(list);
                    }
                    break;
            }

            // Same closing steps as listCallback.onFinish, run after every arg1 case.
            if (activityRef.get().isLoadingMore || activityRef.get().isRefreshing) {
                activityRef.get().isLoadingMore = false;
                activityRef.get().isRefreshing = false;
            }

            //刷新结束，恢复状态
            if (activityRef.get().refreshLayout.isRefreshing()){
                activityRef.get().refreshLayout.finishRefresh();
            }
            if (activityRef.get().adapter.isLoading()) {
                activityRef.get().adapter.loadMoreComplete();
            }
        }
    }



    /**
     * The models are built before initViews because initViews ends in initFilters, which calls
     * areaModel, and in autoRefresh, whose listener calls listModel.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiangwen_list);

        //沉浸状态栏
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true,false, findViewById(R.id.activity_xiangwen_list_ll));

        areaModel = new XWAreaModel(mContext);
        listModel = new XWlistModel(mContext);

        initViews();

    }

    /**
     * Both models are released before the base class tears down the activity.
     */
    @Override
    protected void onDestroy() {
        areaModel.destroy();
        listModel.destroy();

        super.onDestroy();

    }

    /**
     * Ends the analytics event that onResume begins under the same key.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mContext == null) return;
        Monitor.instance().endEvent("xiangwen_newslist_more");
    }

    @Override
    public void onResume() {
        // The avatar is reloaded on every resume, so a login or photo change made on another
        // screen shows here.
        super.onResume();
        updateUserAvatar();
        Monitor.instance().beginEvent("xiangwen_newslist_more", null);
    }

    /**
     * initList creates the adapter, so setAdapter must come after it. autoRefresh comes last so
     * the refresh listener is already set when the first load fires.
     */
    private void initViews() {

        initCommonTitleBar("湘问列表", 0,0,R.mipmap.icon_found_user,0,this);

        // common_right must be assigned before updateUserAvatar, which loads the avatar into it.
        common_right = (ImageButton) findViewById(R.id.common_right);

        updateUserAvatar();

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.xiangwen_list_smartLayout);

        recyclerView = (RecyclerView) findViewById(R.id.xiangwen_list_recyclerview);
        searchView = (TextView) findViewById(R.id.xiangwen_list_search);
        typeLayout = (LinearLayout) findViewById(R.id.xiangwen_list_type_layout);
        locationLayout = (LinearLayout) findViewById(R.id.xiangwen_list_location_layout);
        typeText = (TextView) findViewById(R.id.xiangwen_list_type_tv);
        locationText = (TextView) findViewById(R.id.xiangwen_list_location_tv);

        typeArrow = (ImageView) findViewById(R.id.xiangwen_list_type_iv);
        locationArrow = (ImageView) findViewById(R.id.xiangwen_list_location_iv);

        writeButton = (ImageButton) findViewById(R.id.xiangwen_list_write);
        searchView.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        writeButton.setOnClickListener(this);

        initFilters();
        initList();

        recyclerView.setAdapter(adapter);

        //默认进来就请求列表
        refreshLayout.autoRefresh();

    }

    /**
     * When logged in, the image reloads only if the stored photo URL differs from userPhoto.
     * Logging out resets userPhoto to "", so a later login with any non-empty URL loads again.
     */
    private void updateUserAvatar() {
        //获取用户头像
        if (SharedPreferencesTools.isLogin(this)) {
            String s = SharedPreferencesTools.getUserInfo(this, "photo");
            if (!s.equals(userPhoto)) {
                userPhoto = s;
                RequestOptions options = new RequestOptions();
                options.error(R.mipmap.icon_found_user);
                options.placeholder(R.mipmap.icon_found_user);
                options.transform(new CircleTransform(this));
                Glide.with(this).load(userPhoto).apply(options).into(common_right);
            }
        } else {
            userPhoto = "";
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.icon_found_user);
            options.placeholder(R.mipmap.icon_found_user);
            options.transform(new CircleTransform(this));
            Glide.with(this).load(R.mipmap.icon_found_user).apply(options).into(common_right);
        }
    }

    /**
     * Request code for the detail screen opened from an item click; onActivityResult uses it to
     * recognise that result.
     */
    public final static int REQUEST_DETAIL = 10088;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DETAIL) {
            if (resultCode == Activity.RESULT_OK) {
                // -1 is the value used when no intent came back or it has no "zanCount" extra.
                int increaseZanCount = -1;
                if (data != null) {
                    increaseZanCount = data.getIntExtra("zanCount", -1);
                }
                itemList.get(clickedPosition).setZan(increaseZanCount);
            }
        }
    }

    private void initList() {

        // The layout's own load-more is turned off because paging is driven by the adapter's
        // load-more listener.
        refreshLayout.setEnableLoadMore(false);
        //设置下拉刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefreshing = true;
                fetchList();
            }
        });

        adapter = new XiangWenListRvAdapter(R.layout.xiangwen_list_item_base, itemList);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is incremented before the request. The failure paths step it back when
                // nothing new arrives.
                page++;
                isLoadingMore = true;
                fetchList();
            }
        },recyclerView);

        adapter.openLoadAnimation(1);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks on an empty list do nothing apart from setEnableDelay below.
                if (itemList != null && itemList.size() > 0) {

                    clickedPosition = position;

                    final XW_list item = itemList.get(position);
                    String id = String.valueOf(item.getDID());
                    String isNews = String.valueOf(item.getIsNews());

                    Intent intent = new Intent(XiangWenListActivity.this,XiangWenDetailActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("isNews",isNews);
                    intent.putExtra("isOpenPl",false);
                    // Started for a result so that the like count from the detail screen can be
                    // written back into the clicked item.
                    startActivityForResult(intent,REQUEST_DETAIL);
                    overridePendingTransition(R.anim.scale_translate_in, R.anim.no_anim);

                    final TextView viewsView = (TextView) view.findViewById(R.id.xiangwen_list_item_views);
                    Handler handler = new Handler();
                    // After 1000 ms the shown view count is bumped by one if it is numeric, e.g.
                    // "41" becomes "42". The new value is stored on the item at clickedPosition so
                    // it survives rebinding.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String s = item.getViews();
                            if (Tools.isNumber(s)) {
                                long times = Long.valueOf(s) + 1;  //当前浏览量+1
                                String views = String.valueOf(times);
                                viewsView.setText(views);
                                itemList.get(clickedPosition).setViews(views);
                            }
                        }
                    }, 1000);
                }

                CommonTools.setEnableDelay(view);
            }
        });

    }

    /**
     * 进行列表的数据请求
     */
    private void fetchList() {
        if (isRefreshing) {
            if (itemList != null && itemList.size() > 0) {
                listModel.getList(0, typeId, areaId, listCallback);
            } else {
                cachedList.clear();
                cachedList.addAll(listModel.getList(page, typeId, areaId, listCallback));
            }
        } else {
            List<XW_list> list = listModel.getList(page, typeId, areaId, listCallback);
            if (list != null) {
                // Appends only while the current page is not yet filled. Example: page 1 with 10
                // items gives 10 < 20, so items are added, and onSuccess later trims from index 10
                // before adding the server page.
                if (itemList.size() < pageSize * (page+1)) {  //当前页数据尚未加载时才追加
                    adapter.addData(list);
                }
            }
        }
    }

    //初始化筛选条件数据
    private void initFilters() {
        typeList = new ArrayList<>();
        XW_type allType = new XW_type();
        allType.cid = "";
        allType.name = "全部类型";
        typeList.add(allType);
        selectedTypeIndex = 0;
        typeId = typeList.get(selectedTypeIndex).cid;
        typeModel.getTypes(typeCallback);

        areaList = areaModel.getAreas(areaCallback);
        selectedAreaIndex = 0;
        insertAllAreaItem(areaList);
        areaId = areaList.get(selectedAreaIndex).getDID();

    }

    /**
     * Analytics events are logged whether or not the following action completes.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_left) { //返回
            finish();
            Monitor.instance().onEvent("xiangwen_more_back");
        } else if (id == R.id.common_right) { //用户头像
            //需要读取手机设备权限
            DexterExt.checkMethodPermission(
                    mContext, Manifest.permission.READ_PHONE_STATE,
                    new DexterExt.CheckPermissionCallback() {
                        @Override
                        public void checkSuccess() {
                            Intent intent = new Intent(XiangWenListActivity.this,XiangWenMyActivity.class);
                            startActivity(intent);
                        }
                    });


            Monitor.instance().onEvent("xiangwen_more_headportrait");
        } else if (id == R.id.xiangwen_list_write) { //写入
            Intent intent = new Intent(this,TypeSelectActivity.class);
            intent.putExtra("isFromPCA",false);
            startActivity(intent);

            Monitor.instance().onEvent("xiangwen_more_conplaint");
        } else if (id == R.id.xiangwen_list_type_layout) { //选择类型
            // Built with the current list and selection each time, then the title is switched to
            // its open style.
            typePopup = new XWListPopupWindow(XiangWenListActivity.this, typeList, FILTER_TYPE, selectedTypeIndex, popupListener);
            typePopup.showAsDropDown(v);
            refreshFilterTitle(FILTER_TYPE);
            Monitor.instance().onEvent("xiangwen_more_types");
        } else if (id == R.id.xiangwen_list_location_layout) { //选择地区
            locationPopup = new XWListPopupWindow(XiangWenListActivity.this, areaList, FILTER_AREA, selectedAreaIndex, popupListener);
            locationPopup.showAsDropDown(v);
            refreshFilterTitle(FILTER_AREA);
            Monitor.instance().onEvent("xiangwen_more_territory");
        } else if (id == R.id.xiangwen_list_search) {
            ARouter.getInstance().build("/xhnsearch/search")
                    .withInt("type",1)
                    .navigation();
        }
    }

    /**
     * 将'全部地域'的选项添加到地区筛选条件
     */
    private void insertAllAreaItem(List<XW_area> list) {
        XW_area allArea = new XW_area();
        allArea.setDID("0");
        allArea.setName("全部地域");
        list.add(0,allArea);
    }

    /**
     * An open popup shows its bar in red with an up arrow, and a closed one shows the detail
     * colour with a down arrow. The text is the name of the selected entry, or is left unchanged
     * while nothing is selected.
     */
    private void refreshFilterTitle(int type) {
        if (type == FILTER_TYPE) {
            if (typePopup.isShowing()) {
                typeText.setTextColor(getResources().getColor(R.color.red_bg));
                typeArrow.setImageResource(R.mipmap.up_arrow);
            } else {
                typeText.setTextColor(getResources().getColor(R.color.list_item_detail));
                typeArrow.setImageResource(R.mipmap.down_arrow);
            }
            if (selectedTypeIndex > -1) {
                String s = typeList.get(selectedTypeIndex).name;
                typeText.setText(s);
            }
        } else if (type == FILTER_AREA){
            if (locationPopup.isShowing()) {
                locationText.setTextColor(getResources().getColor(R.color.red_bg));
                locationArrow.setImageResource(R.mipmap.up_arrow);
            } else {
                locationText.setTextColor(getResources().getColor(R.color.list_item_detail));
                locationArrow.setImageResource(R.mipmap.down_arrow);
            }
            if (selectedAreaIndex > -1) {
                String s = areaList.get(selectedAreaIndex).getName();
                locationText.setText(s);
            }
        }
    }

}
