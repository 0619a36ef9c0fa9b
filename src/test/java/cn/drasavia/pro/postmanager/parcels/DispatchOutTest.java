/*
 * Tests the dispatch-out flow against a stubbed backend. A code scanned by the camera or typed in
 * is first looked up through get_free_unpickup_order. The reply decides what comes next: with two
 * free parcels a list opens where the parcels go out together, with one free parcel it goes out at
 * once, and with an empty list the screen reports that the order does not exist. The pay screen is
 * tested apart from this flow. It asks for a QR code and then polls the payment result until it
 * can return RESULT_OK.
 */
package cn.drasavia.pro.postmanager.parcels;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.ui.home.dispatch_out.DispatchOutActivity;
import cn.drasavia.pro.postmanager.ui.home.dispatch_out.DispatchOutListActivity;
import cn.drasavia.pro.postmanager.ui.home.dispatch_out.ScanPayDeliverActivity;

import static android.os.Looper.getMainLooper;
import static cn.drasavia.pro.postmanager.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Dispatch out: a code from the camera or the keyboard, the list of one courier's parcels, the pay QR code. */
@RunWith(RobolectricTestRunner.class)
public class DispatchOutTest extends ParcelsTestBase {

    /**
     * Two free parcels and none to pay, which leads to the list screen rather than an immediate
     * pickup.
     */
    private static final String TWO_FREE = "{\"freeCount\":2,\"payCount\":0,\"list\":[{\"id\":\"d1\",\"expCode\":\"SF1234567890\",\"openCode\":\"1-1-1001\"},"
            + "{\"id\":\"d2\",\"expCode\":\"SF1234567891\",\"openCode\":\"1-1-1002\"}]}";

    @Test
    public void cameraCodeOpensTheListThatGoesOutTogether() throws Exception {
        answer("wheeljack/order/shell/get_free_unpickup_order", TWO_FREE);
        answer("wheeljack/order/shell/batch_pickup", "{\"isPickupFree\":2}");
        Activity a = launch(DispatchOutActivity.class, new Intent());
        // The scanned code goes to the lookup as expCode.
        scanWithCamera(a, "SF1234567890");
        assertEquals("SF1234567890", last("wheeljack/order/shell/get_free_unpickup_order").field("expCode"));

        Activity list = followNext();
        assertTrue(list instanceof DispatchOutListActivity);
        assertTrue(shows(list, "1-1-1002"));
        // Both parcels start selected, so the counter reads two.
        assertTrue(screen(list).contains("已选(2)"));
        tap(list, R.id.btn_warehouse);
        // The selected ids are joined with commas in list order.
        assertEquals("d1,d2", last("wheeljack/order/shell/batch_pickup").field("orderIdList"));
    }

    @Test
    public void oneFreeParcelGoesOutAtOnce() throws Exception {
        answer("wheeljack/order/shell/get_free_unpickup_order", "{\"freeCount\":1,\"payCount\":0,\"list\":[{\"id\":\"d9\",\"expCode\":\"YD5550001\"}]}");
        answer("wheeljack/order/shell/batch_pickup", "{\"isPickupFree\":2}");
        Activity a = launch(DispatchOutActivity.class, new Intent());
        // Submitting an empty field only shows a prompt to enter a tracking number.
        tap(a, R.id.bt_define);
        assertEquals("请输入快递单号", toast());

        type(a, R.id.et_code, "YD5550001");
        tap(a, R.id.bt_define);
        // With freeCount 1 there is no list screen, and batch_pickup goes straight out for the one
        // order.
        assertEquals("d9", last("wheeljack/order/shell/batch_pickup").field("orderIdList"));
    }

    @Test
    public void unknownParcelIsReportedMissing() throws Exception {
        answer("wheeljack/order/shell/get_free_unpickup_order", "{\"freeCount\":0,\"payCount\":0,\"list\":[]}");
        Activity a = launch(DispatchOutActivity.class, new Intent());
        type(a, R.id.et_code, "YD5550002");
        tap(a, R.id.bt_define);
        // An empty reply leads to a toast saying the order does not exist. The toast is waited for
        // because it comes after the reply.
        assertTrue(waitFor(() -> "订单不存在".equals(toast())));
    }

    @Test
    public void payQrCodeWaitsForThePayment() throws Exception {
        // totalFee 300 is expected as 3.00 yuan and orderCount 2 as two items. The QR image is
        // empty.
        answer("sapp/charge/getQrcode", "{\"orderCount\":2,\"totalFee\":300,\"qrcodeImg\":\"\"}");
        answer("sapp/charge/rechargeResult", "{\"status\":0}");
        // The comma-joined orderId is passed through unchanged to getQrcode as orderIds.
        Activity a = launch(ScanPayDeliverActivity.class, new Intent().putExtra("orderId", "d1,d2").putExtra("filePath", ""));
        assertTrue(shows(a, "共2件，合计3.00元"));
        assertEquals("d1,d2", last("sapp/charge/getQrcode").field("orderIds"));

        // Advancing the looper by two seconds lets the scheduled payment check run. Status 0 must
        // leave the screen open.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(waitFor(() -> last("sapp/charge/rechargeResult") != null));
        assertFalse(a.isFinishing());

        // Changing the canned reply to status 1 makes the next check finish the screen. It then
        // returns RESULT_OK with the same order ids.
        answer("sapp/charge/rechargeResult", "{\"status\":1}");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(waitFor(a::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("d1,d2", shadowOf(a).getResultIntent().getStringExtra("orderId"));
    }
}
