/*
 * Checks the statistics and order screens of the sample and goods flows against stubbed answers.
 * The statistics activity holds two fragment pages, sample at index 0 and goods at index 1, each
 * loading its own stat endpoint. A row's look button opens that cabinet's orders, and the page's
 * first tv_look opens the not-yet-delivered screen. Order screens send the cabinet code plus a
 * status per tab. The last test loads a second page into the sample fragment and checks that a
 * first-page row still opens its own cabinet.
 */
package cn.drasavia.pro.postmanager.cabinets;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.MTTaskInfoBean;
import cn.drasavia.pro.postmanager.ui.home.mt_warehouse.MtTaskListActivity;
import cn.drasavia.pro.postmanager.ui.home.mt_warehouse.PYGoodsOrderActivity;
import cn.drasavia.pro.postmanager.ui.home.mt_warehouse.PYOrderActivity;
import cn.drasavia.pro.postmanager.ui.home.mt_warehouse.PYStatisticsActivity;
import cn.drasavia.pro.postmanager.ui.home.mt_warehouse.PYStatisticsGoodsOrderUnInputActivity;
import cn.drasavia.pro.postmanager.ui.home.mt_warehouse.PYStatisticsOrderFragment;
import cn.drasavia.pro.postmanager.ui.home.mt_warehouse.PYUnInputActivity;

import static cn.drasavia.pro.postmanager.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Sample (派样) and goods orders: statistics per cabinet, a cabinet's orders by status, goods not yet delivered, tasks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MtStatisticsTest extends CabinetTestBase {

    /**
     * Sample stats for one cabinet: unDeliverCount 4 is forwarded to the undelivered screen, and
     * unConfirmCount 2 is rendered as the pending text checked below.
     */
    private static final String STATS = "{\"unDeliverCount\":4,\"list\":[{\"cabinetName\":\"北门柜\",\"cabinetCode\":\"C100\",\"unConfirmCount\":2,\"confirmedCount\":1}]}";
    /**
     * One order row with status 2 and parcel P900, shared by the sample and goods lists; the goods
     * test rewrites the status to 102.
     */
    private static final String ORDERS = "{\"allCount\":1,\"unConfirmCount\":1,\"list\":[{\"status\":2,\"productType\":1,\"parcelCode\":\"P900\","
            + "\"createTime\":\"2026-12-01 10:00\",\"expCode\":\"SF1001\",\"cabinetCode\":\"C100\"}]}";

    /**
     * Fragments are taken by index from the support fragment manager; the tab switch below shows 0
     * is the sample page and 1 the goods page.
     */
    private static Fragment page(FragmentActivity a, int i) {
        return a.getSupportFragmentManager().getFragments().get(i);
    }

    @Test
    public void statisticsListCabinetsSearchAndOpenOne() throws Exception {
        answer("sapp/meituan/deliverSampleStat", STATS);
        // Same numbers under another cabinet name, so text seen after switching tabs can only come
        // from the sale endpoint.
        answer("sapp/meituan/deliverSaleStat", STATS.replace("北门柜", "南门柜"));
        FragmentActivity a = launch(PYStatisticsActivity.class, new Intent());
        shows(a, "北门柜(C100)");
        shows(a, "待确认：2件");
        // An empty search only toasts; the typed code is sent as cabinetCode on the next search.
        click(a, R.id.btn_search);
        assertEquals("请输入柜体编号", toast());
        type(a, R.id.et_code, "C100");
        click(a, R.id.btn_search);
        assertTrue(waitFor(() -> "C100".equals(sent("sapp/meituan/deliverSampleStat").field("cabinetCode"))));

        ((RecyclerView) page(a, 0).getView().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_look).performClick();
        // The row's look button opens the sample orders of that row's cabinet with C100 as
        // cabinetCode.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PYOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C100", next.getStringExtra("cabinetCode"));

        // Searched from the page root rather than a row, this reaches the first tv_look in the
        // page tree, which starts the undelivered screen with unDeliverCount 4 from the stats.
        page(a, 0).getView().findViewById(R.id.tv_look).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(PYUnInputActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("unDeliverCount", 0));

        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Switching to tab 1 loads the goods page, whose answer carries the other name with the
        // same code.
        shows(a, "南门柜(C100)");
        ((RecyclerView) page(a, 1).getView().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_look).performClick();
        // On the goods page the same two buttons lead to the goods order screen and the goods
        // undelivered screen.
        assertEquals(PYGoodsOrderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        page(a, 1).getView().findViewById(R.id.tv_look).performClick();
        assertEquals(PYStatisticsGoodsOrderUnInputActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sampleOrdersOfACabinetByStatus() throws Exception {
        answer("sapp/meituan/deliverSampleList", ORDERS);
        FragmentActivity a = launch(PYOrderActivity.class, new Intent().putExtra("cabinetCode", "C100").putExtra("cabinetName", "北门柜"));
        shows(a, "P900");
        assertEquals("C100", sent("sapp/meituan/deliverSampleList").field("cabinetCode"));
        // The first tab sends no status, so it lists every order; selecting tab 1 sends status 2.
        assertNull(sent("sapp/meituan/deliverSampleList").field("status"));
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        assertTrue(waitFor(() -> "2".equals(sent("sapp/meituan/deliverSampleList").field("status"))));
    }

    @Test
    public void sampleOrdersNeedACabinet() throws Exception {
        Activity a = launch(PYOrderActivity.class, new Intent());
        // With no cabinetCode extra the screen finishes at launch and toasts that the code is
        // empty.
        assertTrue(a.isFinishing());
        assertEquals("柜体编号为空", toast());
    }

    @Test
    public void goodsOrdersOfACabinetByStatus() throws Exception {
        answer("sapp/meituan/deliverSaleList", ORDERS.replace("\"status\":2", "\"status\":102"));
        FragmentActivity a = launch(PYGoodsOrderActivity.class, new Intent().putExtra("cabinetCode", "C100").putExtra("cabinetName", "北门柜"));
        shows(a, "P900");
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Goods statuses use the 100-range: selecting the tab at index 2 sends 103.
        assertTrue(waitFor(() -> "103".equals(sent("sapp/meituan/deliverSaleList").field("status"))));
    }

    @Test
    public void undeliveredSamplesAndGoods() throws Exception {
        answer("sapp/meituan/deliverSampleList", ORDERS);
        Activity a = launch(PYUnInputActivity.class, new Intent().putExtra("unDeliverCount", 4));
        shows(a, "待入库商品数：4个");
        shows(a, "P900");
        // The undelivered sample screen shows the count from its extra and asks for status 1; the
        // goods counterpart below asks for 101.
        assertEquals("1", sent("sapp/meituan/deliverSampleList").field("status"));

        answer("sapp/meituan/deliverSaleList", ORDERS);
        a = launch(PYStatisticsGoodsOrderUnInputActivity.class, new Intent().putExtra("unDeliverCount", 3));
        shows(a, "待投递商品数：3个");
        assertEquals("101", sent("sapp/meituan/deliverSaleList").field("status"));
    }

    @Test
    public void taskPickerReturnsTheChosenTask() throws Exception {
        answer("sapp/meituan/activityList", "[{\"activityId\":5,\"activityName\":\"双十二派样\"}]");
        Activity a = launch(MtTaskListActivity.class, new Intent());
        shows(a, "双十二派样");
        clickInRow(a, R.id.recycler_view, 0, 0);
        // Choosing a row ends the picker with RESULT_OK and returns the task as the mtTaskBean
        // parcelable, here activityId 5.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(5, ((MTTaskInfoBean) shadowOf(a).getResultIntent().getParcelableExtra("mtTaskBean")).activityId);
    }

    // Guards the mend of PYStatisticsOrderFragment: after a second page, a row of the first page opens its own cabinet.
    @Test
    public void cabinetOfTheFirstPageOpensAfterLoadingMore() throws Exception {
        // First page holds two cabinets: C100 at position 0 and C200 at position 1.
        answer("sapp/meituan/deliverSampleStat", "{\"unDeliverCount\":4,\"list\":[{\"cabinetName\":\"北门柜\",\"cabinetCode\":\"C100\"},"
                + "{\"cabinetName\":\"西门柜\",\"cabinetCode\":\"C200\"}]}");
        FragmentActivity a = launch(PYStatisticsActivity.class, new Intent());
        shows(a, "西门柜(C200)");
        // The next page answers with a new cabinet C300, so after loading more, position 1 must
        // still map to C200 and not to data from the new page.
        answer("sapp/meituan/deliverSampleStat", STATS.replace("北门柜", "南门柜").replace("C100", "C300"));
        PYStatisticsOrderFragment orders = (PYStatisticsOrderFragment) page(a, 0);
        // onLoadMore is called directly with the fragment's own refresh layout instead of
        // scrolling the list.
        orders.onLoadMore(orders.smartRefresh);
        shows(a, "南门柜(C300)");
        ((RecyclerView) orders.getView().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.tv_look).performClick();
        assertEquals("C200", shadowOf(a).getNextStartedActivity().getStringExtra("cabinetCode"));
    }
}
