/*
 * Lists the user's past feedback entries in pages. A swipe menu deletes an entry and a tap opens
 * its detail screen. initData attaches the presenter and asks for page 1; refresh goes back to
 * page 1 and clears the list, while load-more asks for pageIndex and appends. histoyBeanList feeds
 * the adapter and item taps: list results rebuild it, and delete results remove one index from it.
 * Every failure shows a toast; for list requests it also stops the spinners and switches the empty
 * view.
 */
package cn.drasavia.pro.postmanager.ui.mine.feedback;

import android.os.Bundle;
import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.FeedBackHistoryAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseSwipListActivity;
import cn.drasavia.pro.postmanager.contract.FeedBackContract;
import cn.drasavia.pro.postmanager.entity.FeedBackHistoyBean;
import cn.drasavia.pro.postmanager.presenter.FeedBackPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:历史反馈
 */

public class FeedBackHistoryActivity extends BaseSwipListActivity implements FeedBackContract.View {

    /**
     * Rows in display order; the position of a tap or a delete is an index into this list.
     */
    List<FeedBackHistoyBean.Record> histoyBeanList = null;
    FeedBackHistoryAdapter feedBackHistroyAdapter = new FeedBackHistoryAdapter(this);
    FeedBackPresenter feedBackPresenter = null;
    /**
     * Next page to request; it only goes up when a page comes back non-empty, so a load-more after
     * an empty page asks for the same page again.
     */
    int pageIndex = 1;
    int pageSize = Constants.PAGE_SIZE;
    boolean isRefresh = true;

    @Override
    protected BaseAdapter getAdapter() {
        return feedBackHistroyAdapter;
    }

    @Override
    protected void initUI() {
        super.initUI();

        initTitleBar();
    }

    @Override
    protected void initData() {
        histoyBeanList = new ArrayList<>();
        feedBackPresenter = new FeedBackPresenter(this);
        feedBackPresenter.attachView(this);

        feedBackPresenter.getFeedBackistoryList(pageIndex, pageSize);
    }

    @Override
    protected int getLayoutID() {

        return R.layout.activity_feed_back_history;
    }

    @Override
    protected OnItemMenuClickListener getOnItemMenuClick() {
        return (menuBridge, position) -> {
            // The menu is closed before the delete request starts, so the swiped row is back in
            // place by the time it is removed.
            menuBridge.closeMenu();
            // -1: 右侧菜单
            if (menuBridge.getDirection() == -1) {
                int feedbackId = feedBackHistroyAdapter.get(position).getId();
                // The position goes along with the request; on success it comes back as obj and
                // says which row to remove.
                feedBackPresenter.deleteFeedbackHistory(String.valueOf(feedbackId), position);
            }
        };
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
        pageIndex = 1;
        feedBackPresenter.getFeedBackistoryList(pageIndex, pageSize);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        isRefresh = false;
        feedBackPresenter.getFeedBackistoryList(pageIndex, pageSize);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // Passes the entry id under "id", the key FeedBackDetailActivity reads.
        bundle.putInt("id", histoyBeanList.get(position).getId());
        IntentUtil.getInstance().startActivity(this, FeedBackDetailActivity.class, bundle);
    }

    @Override
    public void onSuccess(int resultId, String message, Object obj) {
        // 1: 反馈记录, 3: 删除反馈记录
        if (resultId == FeedBackPresenter.REQUEST_ACTION_LIST_FEEDBACK) {
            List<FeedBackHistoyBean.Record> list = (List<FeedBackHistoyBean.Record>) obj;
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();

            // A refresh clears first, so page 1 replaces the old rows instead of being appended
            // after them.
            if (isRefresh) {
                histoyBeanList.clear();
            }
            if (list != null && list.size() > 0) {
                pageIndex++;
            }
            histoyBeanList.addAll(list);

            // The adapter gets the whole list and rebinds every row.
            feedBackHistroyAdapter.setData(histoyBeanList);
            feedBackHistroyAdapter.notifyDataSetChanged();

            if (histoyBeanList.size() <= 0) {
                vsEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                vsEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else if (resultId == FeedBackPresenter.REQUEST_ACTION_DELETE_FEEDBACK) {
            // For result 3, obj is the position passed to deleteFeedbackHistory. Unboxing to int
            // makes remove below act by index, not by object.
            int position = (int) obj;
            histoyBeanList.remove(position);
            //刷新某个item
            feedBackHistroyAdapter.notifyItemRemoved(position);
            //刷新列表用于更新索引
            feedBackHistroyAdapter.notifyItemRangeChanged(position, histoyBeanList.size() - position);
        }
    }

    @Override
    public void onFailure(int resultId, String resultMsg) {
        // The toast shows for every failure, delete included; a failed delete leaves the list
        // unchanged.
        JlbApp.mApp.toast(resultMsg);

        if (resultId == FeedBackPresenter.REQUEST_ACTION_LIST_FEEDBACK) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
            if (histoyBeanList.size() <= 0) {
                vsEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                vsEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view attached in initData.
        feedBackPresenter.detachView();
    }
}
