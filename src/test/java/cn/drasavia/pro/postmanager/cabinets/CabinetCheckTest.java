/*
 * Drives the cabinet-check screens under Robolectric against canned backend replies, checking what
 * each screen shows and the fields of the requests it sends. Each test registers replies or
 * refusals with answer and fail before launching, because the screen asks for its data as it
 * starts. It then clicks, settles and reads the last recorded request for a path with sent or
 * sentNow. Moving to another screen is checked only through the intent the activity recorded as
 * started next. The shared ORDER body feeds both the bill list and the start-check screen.
 */
package cn.drasavia.pro.postmanager.cabinets;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.enums.TabSwitchType;
import cn.drasavia.pro.postmanager.ui.home.cabinet_check.CabinetBillActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet_check.CabinetCheckActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet_check.CabinetCheckUpdateTelActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet_check.CabinetStartCheckActivity;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import static cn.drasavia.pro.postmanager.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Cabinet checks: the cabinets to check, one cabinet's orders by status, walking through them, changing a phone. */
@RunWith(RobolectricTestRunner.class)
public class CabinetCheckTest extends CabinetTestBase {

    /**
     * One order in status 2; its id "55", storagePid "9" and expCode "SF1001" are the values later
     * assertions look for in requests and on screen, and one test derives a second order from it
     * by string replacement.
     */
    private static final String ORDER = "{\"id\":\"55\",\"storagePid\":\"9\",\"storageId\":\"90\",\"status\":2,\"delayTime\":\"0\","
            + "\"cellDesc\":\"A-03\",\"cellCode\":\"A03\",\"inTime\":\"2026-12-01 10:00\",\"userPhone\":\"13800000001\","
            + "\"isOcrSuccess\":1,\"expCode\":\"SF1001\",\"expName\":\"顺丰\"}";

    @Test
    public void cabinetListOpensItsOrders() throws Exception {
        answer("wheeljack/cab/cabinetInventory", "{\"totalNumber\":5,\"list\":[{\"code\":\"C100\",\"name\":\"北门柜\",\"number\":5,\"returnCount\":1}]}");
        // The sel_day extra of 30 reaches the list request as the string "30" and the next
        // screen's intent as the int 30 under "selectDay".
        Activity a = launch(CabinetCheckActivity.class, new Intent().putExtra("sel_day", 30));
        // The row joins the cabinet's name and code as name(code).
        shows(a, "北门柜(C100)");
        assertTrue(screen(a).contains("全柜体：5件"));
        assertEquals("30", sent("wheeljack/cab/cabinetInventory").field("selectDay"));

        // A view id of 0 clicks the row's whole item view rather than a view inside it.
        clickInRow(a, R.id.recycler_view, 0, 0);
        // Robolectric only records a started activity, so the test reads the intent instead of a
        // new screen.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CabinetBillActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C100", next.getStringExtra("cabinetCode"));
        assertEquals(30, next.getIntExtra("selectDay", 0));
    }

    @Test
    public void cabinetOrdersByStatusOpenTheCheck() throws Exception {
        // One body answers every request to this path, so the status switch shows only in the
        // request's status field.
        answer("wheeljack/cab/cabinetInventoryList", "{\"list\":[" + ORDER + "]}");
        Activity a = launch(CabinetBillActivity.class, new Intent().putExtra("cabinetCode", "C100")
                .putExtra("cabinetName", "北门柜").putExtra("selectDay", 30));
        shows(a, "SF1001");
        assertEquals("C100", sent("wheeljack/cab/cabinetInventoryList").field("cabinetCode"));
        assertEquals("0", sent("wheeljack/cab/cabinetInventoryList").field("status"));

        TabLayout tabs = a.findViewById(R.id.tab_layout);
        // settle is needed before reading: sent returns at once when a request to the path already
        // exists, so without it the earlier status "0" request could be read.
        tabs.getTabAt(2).select();
        settle();
        assertEquals("1", sent("wheeljack/cab/cabinetInventoryList").field("status"));

        clickInRow(a, R.id.recycler_view, 0, R.id.tv_check);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CabinetStartCheckActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("55", next.getStringExtra("orderId"));
        // The extra is 1 although the order's own JSON carries status 2, matching the status the
        // selected tab sent.
        assertEquals(1, next.getIntExtra("status", -1));
        assertEquals(TabSwitchType.CABINET_CHECK_TOBE_VERIFIED, next.getSerializableExtra("type"));
    }

    @Test
    public void startCheckConfirmsAndLoadsTheNextOrder() throws Exception {
        // With checkNext true, confirming fetches another order instead of closing; the next test
        // sets it false.
        SPUtil.getInstance().putBoolean("checkNext", true);
        answer("wheeljack/cab/cabinetInventoryOrder", ORDER);
        // The next order differs in express code and id, so the screen visibly changes after the
        // confirm.
        answer("wheeljack/cab/cabinetInventoryNext", ORDER.replace("SF1001", "YT2002").replace("\"55\"", "\"56\""));
        Activity a = launch(CabinetStartCheckActivity.class, startCheck());
        assertEquals("待出库", ((TextView) a.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("SF1001", ((TextView) a.findViewById(R.id.tv_express_number)).getText().toString());

        click(a, R.id.tv_confirm);
        assertEquals("55", sent("wheeljack/order/shell/inventoryConfirm").field("orderId"));
        // The next-order request is keyed by the confirmed order's storagePid "9" and status 2.
        assertEquals("9", sent("wheeljack/cab/cabinetInventoryNext").field("storagePid"));
        assertEquals("2", sent("wheeljack/cab/cabinetInventoryNext").field("status"));
        assertEquals("YT2002", ((TextView) a.findViewById(R.id.tv_express_number)).getText().toString());
    }

    @Test
    public void startCheckClosesWithoutNextOrWhenNothingLoads() throws Exception {
        SPUtil.getInstance().putBoolean("checkNext", false);
        answer("wheeljack/cab/cabinetInventoryOrder", ORDER);
        Activity a = launch(CabinetStartCheckActivity.class, startCheck());
        click(a, R.id.tv_confirm);
        assertTrue(a.isFinishing());
        // sentNow rather than sent, since waiting for a request that must never come would only
        // spend the wait.
        assertNull(sentNow("wheeljack/cab/cabinetInventoryNext"));

        // The second launch meets a refusal for the order itself, and with nothing loaded the
        // confirm action stays hidden.
        fail("wheeljack/cab/cabinetInventoryOrder", 500, "失败");
        a = launch(CabinetStartCheckActivity.class, startCheck());
        assertEquals(android.view.View.GONE, a.findViewById(R.id.tv_confirm).getVisibility());
    }

    // Guards "Mend CabinetBillPresenter.java": a failed confirm was reported as a failed detail load.
    @Test
    public void aFailedConfirmKeepsTheOrdersActions() throws Exception {
        answer("wheeljack/cab/cabinetInventoryOrder", ORDER);
        fail("wheeljack/order/shell/inventoryConfirm", 500, "失败");
        Activity a = launch(CabinetStartCheckActivity.class, startCheck());
        click(a, R.id.tv_confirm);
        assertEquals("55", sent("wheeljack/order/shell/inventoryConfirm").field("orderId"));
        // settle lets the refused confirm come back before the button's visibility is read.
        settle();
        assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.tv_confirm).getVisibility());
    }

    /**
     * Extras for the start-check screen: order "55" in status 2 with the to-be-delivered type,
     * shared by three tests.
     */
    private static Intent startCheck() {
        return new Intent().putExtra("orderId", "55").putExtra("status", 2).putExtra("selectDay", 30)
                .putExtra("type", TabSwitchType.CABINET_CHECK_TOBE_DELIVERED);
    }

    @Test
    public void updateTelChecksTheNumberThenChangesIt() throws Exception {
        // isBlackUser 0 lets the number lookup pass, so submitting goes on to the phone update.
        answer("wheeljack/consignee/manage/getByPhone", "{\"isBlackUser\":0}");
        Intent in = new Intent().putExtra("orderId", "55").putExtra("old_tel", "13800000001").putExtra("waybill_no", "SF1001");
        Activity a = launch(CabinetCheckUpdateTelActivity.class, in);
        // Typing the order's current number keeps submit disabled.
        type(a, R.id.et_new_phone, "13800000001");
        assertFalse(a.findViewById(R.id.bt_sunmit).isEnabled());
        // Seven digits is too short: the click sends no lookup at all.
        type(a, R.id.et_new_phone, "1380000");
        click(a, R.id.bt_sunmit);
        assertNull(sentNow("wheeljack/consignee/manage/getByPhone"));

        type(a, R.id.et_new_phone, "13900000002");
        click(a, R.id.bt_sunmit);
        assertEquals("13900000002", sent("wheeljack/order/shell/updatePhone").field("phone"));
        assertEquals("55", sent("wheeljack/order/shell/updatePhone").field("orderId"));
        // 101 is the result code the screen sets after a successful change, before it finishes.
        assertEquals(101, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void updateTelFailureStaysOpen() throws Exception {
        answer("wheeljack/consignee/manage/getByPhone", "{\"isBlackUser\":0}");
        fail("wheeljack/order/shell/updatePhone", 500, "错误");
        Activity a = launch(CabinetCheckUpdateTelActivity.class, new Intent().putExtra("orderId", "55").putExtra("old_tel", "13800000001"));
        type(a, R.id.et_new_phone, "13900000002");
        click(a, R.id.bt_sunmit);
        assertFalse(a.isFinishing());
        // The toast is read from the tv_msg view inside its custom layout.
        assertEquals("手机号修改失败", toast());
    }
}
