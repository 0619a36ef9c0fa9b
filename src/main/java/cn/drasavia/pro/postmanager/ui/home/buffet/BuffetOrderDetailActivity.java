/*
 * Shows one order's detail. initData reads the order id and list position from the launching
 * intent and asks the presenter for the detail, and the presenter answers through onSuccess or
 * onFailure keyed by a response type. Type 0 carries the detail bean, which setData pushes into
 * the status, code, phone and address views and the log list. Types 1 and 2 show a loading state
 * and fetch the detail again after three seconds via the handler. The back key returns the
 * position and latest bean to the caller, and onDestroy clears pending messages, dialogs and the
 * presenter.
 */
package cn.drasavia.pro.postmanager.ui.home.buffet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.BuffetDetailOperationLogAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.ExpressQueryContract;
import cn.drasavia.pro.postmanager.entity.BuffetOrderDetailBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.presenter.ExpressQueryPresenter;
import cn.drasavia.pro.postmanager.ui.home.express_query.ExpressQueryLogFragment;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.TimeLineDividerItemDecoration;

import java.lang.ref.WeakReference;

public class BuffetOrderDetailActivity extends BaseActivity implements View.OnClickListener,
        ExpressQueryContract.View, ExpressQueryLogFragment.onErrorListener {

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_await_time)
    TextView tv_await_time;
    @BindView(R.id.tv_pickup_code)
    TextView tv_pickup_code;
    @BindView(R.id.linear_has_phone)
    LinearLayout linear_has_phone;
    @BindView(R.id.tv_courier_phone)
    TextView tv_courier_phone;
    @BindView(R.id.tv_exp_code)
    TextView tv_exp_code;
    @BindView(R.id.tv_sms_address)
    TextView tv_sms_address;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.linear_bottom)
    LinearLayout linear_bottom;
    @BindView(R.id.btn_resend_cab)
    CommonButton btn_resend_cab;
    @BindView(R.id.btn_open_pickup)
    CommonButton btn_open_pickup;

    Bundle mBundle;

    /**
     * Null until the first type-0 response, so the call and copy handlers check it: those views
     * can be tapped before the detail arrives.
     */
    BuffetOrderDetailBean mOrderDetailBean = null;
    String orderId = null;
    /**
     * Position of this order in the caller's list, 0 if the intent has none; it is only echoed
     * back in backData so the caller can update that row.
     */
    private int pos;

    private CommonDialog callDialog;

    private ExpressQueryPresenter mPresenter = null;

    private BuffetDetailOperationLogAdapter mAdapter = new BuffetDetailOperationLogAdapter(this);

    @Override
    protected void initUI() {
        initTitleBar();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new TimeLineDividerItemDecoration(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter = new ExpressQueryPresenter(this);
        // The view is attached before any request so the presenter's callbacks have somewhere to
        // land.
        mPresenter.attachView(this);
        orderId = getIntent().getStringExtra("orderId");
        pos = getIntent().getIntExtra("pos", 0);
        // With no order id, no request is made and the screen keeps its empty layout.
        if (orderId == null) {
            return;
        }
        mPresenter.getBuffetOrderInfoDetail(orderId);
    }

    /**
     * Requires mOrderDetailBean to be set, which onSuccess does just before calling this. Status 1
     * shows the bottom bar with only the open-pickup button, status 5 shows it with only the
     * resend button, and any other status hides the bar. Empty text fields fall back to the
     * default_words string.
     */
    private void setData() {
        tv_status.setText(StringUtils.getInstance().getOrderBuffetStatusName(mOrderDetailBean.status));
        tv_status.setTextColor(ContextCompat.getColor(this, StringUtils.getInstance().getBuffetOrderStatusColor(mOrderDetailBean.status)));
        tv_await_time.setVisibility(mOrderDetailBean.isDelay == 1 ? View.VISIBLE : View.GONE);
        tv_await_time.setText(getString(R.string.retention));
        tv_pickup_code.setText(TextUtils.isEmpty(mOrderDetailBean.openCode) ? getString(R.string.default_words) : mOrderDetailBean.openCode);
        tv_courier_phone.setText(StringUtils.getInstance().getSafePhone(mOrderDetailBean.courierPhone + "", false));
        tv_sms_address.setText(TextUtils.isEmpty(mOrderDetailBean.smsAddr) ? getString(R.string.default_words) : mOrderDetailBean.smsAddr);
        tv_exp_code.setText(TextUtils.isEmpty(mOrderDetailBean.expCode) ? getString(R.string.default_words) : mOrderDetailBean.expCode);
        linear_bottom.setVisibility(mOrderDetailBean.status == 1 || mOrderDetailBean.status == 5 ? View.VISIBLE : View.GONE);
        btn_resend_cab.setVisibility(mOrderDetailBean.status == 5 ? View.VISIBLE : View.GONE);
        btn_open_pickup.setVisibility(mOrderDetailBean.status == 1 ? View.VISIBLE : View.GONE);
        // The log list is only replaced when it has entries, so an empty list leaves whatever the
        // adapter already shows.
        if (mAdapter != null && mOrderDetailBean != null && mOrderDetailBean.orderLogList != null && !mOrderDetailBean.orderLogList.isEmpty()) {
            mAdapter.setData(mOrderDetailBean.orderLogList);
        }
    }

    @Override
    @OnClick({R.id.tv_exp_code, R.id.iv_copy_exp_code, R.id.iv_call, R.id.btn_open_pickup, R.id.btn_resend_cab})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Both dialog actions use orderId from the intent rather than the bean, so they work
            // even before the detail has loaded.
            case R.id.btn_open_pickup:
                mPresenter.showOpenPickUpDialog(orderId, AccessType.MEAL);
                break;
            case R.id.btn_resend_cab:
                mPresenter.showPushToCabDialog(orderId, AccessType.MEAL);
                break;
            case R.id.iv_call:
                // The number is read once here and captured by the dialog callback, so the number
                // dialed is the one present at tap time.
                String tel = mOrderDetailBean == null ? null : mOrderDetailBean.courierPhone;
                if (TextUtils.isEmpty(tel)) {
                    JlbApp.mApp.toast("手机号为空");
                    return;
                }
                callDialog = new CommonDialog(this).setDialogMessage(getString(R.string.skip_tel_title))
                        .setRightText(getString(R.string.call))
                        .setRightBtnClick(v -> {
                            hideCallDialog();
                            // ACTION_DIAL only opens the dialer with the number filled in; it does
                            // not place the call itself.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + tel)); // 赋值
                            startActivity(intent);
                        });
                callDialog.show();
                break;
            case R.id.tv_exp_code:
            case R.id.iv_copy_exp_code:
                // Without a loaded detail there is nothing to copy, so no copy happens and no
                // toast is shown.
                if (mOrderDetailBean == null) {
                    break;
                }
                SystemUtils.getInstance().copyText(this, mOrderDetailBean.expCode);
                JlbApp.mApp.toast(getString(R.string.copy_success));
                break;
            default:

                break;
        }
    }

    @Override
    public void onSuccess(int responseType, String message, Object data) {
        switch (responseType) {
            case 0:
                mOrderDetailBean = (BuffetOrderDetailBean) data;
                setData();
                break;
            case 1:
            case 2:
                // reload the order details after a short delay
                mPresenter.showLoading();
                // The message code 1 matches the only case in MyHandler; the 3000 ms delay runs
                // while the loading state set just above is shown.
                mHandler.sendEmptyMessageDelayed(1, 3000);
                break;
        }
    }

    @Override
    public void onFailure(int responseType, String msg) {
        // Only a failed detail load closes the screen; failures of other response types leave it
        // open.
        if (responseType == 0) {
            finish();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_buffet_order_detail;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // backData sets the result and finishes before super handles the key, so the caller
            // always receives RESULT_OK on back.
            backData();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The bean is put as a parcelable even if no detail ever loaded, in which case the caller
     * receives null under "details".
     */
    public void backData() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        bundle.putParcelable("details", mOrderDetailBean);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onErrorClick() {

    }
    private void hideCallDialog() {
        // The dialog is only dismissed and dropped while it is showing; a dialog that is not
        // showing stays referenced.
        if (callDialog != null && callDialog.isShowing()) {
            callDialog.dismiss();
            callDialog = null;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued messages stops the delayed refetch from running after the screen is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        hideCallDialog();
        // The presenter is detached and set to null last, after its dialogs and loading state are
        // hidden.
        if(mPresenter!=null){
            mPresenter.hideOpenPickUpDialog();
            mPresenter.hidePushToCabDialog();
            mPresenter.hideLoading();
            mPresenter.detachView();
            mPresenter=null;
        }

    }

    /**
     * The handler keeps the activity only through a WeakReference, and handleMessage returns early
     * once that reference is cleared.
     */
    private final MyHandler mHandler = new MyHandler(this);

    private class MyHandler extends Handler {
        private WeakReference<BuffetOrderDetailActivity> mActivity;

        public MyHandler(BuffetOrderDetailActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            BuffetOrderDetailActivity mActivity = this.mActivity.get();
            if (mActivity == null) {
                return;
            }

            switch (msg.what) {
                case 1:
                    // Refetches the detail, whose type-0 response redraws the screen through
                    // setData, then hides the loading state shown in onSuccess.
                    mPresenter.getBuffetOrderInfoDetail(orderId);
                    mPresenter.hideLoading();
                    break;
            }
        }
    }
}
