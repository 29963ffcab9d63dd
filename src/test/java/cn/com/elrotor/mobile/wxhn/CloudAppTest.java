/*
 * Robolectric tests that start the main screen under a chosen app id, against a local stub HTTP
 * server, and walk through its bottom tabs, news columns and complaint and report flows. start()
 * points the network layer at the stub server and clears cached API and router state. It then
 * writes the app id into three static fields, waits until the app config for that id has loaded,
 * and only then builds MainActivityV2. The helpers tap, text, column, clickRow and fields find and
 * click views by their shown text or type, and every wait runs the main looper between checks.
 * stopServer resets the static app id and config state for the test classes that run later.
 */
package cn.com.elrotor.mobile.wxhn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.loginutil.activity.LoginActivity;
import cn.com.elrotor.loginutil.activity.xhncloud.XhnCloudPersonalCenterFragment;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.wxhn.widget.bottombar.BottomBarLayout;
import cn.com.elrotor.mobile.xhnmedia.benshipin.BenShiPinFragment;
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home.BenKeHomeFragment;
import cn.com.elrotor.mobile.xhnnews.main.cloudmain.CloudNewsIndicatorFragment;
import cn.com.elrotor.mobile.xhnnews.xiangying.ui.XiangYingFragment;
import cn.com.elrotor.mobile.zhengwu.publish.WenZhengPublishActivity;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.fragment.XZZWZFragment;

import com.evnedor.wxhn.activity.R;
import com.example.benshipin.BenWitnessSubmitActivity;
import com.example.benshipin.activity.BenDetailActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import robolectric.CloudFlavour;
import stubserver.StubServer;

/**
 * 县级融媒体云：底部tab来自该应用的配置（appid 47：首页 新闻 电视 政务 服务 我的），新闻tab的栏目列表（app/getnewslist），政务tab的投诉列表；
 * 本视频版（appid 122）：本视频tab和本视频栏目是本客首页，响应栏目，本县的问政从“我要报料”开始
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CloudFlavour.class)
public class CloudAppTest {
    StubServer server;
    MainActivityV2 activity;
    /**
     * Captured when the test instance is created, before start() overwrites BaseNetworkApi.appId,
     * so stopServer can put the earlier value back.
     */
    String appId = BaseNetworkApi.appId;

    /** 以 appid 启动云端应用的主页 */
    MainActivityV2 start(String appId) throws Exception {
        // The base URL below is built from server.port(), so it follows whatever port the stub
        // server reports.
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Each of these API classes keeps a static field named instance, which is set back to null
        // here after the server URL property has been changed.
        for (Class<?> api : new Class<?>[]{XhnRmtApi.class, ApixhncloudApi.class, CgiApi.class}) {
            Field instance = api.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // _ARouter holds its Context in a static field, and Robolectric creates a new application
        // for each test. The field is therefore pointed at the current BaseApplication.INSTANCE.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
        // The app id goes into the CloudFlavour shadow, BaseApplication and BaseNetworkApi before
        // the config refresh, so they all agree on it.
        CloudFlavour.appId = appId;
        BaseApplication.sAppId = appId;
        BaseNetworkApi.appId = appId;
        AppConfigInstance.getInstance().refresh();
        // Comparing through String.valueOf works for a null or non-String id. A config still
        // loaded for "47" will not satisfy start("122"), because the ids must match.
        waitFor(() -> AppConfigInstance.getInstance().getAppIconConfig() != null
                && String.valueOf(appId).equals(String.valueOf(AppConfigInstance.getInstance().getAppIconConfig().getAppId())));
        // Cancelling the "showhelp_8_0" guide, which GuideTest drives, lets the main screen open
        // on its tabs. The location-permission flag is stored as already requested.
        SharedPreferencesTools.cancelGuide(BaseApplication.INSTANCE, "showhelp_8_0");
        SharedPreferencesTools.setCommonDataBoolean("has_requested_location_permission", true);
        // setup() takes the activity through create, start and resume before it is returned.
        activity = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        return activity;
    }

    /** 之后的测试是新湖南：还原应用标识，丢掉这个应用的配置 */
    @After
    public void stopServer() throws Exception {
        server.stop();
        // Puts back the "47" app id on the shadow and the value captured in the appId field on the
        // network layer.
        CloudFlavour.appId = "47";
        BaseNetworkApi.appId = appId;
        // Drops the AppConfigInstance singleton, so the next user builds a new one rather than
        // reading this test's config.
        Field instance = AppConfigInstance.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Polls at most 200 times, sleeping 20 ms and then running queued main-looper tasks each
     * round, so it gives up after roughly 4 seconds. The final assertTrue fails the test if the
     * condition still does not hold. A condition that is already true returns at once.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** 主页的tab页面 */
    FragmentManager tabs() {
        // The activity's first fragment hosts the tab pages in its child fragment manager, where
        // each page is tagged with its tab title. get(0) throws if no fragment has been added yet.
        return activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
    }

    /** 点底部的tab，返回它的页面 */
    Fragment tap(int index, String title) throws InterruptedException {
        BottomBarLayout bar = activity.findViewById(R.id.mBottomBarLayout);
        // Item 4 existing shows that the bar has been built from the config with at least five
        // items before an index is clicked.
        waitFor(() -> bar.getBottomItem(4) != null);
        bar.getBottomItem(index).performClick();
        // Also waits for the page's view, so callers can search getView() straight away.
        waitFor(() -> tabs().findFragmentByTag(title) != null && tabs().findFragmentByTag(title).getView() != null);
        return tabs().findFragmentByTag(title);
    }

    /** 页面上显示这段文字的第一个view */
    static TextView text(View view, String text) {
        // Depth-first, pre-order search that returns the first exact match of the shown text. A
        // null view yields null because both instanceof checks fail, which lets wait conditions
        // run before a page has a view.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // The instanceof check sits in the loop condition, so leaf views skip the loop and fall
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theTabsOfTheAppsConfigTheNewsListsAndTheComplaints() throws Exception {
        start("47");
        BottomBarLayout bar = activity.findViewById(R.id.mBottomBarLayout);
        waitFor(() -> bar.getBottomItem(4) != null);
        // Checked by position 0 to 5, so the bar must have six items in this order.
        String[] titles = {"首页", "新闻", "电视", "政务", "服务", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], bar.getBottomItem(i).getTitleView().getText().toString());
        }

        // Tabs are clicked by index and found by title tag: in app 47 index 1 is 新闻.
        Fragment news = tap(1, "新闻");
        assertTrue(news instanceof CloudNewsIndicatorFragment);
        // 县级应用的栏目：新闻栏目加响应；要闻的新闻来自 app/getnewslist
        waitFor(() -> text(news.getView(), "响应") != null && text(news.getView(), "长沙发布夏季旅游线路") != null);

        Fragment zhengwu = tap(3, "政务");
        assertTrue(zhengwu instanceof XZZWZFragment);
        // The complaint title only appears once the zhengwu page has loaded its list from the stub
        // server.
        waitFor(() -> text(zhengwu.getView(), "小区路灯不亮12") != null);
        assertNotNull(text(tap(4, "服务").getView(), "服务"));
        // 我的：县级的个人中心，从这里登录
        Fragment mine = tap(5, "我的");
        assertTrue(mine instanceof XhnCloudPersonalCenterFragment);
        // Not logged in here, so clicking the user info area starts LoginActivity. It is started
        // through the application, so the intent is read from the application shadow rather than
        // the activity.
        mine.getView().findViewById(R.id.user_info_layout).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(BaseApplication.INSTANCE).getNextStartedActivity().getComponent().getClassName());
        // 应用配置给出机构编号：数据打点（Matomo）的站点
        assertEquals(1047, BaseApplication.orgId);
    }

    @Test
    public void theBenAppsBenTabAndColumnsAndItsOwnComplaints() throws Exception {
        start("122");
        // 本视频tab（第二个，只有图标）：本客首页列出推荐的本客和本客视频（服务器的种子）
        Fragment ben = tap(1, "本视频");
        assertTrue(ben instanceof BenShiPinFragment);
        waitFor(() -> text(ben.getView(), "蔡伦竹海的清晨") != null && text(ben.getView(), "江边阿强") != null);
        clickRow(text(ben.getView(), "蔡伦竹海的清晨"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BenDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extra is a serialized string, so the test checks that the flag text is present in
        // it, using the key exactly as spelled.
        assertTrue(detail.getStringExtra("benVideoParams").contains("\"fromeBenKeHome\":true"));
        clickRow(text(ben.getView(), "江边阿强"));
        // Clicking the creator's name starts an activity that carries that creator's accountId.
        assertEquals("30002", shadowOf(activity).getNextStartedActivity().getStringExtra("accountId"));
        // 在本视频tab上再点一下：投稿
        ((BottomBarLayout) activity.findViewById(R.id.mBottomBarLayout)).getBottomItem(1).performClick();
        // Runs whatever the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BenWitnessSubmitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // 新闻tab：第二个栏目是本视频栏目（本客首页），url 为 xiangying 的栏目是响应
        Fragment news = tap(2, "新闻");
        waitFor(() -> column(news, XiangYingFragment.class) != null);
        // Index 1 of the news page's child fragments, the second column, must be the BenKeHome
        // page.
        assertTrue(news.getChildFragmentManager().getFragments().get(1) instanceof BenKeHomeFragment);

        // 服务tab：本县还没有投诉，“我要报料”打开报料页
        Fragment service = tap(4, "服务");
        // The service page shows the 我要报料 entry once it has loaded.
        waitFor(() -> text(service.getView(), "我要报料") != null);
        text(service.getView(), "我要报料").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The report page is started through the application, so it is read from the application
        // shadow.
        assertEquals(WenZhengPublishActivity.class.getName(),
                shadowOf(BaseApplication.INSTANCE).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theXiangYingColumnListsByTypeShowsTheAnswerAndTakesAReport() throws Exception {
        start("47");
        Fragment news = tap(1, "新闻");
        waitFor(() -> column(news, XiangYingFragment.class) != null);
        // Selects the 响应 column inside the news tab, then takes that column's own view for the
        // checks that follow.
        clickRow(text(news.getView(), "响应"));
        View view = column(news, XiangYingFragment.class).getView();
        // 全部的最新一件在前；按分类列出
        waitFor(() -> text(view, "求助") != null && text(view, "医保异地备案怎么办") != null);
        text(view, "求助").performClick();
        waitFor(() -> text(view, "村口道路坑洼不平") != null);
        // After filtering by 求助, an item of another category must no longer be shown.
        assertEquals(null, text(view, "医保异地备案怎么办"));
        clickRow(text(view, "村口道路坑洼不平"));
        // Clicking a row opens a dialog whose message ends with the department's answer.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                .endsWith("县交通运输局响应：已安排修补，本周内完工。"));

        // 我要反映：标题和内容都要填
        view.findViewById(R.id.xiang_ying_submit).performClick();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        // The fields are collected in layout order, so index 0 is the title field and index 1 is
        // the content field.
        List<EditText> fields = fields(form.getWindow().getDecorView(), new ArrayList<>());
        fields.get(0).setText("路灯不亮");
        // With only the title filled, submitting must show the toast asking for both title and
        // content.
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "请填写标题和内容".equals(ShadowToast.getTextOfLatestToast()));
        // The form is opened again and looked up afresh as the latest dialog.
        view.findViewById(R.id.xiang_ying_submit).performClick();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        fields = fields(again.getWindow().getDecorView(), new ArrayList<>());
        fields.get(0).setText("路灯不亮");
        fields.get(1).setText("学校门口的路灯坏了");
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Once both fields are filled, the new report must appear in the list. The stub's stored
        // list then holds it at index 3 under the nickname 网友.
        waitFor(() -> text(view, "路灯不亮") != null);
        assertEquals("网友", server.store().xiangYings.get(3).nickname);
    }

    /** 对话框里的输入框 */
    static List<EditText> fields(View view, List<EditText> found) {
        // Pre-order walk that appends every EditText into the list it is given and returns that
        // same list.
        if (view instanceof EditText) {
            found.add((EditText) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            fields(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** 新闻tab里这一类的栏目页 */
    static Fragment column(Fragment news, Class<?> type) {
        // Returns the first child fragment of the given type that already has a view, or null, so
        // it works as a wait condition.
        for (Fragment fragment : news.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    /** 点列表里的一行（文字所在的行）或文字所在的可点的view */
    static void clickRow(View view) {
        // Climbs from the text view until the view is clickable or its parent is a RecyclerView,
        // which means it is a list row. For a TextView inside an item layout, that item layout is
        // clicked. The text must sit under such a row or a clickable ancestor, otherwise the cast
        // on the parent fails at the top of the tree.
        while (!(view.getParent() instanceof RecyclerView) && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idles so that activity starts or dialogs posted by the click have happened before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
