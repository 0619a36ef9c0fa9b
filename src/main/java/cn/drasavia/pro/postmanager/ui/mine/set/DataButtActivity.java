/*
 * Lists data interchange entries, one per expressId. Each row has a switch to open or close the
 * entry, and tapping the row body expands it. initData attaches SetPresenter and starts an
 * automatic refresh, which reaches onRefresh and requests the list. onSuccess and onFailure share
 * the same code numbers: 0 is the list load and 1 is a switch request. The row being switched is
 * remembered in pos, so the result can be written back to that row of the adapter.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.DataButtAdapter;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.DataInterchangeBean;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
* @注释 数据对接:
*/
public class DataButtActivity extends BaseQuickListActivity implements SetContract.View, OnRefreshListener
{

    private DataButtAdapter mAdapter = new DataButtAdapter();
    private SetPresenter mPresenter = null;
    // 保存返回集合
    private List<DataInterchangeBean> mList;
    // 记住操作的条目位置，便于刷新条目
    private int pos;

    @Override
    protected int getLayoutID()
    {
        return R.layout.activity_data_butt;
    }

    @Override
    protected void initUI()
    {
        super.initUI();
        initTitleBar();
    }


    @Override
    protected void initData()
    {
        mPresenter = new SetPresenter(this);
        mPresenter.attachView(this);

        // 自动刷新
        smartRefresh.autoRefresh();
    }

    @Override
    public void addListener()
    {

        // 开启关闭监听
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Ignores the tap when isNotFastClick reports false, so a burst of taps does not send
            // several requests.
            if (!SystemUtils.getInstance().isNotFastClick())
            {
                return;
            }

            if (view.getId() == R.id.sw_status)
            {
                // 赋值
                pos = position;
                // Status 1 sends a close request; any other status sends an open request.
                if (mAdapter.getData().get(position).status == 1)
                {
                    mPresenter.requestDataButtClose(mAdapter.getData().get(position).expressId);
                } else
                {
                    mPresenter.requestDataButtOpen(mAdapter.getData().get(position).expressId);
                }
            }
        });


        // Tapping the row body passes the position to changeExpand instead of changing the status.
        mAdapter.setOnItemClickListener((adapter, view, position) -> mAdapter.changeExpand(position, mAdapter));
    }

    @Override
    public void onSuccess(int code, String msg, Object data)
    {
        finishLoadRefresh(smartRefresh);
        switch (code)
        {
            case 0://数据列表
                this.mList = (List<DataInterchangeBean>) data;
                // A zero-length list shows the empty stub, but setNewData still receives it, so
                // rows from an earlier load are replaced.
                if (mList.size() == 0)
                {
                    vsEmpty.setVisibility(View.VISIBLE);
                } else
                {
                    vsEmpty.setVisibility(View.GONE);
                }
                mAdapter.setNewData(mList);

                break;

            case 1:// 开启，关闭成功

                // Status changes only after the server accepted the request: 1 becomes 2, and 2 or
                // any other value becomes 1.
                mAdapter.getData().get(pos).status = mAdapter.getData().get(pos).status == 1 ? 2 : 1;
                DataInterchangeBean dataInterchangeBean = mAdapter.getData().get(pos);
                // Passing the bean as a payload re-binds only this row, so its switch matches the
                // new status.
                mAdapter.notifyItemChanged(pos, dataInterchangeBean);

                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout)
    {
        // Reached from autoRefresh and from pull gestures; the list request takes no search
        // filter.
        mPresenter.requestDataButtList();
    }

    @Override
    public void onFailure(int code, String msg)
    {
        finishLoadRefresh(smartRefresh);
        switch (code)
        {
            case 1:// 开启关闭失败 状态恢复

                // Keeps 1 as 1 and turns any other value into 2, so a row at 2 stays at 2.
                // Re-binding the row then redraws the switch from the unchanged status, which
                // undoes the toggle the user saw.
                mAdapter.getData().get(pos).status = mAdapter.getData().get(pos).status != 1 ? 2 : 1;
                DataInterchangeBean bean = mAdapter.getData().get(pos);
                mAdapter.notifyItemChanged(pos, bean);
                break;
        }
    }

    /**
     * 设置适配器
     */
    @Override
    protected BaseQuickAdapter getAdapter()
    {
        return mAdapter;
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (mPresenter != null)
        {
            mPresenter.detachView();
        }
    }

}
