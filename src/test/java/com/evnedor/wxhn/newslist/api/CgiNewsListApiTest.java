/*
 * Calls the cgi news list endpoint through CgiApi against a local StubServer and checks paging.
 * Column 1's page 0 must hold 10 items and page 1 must hold 5 with no id repeated; column 5 must
 * come back with an empty list. The server and its address property are set once for the class.
 */
package com.evnedor.wxhn.newslist.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.network.xhn.CgiApi;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * 新闻列表：经cgi接口从后台取一个栏目的第一、二页，和一个没有新闻的栏目
 */
@RunWith(RobolectricTestRunner.class)
public class CgiNewsListApiTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Api是单例：按这个地址重新创建
        Field instance = CgiApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    // 与NewsModel的请求相同：第一页不带rtime，加载更多时带上次的lasttime
    private static NewsListBean fetch(String classId, int page, String rtime) {
        // blockingFirst waits on the calling thread for the first emitted list, so each fetch
        // returns a finished response.
        return CgiApi.getService(CgiNewsListApiInterface.class)
                .fetchNewsListWithAdvice(CgiApi.cgiAppId, "get_news_list", classId, String.valueOf(page), rtime, null, null)
                .blockingFirst();
    }

    @Test
    public void pagesOfAColumnAndAColumnWithoutNews() {
        NewsListBean first = fetch("1", 0, null);
        // The second page needs the first page's lasttime, so the two fetches must run in this
        // order.
        NewsListBean second = fetch("1", 1, first.data.lasttime);
        assertEquals(1, first.statecode);
        assertEquals(10, first.data.value.size());
        assertEquals(5, second.data.value.size());
        // Ids from page 0 are collected first; adding page 1's ids returns false on any duplicate,
        // so the assertion fails if the pages overlap.
        Set<String> ids = new HashSet<>();
        for (NewsListBean.NewsItem item : first.data.value) {
            ids.add(item.iD);
        }
        for (NewsListBean.NewsItem item : second.data.value) {
            assertTrue(ids.add(item.iD));
            // Every item on page 1 must carry the column name 要闻.
            assertEquals("要闻", item.classCn);
        }
        // Image URLs must point at the stub server's /images/ path on its current port.
        assertTrue(first.data.value.get(0).ypic.startsWith("http://localhost:" + server.port() + "/images/"));

        // A column with no news still reports statecode 1 and an empty list rather than a missing
        // one.
        NewsListBean none = fetch("5", 0, null);
        assertEquals(1, none.statecode);
        assertTrue(none.data.value.isEmpty());
    }
}
