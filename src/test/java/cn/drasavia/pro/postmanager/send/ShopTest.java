/*
 * Drives the station-shop screens through a recorded backend and checks both what each screen
 * shows and what it sends. Each test first sets the answers for the paths it needs, then launches
 * a screen and taps or types as a user would. It then checks the fields of the last request to a
 * path and the next activity the screen started. Screens that return a choice are driven by hand:
 * the test launches the chooser with the intent the opener produced and feeds its result intent
 * back to the opener. The events-list test covers a screen outside the shop flow.
 */
package cn.drasavia.pro.postmanager.send;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.jsapi.JsBindingShop;
import cn.drasavia.pro.postmanager.ui.home.fuli.FuLiActivity;
import cn.drasavia.pro.postmanager.ui.home.send.set.WebViewActivity;
import cn.drasavia.pro.postmanager.ui.home.shop.ExpressFeeTemplateActivity;
import cn.drasavia.pro.postmanager.ui.home.shop.ShopCheckActivity;
import cn.drasavia.pro.postmanager.ui.home.shop.ShopCheckManualInputActivity;
import cn.drasavia.pro.postmanager.ui.home.shop.ShopDetailActivity;
import cn.drasavia.pro.postmanager.ui.home.shop.ShopDetailEditActivity;
import cn.drasavia.pro.postmanager.ui.home.shop.ShopInfoActivity;
import cn.drasavia.pro.postmanager.ui.home.shop.SelfPickupStationActivity;
import cn.drasavia.pro.postmanager.ui.home.shop.ShopOpenActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The station's shop: opening it, its overview and details, checking pickup codes; and the events page. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends SendTestBase {

    @Test
    public void overviewShowsSalesAndOpensManagementAndOrders() throws Exception {
        // Amounts arrive as whole numbers of the smallest unit: 1990 is expected to show as 19.9
        // and 500 as 5, i.e. divided by 100; the shopId 6 from this answer is what the detail
        // screen must receive.
        answer("sapp/sellmate/shop/operationStat", "{\"shopId\":6,\"todayOrderCount\":4,\"todaySalesAmount\":1990,"
                + "\"yesterdayOrderCount\":2,\"yesterdaySalesAmount\":500}");
        ShopInfoActivity info = launch(ShopInfoActivity.class, null);
        // assertShows matches a substring, so these two checks only prove the converted figures
        // appear somewhere on the screen.
        assertShows(info, "19.9");
        assertShows(info, "5");
        tap(info, R.id.tv_shop_manager);
        Intent detail = nextStarted(info);
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The shop id is taken from the statistics answer, not from the launch intent, which is
        // null here.
        assertEquals(6, detail.getIntExtra("shopId", 0));
        tap(info, R.id.tv_shop_order);
        Intent orders = nextStarted(info);
        assertEquals(WebViewActivity.class.getName(), orders.getComponent().getClassName());

        // The web screen is launched with the exact intent the info screen asked for, so its
        // extras are the ones under test.
        WebViewActivity web = (WebViewActivity) TestSupport.launch(WebViewActivity.class, orders);
        WebView view = web.findViewById(R.id.webView);
        // The page loaded must be the authorizeUrl extra unchanged.
        assertEquals(orders.getStringExtra("authorizeUrl"), shadowOf(view).getLastLoadedUrl());
        ((JsBindingShop) shadowOf(view).getJavascriptInterface("Android")).orderRedemption();
        // Calling the JavaScript bridge registered as "Android" stands in for the web page asking
        // to redeem an order; it must open the code-check screen.
        assertStarted(web, ShopCheckActivity.class);
    }

    @Test
    public void detailSwitchesBusinessStatusAndTurnsBackOnFailure() throws Exception {
        // businessStatus 1 is the open state, so the switch starts checked.
        answer("sapp/sellmate/shop/detail", "{\"id\":6,\"shopName\":\"幸福小店\",\"managerName\":\"赵六\","
                + "\"managerPhone\":\"13700000000\",\"businessStatus\":1}");
        Bundle extras = new Bundle();
        extras.putInt("shopId", 6);
        ShopDetailActivity detail = launch(ShopDetailActivity.class, extras);
        assertShows(detail, "幸福小店");
        // The detail request carries the shopId extra as the form field shopId.
        assertFields(last("sapp/sellmate/shop/detail"), "shopId", "6");
        Switch status = detail.findViewById(R.id.sw_status);
        assertTrue(status.isChecked());

        // The status update is answered with a failure before the tap, so the switch has to
        // revert.
        refuse("sapp/sellmate/shop/statusUpdate", "操作失败");
        // The pressed state is held around the click the way a finger would hold it, rather than
        // calling setChecked.
        status.setPressed(true);
        status.performClick();
        status.setPressed(false);
        TestSupport.settle();
        // Turning an open shop off sends shopStatus 2 with the shop id as id.
        assertFields(last("sapp/sellmate/shop/statusUpdate"), "id", "6", "shopStatus", "2");
        // After the refused update the switch is checked again, matching the unchanged status.
        assertTrue(status.isChecked());

        tap(detail, R.id.common_right);
        Intent edit = nextStarted(detail);
        assertEquals(ShopDetailEditActivity.class.getName(), edit.getComponent().getClassName());
    }

    @Test
    public void openingTheShopSendsTheChosenTemplates() throws Exception {
        // The station config fills the form's shop name, contact and phone before anything is
        // chosen.
        answer("sapp/station/config", "{\"name\":\"幸福驿站\",\"contactName\":\"赵六\",\"contactPhone\":\"13700000000\","
                + "\"createUserName\":\"赵六\",\"createPhone\":\"13700000000\"}");
        // Two templates, one per billingType, let the test pick the second and check that the
        // right id comes back.
        answer("sapp/sellmate/expressFeeTemplate/list", "{\"count\":2,\"list\":[{\"id\":11,\"templateName\":\"同城\",\"billingType\":1},"
                + "{\"id\":12,\"templateName\":\"省内\",\"billingType\":2}]}");
        ShopOpenActivity open = launch(ShopOpenActivity.class, null);
        assertShows(open, "幸福驿站");

        tap(open, R.id.iiv_express_fee_template);
        Intent toTemplates = nextStarted(open);
        ExpressFeeTemplateActivity templates = (ExpressFeeTemplateActivity) TestSupport.launch(ExpressFeeTemplateActivity.class, toTemplates);
        assertShows(templates, "省内");
        // The confirm button stays disabled until a template row is chosen.
        assertFalse(templates.findViewById(R.id.bt_define).isEnabled());
        // Position 1 is the second row, the template with id 12.
        clickItem(templates, R.id.recycler_view, 1);
        tap(templates, R.id.bt_define);
        Intent chosen = shadowOf(templates).getResultIntent();
        // The chosen id travels back as the string "12", not an int.
        assertEquals("12", chosen.getStringExtra("selectId"));
        // Robolectric does not route results between separately launched activities, so the result
        // is handed to the opener directly.
        shadowOf(open).receiveResult(toTemplates, Activity.RESULT_OK, chosen);
        TestSupport.settle();
        // The form shows the chosen template's name after a label for its billing type.
        assertShows(open, "按重量：省内");

        tap(open, R.id.bt_define);
        // The submitted template list for one choice is just its id, with no separator.
        assertFields(last("sapp/sellmate/shop/submit"), "shopName", "幸福驿站", "managerPhone", "13700000000",
                "expressFeeTemplateList", "12");
        assertStarted(open, ShopInfoActivity.class);
    }

    @Test
    public void checkCodeByHandOrCameraRedeemsTheOrder() throws Exception {
        // One redemption answer serves both the typed and the scanned code.
        answer("sapp/sellmate/order/redemption", "{\"subOrderId\":77,\"subOrderStatus\":3}");
        ShopCheckManualInputActivity manual = launch(ShopCheckManualInputActivity.class, null);
        // Submitting an empty code is stopped with a toast before any request.
        tap(manual, R.id.bt_define);
        assertEquals("请输入核销码", toast());
        TestSupport.type(manual, R.id.et_code, "C-778899");
        tap(manual, R.id.bt_define);
        assertFields(last("sapp/sellmate/order/redemption"), "code", "C-778899");
        // The next screen gets the sub-order id from the answer, as a string extra.
        assertEquals("77", nextStarted(manual).getStringExtra("subOrderId"));

        ShopCheckActivity scan = launch(ShopCheckActivity.class, null);
        // onReadBarcode is called directly in place of a camera read; the code goes to the same
        // redemption path.
        scan.onReadBarcode("C-112233");
        TestSupport.settle();
        assertFields(last("sapp/sellmate/order/redemption"), "code", "C-112233");
        // Unlike the typed path, the scanned path opens the web screen.
        assertStarted(scan, WebViewActivity.class);
    }

    @Test
    public void usedCheckCodeIsReported() throws Exception {
        // The whole response envelope is written by hand because refuse always answers with code
        // 1, and this case needs code 1034 with a null body.
        java.io.File f = new java.io.File(tmp.getRoot(), "/openapi/sapp/sellmate/order/redemption.envelope.json");
        f.getParentFile().mkdirs();
        java.nio.file.Files.write(f.toPath(), "{\"code\":1034,\"msg\":\"核销码已使用\",\"body\":null}".getBytes("UTF-8"));
        ShopCheckManualInputActivity manual = launch(ShopCheckManualInputActivity.class, null);
        TestSupport.type(manual, R.id.et_code, "C-778899");
        tap(manual, R.id.bt_define);
        // The toast shows the msg of the failed envelope.
        assertEquals("核销码已使用", toast());
    }

    @Test
    public void eventsListOpensAnEventPage() throws Exception {
        // The event's h5Url has no query yet, so the app must add the event id as the first
        // parameter.
        answer("sapp/activity/list", "[{\"id\":5,\"name\":\"新人礼\",\"image\":\"\",\"h5Url\":\"https://campaigns.example/act\",\"status\":1}]");
        FuLiActivity fuli = launch(FuLiActivity.class, null);
        // clickItem needs a bound view holder at position 0, so the test waits until the list has
        // laid out at least one row.
        TestSupport.waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) fuli.findViewById(R.id.recycler_view)).getChildCount() > 0);
        clickItem(fuli, R.id.recycler_view, 0);
        // The event page URL is h5Url with ?actId= and the event id 5 appended.
        assertEquals("https://campaigns.example/act?actId=5", nextStarted(fuli).getStringExtra("authorizeUrl"));
    }
    @Test
    public void chosenPickupPointIsSentWithTheOpenedShop() throws Exception {
        answer("sapp/station/config", "{\"name\":\"幸福驿站\",\"contactName\":\"赵六\",\"contactPhone\":\"13700000000\"}");
        // A single pickup point answered with the paged count and list shape.
        answer("sapp/sellmate/selfPickupStation/list", "{\"count\":1,\"list\":[{\"id\":5,\"stationName\":\"东门自提点\",\"detail\":\"东门1号\"}]}");
        ShopOpenActivity open = launch(ShopOpenActivity.class, null);
        assertShows(open, "幸福驿站");
        tap(open, R.id.iiv_self_pickup);
        Intent toPoints = nextStarted(open);
        SelfPickupStationActivity points = (SelfPickupStationActivity) TestSupport.launch(SelfPickupStationActivity.class, toPoints);
        assertShows(points, "东门自提点");
        // Opening the chooser loads its first page.
        assertFields(last("sapp/sellmate/selfPickupStation/list"), "page", "1");
        assertFalse(points.findViewById(R.id.bt_define).isEnabled());
        clickItem(points, R.id.recycler_view, 0);
        tap(points, R.id.bt_define);
        Intent chosen = shadowOf(points).getResultIntent();
        // The chosen point comes back as the string id "5".
        assertEquals("5", chosen.getStringExtra("selectId"));
        shadowOf(open).receiveResult(toPoints, Activity.RESULT_OK, chosen);
        TestSupport.settle();
        assertShows(open, "东门自提点");
        tap(open, R.id.bt_define);
        // The opened shop's request carries the chosen point id as selfPickupStationList.
        assertFields(last("sapp/sellmate/shop/submit"), "selfPickupStationList", "5");
    }
    @Test
    public void editedShopNameIsSaved() throws Exception {
        answer("sapp/sellmate/shop/detail", "{\"id\":6,\"shopName\":\"幸福小店\",\"managerName\":\"赵六\","
                + "\"managerPhone\":\"13700000000\",\"businessStatus\":1}");
        Bundle extras = new Bundle();
        extras.putInt("shopId", 6);
        ShopDetailActivity detail = launch(ShopDetailActivity.class, extras);
        assertShows(detail, "幸福小店");
        tap(detail, R.id.common_right);
        // followNext launches the activity the detail screen just asked for and returns it.
        ShopDetailEditActivity edit = (ShopDetailEditActivity) TestSupport.followNext();
        // The edit form is filled from the loaded detail, including the manager name.
        assertShows(edit, "赵六");
        TestSupport.type(edit, R.id.et_name, "幸福新店");
        tap(edit, R.id.bt_define);
        // Only the typed name changes; the shop id 6 from the launch extras is sent with it.
        assertFields(last("sapp/sellmate/shop/update"), "id", "6", "shopName", "幸福新店");
        // The edit screen closes only after the update answer, so the test waits instead of
        // checking at once.
        assertTrue(TestSupport.waitFor(edit::isFinishing));
        // The success toast is read after the screen finishes.
        assertEquals(edit.getString(R.string.define_success), toast());
    }

    // Guards "Mend ShopOpenActivity.java": the screen showed the creator while the contact was sent.
    @Test
    public void openFormShowsTheManagerThatIsSent() throws Exception {
        // Contact and creator carry different names and phones so that showing or sending the
        // wrong pair fails.
        answer("sapp/station/config", "{\"name\":\"幸福驿站\",\"contactName\":\"赵六\",\"contactPhone\":\"13700000000\","
                + "\"createUserName\":\"钱七\",\"createPhone\":\"13900000000\"}");
        ShopOpenActivity open = launch(ShopOpenActivity.class, null);
        assertShows(open, "赵六");
        assertShows(open, "13700000000");
        tap(open, R.id.bt_define);
        // The values sent on submit must be the contact pair that the form showed.
        assertFields(last("sapp/sellmate/shop/submit"), "managerName", "赵六", "managerPhone", "13700000000");
    }

    // Guards "Mend ShopDetailActivity.java": tapping the switch with no detail loaded crashed.
    @Test
    public void statusSwitchBeforeTheDetailLoadsSendsNothing() throws Exception {
        // The detail fails, so the screen holds no loaded shop when the switch is tapped.
        refuse("sapp/sellmate/shop/detail", "系统繁忙");
        Bundle extras = new Bundle();
        extras.putInt("shopId", 6);
        ShopDetailActivity detail = launch(ShopDetailActivity.class, extras);
        Switch status = detail.findViewById(R.id.sw_status);
        status.setPressed(true);
        status.performClick();
        status.setPressed(false);
        TestSupport.settle();
        // With no detail loaded, the tap must send no status update at all.
        assertTrue(sent("sapp/sellmate/shop/statusUpdate").isEmpty());
    }
}
