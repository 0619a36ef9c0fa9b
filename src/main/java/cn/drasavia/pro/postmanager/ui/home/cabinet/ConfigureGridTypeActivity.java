/*
 * Shows the ViceCabinetBean rows of the cabinet passed in the "data" extra and opens an edit or
 * copy screen for a chosen row. initData reads that cabinet and attaches a CabinetPresenter. Every
 * onResume starts a refresh, and onRefresh asks the presenter for the slave list. The answer comes
 * back through onSuccess, which fills the adapter or shows the empty view, or through onFailure;
 * both stop the refresh animation. Child clicks on a row pack the cabinet and that row into a
 * fresh Bundle and start the matching activity.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ConfigureGridTypeAdapter;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.CabinetContract;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.ViceCabinetBean;
import cn.drasavia.pro.postmanager.presenter.CabinetPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CabinetListDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class ConfigureGridTypeActivity extends BaseQuickListActivity implements CabinetContract.View {

    private CabinetPresenter mPresenter = null;
    /**
     * Built at field init, so getAdapter, the click listener and onSuccess all share this one
     * instance.
     */
    private ConfigureGridTypeAdapter mAdapter = new ConfigureGridTypeAdapter();
    private Bundle mBundle = null;
    /**
     * Must be non-null before onRefresh runs, because its id is read there; it is also forwarded
     * to both child screens.
     */
    private CabinetBean.CabinetListBean mData;
    private CabinetListDialog cabinetListDialog;

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        addListener();
    }

    @Override
    protected void initData() {
        mData = getIntent().getParcelableExtra("data");
        mPresenter = new CabinetPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    public void addListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Returns early when the tap comes too soon after the last one, so a double tap cannot
            // open the same screen twice.
            if (!SystemUtils.getInstance().isNotFastClick()) return;
            // A new Bundle on each click keeps extras from an earlier click, such as "mPos", out
            // of the next screen.
            mBundle = new Bundle();
            switch (view.getId()) {
                case R.id.tv_compile://编辑
                    mBundle.putInt("slaveId", mAdapter.getData().get(position).id);
                    mBundle.putParcelable("data", mData);
                    IntentUtil.getInstance().startActivity(this, CompileGridTypeActivity.class, mBundle);
                    break;
                case R.id.tv_copy://复制
                    // The copy screen uses "mPos" to skip this row in its own copy of the list and
                    // to read this row's cellNum for filtering.
                    mBundle.putInt("mPos", position);
                    mBundle.putParcelable("data", mData);
                    mBundle.putParcelable("mBean", mAdapter.getData().get(position));
                    IntentUtil.getInstance().startActivity(this, CopyCabinetSlaveActivity.class, mBundle);
                    break;
            }
        });
    }

    @Override
    @OnClick({R.id.iv_explain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_explain:
                mPresenter.explainDialog(4);
                break;
        }
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        // Stopped first so the refresh indicator ends whatever the list holds.
        finishLoadRefresh(smartRefresh);
        // Unchecked cast; the code argument is ignored and the payload is assumed to be a
        // ViceCabinetBean list.
        List<ViceCabinetBean> mList = (List<ViceCabinetBean>) data;
        if (mList == null || mList.isEmpty()) {
            // Passing the null or empty list still replaces the old rows, so stale entries do not
            // stay under the empty view.
            mAdapter.setList(mList);
            vsEmpty.setVisibility(View.VISIBLE);
        } else {
            vsEmpty.setVisibility(View.GONE);
            // The row count reaches the adapter before the rows themselves do.
            mAdapter.getDataSize(mList.size());
            mAdapter.setList(mList);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        finishLoadRefresh(smartRefresh);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.requestSlaveList(mData.id, 0, 1);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume lets edits or copies made in a child screen show once the user
        // comes back.
        smartRefresh.autoRefresh();
    }

    public void hideDialog() {
        // Dismisses only a dialog that is showing, then drops the reference.
        if (cabinetListDialog != null && cabinetListDialog.isShowing()) {
            cabinetListDialog.dismiss();
            cabinetListDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup runs only if initData created the presenter.
        if (mPresenter != null) {
            hideDialog();
            mPresenter.detachView();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_configure_grid_type;
    }
}
