/*
 * Lists fund-detail records for a date range and an optional keyword, with pull-to-refresh and
 * paging. Every reload is started through smartRefresh.autoRefresh: from initData, the search
 * button, the keyboard search action or the filter popup. onRefresh resets page to 1, onLoadMore
 * advances it, and both request that page from WalletPresenter. Results arrive in onSuccess, which
 * replaces the list on page 1 and appends on later pages, while onFailure rolls the page counter
 * back. The keyboard callbacks track whether the soft keyboard is open so the filter popup can
 * wait for it to close.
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SCCapitalDetailsAdapter;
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

/**
 * 资金明细页面
 */
public class SCCapitalDetailsActivity extends BaseListActivity implements WalletContract.View, SoftKeyBoardUtil.OnSoftKeyBoardChangeListener, ScreenPopupWindow.OnScreenPopListener, TextView.OnEditorActionListener {
    private SCCapitalDetailsAdapter mAdapter = new SCCapitalDetailsAdapter(this);
    private WalletPresenter mPresenter = null;
    /**
     * Page of the latest request; a value of 1 makes onSuccess replace the list rather than append
     * to it.
     */
    private int page = 1;

    @BindView(R.id.header_root)
    RelativeLayout header;
    @BindView(R.id.et_search)
    CommonEditText et_search;
    @BindView(R.id.ll_explain_bg)
    LinearLayout ll_explain_bg;
    @BindView(R.id.tv_time)
    MarqueeTextView tv_time;

    private JlCapitalDetailsListBean capitalDetailsListBean;

    private ScreenPopupWindow screenPopupWindow;

    private boolean iskeyBoardShow = false; //键盘弹出的状态
    private String startDate = "";                          //筛选--开始日期
    private String endDate = "";                            //筛选--结束日期

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        commonRight.setText(getString(R.string.screen));
        commonRight.setTextColor(ContextCompat.getColor(this, R.color.color_efb134));
        commonRight.setVisibility(View.VISIBLE);
        ll_explain_bg.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_f1f5f8)));

        //监听键盘状态
        SoftKeyBoardUtil.getInstance().setListener(this, this);
        //软键盘编辑回调
        et_search.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new WalletPresenter(this);
        mPresenter.attachView(this);

        // Sets the initial range, with startDate from getNinetyDate2(-7) and endDate as today.
        // These strings are sent as they are until onCallBackDate replaces them with its padded
        // form.
        startDate = DateUtils.getNinetyDate2(-7);
        endDate = DateUtils.getTodayDate2();
        smartRefresh.autoRefresh();
    }


    @OnClick({R.id.common_right, R.id.tv_search})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_right:
                // The popup is built only once and then reused, so its second data set is the
                // presenter's screen dates as they were at first open.
                if (screenPopupWindow == null) {
                    screenPopupWindow = new ScreenPopupWindow(this, this, getString(R.string.pop_type));
                    screenPopupWindow.setIds("200,408"); //设置哪些需要展示
                    //截取数据源
                    screenPopupWindow.addTwoData(mPresenter.getScreenDate());

                }
                // When the keyboard is up, it is hidden first and the popup is shown 100 ms later,
                // so the popup does not appear while the keyboard is still closing.
                if (iskeyBoardShow) {
                    et_search.clearFocus();
                    SoftKeyBoardUtil.hideImm(this, et_search);
                    JlbApp.getApp().mHandler.postDelayed(() -> screenPopupWindow.showAsDropDown(header), 100);
                } else {
                    screenPopupWindow.showAsDropDown(header);
                }
                break;
            case R.id.tv_search:
                et_search.clearFocus();
                SoftKeyBoardUtil.hideImm(this, et_search);
                smartRefresh.autoRefresh();
                //点击关键字查询
                break;
        }
    }

    /**
     * 筛选 -- 确定
     *
     * @param type
     * @param startDate
     * @param endDate
     * @param startTime
     * @param endTime
     */
    @Override
    public void onCallBackDate(String type, String startDate, String endDate, String dateTitle, String cabCode) {
        et_search.clearFocus();
        // Start is pushed to the beginning of its day and end to the end of its day, so both
        // whole days are included.
        this.startDate = startDate + " 00:00:00";
        this.endDate = endDate + " 23:59:59";

        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // The keyword is read from the field at request time, so text typed without searching also
        // applies to the next load-more.
        mPresenter.requestJlCapitalDetails(et_search.getRealText(), startDate, endDate, page, 2);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, and onFailure steps it back, so the next
        // load-more asks for the same page again.
        page++;
        mPresenter.requestJlCapitalDetails(et_search.getRealText(), startDate, endDate, page, 2);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_capital_details;
    }

    @Override
    public void onSuccess(int what, String msg, Object data) {
        vsEmpty.setVisibility(View.GONE);
        finishLoadRefresh(smartRefresh);
        capitalDetailsListBean = (JlCapitalDetailsListBean) data;
        // The label shows only the start when both ends are equal. After a filter, the padded
        // values (" 00:00:00" against " 23:59:59") always differ, so both ends are shown.
        tv_time.setText(startDate + "   " + (TextUtils.equals(startDate,endDate) ? "" : endDate));
        // A non-empty result replaces the list on page 1 and appends on later pages. An empty page
        // 1 clears the list and shows the empty view, while an empty later page leaves the list
        // unchanged.
        if (capitalDetailsListBean != null && !capitalDetailsListBean.list.isEmpty()) {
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
    public void onFailure(int what, String msg) {
        finishLoadRefresh(smartRefresh);
        // Page 1 is never decremented, so the counter stays at 1 or more.
        if (page > 1) {
            page--;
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
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            et_search.clearFocus();
            SoftKeyBoardUtil.hideImm(this, et_search);
            smartRefresh.autoRefresh();
        }
        // Returning false leaves the editor's default handling of the action in place.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
