/*
 * Tests for the screens around one cabinet's cells: listing and opening cells, meal-cell actions,
 * cell tracks and order history, local deliveries, users, data links, copying slave settings, door
 * checks and printing the cabinet number. Most tests pass cabinet() or mealCabinet() as the "data"
 * extra, register a reply, and check the request's ids; the assertions expect that cabinet to have
 * id 3 and code C100. Actions that change a cell or delete data go through a confirm dialog, so
 * their request is checked only after dialogOk.
 */
package cn.drasavia.pro.postmanager.cabinets;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.LookGridTwoBean;
import cn.drasavia.pro.postmanager.entity.ViceCabinetBean;
import cn.drasavia.pro.postmanager.ui.home.cabinet.AddHistoryUserActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet.CabLocalDeliveryActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet.CabinetDataButtActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet.CheckDoorActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet.CopyCabinetSlaveActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet.GridBuffetDetailActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet.GridLocusActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet.HistoryUserActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet.LookGridActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet.LookGridBuffetActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet.OrderBuffetHistoryActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet.OrderHistoryActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet.PrintGridNumberActivity;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import static cn.drasavia.pro.postmanager.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A cabinet's cells: looking at them, opening them, their tracks and orders, its users, data links and door checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CabinetCellTest extends CabinetTestBase {

    /**
     * Two cells, ids 501 and 502 with descs A-01 and A-02; list row 1 is cell 502.
     */
    private static final String CELLS = "{\"count\":2,\"list\":[{\"id\":501,\"cellId\":501,\"code\":1,\"desc\":\"A-01\",\"type\":10911,\"status\":1},"
            + "{\"id\":502,\"cellId\":502,\"code\":2,\"desc\":\"A-02\",\"type\":10911,\"status\":1}]}";

    /**
     * Same cabinet as cabinet() except model 5, the value the meal-cabinet screens are given here.
     */
    private static CabinetBean.CabinetListBean mealCabinet() {
        CabinetBean.CabinetListBean c = cabinet();
        c.model = 5;
        return c;
    }

    @Test
    public void lookGridOpensTheSelectedCell() throws Exception {
        answer("sapp/cab/cell/list", CELLS);
        Activity a = launch(LookGridActivity.class, new Intent().putExtra("data", cabinet()));
        shows(a, "A-01");
        assertEquals("3", sent("sapp/cab/cell/list").field("cabId"));
        // Selecting row 1 alone makes cellIds a single id, "502", with no separator.
        clickInRow(a, R.id.recycler_view, 1, R.id.ll_select);
        click(a, R.id.btn_open_grid);
        dialogOk();
        assertEquals("502", sent("sapp/cab/cell/openCell").field("cellIds"));
        assertEquals("3", sent("sapp/cab/cell/openCell").field("cabId"));
    }

    @Test
    public void mealCabinetCellOpensItsDetail() throws Exception {
        // The business type is written before launch so the meal screens read it when they start.
        SPUtil.getInstance().putInt("key_station_business_type", 2);
        answer("sapp/meal/cell/list", CELLS);
        Activity a = launch(LookGridBuffetActivity.class, new Intent().putExtra("data", mealCabinet()));
        shows(a, "A-02");
        // Row 1 opens the detail screen with that row as the parcelable "item", so its cellId is
        // 502.
        clickInRow(a, R.id.recycler_view, 1, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GridBuffetDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(502, ((LookGridTwoBean.LookGridTwoListBean) next.getParcelableExtra("item")).cellId);
    }

    @Test
    public void mealCellIsOpenedForPickupAndMarkedIdle() throws Exception {
        SPUtil.getInstance().putInt("key_station_business_type", 2);
        // Built by hand; the test expects pickup to send openPickupMeal with the cell and cabinet
        // ids, open to send open, and free to send updateCellIdle, each after its own dialog.
        LookGridTwoBean.LookGridTwoListBean item = new LookGridTwoBean.LookGridTwoListBean();
        item.cellId = 502;
        item.code = 2;
        item.desc = "A-02";
        Activity a = launch(GridBuffetDetailActivity.class, new Intent().putExtra("data", mealCabinet()).putExtra("item", item));
        click(a, R.id.ll_pickup);
        dialogOk();
        assertEquals("502", sent("sapp/meal/cell/openPickupMeal").field("cellId"));
        assertEquals("3", sent("sapp/meal/cell/openPickupMeal").field("cabinetId"));
        click(a, R.id.ll_open);
        dialogOk();
        assertEquals("502", sent("sapp/meal/cell/open").field("cellId"));
        click(a, R.id.ll_free);
        dialogOk();
        assertEquals("502", sent("sapp/cab/cell/updateCellIdle").field("cellIds"));
    }

    @Test
    public void cellTrackListsTheCellsHistory() throws Exception {
        answer("sapp/cab/cell/cellTrack", "{\"count\":1,\"list\":[{\"expCode\":\"SF1001\",\"phone\":\"13800000001\",\"operationName\":\"投递\",\"createTime\":\"2026-12-01 10:00\"}]}");
        // cellTrack takes the cabinet code and the int "cellCode" extra, sent as the string "2".
        Activity a = launch(GridLocusActivity.class, new Intent().putExtra("data", cabinet()).putExtra("desc", "A-02").putExtra("cellCode", 2));
        shows(a, "SF1001");
        assertEquals("C100", sent("sapp/cab/cell/cellTrack").field("cabCode"));
        assertEquals("2", sent("sapp/cab/cell/cellTrack").field("cellCode"));
    }

    @Test
    public void orderHistoryOfACell() throws Exception {
        answer("wheeljack/order/shell/packageList", "{\"count\":1,\"list\":[{\"id\":\"77\",\"expCode\":\"SF1001\",\"status\":1,\"userPhone\":\"13800000001\"}]}");
        // storagePid carries the cabinet id 3 and storageId the cell id 502.
        Activity a = launch(OrderHistoryActivity.class, new Intent().putExtra("data", cabinet()).putExtra("desc", "A-02").putExtra("cellId", 502));
        shows(a, "SF1001");
        assertEquals("3", sent("wheeljack/order/shell/packageList").field("storagePid"));
        assertEquals("502", sent("wheeljack/order/shell/packageList").field("storageId"));
    }

    @Test
    public void mealOrderHistoryOfACell() throws Exception {
        answer("sapp/meal/order/orderHistory", "{\"count\":1,\"list\":[{\"id\":\"88\",\"expCode\":\"MT2002\",\"status\":1}]}");
        Activity a = launch(OrderBuffetHistoryActivity.class, new Intent().putExtra("data", mealCabinet()).putExtra("desc", "A-02").putExtra("cellId", 502));
        shows(a, "MT2002");
        assertEquals("502", sent("sapp/meal/order/orderHistory").field("cellId"));
        assertEquals("3", sent("sapp/meal/order/orderHistory").field("cabinetId"));
    }

    @Test
    public void localDeliveriesAreListedAndDeleted() throws Exception {
        // The delete request uses orderinform_id, 31, not the order code.
        answer("sapp/cab/queryOrder", "[{\"orderinform_id\":31,\"order_code\":\"SF1001\",\"box_desc\":\"A-01\",\"time\":\"1796090400000\"}]");
        Activity a = launch(CabLocalDeliveryActivity.class, new Intent().putExtra("data", cabinet()));
        shows(a, "SF1001");
        assertEquals("C100", sent("sapp/cab/queryOrder").field("cabinet_code"));
        clickInRow(a, R.id.recycler_view, 0, R.id.tv_del);
        dialogOk();
        assertEquals("31", sent("sapp/cab/deleteOrder").field("id"));
    }

    // Guards "Mend CabLocalDeliveryActivity.java": sorting re-listed the order just deleted.
    @Test
    public void deletedLocalDeliveryStaysGoneAfterSorting() throws Exception {
        // Two orders; after 31 is deleted, tapping the time header re-sorts the list, and only
        // SF1002 may come back.
        answer("sapp/cab/queryOrder", "[{\"orderinform_id\":31,\"order_code\":\"SF1001\",\"box_desc\":\"A-01\",\"time\":\"1796090400000\"},"
                + "{\"orderinform_id\":32,\"order_code\":\"SF1002\",\"box_desc\":\"A-02\",\"time\":\"1796090500000\"}]");
        Activity a = launch(CabLocalDeliveryActivity.class, new Intent().putExtra("data", cabinet()));
        shows(a, "SF1001");
        clickInRow(a, R.id.recycler_view, 0, R.id.tv_del);
        dialogOk();
        assertEquals("31", sent("sapp/cab/deleteOrder").field("id"));
        // The row vanishes only after the delete reply, hence the wait.
        assertTrue(waitFor(() -> !screen(a).contains("SF1001")));
        click(a, R.id.linear_time_tips);
        settle();
        shows(a, "SF1002");
        assertFalse(screen(a).contains("SF1001"));
    }

    @Test
    public void usersOfACabinetAreSearchedAndAdded() throws Exception {
        Activity a = launch(HistoryUserActivity.class, new Intent().putExtra("data", cabinet()));
        // "12" is too short, so no user search is sent; the reply is registered only afterwards,
        // so the null check is about the request alone.
        type(a, R.id.edt_content, "12");
        click(a, R.id.btn_search);
        assertNull(sentNow("sapp/userMatch/list"));
        answer("sapp/userMatch/list", "[{\"id\":9,\"phone\":\"13800000001\",\"status\":1}]");
        type(a, R.id.edt_content, "13800000001");
        click(a, R.id.btn_search);
        shows(a, "13800000001");
        assertEquals("3", sent("sapp/userMatch/list").field("cabId"));

        Activity add = launch(AddHistoryUserActivity.class, new Intent().putExtra("data", cabinet()));
        // The input is split on full-width commas; "123" is not a valid phone and is dropped, and
        // the two valid numbers are each followed by a comma, giving a trailing comma. The screen
        // then finishes.
        type(add, R.id.et_input, "13800000001，123，13900000002");
        click(add, R.id.btn_ok);
        assertEquals("13800000001,13900000002,", sent("sapp/userMatch/add").field("phones"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void dataLinksOfACabinetAreSwitched() throws Exception {
        answer("gears/synCab/list", "[{\"id\":12,\"expressName\":\"顺丰\",\"status\":1}]");
        Activity a = launch(CabinetDataButtActivity.class, new Intent().putExtra("data", cabinet()));
        shows(a, "顺丰");
        assertEquals("3", sent("gears/synCab/list").field("cabId"));
        // Switching the entry with status 1 sends close with its id 12.
        clickInRow(a, R.id.recycler_view, 0, R.id.sw_status);
        assertEquals("12", sent("gears/synCab/close").field("id"));
    }

    @Test
    public void slaveConfigurationIsCopiedToSlavesOfTheSameSize() throws Exception {
        // Slaves A (main, 12 cells), B (12), C (12) and D (8); copying from B, row 0 must be C,
        // since selecting it sends newSlave 23, and D with a different cell count is not listed.
        answer("sapp/cab/slaveList", "[{\"id\":21,\"code\":\"A\",\"main\":1,\"cellNum\":12},{\"id\":22,\"code\":\"B\",\"cellNum\":12},"
                + "{\"id\":23,\"code\":\"C\",\"cellNum\":12},{\"id\":24,\"code\":\"D\",\"cellNum\":8}]");
        ViceCabinetBean from = new ViceCabinetBean();
        from.id = 22;
        from.code = "B";
        from.cellNum = 12;
        Activity a = launch(CopyCabinetSlaveActivity.class, new Intent().putExtra("data", cabinet()).putExtra("mBean", from).putExtra("mPos", 1));
        shows(a, "C");
        assertFalse(screen(a).contains(" D"));
        clickInRow(a, R.id.recycler_view, 0, R.id.ll_select);
        click(a, R.id.btn_confirm);
        assertEquals("22", sent("sapp/cab/copySlave").field("oldSlave"));
        assertEquals("23", sent("sapp/cab/copySlave").field("newSlave"));
    }

    @Test
    public void copyConfirmWaitsForAPickedSlave() throws Exception {
        // No slave is picked yet, so the confirm button must stay disabled.
        answer("sapp/cab/slaveList", "[{\"id\":22,\"code\":\"B\",\"cellNum\":12},{\"id\":23,\"code\":\"C\",\"cellNum\":12}]");
        ViceCabinetBean from = new ViceCabinetBean();
        from.code = "B";
        Activity a = launch(CopyCabinetSlaveActivity.class, new Intent().putExtra("data", cabinet()).putExtra("mBean", from));
        shows(a, "C");
        assertFalse(a.findViewById(R.id.btn_confirm).isEnabled());
    }

    @Test
    public void doorCheckOpensSlavesOrOneTypedCell() throws Exception {
        answer("sapp/cab/slaveList", "[{\"id\":21,\"code\":\"A\",\"main\":1,\"cellNum\":12}]");
        CheckDoorActivity a = launch(CheckDoorActivity.class, new Intent().putExtra("data", cabinet()));
        // The slave list request is expected to carry countStatusCell "1".
        assertEquals("1", sent("sapp/cab/slaveList").field("countStatusCell"));
        androidx.fragment.app.Fragment overall = a.getSupportFragmentManager().getFragments().get(0);
        android.view.View list = overall.getView().findViewById(R.id.recycler_view);
        ((androidx.recyclerview.widget.RecyclerView) list).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Row 0 is slave 21, so after the dialog batchOpenCell sends slaveIds "21".
        overall.getView().findViewById(R.id.btn_open_grid).performClick();
        settle();
        dialogOk();
        assertEquals("21", sent("sapp/cab/cell/batchOpenCell").field("slaveIds"));

        ((ViewPager) a.findViewById(R.id.pager_viewpager)).setCurrentItem(1);
        // Page 1 opens one cell by typed desc: A-05 is sent as cellDesc through openCell.
        settle();
        allowClick();
        androidx.fragment.app.Fragment accurate = a.getSupportFragmentManager().getFragments().get(1);
        ((android.widget.EditText) accurate.getView().findViewById(R.id.edt_grid_code)).setText("A-05");
        accurate.getView().findViewById(R.id.bt_define).performClick();
        assertEquals("A-05", sent("sapp/cab/cell/openCell").field("cellDesc"));
    }

    @Test
    public void printCabinetNumberNeedsAPrinter() throws Exception {
        // With isCabinetCode set, the screen shows the code and the cabinet-number heading; with
        // no printer connected, confirm gives either the bluetooth prompt or the no-printer toast,
        // and the test accepts both.
        Activity a = launch(PrintGridNumberActivity.class, new Intent().putExtra("code", "C100").putExtra("isCabinetCode", true));
        shows(a, "C100");
        shows(a, "本次打印柜体编号");
        click(a, R.id.bt_define);
        assertTrue(toast(), a.getString(R.string.open_bluetooth).equals(toast()) || a.getString(R.string.no_connect_print).equals(toast()));
    }
}
