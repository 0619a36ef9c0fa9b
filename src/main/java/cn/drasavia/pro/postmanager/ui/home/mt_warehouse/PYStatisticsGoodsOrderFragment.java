/*
 * Shows per-cabinet goods order statistics for the last selectDay days as a paged list, plus a
 * count of undelivered goods. Loading is lazy: the first onResume triggers a refresh. onRefresh
 * and onLoadMore set page and call requestData, and MTStatisticsPresenter answers through
 * onSuccess or onFailure, which both read page to decide whether to replace or append rows. The
 * host activity narrows the list through searchByCabinetCode, the count link opens
 * PYStatisticsGoodsOrderUnInputActivity, and a row's look action opens PYGoodsOrderActivity for
 * that cabinet.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.PYStatisticsGoodsOrderAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListFragment;
import cn.drasavia.pro.postmanager.contract.MTStatisticsContract;
import cn.drasavia.pro.postmanager.entity.PYStatisticsBean;
import cn.drasavia.pro.postmanager.presenter.MTStatisticsPresenter;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.IntentUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PYStatisticsGoodsOrderFragment extends BaseListFragment implements MTStatisticsContract.View, PYStatisticsGoodsOrderAdapter.CustomerLookListener {

    @BindView(R.id.lin_count)
    LinearLayout lin_count;
    @BindView(R.id.tv_unDeliverCount)
    TextView tv_unDeliverCount;

    /**
     * 1-based page index; onFailure steps it back after a failed load-more.
     */
    private int page = 1;
    /**
     * Cabinet filter set only by searchByCabinetCode; once set it stays in force for later
     * refreshes and load-mores.
     */
    private String cabinetCode;
    private PYStatisticsActivity activity;

    int selectDay = 90;
    PYStatisticsBean pyStatisticsBean = null;
    private PYStatisticsGoodsOrderAdapter mAdapter = null;
    private MTStatisticsPresenter mPresenter = null;
    /**
     * Guards the first load so it runs once; later resumes, such as returning from a detail
     * screen, keep the current rows.
     */
    private boolean isLoaded = false;
    private Map<String, Object> map = null;
    private Bundle mBundle = null;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_py_statistics_order;
    }

    @Override
    protected void init() {
        // Created before super.initUI() so getAdapter() is not null during the base class's list
        // setup.
        mAdapter = new PYStatisticsGoodsOrderAdapter(requireContext(), this);
        super.initUI();
        if (getActivity() instanceof PYStatisticsActivity) {
            activity = (PYStatisticsActivity) getActivity();
        }
        tv_unDeliverCount.setText("待投递商品：0");
    }

    @Override
    protected void initData() {
        mPresenter = new MTStatisticsPresenter(getActivity());
        mPresenter.attachView(this);
    }

    @Override
    protected void addListener() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            isLoaded = true;
            smartRefresh.autoRefresh();
        }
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

    public void searchByCabinetCode(String code) {
        cabinetCode = code;
        page = 1;
        // Page is reset to 1 before the refresh so the filtered result replaces the rows instead
        // of being appended.
        smartRefresh.autoRefresh();
    }

    public void requestData() {
        // A new map per call means a request never carries keys from an earlier one; cabinetCode
        // is added only when it is set.
        map = new HashMap<>();
        if (!TextUtils.isEmpty(cabinetCode)) {
            map.put("cabinetCode", cabinetCode);
        }
        // startTime is computed from -selectDay, which is -90 by default; endTime is today.
        map.put("startTime", DateUtils.getNinetyDate2(-selectDay));
        map.put("endTime", DateUtils.getTodayDate2());
        map.put("pageIndex", page);
        map.put("pageSize", Constants.PAGE_SIZE);
        mPresenter.getOrderStatList(map);
    }

    @OnClick({R.id.tv_look})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_look:
                // A null bean means no successful load has happened yet; a zero count also blocks
                // opening the undelivered list.
                if (pyStatisticsBean == null || pyStatisticsBean.getUnDeliverCount() == 0) {
                    JlbApp.getApp().toast("暂无投递商品");
                    return;
                }
                mBundle = new Bundle();
                // The target screen shows this count in its header.
                mBundle.putInt("unDeliverCount", pyStatisticsBean.getUnDeliverCount());
                IntentUtil.getInstance().startActivity(activity, PYStatisticsGoodsOrderUnInputActivity.class, mBundle);
                break;
        }
    }

    @Override
    public void onSuccess(int code, String message, Object bean) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // Only code 0 updates the view; any other code just stops the refresh and load-more
        // indicators above.
        if (code == 0) {
            pyStatisticsBean = (PYStatisticsBean) bean;
            finishLoadRefresh(smartRefresh);
            vsEmpty.setVisibility(View.GONE);
            lin_count.setVisibility(View.VISIBLE);
            // The count label follows every successful response, including load-more pages.
            tv_unDeliverCount.setText("待投递商品：" + pyStatisticsBean.getUnDeliverCount());
            if (pyStatisticsBean.getList() == null || pyStatisticsBean.getList().isEmpty()) {
                // An empty later page leaves the rows already shown; an empty first page clears
                // them and shows the empty view.
                if (page == 1) {
                    mAdapter.setData(new ArrayList<>());
                    recyclerView.setVisibility(View.GONE);
                    vsEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                if (page == 1) {
                    mAdapter.setData(pyStatisticsBean.getList());
                } else {
                    mAdapter.addAll(pyStatisticsBean.getList());
                }
            }
        }
    }

    @Override
    public void onFailure(int code, String message) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // For example, a failed request for page 3 sets page back to 2 and keeps the shown rows,
        // so the next load-more asks for page 3 again.
        if (page > 1) {
            page -= 1;
            return;
        }
        // A failed first page hides the list and the count and shows the empty view.
        recyclerView.setVisibility(View.GONE);
        vsEmpty.setVisibility(View.VISIBLE);
        lin_count.setVisibility(View.GONE);
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void clickLook(int position, PYStatisticsBean.ItemBean bean) {
        Bundle bundle = new Bundle();
        // pyStatisticsBean only holds the last loaded page, so use the clicked item
        bundle.putString("cabinetCode", bean.getCabinetCode());
        bundle.putString("cabinetName", bean.getCabinetName());
        IntentUtil.getInstance().startActivity(getActivity(), PYGoodsOrderActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPresenter is null if the fragment is destroyed before initData ran.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

}
