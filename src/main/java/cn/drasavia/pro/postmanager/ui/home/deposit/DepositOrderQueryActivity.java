/*
 * Searches deposit orders by a typed or history-picked code and lists the results page by page.
 * The search button, the keyboard search key and a tap on a history chip all go through keyBoard.
 * keyBoard checks the text and then starts a refresh on smartRefresh. onRefresh and onLoadMore set
 * page and call requestData, which records the text in the search history and asks the presenter
 * for orders up to today. The presenter answers through onSuccess or onFailure. Row taps either
 * open presenter dialogs, copy codes, or open the detail screen with request 102. On return from
 * that screen, a changed status triggers a new refresh.
 */
package cn.drasavia.pro.postmanager.ui.home.deposit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.DepositOrderAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.barcode.BarcodeManager;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.ParcelManageContract;
import cn.drasavia.pro.postmanager.entity.DepositDetailBean;
import cn.drasavia.pro.postmanager.entity.DepositOrderBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.presenter.ParcelManagePresenter;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.DepositOrderSearchHistory;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.ref.WeakReference;
import java.util.List;

public class DepositOrderQueryActivity extends BaseQuickListActivity implements ParcelManageContract.View, TextView.OnEditorActionListener,
        SoftKeyBoardUtil.OnSoftKeyBoardChangeListener, View.OnFocusChangeListener, ParcelManagePresenter.OnFlowItemClickListener {
    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.rl_header)
    LinearLayout rl_header;
    @BindView(R.id.linear_order_history)
    LinearLayout linear_order_history;
    @BindView(R.id.mFlowLayout)
    FlowLayout mFlowLayout;
    TextView tv_search_hint;

    /**
     * Backs the list returned by getAdapter. It is replaced on page 1 and appended to on later
     * pages.
     */
    private DepositOrderAdapter mAdapter = new DepositOrderAdapter();
    private ParcelManagePresenter mPresenter = null;
    private List<DepositOrderBean> mDepositOrderBean;
    /**
     * One-based page index. onLoadMore increments it, onRefresh resets it to 1, and onFailure
     * steps it back.
     */
    private int page = 1;
    private int type = 1;
    private int checkPermissionType = 1;
    /**
     * Index of the last tapped row. onActivityResult reads it to compare that row's status with
     * the detail screen's result.
     */
    private int mPosition;
    private Bundle mBundle = null;
    /**
     * Posts the delayed refresh that follows onSuccess codes 1 and 2. onDestroy clears its queue.
     */
    private final MyHandler mHandler = new MyHandler(this);

    @Override
    protected int getLayoutID() {
        return R.layout.activity_deposit_order_query;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        SoftKeyBoardUtil.getInstance().setListener(this, this);
    }

    @Override
    protected void initData() {
        mPresenter = new ParcelManagePresenter(this);
        mPresenter.attachView(this);
        et_code.setOnEditorActionListener(this);
        et_code.setOnFocusChangeListener(this);
        et_code.requestFocus();
        SoftKeyBoardUtil.getInstance().showSoftInput();
    }


    @Override
    public void addListener() {
        // Child-view taps are dropped when they come too fast. Otherwise the row index is saved so
        // later callbacks can refer to the same order.
        mAdapter.setOnItemChildClickListener((adapter, view, mPosition) -> {
            if (!SystemUtils.getInstance().isNotFastClick()) {
                return;
            }
            this.mPosition = mPosition;
            switch (view.getId()) {
                case R.id.btn_pickup://再次开取
                    mPresenter.showOpenPickUpDialog(mAdapter.getData().get(mPosition).id, AccessType.DEPOSIT);
                    break;
                case R.id.btn_resend_cab://再次推送
                    mPresenter.showPushToCabDialog(mAdapter.getData().get(mPosition).id, AccessType.DEPOSIT);
                    break;
                case R.id.tv_exp_code:
                case R.id.iv_copy_exp_code:
                    // Tapping the express code text or its copy icon copies the order's expCode to
                    // the clipboard.
                    SystemUtils.getInstance().copyText(this, mAdapter.getData().get(mPosition).expCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                case R.id.ll_pickup_code:
                    SystemUtils.getInstance().copyText(this, mAdapter.getData().get(mPosition).openCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, mPosition) -> {
            if (!SystemUtils.getInstance().isNotFastClick()) {
                return;
            }
            this.mPosition = mPosition;
            // Passes only the order id. Request code 102 is the one onActivityResult checks for.
            mBundle = new Bundle();
            mBundle.putString("orderId", mAdapter.getData().get(mPosition).id);
            IntentUtil.getInstance().startActivityResult(DepositOrderQueryActivity.this, DepositInfoDetailActivity.class, mBundle, 102);
        });
    }

    @Override
    @OnClick({R.id.btn_search, R.id.tv_history_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_history_title:
                // Tapping the history title wipes all stored search history and hides the panel at
                // once.
                DepositOrderSearchHistory.getInstance().cleanOrderHistory();
                linear_order_history.setVisibility(View.GONE);
                break;
            case R.id.btn_search:
                keyBoard();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        requestData();
    }

    public void requestData() {
        // Every request adds the current text to the history, load-more pages included.
        DepositOrderSearchHistory.getInstance().addOrderHistory(et_code.getRealText());
        // The first argument is always empty and the range always ends at today's date. Only the
        // code text and page change between calls.
        mPresenter.requestDepositList("", et_code.getRealText(), DateUtils.getNinetyDate(-90), DateUtils.getTodayDate(), page);
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        switch (code) {
            // Code 0 carries the order list. Either way the refresh or load spinner is stopped and
            // the empty view hidden first.
            case 0:
                finishLoadRefresh(smartRefresh);
                vsEmpty.setVisibility(View.GONE);
                mDepositOrderBean = (List<DepositOrderBean>) data;
                // An empty or null result on page 1 clears the list and shows the empty view. On a
                // later page it only marks that there is no more data. For example, an empty page
                // 3 leaves the rows from pages 1–2 in place.
                if (mDepositOrderBean == null || mDepositOrderBean.size() == 0) {
                    if (page == 1) {
                        mAdapter.setList(mDepositOrderBean);
                        vsEmpty.setVisibility(View.VISIBLE);
                    } else {
                        smartRefresh.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if (page == 1) {
                        mAdapter.setList(mDepositOrderBean);
                    } else {
                        mAdapter.addData(mDepositOrderBean);
                    }
                }
                break;
            // Codes 1 and 2 show a loading indicator. Message 1 is then sent after 3000 ms, and it
            // refreshes the list and hides the indicator.
            case 1:
            case 2:
                mPresenter.showLoading();
                mHandler.sendEmptyMessageDelayed(1, 3000);
                break;
        }
    }

    /**
     * Holds the activity through a WeakReference, so a pending message does not keep a destroyed
     * activity alive. If the activity is gone, the message is ignored.
     */
    private class MyHandler extends Handler {
        private WeakReference<DepositOrderQueryActivity> mActivity;

        public MyHandler(DepositOrderQueryActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DepositOrderQueryActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    smartRefresh.autoRefresh();
                    mPresenter.hideLoading();
                    break;
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        finishLoadRefresh(smartRefresh);
        // Undoes the increment from onLoadMore, so the next load-more asks for the same page
        // again. For example, a failed load of page 3 returns page to 2. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is read only for the detail screen started with 102 and only when it finished
        // with RESULT_OK and returned a "details" parcel.
        if (resultCode == RESULT_OK && requestCode == 102) {
            if (data.getParcelableExtra("details") != null) {
                DepositDetailBean depositDetailBean = data.getParcelableExtra("details");
                // While the saved row still exists, the list is refreshed only when the returned
                // status differs from that row's status. If the list has shrunk below the saved
                // index, it refreshes unconditionally.
                if (mPosition < mAdapter.getData().size()) {
                    if (depositDetailBean.status != mAdapter.getData().get(mPosition).status) {
                        smartRefresh.autoRefresh();
                    }
                } else {
                    smartRefresh.autoRefresh();
                }
            }
        }
    }

    /**
     * 软键盘回车
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyBoard();
        }
        // Returning false leaves the event to the editor's default handling after the search runs.
        return false;
    }

    @Override
    public void keyBoardShow(int height) {
    }

    @Override
    public void keyBoardHide() {
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_code:
                if (hasFocus) {
                    // On focus, the history panel appears only when history is non-empty. The flow
                    // layout is rebuilt from that history, with chip taps reported back to
                    // onFlowItemClick.
                    linear_order_history.setVisibility(DepositOrderSearchHistory.getInstance().getOrderHistory().size() == 0 ? View.GONE : View.VISIBLE);
                    mPresenter.setFlowLayout(this, mFlowLayout, DepositOrderSearchHistory.getInstance().getOrderHistory(), this);
                } else {
                    linear_order_history.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 点击按键或者键盘
     */
    public void keyBoard() {
        // Clearing focus first makes onFocusChange hide the history panel before the search
        // starts.
        et_code.clearFocus();
        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
        // Empty input shows a message chosen by type, plays alarm sound 104, and sends no request.
        if (TextUtils.isEmpty(et_code.getRealText())) {
            JlbApp.getApp().toast(1 == type ? getString(R.string.express_code_error) : 2 == type ? getString(R.string.express_query_error3) : getString(R.string.please_input_phone));
            AlarmSoundUtil.getInstance().play(104);
        } else {
            // With type 1 the code must be 4 to 30 characters, must not contain "http", and must
            // match letters, digits, hyphens and underscores. "AB-12" passes, while "A1" fails on
            // length and plays sound 102.
            if (1 == type && (et_code.getRealText().length() < 4 || et_code.getRealText().length() > 30 || et_code.getRealText().contains("http") || !StringUtils.getInstance().matches("[a-zA-Z0-9\\-\\_]+?", et_code.getRealText()))) {
                JlbApp.getApp().toast(getString(R.string.express_code_error2));
                AlarmSoundUtil.getInstance().play(102);
            } else if (3 == type && et_code.getRealText().length() != 4) {
                JlbApp.mApp.toast(getString(R.string.express_query_error2));
            } else if (4 == type && !StringUtils.getInstance().isPhone(et_code.getRealText())) {
                JlbApp.mApp.toast(getString(R.string.updata_phone_error1));
            } else {
                // Valid input does not call requestData directly. It starts a refresh, so
                // onRefresh resets page to 1 before the request.
                smartRefresh.autoRefresh();
            }
        }
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed refresh so it cannot run after the screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        // Closes every presenter dialog and the loading indicator before detaching the view, so
        // none outlives the activity.
        if (mPresenter != null) {
            mPresenter.hideCallDialog();
            mPresenter.hideOpenPickUpDialog();
            mPresenter.hidePushToCabDialog();
            mPresenter.hideCommonDialog();
            mPresenter.hideLoading();
            mPresenter.detachView();
        }
        // Barcode listening is stopped only on devices that isIwristPhone reports as such.
        if (SystemUtils.getInstance().isIwristPhone()) {
            BarcodeManager.getInstance().stopListen();
        }
    }

    @Override
    public void onFlowItemClick(String code) {
        // Puts the chosen history entry in the field and moves the cursor to its end. The same
        // checks and refresh as a manual search then run.
        et_code.setText("" + code);
        SystemUtils.getInstance().etCursorLast(et_code);
        keyBoard();
    }
}
