/*
 * Lists wallet capital-detail records page by page, filtered by a transaction type, a date range
 * and the search box text. initData builds the presenter, sets the default range and starts a
 * refresh. The refresh layout then calls onRefresh, and scrolling to the end calls onLoadMore;
 * both ask the presenter for a page with the same transType, keyword, startDate and endDate. The
 * presenter answers through onSuccess or onFailure, which end the loading animation and fill,
 * extend or empty the adapter. The filter popup reports its choice to onCallBackDate, which stores
 * it and refreshes, and the keyboard callbacks keep iskeyBoardShow current so the popup can wait
 * for the keyboard to close.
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
import cn.drasavia.pro.postmanager.adapter.CapitalDetailsAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.WalletContract;
import cn.drasavia.pro.postmanager.entity.CapitalDetailsListBean;
import cn.drasavia.pro.postmanager.presenter.WalletPresenter;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.FlowLayout;
import cn.drasavia.pro.postmanager.view.ScreenPopupWindow;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CapitalDetailsActivity extends BaseListActivity implements WalletContract.View,
        SoftKeyBoardUtil.OnSoftKeyBoardChangeListener, ScreenPopupWindow.OnScreenPopListener, TextView.OnEditorActionListener {

    @BindView(R.id.header_root)
    RelativeLayout header;
    @BindView(R.id.et_search)
    CommonEditText et_search;
    @BindView(R.id.ll_explain_bg)
    LinearLayout ll_explain_bg;
    @BindView(R.id.mFlowLayout)
    FlowLayout mFlowLayout;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Built with the activity and handed to the base list through getAdapter; it holds every
     * record loaded since the last first page.
     */
    private CapitalDetailsAdapter mAdapter = new CapitalDetailsAdapter(this);
    private CapitalDetailsListBean capitalDetailsListBean;
    private WalletPresenter mPresenter = null;
    /**
     * One-based page number sent with each request; onRefresh resets it to 1 and onLoadMore raises
     * it.
     */
    private int page = 1;
    /**
     * Id of the last record of the most recent non-empty page, sent with each request alongside
     * page; 0 means the query starts from the beginning.
     */
    private int mID = 0;
    private boolean iskeyBoardShow = false;
    /**
     * Created on the first tap of the right title button and reused for every later tap.
     */
    private ScreenPopupWindow screenPopupWindow;
    private String startDate = "", endDate = "";
    /**
     * Starts as the same id the popup is given as its first selection, so the first request
     * matches the popup's initial state.
     */
    private String transType = Constants.ALL_EXPEND;
    private boolean isFilter = false;//set once a filter has been chosen in the popup

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        commonRight.setText(getString(R.string.screen));
        commonRight.setTextColor(ContextCompat.getColor(this, R.color.color_efb134));
        commonRight.setVisibility(View.VISIBLE);

        ll_explain_bg.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_f1f5f8)));

        // Registers this activity for the keyboard show and hide callbacks that set
        // iskeyBoardShow.
        SoftKeyBoardUtil.getInstance().setListener(this, this);

        et_search.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter must exist and be attached before autoRefresh below, because the refresh
        // it starts calls onRefresh, which uses mPresenter.
        mPresenter = new WalletPresenter(this);
        mPresenter.attachView(this);

        //default query range: from two days ago to today
        startDate = DateUtils.getNinetyDate(-2);
        endDate = DateUtils.getTodayDate();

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
                // The popup is filled once with the presenter's type list and date list; later
                // taps only show it again.
                if (screenPopupWindow == null) {
                    screenPopupWindow = new ScreenPopupWindow(this, this, getString(R.string.pop_type));
                    screenPopupWindow.setIds(Constants.ALL_EXPEND);
                    screenPopupWindow.addOneData(mPresenter.getScreenType());
                    screenPopupWindow.addTwoData(mPresenter.getScreenDate());
                }
                if (iskeyBoardShow) {//keyboard is showing: hide it before dropping down the popup
                    et_search.clearFocus();
                    SoftKeyBoardUtil.hideImm(CapitalDetailsActivity.this, et_search);
                    // The popup is shown 100 ms later so the keyboard has time to close before the
                    // popup is anchored below the header.
                    JlbApp.getApp().mHandler.postDelayed(() -> {
                        screenPopupWindow.showAsDropDown(header);
                    }, 100);
                } else {
                    screenPopupWindow.showAsDropDown(header);
                }

                break;
            case R.id.tv_search:
                et_search.clearFocus();
                SoftKeyBoardUtil.hideImm(CapitalDetailsActivity.this, et_search);
                // Searching reruns the first-page request; onRefresh reads the current search
                // text.
                smartRefresh.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCallBackDate(String ids, String startTime, String endTime, String dateTitle, String cabCode) {
        isFilter = true;
        et_search.clearFocus();
        // The presenter turns the popup's ids into the type value sent with requests, while the
        // two dates are stored as given.
        transType = mPresenter.getTransType(ids);

        startDate = startTime;
        endDate = endTime;
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both paging values go back to their start so the new query does not continue from the
        // old list.
        mID = 0;
        page = 1;
        mPresenter.requestCapitalDetails(transType, et_search.getRealText(), startDate, endDate, page, mID);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // mID is left as the last success set it, so this request carries the id of the last
        // record already shown.
        page += 1;
        mPresenter.requestCapitalDetails(transType, et_search.getRealText(), startDate, endDate, page, mID);
    }

    @Override
    public void onSuccess(int type, String message, Object obj) {
        vsEmpty.setVisibility(View.GONE);
        finishLoadRefresh(smartRefresh);
        capitalDetailsListBean = (CapitalDetailsListBean) obj;
        // Shows the range in use: when startDate and endDate are the same day, only that day
        // followed by three spaces appears; when they differ, both dates appear.
        tv_time.setText("" + startDate + "   " + (TextUtils.equals(startDate, endDate) ? "" : endDate));
        if (capitalDetailsListBean.getList() != null && !capitalDetailsListBean.getList().isEmpty()) {
            // Example: a page whose last record has id 57 sets mID to 57 for the next load-more.
            mID = capitalDetailsListBean.getList().get(capitalDetailsListBean.getList().size() - 1).getId();
            // Only a first page redraws the statistics row and replaces the list; later pages are
            // appended.
            if (page == 1) {
                mPresenter.setFlowLayout(this, mFlowLayout, capitalDetailsListBean.getStat(), capitalDetailsListBean.getCount(), isFilter);
                mAdapter.setData(capitalDetailsListBean.getList());
            } else {
                mAdapter.addAll(capitalDetailsListBean.getList());
            }
        } else {
            // An empty later page leaves the list and mID unchanged; an empty first page clears
            // the list and shows the empty view.
            if (page == 1) {
                mAdapter.clear();
                vsEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // A failure ends the refresh or load animation. The list is kept, and a failed later page
        // is given back so the next load-more asks for it again.
        if (page > 1) {
            page -= 1;
        }
        finishLoadRefresh(smartRefresh);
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
    protected BaseAdapter<CapitalDetailsListBean.ListBean> getAdapter() {
        return mAdapter;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled, the same way as the search button; false
        // is returned so the action is not reported as consumed.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                et_search.clearFocus();
                SoftKeyBoardUtil.hideImm(CapitalDetailsActivity.this, et_search);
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
