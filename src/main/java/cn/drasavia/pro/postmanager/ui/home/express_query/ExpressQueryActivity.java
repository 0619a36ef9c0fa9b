/*
 * Shows a paged parcel search. The text in et_code, plus the dates, express id and order type from
 * the launching Intent, is sent through ExpressQueryPresenter, and the answer fills the
 * ExpressQueryAdapter list. Every load goes through smartRefresh: onRefresh resets page to 1 and
 * onLoadMore increments it, and both end in requestData. The presenter then calls back onSuccess
 * or onFailure, which read page to decide whether to replace or append rows. The search button,
 * the keyboard search action, emptying the input and every onResume all start a fresh search, and
 * adapter callbacks handle dialing, copying, the eye toggle and opening a row's detail.
 */
package cn.drasavia.pro.postmanager.ui.home.express_query;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ExpressQueryAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.ExpressQueryContract;
import cn.drasavia.pro.postmanager.entity.OrderQueryListBean;
import cn.drasavia.pro.postmanager.presenter.ExpressQueryPresenter;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 包裹查询
 */
public class ExpressQueryActivity extends BaseListActivity implements ExpressQueryAdapter.ExpressQueryListener,
        ExpressQueryContract.View, TextView.OnEditorActionListener, TextWatcher {

    /**
     * ExpressQueryActivity_ViewBinding assigns this and the other bound fields, so they must not
     * be private; its getRealText() value is what requestData sends as "code".
     */
    @BindView(R.id.et_code)
    CommonEditText et_code;
    /**
     * onSuccess sets this to the total count reported by the server, not to the number of rows
     * loaded so far.
     */
    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * onSuccess sets this to startDate alone when it equals endDate, otherwise to both dates.
     */
    @BindView(R.id.tv_time)
    TextView tv_time;


    /**
     * 快递单号或后四位
     */
    public static final int EXPCODE_QUERY = 1;
    /**
     * 取件码
     */
    public static final int PICKUPCODE_QUERY = 2;
    /**
     * 收件人手机号后四号
     */
    public static final int CONSIGNEE_PHONE_LAST_FOUR_QUERY = 3;
    /**
     * 收件人手机号
     */
    public static final int CONSIGNEE_PHONE_QUERY = 4;
    /**
     * Holds the dial confirmation while it is shown, so hideCallDialog can dismiss it from the
     * dial button and from onDestroy; it is reset to null once dismissed.
     */
    private CommonDialog callDialog;
    /**
     * The 1-based page sent as "page". onRefresh resets it to 1, onLoadMore increments it and
     * onFailure steps it back, so it always names the page of the last request that did not fail.
     */
    private int page = 1;
    /**
     * Stays null until initData, and requestData calls it without a check, so no load may run
     * before initData.
     */
    private ExpressQueryPresenter mPresenter = null;
    /**
     * Built during field initialization with this activity as both context and listener for row
     * callbacks; getAdapter hands this same instance to the base list.
     */
    private ExpressQueryAdapter mAdapter = new ExpressQueryAdapter(this, this);
    /**
     * Filled from Intent extras in initData; startDate and endDate serve both as the query range
     * and as the tv_time text.
     */
    private String title = "";
    private String startDate = "";
    private String endDate = "";
    private String expressId = "";
    private String orderType = "";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_express_query;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        // The keyboard's search action reaches onEditorAction, which starts a search.
        et_code.setOnEditorActionListener(this);
        // Lets afterTextChanged start a new search when the field becomes empty.
        et_code.addTextChangedListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // getStringExtra returns null for a missing extra. expressId and orderType are turned into "" in
        // requestData, but startDate and endDate are sent as they are.
        title = getIntent().getStringExtra("title");
        // commonTitle comes from the base activity; a missing "title" extra sets null text.
        commonTitle.setText(title);
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        expressId = getIntent().getStringExtra("expressId");
        orderType = getIntent().getStringExtra("orderType");

        // The presenter is attached here and detached in onDestroy; results come back through
        // onSuccess and onFailure.
        mPresenter = new ExpressQueryPresenter(this);
        mPresenter.attachView(this);
    }


    /**
     * 拨打电话
     *
     * @param position
     */
    @Override
    public void clickCall(int position) {
        // When isNotFastClick returns false the tap came too soon after an earlier one, and it is
        // ignored; the copy and item-click handlers use the same guard.
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        // The number is read once and captured by the dialog's lambda, so confirming dials the row
        // that was tapped.
        String userPhone = mAdapter.get(position).userPhone;
        if (TextUtils.isEmpty(userPhone)) {
            JlbApp.mApp.toast("手机号为空");
            return;
        }
        callDialog = new CommonDialog(this)
                .setDialogMessage(getString(R.string.skip_tel_title))
                .setRightText(getString(R.string.call))
                .setRightBtnClick(v -> {
                    hideCallDialog();
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + userPhone);
                    intent.setData(data);
                    startActivity(intent);
                });
        callDialog.show();
    }

    @Override
    public void clickEyes(int position) {
        // Flips the row's isEyesCheck flag and rebinds just that row; there is no fast-click
        // guard, so every tap toggles.
        if (mAdapter.get(position).isEyesCheck) {
            mAdapter.get(position).isEyesCheck = false;
        } else {
            mAdapter.get(position).isEyesCheck = true;
        }
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void clickCopyExpCode(int position) {
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        // Copies the row's expCode to the clipboard and confirms with a toast.
        SystemUtils.getInstance().copyText(this, mAdapter.get(position).expCode);
        JlbApp.mApp.toast(getString(R.string.copy_success));
    }

    @Override
    public void clickCopyPickUpCode(int position) {
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        // Same as clickCopyExpCode, but copies openCode.
        SystemUtils.getInstance().copyText(this, mAdapter.get(position).openCode);
        JlbApp.mApp.toast(getString(R.string.copy_success));
    }

    @Override
    @OnClick({R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                // autoRefresh goes through onRefresh, so a button search always restarts at page 1
                // with the current input.
                smartRefresh.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The detail screen gets only the row id, under the key "orderId".
        bundle.putString("orderId", mAdapter.get(position).id);
        IntentUtil.getInstance().startActivity(this, ExpressQueryDetailActivity.class, bundle);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action starts a query; returning false leaves the editor's default
        // handling of the action in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyboard();
        }
        return false;
    }

    @Override
    public void onSuccess(int code, String msg, Object data) {
        // Stops the refresh or load-more indicator before the result is applied, for both
        // outcomes.
        finishLoadRefresh(smartRefresh);
        // The cast is unchecked, so the presenter must hand an OrderQueryListBean to this
        // callback.
        OrderQueryListBean listBean = (OrderQueryListBean) data;
        tv_count.setText("共" + listBean.count + "条");
        // With equal dates A and A the text is just A; with A and B it is A, four spaces, then B.
        String content = TextUtils.equals(startDate, endDate) ? startDate : startDate + "    " + endDate;
        tv_time.setText(content);
        // The empty view is hidden first and shown again only for an empty first page.
        vsEmpty.setVisibility(View.GONE);
        if (listBean.list != null && !listBean.list.isEmpty()) {
            // Page 1 replaces the rows, because it comes from a refresh; later pages append to
            // what is loaded.
            if (page == 1) {
                mAdapter.setData(listBean.list);
            } else {
                mAdapter.addAll(listBean.list);
            }
        } else {
            // An empty later page changes nothing and keeps the loaded rows. An empty first page
            // clears the list, shows a toast and shows vsEmpty.
            if (page == 1) {
                mAdapter.clear();
                JlbApp.getApp().toast(getString(R.string.order_does_not_exist));
                vsEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // Stops the indicator and steps page back after a failed load-more. The list and the
        // empty view stay as they were.
        finishLoadRefresh(smartRefresh);
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always asks for the first page again.
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request; if it fails, onFailure lowers it back.
        page++;
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen comes to the front, including the first start and a
        // return from the detail screen.
        smartRefresh.autoRefresh();
    }

    public void requestData() {
        // Builds the query from the current input and page. Example: on the third load-more after
        // a refresh, page is 4 and psize is Constants.PAGE_SIZE.
        Map<String, Object> map = new HashMap<>();
        map.put("code", et_code.getRealText());
        map.put("startTime", startDate);
        map.put("endTime", endDate);
        // Missing extras are sent as empty strings here.
        map.put("expressId", expressId == null ? "" : expressId);
        map.put("orderType", orderType == null ? "" : orderType);
        map.put("page", page);
        map.put("psize", Constants.PAGE_SIZE);
        mPresenter.getExpressQueryData(map);
    }

    @Override
    protected BaseAdapter<OrderQueryListBean.ListBean> getAdapter() {
        return mAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // 12 dp is turned into pixels for this device and used as the third and fourth spacing
        // arguments.
        int space = DeviceInfoUtil.getInstance().dp2px(this, 12);
        return new SpacesItemDecoration(0, 0, space, space, false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Emptying the field, for example by deleting its last character, runs keyboard(), which
        // searches again with empty code.
        if (TextUtils.isEmpty(s.toString())) {
            keyboard();
        }
    }

    /**
     * 搜索
     */
    public void keyboard() {
        // Drops focus and hides the keyboard around the refresh; the query text is read later, in
        // requestData.
        et_code.clearFocus();
        smartRefresh.autoRefresh();
        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
    }

    /**
     * 隐藏拨号Dialog
     */
    private void hideCallDialog() {
        // Does nothing when no dialog is showing, so both the dial button and onDestroy may call
        // it.
        if (callDialog != null && callDialog.isShowing()) {
            callDialog.dismiss();
            callDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideCallDialog();
        // Guards against an activity destroyed before initData created the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

}
