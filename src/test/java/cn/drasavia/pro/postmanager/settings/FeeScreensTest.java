/*
 * Drives the fee settings screens under Robolectric against a stubbed backend. Each test registers
 * canned replies with answer, opens a screen by launching it or by following a click, then types
 * and clicks as a user would. It then checks the toast, the field text and the request fields read
 * through sent and last. Amounts are shown in yuan but saved as whole fen: 300 is expected on
 * screen as 3.00, and 0.8 typed is expected in the request as 80. Replies are registered before
 * the screen that needs them is opened, because the assertions right after launch already expect
 * the loaded data.
 */
package cn.drasavia.pro.postmanager.settings;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.entity.CabinetCostDetailBean;
import cn.drasavia.pro.postmanager.ui.mine.set.CabinetCostActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.CabinetCostEditActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.DeliverDiscountsActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.DeliverDiscountsAddActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.DeliverDiscountsEditActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.DeliveryCostActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.ShelfCostActivity;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import stubs.backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Fee settings: shelf pickup prices, cabinet tariffs, delivery discounts and a company's custody fee. */
@RunWith(RobolectricTestRunner.class)
public class FeeScreensTest extends SettingsTestBase {

    /**
     * Shared discount record in discount mode 1, with ten cost values keyed by code. The values
     * map is nested as a JSON string, not an object, so tests parse the sent values with a new
     * JSONObject. Tests derive a mode 2 copy by string replace, which here matches only the
     * discount field.
     */
    private static final String DISCOUNT = "{\"id\":3,\"type\":2,\"discount\":1,\"expressId\":6,\"expressName\":\"申通快递\","
            + "\"cabinetId\":25,\"cabinetName\":\"一号柜\",\"startTime\":\"2026-01-01 00:00:00\",\"endTime\":\"2026-12-31 23:59:59\","
            + "\"values\":\"{\\\"10901\\\":100,\\\"10902\\\":90,\\\"10903\\\":80,\\\"10904\\\":70,\\\"10905\\\":60,\\\"10906\\\":50,"
            + "\\\"10907\\\":40,\\\"10908\\\":30,\\\"10911\\\":20,\\\"10912\\\":10}\"}";

    @Test
    public void shelfPickupPricesAreSavedInFen() throws Exception {
        // Stored prices are in fen, so maxPrice 300 is expected in the online cost field as 3.00
        // (300 / 100).
        answer("wheeljack/user/set/get_pickup_price", "{\"id\":\"9\",\"maxPrice\":300,\"pickupPrice\":50,\"timeoutFreeTime\":24,"
                + "\"timeoutChargePrice\":0,\"intervalChargingTime\":0,\"intervalChargingPrice\":0,\"pickupPriceSwitch\":1}");
        ShelfCostActivity screen = launch(ShelfCostActivity.class);
        assertEquals("3.00", ((EditText) screen.findViewById(R.id.et_cost_online)).getText().toString());

        // An interval time without an interval price is refused before any request: the toast asks
        // for the price and pickup_price_set stays unsent.
        TestSupport.type(screen, R.id.et_interval_charge_time, "2");
        click(screen.findViewById(R.id.bt_define));
        assertEquals("请输入间隔收费价格", toast());
        assertTrue(sent("wheeljack/user/set/pickup_price_set").isEmpty());

        // With the time back at 0 the check passes; 0.8 yuan typed as the pickup fee is sent as 80
        // fen, while untouched values such as maxPrice 300 go back as loaded.
        TestSupport.type(screen, R.id.et_interval_charge_time, "0");
        TestSupport.type(screen, R.id.et_cost_fetch, "0.8");
        click(screen.findViewById(R.id.bt_define));
        assertFields(last("wheeljack/user/set/pickup_price_set"), "id", "9", "maxPrice", "300", "pickupPrice", "80",
                "timeoutFreeTime", "24", "pickupPriceSwitch", "1");
        // A successful save closes the screen.
        assertTrue(TestSupport.waitFor(screen::isFinishing));
    }

    @Test
    public void cabinetTariffIsEditedFromTheList() throws Exception {
        // One-row tariff list; the row's id 61 is the id the edit screen must send to the detail
        // endpoint.
        answer("sapp/cabinetTariff/search", "[{\"id\":\"61\",\"name\":\"标准资费\",\"createTime\":\"2026-12-01\"}]");
        JSONObject detail = new JSONObject();
        // Fills every String field of the detail bean by reflection: names ending Hour or Free get
        // 4, names ending Interval get 2, all others get 100 (1.00 yuan); fields of other types
        // are left out.
        for (Field f : CabinetCostDetailBean.class.getDeclaredFields()) {
            if (f.getType() == String.class) {
                detail.put(f.getName(), f.getName().endsWith("Hour") || f.getName().endsWith("Free") ? "4"
                        : f.getName().endsWith("Interval") ? "2" : "100");
            }
        }
        // Fixed id, name and switch overwrite the generated values; put returns the same object,
        // so the calls chain.
        detail.put("id", "61").put("name", "标准资费").put("pickupPriceSwitch", 1);
        answer("sapp/cabinetTariff/detail", detail.toString());

        CabinetCostActivity list = launch(CabinetCostActivity.class);
        assertTrue(TestSupport.screen(list).contains("资费名称：标准资费"));
        click(list.findViewById(R.id.tv_edit));
        // followNext yields the activity the edit click started, and the detail request must carry
        // the listed id.
        Activity edit = TestSupport.followNext();
        assertTrue(edit instanceof CabinetCostEditActivity);
        assertEquals("61", last("sapp/cabinetTariff/detail").field("id"));
        // The generic 100 fen in the max amount field shows as 1.00.
        assertEquals("1.00", ((EditText) edit.findViewById(R.id.et_cost_max)).getText().toString());

        // An empty name blocks the save, so no save request is recorded.
        TestSupport.type(edit, R.id.et_name, "");
        click(edit.findViewById(R.id.bt_define));
        assertTrue(sent("sapp/cabinetTariff/save").isEmpty());

        // 5 yuan becomes pickupMaxAmount 500 and 2 yuan in the wide interval field becomes
        // overtimeP10912 200, while overtimeP10911 and userUseP10901 keep the 100 from the detail
        // reply, so untouched fields are sent back as loaded.
        TestSupport.type(edit, R.id.et_name, "节假日资费");
        TestSupport.type(edit, R.id.et_cost_max, "5");
        TestSupport.type(edit, R.id.et_interval_charge_super_big_wide, "2");
        click(edit.findViewById(R.id.bt_define));
        assertFields(last("sapp/cabinetTariff/save"), "id", "61", "name", "节假日资费", "pickupMaxAmount", "500",
                "userUseP10901", "100", "pickupPriceSwitch", "1", "overtimeP10911", "100", "overtimeP10912", "200");
        assertTrue(TestSupport.waitFor(edit::isFinishing));
    }

    @Test
    public void cabinetTariffDetailIsReadOnlyAndANewOneStartsEmpty() throws Exception {
        answer("sapp/cabinetTariff/search", "[{\"id\":\"61\",\"name\":\"标准资费\",\"createTime\":\"2026-12-01\"}]");
        CabinetCostActivity list = launch(CabinetCostActivity.class);
        // A row click opens the tariff in view mode, where the name field is disabled.
        clickRow(list, "资费名称：标准资费");
        Activity detail = TestSupport.followNext();
        assertFalse(detail.findViewById(R.id.et_name).isEnabled());

        // The list's confirm button opens an empty form: the name is editable and confirm stays
        // disabled until the form is filled.
        click(list.findViewById(R.id.bt_define));
        Activity add = TestSupport.followNext();
        assertTrue(add.findViewById(R.id.et_name).isEnabled());
        assertFalse(add.findViewById(R.id.bt_define).isEnabled());
    }

    @Test
    public void aNewCabinetTariffRefusesALonePointAndSavesItsWideIntervalPrice() throws Exception {
        click(launch(CabinetCostActivity.class).findViewById(R.id.bt_define));
        Activity add = TestSupport.followNext();
        // Puts 1 into every CommonEditText field of the add screen by reflection, the name
        // included, which is why the save later carries name 1 and each 1 yuan amount as 100 fen.
        for (Field f : CabinetCostEditActivity.class.getDeclaredFields()) {
            if (f.getType() == CommonEditText.class) {
                f.setAccessible(true);
                ((EditText) f.get(add)).setText("1");
            }
        }
        // A lone decimal point in one amount field fails the whole save with the amount-error
        // toast and no request.
        TestSupport.type(add, R.id.et_interval_charge_super_big_wide, ".");
        click(add.findViewById(R.id.bt_define));
        assertEquals("金额有误", toast());
        assertTrue(sent("sapp/cabinetTariff/save").isEmpty());

        // With 2 in that field, overtimeP10912 is 200 while overtimeP10911 keeps the 1 set above,
        // sent as 100.
        TestSupport.type(add, R.id.et_interval_charge_super_big_wide, "2");
        click(add.findViewById(R.id.bt_define));
        assertFields(last("sapp/cabinetTariff/save"), "name", "1", "overtimeP10911", "100", "overtimeP10912", "200");
    }

    @Test
    public void discountsAreListedSearchedAndDeleted() throws Exception {
        answer("sapp/discounts/list", "[" + DISCOUNT + "]");
        DeliverDiscountsActivity list = launch(DeliverDiscountsActivity.class);
        assertTrue(TestSupport.screen(list).contains("申通快递"));
        // Count of list loads so far, the baseline for counting later reloads.
        int loads = sent("sapp/discounts/list").size();

        // A search text that is not accepted (here 123) only shows a toast; the load count is
        // unchanged, so no list request went out.
        TestSupport.type(list, R.id.edt_content, "123");
        click(list.findViewById(R.id.btn_search));
        assertEquals("输入的信息不正确，请重新输入", toast());
        assertEquals(loads, sent("sapp/discounts/list").size());

        // An eleven-digit phone number is accepted and sent to the list request as the name field.
        TestSupport.type(list, R.id.edt_content, "13600136000");
        click(list.findViewById(R.id.btn_search));
        assertEquals("13600136000", last("sapp/discounts/list").field("name"));

        // Deleting asks for confirmation, sends the row id 3 and reloads the list; with the search
        // before it, that makes two loads beyond the baseline.
        click(list.findViewById(R.id.iv_del));
        assertTrue(TestSupport.clickText(list, "确定"));
        assertEquals("3", last("sapp/discounts/delete").field("id"));
        assertEquals(loads + 2, sent("sapp/discounts/list").size());
    }

    @Test
    public void discountIsEditedWithItsCostsInFen() throws Exception {
        answer("sapp/discounts/list", "[" + DISCOUNT + "]");
        // The detail reply is the same record, so the edit screen can be checked against the
        // listed values.
        answer("sapp/discounts/detail", DISCOUNT);
        DeliverDiscountsActivity list = launch(DeliverDiscountsActivity.class);
        clickRow(list, "申通快递");
        Activity edit = TestSupport.followNext();
        assertTrue(edit instanceof DeliverDiscountsEditActivity);
        assertEquals("3", last("sapp/discounts/detail").field("id"));
        assertTrue(TestSupport.screen(edit).contains("一号柜"));
        // In discount mode 1 the stored cost of 100 fen shows as 1.00.
        assertEquals("1.00", ((EditText) edit.findViewById(R.id.et_cost_big)).getText().toString());

        // 0.5 yuan in the big field becomes 50 under key 10901, while key 10912 keeps its 10, so
        // only the edited value changes.
        TestSupport.type(edit, R.id.et_cost_big, "0.5");
        click(edit.findViewById(R.id.bt_define));
        // The edit saves through the add endpoint with the existing id 3, and the record's single
        // cabinet 25 is sent as cabinetIds.
        BackendStub.Recorded r = last("sapp/discounts/add");
        assertFields(r, "id", "3", "type", "2", "discount", "1", "expressId", "6", "cabinetIds", "25");
        JSONObject values = new JSONObject(r.field("values"));
        assertEquals(50, values.getInt("10901"));
        assertEquals(10, values.getInt("10912"));
    }

    @Test
    public void ratioDiscountWithABlankCostIsSaved() throws Exception {
        String ratio = DISCOUNT.replace("\"discount\":1", "\"discount\":2");
        answer("sapp/discounts/list", "[" + ratio + "]");
        answer("sapp/discounts/detail", ratio);
        DeliverDiscountsActivity list = launch(DeliverDiscountsActivity.class);
        clickRow(list, "申通快递");
        Activity edit = TestSupport.followNext();
        // In mode 2 the value is shown as stored, 100, with no division by 100.
        assertEquals("100", ((EditText) edit.findViewById(R.id.et_cost_big)).getText().toString());

        // A blank cost is accepted and saved as 0 under 10901, while 10902 keeps its 90.
        TestSupport.type(edit, R.id.et_cost_big, "");
        click(edit.findViewById(R.id.bt_define));
        JSONObject values = new JSONObject(last("sapp/discounts/add").field("values"));
        assertEquals(0, values.getInt("10901"));
        assertEquals(90, values.getInt("10902"));
    }

    @Test
    public void discountIsAddedForACourierAndACabinet() throws Exception {
        // Canned lookups: the phone resolves to courier 15 and the code to cabinet 25; the list
        // starts empty.
        answer("sapp/discounts/courierByPhone", "{\"id\":15,\"name\":\"王五\",\"phone\":\"13600136000\"}");
        answer("sapp/discounts/cabinetByCode", "{\"id\":25,\"code\":\"1234567\",\"name\":\"一号柜\"}");
        answer("sapp/discounts/list", "[]");
        DeliverDiscountsActivity list = launch(DeliverDiscountsActivity.class);
        click(list.findViewById(R.id.bt_define));
        DeliverDiscountsAddActivity add = (DeliverDiscountsAddActivity) TestSupport.followNext();

        // After tapping rb_type_fixed and rb_year, the saved type is expected to be 1.
        tap(add.findViewById(R.id.rb_type_fixed));
        tap(add.findViewById(R.id.rb_year));
        // Each add link opens an input dialog, and the typed phone or code goes to its lookup
        // endpoint as phone or cabinetCode.
        click(add.findViewById(R.id.tv_add_courier_phone));
        dialogInput("13600136000");
        assertEquals("13600136000", last("sapp/discounts/courierByPhone").field("phone"));
        // Confirm stays disabled while the cabinet and cost are still missing.
        assertFalse(add.findViewById(R.id.bt_define).isEnabled());
        click(add.findViewById(R.id.tv_add_cabinet_range));
        dialogInput("1234567");
        assertEquals("1234567", last("sapp/discounts/cabinetByCode").field("cabinetCode"));
        // 1.5 yuan in the middle field enables confirm and is saved as 150 under 10902.
        TestSupport.type(add, R.id.et_cost_middle, "1.5");
        assertTrue(add.findViewById(R.id.bt_define).isEnabled());
        String shown = TestSupport.screen(add);
        assertTrue(shown, shown.contains("王五") && shown.contains("一号柜"));

        click(add.findViewById(R.id.bt_define));
        BackendStub.Recorded r = last("sapp/discounts/add");
        // A new discount is sent with id 0, the courier as courierUids 15 and the cabinet as
        // cabinetIds 25; the end time falls on the last second of its day.
        assertFields(r, "id", "0", "type", "1", "discount", "1", "courierUids", "15", "cabinetIds", "25");
        assertTrue(r.field("endTime").endsWith("23:59:59"));
        assertEquals(150, new JSONObject(r.field("values")).getInt("10902"));
    }

    @Test
    public void newCompanyGetsItsCustodyFeeAfterItIsAdded() throws Exception {
        // Adding the company answers id 77, which the custody fee request must reuse.
        answer("wheeljack/cooper_courier/manage/add_cooper_express", "{\"id\":77}");
        // The extras describe a company not yet added (isAddCompany true) for courier 12; the
        // custodyFee extra of 1 is not the value that gets saved.
        Bundle extras = new Bundle();
        extras.putString("expressName", "韵达快递");
        extras.putInt("expressId", 4);
        extras.putInt("custodyFee", 1);
        extras.putInt("courierId", 12);
        extras.putBoolean("isAddCompany", true);
        DeliveryCostActivity screen = TestSupport.launch(DeliveryCostActivity.class, intent(DeliveryCostActivity.class, extras));
        assertTrue(TestSupport.screen(screen).contains("韵达快递"));

        // On confirm the company is added first, with courier 12 as id. The fee is then saved
        // against the returned 77, with 0.5 yuan sent as 50 fen. The fee request can only carry 77
        // because of that order.
        TestSupport.type(screen, R.id.et_delivery_price, "0.5");
        click(screen.findViewById(R.id.bt_define));
        assertFields(last("wheeljack/cooper_courier/manage/add_cooper_express"), "id", "12", "expressId", "4");
        assertFields(last("wheeljack/cooper_courier/manage/set_custody_fee"), "id", "77", "custodyFee", "50");
        assertTrue(TestSupport.waitFor(screen::isFinishing));
    }

    /** Types into the input dialog on screen and confirms it. */
    private static void dialogInput(String text) {
        // Robolectric's most recently shown dialog, so this must run right after the click that
        // opens the input dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_et_input)).setText(text);
        // Confirming the dialog triggers the lookup request that the caller checks next.
        click(dialog.findViewById(R.id.dialog_ok));
    }

    @Test
    public void aLoneDecimalPointInTheIntervalPriceKeepsSavingOff() throws Exception {
        // Same stored prices as the save test; with them the confirm button starts enabled.
        answer("wheeljack/user/set/get_pickup_price", "{\"id\":\"9\",\"maxPrice\":300,\"pickupPrice\":50,\"timeoutFreeTime\":24,"
                + "\"timeoutChargePrice\":0,\"intervalChargingTime\":0,\"intervalChargingPrice\":0,\"pickupPriceSwitch\":1}");
        ShelfCostActivity screen = launch(ShelfCostActivity.class);
        assertTrue(screen.findViewById(R.id.bt_define).isEnabled());
        // A lone point in the interval price disables confirm as soon as it is typed, before any
        // click.
        TestSupport.type(screen, R.id.et_interval_charge_price, ".");
        assertFalse(screen.findViewById(R.id.bt_define).isEnabled());
    }

    @Test
    public void discountWithoutADetailReplyIsSavedAsListed() throws Exception {
        // No detail reply is registered here, so the edit screen works only from the listed
        // record.
        answer("sapp/discounts/list", "[" + DISCOUNT + "]");
        DeliverDiscountsActivity list = launch(DeliverDiscountsActivity.class);
        clickRow(list, "申通快递");
        Activity edit = TestSupport.followNext();
        assertTrue(edit instanceof DeliverDiscountsEditActivity);
        // After tapping rb_type_fixed the sent type still stays 2 as listed, and 10901 keeps 100.
        tap(edit.findViewById(R.id.rb_type_fixed));
        click(edit.findViewById(R.id.bt_define));
        BackendStub.Recorded r = last("sapp/discounts/add");
        assertFields(r, "id", "3", "type", "2", "discount", "1", "expressId", "6", "cabinetIds", "25");
        assertEquals(100, new JSONObject(r.field("values")).getInt("10901"));
    }
}
