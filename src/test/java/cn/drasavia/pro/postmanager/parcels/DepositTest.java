/*
 * Drives the deposit screens under Robolectric against a stubbed backend and checks both what they
 * show and which requests they send. Each test registers canned replies before launching, since
 * the screens request their data as soon as they open. It then reads back the last request sent to
 * a path to check its fields. The tests cover the order manager list with its filter and row
 * actions, the detail screen reached from a row, and the query screen with its code check and
 * search history.
 */
package cn.drasavia.pro.postmanager.parcels;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.ui.home.deposit.DepositInfoDetailActivity;
import cn.drasavia.pro.postmanager.ui.home.deposit.DepositOrderManagerActivity;
import cn.drasavia.pro.postmanager.ui.home.deposit.DepositOrderQueryActivity;
import stubs.backend.BackendStub;

import static cn.drasavia.pro.postmanager.TestSupport.*;
import static org.junit.Assert.*;

/** Deposits: the order list from the home grid, its filters and row actions, the detail screen and the search. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest extends ParcelsTestBase {

    /**
     * Two orders that differ in status, in isSmsReport and in having a phone or an address, so
     * that one list shows several different row labels and both rows can be told apart by their
     * text.
     */
    private static final String LIST = "[{\"id\":\"d1\",\"expCode\":\"SF100200300\",\"openCode\":\"3-12\",\"status\":1,\"userPhone\":\"13800138000\"},"
            + "{\"id\":\"d2\",\"expCode\":\"YT555666777\",\"openCode\":\"5-01\",\"status\":3,\"isSmsReport\":2,\"address\":\"北门花园\"}]";

    @Test
    public void managerListsFiltersAndConfirms() throws Exception {
        // Registered before launch, because the manager asks for its first page while it opens.
        answer("sapp/storage/order/list", LIST);
        Activity a = launch(DepositOrderManagerActivity.class, new Intent());
        assertTrue(shows(a, "YT555666777"));
        String shown = screen(a);
        // Passing the screen text as the message puts the whole rendered list in the failure
        // output when a label is missing.
        assertTrue(shown, shown.contains("SF100200300") && shown.contains("待确认") && shown.contains("待取件") && shown.contains("发送失败"));
        // The first load sends page "1" and no statusList, so no status filter applies until a tab
        // is chosen.
        assertNull(last("sapp/storage/order/list").field("statusList"));
        assertEquals("1", last("sapp/storage/order/list").field("page"));

        // Choosing this tab reloads the list with statusList "2".
        tapRow(a, "待柜体相应");
        assertEquals("2", last("sapp/storage/order/list").field("statusList"));

        // Only d1 is expected to reach confirmOrder, so the confirm action comes from the first
        // row.
        tap(a, "确认投递");
        assertEquals("d1", last("sapp/storage/order/confirmOrder").field("orderId"));

        // The resend waits for the dialog's OK, and the notice is expected to go out for d2.
        tap(a, "重发通知");
        tap(a, "确定");
        assertEquals("d2", last("sapp/storage/order/rePushSms").field("orderId"));
    }

    @Test
    public void detailShowsOrderLogAndOpensBox() throws Exception {
        answer("sapp/storage/order/list", LIST);
        // receivableAmount "150" is expected to be shown as 1.50 yuan, so the amount is read in
        // hundredths. operLogInfo supplies the log line that the detail screen lists.
        answer("sapp/storage/order/detail", "{\"id\":\"d2\",\"expCode\":\"YT555666777\",\"openCode\":\"5-01\",\"status\":3,"
                + "\"isFree\":1,\"receivableAmount\":\"150\",\"receivedAmount\":\"0\","
                + "\"operLogInfo\":[{\"remark\":\"存入格口5-01\",\"createTime\":\"2026-12-01 10:00\",\"userName\":\"店员\"}]}");
        answer("sapp/storage/order/pushLog", "[{\"title\":\"t\",\"desc\":\"您的包裹已存入\",\"sendType\":1,\"status\":1,\"time\":\"2026-12-01\"}]");
        Activity list = launch(DepositOrderManagerActivity.class, new Intent());
        assertTrue(shows(list, "北门花园"));
        // The address is shown only on d2, so tapping it opens d2's detail.
        tapRow(list, "北门花园");
        Activity detail = followNext();
        assertTrue(detail instanceof DepositInfoDetailActivity);
        assertEquals("d2", last("sapp/storage/order/detail").field("orderId"));
        String shown = screen(detail);
        assertTrue(shown, shown.contains("待取件") && shown.contains("5-01") && shown.contains("取件费：1.50元") && shown.contains("存入格口5-01"));

        // Opening the box also waits for a confirmation, and then sends pickup for the same order.
        tap(detail, "开箱取件");
        tap(detail, "确定");
        assertEquals("d2", last("sapp/storage/order/pickup").field("orderId"));

        tapRow(detail, "通知记录");
        // The notice log is fetched only when this row is tapped. The wait covers that reply
        // before its text is checked.
        assertTrue(waitFor(() -> last("sapp/storage/order/pushLog") != null));
        assertTrue(screen(detail).contains("您的包裹已存入"));
    }

    @Test
    public void searchChecksTheCodeFirst() throws Exception {
        answer("sapp/storage/order/list", LIST);
        Activity a = launch(DepositOrderQueryActivity.class, new Intent());
        // "AB1" fails the code check, so no list request goes out.
        type(a, R.id.et_code, "AB1");
        tap(a, R.id.btn_search);
        assertNull(last("sapp/storage/order/list"));

        type(a, R.id.et_code, "SF100200300");
        tap(a, R.id.btn_search);
        // A valid code is sent as searchNumber, and the matching order's open code appears in the
        // results.
        assertEquals("SF100200300", last("sapp/storage/order/list").field("searchNumber"));
        assertTrue(screen(a).contains("3-12"));
        assertTrue(BackendStub.requests().size() > 0);
    }

    @Test
    public void searchHistoryListsTheLatestSearchFirst() throws Exception {
        answer("sapp/storage/order/list", LIST);
        Activity a = launch(DepositOrderQueryActivity.class, new Intent());
        for (String code : new String[]{"SF100200300", "YT555666777", "JT888999000"}) {
            type(a, R.id.et_code, code);
            tap(a, R.id.btn_search);
            // Waiting until each code has actually been searched keeps the three history entries
            // in the order they were made.
            assertTrue(waitFor(() -> code.equals(last("sapp/storage/order/list").field("searchNumber"))));
            // Focusing the input again brings up the history list, so its entries become part of
            // the screen text.
            a.findViewById(R.id.et_code).requestFocus();
        }
        String shown = screen(a);
        // The history must read newest first: the third code, then the second, then the first.
        assertTrue(shown, shown.contains("JT888999000 YT555666777 SF100200300"));
    }
}
