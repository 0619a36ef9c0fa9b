/*
 * Shows a paged list of per-cabinet statistics for the last selectDay days, plus a banner with the
 * count of goods awaiting storage. A refresh resets page to 1 and a load-more moves it forward.
 * Both go through requestData to the presenter. The result returns in onSuccess or onFailure,
 * which use page to choose between replacing rows, appending rows, or showing the empty panel. The
 * hosting activity can call searchByCabinetCode to narrow the query. Tapping a row opens that
 * cabinet's orders, and tapping tv_look opens the awaiting-storage list with the count from the
 * last successful load.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.PYStatisticdAdapter;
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

import java.util.HashMap;
import java.util.Map;

public class PYStatisticsOrderFragment extends BaseListFragment implements MTStatisticsContract.View, PYStatisticdAdapter.CustomerLookListener {
    private PYStatisticsActivity activity;
    private String cabinetCode;
    /**
     * Page number sent as pageIndex, starting at 1. A request is made only after this is updated,
     * so the callbacks read the page that was actually requested.
     */
    private int page = 1;
    /**
     * Length of the query window in days. requestData passes it negated, so 90 gives -90.
     */
    int selectDay = 90;
    /**
     * Last successful response. It stays null until the first load succeeds, and onClick tests for
     * that.
     */
    PYStatisticsBean pyStatisticsBean = null;
    private PYStatisticdAdapter mAdapter = null;
    private MTStatisticsPresenter mPresenter = null;
    private boolean isLoaded = false; // 用于判断该界面是否已加载
    private Map<String, Object> map = null;
    @BindView(R.id.tv_unDeliverCount)
    TextView tv_unDeliverCount;
    @BindView(R.id.lin_count)
    LinearLayout lin_count;

    private Bundle mBundle = null;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_py_statistics_order;
    }

    @Override
    protected void init() {
        mAdapter = new PYStatisticdAdapter(requireContext(), this);
        super.initUI();

        // The cast runs only under PYStatisticsActivity. Under any other host, activity stays null
        // and is passed as-is to IntentUtil in onClick.
        if (getActivity() instanceof PYStatisticsActivity)
            activity = (PYStatisticsActivity) getActivity();
    }

    @Override
    protected void initData() {
        mPresenter = new MTStatisticsPresenter(getActivity());
        mPresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume starts a load, so coming back from a child screen keeps the
        // current rows. After that, loads start from pull gestures or searchByCabinetCode.
        if (!isLoaded) {
            isLoaded = true;
            smartRefresh.autoRefresh();
        }
    }


    @Override
    protected void addListener() {
    }

    @OnClick({R.id.tv_look})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_look:
                // Covers both "nothing loaded yet" and a zero count, so PYUnInputActivity never
                // opens with an empty count.
                if (pyStatisticsBean == null || pyStatisticsBean.getUnDeliverCount() == 0) {
                    JlbApp.getApp().toast("暂无待入库商品");
                    return;
                }
                mBundle = new Bundle();
                mBundle.putInt("unDeliverCount", pyStatisticsBean.getUnDeliverCount());
                IntentUtil.getInstance().startActivity(activity, PYUnInputActivity.class, mBundle);
                break;
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Page 1 makes onSuccess replace the adapter data instead of appending to it.
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // The page moves forward before the request. If the request fails, onFailure moves it
        // back, so a retry asks for the same page.
        page++;
        requestData();
    }

    /**
     * The code is kept and used by every later requestData, including load-more, until the next
     * call replaces it. An empty code removes the filter.
     */
    public void searchByCabinetCode(String cabinetCode) {
        this.cabinetCode = cabinetCode;
        page = 1;
        smartRefresh.autoRefresh();
    }

    public void requestData() {
        map = new HashMap<>();
        // An empty or null code leaves cabinetCode out of the request, so all cabinets are
        // counted.
        if (!TextUtils.isEmpty(cabinetCode)) {
            map.put("cabinetCode", cabinetCode);
        }
        // The window runs from the date the helper returns for -selectDay (-90 by default) up to
        // today.
        map.put("startTime", DateUtils.getNinetyDate2(-selectDay));
        map.put("endTime", DateUtils.getTodayDate2());
        map.put("pageIndex", page);
        map.put("pageSize", Constants.PAGE_SIZE);
        mPresenter.getStatisticsList(map);
    }


    @Override
    public void clickLook(int position, PYStatisticsBean.ItemBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("cabinetCode", bean.getCabinetCode());
        bundle.putString("cabinetName", bean.getCabinetName());
        // The row's cabinet code and name go to PYOrderActivity under these keys.
        IntentUtil.getInstance().startActivity(getActivity(), PYOrderActivity.class, bundle);
    }

    @Override
    public void onSuccess(int mark, String msg, Object object) {
        // Both indicators are stopped because this callback does not know whether a refresh or a
        // load-more started the request.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // Only mark 0 is handled here. Any other mark just stops the indicators and leaves the
        // view as it was.
        if (mark != 0) {
            return;
        }
        this.pyStatisticsBean = ((PYStatisticsBean) object);
        finishLoadRefresh(smartRefresh);
        vsEmpty.setVisibility(View.GONE);
        lin_count.setVisibility(View.VISIBLE);
        // The banner updates on every successful page, including load-more pages, from that
        // response's count.
        tv_unDeliverCount.setText("待入库商品：" + pyStatisticsBean.getUnDeliverCount());

        if (pyStatisticsBean.getList() == null || pyStatisticsBean.getList().isEmpty()) {
            // An empty later page means no more rows, so the rows already shown stay.
            if (page != 1) {
                return;
            }
            //第一次加载有可能为空固页面显示空面板
            recyclerView.setVisibility(View.GONE);
            vsEmpty.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        if (page == 1) {
            // With page 1 the list is replaced. For example, after pages 1 and 2 a refresh shows
            // only the new page 1.
            mAdapter.setData(pyStatisticsBean.getList());
        } else {
            mAdapter.addAll(pyStatisticsBean.getList());
        }
    }

    @Override
    public void onFailure(int mark, String msg) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // A failed load-more steps page back and keeps the rows shown. A failed first page hides
        // both the list and the count and shows the empty panel.
        if (page > 1) {
            page--;
            return;
        }
        recyclerView.setVisibility(View.GONE);
        vsEmpty.setVisibility(View.VISIBLE);
        lin_count.setVisibility(View.GONE);
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the fragment is destroyed before initData created
        // the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
