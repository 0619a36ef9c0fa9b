/*
 * Shows a paged list of goods orders for one cabinet, filtered by a status code that comes from
 * the tab type. getFragment stores the type and cabinetCode as arguments, and onCreate turns the
 * type into status. setUserVisibleHint and onActivityCreated both call preLoadData, which loads
 * only once the view is ready and the page is visible. The first load goes through
 * smartRefresh.autoRefresh and later ones call requestData directly. The presenter answers in
 * onSuccess or onFailure; onSuccess reports the four counts to the host through
 * ChangeCountListener and fills or appends to the adapter.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.PYGoodsOrderAdapter;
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

import java.util.HashMap;
import java.util.Map;

/*
 * 拍样货品订单
 */
public class PYGoodsOrderFragment extends BaseListFragment implements MTStatisticsContract.View  {

    protected boolean isVisible = false;//是否可见
    private boolean isViewInit = false;//View是否初始化完成
    protected boolean isLoadData = false;//数据是否加载过
    /**
     * Set once the first load has gone through autoRefresh; after that preLoadData calls
     * requestData directly and onResume refreshes again.
     */
    private boolean isFirst = false;
    /**
     * One-based: page 1 replaces the adapter contents and higher pages append to them.
     */
    private int page = 1;
    String cabinetCode;
    /**
     * Zero means no filter, because requestData sends "status" only when it is nonzero.
     */
    int status;
    /**
     * Query window: startTime is derived from -selectDay and endTime is today.
     */
    private int selectDay = 90;
    private TabSwitchType tabSwitchType;
    private PYGoodsOrderAdapter mAdapter;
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
     * Maps the type to a status code, for example PY_ORDER_PAID gives 103; other types get no
     * "status" entry. onCreate does not read "status" back; it recomputes the same code from
     * "type".
     */
    public static PYGoodsOrderFragment getFragment(TabSwitchType type, String cabinetCode) {
        PYGoodsOrderFragment fragment = new PYGoodsOrderFragment();
        Bundle bundle = new Bundle();
        switch (type) {
            case PY_ALL:
                bundle.putInt("status", 0);
                break;
            case PY_ORDER_DELIVERY:
                bundle.putInt("status", 102);
                break;
            case PY_ORDER_PAID:
                bundle.putInt("status", 103);
                break;
            case PY_RETURNED:
                bundle.putInt("status", 104);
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
            // Any other type leaves status at its default 0, so no status filter is sent.
            switch (tabSwitchType){
                case PY_ALL:
                    status=0;
                    break;
                case PY_ORDER_DELIVERY:
                    status=102;
                    break;
                case PY_ORDER_PAID:
                    status=103;
                    break;
                case PY_RETURNED:
                    status=104;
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
        // The flag is stored before preLoadData because this hint may arrive before the view
        // exists; in that case preLoadData does nothing until onActivityCreated.
        isVisible = isVisibleToUser;
        preLoadData(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view as ready, then loads only if this is already the visible page, which
        // covers a hint that arrived first.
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
        // isLoadData becomes true only in onSuccess with apiCode 0, so a failed or rejected first
        // load is retried the next time the tab becomes visible.
        if (isViewInit && isVisible && (!isLoadData || isForceLoad)) {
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
        // Each time a visible fragment resumes after its first load, a fresh refresh is triggered.
        if (isVisible && isFirst) {
            smartRefresh.autoRefresh();
        }
    }

    @Override
    protected void init() {
        // The adapter is built before super.initUI() so that getAdapter() already returns it if
        // initUI uses it.
        mAdapter = new PYGoodsOrderAdapter(getActivity());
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
        // page is advanced before the request and stepped back in onFailure if the request fails.
        page++;
        requestData();
    }

    /**
     * 请求订单
     */
    public void requestData() {
        // Rebuilt for each request. For example, PY_ORDER_DELIVERY on page 2 sends cabinetCode,
        // startTime, endTime, status 102, pageIndex 2 and pageSize.
        map = new HashMap<>();
        map.put("cabinetCode",cabinetCode);
        map.put("startTime", DateUtils.getNinetyDate2(-selectDay));
        map.put("endTime", DateUtils.getTodayDate2());
        if (status!=0){
            map.put("status",status);
        }
        map.put("pageIndex", page);
        map.put("pageSize", Constants.PAGE_SIZE);
        mPresenter.getGoodsOrderList(map);
    }

    /**
     * The host activity implements this to receive tab counts; updateSelect is declared but not
     * called in this class.
     */
    public interface ChangeCountListener{
        void addTitleNum(int all_num, int unConfirmCount, int confirmedCount, int returnedCount);
        void updateSelect();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the context does not implement the interface, the cast throws, the exception is
            // printed and listener stays null, so counts are not reported.
            listener=(ChangeCountListener)context;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int apiCode, String apiMsg, Object obj) {
        // Both indicators are finished whatever apiCode is, so the spinner stops on any answer; a
        // nonzero apiCode leaves the list unchanged.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        if (apiCode == 0) {
            isLoadData = true;
            setData((MTOrderBean) obj);
        }
    }

    private void setData(MTOrderBean obj) {
        finishLoadRefresh(smartRefresh);
        vsEmpty.setVisibility(View.GONE);
        if (obj!=null&&listener!=null)
        {
            // Counts are positional: deliverCount fills the second slot and paidCount the third,
            // in tab order.
            listener.addTitleNum(obj.allCount,obj.deliverCount,obj.paidCount,obj.returnedCount);
        }
        if (obj != null && !obj.list.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            if (page == 1) {
                mAdapter.setData(obj.list);
            } else {
                mAdapter.addAll(obj.list);
            }
        } else {
            // An empty first page shows a toast and the empty view and hides the list, but the
            // adapter keeps its previous rows. An empty later page leaves the list as it is.
            if (page == 1) {
                JlbApp.getApp().toast(getString(R.string.no_data));
                recyclerView.setVisibility(View.GONE);
                vsEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(int apiCode, String apiMsg) {
        // Only load-more pages roll back. A failed page 3 returns page to 2, so the next load-more
        // asks for 3 again; a failed refresh stays on page 1.
        if (page > 1) {
            page--;
        }
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if init never ran; otherwise this detaches the view that initData attached.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
