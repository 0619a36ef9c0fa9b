/*
 * Shows the outcome of a recharge by polling its status. initData reads the recharge id from the
 * intent, attaches a WalletPresenter and starts a one-second interval that asks the presenter for
 * the pay result. The presenter answers through onSuccess or onFailure, which update the status
 * text. Polling ends after twenty requests, when the status reports success, when a query fails,
 * or when the activity is destroyed, each time through stopSearchPayResult.
 */
package cn.drasavia.pro.postmanager.ui.mine.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.WalletContract;
import cn.drasavia.pro.postmanager.entity.PayResultBean;
import cn.drasavia.pro.postmanager.presenter.WalletPresenter;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 充值结果页面
 */
public class PaySucceedActivity extends BaseActivity implements WalletContract.View {

    private WalletPresenter mPresenter = null;
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    @BindView(R.id.linear_pay_amount)
    LinearLayout linear_pay_amount;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    private int rechargeId;

    /**
     * Counts poll requests sent so far; the interval stops once it reaches 20.
     */
    private int searchTime = 0;
    private Disposable disposable;

    @Override
    protected void initUI() {
        bt_define.setText(getString(R.string.affirm));
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the intent carries no id, and that 0 is still polled.
        rechargeId = getIntent().getIntExtra("rechargeId", 0);
        mPresenter = new WalletPresenter(this);
        mPresenter.attachView(this);
        //启动一个轮询，每秒查一次，不大于20秒
        disposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // The check comes before the increment, so at most 20 requests go out. Ticks
                    // one to twenty each send one request, and the twenty-first tick disposes the
                    // subscription.
                    if (searchTime == 20){
                        stopSearchPayResult();
                        return;
                    }
                    searchTime++;
                    //轮询支付结果
                    mPresenter.requestPayResult(rechargeId);
                }, (throwable) -> {
                    throwable.printStackTrace();
                });
    }

    @OnClick({R.id.bt_define})
    @Override
    public void onClick(View view) {
        if (!SystemUtils.getInstance().isNotFastClick()){
            return;
        }
        switch (view.getId()) {
            //确定
            case R.id.bt_define:
                setResult(1638);
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_pay_succeed;
    }

    @Override
    public void onSuccess(int what, String msg, Object data) {
        // Status 1 stops polling and reveals the amount. Statuses 0 and 2 only change the status
        // text, and any other value leaves the screen as it was.
        PayResultBean bean = (PayResultBean) data;
        switch (bean.status){
            case 2:
                //充值失败
                tv_pay_status.setText(getString(R.string.recharge_fail));
                break;

            case 1:
                stopSearchPayResult();
                //充值成功
                tv_pay_status.setText(getString(R.string.recharge_succeed));
                tv_money.setText("" + MathUtil.getInstance().fenToyuan(bean.amount + ""));
                linear_pay_amount.setVisibility(View.VISIBLE);
                break;

            case 0:
                //充值中
                tv_pay_status.setText(getString(R.string.rechargeing));
                break;
        }
    }

    @Override
    public void onFailure(int what, String msg) {
        // A failed query ends polling at once instead of retrying on the next tick.
        stopSearchPayResult();
        tv_pay_status.setText("充值结果查询异常，请稍后查看");
    }

    /**
     * Nulling the field after dispose makes later calls from onSuccess, onFailure or onDestroy do
     * nothing.
     */
    private void stopSearchPayResult(){
        if (disposable != null){
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is still null if the activity is destroyed before initData has run.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        stopSearchPayResult();
    }
}
