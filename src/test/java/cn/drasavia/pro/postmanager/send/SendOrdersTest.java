/*
 * Robolectric tests run the send home screen, an order's detail screen and the cancel-reason
 * screen against canned JSON replies. They check both the text the screens show and the fields of
 * the requests they post. Replies are registered with answer before launch, because each screen
 * requests its data as it opens. The screen after a click is launched from the exact intent
 * nextStarted returns, so it receives the extras the previous screen built.
 */
package cn.drasavia.pro.postmanager.send;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.ui.home.send.SendActivity;
import cn.drasavia.pro.postmanager.ui.home.send.SendCancelReasonActivity;
import cn.drasavia.pro.postmanager.ui.home.send.detail.SendDetailActivity;
import cn.drasavia.pro.postmanager.utils.DateUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The send home with its order tabs, an order's detail and its cancellation. */
@RunWith(RobolectricTestRunner.class)
public class SendOrdersTest extends SendTestBase {

    /**
     * LIST carries one count per tab and a single order with id 31 and status 2; id 31 is what a
     * row click must hand on to the detail screen.
     */
    static final String LIST = "{\"receptCount\":2,\"waitPayCount\":1,\"paidCount\":0,\"sentCount\":0,\"cancelledCount\":0,"
            + "\"list\":[{\"id\":31,\"status\":2,\"expName\":\"圆通速递\",\"expCode\":\"YT100\",\"senderName\":\"张三\","
            + "\"consigneeName\":\"李四\",\"sendCode\":\"S-31\",\"senderProvinceName\":\"广东省\",\"consigneeProvinceName\":\"北京市\","
            + "\"datetime\":\"2026-12-17 09:00\",\"receptWay\":1}]}";

    /**
     * DETAIL is the detail reply for order 31; sendAddr's regionName and address are expected on
     * screen joined as one string.
     */
    static final String DETAIL = "{\"id\":31,\"status\":2,\"statusDesc\":\"待揽收\",\"sendCode\":\"S-31\",\"expName\":\"圆通速递\","
            + "\"expressId\":3,\"pkgType\":\"文件\",\"pkgWeight\":1000,\"canCancel\":1,\"canChange\":1,\"datetime\":\"2026-12-17 09:00\","
            + "\"sendAddr\":{\"name\":\"张三\",\"phone\":\"13800000001\",\"regionCode\":\"440305\",\"regionName\":\"广东省深圳市南山区\",\"address\":\"科技园1号\"},"
            + "\"consigneeAddr\":{\"name\":\"李四\",\"phone\":\"13800000002\",\"regionCode\":\"110105\",\"regionName\":\"北京市北京市朝阳区\",\"address\":\"建外街道2号\"}}";

    @Test
    public void sendHomeListsOrdersWithCountsInTheTabs() throws Exception {
        answer("sapp/send/order/list", LIST);
        SendActivity send = launch(SendActivity.class, null);
        // The first tab's label combines its title with receptCount 2 from LIST, and the second
        // tab's label uses waitPayCount 1.
        assertShows(send, "待揽收(2)");
        assertShows(send, "李四");
        // No shown text may contain the word null, which would appear if an unset JSON field were
        // printed.
        assertFalse(TestSupport.screen(send).contains("null"));
        TabLayout tabs = send.findViewById(R.id.tab_layout);
        assertEquals("待支付(1)", String.valueOf(tabs.getTabAt(1).getText()));
        // The first list request asks for status 2 with hasCancel 1, up to today's date as
        // DateUtils formats it.
        assertFields(sent("sapp/send/order/list").get(0), "status", "2", "hasCancel", "1",
                "endDate", DateUtils.getTodayDate());

        // Clicking the row found by its consignee text must start the detail screen with the int
        // extra id 31.
        clickRow(send.getWindow().getDecorView(), "李四");
        Intent detail = nextStarted(send);
        assertEquals(SendDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(31, detail.getIntExtra("id", 0));
    }

    @Test
    public void detailShowsTheOrderAndCancelSendsTheReason() throws Exception {
        answer("sapp/send/order/detail", DETAIL);
        Bundle extras = new Bundle();
        extras.putInt("id", 31);
        // These extras mirror what the list passes, and status 2 matches the order's status in
        // DETAIL.
        extras.putInt("status", 2);
        SendDetailActivity detail = launch(SendDetailActivity.class, extras);
        assertShows(detail, "S-31");
        assertShows(detail, "广东省深圳市南山区科技园1号");
        assertFields(last("sapp/send/order/detail"), "id", "31");

        // The right header button opens the cancel flow; its intent is relaunched below so the
        // reason screen gets the same extras.
        detail.findViewById(R.id.common_right).performClick();
        Intent cancel = nextStarted(detail);
        assertEquals(SendCancelReasonActivity.class.getName(), cancel.getComponent().getClassName());

        SendCancelReasonActivity reason = (SendCancelReasonActivity) TestSupport.launch(SendCancelReasonActivity.class, cancel);
        // Confirm stays disabled until a reason is chosen.
        assertFalse(reason.findViewById(R.id.bt_define).isEnabled());
        ((RadioButton) reason.findViewById(R.id.rb_cancel_reason_two)).setChecked(true);
        TestSupport.type(reason, R.id.et_other_content, "客户改天再来");
        tap(reason, R.id.bt_define);
        // cancelReason joins the checked radio button's text and the typed note with " | ", in
        // that order.
        assertFields(last("sapp/send/order/cancel"), "id", "31", "cancelReason", "联系不上寄件人 | 客户改天再来");
        // The reason screen finishes with RESULT_OK so that its caller can react.
        assertTrue(reason.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reason).getResultCode());
    }

    @Test
    public void storeOrderOffersOnlyTheStoreActions() throws Exception {
        // Inserting receptWay 2 and isShowOpenCell 2 right after the id turns DETAIL into a store
        // order without repeating the whole JSON.
        answer("sapp/send/order/detail", DETAIL.replace("\"id\":31,", "\"id\":31,\"receptWay\":2,\"isShowOpenCell\":2,"));
        Bundle extras = new Bundle();
        extras.putInt("id", 31);
        extras.putInt("status", 2);
        SendDetailActivity detail = launch(SendDetailActivity.class, extras);
        assertShows(detail, "门店订单");
        // For a store order, collect-and-print stays visible while the receivables and
        // pickup-photo buttons are hidden.
        assertTrue(detail.findViewById(R.id.bt_collect_and_print).isShown());
        assertFalse(detail.findViewById(R.id.bt_receivables).isShown());
        assertFalse(detail.findViewById(R.id.bt_pickup_take_photo).isShown());
    }
}
