/*
 * Drives the more-stations screens: the superior station's page and its switches, the list of
 * subordinates and their details, per-storage statistics, and docking two stations by scanning a
 * QR code. Each test sets the replies it needs, opens a screen with the extras its caller would
 * pass, and then checks the request paths and fields the screen sends. Screens reached by a click
 * are taken with followNext, and a reply needed by such a screen is set just before it is
 * followed. The signed-in station is 88; station 7 stands for the other station throughout.
 */
package cn.drasavia.pro.postmanager.mine;

import android.Manifest;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.ui.mine.more_post.ButtSuperiorPostActivity;
import cn.drasavia.pro.postmanager.ui.mine.more_post.DataStatisticsActivity;
import cn.drasavia.pro.postmanager.ui.mine.more_post.FindPeoplePayActivity;
import cn.drasavia.pro.postmanager.ui.mine.more_post.MorePostActivity;
import cn.drasavia.pro.postmanager.ui.mine.more_post.MorePostScanActivity;
import cn.drasavia.pro.postmanager.ui.mine.more_post.MorePostScanAddActivity;
import cn.drasavia.pro.postmanager.ui.mine.more_post.PostHistoryStatisticsActivity;
import cn.drasavia.pro.postmanager.ui.mine.more_post.SubordinateActivity;
import cn.drasavia.pro.postmanager.ui.mine.more_post.SubordinateDetailsActivity;
import cn.drasavia.pro.postmanager.ui.mine.more_post.SuperiorActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.PayActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.WithdrawDepositActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** More stations: the superior, the subordinates and their statistics, docking by QR code. */
@RunWith(RobolectricTestRunner.class)
public class MorePostTest extends MineTestBase {

    /**
     * Station 7 with all three flags at 1. The switches are expected to start checked from these
     * flags, and turning one off sends 2.
     */
    private static final String STATION = "{\"id\":7,\"name\":\"东门驿站\",\"createPhone\":\"13700137000\",\"address\":\"1号\","
            + "\"regionInfo\":{\"fullName\":\"北京\"},\"canCashing\":1,\"canWithdraw\":1,\"canConvert\":1}";

    @Test
    public void superiorIsShownAndWithdrawalCanBeSwitchedOff() throws Exception {
        answer("sapp/station/info", STATION);
        SuperiorActivity superior = open(SuperiorActivity.class, "parentId", 7, "userRole", 1);
        // The address is expected as region fullName followed by address, so "北京" plus "1号" shows
        // as one string.
        assertTrue(screen(superior), screen(superior).contains("东门驿站") && screen(superior).contains("北京1号"));
        Switch sw = superior.findViewById(R.id.sw_status);
        assertTrue(sw.isChecked());
        tap(sw);
        // The cashing switch on the superior's page sends the signed-in station 88, not the
        // superior's id 7.
        assertFields(last("sapp/station/updateCashing"), "canCashing", "2", "stationId", "88");

        TestSupport.click(superior, R.id.iiv_pay);
        // Recharging from the superior's page goes through the same pay screen the wallet uses.
        PayActivity pay = (PayActivity) TestSupport.followNext();
        TestSupport.type(pay, R.id.et_money, "30");
        tap(pay.findViewById(R.id.cb_agreement));
        TestSupport.click(pay, R.id.bt_define);
        // The reply is set after the confirm click but before followNext, which starts the QR
        // screen that requests it.
        answer("sapp/account/getQrcode", "{\"totalFee\":3000,\"image\":\"\"}");
        FindPeoplePayActivity qr = (FindPeoplePayActivity) TestSupport.followNext();
        // Typing 30 is sent as 3000, a hundredfold, and the reply's totalFee 3000 is shown back as
        // 30.00.
        assertEquals("3000", last("sapp/account/getQrcode").field("amount"));
        assertTrue(screen(qr), screen(qr).contains("30.00"));
    }

    @Test
    public void superiorPhoneIconOffersACall() throws Exception {
        // The same station with a contactPhone field added after the id.
        answer("sapp/station/info", STATION.replace("\"id\":7", "\"id\":7,\"contactPhone\":\"13700137001\""));
        SuperiorActivity superior = open(SuperiorActivity.class, "parentId", 7, "userRole", 1);
        android.widget.TextView phone = superior.findViewById(R.id.tv_phone);
        long t = android.os.SystemClock.uptimeMillis();
        // A touch-down at x = width − 1 and y = 1 lands at the far right of the phone text, where
        // the test expects the call icon to sit. The check is that a call prompt then shows.
        phone.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, phone.getWidth() - 1, 1, 0));
        TestSupport.settle();
        assertTrue(screen(superior), screen(superior).contains("拨打"));
    }

    @Test
    public void subordinatesAreCountedAndOpenTheirDetails() throws Exception {
        // The reply holds a count row named as a total alongside one real station, with total 1
        // driving the count label.
        answer("sapp/station/multilevel/overview", "{\"total\":1,\"count\":{\"name\":\"合计\"},"
                + "\"list\":[{\"stationId\":7,\"name\":\"东门驿站\",\"stockTotal\":12}]}");
        // The sel_day extra of 15 is expected to be forwarded unchanged as the request's
        // selectDay.
        SubordinateActivity list = open(SubordinateActivity.class, "sel_day", 15, "userRole", 1);
        assertEquals("15", last("sapp/station/multilevel/overview").field("selectDay"));
        assertTrue(screen(list), screen(list).contains("下级驿站数量：1个") && screen(list).contains("东门驿站"));
        clickRow(list, "东门驿站");
        assertEquals(SubordinateDetailsActivity.class, nextStarted(list));
    }

    @Test
    public void subordinateDetailsWithdrawConvertAndUnbind() throws Exception {
        answer("sapp/station/info", STATION);
        answer("sapp/account/account", "{\"consume\":100,\"withdraw\":5000}");
        // The stationId extra, 7, is used for the account request instead of the signed-in 88.
        SubordinateDetailsActivity details = open(SubordinateDetailsActivity.class, "stationId", 7, "userRole", 1);
        assertEquals("7", last("sapp/account/account").field("stationId"));
        TestSupport.click(details, R.id.iiv_withdraw);
        WithdrawDepositActivity withdraw = (WithdrawDepositActivity) TestSupport.followNext();
        TestSupport.click(withdraw, R.id.cb_withdraw_all);
        // Withdraw-all fills the field from the account's withdraw of 5000, shown as 50.00.
        assertEquals("50.00", ((android.widget.TextView) withdraw.findViewById(R.id.et_money)).getText().toString());

        tap(details.findViewById(R.id.sw_turn));
        // The convert switch on a subordinate sends that subordinate's id, 7.
        assertFields(last("sapp/station/updateConvert"), "canConvert", "2", "stationId", "7");

        TestSupport.click(details, R.id.bt_define);
        // Unbinding happens only after the confirm dialog is accepted, and the details screen then
        // finishes.
        TestSupport.clickText(details, "确定");
        assertEquals("7", last("sapp/station/multilevel/unBind").field("childStationId"));
        assertTrue(details.isFinishing());
    }

    @Test
    public void statisticsTabsLeadToTheHistoryOfOneRow() throws Exception {
        // The first row carries the storage keys. The second row has only a count, so it reads as
        // a total row.
        answer("sapp/station/multilevel/stationStorageCount", "[{\"code\":\"A-1\",\"name\":\"A区\",\"inCount\":9,\"storagePid\":3,\"storageType\":1},"
                + "{\"inCount\":9}]");
        DataStatisticsActivity stats = open(DataStatisticsActivity.class, "stationId", 7);
        assertEquals("7", last("sapp/station/multilevel/stationStorageCount").field("stationId"));
        assertTrue(screen(stats), screen(stats).contains("A-1"));
        // Clicking by id is expected to hit the first row's operate view, whose storagePid 3 and
        // storageType 1 reappear in the history request.
        TestSupport.click(stats, R.id.tv_operate);

        answer("sapp/station/multilevel/expressStat", "{\"inTotal\":9,\"outTotal\":4,\"returnTotal\":1,"
                + "\"list\":[{\"expressName\":\"顺丰\",\"inTotal\":9}]}");
        PostHistoryStatisticsActivity history = (PostHistoryStatisticsActivity) TestSupport.followNext();
        assertFields(last("sapp/station/multilevel/expressStat"), "stationId", "7", "storagePid", "3", "storageType", "1");
        assertTrue(screen(history), screen(history).contains("顺丰"));
    }

    @Test
    public void aStationDocksByScanningTheOthersCode() throws Exception {
        // Camera and storage permissions are granted up front, so neither the own-code screen nor
        // the scan screen stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MorePostActivity more = launch(MorePostActivity.class);
        TestSupport.click(more, R.id.bt_butt);
        ButtSuperiorPostActivity own = (ButtSuperiorPostActivity) TestSupport.followNext();
        // The own QR code is expected to be drawn locally, since no reply is set for it.
        assertTrue(((android.widget.ImageView) own.findViewById(R.id.iv_qr_code)).getDrawable() != null);

        TestSupport.click(more, R.id.bt_scan);
        MorePostScanActivity scan = (MorePostScanActivity) TestSupport.followNext();
        // A code whose projectUrl does not match the app's environment is refused with a toast,
        // and no station is looked up.
        scan.onReadBarcode("{\"stationId\":9,\"projectUrl\":\"https://elsewhere.example\"}");
        assertEquals("当前APP与二维码环境不一致", toast());
        answer("sapp/station/info", STATION);
        // Only this projectUrl is expected to match. The reply for station 7 is set first so that
        // the add screen can show its name.
        scan.onReadBarcode("{\"stationId\":7,\"projectUrl\":\"https://api.station.example\"}");
        MorePostScanAddActivity add = (MorePostScanAddActivity) TestSupport.followNext();
        assertTrue(screen(add), screen(add).contains("东门驿站"));
        TestSupport.click(add, R.id.bt_define);
        assertEquals("7", last("sapp/station/multilevel/bind").field("childStationId"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void subordinateListWithoutASummaryRowOpensItsFirstStation() throws Exception {
        // The same list without the count row, so the only row is the station itself. Clicking it
        // must still open its details.
        answer("sapp/station/multilevel/overview", "{\"total\":1,\"list\":[{\"stationId\":7,\"name\":\"东门驿站\",\"stockTotal\":12}]}");
        SubordinateActivity list = open(SubordinateActivity.class, "sel_day", 15, "userRole", 1);
        clickRow(list, "东门驿站");
        assertEquals(SubordinateDetailsActivity.class, nextStarted(list));
    }
}
