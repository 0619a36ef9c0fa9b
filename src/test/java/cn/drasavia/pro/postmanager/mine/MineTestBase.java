package cn.drasavia.pro.postmanager.mine;

import android.app.Activity;
import android.os.Bundle;

import org.junit.Before;

import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.entity.AccountInfoBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.settings.SettingsTestBase;
import cn.drasavia.pro.postmanager.utils.SPUtil;

/** The settings tests' setup (stand-in, account, request helpers) plus a signed-in station, as the mine screens read it. */
public abstract class MineTestBase extends SettingsTestBase {

    @Before
    public void signIn() {
        signIn(1);
    }

    /** Stores the station the login screen stores: station 88, session "s1", the given role. */
    protected static void signIn(int role) {
        LoginUserBean.StationRoleBean station = new LoginUserBean.StationRoleBean();
        station.stationId = 88;
        station.sessionId = "s1";
        station.role = role;
        SPUtil.getInstance().putBean("key_login_user", station);
        AccountInfoBean account = new AccountInfoBean();
        account.setPhone("13800138000");
        account.setCreatePhone("13800138000");
        account.setStationId(88);
        account.setRole(role);
        SPUtil.getInstance().putBean("key_account_info", account);
    }

    /** Launches a screen as its caller does, with the given extras (name, value pairs of String, int or boolean). */
    protected static <T extends Activity> T open(Class<T> cls, Object... extras) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) {
                bundle.putInt((String) extras[i], (Integer) v);
            } else if (v instanceof Boolean) {
                bundle.putBoolean((String) extras[i], (Boolean) v);
            } else {
                bundle.putString((String) extras[i], (String) v);
            }
        }
        return TestSupport.launch(cls, intent(cls, bundle));
    }

    /** A failure answer with the given code for a path. */
    protected void refuse(String path, int code, String msg) throws java.io.IOException {
        TestSupport.refuse(tmp.getRoot(), "/openapi/" + path, code, msg);
    }

    /** Clicks a view a person's second after the last guarded tap, so the app's fast-click guard lets it through. */
    protected static void clickLater(Activity activity, int id) throws InterruptedException {
        Thread.sleep(1100);
        TestSupport.click(activity, id);
    }

    protected static String screen(Activity activity) {
        return TestSupport.screen(activity);
    }
}
