/*
 * Shows the cabinet list page by page, with a search box, search-history chips and actions on each
 * row. A refresh or a search sets page back to 1, saves the typed text to history and asks
 * CabinetPresenter for that page. Load-more raises page first. The presenter answers through
 * onSuccess or onFailure, which read the shared page field to decide whether to replace the rows
 * or append to them; onFailure steps page back so the next load-more asks for the same page again.
 * Focus on the search box swaps the list for the history panel, and initData reads loginUserBean,
 * which initUI loads.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CabinetAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.CabinetContract;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.presenter.CabinetPresenter;
import cn.drasavia.pro.postmanager.utils.CabSearchHistory;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.FlowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CabinetActivity extends BaseQuickListActivity implements TextView.OnEditorActionListener, CabinetContract.View, View.OnFocusChangeListener, CabinetPresenter.OnFlowItemClickListener {
    @BindView(R.id.edt_content)
    CommonEditText edt_content;
    @BindView(R.id.ll_cabinet_tips)
    LinearLayout ll_cabinet_tips;
    /**
     * Created in initData and null before that, which is why onDestroy checks it.
     */
    private CabinetPresenter mPresenter = null;
    private CabinetAdapter mAdapter = new CabinetAdapter();
    @BindView(R.id.tv_cabinet_total)
    TextView tv_cabinet_total;
    /**
     * Read from SPUtil in initUI. Role 3 hides the add entry, and roles 1 and 2 show the manager
     * password entry.
     */
    private LoginUserBean.StationRoleBean loginUserBean;
    @BindView(R.id.tv_cabinet_manager_password)
    TextView tv_cabinet_manager_password;
    @BindView(R.id.tv_data_no)
    TextView tv_data_no;
    @BindView(R.id.linear_cab_history)
    LinearLayout linear_cab_history;
    @BindView(R.id.mFlowLayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.linear_cab_list)
    LinearLayout linear_cab_list;
    /**
     * 当前页数
     */
    private int page = 1;
    /**
     * Rebuilt on every row click, so each screen launched gets a fresh bundle holding that row.
     */
    private Bundle mBundle = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cabinet;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        loginUserBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
        // Only role 3 loses the add button; every other role sees it.
        commonRight.setVisibility(loginUserBean.role == 3 ? View.GONE : View.VISIBLE);
        commonRight.setText(getString(R.string.cabinet_add));
        edt_content.setOnFocusChangeListener(this);
        edt_content.addTextChangedListener(edtWatcher);
        edt_content.setOnEditorActionListener(this);
        commonRight.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new CabinetPresenter(this);
        mPresenter.attachView(this);
        tv_cabinet_manager_password.setVisibility(loginUserBean.role == 1 || loginUserBean.role == 2 ? View.VISIBLE : View.GONE);
        // Starts the first refresh, which loads page 1 with whatever is in the search box.
        smartRefresh.autoRefresh();
    }


    @Override
    @OnClick({R.id.common_right, R.id.btn_search, R.id.tv_cabinet_manager_password, R.id.tv_refresh, R.id.tv_history_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_right:
                // Request code 1 is the one onActivityResult checks, to react when this add screen
                // returns.
                IntentUtil.getInstance().startActivityResult(this, CabinetAddActivity.class, null, 1);
                break;
            case R.id.btn_search:
                // Clearing focus first hides the history panel through onFocusChange, so the
                // results show in the list.
                edt_content.clearFocus();
                smartRefresh.autoRefresh();
                SoftKeyBoardUtil.getInstance().closeKeybord(this, edt_content);
                break;
            case R.id.tv_cabinet_manager_password:
                mPresenter.showMangerDialog();
                break;
            case R.id.tv_refresh:
                //刷新
                smartRefresh.autoRefresh();
                break;
            case R.id.tv_history_title:
                // Wipes the saved history, then drops focus so the emptied history panel closes.
                CabSearchHistory.getInstance().cleanCabHistory();
                edt_content.clearFocus();
                SoftKeyBoardUtil.getInstance().closeKeybord(this, edt_content);
                break;
        }
    }


    @Override
    public void addListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mBundle = new Bundle();
            mBundle.putParcelable("data", mAdapter.getData().get(position));
            IntentUtil.getInstance().startActivity(CabinetActivity.this, CabinetDetailsActivity.class, mBundle);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps that come too soon after the last one are ignored.
            if (!SystemUtils.getInstance().isNotFastClick()) return;
            mBundle = new Bundle();
            mBundle.putParcelable("data", mAdapter.getData().get(position));
            switch (view.getId()) {
                case R.id.btn_more:
                    // An unset business type counts as 1. The value 1 opens the standard screen,
                    // and any other value opens the buffet variant.
                    if (SPUtil.getInstance().getInt("key_station_business_type", 1) == 1) {
                        IntentUtil.getInstance().startActivity(this, MoreSetActivity.class, mBundle);
                    } else {
                        IntentUtil.getInstance().startActivity(this, MoreSetBuffetActivity.class, mBundle);
                    }
                    break;
                case R.id.btn_look_grid:
                    if (SPUtil.getInstance().getInt("key_station_business_type", 1) == 1) {
                        IntentUtil.getInstance().startActivity(this, LookGridActivity.class, mBundle);
                    } else {
                        IntentUtil.getInstance().startActivity(this, LookGridBuffetActivity.class, mBundle);
                    }
                    break;
                case R.id.btn_compile:
                    IntentUtil.getInstance().startActivity(this, CabinetAddActivity.class, mBundle);
                    break;
                case R.id.iv_print:
                    // Besides the whole row, the print screen gets the cabinet code and a flag
                    // saying that code belongs to a cabinet.
                    mBundle.putString("code", mAdapter.getData().get(position).code);
                    mBundle.putBoolean("isCabinetCode", true);
                    IntentUtil.getInstance().startActivity(this, PrintGridNumberActivity.class, mBundle);
                    break;
                case R.id.iv_qr_code:
                    IntentUtil.getInstance().startActivity(this, CabinetQrCodeActivity.class, mBundle);
                    break;
                case R.id.btn_delivery_record:
                    // The feature needs a booterVersion that is present and at least 311100023.
                    // For example "311100022" shows the upgrade toast, while "311100023" opens the
                    // delivery records.
                    boolean isDuringUpdate = TextUtils.isEmpty(mAdapter.getData().get(position).booterVersion) || Integer.parseInt(mAdapter.getData().get(position).booterVersion) < 311100023;
                    if (isDuringUpdate) {
                        JlbApp.getApp().toast("该柜体版本过低，暂不支持此功能，请升级到最新版本");
                    } else {
                        IntentUtil.getInstance().startActivity(this, CabLocalDeliveryActivity.class, mBundle);
                    }
                    break;
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request. onFailure lowers it again if the request fails.
        page++;
        mPresenter.requestCabinetList("" + edt_content.getRealText(), page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Every refresh records the current query, so search history builds up from refreshes and
        // searches.
        CabSearchHistory.getInstance().addCabHistory(edt_content.getRealText());
        mPresenter.requestCabinetList("" + edt_content.getRealText(), page);
    }

    @Override
    public void onSuccess(int flag, String msg, Object obj) {
        finishLoadRefresh(smartRefresh);
        CabinetBean cabinetBean = (CabinetBean) obj;
        tv_data_no.setVisibility(View.GONE);
        vsEmpty.setVisibility(View.GONE);
        // An empty first page clears the rows and hides the total. The user sees the no-data text
        // if the query is empty, or the empty view if it is not. An empty later page leaves the
        // shown rows as they are and keeps page raised.
        if (cabinetBean.list == null || cabinetBean.list.isEmpty()) {
            if (page == 1) {
                mAdapter.setList(null);
                ll_cabinet_tips.setVisibility(View.GONE);
                if (TextUtils.isEmpty(edt_content.getRealText())) {
                    tv_data_no.setVisibility(View.VISIBLE);
                } else {
                    vsEmpty.setVisibility(View.VISIBLE);
                }
            }
            return;
        }
        // Page 1 replaces the rows and shows the server's count as the total. Later pages are
        // appended.
        if (page == 1) {
            mAdapter.setList(cabinetBean.list);
            ll_cabinet_tips.setVisibility(View.VISIBLE);
            tv_cabinet_total.setText(String.format(getString(R.string.cabinet_total), "" + cabinetBean.count));
        } else {
            mAdapter.addData(cabinetBean.list);
        }
    }

    @Override
    public void onFailure(int flag, String msg) {
        finishLoadRefresh(smartRefresh);
        // Never goes below 1. For example, a failed load of page 3 sets page back to 2.
        if (page > 1) {
            page--;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add screen, request code 1, opens the explain dialog,
        // with type 3.
        if (resultCode == RESULT_OK && requestCode == 1) {
            mPresenter.explainDialog(3);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false lets the system go on handling the action after the search has started.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {  //判断是否是搜索键
            edt_content.clearFocus();
            smartRefresh.autoRefresh();
            SoftKeyBoardUtil.getInstance().closeKeybord(this, edt_content);
        }
        return false;
    }

    /**
     * Emptying the box reloads the full list and closes the keyboard. Typing alone never searches.
     */
    TextWatcher edtWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {  //输入后调用
            if (TextUtils.isEmpty(s.toString())) {
                smartRefresh.autoRefresh();
                hideKeyboard();
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {   //输入前调用
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {   //正在输入时调用
        }
    };

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Clears focus, which closes the history panel, and moves the cursor to the end of the text
     * before the keyboard closes.
     */
    public void hideKeyboard() {
        //隐藏软键盘
        edt_content.clearFocus();
        SystemUtils.getInstance().etCursorLast(edt_content);
        SoftKeyBoardUtil.getInstance().closeKeybord(this, edt_content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null if the activity is destroyed before initData runs. Its dialogs are
        // closed before the view is detached.
        if (mPresenter != null) {
            mPresenter.hideExplainDialog();
            mPresenter.hideManagerDialog();
            mPresenter.detachView();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On gaining focus, the history panel replaces the list only when history has entries. On
        // losing focus, the list comes back, and an empty adapter shows the no-data text or the
        // empty view, depending on whether there is a query.
        if (v.getId() == R.id.edt_content) {
            if (hasFocus) {
                linear_cab_history.setVisibility(CabSearchHistory.getInstance().getCabHistory().size() == 0 ? View.GONE : View.VISIBLE);
                linear_cab_list.setVisibility(CabSearchHistory.getInstance().getCabHistory().size() == 0 ? View.VISIBLE : View.GONE);
                mPresenter.setFlowLayout(this, mFlowLayout, CabSearchHistory.getInstance().getCabHistory(), this);
            } else {
                linear_cab_history.setVisibility(View.GONE);
                linear_cab_list.setVisibility(View.VISIBLE);
                if (mAdapter.getData().size() == 0) {
                    if (TextUtils.isEmpty(edt_content.getRealText())) {
                        tv_data_no.setVisibility(View.VISIBLE);
                    } else {
                        vsEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    linear_cab_list.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onFlowItemClick(String history) {
        // Only fills in the query. The search itself waits for the search button or the keyboard's
        // search key.
        edt_content.setText("" + history);
        SystemUtils.getInstance().etCursorLast(edt_content);
        SoftKeyBoardUtil.getInstance().closeKeybord(this, edt_content);
    }
}
