/*
 * Lists one tab's statistics for a station: dispatch for index 0 or send for index 1. The data
 * covers a date range and an optional courier filter chosen in a ScreenPopupWindow. The index and
 * station id come in as arguments. The first onResume sets today as both ends of the range and
 * starts a refresh; onRefresh then calls requestData, and MorePostPresenter answers through
 * onSuccess with tag 1 or 2. Choosing a filter in the popup updates the range and refreshes again.
 * Tapping an item's operate control opens PostHistoryStatisticsActivity with the current range and
 * that row.
 */
package cn.drasavia.pro.postmanager.ui.mine.more_post;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.PostDataStatisticsAdapter;
import cn.drasavia.pro.postmanager.base.BaseListFragment;
import cn.drasavia.pro.postmanager.contract.MorePostContract;
import cn.drasavia.pro.postmanager.presenter.MorePostPresenter;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.ScreenPopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class DataStatisticsFragment extends BaseListFragment implements MorePostContract.View, ScreenPopupWindow.OnScreenPopListener, View.OnClickListener {

    /**
     * Limits the load to the first resume, so coming back to the tab keeps the user's filter
     * instead of resetting it to today.
     */
    private boolean isLoaded = false;
    @BindView(R.id.tv_select_time_tips)
    TextView tv_select_time_tips;

    private PostDataStatisticsAdapter mAdapter = new PostDataStatisticsAdapter();
    private MorePostPresenter mPresenter = null;

    private ScreenPopupWindow screenPopupWindow;

    private String startDate = "";
    private String endDate = "";
    private int mCurrentIndex;
    private int mStationId;
    /**
     * Empty means no courier filter; only the dispatch request sends it.
     */
    private String expressCompanyIds = "";
    private Bundle mBundle = null;
    /**
     * Set only on instances made through getInstance; an instance recreated by the system through
     * the no-argument constructor has it null.
     */
    private RelativeLayout mHeader;

    public DataStatisticsFragment(RelativeLayout header) {
        this.mHeader = header;
    }

    public DataStatisticsFragment() {

    }

    /**
     * Index and station id go into the arguments so they survive recreation; the header does not,
     * because it only goes to the constructor.
     */
    public static DataStatisticsFragment getInstance(int currentIndex, int stationId,RelativeLayout header) {
        DataStatisticsFragment fragment = new DataStatisticsFragment(header);

        Bundle bundle = new Bundle();
        bundle.putInt("currentIndex", currentIndex);
        bundle.putInt("stationId", stationId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_data_statistics;
    }

    @Override
    protected void init() {
        super.initUI();
        // initData calls addTwoData on screenPopupWindow, so this must run before initData.
        initPopupWindow();
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null){
            mCurrentIndex = bundle.getInt("currentIndex");
            mStationId = bundle.getInt("stationId");
        }
        mPresenter = new MorePostPresenter(getActivity());
        mPresenter.attachView(this);
        screenPopupWindow.addTwoData(mPresenter.getScreenDate());

    }

    @Override
    protected void addListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.tv_operate:
                    mBundle = new Bundle();
                    //跳转到历史数据
                    mBundle.putInt("stationId",mStationId);
                    mBundle.putString("startDate",startDate);
                    mBundle.putString("endDate",endDate);
                    mBundle.putInt("mCurrentIndex",mCurrentIndex);
                    // Casts the row to Parcelable, so the adapter's items must implement it.
                    mBundle.putParcelable("data", (Parcelable) mAdapter.getData().get(position));
                    IntentUtil.getInstance().startActivity(getActivity(),PostHistoryStatisticsActivity.class,mBundle);
                    break;
            }
        });
    }

    @Override
    @OnClick(R.id.tv_select_time)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_select_time:
                // Uses the tapped view as the anchor when no header was supplied.
                screenPopupWindow.showAsDropDown(mHeader != null ? mHeader : v);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded){
            isLoaded = true;
            // For example, the first time a tab opens, with no filter set, it requests today to
            // today.
            this.startDate = DateUtils.getTodayDate();
            this.endDate = DateUtils.getTodayDate();
            smartRefresh.autoRefresh();
        }
    }

    @Override
    public void onCallBackDate(String ids, String startDate, String endDate, String time, String timeTips) {
        this.startDate = startDate;
        this.expressCompanyIds = ids;
        this.endDate = endDate;

        smartRefresh.autoRefresh();

        if (TextUtils.equals("自定义",time)){
            tv_select_time_tips.setText("已筛选："+startDate+"~"+endDate);
        } else {
            tv_select_time_tips.setText("已筛选："+time);
        }
    }

    @Override
    public void onSuccess(int tag, String msg, Object ojb) {
        finishLoadRefresh(smartRefresh);
        vsEmpty.setVisibility(View.GONE);

        // Tag 1 rows are processed by setNewDataOne with 0 and tag 2 rows with 1, matching the two
        // tab indexes.
        switch (tag){
            case 1:
                List mPostList = (List) ojb;
                if (mPostList != null && !mPostList.isEmpty()){
                    mAdapter.setList(mPresenter.setNewDataOne(mPostList,0));
                } else {
                    mAdapter.setList(null);
                    vsEmpty.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                List mSendList = (List) ojb;
                // Tag 2 needs more than one element: a list with exactly one entry shows the empty
                // view, just like an empty list.
                if (mSendList != null && !mSendList.isEmpty() && mSendList.size() > 1){
                    mAdapter.setNewData(mPresenter.setNewDataOne(mSendList,1));
                } else {
                    mAdapter.setNewData(null);
                    vsEmpty.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // Only stops the refresh indicator; the list and the empty view keep their previous state.
        finishLoadRefresh(smartRefresh);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestData();
    }

    /**
     * Index 0 sends the station, the courier ids and the range; index 1 sends only the station and
     * the range, so the courier filter has no effect on the send tab.
     */
    public void requestData() {
        if(mCurrentIndex == 0){
            //当是派件时 0
            mPresenter.getDataStatisticsList(mStationId, this.expressCompanyIds, this.startDate, this.endDate);
        } else {
            //寄件 1
            mPresenter.getStationSendList(mStationId, this.startDate, this.endDate);
        }
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return mAdapter;
    }


    //初始化筛选条件弹窗
    private void initPopupWindow() {
        // Created only once; the ids filter starts empty.
        if (screenPopupWindow == null) {
            screenPopupWindow = new ScreenPopupWindow(getActivity(), this,"");
            screenPopupWindow.setIds("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null){
            // Detaching stops presenter callbacks from reaching this fragment after it is
            // destroyed.
            mPresenter.detachView();
        }
    }
}
