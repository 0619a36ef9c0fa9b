/*
 * Robolectric tests drive the meal-order screens against canned server replies and check what each
 * screen shows and which request fields it sends. Each test registers a reply for an endpoint path
 * with answer (or a failure with fail), launches the activity with its Intent extras, and reads
 * back fields of the recorded request through sent(...).field(...). ORDERS is the one-order list
 * shared by the tab test and the search test. The tall 400x2000dp screen keeps the clicked list
 * rows laid out, so findViewHolderForAdapterPosition can return them.
 */
package cn.drasavia.pro.postmanager.cabinets;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.BuffetOrderDetailBean;
import cn.drasavia.pro.postmanager.ui.home.buffet.BuffetOperateDataActivity;
import cn.drasavia.pro.postmanager.ui.home.buffet.BuffetOrderDetailActivity;
import cn.drasavia.pro.postmanager.ui.home.buffet.BuffetOrderManagerActivity;
import cn.drasavia.pro.postmanager.ui.home.buffet.BuffetOrderQueryActivity;

import static cn.drasavia.pro.postmanager.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Meal (buffet) orders: the order tabs, one order, the order search and the totals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class BuffetTest extends CabinetTestBase {

    /**
     * Holds a single order: id 88, express code MT2002 and open code 5566. The tab test expects 88
     * as the detail screen's orderId extra, and the search test sends MT2002 and 5566 as search
     * values.
     */
    private static final String ORDERS = "{\"count\":1,\"list\":[{\"id\":\"88\",\"expCode\":\"MT2002\",\"openCode\":\"5566\",\"status\":1,\"courierPhone\":\"13800000001\"}]}";

    @Test
    public void orderTabsListOrdersByStatusAndOpenOne() throws Exception {
        answer("sapp/meal/order/query", ORDERS);
        FragmentActivity a = launch(BuffetOrderManagerActivity.class, new Intent());
        shows(a, "MT2002");
        // The first tab asks for all four statuses at once, joined by commas with no spaces.
        assertEquals("1,2,5,8", sent("sapp/meal/order/query").field("statusList"));

        ((ViewPager) a.findViewById(R.id.pager_viewpager)).setCurrentItem(2);
        // Moving the pager to index 2 makes that tab send its own query after the page settles, so
        // the test polls until the most recent query carries "2,8" rather than the first tab's
        // "1,2,5,8".
        settle();
        waitFor(() -> "2,8".equals(sent("sapp/meal/order/query").field("statusList")));
        assertEquals("2,8", sent("sapp/meal/order/query").field("statusList"));

        // Fragment 0 is the first tab, whose list holds order 88 from ORDERS.
        Fragment all = a.getSupportFragmentManager().getFragments().get(0);
        allowClick();
        ((androidx.recyclerview.widget.RecyclerView) all.getView().findViewById(R.id.recycler_view))
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row click starts the detail screen and passes the order id as a String extra, not an
        // int.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BuffetOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("88", next.getStringExtra("orderId"));
    }

    @Test
    public void orderDetailOpensTheCellAndReturnsTheOrder() throws Exception {
        // The reply carries one log entry; the test expects its remark to be listed and openCode
        // 5566 to fill the pickup-code field.
        answer("sapp/meal/order/detail", "{\"expCode\":\"MT2002\",\"openCode\":\"5566\",\"status\":1,\"courierPhone\":\"13800000001\","
                + "\"orderLogList\":[{\"remark\":\"骑手投递\",\"userName\":\"张三\",\"createTime\":\"2026-12-01 10:00\"}]}");
        Activity a = launch(BuffetOrderDetailActivity.class, new Intent().putExtra("orderId", "88"));
        shows(a, "骑手投递");
        assertEquals("5566", ((TextView) a.findViewById(R.id.tv_pickup_code)).getText().toString());
        // With status 1 the test expects the resend button to stay hidden.
        assertEquals(android.view.View.GONE, a.findViewById(R.id.btn_resend_cab).getVisibility());
        // Opening the pickup cell waits on a confirm dialog, and the openPickupMeal request with
        // orderId 88 is only expected after dialogOk.
        click(a, R.id.btn_open_pickup);
        dialogOk();
        assertEquals("88", sent("sapp/meal/order/openPickupMeal").field("orderId"));

        // The back key leaves a result Intent holding the loaded order as the parcelable
        // "details", so its expCode must match the detail reply.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        BuffetOrderDetailBean back = shadowOf(a).getResultIntent().getParcelableExtra("details");
        assertEquals("MT2002", back.expCode);
    }

    @Test
    public void orderDetailThatFailsToLoadCloses() throws Exception {
        // A 500 reply with an error message must close the screen; the failure arrives
        // asynchronously, hence waitFor on isFinishing.
        fail("sapp/meal/order/detail", 500, "订单不存在");
        Activity a = launch(BuffetOrderDetailActivity.class, new Intent().putExtra("orderId", "88"));
        assertTrue(waitFor(a::isFinishing));
    }

    @Test
    public void orderSearchSendsTheInputAsTheChosenKind() throws Exception {
        answer("sapp/meal/order/query", ORDERS);
        Activity a = launch(BuffetOrderQueryActivity.class, new Intent());
        // A two-character code is refused with express_code_error2, and sentNow must find no query
        // for it.
        type(a, R.id.et_code, "MT");
        click(a, R.id.btn_search);
        assertEquals(a.getString(R.string.express_code_error2), toast());
        assertNull(sentNow("sapp/meal/order/query"));

        type(a, R.id.et_code, "MT2002");
        click(a, R.id.btn_search);
        shows(a, "MT2002");
        assertEquals("MT2002", sent("sapp/meal/order/query").field("expCode"));

        // Picking row 1 of the state list switches the search kind to open code: the next query
        // carries openCode 5566 and an empty expCode, so only one kind is filled per search.
        clickInRow(a, R.id.recycler_state, 1, 0);
        type(a, R.id.et_code, "5566");
        click(a, R.id.btn_search);
        assertEquals("5566", sent("sapp/meal/order/query").field("openCode"));
        assertEquals("", sent("sapp/meal/order/query").field("expCode"));
    }

    @Test
    public void operateDataShowsTheTotals() throws Exception {
        // The reply's count of 12 should reach tv_total_num and unPickup of 3 should reach
        // tv_unpickup_num; the first is polled because the reply lands asynchronously.
        answer("sapp/meal/order/dateStat", "{\"count\":12,\"pickup\":9,\"unPickup\":3}");
        Activity a = launch(BuffetOperateDataActivity.class, new Intent());
        assertTrue(waitFor(() -> "12".equals(((TextView) a.findViewById(R.id.tv_total_num)).getText().toString())));
        assertEquals("3", ((TextView) a.findViewById(R.id.tv_unpickup_num)).getText().toString());
        // The default range sends identical startTime and endTime values.
        assertEquals(sent("sapp/meal/order/dateStat").field("endTime"), sent("sapp/meal/order/dateStat").field("startTime"));
    }
}
