/*
 * Drives the shelf inventory screens: the shelf summary of a zone, the parcel list behind a shelf,
 * the camera check of one parcel, and taking chosen parcels out. Most tests begin from shelves(),
 * which sets the summary answer, opens the summary for zone 3 and returns it once shelf A1 is
 * shown. The two-parcel ON_SHELF answer is shared by the list test and the take-out test. The last
 * test replaces RxJava's io scheduler and error handler so that a list arrives after its screen is
 * gone, and it restores both in a finally block.
 */
package cn.drasavia.pro.postmanager.parcels;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.ui.home.shelf_inventory.ShelfInventoryActivity;
import cn.drasavia.pro.postmanager.ui.home.shelf_inventory.ShelfInventoryBatchOutActivity;
import cn.drasavia.pro.postmanager.ui.home.shelf_inventory.ShelfInventoryLookActivity;
import cn.drasavia.pro.postmanager.ui.home.shelf_inventory.ShelfInventoryScanActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;

import static cn.drasavia.pro.postmanager.TestSupport.*;
import static org.junit.Assert.*;

/** Shelf inventory: the shelves of a zone, the parcels on them, checking one by scanning, taking several out. */
@RunWith(RobolectricTestRunner.class)
public class ShelfInventoryTest extends ParcelsTestBase {

    /**
     * Two parcels, s1 and s2, both with status "2"; rows follow this order, so row 0 is s1.
     */
    private static final String ON_SHELF = "{\"count\":2,\"list\":[{\"id\":\"s1\",\"expCode\":\"JD0001112\",\"pickupCode\":\"A1-1-0001\",\"status\":\"2\"},"
            + "{\"id\":\"s2\",\"expCode\":\"JD0001113\",\"pickupCode\":\"A1-1-0002\",\"status\":\"2\"}]}";

    private Activity shelves() throws Exception {
        answer("wheeljack/order/shell/orderInventory", "{\"totalShelf\":2,\"noShelf\":0,\"returnCount\":0,\"list\":[{\"num\":2,\"name\":\"A1\",\"returnNum\":0}]}");
        // zoneId 3 given as an extra must reach the summary request, as the assertion below
        // checks.
        Activity a = launch(ShelfInventoryActivity.class, new Intent().putExtra("sel_day", 7).putExtra("zoneId", 3).putExtra("source", 2));
        assertTrue(shows(a, "A1"));
        assertEquals("3", last("wheeljack/order/shell/orderInventory").field("zoneId"));
        return a;
    }

    @Test
    public void zoneShelvesLeadToTheParcelsToConfirm() throws Exception {
        answer("wheeljack/order/shell/queryInventoryList", ON_SHELF);
        answer("wheeljack/order/shell/inventoryConfirm", "{}");
        Activity a = shelves();
        tap(a, R.id.btn_look);
        Activity look = followNext();
        assertTrue(look instanceof ShelfInventoryLookActivity);
        assertTrue(shows(look, "A1-1-0002"));
        // The parcel list is requested with status 2.
        assertEquals("2", last("wheeljack/order/shell/queryInventoryList").field("status"));

        // Confirming row 0 sends the first parcel's id, s1, as orderId.
        tapInRow(look, 0, R.id.btn_affirm);
        assertEquals("s1", last("wheeljack/order/shell/inventoryConfirm").field("orderId"));
    }

    @Test
    public void scannedParcelIsConfirmedOnItsShelf() throws Exception {
        allowCamera();
        answer("wheeljack/order/shell/orderExpCode", "{\"orderId\":\"s1\",\"expCode\":\"JD0001112\",\"phone\":\"13800001111\",\"pickupCode\":\"A1-1-0001\",\"status\":2,\"inventory\":1}");
        // The phone lookup is answered as well, alongside the scan lookup that returns s1 and its
        // pick-up code.
        answer("wheeljack/consignee/manage/getByPhone", "{\"isBlackUser\":0}");
        answer("wheeljack/order/shell/inventoryConfirm", "{}");
        Activity a = shelves();
        tap(a, R.id.btn_all_inventory_check);
        Activity scan = followNext();
        assertTrue(scan instanceof ShelfInventoryScanActivity);

        scanWithCamera(scan, "JD0001112");
        assertEquals("JD0001112", last("wheeljack/order/shell/orderExpCode").field("expCode"));
        // The scan lookup carries storageType 0 along with the scanned code.
        assertEquals("0", last("wheeljack/order/shell/orderExpCode").field("storageType"));
        assertTrue(shows(scan, "A1-1-0001"));
        tap(scan, R.id.btn_affirm);
        assertEquals("s1", last("wheeljack/order/shell/inventoryConfirm").field("orderId"));
    }

    @Test
    public void chosenParcelsGoOutTogether() throws Exception {
        answer("wheeljack/order/shell/queryInventoryList", ON_SHELF);
        answer("wheeljack/order/shell/batch_pickup", "{\"isPickupFree\":2}");
        Activity a = launch(ShelfInventoryBatchOutActivity.class, new Intent().putExtra("zoneId", 3).putExtra("sel_day", 7).putExtra("shellNo", "A1"));
        assertTrue(shows(a, "JD0001113"));
        assertEquals("A1", last("wheeljack/order/shell/queryInventoryList").field("shellNo"));

        // check_tv_select takes both rows, so orderIdList goes out as "s1,s2", with no trailing
        // comma, and operaType as 1.
        tap(a, R.id.check_tv_select);
        tap(a, R.id.btn_batch_out);
        tap(a, "确定");
        assertEquals("s1,s2", last("wheeljack/order/shell/batch_pickup").field("orderIdList"));
        assertEquals("1", last("wheeljack/order/shell/batch_pickup").field("operaType"));
    }

    // Guards "Mend ShelfInventoryActivity.java": a refused character typed mid-text removed the characters after it.
    @Test
    public void aRefusedCharacterTypedMidwayKeepsTheRestOfTheSearch() throws Exception {
        Activity a = shelves();
        EditText search = a.findViewById(R.id.et_search);
        search.setText("AB12");
        // Inserting # at index 2 makes AB12 into AB#12; the field must drop only the # and leave
        // AB12, without losing the 12 after it.
        search.getText().insert(2, "#");
        assertEquals("AB12", search.getText().toString());
    }

    // Guards "Mend ShelfInventoryBatchOutActivity.java": a list that came after the screen was left reached the left
    // screen, which had already dropped its presenter, and crashed (the error Rx hands on ends the app on a device).
    @Test
    public void aListThatComesAfterLeavingDoesNotReachTheLeftScreen() throws Exception {
        answer("wheeljack/order/shell/queryInventoryList", ON_SHELF);
        // The handlers must be set before the screen is built so its io work is queued on network
        // and not run; errors RxJava cannot deliver are collected in crashes.
        TestScheduler network = new TestScheduler();
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(io -> network);
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // setup takes the screen to resumed, so its list request is queued but not yet
            // answered.
            ActivityController<ShelfInventoryBatchOutActivity> screen = Robolectric.buildActivity(ShelfInventoryBatchOutActivity.class,
                    new Intent().putExtra("zoneId", 3).putExtra("sel_day", 7).putExtra("shellNo", "A1")).setup();
            settle();
            // The screen is finished and destroyed before triggerActions, so the answer comes only
            // after it is gone.
            screen.get().finish();
            screen.pause().stop().destroy();
            network.triggerActions();
            settle();
            assertEquals("A1", last("wheeljack/order/shell/queryInventoryList").field("shellNo"));
            // An empty list prints as "[]", so no error reached the handler, while the request
            // itself did go out with shellNo A1.
            assertEquals("[]", crashes.toString());
        } finally {
            // reset restores the default io scheduler and error handler, so later tests do not run
            // on network.
            RxJavaPlugins.reset();
        }
    }
}
