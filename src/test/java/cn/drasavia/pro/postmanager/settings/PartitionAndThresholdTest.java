/*
 * Checks the shelf partition and retrieval threshold screens. Lists load from canned replies, rows
 * are reached by their text or by position, and adds, edits and deletes are judged by the fields
 * of the recorded requests. Partition lists load ten rows per page starting at page 1, and the
 * last test relies on this to reach a second page. Threshold edits reuse the add screen, fill it
 * from getById and finish with RESULT_OK.
 */
package cn.drasavia.pro.postmanager.settings;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.ui.mine.set.HjPartitionActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.HjPartitionAddActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.ThresholdAddActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.ThresholdListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Shelf partitions and retrieval thresholds: lists, adding, editing, deleting. */
@RunWith(RobolectricTestRunner.class)
public class PartitionAndThresholdTest extends SettingsTestBase {

    /**
     * Two thresholds; the second, id 2, is the one the tests open, and BIG is its detail reply
     * with rethrowValue 0.
     */
    private static final String THRESHOLDS = "[{\"id\":1,\"name\":\"默认\",\"createTime\":\"2026-11-01\"},"
            + "{\"id\":2,\"name\":\"大件\",\"createTime\":\"2026-12-01\"}]";
    private static final String BIG = "{\"id\":2,\"name\":\"大件\",\"daysValue\":3,\"numbersValue\":5,\"rethrowValue\":0}";

    /** The view with the id inside the list row at the position. */
    private static View inRow(Activity activity, int row, int id) {
        // getChildAt counts attached row views, not adapter positions, so row matches a list
        // position only while the list sits at its top; a row past the laid-out views gives null
        // and a NullPointerException.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        return list.getChildAt(row).findViewById(id);
    }

    @Test
    public void partitionsAreListedAndDeleted() throws Exception {
        answer("sapp/station/zone/list", "[{\"id\":1,\"name\":\"A区\",\"addr\":\"一号门\"},{\"id\":2,\"name\":\"B区\",\"addr\":\"二号门\"}]");
        HjPartitionActivity list = launch(HjPartitionActivity.class);
        assertTrue(TestSupport.screen(list).contains("分区名称：B区"));
        // The first load asks for page 1 of 10 rows with an empty name filter.
        assertFields(last("sapp/station/zone/list"), "page", "1", "psize", "10", "name", "");

        // Search sends the typed text as the name filter.
        TestSupport.type(list, R.id.et_name, "B");
        click(list.findViewById(R.id.btn_search));
        assertEquals("B", last("sapp/station/zone/list").field("name"));

        // Deleting row 1 (id 2) asks for confirmation, sends that id, and the row then disappears
        // from the screen.
        click(inRow(list, 1, R.id.iv_delete));
        assertTrue(TestSupport.clickText(list, "确定"));
        assertEquals("2", last("sapp/station/zone/del").field("id"));
        assertFalse(TestSupport.screen(list).contains("分区名称：B区"));
    }

    @Test
    public void partitionNeedsANameAndAnAddress() {
        HjPartitionActivity list = launch(HjPartitionActivity.class);
        click(list.findViewById(R.id.bt_define));
        Activity add = TestSupport.followNext();
        assertTrue(add instanceof HjPartitionAddActivity);
        // A name alone is refused; no save is sent until the address is filled too.
        TestSupport.type(add, R.id.et_partition, "C区");
        click(add.findViewById(R.id.bt_define));
        assertTrue(sent("sapp/station/zone/save").isEmpty());

        TestSupport.type(add, R.id.et_sms_address, "三号门");
        click(add.findViewById(R.id.bt_define));
        assertFields(last("sapp/station/zone/save"), "name", "C区", "addr", "三号门");
        assertTrue(TestSupport.waitFor(add::isFinishing));
    }

    @Test
    public void thresholdRowOpensReadOnly() throws Exception {
        answer("sapp/station/threshold/getList", THRESHOLDS);
        answer("sapp/station/threshold/getById", BIG);
        ThresholdListActivity list = launch(ThresholdListActivity.class);
        // A row click fetches threshold 2 by id and opens its details.
        clickRow(list, "名称：大件");
        Activity details = TestSupport.followNext();
        assertEquals("2", last("sapp/station/threshold/getById").field("id"));
        String shown = TestSupport.screen(details);
        // The reply values show as 3天 and 5个, and rethrowValue 0 is expected to read 不限制; in this
        // view mode confirm is hidden.
        assertTrue(shown, shown.contains("3天") && shown.contains("5个") && shown.contains("不限制"));
        assertEquals(View.GONE, details.findViewById(R.id.bt_define).getVisibility());
    }

    @Test
    public void thresholdIsEditedAndTheListReloads() throws Exception {
        answer("sapp/station/threshold/getList", THRESHOLDS);
        answer("sapp/station/threshold/getById", BIG);
        ThresholdListActivity list = launch(ThresholdListActivity.class);
        // The edit link in row 1 opens the add screen prefilled from getById, so confirm is
        // enabled at once.
        click(inRow(list, 1, R.id.ll_edit));
        ThresholdAddActivity edit = (ThresholdAddActivity) TestSupport.followNext();
        assertTrue(edit.findViewById(R.id.bt_define).isEnabled());

        // Option 1 of the re-delivery picker gives rethrowValue 2. The other fields go out as
        // loaded, and id 2 sends the request to update instead of create.
        click(edit.findViewById(R.id.tv_re_delivery_count));
        pick(1);
        click(edit.findViewById(R.id.bt_define));
        assertFields(last("sapp/station/threshold/update"), "id", "2", "name", "大件", "daysValue", "3",
                "numbersValue", "5", "rethrowValue", "2");
        assertTrue(TestSupport.waitFor(edit::isFinishing));
        // The edit screen ends with RESULT_OK for the list it returns to.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(edit).getResultCode());
    }

    @Test
    public void thresholdIsCreatedFromTheChosenValues() throws Exception {
        answer("sapp/station/threshold/getList", "[]");
        ThresholdListActivity list = launch(ThresholdListActivity.class);
        assertTrue(TestSupport.screen(list).contains("暂无数据"));
        click(list.findViewById(R.id.bt_define));
        ThresholdAddActivity add = (ThresholdAddActivity) TestSupport.followNext();
        // A new threshold is never fetched by id.
        assertTrue(sent("sapp/station/threshold/getById").isEmpty());

        ((EditText) add.findViewById(R.id.et_threshold_add_name)).setText("生鲜");
        // Index 0 of the day picker gives 1; with the count still unset, confirm stays disabled.
        click(add.findViewById(R.id.tv_retrieve_day_threshold));
        pick(0);
        assertFalse(add.findViewById(R.id.bt_define).isEnabled());
        click(add.findViewById(R.id.tv_retrieve_number_threshold));
        // Index 11 of the number picker gives 200 and index 1 of the re-delivery picker gives 2,
        // so picker values are not simply index plus one.
        pick(11);
        click(add.findViewById(R.id.tv_re_delivery_count));
        pick(1);
        click(add.findViewById(R.id.bt_define));
        assertFields(last("sapp/station/threshold/create"), "name", "生鲜", "daysValue", "1", "numbersValue", "200",
                "rethrowValue", "2");
    }

    @Test
    public void theLastShortPageOfPartitionsIsListed() throws Exception {
        // Ten rows fill a first page of size 10, so loading more is still allowed.
        StringBuilder full = new StringBuilder("[");
        for (int i = 1; i <= 10; i++) {
            full.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"name\":\"").append(i).append("区\",\"addr\":\"一号门\"}");
        }
        answer("sapp/station/zone/list", full.append("]").toString());
        HjPartitionActivity list = launch(HjPartitionActivity.class);
        // Replaced after launch so only the next request gets the one-row second page.
        answer("sapp/station/zone/list", "[{\"id\":11,\"name\":\"11区\",\"addr\":\"二号门\"}]");
        // Calls the load-more callback directly instead of swiping; settle lets the reply be
        // handled before the checks.
        list.onLoadMore(list.smartRefresh);
        TestSupport.settle();
        // The request asks for page 2 and the short page is appended: 10 + 1 = 11 rows.
        assertEquals("2", last("sapp/station/zone/list").field("page"));
        assertEquals(11, list.recyclerView.getAdapter().getItemCount());
    }
}
