/*
 * Shows send statistics for a date range as a total, a line chart and a list, for the order type
 * given in the orderType extra. If the caller passes a ready SendOverviewBean as the "data" extra,
 * initData gives it straight to onSuccess; otherwise an automatic refresh asks
 * OperateDataPresenter for the overview from startDate to endDate. mType chooses which count fills
 * the total, and it is also passed to the adapter and to the chart presenter. The same stored
 * switch setting as on the other overview screen controls the chart's value labels.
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
import cn.drasavia.pro.postmanager.adapter.SendDetailOverviewAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.OperateDataContract;
import cn.drasavia.pro.postmanager.entity.SendOverviewBean;
import cn.drasavia.pro.postmanager.presenter.MyLineChartPresenter;
import cn.drasavia.pro.postmanager.presenter.OperateDataPresenter;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.MyLineChart;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collections;

/**
 * 寄件统计界面
 */
public class SendDetailOverviewActivity extends BaseListActivity implements OnRefreshListener, OperateDataContract.View {


    @BindView(R.id.tv_all_count)
    TextView tv_all_count;
    @BindView(R.id.lineChart)
    MyLineChart mLineChart1;
    @BindView(R.id.sw_data_lable)
    Switch sw_data_lable;

    private SendDetailOverviewAdapter mAdapter = null;
    private OperateDataPresenter mPresenter = null;
    private Bundle mBundle = null;
    private int mType;

    private String startDate, endDate;
    private SendOverviewBean sendOverviewBean;
    private MyLineChartPresenter mLineChartPresenter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_detail_overview;
    }

    @Override
    protected void initUI() {
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        // Defaults to 0 when the extra is missing; onSuccess fills the total only for 1, 2 and 3.
        mType = getIntent().getIntExtra("orderType", 0);
        sendOverviewBean = getIntent().getParcelableExtra("data");
        mAdapter = new SendDetailOverviewAdapter(this, mType);

        // Runs after the adapter exists, so getAdapter already has an adapter if the base class
        // asks for it there.
        super.initUI();
        initTitleBar();

        smartRefresh.setEnableLoadMore(false);
        sw_data_lable.setChecked(SPUtil.getInstance().getBoolean("key_operate_data_lable", false));

    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new OperateDataPresenter(this);
        mPresenter.attachView(this);
        // Needs mLineChart1, which the bindings have already set by this point.
        mLineChartPresenter = new MyLineChartPresenter(mLineChart1);
        // Sets the title directly, after initTitleBar ran in initUI.
        commonTitle.setText("寄件统计");
        if (sendOverviewBean != null) {
            // The code value is not read by onSuccess.
            onSuccess(10, "", sendOverviewBean);
        } else {
            smartRefresh.autoRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        mPresenter.getSendOrderOverview(startDate, endDate);
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        smartRefresh.finishRefresh(0);
        SendOverviewBean bean = (SendOverviewBean) data;
        if (bean == null) {
            JlbApp.getApp().toast(getString(R.string.no_data));
            return;
        }
        // Type 1 shows count, 2 shows stationCount and 3 shows cabinetCount; any other type leaves
        // the total text unchanged.
        switch (mType) {
            case 1:
                tv_all_count.setText("汇总：" + bean.count);
                break;
            case 2:
                tv_all_count.setText("汇总：" + bean.stationCount);
                break;
            case 3:
                tv_all_count.setText("汇总：" + bean.cabinetCount);
                break;
            default:
                break;
        }
        // The total is already set at this point, so an empty list still updates it before the
        // toast.
        if (bean.list == null || bean.list.size() == 0) {
            JlbApp.getApp().toast(getString(R.string.no_data));
            return;
        }
        // The chart is fed before the list is reversed in place, so the chart gets the order the
        // server sent and the list shows the opposite order.
        mLineChartPresenter.setSendStatistcsData(bean.list, mType);
        Collections.reverse(bean.list);
        mAdapter.setData(bean.list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int code, String msg) {
        smartRefresh.finishRefresh(0);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @OnCheckedChanged(R.id.sw_data_lable)
    public void OnCheckedChangeListener(CompoundButton button, boolean isChecked) {
        // Ignores programmatic checks, such as the restore in initUI, so only a user tap saves the
        // setting and changes the chart labels.
        if (!button.isPressed()) return;
        if (button.getId() == R.id.sw_data_lable) {
            SPUtil.getInstance().putBoolean("key_operate_data_lable", isChecked);
            mLineChartPresenter.setAllLineValueVisible(isChecked);
        }
    }
}
