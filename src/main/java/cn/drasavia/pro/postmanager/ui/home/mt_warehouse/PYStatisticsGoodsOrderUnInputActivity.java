/*
 * Lists goods orders with status 101 from the last selectDay days, paged through
 * MTStatisticsPresenter.getGoodsOrderList. The header count is not fetched here; it is the
 * unDeliverCount extra passed by PYStatisticsGoodsOrderFragment. Every onResume triggers a
 * refresh. onRefresh or onLoadMore sets page and calls requestData, and onSuccess or onFailure use
 * page to choose between replacing rows, appending them or stepping back.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.PYGoodsOrderUnInputAdapter;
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

/**
 * 待投递商品订单列表
 */
public class PYStatisticsGoodsOrderUnInputActivity extends BaseListActivity implements MTStatisticsContract.View {

    @BindView(R.id.tv_unDeliverCount)
    TextView tv_unDeliverCount;

    int selectDay = 90;
    private PYGoodsOrderUnInputAdapter mAdapter = new PYGoodsOrderUnInputAdapter(this);
    private MTStatisticsPresenter mPresenter = null;
    private Bundle mBundle = null;
    private int page = 1;
    private Map<String, Object> map = null;

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
    }

    @Override
    protected void initData() {
        // The count comes only from the intent; no later load changes this label.
        int count = getIntent().getIntExtra("unDeliverCount", 5);
        tv_unDeliverCount.setText("待投递商品数：" + count + "个");

        mPresenter = new MTStatisticsPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads from page 1, unlike the
        // statistics fragment's one-time load.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        page += 1;
        requestData();
    }

    public void requestData() {
        // The request uses the same day window and page size as the statistics fragment, adds
        // status 101 and has no cabinet filter.
        map = new HashMap<>();
        map.put("startTime", DateUtils.getNinetyDate2(-selectDay));
        map.put("endTime", DateUtils.getTodayDate2());
        map.put("status", 101);
        map.put("pageIndex", page);
        map.put("pageSize", Constants.PAGE_SIZE);
        mPresenter.getGoodsOrderList(map);
    }

    @Override
    public void onSuccess(int code, String message, Object bean) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // Any non-zero code only stops the indicators.
        if (code == 0) {
            setData((MTOrderBean) bean);
        }
    }

    private void setData(MTOrderBean bean) {
        finishLoadRefresh(smartRefresh);
        // The empty view is hidden first, so only an empty first page shows it again, with a
        // toast; an empty later page keeps the existing rows.
        vsEmpty.setVisibility(View.GONE);
        if (bean == null || bean.list.isEmpty()) {
            if (page == 1) {
                JlbApp.getApp().toast(getString(R.string.order_does_not_exist));
                recyclerView.setVisibility(View.GONE);
                vsEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // Page 1 replaces the adapter's rows and later pages append, so a refresh after
            // several load-mores starts over.
            if (page == 1) {
                mAdapter.setData(bean.list);
            } else {
                mAdapter.addAll(bean.list);
            }
        }
    }

    @Override
    public void onFailure(int code, String message) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // A failed load-more steps page back and keeps the rows; a failed first page hides the list.
        if (page > 1) {
            page -= 1;
            return;
        }
        recyclerView.setVisibility(View.GONE);
        vsEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_mtpy_uninput;
    }
}
