/*
 * Shows details fetched for the parentId passed in the intent and a withdrawal switch for the
 * logged-in account's station. initData sends two InformationPresenter requests, one for parentId
 * and one for the station, and onSuccess tells the two replies apart by comparing msg with
 * parentId. A manual toggle of the switch goes to MorePostPresenter: turning it on opens a
 * permission dialog, and turning it off calls updateCashing. A failure with code 0 or 1 flips the
 * switch back. Touching the right-hand icon of the phone field opens a call dialog through the
 * same presenter. onDestroy hides both dialogs and detaches both presenters.
 */
package cn.drasavia.pro.postmanager.ui.mine.more_post;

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
import cn.drasavia.pro.postmanager.entity.AccountInfoBean;
import cn.drasavia.pro.postmanager.entity.InformationBean;
import cn.drasavia.pro.postmanager.presenter.InformationPresenter;
import cn.drasavia.pro.postmanager.presenter.MorePostPresenter;
import cn.drasavia.pro.postmanager.ui.mine.wallet.PayActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import java.util.List;

public class SuperiorActivity extends BaseActivity implements MorePostContract.View,InformationContract.View {

    private MorePostPresenter mPresenter = null;
    private InformationPresenter informationPresenter = null;
    /**
     * Holds the reply for parentId, read by the phone-icon touch handler.
     */
    private InformationBean informationBean = null;
    /**
     * Holds the reply for the account's station, read when the switch is toggled.
     */
    private InformationBean informationNowBean = null;
    private Bundle mBundle = null;

    private int parentId;
    private int userRole;
    /**
     * Read once when the activity object is created, so later changes to the stored bean are not
     * seen here.
     */
    private AccountInfoBean accountInfoBean = (AccountInfoBean) SPUtil.getInstance().getBean("key_account_info");

    // 开关
    @BindView(R.id.sw_status)
    Switch sw_status;

    // 名称、电话、地址View
    @BindViews({R.id.tv_name, R.id.tv_phone, R.id.tv_fullName})
    List<TextView> textViewList;

    // 提现功能
    @BindView(R.id.rl_status)
    RelativeLayout rl_status;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_superior;
    }

    @Override
    protected void initUI() {
        initTitleBar();
    }

    @Override
    protected void initData() {
        // Both extras default to 0 when absent.
        parentId = getIntent().getIntExtra("parentId",0);
        userRole = getIntent().getIntExtra("userRole",0);

        // Role 2 hides the withdrawal row.
        rl_status.setVisibility(userRole==2?View.GONE:View.VISIBLE);

        informationPresenter = new InformationPresenter(this);
        informationPresenter.attachView(this);
        // The two replies may come in any order, and onSuccess matches each reply by its msg
        // rather than by arrival order.
        informationPresenter.getInformationInfo(parentId);
        // 获取提现状态 根据站点Id, 如果提现开了,并且canWithdraw==1,则显示打开状态, 否则显示关闭状态.
        informationPresenter.getInformationInfo(accountInfoBean.getStationId());

        mPresenter = new MorePostPresenter(this);
        mPresenter.attachView(this);

        addListener();
    }

    public void addListener() {
        // Returns false so the touch is not consumed and normal text view handling still runs.
        textViewList.get(1).setOnTouchListener((view, motionEvent) -> {
            // Index 2 of the compound drawables is the right-hand one (left, top, right, bottom).
            Drawable drawable = textViewList.get(1).getCompoundDrawables()[2];
            int action = motionEvent.getAction();
            // Example: with width 300, right padding 20 and icon width 40, a press at x greater
            // than 240 counts as a tap on the icon.
            if (action == MotionEvent.ACTION_DOWN) {
                // 点击右侧图标
                if (motionEvent.getX() > textViewList.get(1).getWidth()
                        - textViewList.get(1).getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    // 电话拨打
                    if (informationBean != null && !TextUtils.isEmpty(informationBean.contactPhone)) {
                        mPresenter.callDialog(this, informationBean.contactPhone);

                    } else {
                        JlbApp.mApp.toast("手机号为空");
                    }
                }
            }
            return false;
        });
    }

    @OnCheckedChanged({R.id.sw_status})
    public void OnCheckedChangeListener(CompoundButton compoundButton, boolean check) {
        // isPressed is false for setChecked calls made in onSuccess and onFailure, so those
        // updates do not start a request.
        if (!compoundButton.isPressed()) { // 限定为手动点击
            return;
        }

        switch (compoundButton.getId()) {
            // 是否提现
            case R.id.sw_status:
                // When the station's canWithdraw is 2, the switch is forced off and no presenter
                // call is made.
                if (informationNowBean != null && informationNowBean.canWithdraw == 2) {
                    sw_status.setChecked(false);
                    JlbApp.getApp().toast("提现功能禁用，请联系运营人员");
                    return;
                }

                if (check) {
                    // Falls back to station id 0 if no account info was stored.
                    mPresenter.permissionDialog(this, accountInfoBean != null ? accountInfoBean.getStationId() : 0, sw_status);

                } else {
                    mPresenter.updateCashing(2, accountInfoBean != null ? accountInfoBean.getStationId() : 0);
                }
                break;
        }
    }

    @Override
    @OnClick({ R.id.iiv_pay})
    public void onClick(View view) {
        // The base class handles the click first, and only iiv_pay is handled below.
        super.onClick(view);

        // A fresh bundle is built for every click, so no extras carry over from an earlier launch.
        mBundle = new Bundle();
        switch (view.getId()) {
            // 充值
            case R.id.iiv_pay:
                mBundle.putBoolean("isFindPeoplePay", true);
                IntentUtil.getInstance().startActivity(this, PayActivity.class, mBundle);
                break;
        }
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        // Only replies with code 2 update the screen; all other codes are ignored.
        if (code == 2) {
            // Example: parentId 15 matches msg "15" and fills the details, and any other msg is
            // taken as the station reply. If parentId equals the station id, both replies take
            // this first branch.
            if (String.valueOf(parentId).equals(msg)) {
                informationBean = (InformationBean) data;
                textViewList.get(0).setText(informationBean.name);
                textViewList.get(1).setText(informationBean.createPhone);
                // The shown address is the region's full name followed by the street address, with
                // no separator.
                textViewList.get(2).setText(informationBean.regionInfo.fullName + informationBean.address);
            } else {
                informationNowBean = (InformationBean) data;
                // The switch shows on only when both canCashing and canWithdraw are 1.
                sw_status.setChecked(informationNowBean.canCashing == 1 && informationNowBean.canWithdraw == 1);
            }
        }
    }

    /**
     * The flip is made without a press, so the switch handler ignores it and sends no new request.
     */
    @Override
    public void onFailure(int code, String msg) {
        // A refused apply (0) or update (1) puts the withdrawal switch back to its previous state.
        if (code == 0 || code == 1) sw_status.setChecked(!sw_status.isChecked());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The dialogs are hidden before detaching, so none stays open after the activity is gone.
        if (mPresenter != null) {
            mPresenter.hideCallDialog();
            mPresenter.hidePermissionDialog();
            mPresenter.detachView();
        }

        if(informationPresenter!=null) informationPresenter.detachView();
    }
}
