/*
 * Shows the message list of one feedback entry; the entry id comes from the launching intent's
 * extras under "id". initData reads the id and asks the presenter for the first page; onSuccess
 * puts the rows into the adapter and switches between the empty view and the list. initUI turns
 * off refresh and load-more, so in practice only the first request runs, though the handlers still
 * track the page number and refresh mode.
 */
package cn.drasavia.pro.postmanager.ui.mine.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.FeedBackDetailAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.FeedBackContract;
import cn.drasavia.pro.postmanager.entity.FeedBackDetailBean;
import cn.drasavia.pro.postmanager.presenter.FeedBackPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:意见详情
 */

public class FeedBackDetailActivity extends BaseListActivity implements FeedBackContract.View {
    List<FeedBackDetailBean> feedBackDetailBeans = null;
    /**
     * Created with no data; rows arrive in the first successful result.
     */
    FeedBackDetailAdapter feedBackDetailAdapter = new FeedBackDetailAdapter(null);
    FeedBackPresenter feedBackPresenter = null;

    /**
     * Next page to request; it only goes up when a page comes back non-empty.
     */
    int pageIndex = 1;
    int pageSize = Constants.PAGE_SIZE;
    boolean isRefresh = true;
    /**
     * Stays 0 when the extras are missing or have no "id".
     */
    int feedback_id = 0;

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return feedBackDetailAdapter;
    }

    @Override
    protected void initUI() {
        //内容数据变化时不会改变整体的RecyclerView布局
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        //设置RecyclerView的缓存View的个数，默认时2
        recyclerView.setItemViewCacheSize(200);
        super.initUI();

        initTitleBar();
        //禁止刷新和加载更多
        if (smartRefresh != null) {
            smartRefresh.setEnableRefresh(false);
            smartRefresh.setEnableLoadMore(false);
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                feedback_id = bundle.getInt("id", 0);
            }
        }

        feedBackDetailBeans = new ArrayList<>();
        feedBackPresenter = new FeedBackPresenter(this);
        feedBackPresenter.attachView(this);

        // The first request uses pageIndex 1 and the id read above.
        feedBackPresenter.getFeedBacDetail(pageIndex, pageSize, feedback_id);
    }

    @Override
    protected int getLayoutID() {

        return R.layout.activity_feed_back_detail;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        pageIndex = 1;
        feedBackPresenter.getFeedBacDetail(pageIndex, pageSize, feedback_id);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        isRefresh = false;
        feedBackPresenter.getFeedBacDetail(pageIndex, pageSize, feedback_id);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onSuccess(int resultId, String message, Object obj) {
        // Both indicators are stopped for every result id, so no spinner keeps running.
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();

        // 2: 反馈详情
        if (resultId == FeedBackPresenter.REQUEST_ACTION_DETAIL_FEEDBACK) {
            List<FeedBackDetailBean> detailBeans = (List<FeedBackDetailBean>) obj;

            // On refresh the adapter gets the activity's own list; on load-more only the new page
            // is added to the adapter.
            if (isRefresh) {
                setDetailData(detailBeans);
                feedBackDetailAdapter.setNewData(feedBackDetailBeans);
            } else {
                setDetailData(detailBeans);
                feedBackDetailAdapter.addData(detailBeans);
            }

            if (detailBeans != null && detailBeans.size() > 0) {
                pageIndex++;
            }

            // Whether the empty view shows depends on feedBackDetailBeans as it is after
            // setDetailData.
            if (feedBackDetailBeans.size() <= 0) {
                vsEmpty.setVisibility(View.VISIBLE);
            } else {
                vsEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the list's contents with the given page; addAll throws NullPointerException if the
     * list is null.
     */
    private void setDetailData(List<FeedBackDetailBean> list) {
        feedBackDetailBeans.clear();
        feedBackDetailBeans.addAll(list);
    }

    @Override
    public void onFailure(int resultId, String resultMsg) {
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();

        // A failure keeps whatever rows are already loaded; the empty view shows only when nothing
        // has loaded.
        if (feedBackDetailBeans.size() <= 0) {
            vsEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            vsEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        feedBackPresenter.detachView();
    }
}
