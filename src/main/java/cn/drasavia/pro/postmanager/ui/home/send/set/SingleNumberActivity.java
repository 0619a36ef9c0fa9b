/*
 * Shows a list of SingleNumberBean entries, reloads it each time the screen resumes, and lets the
 * user unbind an entry or go to the add screen. Refresh and load-more both call
 * getSingleNumberList on the presenter. Its answer arrives in onSuccess code 0 and replaces the
 * whole list, while code 1 starts another refresh. Unbinding goes through presenter relieveDialog
 * calls, from either the btn_relieve child click or the adapter's relieveBinding callback.
 * isCheckNewbie is recomputed from each loaded list and passed to SingleNumberAddActivity when the
 * add button is pressed.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SingleNumberAdapter;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.SendSetContract;
import cn.drasavia.pro.postmanager.entity.SingleNumberBean;
import cn.drasavia.pro.postmanager.presenter.SendSetPresenter;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 单号列表界面
 */
public class SingleNumberActivity extends BaseQuickListActivity implements SendSetContract.View, SingleNumberAdapter.SingleNumberOnItemChildClickListener {

    @BindView(R.id.bt_define) CommonButton bt_define;

    private SendSetPresenter mPresenter = null;
    private Bundle mBundle = null;
    /**
     * Recomputed by the presenter on each successful load and reset to false when the list is
     * empty; it is read only when the add screen is opened.
     */
    private boolean isCheckNewbie = false;//是否存在新人企业，默认不存在
    /**
     * The adapter takes this activity as its listener, which is how relieveBinding below gets
     * called.
     */
    private SingleNumberAdapter mAdapter = new SingleNumberAdapter(this);

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        bt_define.setText(getString(R.string.add_single_number));
    }

    @Override
    protected void initData() {
        mPresenter = new SendSetPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    public void addListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.btn_relieve: //解除绑定
                    // A type 1 row sends mode 3 with the expressId of its first list entry and its
                    // bindId as text, so such a row needs a non-empty list; every other type sends
                    // mode 1 with -1 and an empty string.
                    if (1 == mAdapter.getData().get(position).type){
                        mPresenter.relieveDialog(3,mAdapter.getData().get(position).list.get(0).expressId,""+mAdapter.getData().get(position).bindId);
                    }else {
                        mPresenter.relieveDialog(1,-1,"");
                    }
                    break;
                default:
            }
        });
    }

    @OnClick(R.id.bt_define)//添加
    @Override
    public void onClick(View view) {
        if (!SystemUtils.getInstance().isNotFastClick()) {return;}
        mBundle = new Bundle();
        switch (view.getId()){
            case R.id.bt_define:
                // Passes the last computed flag, which is still false if no load has finished.
                mBundle.putBoolean("isCheckNewbie",isCheckNewbie);
                IntentUtil.getInstance().startActivity(this, SingleNumberAddActivity.class,mBundle);
                break;
            default:
        }
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        switch (code){
            case 0: //回调
                finishLoadRefresh(smartRefresh);
                vsEmpty.setVisibility(View.GONE);

                // The data is cast without a check; a null or empty list clears the adapter, shows
                // the empty view and resets the flag.
                List<SingleNumberBean> singleNumberBeanList = (List<SingleNumberBean>) data;
                if (null == singleNumberBeanList || singleNumberBeanList.isEmpty()){
                    isCheckNewbie = false;
                    mAdapter.setList(null);
                    vsEmpty.setVisibility(View.VISIBLE);
                }else {
                    mAdapter.setList(singleNumberBeanList);
                    isCheckNewbie = mPresenter.isCheckNewbie(singleNumberBeanList);
                }
                break;
            case 1://刷新
                smartRefresh.autoRefresh();
                break;

            default:
        }
    }

    @Override
    public void relieveBinding(int type, String expressId) { mPresenter.relieveDialog(2,type,expressId); }

    /**
     * Only ends the refresh animation; the current list stays on screen.
     */
    @Override
    public void onFailure(int code, String message) { finishLoadRefresh(smartRefresh); }

    //刷新加载
    @Override
    public void onRefresh(RefreshLayout refreshLayout) { requestData(); }

    /**
     * Load-more makes the same request as refresh, so it reloads the whole list rather than
     * fetching a next page.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) { requestData(); }

    public void requestData(){ mPresenter.getSingleNumberList();}

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a refresh on every return to this screen, so the list is reloaded after coming
        // back from the add screen.
        smartRefresh.autoRefresh();
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // 5dp converted to pixels, used for both spacing values given to the decoration.
        int space = DeviceInfoUtil.getInstance().dp2px(this, 5);
        return new SpacesItemDecoration(0, 0, space, space, false);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_single_number;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null){
            mPresenter.detachView();
        }
    }
}
