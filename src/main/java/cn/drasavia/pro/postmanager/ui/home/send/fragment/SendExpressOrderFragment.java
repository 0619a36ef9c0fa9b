/*
 * Shows one status tab of sent-express orders as a paged pull-to-refresh list, filtered by
 * keyword, date range, company ids and reception way. onRefresh and onLoadMore set page and call
 * requestData, which sends every filter field to SendPresenter. The presenter answers through
 * onSuccess or onFailure, keyed by SEND_HOME_LIST or FILTER_EXPRESS_LIST. The filter strip, the
 * screen popup callback and SendEvent posts each change the shared filter fields and then call
 * autoRefresh. initData uses screenPopupWindow, so initPopWindow in init must already have created
 * it.
 */
package cn.drasavia.pro.postmanager.ui.home.send.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SendExpressOrderAdapter;
import cn.drasavia.pro.postmanager.adapter.SendExpressViewPagerAdapter;
import cn.drasavia.pro.postmanager.adapter.SendFilterAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.base.BaseListFragment;
import cn.drasavia.pro.postmanager.contract.CompanyContract;
import cn.drasavia.pro.postmanager.contract.SendContract;
import cn.drasavia.pro.postmanager.entity.SendListResult;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.event.SendEvent;
import cn.drasavia.pro.postmanager.presenter.SendPresenter;
import cn.drasavia.pro.postmanager.ui.home.send.SendActivity;
import cn.drasavia.pro.postmanager.ui.home.send.detail.SendDetailActivity;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.DensityUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.LogUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.ScreenPopupWindow;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 快递单
 */
public class SendExpressOrderFragment extends BaseListFragment implements SendContract.View, View.OnClickListener, ScreenPopupWindow.OnScreenPopListener, CompanyContract.View {

    /**
     * These views are assigned when the fragment's view is bound, and set back to null on unbind.
     */
    @BindView(R.id.ry_filter)
    RecyclerView ry_filter;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;

    private SendPresenter mPresenter;
    private ScreenPopupWindow screenPopupWindow;
    private SendFilterAdapter sendFilterAdapter;

    /**
     * tabIndex picks both the status code sent in requestData and the count read in
     * getOrderStatusCount. page starts at 1 and is reset to 1 by every refresh or filter change.
     */
    private int tabIndex, page = 1, pos = -1;//当前页标；第几页；点击的位置
    private SendListResult orderListResult;
    /**
     * The adapter starts with no data until the first list response arrives.
     */
    SendExpressOrderAdapter mAdapter = new SendExpressOrderAdapter(null);
    private Bundle mBundle = null;
    /*    1、待取件
   2、待支付
   3、已支付
   4、已取件
   5、已取消 */
    private int requestCode = 50;
    private AccessType[] accessTypes = {AccessType.SEND_WAITING_COLLECT, AccessType.SEND_WAITING_PAY, AccessType.SEND_PAID, AccessType.SEND_COMPLETED, AccessType.SEND_CANCEL};
    /**
     * Codes indexed by tabIndex, so tab 0 sends "2" and tab 4 sends "6". A tabIndex outside 0..4
     * makes requestData throw ArrayIndexOutOfBoundsException.
     */
    private final String status[] = {"2", "3", "4", "5", "6"};
    private ArrayList<String> mTitles;
    /**
     * Current filter values sent on every request. initData replaces the dates, and
     * sendExpressType stays "0" until a filter chip or the popup sets it.
     */
    private String startDate = "", endDate = "", hasCancel = "", typeIds = "", keyword = "", sendExpressType = "0";
    private String orderId;
    /**
     * Request tags passed to the presenter and handed back in onSuccess and onFailure to tell the
     * two responses apart.
     */
    private final int SEND_HOME_LIST = 4, FILTER_EXPRESS_LIST = 5;
    private SendExpressViewPagerAdapter mPagerAdapter;
    /**
     * Guards the first load in onResume. An "orderChange" event clears it so that the next resume
     * reloads.
     */
    private boolean isLoaded;

    /**
     * Stores only tabIndex and hasCancel. initData also reads "titles", which this factory does
     * not put into the bundle.
     */
    public static SendExpressOrderFragment getInstance(int tabIndex, String hasCancel) {
        SendExpressOrderFragment fragment = new SendExpressOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tabIndex", tabIndex);
        bundle.putString("hasCancel", hasCancel);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Without a pager adapter, changeTabTitle returns early and the tab title never shows a count.
     */
    public void setPagerAdapter(SendExpressViewPagerAdapter pagerAdapter) {
        this.mPagerAdapter = pagerAdapter;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_send_express_order;
    }

    @Override
    protected void init() {
        // Registering lets sendEventReceiver receive SendEvent posts. onDestroyView unregisters
        // it.
        EventBus.getDefault().register(this);
        super.initUI();
        initPopWindow();
    }

    @Override
    protected void initData() {
        mPresenter = new SendPresenter(getActivity());
        mPresenter.attachView(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabIndex = bundle.getInt("tabIndex");
            mTitles = bundle.getStringArrayList("titles");
            hasCancel = bundle.getString("hasCancel");
        }
        // Fills the popup's second data set from the presenter, so screenPopupWindow must not be
        // null here.
        screenPopupWindow.addTwoData(mPresenter.getScreenDate());
        // The default range runs from DateUtils.getNinetyDate(-15) to today. onCallBackDate can
        // replace both ends.
        startDate = DateUtils.getNinetyDate(-15);
        endDate = DateUtils.getTodayDate();
        initSendAdapter();
    }

    private void initSendAdapter() {
        sendFilterAdapter = new SendFilterAdapter();
        sendFilterAdapter.setNewData(mPresenter.getSendExpressType());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ry_filter.setLayoutManager(linearLayoutManager);
        // Converts 10dp to pixels for the spacing placed on each horizontal filter chip.
        int space = DensityUtil.getInstance().dip2px(getActivity(), 10);
        ry_filter.addItemDecoration(new SpacesItemDecoration(space, 0, 0, 0, true));
        ry_filter.setAdapter(sendFilterAdapter);
    }

    @Override
    protected void addListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores taps that come too soon after the previous one, so the detail screen does
            // not open twice.
            if (!SystemUtils.getInstance().isNotFastClick()) {
                return;
            }
            // Passes the tapped order's id and status to the detail screen. requestCode 50 matches
            // the result back to this fragment.
            mBundle = new Bundle();
            mBundle.putInt("id", mAdapter.getData().get(position).getId());
            mBundle.putInt("status", mAdapter.getData().get(position).getStatus());
            IntentUtil.getInstance().startActivityResult(getActivity(), SendDetailActivity.class, mBundle, requestCode);
        });

        sendFilterAdapter.setOnItemListener((position, bean) -> {
            // Picking a chip restarts at page 1 with the adapter's current reception-way value,
            // then reloads.
            page = 1;
            this.sendExpressType = sendFilterAdapter.getFilterData();
            smartRefresh.autoRefresh();
        });
    }


    /**
     * 初始化popwindow
     */
    private void initPopWindow() {
        // Created only once. An empty id string starts the popup with no company selected.
        if (screenPopupWindow == null) {
            screenPopupWindow = new ScreenPopupWindow(getContext(), this, getString(R.string.define_company));
            screenPopupWindow.setIds("");
        }
    }

    @Override
    @OnClick({R.id.ll_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_screen:
                // Assumes the host is SendActivity and opens the popup below its headerRoot.
                screenPopupWindow.showAsDropDown(((SendActivity) getActivity()).headerRoot);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("onResume");
        // Loads only on the first resume. Later resumes skip the reload until an "orderChange"
        // event clears isLoaded.
        if (!isLoaded) {
            smartRefresh.autoRefresh();
            LogUtil.d("autoRefresh onResume");
            isLoaded = true;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1 and also reloads the company list for the popup.
        page = 1;
        requestData();
        mPresenter.getFilterExpressList(FILTER_EXPRESS_LIST);// 快递公司
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent. onFailure steps it back if the load
        // fails.
        page++;
        requestData();
    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        // For example, tabIndex 2 sends status "4" together with the current filters and the page
        // number.
        map.put("status", status[tabIndex]);
        map.put("keyword", keyword);
        map.put("page", page);
        map.put("pSize", Constants.PAGE_SIZE);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("expressId", typeIds);
        map.put("hasCancel", hasCancel);
        map.put("receptWay", sendExpressType);
        mPresenter.getSendInfoList(SEND_HOME_LIST, map);
    }

    @Override
    public void onSuccess(int type, String message, Object data) {
        switch (type) {
            case SEND_HOME_LIST:
                // Stops the refresh or load animation and hides the empty view before the result
                // is examined.
                finishLoadRefresh(smartRefresh);
                vsEmpty.setVisibility(View.GONE);
                orderListResult = (SendListResult) data;
                changeTabTitle(tabIndex, getOrderStatusCount());
                // An empty page 1 clears the list and shows the empty view. An empty later page
                // leaves the existing rows as they are.
                if (orderListResult.getList() == null || orderListResult.getList().isEmpty()) {
                    if (page == 1) {
                        mAdapter.setNewData(new ArrayList<>());
                        vsEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (page == 1) {
                        mAdapter.setNewData(orderListResult.getList());
                    } else {
                        mAdapter.addData(orderListResult.getList());
                    }
                }
                break;
            case FILTER_EXPRESS_LIST:
                // The raw list is turned into company entries by the presenter before the popup
                // gets it.
                List entityList = (List) data;
                screenPopupWindow.addOneData(mPresenter.getExpressCompany(entityList));
                break;
        }
    }

    /**
     * 获取该订单的数量
     */
    private int getOrderStatusCount() {
        // Each tab reads its own counter from the last response; any other index gives 0.
        if (tabIndex == 0) {
            return orderListResult.getReceptCount();
        } else if (tabIndex == 1) {
            return orderListResult.getWaitPayCount();
        } else if (tabIndex == 2) {
            return orderListResult.getPaidCount();
        } else if (tabIndex == 3) {
            return orderListResult.getSentCount();
        } else if (tabIndex == 4) {
            return orderListResult.getCancelledCount();
        }
        return 0;
    }

    @Override
    public void onFailure(int type, String message) {
        switch (type) {
            case SEND_HOME_LIST:
                finishLoadRefresh(smartRefresh);
                // Undoes the increment from onLoadMore so that the next load-more asks for the
                // same page again. Page 1 never drops below 1.
                if (page > 1) {
                    page--;
                }
                break;
            case FILTER_EXPRESS_LIST://快递公司
                // On failure the popup's company data is set to null.
                screenPopupWindow.addOneData(null);
                break;
        }
    }

    private void changeTabTitle(int index, int count) { //更新顶部标题
        if (mPagerAdapter == null) return;
        // The title is taken from the presenter's orderTypeTitle array by tab index. A count of 3
        // turns the title into title + "(3)", while 0 leaves it plain.
        String pageTitle = mPresenter.orderTypeTitle[index];
        if (count > 0) {
            pageTitle = String.format(pageTitle + "(%s)", count);
        }
        mPagerAdapter.setPageTitle(index, pageTitle);
    }

    /**
     * 推送刷新订单数量
     */
    @Subscribe
    public void sendEventReceiver(SendEvent event) {
        // A "refresh" event reloads only the tab it targets and takes its extra as the new
        // keyword. An "orderChange" event marks every tab stale.
        if (event.getIndex() == tabIndex) {
            if (TextUtils.equals(event.getTag(), "refresh")) {
                keyword = event.getExtra();
                smartRefresh.autoRefresh();
                return;
            }
        }
        if (TextUtils.equals(event.getTag(), "orderChange")) {
            isLoaded = false;
        }
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return mAdapter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The registration check avoids calling unregister on a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != mPresenter) {
            mPresenter.detachView();
        }
    }

    /**
     * 筛选的回调
     *
     * @param packageIds 快递公司的ids
     * @param beginDate  开始时间
     * @param endDate    结束时间
     * @param beginTime  开始日期
     * @param endTime    结束日期
     */
    @Override
    public void onCallBackDate(String packageIds, String beginDate, String endDate, String beginTime, String endTime) {
        LogUtil.d("typeIds = " + packageIds + "\tDate = " + beginDate + "-" + endDate);
        // The popup's dates and company ids replace the current filters, and the reception way is
        // read back from the popup before reloading page 1.
        startDate = beginDate;
        this.endDate = endDate;
        typeIds = packageIds;
        page = 1;
        sendExpressType = screenPopupWindow.getStorageType();
        smartRefresh.autoRefresh();
    }
}
