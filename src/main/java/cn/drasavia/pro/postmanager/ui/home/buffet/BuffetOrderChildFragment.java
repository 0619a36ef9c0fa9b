/*
 * Lists buffet orders for one tab of the order manager, chosen by the currentIndex argument, with
 * paging, status chips and a date-range filter. Pull-to-refresh resets page to 1 and load-more
 * advances it. Both go through requestData, which maps the tab to a status set and, on tabs 0 and
 * 1, to the first chip's selection, then asks ParcelManagePresenter for that page of startTime to
 * endTime. Code 0 in onSuccess delivers the list, while codes 1 and 2 schedule a delayed refresh
 * through mHandler. The first load waits for the first onResume, and the popup, the detail screen
 * and visibility changes reset or refresh this same state.
 */
package cn.drasavia.pro.postmanager.ui.home.buffet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.BuffetOrderHistoryAdapter;
import cn.drasavia.pro.postmanager.adapter.StatusAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseListFragment;
import cn.drasavia.pro.postmanager.contract.CompanyContract;
import cn.drasavia.pro.postmanager.contract.ParcelManageContract;
import cn.drasavia.pro.postmanager.entity.BuffetOrderDetailBean;
import cn.drasavia.pro.postmanager.entity.ParcelManageBean;
import cn.drasavia.pro.postmanager.entity.ScreenPopBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.presenter.ParcelManagePresenter;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.DensityUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.ScreenPopupWindow;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class BuffetOrderChildFragment extends BaseListFragment implements ParcelManageContract.View, CompanyContract.View, ScreenPopupWindow.OnScreenPopListener, View.OnClickListener {

    @BindView(R.id.ry_stay_out_filter)
    RecyclerView stateRecycler;

    /**
     * Current page: set to 1 on refresh, raised on load-more, and lowered again when a later page
     * fails.
     */
    private int page = 1;
    /**
     * Offset in days passed to DateUtils.getNinetyDate as -selectDay to build the default start
     * date in initData and clearTextData.
     */
    private int selectDay = 15;     // 查询时间
    private int checkPermissionType = 1;
    /**
     * Guards the one-time first load in onResume.
     */
    private boolean isLoaded = false;
    private boolean isUserVisible = false;

    private BuffetOrderManagerActivity activity = null;
    private ParcelManagePresenter mPresenter = null;
    private ScreenPopupWindow screenPopupWindow;
    private ParcelManageBean parcelManageBean;
    private String statusType = "";
    private String startTime = "";
    private String endTime = "";
    private int mCurrentIndex;
    /**
     * Row of the last item click; onActivityResult compares the returned order against this row.
     */
    private int mPosition;

    private StatusAdapter statusAdapter = new StatusAdapter();
    private BuffetOrderHistoryAdapter mAdapter = new BuffetOrderHistoryAdapter();
    private List<ScreenPopBean> allOrderList;
    private List<ScreenPopBean> stayOutList;
    private List<ScreenPopBean> outList;
    private Bundle mBundle = null;
    private RelativeLayout mHeader;


    /**
     * Runs on the main thread. Message 1 arrives three seconds after an order action succeeds; it
     * refreshes the list and hides the loading indicator.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                smartRefresh.autoRefresh();
                mPresenter.hideLoading();
            }
        }
    };

    public BuffetOrderChildFragment() {
    }

    public BuffetOrderChildFragment(RelativeLayout header) {
        this.mHeader = header;
    }

    /**
     * The index goes into the arguments so initData can read it back, while the header is passed
     * only through the constructor.
     */
    public static BuffetOrderChildFragment getInstance(int mIndex, int checkType, RelativeLayout header) {
        BuffetOrderChildFragment fg = new BuffetOrderChildFragment(header);
        Bundle args = new Bundle();
        args.putInt("currentIndex", mIndex);
        fg.setArguments(args);
        return fg;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.child_parce_manage;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return mAdapter;
    }

    @Override
    protected void init() {
        super.initUI();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        stateRecycler.setLayoutManager(linearLayoutManager);
        // 15 dp converted to pixels for the gap between chips.
        int space = DensityUtil.getInstance().dip2px(getActivity(), 15);
        stateRecycler.addItemDecoration(new SpacesItemDecoration(space, 0, 0, 0, true));
        stateRecycler.setAdapter(statusAdapter);
        // The popup is created here once but gets its dates only on the first onResume.
        initPopupWindow();
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mCurrentIndex = arguments.getInt("currentIndex");
        }
        mPresenter = new ParcelManagePresenter(getActivity());
        mPresenter.attachView(this);
        // Default range: the start comes from DateUtils.getNinetyDate with -selectDay, which is
        // -15 by default, and the end is today.
        startTime = DateUtils.getNinetyDate(-selectDay);
        endTime = DateUtils.getTodayDate();     // 默认今天结束

    }

    @Override
    protected void addListener() {
        statusAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a chip flips its selection and reloads from page 1; requestData reads only
            // chip 0.
            statusAdapter.getData().get(position).isSelect = !statusAdapter.getData().get(position).isSelect;
            statusAdapter.notifyItemChanged(position);
            smartRefresh.autoRefresh();
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Rapid repeat taps are ignored.
            if (!SystemUtils.getInstance().isNotFastClick()) return;
            // Remembered so onActivityResult can check the same row after a dialog-driven change.
            mPosition = position;
            switch (view.getId()) {
                case R.id.btn_open_pickup:
                    mPresenter.showOpenPickUpDialog(mAdapter.getData().get(position).id, AccessType.MEAL);
                    break;
                case R.id.btn_resend_cab:
                    mPresenter.showPushToCabDialog(mAdapter.getData().get(position).id, AccessType.MEAL);
                    break;
                case R.id.tv_exp_code:
                case R.id.iv_copy_exp_code:
                    SystemUtils.getInstance().copyText(getActivity(), mAdapter.getData().get(position).expCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                case R.id.ll_pickup_code:
                    SystemUtils.getInstance().copyText(getActivity(), mAdapter.getData().get(position).openCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                case R.id.iv_call:
                    String courierPhone = mAdapter.getData().get(position).courierPhone;
                    if (TextUtils.isEmpty(courierPhone)) {
                        JlbApp.mApp.toast("手机号为空");
                        return;
                    }
                    mPresenter.callDialog(getActivity(), courierPhone);
                    break;

            }

        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!SystemUtils.getInstance().isNotFastClick()) return;
            mPosition = position;
            mBundle = new Bundle();
            mBundle.putString("orderId", mAdapter.getData().get(position).id);
            // Request code 102 is the only one onActivityResult acts on.
            IntentUtil.getInstance().startActivityResult(getActivity(), BuffetOrderDetailActivity.class, mBundle, 102);
        });
    }

    @OnClick(R.id.ll_screen)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_screen) {
            screenPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.TOP, 0, 0);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, so onSuccess replaces the list instead of appending
        // to it.
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // If this page fails, onFailure steps page back. For example, if page 3 fails, page
        // returns to 2 and the next load-more asks for 3 again.
        page++;
        requestData();
    }

    public void requestData() {
        int onlySent = -1;  // -1不筛选
        // Tabs 0 and 1 read chip 0, so setOrderStateData must have filled the chips before the
        // first request. Tab 2 has no chips and keeps onlySent at -1. Any other index reuses the
        // previous statusType, which starts as "".
        if (mCurrentIndex == 0){
            statusType = "1,2,5,8";
            onlySent = statusAdapter.getData().get(0).isSelect ? 1 : 0;
        }else if (mCurrentIndex == 1){
            statusType = "1,5";
            onlySent = statusAdapter.getData().get(0).isSelect ? 1 : 0;
        }else if (mCurrentIndex == 2){
            statusType = "2,8";
        }
        mPresenter.requestBuffetOrderSearchList(statusType, onlySent,"","","","", startTime, endTime, page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume fills the chips, starts the first refresh and loads the popup's dates.
        // The chips come first because requestData reads chip 0.
        if (!isLoaded){
            isLoaded = true;
            setOrderStateData();
            smartRefresh.autoRefresh();
            screenPopupWindow.addTwoData(mPresenter.getScreenDate());
        }
    }

    @Override
    public void onSuccess(int code, String message, Object object) {
        // Code 0 is the list result; only this path ends the refresh animation here.
        if (code == 0) { // 查询列表
            finishLoadRefresh(smartRefresh);
            vsEmpty.setVisibility(View.GONE);
            parcelManageBean = (ParcelManageBean) object;
            // A non-empty page 1 replaces the list and toasts the total when count is non-zero,
            // and later pages append. An empty page 1 clears the list and shows the empty view,
            // while an empty later page changes nothing.
            if (parcelManageBean.list != null && !parcelManageBean.list.isEmpty()) {
                if (page == 1) {
                    if (parcelManageBean.count != 0)
                        JlbApp.getApp().toast("共" + parcelManageBean.count + "条订单信息");
                    mAdapter.setList(parcelManageBean.list);
                } else {
                    mAdapter.addData(parcelManageBean.list);
                }
            } else if (page == 1) {
                mAdapter.setList(parcelManageBean.list);
                vsEmpty.setVisibility(View.VISIBLE);
            }
        } else if (code == 1 || code == 2) {
            // Codes 1 and 2 show the loading indicator and let mHandler refresh and hide it after
            // 3000 ms.
            mPresenter.showLoading();
            mHandler.sendEmptyMessageDelayed(1, 3000);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        finishLoadRefresh(smartRefresh);
        // Undoes the load-more increment so the failed page is requested again.
        if (page > 1) page--;
        // Only code 11001 shows its message and the empty view; other failures just stop the
        // refresh.
        if (code == 11001){
            JlbApp.getApp().toast(""+message);
            vsEmpty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onCallBackDate(String type, String beginTime, String endTime, String label, String cabCode) {
        // Choosing a range also reloads the chips from the presenter, which drops earlier chip
        // selections, before the new range is stored and the list refreshed.
        setOrderStateData();
        statusAdapter.notifyDataSetChanged();

        this.startTime = beginTime;
        this.endTime = endTime;
        smartRefresh.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 102 is handled.
        if (resultCode != Activity.RESULT_OK || requestCode != 102)
            return;
        // The list is refreshed when the returned order's status differs from the clicked row's,
        // or when mPosition is now past the end of the list, such as position 7 in a list of 5.
        if (data.getParcelableExtra("details") != null) {
            BuffetOrderDetailBean buffetOrderDetailBean = data.getParcelableExtra("details");
            if (mPosition < mAdapter.getData().size()) {
                if (buffetOrderDetailBean.status != mAdapter.getData().get(mPosition).status) {   // 状态变化，需要刷新数据
                    if (smartRefresh != null) smartRefresh.autoRefresh();
                }
            } else {
                if (smartRefresh != null) smartRefresh.autoRefresh();
            }
        }
    }

    /**
     * Does nothing before initData has created the presenter; otherwise it restores the default
     * range, the chips and the popup state, then refreshes.
     */
    public void setCurrentIndex() {
        if (mPresenter == null) return;
        clearTextData();
        setOrderStateData();
        if (screenPopupWindow != null)
            screenPopupWindow.resetData();
        smartRefresh.autoRefresh();
    }

    private void initPopupWindow() {
        if (screenPopupWindow == null) {
            screenPopupWindow = new ScreenPopupWindow(getContext(), this, getString(R.string.define_company));
            screenPopupWindow.setIds("");
        }
    }

    /**
     * Only tabs 0 and 1 get chips; for tab 2 the chip adapter keeps whatever it already had.
     */
    public void setOrderStateData() {
        if (mCurrentIndex == 0){
            allOrderList = mPresenter.getBuffetData();
            statusAdapter.setList(allOrderList);
        }else if (mCurrentIndex == 1){
            stayOutList = mPresenter.getBuffetData();
            statusAdapter.setList(stayOutList);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isUserVisible = hidden;
        // When the fragment becomes shown (hidden is false), the default range, chip display and
        // popup are reset and the list is refreshed. When it becomes hidden, selectDay goes back
        // to 15, so the next reset uses that offset.
        if (!isUserVisible) {
            clearTextData();
            statusAdapter.notifyDataSetChanged();
            if (screenPopupWindow != null)
                screenPopupWindow.resetData();
            if (smartRefresh != null)
                smartRefresh.autoRefresh();
        } else {
            selectDay = 15;
        }

    }

    /**
     * Rebuilds the default range from selectDay, the same way initData does.
     */
    public void clearTextData() {
        this.startTime = DateUtils.getNinetyDate(-selectDay);
        this.endTime = DateUtils.getTodayDate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed refresh so it cannot run after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (mPresenter != null){
            // The presenter's dialogs are dismissed before this view is detached from it.
            mPresenter.hideCallDialog();
            mPresenter.hideCommonDialog();
            mPresenter.hideOpenPickUpDialog();
            mPresenter.hidePushToCabDialog();
            mPresenter.detachView();
        }
    }
}
