package cn.drasavia.pro.postmanager;

import android.content.Intent;
import android.widget.TextView;

import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.ui.main.MainUiActivity;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared layers the jobs rest on: requests through RetrofitUtils/MyObserver, and the stored login. */
@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private File data;
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        data = folder.getRoot();
        TestSupport.backend(data);
    }

    @After
    public void tearDown() {
        BackendStub.stop();
    }

    private void login() {
        RetrofitUtils.getApiUrl().login("13800000000", "abc12345", "imei")
                .compose(CommonSchedulers.io2Main(JlbApp.getApp()))
                .subscribe(new MyObserver<LoginUserBean>(JlbApp.getApp()) {
                    @Override
                    protected void onSuccess(LoginUserBean bean) {
                        results.add(bean);
                    }

                    @Override
                    protected void onFailure(Throwable e, String errorMsg) {
                        results.add(errorMsg);
                        super.onFailure(e, errorMsg);
                    }
                });
        assertTrue(TestSupport.waitFor(() -> !results.isEmpty()));
    }

    @Test
    public void requestReachesTheBackendAndItsBodyComesBack() throws Exception {
        TestSupport.answer(data, "openapi/sapp/auth/login", "{\"sessionId\":\"s-1\",\"stationRoleList\":[]}");
        login();
        assertEquals("s-1", ((LoginUserBean) results.get(0)).sessionId);
        BackendStub.Recorded sent = BackendStub.requests().get(0);
        assertEquals("/openapi/sapp/auth/login", sent.path);
        assertEquals("13800000000", sent.field("phone"));
        assertEquals("abc12345", sent.field("password"));
    }

    @Test
    public void failureCodeReachesOnFailureAndIsShown() throws Exception {
        TestSupport.answer(data, "openapi/sapp/auth/login.envelope", "{\"code\":10003,\"msg\":\"密码错误\",\"body\":null}");
        login();
        assertEquals("密码错误", results.get(0));
        TestSupport.settle();
        assertEquals("密码错误", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText());
    }

    @Test
    public void loginIsTheStoredUserUntilLogout() {
        JlbApp app = JlbApp.getApp();
        assertFalse(app.isLogin());
        LoginUserBean.StationRoleBean station = new LoginUserBean.StationRoleBean();
        station.stationId = 7;
        SPUtil.getInstance().putBean(Constants.KEY_LOGIN_USER, station);
        assertTrue(app.isLogin());
        assertEquals(7, SPUtil.getInstance().getStationInfo().stationId);

        app.logout();
        assertFalse(app.isLogin());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainUiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("LOGOUT", next.getStringExtra("FLAG"));
    }
}
