/*
 * Drives the work-order screens through the recorded backend: the list with its status tabs and
 * code search, the details screen, and the handling and appeal forms. The list, details and
 * handling screens receive the order as the parcelable "data" extra, built from the same JSON that
 * the list answer uses. Each test checks the requests sent and the toasts or started activities
 * that result. One test rebuilds the list activity through its controller to check that search
 * survives recreation.
 */
package cn.drasavia.pro.postmanager.send;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.entity.WorkOrderBean;
import cn.drasavia.pro.postmanager.ui.home.work_order.WorkOrderActivity;
import cn.drasavia.pro.postmanager.ui.home.work_order.WorkOrderAppealActivity;
import cn.drasavia.pro.postmanager.ui.home.work_order.WorkOrderDetailsActivity;
import cn.drasavia.pro.postmanager.ui.home.work_order.WorkOrderDisposeActivity;
import stubs.backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Work orders: the tabbed list with its search, an order's details, handling it and appealing it. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest extends SendTestBase {

    /**
     * The order as the list answers it; the tests also parse it into the bean that the details and
     * handling screens receive.
     */
    static final String ORDER = "{\"id\":41,\"code\":\"GD2026001\",\"workTypeName\":\"投诉\",\"createTime\":\"2026-12-16 10:00\","
            + "\"describe\":\"快递未通知\",\"followTime\":24,\"status\":1,\"penaltyAmount\":0,\"payStatus\":2}";
    /**
     * The detail answer adds channelName, which only the details screen shows, so it proves the
     * detail request was used.
     */
    static final String DETAIL = "{\"id\":41,\"code\":\"GD2026001\",\"workTypeName\":\"投诉\",\"createTime\":\"2026-12-16 10:00\","
            + "\"describe\":\"快递未通知\",\"penaltyAmount\":0,\"payStatus\":2,\"channelName\":\"客服\"}";

    /**
     * Parsing the list JSON gives the same bean a tapped row would pass, without going through the
     * list screen.
     */
    private static WorkOrderBean order() {
        return new com.google.gson.Gson().fromJson(ORDER, WorkOrderBean.class);
    }

    @Test
    public void listShowsTheTabsOrdersAndSearchesByCleanedCode() throws Exception {
        answer("sapp/workOrder/list", "[" + ORDER + "]");
        WorkOrderActivity list = launch(WorkOrderActivity.class, null);
        assertShows(list, "GD2026001");
        // The first tab asks for status 1, starting at page 1.
        assertFields(last("sapp/workOrder/list"), "status", "1", "page", "1");

        TestSupport.type(list, R.id.edt_content, "gd-2026 001");
        tap(list, R.id.btn_search);
        // The search keeps the current tab's status 1 next to the cleaned code.
        assertFields(last("sapp/workOrder/list"), "status", "1", "code", "GD2026001");

        // Rows are found by the description text and clicked through the nearest parent that has a
        // click listener.
        clickRow(list.getWindow().getDecorView(), "快递未通知");
        Intent details = nextStarted(list);
        assertEquals(WorkOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets the row's order as the parcelable "data", here id 41.
        assertEquals(41, ((WorkOrderBean) details.getParcelableExtra("data")).id);
    }

    @Test
    public void detailsShowTheOrderAndOpenAppeal() throws Exception {
        answer("sapp/workOrder/detail", DETAIL);
        Bundle extras = new Bundle();
        extras.putParcelable("data", order());
        WorkOrderDetailsActivity details = launch(WorkOrderDetailsActivity.class, extras);
        assertShows(details, "客服");
        // The detail is asked for by the id of the passed order.
        assertFields(last("sapp/workOrder/detail"), "id", "41");
        // With no files in the detail, the attachment link is not shown.
        assertFalse(details.findViewById(R.id.tv_file_name).isShown());

        tap(details, R.id.btn_appeal);
        Intent toAppeal = nextStarted(details);
        assertEquals(WorkOrderAppealActivity.class.getName(), toAppeal.getComponent().getClassName());
        WorkOrderAppealActivity appeal = (WorkOrderAppealActivity) TestSupport.launch(WorkOrderAppealActivity.class, toAppeal);
        // An empty reason is refused with a toast and no request.
        tap(appeal, R.id.bt_define);
        assertEquals(appeal.getString(R.string.please_input_reason), toast());
        TestSupport.type(appeal, R.id.edt_reason, "已电话通知客户");
        tap(appeal, R.id.bt_define);
        BackendStub.Recorded sent = last("sapp/workOrder/submit");
        // An appeal is submitted with submitType 2; handling uses 1.
        assertFields(sent, "id", "41", "recordDescribe", "已电话通知客户", "submitType", "2");
        assertTrue(appeal.isFinishing());
        // The appeal finishes with RESULT_OK so the opener can react.
        assertEquals(Activity.RESULT_OK, shadowOf(appeal).getResultCode());
    }

    @Test
    public void handlingNeedsAReasonAndAPaidFine() throws Exception {
        // The replace turns the detail into one with a fine of 500 and payStatus 1; submitting
        // then shows the pay-penalty hint.
        answer("sapp/workOrder/detail", DETAIL.replace("\"penaltyAmount\":0,\"payStatus\":2", "\"penaltyAmount\":500,\"payStatus\":1"));
        Bundle extras = new Bundle();
        extras.putParcelable("data", order());
        WorkOrderDisposeActivity dispose = launch(WorkOrderDisposeActivity.class, extras);
        assertShows(dispose, "GD2026001");
        TestSupport.type(dispose, R.id.edt_data, "已处理");
        tap(dispose, R.id.bt_define);
        assertEquals(dispose.getString(R.string.pay_penalty_hint), toast());
        // The unpaid fine stops the submit before any request.
        assertTrue(sent("sapp/workOrder/submit").isEmpty());
    }

    @Test
    public void handlingSubmitsTheReason() throws Exception {
        answer("sapp/workOrder/detail", DETAIL);
        Bundle extras = new Bundle();
        extras.putParcelable("data", order());
        WorkOrderDisposeActivity dispose = launch(WorkOrderDisposeActivity.class, extras);
        assertShows(dispose, "GD2026001");
        // The first tap has no reason typed, to check that the reason toast comes before any
        // request.
        tap(dispose, R.id.bt_define);
        assertEquals(dispose.getString(R.string.dispose_reason), toast());
        TestSupport.type(dispose, R.id.edt_data, "已补发通知");
        tap(dispose, R.id.bt_define);
        // Handling sends the typed reason with submitType 1.
        assertFields(last("sapp/workOrder/submit"), "id", "41", "recordDescribe", "已补发通知", "submitType", "1");
        assertTrue(TestSupport.waitFor(dispose::isFinishing));
    }

    @Test
    public void detailsOpenTheAttachmentBesideTheImages() throws Exception {
        // The replace inserts a files URL and an images URL just before channelName, keeping the
        // JSON valid.
        answer("sapp/workOrder/detail", DETAIL.replace("\"channelName\"", "\"files\":\"https://files.example/a.docx\","
                + "\"images\":\"https://files.example/1.jpg\",\"channelName\""));
        Bundle extras = new Bundle();
        extras.putParcelable("data", order());
        WorkOrderDetailsActivity details = launch(WorkOrderDetailsActivity.class, extras);
        assertShows(details, "查看附件");
        tap(details, R.id.tv_file_name);
        Intent open = nextStarted(details);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The attachment opens as an ACTION_VIEW intent on the file URL unchanged.
        assertEquals("https://files.example/a.docx", String.valueOf(open.getData()));
    }

    // Guards "Mend WorkOrderActivity.java": after recreation the search went to a fragment the pager never showed.
    @Test
    public void searchStillWorksAfterTheScreenIsRecreated() throws Exception {
        // The activity is built through a controller here because recreate needs one.
        answer("sapp/workOrder/list", "[" + ORDER + "]");
        ActivityController<WorkOrderActivity> controller = Robolectric.buildActivity(WorkOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkOrderActivity.class)).setup();
        TestSupport.settle();
        // recreate destroys and rebuilds the activity as a configuration change would;
        // controller.get then returns the new instance.
        controller.recreate();
        TestSupport.settle();
        WorkOrderActivity list = controller.get();
        TestSupport.type(list, R.id.edt_content, "GD2026001");
        tap(list, R.id.btn_search);
        // After recreation the search must still go out with the first tab's status 1.
        assertFields(last("sapp/workOrder/list"), "status", "1", "code", "GD2026001");
    }
}
