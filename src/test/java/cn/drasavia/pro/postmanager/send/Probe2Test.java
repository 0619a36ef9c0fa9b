package cn.drasavia.pro.postmanager.send;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.ui.main.MainUiActivity;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import stubs.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class Probe2Test {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void probe() throws Exception {
        TestSupport.backend(tmp.getRoot());
        TestSupport.answer(tmp.getRoot(), "/openapi/kup/order_stat/orderOverview", "{\"inTotal\":12,\"outTotal\":7,\"returnTotal\":1,\"smsTotal\":3,\"deliverDoorTotal\":2,\"smsRatio\":\"85\",\"list\":[{\"date\":\"2026-12-17\",\"inTotal\":12}]}");
        LoginUserBean.StationRoleBean u = new LoginUserBean.StationRoleBean();
        u.stationId = 5; u.stationName = "测试驿站"; u.sessionId = "s1"; u.isShowManage = 1; u.role = 1;
        SPUtil.getInstance().putBean("key_login_user", u);
        Activity a = TestSupport.launch(MainUiActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainUiActivity.class));
        System.out.println("PROBE main: " + TestSupport.screen(a));
        cn.drasavia.pro.postmanager.view.tabhost.XFragmentTabHost th = a.findViewById(cn.drasavia.pro.postmanager.R.id.tabHost); th.setCurrentTab(2);
        TestSupport.settle(); TestSupport.settle();
        System.out.println("PROBE operate: " + TestSupport.screen(a));
        System.out.println("PROBE click2: " + TestSupport.clickText(a, "员工数据"));
        TestSupport.settle();
        System.out.println("PROBE staff: " + TestSupport.screen(a));
        for (BackendStub.Recorded r : BackendStub.requests()) System.out.println("PROBE req " + r.path + " " + r.fields);
    }
}
