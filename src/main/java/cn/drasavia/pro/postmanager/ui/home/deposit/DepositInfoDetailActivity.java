/*
 * Loads one deposit order's detail through ExpressQueryPresenter using the "orderId" extra. It
 * shows the order's fields and the action buttons its status allows, and builds a two-page pager
 * of operation log and notice records. Action buttons go through presenter dialogs or calls. A
 * successful action (codes 1 to 5) reloads the detail and tells the notice page to refresh.
 * Leaving by the title-bar back button or the back key returns the latest detail as "details" with
 * RESULT_OK. Every click handler needs mDetailBean loaded first.
 */
package cn.drasavia.pro.postmanager.ui.home.deposit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.ExpressQueryContract;
import cn.drasavia.pro.postmanager.entity.DepositDetailBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.presenter.ExpressQueryPresenter;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 寄存订单详情："orderId" 指定订单，下方为操作日志与通知记录两个页卡。返回时带回 "details"，
 * 列表据此判断状态是否变化。
 */
public class DepositInfoDetailActivity extends BaseActivity implements ExpressQueryContract.View {

    private TextView tv_status, tv_pickup_code, tv_courier_phone, tv_exp_code, tv_sms_address, tv_pick_pay, tv_pick_real_pay;
    private View linear_bottom, btn_resend_notice, btn_resend_cab, btn_pickup, btn_cancel_deliver, btn_confirm_deliver;
    private TabLayout tabLayout;
    private CustomViewPager viewPager;
    private List<Fragment> fragmentList = null;
    private CommonDialog cancelDialog;

    /**
     * Stays null when the intent has no order id; onDestroy checks for that.
     */
    private ExpressQueryPresenter mPresenter = null;
    /**
     * Null until the first code-0 success, and returned as "details" even if it is still null.
     */
    private DepositDetailBean mDetailBean = null;
    private String orderId = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_deposit_info_detail;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        // The title-bar back arrow returns the detail to the caller instead of simply finishing.
        commonBack.setOnClickListener(v -> backData());
        tv_status = findViewById(R.id.tv_status);
        tv_pickup_code = findViewById(R.id.tv_pickup_code);
        tv_courier_phone = findViewById(R.id.tv_courier_phone);
        tv_exp_code = findViewById(R.id.tv_exp_code);
        tv_sms_address = findViewById(R.id.tv_sms_address);
        tv_pick_pay = findViewById(R.id.tv_pick_pay);
        tv_pick_real_pay = findViewById(R.id.tv_pick_real_pay);
        linear_bottom = findViewById(R.id.linear_bottom);
        btn_resend_notice = findViewById(R.id.btn_resend_notice);
        btn_resend_cab = findViewById(R.id.btn_resend_cab);
        btn_pickup = findViewById(R.id.btn_pickup);
        btn_cancel_deliver = findViewById(R.id.btn_cancel_deliver);
        btn_confirm_deliver = findViewById(R.id.btn_confirm_deliver);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.pager_viewpager);
        // All these views share the activity as listener; onClick tells them apart by id.
        for (View v : new View[]{tv_exp_code, findViewById(R.id.iv_copy_exp_code), tv_pickup_code, btn_resend_notice,
                btn_resend_cab, btn_pickup, btn_cancel_deliver, btn_confirm_deliver}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        // Without an order id nothing is requested, so mDetailBean stays null and every click only
        // shows a toast.
        if (orderId == null) {
            return;
        }
        mPresenter = new ExpressQueryPresenter(this);
        mPresenter.attachView(this);
        mPresenter.getDepositOrderInfoDetail(orderId);
    }

    private void setData() {
        // The status name and the status color both come from the same status code.
        tv_status.setText(StringUtils.getInstance().getDepositStatusName(mDetailBean.status));
        tv_status.setTextColor(ContextCompat.getColor(this, StringUtils.getInstance().getDepositStatusColor(mDetailBean.status)));
        tv_pickup_code.setText(TextUtils.isEmpty(mDetailBean.openCode) ? getString(R.string.default_words) : mDetailBean.openCode);
        tv_courier_phone.setText(TextUtils.isEmpty(mDetailBean.userPhone) ? getString(R.string.default_words)
                : StringUtils.getInstance().getSafePhone(mDetailBean.userPhone, false));
        tv_exp_code.setText(TextUtils.isEmpty(mDetailBean.expCode) ? getString(R.string.default_words) : mDetailBean.expCode);
        tv_sms_address.setText(TextUtils.isEmpty(mDetailBean.address) ? getString(R.string.default_words) : mDetailBean.address);
        // 收费订单(isFree 1)显示应收与实收
        tv_pick_pay.setVisibility(mDetailBean.isFree == 1 ? View.VISIBLE : View.GONE);
        tv_pick_real_pay.setVisibility(mDetailBean.isFree == 1 ? View.VISIBLE : View.GONE);
        // Amounts arrive in fen and are shown converted to yuan.
        if (mDetailBean.isFree == 1) {
            tv_pick_pay.setText(String.format(getString(R.string.pick_pay_format), MathUtil.getInstance().fenToyuan(mDetailBean.receivableAmount)));
            tv_pick_real_pay.setText(String.format(getString(R.string.pick_real_pay_format), MathUtil.getInstance().fenToyuan(mDetailBean.receivedAmount)));
        }
        // 按钮与列表条目一致：4、5无操作；1取消/确认；2重发柜体/开箱；3重发通知/开箱
        linear_bottom.setVisibility(mDetailBean.status == 4 || mDetailBean.status == 5 ? View.GONE : View.VISIBLE);
        // For a status outside 1 to 5, the bottom bar stays visible but every button in it is
        // hidden.
        btn_pickup.setVisibility(mDetailBean.status == 2 || mDetailBean.status == 3 ? View.VISIBLE : View.GONE);
        btn_resend_notice.setVisibility(mDetailBean.status == 3 ? View.VISIBLE : View.GONE);
        btn_resend_cab.setVisibility(mDetailBean.status == 2 ? View.VISIBLE : View.GONE);
        btn_cancel_deliver.setVisibility(mDetailBean.status == 1 ? View.VISIBLE : View.GONE);
        btn_confirm_deliver.setVisibility(mDetailBean.status == 1 ? View.VISIBLE : View.GONE);
        // Every detail reload also pushes the new bean to the log page.
        initTabLayout();
    }

    /**
     * instantiateItem returns the fragment the pager already holds for position 0, or creates it,
     * so setData reaches the page actually shown.
     */
    private void initTabLayout() {
        // The pager is built only on the first detail; later reloads reuse it.
        if (fragmentList == null) {
            Bundle bundle = new Bundle();
            // Only the notice page takes the order id as an argument; the log page gets its data
            // through setData instead.
            bundle.putString("orderId", orderId);
            fragmentList = new ArrayList<>();
            fragmentList.add(new DepositQueryLogFragment());
            DepositQueryPushFragment pushFragment = new DepositQueryPushFragment();
            pushFragment.setArguments(bundle);
            fragmentList.add(pushFragment);
            // The adapter reads fragmentList, so the list must be filled before this line.
            viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
            // Tabs are created from the adapter's page titles.
            tabLayout.setupWithViewPager(viewPager);
        }
        ((DepositQueryLogFragment) viewPager.getAdapter().instantiateItem(viewPager, 0)).setData(commonTitle, mDetailBean);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every action needs the loaded detail, including its order status and codes.
        if (mDetailBean == null) {
            JlbApp.getApp().toast("数据异常");
            return;
        }
        switch (v.getId()) {
            case R.id.tv_exp_code:
            case R.id.iv_copy_exp_code:
                SystemUtils.getInstance().copyText(this, mDetailBean.expCode);
                JlbApp.mApp.toast(getString(R.string.copy_success));
                break;
            case R.id.tv_pickup_code:
                SystemUtils.getInstance().copyText(this, mDetailBean.openCode);
                JlbApp.mApp.toast(getString(R.string.copy_success));
                break;
            case R.id.btn_resend_notice:
                mPresenter.showRetryNoticeDialog(orderId);
                break;
            case R.id.btn_resend_cab:
                // AccessType.DEPOSIT tells the shared presenter dialogs that this is a deposit
                // order.
                mPresenter.showPushToCabDialog(orderId, AccessType.DEPOSIT);
                break;
            case R.id.btn_pickup:
                mPresenter.showOpenPickUpDialog(orderId, AccessType.DEPOSIT);
                break;
            case R.id.btn_cancel_deliver:
                // Cancelling asks first in a local dialog, while confirming is sent at once; the
                // dialog is kept in a field so onDestroy can close it.
                cancelDialog = new CommonDialog(this).setDialogTitle(getString(R.string.reminder))
                        .setDialogMessage("确定取消存件吗")
                        .setRightText(getString(R.string.define_ok))
                        .setRightBtnClick(view -> {
                            // The dialog is closed before the cancel request is sent.
                            hideCancelDialog();
                            mPresenter.cancleDeposit(orderId);
                        });
                cancelDialog.show();
                break;
            case R.id.btn_confirm_deliver:
                mPresenter.confirmDeposit(orderId);
                break;
        }
    }

    /**
     * 0 为详情；1 至 5 为各项操作成功，重新加载详情并刷新通知记录
     */
    @Override
    public void onSuccess(int code, String msg, Object data) {
        // Code 0 is the detail request itself; it fills the page and sets up the pager on first
        // arrival.
        if (code == 0) {
            mDetailBean = (DepositDetailBean) data;
            setData();
        } else if (code >= 1 && code <= 5) {
            // The reload answers with code 0 again, so setData runs once more with the new status.
            mPresenter.getDepositOrderInfoDetail(orderId);
            // Guards against an action result arriving before the pager exists; page 1 is the
            // notice record.
            if (fragmentList != null) {
                ((DepositQueryPushFragment) viewPager.getAdapter().instantiateItem(viewPager, 1)).byValue(true);
            }
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // 详情加载失败时关闭页面
        if (code == 0) {
            // Only a failed detail load closes the page; failed actions leave it open.
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // backData finishes with the result before the default back handling runs.
            backData();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void backData() {
        Intent intent = new Intent();
        // Read back by the list screen with getParcelableExtra to compare statuses.
        intent.putExtra("details", mDetailBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void hideCancelDialog() {
        // Set to null once dismissed, so a second call does nothing.
        if (cancelDialog != null && cancelDialog.isShowing()) {
            cancelDialog.dismiss();
            cancelDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes this page's dialog and all the presenter's dialogs and loading view before the
        // activity goes, then detaches the presenter.
        hideCancelDialog();
        if (mPresenter != null) {
            mPresenter.hideOpenPickUpDialog();
            mPresenter.hidePushToCabDialog();
            mPresenter.hideRetryNoticeDialog();
            mPresenter.hideLoading();
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Titles match fragmentList by index: the log page comes first, then the notice page.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private final String[] titles = {"操作日志", "通知记录"};

        ViewPagerAdapter(FragmentManager fm) {
            // Only the page currently shown is resumed; the other page is held at a lower
            // lifecycle state.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
