/*
 * Shows the waiting-notice parcel list, with paged loading, a filter by courier company and
 * notices sent to one parcel or to a batch. initData attaches two presenters, asks for the company
 * list and starts the first refresh. onRefresh and onLoadMore set page and call requestData, and
 * the presenter reports back through onSuccess or onFailure, keyed by type: 0 is companies, 1 is
 * the list page, 2 reloads. The fields expressId, page and selectDay together set each query.
 * mPosition records which row opened a detail screen, so that onActivityResult can decide whether
 * to reload.
 */
package cn.drasavia.pro.postmanager.ui.home.waiting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SimpleExpressItemAdapter;
import cn.drasavia.pro.postmanager.adapter.WaitNoticeAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseListActivity;
import cn.drasavia.pro.postmanager.contract.CompanyContract;
import cn.drasavia.pro.postmanager.contract.WaitNoticeContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.OrderDetailBean;
import cn.drasavia.pro.postmanager.entity.ParcelManageBean;
import cn.drasavia.pro.postmanager.presenter.CompanyPresenter;
import cn.drasavia.pro.postmanager.presenter.WaitNoticePresenter;
import cn.drasavia.pro.postmanager.ui.home.express_query.ExpressQueryDetailActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.CabinetBillDetailActivity;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.SelectPopupWindow;
import cn.drasavia.pro.postmanager.view.SpacesItemDecoration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 待通知页面
 */
public class WaitNoticeActivity extends BaseListActivity implements CompanyContract.View, WaitNoticeContract.View,
        WaitNoticeAdapter.WaitNoticeListener, BaseAdapter.OnItemClickListener {
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.iv_company)
    ImageView iv_company;
    @BindView(R.id.check_tv_select)
    AppCompatCheckedTextView check_tv_select;
    @BindView(R.id.btn_batch_notification)
    CommonButton btn_batch_notification;
    //快递公司
    private CompanyPresenter companyPresenter = null;
    /**
     * The company popup is created on the first click of the company row and reused after that.
     */
    private SelectPopupWindow companyMode;
    private SimpleExpressItemAdapter companyAdapter;
    private List<CourierCompanyBean> companyBeanList;
    // 当前页
    private int page = 1;
    /**
     * 0 means no company filter, and the "全部" entry added in onSuccess also carries id 0.
     */
    private int expressId = 0;
    /**
     * This is the row last opened for detail, read back in onActivityResult.
     */
    private int mPosition = 0;
    private int selectDay;  // 查询天数
    private ParcelManageBean mParcelManageBean;
    private WaitNoticePresenter mWaitNoticePresenter;
    /**
     * The adapter takes this activity as both its context and its row-action listener.
     */
    private WaitNoticeAdapter mWaitNoticeAdapter = new WaitNoticeAdapter(this, this);
    // 页面传参
    private Bundle mBundle = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wait_notice;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
    }

    @Override
    protected void initData() {
        super.initData();
        // If the caller passes no "sel_day" extra, the query window is 15 days.
        selectDay = getIntent().getIntExtra("sel_day", 15);
        //快递公司
        companyPresenter = new CompanyPresenter(this);
        companyPresenter.attachView(this);
        //初始化popWindow
        companyAdapter = new SimpleExpressItemAdapter(this);
        companyAdapter.setOnItemClickListener(position -> {
            // The chosen company id becomes the filter for every later requestData call.
            expressId = companyAdapter.get(position).id;
            // Row 0 shows the default label, and other names are cut to four characters, so a
            // six-character name shows only its first four.
            tv_company.setText(position == 0 ? getString(R.string.courier_services_company) :
                    companyAdapter.data.get(position).name.length() > 4 ?
                            companyAdapter.get(position).name.substring(0, 4) : companyAdapter.get(position).name);
            // The list reloads under the new filter, and the popup then closes.
            smartRefresh.autoRefresh();
            companyMode.dismiss();
        });
        // The answer arrives in onSuccess as type 0.
        companyPresenter.getCooperationCompany(2, 0);
        // 待通知
        mWaitNoticePresenter = new WaitNoticePresenter(this);
        mWaitNoticePresenter.attachView(this);
        // Both presenters are attached before this first load, since requestData calls
        // mWaitNoticePresenter.
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refreshing always restarts at page 1, so onSuccess replaces the list instead of
        // appending.
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // page is raised before the request, and onSuccess or onFailure steps it back if that page
        // is empty or fails.
        page++;
        requestData();
    }

    public void requestData() {
        // Each call asks for 10 rows of the current page, filtered by expressId, between the date
        // selectDay days back and today.
        mWaitNoticePresenter.waitNoticeList(expressId, page, 10, DateUtils.getNinetyDate(-selectDay), DateUtils.getTodayDate());
    }

    @Override
    protected BaseAdapter getAdapter() {
        return mWaitNoticeAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // 5 dp is converted to pixels for this device and passed as the third and fourth spacing
        // arguments.
        int space = DeviceInfoUtil.getInstance().dp2px(this, 5f);
        return new SpacesItemDecoration(0, 0, space, space, false);
    }

    @OnClick({R.id.ll_courier_services_company, R.id.check_tv_select, R.id.btn_batch_notification})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_courier_services_company:  //默认平台下全部一直所有快递公司，之后可点击选择只显示该公司的订单
                if (companyMode == null) {
                    // The popup is as wide as the company row it drops down from.
                    companyMode = new SelectPopupWindow(this, companyAdapter, v.getWidth(), 0, 0, 0, false);
                    // Closing the popup turns the arrow back down, which undoes the up arrow set
                    // when it opened.
                    companyMode.setOnDismissListener(() -> iv_company.setImageResource(R.drawable.ic_down_gray_arrow));
                }
                companyMode.showAsDropDown(v);
                iv_company.setImageResource(R.drawable.ic_up_gray_arrow);
                break;
            case R.id.check_tv_select:  //全选操作
                // The box is toggled first, so the presenter receives the new checked state.
                check_tv_select.toggle();
                mWaitNoticePresenter.isCheckedAll(check_tv_select.isChecked(), btn_batch_notification, check_tv_select, mWaitNoticeAdapter);
                break;
            case R.id.btn_batch_notification:  //批量发送通知
                mWaitNoticePresenter.showBatchSendNoticeDialog(mWaitNoticeAdapter);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int type, String msg, Object response) {
        switch (type) {
            case 0:// 快递公司
                companyBeanList = (List<CourierCompanyBean>) response;
                // On an empty result the method returns before adding "全部" and before setting the
                // adapter, so the popup has no rows.
                if (companyBeanList.isEmpty()) return;
                CourierCompanyBean bean = new CourierCompanyBean();
                bean.name = "全部";
                bean.id = 0;
                // "全部" goes in at index 0, which the item click handler treats as the default
                // label.
                companyBeanList.add(0, bean);
                companyAdapter.setData(companyBeanList);
                break;
            case 1: // 查询订单列表
                finishLoadRefresh(smartRefresh);
                vsEmpty.setVisibility(View.GONE);
                mParcelManageBean = (ParcelManageBean) response;
                if (mParcelManageBean.list != null && !mParcelManageBean.list.isEmpty()) {
                    // A first page resets the selection state, meaning no button, no check and a
                    // count of 0, because every earlier row is replaced.
                    if (page == 1) {
                        btn_batch_notification.setEnabled(false);
                        check_tv_select.setChecked(false);
                        mWaitNoticePresenter.setSelectNum(0);
                        check_tv_select.setText(String.format(getString(R.string.select), "0"));
                        mWaitNoticeAdapter.setData(mParcelManageBean.list);
                    } else {
                        // Appended rows join the list, so select-all is unchecked while the
                        // selected count stays as it was.
                        check_tv_select.setChecked(false);
                        mWaitNoticeAdapter.addAll(mParcelManageBean.list);
                    }
                } else {
                    // Only an empty first page shows the empty view and the toast. An empty later
                    // page stops loading and steps the page number back.
                    if (page == 1) {
                        JlbApp.getApp().toast(getString(R.string.not_exist_wait_notice_order));
                        mWaitNoticeAdapter.clear();
                        vsEmpty.setVisibility(View.VISIBLE);
                    } else {
                        page--;
                    }
                }
                break;
            case 2:
                // Type 2 triggers a full reload from page 1.
                smartRefresh.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int type, String msg) {
        // Every failure type ends the refresh or load-more animation. A failed list load-more
        // steps the page number back.
        finishLoadRefresh(smartRefresh);
        // Type 1 is the list request, and page 1 is not stepped back below 1.
        if (type == 1 && page > 1) page--;
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
        // A click that comes too soon after the previous one is dropped.
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        mPosition = position;
        mBundle = new Bundle();
        // The detail screen receives the row's order id under the key "orderId".
        mBundle.putString("orderId", mWaitNoticeAdapter.get(position).id);
        // Storage types "3" and "4" open the cabinet bill detail, and any other type opens the
        // express query detail. Both use request code 102.
        if (mWaitNoticeAdapter.get(position).storageType.equals("3") || ("4").equals(mWaitNoticeAdapter.get(position).storageType)) {
            //跳转包裹详情
            IntentUtil.getInstance().startActivityResult(this, CabinetBillDetailActivity.class, mBundle, 102);
        } else {
            IntentUtil.getInstance().startActivityResult(this, ExpressQueryDetailActivity.class, mBundle, 102);
        }
    }

    /**
     * 点击复制快递单号
     */
    @Override
    public void clickCopy(int position) {
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        SystemUtils.getInstance().copyText(this, mWaitNoticeAdapter.get(position).expCode);
        JlbApp.mApp.toast(getString(R.string.copy_success));
    }

    /**
     * 点击单个item的check按钮
     */
    @Override
    public void clickItemCheck(int position) {
        // The row's selection flag is flipped in place before the presenter updates the counter
        // and the batch button from it.
        mWaitNoticeAdapter.get(position).isSelect = !mWaitNoticeAdapter.get(position).isSelect;
        mWaitNoticePresenter.itemSelect(mWaitNoticeAdapter.get(position).isSelect, check_tv_select, btn_batch_notification, mWaitNoticeAdapter);
        // Only this row is redrawn to show its new check state.
        mWaitNoticeAdapter.notifyItemChanged(position);
    }

    /**
     * 点击复制取件码
     */
    @Override
    public void clickCopyPickCode(int position) {
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        SystemUtils.getInstance().copyText(this, mWaitNoticeAdapter.get(position).openCode);
        JlbApp.mApp.toast(getString(R.string.copy_success));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the detail screens opened in onItemClick, with code 102, are handled
        // here.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            if (null == data.getParcelableExtra("details")) {
                return;
            }
            OrderDetailBean bean = data.getParcelableExtra("details");
            // If the remembered row still exists, the list reloads only when the returned status
            // differs from that row's status. If the row is gone, the list always reloads.
            if (mPosition < mWaitNoticeAdapter.getItemCount()) {
                if (bean.status != mWaitNoticeAdapter.get(mPosition).status) {
                    if (smartRefresh != null) {
                        smartRefresh.autoRefresh();
                    }
                }
            } else {
                if (smartRefresh != null) {
                    smartRefresh.autoRefresh();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The batch dialog is hidden and both presenters are detached and nulled before
        // super.onDestroy. This lets them drop the reference to this activity that attachView gave
        // them.
        if (mWaitNoticePresenter != null) {
            mWaitNoticePresenter.hideBatchSendNoticeDialog();
            mWaitNoticePresenter.detachView();
            mWaitNoticePresenter = null;
        }
        if (companyPresenter != null) {
            companyPresenter.detachView();
            companyPresenter = null;
        }
        super.onDestroy();
    }
}
