/*
 * Screen that tops up a balance through WeChat Pay, transfers an amount from a withdrawable
 * balance, or passes an amount to FindPeoplePayActivity, chosen by intent extras and two mutually
 * exclusive check boxes. The amount comes from a text field or a 3-column grid of preset
 * denominations kept in step with it. The confirm button is enabled only when a pay method and the
 * agreement are checked and the field has text. Confirming calls WalletPresenter, which answers
 * through onSuccess and onFailure; a WeChat payment outcome then arrives as a WxResultEvent over
 * EventBus.
 */
package cn.drasavia.pro.postmanager.ui.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.DenominationAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.contract.WalletContract;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.WalletBean;
import cn.drasavia.pro.postmanager.entity.WeixinPayBean;
import cn.drasavia.pro.postmanager.event.WxResultEvent;
import cn.drasavia.pro.postmanager.presenter.WalletPresenter;
import cn.drasavia.pro.postmanager.ui.mine.more_post.FindPeoplePayActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.EditTextUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.ImgItemView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 支付页面(默认为微信支付)
 */
public class PayActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, WalletContract.View,
    BaseAdapter.OnItemClickListener{
  private static final String WX_APP_ID = "YOUR_WX_APP_ID";

  @BindView(R.id.tv_pay_way_name) TextView tv_pay_way_name; //支付方式
  @BindView(R.id.bt_define) CommonButton bt_define; //确定按钮
  @BindView(R.id.et_money) CommonEditText et_money; //输入金额
  @BindView(R.id.recycler_view) RecyclerView recycler_view; //面额recycler
  @BindView(R.id.ll_bottom) LinearLayout ll_bottom; //底部输入框与按钮布局

  @BindView(R.id.cb_pay_way) CheckBox cb_pay_way; //支付方式
  @BindView(R.id.cb_transfer) CheckBox cb_transfer; //转账
  @BindView(R.id.rl_transfer) RelativeLayout rl_transfer; //转账布局
  @BindView(R.id.cb_agreement) CheckBox cb_agreement; //协议cb
  @BindView(R.id.tv_agreement) TextView tvAgreement; //协议文本
  @BindView(R.id.iv_qr_code) ImageView iv_qr_code; //支付方式图标

  @BindView(R.id.iiv_auto_transfer) ImgItemView iiv_auto_transfer;//自动转账设置
  @BindView(R.id.linear_auto_transfer) LinearLayout linear_auto_transfer;//自动转账设置
  @BindView(R.id.tv_auto_transfer_status) TextView tv_auto_transfer_status;

  /**
   * Created and registered with WX_APP_ID in initData; used to check the WeChat client and to send
   * the PayReq.
   */
  private IWXAPI msgApi; //微信平台api

  private WalletPresenter mPresenter = null; //presenter
  private DenominationAdapter mAdapter = new DenominationAdapter(this); //适配器

  /**
   * Withdrawable amount compared directly against the converted money value; 0 hides the transfer
   * option and pre-checks WeChat pay.
   */
  private int withdraw;
  private int other;
  private int stationId;
  private boolean isFindPeoplePay;// 邀请找人支付

  private WeixinPayBean mPayBean = null;
  private Bundle mBundle = null;

  private int userRole;

  private WalletBean walletBean;//钱包信息

  /**
   * 当前登录的站点角色
   */
  LoginUserBean.StationRoleBean loginUserBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mPresenter.showAgreementTips(tvAgreement);
    EventBus.getDefault().register(this);
  }

  @Override protected int getLayoutID() {
    return R.layout.activity_pay;
  }

  @Override protected void initUI() {
    initTitleBar();
    // Decimal input is allowed because onClick converts the entered text to an integer amount with
    // yuanTofen.
    et_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    ll_bottom.setBackgroundColor(ContextCompat.getColor(this, R.color.common_bg));
    recycler_view.setLayoutManager(new GridLayoutManager(this, 3));
    mAdapter.setOnItemClickListener(this);
    recycler_view.setAdapter(mAdapter);

    bt_define.setText(getString(R.string.affirm));
    // Stays disabled until setBtnOkStatus sees a pay method, the agreement and an amount.
    bt_define.setEnabled(false);
  }

  @Override protected void initData() {
    if (loginUserBean != null) {
      stationId = loginUserBean.stationId;
      userRole = loginUserBean.role;
    }
    this.walletBean = getIntent().getParcelableExtra("walletBean");
    other = getIntent().getIntExtra("other", 0);
    // The intent's stationId replaces the one taken from the login bean, falling back to 0 when
    // the extra is absent.
    stationId = getIntent().getIntExtra("stationId", 0);
    withdraw = getIntent().getIntExtra("withdraw", 0);
    rl_transfer.setVisibility(withdraw != 0 ? View.VISIBLE : View.GONE);
    // With nothing withdrawable only WeChat pay applies, so it is pre-checked; otherwise neither
    // box starts checked and the user has to pick one.
    cb_pay_way.setChecked(withdraw == 0);
    isFindPeoplePay = getIntent().getBooleanExtra("isFindPeoplePay", false);
    tv_pay_way_name.setText(getString(isFindPeoplePay ? R.string.qr_code : R.string.weChat));
    iv_qr_code.setImageResource(isFindPeoplePay ? R.drawable.ic_qr_code : R.drawable.ic_wechat);
    msgApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
    msgApi.registerApp(WX_APP_ID);
    mPresenter = new WalletPresenter(this);
    mPresenter.attachView(this);
    mAdapter.setData(mPresenter.getDenominationList());

    if(walletBean != null && userRole == 1 && withdraw != 0){//角色为1且有可转金额时显示自动转账设置

      linear_auto_transfer.setVisibility(View.VISIBLE);
      // autoTransfer 1 shows a green 已设置 badge; any other value shows a red 未设置.
      tv_auto_transfer_status.setBackground(walletBean.getAutoTransfer() == 1 ? ContextCompat.getDrawable(this,R.drawable.shape_6_bg_green): ContextCompat.getDrawable(this,R.drawable.shape_6_bg_red));
      tv_auto_transfer_status.setText(walletBean.getAutoTransfer() == 1 ? "已设置" : "未设置");
    }
  }

  @OnClick({ R.id.bt_define,R.id.linear_auto_transfer }) @Override public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.bt_define:
        int money = 0;
        // An empty field leaves money at 0, which is rejected just below, so an empty amount never
        // reaches the presenter.
        if (!TextUtils.isEmpty(et_money.getRealText())) {
          money = MathUtil.getInstance().yuanTofen(et_money.getRealText()).intValue();
        }
        if (money == 0) {
          JlbApp.getApp().toast(getString(R.string.pay_money_hint));
          return;
        }
        // Branches are tried in order: find-people pay wins over transfer, and transfer needs a
        // positive withdraw and cb_transfer checked; everything else takes the WeChat path.
        if (isFindPeoplePay) {
          mBundle = new Bundle();
          mBundle.putInt("amount", money);
          IntentUtil.getInstance().startActivity(this, FindPeoplePayActivity.class, mBundle);
        } else if (withdraw >0 && cb_transfer.isChecked()) {
          // Transfers larger than withdraw are refused; with withdraw 500, money 800 shows the
          // insufficient-funds toast while money 500 is sent.
          if (withdraw < money) {
            JlbApp.getApp().toast(getString(R.string.transfer_money_no_full));
            return;
          }
          mPresenter.requestTransferMoney(money);
        } else {
          // WeChat top-ups below 1000 in the converted unit are refused before the client is
          // checked.
          if (money < 1000) {
            JlbApp.getApp().toast(getString(R.string.pay_money_erro));
            return;
          }
          if (!msgApi.isWXAppInstalled()) {
            JlbApp.getApp().toast(getString(R.string.weixin_client_have_not_been_installed));
            return;
          }
          // A client reporting a supported API value below this constant gets an
          // unsupported-payment toast instead of a request.
          if (msgApi.getWXAppSupportAPI() < 0x22000001) {
            JlbApp.getApp().toast(getString(R.string.weixin_client_have_not_pay));
            return;
          }

          // money is sent as a decimal string; the order details come back through onSuccess type
          // 0.
          mPresenter.requestPay("" + money, other,stationId);
        }
        break;
        case R.id.linear_auto_transfer:


          if(walletBean != null){

            // Threshold and amount are divided by 100 and turned into text before being shown in
            // the dialog.
            mPresenter.showConsumeSetDialog(walletBean.getTransferThreshold()/100+"",walletBean.getTransferAmount()/100+"");
          }else {

            JlbApp.getApp().toast("未获取到信息，请稍后重试");
          }
          break;
    }
  }

  @OnCheckedChanged({ R.id.cb_agreement, R.id.cb_pay_way,R.id.cb_transfer }) @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
    // isPressed filters out programmatic setChecked calls, including the ones in this switch and
    // in initData, so only user taps run the exclusion and recompute the button.
    if (buttonView.isPressed()) {
      switch (buttonView.getId()) {
        // Checking or unchecking either pay box clears the other, so at most one stays checked and
        // both can end unchecked, which disables confirm.
        case R.id.cb_pay_way:
          cb_transfer.setChecked(false);
          break;
        case R.id.cb_transfer:
          cb_pay_way.setChecked(false);
          break;
      }
      setBtnOkStatus();
    }
  }

  @Override public void onSuccess(int type, String msg, Object responseBean) {
    switch (type){
      // Type 0 carries a WeixinPayBean whose fields, including its sign, are copied into a PayReq
      // and handed to the WeChat client.
      case 0:
        //微信充值结果
        mPayBean = (WeixinPayBean) responseBean;
        PayReq req = new PayReq();
        req.appId = WX_APP_ID;
        req.partnerId = mPayBean.partnerid;
        req.prepayId = mPayBean.prepayid;
        req.packageValue = mPayBean.packageValue;
        req.nonceStr = mPayBean.noncestr;
        // The numeric timestamp is turned into text through MathUtil, because PayReq takes it as a
        // string.
        req.timeStamp = MathUtil.getInstance().convertDigital2StrShort(mPayBean.timestamp);
        req.sign = mPayBean.sign;
        boolean isOk = msgApi.sendReq(req);
        // false means no payment screen opened, so the user is told; otherwise the outcome arrives
        // later as a WxResultEvent.
        if (!isOk) {
          JlbApp.getApp().toast(getString(R.string.weixin_no_start_recharge));
        }
        break;
      case 1:
        //转账结果
        finish();
        break;
      // Type 5 confirms a setting, plays sound 101 and closes; any other type is ignored.
      case 5:
        JlbApp.getApp().toast("设置成功");
        AlarmSoundUtil.getInstance().play(101);
        finish();
        break;
    }
  }

  @Override public void onFailure(int status, String msg) {
    // Every failure shows the same order-creation message whatever status or msg says.
    JlbApp.getApp().toast(getString(R.string.recharge_create_order_failed));
  }

  @Override protected void onResume() {
    super.onResume();
    // Re-applied on each resume with the range 10.0 to 99999.99; its update callback recomputes
    // the button and clears any grid highlight after the text changes.
    EditTextUtil.getInstance().setRegion2(et_money, 10.0, 99999.99, new EditTextUtil.InputListener() {
      @Override public void update() {
        setBtnOkStatus();
        if(mAdapter.getPosition() != -1){
          setSelect(false, -1);
        }
      }
    });
  }

  @Override public void onItemClick(int position) {
    // Tapping the tile already selected does nothing, so its text and cursor are left as they are.
    if(position == mAdapter.getPosition()){
      return;
    }
    // Writes the denomination into the field with the cursor at its end, then marks only this
    // tile.
    et_money.setText(mAdapter.data.get(position).denomination);
    et_money.setSelection(mAdapter.data.get(position).denomination.length());
    setSelect(true, position);
  }

  private void setBtnOkStatus() {
    if ((cb_transfer.isChecked() || cb_pay_way.isChecked()) && cb_agreement.isChecked() && !TextUtils.isEmpty(et_money.getRealText())) {
      bt_define.setEnabled(true);
    } else {
      bt_define.setEnabled(false);
    }
  }

  public void setSelect(boolean isSelect,int position){
    // With isSelect true only the item at position is flagged; with false every flag is cleared
    // and the adapter stores the passed position, -1 from the text listener.
    for (int i = 0; i < mAdapter.data.size(); i++) {
      if(isSelect){
        mAdapter.data.get(i).isSelect = (i == position);
      }else {
        mAdapter.data.get(i).isSelect= false;
      }
    }
    mAdapter.setPosition(position);
    mAdapter.notifyDataSetChanged();
  }

  @Subscribe public void onEventMainThread(WxResultEvent wxResultEvent) {
    mBundle = new Bundle();
    // State 0 opens PaySucceedActivity with the rechargeId only if onSuccess type 0 has set
    // mPayBean; 1 and -2 just show a toast, and other states do nothing.
    switch (wxResultEvent.getState()) {
      case 0://微信支付成功
        //查询是否支付成功
        if (mPayBean != null) {
          mBundle.putInt("rechargeId", mPayBean.rechargeId);
          IntentUtil.getInstance().startActivityResult(this, PaySucceedActivity.class, mBundle,1638);
        }
        break;
      case 1://微信支付失败
        JlbApp.getApp().toast(getString(R.string.wx_pay_fail));
        break;
      case -2://微信支付用户取消
        JlbApp.getApp().toast(getString(R.string.wx_pay_customer_cancle));
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 1638 serves as both request and result code; a matching result is passed on to this
    // activity's caller and the screen closes, while any other result leaves it open.
    if (requestCode == 1638){
      if(resultCode == 1638){
        setResult(1638);
        finish();
      }
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    mPresenter.hideConsumeSetDialog();
    // Pairs with the register call in onCreate, so the destroyed activity no longer receives
    // WxResultEvent.
    EventBus.getDefault().unregister(this);
    if (mPresenter != null) {
      mPresenter.detachView();
    }
  }
}
