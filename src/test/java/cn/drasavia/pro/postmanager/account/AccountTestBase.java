package cn.drasavia.pro.postmanager.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import stubs.backend.BackendStub;

import static org.robolectric.Shadows.shadowOf;

/** Shared setup of the account and main screen tests: the stand-in on a fresh data folder, permissions granted. */
public abstract class AccountTestBase {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void startBackend() throws IOException {
        TestSupport.backend(tmp.getRoot());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopBackend() {
        BackendStub.stop();
    }

    /** The body the stand-in answers for an ApiUrl path (without /openapi/). */
    protected void answer(String path, String json) throws IOException {
        TestSupport.answer(tmp.getRoot(), "/openapi/" + path, json);
    }

    /** A failure answer for a path. */
    protected void refuse(String path, int code, String msg) throws IOException {
        TestSupport.refuse(tmp.getRoot(), "/openapi/" + path, code, msg);
    }

    /** The requests the app sent to a path, oldest first. */
    protected static List<BackendStub.Recorded> sent(String path) {
        return TestSupport.sent(path);
    }

    /** The last request sent to a path; fails when there is none. */
    protected static BackendStub.Recorded last(String path) {
        return TestSupport.last(path);
    }

    /** Stores a signed-in station role, as login does. */
    protected static LoginUserBean.StationRoleBean signIn(int role, int isShowManage, int stationWork) {
        LoginUserBean.StationRoleBean bean = new LoginUserBean.StationRoleBean();
        bean.stationId = 101;
        bean.stationName = "东门店";
        bean.role = role;
        bean.isShowManage = isShowManage;
        bean.stationWork = stationWork;
        bean.sessionId = "s-1";
        SPUtil.getInstance().putBean("key_login_user", bean);
        return bean;
    }

    /** A tap, past the app's repeat-tap guards (ButterKnife's and SystemUtils.isNotFastClick). */
    protected static void click(View view) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field lastClick = SystemUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(SystemUtils.getInstance(), 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        TestSupport.settle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the clickable row (or tile) around the shown text. */
    protected static void clickRow(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen the app asked for last (waiting for it a little), or null. */
    protected static Intent nextStarted() {
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            next = i;
        }
        return next;
    }

    protected static Class<?> nextStartedClass() {
        Intent next = nextStarted();
        try {
            return next == null || next.getComponent() == null ? null : Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last toast's text, or "". */
    protected static String toast() {
        TestSupport.settle();
        return JlbApp.mApp.mToast == null ? "" : JlbApp.mApp.mToast.msgStr;
    }
}
