/*
 * Collects a withdrawal amount, checks it against the balance passed in and a fixed range, and
 * submits it through the presenter. The "amount" extra is the upper limit and the withdraw-all
 * text. The confirm button starts disabled and is re-evaluated only on focus changes of the input.
 * Losing focus clamps the text into range. Touches outside the field close the keyboard, and the
 * resulting focus loss runs that clamping. A type-1 success shows a toast and finishes the screen.
 */
package cn.drasavia.pro.postmanager.ui.mine.wallet;

import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.WalletContract;
import cn.drasavia.pro.postmanager.presenter.WalletPresenter;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class SCWithdrawDepositActivity extends BaseActivity implements WalletContract.View, SoftKeyBoardUtil.OnSoftKeyBoardChangeListener, View.OnFocusChangeListener {

    @BindView(R.id.et_money)
    CommonEditText et_money;
    @BindView(R.id.cb_withdraw_all)
    CommonButton cb_withdraw_all;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    private WalletPresenter mPresenter = null;
    private int stationId;
    private String amount="";
    private int money=0;
    /**
     * Updated by the keyboard callbacks. dispatchTouchEvent uses it to decide whether a touch
     * should only close the keyboard.
     */
    private boolean iskeyBoardShow=false;

    @Override
    protected void initUI() {
        initTitleBar();
        ll_bottom.setBackgroundColor(ContextCompat.getColor(this, R.color.common_bg));
        bt_define.setText(getString(R.string.affirm));
        // Disabled until setBtnOkStatus sees text, which happens only inside onFocusChange.
        bt_define.setEnabled(false);
    }

    @Override
    protected void initData() {
        amount= getIntent().getStringExtra("amount");
        stationId=getIntent().getIntExtra("stationId",0);
        mPresenter = new WalletPresenter(this);
        mPresenter.attachView(this);
        // Restricts the soft keyboard to digits with a decimal point.
        et_money.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        SoftKeyBoardUtil.getInstance().setListener(this,this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_jl_withdraw_deposit;
    }

    @Override
    @OnClick({R.id.cb_withdraw_all,R.id.bt_define})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_withdraw_all:
                // Requesting focus after filling the field raises a focus change, which lets
                // setBtnOkStatus enable the confirm button.
                et_money.setText(amount);
                et_money.setSelection(amount.length());
                et_money.requestFocus();
                break;
            case R.id.bt_define:
                // The balance check is skipped when no amount extra was given. Only the fixed
                // range below applies then.
                if(!TextUtils.isEmpty(amount)){
                    // Both sides go through yuanTofen before comparing. For example, with amount
                    // "12.50", an input of "13" is larger and is refused.
                    if(MathUtil.getInstance().greaterThan(MathUtil.getInstance().yuanTofen(et_money.getText().toString()), MathUtil.getInstance().yuanTofen(amount))){
                        JlbApp.getApp().toast(getString(R.string.not_sufficient_funds));
                        return;
                    }
                }
                // The accepted range 100–500000 matches the field values 1 and 5000 that
                // onFocusChange clamps to.
                money=MathUtil.getInstance().yuanTofen(et_money.getText().toString()).intValue();
                if(money<100){
                    JlbApp.getApp().toast(getString(R.string.minimum_money));
                    return;
                }else if(money>500000){
                    JlbApp.getApp().toast(getString(R.string.maxmum_money));
                    return;
                }
                mPresenter.requestShopWithdraw(money);
                break;
            default:
                break;
        }
    }

    /**
     * Enables confirm only while the field holds text. It does not check the value itself.
     */
    private void setBtnOkStatus() {
        if (!TextUtils.isEmpty(et_money.getRealText())) {
            bt_define.setEnabled(true);
        } else {
            bt_define.setEnabled(false);
        }
    }
    @Override
    public void onSuccess(int type, String msg, Object object) {
        switch (type){
            case 1://店铺资金账户提现
                JlbApp.getApp().toast(getString(R.string.withdraw_deposit_succeed));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int type, String errMsg) {
        JlbApp.getApp().toast(errMsg);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Runs for both gaining and losing focus. Clamping happens only on loss, but the button state
     * is refreshed each time.
     */
    @OnFocusChange(R.id.et_money)
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_money:
                try {
                    // Only a non-empty field that is losing focus is clamped. An input below the
                    // minimum is rewritten to "1" and one above the maximum to "5000", each with a
                    // toast.
                    if(!TextUtils.isEmpty(et_money.getRealText())&&!hasFocus){
                        int inputMoney= MathUtil.getInstance().yuanTofen(et_money.getText().toString()).intValue();
                        if(inputMoney<100){
                            et_money.setText("1");
                            JlbApp.getApp().toast(getString(R.string.minimum_money));
                            inputMoney=100;
                        }
                        if(inputMoney>500000){
                            et_money.setText("5000");
                            JlbApp.getApp().toast(getString(R.string.maxmum_money));
                        }
                    }
                    setBtnOkStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch-down that SystemUtils.isShouldHideInput selects while the keyboard is
        // showing, the keyboard is closed and the event is consumed. The tap therefore does not
        // reach the view under it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SystemUtils.getInstance().isShouldHideInput(v, ev)) {
                if (iskeyBoardShow) {
                    SoftKeyBoardUtil.getInstance().closeKeybord(this, et_money);
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void keyBoardShow(int height) {
        iskeyBoardShow = true;
    }

    @Override
    public void keyBoardHide() {
        iskeyBoardShow = false;
        // Clearing focus when the keyboard hides fires onFocusChange(false), which clamps the
        // entered amount and updates the button.
        if (et_money.hasFocus()) {
            et_money.clearFocus();
        }
    }
}
