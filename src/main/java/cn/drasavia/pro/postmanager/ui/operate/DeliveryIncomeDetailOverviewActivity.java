/*
 * Shows delivery income per express company for a date range from the launching intent: a summary
 * line with total orders and fee, a line chart, and a list of companies. initUI prepares the views
 * and restores the chart label switch from a preference. initData creates and attaches the
 * presenter and starts a refresh. onRefresh requests the income overview; onSuccess fills the
 * summary, chart and list from one response, while onFailure only ends the refresh. Tapping a row
 * opens the warehouse record list for that company with the same dates.
 */
package cn.drasavia.pro.postmanager.ui.operate;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.DeliveryIncomeDetailOverviewAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.OperateDataContract;
import cn.drasavia.pro.postmanager.entity.DeliveryIncomeOverviewBean;
import cn.drasavia.pro.postmanager.presenter.MyLineChartPresenter;
import cn.drasavia.pro.postmanager.presenter.OperateDataPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.MyLineChart;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * ClassName: DeliveryIncomeDetailOverviewActivity
 * Description: 快递公司投递收入详情（总览）页面
 */
public class DeliveryIncomeDetailOverviewActivity extends BaseListActivity implements OnRefreshListener, OperateDataContract.View {

    /**
     * Created with the field, so getAdapter() never returns null.
     */
    private DeliveryIncomeDetailOverviewAdapter mAdapter = new DeliveryIncomeDetailOverviewAdapter(this);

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

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        // Only pull-to-refresh is used; each request returns the full overview at once.
        smartRefresh.setEnableLoadMore(false);
        // This setChecked may fire the checked listener, which ignores it because the switch was
        // not pressed; mLineChartPresenter does not exist yet at this point.
        sw_data_lable.setChecked(SPUtil.getInstance().getBoolean("key_operate_data_lable", false));
    }

    @Override
    protected void initData() {
        super.initData();
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        mPresenter = new OperateDataPresenter(this);
        mPresenter.attachView(this);
        mLineChartPresenter = new MyLineChartPresenter(mLineChart);
        // The request started here reaches onRefresh and thus mPresenter, so the presenter is
        // attached first.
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
                // Saved under the key the other overview screens also read, then applied to the
                // lines already drawn.
                SPUtil.getInstance().putBoolean("key_operate_data_lable", isChecked);
                mLineChartPresenter.setAllLineValueVisible(isChecked);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        mBundle = new Bundle();
        // Appending an empty string sends the express id as a String extra, unlike the courier
        // screen, which puts an int.
        mBundle.putString("expressId", mAdapter.get(position).expressId + "");
        mBundle.putString("startDate", startDate);
        mBundle.putString("endDate", endDate);
        IntentUtil.getInstance().startActivity(this, WareHouseRecordListActivity.class, mBundle);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Reloads the whole overview for the same fixed range.
        mPresenter.getDeliveryIncomeOverview(startDate, endDate);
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
     * 派件费总览图接口的返回回调
     */
    @Override
    public void onSuccess(int code, String msg, Object data) {
        // The spinner is stopped first, so it ends whatever the payload holds.
        smartRefresh.finishRefresh(0);
        DeliveryIncomeOverviewBean overviewBean = (DeliveryIncomeOverviewBean) data;
        // With no bean or no rows a toast is shown, and the old summary, chart and list are kept.
        if (overviewBean == null || overviewBean.expressDeliveryList == null || overviewBean.expressDeliveryList.size() == 0) {
            JlbApp.getApp().toast(getString(R.string.no_data));
        } else {
            tv_all_count.setText("总派件数：" + overviewBean.totalOrderNumber + "件，总派件费：" + MathUtil.getInstance().fenToyuan(overviewBean.totalAmount+"") + "元");
            // The chart is fed the whole bean and the bound chart view before the list is
            // replaced.
            mLineChartPresenter.setDeliveryIncomeData(overviewBean, mLineChart);
            mAdapter.setData(overviewBean.expressDeliveryList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // On failure nothing on screen changes except that the refresh ends.
        smartRefresh.finishRefresh(0);
    }

    @Override
    protected void onDestroy() {
        // Null when the screen is destroyed before initData ran.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
