/*
 * Robolectric tests cover the Xiangwen feature against a local stub server whose store is read
 * back to check what reached it. The home fragment is hosted in a bare FragmentActivity to check
 * its paged menu grid, broadcast flipper, featured list and complaint entry. Further tests cover
 * search through the tab's search box, the login message on my messages, the publish form's
 * checks, and a full submit with two gallery photos uploaded over HTTPS, after which the complaint
 * must show up in the list and open in detail. Each test gets a fresh server on a free port and a
 * reset TsApi instance.
 */
package cn.com.elrotor.mobile.xiangwen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.network.xhn.TsApi;
import cn.com.elrotor.mobile.xhnnews.main.NewsIndicatorFragmentTest;
import cn.com.elrotor.mobile.xhnsearch.search.SearchActivity;
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity;
import cn.com.elrotor.mobile.xiangwen.complaint.list.XiangWenComplaintListActivity;
import cn.com.elrotor.mobile.xiangwen.complaint.publish.XiangWenComplaintPublishActivity;
import cn.com.elrotor.mobile.xiangwen.detail.XiangWenDetailActivity;
import cn.com.elrotor.mobile.xiangwen.home.XiangwenHomeFragment;
import cn.com.elrotor.mobile.xiangwen.latestfeedback.LatestFeedbackActivity;
import cn.com.elrotor.mobile.xiangwen.message.XiangWenMyMessageActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;
import stubserver.UploadHost;

/**
 * 湘问：首页（宫格、播报、精选、我要投诉），搜索，我的消息要登录，投诉表单的检查，带两张相册图片的投诉上传、保存，出现在投诉列表并能打开详情
 */
@RunWith(RobolectricTestRunner.class)
public class XiangwenHomeTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Nulls TsApi's cached static instance so it is not reused with an earlier test's port.
        Field instance = TsApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Unlike an asserting wait, this only polls: up to 300 rounds of idling the main looper and
     * sleeping 10 ms, then one more idle(). Callers must assert the outcome themselves.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsMenusBroadcastAndFeaturedAndOpensTheComplaintForm() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        XiangwenHomeFragment fragment = new XiangwenHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        ViewPager menuPager = root.findViewById(R.id.gridviewpager_viewpager);
        // The menu pager only gets an adapter once its data has loaded.
        waitUntil(() -> menuPager.getAdapter() != null);
        // 8个入口，每页5个
        assertEquals(2, menuPager.getAdapter().getCount());
        // ViewPager builds pages lazily; instantiateItem forces the second page, which is appended
        // as the pager's last child and is read from there.
        menuPager.getAdapter().instantiateItem(menuPager, 1);
        GridView secondPage = (GridView) menuPager.getChildAt(menuPager.getChildCount() - 1);
        // Eight entries at five per page leave 8 - 5 = 3 on the second page.
        assertEquals(3, secondPage.getAdapter().getCount());
        // 第三个是“最新反馈”
        secondPage.getAdapter().getView(2, null, secondPage).performClick();
        // getView(2) builds the third cell directly, and clicking it starts the activity from the
        // host, so the host activity's shadow records it.
        assertEquals(LatestFeedbackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // 播报在“我要投诉”图下面
        View broadcastView = ((android.view.ViewGroup) root.findViewById(R.id.xiangwen_home_topbar2)).getChildAt(1);
        // The ViewFlipper's current view is the TextView being shown.
        TextView broadcast = (TextView) ((android.widget.ViewFlipper) broadcastView.findViewById(R.id.margee_view)).getCurrentView();
        assertTrue(broadcast.getText().toString().startsWith("记者"));

        // 精选页：统计、话题、3条精选投诉
        RecyclerView jingxuan = findRecycler(root.findViewById(R.id.viewpager_view));
        // One statistics row, one topic row and three featured complaints make 1 + 1 + 3 = 5.
        waitUntil(() -> jingxuan.getAdapter() != null && jingxuan.getAdapter().getItemCount() == 5);
        assertEquals(5, jingxuan.getAdapter().getItemCount());

        root.findViewById(R.id.i_want_complaint_image).performClick();
        assertEquals(XiangWenComplaintTypeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first search that returns the first RecyclerView in pre-order, or null when the tree
     * has none.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // 湘问页签的搜索框打开投诉搜索：“网购”找到网购的投诉，后面是“没有更多了”
    @Test
    public void theTabsSearchBoxFindsComplaints() throws Exception {
        NewsIndicatorFragmentTest.routeFromThisApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        XiangwenHomeFragment home = new XiangwenHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.requireView().findViewById(R.id.text_search_layout).performClick();
        // No wait is used here: the search activity's intent is expected to be queued on the
        // application as soon as the click returns.
        Intent intent = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        ((EditText) search.findViewById(R.id.search_edit)).setText("网购");
        search.findViewById(R.id.search_button).performClick();
        RecyclerView list = search.findViewById(cn.com.elrotor.mobile.base.R.id.recyclerview);
        // More than one row means at least one result plus the row after it.
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        // Exactly one result is expected, with the row of view type 0xffff at position 1.
        assertEquals(0xffff, list.getAdapter().getItemViewType(1));
        assertNotNull(NewsIndicatorFragmentTest.findText(list, "网购的电器坏了商家不退货"));
    }

    @Test
    public void myMessagesNeedALogin() throws Exception {
        XiangWenMyMessageActivity activity = Robolectric.buildActivity(XiangWenMyMessageActivity.class).setup().get();
        // The error text view is only present once the page has settled, so the test waits for it
        // before reading it.
        waitUntil(() -> activity.findViewById(R.id.tips_error_text) != null);
        assertEquals("请先登录", ((TextView) activity.findViewById(R.id.tips_error_text)).getText().toString());
    }

    /**
     * Builds the publish activity with category id 3 and its name as extras, and fills all four
     * fields. Content and name are fixed, so each call varies only the title or the mobile and
     * trips one check at a time.
     */
    private static ActivityController<XiangWenComplaintPublishActivity> form(String title, String mobile) {
        ActivityController<XiangWenComplaintPublishActivity> controller = Robolectric.buildActivity(XiangWenComplaintPublishActivity.class,
                new Intent().putExtra("cid", 3).putExtra("cat_name", "消费维权")).setup();
        XiangWenComplaintPublishActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.xw_publish_title)).setText(title);
        ((EditText) activity.findViewById(R.id.xw_publish_content)).setText("买了七天的吹风机坏了，商家不给换");
        ((EditText) activity.findViewById(R.id.xw_publish_name)).setText("李女士");
        ((EditText) activity.findViewById(R.id.xw_publish_mobile)).setText(mobile);
        return controller;
    }

    @Test
    public void theFormRefusesAnEmptyTitleAndAWrongMobile() {
        // The store size is recorded so that the test can confirm neither refused submission
        // reached the server.
        int before = server.store().xwComplaints.size();
        // The mobile has 11 digits, so only the empty title can fail.
        form("", "13912345678").get().findViewById(R.id.xw_publish_submit).performClick();
        assertEquals("标题须为5-20个字", ShadowToast.getTextOfLatestToast());
        // This nine-character title lies within 5 to 20, so only the seven-digit mobile can fail.
        form("吹风机坏了商家不换", "1391234").get().findViewById(R.id.xw_publish_submit).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().xwComplaints.size());
    }

    @Test
    public void aComplaintWithTwoPhotosIsUploadedStoredListedAndOpened() throws Exception {
        // 七牛SDK只用https上传：信任上传服务器的自签名证书
        System.setProperty("javax.net.ssl.trustStore", UploadHost.keyStorePath());
        System.setProperty("javax.net.ssl.trustStorePassword", UploadHost.PASSWORD);
        XiangWenComplaintPublishActivity activity = form("吹风机坏了商家不换", "13912345678").get();
        // 手机相册给出的是content://地址，内容经ContentResolver读
        for (int n = 1; n <= 2; n++) {
            // The photos are content URIs numbered 1 and 2, as a gallery would return.
            Uri photo = Uri.parse("content://media/external/images/media/" + n);
            // Each stream holds 7 bytes whose last byte is n, so the two uploads differ.
            shadowOf(activity.getContentResolver()).registerInputStream(photo,
                    new java.io.ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, (byte) n}));
            // Clicking add-image starts a picker for a result. The captured intent must be
            // ACTION_GET_CONTENT, and receiveResult answers it with RESULT_OK and the photo URI.
            activity.findViewById(R.id.xw_publish_add_image).performClick();
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(photo));
        }
        activity.findViewById(R.id.xw_publish_submit).performClick();
        // The activity finishes after a successful submit; waitUntil does not assert, so the next
        // line does.
        waitUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // The newest complaint is the last one in the store.
        Store.XwComplaint stored = server.store().xwComplaints.get(server.store().xwComplaints.size() - 1);
        assertEquals("吹风机坏了商家不换", stored.title);
        assertEquals(2, stored.imgs.size());
        for (int n = 0; n < 2; n++) {
            // The upload key is the part of the stored image URL after "/uploads/". Each key must
            // map to the 7 bytes registered above.
            String key = stored.imgs.get(n).substring(stored.imgs.get(n).indexOf("/uploads/") + "/uploads/".length());
            assertEquals(7, server.store().uploads.get(key).length);
        }

        // A fresh list activity loads from the server, so it shows what the server stored.
        XiangWenComplaintListActivity list = Robolectric.buildActivity(XiangWenComplaintListActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(cn.com.elrotor.mobile.base.R.id.recyclerview);
        waitUntil(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0);
        // Rows are only created during layout, so the list is measured and laid out before its
        // first child is read.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 2000);
        TextView first = recycler.getChildAt(0).findViewById(R.id.xw_complaint_title);
        assertEquals("吹风机坏了商家不换", first.getText().toString());
        // The click listener sits on an ancestor of the title, so the loop climbs parents until it
        // finds one.
        View row = first;
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The detail activity is built from the intent the list started.
        XiangWenDetailActivity detail = Robolectric.buildActivity(XiangWenDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Both uploaded images must be shown as children of the image container.
        waitUntil(() -> ((android.view.ViewGroup) detail.findViewById(R.id.xw_detail_images)).getChildCount() == 2);
        assertEquals("吹风机坏了商家不换", ((TextView) detail.findViewById(R.id.xw_detail_title)).getText().toString());
        assertEquals(2, ((android.view.ViewGroup) detail.findViewById(R.id.xw_detail_images)).getChildCount());
    }
}
