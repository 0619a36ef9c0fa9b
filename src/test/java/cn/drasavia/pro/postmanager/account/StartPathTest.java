/*
 * Follows the entry path under Robolectric: the launcher splash with its privacy dialog and
 * upgrade check, then login and station choice, then the main screens, and back through logout.
 * Each screen is launched from the intent the previous one started, so one chain checks both what
 * a screen sends to the backend and what it opens next. The agreement flag, the stored login user
 * and the chosen station in SPUtil carry state between these steps and between screens. The
 * launcher and typeLogin helpers open those two screens fresh. typeLogin also fills the form and
 * ticks the agreement box that the login button depends on.
 */
package cn.drasavia.pro.postmanager.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.ui.LauncherActivity;
import cn.drasavia.pro.postmanager.ui.LoginActivity;
import cn.drasavia.pro.postmanager.ui.PostChooseActivity;
import cn.drasavia.pro.postmanager.ui.PrivacyActivity;
import cn.drasavia.pro.postmanager.ui.main.BuffetMainUiActivity;
import cn.drasavia.pro.postmanager.ui.main.MainUiActivity;
import cn.drasavia.pro.postmanager.ui.main.MineFragment;
import cn.drasavia.pro.postmanager.ui.mine.set.SetActivity;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.tabhost.XFragmentTabHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start path: splash, privacy agreement, update check, login, station choice, main screen, logout. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest extends AccountTestBase {

    /**
     * Two stations with different roles. Choosing the first leads to the express main screen and
     * choosing the second to the buffet one. Session s-9 is expected on later requests.
     */
    private static final String ROLES = "{\"sessionId\":\"s-9\",\"stationRoleList\":["
            + "{\"stationId\":101,\"stationName\":\"东门店\",\"role\":1,\"isShowManage\":1,\"stationWork\":1},"
            + "{\"stationId\":102,\"stationName\":\"西门店\",\"role\":2,\"isShowManage\":2,\"stationWork\":2}]}";

    /**
     * An ACTION_MAIN intent aimed explicitly at the launcher class.
     */
    private static LauncherActivity launcher() {
        return TestSupport.launch(LauncherActivity.class, new Intent(Intent.ACTION_MAIN)
                .setClass(RuntimeEnvironment.getApplication(), LauncherActivity.class));
    }

    /**
     * Ticks the agreement box with one tap. A second tap, as in the eleven-digit test, unticks it
     * and disables the login button.
     */
    private static LoginActivity typeLogin(String phone, String password) {
        LoginActivity login = TestSupport.launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        TestSupport.type(login, R.id.et_phone, phone);
        TestSupport.type(login, R.id.et_password, password);
        CheckBox protocol = login.findViewById(R.id.cb_check_protocol);
        protocol.setPressed(true);
        protocol.performClick();
        return login;
    }

    @Test
    public void fromLauncherThroughLoginAndStationChoiceToTheMainScreenAndBackOnLogout() throws Exception {
        answer("sapp/auth/login", ROLES);
        LauncherActivity splash = launcher();
        // The privacy dialog appears asynchronously, so the test waits for the agree text before
        // clicking it.
        assertTrue(TestSupport.screen(splash), TestSupport.waitFor(() -> TestSupport.screen(splash).contains("同意")));
        assertTrue(TestSupport.clickText(splash, splash.getString(R.string.private_dialog_agree)));
        assertTrue(SPUtil.getInstance().getBoolean("hasAgree", false));
        // Agreeing stores hasAgree and sends the upgrade check with the app's version code. Login
        // is then started.
        assertEquals("22120028", last("sapp/checkUpgrade").field("versionCode"));
        assertEquals(LoginActivity.class, nextStartedClass());

        LoginActivity login = typeLogin("13800138000", "abc12345");
        // Eleven digits plus the ticked box enable the button.
        assertTrue(login.findViewById(R.id.bt_define).isEnabled());
        click(login, R.id.bt_define);
        assertEquals("13800138000", last("sapp/auth/login").field("phone"));
        assertEquals("abc12345", last("sapp/auth/login").field("password"));
        Intent choose = nextStarted();
        assertEquals(PostChooseActivity.class.getName(), choose.getComponent().getClassName());

        PostChooseActivity chooser = TestSupport.launch(PostChooseActivity.class, choose);
        assertTrue(TestSupport.screen(chooser).contains("东门店"));
        assertTrue(TestSupport.screen(chooser).contains("西门店"));
        RecyclerView list = chooser.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The chooser finishes with RESULT_OK and stores station 101 with the session id from the
        // login answer.
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        LoginUserBean.StationRoleBean chosen = SPUtil.getInstance().getStationInfo();
        assertEquals(101, chosen.stationId);
        assertEquals("s-9", chosen.sessionId);

        // The chooser's result is handed to the login screen by hand, because no real activity
        // stack links them. Login then starts the main screen.
        shadowOf(login).receiveResult(choose, Activity.RESULT_OK, null);
        Intent main = nextStarted();
        assertEquals(MainUiActivity.class.getName(), main.getComponent().getClassName());
        MainUiActivity home = TestSupport.launch(MainUiActivity.class, main);
        String tabs = TestSupport.screen(home);
        // With this sign-in all four tabs appear. The role-2 test further down sees three.
        for (String tab : new String[]{"首页", "包裹管理", "经营管理", "我的"}) {
            assertTrue(tabs, tabs.contains(tab));
        }
        assertEquals("s-9", last("wheeljack/order/shell/orderOverview").field("sessionId"));

        XFragmentTabHost tabHost = home.findViewById(R.id.tabHost);
        // Child 3 is the mine tab, the fourth title in the list above.
        click(tabHost.getChildAt(3));
        MineFragment mine = (MineFragment) tabHost.getTabInfoForTag("我的").fragment;
        click(mine.getView().findViewById(R.id.iiv_system_set));
        SetActivity set = TestSupport.launch(SetActivity.class, nextStarted());
        // The logout confirm is clicked through. Its intent carries FLAG LOGOUT back to the main
        // screen, which then opens login and leaves no stored station.
        click(set, R.id.bt_define);
        assertFalse(TestSupport.screen(set).contains("核对手机号"));
        assertTrue(TestSupport.clickText(set, "确定"));
        Intent logout = nextStarted();
        assertEquals("LOGOUT", logout.getStringExtra("FLAG"));
        TestSupport.launch(MainUiActivity.class, logout);
        assertEquals(LoginActivity.class, nextStartedClass());
        assertNull(SPUtil.getInstance().getStationInfo());
    }

    @Test
    public void refusingThePrivacyAgreementClosesTheApp() {
        LauncherActivity splash = launcher();
        TestSupport.waitFor(() -> TestSupport.screen(splash).contains("不同意"));
        TestSupport.clickText(splash, splash.getString(R.string.private_dialog_cancel));
        // Refusing finishes the splash, stores no agreement and sends no upgrade check.
        assertTrue(splash.isFinishing());
        assertFalse(SPUtil.getInstance().getBoolean("hasAgree", false));
        assertTrue(sent("sapp/checkUpgrade").isEmpty());
    }

    @Test
    public void anOfferedUpdateMustBeTakenAndAFailedCheckStopsTheStart() throws Exception {
        SPUtil.getInstance().putBoolean("hasAgree", true);
        // hasAgree is preset so the launcher goes straight to the check. Its offer keeps any next
        // screen from starting until the upgrade button is used.
        answer("sapp/checkUpgrade", "{\"versionName\":\"3.1.2\",\"desc\":\"修复问题\",\"url\":\"app.apk\",\"isForce\":2}");
        LauncherActivity splash = launcher();
        assertTrue(TestSupport.waitFor(() -> TestSupport.screen(splash).contains("3.1.2")));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Constants.APP_ROOT_DIR is fixed when first read, maybe by an earlier test; the storage root stays there, as on a device.
        ShadowEnvironment.setExternalStorageDirectory(new java.io.File(Constants.APP_ROOT_DIR).getParentFile().toPath());
        assertTrue(TestSupport.clickText(splash, "立即升级"));
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent points at the app's file provider, which is why the storage root was
        // moved under the app directory just above.
        assertEquals("cn.drasavia.pro.postmanager.fileprovider", install.getData().getAuthority());

        // A refused check, code 1, shows the environment-error text, and acknowledging it finishes
        // the second launcher.
        refuse("sapp/checkUpgrade", 1, "系统维护");
        LauncherActivity second = launcher();
        assertTrue(TestSupport.waitFor(() -> TestSupport.screen(second).contains("校验登录环境异常")));
        TestSupport.clickText(second, second.getString(R.string.define_know));
        assertTrue(second.isFinishing());
    }

    @Test
    public void aSignedInUserGoesStraightToTheMainScreenOfItsBusinessType() {
        SPUtil.getInstance().putBoolean("hasAgree", true);
        signIn(1, 1, 2);
        SPUtil.getInstance().putInt("key_station_business_type", 2);
        launcher();
        TestSupport.settle(); // the splash stays up at least 500ms
        // A stored agreement, a stored sign-in and business type 2 skip login and open the buffet
        // screen.
        assertEquals(BuffetMainUiActivity.class, nextStartedClass());
    }

    @Test
    public void loginNeedsTheAgreementAndAnElevenDigitPhone() throws Exception {
        // A seven-digit phone leaves the button enabled. The click only shows the eleven-digit
        // toast and sends no login.
        LoginActivity login = typeLogin("1380013", "abc12345");
        assertTrue(login.findViewById(R.id.bt_define).isEnabled());
        click(login, R.id.bt_define);
        assertEquals(login.getString(R.string.please_input_11_phone), toast());
        assertTrue(sent("sapp/auth/login").isEmpty());

        CheckBox protocol = login.findViewById(R.id.cb_check_protocol);
        protocol.setPressed(true);
        protocol.performClick();
        // The second tap unticks the box, which disables the button.
        assertFalse(login.findViewById(R.id.bt_define).isEnabled());
    }

    @Test
    public void aSingleRoleIsStoredAndOpensItsMainScreenOrTheBusinessTypeChoice() throws Exception {
        // A single role skips the chooser. Here stationWork 2 opens the buffet screen and stores
        // business type 2 with session s-2.
        answer("sapp/auth/login", "{\"sessionId\":\"s-2\",\"stationRoleList\":[{\"stationId\":102,\"role\":2,\"stationWork\":2}]}");
        LoginActivity login = typeLogin("13800138000", "abc12345");
        click(login, R.id.bt_define);
        assertEquals(BuffetMainUiActivity.class, nextStartedClass());
        assertEquals("s-2", SPUtil.getInstance().getStationInfo().sessionId);
        assertEquals(2, SPUtil.getInstance().getInt("key_station_business_type", 1));

        // stationWork 3 instead asks for the business type. Confirming without changing it stores
        // 1 and opens the express main screen.
        answer("sapp/auth/login", "{\"sessionId\":\"s-3\",\"stationRoleList\":[{\"stationId\":103,\"role\":1,\"stationWork\":3}]}");
        LoginActivity again = typeLogin("13800138000", "abc12345");
        click(again, R.id.bt_define);
        assertTrue(TestSupport.screen(again), TestSupport.screen(again).contains("业务类型"));
        assertTrue(TestSupport.clickText(again, "确定"));
        assertEquals(MainUiActivity.class, nextStartedClass());
        assertEquals(1, SPUtil.getInstance().getInt("key_station_business_type", 0));
    }

    @Test
    public void theBusinessTypeChoiceAtLoginCanBeOpenedAndPicksTheBuffetScreen() throws Exception {
        answer("sapp/auth/login", "{\"sessionId\":\"s-3\",\"stationRoleList\":[{\"stationId\":103,\"role\":1,\"stationWork\":3}]}");
        LoginActivity login = typeLogin("13800138000", "abc12345");
        click(login, R.id.bt_define);
        // The dialog's type field opens a popup list. The list is laid out by hand so its rows
        // exist, and the buffet row is picked before confirming, which stores 2.
        clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "快递");
        View choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = choices.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 400);
        clickRow(choices, "餐柜");
        assertTrue(TestSupport.clickText(login, "确定"));
        assertEquals(BuffetMainUiActivity.class, nextStartedClass());
        assertEquals(2, SPUtil.getInstance().getInt("key_station_business_type", 0));
    }

    @Test
    public void thePrivacyDialogLinksOpenThePrivacyPolicy() {
        LauncherActivity splash = launcher();
        TestSupport.waitFor(() -> TestSupport.screen(splash).contains("《隐私政策》"));
        assertTrue(TestSupport.clickText(splash, "《隐私政策》"));
        PrivacyActivity policy = TestSupport.launch(PrivacyActivity.class, nextStarted());
        assertTrue(TestSupport.screen(policy).contains(policy.getString(R.string.protocol_text)));
        // The policy link shows only the policy text, not the user agreement.
        assertFalse(TestSupport.screen(policy).contains("用户协议"));
    }

    @Test
    public void switchingAccountListsTheRolesFromTheBackendAndReopensTheMainScreen() throws Exception {
        signIn(1, 1, 1);
        answer("sapp/user/checkoutList", ROLES);
        // The switch flag makes the chooser load roles from the checkout list endpoint while
        // already signed in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostChooseActivity.class).putExtra("isSwitchAccount", true);
        PostChooseActivity chooser = TestSupport.launch(PostChooseActivity.class, intent);
        assertTrue(TestSupport.screen(chooser).contains("西门店"));
        RecyclerView list = chooser.findViewById(R.id.recycler_view);
        // Row 1 is the second station. Tapping it stores station 102 and opens the buffet screen
        // with FLAG SWITCH_ACCOUNT.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = nextStarted();
        assertEquals(BuffetMainUiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SWITCH_ACCOUNT", next.getStringExtra("FLAG"));
        assertEquals(102, SPUtil.getInstance().getStationInfo().stationId);
    }

    @Test
    public void theMainScreenHidesTheOperatingTabAndSendsASignedOutUserToLogin() {
        // With this sign-in the operating tab is left out, leaving three tab-host children.
        signIn(2, 2, 1);
        MainUiActivity home = TestSupport.launch(MainUiActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainUiActivity.class));
        assertEquals(3, ((XFragmentTabHost) home.findViewById(R.id.tabHost)).getChildCount());
        assertFalse(TestSupport.screen(home).contains("经营管理"));

        // An empty stored login user makes a fresh main screen send the user straight to login.
        SPUtil.getInstance().putString("key_login_user", "");
        TestSupport.launch(MainUiActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainUiActivity.class));
        assertEquals(LoginActivity.class, nextStartedClass());
    }

    @Test
    public void aHandheldScannerSignsInWithTheImeiOfItsSecondSlotWhenTheFirstHasNone() throws Exception {
        answer("sapp/auth/login", ROLES);
        // Scanner model, phone-state permission and an IMEI only in slot 1. The login request must
        // carry that second-slot IMEI.
        ShadowBuild.setModel("IWRIST i7");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setImei(1, "861234567890123");
        LoginActivity login = typeLogin("13800138000", "abc12345");
        click(login, R.id.bt_define);
        assertEquals("861234567890123", last("sapp/auth/login").field("imei"));
    }
}
