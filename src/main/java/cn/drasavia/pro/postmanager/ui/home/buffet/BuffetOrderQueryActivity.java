/*
 * Searches self-service orders by one of four query kinds picked in a horizontal status list. The
 * typed text is checked against that kind's rules before a pull-to-refresh asks the presenter for
 * results. The selected kind, held in type, decides which of four presenter parameters gets the
 * text. page is reset to 1 on refresh and raised on load-more, and onSuccess replaces or appends
 * rows to match. Focusing the input shows saved search history as chips, and tapping a chip reruns
 * the search. Row taps copy codes, call the courier, ask the presenter to reopen or re-push a
 * cell, or open a detail screen whose result may trigger a reload.
 */
package cn.drasavia.pro.postmanager.ui.home.buffet;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.BuffetOrderHistoryAdapter;
import cn.drasavia.pro.postmanager.adapter.StatusAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.barcode.BarcodeManager;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.ParcelManageContract;
import cn.drasavia.pro.postmanager.entity.BuffetOrderDetailBean;
import cn.drasavia.pro.postmanager.entity.ParcelManageBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.presenter.ParcelManagePresenter;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.BuffetOrderSearchHistory;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.DensityUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.FlowLayout;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.ref.WeakReference;

/**
 * 自助订单查询
 */
public class BuffetOrderQueryActivity extends BaseQuickListActivity implements ParcelManageContract.View, TextView.OnEditorActionListener,
        SoftKeyBoardUtil.OnSoftKeyBoardChangeListener, View.OnFocusChangeListener, ParcelManagePresenter.OnFlowItemClickListener {

    @BindView(R.id.recycler_state)
    RecyclerView recycler_state;
    @BindView(R.id.et_code)
    CommonEditText et_code;
    /**
     * 历史记录
     */
    @BindView(R.id.linear_order_history)
    LinearLayout linear_order_history;
    /**
     * 流式布局
     */
    @BindView(R.id.mFlowLayout)
    FlowLayout mFlowLayout;

    /**
     * 状态筛选适配器
     */
    private StatusAdapter statusAdapter = new StatusAdapter();
    private BuffetOrderHistoryAdapter mAdapter = new BuffetOrderHistoryAdapter();
    private ParcelManageBean parcelManageBean;
    TextView tv_search_hint;
    @BindView(R.id.rl_header)
    LinearLayout rl_header;

    /**
     * View控制器
     */
    private ParcelManagePresenter mPresenter = null;
    /**
     * Page number sent with each query; starts at 1 and is stepped back by onFailure when a later
     * page fails.
     */
    private int page = 1;
    /**
     * Selected query kind from 1 to 4, copied from the clicked status item; it picks both the
     * validation rules in keyBoard and the parameter slot in requestData.
     */
    private int type = 1;
    private int checkPermissionType = 1;
    /**
     * Index of the last clicked row, kept so onActivityResult can compare the returned order with
     * that row.
     */
    private int mPosition;
    private Bundle mBundle = null;
    /**
     * Runs the delayed list refresh that success codes 1 and 2 schedule.
     */
    private final MyHandler mHandler = new MyHandler(this);

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        // Registers this activity for the helper's keyboard show and hide callbacks, both of which
        // are empty here.
        SoftKeyBoardUtil.getInstance().setListener(this, this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_state.setLayoutManager(mLayoutManager);
        // The 15dp gap is converted to pixels for the current screen density before the decoration
        // uses it.
        int space = DensityUtil.getInstance().dip2px(this, 15);
        recycler_state.addItemDecoration(new SpacesItemDecoration(space, 0, 0, 0, true));
        recycler_state.setAdapter(statusAdapter);
    }

    @Override
    protected void initData() {
        mPresenter = new ParcelManagePresenter(this);
        mPresenter.attachView(this);

        // The status items come from the presenter.
        statusAdapter.setList(mPresenter.getSearchBuffetTypeData());

        et_code.setOnEditorActionListener(this);
        et_code.setOnFocusChangeListener(this);
        et_code.requestFocus();
        SoftKeyBoardUtil.getInstance().showSoftInput();
        // Uses the first item's text as the initial hint, so the presenter must supply at least
        // one item or get(0) throws.
        et_code.setHint(statusAdapter.getData().get(0).storageType);
    }

    @Override
    public void addListener() {
        //状态类型筛选条件点击
        statusAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the already selected item does nothing, so the list is not redrawn and the
            // search does not rerun.
            if (statusAdapter.getData().get(position).isSelect) {
                return;
            }
            // Marks only the clicked item as selected and copies its hint and type.
            for (int i = 0; i < statusAdapter.getData().size(); i++) {
                statusAdapter.getData().get(i).isSelect = i == position;
                if (statusAdapter.getData().get(i).isSelect) {
                    et_code.setHint(statusAdapter.getData().get(i).storageType);
                    type = statusAdapter.getData().get(i).type;
                }
            }
            statusAdapter.notifyDataSetChanged();
            // Reruns the search under the new kind only when text is present, so switching kinds
            // with an empty box shows no error toast.
            if (!TextUtils.isEmpty(et_code.getRealText())) {
                keyBoard();
            }
        });

        //列表recycleView内View点击事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Ignores a tap that comes too soon after the previous one, so dialogs or copies are
            // not triggered twice.
            if(!SystemUtils.getInstance().isNotFastClick())
                return;
            mPosition = position;
            switch (view.getId()) {
                case R.id.iv_copy_exp_code:
                case R.id.tv_exp_code:
                    /*复制快递单号*/
                    SystemUtils.getInstance().copyText(this, mAdapter.getData().get(mPosition).expCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                case R.id.ll_pickup_code:
                    /*复制取货码*/
                    SystemUtils.getInstance().copyText(this, mAdapter.getData().get(mPosition).openCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                case R.id.iv_call:
                    /*拨打快递员手机*/
                    String courierPhone = mAdapter.getData().get(mPosition).courierPhone;
                    // An empty courier number shows a toast and opens no dialog.
                    if(TextUtils.isEmpty(courierPhone)) {
                        JlbApp.mApp.toast("手机号为空");
                        return;
                    }
                    mPresenter.callDialog(this, courierPhone);
                    break;
                case R.id.btn_open_pickup:
                    /*重新打开当前格子*/
                    mPresenter.showOpenPickUpDialog(mAdapter.getData().get(mPosition).id, AccessType.MEAL);
                    break;
                case R.id.btn_resend_cab:
                    /*重新推送收纳*/
                    mPresenter.showPushToCabDialog(mAdapter.getData().get(mPosition).id, AccessType.MEAL);
                    break;
            }
        });
        mAdapter.setOnItemClickListener(((adapter, view, position) -> {
            if(!SystemUtils.getInstance().isNotFastClick())
                return;
            mPosition = position;
            mBundle = new Bundle();
            mBundle.putString("orderId", mAdapter.getData().get(mPosition).id);
            // Request code 102 is the one onActivityResult checks for.
            IntentUtil.getInstance().startActivityResult(this, BuffetOrderDetailActivity.class, mBundle, 102);
        }));
    }

    @Override
    @OnClick({R.id.btn_search, R.id.tv_history_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                keyBoard();
                break;
            case R.id.tv_history_title:
                // Clears the stored history and hides its panel at once.
                BuffetOrderSearchHistory.getInstance().cleanOrderHistory();
                linear_order_history.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Message 1 starts the delayed refresh and hides the loading view that onSuccess showed, but
     * only while the weakly held activity can still be reached.
     */
    private class MyHandler extends Handler {
        private WeakReference<BuffetOrderQueryActivity> mActivity;

        public MyHandler(BuffetOrderQueryActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BuffetOrderQueryActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1://延时刷新列表
                        smartRefresh.autoRefresh();
                        mPresenter.hideLoading();
                        break;
                }
            }
        }
    }


    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.et_code:
                if (hasFocus) {
                    // The history panel is shown only when at least one entry is stored, and the
                    // chips are rebuilt from the current history each time focus returns.
                    linear_order_history.setVisibility(BuffetOrderSearchHistory.getInstance().getOrderHistory().size() == 0 ? View.GONE : View.VISIBLE);
                    mPresenter.setFlowLayout(this, mFlowLayout, BuffetOrderSearchHistory.getInstance().getOrderHistory(), this);
                } else {
                    linear_order_history.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always starts again from the first page.
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        requestData();
    }

    public void requestData() {
        // Every request, load-more pages included, records the current text in search history.
        BuffetOrderSearchHistory.getInstance().addOrderHistory(et_code.getRealText());
        // The text fills only the slot for the current type, and the rest are empty strings; for
        // example type 3 fills the third slot. The range ends at today's date.
        mPresenter.requestBuffetOrderSearchList("", 0,
                1 == type ? et_code.getRealText() : "",
                2 == type ? et_code.getRealText() : "",
                3 == type ? et_code.getRealText() : "",
                4 == type ? et_code.getRealText() : "",
                DateUtils.getNinetyDate(-90),
                DateUtils.getTodayDate(),
                page);
    }

    @Override
    public void onSuccess(int requestCode, String message, Object response) {
        switch (requestCode) {
            case 0:
                // Stops the refresh or load-more spinner and hides the empty view before the
                // result is checked.
                finishLoadRefresh(smartRefresh);
                vsEmpty.setVisibility(View.GONE);
                parcelManageBean = (ParcelManageBean) response;
                // For an empty result, page 1 clears the rows and shows the empty view, while later
                // pages stop further loading and keep the rows.
                if (parcelManageBean.list == null || parcelManageBean.list.isEmpty()) {
                    if (page == 1) {
                        mAdapter.setList(null);
                        vsEmpty.setVisibility(View.VISIBLE);
                    } else {
                        smartRefresh.finishLoadMoreWithNoMoreData();
                    }
                    return;
                }
                if (page == 1) {
                    mAdapter.setList(parcelManageBean.list);
                } else {
                    mAdapter.addData(parcelManageBean.list);
                }
                break;
            // Shows loading and asks MyHandler for message 1 three seconds later, which refreshes
            // the list.
            case 1: //延时3秒刷新列表
            case 2:
                mPresenter.showLoading();
                mHandler.sendEmptyMessageDelayed(1, 3000);
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, String message) {
        // The spinner is stopped for every failure, and a failed list load-more steps the page
        // back. Only the listed codes trigger a fresh reload.
        finishLoadRefresh(smartRefresh);
        if (requestCode == 0 && page > 1) page--;
        switch (requestCode) {
            case 5:
            case 10000:
            case 10014:
            case 10015:
                smartRefresh.autoRefresh();
                break;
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
        // Reacts only to a successful return from the detail screen that carries a non-null
        // details extra.
        if (resultCode == RESULT_OK && requestCode == 102 && data.getParcelableExtra("details") != null) {
            BuffetOrderDetailBean orderDetailBean = data.getParcelableExtra("details");
            // Reloads when the returned status differs from the clicked row's status, or when the
            // stored position is no longer within the list. An unchanged status leaves the list
            // alone.
            if (mPosition < mAdapter.getData().size()) {
                if (orderDetailBean.status != mAdapter.getData().get(mPosition).status) {
                    smartRefresh.autoRefresh();
                }
            } else {
                smartRefresh.autoRefresh();
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyBoard();
        }
        // Returning false leaves the editor action unconsumed, so default handling still runs.
        return false;
    }

    /**
     * 校验输入内容后刷新查询
     */
    public void keyBoard() {
        // Dropping focus also hides the history panel through onFocusChange, and the keyboard is
        // closed before any message appears.
        et_code.clearFocus();
        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
        // With empty input the message depends on type. Types 3 and 4 both fall to the phone
        // prompt.
        if (TextUtils.isEmpty(et_code.getRealText())) {
            JlbApp.getApp().toast(1 == type ? getString(R.string.express_code_error) :
                    (2 == type ? getString(R.string.express_query_error3) : getString(R.string.please_input_phone)));
            AlarmSoundUtil.getInstance().play(104);
            return;
        } else if (1 == type && (et_code.getRealText().length() < 4 || et_code.getRealText().length() > 30
                || et_code.getRealText().contains("http")
                || !StringUtils.getInstance().matches("[a-zA-Z0-9\\-\\_]+?", et_code.getRealText()))) {
            JlbApp.getApp().toast(getString(R.string.express_code_error2));
            AlarmSoundUtil.getInstance().play(102);
            return;
        } else if (3 == type && et_code.getRealText().length() != 4) {
            JlbApp.mApp.toast(getString(R.string.express_query_error2));
            return;
        } else if (4 == type && !StringUtils.getInstance().isPhone(et_code.getRealText())) {
            JlbApp.mApp.toast(getString(R.string.updata_phone_error1));
            return;
        }
        // Valid input triggers a refresh, which runs onRefresh and queries from page 1.
        smartRefresh.autoRefresh();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_buffet_order_query;
    }

    @Override
    public void keyBoardShow(int height) {

    }

    @Override
    public void keyBoardHide() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed refresh so it cannot fire after the screen is gone.
        mHandler.removeMessages(1);
        // The presenter dismisses every dialog and the loading view it may still show, then
        // detaches from this view.
        if (mPresenter != null) {
            mPresenter.hideCallDialog();
            mPresenter.hideOpenPickUpDialog();
            mPresenter.hidePushToCabDialog();
            mPresenter.hideCommonDialog();
            mPresenter.hideLoading();
            mPresenter.detachView();
        }
        // The barcode listener is stopped only on devices where isIwristPhone is true.
        if (SystemUtils.getInstance().isIwristPhone()) {
            BarcodeManager.getInstance().stopListen();
        }
    }

    @Override
    public void onFlowItemClick(String key) {
        // Puts the chip's text in the box with the cursor at the end, then runs the same
        // validation as a manual search.
        et_code.setText("" + key);
        SystemUtils.getInstance().etCursorLast(et_code);
        keyBoard();
    }
}
