package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.WalletContract;
import cn.drasavia.pro.postmanager.entity.CapitalDetailsListBean;
import cn.drasavia.pro.postmanager.entity.CommonNoticeBean;
import cn.drasavia.pro.postmanager.entity.FundAccountBean;
import cn.drasavia.pro.postmanager.entity.JlCapitalDetailsListBean;
import cn.drasavia.pro.postmanager.entity.PayResultBean;
import cn.drasavia.pro.postmanager.entity.ToBePaidListBean;
import cn.drasavia.pro.postmanager.entity.WalletBean;
import cn.drasavia.pro.postmanager.entity.WeixinPayBean;
import cn.drasavia.pro.postmanager.entity.WithdrawFeeBean;
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

/**
 * Wallet and payment requests. Every method subscribes immediately. Nothing here guards against
 * repeats, so calling requestPay or requestWithdraw twice sends two requests.
 */
public class WalletModel implements WalletContract.Model {
    private Context mContext = null;

    public WalletModel(Context context) {
        mContext = context;
    }


    @Override
    public void requestWallet(int pageIndex, MyObserver<WalletBean> myObserver) {
        RetrofitUtils.getApiUrl().getWallet(pageIndex)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * The map is sent as given, and the result is typed as WeixinPayBean.
     */
    @Override
    public void requestPay(Map<String, Object> map, MyObserver<WeixinPayBean> myObserver) {
        RetrofitUtils.getApiUrl().pay(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void requestPayResult(int id, MyObserver<PayResultBean> myObserver) {
        RetrofitUtils.getApiUrl().payResult(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void requestWithdraw(Map<String, Object> map, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl().withdraw(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * Jl withdrawals call rewardWithdraw, not withdraw, and send only the id.
     */
    @Override
    public void requestJlWithdraw(int id, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl().rewardWithdraw(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void requestVerifyCode(String phone, int type, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl().sendVerifyCode(phone, type)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void requestCapitalDetails(Map<String, Object> map, MyObserver<CapitalDetailsListBean> myObserver) {
        RetrofitUtils.getApiUrl().getCapital(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void requestJlCapitalDetails(Map<String, Object> map, MyObserver<JlCapitalDetailsListBean> myObserver) {
        RetrofitUtils.getApiUrl().getRewardCapital(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * The date string is forwarded unformatted, so the caller fixes its format.
     */
    @Override
    public void requestTransferMoney(int id, String date, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl().transferMoney(id, date)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void requestWithdrawFee(Map<String, Object> map, MyObserver<WithdrawFeeBean> myObserver) {
        RetrofitUtils.getApiUrl().requestWithdrawFee(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void requestNotice(int id, MyObserver<CommonNoticeBean> myObserver) {
        RetrofitUtils.getApiUrl().requestNotice(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void requestPendingPayment(MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl().pendingPayment()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * Unlike requestPendingPayment, this call yields a typed list of ToBePaidListBean.
     */
    @Override
    public void requestPendingDetails(MyObserver<List<ToBePaidListBean>> myObserver) {
        RetrofitUtils.getApiUrl().getPendingDetail()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * type and status are both plain ints forwarded in that order, so swapping them still
     * compiles.
     */
    @Override
    public void updateAutoTransfer(int type, int status, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl().updateAutoTransfer(type, status)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * Same result type as requestWallet, but the data comes from getRewardWallet.
     */
    @Override
    public void requestRewardWallet(int pageIndex, MyObserver<WalletBean> myObserver) {
        RetrofitUtils.getApiUrl().getRewardWallet(pageIndex)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * Shop withdrawals call fundWithdraw with only the id.
     */
    @Override
    public void requestShopWithdraw(int id, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl().fundWithdraw(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void requestFundWallet(int pageIndex, MyObserver<FundAccountBean> myObserver) {
        RetrofitUtils.getApiUrl()
                .getFundAccount(pageIndex)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }
}
