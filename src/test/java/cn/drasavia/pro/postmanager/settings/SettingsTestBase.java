package cn.drasavia.pro.postmanager.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.entity.AccountInfoBean;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import stubs.backend.BackendStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup of the settings tests: the stand-in on a fresh data folder, the signed-in account, and a
 * phone-sized screen (the default 470dp leaves no room for the lists below the settings headers).
 */
@Config(qualifiers = "w360dp-h800dp")
public abstract class SettingsTestBase {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void startBackend() throws IOException {
        TestSupport.backend(tmp.getRoot());
        AccountInfoBean account = new AccountInfoBean();
        account.setPhone("13800138000");
        SPUtil.getInstance().putBean("key_account_info", account);
        releaseClickGuards();
    }

    /**
     * Lets the next tap through the app's repeat-tap guards: ButterKnife's (re-armed by a post that a
     * finished test may leave unrun) and SystemUtils.isNotFastClick (one tap a second).
     */
    protected static void releaseClickGuards() {
        TestSupport.releaseClickGuards();
    }

    /** A tap on a view, then the app's answer. */
    protected static void click(View view) {
        releaseClickGuards();
        view.performClick();
        TestSupport.settle();
    }

    @After
    public void stopBackend() {
        BackendStub.stop();
    }

    /** The body the stand-in answers for an ApiUrl path (without /openapi/). */
    protected void answer(String path, String json) throws IOException {
        TestSupport.answer(tmp.getRoot(), "/openapi/" + path, json);
    }

    /** A failure answer (code 1) for a path. */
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

    protected static Intent intent(Class<? extends Activity> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return TestSupport.launch(cls, intent(cls, null));
    }

    /** A person's tap on a switch or box: pressed, so the screens' isPressed checks let it through. */
    protected static void tap(CompoundButton button) {
        releaseClickGuards();
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
        TestSupport.settle();
    }

    /** Clicks the list row (or other clickable) around the shown text. */
    protected static void clickRow(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on " + TestSupport.screen(activity));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Chooses a row of the picker on screen and confirms it. */
    protected static void pick(int row) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                NumberPicker wheel = first(dialog.getWindow().getDecorView());
                if (wheel != null) {
                    wheel.setValue(row);
                    View ok = find(dialog.getWindow().getDecorView(), "确定");
                    ok.performClick();
                    TestSupport.settle();
                    return;
                }
            }
        }
        throw new AssertionError("no picker shown");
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

    protected static Class<?> nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : classOf(next.getComponent().getClassName());
    }

    private static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static NumberPicker first(View v) {
        if (v instanceof NumberPicker) {
            return v.getVisibility() == View.VISIBLE ? (NumberPicker) v : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker found = first(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
}
