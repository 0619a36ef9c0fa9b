/*
 * Tests for filling opened cells of an ordinary cabinet by handheld scanner, by consignee phone,
 * or by typed parcel and cell codes. Each test launches a screen with the extras from opened(),
 * feeds it scans, typed text or a picked company, and checks the confirm request's fields. COMPANY
 * is both the canned reply for the code lookup and, parsed by Gson, the company handed back as the
 * picker's result. typePhone is shared with other tests and enters a phone number across the two
 * split phone fields.
 */
package cn.drasavia.pro.postmanager.cabinets;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.ui.common.SelectCompanyActivity;
import cn.drasavia.pro.postmanager.ui.home.cab_warehouse.CabDeliveryCameraScanActivity;
import cn.drasavia.pro.postmanager.ui.home.cab_warehouse.CabDeliveryScanActivity;
import cn.drasavia.pro.postmanager.ui.home.cab_warehouse.CabDeliveryScanPhoneActivity;
import cn.drasavia.pro.postmanager.ui.home.cab_warehouse.ManualInputScanActivity;

import static cn.drasavia.pro.postmanager.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Delivering into opened cells of an ordinary cabinet by the handheld scanner, by phone number or by typing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CabScanDeliveryTest extends CabinetTestBase {

    /**
     * Company with id 3; every confirm in these tests expects expressId 3.
     */
    private static final String COMPANY = "{\"id\":3,\"name\":\"顺丰快递\"}";

    /**
     * Uses the cabinet and opened cells from CabDeliveryTest, so the first cell is 11/A-01.
     */
    private static Intent opened() {
        return new Intent().putExtra("cabinetBean", CabDeliveryTest.cabinetInfo()).putExtra("cellResult", CabDeliveryTest.openedCells());
    }

    /** Types a phone number the way a person does: the first seven digits, then the last four. */
    static void typePhone(Activity a, String phone) {
        // Each field gets focus before its text is set and the main looper is settled after each,
        // so the screen reacts to both halves the way it does to typing; the phone needs at least
        // 7 characters or substring throws, and an 11-digit number splits 7 + 4.
        EditText front = a.findViewById(R.id.et_phone_front);
        front.requestFocus();
        front.setText(phone.substring(0, 7));
        settle();
        EditText last = a.findViewById(R.id.et_phone_last);
        last.requestFocus();
        last.setText(phone.substring(7));
        settle();
    }

    @Test
    public void handheldScansTheParcelThenTheCell() throws Exception {
        // The device model is set before launch so the activity sees it at start; these tests rely
        // on this model for the handheld-scanner route.
        ShadowBuild.setModel("IWRIST i7");
        answer("sapp/express/getByExpCode", COMPANY);
        Activity a = launch(CabDeliveryScanActivity.class, opened());
        // Order matters: services are started, an image is scanned, and only then the parcel code,
        // which triggers the company lookup and an image upload.
        runStartedServices();
        scanImage();
        scanCode("SF100200300");
        assertEquals("SF100200300", sent("sapp/express/getByExpCode").field("expCode"));
        assertNotNull(sent("sapp/delivery/upload/image"));
        allowClick();
        // For the cell scan "C100-A01" the part after the cabinet code and dash, A01, is expected
        // as cellCode, with the parcel's code and company id 3 alongside.
        scanCode("C100-A01");
        assertEquals("A01", sent("sapp/delivery/cabinet2/ocrConfirm").field("cellCode"));
        assertEquals("SF100200300", sent("sapp/delivery/cabinet2/ocrConfirm").field("expCode"));
        assertEquals("3", sent("sapp/delivery/cabinet2/ocrConfirm").field("expressId"));
    }

    @Test
    public void handheldRefusesACellCodeBeforeTheParcel() throws Exception {
        ShadowBuild.setModel("IWRIST i7");
        Activity a = launch(CabDeliveryScanActivity.class, opened());
        // Scanning a cell code into the focused cell field before any parcel is refused with a
        // toast asking for the photo first, and no ocrConfirm is sent.
        a.findViewById(R.id.et_cell_code).requestFocus();
        scanCode("C100-A01");
        assertEquals(a.getString(R.string.please_infrared_camera_take_photo), toast());
        assertNull(sentNow("sapp/delivery/cabinet2/ocrConfirm"));
    }

    @Test
    public void handheldFillsTheOpenedCellsInTurn() throws Exception {
        ShadowBuild.setModel("IWRIST i7");
        answer("sapp/express/getByExpCode", COMPANY);
        Activity a = launch(CabDeliveryCameraScanActivity.class, opened());
        // This screen starts on the first opened cell and, unlike the phone route, is expected to
        // send the cell's desc A-01 as cellCode rather than its numeric code.
        assertEquals("A-01", ((EditText) a.findViewById(R.id.et_pick_up_code)).getText().toString());
        runStartedServices();
        scanImage();
        scanCode("SF100200300");
        assertNotNull(sent("sapp/express/getByExpCode"));
        click(a, R.id.bt_define);
        assertEquals("SF100200300", sent("sapp/delivery/cabinet2/ocrConfirm").field("expCode"));
        assertEquals("A-01", sent("sapp/delivery/cabinet2/ocrConfirm").field("cellCode"));
    }

    @Test
    public void phoneDeliverySendsTheConsigneesNumber() throws Exception {
        answer("sapp/express/getByExpCode", COMPANY);
        // An empty reply means no known customer, which is why the new_customer label is expected
        // after the number is typed.
        answer("wheeljack/order/pull_phone", "[]");
        Activity a = launch(CabDeliveryScanPhoneActivity.class, opened());
        EditText code = a.findViewById(R.id.et_code);
        code.setText("SF100200300");
        // The IME search action is what triggers the company lookup for the typed code.
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(sent("sapp/express/getByExpCode"));
        settle();
        // Confirming with no phone gives please_input_11_phone and no batchConfirm.
        click(a, R.id.bt_define);
        assertEquals(a.getString(R.string.please_input_11_phone), toast());
        assertNull(sentNow("sapp/delivery/cabinet2/batchConfirm"));

        typePhone(a, "13800000001");
        shows(a, a.getString(R.string.new_customer));
        click(a, R.id.bt_define);
        assertEquals("13800000001", sent("sapp/delivery/cabinet2/batchConfirm").field("consigneePhone"));
        assertEquals("SF100200300", sent("sapp/delivery/cabinet2/batchConfirm").field("expCode"));
        // 11 is the numeric code of the first opened cell.
        assertEquals("11", sent("sapp/delivery/cabinet2/batchConfirm").field("cellCode"));
    }

    @Test
    public void typedDeliveryAsksForTheCompanyThenSends() throws Exception {
        answer("wheeljack/order/pull_phone", "[]");
        Activity a = launch(ManualInputScanActivity.class, opened());
        ((EditText) a.findViewById(R.id.et_code)).setText("SF100200300");
        // With no company chosen yet, confirm opens the picker and passes the typed parcel code as
        // "expCode".
        click(a, R.id.bt_define);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectCompanyActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("SF100200300", pick.getStringExtra("expCode"));

        CourierCompanyBean company = new com.google.gson.Gson().fromJson(COMPANY, CourierCompanyBean.class);
        // Handing the picker's result back with company 3 makes the screen request the agent phone
        // for expressId 3.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("companyBean", company));
        settle();
        assertEquals("3", sent("sapp/delivery/pullAgentPhone").field("expressId"));
        typePhone(a, "13800000001");
        ((EditText) a.findViewById(R.id.et_cell_code)).setText("a-02");
        // The lower-case "a-02" typed into the cell field is expected upper-cased as cellDesc
        // "A-02", and this route sends deliveryWay "3".
        click(a, R.id.bt_define);
        assertEquals("A-02", sent("sapp/delivery/cabinet2/batchConfirm").field("cellDesc"));
        assertEquals("13800000001", sent("sapp/delivery/cabinet2/batchConfirm").field("consigneePhone"));
        assertEquals("3", sent("sapp/delivery/cabinet2/batchConfirm").field("deliveryWay"));
    }

    // Guards "Mend ManualInputScanActivity.java": after a stored parcel, a new number whose customer lookup fails was sent with the old number's first seven digits.
    @Test
    public void typedDeliveryAfterAStoredParcelSendsTheNewNumber() throws Exception {
        answer("wheeljack/order/pull_phone", "[]");
        CourierCompanyBean company = new com.google.gson.Gson().fromJson(COMPANY, CourierCompanyBean.class);
        Activity a = launch(ManualInputScanActivity.class, opened());
        ((EditText) a.findViewById(R.id.et_code)).setText("SF100200300");
        click(a, R.id.bt_define);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("companyBean", company));
        settle();
        typePhone(a, "13800000001");
        ((EditText) a.findViewById(R.id.et_cell_code)).setText("a-01");
        click(a, R.id.bt_define);
        // The first parcel is stored with 13800000001; the cleared parcel field marks that round
        // as finished before the second begins.
        assertEquals("13800000001", sent("sapp/delivery/cabinet2/batchConfirm").field("consigneePhone"));
        assertTrue(waitFor(() -> ((EditText) a.findViewById(R.id.et_code)).getText().length() == 0));

        // From here the customer lookup fails with code 1, so the second number gets no customer
        // match.
        fail("wheeljack/order/pull_phone", 1, "busy");
        ((EditText) a.findViewById(R.id.et_code)).setText("SF100200301");
        click(a, R.id.bt_define);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("companyBean", company));
        settle();
        typePhone(a, "13900000002");
        ((EditText) a.findViewById(R.id.et_cell_code)).setText("a-02");
        click(a, R.id.bt_define);
        // The first round already recorded a batchConfirm, so the test polls until the recorded
        // one carries the new parcel code, then expects the full new number 13900000002 rather
        // than one beginning with the first number's digits.
        assertTrue(waitFor(() -> "SF100200301".equals(sentNow("sapp/delivery/cabinet2/batchConfirm").field("expCode"))));
        assertEquals("13900000002", sentNow("sapp/delivery/cabinet2/batchConfirm").field("consigneePhone"));
    }
}
