/*
 * Exercises the shared tool screens and standalone forms one by one under Robolectric. Each test
 * sets backend answers and launches a screen with open and its extras. It then drives the screen
 * through public callbacks or view clicks and reads back the result intent, started intents,
 * toasts and recorded requests. Row taps go through tapRow, which scrolls and settles so the row's
 * view holder exists before it is clicked. Camera results are fed back by photo, which answers the
 * latest started-for-result intent with an 8 by 8 bitmap.
 */
package cn.drasavia.pro.postmanager.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.ui.CustomExpSheetActivity;
import cn.drasavia.pro.postmanager.ui.HealthMarkActivity;
import cn.drasavia.pro.postmanager.ui.RechargePayActivity;
import cn.drasavia.pro.postmanager.ui.common.CaptureActivity;
import cn.drasavia.pro.postmanager.ui.common.CompanyListActivity;
import cn.drasavia.pro.postmanager.ui.common.ImageScaleActivity;
import cn.drasavia.pro.postmanager.ui.common.SelectCompanyActivity;
import cn.drasavia.pro.postmanager.ui.common.SelectCourierCompanyPriceActivity;
import cn.drasavia.pro.postmanager.ui.common.SetPickUpCodeModeActivity;
import cn.drasavia.pro.postmanager.ui.home.express_query.ExpressQueryDetailActivity;
import cn.drasavia.pro.postmanager.ui.home.send.scan.SendScanActivity;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import stubs.backend.BackendStub;

import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared tool screens (scan, company pickers, pick-up code mode) and the standalone forms. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest extends AccountTestBase {

    /**
     * Two companies, ids 3 and 5. The id a tap returns shows which row was hit.
     */
    private static final String COMPANIES = "[{\"id\":3,\"name\":\"中通快递\"},{\"id\":5,\"name\":\"韵达快递\"}]";

    /**
     * Retargets the given intent at the screen class, so callers pass only extras.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent extras) {
        return TestSupport.launch(cls, extras.setClass(RuntimeEnvironment.getApplication(), cls));
    }

    /**
     * findViewHolderForAdapterPosition finds only laid-out rows, so the list scrolls and settles
     * first. Without that, the holder could be null.
     */
    private static void tapRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        TestSupport.settle();
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void theScannerLooksUpAnExpressCodeOrHandsBackAShelfCode() throws Exception {
        signIn(1, 1, 1);
        answer("wheeljack/order/shell/orderQuery", "{\"count\":1,\"list\":[{\"id\":\"5001\"}]}");
        CaptureActivity search = open(CaptureActivity.class, new Intent());
        // onReadBarcode stands in for a camera read. A one-item answer looks up the code and opens
        // the detail screen with order id 5001.
        search.onReadBarcode("ZT7300012345678");
        TestSupport.settle();
        assertEquals("ZT7300012345678", last("wheeljack/order/shell/orderQuery").field("expCode"));
        Intent detail = nextStarted();
        assertEquals(ExpressQueryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5001", detail.getStringExtra("orderId"));

        answer("wheeljack/order/shell/orderQuery", "{\"count\":0,\"list\":[]}");
        // An empty list gives the order-missing toast.
        search.onReadBarcode("YD4312098765432");
        assertEquals("订单不存在", toast());

        // With the shelf access type, the code is not looked up. It is returned as hj_code with
        // RESULT_OK.
        CaptureActivity shelf = open(CaptureActivity.class, new Intent().putExtra("access_type", AccessType.HUOJIA));
        shelf.onReadBarcode("A-3");
        TestSupport.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(shelf).getResultCode());
        assertEquals("A-3", shadowOf(shelf).getResultIntent().getStringExtra("hj_code"));
    }

    @Test
    public void theCompanyPickersListTheCompaniesAndReturnTheOneTapped() throws Exception {
        answer("brawn/express/list", COMPANIES);
        CourierCompanyBean current = new CourierCompanyBean();
        current.id = 5;
        // The current company, id 5, is passed in. Tapping row 0 still returns id 3, the first
        // entry.
        CompanyListActivity list = open(CompanyListActivity.class, new Intent().putExtra("data", current));
        assertTrue(TestSupport.screen(list).contains("韵达快递"));
        tapRow(list, 0);
        assertEquals(3, ((CourierCompanyBean) shadowOf(list).getResultIntent().getParcelableExtra("companyBean")).id);

        // itemPos 2 is echoed back unchanged, and row 1 is the second company.
        SelectCompanyActivity select = open(SelectCompanyActivity.class, new Intent().putExtra("expCode", "ZT73").putExtra("itemPos", 2));
        assertTrue(TestSupport.screen(select).contains("ZT73"));
        tapRow(select, 1);
        assertEquals(2, shadowOf(select).getResultIntent().getIntExtra("itemPos", -1));
        assertEquals("韵达快递", ((CourierCompanyBean) shadowOf(select).getResultIntent().getParcelableExtra("companyBean")).name);

        refuse("brawn/express/list", 1, "网络繁忙");
        SelectCompanyActivity failed = open(SelectCompanyActivity.class, new Intent());
        // A refused list leaves the list view hidden.
        assertEquals(View.GONE, failed.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void theQuotedCompanyPickerOffersAllCompaniesForCollectingAndAnswersTheSendDetail() throws Exception {
        answer("sapp/send/setting/quotation/expressList", COMPANIES);
        SelectCourierCompanyPriceActivity collect = open(SelectCourierCompanyPriceActivity.class,
                new Intent().putExtra("access_type", AccessType.COLLECT_OUT));
        // For collecting, the all-companies row comes first. So row 2 is the second company, id 5,
        // which is handed to the send scanner.
        assertTrue(TestSupport.screen(collect).contains("全部快递公司"));
        tapRow(collect, 2);
        Intent scan = nextStarted();
        assertEquals(SendScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(5, ((CourierCompanyBean) scan.getParcelableExtra("company")).id);

        answer("sapp/send/order/fetch/expressList", COMPANIES);
        // With a regionCode the other endpoint is asked, carrying that code. There row 0 is the
        // first company, returned under data.
        SelectCourierCompanyPriceActivity quote = open(SelectCourierCompanyPriceActivity.class,
                new Intent().putExtra("regionCode", "330106"));
        assertEquals("330106", last("sapp/send/order/fetch/expressList").field("regionCode"));
        tapRow(quote, 0);
        assertEquals(3, ((CourierCompanyBean) shadowOf(quote).getResultIntent().getParcelableExtra("data")).id);
    }

    @Test
    public void thePickUpCodeModeSetsTheFirstCodeAndRemembersIt() throws Exception {
        signIn(1, 1, 1);
        answer("wheeljack/order/shell/setPickCode", "{\"pickupCode\":\"A12\"}");
        SetPickUpCodeModeActivity mode = open(SetPickUpCodeModeActivity.class, new Intent());
        assertTrue(TestSupport.screen(mode).contains("编号累加"));
        // Lower-case a12 is sent, returned and remembered as A12.
        TestSupport.type(mode, R.id.et_start_code_type1, "a12");
        assertTrue(mode.findViewById(R.id.bt_define).isEnabled());
        click(mode, R.id.bt_define);
        assertEquals("A12", last("wheeljack/order/shell/setPickCode").field("pickupCode"));
        assertEquals("A12", shadowOf(mode).getResultIntent().getStringExtra("codeStr"));
        assertEquals("A12", SPUtil.getInstance().getString("key_last_choose_pick_up_code_value"));

        // Stored mode 6 opens the shelf-and-layer fields. b and 2 are returned as B-2 without
        // another setPickCode request, so the count stays 1.
        SPUtil.getInstance().putInt("key_last_choose_pick_up_code_mode", 6);
        SetPickUpCodeModeActivity shelfLayer = open(SetPickUpCodeModeActivity.class, new Intent());
        TestSupport.type(shelfLayer, R.id.et_shelf_code_type6, "b");
        TestSupport.type(shelfLayer, R.id.et_layer_code_type6, "2");
        click(shelfLayer, R.id.bt_define);
        assertEquals("B-2", shadowOf(shelfLayer).getResultIntent().getStringExtra("codeStr"));
        assertEquals(1, sent("wheeljack/order/shell/setPickCode").size());
    }

    @Test
    public void theImageViewerLoadsThePictureItIsGiven() throws Exception {
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // An 8 by 8 PNG named photo.png is written to the temporary folder and requested by that
        // name under the station.api.url base.
        try (OutputStream out = new FileOutputStream(tmp.newFile("photo.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageScaleActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), System.getProperty("station.api.url") + "photo.png");
        ImageScaleActivity viewer = TestSupport.launch(ImageScaleActivity.class, nextStarted());
        // Loading is asynchronous, so the test waits for the drawable before checking that a GET
        // was sent.
        assertTrue(TestSupport.waitFor(() -> ((ImageView) viewer.findViewById(R.id.photo_view)).getDrawable() != null));
        assertEquals("GET", last("photo.png").method);
    }

    @Test
    public void theExpressSheetDrawsBothBarcodesAndAsksForAPrinter() {
        CustomExpSheetActivity sheet = open(CustomExpSheetActivity.class, new Intent());
        assertNotNull(((ImageView) sheet.findViewById(R.id.iv_h_bar_code)).getDrawable());
        assertNotNull(((ImageView) sheet.findViewById(R.id.iv_v_bar_code)).getDrawable());
        // Tapping a barcode with no printer connected shows the not-connected text.
        click(sheet, R.id.iv_h_bar_code);
        assertTrue(TestSupport.screen(sheet).contains(sheet.getString(R.string.print_no_contect)));
    }

    /** The camera app answers the last photo request with a picture. */
    private static void photo(Activity activity) {
        // Takes the pending for-result intent, so each call answers the latest camera request.
        // Settle lets the form handle the result.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        TestSupport.settle();
    }

    @Test
    public void theHealthFormChecksEachAnswerAndSendsItWithThePhotos() throws Exception {
        signIn(1, 1, 1);
        HealthMarkActivity form = open(HealthMarkActivity.class, new Intent());
        // Checks run in order: the health answer first, then the symptom text once option 3 shows
        // its input, then the mask photo.
        click(form, R.id.bt_define);
        assertEquals("请选择健康状况", toast());
        ((RadioButton) form.findViewById(R.id.rb_question_one_type3)).setChecked(true);
        assertEquals(View.VISIBLE, form.findViewById(R.id.et_input_content).getVisibility());
        click(form, R.id.bt_define);
        assertEquals("请输入症状信息", toast());
        TestSupport.type(form, R.id.et_input_content, "咳嗽");
        for (int id : new int[]{R.id.rb_question_two_type1, R.id.rb_question_three_type1, R.id.rb_question_four_type1,
                R.id.rb_question_five_type1}) {
            ((RadioButton) form.findViewById(id)).setChecked(true);
        }
        // All answers are given, but the button stays disabled without photos. The click still
        // only shows the mask-photo toast, and nothing is sent.
        assertFalse(form.findViewById(R.id.bt_define).isEnabled());
        click(form, R.id.bt_define);
        assertEquals("请上传戴口罩照片", toast());
        assertTrue(sent("wheeljack/health/add").isEmpty());

        // takePhoto adds the mask photo. Then addImage is called with 0 once and with 1 three
        // times, each time picking the camera in the dialog, which makes five photos in all.
        form.takePhoto();
        photo(form);
        for (int list : new int[]{0, 1, 1, 1}) {
            form.addImage(list);
            TestSupport.settle();
            clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), form.getString(R.string.open_camera));
            photo(form);
        }
        assertTrue(form.findViewById(R.id.bt_define).isEnabled());
        click(form, R.id.bt_define);
        BackendStub.Recorded report = last("wheeljack/health/add");
        // Option 3 is sent as label 3 with the typed symptom as labelOther, and all five photos go
        // as files.
        assertEquals("3", report.field("label"));
        assertEquals("咳嗽", report.field("labelOther"));
        assertEquals(5, report.files.size());
    }

    @Test
    public void thePaymentPageShowsLoadingUntilItHasLoaded() {
        RechargePayActivity pay = open(RechargePayActivity.class, new Intent());
        // The loading dialog shows on open. It goes once the web view client reports that the last
        // loaded URL has finished.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        WebView page = pay.findViewById(R.id.wv_qrcode);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
