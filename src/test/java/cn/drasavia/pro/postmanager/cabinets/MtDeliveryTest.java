/*
 * Drives the sample and goods scanner flows of one cabinet under Robolectric against stubbed
 * backend answers. A choose screen lists slave cabinets from the occupied-cell count, opens the
 * chosen slave's occupied cells and passes the opened cells on to a scan screen. On the scan
 * screen a parcel code followed by a cell code produces a deliver or a returned request. The
 * before hook sets the handheld model, so codes arrive through the scanner service rather than the
 * camera. The sampleSource field separates the two flows: 1 on the sample screens, 2 on the goods
 * screens.
 */
package cn.drasavia.pro.postmanager.cabinets;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.MTTaskInfoBean;
import cn.drasavia.pro.postmanager.ui.home.mt_warehouse.MTDeliveryScanActivity;
import cn.drasavia.pro.postmanager.ui.home.mt_warehouse.MTDeputyChooseActivity;
import cn.drasavia.pro.postmanager.ui.home.mt_warehouse.MTReturnScanActivity;
import cn.drasavia.pro.postmanager.ui.home.mt_warehouse.ProductDeliveryScanActivity;
import cn.drasavia.pro.postmanager.ui.home.mt_warehouse.ProductDeputChooseActivity;
import cn.drasavia.pro.postmanager.ui.home.mt_warehouse.ProductReturnScanActivity;

import static cn.drasavia.pro.postmanager.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Sample and goods delivery into cells with the handheld scanner: choosing cells, delivering, taking back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MtDeliveryTest extends CabinetTestBase {

    /**
     * One slave cabinet, A, with idle large cells; the choose screens render its name, and
     * selecting row 0 makes A the slaveCodes value of the open request.
     */
    private static final String SLAVES = "{\"code\":\"C100\",\"slaveList\":[{\"name\":\"A柜\",\"code\":\"A\",\"idleList\":[\"大:2\"]}]}";

    /**
     * Runs before each test, so every activity is launched as the handheld model that the scanner
     * steps (runStartedServices, scanImage, scanCode) work with.
     */
    @Before
    public void handheld() {
        ShadowBuild.setModel("IWRIST i7");
    }

    /**
     * Every screen here reads its cabinet from the cabinetBean extra; scan screens accept cell
     * codes with the C100 prefix used below and refuse the C999 one.
     */
    private static Intent withCabinet() {
        return new Intent().putExtra("cabinetBean", CabDeliveryTest.cabinetInfo());
    }

    /**
     * Shared scan sequence: start the services the activity launched, take the picture, scan the
     * parcel and check that it reached the code field, then scan the cell. The part after the dash
     * in C100-7, that is 7, is what later requests carry as cellCode.
     */
    private void scanParcelIntoCell(Activity a) throws Exception {
        runStartedServices();
        scanImage();
        scanCode("P100200300");
        assertEquals("P100200300", ((EditText) a.findViewById(R.id.et_code)).getText().toString());
        allowClick();
        scanCode("C100-7");
    }

    @Test
    public void sampleCellsOfATaskAreOpened() throws Exception {
        answer("sapp/delivery/cabinet2/occupiedCellCount", SLAVES);
        answer("sapp/delivery/cabinet2/batchOpenOccupiedBySlave", "{\"cellList\":[{\"code\":11,\"desc\":\"A-01\"}]}");
        // The task bean holds only activityId 5, which the choose screen forwards as the
        // activityId field of the occupied-count request.
        MTTaskInfoBean task = new com.google.gson.Gson().fromJson("{\"activityId\":5}", MTTaskInfoBean.class);
        Activity a = launch(MTDeputyChooseActivity.class, withCabinet().putExtra("mtTaskBean", task));
        shows(a, "A柜");
        assertEquals("5", sent("sapp/delivery/cabinet2/occupiedCellCount").field("activityId"));
        // Selects slave A before confirming; without a selection there is no slave code to open.
        clickInRow(a, R.id.recycler_view, 0, 0);
        click(a, R.id.bt_define);
        assertEquals("A", sent("sapp/delivery/cabinet2/batchOpenOccupiedBySlave").field("slaveCodes"));
        assertEquals("1", sent("sapp/delivery/cabinet2/batchOpenOccupiedBySlave").field("sampleSource"));
        // The opened cells travel as the cellResult parcelable, so the scan screen starts with the
        // A-01 cell from the open answer.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MTDeliveryScanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A-01", ((CabOpenCellResult) next.getParcelableExtra("cellResult")).cellList.get(0).desc);
    }

    @Test
    public void sampleIsDeliveredWithItsPicture() throws Exception {
        Activity a = launch(MTDeliveryScanActivity.class, withCabinet());
        scanParcelIntoCell(a);
        stubs.backend.BackendStub.Recorded r = sent("sapp/meituan/deliver");
        assertEquals("P100200300", r.field("parcelCode"));
        assertEquals("7", r.field("cellCode"));
        assertEquals("1", r.field("sampleSource"));
        // The single file is the picture taken by scanImage, uploaded with the deliver request.
        assertEquals(1, r.files.size());
        // A successful delivery clears the code field for the next parcel; waitFor polls because
        // the clearing happens after the response.
        assertTrue(waitFor(() -> ((EditText) a.findViewById(R.id.et_code)).getText().length() == 0));
    }

    @Test
    public void cellOfAnotherCabinetIsRefused() throws Exception {
        Activity a = launch(MTDeliveryScanActivity.class, withCabinet());
        runStartedServices();
        scanImage();
        scanCode("P100200300");
        // The C999 prefix does not match the launched cabinet, so the screen toasts and never
        // calls deliver; sentNow checks without waiting.
        scanCode("C999-7");
        assertEquals(a.getString(R.string.cell_code_no_belong_now_cabinet), toast());
        assertNull(sentNow("sapp/meituan/deliver"));
    }

    @Test
    public void sampleIsTakenBack() throws Exception {
        Activity a = launch(MTReturnScanActivity.class, withCabinet());
        scanParcelIntoCell(a);
        assertEquals("P100200300", sent("sapp/meituan/returned").field("parcelCode"));
        assertEquals("7", sent("sapp/meituan/returned").field("cellCode"));
        assertEquals("1", sent("sapp/meituan/returned").field("sampleSource"));
    }

    @Test
    public void goodsCellsAreOpenedThenFilledAndTakenBack() throws Exception {
        answer("sapp/delivery/cabinet2/occupiedCellCount", SLAVES);
        answer("sapp/delivery/cabinet2/batchOpenOccupiedBySlave", "{\"cellList\":[{\"code\":11,\"desc\":\"A-01\"}]}");
        Activity a = launch(ProductDeputChooseActivity.class, withCabinet());
        shows(a, "A柜");
        clickInRow(a, R.id.recycler_view, 0, 0);
        click(a, R.id.bt_define);
        // The goods choose screen calls the same open endpoint but with sampleSource 2.
        assertEquals("2", sent("sapp/delivery/cabinet2/batchOpenOccupiedBySlave").field("sampleSource"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDeliveryScanActivity.class.getName(), next.getComponent().getClassName());

        // The scanner is released before each further scanner screen is launched in the same test.
        releaseScanner();
        // Launched with the captured intent, so the goods scan screen gets the opened cells
        // exactly as the choose screen passed them.
        Activity deliver = launch(ProductDeliveryScanActivity.class, next);
        scanParcelIntoCell(deliver);
        assertEquals("2", sent("sapp/meituan/deliver").field("sampleSource"));
        assertEquals("P100200300", sent("sapp/meituan/deliver").field("parcelCode"));

        releaseScanner();
        Activity back = launch(ProductReturnScanActivity.class, withCabinet());
        scanParcelIntoCell(back);
        assertEquals("2", sent("sapp/meituan/returned").field("sampleSource"));
        assertEquals("7", sent("sapp/meituan/returned").field("cellCode"));
    }
}
