/*
 * Shows the daily breakdown of one order statistic (the type comes from the intent: 1 inbound, 2
 * outbound, 3 returned) for a date range passed in by the caller, as a line chart above a list.
 * initUI reads the extras and builds the adapter, initData attaches the presenter and starts a
 * refresh, onRefresh asks the presenter for the overview, and onSuccess fills the total, the chart
 * and the list. Tapping a row opens the express query screen limited to that row's single day. A
 * switch, remembered in shared preferences, toggles value labels on the chart lines.
 */
package cn.drasavia.pro.postmanager.ui.operate;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.OrderDetailOverviewAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.OperateDataContract;
import cn.drasavia.pro.postmanager.entity.OrderOverviewBean;
import cn.drasavia.pro.postmanager.presenter.MyLineChartPresenter;
import cn.drasavia.pro.postmanager.presenter.OperateDataPresenter;
import cn.drasavia.pro.postmanager.ui.home.express_query.ExpressQueryActivity;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.MyLineChart;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collections;

/**
 * Description:运营管理-数据统计详情
 */
public class OrderDetailOverviewActivity extends BaseListActivity implements OnRefreshListener, OperateDataContract.View {
    private OrderDetailOverviewAdapter mAdapter = null;

    @BindView(R.id.lineChart)
    MyLineChart mLineChart1;
    @BindView(R.id.tv_all_count)
    TextView tv_all_count;//汇总
    @BindView(R.id.sw_data_lable)
    Switch sw_data_lable;//数据标签

    private OperateDataPresenter mPresenter = null;
    private MyLineChartPresenter mLineChartPresenter;
    private String startDate, endDate;
    private int mType;
    private Bundle mBundle = null;

    @Override
    protected void initUI() {
        // Both dates are forwarded unchanged to getOrderOverview on every refresh; they are never
        // altered inside this screen.
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        // A missing extra gives 0, which matches no case below, so the title, the total and the
        // row titles are all left unset.
        mType = getIntent().getIntExtra("orderType", 0);//1:入库统计 2：出库统计 3：退回统计
        // The adapter is created before super.initUI() so that getAdapter(), which returns
        // mAdapter, is not null if the base setup asks for it.
        mAdapter = new OrderDetailOverviewAdapter(this, mType);
        super.initUI();
        initTitleBar();
        smartRefresh.setEnableLoadMore(false);
        // This programmatic setChecked is ignored by the change handler, because the button is not
        // pressed, so restoring the state neither rewrites the preference nor calls
        // setAllLineValueVisible.
        sw_data_lable.setChecked(SPUtil.getInstance().getBoolean("key_operate_data_lable", false));

    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter must be attached before autoRefresh, since the refresh callback calls
        // mPresenter straight away.
        mPresenter = new OperateDataPresenter(this);
        mPresenter.attachView(this);
        mLineChartPresenter = new MyLineChartPresenter(mLineChart1);
        switch (mType) {
            case 1:
                commonTitle.setText("入库统计");
                break;
            case 2:
                commonTitle.setText("出库统计");
                break;
            case 3:
                commonTitle.setText("退回统计");
                break;
        }
        smartRefresh.autoRefresh();

    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        mBundle = new Bundle();
        switch (mType) {
            case 1:
                // The title is the row's formatted date plus a record label; for type 2 it becomes
                // the date followed by "出库记录".
                mBundle.putString("title", DateUtils.praseData("" + mAdapter.get(position).createDate) + "入库记录");
                break;
            case 2:
                mBundle.putString("title", DateUtils.praseData("" + mAdapter.get(position).createDate) + "出库记录");
                break;
            case 3:
                mBundle.putString("title", DateUtils.praseData("" + mAdapter.get(position).createDate) + "退回记录");
                break;
        }
        mBundle.putString("orderType", "" + mType);//1:入库统计 2：出库统计 3：退回统计
        // Start and end are the same createDate, so the query covers exactly the tapped day.
        mBundle.putString("startDate", "" + mAdapter.get(position).createDate);
        mBundle.putString("endDate", "" + mAdapter.get(position).createDate);
        IntentUtil.getInstance().startActivity(this, ExpressQueryActivity.class, mBundle);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_detail_overview;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        mPresenter.getOrderOverview(startDate, endDate);
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onSuccess(int requestCode, String message, Object data) {
        // Ends the refresh animation at once; the data below is applied whatever it contains.
        smartRefresh.finishRefresh(0);
        OrderOverviewBean bean = (OrderOverviewBean) data;
        if (bean != null) {
            switch (mType) {
                case 1:
                    tv_all_count.setText("汇总：" + bean.inTotal);
                    break;
                case 2:
                    tv_all_count.setText("汇总：" + bean.outTotal);
                    break;
                case 3:
                    tv_all_count.setText("汇总：" + bean.returnTotal);
                    break;

            }
            if (bean.list != null && bean.list.size() != 0) {
                // The chart gets the list before Collections.reverse flips it in place, and the
                // adapter is given the flipped list.
                mLineChartPresenter.setStatistcsData(bean.list, mType);
                Collections.reverse(bean.list);//倒序
                mAdapter.setData(bean.list);
                mAdapter.notifyDataSetChanged();
            } else {
                // On an empty or null result the adapter keeps whatever it showed before; only a
                // toast is raised.
                JlbApp.getApp().toast(getString(R.string.no_data));

            }
        } else {
            JlbApp.getApp().toast(getString(R.string.no_data));
        }
    }

    @Override
    public void onFailure(int requestCode, String message) {
        // A failed request only stops the refresh indicator, and the previous content stays on
        // screen.
        smartRefresh.finishRefresh(0);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @OnCheckedChanged(R.id.sw_data_lable)//2131297704
    public void OnCheckedChangeListener(CompoundButton btn, boolean isChecked) {
        // Only taps by the user get past this check, which filters out the programmatic restore
        // made in initUI.
        if (!btn.isPressed()) {
            return;
        }
        switch (btn.getId()) {
            case R.id.sw_data_lable://数据标签
                SPUtil.getInstance().putBoolean("key_operate_data_lable", isChecked);
                // Changes the label visibility on every chart line at once and saves the choice
                // for the next time the screen opens.
                mLineChartPresenter.setAllLineValueVisible(isChecked);
                break;
            default:
                break;
        }
    }
}
