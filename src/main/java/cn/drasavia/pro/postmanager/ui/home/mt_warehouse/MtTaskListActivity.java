/*
 * Shows a list of tasks loaded through MTDeliveryPresenter and returns the one the user taps to
 * the activity that started it. initData attaches the presenter and requests the list. The
 * presenter answers through onSuccess or onFailure, which switch between the list and the empty
 * view and fill the adapter. A tap puts the chosen MTTaskInfoBean into the result intent under
 * "mtTaskBean" and finishes. The close icon just finishes.
 */
package cn.drasavia.pro.postmanager.ui.home.mt_warehouse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.MtTaskAdapter;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.MTDeliveryContract;
import cn.drasavia.pro.postmanager.entity.MTTaskInfoBean;
import cn.drasavia.pro.postmanager.presenter.MTDeliveryPresenter;

import java.util.List;

public class MtTaskListActivity extends BaseListActivity implements BaseAdapter.OnItemClickListener, MTDeliveryContract.View {

    @BindView(R.id.iv_close)
    ImageView iv_close;

    private MTDeliveryPresenter mPresenter = null;

    /**
     * Created with the field, and the base list gets it from getAdapter, so this one instance both
     * holds the data and resolves clicked positions.
     */
    private MtTaskAdapter mAdapter = new MtTaskAdapter(this);

    @Override
    protected int getLayoutID() {
        return R.layout.activity_mt_task;
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Starts on the empty view until the presenter reports success.
        vsEmpty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new MTDeliveryPresenter(this);
        mPresenter.attachView(this);
        mPresenter.getMtTaskList(true);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // The position indexes the adapter's current data, which is the last list passed to
        // setData.
        MTTaskInfoBean mtTaskBean = mAdapter.get(position);
        Intent intent = new Intent();
        intent.putExtra("mtTaskBean", mtTaskBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.iv_close})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        }
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }


    @Override
    public void onSuccess(int apiCode, String apiMsg, Object data) {
        vsEmpty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The unchecked cast relies on the presenter passing a List of MTTaskInfoBean for this
        // request.
        mAdapter.setData((List<MTTaskInfoBean>) data);
    }

    @Override
    public void onFailure(int apiCode, String apiMsg) {
        vsEmpty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // mPresenter is still null if initData never ran, hence the check.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }


}
