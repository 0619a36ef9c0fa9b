/*
 * Gathers the wallet requests: balances for the main, reward and fund accounts, payment and its
 * result, withdrawals, verification codes, capital detail lists, transfers, fees, notices, pending
 * payments and the auto-transfer setting. Each method passes its arguments unchanged to one API
 * call from RetrofitUtils.getApiUrl(), composes it with CommonSchedulers.io2Main using the stored
 * Context, subscribes the caller's observer and returns nothing. No method calls another and none
 * keeps state beyond mContext, so any sequence, such as pay followed by requestPayResult, is
 * ordered by the caller.
 */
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

public class WalletModel implements WalletContract.Model {
    /**
     * Handed to io2Main on every request.
     */
    private Context mContext = null;

    public WalletModel(Context context) {
        mContext = context;
    }


    /**
     * stationId picks the account; requestRewardWallet sends the same kind of id to
     * getRewardWallet and also yields a WalletBean, so the two differ only in the endpoint.
     */
    @Override
    public void requestWallet(int stationId, MyObserver<WalletBean> myObserver) {
        RetrofitUtils.getApiUrl().getWallet(stationId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * The map is forwarded as given; its keys are built by the caller and the answer is typed as
     * WeixinPayBean.
     */
    @Override
    public void requestPay(Map<String, Object> map, MyObserver<WeixinPayBean> myObserver) {
        RetrofitUtils.getApiUrl().pay(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * Each call makes one request; nothing here retries or polls.
     */
    @Override
    public void requestPayResult(int id, MyObserver<PayResultBean> myObserver) {
        RetrofitUtils.getApiUrl().payResult(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * The general withdrawal takes a map of fields, unlike the Jl and shop withdrawals, which send
     * a single int amount.
     */
    @Override
    public void requestWithdraw(Map<String, Object> map, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl().withdraw(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * Jl withdrawals call rewardWithdraw, not withdraw, and send only the amount.
     */
    @Override
    public void requestJlWithdraw(int amount, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl().rewardWithdraw(amount)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * phone and type go out positionally and the reply is an untyped Object.
     */
    @Override
    public void requestVerifyCode(String phone, int type, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl().sendVerifyCode(phone, type)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * Main and Jl capital details take the same kind of map but hit getCapital and
     * getRewardCapital and yield different bean types.
     */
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
     * The body string is forwarded as given.
     */
    @Override
    public void requestTransferMoney(int amount, String body, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl().transferMoney(amount, body)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * The fee query takes a map and is a request separate from the withdrawal itself.
     */
    @Override
    public void requestWithdrawFee(Map<String, Object> map, MyObserver<WithdrawFeeBean> myObserver) {
        RetrofitUtils.getApiUrl().requestWithdrawFee(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * noticeType chooses which CommonNoticeBean to fetch.
     */
    @Override
    public void requestNotice(int noticeType, MyObserver<CommonNoticeBean> myObserver) {
        RetrofitUtils.getApiUrl().requestNotice(noticeType)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * The pending total comes back as an untyped Object, while requestPendingDetails yields a
     * typed list of ToBePaidListBean.
     */
    @Override
    public void requestPendingPayment(MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl().pendingPayment()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void requestPendingDetails(MyObserver<List<ToBePaidListBean>> myObserver) {
        RetrofitUtils.getApiUrl().getPendingDetail()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * transferThreshold and transferAmount are both plain ints forwarded in that order, so
     * swapping them still compiles.
     */
    @Override
    public void updateAutoTransfer(int transferThreshold, int transferAmount, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl().updateAutoTransfer(transferThreshold, transferAmount)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    @Override
    public void requestRewardWallet(int stationId, MyObserver<WalletBean> myObserver) {
        RetrofitUtils.getApiUrl().getRewardWallet(stationId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * Shop withdrawals call fundWithdraw with only the amount.
     */
    @Override
    public void requestShopWithdraw(int amount, MyObserver<Object> myObserver) {
        RetrofitUtils.getApiUrl().fundWithdraw(amount)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }

    /**
     * The fund balance yields a FundAccountBean, a type distinct from the WalletBean of the other
     * two balance calls.
     */
    @Override
    public void requestFundWallet(int stationId, MyObserver<FundAccountBean> myObserver) {
        RetrofitUtils.getApiUrl()
                .getFundAccount(stationId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(myObserver);
    }
}
