/*
 * Shows a paged list of sample orders for one cabinet, filtered by a status code (0, 2, 3 or 4)
 * derived from the tab type. The fragment loads lazily: preLoadData runs only when the view is
 * ready and the page is visible. The first load uses autoRefresh and later ones call requestData
 * directly. Answers from getPaiYangList arrive in onSuccess or onFailure. onSuccess reports the
 * four counts to the host activity and replaces or extends the adapter depending on page.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.PYOrderAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListFragment;
import cn.drasavia.pro.postmanager.contract.MTStatisticsContract;
import cn.drasavia.pro.postmanager.entity.MTOrderBean;
import cn.drasavia.pro.postmanager.enums.TabSwitchType;
import cn.drasavia.pro.postmanager.presenter.MTStatisticsPresenter;
import cn.drasavia.pro.postmanager.utils.DateUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PYOrderFragment extends BaseListFragment implements MTStatisticsContract.View  {

    protected boolean isVisible = false;//是否可见
    private boolean isViewInit = false;//View是否初始化完成
    protected boolean isLoadData = false;//数据是否加载过
    private boolean isFirst = false;
    /**
     * One-based: page 1 replaces the adapter contents and higher pages append to them.
     */
    private int page = 1;
    String cabinetCode;
    /**
     * Zero sends no status filter; PY_UN_CONFIRM, PY_CONFIRMED and PY_RETURNED map to 2, 3 and 4.
     */
    int status;
    private int selectDay = 90;
    private TabSwitchType tabSwitchType;
    private PYOrderAdapter mAdapter;
    private Map<String,Object>map=null;
    //presenter
    private MTStatisticsPresenter mPresenter = null;
    private ChangeCountListener listener;


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_py_order;
    }

    @Override
    protected void addListener() {
    }

    /**
     * The "status" argument is written here, but onCreate recomputes status from "type" instead of
     * reading it.
     */
    public static PYOrderFragment getFragment(TabSwitchType type,String cabinetCode) {
        PYOrderFragment fragment = new PYOrderFragment();
        Bundle bundle = new Bundle();
        switch (type) {
            case PY_ALL:
                bundle.putInt("status", 0);
                break;
            case PY_UN_CONFIRM:
                bundle.putInt("status", 2);
                break;
            case PY_CONFIRMED:
                bundle.putInt("status", 3);
                break;
            case PY_RETURNED:
                bundle.putInt("status", 4);
                break;
            default:
                break;
        }
        bundle.putString("cabinetCode", cabinetCode);
        bundle.putSerializable("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            cabinetCode = bundle.getString("cabinetCode");
            tabSwitchType = (TabSwitchType) bundle.getSerializable("type");
            // A type outside these four leaves status at 0, which means no filter.
            switch (tabSwitchType){
                case PY_ALL:
                    status=0;
                    break;
                case PY_UN_CONFIRM:
                    status=2;
                    break;
                case PY_CONFIRMED:
                    status=3;
                    break;
                case PY_RETURNED:
                    status=4;
                    break;
            }
        }
    }

    /**
     * setUserVisibleHint 可能执行在onCreateView之前
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; preLoadData then waits until
        // onActivityCreated sets isViewInit.
        isVisible = isVisibleToUser;
        preLoadData(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInit = true;
        if (getUserVisibleHint()) {
            preLoadData(false);
        }
    }

    /**
     * 预加载数据（切换标签时）
     * @param isForceLoad 是否强制加载（默认false）
     */
    public void preLoadData(boolean isForceLoad) {
        if (isViewInit && isVisible && (!isLoadData || isForceLoad)) {
            // Set before the request is sent, so a failed first load is not retried on later
            // visibility changes; onResume still refreshes.
            isLoadData = true;
            if (!isFirst) {
                isFirst = true;
                smartRefresh.autoRefresh();
            } else {
                requestData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first load, every resume of the visible page triggers a refresh.
        if (isVisible && isFirst) {
            smartRefresh.autoRefresh();
        }
    }

    @Override
    protected void init() {
        mAdapter = new PYOrderAdapter(getActivity());
        super.initUI();
        initData();
    }

    @Override
    protected void initData() {
        mPresenter = new MTStatisticsPresenter(getActivity());
        mPresenter.attachView(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Resetting to 1 makes setData replace the list instead of appending to it.
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // Advanced before the request, and rolled back on failure.
        page++;
        requestData();
    }

    /**
     * 请求订单
     */
    public void requestData() {
        // Rebuilt for each request. For example, PY_CONFIRMED on page 1 sends cabinetCode,
        // startTime, endTime, status 3, pageIndex 1 and pageSize.
        map = new HashMap<>();
        map.put("cabinetCode",cabinetCode);
        map.put("startTime", DateUtils.getNinetyDate2(-selectDay));
        map.put("endTime", DateUtils.getTodayDate2());
        if (status!=0){
            map.put("status",status);
        }
        map.put("pageIndex", page);
        map.put("pageSize", Constants.PAGE_SIZE);
        mPresenter.getPaiYangList(map);
    }

    /**
     * PYOrderActivity implements this interface; updateSelect is not called in this class.
     */
    public interface ChangeCountListener{
        void addTitleNum(int all_num, int unConfirmCount, int confirmedCount, int returnedCount);
        void updateSelect();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the interface, the exception is printed and listener
            // stays null, so counts are skipped.
            listener=(ChangeCountListener)context;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int apiCode, String apiMsg, Object obj) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // A nonzero apiCode leaves the list unchanged, though both indicators have already been
        // stopped.
        if (apiCode == 0) {
            setData((MTOrderBean) obj);
        }
    }

    private void setData(MTOrderBean obj) {
        finishLoadRefresh(smartRefresh);
        vsEmpty.setVisibility(View.GONE);
        if (obj!=null&&listener!=null)
        {
            // Positional counts in the activity's tab order: all, unconfirmed, confirmed,
            // returned.
            listener.addTitleNum(obj.allCount,obj.unConfirmCount,obj.confirmedCount,obj.returnedCount);
        }
        if (obj != null && !obj.list.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            if (page == 1) {
                mAdapter.setData(obj.list);
            } else {
                mAdapter.addAll(obj.list);
            }
        } else {
            if (page == 1) {
                JlbApp.getApp().toast(getString(R.string.no_data));
                // An empty first page clears the adapter before hiding the list, so no rows from
                // an earlier result remain. An empty later page changes nothing.
                mAdapter.setData(new ArrayList<>());
                recyclerView.setVisibility(View.GONE);
                vsEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(int apiCode, String apiMsg) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        // A failed load-more steps page back, for example from 3 to 2, so the next load-more asks
        // for page 3 again.
        if (page > 1) {
            page--;
        }
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
