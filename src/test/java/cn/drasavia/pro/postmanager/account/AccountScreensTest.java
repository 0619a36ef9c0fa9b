package cn.drasavia.pro.postmanager.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.ui.LoginActivity;
import cn.drasavia.pro.postmanager.ui.PostChooseActivity;
import cn.drasavia.pro.postmanager.ui.home.express_query.ExpressQueryUpdatePhoneActivity;
import cn.drasavia.pro.postmanager.ui.PrivacyActivity;
import cn.drasavia.pro.postmanager.ui.RetrievePasswordActivity;
import cn.drasavia.pro.postmanager.ui.main.BuffetMainUiActivity;
import cn.drasavia.pro.postmanager.ui.register.RegisterActivity;
import cn.drasavia.pro.postmanager.ui.register.RegisterIdCardActivity;
import cn.drasavia.pro.postmanager.ui.register.RegisterPostStationActivity;
import stubs.backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens around login: password recovery, registration and the agreement texts. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends AccountTestBase {

    /** Opens the screen that a tap on a login screen link starts. */
    private static Intent fromLogin(int link) {
        LoginActivity login = TestSupport.launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, link);
        return nextStarted();
    }

    private static void tick(CheckBox box) {
        box.setPressed(true);
        box.performClick();
    }

    @Test
    public void retrievingThePasswordSendsTheCodeThenTheNewPassword() throws Exception {
        RetrievePasswordActivity screen = TestSupport.launch(RetrievePasswordActivity.class, fromLogin(R.id.tv_retrieve_password));
        assertFalse(screen.findViewById(R.id.btn_get_verification).isEnabled());
        TestSupport.type(screen, R.id.et_phone, "13800138000");
        click(screen, R.id.btn_get_verification);
        assertEquals("2", last("sapp/auth/sendVerifyCode").field("type"));
        assertFalse(screen.findViewById(R.id.btn_get_verification).isEnabled());

        TestSupport.type(screen, R.id.et_verification_code, "6688");
        TestSupport.type(screen, R.id.et_password, "abc12345");
        TestSupport.type(screen, R.id.et_re_password, "abc12346");
        click(screen, R.id.bt_define);
        assertEquals(screen.getString(R.string.password_no_same), toast());
        assertTrue(sent("sapp/auth/resetPassword").isEmpty());

        TestSupport.type(screen, R.id.et_re_password, "abc12345");
        click(screen, R.id.bt_define);
        BackendStub.Recorded reset = last("sapp/auth/resetPassword");
        assertEquals("6688", reset.field("verifyCode"));
        assertEquals("abc12345", reset.field("password"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void registrationGoesFromThePhoneToTheStationFormToTheMainScreen() throws Exception {
        answer("sapp/auth/sendVerifyCode", "false");
        RegisterActivity phone = TestSupport.launch(RegisterActivity.class, fromLogin(R.id.tv_register));
        TestSupport.type(phone, R.id.et_phone, "13800138000");
        click(phone, R.id.btn_get_verification);
        assertEquals("1", last("sapp/auth/sendVerifyCode").field("type"));
        TestSupport.type(phone, R.id.et_verification_code, "6688");
        TestSupport.type(phone, R.id.et_password, "abc1");
        tick(phone.findViewById(R.id.cb_check_protocol));
        click(phone, R.id.bt_define);
        assertEquals("密码须为8-20位,同时包含字母和数字", toast());
        TestSupport.type(phone, R.id.et_password, "abc12345");
        click(phone, R.id.bt_define);
        assertEquals("6688", last("sapp/auth/checkVerifyCode").field("verifyCode"));

        answer("sapp/auth/authByPhone", "{\"status\":1}");
        answer("sapp/auth/register", "{\"sessionId\":\"s-5\",\"stationRoleList\":[{\"stationId\":105,\"role\":1,\"stationWork\":1},"
                + "{\"stationId\":106,\"stationName\":\"北门店\",\"role\":1,\"stationWork\":2}]}");
        RegisterPostStationActivity station = TestSupport.launch(RegisterPostStationActivity.class, nextStarted());
        assertEquals("13800138000", last("sapp/auth/authByPhone").field("phone"));
        assertEquals(View.GONE, station.findViewById(R.id.bt_next).getVisibility());
        TestSupport.type(station, R.id.et_post_name, "南门驿站");
        TestSupport.type(station, R.id.et_contact_name, "张三");
        TestSupport.type(station, R.id.et_contact_phone, "13900001111");
        ((TextView) station.findViewById(R.id.tv_business_start_time)).setText("08:00");
        ((TextView) station.findViewById(R.id.tv_business_end_time)).setText("21:00");
        assertFalse(station.findViewById(R.id.bt_define).isEnabled());
        click(station, R.id.tv_region);
        TestSupport.pickRegion("四川省", "成都市", "武侯区", "玉林街道");
        assertEquals("四川省-成都市-武侯区-玉林街道", ((TextView) station.findViewById(R.id.tv_region)).getText().toString());
        TestSupport.type(station, R.id.et_detailed_address, "文一路1号");
        assertTrue(station.findViewById(R.id.bt_define).isEnabled());
        click(station, R.id.bt_define);
        BackendStub.Recorded register = last("sapp/auth/register");
        assertEquals("南门驿站", register.field("name"));
        assertEquals("08:00-21:00", register.field("openTime"));
        assertEquals("abc12345", register.field("password"));
        assertEquals("510107005", register.field("regionCode"));
        Intent choose = nextStarted();
        PostChooseActivity chooser = TestSupport.launch(PostChooseActivity.class, choose);
        ((RecyclerView) chooser.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(station).receiveResult(choose, Activity.RESULT_OK, null);
        assertEquals(BuffetMainUiActivity.class, nextStartedClass());
        assertTrue(station.isFinishing());
    }

    @Test
    public void anUnverifiedOwnerGoesOnToTheIdCardStepWhichChecksTheNumber() throws Exception {
        answer("sapp/auth/authByPhone", "{\"status\":0}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterPostStationActivity.class)
                .putExtra("createPhone", "13800138000").putExtra("verifyCode", "6688").putExtra("password", "abc12345");
        RegisterPostStationActivity station = TestSupport.launch(RegisterPostStationActivity.class, intent);
        assertEquals(View.VISIBLE, station.findViewById(R.id.bt_next).getVisibility());
        TestSupport.type(station, R.id.et_post_name, "南门驿站");
        TestSupport.type(station, R.id.et_contact_phone, "1390000");
        click(station, R.id.bt_next);
        assertEquals(station.getString(R.string.please_input_11_phone), toast());
        TestSupport.type(station, R.id.et_contact_phone, "13900001111");
        click(station, R.id.bt_next);
        Intent next = nextStarted();
        assertEquals(RegisterIdCardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("南门驿站", next.getStringExtra("name"));

        RegisterIdCardActivity idCard = TestSupport.launch(RegisterIdCardActivity.class, next);
        TestSupport.type(idCard, R.id.edt_id_card, "3301");
        click(idCard, R.id.bt_define);
        assertEquals("身份证号不正确", toast());
        assertTrue(sent("sapp/auth/register").isEmpty());
    }

    @Test
    public void changingAParcelPhoneTellsAnInvalidNumberFromAnUnchangedOne() {
        signIn(1, 1, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpressQueryUpdatePhoneActivity.class)
                .putExtra("orderId", "5001").putExtra("userPhone", "13912345678");
        ExpressQueryUpdatePhoneActivity screen = TestSupport.launch(ExpressQueryUpdatePhoneActivity.class, intent);
        TestSupport.type(screen, R.id.et_new_phone, "1391234");
        click(screen, R.id.bt_define);
        assertEquals("请输入正确的手机号", toast());
        TestSupport.type(screen, R.id.et_new_phone, "13912345678");
        click(screen, R.id.bt_define);
        assertEquals("新手机号与原手机号相同", toast());
    }

    @Test
    public void theAgreementScreenShowsTheTextItsModeAsksFor() {
        PrivacyActivity service = TestSupport.launch(PrivacyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("mode", 2));
        assertTrue(TestSupport.screen(service).contains("服务协议"));
        assertTrue(TestSupport.screen(service).contains(service.getString(R.string.agreement_text).trim().substring(0, 10)));
    }

    @Test
    public void aSentCodeLocksItsButtonForTheWholeMinute() {
        RetrievePasswordActivity screen = TestSupport.launch(RetrievePasswordActivity.class, fromLogin(R.id.tv_retrieve_password));
        TestSupport.type(screen, R.id.et_phone, "13800138000");
        click(screen, R.id.btn_get_verification);
        TextView button = screen.findViewById(R.id.btn_get_verification);
        assertTrue(TestSupport.waitFor(() -> button.getText().toString().endsWith(" 秒")));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(59));
        assertFalse(button.isEnabled());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(button.isEnabled());
        assertEquals("重新发送", button.getText().toString());
    }
}
