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

/**
 * Contract linking the wallet screen, presenter and model. The presenter takes plain screen
 * values. The model takes request maps or ids, and every call reports back only through its
 * observer.
 */
public interface WalletContract {


    interface View extends BaseView {

    }

    interface Model {
        void requestWithdraw(Map<String, Object> map, MyObserver<Object> observer);

        void requestShopWithdraw(int id, MyObserver<Object> observer);

        void requestJlWithdraw(int id, MyObserver<Object> observer);

        void requestWallet(int walletType, MyObserver<WalletBean> observer);

        void requestRewardWallet(int walletType, MyObserver<WalletBean> observer);

        void requestFundWallet(int walletType, MyObserver<FundAccountBean> observer);

        void requestCapitalDetails(Map<String, Object> map, MyObserver<CapitalDetailsListBean> observer);

        void requestJlCapitalDetails(Map<String, Object> map, MyObserver<JlCapitalDetailsListBean> observer);

        void requestWithdrawFee(Map<String, Object> map, MyObserver<WithdrawFeeBean> observer);

        void requestNotice(int noticeType, MyObserver<CommonNoticeBean> observer);

        void requestPay(Map<String, Object> params, MyObserver<WeixinPayBean> observer);

        void requestPayResult(int orderId, MyObserver<PayResultBean> observer);

        void requestVerifyCode(String transferType, int serviceType, MyObserver<Object> observer);

        void requestTransferMoney(int transferAmount, String verifyCode, MyObserver<Object> observer);

        void requestPendingPayment(MyObserver<Object> observer);

        void requestPendingDetails(MyObserver<List<ToBePaidListBean>> observer);

        void updateAutoTransfer(int autoTransit, int cancel, MyObserver<Object> observer);
    }

    interface Presenter {

        /**
         * The bank fields arrive one by one here, but Model.requestWithdraw takes a single map, so
         * the presenter must pack them.
         */
        void requestWithdraw(int amounts, String accountBank, String accountBankNum, String accountBankBranch, int withdrawType);

        void requestShopWithdraw(int walletType);

        void requestJlWithdraw(int walletType);

        void requestWallet(int walletType);

        void requestFundWallet(int walletType);

        void requestRewardWallet(int walletType);

        /**
         * Unlike requestJlCapitalDetails, this variant also takes a flowType. Page numbers are
         * passed on to the model map.
         */
        void requestCapitalDetails(String type, String flowType, String startTime, String endTime, int queryType, int page);

        void requestJlCapitalDetails(String type, String startTime, String endTime, int queryType,int page);

        void requestWithdrawFee(int walletType,int withdrawType);

        void requestNotice(int noticeType);

        void requestPay(String money, int rechargeType, int payType);

        void requestPayResult(int orderId);

        /**
         * Model.requestVerifyCode takes a transfer type and a service type rather than a phone
         * number, so an implementation has to supply those itself.
         */
        void requestVerifyCode(String phoneNumber);

        void requestTransferMoney(int transferAmount);

        void requestPendingPayment();

        void requestPendingDetails();

        /**
         * The parameter names differ from Model.updateAutoTransfer (autoTransit, cancel). Keep the
         * argument order matched when passing them on.
         */
        void updateAutoTransfer(int isCheck, int type);
    }
}
