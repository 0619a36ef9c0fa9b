/*
 * Checks the settings menu and the small screens it opens, each holding a switch, a day picker or
 * a short form. Menu tests launch SetActivity with a role extra and check which entries show and
 * which activity each entry starts. Screen tests load a canned config reply, change one value,
 * then check the saved request and what the screen shows afterwards. Several tests register a
 * refusal with refuse and expect the screen to show the stored value again, so the shown state
 * follows the server result, not the tap.
 */
package cn.drasavia.pro.postmanager.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.ui.mine.set.AutoTransientSetActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.CabinetCheckSettingActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.CabinetCostActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.DataButtActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.DeliverDiscountsActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.DetentionShipmentActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.DeviceCenterActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.HjPartitionActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.MatchManageActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.MoveWarehouseNoticeSettingActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.PrivateLableInputSetActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.SetActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.SfExpressActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.ShelfCostActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.ShelfTakeStockActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.ThresholdListActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.UpdatePassWordActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.UserPickUpSetActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The settings list and its one-switch and one-picker screens. */
@RunWith(RobolectricTestRunner.class)
public class SetScreensTest extends SettingsTestBase {

    /**
     * Opens the settings menu for the given role, which decides the visible entries.
     */
    private static SetActivity settings(int role) {
        Bundle extras = new Bundle();
        extras.putInt("role", role);
        return TestSupport.launch(SetActivity.class, intent(SetActivity.class, extras));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        // Role 1 sees every entry listed below.
        SetActivity set = settings(1);
        Object[][] entries = {
                {R.id.iiv_shelf_cost, ShelfCostActivity.class}, {R.id.iiv_cabinet_cost, CabinetCostActivity.class},
                {R.id.iiv_cabinet_check, CabinetCheckSettingActivity.class},
                {R.id.iiv_move_notice, MoveWarehouseNoticeSettingActivity.class},
                {R.id.iiv_user_pickup_set, UserPickUpSetActivity.class}, {R.id.iiv_take_stock, ShelfTakeStockActivity.class},
                {R.id.iiv_hj_partition, HjPartitionActivity.class}, {R.id.iiv_device_center, DeviceCenterActivity.class},
                {R.id.iiv_amend_password, UpdatePassWordActivity.class}, {R.id.iiv_retention, DetentionShipmentActivity.class},
                {R.id.iiv_data_interchange, DataButtActivity.class}, {R.id.iiv_threshold, ThresholdListActivity.class},
                {R.id.iiv_match, MatchManageActivity.class}, {R.id.iiv_deliver_discounts_set, DeliverDiscountsActivity.class},
                {R.id.iiv_auto_transient, AutoTransientSetActivity.class},
                {R.id.iiv_private_lable_input, PrivateLableInputSetActivity.class}};
        // Each entry must be visible and must start its paired activity; nextStarted reads what
        // the last click started, so entries are checked one after another on the same menu.
        for (Object[] entry : entries) {
            View item = set.findViewById((Integer) entry[0]);
            assertEquals(View.VISIBLE, item.getVisibility());
            click(item);
            assertEquals(entry[1], nextStarted(set));
        }
    }

    @Test
    public void staffRoleSeesOnlyTheAccountEntries() {
        // Role 3 hides the fee, device, retention, threshold and discount entries but keeps the
        // password entry.
        SetActivity set = settings(3);
        for (int id : new int[]{R.id.iiv_shelf_cost, R.id.iiv_cabinet_cost, R.id.iiv_device_center, R.id.iiv_retention,
                R.id.iiv_threshold, R.id.iiv_deliver_discounts_set}) {
            assertEquals(View.GONE, set.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, set.findViewById(R.id.iiv_amend_password).getVisibility());
    }

    @Test
    public void transferNoticeSwitchIsSavedAndGoesBackWhenRefused() throws Exception {
        // isTransNotify 1 shows as on.
        answer("sapp/station/config", "{\"isTransNotify\":1}");
        MoveWarehouseNoticeSettingActivity screen = launch(MoveWarehouseNoticeSettingActivity.class);
        Switch sw = screen.findViewById(R.id.sw_status);
        assertTrue(sw.isChecked());

        // Turning it off sends isTransNotify 2, so 1 means on and 2 means off.
        tap(sw);
        assertEquals("2", last("sapp/station/config/updateIsTransNotify").field("isTransNotify"));
        assertFalse(sw.isChecked());

        // After the refusal, the second tap still sends a request (count 2), but the switch
        // returns to off.
        refuse("sapp/station/config/updateIsTransNotify", "保存失败");
        tap(sw);
        assertEquals(2, sent("sapp/station/config/updateIsTransNotify").size());
        assertFalse(sw.isChecked());
    }

    @Test
    public void cabinetCheckDaysSendBothValues() throws Exception {
        answer("sapp/station/config", "{\"autoInventDays\":3,\"autoShellInventDays\":0}");
        CabinetCheckSettingActivity screen = launch(CabinetCheckSettingActivity.class);
        TextView date = screen.findViewById(R.id.tv_date);
        assertEquals("3天", date.getText().toString());
        assertEquals("0天", ((TextView) screen.findViewById(R.id.tv_shelf_date)).getText().toString());

        // Picker index 4 gives 5 days; the request carries both day values, with the shelf value 0
        // sent unchanged.
        click(date);
        pick(4);
        assertEquals("5天", date.getText().toString());
        assertEquals("5", last("sapp/station/config/updateAutoInventDays").field("autoInventDays"));
        assertEquals("0", last("sapp/station/config/updateAutoInventDays").field("autoShellInventDays"));
    }

    @Test
    public void userPickUpSwitchShowsAndSavesTheStatus() throws Exception {
        // status 1 shows as on, and turning it off sends 2.
        answer("wheeljack/user/set/get_pickup_set", "{\"status\":1}");
        UserPickUpSetActivity screen = launch(UserPickUpSetActivity.class);
        Switch sw = screen.findViewById(R.id.sw_status);
        assertTrue(sw.isChecked());
        tap(sw);
        assertEquals("2", last("wheeljack/user/set/pickup_set").field("status"));
    }

    @Test
    public void matchSwitchShowsAndSavesTheSetting() throws Exception {
        // userMatch 2 shows as off, and turning it on sends 1.
        answer("sapp/station/config", "{\"userMatch\":2}");
        MatchManageActivity screen = launch(MatchManageActivity.class);
        Switch sw = screen.findViewById(R.id.sw_match_contacts);
        assertFalse(sw.isChecked());
        tap(sw);
        assertEquals("1", last("sapp/station/updateUserMatch").field("userMatch"));

        // The refused turn-off still sends 2, yet the switch stays on.
        refuse("sapp/station/updateUserMatch", "保存失败");
        tap(sw);
        assertEquals("2", last("sapp/station/updateUserMatch").field("userMatch"));
        assertTrue(sw.isChecked());
    }

    @Test
    public void takeStockDaysAreSavedAndShown() throws Exception {
        answer("wheeljack/user/set/get_invent_set", "{\"autoInventDays\":2}");
        ShelfTakeStockActivity screen = launch(ShelfTakeStockActivity.class);
        assertTrue(TestSupport.screen(screen).contains("2天"));
        // Index 2 gives 3 days, sent as autoInventDay through station_set and shown once saved.
        click(screen.findViewById(R.id.civ_take_stock_set));
        pick(2);
        assertEquals("3", last("wheeljack/user/set/station_set").field("autoInventDay"));
        assertTrue(TestSupport.screen(screen).contains("3天"));
    }

    @Test
    public void overdueDaysPerCompanyAndNotifySwitchAreSaved() throws Exception {
        answer("wheeljack/user/set/get_overdue_set", "{\"isSendNotify\":1,\"expressList\":[{\"overdueId\":7,"
                + "\"expressName\":\"中通快递\",\"overdueThreshold\":3,\"expressId\":2}]}");
        DetentionShipmentActivity screen = launch(DetentionShipmentActivity.class);
        assertTrue(TestSupport.screen(screen).contains("中通快递"));
        assertTrue(TestSupport.screen(screen).contains("3天"));
        Switch sw = screen.findViewById(R.id.sw_status);
        assertTrue(sw.isChecked());

        // A company row opens the day picker. Index 4 saves 5 days with the row's expressId 2 and
        // overdueId 7, and the settings are then loaded again, making two loads.
        clickRow(screen, "中通快递");
        pick(4);
        assertFields(last("wheeljack/user/set/overdue_set"), "overdueThreshold", "5", "expressId", "2", "overdueId", "7");
        assertEquals(2, sent("wheeljack/user/set/get_overdue_set").size());

        // Turning off the notify switch sends isSendNotify 2 through station_set.
        tap(sw);
        assertEquals("2", last("wheeljack/user/set/station_set").field("isSendNotify"));
    }

    @Test
    public void autoTransientRowsSwitchAndDaysAreSaved() throws Exception {
        answer("sapp/zancunConfig/list", "[{\"id\":5,\"status\":1,\"expressName\":\"圆通速递\",\"expressId\":3,\"retentionDay\":2}]");
        AutoTransientSetActivity screen = launch(AutoTransientSetActivity.class);
        assertTrue(TestSupport.screen(screen).contains("圆通速递"));
        assertTrue(TestSupport.screen(screen).contains("2天"));
        Switch sw = screen.findViewById(R.id.sw_status);
        assertTrue(sw.isChecked());

        // Clicking the row switch sends the config id, the company and the current day with
        // switchStatus 2, and the switch then shows off.
        click(sw);
        assertFields(last("sapp/zancunConfig/set"), "configId", "5", "expressId", "3", "switchStatus", "2", "day", "2");
        assertFalse(((Switch) screen.findViewById(R.id.sw_status)).isChecked());

        // Index 5 gives 6 days for the row, saved and shown.
        clickRow(screen, "圆通速递");
        pick(5);
        assertEquals("6", last("sapp/zancunConfig/set").field("day"));
        assertTrue(TestSupport.screen(screen).contains("6天"));
    }

    @Test
    public void autoTransientWithoutCompaniesShowsTheEmptyView() throws Exception {
        answer("sapp/zancunConfig/list", "[]");
        AutoTransientSetActivity screen = launch(AutoTransientSetActivity.class);
        assertTrue(TestSupport.screen(screen).contains("暂无数据"));
    }

    @Test
    public void privateLabelTemporaryPhoneMustHaveElevenDigits() throws Exception {
        // status 1 is expected to check rb_check2 and to show the stored phone.
        answer("sapp/privacyConfig/info", "{\"status\":1,\"phone\":\"13900139000\"}");
        PrivateLableInputSetActivity screen = launch(PrivateLableInputSetActivity.class);
        assertTrue(((RadioButton) screen.findViewById(R.id.rb_check2)).isChecked());
        assertEquals("13900139000", ((TextView) screen.findViewById(R.id.et_input)).getText().toString());

        // Ten digits are refused with a toast and no request.
        TestSupport.type(screen, R.id.et_input, "1390013900");
        click(screen.findViewById(R.id.bt_define));
        assertEquals("请输入11位临时号", toast());
        assertTrue(sent("sapp/privacyConfig/set").isEmpty());

        // Eleven digits are saved with status 1, and the screen finishes at once.
        TestSupport.type(screen, R.id.et_input, "13900139001");
        click(screen.findViewById(R.id.bt_define));
        assertFields(last("sapp/privacyConfig/set"), "status", "1", "phone", "13900139001");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void dataButtSwitchClosesAnOpenCompany() throws Exception {
        // status 1 shows the company as opened.
        answer("gears/pcStation/list", "[{\"expressId\":4,\"expressName\":\"韵达快递\",\"status\":1}]");
        DataButtActivity screen = launch(DataButtActivity.class);
        assertTrue(TestSupport.screen(screen).contains("已开通"));
        // Clicking the switch of an opened company sends close for expressId 4, and the row then
        // shows as not opened.
        click(screen.findViewById(R.id.sw_status));
        assertEquals("4", last("gears/pcStation/close").field("expressId"));
        assertTrue(TestSupport.screen(screen).contains("未开通"));
    }

    @Test
    public void passwordChangeNeedsTwoEqualPasswords() throws Exception {
        UpdatePassWordActivity screen = launch(UpdatePassWordActivity.class);
        // The screen shows the account phone 13800138000, which the code request sends with type
        // 2.
        assertTrue(TestSupport.screen(screen).contains("13800138000"));
        click(screen.findViewById(R.id.btn_get_verification));
        assertFields(last("sapp/auth/sendVerifyCode"), "phone", "13800138000", "type", "2");

        TestSupport.type(screen, R.id.et_verification_code, "1234");
        TestSupport.type(screen, R.id.et_password, "abc12345");
        // Passwords that differ in the last character block the reset.
        TestSupport.type(screen, R.id.et_again_password, "abc12346");
        click(screen.findViewById(R.id.bt_define));
        assertTrue(sent("sapp/auth/resetPassword").isEmpty());

        // With equal passwords the reset carries the phone, the code and the password.
        TestSupport.type(screen, R.id.et_again_password, "abc12345");
        click(screen.findViewById(R.id.bt_define));
        assertFields(last("sapp/auth/resetPassword"), "phone", "13800138000", "verifyCode", "1234", "password", "abc12345");
    }

    @Test
    public void shopCodeConfirmNeedsACode() {
        SfExpressActivity screen = launch(SfExpressActivity.class);
        View confirm = screen.findViewById(R.id.bt_define);
        // Confirm is enabled only once a shop code is typed.
        assertFalse(confirm.isEnabled());
        TestSupport.type(screen, R.id.et_shop_code, "SF001");
        assertTrue(confirm.isEnabled());
    }

    @Test
    public void refusedCabinetCheckDaysShowTheStoredValueAgain() throws Exception {
        answer("sapp/station/config", "{\"autoInventDays\":3,\"autoShellInventDays\":0}");
        // The refusal is registered before launch, so the first change already fails.
        refuse("sapp/station/config/updateAutoInventDays", "保存失败");
        CabinetCheckSettingActivity screen = launch(CabinetCheckSettingActivity.class);
        TextView date = screen.findViewById(R.id.tv_date);
        click(date);
        // The refusal shows its message, and the label goes back to the stored 3天 instead of the
        // picked 5天.
        pick(4);
        assertEquals("保存失败", toast());
        assertEquals("3天", date.getText().toString());
    }
}
