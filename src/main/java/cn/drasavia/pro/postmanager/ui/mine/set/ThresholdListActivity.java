/*
 * Lists threshold rules in a pull-to-refresh list and opens ThresholdAddActivity to view, edit or
 * create one. initData attaches the presenter and triggers a refresh, which requests the list.
 * onSuccess fills the adapter or shows the empty view. Editing and creating start the form with
 * request code 1, and a RESULT_OK return triggers another refresh, so saved changes appear.
 * Viewing a rule starts the form without a result, so nothing reloads afterwards.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ThresholdListAdapter;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.ThresholdBean;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ThresholdListActivity extends BaseQuickListActivity implements SetContract.View {
    private SetPresenter mPresenter = null;
    private Bundle mBundle;
    private List<ThresholdBean> mList;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    /**
     * getAdapter hands this same instance to the base list activity, and addListener and onSuccess
     * then work on it directly.
     */
    private ThresholdListAdapter mAdapter = new ThresholdListAdapter();
    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_threshold;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        bt_define.setText(getString(R.string.create));
    }

    @Override
    public void addListener() {
        // A row tap opens the form in read-only mode for that row's id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mBundle = new Bundle();
            mBundle.putBoolean("isDetails",true);
            mBundle.putInt("id",mAdapter.getData().get(position).id);
            IntentUtil.getInstance().startActivity(this, ThresholdAddActivity.class,mBundle);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_edit){
                mBundle = new Bundle();
                mBundle.putInt("id",mAdapter.getData().get(position).id);
                // Leaves out isDetails, so the form opens in edit mode; request code 1 ties its
                // result to the refresh in onActivityResult.
                IntentUtil.getInstance().startActivityResult(this, ThresholdAddActivity.class,mBundle,1);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new SetPresenter(this);
        mPresenter.attachView(this);
        // The refresh triggers onRefresh, so the list loads on open without a separate request.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.requestThresholdList(0);
    }

    @OnClick({R.id.bt_define})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_define){
            // Passes no bundle, so the form reads id as 0 and opens in add mode.
            IntentUtil.getInstance().startActivityResult(this, ThresholdAddActivity.class,null,1);
        }
    }

    @Override
    public void onSuccess(int requestCode, String msg, Object obj) {
        // Stops the refresh indicator for every response, because onSuccess handles any request
        // code the same way.
        finishLoadRefresh(smartRefresh);
        mList = (List<ThresholdBean>) obj;
        // Hidden first so that a non-empty result clears an empty view left over from an earlier
        // load.
        vsEmpty.setVisibility(View.GONE);
        if (mList == null || mList.isEmpty()){
            mAdapter.setList(new ArrayList<>());
            vsEmpty.setVisibility(View.VISIBLE);
        }else {
            mAdapter.setList(mList);
        }
    }

    @Override
    public void onFailure(int requestCode, String msg) {
        finishLoadRefresh(smartRefresh);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the form's RESULT_OK, which it sets after a successful save, reloads the list; a
        // back press does not.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 1:
                    smartRefresh.autoRefresh();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null){
            mPresenter.detachView();
        }
    }
}
