/*
 * Shows the express companies bound to the account and lets the user pick one to continue in
 * SingleNumberSheetActivity. A SendSetPresenter created in initData loads the list on each
 * pull-to-refresh, and onResume starts that refresh, so the list is reloaded whenever the screen
 * comes back to the front. The presenter answers through onSuccess with the list or through
 * onFailure, and both stop the refresh animation. A pick is launched with request code 1, and a
 * RESULT_OK answer to it makes this screen return RESULT_OK and close, passing the outcome on to
 * its own caller.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.QuotationExpressAdapter;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.SendSetContract;
import cn.drasavia.pro.postmanager.presenter.SendSetPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 绑定快递公司
 */

public class BindExpressCompanyActivity extends BaseQuickListActivity implements SendSetContract.View {
    private Bundle mBundle = null;
    private SendSetPresenter mPresenter = null;
    private QuotationExpressAdapter mAdapter = new QuotationExpressAdapter();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_auotation_express;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
    }

    @Override
    protected void initData() {
        mAdapter.setShow(false);
        mPresenter = new SendSetPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    public void addListener() {
        // The row item is cast to Parcelable, so every item the adapter holds must implement it;
        // it travels under the key "data".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mBundle = new Bundle();
            mBundle.putParcelable("data", (Parcelable) mAdapter.getData().get(position));
            // Request code 1 here must match the check in onActivityResult, or the returned result
            // is ignored.
            IntentUtil.getInstance().startActivityResult(BindExpressCompanyActivity.this, SingleNumberSheetActivity.class, mBundle,1);
        });
    }

    @Override
    public void onSuccess(final int code, String msg, Object object) {
        finishLoadRefresh(smartRefresh);
        // The empty view is hidden first so a non-empty result clears an earlier empty state. A
        // null or empty list clears the rows the adapter already had.
        vsEmpty.setVisibility(View.GONE);
        List list = (List) object;
        if (list == null || list.isEmpty()) {
            mAdapter.setList(null);
            vsEmpty.setVisibility(View.VISIBLE);
        } else {
            mAdapter.setList(list);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        smartRefresh.autoRefresh();
    }

    @Override
    public void onFailure(final int code, String msg) {
        // A failure only stops the refresh; the rows and the empty-view state from the previous
        // load stay as they were.
        finishLoadRefresh(smartRefresh);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }

    public void requestData() {
        mPresenter.getBindExpressCompany();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Other request codes and any non-OK result leave this screen open.
            if (requestCode == 1){
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is only set in initData, so it may still be null here.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
