/*
 * Shows a paged list of records filtered by the code typed in et_code: station entry records for
 * the logged-in user when no courierId extra was passed, or fee records for one courier when one
 * was. A refresh or load-more sets isStart and calls requestData, which builds the query map and
 * hands it to the presenter. Results come back through onSuccess or onFailure, which fill the
 * adapter, move page and show or hide the empty view. The search button and the keyboard search
 * action both restart from page 1. A horizontal row of company-name tips is visible only while the
 * keyboard is up and the code field has focus.
 */
package cn.drasavia.pro.postmanager.ui.operate;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ExpNameTipsAdapter;
import cn.drasavia.pro.postmanager.adapter.WareHouseRecordAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.WareHouseRecordContract;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.WareHouseRecordBean;
import cn.drasavia.pro.postmanager.presenter.WareHouseRecordPresenter;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class WareHouseRecordListActivity extends BaseListActivity implements
        OnRefreshListener, View.OnClickListener, SoftKeyBoardUtil.OnSoftKeyBoardChangeListener,
        ExpNameTipsAdapter.OnExpNameItemClickListener,
        TextView.OnEditorActionListener, WareHouseRecordContract.View {

    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.rv_exp_tips)
    RecyclerView rv_exp_tips;
    /**
     * Its items are set once, in initData, from the presenter's getExpNameTips().
     */
    private ExpNameTipsAdapter mExpNmeTipsAdapter;//快递公司提示


    private WareHouseRecordAdapter mAdapter = new WareHouseRecordAdapter(this);
    private WareHouseRecordPresenter mPresenter = null;
    /**
     * Last page number loaded into the adapter; each refresh reply sets it back to 1, and only a
     * load-more reply with items raises it.
     */
    private int page = 1;
    /**
     * Zero means no courier was passed, which selects the station query in requestData.
     */
    private int courierId = 0;
    private String startDate;
    private String endDate;
    private String expressId;
    /**
     * True while the latest request is a refresh and false for a load-more, so the reply handlers
     * know whether to replace or append.
     */
    private boolean isStart;

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal, so the tips lay out as a single scrolling row above the keyboard.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_exp_tips.setLayoutManager(manager);
        rv_exp_tips.setAdapter(mExpNmeTipsAdapter = new ExpNameTipsAdapter(this));
        mExpNmeTipsAdapter.setOnExpNameItemClickListener(this);
    }


    @Override
    protected void initData() {
        super.initData();
        courierId = getIntent().getIntExtra("courierId", 0);
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        expressId = getIntent().getStringExtra("expressId");
        // The intent extras are read first because every request built by requestData uses them.
        SoftKeyBoardUtil.getInstance().setListener(this, this);
        mPresenter = new WareHouseRecordPresenter(this);
        mPresenter.attachView(this);

        // The presenter has to exist and be attached before the tips are fetched and the first
        // refresh asks it for data.
        mExpNmeTipsAdapter.setData(mPresenter.getExpNameTips());
        smartRefresh.autoRefresh();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        isStart = true;
        // Hides the empty view left by an earlier empty result so the new list can be seen.
        vsEmpty.setVisibility(View.GONE);
        smartRefresh.setVisibility(View.VISIBLE);
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        isStart = false;
        requestData();
    }


    public void requestData() {

        // With an empty list there is no page to continue from, so a load-more only stops its
        // spinner and sends nothing.
        if (mAdapter.getItemCount() == 0 && isStart == false) {
            smartRefresh.finishLoadMore();
            return;
        }
        Map map = new HashMap();
        // For example, after a refresh page is 1, so the first load-more asks for 2; if that
        // returns items page becomes 2 and the next asks for 3.
        map.put("page", isStart == true ? 1 : (page + 1));
        map.put("psize", Constants.PAGE_SIZE);
        if (courierId == 0) {//未传派件员时按站点查询入库记录,否则按派件员查询费用记录
            // The station id comes from the saved login bean; when none is saved the stationIds
            // key is left out.
            LoginUserBean.StationRoleBean bean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
            if (bean != null) {
                map.put("stationIds", bean.stationId + "");
            }
            map.put("startTime", startDate);
            map.put("endTime", endDate);
            map.put("expressIds", expressId + "");
            map.put("expCode", et_code.getRealText() + "");
            mPresenter.getDeliveryRecord(map);
        } else {
            // The fee query uses different key names (orderNum, startDate, endDate) from the
            // station query.
            map.put("orderNum", et_code.getRealText() + "");
            map.put("startDate", startDate);
            map.put("endDate", endDate);
            map.put("courierId", courierId);
            mPresenter.getDeliveryFeeRecord(map);
        }
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_warehouse_record_list;
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }


    @OnClick({R.id.btn_search})
    @Override
    public void onClick(View v) {
        // Returns at once when SystemUtils reports the click as too soon after the last.
        if (!SystemUtils.getInstance().isNotFastClick())
            return;
        switch (v.getId()) {
            case R.id.btn_search:
                SoftKeyBoardUtil.getInstance().closeKeybord(WareHouseRecordListActivity.this, et_code);
                // Reloads only when the field is empty (no code filter) or the text passes
                // isExpCode; any other text leaves the current list in place.
                if (TextUtils.isEmpty(et_code.getText().toString()) || StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                    smartRefresh.autoRefresh();
                }
                break;
        }
    }

    @OnEditorAction({R.id.et_code})
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SoftKeyBoardUtil.getInstance().closeKeybord(WareHouseRecordListActivity.this, et_code);
            if (TextUtils.isEmpty(et_code.getText().toString()) || StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                smartRefresh.autoRefresh();
            }
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        return false;
    }


    @Override
    public void keyBoardShow(int height) {
        // The tips appear only when the keyboard opened for et_code; a keyboard raised for another
        // field keeps them hidden.
        rv_exp_tips.setVisibility(et_code.hasFocus() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void keyBoardHide() {
        rv_exp_tips.setVisibility(View.GONE);
    }

    //快递公司提示点击事件
    @Override
    public void OnExpNameItemClick(int position) {
        // Replaces the field text with the tapped tip and puts the cursor after it so typing
        // continues at the end.
        et_code.setText(mExpNmeTipsAdapter.get(position).toString());
        SystemUtils.getInstance().etCursorLast(et_code);
    }

    @Override
    public void onSuccess(int what, String msg, Object data) {
        WareHouseRecordBean bean = (WareHouseRecordBean) data;
        // On a refresh an empty list or a count of 0 clears the adapter and shows the empty view;
        // otherwise the rows replace the old ones.
        if (isStart) {
            if (bean == null || bean.list == null || bean.list.size() == 0
                    || bean.count == 0) {
                JlbApp.getApp().toast("订单不存在");
                vsEmpty.setVisibility(View.VISIBLE);
                smartRefresh.setVisibility(View.GONE);
                mAdapter.clear();
            } else {
                vsEmpty.setVisibility(View.GONE);
                smartRefresh.setVisibility(View.VISIBLE);
                mAdapter.setData(bean.list);
            }
            smartRefresh.finishRefresh(0);
            // Set even when the result was empty, so the next load-more asks for page 2.
            page = 1;
        } else {
            // An empty load-more reply marks the end of the data and leaves page unchanged.
            if (bean == null || bean.list == null || bean.list.size() == 0) {
                smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                smartRefresh.finishLoadMore();
                mAdapter.addAll(bean.list);
                ++page;
            }
        }
    }

    @Override
    public void onFailure(int what, String msg) {
        // Rows already loaded stay on screen, and page is not moved, so the next load-more asks
        // for the same page again.
        vsEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        if (isStart) {
            smartRefresh.finishRefresh(0);
        } else {
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initData created the presenter.
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
