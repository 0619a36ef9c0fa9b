/*
 * Shows the per-courier delivery fee overview for a date range taken from the launching intent: a
 * summary line with the total count and amount, plus a list of couriers, while the line chart
 * stays hidden. initUI prepares the views, then initData creates and attaches the presenter and
 * starts an automatic refresh. onRefresh asks the presenter for the overview, and the presenter
 * answers through onSuccess or onFailure, both of which end the refresh spinner. Tapping a row
 * opens the warehouse record list for that courier with the same dates, and the label switch state
 * is stored under a preference key that the other overview screens also read.
 */
package cn.drasavia.pro.postmanager.ui.operate;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.DeliveryFeeDetailOverviewAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.OperateDataContract;
import cn.drasavia.pro.postmanager.entity.DeliveryFeeOverviewBean;
import cn.drasavia.pro.postmanager.presenter.MyLineChartPresenter;
import cn.drasavia.pro.postmanager.presenter.OperateDataPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.MyLineChart;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * ClassName: DeliveryFeeDetailOverviewActivity
 * Description: 派件员投递收入详情（总览）页面
 */
public class DeliveryFeeDetailOverviewActivity extends BaseListActivity implements OnRefreshListener, OperateDataContract.View {

    /**
     * Created with the field, so it is never null when getAdapter() is called.
     */
    private DeliveryFeeDetailOverviewAdapter mAdapter = new DeliveryFeeDetailOverviewAdapter(this);

    @BindView(R.id.lineChart)
    MyLineChart mLineChart;

    private OperateDataPresenter mPresenter = null;

    private MyLineChartPresenter mLineChartPresenter;

    /**
     * Read from the intent in initData and passed unchanged both to every overview request and to
     * the record list opened from a row.
     */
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
        // The chart is hidden on this screen; onSuccess fills only the summary text and the list,
        // never the chart.
        mLineChart.setVisibility(View.GONE);
        // Only pull-to-refresh is used; each request returns the whole overview in one response.
        smartRefresh.setEnableLoadMore(false);
        // Restoring the switch may fire the checked listener, but its isPressed check drops that
        // call, which matters because mLineChartPresenter is not created until initData.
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
        // Must come after the presenter is attached: the refresh started here reaches onRefresh,
        // which calls mPresenter.
        smartRefresh.autoRefresh();
    }

    @OnCheckedChanged(R.id.sw_data_lable)
    public void OnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
        //保证是手动打开或关闭的swtich
        if (!buttonView.isPressed()) {
            return;
        }
        // Persists the choice under the shared key, so other overview screens start with the same
        // state, and toggles value labels on the current chart lines.
        switch (buttonView.getId()) {
            case R.id.sw_data_lable://折线图的标签
                SPUtil.getInstance().putBoolean("key_operate_data_lable", isChecked);
                mLineChartPresenter.setAllLineValueVisible(isChecked);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        mBundle = new Bundle();
        // The courier id goes as an int extra, together with the current date range, to the
        // warehouse record list.
        mBundle.putInt("courierId", mAdapter.get(position).courierId);
        mBundle.putString("startDate", startDate);
        mBundle.putString("endDate", endDate);
        IntentUtil.getInstance().startActivity(this, WareHouseRecordListActivity.class, mBundle);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Each pull reloads the full overview for the fixed date range; the result comes back in
        // onSuccess or onFailure.
        mPresenter.getDeliveryFeeOverview(startDate, endDate);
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
        // Ends the refresh animation at once, before the data is checked, so the spinner stops
        // even when nothing is shown.
        smartRefresh.finishRefresh(0);
        DeliveryFeeOverviewBean overviewBean = (DeliveryFeeOverviewBean) data;
        // A null bean, a missing list or an empty list only shows a toast; the previous summary
        // and rows stay on screen.
        if (overviewBean == null || overviewBean.courierDeliveryList == null || overviewBean.courierDeliveryList.size() == 0) {
            JlbApp.getApp().toast(getString(R.string.no_data));
        } else {
            // totalAmount is turned into a string and converted by MathUtil.fenToyuan, then shown
            // with the 元 suffix after the total order count.
            tv_all_count.setText("总派件数：" + overviewBean.totalOrderNumber + "件，总投递费：" + MathUtil.getInstance().fenToyuan(overviewBean.totalAmount + "") + "元");
            mAdapter.setData(overviewBean.courierDeliveryList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // A failed request only stops the refresh; no message is shown and the current list is
        // left as is.
        smartRefresh.finishRefresh(0);
    }

    @Override
    protected void onDestroy() {
        // Null when the screen is destroyed before initData created the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
