package cn.drasavia.pro.postmanager.send;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import stubs.backend.BackendStub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared setup of the send tests: the stand-in on a fresh data folder and a signed-in station manager. */
public abstract class SendTestBase {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void startBackend() throws IOException {
        TestSupport.backend(tmp.getRoot());
        TestSupport.releaseClickGuards();
        LoginUserBean.StationRoleBean user = new LoginUserBean.StationRoleBean();
        user.stationId = 8;
        user.stationName = "幸福驿站";
        user.sessionId = "s-8";
        user.role = 1;
        user.isShowManage = 1;
        SPUtil.getInstance().putBean("key_login_user", user);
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
    protected void refuse(String path, String msg) throws IOException {
        TestSupport.refuse(tmp.getRoot(), "/openapi/" + path, 1, msg);
    }

    /** The requests the app sent to a path, oldest first. */
    protected static List<BackendStub.Recorded> sent(String path) {
        return TestSupport.sent(path);
    }

    /** The last request sent to a path; fails when there is none. */
    protected static BackendStub.Recorded last(String path) {
        return TestSupport.last(path);
    }

    /** Asserts the form fields of a request, given as name, value pairs. */
    protected static void assertFields(BackendStub.Recorded r, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            org.junit.Assert.assertEquals(pairs[i], pairs[i + 1], r.field(pairs[i]));
        }
    }

    protected static <T extends Activity> T launch(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return TestSupport.launch(cls, intent);
    }

    /** Waits until the screen shows the text, and fails with what it shows otherwise. */
    protected static void assertShows(Activity activity, String text) {
        if (!TestSupport.waitFor(() -> TestSupport.screen(activity).contains(text))) {
            throw new AssertionError("\"" + text + "\" not on " + TestSupport.screen(activity));
        }
    }

    /** The intent of the activity the screen asked for last; fails when none. */
    protected static Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue("no activity started", next != null);
        return next;
    }

    protected static void assertStarted(Activity activity, Class<?> cls) {
        org.junit.Assert.assertEquals(cls.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /** A person's next tap, after the app's double-tap window (SystemUtils.isNotFastClick) has passed. */
    protected static void tap(Activity activity, int id) {
        nextTap();
        TestSupport.click(activity, id);
    }

    /** Lets the next tap pass the app's double-tap window. */
    protected static void nextTap() {
        TestSupport.releaseClickGuards();
    }

    /** The text of the latest toast, or "". */
    protected static String toast() {
        TestSupport.settle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return "";
        }
        return String.valueOf(((TextView) toast.getView().findViewById(R.id.tv_msg)).getText());
    }

    /** Clicks the clickable view around the shown text (a list row, a tab). */
    protected static void clickRow(View root, String text) {
        nextTap();
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        TestSupport.settle();
    }

    /** Taps the row at a position of a list. */
    protected static void clickItem(Activity activity, int listId, int position) {
        nextTap();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.settle();
    }

    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text)) {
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
}
