/*
 * Drives the device center and the screens it opens, for outbound devices, door access and smart
 * shelves, through the recorded backend. Before each test, a station is stored as the signed-in
 * user and the list and detail paths are answered. Most tests open a screen by tapping its row in
 * the center and following the started activity. They then check the requests the screen sends,
 * its toasts, its input checks and whether it finishes.
 */
package cn.drasavia.pro.postmanager.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.ui.mine.set.DeviceAddActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.DeviceCenterActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.DeviceInfoActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.DeviceScanRecordActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.DeviceTypeActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.DoorAddActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.DoorInfoActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.DoorQrCodeActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.DoorScanRecordActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.SmartShelfAddActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.SmartShelfDetailsActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.SmartShelfLabelBindingActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.SmartShelfOneClickPrintActivity;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import stubs.backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The device center and the screens it opens: devices, doors and smart shelves. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest extends SettingsTestBase {

    /**
     * JUnit runs this after the base class's setup, so the station stored here replaces any login
     * stored there.
     */
    @Before
    public void devices() throws Exception {
        LoginUserBean.StationRoleBean station = new LoginUserBean.StationRoleBean();
        station.stationId = 8;
        // This session id is checked on the add-door request, to prove it comes from the stored
        // login.
        station.sessionId = "S-8";
        SPUtil.getInstance().putBean(Constants.KEY_LOGIN_USER, station);
        // All three groups are answered up front, so the center always lists a device, a door and
        // a shelf.
        answer("sapp/device/validList", "[{\"id\":\"11\",\"name\":\"一号出库仪\",\"imei\":\"IMEI11\",\"password\":\"123456\",\"status\":1}]");
        answer("sapp/device/doorList", "[{\"id\":\"21\",\"name\":\"前门\"}]");
        answer("sapp/device/lightBaseList", "[{\"id\":31,\"name\":\"A区货架\",\"imei\":\"SN31\"}]");
        answer("sapp/device/doorDetail", "{\"id\":21,\"imei\":\"D021\",\"online\":true,\"name\":\"前门\",\"doorStatus\":1}");
        answer("sapp/device/lightBaseDetail", "{\"id\":31,\"imei\":\"SN31\",\"name\":\"A区货架\",\"online\":false,"
                + "\"lightTimes\":90,\"workType\":1,\"pickupModel\":2}");
        // The shelf's light list uses the paged count-and-list shape; light 41 on layer A-01 is
        // what the details, binding and print screens show.
        answer("sapp/device/lightList", "{\"count\":1,\"list\":[{\"id\":41,\"baseId\":31,\"lightSn\":\"L41\",\"shelfLayerNo\":\"A-01\"}]}");
    }

    /** The device center, then the screen opened by a tap on the row showing the text. */
    private static Activity fromCenter(String row) {
        // The center is relaunched for each call, then the row with the given text is tapped and
        // the activity it asks for is launched.
        DeviceCenterActivity center = launch(DeviceCenterActivity.class);
        clickRow(center, row);
        return TestSupport.followNext();
    }

    @Test
    public void centerListsTheThreeGroups() {
        DeviceCenterActivity center = launch(DeviceCenterActivity.class);
        String shown = TestSupport.screen(center);
        // The device's status 1 must appear as its enabled label, next to all three group names.
        assertTrue(shown, shown.contains("一号出库仪") && shown.contains("启用") && shown.contains("前门") && shown.contains("A区货架"));
        click(center.findViewById(R.id.common_right));
        assertEquals(DeviceTypeActivity.class, nextStarted(center));
    }

    @Test
    public void deviceIsDeletedFromItsInfo() {
        Activity info = fromCenter("一号出库仪");
        assertTrue(info instanceof DeviceInfoActivity);
        assertTrue(TestSupport.screen(info).contains("一号出库仪"));
        // Deleting asks for confirmation; the request goes out only after the dialog's confirm
        // text is clicked.
        click(info.findViewById(R.id.iiv_del));
        assertTrue(TestSupport.clickText(info, "确定"));
        assertEquals("11", last("sapp/device/disable").field("id"));
        assertTrue(info.isFinishing());
    }

    @Test
    public void devicePasswordIsChangedWithItsNameLocked() {
        Activity info = fromCenter("一号出库仪");
        click(info.findViewById(R.id.iiv_update_pwd));
        Activity edit = TestSupport.followNext();
        assertTrue(edit instanceof DeviceAddActivity);
        assertFalse(edit.findViewById(R.id.device_name).isEnabled());
        assertFalse(edit.findViewById(R.id.device_imei).isEnabled());
        TestSupport.type(edit, R.id.device_pwd, "654321");
        click(edit.findViewById(R.id.device_enter));
        assertFields(last("sapp/device/updatePassword"), "id", "11", "imei", "IMEI11", "name", "一号出库仪", "password", "654321");
        assertTrue(edit.isFinishing());
    }

    @Test
    public void deviceScanRecordsAreFilteredByCode() throws Exception {
        answer("sapp/device/failOrderList", "{\"list\":[{\"expCode\":\"YT1001\",\"note\":\"重复扫描\",\"createTime\":\"2026-12-01\","
                + "\"scanTime\":\"2026-12-01 10:00\"}]}");
        Activity info = fromCenter("一号出库仪");
        click(info.findViewById(R.id.iiv_scan_record));
        Activity records = TestSupport.followNext();
        assertTrue(records instanceof DeviceScanRecordActivity);
        assertTrue(TestSupport.screen(records).contains("YT1001"));
        // The failure reason is shown after a label, not on its own.
        assertTrue(TestSupport.screen(records).contains("失败原因：重复扫描"));
        // Records are asked for by the device id, starting at page 1 (current).
        assertFields(last("sapp/device/failOrderList"), "deviceId", "11", "current", "1");

        TestSupport.type(records, R.id.et_code, "YT9");
        click(records.findViewById(R.id.btn_search));
        // The search sends the typed code as expCode and keeps the device id.
        assertFields(last("sapp/device/failOrderList"), "deviceId", "11", "expCode", "YT9");
    }

    @Test
    public void outboundDeviceIsAddedWithASixDigitPassword() throws Exception {
        answer("sapp/device/add", "{}");
        DeviceTypeActivity types = launch(DeviceTypeActivity.class);
        clickRow(types, "出库仪");
        Activity add = TestSupport.followNext();
        assertTrue(add instanceof DeviceAddActivity);
        TestSupport.type(add, R.id.device_imei, "IMEI12");
        TestSupport.type(add, R.id.device_name, "二号出库仪");
        // Five digits fall short of the six-digit rule, so the submit shows a toast and no add
        // request is sent.
        TestSupport.type(add, R.id.device_pwd, "12345");
        click(add.findViewById(R.id.device_enter));
        // The expected toast ends in a space, so the comparison needs that exact text.
        assertEquals("设备密码长度不正确 ", toast());
        assertTrue(sent("sapp/device/add").isEmpty());

        TestSupport.type(add, R.id.device_pwd, "123456");
        click(add.findViewById(R.id.device_enter));
        assertFields(last("sapp/device/add"), "imei", "IMEI12", "name", "二号出库仪", "password", "123456");
        assertTrue(TestSupport.waitFor(add::isFinishing));
        // After adding, the screen finishes and opens the device center.
        assertEquals(DeviceCenterActivity.class, nextStarted(add));
    }

    @Test
    public void doorIsAddedWithSerialAndName() {
        DeviceTypeActivity types = launch(DeviceTypeActivity.class);
        clickRow(types, "门禁");
        Activity add = TestSupport.followNext();
        assertTrue(add instanceof DoorAddActivity);
        // Submitting an empty door form sends no request.
        click(add.findViewById(R.id.bt_define));
        assertTrue(sent("sapp/device/addDoor").isEmpty());

        TestSupport.type(add, R.id.door_sn, "D022");
        TestSupport.type(add, R.id.door_name, "后门");
        click(add.findViewById(R.id.bt_define));
        BackendStub.Recorded r = last("sapp/device/addDoor");
        assertFields(r, "imei", "D022", "name", "后门");
        // The request carries the session id of the station stored in the setup.
        assertEquals("S-8", r.sessionId);
        assertTrue(add.isFinishing());
    }

    @Test
    public void doorInfoShowsItsStateAndSwitchesItsMode() {
        Activity door = fromCenter("前门");
        assertTrue(door instanceof DoorInfoActivity);
        String shown = TestSupport.screen(door);
        // online true shows as the online label, next to the door's imei.
        assertTrue(shown, shown.contains("在线") && shown.contains("D021"));
        Switch mode = door.findViewById(R.id.sw_status);
        // doorStatus 1 starts the mode switch checked; tapping it sends modelType 1 for door 21.
        assertTrue(mode.isChecked());
        tap(mode);
        assertFields(last("sapp/device/setModelType"), "id", "21", "modelType", "1");

        // The title's right button unbinds the door, again only after confirmation.
        click(door.findViewById(R.id.common_right));
        assertTrue(TestSupport.clickText(door, "确定"));
        assertEquals("21", last("sapp/device/unbindDoor").field("id"));
        assertTrue(door.isFinishing());
    }

    @Test
    public void doorQrCodeIsDrawnFromTheAnswer() throws Exception {
        // The QR answer is a bare JSON string, not an object.
        answer("sapp/device/doorQrCode", "\"door-21-uuid\"");
        Activity door = fromCenter("前门");
        click(door.findViewById(R.id.iiv_qrcode));
        Activity qr = TestSupport.followNext();
        assertTrue(qr instanceof DoorQrCodeActivity);
        assertEquals("21", last("sapp/device/doorQrCode").field("id"));
        assertTrue(TestSupport.screen(qr).contains("前门"));
        // A drawable on the image view shows a QR code was drawn from that answer.
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable());
    }

    @Test
    public void doorScanRecordsAreListed() throws Exception {
        answer("sapp/device/doorLogs", "{\"list\":[{\"name\":\"张三\",\"createUserPhone\":\"13700137000\",\"createTime\":\"2026-12-01 09:00\"}]}");
        Activity door = fromCenter("前门");
        click(door.findViewById(R.id.iiv_record));
        Activity records = TestSupport.followNext();
        assertTrue(records instanceof DoorScanRecordActivity);
        assertTrue(TestSupport.screen(records).contains("13700137000"));
        // The logs are asked for by the door's id.
        assertEquals("21", last("sapp/device/doorLogs").field("id"));
    }

    @Test
    public void smartShelfIsRegisteredFromTheScannedSerial() {
        Bundle extras = new Bundle();
        extras.putString("deviceSn", "SN32");
        // The shelf serial comes from the deviceSn extra, not from typing.
        SmartShelfAddActivity add = TestSupport.launch(SmartShelfAddActivity.class, intent(SmartShelfAddActivity.class, extras));
        // Confirm stays disabled until a name is typed.
        assertFalse(add.findViewById(R.id.bt_confirm).isEnabled());
        TestSupport.type(add, R.id.device_name, "B区货架");
        click(add.findViewById(R.id.bt_confirm));
        // The serial from the extra is sent as imei with the typed name.
        assertFields(last("sapp/device/addLightBase"), "imei", "SN32", "name", "B区货架");
        assertEquals(DeviceCenterActivity.class, nextStarted(add));
    }

    @Test
    public void smartShelfDetailsShowAndSaveItsSettings() {
        Activity shelf = fromCenter("A区货架");
        assertTrue(shelf instanceof SmartShelfDetailsActivity);
        String shown = TestSupport.screen(shelf);
        // online false, lightTimes 90, workType 1 and pickupModel 2 each appear as their labels,
        // and the light row shows its serial and layer.
        assertTrue(shown, shown.contains("离线") && shown.contains("90秒") && shown.contains("闪烁")
                && shown.contains("高拍仪出库") && shown.contains("L41") && shown.contains("A-01"));
        // Lights are loaded by the shelf's id as baseId.
        assertEquals("31", last("sapp/device/lightList").field("baseId"));

        click(shelf.findViewById(R.id.iiv_work_type));
        // Picking option 1 sets workType 2; the update resends the other settings unchanged.
        pick(1);
        assertFields(last("sapp/device/updateLightBase"), "id", "31", "name", "A区货架", "workType", "2",
                "pickupModel", "2", "lightTimes", "90");

        click(shelf.findViewById(R.id.tv_one_click_check));
        // One-click check lights every loaded light by id, here just 41.
        assertFields(last("sapp/device/lightUp"), "baseId", "31", "lightIds", "41");

        click(shelf.findViewById(R.id.common_right));
        assertTrue(TestSupport.clickText(shelf, "确定"));
        assertEquals("31", last("sapp/device/unbindLightBase").field("id"));
        assertTrue(shelf.isFinishing());
    }

    @Test
    public void labelsAreBoundToTheScannedShelfNumber() {
        Activity shelf = fromCenter("A区货架");
        click(shelf.findViewById(R.id.tv_binding));
        SmartShelfLabelBindingActivity binding = (SmartShelfLabelBindingActivity) TestSupport.followNext();
        assertTrue(TestSupport.screen(binding).contains("L41"));

        binding.onReadBarcode("L42");
        // A label read before any shelf number is refused with a toast.
        assertEquals("请先扫描货架编号", toast());
        // The bracketed prefix is stripped from the scanned shelf number: only A-02 is sent as
        // shelfLayerNo.
        binding.onReadBarcode("[z5]A-02");
        binding.onReadBarcode("L42");
        TestSupport.settle();
        // The light is bound to the last scanned shelf number and the shelf's base id 31.
        assertFields(last("sapp/device/addLight"), "baseId", "31", "lightSn", "L42", "shelfLayerNo", "A-02");
    }

    @Test
    public void oneClickPrintCountsTheChosenLabelsAndNeedsAPrinter() {
        Activity shelf = fromCenter("A区货架");
        click(shelf.findViewById(R.id.tv_one_click_print));
        SmartShelfOneClickPrintActivity print = (SmartShelfOneClickPrintActivity) TestSupport.followNext();
        // The print screen loads up to 200 lights in one page.
        assertEquals("200", last("sapp/device/lightList").field("psize"));
        assertTrue(TestSupport.screen(print).contains("L41"));

        click(print.findViewById(R.id.check_tv_select));
        // Ticking select-all counts the chosen labels, here one.
        assertTrue(TestSupport.screen(print), TestSupport.screen(print).contains("已选(1)"));
        click(print.findViewById(R.id.iiv_print_type));
        pick(0);
        click(print.findViewById(R.id.iiv_shelf_type));
        pick(0);
        // With both options picked, the print checkbox stays disabled, which the test name ties to
        // needing a printer.
        assertFalse(print.findViewById(R.id.cb_print).isEnabled());
    }

    @Test
    public void aRefusedDoorKeepsItsSerialAndName() throws Exception {
        // The add is refused with a message, so the form must keep what was typed.
        refuse("sapp/device/addDoor", "门禁已绑定其他驿站");
        DeviceTypeActivity types = launch(DeviceTypeActivity.class);
        clickRow(types, "门禁");
        Activity add = TestSupport.followNext();
        TestSupport.type(add, R.id.door_sn, "D022");
        TestSupport.type(add, R.id.door_name, "后门");
        click(add.findViewById(R.id.bt_define));
        assertEquals("门禁已绑定其他驿站", toast());
        assertEquals("D022", ((EditText) add.findViewById(R.id.door_sn)).getText().toString());
        assertEquals("后门", ((EditText) add.findViewById(R.id.door_name)).getText().toString());
        // A refused add leaves the screen open for another try.
        assertFalse(add.isFinishing());
    }
}
