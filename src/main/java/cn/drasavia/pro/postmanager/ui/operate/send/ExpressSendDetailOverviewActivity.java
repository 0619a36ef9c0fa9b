/*
 * Shows express send statistics for a date range as a total, a line chart and a list. If the
 * caller passes a ready ExpressSendOverviewBean as the "data" extra, initData gives it straight to
 * onSuccess without a request. Otherwise an automatic refresh asks OperateDataPresenter for the
 * overview from startDate to endDate, and the answer arrives in onSuccess. A switch, stored in
 * SPUtil under key_operate_data_lable, turns value labels on every chart line on or off.
 */
package cn.drasavia.pro.postmanager.ui.operate.send;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ExpressSendDetailOverviewAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.OperateDataContract;
import cn.drasavia.pro.postmanager.entity.ExpressSendOverviewBean;
import cn.drasavia.pro.postmanager.presenter.MyLineChartPresenter;
import cn.drasavia.pro.postmanager.presenter.OperateDataPresenter;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.MyLineChart;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 寄件统计界面
 */
public class ExpressSendDetailOverviewActivity extends BaseListActivity implements OnRefreshListener, OperateDataContract.View {


    @BindView(R.id.tv_all_count)
    TextView tv_all_count;
    @BindView(R.id.lineChart)
    MyLineChart mLineChart;
    @BindView(R.id.sw_data_lable)
    Switch sw_data_lable;

    private ExpressSendDetailOverviewAdapter mAdapter = null;
    private OperateDataPresenter mPresenter = null;
    private Bundle mBundle = null;
    private int mType;

    private String startDate, endDate;
    private ExpressSendOverviewBean mExpressSendOverview;
    private MyLineChartPresenter mLineChartPresenter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_detail_overview;
    }

    @Override
    protected void initUI() {
        // Extras are read and the adapter is built before super.initUI(), so getAdapter already
        // has an adapter if the base class asks for it there.
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        mExpressSendOverview = getIntent().getParcelableExtra("data");
        mAdapter = new ExpressSendDetailOverviewAdapter(this);

        super.initUI();
        initTitleBar();

        // The overview comes in one response, so load-more is disabled.
        smartRefresh.setEnableLoadMore(false);
        // Restores the saved label setting; the isPressed check in the switch handler keeps this
        // programmatic change from being handled as a tap.
        sw_data_lable.setChecked(SPUtil.getInstance().getBoolean("key_operate_data_lable", false));

    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new OperateDataPresenter(this);
        mPresenter.attachView(this);
        // Built in initData, after the layout and bindings exist, because it needs the bound
        // mLineChart.
        mLineChartPresenter = new MyLineChartPresenter(mLineChart);
        if (mExpressSendOverview != null) {
            // Uses the passed-in data directly; onSuccess ignores the code and message.
            onSuccess(0, "", mExpressSendOverview);
        } else {
            smartRefresh.autoRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        mPresenter.getExpressSendOverview(startDate, endDate);
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        // Stops the refresh spinner first, so it also stops when the data is empty.
        smartRefresh.finishRefresh(0);
        ExpressSendOverviewBean bean = (ExpressSendOverviewBean) data;
        // With no rows, the user sees the toast and the total, chart and list keep their earlier
        // contents.
        if (bean == null || bean.list == null || bean.list.size() == 0) {
            JlbApp.getApp().toast(getString(R.string.no_data));
            return;
        }
        tv_all_count.setText("汇总：" + bean.sendCount);
        // The chart is filled from the whole bean, and the list shows only bean.list.
        mLineChartPresenter.setExpressSendChartData(bean, mLineChart);
        mAdapter.setData(bean.list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int code, String msg) {
        smartRefresh.finishRefresh(0);
    }

    @Override
    protected void onDestroy() {
        // Detaches from the presenter before the base teardown runs.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @OnCheckedChanged(R.id.sw_data_lable)
    public void OnCheckedChangeListener(CompoundButton button, boolean isChecked) {
        // Only a tap by the user is saved and applied; setChecked calls such as the one in initUI
        // are ignored.
        if (!button.isPressed()) return;
        if (button.getId() == R.id.sw_data_lable) {
            SPUtil.getInstance().putBoolean("key_operate_data_lable", isChecked);
            mLineChartPresenter.setAllLineValueVisible(isChecked);
        }
    }
}
