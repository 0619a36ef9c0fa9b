/*
 * Lists the data buttons of one cabinet and lets the user switch each one on or off. The cabinet
 * arrives in the intent extra "data"; pull-to-refresh asks CabinetPresenter for the list, and
 * tapping a row's switch asks it to open or close that button. Results come back through onSuccess
 * and onFailure, told apart by what: 0 is the list load and 1 is a switch request. pos and
 * mSwitching carry the tapped row from the tap handler to those callbacks.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CabDataButtAdapter;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.CabinetContract;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.CabinetDataButtBean;
import cn.drasavia.pro.postmanager.presenter.CabinetPresenter;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CabinetDataButtActivity extends BaseQuickListActivity implements CabinetContract.View, OnRefreshListener {


    /**
     * The cabinet whose buttons are shown; its id is sent with every list request.
     */
    private CabinetBean.CabinetListBean mData;
    private CabDataButtAdapter mAdapter = new CabDataButtAdapter();
    private CabinetPresenter mPresenter = null;
    private List<CabinetDataButtBean> mCabinetDataButtBeanList;
    /**
     * Adapter position of the row whose switch request is pending; the result handlers read and
     * update this row.
     */
    private int pos;
    /**
     * True from sending a switch request until its success or failure arrives.
     */
    private boolean mSwitching;

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
    }

    @Override
    protected void initData() {
        // Without a cabinet the method returns early, so no presenter is created and no load
        // starts.
        mData = getIntent().getParcelableExtra("data");
        if (mData == null) return;
        mPresenter = new CabinetPresenter(this);
        mPresenter.attachView(this);
        // autoRefresh runs onRefresh, which sends the first list request.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.requestDataButtList(mData.id);
    }


    @Override
    public void addListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps that isNotFastClick rejects as too quick are ignored before any row logic runs.
            if (!SystemUtils.getInstance().isNotFastClick()) return;
            if (view.getId() == R.id.sw_status) {
                // Only one switch request runs at a time. A tap made meanwhile redraws that row
                // back to its stored state. The result handlers in onSuccess and onFailure
                // (case 1) update the remembered row.
                if (mSwitching) {
                    mAdapter.notifyItemChanged(position);
                    return;
                }
                mSwitching = true;
                pos = position;
                //status，1已开启；2：已关闭
                if (mAdapter.getData().get(position).status == 1) {
                    mPresenter.requestDataButtClose(mAdapter.getData().get(position).id);
                } else {
                    mPresenter.requestDataButtOpen(mAdapter.getData().get(position).id);
                }
            }
        });
    }

    @Override
    public void onSuccess(int what, String msg, Object obj) {
        // Stops the refresh animation for every result, including switch results.
        finishLoadRefresh(smartRefresh);
        switch (what) {
            case 0: //列表加载成功
                mCabinetDataButtBeanList = (List<CabinetDataButtBean>) obj;
                // An empty list shows the empty-state view and a non-empty one hides it, so a
                // reload always resets that view.
                if (mCabinetDataButtBeanList.size() == 0) {
                    vsEmpty.setVisibility(View.VISIBLE);
                } else {
                    vsEmpty.setVisibility(View.GONE);
                }
                mAdapter.setNewData(mCabinetDataButtBeanList);
                break;
            case 1:  //开启/关闭数据按钮成功
                mSwitching = false;
                //status，1已开启；2：已关闭
                CabinetDataButtBean bean = mAdapter.getData().get(pos);
                // Flips the stored status after the server accepts the change: 1 becomes 2, and 2
                // (or any other value) becomes 1.
                bean.status = bean.status == 1 ? 2 : 1;
                // Passing the bean as payload redraws just that row from the new status.
                mAdapter.notifyItemChanged(pos,bean);
                break;
        }
    }

    @Override
    public void onFailure(int what, String error) {
        // A failed list load (what 0) only stops the refresh; the current rows stay.
        finishLoadRefresh(smartRefresh);
        switch (what){

            case 1:  //开启/关闭数据按钮失败，保留原状态并刷新条目
                mSwitching = false;
                //status，1已开启；2：已关闭
                CabinetDataButtBean bean = mAdapter.getData().get(pos);
                // Keeps the stored status: 1 stays 1 and 2 stays 2, and any other value becomes 2;
                // the redraw below then resets the row's switch to match the bean.
                bean.status = bean.status != 1 ? 2 : 1;
                mAdapter.notifyItemChanged(pos,bean);
                break;
        }
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_data_butt;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
