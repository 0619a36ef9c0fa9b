/*
 * Exercises the three wallets on the mine side and what hangs off them: the overview, each
 * wallet's page, capital details and their paging, recharge, withdrawal with its checks, pending
 * fees and the recharge result. Amounts travel in small units. The main wallet and shop wallet use
 * hundredths of the displayed value, so 1234 shows as 12.34 and 12.5 is sent as 1250. The reward
 * wallet uses thousandths, so 1500 shows as 1.500 and 15 is sent as 15000. Each test sets the
 * replies, drives the screens with TestSupport, and checks the toasts, the text on screen and the
 * fields of the last request per path.
 */
package cn.drasavia.pro.postmanager.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.TestSupport;
import cn.drasavia.pro.postmanager.ui.mine.wallet.CapitalDetailsActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.JlCapitalDetailsActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.JlWalletLookActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.JlWithdrawDepositActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.MyWalletActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.PayActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.PaySucceedActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.SCCapitalDetailsActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.SCWalletLookActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.SCWithdrawDepositActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.ToBePaidActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.WalletLookActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.WithdrawDepositActivity;
import cn.drasavia.pro.postmanager.utils.DateUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallets: overview, each wallet's page, capital details, recharge and withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends MineTestBase {

    @Test
    public void myWalletShowsTheThreeWalletsInYuanAndOpensTheirPages() throws Exception {
        // consume 1234 shows as 12.34, withdraw 5000 as 50.00, and freeze 100 as 1.00 under the
        // frozen-amount label.
        answer("sapp/account/account", "{\"consume\":1234,\"withdraw\":5000,\"freeze\":100}");
        // The reward wallet's withdraw of 1500 is expected as 1.500, three decimals.
        answer("sapp/account/rewardAccount", "{\"consume\":2500,\"withdraw\":1500,\"freeze\":0}");
        // The shop wallet's balance of 880 is expected as 8.80.
        answer("sapp/account/fundAccount", "{\"accountBalance\":880,\"accountCumulativeWithdrawBalance\":100,\"accountWaitBalance\":0}");
        MyWalletActivity wallet = launch(MyWalletActivity.class);
        // With no stationId extra, the overview asks for the signed-in station 88.
        assertEquals("88", last("sapp/account/account").field("stationId"));
        String shown = screen(wallet);
        assertTrue(shown, shown.contains("12.34") && shown.contains("50.00") && shown.contains("冻结金额（元）1.00"));
        assertTrue(shown, shown.contains("1.500") && shown.contains("8.80"));

        TestSupport.click(wallet, R.id.tv_details);
        assertEquals(WalletLookActivity.class, nextStarted(wallet));
        TestSupport.click(wallet, R.id.tv_jl_details);
        assertEquals(JlWalletLookActivity.class, nextStarted(wallet));
        TestSupport.click(wallet, R.id.tv_sc_details);
        assertEquals(SCWalletLookActivity.class, nextStarted(wallet));
        TestSupport.click(wallet, R.id.btn_capital_details);
        assertEquals(CapitalDetailsActivity.class, nextStarted(wallet));
    }

    @Test
    public void staffSeeNoWithdrawalOrDetails() throws Exception {
        // Signs in again with role 3 on top of the role 1 from @Before, so the wallet opens as
        // staff.
        signIn(3);
        MyWalletActivity wallet = launch(MyWalletActivity.class);
        assertEquals(View.GONE, wallet.findViewById(R.id.ll_withdraw).getVisibility());
        assertEquals(View.GONE, wallet.findViewById(R.id.btn_capital_details).getVisibility());
    }

    @Test
    public void walletWithdrawalNeedsOneYuanAndNoPendingFee() throws Exception {
        // Withdraw 99 is under 100, one yuan, so the button shows the minimum message and starts
        // nothing.
        answer("sapp/account/account", "{\"consume\":0,\"withdraw\":99,\"pending\":0}");
        WalletLookActivity look = launch(WalletLookActivity.class);
        TestSupport.click(look, R.id.btn_withdraw);
        assertEquals(getString(R.string.minimum_money), toast());
        assertEquals(null, nextStarted(look));

        // A fresh page is launched so that it reads the new reply of 25000.
        answer("sapp/account/account", "{\"consume\":0,\"withdraw\":25000,\"pending\":0}");
        look = launch(WalletLookActivity.class);
        TestSupport.click(look, R.id.btn_withdraw);
        WithdrawDepositActivity withdraw = (WithdrawDepositActivity) TestSupport.followNext();
        TestSupport.click(withdraw, R.id.cb_withdraw_all);
        assertEquals("250.00", ((TextView) withdraw.findViewById(R.id.et_money)).getText().toString());
        // Withdraw-all fills 250.00 and asks for the fee on 25000, the amount in hundredths.
        assertEquals("25000", last("sapp/account/withdrawFee").field("amount"));
    }

    @Test
    public void rechargeGoesToWeChatWhichIsNotHereSoNothingIsPaid() throws Exception {
        PayActivity pay = open(PayActivity.class, "stationId", 88);
        TestSupport.type(pay, R.id.et_money, "100");
        tap((CheckBox) pay.findViewById(R.id.cb_agreement));
        assertTrue(pay.findViewById(R.id.bt_define).isEnabled());
        TestSupport.click(pay, R.id.bt_define);
        // With no WeChat client on the test device, the app toasts before sending any recharge
        // request.
        assertEquals(getString(R.string.weixin_client_have_not_been_installed), toast());
        assertTrue(sent("sapp/account/rechargeByWechat").isEmpty());

        // Five is refused with the amount-error toast, which shows that 100 passed this check.
        TestSupport.type(pay, R.id.et_money, "5");
        TestSupport.click(pay, R.id.bt_define);
        assertEquals(getString(R.string.pay_money_erro), toast());
    }

    @Test
    public void withdrawalSendsFenNamePhoneAndCodeAndStopsOnAClosedStation() throws Exception {
        WithdrawDepositActivity withdraw = open(WithdrawDepositActivity.class, "amount", "250.00", "stationId", 88);
        TestSupport.click(withdraw, R.id.cb_send_code);
        // The code goes to the account phone stored at sign-in, not to the phone typed below.
        assertEquals("13800138000", last("sapp/auth/sendVerifyCode").field("phone"));
        TestSupport.type(withdraw, R.id.et_money, "12.5");
        TestSupport.type(withdraw, R.id.et_name, "张三");
        TestSupport.type(withdraw, R.id.et_number, "1380013");
        TestSupport.type(withdraw, R.id.et_code, "1234");
        TestSupport.click(withdraw, R.id.bt_define);
        // The seven-digit payee phone is refused before the balance is checked.
        assertEquals(getString(R.string.please_input_11_phone), toast());

        TestSupport.type(withdraw, R.id.et_number, "13900139000");
        TestSupport.type(withdraw, R.id.et_money, "300");
        TestSupport.click(withdraw, R.id.bt_define);
        // 300 exceeds the 250.00 passed in the amount extra, so nothing is sent.
        assertEquals(getString(R.string.not_sufficient_funds), toast());
        assertTrue(sent("sapp/account/withdraw").isEmpty());

        TestSupport.type(withdraw, R.id.et_money, "12.5");
        TestSupport.click(withdraw, R.id.bt_define);
        // 12.5 is sent as 1250, and stationId is the 88 from the extras.
        assertFields(last("sapp/account/withdraw"), "amount", "1250", "name", "张三", "phone", "13900139000",
                "verifyCode", "1234", "stationId", "88");
        assertTrue(withdraw.isFinishing());

        withdraw = open(WithdrawDepositActivity.class, "amount", "250.00");
        // Code 10013 from the withdrawal makes the screen show the closed-station text instead of
        // finishing.
        refuse("sapp/account/withdraw", 10013, "管控");
        TestSupport.type(withdraw, R.id.et_money, "12.5");
        TestSupport.type(withdraw, R.id.et_name, "张三");
        TestSupport.type(withdraw, R.id.et_number, "13900139000");
        TestSupport.type(withdraw, R.id.et_code, "1234");
        TestSupport.click(withdraw, R.id.bt_define);
        assertTrue(screen(withdraw), screen(withdraw).contains(getString(R.string.post_close)));
        // Two requests: the successful one on the first screen and the refused one on the second.
        assertEquals(2, sent("sapp/account/withdraw").size());
    }

    @Test
    public void rewardAndShopWalletsWithdrawTheirOwnUnits() throws Exception {
        answer("sapp/account/rewardAccount", "{\"consume\":2500,\"withdraw\":15000,\"freeze\":500}");
        JlWalletLookActivity reward = launch(JlWalletLookActivity.class);
        // Withdraw 15000 is expected as 15.000.
        assertTrue(screen(reward), screen(reward).contains("15.000"));
        TestSupport.click(reward, R.id.btn_withdraw);
        JlWithdrawDepositActivity jl = (JlWithdrawDepositActivity) TestSupport.followNext();
        jl.findViewById(R.id.et_money).requestFocus();
        // Focus is taken before typing and dropped after it, as a person would do.
        TestSupport.type(jl, R.id.et_money, "15");
        jl.findViewById(R.id.et_money).clearFocus();
        TestSupport.click(jl, R.id.bt_define);
        // Typing 15 sends 15000, the reward wallet's thousandths.
        assertEquals("15000", last("sapp/account/rewardWithdraw").field("amount"));

        answer("sapp/account/fundAccount", "{\"accountBalance\":880,\"accountCumulativeWithdrawBalance\":100}");
        SCWalletLookActivity shop = launch(SCWalletLookActivity.class);
        assertTrue(screen(shop), screen(shop).contains("8.80"));
        TestSupport.click(shop, R.id.btn_withdraw);
        SCWithdrawDepositActivity sc = (SCWithdrawDepositActivity) TestSupport.followNext();
        TestSupport.click(sc, R.id.cb_withdraw_all);
        sc.findViewById(R.id.et_money).clearFocus();
        TestSupport.click(sc, R.id.bt_define);
        // Withdraw-all on the shop wallet sends the balance 880 as it is.
        assertEquals("880", last("sapp/account/fundWithdraw").field("amount"));
    }

    @Test
    public void capitalDetailsPageOnWithTheLastRowId() throws Exception {
        answer("sapp/account/transaction", "{\"count\":2,\"list\":[{\"id\":71,\"type\":103,\"amount\":200,\"orderNum\":\"P1001\"},"
                + "{\"id\":70,\"type\":103,\"amount\":300,\"orderNum\":\"P1002\"}],\"stat\":[]}");
        CapitalDetailsActivity details = launch(CapitalDetailsActivity.class);
        assertTrue(screen(details), screen(details).contains("P1002"));
        // The first page carries id 0. The next page carries the id of the last row shown, 70.
        assertFields(last("sapp/account/transaction"), "page", "1", "id", "0");
        details.onLoadMore(details.smartRefresh);
        TestSupport.settle();
        assertFields(last("sapp/account/transaction"), "page", "2", "id", "70");
    }

    // Guards "Mend CapitalDetailsAdapter.java": a row without an order number, and a 402 row
    // whose ext has no discounts, crashed the list.
    @Test
    public void capitalDetailsShowRowsWithoutOrderNumberOrDiscount() throws Exception {
        // One row has no orderNum, and one type-402 row has an ext without discount data. Both
        // must still render.
        answer("sapp/account/transaction", "{\"count\":2,\"list\":[{\"id\":81,\"type\":100,\"amount\":250},"
                + "{\"id\":80,\"type\":402,\"amount\":300,\"orderNum\":\"D2001\",\"ext\":\"{\\\"coupon\\\":1}\"}],\"stat\":[]}");
        CapitalDetailsActivity details = launch(CapitalDetailsActivity.class);
        // The row without an order number still shows its amount, 250 as 2.50.
        assertTrue(screen(details), screen(details).contains("2.50") && screen(details).contains("D2001"));
    }

    @Test
    public void rewardAndShopDetailsPageByNumberOnly() throws Exception {
        answer("sapp/account/rewardTransaction", "{\"count\":1,\"list\":[{\"transType\":406,\"amount\":500,\"orderNum\":\"R9\",\"activityName\":\"拉新\"}]}");
        JlCapitalDetailsActivity reward = launch(JlCapitalDetailsActivity.class);
        assertTrue(screen(reward), screen(reward).contains("拉新"));
        reward.onLoadMore(reward.smartRefresh);
        TestSupport.settle();
        // Reward details page by page number only. orderType 1 marks the reward wallet on the
        // shared path.
        assertFields(last("sapp/account/rewardTransaction"), "page", "2", "orderType", "1");

        SCCapitalDetailsActivity shop = launch(SCCapitalDetailsActivity.class);
        // The shop details use the same path with orderType 2, starting at page 1.
        assertFields(last("sapp/account/rewardTransaction"), "page", "1", "orderType", "2");
    }

    @Test
    public void pendingFeesAreListedAndPaidFromTheWallet() throws Exception {
        answer("sapp/account/account", "{\"consume\":5000,\"withdraw\":0,\"pending\":300}");
        answer("sapp/workOrder/getPendingDetail", "[{\"code\":\"W77\",\"amount\":300}]");
        WalletLookActivity look = launch(WalletLookActivity.class);
        TestSupport.click(look, R.id.btn_look_details);
        ToBePaidActivity toBePaid = (ToBePaidActivity) TestSupport.followNext();
        // The pending 300 is shown as 3.00 next to its work order.
        assertTrue(screen(toBePaid), screen(toBePaid).contains("W77") && screen(toBePaid).contains("3.00"));

        TestSupport.click(look, R.id.btn_pay);
        // Only the request is looked up here; none of its fields are checked.
        last("sapp/workOrder/pendingPayment");
        assertTrue(screen(look), screen(look).contains("已恢复系统使用"));
    }

    @Test
    public void paidRechargeShowsItsAmount() throws Exception {
        answer("sapp/account/rechargeResult", "{\"status\":1,\"amount\":10000}");
        PaySucceedActivity done = open(PaySucceedActivity.class, "rechargeId", 31);
        // Waits for the text, since the result is only shown after the request returns; 10000
        // shows as 100.00.
        assertTrue(TestSupport.waitFor(() -> screen(done).contains("100.00")));
        // The rechargeId extra, 31, is sent back as the request field.
        assertEquals("31", last("sapp/account/rechargeResult").field("rechargeId"));
    }

    /**
     * Reads strings from the app's resources, so the expected toasts follow the current
     * translations.
     */
    private static String getString(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    // Guards "Mend WithdrawDepositActivity.java": the confirm button did not follow the amount, so it
    // stayed off when the amount came last and stayed on when it was cleared.
    @Test
    public void withdrawalConfirmFollowsTheAmount() throws Exception {
        WithdrawDepositActivity withdraw = open(WithdrawDepositActivity.class, "amount", "250.00", "stationId", 88);
        TestSupport.type(withdraw, R.id.et_name, "张三");
        TestSupport.type(withdraw, R.id.et_number, "13900139000");
        TestSupport.type(withdraw, R.id.et_code, "1234");
        // The amount is typed last, after the other fields are filled, and confirm must turn on
        // then.
        TestSupport.type(withdraw, R.id.et_money, "12.5");
        assertTrue(withdraw.findViewById(R.id.bt_define).isEnabled());
        // Clearing only the amount must turn confirm off again.
        TestSupport.type(withdraw, R.id.et_money, "");
        assertFalse(withdraw.findViewById(R.id.bt_define).isEnabled());
    }

    // Guards "Mend WithdrawDepositActivity.java": leaving the screen cancelled the countdown, so the
    // send-code button never came back.
    @Test
    public void sendCodeComesBackAfterTheScreenWasLeft() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("amount", "250.00");
        // Built through a controller, so the test can pause, stop, restart and resume the same
        // instance.
        ActivityController<WithdrawDepositActivity> controller = Robolectric.buildActivity(WithdrawDepositActivity.class,
                intent(WithdrawDepositActivity.class, extras)).setup();
        TestSupport.settle();
        WithdrawDepositActivity withdraw = controller.get();
        TestSupport.click(withdraw, R.id.cb_send_code);
        TextView send = withdraw.findViewById(R.id.cb_send_code);
        // Sending starts the countdown, which disables the button.
        assertTrue(TestSupport.waitFor(() -> !send.isEnabled()));
        // Leaving and returning to the screen must not cancel the countdown.
        controller.pause().stop();
        controller.restart().resume();
        // Runs 61 seconds of main-looper time, enough to let the countdown finish.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        // Once the countdown ends, the button is enabled again and offers to resend.
        assertEquals("重新发送", send.getText().toString());
    }

    // Guards "Mend CapitalDetailsActivity.java": a failed load-more kept its page, so the next one
    // skipped a page of rows.
    @Test
    public void capitalDetailsAskAgainForAPageThatFailed() throws Exception {
        answer("sapp/account/transaction", "{\"count\":2,\"list\":[{\"id\":71,\"type\":103,\"amount\":200,\"orderNum\":\"P1001\"},"
                + "{\"id\":70,\"type\":103,\"amount\":300,\"orderNum\":\"P1002\"}],\"stat\":[]}");
        CapitalDetailsActivity details = launch(CapitalDetailsActivity.class);
        assertTrue(screen(details), screen(details).contains("P1002"));
        // Only a message is given here, so the next transaction request fails.
        refuse("sapp/account/transaction", "超时");
        details.onLoadMore(details.smartRefresh);
        TestSupport.settle();
        // After the failed load-more, the retry must ask for the same page 2 from id 70 and not
        // skip to page 3.
        details.onLoadMore(details.smartRefresh);
        TestSupport.settle();
        assertFields(last("sapp/account/transaction"), "page", "2", "id", "70");
    }

    // Guards "Mend SCCapitalDetailsActivity.java": a chosen end day was cut off at the clock time.
    @Test
    public void shopDetailsTakeTheWholeChosenEndDay() throws Exception {
        SCCapitalDetailsActivity shop = launch(SCCapitalDetailsActivity.class);
        // The right header button opens a date popup, which the test reaches through the latest
        // popup window.
        TestSupport.click(shop, R.id.common_right);
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView dates = content.findViewById(R.id.recycler_view_two);
        // The third item in the second list is expected to be yesterday.
        dates.findViewHolderForAdapterPosition(2).itemView.performClick();
        content.findViewById(R.id.btn_confirm).performClick();
        TestSupport.settle();
        // The end time is expected to cover the whole chosen day, up to 23:59:59, not just the
        // time of day.
        String yesterday = DateUtils.getNinetyDate(-1);
        assertFields(last("sapp/account/rewardTransaction"), "startTime", yesterday + " 00:00:00",
                "endTime", yesterday + " 23:59:59", "orderType", "2");
    }
}
