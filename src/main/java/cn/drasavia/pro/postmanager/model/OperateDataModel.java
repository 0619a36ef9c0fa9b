/*
 * Fetches the operating-data overviews for a date range. These cover orders, sending, express,
 * payments, income, profit, staff, delivery fees and buffet orders, and there is also a
 * send-income record list driven by parameters. Most methods take a start and an end date string
 * and pass both unchanged to one Retrofit call. They compose that call with
 * CommonSchedulers.io2Main on the stored context and subscribe the caller's observer, which
 * receives a bean type specific to that overview. getSendIncomeRecord is the only method that
 * takes a map instead of dates.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.OperateDataContract;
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
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.Map;

public class OperateDataModel implements OperateDataContract.Model {
    /**
     * Set once by the constructor; every request passes it to io2Main.
     */
    private Context mContext = null;

    public OperateDataModel(Context context) {
        this.mContext = context;
    }

    /**
     * Dates go through as strings with no parsing or range check here. Their format, and whether
     * start comes before end, are left to the server.
     */
    @Override
    public void getOrderOverview(String startDate, String endDate, MyObserver<OrderOverviewBean> observer) {
        RetrofitUtils.getApiUrl().getOrderOverview(startDate, endDate)
            .compose(CommonSchedulers.<OrderOverviewBean>io2Main(mContext)).subscribe(observer);
    }

    /**
     * The interface method getSendOrderOverview calls the getSendOverview endpoint, so the two
     * names differ.
     */
    @Override
    public void getSendOrderOverview(String startDate, String endDate, MyObserver<SendOverviewBean> observer) {
        RetrofitUtils.getApiUrl().getSendOverview(startDate, endDate)
            .compose(CommonSchedulers.<SendOverviewBean>io2Main(mContext)).subscribe(observer);
    }

    @Override
    public void getExpressOrderOverview(String startDate, String endDate, MyObserver<ExpressOrderOverviewBean> observer) {
        RetrofitUtils.getApiUrl().getExpressOrderOverview(startDate, endDate)
            .compose(CommonSchedulers.<ExpressOrderOverviewBean>io2Main(mContext)).subscribe(observer);
    }

    @Override
    public void getExpressSendOverview(String startDate, String endDate, MyObserver<ExpressSendOverviewBean> observer) {
        RetrofitUtils.getApiUrl().getExpressSendOverview(startDate, endDate)
            .compose(CommonSchedulers.<ExpressSendOverviewBean>io2Main(mContext)).subscribe(observer);
    }

    @Override
    public void getPaymentStatOverview(String startDate, String endDate, MyObserver<PaymentStatOverviewBean> observer) {
        RetrofitUtils.getApiUrl().getPaymentStatOverview(startDate, endDate)
            .compose(CommonSchedulers.<PaymentStatOverviewBean>io2Main(mContext)).subscribe(observer);
    }

    @Override
    public void getDeliveryIncomeOverview(String startDate, String endDate, MyObserver<DeliveryIncomeOverviewBean> observer) {
        RetrofitUtils.getApiUrl().getDeliveryIncomeOverview(startDate, endDate)
            .compose(CommonSchedulers.<DeliveryIncomeOverviewBean>io2Main(mContext)).subscribe(observer);
    }

    @Override
    public void getPickupIncomeOverview(String startDate, String endDate, MyObserver<PickupIncomeOverviewBean> observer) {
        RetrofitUtils.getApiUrl().getPickupIncomeOverview(startDate, endDate)
            .compose(CommonSchedulers.<PickupIncomeOverviewBean>io2Main(mContext)).subscribe(observer);
    }

    @Override
    public void getTotalIncomeOverview(String startDate, String endDate, MyObserver<TotalIncomeOverviewBean> observer) {
        RetrofitUtils.getApiUrl().getTotalIncomeOverview(startDate, endDate)
            .compose(CommonSchedulers.<TotalIncomeOverviewBean>io2Main(mContext)).subscribe(observer);
    }

    /**
     * Delivers ExpressSendIncomeOverviewBean, while getSendIncomeRecord below returns its records
     * as WareHouseRecordBean.
     */
    @Override
    public void getSendIncomeOverview(String startDate, String endDate, MyObserver<ExpressSendIncomeOverviewBean> observer) {
        RetrofitUtils.getApiUrl().getSendIncomeOverview(startDate, endDate)
            .compose(CommonSchedulers.<ExpressSendIncomeOverviewBean>io2Main(mContext)).subscribe(observer);
    }

    /**
     * The only method in this class keyed by a map instead of a date range; the map is forwarded
     * untouched.
     */
    @Override
    public void getSendIncomeRecord(Map<String, Object> params, MyObserver<WareHouseRecordBean> observer) {
        RetrofitUtils.getApiUrl().getSendIncomeRecord(params)
            .compose(CommonSchedulers.<WareHouseRecordBean>io2Main(mContext)).subscribe(observer);
    }

    @Override
    public void getProfitOverview(String startDate, String endDate, MyObserver<ProfitOverviewBean> observer) {
        RetrofitUtils.getApiUrl().getProfitOverview(startDate, endDate)
            .compose(CommonSchedulers.<ProfitOverviewBean>io2Main(mContext)).subscribe(observer);
    }



    @Override
    public void getStaffDataOverview(String startDate, String endDate, MyObserver<StaffDataOverviewBean> observer) {
        RetrofitUtils.getApiUrl().getStaffDataOverview(startDate, endDate)
            .compose(CommonSchedulers.<StaffDataOverviewBean>io2Main(mContext)).subscribe(observer);
    }

    /**
     * Delivery fees have their own overview and bean type, separate from
     * getDeliveryIncomeOverview.
     */
    @Override
    public void getDeliveryFeeOverview(String startDate, String endDate, MyObserver<DeliveryFeeOverviewBean> observer) {
        RetrofitUtils.getApiUrl().getDeliveryFeeOverview(startDate, endDate)
            .compose(CommonSchedulers.<DeliveryFeeOverviewBean>io2Main(mContext)).subscribe(observer);
    }

    /**
     * The method name and the endpoint differ: getBuffetOrderOverview calls getBuffetOperateData
     * with the same two dates.
     */
    @Override
    public void getBuffetOrderOverview(String startDate, String endDate, MyObserver<BuffetOrderOverviewBean> observer) {
        RetrofitUtils.getApiUrl().getBuffetOperateData(startDate, endDate)
            .compose(CommonSchedulers.<BuffetOrderOverviewBean>io2Main(mContext)).subscribe(observer);
    }
}
