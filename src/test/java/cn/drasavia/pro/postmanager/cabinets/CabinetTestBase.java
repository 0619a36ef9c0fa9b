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
        allowClick();
        releaseScanner();
    }

    /**
     * Forgets the last click, so the app's fast-click guard lets the next one through; also lets
     * ButterKnife's click debouncer go again, whose re-enabling post a test that ends right after a
     * click leaves unrun.
     */
    protected static void allowClick() throws Exception {
        Field last = SystemUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(SystemUtils.getInstance(), 0);
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
    }

    /** Clicks a view of the screen, a person's pause since the last click included. */
    protected static void click(Activity a, int id) throws Exception {
        allowClick();
        TestSupport.click(a, id);
    }

    protected void answer(String path, String json) throws Exception {
        TestSupport.answer(data, "/openapi/" + path, json);
    }

    protected void fail(String path, int code, String msg) throws Exception {
        TestSupport.refuse(data, "/openapi/" + path, code, msg);
    }

    /** The last request the app sent to a path, waiting a little for it; null when none came. */
    protected static BackendStub.Recorded sent(String path) {
        TestSupport.waitFor(() -> sentNow(path) != null);
        return sentNow(path);
    }

    /** The last request the app has sent to a path so far, or null. */
    protected static BackendStub.Recorded sentNow(String path) {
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

    /** Taps a view as a finger does: pressed while it is clicked (the app tells a person's change by that). */
    protected static void tap(View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
        TestSupport.settle();
    }

    /** Presses the confirming button of the app's dialog on top. */
    protected static void dialogOk() {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(cn.drasavia.pro.postmanager.R.id.dialog_ok).performClick();
        TestSupport.settle();
    }

    /** Picks a row of the list in a popup window that an object (a screen or a dialog) keeps in a field. */
    protected static void pickInPopup(Object owner, String field, int row) throws Exception {
        Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        View content = ((android.widget.PopupWindow) f.get(owner)).getContentView();
        TestSupport.settle();
        RecyclerView list = findList(content);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        TestSupport.settle();
    }

    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Runs the services the app started (Robolectric records a start, a device runs it), e.g. the OCR service. */
    protected static void runStartedServices() throws Exception {
        android.content.Intent i;
        while ((i = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            org.robolectric.Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(android.app.Service.class), i).create();
        }
    }

    /** Lets go of the handheld scanner, as a screen does when another one comes on top of it. */
    protected static void releaseScanner() {
        Object scanner = cn.drasavia.pro.postmanager.barcode.BarcodeManager.getInstance();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(scanner)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(scanner);
        }
    }

    /** The handheld scanner reads a code. */
    protected static void scanCode(String code) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new cn.drasavia.pro.postmanager.event.ScanResult(cn.drasavia.pro.postmanager.enums.ScannerType.CODE, code));
        TestSupport.settle();
    }

    /** The handheld scanner takes a picture of the face sheet. */
    protected static void scanImage() {
        android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bm.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
        org.greenrobot.eventbus.EventBus.getDefault().post(new cn.drasavia.pro.postmanager.event.ScanResult(cn.drasavia.pro.postmanager.enums.ScannerType.IMAGE, out.toByteArray(), null));
        TestSupport.settle();
    }

    /** A cabinet as the cabinet list hands it on under "data". */
    protected static cn.drasavia.pro.postmanager.entity.CabinetBean.CabinetListBean cabinet() {
        cn.drasavia.pro.postmanager.entity.CabinetBean.CabinetListBean c = new cn.drasavia.pro.postmanager.entity.CabinetBean.CabinetListBean();
        c.id = 3;
        c.code = "C100";
        c.name = "北门柜";
        c.model = 3;
        c.status = 2;
        c.linkStatus = 1;
        c.booterVersion = "311100030";
        return c;
    }

    /** Clicks a view inside a row of the activity's list. */
    protected static void clickInRow(Activity a, int listId, int row, int viewId) throws Exception {
        allowClick();
        RecyclerView list = a.findViewById(listId);
        View v = list.findViewHolderForAdapterPosition(row).itemView;
        (viewId == 0 ? v : v.findViewById(viewId)).performClick();
        TestSupport.settle();
    }
}
