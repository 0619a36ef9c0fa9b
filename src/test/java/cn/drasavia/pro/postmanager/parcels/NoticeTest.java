/*
 * Tests the notice screens against a stubbed backend. In the notice centre, tapping a message
 * marks it read and opens a detail that loads the full text. The withdrawal grant screen reads the
 * station from the notice's details, grants cashing to that station, deletes the notice and
 * returns RESULT_OK. If those details fail to load, the grant button fetches them again instead of
 * granting. The failed-notice list resends notices for the checked rows.
 */
package cn.drasavia.pro.postmanager.parcels;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.ui.home.notice.NoticeCentreActivity;
import cn.drasavia.pro.postmanager.ui.home.notice.NoticeCentreDetailsActivity;
import cn.drasavia.pro.postmanager.ui.home.notice.NoticeFailActivity;
import cn.drasavia.pro.postmanager.ui.home.notice.WithdrawPermissionActivity;

import static cn.drasavia.pro.postmanager.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The notice centre (messages and their details, the withdrawal grant) and the failed notices. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest extends ParcelsTestBase {

    @Test
    public void messageOpensItsDetailAfterMarkingRead() throws Exception {
        // The row shows the short content, and the detail screen shows the longer content from
        // msg/info.
        answer("brawn/msg/notice/list", "{\"newsCount\":1,\"noticeCount\":0,\"list\":[{\"id\":11,\"title\":\"系统升级\",\"content\":\"今晚升级\",\"businessType\":2,\"read\":1,\"createTime\":\"2026-12-01 09:00:00\"}]}");
        answer("brawn/msg/read", "{}");
        answer("brawn/msg/info", "{\"id\":11,\"content\":\"今晚22点系统升级，暂停入库\"}");
        Activity a = launch(NoticeCentreActivity.class, new Intent());
        assertTrue(shows(a, "系统升级"));
        // The first page is requested as pageIndex "1".
        assertEquals("1", last("brawn/msg/notice/list").field("pageIndex"));

        tapRow(a, "今晚升级");
        // The read mark for id 11 is checked before the detail opens.
        assertEquals("11", last("brawn/msg/read").field("id"));
        Activity detail = followNext();
        assertTrue(detail instanceof NoticeCentreDetailsActivity);
        assertTrue(shows(detail, "今晚22点系统升级，暂停入库"));
    }

    @Test
    public void withdrawalGrantGoesToTheStationNamedInTheNotice() throws Exception {
        // link is itself a JSON string nested inside the reply, which holds the station id,
        // station name and phone that the grant screen shows and uses.
        answer("brawn/msg/info", "{\"id\":12,\"link\":\"{\\\"stationId\\\":55,\\\"stationName\\\":\\\"东门驿站\\\",\\\"phone\\\":\\\"13700000000\\\"}\"}");
        answer("sapp/station/updateCashing", "{}");
        answer("brawn/msg/notice/delete", "{}");
        Activity a = launch(WithdrawPermissionActivity.class, new Intent().putExtra("id", 12));
        assertTrue(shows(a, "东门驿站"));
        assertTrue(screen(a).contains("13700000000"));

        // Granting sends stationId 55 from the link with canCashing "1", then deletes notice 12,
        // and only then finishes with RESULT_OK.
        tap(a, R.id.bt_define);
        assertTrue(waitFor(a::isFinishing));
        assertEquals("55", last("sapp/station/updateCashing").field("stationId"));
        assertEquals("1", last("sapp/station/updateCashing").field("canCashing"));
        assertEquals("12", last("brawn/msg/notice/delete").field("id"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    /** Guards the mend of WithdrawPermissionActivity: without the notice's details no grant goes out for station 0. */
    @Test
    public void withdrawalGrantWaitsForTheNoticeDetails() throws Exception {
        // The info request fails with code 1, so the screen has no station to grant to.
        fail("brawn/msg/info", 1, "网络异常");
        answer("sapp/station/updateCashing", "{}");
        Activity a = launch(WithdrawPermissionActivity.class, new Intent().putExtra("id", 12));
        tap(a, R.id.bt_define);
        // The second info request comes from the tap. It is waited for so that any grant that
        // followed would already be recorded.
        assertTrue(waitFor(() -> sent("brawn/msg/info").size() == 2));
        assertTrue(sent("sapp/station/updateCashing").isEmpty());
    }

    @Test
    public void failedNoticesAreSentAgain() throws Exception {
        // Here status and storageType come as strings, not numbers.
        answer("wheeljack/order/shell/noticeErrorList", "{\"count\":1,\"list\":[{\"id\":\"n1\",\"expCode\":\"EMS8880001\",\"openCode\":\"9-9-0009\",\"status\":\"2\",\"storageType\":\"1\"}]}");
        Activity a = launch(NoticeFailActivity.class, new Intent().putExtra("sel_day", 7));
        assertTrue(shows(a, "9-9-0009"));
        // The failed-notice count shown comes from the reply's count.
        assertTrue(screen(a).contains("通知失败数量：1"));

        // A row has to be checked first. Sending then passes the checked ids as orderIds to
        // repeatPickupReport.
        tapInRow(a, 0, R.id.rl_check);
        tap(a, R.id.btn_send_notification);
        assertEquals("n1", last("wheeljack/order/shell/repeatPickupReport").field("orderIds"));
    }
}
