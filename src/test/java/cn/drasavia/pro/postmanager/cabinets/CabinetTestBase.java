package cn.drasavia.pro.postmanager.cabinets;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.lang.reflect.Field;

import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import stubs.backend.BackendStub;

/** Shared setup of the cabinet tests: the stand-in on a fresh data folder and a station manager logged in. */
public abstract class CabinetTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected File data;

    @Before
    public void setUpStation() throws Exception {
        data = tmp.newFolder();
        TestSupport.backend(data);
        LoginUserBean.StationRoleBean user = new LoginUserBean.StationRoleBean();
        user.role = 1;
        user.stationId = 7;
        user.sessionId = "s1";
        SPUtil.getInstance().putBean("key_login_user", user);
        // the fast-click guard keeps the time of the last click across tests
        Field last = SystemUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(SystemUtils.getInstance(), 0);
    }

    protected void answer(String path, String json) throws Exception {
        TestSupport.answer(data, "/openapi/" + path, json);
    }

    protected void fail(String path, int code, String msg) throws Exception {
        TestSupport.answer(data, "/openapi/" + path + ".envelope", "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"body\":null}");
    }

    /** The last request the app sent to a path, or null. */
    protected static BackendStub.Recorded sent(String path) {
        BackendStub.Recorded found = null;
        for (BackendStub.Recorded r : BackendStub.requests()) {
            if (r.path.equals("/openapi/" + path)) {
                found = r;
            }
        }
        return found;
    }

    /** Waits until the screen shows the text; fails with what it shows instead. */
    protected static void shows(Activity a, String text) {
        if (!TestSupport.waitFor(() -> TestSupport.screen(a).contains(text))) {
            org.junit.Assert.fail("no \"" + text + "\" on: " + TestSupport.screen(a));
        }
    }

    /** The text of the toast shown last (the app's toasts carry their own view), or null. */
    protected static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : ((android.widget.TextView) t.getView().findViewById(cn.drasavia.pro.postmanager.R.id.tv_msg)).getText().toString();
    }

    /** Clicks a view inside a row of the activity's list. */
    protected static void clickInRow(Activity a, int listId, int row, int viewId) {
        RecyclerView list = a.findViewById(listId);
        View v = list.findViewHolderForAdapterPosition(row).itemView;
        (viewId == 0 ? v : v.findViewById(viewId)).performClick();
        TestSupport.settle();
    }
}
