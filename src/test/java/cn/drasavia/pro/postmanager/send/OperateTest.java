/*
 * Robolectric tests cover the operating-data tab of the main screen and the overview screens it
 * opens, each run against canned backend replies. Tab tests launch the main activity, switch to
 * tab index 2 and check what is shown and the date range sent in the statistics requests. Overview
 * tests launch a screen directly with a start and end date in its extras, tap the first list row,
 * and inspect the intent it starts; where that intent opens a record list, it is launched in turn
 * to check the request the list sends. ORDERS and range() are the shared fixtures.
 */
package cn.drasavia.pro.postmanager.send;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.ui.home.express_query.ExpressQueryActivity;
import cn.drasavia.pro.postmanager.ui.main.MainUiActivity;
import cn.drasavia.pro.postmanager.ui.operate.DeliveryFeeDetailOverviewActivity;
import cn.drasavia.pro.postmanager.ui.operate.DeliveryIncomeDetailOverviewActivity;
import cn.drasavia.pro.postmanager.ui.operate.ExpressOrderDetailOverviewActivity;
import cn.drasavia.pro.postmanager.ui.operate.OrderDetailOverviewActivity;
import cn.drasavia.pro.postmanager.ui.operate.WareHouseRecordListActivity;
import cn.drasavia.pro.postmanager.ui.operate.send.ExpSendIncomeDetailOverviewActivity;
import cn.drasavia.pro.postmanager.ui.operate.send.ExpSendIncomeRecordListActivity;
import cn.drasavia.pro.postmanager.ui.operate.send.ExpressSendDetailOverviewActivity;
import cn.drasavia.pro.postmanager.ui.operate.send.SendDetailOverviewActivity;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.view.tabhost.XFragmentTabHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The operating data tab (figures of a date range, per staff) and the detail overviews it opens. */
@RunWith(RobolectricTestRunner.class)
public class OperateTest extends SendTestBase {

    /**
     * Overview fixture: smsRatio "85" is shown as 85%, outTotal 0 leaves the pickup figure empty,
     * and the two daily inTotal values 5 and 7 add up to the total of 12 the day overview shows.
     */
    static final String ORDERS = "{\"inTotal\":12,\"outTotal\":0,\"returnTotal\":1,\"smsTotal\":3,\"deliverDoorTotal\":2,"
            + "\"smsRatio\":\"85\",\"list\":[{\"createDate\":\"2026-12-16\",\"inTotal\":5},{\"createDate\":\"2026-12-17\",\"inTotal\":7}]}";

    /** The main screen on its operating tab. */
    private MainUiActivity operateTab() {
        // The main activity is launched with no extras and opens on its default tab.
        MainUiActivity main = launch(MainUiActivity.class, null);
        ((XFragmentTabHost) main.findViewById(R.id.tabHost)).setCurrentTab(2);
        // settle runs the pending work of the tab switch, so the operating page exists before the
        // caller reads its views.
        TestSupport.settle();
        return main;
    }

    @Test
    public void dashboardShowsTodaysFiguresAndOpensTheirDetails() throws Exception {
        answer("kup/order_stat/orderOverview", ORDERS);
        // One courier with 12 deliveries and no pickups, for the per-company figures on the tab.
        answer("kup/order_stat/expressStatList", "{\"totalDeliveryCount\":12,\"totalPickupCount\":0,"
                + "\"list\":[{\"expressId\":3,\"expressName\":\"圆通速递\",\"deliveryCount\":12,\"pickupCount\":0,"
                + "\"list\":[{\"date\":\"2026-12-17\",\"deliveryNumber\":12,\"pickupNumber\":0}]}]}");
        MainUiActivity main = operateTab();
        assertShows(main, "85%");
        String today = DateUtils.getTodayDate();
        // With no range chosen the tab asks for today only, so start and end are both today's
        // date.
        assertFields(last("kup/order_stat/orderOverview"), "startDate", today, "endDate", today);

        tap(main, R.id.tv_delivery_num);
        Intent detail = nextStarted(main);
        assertEquals(OrderDetailOverviewActivity.class.getName(), detail.getComponent().getClassName());
        // The delivery figure opens the day overview with orderType 1 and the tab's start date.
        assertEquals(1, detail.getIntExtra("orderType", 0));
        assertEquals(today, detail.getStringExtra("startDate"));

        tap(main, R.id.tv_pickup_num);
        // Pickups are 0 (outTotal), and tapping their figure shows the no-data toast instead of
        // opening a detail.
        assertEquals(main.getString(R.string.no_data), toast());

        tap(main, R.id.linear_express_delivery_detail);
        Intent express = nextStarted(main);
        assertEquals(ExpressOrderDetailOverviewActivity.class.getName(), express.getComponent().getClassName());
        // The per-company delivery link opens the company overview with ExpressOrderType 1.
        assertEquals(1, express.getIntExtra("ExpressOrderType", 0));
        tap(main, R.id.linear_delivery_fee_detail);
        assertStarted(main, DeliveryFeeDetailOverviewActivity.class);
    }

    @Test
    public void chosenRangeReloadsTheFigures() throws Exception {
        answer("kup/order_stat/orderOverview", ORDERS);
        MainUiActivity main = operateTab();
        assertShows(main, "85%");
        // Tapping the time label opens the range popup; it is fetched through the application
        // shadow because it belongs to no activity.
        tap(main, R.id.tv_select_time);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        RecyclerView ranges = content.findViewById(R.id.recycler_view_two);
        // Position 2 in the popup's range list is the last-seven-days choice, as the filter label
        // then shows.
        ranges.findViewHolderForAdapterPosition(2).itemView.performClick();
        content.findViewById(R.id.btn_confirm).performClick();
        TestSupport.settle();
        assertShows(main, "已筛选：近7天");
        // Seven days ending today start six days back, so the request runs from getNinetyDate(-6)
        // to today.
        assertFields(last("kup/order_stat/orderOverview"), "startDate", DateUtils.getNinetyDate(-6),
                "endDate", DateUtils.getTodayDate());
    }

    @Test
    public void staffTabListsEachPersonWithATotalOrShowsEmpty() throws Exception {
        // Two staff rows, with deliverNum 5 and 4 adding up to the deliveryCount of 9.
        answer("kup/order_stat/courierCount", "{\"deliveryCount\":9,\"pickupCount\":4,\"returnCount\":0,\"ocrCount\":1,"
                + "\"fetchedCount\":2,\"list\":[{\"userName\":\"小王\",\"deliverNum\":5,\"pickupNum\":3},"
                + "{\"userName\":\"小李\",\"deliverNum\":4,\"pickupNum\":1}]}");
        MainUiActivity main = operateTab();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // settle lets the staff page load and receive its reply after the tab is selected.
        TestSupport.settle();
        assertShows(main, "小王");
        // The operating page is found by its fragment tag; its child fragment at index 1 is the
        // staff page.
        Fragment manage = main.getSupportFragmentManager().findFragmentByTag("经营管理");
        RecyclerView rows = manage.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.recycler_view);
        // Two people give three adapter items, so the list holds one row beyond the people, which
        // the test name calls the total.
        assertEquals(3, rows.getAdapter().getItemCount());
        // The staff request also starts from today when no range is chosen.
        assertFields(last("kup/order_stat/courierCount"), "startDate", DateUtils.getTodayDate());
    }

    @Test
    public void staffTabWithoutDataShowsTheEmptyView() throws Exception {
        // An empty staff list, with no counts at all.
        answer("kup/order_stat/courierCount", "{\"list\":[]}");
        MainUiActivity main = operateTab();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        TestSupport.settle();
        // Waits until the staff request has been sent, then settles again so its empty reply
        // reaches the page.
        TestSupport.waitFor(() -> !sent("kup/order_stat/courierCount").isEmpty());
        TestSupport.settle();
        Fragment manage = main.getSupportFragmentManager().findFragmentByTag("经营管理");
        Fragment staff = manage.getChildFragmentManager().getFragments().get(1);
        // An empty list hides the RecyclerView entirely (GONE).
        assertEquals(View.GONE, staff.getView().findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void dayOverviewOpensThatDaysParcels() throws Exception {
        answer("kup/order_stat/orderOverview", ORDERS);
        Bundle extras = new Bundle();
        extras.putInt("orderType", 1);
        extras.putString("startDate", "2026-12-11");
        extras.putString("endDate", "2026-12-17");
        OrderDetailOverviewActivity days = launch(OrderDetailOverviewActivity.class, extras);
        // The summary shows the reply's inTotal of 12.
        assertShows(days, "汇总：12");
        assertShows(days, "入库统计");
        // The first row holds the later of the two days, so rows are in the reverse of the reply's
        // order; the query it opens gets that day as its start date and the order type as the
        // string "1".
        clickItem(days, R.id.recycler_view, 0);
        Intent records = nextStarted(days);
        assertEquals(ExpressQueryActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("1", records.getStringExtra("orderType"));
        assertEquals("2026-12-17", records.getStringExtra("startDate"));
    }

    @Test
    public void courierFeeOverviewOpensTheCouriersRecords() throws Exception {
        // One courier, id 21, with 6 orders and an amount of 300.
        answer("kup/order_stat/courier_delivery_income_overview", "{\"totalOrderNumber\":6,\"totalAmount\":300,"
                + "\"courierDeliveryList\":[{\"courierId\":21,\"courierName\":\"刘师傅\",\"orderNumber\":6,\"courierDeliveryAmount\":300}]}");
        answer("kup/order_stat/query_courier_delivery_record", "{\"list\":[]}");
        Bundle extras = new Bundle();
        extras.putString("startDate", "2026-12-17");
        extras.putString("endDate", "2026-12-17");
        DeliveryFeeDetailOverviewActivity fees = launch(DeliveryFeeDetailOverviewActivity.class, extras);
        assertShows(fees, "刘师傅");
        clickItem(fees, R.id.recycler_view, 0);
        Intent toRecords = nextStarted(fees);
        // The courier id goes to the records list as an int extra.
        assertEquals(21, toRecords.getIntExtra("courierId", 0));
        // Launching the started intent checks that the records list sends courierId as "21"
        // together with the range it was handed.
        TestSupport.launch(WareHouseRecordListActivity.class, toRecords);
        assertFields(last("kup/order_stat/query_courier_delivery_record"), "courierId", "21", "startDate", "2026-12-17");
    }

    @Test
    public void sendIncomeOverviewOpensTheCompanysRecords() throws Exception {
        // One company, id 3, with 3 sends and an amount of 3600; the records reply is empty
        // because only its request is checked.
        answer("kup/sendOrderStat/sendIncomeOverview", "{\"sendCount\":3,\"sendAmount\":3600,"
                + "\"list\":[{\"expressId\":3,\"expressName\":\"圆通速递\",\"sendCount\":3,\"sendAmount\":3600,"
                + "\"list\":[{\"date\":\"2026-12-17\",\"sendCount\":3,\"sendAmount\":3600}]}]}");
        answer("kup/sendOrderStat/sendIncomeRecord", "{\"list\":[]}");
        Bundle extras = new Bundle();
        extras.putString("startDate", "2026-12-17");
        extras.putString("endDate", "2026-12-17");
        ExpSendIncomeDetailOverviewActivity income = launch(ExpSendIncomeDetailOverviewActivity.class, extras);
        assertShows(income, "圆通速递");
        clickItem(income, R.id.recycler_view, 0);
        Intent toRecords = nextStarted(income);
        // A company row opens the send-income records list.
        assertEquals(ExpSendIncomeRecordListActivity.class.getName(), toRecords.getComponent().getClassName());
        TestSupport.launch(ExpSendIncomeRecordListActivity.class, toRecords);
        // The records list sends the company's id and the overview's start date.
        assertFields(last("kup/sendOrderStat/sendIncomeRecord"), "expressId", "3", "startDate", "2026-12-17");
    }
    /** The date range the operating tab hands to each overview. */
    private static Bundle range() {
        // Seven-day range shared by the overview tests below; each test adds its own type extra
        // when the screen needs one.
        Bundle extras = new Bundle();
        extras.putString("startDate", "2026-12-11");
        extras.putString("endDate", "2026-12-17");
        return extras;
    }

    @Test
    public void companyPickupOverviewOpensThatCompanysParcels() throws Exception {
        answer("kup/order_stat/expressStatList", "{\"totalDeliveryCount\":12,\"totalPickupCount\":4,"
                + "\"list\":[{\"expressId\":3,\"expressName\":\"圆通速递\",\"deliveryCount\":12,\"pickupCount\":4,"
                + "\"list\":[{\"date\":\"2026-12-17\",\"deliveryNumber\":12,\"pickupNumber\":4}]}]}");
        Bundle extras = range();
        // ExpressOrderType 2 selects pickups, so the totals show the pickup count 4 rather than
        // the 12 deliveries.
        extras.putInt("ExpressOrderType", 2);
        ExpressOrderDetailOverviewActivity pickups = launch(ExpressOrderDetailOverviewActivity.class, extras);
        assertShows(pickups, "汇总：4");
        assertShows(pickups, "出库数：4");
        // The range extras are forwarded unchanged as the request's startDate and endDate.
        assertFields(last("kup/order_stat/expressStatList"), "startDate", "2026-12-11", "endDate", "2026-12-17");
        clickItem(pickups, R.id.recycler_view, 0);
        Intent records = nextStarted(pickups);
        assertEquals(ExpressQueryActivity.class.getName(), records.getComponent().getClassName());
        // The started query gets the order type "2" and the company id "3" as strings.
        assertEquals("2", records.getStringExtra("orderType"));
        assertEquals("3", records.getStringExtra("expressId"));
    }

    @Test
    public void deliveryIncomeOverviewOpensTheCompanysRecords() throws Exception {
        // The company's expressId is a string in this reply but a number in its daily list; both
        // forms must be read.
        answer("kup/order_stat/delivery_income_overview", "{\"totalOrderNumber\":6,\"totalAmount\":300,"
                + "\"expressDeliveryList\":[{\"expressId\":\"3\",\"expressName\":\"圆通速递\",\"orderNumber\":6,\"deliveryAmount\":300,"
                + "\"list\":[{\"date\":\"2026-12-17\",\"expressId\":3,\"orderNumber\":6,\"deliveryAmount\":300}]}]}");
        DeliveryIncomeDetailOverviewActivity income = launch(DeliveryIncomeDetailOverviewActivity.class, range());
        assertShows(income, "总派件数：6件");
        assertShows(income, "圆通速递");
        // This overview names its range startTime and endTime instead of startDate and endDate.
        assertFields(last("kup/order_stat/delivery_income_overview"), "startTime", "2026-12-11", "endTime", "2026-12-17");
        clickItem(income, R.id.recycler_view, 0);
        Intent records = nextStarted(income);
        assertEquals(WareHouseRecordListActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("3", records.getStringExtra("expressId"));
        // A company row opens its records with the company id and the overview's start date.
        assertEquals("2026-12-11", records.getStringExtra("startDate"));
    }

    @Test
    public void sendOverviewShowsTheCabinetFiguresPerDay() throws Exception {
        // Five orders overall, of which 2 came from cabinets, both on the later day.
        answer("kup/sendOrderStat/orderOverview", "{\"count\":5,\"stationCount\":3,\"cabinetCount\":2,"
                + "\"list\":[{\"date\":\"2026-12-16\",\"count\":2,\"cabinetCount\":0},{\"date\":\"2026-12-17\",\"count\":3,\"cabinetCount\":2}]}");
        Bundle extras = range();
        extras.putInt("orderType", 3);
        SendDetailOverviewActivity sends = launch(SendDetailOverviewActivity.class, extras);
        // With orderType 3 the summary shows the cabinet total of 2, not the overall count of 5.
        assertShows(sends, "汇总：2");
        assertShows(sends, "柜体订单总数：2");
        assertFields(last("kup/sendOrderStat/orderOverview"), "startDate", "2026-12-11", "endDate", "2026-12-17");
    }

    @Test
    public void companySendOverviewShowsEachCompanysCount() throws Exception {
        answer("kup/sendOrderStat/expressStatList", "{\"sendCount\":3,\"list\":[{\"expressId\":3,\"expressName\":\"圆通速递\","
                + "\"sendCount\":3,\"list\":[{\"date\":\"2026-12-17\",\"sendCount\":3,\"expressId\":3}]}]}");
        ExpressSendDetailOverviewActivity sends = launch(ExpressSendDetailOverviewActivity.class, range());
        // Both the summary and the send count show the reply's sendCount of 3.
        assertShows(sends, "汇总：3");
        assertShows(sends, "寄件数：3");
        // The company send overview passes the range on as startDate like the other overviews.
        assertFields(last("kup/sendOrderStat/expressStatList"), "startDate", "2026-12-11");
    }

    // Guards "Mend MyLineChartPresenter.java": a first company without daily figures crashed the chart.
    @Test
    public void expressOverviewShowsACompanyWithoutDailyFigures() throws Exception {
        // The first company has no list key at all, so there is no daily series for it; the second
        // company must still be shown.
        answer("kup/order_stat/expressStatList", "{\"totalDeliveryCount\":12,\"totalPickupCount\":0,"
                + "\"list\":[{\"expressId\":5,\"expressName\":\"韵达快递\",\"deliveryCount\":0,\"pickupCount\":0},"
                + "{\"expressId\":3,\"expressName\":\"圆通速递\",\"deliveryCount\":12,\"pickupCount\":0,"
                + "\"list\":[{\"date\":\"2026-12-17\",\"deliveryNumber\":12,\"pickupNumber\":0}]}]}");
        Bundle extras = new Bundle();
        extras.putInt("ExpressOrderType", 1);
        extras.putString("startDate", "2026-12-17");
        extras.putString("endDate", "2026-12-17");
        ExpressOrderDetailOverviewActivity express = launch(ExpressOrderDetailOverviewActivity.class, extras);
        assertShows(express, "圆通速递");
    }
}
