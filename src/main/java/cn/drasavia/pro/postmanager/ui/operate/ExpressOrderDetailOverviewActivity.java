/*
 * Lists per-company express order totals for a date range, either inbound (type 1) or outbound
 * (type 2), as chosen by the ExpressOrderType intent extra. initUI reads the dates and type and
 * builds the adapter before the base UI setup. initData sets the title from the type and starts a
 * refresh, and onSuccess picks the matching total and chart data for that type. Tapping a row
 * opens the express query screen for that company, type and date range. Any other type leaves the
 * title, summary and chart untouched but still fills the list.
 */
package cn.drasavia.pro.postmanager.ui.operate;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ExpressOrderDetailOverviewAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.OperateDataContract;
import cn.drasavia.pro.postmanager.entity.ExpressOrderOverviewBean;
import cn.drasavia.pro.postmanager.presenter.MyLineChartPresenter;
import cn.drasavia.pro.postmanager.presenter.OperateDataPresenter;
import cn.drasavia.pro.postmanager.ui.home.express_query.ExpressQueryActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.MyLineChart;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * ClassName: ExpressOrderDetailOverviewActivity
 * Description: 快递公司入库/出库统计（总览）页面
 */
public class ExpressOrderDetailOverviewActivity extends BaseListActivity implements OnRefreshListener, OperateDataContract.View {

    /**
     * Null until initUI, because the adapter needs mType from the intent.
     */
    private ExpressOrderDetailOverviewAdapter mAdapter = null;

    @BindView(R.id.lineChart)
    MyLineChart mLineChart;

    private OperateDataPresenter mPresenter = null;

    private MyLineChartPresenter mLineChartPresenter;

    private String startDate, endDate;

    private Bundle mBundle = null;

    @BindView(R.id.sw_data_lable)
    Switch sw_data_lable;
    @BindView(R.id.tv_all_count)
    TextView tv_all_count;
    private int mType;//快递订单的类型--1：快递入库订单  2：快递出库订单

    @Override
    protected void initUI() {
        // Intent values are read here, before super.initUI(), because the adapter built below
        // needs mType and getAdapter() returns this field; a missing ExpressOrderType gives 0.
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        mType = getIntent().getIntExtra("ExpressOrderType", 0);
        mAdapter = new ExpressOrderDetailOverviewAdapter(this, mType);
        super.initUI();
        initTitleBar();
        smartRefresh.setEnableLoadMore(false);
        // The restored value may trigger the checked listener, which returns early since the
        // switch was not pressed; the chart presenter is created only later in initData.
        sw_data_lable.setChecked(SPUtil.getInstance().getBoolean("key_operate_data_lable", false));
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new OperateDataPresenter(this);
        mPresenter.attachView(this);
        mLineChartPresenter = new MyLineChartPresenter(mLineChart);
        // Only types 1 and 2 change the title; any other value keeps whatever title was already
        // there.
        switch (mType) {
            case 1:
                commonTitle.setText("快递公司入库统计");
                break;
            case 2:
                commonTitle.setText("快递公司出库统计");
                break;
        }
        // Runs after the presenter is attached, since the refresh goes through onRefresh to
        // mPresenter.
        smartRefresh.autoRefresh();
    }

    @OnCheckedChanged(R.id.sw_data_lable)
    public void OnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
        //保证是手动打开或关闭的swtich
        if (!buttonView.isPressed()) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.sw_data_lable://折线图的标签
                // Shares the preference key with the other overview screens, so the choice carries
                // over, and relabels the current chart.
                SPUtil.getInstance().putBoolean("key_operate_data_lable", isChecked);
                mLineChartPresenter.setAllLineValueVisible(isChecked);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        mBundle = new Bundle();
        // The ids and the type are all sent as strings; for example type 2 becomes "2" under
        // orderType, and the company name becomes the next screen's title.
        mBundle.putString("title", mAdapter.get(position).expressName + "");
        mBundle.putString("orderType", mType + "");
        mBundle.putString("expressId", mAdapter.get(position).expressId + "");
        mBundle.putString("startDate", startDate);
        mBundle.putString("endDate", endDate);
        IntentUtil.getInstance().startActivity(this, ExpressQueryActivity.class, mBundle);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // The same request serves both types; mType only decides which totals are displayed.
        mPresenter.getExpressOrderOverview(startDate, endDate);
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_detail_overview;
    }

    /**
     * 操作数据总览接口的返回回调
     */
    @Override
    public void onSuccess(int code, String msg, Object data) {
        // Stop the spinner before looking at the payload.
        smartRefresh.finishRefresh(0);
        ExpressOrderOverviewBean overviewBean = (ExpressOrderOverviewBean) data;
        // Empty or missing data shows a toast and keeps the previous screen state.
        if (overviewBean == null || overviewBean.list == null || overviewBean.list.size() == 0) {
            JlbApp.getApp().toast(getString(R.string.no_data));
        } else {
            // Type 1 shows totalDeliveryCount and draws with setExpressCountData; type 2 shows
            // totalPickupCount and draws with setPickupCountData.
            switch (mType) {
                case 1:
                    tv_all_count.setText("汇总：" + overviewBean.totalDeliveryCount);
                    mLineChartPresenter.setExpressCountData(overviewBean, mLineChart);
                    break;
                case 2:
                    tv_all_count.setText("汇总：" + overviewBean.totalPickupCount);
                    mLineChartPresenter.setPickupCountData(overviewBean, mLineChart);
                    break;
            }
            // The list is replaced for every type, including ones the switch above ignores.
            mAdapter.setData(overviewBean.list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // Failure only ends the refresh.
        smartRefresh.finishRefresh(0);
    }

    @Override
    protected void onDestroy() {
        // Skipped when initData never ran.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
