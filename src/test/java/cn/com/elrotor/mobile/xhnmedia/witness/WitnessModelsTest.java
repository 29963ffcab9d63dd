package cn.com.elrotor.mobile.xhnmedia.witness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDeleteModel;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailModel;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessCommentPackage;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessReplyPackage;
import cn.com.elrotor.mobile.xhnmedia.witness.submit.WitnessSubmitModel;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/**
 * 见证：提交的视频出现在“我的见证”里；只能删除自己的视频；评论和回复
 */
@RunWith(RobolectricTestRunner.class)
public class WitnessModelsTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        Field instance = CgiApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Store.Account account = server.store().accounts.get("13800000000");
        account.token = "t-w";
        account.tokenExpires = System.currentTimeMillis() + 3600_000;
        BaseApplication.INSTANCE.getSharedPreferences(SharedPreferencesTools.SP_USER, Context.MODE_PRIVATE).edit()
                .putString("uid", account.uid).putString("oauth_token", "t-w").commit();
    }

    @After
    public void stopServer() {
        server.stop();
        SharedPreferencesTools.clearUserInfo(null);
    }

    private static <T> T await(AtomicReference<T> answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer.get();
    }

    private static <T extends BaseBean> BaseCallbackInterface<T> into(AtomicReference<Object> answer) {
        return new BaseCallbackInterface<T>() {
            public void onSuccess(T bean) { answer.set(bean); }
            public void onFailure(T bean) { answer.set("fail:" + bean.message); }
            public void onFinish() { }
        };
    }

    @Test
    public void aSubmittedVideoIsListedAsMine() throws Exception {
        server.store().uploads.put("ben/clip.mp4", new byte[]{1, 2, 3});
        Map<String, String> params = new HashMap<>();
        params.put("classid", "2");
        params.put("title", "橘子洲的烟花");
        params.put("video", "http://localhost:" + server.port() + "/uploads/ben/clip.mp4");
        AtomicReference<Object> submitted = new AtomicReference<>();
        new WitnessSubmitModel(into(submitted)).submit(params);
        assertEquals("提交成功", ((BaseBean) await(submitted)).message);

        AtomicReference<Object> mine = new AtomicReference<>();
        new WitnessDetailModel().loadWitnessList(1, 0, into(mine));
        WitnessVideoListBean list = (WitnessVideoListBean) await(mine);
        assertEquals(1, list.getData().size());
        assertEquals("橘子洲的烟花", list.getData().get(0).title);
    }

    @Test
    public void onlyMyOwnVideoCanBeDeleted() throws Exception {
        server.store().witnesses.add(new Store.WitnessVideo("7", "20002", "别人", "2", "别人的", "", "v", ""));
        server.store().witnesses.add(new Store.WitnessVideo("8", "10001", "湘江读者", "2", "我的", "", "v", ""));
        AtomicReference<Object> refused = new AtomicReference<>();
        new WitnessDeleteModel().deleteWitness("7", into(refused));
        assertEquals("fail:只能删除自己的视频", await(refused));
        AtomicReference<Object> deleted = new AtomicReference<>();
        new WitnessDeleteModel().deleteWitness("8", into(deleted));
        assertEquals("删除成功", ((BaseBean) await(deleted)).message);
        assertEquals(1, server.store().witnesses.size());
        assertEquals("7", server.store().witnesses.get(0).id);
    }

    @Test
    public void aCommentAndItsReplyAreListed() throws Exception {
        server.store().witnesses.add(new Store.WitnessVideo("9", "20002", "别人", "2", "别人的", "", "v", ""));
        WitnessDetailModel model = new WitnessDetailModel();
        AtomicReference<Object> commented = new AtomicReference<>();
        model.postComment("9", "拍得真好", into(commented));
        assertEquals("评论成功", ((BaseBean) await(commented)).message);
        AtomicReference<Object> comments = new AtomicReference<>();
        model.loadComments("9", 1, into(comments));
        WitnessCommentPackage.WitnessComment comment = ((WitnessCommentPackage) await(comments)).getData().get(0);
        assertEquals("拍得真好", comment.getContent());

        AtomicReference<Object> replied = new AtomicReference<>();
        model.postReply("9", comment.getId(), "谢谢", into(replied));
        assertEquals("回复成功", ((BaseBean) await(replied)).message);
        AtomicReference<Object> replies = new AtomicReference<>();
        model.loadReplies(comment.getId(), 1, into(replies));
        assertEquals("谢谢", ((WitnessReplyPackage) await(replies)).getData().get(0).getContent());
        AtomicReference<Object> empty = new AtomicReference<>();
        model.postComment("9", " ", into(empty));
        assertEquals("fail:评论内容不能为空", await(empty));
    }
}
