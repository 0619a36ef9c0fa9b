/*
 * Robolectric tests walk the send-order screens against canned backend replies: entering an order
 * with sender, receiver and courier, changing an order's address, opening an order by its send
 * code, collecting parcels out by courier, showing station QR codes, searching, and charging by QR
 * code. Hand-offs between screens are followed either by launching the intent a screen started or
 * by feeding a result back to the caller with returnTo. Assertions read the toast shown and the
 * fields of the last request recorded for a path. Typed yuan are sent times 100 (5.5 becomes 550)
 * and typed weights times 1000 (2.5 becomes 2500).
 */
package cn.drasavia.pro.postmanager.send;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.entity.AddressInfo;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.ui.common.SelectCourierCompanyPriceActivity;
import cn.drasavia.pro.postmanager.ui.home.send.RepairDiffPriceActivity;
import cn.drasavia.pro.postmanager.ui.home.send.SendActivity;
import cn.drasavia.pro.postmanager.ui.home.send.SendOrderQueryActivity;
import cn.drasavia.pro.postmanager.ui.home.send.SendScanReceiptQrCodeActivity;
import cn.drasavia.pro.postmanager.ui.home.send.detail.SendDetailActivity;
import cn.drasavia.pro.postmanager.ui.home.send.entry.AddressEntryActivity;
import cn.drasavia.pro.postmanager.ui.home.send.entry.SendEntryActivity;
import cn.drasavia.pro.postmanager.ui.home.send.scan.QrcodeScanActivity;
import cn.drasavia.pro.postmanager.ui.home.send.scan.SendScanActivity;
import stubs.backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Taking in a send order: entry with its addresses, scanning a send code, searching, charging a price difference. */
@RunWith(RobolectricTestRunner.class)
public class SendCollectTest extends SendTestBase {

    /**
     * Builds the address a picked receiver returns; only these five fields are set.
     */
    private static AddressInfo address(String name, String phone, String code, String region, String street) {
        AddressInfo a = new AddressInfo();
        a.name = name;
        a.phone = phone;
        a.regionCode = code;
        a.regionName = region;
        a.address = street;
        return a;
    }

    /**
     * Delivers an activity result to caller as if the started screen had finished, then settles so
     * the caller's result handling runs before the next assertion.
     */
    private static void returnTo(Activity caller, Intent request, int resultCode, Intent result) {
        shadowOf(caller).receiveResult(request, resultCode, result);
        TestSupport.settle();
    }

    @Test
    public void entryTakesAddressesAndCourierThenSubmitsTheOrder() throws Exception {
        // The fee 1250 is in hundredths of a yuan, shown as 12.50元.
        answer("sapp/send/order/recept/calculateExpressFee", "{\"expressFee\":1250}");
        SendActivity send = launch(SendActivity.class, null);
        clickRow(send.getWindow().getDecorView(), "寄件录入");
        // The entry tile on the send screen opens the entry page, which is followed here.
        SendEntryActivity entry = (SendEntryActivity) TestSupport.followNext();

        // Submitting with nothing filled stops at the missing-sender check first.
        tap(entry, R.id.bt_define);
        assertEquals("请填写寄件人信息", toast());

        tap(entry, R.id.ll_sender);
        Intent toSender = nextStarted(entry);
        assertEquals(AddressEntryActivity.class.getName(), toSender.getComponent().getClassName());
        // The address page is told it was opened from send entry, which decides what it does with
        // the address.
        assertEquals(AccessType.SEND_ENTRY, toSender.getSerializableExtra("fromPage"));
        AddressEntryActivity sender = TestSupport.launch(AddressEntryActivity.class, toSender);
        TestSupport.type(sender, R.id.et_name, "张三");
        TestSupport.type(sender, R.id.et_phone, "13800000001");
        TestSupport.type(sender, R.id.et_address, "玉林北路1号");
        tap(sender, R.id.tv_region);
        // The region picker is filled level by level, and its joined name appears on the page.
        TestSupport.pickRegion("四川省", "成都市", "武侯区", "玉林街道");
        assertShows(sender, "四川省成都市武侯区玉林街道");
        tap(sender, R.id.bt_define);
        // The sender page's own result code and intent are handed back, so the entry receives
        // exactly what the address page produced.
        returnTo(entry, toSender, shadowOf(sender).getResultCode(), shadowOf(sender).getResultIntent());

        // The courier picker is blocked until a receiver is set, since it is given the receiver's
        // region code.
        tap(entry, R.id.tv_exp_company);
        assertEquals("请先填写收件人信息", toast());
        tap(entry, R.id.ll_consignee);
        // The receiver is returned directly as a result, without driving a second address page.
        returnTo(entry, nextStarted(entry), Activity.RESULT_OK, new Intent().putExtra("addressInfo",
                address("李四", "13800000002", "110105", "北京市北京市朝阳区", "建外街道2号")));
        tap(entry, R.id.tv_exp_company);
        Intent toCompany = nextStarted(entry);
        assertEquals(SelectCourierCompanyPriceActivity.class.getName(), toCompany.getComponent().getClassName());
        assertEquals("110105", toCompany.getStringExtra("regionCode"));
        CourierCompanyBean company = new CourierCompanyBean();
        company.id = 3;
        company.name = "圆通速递";
        returnTo(entry, toCompany, Activity.RESULT_OK, new Intent().putExtra("data", company));
        assertShows(entry, "12.50元");
        // Before any weight is typed, the fee query uses courier 3, the receiver's region and a
        // default weight of 1000.
        assertFields(last("sapp/send/order/recept/calculateExpressFee"), "expressId", "3", "regionCode", "110105", "pkgWeight", "1000");

        tap(entry, R.id.bt_define);
        // With addresses and courier set, submission still needs an item type.
        assertEquals("请选择物品类型", toast());
        clickRow(entry.findViewById(R.id.ry_pkg_type), "文件");
        // A typed weight of 2.5 is sent as 2500.
        TestSupport.type(entry, R.id.iet_pkg_weight, "2.5");
        tap(entry, R.id.bt_define);
        // The sender's region code is the one produced by the region picker; the receiver fields
        // come from the returned address.
        assertFields(last("sapp/send/order/submit"), "sendName", "张三", "sendPhone", "13800000001", "sendRegionCode", "510107005",
                "consigneeName", "李四", "consigneeAddress", "建外街道2号", "expressId", "3", "pkgType", "文件", "pkgWeight", "2500");
        // A successful submit closes the entry page.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void addressEntryChecksFieldsAndChangesAnOrdersAddress() throws Exception {
        answer("sapp/send/order/address/parse", "{\"result\":{\"address\":{\"name\":\"王五\",\"phone\":\"13900000003\","
                + "\"regionCode\":\"440106\",\"regionName\":\"广东省广州市天河区\",\"address\":\"体育西路3号\"}}}");
        Bundle extras = new Bundle();
        // Opened from an order's detail with an order id, the page changes that order's address on
        // the backend instead of only returning it.
        extras.putSerializable("fromPage", AccessType.SEND_ORDER_DETAIL);
        extras.putString("orderId", "31");
        extras.putString("title", "收件人信息");
        AddressEntryActivity page = launch(AddressEntryActivity.class, extras);
        TestSupport.type(page, R.id.et_name, "王五");
        // A seven-digit phone fails the phone check on submit.
        TestSupport.type(page, R.id.et_phone, "1390000");
        tap(page, R.id.bt_define);
        assertEquals("请输入正确的手机号", toast());

        // Free text is parsed by the backend, and the parsed fields, phone included, fill the form
        // so the second submit passes.
        TestSupport.type(page, R.id.et_parse_address, "王五 13900000003 广州天河体育西路3号");
        tap(page, R.id.bt_parse);
        assertShows(page, "广东省广州市天河区");
        tap(page, R.id.bt_define);
        // The change request uses the orderId extra as id and the parsed receiver fields.
        assertFields(last("sapp/send/order/recept/addressChange"), "id", "31", "addrType", "2", "phone", "13900000003",
                "regionCode", "440106", "address", "体育西路3号");
        assertTrue(TestSupport.waitFor(page::isFinishing));
        // After the change the page also returns the address to its caller as addressInfo.
        AddressInfo back = shadowOf(page).getResultIntent().getParcelableExtra("addressInfo");
        assertEquals("王五", back.name);
    }

    @Test
    public void scanningASendCodeOpensItsOrder() throws Exception {
        answer("sapp/send/order/bySendCode", "{\"id\":31,\"status\":2}");
        Bundle extras = new Bundle();
        // The QR-code access type gives the scan page its send-code title.
        extras.putSerializable("access_type", AccessType.QR_CODE_SCAN);
        SendScanActivity scan = launch(SendScanActivity.class, extras);
        assertShows(scan, "扫码寄");
        // onReadBarcode is the scan callback, called directly here instead of reading through the
        // camera.
        scan.onReadBarcode("123456");
        TestSupport.settle();
        assertFields(last("sapp/send/order/bySendCode"), "sendCode", "123456");
        Intent detail = nextStarted(scan);
        assertEquals(SendDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The order id 31 from the reply becomes the int extra id of the detail page.
        assertEquals(31, detail.getIntExtra("id", 0));
    }

    @Test
    public void collectOutSendsEachCodeForTheChosenCompany() throws Exception {
        answer("sapp/send/setting/quotation/expressList", "[{\"id\":3,\"name\":\"圆通速递\"}]");
        answer("sapp/send/order/out", "{\"outStatus\":1}");
        // Camera and storage permissions are granted up front for the scan page that opens later.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SendActivity send = launch(SendActivity.class, null);
        clickRow(send.getWindow().getDecorView(), "揽件出库");
        SelectCourierCompanyPriceActivity companies = (SelectCourierCompanyPriceActivity) TestSupport.followNext();
        assertShows(companies, "全部快递公司");
        clickRow(companies.getWindow().getDecorView(), "圆通速递");
        SendScanActivity scan = (SendScanActivity) TestSupport.followNext();
        assertShows(scan, "揽件出库");

        TestSupport.type(scan, R.id.et_code, "YT12");
        tap(scan, R.id.bt_define);
        // A code as short as YT12 is refused with the enter-code toast.
        assertEquals(scan.getString(R.string.please_input_express_code), toast());
        TestSupport.type(scan, R.id.et_code, "YT1234567890");
        tap(scan, R.id.bt_define);
        // The out request carries the full code and the id of the company picked on the previous
        // page.
        assertFields(last("sapp/send/order/out"), "expCode", "YT1234567890", "expressId", "3");
        assertEquals("出库成功", toast());
    }

    @Test
    public void stationQrCodesOpenOnTheSendCodeTab() throws Exception {
        // A small PNG, Base64-encoded without line breaks, is the QR image the reply carries as a
        // JSON string.
        android.graphics.Bitmap image = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        image.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        answer("sapp/send/user/qrcode", "\"" + android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.NO_WRAP) + "\"");
        SendActivity send = launch(SendActivity.class, null);
        tap(send, R.id.iv_qr_code);
        QrcodeScanActivity codes = (QrcodeScanActivity) TestSupport.followNext();
        // The QR page opens on its second tab, index 1, the send-code tab.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) codes.findViewById(R.id.pager_viewpager)).getCurrentItem());
        assertFields(last("sapp/send/user/qrcode"), "qrtype", "2");
        assertShows(codes, "幸福驿站");
    }

    @Test
    public void queryNeedsAKeywordAndListsWhatItFinds() throws Exception {
        // The search reuses the order list fixture from the order-list tests.
        answer("sapp/send/order/search", SendOrdersTest.LIST);
        SendOrderQueryActivity query = launch(SendOrderQueryActivity.class, null);
        // Searching with an empty box is refused with a toast.
        tap(query, R.id.btn_search);
        assertEquals("请输入或扫描您要搜索的内容", toast());
        TestSupport.type(query, R.id.et_code, "YT100");
        tap(query, R.id.btn_search);
        assertShows(query, "李四");
        // A search starts at page 1 with the typed keyword.
        assertFields(last("sapp/send/order/search"), "keyword", "YT100", "page", "1");
    }

    @Test
    public void priceDifferenceIsChargedByQrCodeUntilPaid() throws Exception {
        answer("sapp/send/order/detail", SendOrdersTest.DETAIL);
        answer("sapp/send/order/differenceFee/submit", "{\"proxyUrl\":\"https://pay.example/q/31\"}");
        // The paid-status reply reports payment, so the QR page finishes on its first poll.
        answer("sapp/send/order/isPaid", "{\"isPaid\":2,\"differenceIsPaid\":2}");
        Bundle extras = new Bundle();
        extras.putInt("id", 31);
        extras.putInt("status", 2);
        SendDetailActivity detail = launch(SendDetailActivity.class, extras);
        assertShows(detail, "S-31");
        tap(detail, R.id.bt_repair_diff_price);
        // The price-difference button opens the repair page, which is followed here.
        RepairDiffPriceActivity repair = (RepairDiffPriceActivity) TestSupport.followNext();

        tap(repair, R.id.bt_collect_qrcode);
        assertEquals(repair.getString(R.string.please_input_collect_money), toast());
        TestSupport.type(repair, R.id.iet_collect_money, "1200");
        tap(repair, R.id.bt_collect_qrcode);
        // 1200 yuan exceeds the 1000-yuan limit, so no QR code is requested.
        assertEquals("输入的金额不可大于1000元", toast());
        // 5.5 yuan is sent as differenceFee 550.
        TestSupport.type(repair, R.id.iet_collect_money, "5.5");
        tap(repair, R.id.bt_collect_qrcode);
        Intent toQr = nextStarted(repair);
        // Launching the QR page is what sends the difference-fee request.
        SendScanReceiptQrCodeActivity qr = (SendScanReceiptQrCodeActivity) TestSupport.launch(SendScanReceiptQrCodeActivity.class, toQr);
        assertFields(last("sapp/send/order/differenceFee/submit"), "id", "31", "differenceFee", "550", "showChargeCode", "1");
        assertTrue(TestSupport.waitFor(qr::isFinishing));
        assertEquals("收款成功", toast());
        // The QR page reports payment to its caller with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());
    }
    @Test
    public void changedReceivableSendsTheChosenReasonToThePayQrCode() throws Exception {
        // Extra keys are spliced into the shared detail fixture right after canChange, putting the
        // order's fees at 1200.
        answer("sapp/send/order/detail", SendOrdersTest.DETAIL.replace("\"canChange\":1,", "\"canChange\":1,\"isAllowExpress\":1,"
                + "\"receptWay\":1,\"isShowOpenCell\":2,\"isPaid\":1,\"fee\":1200,\"expressFee\":1200,\"shouldFee\":1200,"));
        answer("sapp/send/order/recept/calculateExpressFee", "{\"expressFee\":1200}");
        answer("sapp/send/order/changeFeeReason/list", "[{\"id\":5,\"reason\":\"偏远地区\"}]");
        answer("sapp/send/order/chargeCode", "{\"proxyUrl\":\"https://pay.example/q/31\"}");
        answer("sapp/send/order/isPaid", "{\"isPaid\":2}");
        Bundle extras = new Bundle();
        extras.putInt("id", 31);
        extras.putInt("status", 2);
        SendDetailActivity detail = launch(SendDetailActivity.class, extras);
        assertShows(detail, "S-31");
        // A receivable of 10 yuan is sent as shouldFee 1000, below the 1200 fee.
        TestSupport.type(detail, R.id.iet_receivable_fee, "10");
        tap(detail, R.id.ll_adjust_price_reason);
        // Confirming the reason picker without moving it takes its first reason, id 5.
        assertTrue(TestSupport.clickText(detail, "确定"));
        assertShows(detail, "偏远地区");
        tap(detail, R.id.bt_look_receipt_qrcode);
        TestSupport.launch(SendScanReceiptQrCodeActivity.class, nextStarted(detail));
        // The charge request carries the changed fee and the chosen reason's id.
        assertFields(last("sapp/send/order/chargeCode"), "id", "31", "shouldFee", "1000", "changeFeeReasonId", "5");
    }

    @Test
    public void orderFeeIsChargedByQrCodeUntilPaid() throws Exception {
        answer("sapp/send/order/chargeCode", "{\"proxyUrl\":\"https://pay.example/q/31\"}");
        // isPaid 2 ends the wait even though differenceIsPaid is 1, so only the order's own
        // payment is checked on this path.
        answer("sapp/send/order/isPaid", "{\"isPaid\":2,\"differenceIsPaid\":1}");
        // The order detail's pay button hands over its fees so (SendDetailActivity.lookPayQrCode).
        java.util.HashMap<String, Object> fees = new java.util.HashMap<>();
        fees.put("expressId", 3);
        fees.put("pkgWeight", 1000);
        fees.put("expressFee", 1200);
        fees.put("packageFee", 0);
        fees.put("shouldFee", 1200);
        fees.put("chargeWay", "1");
        // The reason id is empty here, and the charge request then leaves the field out, so it
        // reads back as null.
        fees.put("changeFeeReasonId", "");
        fees.put("orderId", "31");
        fees.put("payType", 1);
        // The fee map is wrapped in SerializableHashMap so it can travel in the Bundle as one
        // serializable extra.
        cn.drasavia.pro.postmanager.entity.SerializableHashMap params = new cn.drasavia.pro.postmanager.entity.SerializableHashMap();
        params.setMap(fees);
        Bundle extras = new Bundle();
        extras.putSerializable("params", params);
        extras.putSerializable("accessType", AccessType.SEND_ORDER_DETAIL);
        // Launched with the params alone, the QR page sends chargeCode at once, with no tap.
        SendScanReceiptQrCodeActivity qr = launch(SendScanReceiptQrCodeActivity.class, extras);
        BackendStub.Recorded charge = last("sapp/send/order/chargeCode");
        assertFields(charge, "id", "31", "expressId", "3", "pkgWeight", "1000", "shouldFee", "1200", "chargeWay", "1");
        assertEquals(null, charge.field("changeFeeReasonId"));
        // The paid-status poll uses the order id 31 taken from the params.
        assertFields(last("sapp/send/order/isPaid"), "id", "31");
        assertTrue(TestSupport.waitFor(qr::isFinishing));
        assertEquals("收款成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());
    }
}
