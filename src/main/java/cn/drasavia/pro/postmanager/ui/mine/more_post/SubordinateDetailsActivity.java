/*
 * Shows one subordinate station's details and changes its settings through three presenters.
 * onResume asks InformationPresenter for the station by the stationId extra. Success code 2 stores
 * the record's id, name and flags, fills the views and switches, and requests the wallet, whose
 * success code 3 fills the pay and withdraw amounts. Switch changes and the unbind action go
 * through MorePostPresenter; success code 0 ends the screen with RESULT_OK, and failure codes 1
 * and 4 flip the matching switch back. Later actions send id from the loaded record, not the
 * stationId extra.
 */
package cn.drasavia.pro.postmanager.ui.mine.more_post;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.InformationContract;
import cn.drasavia.pro.postmanager.contract.MorePostContract;
import cn.drasavia.pro.postmanager.contract.WalletContract;
import cn.drasavia.pro.postmanager.entity.InformationBean;
import cn.drasavia.pro.postmanager.entity.WalletBean;
import cn.drasavia.pro.postmanager.presenter.InformationPresenter;
import cn.drasavia.pro.postmanager.presenter.MorePostPresenter;
import cn.drasavia.pro.postmanager.presenter.WalletPresenter;
import cn.drasavia.pro.postmanager.ui.mine.wallet.PayActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.WithdrawDepositActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.ImgItemView;

import java.util.List;

/**
 * @describe：  下级管理Activity
 */

public class SubordinateDetailsActivity extends BaseActivity
        implements MorePostContract.View, InformationContract.View,WalletContract.View{
    private MorePostPresenter mPresenter = null;
    private InformationPresenter informationPresenter = null;
    private WalletPresenter walletPresenter=null;
    private Bundle mBundle = null;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.sw_status)
    Switch sw_status;
    @BindView(R.id.sw_turn)
    Switch sw_turn;
    /**
     * Taken from the intent and used only to load the station info.
     */
    private int stationId;
    /**
     * Id of the loaded record, set on success code 2; it is 0 until then and is what every action
     * below sends.
     */
    private int id;
    @BindViews({R.id.tv_name, R.id.tv_phone, R.id.tv_fullName,R.id.tv_permission})
    List<TextView> textViewList;
    @BindView(R.id.rl_status)
    RelativeLayout rl_status;
    @BindView(R.id.iiv_withdraw)
    ImgItemView iiv_withdraw;
    @BindView(R.id.iiv_pay)
    ImgItemView iiv_pay;
    private InformationBean informationBean=null;
    /**
     * When it is 2, the withdraw item and the cash-out switch row are hidden.
     */
    private int userRole;
    /**
     * Withdrawable amount as yuan text, passed to the withdraw screen.
     */
    private String amount="";
    private String name="";
    /**
     * Raw withdrawable amount in fen, used by the checks in onClick before the withdraw screen
     * opens.
     */
    private int withdraw;
    /**
     * Copied from the loaded record; the value 2 blocks the withdraw action.
     */
    private int canWithdraw;
    @Override
    protected void initUI() {
        initTitleBar();
        bt_define.setText(getString(R.string.un_friend));
        addListener();

    }

    @Override
    protected void initData() {
        stationId=getIntent().getIntExtra("stationId",0);
        userRole=getIntent().getIntExtra("userRole",0);
        iiv_withdraw.setVisibility(userRole==2?View.GONE:View.VISIBLE);
        rl_status.setVisibility(userRole==2?View.GONE:View.VISIBLE);
        informationPresenter = new InformationPresenter(this);
        informationPresenter.attachView(this);
        mPresenter = new MorePostPresenter(this);
        mPresenter.attachView(this);
        walletPresenter=new WalletPresenter(this);
        walletPresenter.attachView(this);

    }

    public void addListener(){
        // A touch counts as on the right-hand icon when x is past width minus right padding minus
        // icon width; for example, width 300, padding 20 and icon 40 give a hit for x above 240.
        // Every path returns false, so the TextView still handles the touch.
        textViewList.get(1).setOnTouchListener((view, event) -> {
            Drawable drawable = textViewList.get(1).getCompoundDrawables()[2];
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            // 点击右侧图标时拨打电话
            if (event.getX() > textViewList.get(1).getWidth()
                    - textViewList.get(1).getPaddingRight()
                    - drawable.getIntrinsicWidth()) {

                // The call dialog needs a loaded record with a non-empty contactPhone; otherwise
                // only a toast is shown.
                if(informationBean==null||TextUtils.isEmpty(informationBean.contactPhone)){
                    JlbApp.mApp.toast("手机号为空");
                    return false;
                }
                mPresenter.callDialog(this,informationBean.contactPhone);
            }
            return false;
        });
        // The same right-icon test on the permission text view opens the withdraw-permission
        // explanation.
        textViewList.get(3).setOnTouchListener((view, event) -> {
            Drawable drawable = textViewList.get(3).getCompoundDrawables()[2];
            if (event.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            // 点击右侧图标时弹出提现权限说明
            if (event.getX() > textViewList.get(3).getWidth()
                    - textViewList.get(3).getPaddingRight()
                    - drawable.getIntrinsicWidth()) {
                mPresenter.withdrawPermissionDialog(this);
            }
            return false;
        });
    }

    @OnClick({R.id.bt_define,R.id.iiv_pay,R.id.iiv_post_history_statistics,R.id.iiv_withdraw})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A new bundle is built on each click, so extras from an earlier click never carry over.
        mBundle = new Bundle();
        switch (view.getId()){
            case R.id.bt_define:
                // Uses name and id from the last info load; before that load they are empty and 0.
                mPresenter.removeRelationDialog(this,name,id);
                break;
            case R.id.iiv_pay:
                mBundle.putInt("other",1);
                mBundle.putInt("stationId",id);
                IntentUtil.getInstance().startActivity(this, PayActivity.class, mBundle);
                break;
            case R.id.iiv_withdraw:
                // The checks run in order: zero balance, under 10, then withdrawal disabled; for
                // example, withdraw 5 stops at the second check with the minimum-amount toast.
                if(withdraw==0){
                    JlbApp.getApp().toast(getString(R.string.not_sufficient_funds));
                    return;
                }
                if(withdraw<10){
                    JlbApp.getApp().toast(getString(R.string.minimum_money));
                    return;
                }
                if(canWithdraw==2){
                    JlbApp.getApp().toast(getString(R.string.withdrawal_is_disabled));
                    return;
                }
                mBundle.putInt("stationId",id);
                mBundle.putString("amount",amount);
                IntentUtil.getInstance().startActivity(this, WithdrawDepositActivity.class, mBundle);
                break;
            case R.id.iiv_post_history_statistics:
                mBundle.putInt("stationId",id);
                IntentUtil.getInstance().startActivity(this, DataStatisticsActivity.class, mBundle);
                break;

        }
    }

    @OnCheckedChanged({R.id.sw_status,R.id.sw_turn})
    public void OnCheckedChangeListener(CompoundButton button,boolean isChecked){
        // isPressed separates user taps from setChecked calls made in onSuccess and onFailure, so
        // those calls send no update.
        if(!button.isPressed()){
            return;
        }
        switch (button.getId()){
            case R.id.sw_status:
                if(informationBean!=null){
                    // When the loaded record has canWithdraw 2, the switch is forced off and no
                    // update is sent.
                    if(informationBean.canWithdraw==2){
                        sw_status.setChecked(false);
                        JlbApp.getApp().toast(getString(R.string.forbidden_withdraw));
                        return;
                    }
                }
                if(isChecked){
                    // 1 turns the setting on and 2 turns it off; the same 1/2 pair is used for the
                    // convert switch below.
                    mPresenter.updateCashing(1,id);
                }else{
                    mPresenter.updateCashing(2,id);
                }
                break;
            case R.id.sw_turn:
                if(isChecked){
                    mPresenter.updateConvert(1,id);
                }else{
                    mPresenter.updateConvert(2,id);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the details and, through code 2, the wallet reload whenever the
        // screen comes back to the front.
        informationPresenter.getInformationInfo(stationId);
    }

    @Override
    public void onSuccess(int code, String msg, Object object) {
       switch (code){
            case 0:
                // Closing with RESULT_OK makes SubordinateActivity reload its list, because it
                // started this screen with request code 1.
                setResult(Activity.RESULT_OK);
                 this.finish();
                break;
            case 2:
                informationBean=(InformationBean) object;
                // This id, not stationId, is what all later presenter calls and started screens
                // receive.
                id=informationBean.id;
                name=informationBean.name;
                canWithdraw=informationBean.canWithdraw;
                textViewList.get(0).setText(informationBean.name);
                textViewList.get(1).setText(informationBean.createPhone);
                textViewList.get(2).setText(informationBean.regionInfo.fullName+informationBean.address);
                // The cash-out switch shows on only when both canCashing and canWithdraw are 1.
                sw_status.setChecked(informationBean.canCashing==1&&informationBean.canWithdraw==1);
                sw_turn.setChecked(informationBean.canConvert==1);
                // The wallet request waits for this record because it needs id.
                walletPresenter.requestWallet(id);
                break;
            case 3:
                WalletBean bean=(WalletBean) object;
                iiv_pay.setLeftText(String.format(getString(R.string.consumable_money),MathUtil.getInstance().fenToyuan(""+bean.getConsume())+""));
                iiv_withdraw.setLeftText(String.format(getString(R.string.withdrawal_money),MathUtil.getInstance().fenToyuan(""+bean.getWithdraw())+""));
                // amount keeps the yuan text for the withdraw screen, while withdraw keeps the raw
                // fen value for the onClick checks.
                amount=MathUtil.getInstance().fenToyuan(""+bean.getWithdraw()).toString();
                withdraw=bean.getWithdraw();
                break;


            default:
                break;
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        switch (code){
            // A failure on code 1 or 4 puts the matching switch back to its previous state.
            case 1:
                // Flipping the switch in code leaves isPressed false, so the checked listener
                // sends no further update.
                sw_status.setChecked(!sw_status.isChecked());
                break;
            case 4:
                sw_turn.setChecked(!sw_turn.isChecked());
                break;
            default:
                break;
        }

    }
    @Override
    protected int getLayoutID() {
        return R.layout.activity_subordinate_details;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // The dialogs are dismissed before the presenter detaches, so neither stays open after
            // the activity is destroyed.
            mPresenter.hideCallDialog();
            mPresenter.hideWithdrawPermissionDialog();
            mPresenter.detachView();
        }
        if(informationPresenter!=null){
            informationPresenter.detachView();
        }
        if(walletPresenter!=null){
            walletPresenter.detachView();
        }
    }

}
