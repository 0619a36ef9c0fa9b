/*
 * Declares the wallet screen's MVP contract. Every Model call returns void and delivers its result
 * through the MyObserver it is given, typed to the expected response bean. Each Presenter method
 * has the same name as a Model method but takes plain arguments and no observer. An implementation
 * must therefore build the Model's parameters, sometimes as a map, and supply its own observer.
 * The calls cover withdrawals, balances, capital detail listings, fees, notices, payment and its
 * result, verification codes, transfers, pending payments and auto-transfer.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.CapitalDetailsListBean;
import cn.drasavia.pro.postmanager.entity.CommonNoticeBean;
import cn.drasavia.pro.postmanager.entity.FundAccountBean;
import cn.drasavia.pro.postmanager.entity.JlCapitalDetailsListBean;
import cn.drasavia.pro.postmanager.entity.PayResultBean;
import cn.drasavia.pro.postmanager.entity.ToBePaidListBean;
import cn.drasavia.pro.postmanager.entity.WalletBean;
import cn.drasavia.pro.postmanager.entity.WeixinPayBean;
import cn.drasavia.pro.postmanager.entity.WithdrawFeeBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

public interface WalletContract {


    /**
     * Declares nothing beyond BaseView, so a presenter can only reach this view through what
     * BaseView provides.
     */
    interface View extends BaseView {

    }

    /**
     * Calls that take a map leave the key names and value types to the caller, and nothing here
     * checks them.
     */
    interface Model {
        void requestWithdraw(Map<String, Object> map, MyObserver<Object> observer);

        void requestShopWithdraw(int amount, MyObserver<Object> observer);

        void requestJlWithdraw(int amount, MyObserver<Object> observer);

        /**
         * requestWallet and requestRewardWallet both yield a WalletBean, while requestFundWallet
         * yields a FundAccountBean.
         */
        void requestWallet(int stationId, MyObserver<WalletBean> observer);

        void requestRewardWallet(int stationId, MyObserver<WalletBean> observer);

        void requestFundWallet(int stationId, MyObserver<FundAccountBean> observer);

        void requestCapitalDetails(Map<String, Object> map, MyObserver<CapitalDetailsListBean> observer);

        void requestJlCapitalDetails(Map<String, Object> map, MyObserver<JlCapitalDetailsListBean> observer);

        void requestWithdrawFee(Map<String, Object> map, MyObserver<WithdrawFeeBean> observer);

        void requestNotice(int noticeType, MyObserver<CommonNoticeBean> observer);

        void requestPay(Map<String, Object> params, MyObserver<WeixinPayBean> observer);

        void requestPayResult(int orderId, MyObserver<PayResultBean> observer);

        void requestVerifyCode(String phone, int type, MyObserver<Object> observer);

        void requestTransferMoney(int amount, String body, MyObserver<Object> observer);

        /**
         * Yields an untyped Object, whereas requestPendingDetails below yields a list of
         * ToBePaidListBean.
         */
        void requestPendingPayment(MyObserver<Object> observer);

        void requestPendingDetails(MyObserver<List<ToBePaidListBean>> observer);

        void updateAutoTransfer(int transferThreshold, int transferAmount, MyObserver<Object> observer);
    }

    /**
     * Each method matches a Model method by name but drops the observer parameter.
     */
    interface Presenter {

        /**
         * The fields arrive one by one here, but Model.requestWithdraw takes a single map, so
         * the presenter must pack them.
         */
        void requestWithdraw(int amount, String name, String phone, String code, int stationId);

        void requestShopWithdraw(int amount);

        void requestJlWithdraw(int amount);

        void requestWallet(int stationId);

        void requestFundWallet(int stationId);

        void requestRewardWallet(int stationId);

        /**
         * Unlike requestJlCapitalDetails, this variant also takes a transType and an id. Page
         * numbers are passed on to the model map.
         */
        void requestCapitalDetails(String transType, String orderNum, String startDate, String endDate, int page, int id);

        void requestJlCapitalDetails(String expCode, String startTime, String endTime, int page,int orderType);

        /**
         * Model.requestWithdrawFee takes a map, so stationId and amount must be packed into it.
         */
        void requestWithdrawFee(int stationId,int amount);

        void requestNotice(int noticeType);

        /**
         * The amount arrives as a String here, and Model.requestPay takes a params map, so the
         * presenter has to put money, rechargeType and payType into it.
         */
        void requestPay(String money, int rechargeType, int payType);

        void requestPayResult(int orderId);

        /**
         * Model.requestVerifyCode also takes a type, so an implementation has to supply it
         * itself.
         */
        void requestVerifyCode(String phone);

        /**
         * Model.requestTransferMoney also takes a body string that this method does not receive.
         */
        void requestTransferMoney(int amount);

        void requestPendingPayment();

        void requestPendingDetails();

        /**
         * Keep the argument order matched when passing them on to Model.updateAutoTransfer.
         */
        void updateAutoTransfer(int transferThreshold, int transferAmount);
    }
}
