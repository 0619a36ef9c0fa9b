/*
 * Shows one tab of paged notices and loads its data only once the tab's view exists and the tab is
 * visible. setUserVisibleHint and onViewCreated can arrive in either order, so both call
 * preLoadData, which checks both flags. A successful list reply replaces or appends adapter data
 * and reports unread counts to the host through changeTitleListener. Tapping an item asks the
 * presenter to mark it read. The reply to that request, code 1 in onSuccess, updates the row and
 * opens a screen chosen by the item's businessType.
 */
package cn.drasavia.pro.postmanager.ui.home.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.NoticeCentreAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseListFragment;
import cn.drasavia.pro.postmanager.contract.NoticeCentreContract;
import cn.drasavia.pro.postmanager.entity.NoticeCentreBean;
import cn.drasavia.pro.postmanager.enums.TabSwitchType;
import cn.drasavia.pro.postmanager.presenter.NoticeCentrePresenter;
import cn.drasavia.pro.postmanager.ui.home.work_order.WorkOrderActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class NoticeCentreFragment extends BaseListFragment implements NoticeCentreContract.View {

    private NoticeCentreActivity activity;
    /**
     * page is 1-based. It is reset on refresh and moves up on load-more, between 1 and 3.
     */
    private int page = 1;
    private NoticeCentrePresenter mPresenter = null;
    private NoticeCentreAdapter mAdapter = new NoticeCentreAdapter();
    protected boolean isVisible = false;
    protected boolean isLoadData = false;
    protected boolean isViewInit = false;
    protected boolean isFirst = false;
    private NoticeCentreBean noticeCentreBean = null;
    private Bundle mBundle = null;
    /**
     * pos remembers the tapped row until the mark-read reply arrives. msgType is the list filter
     * that the presenter derives from the tab type.
     */
    private int pos, msgType;
    private TabSwitchType tabSwitchType;
    private changeTitleListener listener;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        preLoadData(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewInit = true;
        if (getUserVisibleHint()) {
            preLoadData(false);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_notice_centre;
    }

    @Override
    protected void init() {
        super.initUI();
        if (mActivity instanceof NoticeCentreActivity) {
            activity = (NoticeCentreActivity) mActivity;
        }
    }

    @Override
    protected void initData() {
        // activity is set only when the host is a NoticeCentreActivity; otherwise this passes
        // null.
        mPresenter = new NoticeCentrePresenter(activity);
        mPresenter.attachView(this);
    }

    public void preLoadData(boolean forceUpdate) {
        if (isViewInit && isVisible) {
            // isLoadData stops a second load when the tab becomes visible again, unless
            // forceUpdate is true.
            if (!isLoadData || forceUpdate) {
                isLoadData = true;
                // The tab's TabSwitchType must be supplied in the arguments under "type".
                tabSwitchType = (TabSwitchType) getArguments().getSerializable("type");
                msgType = mPresenter.getInformation(tabSwitchType);
                // The first load goes through autoRefresh, which runs onRefresh and so starts at
                // page 1. Later forced loads call requestData with the current page.
                if (!isFirst) {
                    isFirst = true;
                    smartRefresh.autoRefresh();
                } else {
                    requestData();
                }
            }
        }
    }

    @Override
    protected void addListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            pos = position;
            // The tap only records the row and sends the mark-read request. Navigation waits for
            // that request's reply.
            mPresenter.setRead(mAdapter.getData().get(position).id);
        });
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return mAdapter;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Loading stops after page 3. Starting at page 1, two load-mores fetch pages 2 and 3, and
        // a third only ends the loading indicator.
        if (page == 3) {
            finishLoadRefresh(smartRefresh);
            return;
        }
        page++;
        requestData();
    }

    public void requestData() {
        mPresenter.getNoticeList(page, msgType, "");
    }

    public void byValue(String s, int position) {
        // Only shows a toast. The list is not filtered or reloaded.
        JlbApp.getApp().toast("搜索");
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        if (code == 0) {
            finishLoadRefresh(smartRefresh);
            vsEmpty.setVisibility(View.GONE);
            //请求数据成功
            noticeCentreBean = (NoticeCentreBean) data;
            listener.redDot(noticeCentreBean.newsCount, noticeCentreBean.noticeCount);
            if (noticeCentreBean.list != null && !noticeCentreBean.list.isEmpty()) {
                if (page == 1) {
                    mAdapter.setList(noticeCentreBean.list);
                } else {
                    mAdapter.addData(noticeCentreBean.list);
                }
            } else {
                // An empty first page clears the list and shows the empty view. An empty later
                // page leaves the rows already shown.
                if (page == 1) {
                    mAdapter.setList(null);
                    vsEmpty.setVisibility(View.VISIBLE);
                }
            }
        } else if (code == 1) {
            NoticeCentreBean.ListBean bean = mAdapter.getData().get(pos);
            // Setting read to 2 and notifying only this row updates it without reloading the list.
            bean.read = 2;
            mAdapter.notifyItemChanged(pos, bean);
            mBundle = new Bundle();
            mBundle.putInt("id", bean.id);
            if (bean.businessType == 1) {
                // Only this case starts for a result, with request code 1, which onActivityResult
                // checks in order to refresh.
                IntentUtil.getInstance().startActivityResult(activity, WithdrawPermissionActivity.class, mBundle, 1);
            } else if (bean.businessType == 4) {
                IntentUtil.getInstance().startActivity(activity, WorkOrderActivity.class);
            } else {
                IntentUtil.getInstance().startActivity(activity, NoticeCentreDetailsActivity.class, mBundle);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list refreshes only when request 1 returns RESULT_OK. Other results leave it
        // unchanged.
        if (resultCode == NoticeCentreActivity.RESULT_OK && requestCode == 1) {
            smartRefresh.autoRefresh();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        finishLoadRefresh(smartRefresh);
        // Undoes the page increment for a failed list request so the next load-more retries the
        // same page. A failure on page 2 sets page back to 1, and the next load-more asks for 2
        // again.
        if (code == 0 && page > 1) {
            page--;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement changeTitleListener, the failed cast is only printed
            // and listener stays null.
            listener = (changeTitleListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.detachView();
    }

    /**
     * The host receives the news and notice counts from every successful list reply, for example
     * to show red dots on the tabs.
     */
    public interface changeTitleListener {
        void redDot(int newsCount, int noticeCount);
    }
}
