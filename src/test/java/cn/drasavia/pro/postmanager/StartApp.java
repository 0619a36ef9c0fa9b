package cn.drasavia.pro.postmanager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import cn.drasavia.pro.postmanager.ui.LauncherActivity;
import cn.drasavia.pro.postmanager.view.tabhost.XFragmentTabHost;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the backend stand-in on stubs/sample-data, then the app as Android starts it, printing
 * each screen it reaches: splash, privacy agreement, login, station choice, the main screen and each of its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void tour() throws Exception {
        File data = new File("stubs/sample-data");
        TestSupport.backend(data);
        Properties account = new Properties();
        account.load(new InputStreamReader(new FileInputStream(new File(data, "account.properties")), StandardCharsets.UTF_8));
        // the person allows what the app asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LauncherActivity.class);
        Activity splash = Robolectric.buildActivity(LauncherActivity.class, main).setup().get();
        show("splash", splash);
        TestSupport.waitFor(() -> TestSupport.screen(splash).contains("dialog:"));
        show("privacy agreement", splash);
        TestSupport.clickText(splash, splash.getString(R.string.private_dialog_agree));

        Activity login = next();
        show("login (no update offered)", login);
        TestSupport.type(login, R.id.et_phone, account.getProperty("phone"));
        TestSupport.type(login, R.id.et_password, account.getProperty("password"));
        CheckBox protocol = login.findViewById(R.id.cb_check_protocol);
        protocol.setPressed(true);
        protocol.performClick();
        TestSupport.click(login, R.id.bt_define);

        Activity choose = next();
        show("station choice", choose);
        RecyclerView list = choose.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.settle();
        shadowOf(login).receiveResult(new Intent(login, choose.getClass()), shadowOf(choose).getResultCode(), null);
        TestSupport.settle();

        Activity home = next();
        XFragmentTabHost tabs = home.findViewById(R.id.tabHost);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            TestSupport.settle();
            show("main screen, tab " + (i + 1), home);
        }
    }

    /** Waits for the screen the app starts next, and starts it. */
    private static Activity next() {
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return TestSupport.followNext();
    }

    private static void show(String step, Activity activity) {
        System.out.println("== " + step + ": " + activity.getClass().getName() + "\n   " + TestSupport.screen(activity));
    }
}
