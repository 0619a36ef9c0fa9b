/*
 * Shows a paged, filterable list of detained parcels and runs batch actions on the rows the user
 * selects. The search text, status, courier company, overdue days and storage type are kept in
 * fields, and each refresh or load-more sends them with the page number to the presenter's
 * requestOrderDelay. Presenter results return through onSuccess, keyed by an integer: 0 fills the
 * company dropdown, 1 replaces or appends a page of rows, and 3 triggers a new refresh. Selection
 * is split between each row's isSelect flag and the presenter's selected count, and the presenter
 * reads both when building order ids for batch actions.
 */
package cn.drasavia.pro.postmanager.ui.home.waiting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.BeDetainedAdapter;
import cn.drasavia.pro.postmanager.adapter.SimpleExpressItemAdapter;
import cn.drasavia.pro.postmanager.adapter.SimpleItemAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.BeDetainedContract;
import cn.drasavia.pro.postmanager.contract.CompanyContract;
import cn.drasavia.pro.postmanager.entity.BeDetainedBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.OrderDetailBean;
import cn.drasavia.pro.postmanager.presenter.BeDetainedPresenter;
import cn.drasavia.pro.postmanager.presenter.CompanyPresenter;
import cn.drasavia.pro.postmanager.ui.home.express_query.ExpressQueryDetailActivity;
import cn.drasavia.pro.postmanager.ui.home.express_query.ReturnReasonActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.CabinetBillDetailActivity;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.SelectPopupWindow;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;
import cn.drasavia.pro.postmanager.view.smartpopupwindow.SmartPopupWindow;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 滞留件列表
 */
public class BeDetainedActivity extends BaseListActivity implements BeDetainedAdapter.BeDetainedListener, BeDetainedContract.View, CompanyContract.View, TextView.OnEditorActionListener, View.OnClickListener {

    /**
     * Its getRealText value is the search keyword on every request, and clearing it triggers a
     * refresh through edtWatcher.
     */
    @BindView(R.id.et_code)
    CommonEditText et_code;
    /**
     * All four views are hidden when SystemUtils reports isIwristPhone, and shown otherwise.
     */
    @BindViews({R.id.view_one, R.id.view_two, R.id.view_three, R.id.view_four})
    List<View> view;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.iv_order_state)
    ImageView iv_order_state;
    @BindView(R.id.iv_company)
    ImageView iv_company;
    @BindView(R.id.tv_time_out)
    TextView tv_time_out;
    @BindView(R.id.iv_time_out)
    ImageView iv_time_out;
    @BindView(R.id.tv_storage_type)
    TextView tv_storage_type;
    @BindView(R.id.iv_storage_type)
    ImageView iv_storage_type;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.btn_retry_pickup_notification)//重发取件通知
            CommonButton mBtnSendNotification;

    //全选
    @BindView(R.id.check_tv_select)
    AppCompatCheckedTextView check_tv_select;

    /**
     * Holds the rows and their isSelect flags, and is created at field initialisation with this
     * activity passed as both arguments.
     */
    private BeDetainedAdapter mAdapter = new BeDetainedAdapter(this, this);
    private BeDetainedPresenter mPresenter = null;
    private CompanyPresenter companyPresenter = null;

    /**
     * Built in initTimeSelect; each maps a clicked position to a filter field through the matching
     * sel array.
     */
    private SimpleItemAdapter orderAdapter, timeoutAdapter, storageTypeAdapter;
    private SimpleExpressItemAdapter companyAdapter;
    /**
     * Each dropdown is created on its first click and reused afterwards, then dismissed and nulled
     * in onDestroy.
     */
    private SelectPopupWindow orderMode, companyMode, timeoutMode, storageTypeMode;//下拉选择

    /**
     * Reset to 1 by onRefresh, raised by onLoadMore, and lowered again by onFailure when a later
     * list page fails.
     */
    private int page = 1;
    private int status = 0;//运单状态
    /**
     * 0 matches the id of the "全部" entry that onSuccess inserts at the head of the company list.
     */
    private int expressId = 0;
    private int delayDay = 0;//超时天数
    /**
     * Read from the "sel_day" extra with a default of 15, and sent unchanged with every list
     * request.
     */
    private int selectDay; //默认查询超时天数
    private int storageType = 0; //存储类型
    /**
     * Position of the row last opened, which onActivityResult uses to compare its status with the
     * returned details.
     */
    private int mPos = 0;

    /**
     * Maps an order-state dropdown index to a status code, so index 1 sends 2 and index 2 sends 1;
     * a position past its end would throw ArrayIndexOutOfBoundsException.
     */
    private int[] selStatus = {0, 2, 1, 5, 6, 7};
    /**
     * Indexed by the timeout dropdown position, so position n sends n overdue days.
     */
    private int[] selExpress = {0, 1, 2, 3, 4, 5, 6, 7, 8};
    /**
     * Index 2 sends 3 and index 3 sends 4, the same storage values that onItemClick routes to the
     * cabinet detail screen.
     */
    private int[] selStorageType = {0, 1, 3, 4};
    private List<CourierCompanyBean> companyBeanList;
    private Bundle mBundle = null;
    private CommonButton mBtnSignIn;//仅签收不出库
    private CommonButton btn_ex_warehouse;//批量出库
    private CommonButton btn_cancel_pop;//取消
    private CommonButton btn_batch_back;//批量退回
    /**
     * Built once in initUI and shown from tv_more; only hidePopWindow(true) in onDestroy clears
     * the reference.
     */
    private SmartPopupWindow smartPopupWindow;
    private View mPopupMoreView;

    private BeDetainedBean beDetainedBean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_bedetained;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        et_code.setOnEditorActionListener(this);
        //监听文本是否有变化
        et_code.addTextChangedListener(edtWatcher);
        view.get(0).setVisibility(SystemUtils.getInstance().isIwristPhone() ? View.GONE : View.VISIBLE);
        view.get(1).setVisibility(SystemUtils.getInstance().isIwristPhone() ? View.GONE : View.VISIBLE);
        view.get(2).setVisibility(SystemUtils.getInstance().isIwristPhone() ? View.GONE : View.VISIBLE);
        view.get(3).setVisibility(SystemUtils.getInstance().isIwristPhone() ? View.GONE : View.VISIBLE);
        // The popup view is inflated without a parent and its buttons are relabelled; their clicks
        // reach onClick through setOnClickListener, not through @OnClick.
        mPopupMoreView = getLayoutInflater().inflate(R.layout.item_express_query_detail_more, null);
        mBtnSignIn = mPopupMoreView.findViewById(R.id.btn_take_phone_pop);
        btn_ex_warehouse = mPopupMoreView.findViewById(R.id.btn_resend_sms_pop);
        btn_cancel_pop = mPopupMoreView.findViewById(R.id.btn_cancle_pop);
        btn_batch_back = mPopupMoreView.findViewById(R.id.btn_batch_back);
        mBtnSignIn.setText("仅签收不出库");
        btn_ex_warehouse.setText("批量出库");
        mBtnSignIn.setOnClickListener(this);
        btn_ex_warehouse.setOnClickListener(this);
        btn_cancel_pop.setOnClickListener(this);
        btn_batch_back.setOnClickListener(this);
        mBtnSignIn.setVisibility(View.VISIBLE);
        btn_ex_warehouse.setVisibility(View.VISIBLE);
        btn_batch_back.setVisibility(View.VISIBLE);
        // Full width and wrap height, dismissed by a touch outside, with alpha 0.5.
        smartPopupWindow = SmartPopupWindow.Builder.build(this, mPopupMoreView)
                .setOutsideTouchDismiss(true)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAlpha(0.5F)//透明度
                .createPopupWindow();
    }

    @Override
    protected void initData() {
        super.initData();
        // Without the extra, every request uses 15 as its default overdue days.
        selectDay = getIntent().getIntExtra("sel_day", 15);
        mPresenter = new BeDetainedPresenter(this);
        mPresenter.attachView(this);
        companyPresenter = new CompanyPresenter(this);
        companyPresenter.attachView(this);
        // The company list returns in onSuccess with what 0 and fills companyAdapter.
        companyPresenter.getCooperationCompany(1, 0);
        // Runs after mPresenter is created because the adapters take their rows from presenter
        // getters.
        initTimeSelect();
        // Starts the first load through onRefresh, which sets page to 1 before requestData.
        smartRefresh.autoRefresh();
    }

    @OnClick({R.id.btn_search, R.id.ll_order_state, R.id.ll_courier_services_company,
            R.id.ll_time_out_day, R.id.ll_storage_type,
            R.id.check_tv_select, R.id.tv_more, R.id.btn_retry_pickup_notification})
    @Override
    public void onClick(View view) {
        // Handles both the @OnClick views and the buttons of the "more" popup, which register this
        // activity directly.
        switch (view.getId()) {
            case R.id.btn_search://搜索
                hideKeyboard();
                smartRefresh.autoRefresh();
                break;
            case R.id.ll_order_state://订单状态
                if (orderMode == null) {
                    // The dropdown takes the anchor's current width; its dismiss listener turns
                    // the arrow back down, while the next lines turn it up when showing.
                    orderMode = new SelectPopupWindow(this, orderAdapter, view.getWidth(), 0, 0, 0, false);
                    orderMode.setOnDismissListener(() ->
                            iv_order_state.setImageResource(R.drawable.ic_down_gray_arrow));//下拉箭头
                }
                orderMode.showAsDropDown(view);
                iv_order_state.setImageResource(R.drawable.ic_up_gray_arrow);	//上拉箭头
                break;
            case R.id.ll_courier_services_company://快递公司
                if (companyMode == null) {
                    companyMode = new SelectPopupWindow(this, companyAdapter, view.getWidth(), 0, 0, 0, false);
                    companyMode.setOnDismissListener(() ->
                            iv_company.setImageResource(R.drawable.ic_down_gray_arrow));//下拉箭头
                }
                companyMode.showAsDropDown(view);
                iv_company.setImageResource(R.drawable.ic_up_gray_arrow);	//上拉箭头
                break;
            case R.id.ll_time_out_day://超时天数
                if (timeoutMode == null) {
                    timeoutMode = new SelectPopupWindow(this, timeoutAdapter, view.getWidth(), 0, 0, 0, false);
                    timeoutMode.setOnDismissListener(() ->
                            iv_time_out.setImageResource(R.drawable.ic_down_gray_arrow));//下拉箭头
                }
                timeoutMode.showAsDropDown(view);
                iv_time_out.setImageResource(R.drawable.ic_up_gray_arrow);	//上拉箭头
                break;
            case R.id.ll_storage_type://存储类型
                if (storageTypeMode == null) {
                    storageTypeMode = new SelectPopupWindow(this, storageTypeAdapter, view.getWidth(), 0, 0, 0, false);
                    storageTypeMode.setOnDismissListener(() ->
                            iv_storage_type.setImageResource(R.drawable.ic_down_gray_arrow));//下拉箭头
                }
                storageTypeMode.showAsDropDown(view);
                iv_storage_type.setImageResource(R.drawable.ic_up_gray_arrow);//上拉箭头
                break;
            case R.id.check_tv_select://全选
                check_tv_select.toggle();
                // Toggles first, so the presenter receives the new checked state.
                mPresenter.isCheckedAll(check_tv_select.isChecked(), mBtnSendNotification, check_tv_select, mAdapter);
                break;
            case R.id.btn_retry_pickup_notification://重新取件通知
                // Sends a retry notification for the ids the presenter collects with mode 1, then
                // clears every selection through isCheckedAll(false).
                mPresenter.requestRetryNotification(mPresenter.getOrderId(1, mAdapter));//重新取件通知
                mPresenter.isCheckedAll(false, mBtnSendNotification, check_tv_select, mAdapter);
                break;
            case R.id.tv_more://底部更多
                // The popup stays closed until at least one row is selected in the presenter's
                // count.
                if (mPresenter.getSelectNum() == 0) {
                    JlbApp.getApp().toast("请至少选择一个订单");
                    return;
                }
                smartPopupWindow.showAtAnchorView(rl_bottom, 4, 0);
                break;
            case R.id.btn_take_phone_pop:
                hidePopWindow(false);
                // Closes the popup before the presenter's sign-in dialog opens for the selected
                // rows.
                mPresenter.showSignInDialog(mAdapter);
                break;
            //取消
            case R.id.btn_cancle_pop:
                hidePopWindow(false);
                break;
            case R.id.btn_batch_back: {
                hidePopWindow(false);
                Bundle bundle = new Bundle();
                // Request code 2 ties this screen to the EXPRESS_RETURN_SUCCESS_RESULTCODE branch
                // in onActivityResult, which refreshes the list.
                bundle.putString("orderId", mPresenter.getOrderId(4, mAdapter));
                bundle.putInt("open", -1);
                IntentUtil.getInstance().startActivityResult(this, ReturnReasonActivity.class, bundle, 2);
            }
            break;
            case R.id.btn_resend_sms_pop://批量出库
                hidePopWindow(false);
                // Closes the popup before the presenter's batch out-of-warehouse dialog opens.
                mPresenter.showExWarehouseDialog(mAdapter);
                break;

        }
    }

    @Override
    public void onItemClick(int position) {
        // Stored so onActivityResult can find the row this detail screen was opened for.
        mPos = position;
        mBundle = new Bundle();
        mBundle.putString("orderId", mAdapter.data.get(position).id);
        mBundle.putBoolean("mark", true);
        // Storage type "3" or "4" opens the cabinet bill detail, and any other value opens the
        // express detail; both use request code 1.
        if ("3".equals(mAdapter.data.get(position).storageType)
                || "4".equals(mAdapter.data.get(position).storageType)) {
            IntentUtil.getInstance().startActivityResult(this, CabinetBillDetailActivity.class, mBundle, 1);
        } else {
            IntentUtil.getInstance().startActivityResult(this, ExpressQueryDetailActivity.class, mBundle, 1);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        page++;
        requestData();
    }

    public void requestData() {
        // Sends the current value of every filter field, so any refresh re-queries with all
        // selections still applied.
        mPresenter.requestOrderDelay(et_code.getRealText() + "", expressId, status, delayDay, selectDay, storageType, page);
    }

    @Override
    public void onSuccess(int what, String note, Object obj) {
        switch (what) {
            case 0://快递公司列表
                // If the list is empty it returns before inserting "全部", leaving the company
                // adapter without data.
                companyBeanList = (List<CourierCompanyBean>) obj;
                if (companyBeanList.isEmpty()) {
                    return;
                }
                CourierCompanyBean bean = new CourierCompanyBean();
                bean.name = "全部";
                bean.id = 0;
                // Inserting id 0 at index 0 lets the click handler treat position 0 as no company
                // filter.
                companyBeanList.add(0, bean);
                companyAdapter.setData(companyBeanList);
                break;
            case 1://滞留件列表
                finishLoadRefresh(smartRefresh);
                vsEmpty.setVisibility(View.GONE);
                beDetainedBean = (BeDetainedBean) obj;
                tv_count.setVisibility(View.VISIBLE);
                // A count of 0 shows empty text while the view stays visible.
                tv_count.setText(beDetainedBean.count == 0 ? "" : "滞留件数量：" + beDetainedBean.count);
                if (beDetainedBean.list != null && !beDetainedBean.list.isEmpty()) {
                    // The first page replaces the rows and resets select-all, the selected count,
                    // its "0" label and the notification button.
                    if (page == 1) {
                        mBtnSendNotification.setEnabled(false);
                        check_tv_select.setChecked(false);
                        mPresenter.setSelectNum(0);
                        check_tv_select.setText(String.format(getString(R.string.select), "0"));
                        mAdapter.setData(beDetainedBean.list);
                    } else {
                        // A later page only unchecks select-all and appends rows; the selected
                        // count and button are left as they are.
                        check_tv_select.setChecked(false);
                        mAdapter.addAll(beDetainedBean.list);
                    }
                } else if (page == 1) {
                    mBtnSendNotification.setEnabled(false);
                    check_tv_select.setChecked(false);
                    mPresenter.setSelectNum(0);
                    check_tv_select.setText(String.format(getString(R.string.select), "0"));
                    mAdapter.setData(new ArrayList<>());
                    JlbApp.getApp().toast(getString(R.string.order_does_not_exist));
                    vsEmpty.setVisibility(View.VISIBLE);
                }
                break;
            case 3://刷新列表
                smartRefresh.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int what, String note) {
        finishLoadRefresh(smartRefresh);
        // Only list requests past page 1 step back, so if page 3 fails, page becomes 2 and the
        // next load-more asks for 3 again.
        if (what == 1 && page > 1) page--;
    }


    @Override
    public void clickCopy(int position) {
        // A repeated fast tap is ignored and copies nothing.
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        SystemUtils.getInstance().copyText(this, mAdapter.get(position).expCode);
        JlbApp.mApp.toast(getString(R.string.copy_success));
    }

    @Override
    public void clickItemCheck(int orderPosition) {
        // Flips the row flag before the presenter sees it, then redraws only that row.
        mAdapter.get(orderPosition).isSelect = !mAdapter.get(orderPosition).isSelect;
        mPresenter.itemSelect(mAdapter.get(orderPosition).isSelect,
                check_tv_select, mBtnSendNotification, mAdapter);
        mAdapter.notifyItemChanged(orderPosition);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from a row's detail screen. If the returned status differs from the
        // row's parsed status (row "2" with details status 5, for example), the list refreshes.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data.getParcelableExtra("details") != null) {
                OrderDetailBean bean = data.getParcelableExtra("details");
                if (mPos < mAdapter.data.size()) {
                    if (bean.status != Integer.valueOf(mAdapter.get(mPos).status)) {
                        smartRefresh.autoRefresh();
                    }
                } else {
                    smartRefresh.autoRefresh();
                }
            }
        }
        //批量退货成功刷新列表
        if (resultCode == Constants.EXPRESS_RETURN_SUCCESS_RESULTCODE && requestCode == 2) {
            smartRefresh.autoRefresh();
        }
    }

    @Override
    public void clickCopyPickCode(int position) {
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        SystemUtils.getInstance().copyText(this, mAdapter.get(position).pickupCode);
        JlbApp.mApp.toast(getString(R.string.copy_success));
    }


    /**
     * Every dropdown click stores its filter, updates the header label, refreshes the list and
     * dismisses its popup. The popup field is set by then because it is only shown after onClick
     * creates it.
     */
    private void initTimeSelect() {
        orderAdapter = new SimpleItemAdapter(this);
        orderAdapter.setData(mPresenter.getOrderStateData());
        orderAdapter.setOnItemClickListener(position -> {
            status = selStatus[position];
            // Select-all stops responding to clicks while status 1 (dropdown index 2) is chosen.
            check_tv_select.setClickable(selStatus[position] != 1);
            // Position 0 restores the default heading; other labels longer than four characters
            // are cut, so a six-character label shows only its first four.
            tv_order_state.setText(position == 0 ? getString(R.string.order_state) :
                    orderAdapter.get(position).length() > 4 ? orderAdapter.get(position).substring(0, 4) :
                            orderAdapter.get(position));
            smartRefresh.autoRefresh();
            orderMode.dismiss();
        });
        companyAdapter = new SimpleExpressItemAdapter(this);
        companyAdapter.setOnItemClickListener(position -> {
            // The "全部" entry sets this to 0, which removes the company filter.
            expressId = companyAdapter.get(position).id;
            tv_company.setText(position == 0 ? getString(R.string.courier_services_company) :
                    companyAdapter.data.get(position).name.length() > 4 ? companyAdapter.get(position).name.substring(0, 4) :
                            companyAdapter.get(position).name);
            smartRefresh.autoRefresh();
            companyMode.dismiss();
        });
        timeoutAdapter = new SimpleItemAdapter(this);
        timeoutAdapter.setData(mPresenter.getOrderDaysData());
        timeoutAdapter.setOnItemClickListener(position -> {
            delayDay = selExpress[position];
            tv_time_out.setText(position == 0 ? getString(R.string.time_out_day) :
                    timeoutAdapter.get(position).length() > 4 ? timeoutAdapter.get(position).substring(0, 4) :
                            timeoutAdapter.get(position));
            smartRefresh.autoRefresh();
            timeoutMode.dismiss();
        });
        storageTypeAdapter = new SimpleItemAdapter(this);
        storageTypeAdapter.setData(mPresenter.getOrderStorageTypeData());
        storageTypeAdapter.setOnItemClickListener(position -> {
            storageType = selStorageType[position];
            // Unlike the other three labels, storage type labels are never shortened.
            tv_storage_type.setText(position == 0 ? getString(R.string.storage_type) : storageTypeAdapter.get(position));
            smartRefresh.autoRefresh();
            storageTypeMode.dismiss();
        });
    }


    @Override
    protected BaseAdapter<BeDetainedBean.ListBean> getAdapter() {
        return mAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // 5dp is converted to pixels and passed in the third and fourth slots, with zeros in the
        // first two.
        int space = DeviceInfoUtil.getInstance().dp2px(this, 5);
        return new SpacesItemDecoration(0,
                0,
                space,
                space,
                false);
    }

    //软键盘搜索
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false lets the editor still run its default handling after the search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            smartRefresh.autoRefresh();
        }
        return false;
    }

    //监听文本是否为空
    TextWatcher edtWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only clearing the field re-queries; non-empty edits wait for the search button or
            // IME search action.
            if (TextUtils.isEmpty(editable.toString())) {
                hideKeyboard();
                smartRefresh.autoRefresh();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    //点击搜索隐藏光标和键盘
    public void hideKeyboard() {
        // Clears focus, moves the cursor to the end, then closes the soft keyboard for et_code.
        et_code.clearFocus();//清除焦点
        SystemUtils.getInstance().etCursorLast(et_code);//输入框光标移到最后
        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);//关闭软键盘
    }

    /**
     * 关闭弹窗
     *
     * @param isDestory 是否销毁弹窗
     */
    private void hidePopWindow(boolean isDestory) {
        // Does nothing when the popup is hidden, so with isDestory true the reference is only
        // nulled if the popup was showing.
        if (smartPopupWindow != null && smartPopupWindow.isShowing()) {
            smartPopupWindow.dismiss();
            if (isDestory) {
                smartPopupWindow = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the presenter's dialogs, detaches both presenters, dismisses and nulls each
        // created dropdown, then closes the "more" popup.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.hideMoneyDialog();
            mPresenter.hideSignInDialog();
            mPresenter.hideExWarehouseDialog();
            mPresenter.detachView();
        }
        if (companyPresenter != null) {
            companyPresenter.detachView();
        }
        if (orderMode != null) {
            orderMode.dismiss();
            orderMode = null;
        }
        if (companyMode != null) {
            companyMode.dismiss();
            companyMode = null;
        }
        if (timeoutMode != null) {
            timeoutMode.dismiss();
            timeoutMode = null;
        }
        if (storageTypeMode != null) {
            storageTypeMode.dismiss();
            storageTypeMode = null;
        }
        hidePopWindow(true);
    }
}
