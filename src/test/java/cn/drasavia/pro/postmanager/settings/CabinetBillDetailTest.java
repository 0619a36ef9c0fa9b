/*
 * Opens the cabinet waybill detail by order id and checks what it shows and sends. A live order
 * loads by orderId and can be confirmed for delivery; a history order hides the bottom actions; a
 * null answer hides the content and shows the empty text.
 */
package cn.drasavia.pro.postmanager.settings;

import android.os.Bundle;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.ui.mine.set.CabinetBillDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cabinet waybill detail that the parcel lists open with an order id. */
@RunWith(RobolectricTestRunner.class)
public class CabinetBillDetailTest extends SettingsTestBase {

    /**
     * Status -1 comes with a pickupCode, so the test can check that a delivery still waiting for
     * confirmation keeps that code hidden.
     */
    private static final String ORDER = "{\"id\":\"O1\",\"status\":-1,\"storageId\":5,\"statusDesc\":\"待确认投递\",\"expCode\":\"ZT9001\","
            + "\"expName\":\"中通快递\",\"pickupCode\":\"3-1-2\",\"storageType\":3,\"userPhone\":\"13700137000\",\"userName\":\"李四\","
            + "\"isOcrSuccess\":1,\"pickupAmount\":\"0\",\"realPickupAmount\":\"0\"}";

    /**
     * The flag chooses between a live order and a history order; the order id is always O1.
     */
    private static CabinetBillDetailActivity open(boolean history) {
        Bundle extras = new Bundle();
        extras.putString("orderId", "O1");
        extras.putBoolean("isOrderHistory", history);
        return TestSupport.launch(CabinetBillDetailActivity.class, intent(CabinetBillDetailActivity.class, extras));
    }

    @Test
    public void waitingDeliveryIsShownAndConfirmed() throws Exception {
        answer("wheeljack/order/shell/orderInfo", ORDER);
        CabinetBillDetailActivity detail = open(false);
        // The detail is loaded by the orderId extra.
        assertEquals("O1", last("wheeljack/order/shell/orderInfo").field("orderId"));
        String shown = TestSupport.screen(detail);
        assertTrue(shown, shown.contains("ZT9001") && shown.contains("中通快递") && shown.contains("待确认投递"));
        // A delivery still waiting for confirmation has no pickup code yet.
        assertTrue(shown, !shown.contains("3-1-2"));

        // The confirm button sends the same order id to the confirm-pre-order path.
        click(detail.findViewById(R.id.tv_confirm_deliver));
        assertEquals("O1", last("sapp/delivery/cabinet/confirmPreOrder").field("orderId"));
    }

    @Test
    public void historyOrderHasNoActionsAndAMissingOrderShowsEmpty() throws Exception {
        answer("wheeljack/order/shell/orderInfo", ORDER);
        // A history order shows no bottom actions.
        assertEquals(View.GONE, open(true).findViewById(R.id.bottom_lin).getVisibility());

        // A body of null replaces the earlier answer for the same path, so the second screen gets
        // no order.
        answer("wheeljack/order/shell/orderInfo", "null");
        CabinetBillDetailActivity missing = open(false);
        // With no order the content is hidden and the empty text is shown instead.
        assertEquals(View.GONE, missing.findViewById(R.id.parent_lin).getVisibility());
        assertTrue(TestSupport.screen(missing).contains("暂无数据"));
    }
}
