/*
 * Robolectric tests of the local database. Channel rows written through the NewsDBHelper runtime
 * DAO are read back with the two subscribed-channel queries and the lookup helpers. Favourites go
 * through ShoucangUtil, and their replies are collected by a Messenger on the main looper. Each
 * test starts with the helper singleton cleared, so it opens a fresh database.
 */
package cn.com.elrotor.mobile.common.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsDBHelperTest {

    private Context context;

    @Before
    public void newDatabase() throws Exception {
        // 每个测试一个新的应用(和数据目录)，单例重新打开数据库
        Field instance = NewsDBHelper.class.getDeclaredField("dbHelper");
        // dbHelper is private and static, so it is cleared by reflection. If it stayed set,
        // getInstance would return a helper bound to the previous test's database.
        instance.setAccessible(true);
        instance.set(null, null);
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * orders and dingyue_orders get the same value, and lbo is "lbo" plus the class id, so the lbo
     * lookups below have a known value to find.
     */
    private static Dingyue_list channel(String classid, String title, int flag, int noLogin, int orders, int from) {
        Dingyue_list d = new Dingyue_list();
        d.setClassid(classid);
        d.setTitle(title);
        d.setFlag(flag);
        d.setNoLogin(noLogin);
        d.setOrders(orders);
        d.setDingyue_orders(orders);
        d.setFrom(from);
        d.setLbo("lbo" + classid);
        d.setType("本地");
        return d;
    }

    @Test
    public void channelListIsSavedAndReadBack() throws Exception {
        // 如CloudDingyueListModel保存服务端栏目
        RuntimeExceptionDao<Dingyue_list, String> dao = NewsDBHelper.getInstance(context).getRuntimeDao(Dingyue_list.class);
        dao.create(channel("101", "推荐", 1, 1, 1, 0));
        dao.create(channel("102", "长沙", 0, 1, 3, 2));
        dao.create(channel("103", "体育", 0, 0, 2, 0));
        dao.create(channel("104", "财经", 0, 1, 2, 0));

        // 订阅的栏目：固定栏目按orders，其余已订阅的按dingyue_orders
        List<Dingyue_list> subscribed = new ArrayList<>(dao.queryBuilder().orderBy("orders", true).where().eq("flag", 1).query());
        subscribed.addAll(dao.queryBuilder().orderBy("dingyue_orders", true).where().eq("flag", 0).and().eq("noLogin", 1).query());
        List<String> titles = new ArrayList<>();
        for (Dingyue_list d : subscribed) titles.add(d.getTitle());
        assertEquals("[推荐, 财经, 长沙]", titles.toString());

        Dingyue_list changsha = NewsDBHelper.getColumnById(context, 102);
        assertEquals("lbo102", changsha.getLbo());
        // The from value is returned as a string, and an unknown lbo gives an empty string rather
        // than null.
        assertEquals("2", NewsDBHelper.getFromByLboClassId(context, "lbo102"));
        assertEquals("", NewsDBHelper.getFromByLboClassId(context, "lbo999"));
        assertNull(NewsDBHelper.findByClassID(999));
    }

    @Test
    public void favouriteIsAddedOnceAndDeleted() {
        final List<Integer> results = new ArrayList<>();
        // Replies are posted to the main looper, so results stays empty until that looper is
        // idled.
        Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                results.add(msg.arg1);
            }
        });
        Shoucang fav = new Shoucang();
        fav.newsID = "9001";
        fav.title = "收藏的新闻";
        ShoucangUtil.addShoucang(context, "", fav, messenger);
        Shoucang again = new Shoucang();
        again.newsID = "9001";
        // It has the same newsID as fav, so the duplicate check refuses it with -1 and no second
        // row is written.
        ShoucangUtil.addShoucang(context, "", again, messenger);
        assertEquals(1, ShoucangUtil.getShoucangState(context, "9001", "", "0", null));

        ShoucangUtil.deleteShoucang(context, "", "9001", "", "0", null, messenger);
        ShoucangUtil.deleteShoucang(context, "", "9001", "", "0", null, messenger);
        // Drains the four queued replies: add 1, duplicate -1, delete 1, then -1 for deleting a
        // row that is already gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[1, -1, 1, -1]", results.toString());
        assertEquals(0, ShoucangUtil.getShoucangState(context, "9001", "", "0", null));

        // 只有网址的收藏：取消一条，另一条还在
        Shoucang page = new Shoucang();
        page.Url = "https://h5.example/a";
        Shoucang other = new Shoucang();
        other.Url = "https://h5.example/b";
        ShoucangUtil.addShoucang(context, "", page, messenger);
        ShoucangUtil.addShoucang(context, "", other, messenger);
        // With an empty newsId the match falls back to the URL, so only page is removed and other
        // remains.
        ShoucangUtil.deleteShoucang(context, "", "", "", "0", page.Url, messenger);
        assertEquals(0, ShoucangUtil.getShoucangState(context, "", "", "0", page.Url));
        assertEquals(1, ShoucangUtil.getShoucangState(context, "", "", "0", other.Url));
    }
}
