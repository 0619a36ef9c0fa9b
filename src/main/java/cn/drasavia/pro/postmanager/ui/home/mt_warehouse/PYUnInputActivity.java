/*
 * Lists orders for the last selectDay days, filtered by a fixed status of 1. It also shows the
 * count passed in by the statistics screen. Every resume starts a refresh. Refresh and load-more
 * set page and call requestData, and the presenter reports back through onSuccess or onFailure.
 * setData then uses page to replace rows, append them, or show the empty panel with a toast.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.PYUnInputAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.MTStatisticsContract;
import cn.drasavia.pro.postmanager.entity.MTOrderBean;
import cn.drasavia.pro.postmanager.presenter.MTStatisticsPresenter;
import cn.drasavia.pro.postmanager.utils.DateUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class PYUnInputActivity extends BaseListActivity implements MTStatisticsContract.View {

    @BindView(R.id.tv_unDeliverCount)
    TextView tv_unDeliverCount;

    int selectDay = 90;

    /**
     * Built when the field is initialised, with this activity as context, so getAdapter always
     * returns the same instance.
     */
    private PYUnInputAdapter mAdapter = new PYUnInputAdapter(this);
    private MTStatisticsPresenter mPresenter = null;
    private Bundle mBundle = null;
    private int page = 1;
    private Map<String, Object> map = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_mtpy_uninput;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
    }

    @Override
    protected void initData() {
        // The count comes from the caller's "unDeliverCount" extra and falls back to 5 when the
        // extra is absent. It is displayed but not re-fetched.
        int unDeliverCount = getIntent().getIntExtra("unDeliverCount", 5);
        tv_unDeliverCount.setText("待入库商品数：" + unDeliverCount + "个");

        mPresenter = new MTStatisticsPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen always reloads from page 1.
        smartRefresh.autoRefresh();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        page++;
        requestData();
    }

    public void requestData() {
        map = new HashMap<>();
        map.put("startTime", DateUtils.getNinetyDate2(-selectDay));
        map.put("endTime", DateUtils.getTodayDate2());
        // The status filter is fixed at 1 for every request, and pageSize comes from
        // Constants.PAGE_SIZE.
        map.put("status", 1);
        map.put("pageIndex", page);
        map.put("pageSize", Constants.PAGE_SIZE);
        mPresenter.getPaiYangList(map);
    }


    @Override
    public void onSuccess(int mark, String msg, Object object) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        if (mark != 0) {
            return;
        }
        setData((MTOrderBean) object);
    }

    private void setData(MTOrderBean order) {
        finishLoadRefresh(smartRefresh);
        vsEmpty.setVisibility(View.GONE);
        // A null order or an empty list on page 1 shows the not-found toast and the empty panel.
        // On a later page it only stops, and the rows already loaded stay.
        if (order == null || order.list.isEmpty()) {
            if (page != 1) {
                return;
            }

            JlbApp.getApp().toast(getString(R.string.order_does_not_exist));
            recyclerView.setVisibility(View.GONE);
            vsEmpty.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        // Page 1 replaces the rows and any higher page appends to them.
        if (page == 1) {
            mAdapter.setData(order.list);
        } else {
            mAdapter.addAll(order.list);
        }
    }

    @Override
    public void onFailure(int mark, String msg) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // A failed load-more moves the page back so the next pull asks for it again. A failed
        // first page shows the empty panel.
        if (page > 1) {
            page--;
            return;
        }
        recyclerView.setVisibility(View.GONE);
        vsEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the activity is destroyed before initData ran.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }


}
