/*
 * Shows three balances for the logged-in station and links to their detail pages. The station id
 * and role are read from the saved login user when the activity object is created. Role 1 reveals
 * the capital-details button, the withdraw row and two wallet sections. Each onResume sends three
 * wallet requests to WalletPresenter, and onSuccess handles the responses by code 3, 4 or 5,
 * storing each bean and writing converted amounts into the views. The detail buttons for codes 3
 * and 4 do nothing until their bean has arrived.
 */
package cn.drasavia.pro.postmanager.ui.mine.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.WalletContract;
import cn.drasavia.pro.postmanager.entity.FundAccountBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.WalletBean;
import cn.drasavia.pro.postmanager.presenter.WalletPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;

/**
 * 我的钱包页面
 */
public class MyWalletActivity extends BaseActivity implements WalletContract.View {

  @BindView(R.id.tv_account) TextView tv_account;
  @BindView(R.id.tv_un_account) TextView tv_un_account;
  @BindView(R.id.tv_sc_withdraw) TextView tv_sc_withdraw;
  @BindView(R.id.tv_sc_account) TextView tv_sc_account;
  @BindView(R.id.tv_sc_un_account) TextView tv_sc_un_account;
  @BindView(R.id.tv_consume) TextView tv_consume;
  @BindView(R.id.tv_withdraw) TextView tv_withdraw;
  @BindView(R.id.tv_freeze) TextView tv_freeze;
  @BindView(R.id.tv_jl_details) TextView tv_jl_details;
  @BindView(R.id.tv_sc_details) TextView tv_sc_details;
  @BindView(R.id.tv_details) TextView tv_details;
  @BindView(R.id.tv_jl_withdraw) TextView tv_jl_withdraw;
  @BindView(R.id.btn_capital_details) CommonButton btn_capital_details;
  @BindView(R.id.btn_jl_capital_details) CommonButton btn_jl_capital_details;
  @BindView(R.id.btn_sc_capital_details) CommonButton btn_sc_capital_details;
  @BindView(R.id.ll_withdraw) LinearLayout ll_withdraw;
  @BindView(R.id.ll_jl_view) LinearLayout ll_jl_view;
  @BindView(R.id.ll_sc_view) LinearLayout ll_sc_view;

  private WalletPresenter mPresenter = null;
  /**
   * Set by response code 3; until then tv_details and btn_capital_details are ignored.
   */
  private WalletBean walletBean;
  private FundAccountBean mFundAccountBean;
  /**
   * Set by response code 4; until then tv_jl_details and btn_jl_capital_details are ignored.
   */
  private WalletBean jlWalletBean;

  private int stationId;
  private int userRole;
  /**
   * Read once, when this instance is created, under the "key_login_user" key, so a later login
   * change is not seen by it.
   */
  LoginUserBean.StationRoleBean loginUserBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance()
      .getBean("key_login_user");

  @Override
  protected int getLayoutID() {
    return R.layout.activity_my_wallet;
  }

  @Override
  protected void initUI() {
    initTitleBar();
  }

  @Override
  protected void initData() {
    mPresenter = new WalletPresenter(this);
    mPresenter.attachView(this);

    // With no saved user, stationId and userRole stay 0, so the requests use station 0 and the
    // role-gated views below are hidden.
    if (loginUserBean!=null){
      stationId = loginUserBean.stationId;
      userRole = loginUserBean.role;
    }

    // Only role 1 sees these four areas; any other role hides them with GONE, so they take up no
    // space.
    btn_capital_details.setVisibility(userRole==1?View.VISIBLE:View.GONE);
    ll_withdraw.setVisibility(userRole==1?View.VISIBLE:View.GONE);//提现按钮控制
    ll_jl_view.setVisibility(userRole==1?View.VISIBLE:View.GONE);
    ll_sc_view.setVisibility(userRole==1?View.VISIBLE:View.GONE);
  }

  @Override
  protected void onResume() {
    // Requests go out on every resume, not once, so the balances refresh when the user returns
    // from another page.
    super.onResume();
    mPresenter.requestWallet(stationId);
    mPresenter.requestRewardWallet(stationId);
    mPresenter.requestFundWallet(stationId);
  }

  @OnClick({
      R.id.btn_capital_details,
      R.id.btn_jl_capital_details,
      R.id.btn_sc_capital_details,
      R.id.tv_details,
      R.id.tv_sc_details,
      R.id.tv_jl_details
  })
  @Override
  public void onClick(View view) {
    // The base class handles the click first; the switch then covers this page's own buttons.
    super.onClick(view);
    switch (view.getId()) {
      case R.id.tv_details://钱包详情
        // No navigation until the code 3 response has stored walletBean; a tap made earlier is
        // ignored.
        if (walletBean==null){
          return;
        }
        IntentUtil.getInstance().startActivity(this, WalletLookActivity.class);
        break;
      case R.id.btn_capital_details://资金明细
        if (walletBean==null){
          return;
        }
        IntentUtil.getInstance().startActivity(this, CapitalDetailsActivity.class);
        break;

      case R.id.tv_jl_details:
        if (jlWalletBean==null){
          return;
        }
        IntentUtil.getInstance().startActivity(this, JlWalletLookActivity.class);
        break;
      case R.id.btn_jl_capital_details:
        if (jlWalletBean==null){
          return;
        }
        IntentUtil.getInstance().startActivity(this, JlCapitalDetailsActivity.class);
        break;

      case R.id.tv_sc_details:
        // The sc pages open without waiting for mFundAccountBean.
        IntentUtil.getInstance().startActivity(this, SCWalletLookActivity.class);
        break;
      case R.id.btn_sc_capital_details:
        IntentUtil.getInstance().startActivity(this, SCCapitalDetailsActivity.class);
        break;
    }
  }

  @Override
  public void onSuccess(int what, String msg, Object data) {
    switch (what){
      case 3:
        // Codes 3 and 5 convert amounts with fenToyuan and code 4 with haoToyuan, so the same
        // WalletBean getters go through a different conversion depending on the code.
        walletBean = (WalletBean) data;
        tv_consume.setText(
            MathUtil.getInstance().fenToyuan(String.valueOf(walletBean.getConsume())).toString());
        tv_withdraw.setText(
            MathUtil.getInstance().fenToyuan(String.valueOf(walletBean.getWithdraw())).toString());
        tv_freeze.setText(
            "冻结金额（元）" + MathUtil.getInstance().fenToyuan(String.valueOf(walletBean.getFreeze())).toString());
        break;
      case 4:
        jlWalletBean = (WalletBean) data;
        // Concatenating with an empty string turns the converted value into text.
        tv_jl_withdraw.setText(""+MathUtil.getInstance().haoToyuan(String.valueOf(jlWalletBean.getWithdraw())));
        tv_account.setText(""+MathUtil.getInstance().haoToyuan(String.valueOf(jlWalletBean.getConsume())));
        tv_un_account.setText("待到账金额（元）"+MathUtil.getInstance().haoToyuan(String.valueOf(jlWalletBean.getFreeze())));
        break;
      case 5:
        mFundAccountBean = (FundAccountBean) data;
        tv_sc_withdraw.setText(""+MathUtil.getInstance().fenToyuan(String.valueOf(mFundAccountBean.accountBalance)));
        tv_sc_account.setText(""+MathUtil.getInstance().fenToyuan(String.valueOf(mFundAccountBean.accountCumulativeWithdrawBalance)));
        tv_sc_un_account.setText("待到账金额（元）"+MathUtil.getInstance().fenToyuan(String.valueOf(mFundAccountBean.accountWaitBalance)));
        break;
    }
  }

  @Override
  public void onFailure(int what, String msg) {

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The presenter is set to null after detaching so it is not detached a second time.
    if (mPresenter != null) {
      mPresenter.detachView();
      mPresenter = null;
    }
  }
}
