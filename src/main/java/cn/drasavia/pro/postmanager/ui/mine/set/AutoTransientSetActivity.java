/*
 * Lists the auto temporary-storage settings row by row, reloading them on every resume, and lets
 * the user change a row's retention days from a picker or flip its status switch. Both edits call
 * SetPresenter.setAutoTransient, and replies come back to onSuccess or onFailure with type 0 for
 * the list load and type 1 for a row update. The tapped row index is kept in pos between request
 * and reply.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.AutoTransientAdapter;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.AutoTransientBean;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.utils.DatePicker;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.ImgItemView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 自动暂存设置
 */
public class AutoTransientSetActivity extends BaseQuickListActivity implements SetContract.View {

    private AutoTransientAdapter mAdapter = new AutoTransientAdapter();
    private OptionsPickerView dayPicker;
    /**
     * Row of the last tapped child view; onSuccess and onFailure type 1 read it, so a second tap
     * before the first reply moves the update to the newer row.
     */
    private int pos;
    private List<AutoTransientBean> mList;
    private SetPresenter mPresenter = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_auto_transient_set;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new SetPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    public void addListener() {
        super.addListener();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // When isNotFastClick reports false the tap is dropped before pos changes or any
            // request is sent.
            if (!SystemUtils.getInstance().isNotFastClick())
                return;
            pos = position;
            switch (view.getId()) {
                case R.id.iiv_delay_time://暂存天数
                    dayPicker = DatePicker.getPickerDay(this, (options1, option2, options3, v)
                            -> {
                        String day = mPresenter.getScreenData(1, 7, "天").get(options1);
                        ((ImgItemView) mAdapter.getViewByPosition(position, R.id.iiv_delay_time)).setRightText(day);
                        // The option must be digits once 天 is removed, e.g. 3天 gives 3; any other
                        // text makes parseInt throw NumberFormatException.
                        int retentionDay = Integer.parseInt(day.replace("天",""));
                        // Status goes out unchanged here (1 stays 1, anything else is sent as 2);
                        // only the retention day differs from the stored row.
                        mPresenter.setAutoTransient(mAdapter.getData().get(position).id,
                                mAdapter.getData().get(position).expressId,
                                mAdapter.getData().get(pos).status == 1 ? 1 : 2, retentionDay, false);
                    }, mPresenter.getScreenData(1, 7, "天"));
                    dayPicker.show();
                    break;
                case R.id.sw_status: //切换状态
                    // Sends the flipped status (1 becomes 2, anything else becomes 1) with the
                    // row's current retention day; the local row flips only when onSuccess type 1
                    // arrives.
                    mPresenter.setAutoTransient(mAdapter.getData().get(position).id,
                            mAdapter.getData().get(position).expressId,
                            mAdapter.getData().get(pos).status == 1 ? 2 : 1,
                            mAdapter.getData().get(position).retentionDay, true);
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Triggers onRefresh, so the list is fetched again on every resume, the first one
        // included.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getAutoTransientList();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onSuccess(int type, String msg, Object data) {
        smartRefresh.finishRefresh();
        switch (type) {
            case 0:
                mList = (List<AutoTransientBean>) data;
                // An empty list shows the empty stub but is still handed to the adapter, which
                // clears any old rows.
                if (mList.size() == 0) {
                    vsEmpty.setVisibility(View.VISIBLE);
                } else {
                    vsEmpty.setVisibility(View.GONE);
                }
                mAdapter.setNewInstance(mList);
                break;
            case 1:
                // Applies the same flip the request sent, e.g. 1 becomes 2, then redraws every
                // row.
                mAdapter.getData().get(pos).status =
                        mAdapter.getData().get(pos).status == 1 ? 2 : 1;
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFailure(int type, String msg) {
        smartRefresh.finishRefresh();
        switch (type) {
            case 0:
                vsEmpty.setVisibility(View.VISIBLE);
                break;
            case 1:
                // Keeps status 1 as 1 and turns any other value into 2, then redraws every row
                // from the model.
                mAdapter.getData().get(pos).status =
                        mAdapter.getData().get(pos).status != 1 ? 2 : 1;
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
