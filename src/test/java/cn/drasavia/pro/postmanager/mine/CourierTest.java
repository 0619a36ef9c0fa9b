/*
 * Tests the cooperating-courier screens against stubbed backend answers. The list shows each
 * courier's cooperation state; a scanned courier code is looked up and either leads to the add
 * screen or is refused as already added. The details screen chains into the company picker and the
 * fee screen to bind a company with a fee, and ends the cooperation. The same picker also serves a
 * send-settlement source driven by bind and courier ids. Requests are checked through last(path)
 * and their fields.
 */
package cn.drasavia.pro.postmanager.mine;

import android.Manifest;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.ui.mine.cooperation_courier.CooperationCourierActivity;
import cn.drasavia.pro.postmanager.ui.mine.cooperation_courier.CooperationCourierDetailsActivity;
import cn.drasavia.pro.postmanager.ui.mine.cooperation_courier.CourierAddActivity;
import cn.drasavia.pro.postmanager.ui.mine.cooperation_courier.CourierCompanyAddActivity;
import cn.drasavia.pro.postmanager.ui.mine.cooperation_courier.CourierScanActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.DeliveryCostActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cooperating couriers: the list, adding one by its code, their companies and fees, ending a cooperation. */
@RunWith(RobolectricTestRunner.class)
public class CourierTest extends MineTestBase {

    /**
     * Two couriers: the first has one bound company (slice 301, custody fee 50, status 2), the
     * second has none; the list must show both cooperation states.
     */
    private static final String COURIERS = "[{\"id\":21,\"name\":\"小刘\",\"phone\":\"13300133000\",\"expressName\":\"圆通\","
            + "\"bindSlice\":[{\"id\":301,\"expressName\":\"圆通\",\"custodyFee\":50,\"status\":2}]},"
            + "{\"id\":22,\"name\":\"小陈\",\"phone\":\"13300133001\",\"expressName\":\"中通\"}]";
    /** What a courier's own app shows as its QR code. */
    private static final String CODE = "{\"id\":31,\"name\":\"小王\",\"phone\":\"13300133002\",\"expressName\":\"韵达\",\"expressId\":5}";

    @Test
    public void couriersAreListedAndAddedByScanningTheirCode() throws Exception {
        // The scan screen is reached from the list, so camera and storage permissions are granted
        // before launching.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answer("wheeljack/cooper_courier/manage/list", COURIERS);
        CooperationCourierActivity list = launch(CooperationCourierActivity.class);
        TestSupport.waitFor(() -> screen(list).contains("小陈"));
        assertTrue(screen(list), screen(list).contains("小刘") && screen(list).contains("已合作") && screen(list).contains("未合作"));

        TestSupport.clickText(list, "扫码添加快递员");
        CourierScanActivity scan = (CourierScanActivity) TestSupport.followNext();
        // The code is fed straight into onReadBarcode; its id 31 becomes the courierUid of the
        // lookup. Here the lookup has no answer and the add screen follows, while the next test
        // answers it and gets the already-added toast instead.
        scan.onReadBarcode(CODE);
        assertEquals("31", last("wheeljack/cooper_courier/manage/get_by_cuid").field("courierUid"));
        CourierAddActivity add = (CourierAddActivity) TestSupport.followNext();
        assertTrue(screen(add), screen(add).contains("小王") && screen(add).contains("韵达"));
        clickLater(add, R.id.bt_define);
        // Confirming on the add screen sends the same courierUid 31 to the add endpoint.
        assertEquals("31", last("wheeljack/cooper_courier/manage/add").field("courierUid"));
    }

    @Test
    public void aKnownCourierIsNotAddedTwice() throws Exception {
        answer("wheeljack/cooper_courier/manage/get_by_cuid", "{\"id\":31,\"name\":\"小王\"}");
        CourierScanActivity scan = open(CourierScanActivity.class, "source", 1);
        scan.onReadBarcode(CODE);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.added_courier), toast());
        // A known courier starts no further screen.
        assertEquals(null, nextStarted(scan));
    }

    @Test
    public void aCouriersCompaniesHaveTheirFeeChangedOrAreRemoved() throws Exception {
        answer("wheeljack/cooper_courier/manage/list", COURIERS);
        CooperationCourierActivity list = launch(CooperationCourierActivity.class);
        TestSupport.waitFor(() -> list.findViewById(R.id.ll_cooperate) != null);
        // The cooperate link shows the first courier's bound companies; edit passes slice id 301
        // as expressId and its fee 50.
        TestSupport.click(list, R.id.ll_cooperate);
        assertTrue(screen(list), screen(list).contains("圆通"));
        TestSupport.clickText(list, "编辑");
        Intent cost = shadowOf(list).getNextStartedActivity();
        assertEquals(DeliveryCostActivity.class.getName(), cost.getComponent().getClassName());
        assertEquals(301, cost.getIntExtra("expressId", 0));
        assertEquals(50, cost.getIntExtra("custodyFee", 0));

        // Delete asks for confirmation; only after it is the relieve request sent with slice id
        // 301.
        TestSupport.clickText(list, "删除");
        TestSupport.clickText(list, "确定");
        assertEquals("301", last("wheeljack/cooper_courier/manage/relieve_express").field("id"));
    }

    @Test
    public void aCourierWithoutCompaniesIsAskedToAddOne() throws Exception {
        // A courier with no bindSlice only gets a toast asking to add a company.
        answer("wheeljack/cooper_courier/manage/list", "[{\"id\":22,\"name\":\"小陈\"}]");
        CooperationCourierActivity list = launch(CooperationCourierActivity.class);
        TestSupport.waitFor(() -> list.findViewById(R.id.ll_cooperate) != null);
        TestSupport.click(list, R.id.ll_cooperate);
        assertEquals("请新增快递员合作快递公司", toast());
    }

    @Test
    public void detailsAddACompanyWithItsFeeAndEndTheCooperation() throws Exception {
        answer("wheeljack/cooper_courier/manage/list", COURIERS);
        answer("wheeljack/cooper_courier/manage/detail", "{\"id\":21,\"name\":\"小刘\",\"phone\":\"13300133000\",\"expressName\":\"圆通\","
                + "\"bindSlice\":[{\"id\":301,\"expressName\":\"圆通\",\"custodyFee\":50,\"status\":2}]}");
        CooperationCourierActivity list = launch(CooperationCourierActivity.class);
        TestSupport.waitFor(() -> screen(list).contains("小刘"));
        clickRow(list, "小刘");
        CooperationCourierDetailsActivity details = (CooperationCourierDetailsActivity) TestSupport.followNext();
        assertEquals("21", last("wheeljack/cooper_courier/manage/detail").field("id"));
        // The stored fee 50 is shown as 0.50 per piece, so fees are kept in hundredths.
        assertTrue(screen(details), screen(details).contains("13300133000") && screen(details).contains("0.50元/件"));

        // Companies the courier already has (expressId 1) are left out of the picker, so only the
        // second one is listed; confirm stays disabled until a row is chosen.
        answer("wheeljack/cooper_courier/manage/get_cooper_express", "[{\"expressId\":1}]");
        answer("brawn/express/list", "[{\"id\":1,\"name\":\"圆通\"},{\"id\":2,\"name\":\"申通\"}]");
        TestSupport.click(details, R.id.bt_define);
        CourierCompanyAddActivity company = (CourierCompanyAddActivity) TestSupport.followNext();
        assertTrue(screen(company), screen(company).contains("申通") && !screen(company).contains("圆通"));
        assertTrue(!company.findViewById(R.id.bt_define).isEnabled());
        clickRow(company, "申通");
        TestSupport.click(company, R.id.bt_define);
        DeliveryCostActivity cost = (DeliveryCostActivity) TestSupport.followNext();
        // The add answer's new id 302 is the one the fee request must use.
        answer("wheeljack/cooper_courier/manage/add_cooper_express", "{\"id\":302}");
        TestSupport.type(cost, R.id.et_delivery_price, "0.8");
        TestSupport.click(cost, R.id.bt_define);
        assertFields(last("wheeljack/cooper_courier/manage/add_cooper_express"), "id", "21", "expressId", "2");
        // The typed 0.8 is sent as custodyFee 80, the same hundredths scale: 0.8 × 100 = 80.
        assertFields(last("wheeljack/cooper_courier/manage/set_custody_fee"), "id", "302", "custodyFee", "80");

        // The title's right button ends the cooperation after confirmation, sends the courier id
        // 21 and closes the details.
        clickLater(details, R.id.common_right);
        TestSupport.clickText(details, "确定");
        assertEquals("21", last("wheeljack/cooper_courier/manage/relieve_cooper").field("id"));
        assertTrue(details.isFinishing());
    }

    @Test
    public void sendSettlementAddsACompanyToTheBoundCourier() throws Exception {
        answer("sapp/send/setting/courier/cooperation/add/expressList", "[{\"id\":2,\"name\":\"申通\"}]");
        answer("sapp/send/setting/courier/cooperation/add", "{\"cooperationId\":9}");
        // With source 2 the picker lists companies from the send-settlement endpoint using the
        // bindId and courierId extras.
        CourierCompanyAddActivity company = open(CourierCompanyAddActivity.class, "source", 2, "bindId", 4, "courierId", 21);
        assertFields(last("sapp/send/setting/courier/cooperation/add/expressList"), "bindId", "4", "courierId", "21");
        clickRow(company, "申通");
        TestSupport.click(company, R.id.bt_define);
        assertFields(last("sapp/send/setting/courier/cooperation/add"), "bindId", "4", "expressId", "2");
        Intent quote = shadowOf(company).getNextStartedActivity();
        // The id returned by the add answer, 9, is passed on to the next screen as cooperationId.
        assertEquals(9, quote.getIntExtra("cooperationId", 0));
    }
}
