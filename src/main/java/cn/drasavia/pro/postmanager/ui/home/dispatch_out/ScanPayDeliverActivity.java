/*
 * Shows a payment QR code and total for the given orders and polls the payment status every 2
 * seconds. On a paid status it hands orderId, filePath and isPickupFree back to the caller with
 * RESULT_OK. Presenter action 0 fills in the QR code and amount, and action 1 reports the status.
 */
package cn.drasavia.pro.postmanager.ui.home.dispatch_out;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.DispatchOutContract;
import cn.drasavia.pro.postmanager.entity.QRCodePayBean;
import cn.drasavia.pro.postmanager.presenter.DispatchOutPresenter;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;

import com.bumptech.glide.Glide;

public class ScanPayDeliverActivity extends BaseActivity implements DispatchOutContract.View {
    public static final int KEY_SCAN_PAY = 0x1010;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.tv_num_money)
    TextView tv_num_money;


    private Bundle mBundle = null;
    private DispatchOutPresenter mPresenter = null;
    private String orderId;
    private String filePath;
    private int isPickupFree;
    private QRCodePayBean payBean;
    private Runnable mRunnable = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_scanpay_deliver;
    }

    @Override
    protected void initUI() {
        initTitleBar();
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        filePath = getIntent().getStringExtra("filePath");
        // Defaults to 2 when the caller did not pass a type.
        isPickupFree = getIntent().getIntExtra("isPickupFree", 2);
        mPresenter = new DispatchOutPresenter(this);
        mPresenter.attachView(this);
        mPresenter.requestGetQRCode(orderId);
        // The runnable schedules itself again before each status request, so polling repeats every
        // 2000 ms until onDestroy removes it.
        mRunnable = () -> {
            JlbApp.getApp().mHandler.postDelayed(mRunnable, 2000);
            mPresenter.requestRechargeResult(orderId);
        };
        JlbApp.getApp().mHandler.postDelayed(mRunnable, 2000);
    }


    @Override
    public void onSuccess(int action, String message, Object data) {
        // Both actions carry a QRCodePayBean.
        payBean = (QRCodePayBean) data;
        switch (action) {
            case 0:// qrcode
                // The total is converted by fenToyuan before formatting, and Html.fromHtml renders
                // the markup in the string resource.
                tv_num_money.setText(Html.fromHtml(getString(R.string.QRCode_num_money, String.valueOf(payBean.orderCount), MathUtil.getInstance().fenToyuan(String.valueOf(payBean.totalFee)).toString())));
                Glide.with(this).load(payBean.qrcodeImg).into(iv_qr_code);
                break;
            case 1:// order 状态
                // Any status other than 1 leaves polling running.
                if (payBean.status == 1) {//支付成功
                    mBundle = new Bundle();
                    mBundle.putString("orderId", orderId);
                    mBundle.putString("filePath", filePath);
                    mBundle.putInt("isPickupFree", isPickupFree);
                    // Returns the same extras it received, so the fragment uploads the photo only
                    // if filePath was set.
                    setResult(RESULT_OK, new Intent().putExtras(mBundle));
                    finish();
                }
                break;
        }
    }

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Stops the status polling so it does not continue after the screen closes.
        JlbApp.mApp.mHandler.removeCallbacks(mRunnable);
    }
}
