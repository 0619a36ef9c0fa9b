/*
 * Covers the staff and customer screens: tabbed lists with counts, the add forms and their phone
 * checks, searching with paging, deleting, and reloading after a search result. Each test sets the
 * reply for a path, drives the screen through TestSupport, and checks the fields of the last
 * request sent to that path or the toast shown. Most screens start from launch without extras. One
 * test rebuilds its screen through an ActivityController so that it can recreate the screen.
 */
package cn.drasavia.pro.postmanager.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.entity.StaffManageBean;
import cn.drasavia.pro.postmanager.ui.mine.customer.CustomerManageActivity;
import cn.drasavia.pro.postmanager.ui.mine.customer.CustomerManageAddActivity;
import cn.drasavia.pro.postmanager.ui.mine.customer.CustomerManageSearchActivity;
import cn.drasavia.pro.postmanager.ui.mine.staff.StaffManageActivity;
import cn.drasavia.pro.postmanager.ui.mine.staff.StaffManageAddActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Staff and customers: the tabbed lists, adding, editing, searching and deleting. */
@RunWith(RobolectricTestRunner.class)
public class StaffCustomerTest extends MineTestBase {

    @Test
    public void staffTabsCountAndListTheStation() throws Exception {
        // The three counts feed the tabs; the one user, uid 5, is the row the test later clicks.
        answer("sapp/user/list", "{\"totalCount\":3,\"managerCount\":1,\"staffCount\":2,"
                + "\"userList\":[{\"uid\":5,\"name\":\"李四\",\"phone\":\"13900139000\",\"role\":3}]}");
        StaffManageActivity staff = launch(StaffManageActivity.class);
        assertTrue(screen(staff), screen(staff).contains("李四"));
        assertTrue(screen(staff), screen(staff).contains("3"));
        // The search sends the typed text as its query field.
        TestSupport.type(staff, R.id.et_code, "李");
        TestSupport.click(staff, R.id.btn_search);
        assertEquals("李", last("sapp/user/search").field("query"));

        clickRow(staff, "李四");
        Intent edit = org.robolectric.Shadows.shadowOf(staff).getNextStartedActivity();
        assertEquals(StaffManageAddActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen gets the clicked row as a parcelable "data" extra, so its uid, 5,
        // arrives intact.
        assertEquals(5, ((StaffManageBean.UserListBean) edit.getParcelableExtra("data")).uid);
    }

    @Test
    public void addingStaffChecksThePhoneAndSendsTheRole() throws Exception {
        StaffManageAddActivity add = launch(StaffManageAddActivity.class);
        TestSupport.type(add, R.id.et_name, "王五");
        // Seven digits are refused before any request, with the 11-digit phone message.
        TestSupport.type(add, R.id.et_phone, "1390013");
        TestSupport.type(add, R.id.et_password, "abc12345");
        TestSupport.type(add, R.id.et_card, "110101199001011234");
        ((RadioButton) add.findViewById(R.id.rb_staff)).setChecked(true);
        TestSupport.click(add, R.id.bt_define);
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.please_input_11_phone), toast());

        TestSupport.type(add, R.id.et_phone, "13900139001");
        TestSupport.click(add, R.id.bt_define);
        // Choosing the staff radio sends role 3, and the ID card number is sent as typed.
        assertFields(last("sapp/user/add"), "name", "王五", "phone", "13900139001", "role", "3", "idCardNum", "110101199001011234");
        assertTrue(add.isFinishing());
    }

    @Test
    public void customersAreListedAddedAndSearched() throws Exception {
        // The counts are 1 for all, 1 ordinary and 0 blacklisted, and the "全部(1)" tab label is
        // built from count.
        answer("wheeljack/consignee/manage/query", "{\"count\":1,\"ordinaryCount\":1,\"blacklistCount\":0,"
                + "\"list\":[{\"id\":\"c1\",\"name\":\"赵六\",\"phone\":\"13600136000\",\"label\":1}]}");
        CustomerManageActivity customers = launch(CustomerManageActivity.class);
        assertTrue(screen(customers), screen(customers).contains("全部(1)"));
        TestSupport.click(customers, R.id.bt_add);
        CustomerManageAddActivity add = (CustomerManageAddActivity) TestSupport.followNext();
        TestSupport.type(add, R.id.et_name, "钱七");
        TestSupport.type(add, R.id.et_phone, "13500135000");
        ((RadioButton) add.findViewById(R.id.rg_label_blacklist)).setChecked(true);
        // The confirm click comes right after the add-screen tap, so it is delayed past the
        // fast-click guard.
        clickLater(add, R.id.bt_define);
        // The blacklist radio maps to label 2.
        assertFields(last("wheeljack/consignee/manage/save"), "name", "钱七", "phone", "13500135000", "label", "2");

        TestSupport.click(customers, R.id.ll_layout);
        CustomerManageSearchActivity search = (CustomerManageSearchActivity) TestSupport.followNext();
        // An empty search is refused with the hint toast and no request.
        TestSupport.click(search, R.id.tv_search);
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.customer_hint), toast());
        // Part of a number is enough to search; it is sent as the phone field.
        TestSupport.type(search, R.id.et_phone_name, "6000");
        TestSupport.click(search, R.id.tv_search);
        assertEquals("6000", last("wheeljack/consignee/manage/query").field("phone"));
        assertTrue(screen(search), screen(search).contains("赵六"));
    }

    @Test
    public void aNewSearchStartsAtTheFirstPageAndAFailedRefreshEnds() throws Exception {
        answer("wheeljack/consignee/manage/query", "{\"list\":[{\"id\":\"c1\",\"name\":\"赵六\",\"phone\":\"13600136000\",\"label\":1}]}");
        CustomerManageSearchActivity search = launch(CustomerManageSearchActivity.class);
        TestSupport.type(search, R.id.et_phone_name, "6000");
        TestSupport.click(search, R.id.tv_search);
        search.onLoadMore(search.smartRefresh);
        TestSupport.settle();
        // Paging after a search asks for page 2 with label 0, that is, no tab filter.
        assertFields(last("wheeljack/consignee/manage/query"), "page", "2", "label", "0");
        TestSupport.type(search, R.id.et_phone_name, "1234");
        TestSupport.click(search, R.id.tv_search);
        // A new search starts again from page 1 rather than continuing from page 2.
        assertFields(last("wheeljack/consignee/manage/query"), "phone", "1234", "page", "1");

        // A refusal with code 1 makes the next refresh fail.
        refuse("wheeljack/consignee/manage/query", 1, "系统繁忙");
        search.smartRefresh.autoRefresh();
        TestSupport.settle();
        // A new autoRefresh returning true shows that the failed refresh left the refreshing state
        // instead of staying stuck in it.
        assertTrue(search.smartRefresh.autoRefresh());
    }

    @Test
    public void deletingACustomerLowersTheCounts() throws Exception {
        answer("wheeljack/consignee/manage/query", "{\"count\":1,\"ordinaryCount\":1,\"blacklistCount\":0,"
                + "\"list\":[{\"id\":\"c1\",\"name\":\"赵六\",\"phone\":\"13600136000\",\"label\":1}]}");
        CustomerManageActivity customers = launch(CustomerManageActivity.class);
        TestSupport.click(customers, R.id.iv_detele);
        // The delete runs only after the confirm dialog; it sends the row's id, c1.
        TestSupport.clickText(customers, "确定");
        assertEquals("c1", last("wheeljack/consignee/manage/delete").field("id"));
        // The tab counts are lowered locally to 0, with no new reply set.
        assertTrue(screen(customers), screen(customers).contains("全部(0)") && screen(customers).contains("普通(0)"));
    }

    // Guards "Mend CustomerManageActivity.java: a result after recreation goes to an unattached fragment": the list did not reload.
    @Test
    public void aSearchResultReloadsTheListAfterTheScreenIsRecreated() throws Exception {
        answer("wheeljack/consignee/manage/query", "{\"count\":1,\"ordinaryCount\":1,\"blacklistCount\":0,"
                + "\"list\":[{\"id\":\"c1\",\"name\":\"赵六\",\"phone\":\"13600136000\",\"label\":1}]}");
        ActivityController<CustomerManageActivity> controller = Robolectric.buildActivity(CustomerManageActivity.class).setup();
        TestSupport.settle();
        // The screen is recreated before the search is opened, so the result arrives at the new
        // instance.
        controller.recreate();
        TestSupport.settle();
        CustomerManageActivity customers = controller.get();
        // Counts the list requests so far, since loading and recreating have each sent some.
        int before = sent("wheeljack/consignee/manage/query").size();
        TestSupport.click(customers, R.id.ll_layout);
        // Delivers RESULT_OK for the search intent just started, as if the search screen had
        // returned.
        shadowOf(customers).receiveResult(shadowOf(customers).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        TestSupport.settle();
        // Exactly one more list request must follow the result.
        assertEquals(before + 1, sent("wheeljack/consignee/manage/query").size());
    }

    @Test
    public void aNumberRegisteredElsewhereIsAddedAfterAStaffNumberWasRefused() throws Exception {
        StaffManageAddActivity add = launch(StaffManageAddActivity.class);
        TestSupport.type(add, R.id.et_name, "王五");
        ((RadioButton) add.findViewById(R.id.rb_staff)).setChecked(true);
        EditText phone = add.findViewById(R.id.et_phone);
        // Code 1 refuses the first number on focus loss, which is when the phone check runs.
        refuse("sapp/user/checkPhone", 1, "该手机号是本驿站员工");
        phone.requestFocus();
        TestSupport.type(add, R.id.et_phone, "13900139000");
        phone.clearFocus();
        TestSupport.settle();
        // Code 7 is the reply for the second number. The test expects it not to block adding,
        // unlike code 1.
        refuse("sapp/user/checkPhone", 7, "该手机号已注册");
        phone.requestFocus();
        TestSupport.type(add, R.id.et_phone, "13900139002");
        phone.clearFocus();
        TestSupport.settle();
        assertEquals("13900139002", last("sapp/user/checkPhone").field("phone"));
        // Confirm must be enabled again after the second check, even though the first refusal came
        // before it.
        assertTrue(add.findViewById(R.id.bt_define).isEnabled());
        TestSupport.click(add, R.id.bt_define);
        assertFields(last("sapp/user/add"), "name", "王五", "phone", "13900139002", "role", "3");
    }
}
