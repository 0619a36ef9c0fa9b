/*
 * Exercises the smart-cabinet flow, where the cabinet rather than the courier tells which cell was
 * used. The choose screen asks for slaves with cell confirmation, keeps a single slave selected
 * and opens it, leading to the photo delivery screen. Each delivery screen then asks
 * getDeliveryCell for the cell slave B reports and confirms the parcel into it. The camera-photo
 * and phone screens confirm through phoneConfirm, the handheld scanner through scanerConfirm.
 * opened() builds the cabinet and opened cells these screens start from.
 */
package cn.drasavia.pro.postmanager.cabinets;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.ui.home.cab_smart.SmartCabDeliveryCameraPhoneActivity;
import cn.drasavia.pro.postmanager.ui.home.cab_smart.SmartCabDeliveryCameraScanActivity;
import cn.drasavia.pro.postmanager.ui.home.cab_smart.SmartCabDeliveryScanPhoneActivity;
import cn.drasavia.pro.postmanager.ui.home.cab_warehouse.CabDeliveryChooseActivity;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.view.CameraView;

import static cn.drasavia.pro.postmanager.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Smart cabinets: one slave cabinet is opened, the courier puts the parcel into any free cell and the
 * cabinet reports which one; the app then confirms the delivery into that cell.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SmartCabDeliveryTest extends CabinetTestBase {

    /**
     * The cell the cabinet reports: id 901, description B-05; confirm requests must carry these,
     * not a cell from the intent.
     */
    private static final String CELL_USED = "{\"id\":901,\"code\":21,\"desc\":\"B-05\",\"type\":10911}";
    /**
     * Company answer for the express-code lookup used by the scanner and phone screens.
     */
    private static final String COMPANY = "{\"id\":3,\"name\":\"顺丰快递\"}";

    /**
     * Reuses the opened cells of CabDeliveryTest, marks each as slave B and sets its id to 900
     * plus its code, so a cell with code 11 gets id 911; getDeliveryCell is then asked for slave
     * B.
     */
    private static Intent opened() {
        CabOpenCellResult r = CabDeliveryTest.openedCells();
        for (CabOpenCellResult.ListBean cell : r.cellList) {
            cell.slaveCode = "B";
            cell.id = 900 + cell.code;
        }
        return new Intent().putExtra("cabinetBean", CabDeliveryTest.cabinetInfo()).putExtra("cellResult", r);
    }

    @Test
    public void oneSlaveCabinetIsChosenAndOpened() throws Exception {
        answer("sapp/delivery/cabinet2/slaveSummary", "{\"code\":\"C100\",\"slaveList\":[{\"name\":\"A柜\",\"code\":\"A\",\"idleList\":[\"大:2\"]},"
                + "{\"name\":\"B柜\",\"code\":\"B\",\"idleList\":[\"小:1\"]}]}");
        answer("sapp/delivery/cabinet2/batchOpenBySlave", "{\"cellList\":[{\"code\":11,\"desc\":\"B-01\",\"slaveCode\":\"B\"}]}");
        FragmentActivity a = launch(CabDeliveryChooseActivity.class, new Intent().putExtra("cabinetBean", CabDeliveryTest.cabinetInfo())
                .putExtra("access_type", AccessType.SMART_CAB_DELIVERY));
        shows(a, "B柜");
        // The smart access type makes the summary request ask with checkCellConfirm 1.
        assertEquals("1", sent("sapp/delivery/cabinet2/slaveSummary").field("checkCellConfirm"));
        Fragment deputy = a.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = deputy.getView().findViewById(R.id.recycler_view);
        // Clicking row 0 (A) then row 1 (B) leaves only B selected, so the open request names B
        // alone; settle lets each selection redraw before the next click.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        deputy.getView().findViewById(R.id.bt_define).performClick();
        assertEquals("B", sent("sapp/delivery/cabinet2/batchOpenBySlave").field("slaveCodes"));
        settle();
        assertEquals(SmartCabDeliveryCameraPhoneActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photoDeliveryConfirmsTheCellTheCabinetReports() throws Exception {
        answer("sapp/delivery/ocr/autoTranship", "{\"exp_page_ocr_id\":\"ocr9\",\"exp_code\":\"SF100200300\",\"express_id\":3,\"express_name\":\"顺丰\"}");
        answer("sapp/delivery/cabinet2/cellConfirm/getDeliveryCell", CELL_USED);
        Activity a = launch(SmartCabDeliveryCameraPhoneActivity.class, opened());
        ((CameraView) a.findViewById(R.id.camera_view)).deliverFrame(new Frame(new Resolution(64, 48), new byte[64 * 48 * 3 / 2], 0));
        // Taking the photo runs autoTranship, which supplies the express code, then asks for the
        // cell slave B reports before confirming.
        click(a, R.id.ll_take_phone);
        assertEquals("B", sent("sapp/delivery/cabinet2/cellConfirm/getDeliveryCell").field("slaveCode"));
        stubs.backend.BackendStub.Recorded confirm = sent("sapp/delivery/cabinet2/cellConfirm/phoneConfirm");
        assertEquals("901", confirm.field("cellId"));
        assertEquals("B-05", confirm.field("cellDesc"));
        assertEquals("SF100200300", confirm.field("expCode"));
        assertEquals("8", confirm.field("deliveryWay"));
    }

    @Test
    public void handheldDeliveryConfirmsTheCellTheCabinetReports() throws Exception {
        // Only this test switches to the handheld model, so the scan screen takes codes from the
        // scanner service.
        ShadowBuild.setModel("IWRIST i7");
        answer("sapp/express/getByExpCode", COMPANY);
        answer("sapp/delivery/cabinet2/cellConfirm/getDeliveryCell", CELL_USED);
        Activity a = launch(SmartCabDeliveryCameraScanActivity.class, opened());
        runStartedServices();
        scanImage();
        scanCode("SF100200300");
        // With the scanner the confirmation goes to scanerConfirm and still uses cell 901 reported
        // by the cabinet.
        stubs.backend.BackendStub.Recorded confirm = sent("sapp/delivery/cabinet2/cellConfirm/scanerConfirm");
        assertEquals("SF100200300", confirm.field("expCode"));
        assertEquals("901", confirm.field("cellId"));
    }

    @Test
    public void phoneDeliveryNeedsTheNumberThenConfirmsTheReportedCell() throws Exception {
        answer("sapp/express/getByExpCode", COMPANY);
        // The phone lookup answers with no numbers, so the phone has to be typed.
        answer("wheeljack/order/pull_phone", "[]");
        answer("sapp/delivery/cabinet2/cellConfirm/getDeliveryCell", CELL_USED);
        Activity a = launch(SmartCabDeliveryScanPhoneActivity.class, opened());
        EditText code = a.findViewById(R.id.et_code);
        code.setText("SF100200300");
        // The search action submits the typed code and triggers the company lookup.
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(sent("sapp/express/getByExpCode"));
        settle();
        // Confirming before a phone number is entered stops at the eleven-digit prompt and sends
        // no confirm.
        click(a, R.id.bt_define);
        assertEquals(a.getString(R.string.please_input_11_phone), toast());

        // After a valid number the confirm carries both the typed phone and the reported cell 901.
        CabScanDeliveryTest.typePhone(a, "13800000001");
        click(a, R.id.bt_define);
        stubs.backend.BackendStub.Recorded confirm = sent("sapp/delivery/cabinet2/cellConfirm/phoneConfirm");
        assertEquals("13800000001", confirm.field("consigneePhone"));
        assertEquals("901", confirm.field("cellId"));
    }
}
