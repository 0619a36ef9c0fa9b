/*
 * Lists capital-detail records for this wallet page by page, filtered by a date range and the
 * search box text. initData attaches the presenter, sets a default range and starts a refresh.
 * onRefresh and onLoadMore then call requestJlCapitalDetails with the keyword, startDate, endDate,
 * page and a fixed last argument of 1. Results come back through onSuccess, which fills or extends
 * the adapter, or through onFailure, which ends the animation and steps the page back. The popup
 * offers only dates here: onCallBackDate widens the chosen days to full-day times before
 * refreshing, and the keyboard callbacks keep iskeyBoardShow current so the popup waits for the
 * keyboard to close.
 */
package cn.drasavia.pro.postmanager.ui.mine.wallet;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.JlCapitalDetailsAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.WalletContract;
import cn.drasavia.pro.postmanager.entity.JlCapitalDetailsListBean;
import cn.drasavia.pro.postmanager.presenter.WalletPresenter;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.MarqueeTextView;
import cn.drasavia.pro.postmanager.view.ScreenPopupWindow;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class JlCapitalDetailsActivity extends BaseListActivity implements WalletContract.View,
        SoftKeyBoardUtil.OnSoftKeyBoardChangeListener, ScreenPopupWindow.OnScreenPopListener, TextView.OnEditorActionListener {

    @BindView(R.id.header_root)
    RelativeLayout header;
    @BindView(R.id.et_search)
    CommonEditText et_search;
    @BindView(R.id.ll_explain_bg)
    LinearLayout ll_explain_bg;
    @BindView(R.id.tv_time)
    MarqueeTextView tv_time;

    /**
     * Handed to the base list through getAdapter; it holds every record loaded since the last
     * first page.
     */
    private JlCapitalDetailsAdapter mAdapter = new JlCapitalDetailsAdapter(this);
    private JlCapitalDetailsListBean capitalDetailsListBean;
    private WalletPresenter mPresenter = null;
    /**
     * One-based page number and the only paging value sent; this screen keeps no record-id cursor.
     */
    private int page = 1;
    private boolean iskeyBoardShow = false;
    private ScreenPopupWindow screenPopupWindow;
    /**
     * Empty until initData sets the default range, which happens before the first request.
     */
    private String startDate = "", endDate = "";

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        commonRight.setText(getString(R.string.screen));
        commonRight.setTextColor(ContextCompat.getColor(this, R.color.color_efb134));
        commonRight.setVisibility(View.VISIBLE);

        ll_explain_bg.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_f1f5f8)));

        SoftKeyBoardUtil.getInstance().setListener(this, this);

        et_search.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter has to be attached before autoRefresh, since the refresh calls onRefresh,
        // which uses it.
        mPresenter = new WalletPresenter(this);
        mPresenter.attachView(this);

        //default query range: from seven days ago to today
        startDate = DateUtils.getNinetyDate2(-7);
        endDate = DateUtils.getTodayDate2();

        smartRefresh.autoRefresh();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_capital_details;
    }

    @OnClick({R.id.common_right, R.id.tv_search})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_right:
                // Built once, on the first tap, with only the date list and a fixed initial
                // selection; later taps reuse it.
                if (screenPopupWindow == null) {
                    screenPopupWindow = new ScreenPopupWindow(this, this, getString(R.string.pop_type));
                    screenPopupWindow.setIds("200,406");
                    screenPopupWindow.addTwoData(mPresenter.getScreenDate());
                }
                if (iskeyBoardShow) {//keyboard is showing: hide it before dropping down the popup
                    et_search.clearFocus();
                    SoftKeyBoardUtil.hideImm(JlCapitalDetailsActivity.this, et_search);
                    // Waits 100 ms so the keyboard can close before the popup is anchored below
                    // the header.
                    JlbApp.getApp().mHandler.postDelayed(() -> {
                        screenPopupWindow.showAsDropDown(header);
                    }, 100);
                } else {
                    screenPopupWindow.showAsDropDown(header);
                }

                break;
            case R.id.tv_search:
                et_search.clearFocus();
                SoftKeyBoardUtil.hideImm(JlCapitalDetailsActivity.this, et_search);
                // Reruns the first-page request; onRefresh reads the search text at that moment.
                smartRefresh.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCallBackDate(String ids, String startTime, String endTime, String dateTitle, String cabCode) {
        et_search.clearFocus();
        // The start runs from midnight of the chosen day. The end runs to the last second of the
        // chosen end day.
        startDate = startTime + " 00:00:00";
        endDate = endTime + " 23:59:59";
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only the page is reset; the search text and the stored range are read again for each
        // request.
        page = 1;
        // Example: after one day D is picked in the popup, the first request carries D 00:00:00 to
        // D 23:59:59, page 1 and 1.
        mPresenter.requestJlCapitalDetails(et_search.getRealText(), startDate, endDate, page, 1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page += 1;
        // The page goes up before the request and is lowered again on failure.
        mPresenter.requestJlCapitalDetails(et_search.getRealText(), startDate, endDate, page, 1);
    }

    @Override
    public void onSuccess(int type, String message, Object obj) {
        vsEmpty.setVisibility(View.GONE);
        finishLoadRefresh(smartRefresh);
        capitalDetailsListBean = (JlCapitalDetailsListBean) obj;
        // After a popup choice the start ends in 00:00:00 and the end in 23:59:59, so both show.
        tv_time.setText("" + startDate + "   " + (TextUtils.equals(startDate, endDate) ? "" : endDate));
        // A null result is treated like an empty one: an empty later page changes nothing, and an
        // empty first page clears the list and shows the empty view.
        if (capitalDetailsListBean != null && !capitalDetailsListBean.list.isEmpty()) {
            // A first page replaces the list; a later page is appended to it.
            if (page == 1) {
                mAdapter.setData(capitalDetailsListBean.list);
            } else {
                mAdapter.addAll(capitalDetailsListBean.list);
            }
        } else {
            if (page == 1) {
                mAdapter.clear();
                vsEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // A failure ends the refresh or load animation and steps back a failed later page.
        finishLoadRefresh(smartRefresh);
        if (page > 1) {
            page -= 1;
        }
    }

    @Override
    public void keyBoardShow(int height) {
        iskeyBoardShow = true;
    }

    @Override
    public void keyBoardHide() {
        iskeyBoardShow = false;
    }

    @Override
    protected BaseAdapter<JlCapitalDetailsListBean.ListBean> getAdapter() {
        return mAdapter;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled, as the search button does; returning false leaves the
        // action unconsumed.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                et_search.clearFocus();
                SoftKeyBoardUtil.hideImm(JlCapitalDetailsActivity.this, et_search);
                smartRefresh.autoRefresh();
                break;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view attached in initData; the null check covers a destroy before initData
        // ran.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
