/*
 * Shows a per-company overview of send income for a date range: a line chart, a totals line and a
 * list with one row per company. Data either arrives preloaded in the intent's "data" extra and is
 * shown at once, or is fetched by a refresh through OperateDataPresenter. Both paths end in
 * onSuccess, which fills the chart, the totals and the adapter. Tapping a row opens
 * ExpSendIncomeRecordListActivity for that company and the same dates. A switch turns the chart's
 * value labels on or off and saves the choice.
 */
package cn.drasavia.pro.postmanager.ui.operate.send;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ExpSendIncomeDetailOverviewAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.OperateDataContract;
import cn.drasavia.pro.postmanager.entity.ExpressSendIncomeOverviewBean;
import cn.drasavia.pro.postmanager.presenter.MyLineChartPresenter;
import cn.drasavia.pro.postmanager.presenter.OperateDataPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.MyLineChart;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 揽件收入详情总览页
 */
public class ExpSendIncomeDetailOverviewActivity extends BaseListActivity implements
        OnRefreshListener, OperateDataContract.View {
    private ExpSendIncomeDetailOverviewAdapter mAdapter = null;
    private OperateDataPresenter mPresenter = null;
    private MyLineChartPresenter mLineChartPresenter;
    /**
     * Optional preloaded overview; when present, initData shows it without a request.
     */
    private ExpressSendIncomeOverviewBean mExpSendIncome;
    private int mType;
    private Bundle mBundle = null;
    private String startDate;
    private String endDate;
    @BindView(R.id.lineChart)
    MyLineChart mLineChart;
    @BindView(R.id.tv_all_count)
    TextView tv_all_count;
    @BindView(R.id.sw_data_lable)
    Switch sw_data_lable;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_detail_overview;
    }

    @Override
    protected void initUI() {
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        mExpSendIncome = getIntent().getParcelableExtra("data");
        // Built before super.initUI(), so getAdapter() returns a non-null adapter from that point
        // on.
        mAdapter = new ExpSendIncomeDetailOverviewAdapter(this);
        super.initUI();
        initTitleBar();
        // A single overview request returns the whole list, so only pull-to-refresh is offered.
        smartRefresh.setEnableLoadMore(false);
        // Restores the saved label setting; the change handler ignores this call because the
        // switch is not being pressed.
        sw_data_lable.setChecked(SPUtil.getInstance().getBoolean("key_operate_data_lable", false));
    }


    @Override
    protected void initData() {
        super.initData();
        mPresenter = new OperateDataPresenter(this);
        mPresenter.attachView(this);
        mLineChartPresenter = new MyLineChartPresenter(mLineChart);
        if (mExpSendIncome != null) {
            // The preloaded bean goes through the same path as a network reply; a later pull still
            // fetches fresh data.
            onSuccess(0, "", mExpSendIncome);
        } else {
            smartRefresh.autoRefresh();
        }
    }


    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        mBundle = new Bundle();
        // Every adapter item is an ExpressSendIncome from bean.list.
        mBundle.putInt("expressId", mAdapter.get(position).expressId);
        mBundle.putString("startDate", "" + startDate);
        mBundle.putString("endDate", "" + endDate);
        IntentUtil.getInstance().startActivity(this, ExpSendIncomeRecordListActivity.class, mBundle);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Each refresh asks again for the same start and end dates taken from the intent.
        mPresenter.getSendIncomeOverview(startDate, endDate);
    }

    @Override
    public void onSuccess(int what, String msg, Object data) {
        // Also runs on the preloaded path, where no refresh is in progress.
        smartRefresh.finishRefresh(0);
        ExpressSendIncomeOverviewBean bean = (ExpressSendIncomeOverviewBean) data;
        // On an empty reply only a toast is shown; the previous chart, totals and list stay as
        // they were.
        if (bean == null || bean.list == null || bean.list.size() == 0) {
            JlbApp.getApp().toast(getString(R.string.no_data));
        } else {
            // sendAmount is shown after MathUtil's fenToyuan conversion, while sendCount is shown
            // as it is.
            tv_all_count.setText(String.format("总寄件数:%s件, 总寄件费:%s元", bean.sendCount, "" + MathUtil.getInstance().fenToyuan(bean.sendAmount + "")));
            mLineChartPresenter.setExpressSendIncomeChartData(bean, mLineChart);
            mAdapter.setData(bean.list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnCheckedChanged(R.id.sw_data_lable)
    public void OnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed())// 如果不是手动按， 拦截
            return;
        switch (buttonView.getId()) {
            case R.id.sw_data_lable:
                // Saves the choice so the next initUI restores it, and applies it to every line of
                // the chart.
                SPUtil.getInstance().putBoolean("key_operate_data_lable", isChecked);
                mLineChartPresenter.setAllLineValueVisible(isChecked);
                break;
        }
    }

    @Override
    public void onFailure(int what, String msg) {
        // A failure only ends the spinner; nothing on screen is cleared.
        smartRefresh.finishRefresh(0);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base teardown runs.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
