/*
 * Declares the presenter, view and model contract for the operating report screens: thirteen
 * overview queries over a date range, plus one income record query. Each overview takes a start
 * and end String in both layers. The Model form only adds a MyObserver typed with that overview's
 * own bean, so adding a report means adding a matching pair of methods here. The income record
 * query instead passes a parameter map straight through. View adds nothing beyond BaseView.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.BuffetOrderOverviewBean;
import cn.drasavia.pro.postmanager.entity.DeliveryFeeOverviewBean;
import cn.drasavia.pro.postmanager.entity.DeliveryIncomeOverviewBean;
import cn.drasavia.pro.postmanager.entity.ExpressOrderOverviewBean;
import cn.drasavia.pro.postmanager.entity.ExpressSendIncomeOverviewBean;
import cn.drasavia.pro.postmanager.entity.ExpressSendOverviewBean;
import cn.drasavia.pro.postmanager.entity.OrderOverviewBean;
import cn.drasavia.pro.postmanager.entity.PaymentStatOverviewBean;
import cn.drasavia.pro.postmanager.entity.PickupIncomeOverviewBean;
import cn.drasavia.pro.postmanager.entity.ProfitOverviewBean;
import cn.drasavia.pro.postmanager.entity.SendOverviewBean;
import cn.drasavia.pro.postmanager.entity.StaffDataOverviewBean;
import cn.drasavia.pro.postmanager.entity.TotalIncomeOverviewBean;
import cn.drasavia.pro.postmanager.entity.WareHouseRecordBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.Map;

/**
 * description: 经营报表契约类
 *
 */
public interface OperateDataContract {
    interface Presenter {
        /**
         * start and end are passed as Strings, and this contract checks no date format. The
         * caller's format must therefore match what the Model implementation sends.
         */
        void getOrderOverview(String start, String end);

        void getExpressOrderOverview(String start, String end);

        void getExpressSendOverview(String start, String end);

        void getSendOrderOverview(String start, String end);

        void getSendIncomeOverview(String start, String end);

        void getBuffetOrderOverview(String start, String end);

        void getPickupIncomeOverview(String start, String end);

        void getTotalIncomeOverview(String start, String end);

        void getPaymentStatOverview(String start, String end);

        void getDeliveryFeeOverview(String start, String end);

        void getDeliveryIncomeOverview(String start, String end);

        void getProfitOverview(String start, String end);

        void getStaffDataOverview(String start, String end);

        /**
         * Unlike the overview calls, this one takes a map, so the caller chooses the keys that are
         * sent. The reply is a WareHouseRecordBean.
         */
        void getSendIncomeRecord(Map<String, Object> params);
    }

    interface View extends BaseView {
    }

    interface Model {
        void getOrderOverview(String start, String end, MyObserver<OrderOverviewBean> myObserver);

        void getExpressOrderOverview(String start, String end, MyObserver<ExpressOrderOverviewBean> myObserver);

        void getExpressSendOverview(String start, String end, MyObserver<ExpressSendOverviewBean> myObserver);

        void getSendOrderOverview(String start, String end, MyObserver<SendOverviewBean> myObserver);

        /**
         * getSendIncomeOverview replies with ExpressSendIncomeOverviewBean, getExpressSendOverview
         * with ExpressSendOverviewBean, and getSendOrderOverview with SendOverviewBean. The bean
         * names differ from the method names, so check the bean type when wiring each observer.
         */
        void getSendIncomeOverview(String start, String end, MyObserver<ExpressSendIncomeOverviewBean> myObserver);

        void getBuffetOrderOverview(String start, String end, MyObserver<BuffetOrderOverviewBean> myObserver);

        void getPickupIncomeOverview(String start, String end, MyObserver<PickupIncomeOverviewBean> myObserver);

        void getTotalIncomeOverview(String start, String end, MyObserver<TotalIncomeOverviewBean> myObserver);

        void getPaymentStatOverview(String start, String end, MyObserver<PaymentStatOverviewBean> myObserver);

        void getDeliveryFeeOverview(String start, String end, MyObserver<DeliveryFeeOverviewBean> myObserver);

        void getDeliveryIncomeOverview(String start, String end, MyObserver<DeliveryIncomeOverviewBean> myObserver);

        void getProfitOverview(String start, String end, MyObserver<ProfitOverviewBean> myObserver);

        void getStaffDataOverview(String start, String end, MyObserver<StaffDataOverviewBean> myObserver);

        /**
         * This is the only Model method here whose reply type, WareHouseRecordBean, shares no name
         * with the method.
         */
        void getSendIncomeRecord(Map<String, Object> params, MyObserver<WareHouseRecordBean> myObserver);
    }
}
