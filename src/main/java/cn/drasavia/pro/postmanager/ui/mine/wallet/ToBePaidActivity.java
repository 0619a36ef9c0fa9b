/*
 * Lists pending-payment entries in the base list activity's refreshable list. initData attaches
 * the presenter and starts an automatic refresh. Each refresh calls requestPendingDetails, and the
 * reply replaces the adapter's data, showing the empty view when no entries come back. A failure
 * only stops the refresh indicator, so earlier rows stay and no message is shown.
 */
package cn.drasavia.pro.postmanager.ui.mine.wallet;

import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ToBePaidAdapter;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.WalletContract;
import cn.drasavia.pro.postmanager.entity.ToBePaidListBean;
import cn.drasavia.pro.postmanager.presenter.WalletPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ToBePaidActivity extends BaseQuickListActivity implements WalletContract.View {
    private ToBePaidAdapter mAdapter = new ToBePaidAdapter();
    private WalletPresenter mPresenter = null;
    private List<ToBePaidListBean> mList;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_to_be_paid;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new WalletPresenter(this);
        mPresenter.attachView(this);
        // Called after attachView, because the refresh immediately reaches onRefresh, which uses
        // mPresenter.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refresh) {
        mPresenter.requestPendingDetails();
    }

    @Override
    public void onSuccess(int type, String msg, Object object) {
        // Hidden first so an empty state from an earlier refresh does not stay visible once rows
        // arrive.
        vsEmpty.setVisibility(View.GONE);
        finishLoadRefresh(smartRefresh);
        // The type code is not checked, so every success is treated as the pending list.
        mList = (List<ToBePaidListBean>) object;
        if (mList == null || mList.isEmpty()) {
            vsEmpty.setVisibility(View.VISIBLE);
            // On a null or empty reply an empty list is set, which clears rows from any earlier
            // refresh.
            mAdapter.setList(new ArrayList<ToBePaidListBean>());
        } else {
            mAdapter.setList(mList);
        }

    }

    @Override
    public void onFailure(int type, String errMsg) {
        finishLoadRefresh(smartRefresh);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
