/*
 * Shows one paged list of work orders for the tab position passed in as an argument. The first
 * resume triggers a refresh, which loads page 1; load-more adds later pages; and a search through
 * byValue reloads from page 1 with a converted keyword. The presenter is created and attached in
 * initData, and results return through onSuccess and onFailure with request code 0. The page and
 * code fields are shared between building each request and handling its result. Row taps open the
 * detail or dispose screens, copy the order code, or preview images, and a RESULT_OK from either
 * screen triggers a refresh.
 */
package cn.drasavia.pro.postmanager.ui.home.work_order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.WorkOrderAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseListFragment;
import cn.drasavia.pro.postmanager.contract.WorkOrderContract;
import cn.drasavia.pro.postmanager.entity.WorkOrderBean;
import cn.drasavia.pro.postmanager.presenter.WorkOrderPresenter;
import cn.drasavia.pro.postmanager.utils.GlideEngine;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class WorkOrderFragment extends BaseListFragment implements WorkOrderContract.View {
    private WorkOrderActivity activity;
    /**
     * The adapter is created with the field, so addListener can attach its click handlers before
     * any data arrives.
     */
    private WorkOrderAdapter mAdapter = new WorkOrderAdapter();
    private WorkOrderPresenter mPresenter = null;
    private boolean isLoaded = false;
    /**
     * Read from the arguments only in onResume; until then it stays 0, so requestData would ask
     * for status 1.
     */
    private int currentIndex = 0;
    /**
     * One-based page of the last request: onRefresh and byValue set it to 1, onLoadMore adds 1,
     * and a failed later page takes it back.
     */
    private int page = 1;
    /**
     * The search code is kept after byValue, so later refreshes and load-more requests still
     * filter by it.
     */
    private String code = "";
    private Bundle mBundle = null;

    /**
     * The position is stored under "currentIndex", the same key onResume reads back.
     */
    public static WorkOrderFragment getInstance(int position) {
        WorkOrderFragment mFragment = new WorkOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("currentIndex", position);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_work_order;
    }

    @Override
    protected void init() {
        initUI();
        // The activity field is set only when the host is a WorkOrderActivity; the screen launches
        // and the copy call pass it on.
        if (mActivity instanceof WorkOrderActivity) {
            activity = (WorkOrderActivity) mActivity;
        }
    }

    @Override
    protected void initData() {
        // The presenter must exist before the first refresh in onResume reaches requestData.
        mPresenter = new WorkOrderPresenter(getActivity());
        mPresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isLoaded makes the automatic load run once per instance; later reloads come from pulls,
        // searches or onActivityResult.
        if (!isLoaded) {
            isLoaded = true;
            Bundle bundle = getArguments();
            if (bundle != null) {
                currentIndex = bundle.getInt("currentIndex");
            }
            smartRefresh.autoRefresh();
        }
    }

    @Override
    protected void addListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!SystemUtils.getInstance().isNotFastClick()) {
                return;
            }
            mBundle = new Bundle();
            // The row bean is cast to Parcelable and passed as "data"; request code 1 is one of
            // the codes onActivityResult refreshes on.
            mBundle.putParcelable("data", (Parcelable) mAdapter.getData().get(position));
            IntentUtil.getInstance().startActivityResult(activity, WorkOrderDetailsActivity.class, mBundle, 1);
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!SystemUtils.getInstance().isNotFastClick()) {
                return;
            }
            mBundle = new Bundle();
            // Only these three child ids act; any other id just leaves a new empty bundle.
            switch (view.getId()) {
                case R.id.btn_dispose:
                    mBundle.putParcelable("data", (Parcelable) mAdapter.getData().get(position));
                    IntentUtil.getInstance().startActivityResult(activity, WorkOrderDisposeActivity.class, mBundle, 2);
                    break;
                case R.id.tv_work_order_number:
                    SystemUtils.getInstance().copyText(activity, mAdapter.getData().get(position).code);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                case R.id.btn_look_photo:
                    // The preview opens at the first image of the list the presenter builds from
                    // the row's images value.
                    PictureSelector.create(this).openPreview().setImageEngine(GlideEngine.createGlideEngine())
                            .startActivityPreview(0, false,
                                    mPresenter.getImages(mAdapter.getData().get(position).images));
                    break;
            }
        });
    }

    @Override
    public void onSuccess(int what, String msg, Object object) {
        // Only request 0, the list result, is handled here.
        if (what == 0) {
            finishLoadRefresh(smartRefresh);
            // The empty view is hidden first and shown again only for an empty first page, which
            // clears the rows. An empty later page keeps the rows already loaded.
            vsEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            List<WorkOrderBean> list = (List<WorkOrderBean>) object;
            if (list == null || list.isEmpty()) {
                if (page == 1) {
                    mAdapter.setList(null);
                    vsEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                if (page == 1) {
                    mAdapter.setList(list);
                } else {
                    mAdapter.addData(list);
                }
            }
        }
    }

    @Override
    public void onFailure(int what, String msg) {
        // The refresh and load-more spinners are stopped for every request, so they never stay
        // spinning after a failure.
        finishLoadRefresh(smartRefresh);
        if (what == 0) {
            // An empty view on a failed first page does not clear rows already shown. A failed
            // later page steps page back, so the next load-more asks for it again: page 3 fails,
            // page becomes 2, and the next load-more requests 3.
            if (page == 1) {
                vsEmpty.setVisibility(View.VISIBLE);
            } else {
                page -= 1;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 makes onSuccess replace the rows rather than append to them.
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page += 1;
        requestData();
    }

    public void requestData() {
        // The zero-based tab position becomes a one-based status: position 2 asks for status 3.
        mPresenter.getWorkOrderList(currentIndex + 1, code, page);
    }

    /**
     * The request goes out directly, without the refresh spinner; because page is 1, onSuccess
     * replaces the list with the matches.
     */
    public void byValue(String keyword, int index) {
        page = 1;
        code = mPresenter.convertLetter(keyword);
        mPresenter.getWorkOrderList(currentIndex + 1, code, page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 1 or 2 reloads, from page 1 with the current code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 2:
                    smartRefresh.autoRefresh();
                    break;
            }
        }
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return mAdapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before initData created the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
