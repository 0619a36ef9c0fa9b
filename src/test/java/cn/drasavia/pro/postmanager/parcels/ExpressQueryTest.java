/*
 * Tests the parcel query screens against a stubbed backend, each starting from its intent extras
 * and the canned replies. The order search rejects a malformed code and then lets a row go out
 * through batch_pickup or open a return reason. The month list searches the phone it was given for
 * the picked month. The daily record list opens an order's detail, and the detail leads to a phone
 * change whose result code the test checks. PARCELS and DETAIL are shared across tests so that the
 * list and detail screens describe the same order o1.
 */
package cn.drasavia.pro.postmanager.parcels;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.ui.home.express_query.ExpressQueryActivity;
import cn.drasavia.pro.postmanager.ui.home.express_query.ExpressQueryDetailActivity;
import cn.drasavia.pro.postmanager.ui.home.express_query.ExpressQueryUpdatePhoneActivity;
import cn.drasavia.pro.postmanager.ui.home.express_query.OrderMonthQueryActivity;
import cn.drasavia.pro.postmanager.ui.home.express_query.OrderQueryActivity;
import cn.drasavia.pro.postmanager.ui.home.express_query.ReturnReasonActivity;

import static cn.drasavia.pro.postmanager.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Parcel query: the search, the month list, the daily record list, an order's details and what they lead to. */
@RunWith(RobolectricTestRunner.class)
public class ExpressQueryTest extends ParcelsTestBase {

    /**
     * One stored parcel, o1, used by both the search and the month list.
     */
    private static final String PARCELS = "{\"count\":1,\"list\":[{\"id\":\"o1\",\"expCode\":\"YT1234567890\",\"openCode\":\"8-1-2001\",\"status\":2,\"storageType\":1,\"userPhone\":\"13900002222\"}]}";
    /**
     * The detail carries the recipient's phone and an operation log. The detail test checks that
     * the log text appears and that the phone does not.
     */
    private static final String DETAIL = "{\"id\":\"o1\",\"expCode\":\"YT1234567890\",\"expName\":\"圆通速递\",\"pickupCode\":\"8-1-2001\",\"status\":2,"
            + "\"statusDesc\":\"待出库\",\"storageType\":1,\"userPhone\":\"13900002222\",\"userName\":\"李雷\",\"isFree\":1,\"isPickupFree\":2,"
            + "\"operLogInfo\":[{\"action\":\"入库\",\"remark\":\"扫描入库\",\"createTime\":\"2026-12-01 08:00\",\"userName\":\"店员\"}]}";

    @Test
    public void searchChecksTheCodeThenDispatchesOut() throws Exception {
        answer("wheeljack/order/shell/packageSearch", PARCELS);
        answer("wheeljack/order/shell/batch_pickup", "{\"isPickupFree\":2}");
        Activity a = launch(OrderQueryActivity.class, new Intent());
        // A short code is rejected with a toast before any search is sent.
        type(a, R.id.et_code, "AB1");
        tap(a, R.id.btn_search);
        assertEquals("请输入正确的快递单号", toast());
        assertNull(last("packageSearch"));

        type(a, R.id.et_code, "YT1234567890");
        tap(a, R.id.btn_search);
        assertTrue(shows(a, "8-1-2001"));
        // The typed code is sent as expCode.
        assertEquals("YT1234567890", last("wheeljack/order/shell/packageSearch").field("expCode"));

        // The out button in the first row sends batch_pickup with that row's order id.
        tapInRow(a, 0, R.id.tv_ex_warehouse);
        assertEquals("o1", last("wheeljack/order/shell/batch_pickup").field("orderIdList"));
    }

    @Test
    public void monthListSearchesTheGivenCode() throws Exception {
        answer("wheeljack/order/shell/packageSearch", PARCELS);
        // type 2 with typeName 手机号 makes the header show the content followed by the type name in
        // brackets. The content is then searched as phone.
        Activity a = launch(OrderMonthQueryActivity.class, new Intent().putExtra("content", "13900002222").putExtra("typeName", "手机号").putExtra("type", 2));
        assertTrue(screen(a).contains("13900002222(手机号)"));
        // Confirming the date picker starts the search.
        tap(a, R.id.ll_date);
        tap(a, "确定");
        assertTrue(shows(a, "YT1234567890"));
        assertEquals("13900002222", last("wheeljack/order/shell/packageSearch").field("phone"));
        // The month sent is whatever text the date field shows, so the check holds whichever month
        // the picker starts on.
        assertEquals(((android.widget.TextView) a.findViewById(R.id.tv_date)).getText().toString(), last("wheeljack/order/shell/packageSearch").field("month"));
    }

    @Test
    public void dailyRecordsOpenTheOrder() throws Exception {
        answer("wheeljack/order/shell/orderQuery", "{\"count\":1,\"list\":[{\"id\":\"o1\",\"expCode\":\"YT1234567890\",\"openCode\":\"8-1-2001\",\"status\":2,\"statusDesc\":\"待出库\"}]}");
        answer("wheeljack/order/shell/orderInfo", DETAIL);
        // orderType and startDate are passed through as the orderQuery fields orderType and
        // startTime.
        Activity a = launch(ExpressQueryActivity.class, new Intent().putExtra("title", "12月01日入库记录").putExtra("orderType", "1")
                .putExtra("startDate", "2026-12-01").putExtra("endDate", "2026-12-01"));
        assertTrue(shows(a, "YT1234567890"));
        // The total comes from the reply's count.
        assertTrue(screen(a).contains("共1条"));
        assertEquals("1", last("wheeljack/order/shell/orderQuery").field("orderType"));
        assertEquals("2026-12-01", last("wheeljack/order/shell/orderQuery").field("startTime"));

        // The row is found by its status text, and tapping it opens the detail. The detail then
        // loads orderInfo for o1.
        tapRow(a, "待出库");
        Activity detail = followNext();
        assertTrue(detail instanceof ExpressQueryDetailActivity);
        assertEquals("o1", last("wheeljack/order/shell/orderInfo").field("orderId"));
    }

    @Test
    public void detailShowsTheOrderAndChangesItsPhone() throws Exception {
        answer("wheeljack/order/shell/orderInfo", DETAIL);
        answer("wheeljack/consignee/manage/getByPhone", "{\"isBlackUser\":0}");
        answer("wheeljack/order/shell/updatePhone", "{}");
        answer("wheeljack/order/shell/pushLog", "[{\"title\":\"t\",\"desc\":\"您的快递已到驿站\",\"sendType\":1,\"status\":1,\"time\":\"2026-12-01\"}]");
        Activity detail = launch(ExpressQueryDetailActivity.class, new Intent().putExtra("orderId", "o1"));
        assertTrue(shows(detail, "扫描入库"));
        String shown = screen(detail);
        assertTrue(shown, shown.contains("待出库") && shown.contains("8-1-2001") && shown.contains("圆通速递"));
        // The detail must not show the phone number, nor the literal word 内容.
        assertFalse(shown, shown.contains("13900002222") || shown.contains("内容"));

        tapRow(detail, "通知记录");
        assertTrue(shows(detail, "您的快递已到驿站"));

        // The edit icon opens the phone change screen.
        tap(detail, R.id.iv_update);
        Activity phone = followNext();
        assertTrue(phone instanceof ExpressQueryUpdatePhoneActivity);
        // Entering the current phone sends nothing.
        type(phone, R.id.et_new_phone, "13900002222");
        tap(phone, R.id.bt_define);
        assertNull(last("updatePhone"));
        type(phone, R.id.et_new_phone, "13900003333");
        tap(phone, R.id.bt_define);
        // A new phone is sent with the order id, and the screen finishes with result code 101.
        assertEquals("13900003333", last("wheeljack/order/shell/updatePhone").field("phone"));
        assertEquals("o1", last("wheeljack/order/shell/updatePhone").field("orderId"));
        assertTrue(phone.isFinishing());
        assertEquals(101, shadowOf(phone).getResultCode());
    }

    @Test
    public void returnReasonMarksTheOrder() throws Exception {
        answer("wheeljack/order/shell/orderWithdraw", "{}");
        // open -1 is given, yet no open field reaches orderWithdraw.
        Activity a = launch(ReturnReasonActivity.class, new Intent().putExtra("orderId", "o1").putExtra("open", -1));
        assertTrue(screen(a).contains("2.拒收件"));
        // Choosing the second reason sends type "2". The screen then sets result code 100.
        tapRow(a, "2.拒收件");
        tap(a, R.id.bt_define);
        assertEquals("2", last("wheeljack/order/shell/orderWithdraw").field("type"));
        assertEquals("o1", last("wheeljack/order/shell/orderWithdraw").field("orderId"));
        assertNull(last("wheeljack/order/shell/orderWithdraw").field("open"));
        assertEquals(100, shadowOf(a).getResultCode());
    }

    @Test
    public void morePhotoOutOffersTheLabelReturn() throws Exception {
        answer("wheeljack/order/shell/packageSearch", PARCELS);
        Activity a = launch(OrderQueryActivity.class, new Intent());
        type(a, R.id.et_code, "YT1234567890");
        tap(a, R.id.btn_search);
        assertTrue(shows(a, "8-1-2001"));

        // The photo-out control in the first row offers label return. Choosing it opens the reason
        // screen with the row's order id.
        tapInRow(a, 0, R.id.ll_photo_warehouse);
        tap(a, "标签退回");
        Activity reason = followNext();
        assertTrue(reason instanceof ReturnReasonActivity);
        assertEquals("o1", reason.getIntent().getStringExtra("orderId"));
    }
}
