package cn.drasavia.pro.postmanager.parcels;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import stubs.backend.BackendStub;

/** Shared setup of the parcel tests: the stand-in on a fresh data folder and a signed-in station manager. */
@Config(qualifiers = "w400dp-h3000dp")
public abstract class ParcelsTestBase {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected File data;

    @Before
    public void startBackend() throws IOException {
        data = tmp.newFolder();
        TestSupport.backend(data);
        LoginUserBean.StationRoleBean user = new LoginUserBean.StationRoleBean();
        user.role = 1;
        user.stationId = 7;
        SPUtil.getInstance().putBean(Constants.KEY_LOGIN_USER, user);
        releaseClickGuards();
    }

    @After
    public void stopBackend() {
        BackendStub.stop();
    }

    /** The data the stand-in answers for a path of ApiUrl (without its "/openapi/" prefix). */
    protected void answer(String path, String json) throws IOException {
        TestSupport.answer(data, "/openapi/" + path, json);
    }

    /** A failure answer (code and message) for a path. */
    protected void fail(String path, int code, String msg) throws IOException {
        TestSupport.refuse(data, "/openapi/" + path, code, msg);
    }

    /** The last request the app sent to a path, or null. */
    protected static BackendStub.Recorded last(String path) {
        BackendStub.Recorded found = null;
        for (BackendStub.Recorded r : BackendStub.requests()) {
            if (r.path.endsWith(path)) {
                found = r;
            }
        }
        return found;
    }

    /** Whether the screen comes to show the text (the app's answer may take a moment). */
    protected static boolean shows(Activity activity, String text) {
        return TestSupport.waitFor(() -> TestSupport.screen(activity).contains(text));
    }

    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        return ((TextView) toast.getView().findViewById(cn.drasavia.pro.postmanager.R.id.tv_msg)).getText().toString();
    }

    /** Lets the next tap through the repeat-tap guards (ButterKnife's and SystemUtils.isNotFastClick). */
    protected static void releaseClickGuards() {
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
    }

    /** Taps the shown view with this text (in the dialog on top, else the screen), or the clickable row around it. */
    protected static void tap(Activity activity, String text) {
        releaseClickGuards();
        if (TestSupport.clickText(activity, text)) {
            return;
        }
        throw new AssertionError("no \"" + text + "\" on " + TestSupport.screen(activity));
    }

    protected static void tapRow(Activity activity, String text) {
        releaseClickGuards();
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on " + TestSupport.screen(activity));
        }
        while (!v.hasOnClickListeners() && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        TestSupport.settle();
    }

    /** Taps a view of one row of the screen's list (R.id.recycler_view). */
    protected static void tapInRow(Activity activity, int row, int viewId) {
        releaseClickGuards();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(cn.drasavia.pro.postmanager.R.id.recycler_view);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        (item.getId() == viewId ? item : item.findViewById(viewId)).performClick();
        TestSupport.settle();
    }

    /** Taps the row with this text in the popup list shown last. */
    protected static void tapInPopup(String text) {
        releaseClickGuards();
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View v = find(popup.getContentView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in the popup");
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        TestSupport.settle();
    }

    /** Creates the services the app asked Android to start (the OCR service, the scanner service), as Android would. */
    protected static void runStartedServices() {
        android.content.Intent intent;
        while ((intent = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends android.app.Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Service.class);
                org.robolectric.Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Shows a Code 128 barcode to the screen's camera, as one preview frame (NV21). */
    protected static void scanWithCamera(Activity activity, String code) throws Exception {
        runStartedServices();
        com.google.zxing.common.BitMatrix bars = new com.google.zxing.oned.Code128Writer().encode(code, com.google.zxing.BarcodeFormat.CODE_128, 480, 160);
        int w = bars.getWidth() & ~1;
        int h = bars.getHeight() & ~1;
        byte[] nv21 = new byte[w * h * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                nv21[y * w + x] = (byte) (bars.get(x, y) ? 0 : 255);
            }
        }
        io.fotoapparat.view.CameraView camera = activity.findViewById(cn.drasavia.pro.postmanager.R.id.camera_view);
        camera.deliverFrame(new io.fotoapparat.preview.Frame(new io.fotoapparat.parameter.Resolution(w, h), nv21, 0));
        TestSupport.settle();
    }

    /** The person allows the camera and storage, as the scanning screens ask. */
    protected static void allowCamera() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    protected static void backTo(Activity caller, Activity finished) {
        org.robolectric.Shadows.shadowOf(caller).receiveResult(finished.getIntent(),
                org.robolectric.Shadows.shadowOf(finished).getResultCode(), org.robolectric.Shadows.shadowOf(finished).getResultIntent());
        TestSupport.settle();
    }

    protected static void typeInDialog(int id, String text) {
        ((android.widget.EditText) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
    }

    /** A finger's tap on a switch or radio button (the screens act only on pressed ones). */
    protected static void press(Activity activity, int id) {
        View v = activity.findViewById(id);
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
        TestSupport.settle();
    }

    protected static void tap(View view) {
        releaseClickGuards();
        view.performClick();
        TestSupport.settle();
    }

    protected static void tap(Activity activity, int id) {
        releaseClickGuards();
        TestSupport.click(activity, id);
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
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
