/*
 * Lists send-income records for a date range, either across all express companies (expressId 0) or
 * for one company, optionally filtered by a waybill number typed into et_code, with
 * pull-to-refresh and paged load-more. A refresh or load-more sets isStart and calls requestData,
 * which builds a query map and hands it to OperateDataPresenter. The presenter answers through
 * onSuccess or onFailure, and both read isStart to decide whether to replace or append rows and
 * which spinner to stop. The page field counts pages shown and goes back to 1 after each refresh.
 * A horizontal tips list, visible only while the keyboard is up for et_code, offers express-name
 * suggestions that fill the input when tapped.
 */
package cn.drasavia.pro.postmanager.ui.operate.send;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ExpNameTipsAdapter;
import cn.drasavia.pro.postmanager.adapter.ExpSendIncomeRecordAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.OperateDataContract;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.WareHouseRecordBean;
import cn.drasavia.pro.postmanager.presenter.OperateDataPresenter;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class ExpSendIncomeRecordListActivity extends BaseListActivity implements OnRefreshListener, View.OnClickListener, SoftKeyBoardUtil.OnSoftKeyBoardChangeListener, ExpNameTipsAdapter.OnExpNameItemClickListener, TextView.OnEditorActionListener, OperateDataContract.View {

    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.rv_exp_tips)
    RecyclerView rv_exp_tips;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Created when the field is initialised and returned by getAdapter, so the list always uses
     * this one instance.
     */
    private ExpSendIncomeRecordAdapter mAdapter = new ExpSendIncomeRecordAdapter(this);
    private ExpNameTipsAdapter mExpNmeTipsAdapter;
    private OperateDataPresenter mPresenter = null;
    /**
     * True for a refresh and false for a load-more; requestData and the answer callbacks both read
     * it, so an answer is handled according to the latest gesture.
     */
    private boolean isStart;
    /**
     * Pages currently shown; a load-more asks for page + 1. For example, after a refresh page is
     * 1, the load-more requests 2, and a non-empty answer raises page to 2.
     */
    private int page = 1;
    /**
     * Taken from the intent; when the extra is missing it defaults to 0, which makes requestData
     * use its all-companies branch.
     */
    private int expressId = 0;
    private String startDate, endDate;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_express_query;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_exp_tips.setLayoutManager(linearLayoutManager);
        // The adapter is assigned inline so the next line can register this activity for tip taps.
        rv_exp_tips.setAdapter(mExpNmeTipsAdapter = new ExpNameTipsAdapter(this));
        mExpNmeTipsAdapter.setOnExpNameItemClickListener(this);
        et_code.setHint(getString(R.string.waybill_number));
    }

    @Override
    protected void initData() {
        super.initData();
        expressId = getIntent().getIntExtra("expressId", 0);
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        // Registers this activity so keyBoardShow and keyBoardHide can show and hide the tips row.
        SoftKeyBoardUtil.getInstance().setListener(this, this);
        mPresenter = new OperateDataPresenter(this);
        // The view is attached before the first request, because autoRefresh below leads to a
        // presenter call that reports back here.
        mPresenter.attachView(this);
        mExpNmeTipsAdapter.setData(mPresenter.getExpNameTips());
        // Starts the refresh animation, which calls onRefresh and loads the first page.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        isStart = true;
        // Hides the empty view and shows the list so a new search starts from a visible list.
        vsEmpty.setVisibility(View.GONE);
        smartRefresh.setVisibility(View.VISIBLE);
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        isStart = false;
        requestData();
    }

    // 当 expressId 为 0 的时候说明是查询所有的，否则查的是单独某个快递公司的记录
    public void requestData() {
        // A load-more on an empty list has nothing to extend, so the spinner is stopped and no
        // request is sent.
        if (mAdapter.getItemCount() == 0 && !isStart) {
            smartRefresh.finishLoadMore();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // A refresh always asks for page 1; a load-more asks for the page after the last one
        // loaded.
        map.put("page", isStart ? 1 : page + 1);
        map.put("psize", Constants.PAGE_SIZE);
        if (expressId == 0) {
            // The all-companies branch also sends the station id from the stored login user, and
            // leaves it out when none is stored.
            LoginUserBean.StationRoleBean bean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
            if (bean != null) map.put("stationId", bean.stationId + "");
            map.put("startDate", startDate);
            map.put("endDate", endDate);
            map.put("expressId", expressId + "");
            map.put("orderNum", et_code.getRealText() + "");
        } else {
            map.put("orderNum", et_code.getRealText() + "");
            map.put("startDate", startDate);
            map.put("endDate", endDate);
            // In this branch expressId goes in as an Integer, while the other branch sends it as a
            // String.
            map.put("expressId", expressId);
        }
        mPresenter.getSendIncomeRecord(map);
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    @OnClick(R.id.btn_search)
    @Override
    public void onClick(View view) {
        // Ignores taps that come too close together.
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        int id = view.getId();
        if (id == R.id.btn_search) {
            SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
            // Searches only when the box is empty (list everything) or isExpCode accepts the text;
            // any other text starts no refresh.
            if (TextUtils.isEmpty(et_code.getText().toString())
                    || StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                smartRefresh.autoRefresh();
            }
        }
    }

    @OnEditorAction(R.id.et_code)
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
            if (TextUtils.isEmpty(et_code.getText().toString())
                    || StringUtils.getInstance().isExpCode(this, et_code.getText().toString())) {
                smartRefresh.autoRefresh();
            }
        }
        // Returning false leaves the editor action unconsumed, so the default handling still runs.
        return false;
    }

    @Override
    public void keyBoardShow(int height) {
        // Shows tips only when et_code has focus, so the keyboard for any other field does not
        // bring them up.
        rv_exp_tips.setVisibility(et_code.hasFocus() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void keyBoardHide() {
        rv_exp_tips.setVisibility(View.GONE);

    }

    @Override
    public void OnExpNameItemClick(int position) {
        // Replaces the input with the tapped suggestion and puts the cursor at its end.
        et_code.setText(mExpNmeTipsAdapter.get(position).toString());
        SystemUtils.getInstance().etCursorLast(et_code);
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        WareHouseRecordBean bean = (WareHouseRecordBean) data;
        tv_count.setText("共" + bean.count + "条");
        // Shows a single date when start and end are equal, and otherwise both dates separated by
        // spaces.
        tv_time.setText(TextUtils.equals(startDate, endDate) ? startDate : startDate + "    " + endDate);
        if (isStart) {
            // On a refresh, an empty list or a count of zero shows the toast and the empty view
            // and clears the old rows.
            if (bean == null || bean.list == null || bean.list.size() == 0 || bean.count == 0) {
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
            // Resets the page count so the next load-more asks for page 2.
            page = 1;
        } else {
            if (bean == null || bean.list == null || bean.list.size() == 0) {
                // An empty page ends paging, and page stays unchanged.
                smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                smartRefresh.finishLoadMore();
                mAdapter.addAll(bean.list);
                page++;
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        vsEmpty.setVisibility(page > 1 ? View.VISIBLE : View.GONE);
        // Stops whichever spinner the current gesture started.
        if (isStart) {
            smartRefresh.finishRefresh(0);
        } else {
            smartRefresh.finishLoadMore();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData created the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
