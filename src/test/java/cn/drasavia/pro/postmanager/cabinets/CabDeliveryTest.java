/*
 * Tests for delivering into an ordinary cabinet: the choose screen opens cells either by whole
 * slave cabinets or by cell type and count, and the camera screen then fills the opened cells one
 * at a time. cabinetInfo and openedCells build the parcelable extras both screens take, and
 * CabScanDeliveryTest reuses them. The choose screen passes the server's opened-cell result to the
 * camera screen as the "cellResult" extra; the camera screen shows the current cell's desc in the
 * pickup-code field and moves to the next desc once a parcel is confirmed.
 */
package cn.drasavia.pro.postmanager.cabinets;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.ui.common.SelectCompanyActivity;
import cn.drasavia.pro.postmanager.ui.home.cab_warehouse.CabDeliveryCameraActivity;
import cn.drasavia.pro.postmanager.ui.home.cab_warehouse.CabDeliveryChooseActivity;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.view.CameraView;

import static cn.drasavia.pro.postmanager.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Delivering parcels into an ordinary cabinet: choosing cells, then filling them by photo, scan or phone. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class CabDeliveryTest extends CabinetTestBase {

    /**
     * A cabinet with id 3 and code C100; the camera tests expect C100 to be sent as cabinetCode.
     */
    static CabinetInfoBean cabinetInfo() {
        CabinetInfoBean c = new CabinetInfoBean();
        c.id = 3;
        c.code = "C100";
        c.name = "北门柜";
        c.model = 3;
        return c;
    }

    /**
     * Builds two opened cells: for i = 1 and 2 the code is 10 + i and the desc "A-0" + i, giving
     * 11/A-01 and 12/A-02. The first cell, 11/A-01, is the one the camera screens start on.
     */
    static CabOpenCellResult openedCells() {
        CabOpenCellResult r = new CabOpenCellResult();
        r.cellList = new java.util.ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            CabOpenCellResult.ListBean cell = new CabOpenCellResult.ListBean();
            cell.code = 10 + i;
            cell.desc = "A-0" + i;
            r.cellList.add(cell);
        }
        return r;
    }

    /**
     * Both choose fragments keep their list under the same recycler_view id, so one lookup serves
     * either page.
     */
    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recycler_view);
    }

    @Test
    public void chooseOpensTheSelectedSlaveCabinets() throws Exception {
        // Two slaves, A and B, each with one idle entry; row 1 of the list is slave B.
        answer("sapp/delivery/cabinet2/slaveSummary", "{\"code\":\"C100\",\"slaveList\":[{\"name\":\"A柜\",\"code\":\"A\",\"idleList\":[\"大:2\"]},"
                + "{\"name\":\"B柜\",\"code\":\"B\",\"idleList\":[\"小:1\"]}]}");
        answer("sapp/delivery/cabinet2/batchOpenBySlave", "{\"cellList\":[{\"code\":11,\"desc\":\"B-01\"}]}");
        FragmentActivity a = launch(CabDeliveryChooseActivity.class, new Intent().putExtra("cabinetBean", cabinetInfo())
                .putExtra("access_type", AccessType.CAB_DELIVERY));
        shows(a, "B柜");
        // The summary request is expected to carry checkCellConfirm "0".
        assertEquals("0", sent("sapp/delivery/cabinet2/slaveSummary").field("checkCellConfirm"));
        Fragment deputy = a.getSupportFragmentManager().getFragments().get(0);
        // Selecting row 1 and confirming sends only slave B's code in slaveCodes.
        list(deputy).findViewHolderForAdapterPosition(1).itemView.performClick();
        deputy.getView().findViewById(R.id.bt_define).performClick();
        assertEquals("B", sent("sapp/delivery/cabinet2/batchOpenBySlave").field("slaveCodes"));
        // settle lets the opened-cell reply arrive, after which the camera screen must be started
        // with that reply as "cellResult".
        settle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CabDeliveryCameraActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("B-01", ((CabOpenCellResult) next.getParcelableExtra("cellResult")).cellList.get(0).desc);
    }

    @Test
    public void chooseOpensCellsByTypeAndCount() throws Exception {
        // An empty slave list, plus a cell summary with one type that has 2 of 4 cells idle.
        answer("sapp/delivery/cabinet2/slaveSummary", "{\"code\":\"C100\",\"slaveList\":[]}");
        answer("sapp/delivery/cabinet2/cellSummary", "{\"code\":\"C100\",\"cellList\":[{\"type\":10911,\"desc\":\"大格口\",\"idleCount\":2,\"totalCount\":4}]}");
        FragmentActivity a = launch(CabDeliveryChooseActivity.class, new Intent().putExtra("cabinetBean", cabinetInfo()));
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 is the by-type fragment, which fetches cellSummary once shown.
        settle();
        shows(a, "大格口");
        Fragment types = a.getSupportFragmentManager().getFragments().get(1);
        // Confirming before any count is raised gives the please_choose_cell toast.
        types.getView().findViewById(R.id.bt_define).performClick();
        settle();
        assertEquals(a.getString(R.string.please_choose_cell), toast());
        // One tap on iv_add raises that type's count from 0 to 1, so the next confirm sends a
        // count list holding the type and the count 1.
        list(types).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add).performClick();
        types.getView().findViewById(R.id.bt_define).performClick();
        String sentList = sent("sapp/delivery/cabinet2/batchOpenByCell").field("openCountList");
        // The check uses contains, so it does not depend on how openCountList is serialised.
        assertTrue(sentList, sentList.contains("10911") && sentList.contains("1"));
    }

    @Test
    public void chooseWithoutCabinetCloses() throws Exception {
        // Without a cabinetBean extra the screen finishes during launch.
        Activity a = launch(CabDeliveryChooseActivity.class, new Intent());
        assertTrue(a.isFinishing());
    }

    @Test
    public void photoDeliveryFillsTheCellAndMovesToTheNext() throws Exception {
        // OCR reply with a recognised code, an OCR id and company id 3, so no company picker is
        // needed.
        answer("sapp/delivery/ocr/autoTranship", "{\"exp_page_ocr_id\":\"ocr9\",\"exp_code\":\"SF100200300\",\"express_id\":3,\"express_name\":\"顺丰\"}");
        Activity a = launch(CabDeliveryCameraActivity.class, new Intent().putExtra("cabinetBean", cabinetInfo()).putExtra("cellResult", openedCells()));
        // On launch the field shows the first opened cell's desc, and checkDelivery is sent with
        // the cabinet's code.
        assertEquals("A-01", ((EditText) a.findViewById(R.id.et_pick_up_code)).getText().toString());
        assertEquals("C100", sent("sapp/delivery/cabinet2/checkDelivery").field("cabinetCode"));

        ((CameraView) a.findViewById(R.id.camera_view)).deliverFrame(new Frame(new Resolution(64, 48), new byte[64 * 48 * 3 / 2], 0));
        // The frame delivered just before this holds 64 * 48 * 3 / 2 = 4608 bytes, the size of a
        // 4:2:0 YUV image at 64x48, which gives the camera view a picture to capture when the
        // photo button is clicked.
        click(a, R.id.ll_take_phone);
        assertNotNull(sent("sapp/delivery/ocr/autoTranship"));
        // batchConfirm combines the OCR code, the current cell's numeric code 11 (not its desc)
        // and the OCR id.
        assertEquals("SF100200300", sent("sapp/delivery/cabinet2/batchConfirm").field("expCode"));
        assertEquals("11", sent("sapp/delivery/cabinet2/batchConfirm").field("cellCode"));
        assertEquals("ocr9", sent("sapp/delivery/cabinet2/batchConfirm").field("expPageOcrId"));
        // After the confirm the field moves from A-01 to A-02, and batchReleaseCell is expected to
        // carry the filled cell's code 11.
        assertTrue(waitFor(() -> "A-02".equals(((EditText) a.findViewById(R.id.et_pick_up_code)).getText().toString())));
        assertEquals("11", sent("sapp/delivery/cabinet2/batchReleaseCell").field("cellCodes"));
    }

    // Guards "Mend CabDeliveryPresenter.java": cell 1 was dropped with cell 11, whose code contains its digits.
    @Test
    public void skippingToATypedCellKeepsACellWhoseCodeIsPartOfAnEarlierOne() throws Exception {
        // Cell codes become 11, 1 and 3 with descs A-01, A-02 and A-03; typing A-02 selects the
        // second cell, and "next" must then move on to A-03.
        CabOpenCellResult cells = openedCells();
        cells.cellList.get(1).code = 1;
        CabOpenCellResult.ListBean third = new CabOpenCellResult.ListBean();
        third.code = 3;
        third.desc = "A-03";
        cells.cellList.add(third);
        Activity a = launch(CabDeliveryCameraActivity.class, new Intent().putExtra("cabinetBean", cabinetInfo()).putExtra("cellResult", cells));
        type(a, R.id.et_pick_up_code, "A-02");
        click(a, R.id.btn_next);
        assertEquals("A-03", ((EditText) a.findViewById(R.id.et_pick_up_code)).getText().toString());
    }

    // Guards "Mend CabDeliveryCameraActivity.java": the company picker got the empty prompt message instead of the code.
    @Test
    public void photoWithoutCompanyOpensThePickerWithTheRecognisedCode() throws Exception {
        // An express_id of 0 leaves the company unknown, so taking the photo must start the
        // company picker.
        answer("sapp/delivery/ocr/autoTranship", "{\"exp_page_ocr_id\":\"ocr9\",\"exp_code\":\"SF100200300\",\"express_id\":0}");
        Activity a = launch(CabDeliveryCameraActivity.class, new Intent().putExtra("cabinetBean", cabinetInfo()).putExtra("cellResult", openedCells()));
        ((CameraView) a.findViewById(R.id.camera_view)).deliverFrame(new Frame(new Resolution(64, 48), new byte[64 * 48 * 3 / 2], 0));
        click(a, R.id.ll_take_phone);
        // The picker starts only after the OCR reply is handled, so the test polls
        // peekNextStartedActivity, which leaves the Intent in place for getNextStartedActivity.
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectCompanyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SF100200300", next.getStringExtra("expCode"));
    }
}
