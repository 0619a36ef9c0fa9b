/*
 * Shows a buffet order summary for a chosen date range: three counts plus an optional line chart.
 * initData attaches an OperateDataPresenter and starts a pull refresh, whose onRefresh asks the
 * presenter for the overview of startDate to endDate. The presenter answers through onSuccess or
 * onFailure, and both end the refresh animation. The date-range popup reports its choice through
 * onCallBackDate, which stores the range and refreshes again. Two switches save their state in
 * SPUtil under "key_operate_table_model" and "key_operate_data_lable", and those keys are read
 * back at start-up and when chart data arrives.
 */
package cn.drasavia.pro.postmanager.ui.home.buffet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.OperateDataContract;
import cn.drasavia.pro.postmanager.entity.BuffetOrderOverviewBean;
import cn.drasavia.pro.postmanager.presenter.MyLineChartPresenter;
import cn.drasavia.pro.postmanager.presenter.OperateDataPresenter;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.MyLineChart;
import cn.drasavia.pro.postmanager.view.ScreenPopupWindow;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class BuffetOperateDataActivity extends BaseActivity implements OnRefreshListener, View.OnClickListener, OperateDataContract.View, ScreenPopupWindow.OnScreenPopListener{
    @BindView(R.id.header_root)
    public RelativeLayout header;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_select_time_tips)
    TextView tv_select_time_tips;
    @BindView(R.id.linear_data_lable)
    LinearLayout linear_data_lable;
    @BindView(R.id.tv_select_time)
    TextView tv_select_time;
    @BindView(R.id.sw_table_model)
    Switch sw_table_model;
    @BindView(R.id.sw_data_lable)
    Switch sw_data_lable;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_unpickup_num)
    TextView tv_unpickup_num;
    @BindView(R.id.tv_pickup_num)
    TextView tv_pickup_num;
    @BindView(R.id.lineChart)
    MyLineChart mLineChart1;


    /**
     * Created and attached in initData and detached in onDestroy; it stays null until initData has
     * run.
     */
    private OperateDataPresenter mPresenter = null;
    private MyLineChartPresenter mLineChartPresenter;
    private ScreenPopupWindow screenPopupWindow;
    /**
     * Both ends of the queried range start at today, so the first refresh covers a single day
     * until onCallBackDate replaces them.
     */
    private String startDate = DateUtils.getTodayDate();
    private String endDate = DateUtils.getTodayDate();

    private Bundle mBundle = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_buffet_operate_data;
    }

    @Override
    protected void initUI() {
        initTitleBar();
    }

    @Override
    protected void initData() {
        mPresenter = new OperateDataPresenter(this);
        mPresenter.attachView(this);

        smartRefresh.setRefreshHeader(new MaterialHeader(this));
        smartRefresh.setOnRefreshListener(this);
        // autoRefresh calls onRefresh, which sends the first overview request with the initial
        // dates.
        smartRefresh.autoRefresh();

        // true折线图显示
        sw_table_model.setChecked(SPUtil.getInstance().getBoolean("key_operate_table_model", false));
        // The data-label switch row is shown only while the chart switch is on, the same rule the
        // switch handler applies later.
        linear_data_lable.setVisibility(sw_table_model.isChecked() ? View.VISIBLE : View.GONE);
        // 上次显示的是否带数据标签
        sw_data_lable.setChecked(SPUtil.getInstance().getBoolean("key_operate_data_lable", false));

        mLineChartPresenter = new MyLineChartPresenter(mLineChart1);
    }

    @OnClick(R.id.tv_select_time)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_select_time) {
            // The popup is built and filled with the presenter's screen dates only on the first
            // click; later clicks reuse it without reloading those dates.
            if (screenPopupWindow == null){
                screenPopupWindow = new ScreenPopupWindow(this, this, "");
                screenPopupWindow.addTwoData(mPresenter.getScreenDate());
            }
            screenPopupWindow.showAsDropDown(header);
        }
    }



    @OnCheckedChanged({R.id.sw_data_lable, R.id.sw_table_model})
    public void OnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
        // Programmatic setChecked calls, such as the ones in initData, leave isPressed false, so
        // only user taps rewrite the stored preferences and change the chart.
        if (!buttonView.isPressed()) return;
        switch (buttonView.getId()) {
            case R.id.sw_data_lable:
                SPUtil.getInstance().putBoolean("key_operate_data_lable", isChecked);
                mLineChartPresenter.setAllLineValueVisible(isChecked);
                break;
            case R.id.sw_table_model:
                mLineChartPresenter.setAllChartVisible(isChecked);
                SPUtil.getInstance().putBoolean("key_operate_table_model", isChecked);
                linear_data_lable.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;

        }
    }


    @Override
    public void onSuccess(int code, String message, Object object) {
        finishLoadRefresh(smartRefresh);
        // Only code 1 carries a BuffetOrderOverviewBean; any other success code just ends the
        // refresh.
        if (code == 1){
            BuffetOrderOverviewBean bean = (BuffetOrderOverviewBean)object;
            if (bean != null){
                // The counts are turned into strings because TextView.setText(int) would treat a
                // bare number as a resource id.
                tv_total_num.setText(""+bean.count);
                tv_unpickup_num.setText(""+bean.unPickup);
                tv_pickup_num.setText(""+bean.pickup);
                // With no daily points the chart is hidden and keeps its previous data, while the
                // counts above are still updated.
                if (bean.dateList == null || bean.dateList.size() == 0){
                    mLineChart1.setVisibility(View.GONE);
                    return;
                }
                mLineChartPresenter.setBuffetData(bean.dateList, mLineChart1);
                // Visibility follows the saved chart switch value, so a chart switched off stays
                // hidden even after new data is set.
                mLineChart1.setVisibility(SPUtil.getInstance().getBoolean("key_operate_table_model", false) ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onFailure(int code, String message) {
        finishLoadRefresh(smartRefresh);
    }

    @Override
    public void onCallBackDate(String type, String beginTime, String endTime, String label, String extra) {
        startDate = beginTime;
        this.endDate = endTime;
        // For the custom choice the tip shows the raw begin~end range; for a preset it shows only
        // the preset's label.
        if (TextUtils.equals("自定义", label)){
            tv_select_time_tips.setText("已筛选："+ beginTime +"~"+ endTime);
        }else {
            tv_select_time_tips.setText("已筛选："+label);
        }
        // Refreshing re-runs onRefresh, which reads the startDate and endDate just stored.
        smartRefresh.autoRefresh();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getBuffetOrderOverview(startDate,endDate);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
