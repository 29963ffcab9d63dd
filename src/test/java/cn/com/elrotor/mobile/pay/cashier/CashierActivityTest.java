/*
 * Runs the cashier flow end to end against a fresh stub server for each test. The order is opened
 * through the /pay/cashier route, the test waits for the amount, and then it clicks pay. The
 * UnionPay start-for-result intent is captured and the PayActivity stub is run to produce a
 * result. That result is fed back to the cashier, and the result page it opens next is read. Setup
 * sets the base URL, clears the XhnRmtApi instance and sets ARouter's internal static context for
 * navigation. Teardown stops the server and clears the saved user.
 */
package cn.com.elrotor.mobile.pay.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;
import cn.com.elrotor.mobile.pay.R;
import cn.com.elrotor.mobile.pay.databinding.ActivityCashierBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.Store;

/**
 * 收银台：路由/pay/cashier显示订单金额，银联下单；银联未付(默认)显示支付失败，测试自己标记已付才显示支付成功；未登录被拒
 */
@RunWith(RobolectricTestRunner.class)
public class CashierActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        Field instance = XhnRmtApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // _ARouter's mContext is static, so it is set with a null receiver.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
    }

    @After
    public void stopServer() {
        server.stop();
        SharedPreferencesTools.clearUserInfo(null);
    }

    /**
     * Sleeps 10 ms and idles the main looper for up to 500 rounds, about 5 s. Unlike a plain wait,
     * it asserts the condition at the end.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void logIn() {
        // The account's token and expiry are set so the server accepts "t-pay" for the next 60
        // seconds. The same token is saved locally with the account's uid.
        Store.Account account = server.store().accounts.get("13800000000");
        account.token = "t-pay";
        account.tokenExpires = System.currentTimeMillis() + 60_000;
        BaseApplication.INSTANCE.getSharedPreferences(SharedPreferencesTools.SP_USER, 0).edit()
                .putString("uid", account.uid).putString("oauth_token", "t-pay").commit();
    }

    /** 从路由打开收银台，点支付，银联按 paid 作答，返回支付结果页的文字 */
    private String payThroughTheCashier(boolean paid) throws Exception {
        // Navigating with the application context only records the start on the application's
        // shadow, which the test then reads and builds.
        ARouter.getInstance().build("/pay/cashier").withString("orderId", "A1").navigation(BaseApplication.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        Activity cashier = Robolectric.buildActivity(CashierActivity.class, start).setup().get();
        TextView money = (TextView) ((ViewGroup) cashier.findViewById(R.id.ll_cashier_content)).getChildAt(0);
        // The amount for order A1 arrives asynchronously from the server, so the test waits until
        // the first child of the content layout shows ¥12.50.
        waitFor(() -> "¥12.50".contentEquals(money.getText()));

        // Clears the application's recorded starts, so the second pass reads only its own route
        // intent.
        shadowOf(BaseApplication.INSTANCE).clearNextStartedActivities();
        ShadowActivity shadow = shadowOf(cashier);
        // findBinding works from any view inside the bound layout, so the amount view leads to the
        // binding and its pay button.
        ActivityCashierBinding binding = DataBindingUtil.findBinding(money);
        binding.payButton.performClick();
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pay = shadow.getNextStartedActivityForResult();
        String tn = pay.intent.getStringExtra("tn");
        // The tn in the UnionPay intent must equal the one stored on order A1, which shows the
        // cashier placed the order on the server.
        assertEquals(tn, server.store().orders.get("A1").tn);
        if (paid) {
            // Marking happens before PayActivity is created, because its result is decided from
            // the tn's state at creation.
            UPPayAssistEx.markPaid(tn);
        }
        Activity upPay = Robolectric.buildActivity(PayActivity.class, pay.intent).create().get();
        // The result code and intent that PayActivity set on creation are passed back to the
        // cashier, as onActivityResult would deliver them.
        shadow.receiveResult(pay.intent, shadowOf(upPay).getResultCode(), shadowOf(upPay).getResultIntent());

        Activity result = Robolectric.buildActivity(PayResultActivity.class, shadow.getNextStartedActivity()).setup().get();
        assertEquals("¥12.50", ((TextView) result.findViewById(R.id.tv_pay_amount)).getText().toString());
        return ((TextView) result.findViewById(R.id.tv_pay_result)).getText().toString();
    }

    @Test
    public void unionPayAnswersUnpaidUntilTheTestMarksTheTransactionPaid() throws Exception {
        logIn();
        // The same order A1 is paid twice: unpaid by default gives failure, and once marked paid
        // it gives success.
        assertEquals("支付失败", payThroughTheCashier(false));
        assertEquals("支付成功", payThroughTheCashier(true));
    }

    @Test
    public void aGuestCannotSeeTheOrder() throws Exception {
        // No login here, so the cashier has no token and shows the 请先登录 toast instead of the
        // order.
        Robolectric.buildActivity(CashierActivity.class,
                new Intent(BaseApplication.INSTANCE, CashierActivity.class).putExtra("orderId", "A1")).setup().get();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
