/*
 * Lists partitions with paging and a name filter, offers deletion through a presenter dialog, and
 * opens HjPartitionAddActivity from the add button. onResume triggers an automatic refresh, so the
 * list reloads every time the screen returns to the front, including after adding. Refresh and
 * load-more both go through requestData, which sends name, page and page-size parameters to the
 * presenter. The isStart field records which of the two is pending, so onSuccess and onFailure
 * know whether to replace or append rows and which indicator to stop. The page field holds the
 * last page merged into the adapter.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.HjPartitionAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.HjPartitionContract;
import cn.drasavia.pro.postmanager.entity.HjPartitionBean;
import cn.drasavia.pro.postmanager.presenter.HjPartitionPresenter;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HjPartitionActivity extends BaseListActivity implements HjPartitionContract.View, HjPartitionAdapter.HjPartitionListener, TextView.OnEditorActionListener {
    @BindView(R.id.et_name)
    CommonEditText et_name;
    @BindView(R.id.btn_search)
    CommonButton btn_search;
    @BindView(R.id.bt_define)
    CommonButton bt_define;

    /**
     * True while a refresh is pending and false while a load-more is pending; the result handlers
     * branch on it.
     */
    private boolean isStart;
    /**
     * Last page appended to the adapter; a successful refresh resets it to 1.
     */
    private int page = 1;

    private HjPartitionPresenter mPresenter = null;
    private HjPartitionAdapter mAdapter = new HjPartitionAdapter(this, this);

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        bt_define.setText("添加");
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new HjPartitionPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up partitions added in HjPartitionAddActivity once that
        // screen finishes.
        smartRefresh.autoRefresh();
    }

    @OnClick({R.id.btn_search, R.id.bt_define})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_define:
                IntentUtil.getInstance().startActivity(this, HjPartitionAddActivity.class);
                break;
            case R.id.btn_search:
                et_name.clearFocus();
                SoftKeyBoardUtil.getInstance().closeKeybord(this, et_name);
                smartRefresh.autoRefresh();
                break;
        }
    }

    @Override
    public void clickDel(int position, HjPartitionBean bean) {
        // The presenter's dialog performs the deletion; success comes back as dataKey 1 carrying
        // the row position.
        mPresenter.showCommonDialog(position, bean);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        isStart = true;
        // The empty view is hidden before the request so it does not stay visible while the new
        // data loads.
        vsEmpty.setVisibility(View.GONE);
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

    public void requestData() {
        // A load-more on an empty list ends its indicator without sending a request.
        if (mAdapter.getItemCount() == 0 && !isStart) {
            smartRefresh.finishLoadMore();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("name", "" + et_name.getText().toString());
        // A refresh always asks for page 1; a load-more with page at 3 asks for page 4.
        params.put("page", isStart ? 1 : page + 1);
        params.put("psize", Constants.PAGE_SIZE);
        mPresenter.getHjPartitionList(params);
    }

    @Override
    public void onSuccess(int dataKey, String content, Object obj) {
        switch (dataKey) {
            case 0://请求数据成功
                List<HjPartitionBean> list = (List<HjPartitionBean>) obj;
                // An empty or null first page clears the adapter and shows the empty view, while a
                // non-empty page shorter than PAGE_SIZE also marks that there is no more data.
                if (isStart) {
                    if (null != list && 0 != list.size()) {
                        if (list.size() < Constants.PAGE_SIZE) {
                            smartRefresh.finishLoadMoreWithNoMoreData();
                        }
                        vsEmpty.setVisibility(View.GONE);
                        smartRefresh.setVisibility(View.VISIBLE);
                        mAdapter.setData(list);
                    } else {
                        JlbApp.getApp().toast(getString(R.string.no_data));
                        vsEmpty.setVisibility(View.VISIBLE);
                        smartRefresh.setVisibility(View.GONE);
                        mAdapter.clear();
                    }
                    smartRefresh.finishRefresh(0);
                    page = 1;
                } else {
                    // A null, empty or short load-more page appends whatever rows exist and marks
                    // that there is no more data without advancing page, so a later load-more
                    // would request the same page number again.
                    if (null == list || 0 == list.size() || list.size() < Constants.PAGE_SIZE) {
                        if (null != list) {
                            mAdapter.addAll(list);
                        }
                        smartRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        // Only a full page of 10 rows advances page.
                        smartRefresh.finishLoadMore();
                        mAdapter.addAll(list);
                        page = page + 1;
                    }
                }
                break;
            case 1://删除成功
                // Plays a feedback sound, then removes the row at the position the presenter
                // reported and redraws the whole list.
                AlarmSoundUtil.getInstance().play(101);
                int position = (int) obj;
                mAdapter.remove(position);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFailure(int errorNo, String errorInfo) {
        switch (errorNo) {
            case 0://请求数据失败
                // Only errorNo 0 is handled: the empty view is shown only when no rows are loaded,
                // and the indicator stopped is the one that matches the pending request.
                vsEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                if (isStart) {
                    smartRefresh.finishRefresh(0);
                } else {
                    smartRefresh.finishLoadMore();
                }
                break;
        }
    }

    @OnEditorAction({R.id.et_name})
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's search action behaves like the search button; returning false leaves the
        // event unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            et_name.clearFocus();
            SoftKeyBoardUtil.getInstance().closeKeybord(this, et_name);
            smartRefresh.autoRefresh();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            // The confirmation dialog is closed before detaching, so it does not outlive the
            // destroyed activity.
            mPresenter.hideCommonDialog();
            mPresenter.detachView();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_hj_partition;
    }
}
