/*
 * Robolectric tests walk through the send settings screens: the entry list, quotations per express
 * company and province, cabinets that accept sends, waybill number sources, the sent-notice
 * switch, company order and courier settlement. Each test registers canned replies before launch,
 * then checks shown text, toasts, started intents and the fields of the last request posted to a
 * path. Screens are chained by following the next started activity. Where a result must come back,
 * the target is launched from the started intent and its result intent is handed to the caller
 * with receiveResult. Several tests also check that incomplete input posts nothing and keeps the
 * screen open.
 */
package cn.drasavia.pro.postmanager.send;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.entity.CabinetSendBean;
import cn.drasavia.pro.postmanager.ui.home.print.BluetoothPrinterActivity;
import cn.drasavia.pro.postmanager.ui.home.send.SendActivity;
import cn.drasavia.pro.postmanager.ui.home.send.set.CabinetSendActivity;
import cn.drasavia.pro.postmanager.ui.home.send.set.CabinetSendQrCodeActivity;
import cn.drasavia.pro.postmanager.ui.home.send.set.CourierCompanySortActivity;
import cn.drasavia.pro.postmanager.ui.home.send.set.NoticeSetActivity;
import cn.drasavia.pro.postmanager.ui.home.send.set.QuotationAddActivity;
import cn.drasavia.pro.postmanager.ui.home.send.set.QuotationDetailsActivity;
import cn.drasavia.pro.postmanager.ui.home.send.set.QuotationExpressActivity;
import cn.drasavia.pro.postmanager.ui.home.send.set.SelectAreaActivity;
import cn.drasavia.pro.postmanager.ui.home.send.set.SendSetActivity;
import cn.drasavia.pro.postmanager.ui.home.send.set.SettlementActivity;
import cn.drasavia.pro.postmanager.ui.home.send.set.SingleNumberActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Send settings: its entries, quotations per province, cabinets that take sends, and the sent notice. */
@RunWith(RobolectricTestRunner.class)
public class SendSetTest extends SendTestBase {

    @Test
    public void settingsOpenFromTheSendHomeAndOpenEachEntry() {
        SendActivity send = launch(SendActivity.class, null);
        tap(send, R.id.iv_set);
        SendSetActivity set = (SendSetActivity) TestSupport.followNext();
        // Each pair maps an entry's view id to the activity it must start; the loop taps them all
        // on the same settings screen and checks each start right after its tap.
        Object[][] entries = {{R.id.iiv_single_number, SingleNumberActivity.class},
                {R.id.iiv_quotation_number, QuotationExpressActivity.class}, {R.id.iiv_printer_set, BluetoothPrinterActivity.class},
                {R.id.iiv_notification_set, NoticeSetActivity.class}, {R.id.iiv_express_sort, CourierCompanySortActivity.class},
                {R.id.iiv_expCompany_settlement, SettlementActivity.class}};
        for (Object[] entry : entries) {
            tap(set, (Integer) entry[0]);
            assertStarted(set, (Class<?>) entry[1]);
        }
    }

    @Test
    public void quotationIsAddedForTheChosenProvinces() throws Exception {
        // The quotation list is empty, so the details screen opens with no rows, and two provinces
        // are offered so the choice below must pick one.
        answer("sapp/send/setting/quotation/expressList", "[{\"id\":3,\"name\":\"圆通速递\"}]");
        answer("sapp/send/setting/quotation/list", "[]");
        answer("sapp/send/setting/quotation/provinceList", "[{\"provinceName\":\"北京市\",\"regionCode\":\"110000\"},"
                + "{\"provinceName\":\"广东省\",\"regionCode\":\"440000\"}]");
        QuotationExpressActivity companies = launch(QuotationExpressActivity.class, null);
        assertShows(companies, "圆通速递");
        clickRow(companies.getWindow().getDecorView(), "圆通速递");
        QuotationDetailsActivity details = (QuotationDetailsActivity) TestSupport.followNext();
        // Company id 3 from the express list is carried into the details request as expressId.
        assertFields(last("sapp/send/setting/quotation/list"), "expressId", "3");

        tap(details, R.id.layout_add);
        QuotationAddActivity add = (QuotationAddActivity) TestSupport.followNext();
        // Saving before a province is chosen is refused with the province prompt.
        tap(add, R.id.bt_define);
        assertEquals("请选择省份", toast());

        // The area screen is launched from the started intent, and its result intent is delivered
        // back to add by hand through the shadow, because separately launched activities do not
        // pass results to each other.
        tap(add, R.id.tv_region);
        Intent toAreas = nextStarted(add);
        SelectAreaActivity areas = (SelectAreaActivity) TestSupport.launch(SelectAreaActivity.class, toAreas);
        assertShows(areas, "广东省");
        clickRow(areas.getWindow().getDecorView(), "广东省");
        tap(areas, R.id.common_right);
        shadowOf(add).receiveResult(toAreas, Activity.RESULT_OK, shadowOf(areas).getResultIntent());
        // The returned result is processed before the province label is checked.
        TestSupport.settle();
        assertShows(add, "广东省");

        // The request scales typed values: weights by 1000 and prices by 100, so 1 becomes 1000, 8
        // becomes 800 and 2.5 becomes 250.
        TestSupport.type(add, R.id.edt_out_first_kg, "1");
        TestSupport.type(add, R.id.edt_out_end_kg, "1");
        TestSupport.type(add, R.id.edt_firstWeightPrice, "8");
        TestSupport.type(add, R.id.edt_continued_emphasis, "2.5");
        tap(add, R.id.bt_define);
        // regionCodes holds only 440000, the one province clicked.
        assertFields(last("sapp/send/setting/quotation/add"), "expressId", "3", "regionCodes", "440000",
                "firstWeight", "1000", "firstWeightPrice", "800", "additionalWeightPrice", "250");
        assertTrue(add.isFinishing());
    }

    /** Guards the mend of QuotationAddActivity: a cleared weight is asked for, not parsed (it crashed). */
    @Test
    public void clearedWeightIsAskedForOnSave() throws Exception {
        // The company arrives as a parcelable extra with isCompile false, the same extras a new
        // quotation is opened with, and only one province is offered.
        answer("sapp/send/setting/quotation/provinceList", "[{\"provinceName\":\"广东省\",\"regionCode\":\"440000\"}]");
        cn.drasavia.pro.postmanager.entity.CourierCompanyBean company = new cn.drasavia.pro.postmanager.entity.CourierCompanyBean();
        company.id = 3;
        company.name = "圆通速递";
        android.os.Bundle extras = new android.os.Bundle();
        extras.putBoolean("isCompile", false);
        extras.putParcelable("companyData", company);
        QuotationAddActivity add = launch(QuotationAddActivity.class, extras);
        tap(add, R.id.tv_region);
        Intent toAreas = nextStarted(add);
        SelectAreaActivity areas = (SelectAreaActivity) TestSupport.launch(SelectAreaActivity.class, toAreas);
        clickRow(areas.getWindow().getDecorView(), "广东省");
        tap(areas, R.id.common_right);
        shadowOf(add).receiveResult(toAreas, Activity.RESULT_OK, shadowOf(areas).getResultIntent());
        TestSupport.settle();

        // The weight is cleared after a province is chosen, so saving reaches the weight check
        // rather than the province check.
        TestSupport.type(add, R.id.edt_out_first_kg, "");
        tap(add, R.id.bt_define);
        assertEquals("请输入公斤数", toast());
        // Nothing is posted and the screen stays open.
        assertTrue(sent("sapp/send/setting/quotation/add").isEmpty());
        assertFalse(add.isFinishing());
    }

    @Test
    public void cabinetsSwitchSendingAndShowTheirQrCode() throws Exception {
        answer("sapp/send/setting/station/cabinetList", "[{\"id\":9,\"cabName\":\"东门柜\",\"cabCode\":\"CAB009\",\"status\":2}]");
        // The QR reply's content is not checked; only the request's cabinet_code is.
        answer("sapp/send/setting/station/cabinetQrcode", "\"\"");
        com.baidu.location.LocationClient.setAgreePrivacy(true); // as the main screen has done
        CabinetSendActivity cabinets = launch(CabinetSendActivity.class, null);
        assertShows(cabinets, "东门柜");
        androidx.recyclerview.widget.RecyclerView list = cabinets.findViewById(R.id.recycler_view);
        // The first row's holder is fetched from the RecyclerView so that views inside the row can
        // be clicked directly.
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        // nextTap precedes each direct click on a row's child view: here the status switch, and
        // below the QR icon.
        nextTap();
        row.findViewById(R.id.sw_status).performClick();
        TestSupport.settle();
        // Toggling a single switch posts only that cabinet's id, 9.
        assertFields(last("sapp/send/setting/station/cabinetStatusUpdate"), "cabinetIds", "9");

        nextTap();
        row.findViewById(R.id.iv_qr_code).performClick();
        Intent toQr = nextStarted(cabinets);
        assertEquals(CabinetSendQrCodeActivity.class.getName(), toQr.getComponent().getClassName());
        // The QR screen receives the whole cabinet as the parcelable extra data, and its cabCode
        // becomes the cabinet_code of the QR request.
        assertEquals("CAB009", ((CabinetSendBean) toQr.getParcelableExtra("data")).cabCode);
        TestSupport.launch(CabinetSendQrCodeActivity.class, toQr);
        assertFields(last("sapp/send/setting/station/cabinetQrcode"), "cabinet_code", "CAB009");
    }

    /** Guards the mend of CabinetSendActivity: with cabinets listed, all-open shows and opens them all. */
    @Test
    public void listedCabinetsAreAllOpenedAtOnce() throws Exception {
        // Both cabinets have status 2, and the all-open header action is expected to post status 1
        // for every listed one.
        answer("sapp/send/setting/station/cabinetList", "[{\"id\":9,\"cabName\":\"东门柜\",\"cabCode\":\"CAB009\",\"status\":2},"
                + "{\"id\":10,\"cabName\":\"西门柜\",\"cabCode\":\"CAB010\",\"status\":2}]");
        com.baidu.location.LocationClient.setAgreePrivacy(true); // as the main screen has done
        CabinetSendActivity cabinets = launch(CabinetSendActivity.class, null);
        assertShows(cabinets, "西门柜");
        assertTrue(cabinets.findViewById(R.id.common_right).isShown());
        tap(cabinets, R.id.common_right);
        // cabinetIds joins the listed ids with commas in list order, so 9 and 10 give "9,10".
        assertFields(last("sapp/send/setting/station/cabinetStatusUpdate"), "status", "1", "cabinetIds", "9,10");
    }

    @Test
    public void waybillNumberSourceIsBoundForACompany() throws Exception {
        // No sources are bound yet and one company is unbound, so the bind flow offers only that
        // company.
        answer("sapp/send/setting/numberSource/list", "[]");
        answer("sapp/send/setting/numberSource/exp/notBindExpList", "[{\"id\":1,\"name\":\"中通快递\"}]");
        SingleNumberActivity numbers = launch(SingleNumberActivity.class, null);
        tap(numbers, R.id.bt_define);
        cn.drasavia.pro.postmanager.ui.home.send.set.SingleNumberAddActivity add =
                (cn.drasavia.pro.postmanager.ui.home.send.set.SingleNumberAddActivity) TestSupport.followNext();
        tap(add, R.id.ll_network);
        cn.drasavia.pro.postmanager.ui.home.send.set.BindExpressCompanyActivity companies =
                (cn.drasavia.pro.postmanager.ui.home.send.set.BindExpressCompanyActivity) TestSupport.followNext();
        clickRow(companies.getWindow().getDecorView(), "中通快递");
        Activity sheet = TestSupport.followNext();
        // The sheet's heading names the chosen company's number source.
        assertShows(sheet, "中通快递单号源");
        // Each of these input groups belongs to a different company and must stay hidden for this
        // one.
        for (int group : new int[]{R.id.ll_jt, R.id.ll_yd, R.id.ll_yt, R.id.ll_st}) {
            assertFalse(sheet.findViewById(group).isShown());
        }
        TestSupport.type(sheet, R.id.edt_network_code, "ZT001");
        TestSupport.type(sheet, R.id.edt_client_number, "P88");
        TestSupport.type(sheet, R.id.edt_client_pwd, "secret");
        tap(sheet, R.id.bt_define);
        // Typed values map to request fields: network code to siteCode, client number to partner
        // and password to verify, posted to the company's bind path.
        assertFields(last("sapp/send/setting/numberSource/exp/zto/bind"), "siteCode", "ZT001", "partner", "P88", "verify", "secret");
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void sentNoticeSwitchIsSaved() throws Exception {
        NoticeSetActivity notice = launch(NoticeSetActivity.class, null);
        Switch sw = notice.findViewById(R.id.sw_status);
        // The switch is pressed while it is clicked, as a finger would press it; the expected
        // isSmsAfterSent is read afterwards as 1 when on and 2 when off, so the check holds
        // whatever the switch's starting state.
        sw.setPressed(true);
        sw.performClick();
        sw.setPressed(false);
        TestSupport.settle();
        assertFields(last("sapp/send/setting/station/update"), "isSmsAfterSent", sw.isChecked() ? "1" : "2");
    }
    @Test
    public void companiesAreListedAndTheDroppedOrderIsSaved() throws Exception {
        answer("sapp/send/setting/station/expressOrderList", "[{\"id\":3,\"name\":\"圆通速递\"},{\"id\":7,\"name\":\"中通快递\"}]");
        CourierCompanySortActivity sort = launch(CourierCompanySortActivity.class, null);
        assertShows(sort, "中通快递");
        androidx.recyclerview.widget.RecyclerView list = sort.findViewById(R.id.recycler_view);
        cn.drasavia.pro.postmanager.adapter.CourierCompanyDragAdapter adapter =
                (cn.drasavia.pro.postmanager.adapter.CourierCompanyDragAdapter) list.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // The drag module's start, move and end callbacks are called directly to move row 0 onto
        // row 1 without any touch events.
        adapter.getDraggableModule().onItemDragStart(first);
        adapter.getDraggableModule().onItemDragMoving(first, list.findViewHolderForAdapterPosition(1));
        adapter.getDraggableModule().onItemDragEnd(first);
        TestSupport.settle();
        // After the swap, ids 3 and 7 are posted comma-joined in the new order, "7,3", and the
        // update is followed by the success toast.
        assertFields(last("sapp/send/setting/station/expressOrderUpdate"), "orderedExpressIds", "7,3");
        assertEquals("更新成功", toast());
    }

    @Test
    public void settlementListsCouriersAndUnbindsOne() throws Exception {
        // The reply has one courier with bindId 41 and courierId 21 and no cooperation field, and
        // the row shows that courier as not cooperating.
        answer("sapp/send/setting/courier/list", "[{\"courierName\":\"刘师傅\",\"courierPhone\":\"13900000021\","
                + "\"expressName\":\"圆通速递\",\"bindId\":41,\"courierId\":21}]");
        SettlementActivity settlement = launch(SettlementActivity.class, null);
        assertShows(settlement, "刘师傅");
        assertShows(settlement, "未合作");
        androidx.recyclerview.widget.RecyclerView list = settlement.findViewById(R.id.recycler_view);
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        nextTap();
        row.findViewById(R.id.ll_cooperate).performClick();
        // Tapping cooperate on such a row only prompts the user to add a cooperating express
        // company first.
        assertEquals("请新增快递员合作快递公司", toast());
        nextTap();
        row.findViewById(R.id.ll_del).performClick();
        TestSupport.settle();
        // Delete first opens a confirmation dialog, and only its OK button posts the unbind with
        // both ids.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        TestSupport.settle();
        assertFields(last("sapp/send/setting/courier/unbind"), "bindId", "41", "courierId", "21");
    }
    @Test
    public void settlementPricesNeedARegionAndAreSubmittedForTheCooperation() throws Exception {
        // As QuotationDetailsActivity.jump hands over the cooperation's stored prices.
        cn.drasavia.pro.postmanager.entity.CourierCompanyBean company = new cn.drasavia.pro.postmanager.entity.CourierCompanyBean();
        company.id = 3;
        company.name = "圆通速递";
        // A single stored price row, with settlementId 61 and region 440000, in the same scaled
        // units the add request uses: 1000 for weights, 800 and 250 for prices.
        cn.drasavia.pro.postmanager.entity.QuotationSetBean price = new cn.drasavia.pro.postmanager.entity.QuotationSetBean();
        price.settlementId = 61;
        price.firstWeight = 1000;
        price.firstWeightPrice = "800";
        price.additionalWeight = 1000;
        price.additionalWeightPrice = "250";
        price.provinceNames = "广东省";
        price.regionCodes = "440000";
        android.os.Bundle extras = new android.os.Bundle();
        extras.putInt("cooperationId", 51);
        extras.putParcelable("companyData", company);
        extras.putParcelableArrayList("listData", new java.util.ArrayList<>(java.util.Collections.singletonList(price)));
        cn.drasavia.pro.postmanager.ui.home.send.set.SettlementAddActivity add =
                launch(cn.drasavia.pro.postmanager.ui.home.send.set.SettlementAddActivity.class, extras);
        assertShows(add, "广东省");

        // layout_add appends an empty row with no region, so saving is refused and nothing is
        // submitted.
        tap(add, R.id.layout_add);
        tap(add, R.id.bt_define);
        assertEquals("请选择地区", toast());
        assertTrue(sent("sapp/send/setting/courier/settlement/submit").isEmpty());
        androidx.recyclerview.widget.RecyclerView list = add.findViewById(R.id.recycler_view);
        // Measuring and laying the list out tall enough binds both rows, so a holder exists at
        // position 1 for its delete icon.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000); // both rows in view, as on a tall screen
        nextTap();
        // Deleting the empty row at position 1 leaves only the stored price row.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete).performClick();
        TestSupport.settle();

        // The typed price 9 is scaled by 100 to 900 in the submitted row.
        TestSupport.type(add, R.id.edt_firstWeightPrice, "9");
        tap(add, R.id.bt_define);
        String content = last("sapp/send/setting/courier/settlement/submit").field("content");
        assertFields(last("sapp/send/setting/courier/settlement/submit"), "cooperationId", "51");
        // content is JSON text; the stored row keeps settlementId 61, is marked action 2, and
        // carries the new price 900 with its region code.
        assertTrue(content, content.contains("\"settlementId\":61") && content.contains("\"action\":2")
                && content.contains("\"firstWeightPrice\":900") && content.contains("\"regionCodes\":\"440000\""));
        assertTrue(add.isFinishing());
    }
}
