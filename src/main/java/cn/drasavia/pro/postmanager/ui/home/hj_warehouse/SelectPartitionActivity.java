/*
 * Shows a paged list of partitions and opens the chosen one in a scan or inventory screen. Each
 * resume refreshes the list through the presenter, which reports back through onSuccess or
 * onFailure with tag 0; isStart records whether the pending request is a refresh or a load-more,
 * and page tracks the last page appended. If a refresh returns exactly one partition, it is opened
 * at once instead of being listed. source 2 opens ShelfInventoryActivity and keeps this screen
 * open. Any other source opens a camera scan screen chosen by device type and then finishes this
 * screen.
 */
package cn.drasavia.pro.postmanager.ui.home.hj_warehouse;

import android.os.Bundle;
import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SelectPartitionAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.HjPartitionContract;
import cn.drasavia.pro.postmanager.entity.HjPartitionBean;
import cn.drasavia.pro.postmanager.presenter.HjPartitionPresenter;
import cn.drasavia.pro.postmanager.ui.home.shelf_inventory.ShelfInventoryActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectPartitionActivity extends BaseListActivity implements HjPartitionContract.View {

    /**
     * Last page number appended; reset to 1 after a refresh and increased only when a full page is
     * added.
     */
    private int page = 1;
    private Bundle mBundle = null;
    private SelectPartitionAdapter mAdapter = new SelectPartitionAdapter(this);

    private HjPartitionPresenter mPresenter = null;
    /**
     * Read from the intent (default 1); 2 selects the inventory route and keeps this screen alive
     * after opening a partition.
     */
    private int source;
    /**
     * Read from the intent (default 15) and only passed on to the opened screen.
     */
    private int selectDay;
    /**
     * With source 2 this screen stays and refreshes again on each resume, so this flag stops the
     * single partition from being reopened every time.
     */
    private boolean autoOpened;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_select_partition;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
    }

    protected void initData() {
        super.initData();
        source = getIntent().getIntExtra("source", 1);
        selectDay = getIntent().getIntExtra("sel_day", 15);
        // Attached here and detached in onDestroy.
        mPresenter = new HjPartitionPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list when the user returns from an opened
        // partition.
        smartRefresh.autoRefresh();
    }

    /**
     * Read by requestData, onSuccess and onFailure to tell which kind of request the response
     * belongs to.
     */
    private boolean isStart;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        isStart = true;
        smartRefresh.setVisibility(View.VISIBLE);
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        isStart = false;
        requestData();
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * 打开所选分区的扫描或盘点页面
     */
    public void onItemClick(int position) {
        super.onItemClick(position);

        mBundle = new Bundle();
        mBundle.putString("partitionAddr", mAdapter.get(position).getAddr());
        mBundle.putInt("zoneId", mAdapter.get(position).getId());
        mBundle.putString("zoneName", mAdapter.get(position).getName());
        mBundle.putInt("source", source);
        mBundle.putInt("sel_day", selectDay);
        // The device check picks WareHouseCameraScanActivity or WareHouseCameraPhoneActivity;
        // source 2 always goes to ShelfInventoryActivity.
        if (SystemUtils.getInstance().isIwristPhone()) {
            IntentUtil.getInstance().startActivity(this,
                    2 == source ? ShelfInventoryActivity.class : WareHouseCameraScanActivity.class, mBundle);
        } else {
            IntentUtil.getInstance().startActivity(this,
                    2 == source ? ShelfInventoryActivity.class : WareHouseCameraPhoneActivity.class, mBundle);
        }

        // Under source 2 this list remains on the back stack so another partition can be picked.
        if (source == 2) return;
        finish();
    }

    public void requestData() {

        // A load-more on an empty list only stops the loading indicator and sends no request.
        if (mAdapter.getItemCount() == 0 && !isStart) {
            smartRefresh.finishLoadMore();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Refresh always asks for page 1; after pages 1 to 3 are loaded, load-more asks for page
        // 4.
        map.put("page", isStart ? 1 : (1 + page));
        map.put("psize", Constants.PAGE_SIZE);
        mPresenter.getHjPartitionList(map);
    }

    @Override
    public void onSuccess(int tag, String msg, Object data) {
        // Only tag 0, the partition list, is handled; other tags are ignored.
        if (tag == 0) {
            List<HjPartitionBean> listData = (List<HjPartitionBean>) data;

            if (isStart) {
                //刷新
                if (listData != null && !listData.isEmpty() && listData.size() == 1 && !(source == 2 && autoOpened)) {
                    // The single partition is opened here, and the adapter is not filled in this
                    // branch.
                    autoOpened = true;
                    mBundle = new Bundle();
                    mBundle.putString("partitionAddr", listData.get(0).getAddr());
                    mBundle.putInt("zoneId", listData.get(0).getId());
                    mBundle.putString("zoneName", listData.get(0).getName());
                    mBundle.putInt("source", source);
                    mBundle.putInt("sel_day", selectDay);
                    if (SystemUtils.getInstance().isIwristPhone()) {
                        IntentUtil.getInstance().startActivity(this,
                                2 == source ? ShelfInventoryActivity.class : WareHouseCameraScanActivity.class, mBundle);
                    } else {
                        IntentUtil.getInstance().startActivity(this,
                                2 == source ? ShelfInventoryActivity.class : WareHouseCameraPhoneActivity.class, mBundle);
                    }

                    if (source != 2) finish();
                } else {
                    // A page shorter than PAGE_SIZE is the last one, so load-more is turned off.
                    if (listData.size() < Constants.PAGE_SIZE) {
                        smartRefresh.finishLoadMoreWithNoMoreData();
                    }
                    smartRefresh.setVisibility(View.VISIBLE);
                    mAdapter.setData(listData);
                }
                smartRefresh.finishRefresh(0);
                page = 1;
            } else {
                //加载更多
                if (listData == null || listData.size() == 0 || listData.size() < Constants.PAGE_SIZE) {
                    smartRefresh.finishLoadMoreWithNoMoreData();
                    if (listData != null && !listData.isEmpty()) mAdapter.addAll(listData);
                } else {
                    smartRefresh.finishLoadMore();
                    mAdapter.addAll(listData);
                    // Advanced only after a full page, so the next load-more requests the
                    // following page.
                    page++;
                }
            }
        }
    }

    @Override
    public void onFailure(int tag, String msg) {
        if (tag == 0) {
            // Stops whichever indicator matches the failed request.
            if (isStart) {
                smartRefresh.finishRefresh(0);
            } else {
                smartRefresh.finishLoadMore();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            // Detaching keeps the presenter from calling back into a destroyed activity.
            mPresenter.detachView();
        }
    }
}
