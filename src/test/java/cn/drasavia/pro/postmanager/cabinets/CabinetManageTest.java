/*
 * Drives the cabinet management screens under Robolectric: the list, adding and editing a cabinet,
 * its details, QR code, settings and cell types. Each test registers backend replies before
 * launching a screen, acts through clicks, taps, typing or dialog buttons, and then reads the
 * fields of the last request recorded for a path. Most screens receive the cabinet from the base
 * class's cabinet(), whose id 3 and code "C100" reappear in the requests checked. Reflection-based
 * helpers reach popups and location or scanner hooks that have no public handle.
 */
package cn.drasavia.pro.postmanager.cabinets;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.ThresholdBean;
import cn.drasavia.pro.postmanager.ui.home.cabinet.CabinetActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet.CabinetAddActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet.CabinetDetailsActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet.CabinetQrCodeActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet.CompileGridTypeActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet.ConfigureGridTypeActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet.MoreSetActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet.MoreSetBuffetActivity;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import static cn.drasavia.pro.postmanager.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The cabinet list, adding and editing cabinets, their settings and their cell types. */
@RunWith(RobolectricTestRunner.class)
public class CabinetManageTest extends CabinetTestBase {

    /**
     * One cabinet whose id 3 and code "C100" match the cabinet() helper's.
     */
    private static final String CABINETS = "{\"count\":1,\"list\":[{\"id\":3,\"name\":\"北门柜\",\"code\":\"C100\",\"linkStatus\":1,\"status\":3,\"model\":3}]}";

    @Test
    public void cabinetListOpensTheSettingsOfTheStationsKind() throws Exception {
        answer("sapp/cab/list", CABINETS);
        Activity a = launch(CabinetActivity.class, new Intent());
        shows(a, "北门柜 (C100)");
        // With no station business type stored, the list asks for models "3,4".
        assertEquals("3,4", sent("sapp/cab/list").field("models"));
        clickInRow(a, R.id.recycler_view, 0, R.id.btn_more);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MoreSetActivity.class.getName(), next.getComponent().getClassName());
        // The row hands the whole list bean on as the parcelable "data" extra.
        assertEquals("C100", ((cn.drasavia.pro.postmanager.entity.CabinetBean.CabinetListBean) next.getParcelableExtra("data")).code);

        // Stored before the second launch so that launch sees business type 2: it then asks for
        // models "5,6" and the settings row opens the buffet variant.
        SPUtil.getInstance().putInt("key_station_business_type", 2);
        a = launch(CabinetActivity.class, new Intent());
        shows(a, "北门柜");
        assertEquals("5,6", sent("sapp/cab/list").field("models"));
        clickInRow(a, R.id.recycler_view, 0, R.id.btn_more);
        assertEquals(MoreSetBuffetActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addCabinetNeedsALongEnoughNumber() throws Exception {
        Activity a = launch(CabinetAddActivity.class, new Intent());
        // "C10" is refused with the cabinet_code_erro toast, and the add request is never sent.
        type(a, R.id.edt_cabinet_number, "C10");
        click(a, R.id.bt_define);
        assertEquals(a.getString(R.string.cabinet_code_erro), toast());
        assertNull(sentNow("sapp/cab/add"));
    }

    // Guards "Mend CabinetAddAdapter.java": typing over a sub-cabinet's cell count was checked as
    // the old text with the new digits appended, so "6" typed over "40" was refused.
    @Test
    public void aSubCabinetCellCountCanBeTypedOver() throws Exception {
        Activity a = launch(CabinetAddActivity.class, new Intent());
        EditText count = a.findViewById(R.id.edt_cabinet_all_number);
        // Focus is taken before typing and cleared after, so the count is handled as a finished
        // entry before the list is read.
        count.requestFocus();
        type(a, R.id.edt_cabinet_all_number, "40");
        count.clearFocus();
        settle();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        assertEquals(40, list.getAdapter().getItemCount()); // codes AI and AO are skipped, not the count cut
        EditText cells = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edt_number);
        // The cell count is first set to "40" and then replaced whole by "6" in a single edit, as
        // typing over a selection does; the assertion shows the edit is kept.
        cells.setText("40");
        cells.getText().replace(0, 2, "6");
        assertEquals("6", cells.getText().toString());
    }

    @Test
    public void editCabinetLoadsItsDetailsAndSavesThemWithAPickedRegion() throws Exception {
        // The details carry thresholdId 9, which the saved update must still hold.
        answer("sapp/cab/info", "{\"authCode\":\"AUTH1\",\"code\":\"C100\",\"model\":3,\"name\":\"北门柜\",\"addr\":\"北门\",\"phone\":\"13800000001\","
                + "\"tariffpkgId\":4,\"thresholdId\":9,\"slaveCount\":2,\"regionInfo\":{\"code\":\"110101\",\"fullName\":\"北京市东城区\"}}");
        Activity a = launch(CabinetAddActivity.class, new Intent().putExtra("data", cabinet()));
        // The details request is keyed by the id 3 of the cabinet passed in.
        assertEquals("3", sent("sapp/cab/info").field("id"));
        // A threshold list whose only entry has id 2 is delivered after the details; the update
        // still sends 9, so this list does not replace the loaded threshold.
        Object first = new Gson().fromJson("{\"id\":2}", ThresholdBean.class);
        ((CabinetAddActivity) a).onSuccess(6, "", Collections.singletonList(first)); // the list answers late
        type(a, R.id.edt_cabinet_name, "南门柜");
        click(a, R.id.ctv_city);
        // Picking four levels fills the region field with the names joined by dashes, and the
        // update sends the code of the last level picked.
        pickRegion("上海市", "市辖区", "浦东新区", "陆家嘴街道");
        shows(a, "上海市-市辖区-浦东新区-陆家嘴街道");
        click(a, R.id.bt_define);
        assertEquals("南门柜", sent("sapp/cab/update").field("name"));
        assertEquals("310115005", sent("sapp/cab/update").field("regionCode"));
        assertEquals("9", sent("sapp/cab/update").field("thresholdId"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void cabinetDetailsShowsTheCabinet() throws Exception {
        answer("sapp/cab/info", "{\"code\":\"C100\",\"model\":3,\"name\":\"北门柜\",\"phone\":\"13800000001\",\"slaveCount\":3,"
                + "\"regionInfo\":{\"fullName\":\"北京市东城区\"}}");
        Activity a = launch(CabinetDetailsActivity.class, new Intent().putExtra("data", cabinet()));
        shows(a, "13800000001");
        shows(a, "北京市东城区");
    }

    @Test
    public void qrCodeIsSavedToTheAlbum() throws Exception {
        // Storage permissions are granted first so that saving the image goes ahead without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity a = launch(CabinetQrCodeActivity.class, new Intent().putExtra("data", cabinet()));
        shows(a, "北门柜");
        click(a, R.id.bt_define);
        assertEquals("保存成功", toast());
    }

    @Test
    public void settingsSwitchIsSentAndRolledBackOnFailure() throws Exception {
        Activity a = launch(MoreSetActivity.class, new Intent().putExtra("data", cabinet()));
        Switch deposit = a.findViewById(R.id.sw_deposit_status);
        // tap presses the switch while clicking it, so the screen treats it as a person's change:
        // it sends field "storage" with value "1" and stays on.
        tap(deposit);
        assertEquals("storage", sent("sapp/cab/updateConf").field("field"));
        assertEquals("1", sent("sapp/cab/updateConf").field("value"));
        assertTrue(deposit.isChecked());

        // After a refusal for the settings path, turning the switch off sends value "2"; waitFor
        // allows for the switch going back on once the failure arrives.
        fail("sapp/cab/updateConf", 500, "设置失败");
        tap(deposit);
        assertTrue(waitFor(deposit::isChecked));
        assertEquals("2", sent("sapp/cab/updateConf").field("value"));
    }

    @Test
    public void settingsSendTheCabinetsPositionAndRestart() throws Exception {
        // Privacy consent and location permissions are set first so the location request can start
        // when the dialog is confirmed.
        LocationClient.setAgreePrivacy(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity a = launch(MoreSetActivity.class, new Intent().putExtra("data", cabinet()));
        click(a, R.id.iiv_location);
        dialogOk();
        BDLocation fix = new BDLocation();
        fix.setLongitude(116.4);
        fix.setLatitude(39.9);
        // The delivered fix of longitude 116.4 and latitude 39.9 is sent as strings together with
        // the cabinet id "3".
        LocationClient.deliverLocation(fix);
        settle();
        assertEquals("3", sent("sapp/send/setting/station/cabinetPositionUpdate").field("cabinetId"));
        assertEquals("116.4", sent("sapp/send/setting/station/cabinetPositionUpdate").field("longitude"));
        assertEquals("39.9", sent("sapp/send/setting/station/cabinetPositionUpdate").field("latitude"));

        // Restart, once confirmed, sends the command "reboot" addressed by the cabinet's code.
        click(a, R.id.iiv_restart);
        dialogOk();
        assertEquals("reboot", sent("sapp/cab/sendCmd").field("cmdStr"));
        assertEquals("C100", sent("sapp/cab/sendCmd").field("code"));
    }

    @Test
    public void cellTypesOfASlaveCabinetAreChanged() throws Exception {
        // The sub-cabinet list is a bare JSON array; its one entry has id 21.
        answer("sapp/cab/slaveList", "[{\"id\":21,\"cabId\":3,\"code\":\"A\",\"main\":1,\"cellNum\":12}]");
        Activity a = launch(ConfigureGridTypeActivity.class, new Intent().putExtra("data", cabinet()));
        // The sub-cabinet list is asked for with countTypeCell "1".
        assertEquals("1", sent("sapp/cab/slaveList").field("countTypeCell"));
        clickInRow(a, R.id.recycler_view, 0, R.id.tv_compile);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CompileGridTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(21, next.getIntExtra("slaveId", 0));

        answer("sapp/cab/cell/list", "{\"count\":1,\"list\":[{\"id\":501,\"desc\":\"A-01\",\"type\":10911,\"status\":1}]}");
        // The recorded intent is launched as is, so the edit screen gets slaveId 21 exactly as the
        // list passed it.
        Activity edit = launch(CompileGridTypeActivity.class, next);
        assertEquals("21", sent("sapp/cab/cell/list").field("slaveId"));
        // A cell is selected first; the modify button then opens the dialog whose dropdown popup
        // is kept in its dropDownPop field, and pickInPopup reaches it by reflection to pick its
        // first row.
        clickInRow(edit, R.id.recycler_view, 0, R.id.ll_select);
        click(edit, R.id.btn_modify_grid_type);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rl_drop_down).performClick();
        pickInPopup(dialog, "dropDownPop", 0);
        dialogOk();
        // The confirmed change names the selected cell's id "501".
        assertEquals("501", sent("sapp/cab/cell/updateType").field("cellIds"));
    }
}
