/*
 * Drives the printing screens under Robolectric, against backend answers set with answer().
 * Bluetooth is turned on in the shadow adapter, and a printer device is announced through an
 * ACTION_FOUND broadcast. The printer is then picked on the search screen, after which BleManager
 * holds the connection that the print screens use. Each print is counted from the bitmap entries
 * recorded in PrinterHelper.sent, so tests clear that list just before the tap they measure. The
 * connection is dropped after every test, and the last test renders a barcode with native graphics
 * to read its pixels.
 */
package cn.drasavia.pro.postmanager.parcels;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Parcel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.ui.home.print.BluetoothPrinterActivity;
import cn.drasavia.pro.postmanager.ui.home.print.PrintCodeActivity;
import cn.drasavia.pro.postmanager.ui.home.print.PrintPickUpCodePopupWindowActivity;
import cn.drasavia.pro.postmanager.ui.home.print.PrintTemplateActivity;
import cn.drasavia.pro.postmanager.ui.home.print.ReprintPickUpCodeActivity;
import cn.drasavia.pro.postmanager.ui.home.print.ShelfCodeFragment;
import cn.drasavia.pro.postmanager.ui.home.print.WareHouseNoticeActivity;
import cn.drasavia.pro.postmanager.ui.home.print.WareHouseSetActivity;
import cn.drasavia.pro.postmanager.utils.BarCodeGenerateUtil;
import cn.drasavia.pro.postmanager.utils.BleManager;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cpcl.PrinterHelper;

import static android.os.Looper.getMainLooper;
import static cn.drasavia.pro.postmanager.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Printing: finding and connecting the Bluetooth printer, printing pick-up codes, templates and intake settings. */
@RunWith(RobolectricTestRunner.class)
public class PrintTest extends ParcelsTestBase {

    /** The app lets the printer go when it closes (MainUiActivity.onDestroy); each test starts without one. */
    @After
    public void disconnect() {
        BleManager.getInstance().setConnectDevices(false);
        BleManager.getInstance().destroy();
    }

    /** The printer in reach: Bluetooth on, and a HM-A300 (an imaging device, class 0x680) found by the search. */
    private static void printerInReach() {
        // Called before BluetoothPrinterActivity is launched in connectPrinter, so that screen
        // starts with these permissions granted and the shadow adapter enabled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    private static void printerFound() {
        // getRemoteDevice gives a device for a fixed address; the name set next is the text the
        // search list must show and that tapRow looks for.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName("HM-A300-0001");
        Parcel p = Parcel.obtain();
        // The parcel holds only the class int; rewinding to position 0 lets createFromParcel read
        // that int back from the start instead of past the end.
        p.writeInt(0x680);
        p.setDataPosition(0);
        shadowOf(device).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(p));
        // A discovery result as the system sends it: ACTION_FOUND carrying the device as
        // EXTRA_DEVICE, delivered to whatever receiver is registered for it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        settle();
    }

    /** Searches, finds and connects the printer as a person does on the printer screen. */
    private static void connectPrinter() {
        printerInReach();
        Activity search = launch(BluetoothPrinterActivity.class, new Intent());
        // Runs what the search screen posts to the main looper in its first 500 ms before the
        // device is announced.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        printerFound();
        assertTrue(shows(search, "HM-A300-0001"));
        tapRow(search, "HM-A300-0001");
        // Choosing the row ends the search screen; waiting for isFinishing lets the connection
        // finish before the caller checks BleManager.
        assertTrue(waitFor(search::isFinishing));
    }

    private static long printed() {
        // Counts the PrinterHelper.sent entries whose text starts with BITMAP, one per printed
        // copy in these tests; other entries are ignored.
        return PrinterHelper.sent.stream().filter(o -> String.valueOf(o).startsWith("BITMAP")).count();
    }

    @Test
    public void printerIsConnectedThenPrintsPickupCodes() throws Exception {
        connectPrinter();
        assertTrue(BleManager.getInstance().isConnectDevices());
        // The connected printer is also saved in preferences under "printer", and that value holds
        // the device address.
        assertTrue(SPUtil.getInstance().getString("printer").contains("00:11:22:33:44:55"));

        Activity print = launch(PrintCodeActivity.class, new Intent());
        assertTrue(screen(print).contains("已连接：HM-A300-0001"));
        // A count alone is not enough: with no pick-up code chosen, the confirm tap only raises a
        // toast.
        type(print, R.id.et_print_number, "2");
        tap(print, R.id.bt_define);
        assertEquals("请选择取件码", toast());
        tap(print, R.id.tv_pickup_code);
        // Answers the code picker that the tap started, handing back codeStr A-100 as a chosen
        // result would.
        shadowOf(print).receiveResult(shadowOf(print).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("codeStr", "A-100"));
        settle();
        // The count is typed again after the result arrives, then the sent list is cleared so only
        // this print is counted.
        type(print, R.id.et_print_number, "2");
        PrinterHelper.sent.clear();
        tap(print, R.id.bt_define);
        // Two copies were typed, so two bitmaps are expected; waitFor allows for printing that
        // finishes later.
        assertTrue(waitFor(() -> printed() == 2));

        tapRow(print, "打印货架码");
        android.view.View shelf = null;
        // The shelf-code tab is a ShelfCodeFragment, and its buttons reuse ids from the pick-up
        // code screen, so its own view is looked up among the activity's fragments and searched
        // from there.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) print).getSupportFragmentManager().getFragments()) {
            if (f instanceof ShelfCodeFragment) {
                shelf = f.getView();
            }
        }
        tap(shelf.findViewById(R.id.bt_define));
        assertEquals("请选择货架码类型", toast());
        // Both types come from popup lists, each picked through tapInPopup on the popup shown
        // last.
        tap(shelf.findViewById(R.id.ll_warehouse_type));
        tapInPopup("普通入库");
        tap(shelf.findViewById(R.id.ll_cargo_type));
        tapInPopup("编号累加");
        ((android.widget.EditText) shelf.findViewById(R.id.et_print_number)).setText("3");
        // The two size buttons act as one choice: selecting the second leaves the first unchecked.
        tap(shelf.findViewById(R.id.rb_size_two));
        assertFalse(((android.widget.RadioButton) shelf.findViewById(R.id.rb_size_one)).isChecked());
        PrinterHelper.sent.clear();
        tap(shelf.findViewById(R.id.bt_define));
        // Three copies were typed into the fragment's count field, so three bitmaps are expected.
        assertTrue(waitFor(() -> printed() == 3));
    }

    @Test
    public void scannedParcelGetsItsPickupCodeReprinted() throws Exception {
        connectPrinter();
        answer("wheeljack/order/shell/checkOrderByExpCode", "{\"id\":\"o1\",\"expCode\":\"YT1234567890\",\"openCode\":\"8-1-2001\"}");
        Activity reprint = launch(ReprintPickUpCodeActivity.class, new Intent());
        // A four-character code is refused on the device with express_code_error, and last()
        // returning null shows that no lookup request went out.
        type(reprint, R.id.et_code, "YT12");
        tap(reprint, R.id.bt_define);
        assertEquals(reprint.getString(R.string.express_code_error), toast());
        assertNull(last("wheeljack/order/shell/checkOrderByExpCode"));
        PrinterHelper.sent.clear();
        // The full code arrives through the camera instead; the lookup carries it, and the parcel
        // found is printed once.
        scanWithCamera(reprint, "YT1234567890");
        assertEquals("YT1234567890", last("wheeljack/order/shell/checkOrderByExpCode").field("expCode"));
        assertTrue(waitFor(() -> printed() == 1));
    }

    @Test
    public void printWithoutPrinterAsksToConnect() throws Exception {
        Activity print = launch(PrintCodeActivity.class, new Intent());
        // With no printer connected, the confirm button starts disabled; the screen text doubles
        // as the failure message.
        assertFalse(print.findViewById(R.id.bt_define).isEnabled());
        assertTrue(screen(print), screen(print).contains(print.getString(R.string.print_select_hint)));
    }

    @Test
    public void templateAndLayoutChoicesAreKept() throws Exception {
        Activity template = launch(PrintTemplateActivity.class, new Intent().putExtra("access_type", AccessType.PRINT_PICKUP_CODE_BATCH));
        // Picking the second mode finishes the template screen, stores 2 under
        // key_print_code_mode_label and hands the mode's name back as "name".
        tapRow(template, template.getString(R.string.print_mode_two));
        assertTrue(template.isFinishing());
        assertEquals(2, SPUtil.getInstance().getInt("key_print_code_mode_label", 0));
        assertEquals(template.getString(R.string.print_mode_two), shadowOf(template).getResultIntent().getStringExtra("name"));

        // The popup gets the parcel's codes as extras and shows the open code; confirming returns
        // RESULT_OK and stores 3 under key_print_code_mode.
        Activity popup = launch(PrintPickUpCodePopupWindowActivity.class, new Intent().putExtra("exp_code", "7890").putExtra("open_code", "8-1-2001"));
        assertTrue(screen(popup).contains("8-1-2001"));
        tap(popup, R.id.dialog_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
        assertEquals(3, SPUtil.getInstance().getInt("key_print_code_mode", 0));
    }

    @Test
    public void intakeSettingsAndNoticeSettings() throws Exception {
        // All three answers are set before the settings screen opens: the notice settings it
        // loads, and the two saves it sends.
        answer("sapp/waitNoticeConf/getNoticeConf", "{\"id\":5,\"noticeMethod\":1,\"noticeType\":1}");
        answer("sapp/waitNoticeConf/noticeConf", "{}");
        answer("sapp/station/updateUserMatch", "{}");
        Activity set = launch(WareHouseSetActivity.class, new Intent().putExtra("access_type", AccessType.HUOJIA).putExtra("source", 1));
        // The switch is compared with its stored value from before the press, so the check holds
        // whichever way it starts.
        boolean before = SPUtil.getInstance().getBoolean("key_open_delivery_print_open_code");
        press(set, R.id.sw_status);
        assertEquals(!before, SPUtil.getInstance().getBoolean("key_open_delivery_print_open_code"));
        press(set, R.id.sw_match_contacts);
        // Contact matching is saved on the server; only that the request went out is checked.
        assertNotNull(last("sapp/station/updateUserMatch"));

        tap(set, R.id.iiv_notice_set);
        Activity notice = followNext();
        assertTrue(notice instanceof WareHouseNoticeActivity);
        // The loaded settings carry noticeMethod 1, which must leave the wx button checked once
        // they arrive.
        assertTrue(waitFor(() -> ((android.widget.RadioButton) notice.findViewById(R.id.rb_notice_method_wx)).isChecked()));
        // Switching to dx saves at once, sending noticeMethod 2 with the id 5 loaded from
        // getNoticeConf.
        press(notice, R.id.rb_notice_method_dx);
        assertEquals("2", last("sapp/waitNoticeConf/noticeConf").field("noticeMethod"));
        assertEquals("5", last("sapp/waitNoticeConf/noticeConf").field("id"));

        press(notice, R.id.rb_check3);
        tap(notice, R.id.iiv_later_time);
        // wheel(..., {1}) picks the dialog's second NumberPicker and sets it to 2; after
        // confirming, the screen shows a 2-hour delay and delayTime goes out as 120.
        wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new int[]{1}).setValue(2);
        assertTrue(clickText(notice, "确定"));
        assertTrue(screen(notice).contains("延迟发送 2小时"));
        assertEquals("120", last("sapp/waitNoticeConf/noticeConf").field("delayTime"));

        // The next load answers with delayTime 120, so the reopened screen must show the same
        // delay and keep sending it when another choice is saved.
        answer("sapp/waitNoticeConf/getNoticeConf", "{\"id\":5,\"noticeMethod\":1,\"noticeType\":3,\"delayTime\":120}");
        tap(set, R.id.iiv_notice_set);
        Activity reopened = followNext();
        assertTrue(waitFor(() -> screen(reopened).contains("延迟发送 2小时")));
        press(reopened, R.id.rb_notice_method_dx);
        assertEquals("120", last("sapp/waitNoticeConf/noticeConf").field("delayTime"));
    }

    /** The n-th wheel (from 0) of a picker. */
    private static android.widget.NumberPicker wheel(android.view.View v, int[] n) {
        // n is an array so one countdown is shared across the recursion, and the post-decrement
        // counts each picker met depth-first. With {1}, the first picker turns n to 0 and is
        // passed over, and the second finds 0 and is returned.
        if (v instanceof android.widget.NumberPicker && n[0]-- == 0) {
            return (android.widget.NumberPicker) v;
        }
        // Descends only into ViewGroups and stops at the first subtree that yields a picker; null
        // means the tree holds fewer than n+1 pickers.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.widget.NumberPicker found = wheel(((android.view.ViewGroup) v).getChildAt(i), n);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void barcodeWithoutItsCaptionIsStillDrawn() {
        // NATIVE graphics mode gives the bitmap real pixels to read; false is the captionless case
        // the test is named for.
        Bitmap barcode = BarCodeGenerateUtil.getInstance().getBarcodeBitmap("YT1234567890", 600, 200, false);
        boolean black = false;
        // Scans row 50 from the left and stops at the first pure black pixel; one bar anywhere on
        // that row is enough.
        for (int x = 0; x < barcode.getWidth() && !black; x++) {
            black = barcode.getPixel(x, 50) == Color.BLACK;
        }
        assertTrue(black);
    }
}
