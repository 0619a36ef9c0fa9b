/*
 * Checks that each entry on the main screen's mine tab opens the screen it belongs to, passing
 * along what the main screen learned at start. The replies for the account and the multilevel
 * station are set before launch, so they are in place when the main screen asks for them. One main
 * screen is then reused for every click.
 */
package cn.drasavia.pro.postmanager.mine;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.ui.main.MainUiActivity;
import cn.drasavia.pro.postmanager.ui.mine.cooperation_courier.CooperationCourierActivity;
import cn.drasavia.pro.postmanager.ui.mine.customer.CustomerManageActivity;
import cn.drasavia.pro.postmanager.ui.mine.feedback.FeedBackActivity;
import cn.drasavia.pro.postmanager.ui.mine.information.InformationActivity;
import cn.drasavia.pro.postmanager.ui.mine.more_post.SuperiorActivity;
import cn.drasavia.pro.postmanager.ui.mine.staff.StaffManageActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.MyWalletActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab of the main screen opens each screen of this part with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends MineTestBase {

    @Test
    public void eachMineEntryOpensItsScreen() throws Exception {
        // Role 1 here is what the information screen is later expected to receive as its "role"
        // extra.
        answer("sapp/account/info", "{\"stationId\":88,\"stationName\":\"东门驿站\",\"role\":1}");
        // The parentId of 7 in this reply is what the superior screen is expected to receive.
        answer("sapp/station/multilevel/info", "{\"multilevelType\":1,\"parentId\":7}");
        MainUiActivity main = TestSupport.launch(MainUiActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainUiActivity.class));
        clickRow(main, "我的");
        // Each pair is a view id and the activity class its click should start, checked in this
        // order against the same main screen.
        Object[][] entries = {{R.id.rl_title, InformationActivity.class}, {R.id.iiv_my_wallet, MyWalletActivity.class},
                {R.id.iiv_staff_manage, StaffManageActivity.class}, {R.id.iiv_customer_manage, CustomerManageActivity.class},
                {R.id.iiv_cooperative_courier, CooperationCourierActivity.class}, {R.id.iiv_feedback, FeedBackActivity.class},
                {R.id.iiv_more_post, SuperiorActivity.class}};
        for (Object[] entry : entries) {
            View item = main.findViewById((Integer) entry[0]);
            // Waits longer than a second before every click, as clickLater does, so the fast-click
            // guard does not swallow the click after the previous one.
            Thread.sleep(1100);
            item.performClick();
            TestSupport.settle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // A missing intent is compared as null instead of being dereferenced, so the failure
            // names the expected class rather than throwing. This also makes the later getIntExtra
            // calls run only on a non-null intent.
            assertEquals(((Class<?>) entry[1]).getName(), next == null ? null : next.getComponent().getClassName());
            // Only these two targets carry checked extras; the other five are checked for their
            // class alone.
            if (entry[1] == SuperiorActivity.class) {
                assertEquals(7, next.getIntExtra("parentId", 0));
            } else if (entry[1] == InformationActivity.class) {
                assertEquals(1, next.getIntExtra("role", 0));
            }
        }
    }
}
