/*
 * Shows the order history of one cabinet (passed in as the "data" extra, optionally narrowed to a
 * cell by "cellId") as a paged, pull-to-refresh list with filters for date range, courier company,
 * order state, tracking code and phone. The filter widgets only store values in fields. Every
 * reload goes through smartRefresh.autoRefresh, whose refresh path lands in onRefresh, resets page
 * to 1 and calls requestData, which reads all filter fields at once. CabinetPresenter answers
 * through onSuccess/onFailure with type 1 for order pages, and CompanyPresenter answers with type
 * 0 for the company list. Both presenters are attached in initData and detached in onDestroy.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.OrderHistoryAdapter;
import cn.drasavia.pro.postmanager.adapter.SimpleExpressItemAdapter;
import cn.drasavia.pro.postmanager.adapter.SimpleItemAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.CabinetContract;
import cn.drasavia.pro.postmanager.contract.CompanyContract;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.ParcelManageBean;
import cn.drasavia.pro.postmanager.presenter.CabinetPresenter;
import cn.drasavia.pro.postmanager.presenter.CompanyPresenter;
import cn.drasavia.pro.postmanager.ui.mine.set.CabinetBillDetailActivity;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.ScreenPopupWindow;
import cn.drasavia.pro.postmanager.view.SelectPopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class OrderHistoryActivity extends BaseQuickListActivity
        implements ScreenPopupWindow.OnScreenPopListener, CompanyContract.View,
        CabinetContract.View, TextView.OnEditorActionListener {

    /**
     * Anchor under which the date screen popup drops down.
     */
    @BindView(R.id.header_root)
    RelativeLayout header;

    /**
     * Index 0 is the tracking code field and index 1 the phone field; requestData and hideKeyboard
     * address them by these positions.
     */
    @BindViews({R.id.edt_expCode, R.id.edt_phone})
    List<CommonEditText> commonEditTextList;

    /**
     * 需要控制的图标
     */
    @BindViews({R.id.iv_express_company, R.id.iv_order_state})
    List<ImageView> imageViewList;

    /**
     * 需要显示的文字
     */
    @BindViews({R.id.tv_express_company, R.id.tv_order_state,
            R.id.tv_name_id})
    List<TextView> textViewList;

    /**
     * 筛选弹窗控制器
     */
    private ScreenPopupWindow screenPopupWindow;

    private CompanyPresenter companyPresenter = null;
    private CabinetPresenter mPresenter = null;

    /**
     * Company choices as returned by CompanyPresenter, with a "全部" entry (id 0) inserted at index
     * 0 so adapter positions line up with the label logic in initSelect.
     */
    private List<CourierCompanyBean> companyBeanList;
    private SimpleExpressItemAdapter companyAdapter;
    private SimpleItemAdapter orderAdapter;

    private SelectPopupWindow companyMode, orderMode;

    /**
     * expressId 0 is the id of the inserted 全部 entry, and orderStatus 0 is what position 0 maps to
     * in selStatus; both filters start there.
     */
    private int expressId = 0;
    private int orderStatus = 0;
    /**
     * Page requested next: reset to 1 by onRefresh, raised by onLoadMore, and lowered again by
     * onFailure when a later page fails.
     */
    private int page = 1;
    /**
     * 各状态实际对应的参数
     */
    private int[] selStatus = new int[]{0, 2, 1, 5, 6, 3, 4};


    /**
     * Date range sent with every request; filled with defaults in initData and btn_reset, and
     * replaced by the screen popup callback.
     */
    private String startTime = "";
    private String endTime = "";

    /**
     * Text from the "desc" extra, placed inside the title label before the grid string.
     */
    private String desc = "";

    /**
     * 详情Bean
     */
    private CabinetBean.CabinetListBean mData;

    /**
     * Last order page response, read only inside the onSuccess branch that receives it.
     */
    private ParcelManageBean parcelManageBean = null;

    private OrderHistoryAdapter mAdapter = new OrderHistoryAdapter();


    private Bundle mBundle = null;
    /**
     * Cell filter from the "cellId" extra; 0 when the extra is absent.
     */
    private int cellId;

    @Override
    protected BaseQuickAdapter getAdapter() {
        return this.mAdapter;
    }


    @Override
    protected void initUI() {
        // The right-hand title button becomes the screen button that opens the date popup; both
        // input fields share edtWatcher and this activity's editor-action handler.
        super.initUI();
        initTitleBar();
        commonRight.setText(R.string.screen);
        commonRight.setVisibility(View.VISIBLE);

        commonRight.setTextColor(ContextCompat.getColor(this, R.color.text_color_black));
        commonEditTextList.get(0).addTextChangedListener(edtWatcher);
        commonEditTextList.get(1).addTextChangedListener(edtWatcher);
        commonEditTextList.get(0).setOnEditorActionListener(this);
        commonEditTextList.get(1).setOnEditorActionListener(this);

    }

    @Override
    protected void initData() {

        // mData must be non-null: its name and code are dereferenced below and its id is sent by
        // requestData.
        this.mData = getIntent().getParcelableExtra("data");
        this.desc = getIntent().getStringExtra("desc");
        // For name "A", code "01" and desc "3", the label reads "A(01  3", then the grid string,
        // then ")".
        textViewList.get(2).setText(mData.name + "(" + mData.code + "  " + desc + getString(R.string.grid) + ")");
        cellId = getIntent().getIntExtra("cellId", 0);
        // Default range runs from DateUtils.getNinetyDate(-15) to today; btn_reset restores the
        // same pair.
        startTime = DateUtils.getNinetyDate(-15);
        endTime = DateUtils.getTodayDate();
        this.companyPresenter = new CompanyPresenter(this);
        this.companyPresenter.attachView(this);
        // The result arrives in onSuccess with type 0.
        this.companyPresenter.getCooperationCompany(1, 0);

        // The cabinet presenter has to exist before initSelect, which fills the order-state
        // adapter from mPresenter.getOrderState().
        this.mPresenter = new CabinetPresenter(this);
        this.mPresenter.attachView(this);

        initSelect();

        addListener();
        // First load of page 1.
        smartRefresh.autoRefresh();
    }

    @OnClick({R.id.common_right, R.id.ll_express_company,
            R.id.ll_order_state, R.id.btn_query, R.id.btn_reset})
    @Override
    public void onClick(View v) {
        // Each popup is built on first use and then reused. The arrow icon flips up when a list
        // popup opens, and the dismiss listener flips it back down.
        switch (v.getId()) {
            case R.id.common_right:
                if (this.screenPopupWindow == null) {
                    this.screenPopupWindow = new ScreenPopupWindow(this, this, "");
                    this.screenPopupWindow.addTwoData(StringUtils.getInstance().getScreenDate());
                }
                this.screenPopupWindow.showAsDropDown(header);
                break;
            case R.id.ll_express_company:
                if (this.companyMode == null) {
                    this.companyMode = new SelectPopupWindow(this, this.companyAdapter, v.getWidth(), 0, 0, 0, false);
                    this.companyMode.setOnDismissListener(() -> this.imageViewList.get(0).setImageResource(R.drawable.ic_down_gray_arrow));
                }
                this.companyMode.showAsDropDown(v);
                this.imageViewList.get(0).setImageResource(R.drawable.ic_up_gray_arrow);
                break;
            case R.id.ll_order_state:
                if (this.orderMode == null) {
                    this.orderMode = new SelectPopupWindow(this, this.orderAdapter, v.getWidth(), 0, 0, 0, false);
                    this.orderMode.setOnDismissListener(() -> this.imageViewList.get(1).setImageResource(R.drawable.ic_down_gray_arrow));
                }
                this.orderMode.showAsDropDown(v);
                this.imageViewList.get(1).setImageResource(R.drawable.ic_up_gray_arrow);
                break;
            case R.id.btn_query:
                smartRefresh.autoRefresh();
                break;
            case R.id.btn_reset:
                // Reset restores the default dates and clears both text fields but keeps the
                // company and order-state choices; the screen popup's own state is reset only if
                // it was ever opened.
                if (this.screenPopupWindow != null) {
                    this.screenPopupWindow.resetData();
                }
                startTime = DateUtils.getNinetyDate(-15);
                endTime = DateUtils.getTodayDate();
                commonEditTextList.get(0).setText("");
                commonEditTextList.get(1).setText("");
                smartRefresh.autoRefresh();
                break;
        }
    }

    @Override
    public void onSuccess(int type, String msg, Object obj) {
        switch (type) {
            case 0:
                // Type 0 is the company list. An empty list returns before the 全部 entry is added,
                // so companyAdapter.setData is not called.
                this.companyBeanList = (List<CourierCompanyBean>) obj;
                if (this.companyBeanList.isEmpty()) {
                    return;
                }
                CourierCompanyBean bean = new CourierCompanyBean();
                bean.name = "全部";
                bean.id = 0;
                this.companyBeanList.add(0, bean);
                this.companyAdapter.setData(this.companyBeanList);
                break;
            case 1:
                // Type 1 is one order page. The refresh or load-more state is ended and the empty
                // view hidden before the data is inspected.
                finishLoadRefresh(smartRefresh);
                vsEmpty.setVisibility(View.GONE);
                parcelManageBean = (ParcelManageBean) obj;
                if (parcelManageBean.list == null || parcelManageBean.list.isEmpty()) {
                    // An empty first page clears the list and shows the empty view; an empty later
                    // page leaves the rows already loaded untouched.
                    if (page == 1) {
                        hideKeyboard();
                        mAdapter.setList(parcelManageBean.list);
                        vsEmpty.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                // Page 1 replaces the rows; later pages append to them.
                if (page == 1) {
                    hideKeyboard();
                    mAdapter.setList(parcelManageBean.list);
                } else {
                    mAdapter.addData(parcelManageBean.list);
                }
                break;
        }
    }

    @Override
    public void addListener() {
        // Child clicks are dropped when isNotFastClick reports a repeat tap. Calling needs a
        // non-empty phone, and taps on the tracking code or the pickup code hand that value to
        // copyText.
        this.mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!SystemUtils.getInstance().isNotFastClick()) {
                return;
            }
            String phone;
            switch (view.getId()) {
                case R.id.iv_call:
                    phone = mAdapter.getData().get(position).userPhone;
                    if (TextUtils.isEmpty(phone)) {
                        JlbApp.mApp.toast("手机号为空");
                        return;
                    }
                    mPresenter.callDialog(this, phone);
                    break;
                case R.id.tv_exp_code:
                case R.id.iv_copy_exp_code:
                    SystemUtils.getInstance().copyText(this, mAdapter.getData().get(position).expCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                case R.id.ll_pickup_code:
                    SystemUtils.getInstance().copyText(this, mAdapter.getData().get(position).openCode);
                    JlbApp.mApp.toast(getString(R.string.copy_success));
                    break;
                default:
                    break;
            }
        });

        // A row tap opens CabinetBillDetailActivity with the order id and isOrderHistory set to
        // true.
        this.mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mBundle = new Bundle();
            mBundle.putBoolean("isOrderHistory", true);
            mBundle.putString("orderId", mAdapter.getData().get(position).id);
            IntentUtil.getInstance().startActivity(OrderHistoryActivity.this, CabinetBillDetailActivity.class, mBundle);

        });
    }


    @Override
    public void onFailure(int type, String error) {
        finishLoadRefresh(smartRefresh);
        // Only a failed order page beyond the first rolls page back, so the next load-more asks
        // for the same page again. If page 3 fails, page returns to 2, and the next onLoadMore
        // requests 3 again.
        if (type == 1 && this.page > 1) {
            this.page--;
        }
    }


    @Override
    public void onCallBackDate(String type, String startDate, String endDate, String
            dateTitle, String cabCode) {
        // Only the date range is used; the other arguments are ignored.
        page = 1;
        this.startTime = startDate;
        this.endTime = endDate;
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; onFailure undoes it if the request fails.
        this.page++;
        requestData();
    }

    /**
     * 加载订单数据
     */
    public void requestData() {
        // All filters are read at call time, so values changed since the last load apply to the
        // next refresh or load-more.
        this.mPresenter.getOrderHistoryList(this.startTime, this.endTime,
                this.commonEditTextList.get(0).getRealText(), this.orderStatus,
                this.mData.id, this.cellId, this.commonEditTextList.get(1).getRealText(),
                this.expressId, this.page);
    }

    /**
     * 初始化筛选弹窗
     */
    private void initSelect() {
        // Picking a company or order state stores the filter, shows a label of at most four
        // characters (position 0 shows the default caption), reloads and closes the popup.
        this.companyAdapter = new SimpleExpressItemAdapter(this);
        this.companyAdapter.setOnItemClickListener(pos -> {
            this.expressId = this.companyAdapter.get(pos).id;
            // A six-character company name, for example, is shown as its first four characters.
            this.textViewList.get(0).setText(pos == 0 ? getString(R.string.courier_services_company) :
                    (companyAdapter.data.get(pos).name.length() > 4 ?
                            companyAdapter.get(pos).name.substring(0, 4) : companyAdapter.get(pos).name));
            smartRefresh.autoRefresh();
            companyMode.dismiss();
        });

        this.orderAdapter = new SimpleItemAdapter(this);
        orderAdapter.setData(this.mPresenter.getOrderState());
        this.orderAdapter.setOnItemClickListener(pos -> {
            // Order-state positions are mapped through selStatus rather than sent directly:
            // position 1 sends 2, position 2 sends 1 and position 3 sends 5.
            this.orderStatus = selStatus[pos];
            this.textViewList.get(1).setText(pos == 0 ? getString(R.string.order_state) :
                    (orderAdapter.get(pos).length() > 4) ?
                            orderAdapter.get(pos).substring(0, 4) : orderAdapter.get(pos));
            smartRefresh.autoRefresh();
            orderMode.dismiss();
        });
    }

    /**
     * Applies the same steps to both input fields: drop focus, call etCursorLast and close the
     * soft keyboard. It runs before a first page is shown and on the search key.
     */
    public void hideKeyboard() {
        this.commonEditTextList.get(0).clearFocus();
        SystemUtils.getInstance().etCursorLast(this.commonEditTextList.get(0));
        SoftKeyBoardUtil.getInstance().closeKeybord(this, this.commonEditTextList.get(0));
        this.commonEditTextList.get(1).clearFocus();
        SystemUtils.getInstance().etCursorLast(this.commonEditTextList.get(1));
        SoftKeyBoardUtil.getInstance().closeKeybord(this, this.commonEditTextList.get(1));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the default editor handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Only the search key triggers a reload.
            hideKeyboard();
            smartRefresh.autoRefresh();
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.mPresenter != null) {
            // The call dialog is hidden before the presenter is detached.
            this.mPresenter.hideCallDialog();
            this.mPresenter.detachView();
        }
        if (this.companyPresenter != null) {
            this.companyPresenter.detachView();
        }
    }

    /**
     * 输入控件输入监听
     */
    TextWatcher edtWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A reload fires only when a field becomes empty, so clearing a filter restores the
            // list. Typing alone does not query; that needs the search key or the query button.
            if (TextUtils.isEmpty(s.toString())) {
                smartRefresh.autoRefresh();
            }
        }
    };

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_history;
    }
}
