/*
 * Drives the signed-in main screens under Robolectric. Each test signs in through the shared base,
 * sets backend answers by endpoint path, and then opens the screen with open. It then clicks rows
 * and tabs and checks the request fields the screen sent, the intents it started and the toasts it
 * showed. Answers are set before the screen opens, and a refusal is set just before the action
 * whose failure is checked. The tab helper switches the tab host and settles pending work, so the
 * chosen fragment's view can be read.
 */
package cn.drasavia.pro.postmanager.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.ui.PostChooseActivity;
import cn.drasavia.pro.postmanager.ui.home.buffet.BuffetOrderManagerActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet_check.CabinetCheckActivity;
import cn.drasavia.pro.postmanager.ui.home.express_query.OrderQueryActivity;
import cn.drasavia.pro.postmanager.ui.home.waiting.BeDetainedActivity;
import cn.drasavia.pro.postmanager.ui.home.waiting.PhoneCheckActivity;
import cn.drasavia.pro.postmanager.ui.main.BuffetMainUiActivity;
import cn.drasavia.pro.postmanager.ui.main.MainUiActivity;
import cn.drasavia.pro.postmanager.ui.mine.about.AboutUsActivity;
import cn.drasavia.pro.postmanager.ui.mine.information.InformationActivity;
import cn.drasavia.pro.postmanager.ui.mine.more_post.SuperiorActivity;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.tabhost.XFragmentTabHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The two main screens with their tabs: home, parcels, mine, the scanner phone's home and the buffet screens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest extends AccountTestBase {

    /**
     * Overview answer with delayCount 0, which makes the retained-parcel tile toast instead of
     * starting a screen. The home text is checked for 36 and 124.
     */
    private static final String OVERVIEW = "{\"todayDelivery\":36,\"todayPickup\":28,\"currentStock\":124,\"checkPhone\":3,\"delayCount\":0}";

    /**
     * Uses an explicit intent on the application context with no extras. Screens that need extras
     * are instead launched from the intents that other screens started.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        return TestSupport.launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /**
     * Looks up the fragment using the same title as its tag. Settle runs between the click and
     * getView so the fragment's pending work is done before its view is returned.
     */
    private static View tab(Activity main, String title) {
        XFragmentTabHost tabs = main.findViewById(R.id.tabHost);
        clickRow(tabs, title);
        Fragment fragment = tabs.getTabInfoForTag(title).fragment;
        TestSupport.settle();
        return fragment.getView();
    }

    @Test
    public void homeShowsTheOverviewAndItsTilesOpenTheirScreens() throws Exception {
        signIn(1, 1, 1);
        answer("wheeljack/order/shell/orderOverview", OVERVIEW);
        MainUiActivity main = open(MainUiActivity.class);
        // With no range chosen, the overview is requested with selectDay 15, and the same 15
        // reaches the phone-check screen as sel_day.
        assertEquals("15", last("wheeljack/order/shell/orderOverview").field("selectDay"));
        String home = TestSupport.screen(main);
        assertTrue(home, home.contains("今日入库 36") && home.contains("当前库存量 124"));

        clickRow(main.getWindow().getDecorView(), "待核对手机号");
        Intent phoneCheck = nextStarted();
        assertEquals(PhoneCheckActivity.class.getName(), phoneCheck.getComponent().getClassName());
        assertEquals(15, phoneCheck.getIntExtra("sel_day", 0));

        // delayCount is 0 in OVERVIEW, so this tile only shows a toast, and the assertNull
        // confirms nothing was started.
        clickRow(main.getWindow().getDecorView(), "滞留件");
        assertEquals(main.getString(R.string.no_to_check_be_detained), toast());
        assertNull(nextStarted());

        click(main, R.id.ll_query_content);
        assertEquals(OrderQueryActivity.class, nextStartedClass());

        // The stock tile switches the tab host to index 1, the parcel tab, rather than starting a
        // screen.
        clickRow(main.getWindow().getDecorView(), "当前库存量");
        assertEquals(1, ((XFragmentTabHost) main.findViewById(R.id.tabHost)).getCurrentTab());
    }

    @Test
    public void theLoadingDialogGoesOnceTheCountersScreensHaveTheirAnswers() throws Exception {
        signIn(1, 1, 1);
        // Non-zero checkPhone and delayCount make both tiles start their screens, unlike in the
        // test above.
        answer("wheeljack/order/shell/orderOverview", "{\"currentStock\":124,\"checkPhone\":2,\"delayCount\":2}");
        answer("wheeljack/order/shell/checkPhone", "{\"id\":\"u1\",\"expCode\":\"YD3030303030\",\"count\":2,\"openCode\":\"1-1-0001\"}");
        answer("wheeljack/order/shell/orderDelay", "{\"count\":2,\"list\":[{\"id\":\"r1\",\"expCode\":\"ZT7770001\",\"status\":\"2\"},"
                + "{\"id\":\"r2\",\"expCode\":\"ZT7770002\",\"status\":\"2\"}]}");
        MainUiActivity main = open(MainUiActivity.class);
        String shown;
        // The screen's requests are answered in no fixed order; the company list's empty answer closes it.
        for (int visit = 0; visit < 3; visit++) {
            // Each visit builds a fresh phone-check activity from the started intent with
            // Robolectric directly. It then sleeps 300 ms and settles so that answers arriving in
            // any order have all been handled.
            clickRow(main.getWindow().getDecorView(), "待核对手机号");
            Activity phoneCheck = Robolectric.buildActivity(PhoneCheckActivity.class, nextStarted()).setup().get();
            Thread.sleep(300);
            TestSupport.settle();
            shown = TestSupport.screen(phoneCheck);
            // The loading text must also be gone, not only the express code shown, because a
            // dialog could still sit over the filled list.
            assertTrue(shown, shown.contains("YD3030303030") && !shown.contains("加载中"));
        }

        clickRow(main.getWindow().getDecorView(), "滞留件");
        Activity retained = TestSupport.launch(BeDetainedActivity.class, nextStarted());
        shown = TestSupport.screen(retained);
        // The count 2 from the orderDelay answer is what the retained screen shows.
        assertTrue(shown, shown.contains("滞留件数量：2") && !shown.contains("加载中"));
    }

    @Test
    public void theParcelTabListsEachStateAndReportsAFailedList() throws Exception {
        signIn(1, 1, 1);
        // One parcel answer serves every state. The first state's request carries statusType 1 and
        // the six-entry status list.
        answer("wheeljack/order/shell/packageList", "{\"count\":1,\"list\":[{\"id\":\"5001\",\"expName\":\"中通快递\","
                + "\"expCode\":\"ZT7300012345678\",\"userPhone\":\"13912345678\",\"status\":2,\"openCode\":\"3-2-105\",\"storageType\":\"1\"}]}");
        MainUiActivity main = open(MainUiActivity.class);
        View parcels = tab(main, "包裹管理");
        assertTrue(TestSupport.screen(main).contains("ZT7300012345678"));
        assertEquals("1", last("wheeljack/order/shell/packageList").field("statusType"));
        assertEquals("2,1,7,5,6,-1", last("wheeljack/order/shell/packageList").field("statusList"));

        // Set before the pager moves, so the second state's request, with statusType 2, is refused
        // and its message becomes the toast.
        refuse("wheeljack/order/shell/packageList", 11001, "暂无包裹");
        ((ViewPager) parcels.findViewById(R.id.pager_viewpager)).setCurrentItem(1);
        TestSupport.settle();
        assertEquals("2", last("wheeljack/order/shell/packageList").field("statusType"));
        assertEquals("暂无包裹", toast());
    }

    @Test
    public void theParcelFilterAsksForTheStartDateBeforeTheEndDate() throws Exception {
        signIn(1, 1, 1);
        MainUiActivity main = open(MainUiActivity.class);
        View parcels = tab(main, "包裹管理");
        click(parcels.findViewById(R.id.ll_screen));
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView dates = filter.findViewById(R.id.recycler_view_two);
        // The popup's date list is measured and laid out by hand at 480 by 800 so that view
        // holders exist. Then the last position can be found and tapped.
        dates.measure(0, 0);
        dates.layout(0, 0, 480, 800);
        click(dates.findViewHolderForAdapterPosition(dates.getAdapter().getItemCount() - 1).itemView);
        click(filter.findViewById(R.id.btn_end_time));
        // Asking for the end date with no start date chosen only gives this toast.
        assertEquals("请选择开始时间", toast());
    }

    @Test
    public void theMineTabShowsTheAccountAndOpensAboutUs() throws Exception {
        signIn(1, 1, 1);
        answer("sapp/account/info", "{\"phone\":\"13800138000\",\"stationId\":101,\"stationName\":\"东门店\",\"consumeAccount\":12850,\"role\":1}");
        MainUiActivity main = open(MainUiActivity.class);
        View mine = tab(main, "我的");
        String shown = TestSupport.screen(main);
        // consumeAccount 12850 is shown as 128.50, and phone 13800138000 is shown masked as
        // 138****8000.
        assertTrue(shown, shown.contains("东门店") && shown.contains("138****8000") && shown.contains("128.50"));

        assertEquals(View.GONE, mine.findViewById(R.id.iiv_device_manage).getVisibility());
        // The row found by the station name opens the information screen.
        clickRow(mine, "东门店");
        assertEquals(InformationActivity.class, nextStartedClass());
        click(mine.findViewById(R.id.iiv_software_version));
        assertEquals("当前版本已是最新版本", toast());

        click(mine.findViewById(R.id.iiv_about_us));
        AboutUsActivity about = TestSupport.launch(AboutUsActivity.class, nextStarted());
        assertTrue(TestSupport.screen(about).contains("V2.2.8"));
    }

    @Test
    public void theHomeRangeReachesMoreStationsOnTheMineTab() throws Exception {
        signIn(1, 1, 1);
        answer("sapp/station/multilevel/info", "{\"multilevelType\":1,\"parentId\":7}");
        MainUiActivity main = open(MainUiActivity.class);
        View range = main.findViewById(R.id.cb_data_time);
        range.setPressed(true);
        click(range);
        // Choosing the 30-day entry requests the overview again with selectDay 30. That 30 is
        // later carried to the station screen as sel_day.
        clickRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "近30天");
        assertEquals("30", last("wheeljack/order/shell/orderOverview").field("selectDay"));

        click(tab(main, "我的").findViewById(R.id.iiv_more_post));
        Intent superior = nextStarted();
        assertEquals(SuperiorActivity.class.getName(), superior.getComponent().getClassName());
        assertEquals(30, superior.getIntExtra("sel_day", 0));
    }

    @Test
    public void aScannerPhoneGetsTheScannerHomeWithThreeTabs() throws Exception {
        // The model is set before sign-in and launch, so the main screen builds the three-tab
        // scanner layout checked below.
        ShadowBuild.setModel("IWRIST i7");
        signIn(1, 1, 1);
        answer("sapp/workOrder/countWorkOrder", "{\"unpaid\":1}");
        MainUiActivity main = open(MainUiActivity.class);
        assertEquals(3, ((XFragmentTabHost) main.findViewById(R.id.tabHost)).getChildCount());

        clickRow(main.getWindow().getDecorView(), "柜体盘点");
        Intent check = nextStarted();
        assertEquals(CabinetCheckActivity.class.getName(), check.getComponent().getClassName());
        // The scanner home passes 30 as sel_day, where the normal home passed 15.
        assertEquals(30, check.getIntExtra("sel_day", 0));

        // Requests to the work-order count endpoint are counted before and after the tap. With
        // unpaid 1, the cabinet-storage tile sends exactly one more request and starts no screen.
        int unpaidChecks = sent("sapp/workOrder/countWorkOrder").size();
        clickRow(main.getWindow().getDecorView(), "柜体入库");
        assertEquals(unpaidChecks + 1, sent("sapp/workOrder/countWorkOrder").size());
        assertNull(nextStarted());
    }

    @Test
    public void theBuffetScreenShowsTheDayAndSwitchesOrSignsOut() throws Exception {
        signIn(1, 1, 2);
        // Business type 2 is stored next to the sign-in, and the buffet main screen is opened
        // explicitly.
        SPUtil.getInstance().putInt("key_station_business_type", 2);
        answer("sapp/meal/order/dailyData", "{\"count\":12,\"unPickup\":5,\"pickup\":7}");
        BuffetMainUiActivity main = open(BuffetMainUiActivity.class);
        View home = main.findViewById(R.id.tv_no_taken);
        // unPickup 5 from the daily data fills the not-taken count.
        assertEquals("5", ((android.widget.TextView) home).getText().toString());
        clickRow(main.getWindow().getDecorView(), "订单管理");
        assertEquals(BuffetOrderManagerActivity.class, nextStartedClass());

        View mine = tab(main, "我的");
        click(mine.findViewById(R.id.bt_switch_account));
        Intent choose = nextStarted();
        assertEquals(PostChooseActivity.class.getName(), choose.getComponent().getClassName());
        assertTrue(choose.getBooleanExtra("isSwitchAccount", false));

        // Signing out goes through a confirm dialog. The started intent restarts the buffet main
        // screen itself with FLAG LOGOUT rather than opening login.
        click(mine.findViewById(R.id.bt_define));
        assertTrue(TestSupport.clickText(main, "确定"));
        Intent logout = nextStarted();
        assertEquals(BuffetMainUiActivity.class.getName(), logout.getComponent().getClassName());
        assertEquals("LOGOUT", logout.getStringExtra("FLAG"));
    }

    @Test
    public void aParcelStateWithNoParcelsNoLongerListsTheEarlierParcel() throws Exception {
        signIn(1, 1, 1);
        answer("wheeljack/order/shell/packageList", "{\"count\":1,\"list\":[{\"id\":\"5001\",\"expName\":\"中通快递\","
                + "\"expCode\":\"ZT7300012345678\",\"userPhone\":\"13912345678\",\"status\":2,\"openCode\":\"3-2-105\",\"storageType\":\"1\"}]}");
        MainUiActivity main = open(MainUiActivity.class);
        View parcels = tab(main, "包裹管理");
        assertTrue(TestSupport.screen(main).contains("ZT7300012345678"));

        // The refusal is set before switching to the moving state, whose request carries
        // statusList 7 alone. The parcel listed for the first state must then disappear from the
        // screen.
        refuse("wheeljack/order/shell/packageList", 11001, "暂无包裹");
        clickRow(parcels, "移库中");
        assertEquals("7", last("wheeljack/order/shell/packageList").field("statusList"));
        String shown = TestSupport.screen(main);
        assertTrue(shown, !shown.contains("ZT7300012345678"));
    }
}
