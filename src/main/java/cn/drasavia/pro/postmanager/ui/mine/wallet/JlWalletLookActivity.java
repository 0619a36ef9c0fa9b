/*
 * Shows the wallet figures for the station of the logged-in user and leads to capital details and
 * withdrawal. The stored login record is read when the activity object is created. initData copies
 * its station id and role, shows the withdraw row and the details button only for role 1, and
 * attaches the presenter. Each onResume asks the presenter for the wallet of stationId, and
 * onSuccess with type 4 fills the three amounts and caches the withdrawable value that the
 * withdraw button checks.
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
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.WalletBean;
import cn.drasavia.pro.postmanager.presenter.WalletPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class JlWalletLookActivity extends BaseActivity implements WalletContract.View{

    @BindView(R.id.rl_withdraw)
    RelativeLayout rl_withdraw;
    @BindView(R.id.tv_withdraw)
    TextView tv_withdraw;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_un_account)
    TextView tv_un_account;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.btn_withdraw)
    CommonButton btn_withdraw;

    /**
     * Raw withdrawable value from the last wallet response; it stays 0 until one arrives, so a tap
     * before loading always gets the minimum toast.
     */
    private int withdraw;
    private WalletBean walletBean;
    private WalletPresenter mPresenter = null;
    private Bundle mBundle;
    /**
     * Not changed in this class; it is forwarded as 0 to the withdrawal screen.
     */
    private int multilevelType = 0;

    /**
     * stationId and userRole both stay 0 when no login record is stored, and a role of 0 hides the
     * role 1 controls.
     */
    private int stationId;
    private int userRole;
    /**
     * Read from SPUtil once, when the activity object is created, before initData runs.
     */
    LoginUserBean.StationRoleBean loginUserBean = ((LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user"));

    @Override
    protected void initUI() {
        initTitleBar();
        bt_define.setText(getString(R.string.capital_details));
        ll_bottom.setBackgroundColor(ContextCompat.getColor(this,R.color.common_bg));
    }

    @Override
    protected void initData() {
        if (loginUserBean != null) {
            stationId = loginUserBean.stationId;
            userRole = loginUserBean.role;
        }

        //withdrawal and capital details are only offered to role 1
        rl_withdraw.setVisibility(userRole == 1 ? View.VISIBLE : View.GONE);

        if (1 != userRole){
            bt_define.setVisibility(View.GONE);
        }else {
            bt_define.setVisibility(View.VISIBLE);
        }

        mPresenter = new WalletPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_jl_wallet;
    }

    @OnClick({R.id.bt_define, R.id.btn_withdraw})
    @Override
    public void onClick(View v) {
        // A fresh bundle on each tap keeps no extras from an earlier one.
        mBundle = new Bundle();
        switch (v.getId()) {
            case R.id.bt_define:
                IntentUtil.getInstance().startActivity(this,JlCapitalDetailsActivity.class);
                break;
            case R.id.btn_withdraw:
                // Example: a withdraw value of 99 shows the minimum_money toast and stops, while
                // 100 or more opens the withdrawal screen.
                if (withdraw < 100) {
                    JlbApp.getApp().toast(getString(R.string.minimum_money));
                    return;
                }
                // The amount sent is the haoToyuan result of the same raw value that was just
                // checked, turned into a string.
                mBundle.putString("amount", ""+MathUtil.getInstance().haoToyuan(String.valueOf(walletBean.getWithdraw())));
                mBundle.putInt("multilevelType", multilevelType);
                IntentUtil.getInstance().startActivity(JlWalletLookActivity.this, JlWithdrawDepositActivity.class, mBundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int type, String message, Object obj) {
        // Other response types are ignored; type 4 carries the WalletBean.
        if (type == 4){
            walletBean = (WalletBean) obj;
            withdraw = walletBean.getWithdraw();
            // Each amount goes through haoToyuan before it is shown, the same conversion used for
            // the amount sent to the withdrawal screen.
            tv_withdraw.setText(""+MathUtil.getInstance().haoToyuan(String.valueOf(walletBean.getWithdraw())));
            tv_account.setText(""+MathUtil.getInstance().haoToyuan(String.valueOf(walletBean.getConsume())));
            tv_un_account.setText(""+MathUtil.getInstance().haoToyuan(String.valueOf(walletBean.getFreeze())));
        }
    }

    @Override
    public void onFailure(int code, String message) {
        JlbApp.getApp().toast(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the figures reload after coming back from the
        // withdrawal screen; it relies on initData having created mPresenter.
        mPresenter.requestRewardWallet(stationId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view attached in initData; the null check covers a destroy before initData
        // ran.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
