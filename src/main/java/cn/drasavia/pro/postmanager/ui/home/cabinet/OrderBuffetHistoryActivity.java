/*
 * Shows a paged history of self-service orders for one cabinet cell, filtered by a date range, an
 * order-status choice, a code field and a phone field. Filter changes made through the popups, the
 * reset button, the search key or by emptying a field call smartRefresh.autoRefresh(), which leads
 * to onRefresh. onRefresh resets page to 1 and calls requestData, which sends the current filters
 * to CabinetPresenter. Results return through onSuccess with reqcode 1: page 1 replaces the list
 * and later pages are appended. initData must run before any refresh, because it reads the cabinet
 * from the intent, sets the default dates and creates the presenter.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.BuffetOrderHistoryAdapter;
import cn.drasavia.pro.postmanager.adapter.SimpleItemAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.CabinetContract;
import cn.drasavia.pro.postmanager.entity.BuffetOrderDetailBean;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.ParcelManageBean;
import cn.drasavia.pro.postmanager.presenter.CabinetPresenter;
import cn.drasavia.pro.postmanager.ui.home.buffet.BuffetOrderDetailActivity;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.ScreenPopupWindow;
import cn.drasavia.pro.postmanager.view.SelectPopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 自助点单订单 管理-历史订单
 */

public class OrderBuffetHistoryActivity extends BaseQuickListActivity implements ScreenPopupWindow.OnScreenPopListener, CabinetContract.View, TextView.OnEditorActionListener {

    @BindView(R.id.header_root)
    RelativeLayout header;
    @BindView(R.id.iv_order_state)
    ImageView iv_order_state;
    @BindViews(value = {R.id.tv_order_state, R.id.tv_name_id})
    List<TextView> textViewList;
    @BindViews(value = {R.id.edt_expCode, R.id.edt_phone})
    List<CommonEditText> commonEditTextList;

    private ScreenPopupWindow screenPopupWindow;
    private SimpleItemAdapter orderAdapter;
    private SelectPopupWindow orderMode;

    private CabinetPresenter mPresenter = null;

    /**
     * Status value sent with each request; it starts at 0, the same value the first status choice
     * maps to.
     */
    private int orderStatus = 0;
    /**
     * One-based page number: onRefresh sets it to 1, onLoadMore increments it, and a failed
     * request steps it back.
     */
    private int page = 1;
    // 选择项下标对应的订单状态值
    private int[] selStatus = {0, 1, 5, 2};
    /**
     * Both dates are set in initData, replaced by the date popup and restored by reset.
     */
    private String startTime = "", endTime = "";
    private String desc = "";
    private int cellId;

    private CabinetBean.CabinetListBean mData;
    private ParcelManageBean parcelManageBean = null;
    private BuffetOrderHistoryAdapter mAdapter = new BuffetOrderHistoryAdapter();
    private Bundle mBundle = null;

    /**
     * Row last opened in the detail screen; onActivityResult compares its status against the
     * returned details.
     */
    private int mPosition;

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        commonRight.setText(R.string.screen);
        commonRight.setVisibility(View.VISIBLE);
        commonRight.setTextColor(ContextCompat.getColor(this, R.color.text_color_black));

        // Both fields share one watcher, so emptying either one reloads the list.
        commonEditTextList.get(0).addTextChangedListener(edtWatcher);
        commonEditTextList.get(1).addTextChangedListener(edtWatcher);
        commonEditTextList.get(0).setOnEditorActionListener(this);
        commonEditTextList.get(1).setOnEditorActionListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_buffet_history;
    }

    @Override
    protected void initData() {
        // The caller must pass the cabinet as "data"; its name, code and id are read here and in
        // every request without a null check.
        mData = getIntent().getParcelableExtra("data");
        desc = getIntent().getStringExtra("desc");
        // With name "A", code "01" and desc "3", the label reads A(01  3 followed by the grid
        // string and ")".
        textViewList.get(1).setText(mData.name + "(" + mData.code + "  " + desc + getString(R.string.grid) + ")");
        cellId = getIntent().getIntExtra("cellId", 0);
        // The default range runs from DateUtils.getNinetyDate(-15) to today; btn_reset restores
        // the same pair.
        startTime = DateUtils.getNinetyDate(-15);
        endTime = DateUtils.getTodayDate();

        // The presenter must exist before initSelect, which reads the status list from it.
        // autoRefresh runs last so that requestData sees the presenter and the filters.
        mPresenter = new CabinetPresenter(this);
        mPresenter.attachView(this);

        initSelect();
        addListener();
        smartRefresh.autoRefresh();
    }

    @OnClick({R.id.common_right, R.id.ll_order_state, R.id.btn_query, R.id.btn_reset})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_right:
                // Built once and then reused, so a reopened popup keeps its earlier choices.
                if (screenPopupWindow == null) {
                    screenPopupWindow = new ScreenPopupWindow(this, this, "");
                    screenPopupWindow.addTwoData(StringUtils.getInstance().getScreenDate());
                }
                screenPopupWindow.showAsDropDown(header);
                break;
            case R.id.ll_order_state:
                if (orderMode == null) {
                    orderMode = new SelectPopupWindow(this, orderAdapter, v.getWidth(), 0, 0, 0, false);
                    orderMode.setOnDismissListener(()->iv_order_state.setImageResource(R.drawable.ic_down_gray_arrow));
                }
                orderMode.showAsDropDown(v);
                iv_order_state.setImageResource(R.drawable.ic_up_gray_arrow);
                break;
            case R.id.btn_query:
                smartRefresh.autoRefresh();
                break;
            case R.id.btn_reset:
                // Clearing the fields below also fires edtWatcher, which calls autoRefresh as
                // well.
                if (screenPopupWindow != null) {
                    screenPopupWindow.resetData();
                }
                startTime = DateUtils.getNinetyDate(-15);
                endTime = DateUtils.getTodayDate();
                commonEditTextList.get(0).setText("");
                commonEditTextList.get(1).setText("");
                smartRefresh.autoRefresh();
                break;
        }
    }

    @Override
    public void onCallBackDate(String type, String startTime, String endTime, String dateTitle, String cabCode) {
        page = 1;
        this.startTime = startTime;
        this.endTime = endTime;
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the request, so onFailure can undo it and a retry asks
        // for the same page.
        page += 1;
        requestData();
    }

    public void requestData() {
        // Argument order: start, end, code text, status, cabinet id, cellId, phone text, page.
        mPresenter.getOrderBuffetHistoryList(startTime, endTime, commonEditTextList.get(0).getRealText(),
                orderStatus, mData.id, cellId, commonEditTextList.get(1).getRealText(), page);
    }

    @Override
    public void onSuccess(int reqcode, String msg, Object bean) {
        // Only request code 1 is handled here; other codes are ignored.
        if (reqcode == 1) {
            finishLoadRefresh(smartRefresh);
            vsEmpty.setVisibility(View.GONE);
            parcelManageBean = (ParcelManageBean) bean;
            // An empty result on page 1 clears the list and shows the empty view; an empty later
            // page adds nothing.
            if (parcelManageBean.list == null || parcelManageBean.list.isEmpty()) {
                if (page == 1) {
                    hideKeyboard();
                    mAdapter.setList(parcelManageBean.list);
                    vsEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                if (page == 1) {
                    hideKeyboard();
                    mAdapter.setList(parcelManageBean.list);
                } else {
                    mAdapter.addData(parcelManageBean.list);
                }
            }
        }
    }

    @Override
    public void onFailure(int requesCode, String msg) {
        finishLoadRefresh(smartRefresh);
        // If page 3 fails, page returns to 2, so the next load-more asks for 3 again.
        if (requesCode == 1 && page > 1) {
            page -= 1;
        }
    }

    @Override
    public void addListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the order id is passed; request code 102 is the one onActivityResult checks
            // for.
            mBundle = new Bundle();
            mPosition = position;
            mBundle = new Bundle();
            mBundle.putString("orderId", mAdapter.getData().get(position).id);
            IntentUtil.getInstance().startActivityResult(OrderBuffetHistoryActivity.this, BuffetOrderDetailActivity.class, mBundle, 102);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // When isNotFastClick returns false, the tap is dropped.
            if (!SystemUtils.getInstance().isNotFastClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_exp_code:
                case R.id.iv_copy_exp_code:
                    SystemUtils.getInstance().copyText(OrderBuffetHistoryActivity.this, mAdapter.getData().get(position).expCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                case R.id.ll_pickup_code:
                    SystemUtils.getInstance().copyText(OrderBuffetHistoryActivity.this, mAdapter.getData().get(position).openCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                case R.id.iv_call:
                    String phone = mAdapter.getData().get(position).userPhone;
                    // An empty phone only shows a toast; otherwise the presenter opens its call
                    // dialog, which onDestroy hides.
                    if (TextUtils.isEmpty(phone)) {
                        JlbApp.mApp.toast("手机号为空");
                        return;
                    }
                    mPresenter.callDialog(this, phone);
                    break;
            }
        });
    }

    private void initSelect() {
        orderAdapter = new SimpleItemAdapter(this);
        orderAdapter.setData(mPresenter.getBuffetOrderState());
        orderAdapter.setOnItemClickListener((i)->{
            // Picking index 3 sets orderStatus to 2. Index 0 shows the default order_state label;
            // other entries are cut to four characters, so "abcdef" shows "abcd".
            orderStatus = selStatus[i];
            textViewList.get(0).setText(i == 0 ? getString(R.string.order_state) : (orderAdapter.get(i).length() > 4 ? orderAdapter.get(i).substring(0, 4) : orderAdapter.get(i)));
            smartRefresh.autoRefresh();
            orderMode.dismiss();
        });
    }

    /**
     * 操作后刷新列表数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only when the detail screen returns "details" and either the status
        // differs from the row at mPosition or that row no longer exists.
        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {
                if (data.getParcelableExtra("details") != null) {
                    BuffetOrderDetailBean detailBean = data.getParcelableExtra("details");
                    if (mPosition < mAdapter.getData().size()) {
                        if (detailBean.status != mAdapter.getData().get(mPosition).status) {
                            smartRefresh.autoRefresh();
                        }
                    } else {
                        smartRefresh.autoRefresh();
                    }
                }
            }
        }
    }


    /**
     * Typing does not query; only emptying a field reloads, and otherwise the user presses search
     * or btn_query.
     */
    TextWatcher edtWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                smartRefresh.autoRefresh();
            }
        }
    };

    /**
     * Runs when page 1 arrives and on the search key, and applies the same three steps to each
     * field.
     */
    public void hideKeyboard() {
        commonEditTextList.get(0).clearFocus();
        SystemUtils.getInstance().etCursorLast(commonEditTextList.get(0));
        SoftKeyBoardUtil.getInstance().closeKeybord(this, commonEditTextList.get(0));
        commonEditTextList.get(1).clearFocus();
        SystemUtils.getInstance().etCursorLast(commonEditTextList.get(1));
        SoftKeyBoardUtil.getInstance().closeKeybord(this, commonEditTextList.get(1));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            smartRefresh.autoRefresh();
        }
        // Returning false lets the editor's default handling run after the search.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because mPresenter is only assigned in initData; the call dialog is hidden
        // before the view is detached.
        if (mPresenter != null) {
            mPresenter.hideCallDialog();
            mPresenter.detachView();
        }
    }
}
