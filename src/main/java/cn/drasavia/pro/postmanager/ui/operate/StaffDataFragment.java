/*
 * Shows per-staff operation counts for a chosen date range, today by default, as a line chart and
 * a table whose columns scroll sideways. The header row sits inside scroll_head, and each table
 * row has its own scroll_content view; three scroll hooks keep these at the same horizontal
 * offset. A pull or autoRefresh calls onRefresh, which asks the presenter for data, and onSuccess
 * passes the result to setStaffData. That method feeds the chart, appends a total row and fills
 * the table. The date filter popup and onHiddenChanged both change the range and then trigger a
 * fresh refresh.
 */
package cn.drasavia.pro.postmanager.ui.operate;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.StaffDataOverviewAdapter;
import cn.drasavia.pro.postmanager.adapter.StaffDataOverviewHeadAdapter;
import cn.drasavia.pro.postmanager.base.BaseFragment;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.contract.OperateDataContract;
import cn.drasavia.pro.postmanager.entity.StaffDataOverviewBean;
import cn.drasavia.pro.postmanager.presenter.MyLineChartPresenter;
import cn.drasavia.pro.postmanager.presenter.OperateDataPresenter;
import cn.drasavia.pro.postmanager.ui.main.OperateManageFragment;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.view.CustomHorizontalScrollView;
import cn.drasavia.pro.postmanager.view.MyLineChart;
import cn.drasavia.pro.postmanager.view.ScreenPopupWindow;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Arrays;
import java.util.List;

public class StaffDataFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, OperateDataContract.View, ScreenPopupWindow.OnScreenPopListener, StaffDataOverviewAdapter.OnTabScrollViewListener {
    private OperateDataPresenter mPresenter = null;
    private StaffDataOverviewAdapter mStaffDataOverviewAdapter;
    private MyLineChartPresenter mLineChartPresenter;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_select_time)
    TextView tv_select_time;
    @BindView(R.id.tv_select_time_tips)
    TextView tv_select_time_tips;
    @BindView(R.id.rv_tab_right)
    RecyclerView rv_tab_right;
    @BindView(R.id.scroll_head)
    CustomHorizontalScrollView scroll_head;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.lineChart)
    MyLineChart mLineChart;
    private ScreenPopupWindow screenPopupWindow;
    /**
     * Both ends of the range start as today and are put back to today by onHiddenChanged.
     */
    private String startDate = DateUtils.getTodayDate();
    private String endDate = DateUtils.getTodayDate();
    /**
     * Column headings for the header row, shown by staffDataOverviewHeadAdapter in this order.
     */
    String[] titles = new String[]{"入库数", "出库数", "退回数", "待核对手机号", "揽件数"};
    private StaffDataOverviewHeadAdapter staffDataOverviewHeadAdapter = new StaffDataOverviewHeadAdapter();
    @BindView(R.id.vs_empty)
    public ViewStub vsEmpty;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_staff_data;
    }

    @Override
    protected void init() {
        mPresenter = new OperateDataPresenter(getActivity());
        // Attached before autoRefresh below, because onRefresh uses mPresenter.
        mPresenter.attachView(this);
        smartRefresh.setRefreshHeader(new MaterialHeader(getActivity()));
        smartRefresh.setOnRefreshListener(this);
        smartRefresh.autoRefresh();
        mPresenter.setRecycler(recycler_view);
        mStaffDataOverviewAdapter = new StaffDataOverviewAdapter(getActivity());
        recycler_view.setAdapter(mStaffDataOverviewAdapter);
        mStaffDataOverviewAdapter.setOnTabScrollViewListener(this);
        mLineChartPresenter = new MyLineChartPresenter(mLineChart);

        // The header is laid out horizontally with nested scrolling off, so horizontal movement
        // comes from scroll_head, which drives the rows.
        rv_tab_right.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_tab_right.setNestedScrollingEnabled(false);
        rv_tab_right.setAdapter(staffDataOverviewHeadAdapter);
        staffDataOverviewHeadAdapter.setNewData(Arrays.asList(titles));

        // Scrolling the header moves every row holder the adapter keeps to the same x, with y held
        // at 0.
        scroll_head.setOnScrollViewListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            for (ViewHolder viewHolder : mStaffDataOverviewAdapter.getRecyclerViewHolder()) {
                viewHolder.getView(R.id.scroll_content).scrollTo(scrollX, 0);
            }
        });
        // On vertical scrolling, all kept row holders are set to the adapter's stored offset, so
        // rows coming into view line up with the columns already scrolled to.
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                for (ViewHolder viewHolder : mStaffDataOverviewAdapter.getRecyclerViewHolder()) {
                    viewHolder.getView(R.id.scroll_content).scrollTo(mStaffDataOverviewAdapter.getOFFestX(), 0);
                }
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getStaffDataOverview(startDate, endDate);
        // The indicator is closed after 500 ms whether or not the response has arrived, because
        // onSuccess does not finish it.
        smartRefresh.finishRefresh(500);
    }

    @OnClick({R.id.tv_select_time})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_time://筛选
                // The popup is built once, filled with the presenter's date options, and reused on
                // later taps.
                if (screenPopupWindow == null) {
                    screenPopupWindow = new ScreenPopupWindow(getActivity(), this, "");
                    screenPopupWindow.addTwoData(mPresenter.getScreenDate());
                }
                // Anchored under the parent fragment's header; the cast requires this fragment to
                // be hosted by OperateManageFragment.
                screenPopupWindow.showAsDropDown(((OperateManageFragment) getParentFragment()).header);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String message, Object data) {
        StaffDataOverviewBean bean = (StaffDataOverviewBean) data;
        // A null or empty result is handled inside setStaffData by showing the empty view.
        setStaffData(bean);
    }

    @Override
    public void onFailure(int requestCode, String message) {

    }

    @Override
    public void onCallBackDate(String dateType, String startDate, String endDate, String dateLabel, String tag) {
        this.startDate = startDate;
        this.endDate = endDate;
        // A custom range shows both dates, as "已筛选：start~end"; any other choice shows only its
        // label.
        if (TextUtils.equals("自定义", dateLabel)) {//自定义
            tv_select_time_tips.setText("已筛选：" + startDate + "~" + endDate);
        } else {
            tv_select_time_tips.setText("已筛选：" + dateLabel);
        }

        // Runs onRefresh again so the new range is fetched.
        smartRefresh.autoRefresh();
    }

    public void setStaffData(StaffDataOverviewBean bean) {

        if (bean != null && bean.list != null && bean.list.size() != 0) {
            // The chart is given the list before the total row is appended.
            mLineChartPresenter.setStaffData(bean.list, mLineChart);
            List<StaffDataOverviewBean.ListBean> listBeans = bean.list;
            // The total row is built from the response's overall counts rather than by adding up
            // the staff rows.
            StaffDataOverviewBean.ListBean sum = new StaffDataOverviewBean.ListBean();
            sum.userName = "总计";
            sum.deliverNum = bean.deliveryCount;
            sum.pickupNum = bean.pickupCount;
            sum.returnNum = bean.returnCount;
            sum.ocrNum = bean.ocrCount;
            sum.fetchedNum = bean.fetchedCount;
            // Inserting at index size() appends the total as the last row.
            listBeans.add(listBeans.size(), sum);

            // The rows pass through the presenter's getNewData before reaching the adapter.
            mStaffDataOverviewAdapter.setData(mPresenter.getNewData(listBeans));
            vsEmpty.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
            mLineChart.setVisibility(View.VISIBLE);
        } else {
            // Making the ViewStub visible inflates its empty layout, and the table and chart are
            // hidden.
            vsEmpty.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
            mLineChart.setVisibility(View.GONE);
        }
    }

    /**
     * Not an override: the caller invokes it to reset the popup's selection, return the range to
     * today and refresh.
     */
    public void onHiddenChanged() {
        if (screenPopupWindow != null) {
            screenPopupWindow.resetData();
        }
        startDate = DateUtils.getTodayDate();
        endDate = DateUtils.getTodayDate();
        // tv_select_time and tv_select_time_tips are bound and cleared together, so this check
        // also covers the tips view; it skips updates while the views are unbound.
        if (tv_select_time != null) {
            tv_select_time_tips.setText("已筛选：今日");
        }
        if (smartRefresh != null) {
            smartRefresh.autoRefresh();
        }

    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // The popup is dropped only if it is showing; otherwise the built popup is kept for reuse.
        if (screenPopupWindow != null && screenPopupWindow.isShowing()) {
            screenPopupWindow.dismiss();
            screenPopupWindow = null;
        }
        super.onDestroyView();
    }

    @Override
    public void scrollTo(int x, int y) {
        if (scroll_head != null) {
            scroll_head.scrollTo(x, 0);
        }
    }
}
