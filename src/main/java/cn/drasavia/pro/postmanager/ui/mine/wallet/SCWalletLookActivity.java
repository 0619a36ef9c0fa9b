/*
 * Shows the wallet balances of the station stored as the logged-in user, and opens the withdraw or
 * capital-details screens. The stored login user is read once when the activity object is built.
 * initData takes the station id and role from it and creates the presenter. Each onResume asks the
 * presenter for the fund wallet. A type-5 success fills the four amount labels and the raw balance
 * that the withdraw button checks before it passes the displayed amount on to
 * SCWithdrawDepositActivity.
 */
package cn.drasavia.pro.postmanager.ui.mine.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.WalletContract;
import cn.drasavia.pro.postmanager.entity.FundAccountBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.presenter.WalletPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class SCWalletLookActivity extends BaseActivity implements WalletContract.View {

    @BindView(R.id.tv_withdraw)
    TextView tv_withdraw;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.btn_withdraw)
    CommonButton btn_withdraw;
    @BindView(R.id.rl_withdraw)
    RelativeLayout rl_withdraw;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.tv_un_account)
    TextView tv_un_account;
    @BindView(R.id.tv_freeze_account)
    TextView tv_freeze_account;
    private WalletPresenter mPresenter = null;
    private Bundle mBundle;
    /**
     * Both stay 0 when no login user is stored, so the role check below then hides the withdraw
     * row and the details button.
     */
    private int stationId;
    private int userRole;
    /**
     * Nothing in this class changes it, so the withdraw screen always receives 0 from here.
     */
    private int multilevelType = 0;
    private int withdraw;
    private FundAccountBean mFundAccountBean;
    /**
     * Read from SPUtil as a field initializer, so it runs when the activity is constructed and is
     * not reread later. It can be null, which initData guards against.
     */
    LoginUserBean.StationRoleBean loginUserBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");

    @Override
    protected void initUI() {
        initTitleBar();
        bt_define.setText(getString(R.string.capital_details));
        ll_bottom.setBackgroundColor(ContextCompat.getColor(this, R.color.common_bg));
    }

    @Override
    protected void initData() {
        if (loginUserBean != null) {
            stationId = loginUserBean.stationId;
            userRole = loginUserBean.role;
        }
        // Only role 1 sees the withdraw row and the capital-details button. Any other role,
        // including the default 0, sees only the balances.
        rl_withdraw.setVisibility(userRole == 1 ? View.VISIBLE : View.GONE);
        bt_define.setVisibility(1 == userRole ? View.VISIBLE : View.GONE);
        // onResume dereferences mPresenter, so this must run before the first onResume.
        mPresenter = new WalletPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_sc_wallet;
    }

    @Override
    @OnClick({R.id.btn_withdraw, R.id.bt_define})
    public void onClick(View v) {
        mBundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_withdraw:
                // The raw balance is compared before conversion. For example, an accountBalance of
                // 99 shows the minimum-amount toast and opens nothing, while 100 proceeds.
                if (withdraw < 100) {
                    JlbApp.getApp().toast(getString(R.string.minimum_money));
                    return;
                }
                // The withdraw screen reads this "amount" extra as the limit for its
                // insufficient-funds check and as the text for its withdraw-all button.
                mBundle.putString("amount", MathUtil.getInstance().fenToyuan(String.valueOf(mFundAccountBean.accountBalance)) + "");
                mBundle.putInt("multilevelType", multilevelType);
                IntentUtil.getInstance().startActivity(this, SCWithdrawDepositActivity.class, mBundle);
                break;
            case R.id.bt_define:
                IntentUtil.getInstance().startActivity(this, SCCapitalDetailsActivity.class);
                break;
            default:
                break;
        }

    }

    @Override
    public void onSuccess(int type, String msg, Object object) {
        switch (type) {
            case 5:
                // Type 5 is the fund-wallet reply. Other type codes are ignored here.
                mFundAccountBean = (FundAccountBean) object;
                withdraw = mFundAccountBean.accountBalance;
                // Each amount goes through fenToyuan before display. The raw integer is kept only
                // in withdraw.
                tv_withdraw.setText(MathUtil.getInstance().fenToyuan(String.valueOf(mFundAccountBean.accountBalance)) + "");
                tv_account.setText(MathUtil.getInstance().fenToyuan(String.valueOf(mFundAccountBean.accountCumulativeWithdrawBalance)) + "");
                tv_un_account.setText(MathUtil.getInstance().fenToyuan(String.valueOf(mFundAccountBean.accountWaitBalance)) + "");
                tv_freeze_account.setText(MathUtil.getInstance().fenToyuan(String.valueOf(mFundAccountBean.accountFreezeBalance)) + "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int type, String errMsg) {
        // Every failure type is reported the same way, with the server's message as a toast.
        JlbApp.getApp().toast(errMsg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes balances refresh after returning from a withdrawal.
        mPresenter.requestFundWallet(stationId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
