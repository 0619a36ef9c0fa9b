/*
 * Requests a payment QR code for the amount passed in the intent and shows it together with the
 * formatted total. initData attaches a MorePostPresenter and calls getQRCode. The result comes
 * back through onSuccess, which fills the label and loads the image with Glide. onDestroy detaches
 * the presenter.
 */
package cn.drasavia.pro.postmanager.ui.mine.more_post;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.MorePostContract;
import cn.drasavia.pro.postmanager.entity.QRCodePayBean;
import cn.drasavia.pro.postmanager.presenter.MorePostPresenter;
import cn.drasavia.pro.postmanager.utils.MathUtil;

import com.bumptech.glide.Glide;

public class FindPeoplePayActivity extends BaseActivity implements MorePostContract.View {
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.tv_num_money)
    TextView tv_num_money;


    private MorePostPresenter mPresenter = null;
    private QRCodePayBean payBean = null;

    private int amount;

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
        // Defaults to 0 when the extra is missing.
        amount =  getIntent().getIntExtra("amount",0);
        mPresenter = new MorePostPresenter(this);
        mPresenter.attachView(this);
        mPresenter.getQRCode(amount,1);

    }

    @Override
    public void onSuccess(int code, String msg, Object obj) {
        payBean = (QRCodePayBean) obj;
        // Only code 0 updates the screen; any other code leaves it blank.
        if (code == 0) {
            //扫码支付
            tv_num_money.setText(Html.fromHtml(getString(R.string.scan_pay, MathUtil.getInstance().fenToyuan(String.valueOf(payBean.totalFee)).toString())));
            Glide.with(this).load(payBean.image).into(iv_qr_code);
        }
    }

    @Override
    public void onFailure(int code, String msg) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Detaching stops late presenter results from reaching this destroyed activity.
            mPresenter.detachView();
        }
    }
}
