/*
 * Shows the shop's order counts and sales for today and yesterday, and opens the shop's management
 * screens. initData creates a ShopPresenter and asks for the shop info. onSuccess with flag 0
 * keeps the returned ShopInfoBean and fills the four text views, with sales passed through
 * fenToyuan. The manager, order and goods entries need that bean for its shopId and show a toast
 * until it has arrived; order and goods open WebViewActivity with a fixed address. The check entry
 * first obtains storage and camera permissions, then opens ShopCheckActivity. The view is attached
 * in onResume and detached in onStop.
 */
package cn.drasavia.pro.postmanager.ui.home.shop;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.ShopContract;
import cn.drasavia.pro.postmanager.entity.ShopInfoBean;
import cn.drasavia.pro.postmanager.presenter.ShopPresenter;
import cn.drasavia.pro.postmanager.ui.home.send.set.WebViewActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.view.MarqueeTextView;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class ShopInfoActivity extends BaseActivity implements ShopContract.View,
        EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_taday_order)
    MarqueeTextView tv_taday_order;
    @BindView(R.id.tv_taday_sales)
    MarqueeTextView tv_taday_sales;
    @BindView(R.id.tv_yesterday_order)
    MarqueeTextView tv_yesterday_order;
    @BindView(R.id.tv_yesterday_sales)
    MarqueeTextView tv_yesterday_sales;

    /**
     * Created in initData. The view is attached on each onResume and detached on each onStop, and
     * the reference is dropped in onDestroy.
     */
    private ShopPresenter mPresenter = null;
    /**
     * Null until the first successful flag-0 callback; every click that needs shopId checks it
     * first.
     */
    private ShopInfoBean mShopInfoBean = null;
    /**
     * Rebuilt for each click, so no extras carry over from one launch to the next.
     */
    private Bundle mBundle            = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_shop_info;
    }

    @Override
    protected void initUI() {
        initTitleBar();
    }

    @Override
    protected void initData() {
        mPresenter = new ShopPresenter(this);
        // The reply is handled in onSuccess with flag 0. onFailure does nothing, so after an error
        // the bean stays null and the entries keep showing the toast.
        mPresenter.getShopInfo();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with detachView in onStop, so every return to the screen attaches the view again.
        mPresenter.attachView(this);
    }

    @OnClick({ R.id.tv_shop_manager, R.id.tv_shop_order, R.id.tv_shop_commodity,R.id.tv_shop_check })
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_shop_manager://店铺管理
                // The manager, order and goods entries all pass shopId and share this same guard.
                if (mShopInfoBean == null) {
                    JlbApp.getApp().toast("数据异常，请稍后重试");
                    return;
                }
                mBundle = new Bundle();
                mBundle.putInt("shopId", mShopInfoBean.shopId);
                IntentUtil.getInstance().startActivity(this, ShopDetailActivity.class, mBundle);
                break;
            case R.id.tv_shop_order://店铺订单
                if (mShopInfoBean == null) {
                    JlbApp.getApp().toast("数据异常，请稍后重试");
                    return;
                }
                mBundle = new Bundle();
                mBundle.putInt("shopId", mShopInfoBean.shopId);
                // WebViewActivity receives both the shop id and the page address under
                // "authorizeUrl".
                mBundle.putString("authorizeUrl", "https://shop.example/order");
                IntentUtil.getInstance().startActivity(this, WebViewActivity.class, mBundle);
                break;
            case R.id.tv_shop_commodity://商品管理
                if (mShopInfoBean == null) {
                    JlbApp.getApp().toast("数据异常，请稍后重试");
                    return;
                }
                mBundle = new Bundle();
                mBundle.putInt("shopId", mShopInfoBean.shopId);
                mBundle.putString("authorizeUrl", "https://shop.example/goods");
                IntentUtil.getInstance().startActivity(this, WebViewActivity.class, mBundle);
                break;
            case R.id.tv_shop_check://核销管理
                // No shop info is needed here; once the permissions are held, ShopCheckActivity
                // opens directly.
                checkPermission();
                break;
        }
    }

    @Override
    public void onSuccess(int callBackFlag, String message, Object data) {
        if (callBackFlag == 0) {
            try {
                mShopInfoBean = (ShopInfoBean) data;
                // Counts are shown as plain integers. Amounts go to fenToyuan as decimal strings,
                // so todaySalesAmount 1234 is passed as "1234", and the returned object's toString
                // is shown.
                tv_taday_order.setText("" + mShopInfoBean.todayOrderCount);
                tv_taday_sales.setText(MathUtil.getInstance()
                        .fenToyuan(mShopInfoBean.todaySalesAmount + "")
                        .toString());
                tv_yesterday_order.setText("" + mShopInfoBean.yesterdayOrderCount);
                tv_yesterday_sales.setText(MathUtil.getInstance()
                        .fenToyuan(mShopInfoBean.yesterdaySalesAmount + "")
                        .toString());
            } catch (Exception e) {
                // A failure in the cast or the conversion is only logged. The bean may already be
                // set while some views keep their old text.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(int callBackFlag, String message) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detached on stop but kept, so onResume can attach it again.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Only drops the reference, because the view was already detached in onStop.
            mPresenter = null;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle(getString(R.string.system_required_permissions)).setRationale(getString(R.string.system_required_permissions_notice)).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 校验权限
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        // All three permissions must be held. Request code 101 matches the annotation, so the
        // check screen opens after the grant.
        String[] perms = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE };
        if (EasyPermissions.hasPermissions(this, perms)) {
            IntentUtil.getInstance().startActivity(this, ShopCheckActivity.class);
        } else {
            String notice = getString(R.string.home_fragment_scan_permissions);
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 101, perms).setRationale(notice).setPositiveButtonText("确定").setNegativeButtonText("取消").build());
        }
    }
}
