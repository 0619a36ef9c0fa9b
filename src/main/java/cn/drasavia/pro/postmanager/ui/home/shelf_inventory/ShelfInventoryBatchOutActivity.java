/*
 * Shows a paged list of the parcels on one shelf or shelf layer and lets the user select them and
 * send them out in bulk. initData reads the query parameters from the intent. Pull-to-refresh and
 * load-more set page and call requestData. The presenter answers through onSuccess or onFailure,
 * which fill the adapter or roll the page back. Each item carries its own selection flag, and
 * presenter calls keep the select-all checkbox, the batch button and the selected count in step
 * with those flags.
 */
package cn.drasavia.pro.postmanager.ui.home.shelf_inventory;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ShelfInventoryBatchOutAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.ShelfInventoryContract;
import cn.drasavia.pro.postmanager.entity.LookShelfInventoryBean;
import cn.drasavia.pro.postmanager.presenter.ShelfInventoryPresenter;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * des :货架批量出库页面
 */
public class ShelfInventoryBatchOutActivity extends BaseListActivity implements ShelfInventoryContract.View,ShelfInventoryBatchOutAdapter.ShelfInventoryBatchOutListener {
    /**
     * Created in initData and nulled in onDestroy; the click, refresh and item handlers all assume
     * it is set.
     */
    private ShelfInventoryPresenter mPresenter = null;
    @BindView(R.id.check_tv_select)
    AppCompatCheckedTextView check_tv_select;
    @BindView(R.id.btn_batch_out)
    CommonButton btn_batch_out;
    private int pos = 0;
    /**
     * One-based page number: reset to 1 on refresh, raised on load-more, lowered again when a
     * load-more request fails.
     */
    private int page = 1;
    /**
     * True only while a load-more request is pending, so onFailure can tell a failed load-more
     * from a failed refresh.
     */
    private boolean isLoadingMore = false;
    private String shellNo = "";
    /**
     * After initData this keeps only the text after the first '-' of the extra passed in.
     */
    private String shelvesLayer = "";
    private int zoneId;
    private int selectDay;

    /**
     * Receives this activity, which implements the adapter's copy and check click listener.
     */
    private ShelfInventoryBatchOutAdapter mAdapter = new ShelfInventoryBatchOutAdapter(this,this);
    /**
     * Holds the most recent successful list response.
     */
    private LookShelfInventoryBean mBean = null;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_shelfinventory_batch_out;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new ShelfInventoryPresenter(this);
        mPresenter.attachView(this);
        // Either extra may be null when the caller omits it, which TextUtils.isEmpty tolerates
        // below.
        shellNo = getIntent().getStringExtra("shellNo");
        shelvesLayer = getIntent().getStringExtra("shelvesLayer");
        zoneId = getIntent().getIntExtra("zoneId",0);
        if (!TextUtils.isEmpty(shelvesLayer)){
            if (shelvesLayer.contains("-")){
                // Drops everything up to and including the first '-': "A-3" gives indexOf 1,
                // substring(1) gives "-3", then substring(1) gives "3"; "A-3-2" becomes "3-2".
                shelvesLayer = shelvesLayer.substring(shelvesLayer.indexOf("-")).substring(1);
            }
        }
        // Falls back to 15 when the caller passes no day range.
        selectDay = getIntent().getIntExtra("sel_day",15);
        // Fires onRefresh, which loads page 1.
        smartRefresh.autoRefresh();
    }

    @Override
    @OnClick({R.id.check_tv_select, R.id.btn_batch_out})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.check_tv_select: {
                // Toggled before the presenter call so isChecked() already reports the new state.
                check_tv_select.toggle();
                mPresenter.isCheckedAll(check_tv_select.isChecked(),check_tv_select,btn_batch_out,mAdapter);
                break;
            }
            case R.id.btn_batch_out: {
                mPresenter.showBatchOutDialog(mAdapter);
                break;
            }
        }
    }

    public void requestData() {
        // Always asks for status "2"; the fourth argument is 2 when no shelf number was given and
        // 1 otherwise, and page selects which slice to fetch.
        mPresenter.requestShelfStay(shellNo,selectDay,"2",
                TextUtils.isEmpty(shellNo)?2:1,shelvesLayer,zoneId,0,page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        page = 1;
        isLoadingMore = false;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        page++;
        isLoadingMore = true;
        requestData();
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        switch (code) {
            case 0: {
                vsEmpty.setVisibility(View.GONE);
                isLoadingMore = false;
                finishLoadRefresh(smartRefresh);
                mBean = (LookShelfInventoryBean) data;
                // An empty later page just ends paging, but an empty first page closes the screen,
                // because nothing is left to send out.
                if (mBean.list == null || mBean.list.isEmpty()) {
                    if (page == 1){
                        JlbApp.getApp().toast("暂无更多订单");
                        // Lets the activity that started this screen for a result know it returned
                        // normally.
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    if (page == 1) {
                        // A fresh first page clears every piece of selection UI before the rows
                        // are replaced, so the count and the button start at zero and disabled.
                        btn_batch_out.setEnabled(false);
                        check_tv_select.setChecked(false);
                        mPresenter.setSelectNum(0);
                        check_tv_select.setText(String.format(getString(R.string.select),"0"));
                        mAdapter.setData(mBean.list);
                    } else {
                        // Newly appended rows start unselected, so select-all can no longer be
                        // true, but the existing count is kept.
                        check_tv_select.setChecked(false);
                        mAdapter.addAll(mBean.list);
                    }
                }
                break;
            }
            case 3:
                smartRefresh.autoRefresh();
                break;
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // Example: if loading page 3 fails, page goes back to 2, so the next load-more asks for
        // page 3 again; a failed refresh leaves page at 1.
        if (isLoadingMore && page > 1) {
            page--;
        }
        isLoadingMore = false;
        finishLoadRefresh(smartRefresh);
    }

    @Override
    public void clickCopy(int position) {
        // Ignores a repeated tap within the fast-click window, so the text is not copied and the
        // toast is not shown twice.
        if (!SystemUtils.getInstance().isNotFastClick()){
            return;
        }
        SystemUtils.getInstance().copyText(this,mAdapter.get(position).expCode);
        JlbApp.mApp.toast(getString(R.string.copy_success));
    }

    @Override
    public void clickItemCheck(int position) {
        // Flips the row's flag first; the presenter then updates the checkbox, count and button
        // from it, and only that row is redrawn.
        mAdapter.get(position).isSelect = !mAdapter.get(position).isSelect;
        mPresenter.itemSelect(mAdapter.get(position).isSelect, check_tv_select,
                btn_batch_out,mAdapter);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void clickCopyPickCode(int position) {
        if (!SystemUtils.getInstance().isNotFastClick()){
            return;
        }
        SystemUtils.getInstance().copyText(this,mAdapter.get(position).pickupCode);
        JlbApp.mApp.toast(getString(R.string.copy_success));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The batch-out dialog is dismissed before the presenter is detached and dropped, so it
        // does not outlive the activity window.
        if (mPresenter != null){
            mPresenter.hideBatchOutDialog();
            mPresenter.detachView();
            mPresenter = null;
        }
    }
}
