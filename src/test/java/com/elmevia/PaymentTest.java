/*
 * Robolectric tests of payment links in the web screen. The payment result link closes the page in
 * three ways, chosen by the launch extras. A third-party pay link saves an order and opens
 * CommodityDetails, and pay-app links either open the app or offer an install dialog. The pay flow
 * runs on DataLoader's background thread, so the tests wait for the started activity and idle the
 * main looper to run posted callbacks.
 */
package com.elmevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.elmevia.model.EventManager;
import com.module.pay_module.CommodityDetails;
import com.module.store_module.StorePayFinishActivity;
import com.zc.hsxy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import payment.PaymentClient;

/** Payments from the web screen. */
public class PaymentTest extends WebViewTestBase {

    /**
     * Result link carrying the deal number that the success page shows.
     */
    private static final String RESULT = "localaccesshsej://paymentresult?dealNumber=D100";
    /**
     * Pay link with every parameter. Tests append the client url, and removing any parameter is
     * expected to stop the flow.
     */
    private static final String PAY = "accessresource://gotohtmlpay?description=%E6%B0%B4%E8%B4%B9&money=12.5&feetype=1"
            + "&thirdordernum=T1&uniqueid=u1&remark=r&clienturl=";

    @Test
    public void paymentResultLinkClosesThePageThreeWays() {
        final List<Message> events = new ArrayList<>();
        // Records copies, because a handled Message is recycled after handleMessage returns.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                events.add(Message.obtain(msg));
            }
        };
        EventManager.getInstance().setHandlerListenner(handler);
        // isTybs makes the page broadcast event 29 and finish.
        WebViewActivity sports = launch(intent().putExtra("url", "http://portal.example/pay").putExtra("isTybs", true));
        assertTrue(follow(sports, RESULT));
        // EventManager delivers through the handler's queue, so the looper must run before the
        // event is seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(29, events.get(0).what);
        assertTrue(sports.isFinishing());

        // isNeedSuccessPage opens StorePayFinishActivity with the deal number before the page
        // finishes.
        WebViewActivity store = launch(intent().putExtra("url", "http://portal.example/pay").putExtra("isNeedSuccessPage", true));
        assertTrue(follow(store, RESULT));
        Intent success = shadowOf(store).getNextStartedActivity();
        assertEquals(StorePayFinishActivity.class.getName(), success.getComponent().getClassName());
        StorePayFinishActivity finish = Robolectric.buildActivity(StorePayFinishActivity.class, success).setup().get();
        assertEquals("交易单号：D100", ((TextView) finish.findViewById(R.id.deal_number)).getText().toString());
        assertTrue(store.isFinishing());

        // With neither extra, the page only returns RESULT_OK.
        WebViewActivity plain = launch(intent().putExtra("url", "http://portal.example/pay"));
        assertTrue(follow(plain, RESULT));
        assertEquals(Activity.RESULT_OK, shadowOf(plain).getResultCode());
        assertTrue(plain.isFinishing());
    }

    @Test
    public void thirdPartyPaySavesTheOrderAndReloadsTheClientUrlOncePaid() throws Exception {
        final WebViewActivity activity = launch(intent().putExtra("url", "http://portal.example/shop"));
        assertTrue(follow(activity, PAY + "http%3A%2F%2Fportal.example%2Fdone"));

        // The order is saved on a background thread, so the test polls until the payment screen
        // starts.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityDetails.class.getName(), pay.getComponent().getClassName());
        assertEquals("水费", pay.getStringExtra("name"));
        assertEquals("HS000001", pay.getStringExtra("orderNum"));
        assertEquals(12.5, pay.getDoubleExtra("money", 0), 0);

        CommodityDetails details = Robolectric.buildActivity(CommodityDetails.class, pay).setup().get();
        details.findViewById(R.id.pay_btn).performClick();
        // PaymentClient reports unpaid by default, so the first click only shows the failure
        // toast.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(details.isFinishing());

        PaymentClient.setPaid(true);
        try {
            details.findViewById(R.id.pay_btn).performClick();
        } finally {
            // Resetting in finally keeps the paid flag from leaking into other tests.
            PaymentClient.setPaid(false);
        }
        assertTrue(details.isFinishing());
        // Event 52 from CommodityDetails reaches the page, which then loads the decoded client url
        // with the third-party order number appended.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://portal.example/done?orderno=T1", web(activity).getLastLoadedUrl());
    }

    @Test
    public void thirdPartyPayNotifiesPagesWithoutHttpClientUrlAndNeedsAllParams() {
        WebViewActivity activity = launch(intent().putExtra("url", "http://portal.example/shop"));
        // Without remark, nothing starts.
        assertTrue(follow(activity, PAY.replace("&remark=r", "")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // When the client url does not start with http, the page answers event 52 by calling
        // apppaynotify with the third-party order number instead of reloading.
        assertTrue(follow(activity, PAY + "order"));
        EventManager.getInstance().sendMessage(52, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:apppaynotify(\"T1\")", web(activity).getLastLoadedUrl());
    }

    @Test
    public void payAppLinksOpenTheAppElseOfferToInstallIt() {
        WebViewActivity activity = launch(intent().putExtra("url", "http://portal.example/pay"));
        assertTrue(follow(activity, "alipays://platformapi/startapp?appId=1"));
        assertEquals("alipays://platformapi/startapp?appId=1", shadowOf(activity).getNextStartedActivity().getDataString());

        // With activity checking on, no app resolves the link, so the install dialog appears.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(follow(activity, "weixin://wap/pay?prepayid=1"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("未检测到支付客户端，请安装后重试。", shadowOf(dialog).getMessage().toString());

        // Activity checking is turned off again so the install page intent can start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://d.alipay.com", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
