/*
 * Shows a refreshable list of activities fetched through FuLiPresenter and opens either a tapped
 * item or the list of joined activities in WebViewActivity. Each onResume starts autoRefresh;
 * onRefresh then asks the presenter for the list. The presenter answers through onSuccess or
 * onFailure with a request code, and code 0 carries the list. The presenter is created and
 * attached in initData and detached and cleared in onDestroy.
 */
package cn.drasavia.pro.postmanager.ui.home.fuli;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.FuLiAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.FuLiContract;
import cn.drasavia.pro.postmanager.entity.FuliBean;
import cn.drasavia.pro.postmanager.presenter.FuLiPresenter;
import cn.drasavia.pro.postmanager.ui.home.send.set.WebViewActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class FuLiActivity extends BaseListActivity implements FuLiContract.View, View.OnClickListener {
    private FuLiAdapter mAdapter = new FuLiAdapter(this);
    /**
     * Last list received; it is replaced on each successful refresh with code 0.
     */
    private List<FuliBean> mBean = null;
    FuLiPresenter mPresenter = null;
    private Bundle mBundle;
    @BindView(R.id.common_back)
    ImageView common_back;
    @BindView(R.id.bt_define)
    CommonButton bt_define;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_fuli;
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Makes the status bar transparent over the screen's content.
        StatusBarUtil.setTransparentForImageView(this, null);
        bt_define.setText("我参加的活动");
    }

    @Override
    protected void initData() {
        mPresenter = new FuLiPresenter(this);
        // The presenter receives this activity both in its constructor and through attachView;
        // onDestroy detaches it.
        mPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the list reloads after coming back from the web
        // view.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        mPresenter.getActivityList();
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    @OnClick({R.id.common_back, R.id.bt_define})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_define:
                // Opens a fixed page with an empty title.
                mBundle = new Bundle();
                mBundle.putString("title", "");
                mBundle.putString("authorizeUrl", "https://campaigns.example/event/list");
                IntentUtil.getInstance().startActivity(this, WebViewActivity.class, mBundle);
                break;
            case R.id.common_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(int what, String msg, Object object) {
        smartRefresh.finishRefresh();
        // Any other request only stops the refresh spinner and leaves the list unchanged.
        if (what == 0){
            // Unchecked cast: a response with code 0 must carry a List<FuliBean> or null.
            mBean = (List<FuliBean>) object;
            vsEmpty.setVisibility(View.GONE);
            // A null or empty list hides the list, shows the empty view and shows a toast.
            if (mBean == null || mBean.isEmpty()) {
                JlbApp.getApp().toast(getString(R.string.no_data));
                recyclerView.setVisibility(View.GONE);
                vsEmpty.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                mAdapter.setData(mBean);
            }
        }
    }

    @Override
    public void onFailure(int what, String msg) {
        // Any failure ends both refresh and load-more and shows the empty view, whatever the code.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        recyclerView.setVisibility(View.GONE);
        vsEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // Taps that come too soon after the previous click are ignored.
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        Bundle bundle = new Bundle();
        bundle.putString("title", "");
        // Example: an item with h5Url U and id 7 opens U + "?actId=7".
        bundle.putString("authorizeUrl", mAdapter.get(position).h5Url+"?actId="+mAdapter.get(position).id);
        IntentUtil.getInstance().startActivity(this, WebViewActivity.class, bundle);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against a presenter that was never created or has already been cleared.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }
}
