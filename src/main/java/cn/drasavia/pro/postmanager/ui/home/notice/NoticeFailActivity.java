/*
 * Shows a paged list of parcels whose pickup notice failed. The list can be narrowed by a typed
 * code, a courier company, a notification status and a time-out day count, and the user can pick
 * rows to resend notices or send them to batch return. Each filter sits in a field, and every
 * change ends in smartRefresh.autoRefresh(). onRefresh then resets page to 1 and requestData sends
 * all current filter values, while onLoadMore asks for the next page. Replies arrive in onSuccess
 * by service code: 0 is the company list, 1 is an order page and 2 is a resent notice. Row
 * selection is a flag on each list bean, and the presenter counts it and switches the send button
 * and the select-all box.
 */
package cn.drasavia.pro.postmanager.ui.home.notice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.BeDetainedAdapter;
import cn.drasavia.pro.postmanager.adapter.SimpleExpressItemAdapter;
import cn.drasavia.pro.postmanager.adapter.SimpleItemAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.CompanyContract;
import cn.drasavia.pro.postmanager.contract.NoticeFailContract;
import cn.drasavia.pro.postmanager.entity.BeDetainedBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.OrderDetailBean;
import cn.drasavia.pro.postmanager.presenter.CompanyPresenter;
import cn.drasavia.pro.postmanager.presenter.NoticeFailPresenter;
import cn.drasavia.pro.postmanager.ui.home.express_query.ExpressQueryDetailActivity;
import cn.drasavia.pro.postmanager.ui.home.express_query.ReturnReasonActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.CabinetBillDetailActivity;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.EsNamePopupWindow;
import cn.drasavia.pro.postmanager.view.SelectPopupWindow;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;
import cn.drasavia.pro.postmanager.view.smartpopupwindow.SmartPopupWindow;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for the keyboard, the code suggestion popup, the search key, the
 * presenters' replies and the row callbacks of the list adapter.
 */
public class NoticeFailActivity extends BaseListActivity implements SoftKeyBoardUtil.OnSoftKeyBoardChangeListener,
        EsNamePopupWindow.OnExpNameItemClickListener, TextView.OnEditorActionListener, NoticeFailContract.View, CompanyContract.View, BeDetainedAdapter.BeDetainedListener {

    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.btn_search)
    CommonButton btn_search;
    @BindView(R.id.tv_express_name)
    TextView tv_express_name;
    @BindView(R.id.tv_notification_state)
    TextView tv_notification_state;
    @BindView(R.id.tv_time_out)
    TextView tv_time_out;
    @BindView(R.id.btn_send_notification)
    CommonButton btn_send_notification;
    @BindView(R.id.ll_express_company)
    LinearLayout ll_express_company;
    @BindView(R.id.ll_notification_state)
    LinearLayout ll_notification_state;
    @BindView(R.id.ll_time_out_day)
    LinearLayout ll_time_out_day;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.rl_header)
    LinearLayout rl_header;

    @BindView(R.id.iv_express_company)
    ImageView iv_express_company;//快递公司箭头
    @BindView(R.id.iv_notification)
    ImageView iv_notification;//通知状态箭头
    @BindView(R.id.iv_time_out)
    ImageView iv_time_out;//全部时效
    @BindView(R.id.iv_scan)
    ImageView iv_scan;//扫描
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.check_tv_select)
    AppCompatCheckedTextView check_tv_select;
    @BindView(R.id.tv_more)
    TextView tv_more;

    /**
     * Set by keyBoardShow and keyBoardHide, and read by the search button so it closes the
     * keyboard only while it is open.
     */
    private boolean isKeyBoardShow = false;
    private EsNamePopupWindow esNamePopupWindow;
    /**
     * A 1-based page number that refresh resets to 1, load-more raises, and a failed load-more
     * steps back.
     */
    private int page = 1;
    private int notificationStatus = 0; //0全部，2发送失败，4未发送
    /**
     * Taken from selDaysStatus by popup row; 0 means no day filter and brings back the default
     * label.
     */
    private int daysStatus = 0;  // 时效天数
    private int expressId = 0; //快递公司id item.id 0-全部
    private SelectPopupWindow popupWindow;
    private List<CourierCompanyBean> companyBeanList;
    /**
     * Records which filter header opened the shared popupWindow, so its item click knows whether a
     * row means a notification status or a day count.
     */
    private int viewId; //记录点击View
    private SelectPopupWindow companyMode;   //选择弹窗
    private NoticeFailPresenter mPresenter;
    private SimpleExpressItemAdapter companyAdapter;
    private SimpleItemAdapter simpleItemAdapter; //状态信息adapter
    private CompanyPresenter companyPresenter;
    private BeDetainedBean beDetainedBean;
    /**
     * Maps a popup row to a status code, so row 1 sends 4 and row 2 sends 2; its order must match
     * the list from mPresenter.getNotificationState().
     */
    private int[] selNotificationStatus = {0,4,2};//0全部  4未发送  2发送失败
    /**
     * The row position equals the day value, so row 3 filters by 3 and row 0 clears the filter.
     */
    private int[] selDaysStatus = {0,1,2,3,4,5,6,7,8};
    /**
     * Position of the last row opened for detail, read back in onActivityResult to compare that
     * row's status.
     */
    private int mPos = 0;

    private BeDetainedAdapter mAdapter = new BeDetainedAdapter(this, 2,this);

    @Override
    protected int getLayoutID() {
        return R.layout.activity_notice_fail;
    }

    View mPopupMoreView;
    private SmartPopupWindow smartPopupWindow;
    /**
     * Rebuilt on each row click with the order id of that row.
     */
    private Bundle mBundle = null;

    CommonButton btn_cancel_pop;
    CommonButton btn_batch_back;//批量退单

    @Override
    protected void initUI() {
        initTitleBar();
        super.initUI();

        et_code.setOnEditorActionListener(this);
        et_code.addTextChangedListener(edtWatcher);
        // Keyboard show and hide events drive the code suggestion popup and isKeyBoardShow.
        SoftKeyBoardUtil.getInstance().setListener(this, this);
        initPopupWindow();

        //初始化更多
        mPopupMoreView = getLayoutInflater().inflate(R.layout.item_express_query_detail_more, null);
        // The popup's two buttons are sent to onClick, which handles btn_cancle_pop and
        // btn_batch_back beside the bound views; btn_batch_back is relabelled and made visible
        // here.
        btn_cancel_pop = mPopupMoreView.findViewById(R.id.btn_cancle_pop);
        btn_batch_back = mPopupMoreView.findViewById(R.id.btn_batch_back);
        btn_batch_back.setText(getString(R.string.stay_check));
        btn_batch_back.setVisibility(View.VISIBLE);
        btn_cancel_pop.setOnClickListener(this);
        btn_batch_back.setOnClickListener(this);
        // Dismissed by an outside touch, full width and dimming the background to 0.5 alpha;
        // tv_more shows it over rl_bottom.
        smartPopupWindow = SmartPopupWindow.Builder
                .build(NoticeFailActivity.this, mPopupMoreView)//设置内容
                .setOutsideTouchDismiss(true)
                .setSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .setAlpha(0.5f)//是否进行背景透明处理
                .createPopupWindow();
    }

    @Override
    protected void initData() {
        super.initData();
        // Falls back to 15 when the starting intent has no "sel_day" extra, and goes unchanged
        // into every list request.
        selectDay = getIntent().getIntExtra("sel_day",15);
        simpleItemAdapter = new SimpleItemAdapter(this);
        mPresenter = new NoticeFailPresenter(this);
        mPresenter.attachView(this);
        companyPresenter = new CompanyPresenter(this);
        companyPresenter.attachView(this);
        companyPresenter.getCooperationCompany(1,0);
        // Starts the first page load; later reloads go through the same call.
        smartRefresh.autoRefresh();
        // Must run after simpleItemAdapter is made above, because addListener sets a click
        // listener on it.
        addListener();
    }

    protected void addListener() {
        companyAdapter = new SimpleExpressItemAdapter(this);
        // Row 0 is the "全部" entry with id 0 that onSuccess inserts, so it puts back the default
        // label; longer names are cut to 4 characters, so a 6-character name shows its first 4.
        companyAdapter.setOnItemClickListener(position -> {
            //快递公司回调
            expressId = companyAdapter.get(position).id;
            tv_express_name.setText(position == 0 ? getString(R.string.courier_services_company) :
                    companyAdapter.data.get(position).name.length() > 4 ? companyAdapter.get(position).name.substring(0, 4)
                            : companyAdapter.get(position).name);
            smartRefresh.autoRefresh();
            companyMode.dismiss();
        });
        // The same adapter serves both filter popups, so viewId decides which field the chosen row
        // sets; a value of 0 puts back that header's default label.
        simpleItemAdapter.setOnItemClickListener(position -> {
            //状态信息回调
            popupWindow.dismiss();
            switch (viewId) {
                case R.id.ll_notification_state:  //通知状态
                    notificationStatus = selNotificationStatus[position];
                    tv_notification_state.setText(notificationStatus == 0 ? getString(R.string.notification_state) :
                            simpleItemAdapter.get(position).length() > 4 ? simpleItemAdapter.get(position).substring(0, 4)
                                    : simpleItemAdapter.get(position));
                    break;
                case R.id.ll_time_out_day:   //时效
                    daysStatus = selDaysStatus[position];
                    tv_time_out.setText(daysStatus == 0 ? getString(R.string.time_out_day) :
                            simpleItemAdapter.get(position).length() > 4 ? simpleItemAdapter.get(position).substring(0, 4)
                                    : simpleItemAdapter.get(position));
                    break;
            }
            // Either filter change reloads from page 1.
            smartRefresh.autoRefresh();
        });
    }

    /**
     * 获取选择选中天数，目前未考虑在界面选择
     */
    private int selectDay;

    /**
     * 初始化popupwindow
     */
    private void initPopupWindow() {
        if (esNamePopupWindow == null) {
            esNamePopupWindow = new EsNamePopupWindow(this, this);
        }
    }

    /**
     * 列表item 点击事件
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        mPos = position;
        //函与非函的列表跳转不一样
        mBundle = new Bundle();
        mBundle.putString("orderId", mAdapter.data.get(position).id);
        mBundle.putBoolean("mark", true);
        // A storageType of "3" or "4" opens the cabinet bill detail and any other value opens the
        // express detail; both use request code 1, which onActivityResult handles.
        if ("3".equals(mAdapter.data.get(position).storageType) || "4".equals(mAdapter.data.get(position).storageType)) {
            IntentUtil.getInstance().startActivityResult(this, CabinetBillDetailActivity.class, mBundle, 1);
        } else {
            IntentUtil.getInstance().startActivityResult(this, ExpressQueryDetailActivity.class, mBundle, 1);
        }
    }

    @Override
    @OnClick({R.id.btn_search, R.id.btn_send_notification, R.id.ll_express_company, R.id.ll_notification_state,
            R.id.ll_time_out_day, R.id.check_tv_select, R.id.tv_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                if (isKeyBoardShow) { //键盘已显示时隐藏
                    hidePopKeyboard();
                }
                smartRefresh.autoRefresh();
                break;
            case R.id.btn_send_notification:   //再次通知
                // Resends notices for the ids the presenter collects from the selected rows; its
                // success, service code 2, reloads the list.
                mPresenter.requestRetryNotification(mPresenter.getOrderId(mAdapter));
                mPresenter.isCheckedAll(check_tv_select.isChecked(), btn_send_notification, check_tv_select, mAdapter);
                break;
            case R.id.ll_express_company:  //快递公司
                // Made once, as wide as the header that opens it; its dismiss listener turns the
                // arrow back down.
                if (companyMode == null) {
                    companyMode = new SelectPopupWindow(this, companyAdapter, v.getWidth(), 0, 0, 0, false);
                    companyMode.setOnDismissListener(() -> iv_express_company.setImageResource(R.drawable.ic_down_gray_arrow));
                }
                companyMode.showAsDropDown(v);
                iv_express_company.setImageResource(R.drawable.ic_up_gray_arrow);
                break;
            case R.id.ll_notification_state: //通知状态
            case R.id.ll_time_out_day:
                // One popup serves two headers, so the dismiss listener is set again on each open
                // to report the header that opened it this time.
                if (popupWindow == null) {
                    popupWindow = new SelectPopupWindow(this, simpleItemAdapter, v.getWidth(), 0, 0, 0, false);
                }
                popupWindow.setOnDismissListener(() -> setArrows(v.getId(), false));
                // Stores viewId and loads the matching option list into the adapter before the
                // popup shows.
                setArrows(v.getId(), true);
                popupWindow.showAsDropDown(v);
                break;
            case R.id.check_tv_select:  //全选
                // The checked state is toggled here by hand before the presenter applies
                // select-all to the rows and the send button.
                check_tv_select.toggle();
                mPresenter.isCheckedAll(check_tv_select.isChecked(), btn_send_notification, check_tv_select, mAdapter);
                break;
            case R.id.btn_cancle_pop://取消弹窗
                hidePopWindow(false);
                break;
            case R.id.tv_more:  //更多
                // The more popup needs at least one selected order; otherwise a toast asks for one
                // and nothing opens.
                if (mPresenter.getSelectNum() == 0) {
                    JlbApp.getApp().toast("请至少选择一个订单");
                    return;
                }
                smartPopupWindow.showAtAnchorView(rl_bottom, 4, 0);
                break;
            case R.id.btn_batch_back: //批量退单
                hidePopWindow(false);
                Bundle bundle = new Bundle();
                // Request code 2 brings a reload in onActivityResult when the return screen
                // answers with EXPRESS_RETURN_SUCCESS_RESULTCODE.
                bundle.putString("orderId",mPresenter.getOrderId(4,mAdapter));
                bundle.putInt("open", -1);
                IntentUtil.getInstance().startActivityResult(this, ReturnReasonActivity.class, bundle, 2);
                break;
        }
    }

    /**
     * 刷新请求数据
     */
    public void requestData() {
        // Sends the trimmed code text, the three filter values, selectDay and the current page
        // together, so any field changed before this call takes effect.
        mPresenter.requestOrderNoticeFailList("" + et_code.getRealText(),
                expressId, notificationStatus, daysStatus, selectDay, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        // Page goes back to 1 before the request, so onSuccess replaces the list rather than
        // adding to it.
        page = 1;
        requestData();
        // The company list is fetched again on each refresh, and onSuccess rebuilds the company
        // popup's data from it.
        companyPresenter.getCooperationCompany(1,0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        // The page is raised before the request; onFailure lowers it again if the load fails.
        page += 1;
        requestData();
    }

    @Override
    public void onSuccess(int serviceCode, String displayMessage, Object result) {
        switch (serviceCode) {
            case 0://请求快递公司列表
                companyBeanList = (List<CourierCompanyBean>) result;
                // An empty company list returns early, leaving the company adapter with its
                // previous data and no "全部" row.
                if (companyBeanList.isEmpty()) return;
                //添加全部
                CourierCompanyBean bean = new CourierCompanyBean();
                bean.name = "全部";
                bean.id = 0;
                // Putting "全部" at index 0 keeps the position == 0 check in the company click
                // handler true for it.
                companyBeanList.add(0, bean);
                companyAdapter.setData(companyBeanList);
                break;
            case 1:
                finishLoadRefresh(smartRefresh);
                vsEmpty.setVisibility(View.GONE);
                beDetainedBean = (BeDetainedBean) result;
                tv_count.setVisibility(View.VISIBLE);
                // A count of 0 shows an empty label instead of "通知失败数量：0".
                tv_count.setText(beDetainedBean.count == 0 ? "" : "通知失败数量：" + beDetainedBean.count);
                if (beDetainedBean.list != null && !beDetainedBean.list.isEmpty()) {
                    // A first page replaces the rows and clears all selection state: the send
                    // button off, select-all unchecked, the presenter's count at 0 and the label
                    // showing "0".
                    if (page == 1) {
                        btn_send_notification.setEnabled(false);
                        check_tv_select.setChecked(false);
                        mPresenter.setSelectNum(0);
                        check_tv_select.setText(String.format(getString(R.string.select), "0"));
                        mAdapter.setData(beDetainedBean.list);
                    } else {
                        // Later pages are appended and only the select-all mark is cleared; the
                        // presenter's selected count is kept.
                        check_tv_select.setChecked(false);
                        mAdapter.addAll(beDetainedBean.list);
                    }

                } else {
                    // An empty first page clears the list, shows a toast and the empty view; an
                    // empty later page changes nothing, so the loaded rows stay.
                    if (page == 1) {
                        btn_send_notification.setEnabled(false);
                        check_tv_select.setChecked(false);
                        mPresenter.setSelectNum(0);
                        check_tv_select.setText(String.format(getString(R.string.select), "0"));
                        mAdapter.setData(new ArrayList<>());
                        JlbApp.getApp().toast(getString(R.string.order_does_not_exist));
                        vsEmpty.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2: //再次通知
                smartRefresh.autoRefresh();
                break;
        }
    }

    @Override
    public void onFailure(int serviceCode, String displayMessage) {
        // On failure the refresh or load-more indicator stops and a failed load-more steps the
        // page back; the list keeps its data.
        finishLoadRefresh(smartRefresh);
        // Only the order list, service code 1, steps the page back; for example, a load-more from
        // page 2 that fails leaves page at 2, so the next load-more asks for page 3 again.
        if (serviceCode == 1 && page > 1) {
            page -= 1;
        }
    }

    /**
     * 点击item复制操作
     * @param position
     */
    @Override
    public void clickCopy(int position) {
        // Returns early when the utility reports a too-fast repeat tap, so a double tap copies and
        // shows a toast once.
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        SystemUtils.getInstance().copyText(this, mAdapter.get(position).expCode);
        JlbApp.mApp.toast(getString(R.string.copy_success));

    }

    /**
     * 点击item选中操作，UI、数据切换
     * @param position
     */
    @Override
    public void clickItemCheck(int position) {
        // The row's flag is flipped first because the presenter reads it to adjust the select-all
        // box and the send button; only that row is then redrawn.
        mAdapter.get(position).isSelect = !mAdapter.get(position).isSelect;
        //切换单个item，check_tv_select是否全选，再次通知电话按钮是否点击
        mPresenter.itemSelect(mAdapter.get(position).isSelect, check_tv_select, btn_send_notification, mAdapter);
        mAdapter.notifyItemChanged(position);
    }

    /**
     * 点击item取件码
     * @param position
     */
    @Override
    public void clickCopyPickCode(int position) {
        // Same tap guard as clickCopy, but copies the pickup code (openCode) instead of the
        // express code.
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        SystemUtils.getInstance().copyText(this, mAdapter.get(position).openCode);
        JlbApp.mApp.toast(getString(R.string.copy_success));

    }

    @Override
    protected BaseAdapter<BeDetainedBean.ListBean> getAdapter() {
        return mAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // 5dp is turned into pixels for the top and bottom gaps between rows.
        int margin = DeviceInfoUtil.getInstance().dp2px(this, 5.0f);
        return new SpacesItemDecoration(0, 0, margin, margin, false);
    }

    /**
     * Called with true when a filter popup opens and with false when it closes, so the options are
     * loaded again and the arrow flipped each time.
     */
    public void setArrows(int viewId, boolean mark) {
        this.viewId = viewId;
        switch (viewId) {
            case R.id.ll_notification_state:
                simpleItemAdapter.setData(mPresenter.getNotificationState());
                iv_notification.setImageResource(mark ? R.drawable.ic_up_gray_arrow : R.drawable.ic_down_gray_arrow);
                break;
            case R.id.ll_time_out_day:
                simpleItemAdapter.setData(mPresenter.getOrderDaysData());
                iv_time_out.setImageResource(mark ? R.drawable.ic_up_gray_arrow : R.drawable.ic_down_gray_arrow);
        }
    }

    /**
     * 监听软键盘搜索事件
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //软键盘搜索监听
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hidePopKeyboard();
            smartRefresh.autoRefresh();
        }
        return false;
    }

    /**
     * 软键盘显示回调
     */
    @Override
    public void keyBoardShow(int height) {
        // While the keyboard is up, the code suggestion popup is shown at the bottom of the
        // header.
        popupShow();
        isKeyBoardShow = true;
    }

    /**
     * 键盘隐藏回调
     */
    @Override
    public void keyBoardHide() {
        hidePopKeyboard();
        isKeyBoardShow = false;
    }

    /**
     * 隐藏键盘与popupwindow
     */
    public void hidePopKeyboard() {
        // Drops focus, closes the suggestion popup, moves the cursor to the end and closes the
        // keyboard, in that order.
        et_code.clearFocus();
        esNamePopupWindow.dismiss();
        SystemUtils.getInstance().etCursorLast(et_code);
        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_code);
    }

    /**
     * EditText监听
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
            // Clearing the field reloads the list with no code filter.
            if (TextUtils.isEmpty(s.toString())) {
                hidePopKeyboard();
                smartRefresh.autoRefresh(); //搜索
            }
        }
    };

    @Override
    public void OnExpNameItemClick(String text) {
        // Picking a suggestion only fills the field; the list reloads when the user searches.
        et_code.setText(text);
        SystemUtils.getInstance().etCursorLast(et_code);
    }

    public void popupShow() {
        esNamePopupWindow.showAtLocation(rl_header, Gravity.BOTTOM, 0, 0);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For code 1 the detail screen may hand back the order with "details"; a reload follows
        // only when its status differs from the stored row, for example a stored "2" against a
        // returned 5. The stored status must parse as an integer.
        if(resultCode == RESULT_OK && requestCode == 1){
            if(data == null) return;
            OrderDetailBean result = data.getParcelableExtra("details");
            if(result != null){
                if(mPos < mAdapter.data.size()){
                    int recordStatus = Integer.parseInt(mAdapter.get(mPos).status);
                    if(result.status!= recordStatus){
                        smartRefresh.autoRefresh();
                    }
                }else{
                    smartRefresh.autoRefresh();
                }

            }
        }
        // 单个退回和批量退回后
        if (resultCode == Constants.EXPRESS_RETURN_SUCCESS_RESULTCODE && requestCode == 2) {
            smartRefresh.autoRefresh();
        }
    }

    /**
     * Dismisses the more popup only while it is showing; mark true also drops the reference, as
     * onDestroy does, while false keeps it for reuse.
     */
    private void hidePopWindow(boolean mark) {
        if (smartPopupWindow != null && smartPopupWindow.isShowing()) {
            smartPopupWindow.dismiss();
            if (mark) {
                smartPopupWindow = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches both presenters and closes the company and suggestion popups and the more popup
        // as the activity goes away.
        super.onDestroy();
        if (mPresenter != null) mPresenter.detachView();
        if (companyPresenter != null) companyPresenter.detachView();
        if (companyMode != null) {
            companyMode.dismiss();
            companyMode = null;
        }
        if (esNamePopupWindow != null) {
            esNamePopupWindow.dismiss();
            esNamePopupWindow = null;
        }
        hidePopWindow(true);
    }
}
