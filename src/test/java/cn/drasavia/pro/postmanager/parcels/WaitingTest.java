/*
 * Covers the waiting-parcel screens opened with a seven-day range: notices waiting to be sent,
 * retained parcels, phone checks and failed uploads. Each test sets backend answers, launches a
 * screen with the intent from days(), taps through it and reads the fields sent with last(). An
 * answer can be replaced mid-test, and the last test does so, so the list fetched again after
 * sending comes back empty.
 */
package cn.drasavia.pro.postmanager.parcels;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.ui.home.waiting.BatchDisposeActivity;
import cn.drasavia.pro.postmanager.ui.home.waiting.BeDetainedActivity;
import cn.drasavia.pro.postmanager.ui.home.waiting.DataButtQueryActivity;
import cn.drasavia.pro.postmanager.ui.home.waiting.PhoneCheckActivity;
import cn.drasavia.pro.postmanager.ui.home.waiting.WaitNoticeActivity;

import static cn.drasavia.pro.postmanager.TestSupport.*;
import static org.junit.Assert.*;

/** Waiting parcels opened from the home counters: waiting for notice, retained, phone check, upload failures. */
@RunWith(RobolectricTestRunner.class)
public class WaitingTest extends ParcelsTestBase {

    private static Intent days(Class<?> cls) {
        // Only sel_day 7 is put on the intent; for retained parcels it goes out as selectDay.
        return new Intent().putExtra("sel_day", 7);
    }

    @Test
    public void waitNoticeSendsTheChosenNotices() throws Exception {
        answer("wheeljack/order/shell/waitNoticeList", "{\"count\":2,\"list\":[{\"id\":\"w1\",\"expCode\":\"JT0001112223\",\"openCode\":\"2-3-1001\",\"status\":1,\"storageType\":\"1\"},"
                + "{\"id\":\"w2\",\"expCode\":\"JT0001112224\",\"openCode\":\"2-3-1002\",\"status\":1,\"storageType\":\"1\"}]}");
        Activity a = launch(WaitNoticeActivity.class, days(WaitNoticeActivity.class));
        assertTrue(shows(a, "JT0001112224"));
        // The first page asks for 10 rows, with expressId 0.
        assertEquals("10", last("waitNoticeList").field("pageSize"));
        assertEquals("0", last("waitNoticeList").field("expressId"));

        // Ticking row 1 selects w2 alone, so the selected count shows 1 and only w2 goes out as
        // orderIds.
        tapInRow(a, 1, R.id.rl_check);
        assertTrue(screen(a).contains("已选(1)"));
        tap(a, R.id.btn_batch_notification);
        // The send waits for the confirm dialog's button.
        tap(a, "确定");
        assertEquals("w2", last("sapp/delaySms/sendNotice").field("orderIds"));
    }

    @Test
    public void waitNoticeWithNoneSaysSo() throws Exception {
        answer("wheeljack/order/shell/waitNoticeList", "{\"count\":0,\"list\":[]}");
        launch(WaitNoticeActivity.class, days(WaitNoticeActivity.class));
        // An empty list raises a toast; waitFor allows for it to appear some time after launch.
        assertTrue(waitFor(() -> "暂无待通知订单".equals(toast())));
    }

    @Test
    public void retainedParcelsResendPickupNotice() throws Exception {
        answer("wheeljack/order/shell/orderDelay", "{\"count\":1,\"list\":[{\"id\":\"r1\",\"expCode\":\"ZT7770001\",\"pickupCode\":\"6-2-3003\",\"status\":\"2\",\"storageType\":\"1\",\"delayTime\":4}]}");
        Activity a = launch(BeDetainedActivity.class, days(BeDetainedActivity.class));
        assertTrue(shows(a, "6-2-3003"));
        // The screen text is the failure message; the count of 1 and the 4 days come from count
        // and delayTime in the answer.
        assertTrue(screen(a), screen(a).contains("滞留件数量：1") && screen(a).contains("已滞留4天"));
        assertEquals("7", last("wheeljack/order/shell/orderDelay").field("selectDay"));

        tap(a, R.id.tv_more);
        // With nothing ticked, tv_more only shows a toast.
        assertEquals("请至少选择一个订单", toast());

        tapInRow(a, 0, R.id.rl_check);
        tap(a, R.id.btn_retry_pickup_notification);
        // After row 0 is ticked, the resend goes out for r1.
        assertEquals("r1", last("wheeljack/order/shell/repeatPickupReport").field("orderIds"));
    }

    @Test
    public void phoneCheckConfirmsTheTypedNumber() throws Exception {
        answer("wheeljack/order/shell/checkPhone", "{\"id\":\"u1\",\"expCode\":\"YD3030303030\",\"count\":3,\"openCode\":\"1-1-0001\"}");
        answer("wheeljack/consignee/manage/getByPhone", "{\"isBlackUser\":0,\"isHomeDelivery\":0}");
        Activity a = launch(PhoneCheckActivity.class, days(PhoneCheckActivity.class));
        assertTrue(shows(a, "YD3030303030"));
        // The pending count of 3 shown comes from count in the answer.
        assertTrue(screen(a).contains("待核对手机号(3)"));

        // A seven-digit number is refused with a toast, and the null from last() shows no confirm
        // was sent.
        type(a, R.id.phone_num, "1391234");
        tap(a, R.id.bt_confirm);
        assertEquals("请输入11位手机号", toast());
        assertNull(last("checkPhoneConfirm"));

        // An 11-digit number is accepted and sent with the loaded order id u1.
        type(a, R.id.phone_num, "13912345678");
        tap(a, R.id.bt_confirm);
        assertEquals("13912345678", last("wheeljack/order/shell/checkPhoneConfirm").field("phone"));
        assertEquals("u1", last("wheeljack/order/shell/checkPhoneConfirm").field("orderId"));
    }

    @Test
    public void uploadFailuresListAndBatchCount() throws Exception {
        answer("sapp/gears/express/list", "[{\"id\":4,\"name\":\"中通快递\"}]");
        answer("sapp/gears/pushFailed/list", "{\"count\":1,\"list\":[{\"id\":\"f1\",\"expCode\":\"ZT4440001\",\"expressName\":\"中通快递\",\"inStatus\":2,\"inPushResult\":\"单号不存在\"}]}");
        // The count answer is the bare number 5, which the batch screen must show.
        answer("sapp/gears/pushFailed/count", "5");
        Activity a = launch(DataButtQueryActivity.class, days(DataButtQueryActivity.class));
        assertTrue(shows(a, "ZT4440001"));
        assertTrue(screen(a).contains("对接反馈:单号不存在"));

        tap(a, R.id.btn_batch_dispose);
        Activity batch = followNext();
        assertTrue(batch instanceof BatchDisposeActivity);
        tap(batch, R.id.btn_look);
        // Without a company chosen, the look-up only shows a toast, and the null from last() shows
        // no count request was sent.
        assertEquals("请选择快递公司", toast());
        assertNull(last("pushFailed/count"));

        tap(batch, R.id.rl_company);
        // The company is picked from the popup list; its id 4 goes out as expressId.
        tapInPopup("中通快递");
        tap(batch, R.id.btn_look);
        assertEquals("4", last("sapp/gears/pushFailed/count").field("expressId"));
        assertTrue(shows(batch, "5"));
    }

    @Test
    public void afterTheLastNoticeIsSentItsRowLeavesTheList() throws Exception {
        answer("wheeljack/order/shell/waitNoticeList", "{\"count\":1,\"list\":[{\"id\":\"w1\",\"expCode\":\"JT0001112223\",\"openCode\":\"2-3-1001\",\"status\":1,\"storageType\":\"1\"}]}");
        Activity a = launch(WaitNoticeActivity.class, days(WaitNoticeActivity.class));
        assertTrue(shows(a, "JT0001112223"));

        tapInRow(a, 0, R.id.rl_check);
        // The answer is swapped before sending, so the list fetched again after the send is empty.
        answer("wheeljack/order/shell/waitNoticeList", "{\"count\":0,\"list\":[]}");
        tap(a, R.id.btn_batch_notification);
        tap(a, "确定");
        assertEquals("w1", last("sapp/delaySms/sendNotice").field("orderIds"));
        assertTrue(waitFor(() -> "暂无待通知订单".equals(toast())));
        // The sent row must also be gone from the screen, not only reported by the toast.
        assertFalse(screen(a), screen(a).contains("JT0001112223"));
    }
}
