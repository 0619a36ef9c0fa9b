/*
 * Robolectric tests drive the warehouse intake, zone choice, shelf-move and scanner-broadcast
 * screens against canned backend replies, then check what the screens showed and the requests they
 * sent. Each test registers replies for the paths it needs, launches an activity (usually with the
 * zone() extras), simulates scans, taps and typing, and reads the last recorded request for a path
 * to assert its form fields. The intake screens ask for a pickup code while opening, so the intake
 * replies are registered before launch. Store requests are awaited with waitFor rather than read
 * at once.
 */
package cn.drasavia.pro.postmanager.parcels;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.barcode.ScanService;
import cn.drasavia.pro.postmanager.ui.home.express_problem.AddProblemActivity;
import cn.drasavia.pro.postmanager.ui.home.hj_move_warehouse.MoveWareHouseActivity;
import cn.drasavia.pro.postmanager.ui.home.hj_warehouse.SelectPartitionActivity;
import cn.drasavia.pro.postmanager.ui.home.hj_warehouse.WareHouseCameraPhoneActivity;
import cn.drasavia.pro.postmanager.ui.home.hj_warehouse.WareHouseCameraScanActivity;
import cn.drasavia.pro.postmanager.ui.home.hj_warehouse.WareHouseScanActivity;
import cn.drasavia.pro.postmanager.ui.home.hj_warehouse.WareHouseScanPhoneActivity;
import stubs.backend.BackendStub;

import static cn.drasavia.pro.postmanager.TestSupport.*;
import static org.junit.Assert.*;

/** Shelf intake (by label photo, by scanning), choosing the zone, moving a parcel, and the barcode scanner's broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class WarehouseTest extends ParcelsTestBase {

    /**
     * Launch extras every intake screen reads: zone id 3 with its name and address, and source 1.
     * A caller can override one extra, because putExtra on an existing key replaces its value; the
     * door-delivery test switches source to 3 this way.
     */
    private static Intent zone() {
        return new Intent().putExtra("zoneId", 3).putExtra("zoneName", "一号仓").putExtra("partitionAddr", "北门一号仓").putExtra("source", 1);
    }

    /**
     * Replies for one intake round trip: the pre-check returns an empty object, setPickCode hands
     * out A-1-0001 (the code shown on open), and delivery returns A-1-0002 (the next code shown
     * after a parcel is stored).
     */
    private void intakeAnswers() throws Exception {
        answer("wheeljack/order/shell/delivery_check", "{}");
        answer("wheeljack/order/shell/setPickCode", "{\"pickupCode\":\"A-1-0001\"}");
        answer("wheeljack/order/shell/delivery", "{\"pickupCode\":\"A-1-0002\"}");
    }

    @Test
    public void zoneChoiceOpensIntakeForThatZone() throws Exception {
        // Two zones are offered so that picking the second proves the tapped row's id, 4, reaches
        // intake, not the first row's id 3.
        answer("sapp/station/zone/list", "[{\"id\":3,\"name\":\"一号仓\",\"addr\":\"北门一号仓\"},{\"id\":4,\"name\":\"二号仓\",\"addr\":\"南门二号仓\"}]");
        Activity a = launch(SelectPartitionActivity.class, new Intent().putExtra("source", 1).putExtra("sel_day", 7));
        assertTrue(shows(a, "二号仓"));
        tapRow(a, "二号仓");
        // The zone picker opens photo intake for source 1, carrying the chosen zone in the zoneId
        // extra.
        Activity intake = followNext();
        assertTrue(intake instanceof WareHouseCameraPhoneActivity);
        assertEquals(4, intake.getIntent().getIntExtra("zoneId", 0));
        // Picking a zone hands off to intake and closes the picker.
        assertTrue(a.isFinishing());
    }

    @Test
    public void labelPhotoIsReadAndTheParcelStored() throws Exception {
        intakeAnswers();
        // The OCR reply carries the tracking number and courier id 4 that the later store request
        // must repeat.
        answer("sapp/delivery/ocr/autoTranship", "{\"exp_page_ocr_id\":\"p77\",\"exp_code\":\"ZT5550001112\",\"express_id\":4,\"express_name\":\"中通快递\"}");
        Activity a = launch(WareHouseCameraPhoneActivity.class, zone());
        assertTrue(shows(a, "A-1-0001"));
        // The pre-check is sent at launch with the intent's zone; recorded form fields are
        // strings, so id 3 is compared as "3".
        assertEquals("3", last("wheeljack/order/shell/delivery_check").field("zoneId"));

        // Tapping capture before anything is in front of the camera fails with a toast.
        tap(a, R.id.ll_take_phone);
        assertEquals("拍照失败", toast());
        assertNull(last("autoTranship"));

        // Putting a code in front of the camera gives the capture something to shoot, so the
        // second tap uploads a photo.
        scanWithCamera(a, "ZT5550001112");
        tap(a, R.id.ll_take_phone);
        assertTrue(waitFor(() -> last("sapp/delivery/ocr/autoTranship") != null));
        BackendStub.Recorded photo = last("sapp/delivery/ocr/autoTranship");
        assertNotNull(photo);
        // The photo goes up as a file part named image.
        assertEquals("image", photo.files.get(0).name);
        assertTrue(waitFor(() -> last("wheeljack/order/shell/delivery") != null));
        BackendStub.Recorded stored = last("wheeljack/order/shell/delivery");
        // The store request joins the OCR result (code and courier id 4) with the pickup code
        // handed out at launch, A-1-0001.
        assertEquals("ZT5550001112", stored.field("expCode"));
        assertEquals("4", stored.field("expressId"));
        assertEquals("A-1-0001", stored.field("openCode"));
        // After a store the screen moves on to the code the delivery reply returned.
        assertTrue(shows(a, "A-1-0002"));
    }

    @Test
    public void doorDeliveryFirstCheckSendsNoPlaceholderCode() throws Exception {
        intakeAnswers();
        // The home grid's 送货上门 with one zone opens photo intake with source 3.
        Activity a = launch(WareHouseCameraPhoneActivity.class, zone().putExtra("source", 3));
        assertTrue(shows(a, "A-1-0001"));
        // The first pre-check is taken rather than the latest, because it is the one sent before
        // any pickup code exists.
        BackendStub.Recorded check = BackendStub.requests().stream().filter(r -> r.path.endsWith("delivery_check")).findFirst().get();
        assertEquals("", check.field("openCode"));
    }

    @Test
    public void scannedParcelIsStoredWithTheTypedPhone() throws Exception {
        intakeAnswers();
        // The lookup names the courier of the scanned number; an empty pull_phone list means no
        // known customer has the typed phone.
        answer("sapp/express/getByExpCode", "{\"id\":3,\"name\":\"圆通快递\"}");
        answer("wheeljack/order/pull_phone", "[]");
        Activity a = launch(WareHouseScanActivity.class, zone());
        assertTrue(shows(a, "A-1-0001"));
        scanWithCamera(a, "YT8880001112");
        assertEquals("YT8880001112", last("sapp/express/getByExpCode").field("expCode"));
        assertTrue(shows(a, "圆通"));

        // Storing with no phone is refused with the 11-digit prompt and sends no delivery request.
        tap(a, R.id.bt_define);
        assertEquals("请输入11位手机号", toast());
        assertNull(last("wheeljack/order/shell/delivery"));

        // The phone is typed in two halves that the screen joins: 1390000 and 4444 give
        // 13900004444. The first half is focused before typing.
        a.findViewById(R.id.et_phone_front).requestFocus();
        type(a, R.id.et_phone_front, "1390000");
        type(a, R.id.et_phone_last, "4444");
        // An empty customer lookup marks the typed number as a new customer.
        assertTrue(shows(a, "新客户"));
        tap(a, R.id.bt_define);
        assertTrue(waitFor(() -> last("wheeljack/order/shell/delivery") != null));
        BackendStub.Recorded stored = last("wheeljack/order/shell/delivery");
        assertEquals("YT8880001112", stored.field("expCode"));
        assertEquals("13900004444", stored.field("userPhone"));
        assertEquals("A-1-0001", stored.field("openCode"));
        // Zone id 3 comes from the zone() extras.
        assertEquals("3", stored.field("zoneId"));
    }

    @Test
    public void scanIntakeWithoutAPickupCodeAsksForOne() throws Exception {
        // Only the pre-check is answered, so setPickCode has no reply and no pickup code is
        // assigned; storing stops with the choose-a-pickup-code toast.
        answer("wheeljack/order/shell/delivery_check", "{}");
        answer("sapp/express/getByExpCode", "{\"id\":3,\"name\":\"圆通快递\"}");
        answer("wheeljack/order/pull_phone", "[]");
        Activity a = launch(WareHouseScanActivity.class, zone());
        scanWithCamera(a, "YT8880001115");
        assertTrue(shows(a, "圆通"));
        a.findViewById(R.id.et_phone_front).requestFocus();
        type(a, R.id.et_phone_front, "1390000");
        type(a, R.id.et_phone_last, "6666");
        assertTrue(shows(a, "新客户"));
        tap(a, R.id.bt_define);
        assertEquals("请选择取件码", toast());
        assertNull(last("wheeljack/order/shell/delivery"));
    }

    @Test
    public void otherIntakeModesStoreTheScannedParcel() throws Exception {
        intakeAnswers();
        answer("sapp/express/getByExpCode", "{\"id\":3,\"name\":\"圆通快递\"}");
        answer("wheeljack/order/pull_phone", "[]");
        answer("sapp/delivery/upload/image", "{}");
        // Camera-scan intake stores as soon as a code is scanned: one scan uploads the image and
        // sends delivery with no tap.
        Activity camera = launch(WareHouseCameraScanActivity.class, zone());
        assertTrue(shows(camera, "A-1-0001"));
        scanWithCamera(camera, "YT8880001113");
        assertTrue(waitFor(() -> last("wheeljack/order/shell/delivery") != null));
        assertEquals("YT8880001113", last("sapp/delivery/upload/image").field("expCode"));
        assertEquals("YT8880001113", last("wheeljack/order/shell/delivery").field("expCode"));
        assertTrue(shows(camera, "A-1-0002"));

        // Phone-scan intake, unlike camera scan, needs the typed phone and a tap before it stores.
        Activity phone = launch(WareHouseScanPhoneActivity.class, zone());
        scanWithCamera(phone, "YT8880001114");
        assertTrue(shows(phone, "圆通"));
        phone.findViewById(R.id.et_phone_front).requestFocus();
        type(phone, R.id.et_phone_front, "1390000");
        type(phone, R.id.et_phone_last, "5555");
        assertTrue(shows(phone, "新客户"));
        tap(phone, R.id.bt_define);
        // The test polls until the latest delivery record holds this parcel, since the camera-scan
        // delivery stays the latest record until the new one lands.
        assertTrue(waitFor(() -> "YT8880001114".equals(last("wheeljack/order/shell/delivery").field("expCode"))));
        assertEquals("13900005555", last("wheeljack/order/shell/delivery").field("userPhone"));
    }

    @Test
    public void parcelMovesToAnotherShelf() throws Exception {
        // The move lookup returns order m1 with its current code 0001, which the screen joins onto
        // whatever shelf prefix is typed.
        answer("wheeljack/order/shell/orderMoveQuery", "{\"id\":\"m1\",\"status\":2,\"openCode\":\"0001\",\"openCodeType\":1}");
        answer("wheeljack/order/shell/checkCode", "{}");
        answer("wheeljack/order/shell/orderMove", "{}");
        Activity a = launch(MoveWareHouseActivity.class, new Intent());
        scanWithCamera(a, "SF7770001112");
        assertEquals("SF7770001112", last("wheeljack/order/shell/orderMoveQuery").field("expCode"));
        // settle runs the pending UI work of the lookup before the new shelf is typed.
        settle();

        type(a, R.id.et_new_hj_code, "B-2");
        tap(a, R.id.bt_define);
        // New shelf B-2 plus the existing code 0001 gives B-2-0001, which is sent to checkCode
        // before the move.
        assertEquals("B-2-0001", last("wheeljack/order/shell/checkCode").field("pickupCode"));
        BackendStub.Recorded moved = last("wheeljack/order/shell/orderMove");
        assertNotNull(moved);
        assertEquals("m1", moved.field("orderId"));
        assertEquals("B-2", moved.field("shelvesNo"));
        // The move carries the order id from the lookup, the bare shelf prefix and update type 2.
        assertEquals("2", moved.field("updateType"));
    }

    @Test
    public void scannerPhoneReadsCodesFromItsBroadcasts() throws Exception {
        // With this model name the app treats the device as a scanner phone, so codes arrive by
        // broadcast instead of the camera.
        ShadowBuild.setModel("IWRIST i7");
        // On a scanner phone the app starts the scanner service at launch (JlbApp).
        Robolectric.buildService(ScanService.class).create();
        allowCamera();
        answer("sapp/express/getByExpCode", "{\"id\":4,\"name\":\"中通快递\"}");
        Activity a = launch(AddProblemActivity.class, new Intent());
        // The broadcast code has spaces around it; the lookup below sends it trimmed to ZT9990005.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ScanService.ACTION_BARCODE_SERVICE_BROADCAST_IWRIST)
                .putExtra(ScanService.KEY_BARCODE_IWRIST, " ZT9990005 "));
        settle();
        assertTrue(waitFor(() -> last("sapp/express/getByExpCode") != null));
        assertEquals("ZT9990005", last("sapp/express/getByExpCode").field("expCode"));
        assertTrue(shows(a, "中通快递"));

        // The same code read again at once is the scanner repeating itself, and is dropped.
        int before = BackendStub.requests().size();
        // Without the padding the repeat still equals the first code after trimming, so it counts
        // as the same read, and the request count taken just before must stay unchanged.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ScanService.ACTION_BARCODE_SERVICE_BROADCAST_IWRIST)
                .putExtra(ScanService.KEY_BARCODE_IWRIST, "ZT9990005"));
        settle();
        assertEquals(before, BackendStub.requests().size());
        a.finish();
    }

    // Guards the mend of WareHouseScanPhoneActivity: the typed phone is sent even when the customer lookup fails.
    @Test
    public void typedPhoneIsStoredWhenTheCustomerLookupFails() throws Exception {
        intakeAnswers();
        answer("sapp/express/getByExpCode", "{\"id\":3,\"name\":\"圆通快递\"}");
        // The customer lookup fails with status 500, so no customer record comes back for the
        // typed phone.
        fail("wheeljack/order/pull_phone", 500, "服务繁忙");
        Activity a = launch(WareHouseScanPhoneActivity.class, zone());
        scanWithCamera(a, "YT8880001116");
        assertTrue(shows(a, "圆通"));
        a.findViewById(R.id.et_phone_front).requestFocus();
        type(a, R.id.et_phone_front, "1390000");
        type(a, R.id.et_phone_last, "7777");
        // settle lets the failed lookup finish before the tap.
        settle();
        tap(a, R.id.bt_define);
        assertTrue(waitFor(() -> last("wheeljack/order/shell/delivery") != null));
        // Both the pre-check and the store request must carry the typed phone, 13900007777.
        assertEquals("13900007777", last("wheeljack/order/shell/delivery_check").field("userPhone"));
        assertEquals("13900007777", last("wheeljack/order/shell/delivery").field("userPhone"));
    }
}
