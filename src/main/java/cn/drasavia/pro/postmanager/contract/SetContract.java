/*
 * Declares the View, Presenter and Model roles for station settings: smart shelves and their
 * lights, cabinet pickup and storage options, privacy, cooperating couriers and express companies,
 * overdue and custody fees, pickup prices, discounts and thresholds. Presenter methods are void
 * and take flat values. Model methods take either those values or a Map holding them, and finish
 * with a MyObserver typed with the reply bean. Some Presenter parameters have no matching Model
 * slot, so they stay on the Presenter side.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.AutoTransientBean;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.CooperationCourierBean;
import cn.drasavia.pro.postmanager.entity.CooperationCourierDetailsBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.DataInterchangeBean;
import cn.drasavia.pro.postmanager.entity.DeliverDiscountsBean;
import cn.drasavia.pro.postmanager.entity.DetentionShipmentBean;
import cn.drasavia.pro.postmanager.entity.ExpressCompanyIdBean;
import cn.drasavia.pro.postmanager.entity.PickupPriceBean;
import cn.drasavia.pro.postmanager.entity.PrivacyConfigBean;
import cn.drasavia.pro.postmanager.entity.QuotationSetBean;
import cn.drasavia.pro.postmanager.entity.ShelfTakeStockBean;
import cn.drasavia.pro.postmanager.entity.SmartShelfDetailsBean;
import cn.drasavia.pro.postmanager.entity.SmartShelfDetailsListBean;
import cn.drasavia.pro.postmanager.entity.SmartShelfListBean;
import cn.drasavia.pro.postmanager.entity.StationConfigBean;
import cn.drasavia.pro.postmanager.entity.ThresholdBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

/**
 * Nests the three roles so implementations refer to SetContract.View, SetContract.Presenter and
 * SetContract.Model.
 */
public interface SetContract {

    /**
     * Adds nothing to BaseView.
     */
    interface View extends BaseView {

    }

    /**
     * Results are not returned from these void methods. They reach the screen only through the
     * observers given to the Model.
     */
    interface Presenter {
        //智能货架
        void getLightBaseList();

        /**
         * baseId, page and pageSize reach the Model's getLightList packed into one map.
         */
        void getLightList(int baseId, int page, int pageSize, int code);
        /**
         * The Model lookup takes a single id, and code has no slot there.
         */
        void getLightBaseDetail(int id, int code);
        /**
         * Both Strings pass straight to the Model's addLightBase in the same order, without a map.
         */
        void addLightBase(String imei, String name);
        /**
         * name is a String while lightTimes is an int. All five values go into the update map.
         */
        void updateLightBase(int id, String name,int workType,int pickupModel,int lightTimes);
        /**
         * The light serial and shelf layer are Strings, while baseId is an int, matching the
         * Model's addLight order.
         */
        void addLight(int baseId, String lightSn,String shelfLayerNo);
        void unbindLight(int id);
        /**
         * Shares its int-id shape with unbindLight, so passing a light id here instead of a base
         * id would still compile.
         */
        void unbindLightBase(int id);
        /**
         * The Model names the first argument baseId as well.
         */
        void lightUp(int baseId,String lightIds);

        //智能货柜-取件配置
        void getAutoTransientList();

        /**
         * isRefresh is a boolean here. The other four values are sent to the Model as one map.
         */
        void setAutoTransient(int configId, int expressId, int switchStatus, int day, boolean isRefresh);

        //智能货柜-存件配置
        void getCabinetCheckSetting();
        /**
         * Both this call and getCabinetCheckSetting answer with StationConfigBean, so one bean
         * carries both setting groups.
         */
        void getExWarehouseSetting();
        /**
         * The day counts are Strings rather than ints and reach the Model in the same order.
         */
        void cabinetCheckSetting(String autoInventDays, String autoShellInventDays);
        void exWarehouseSetting(int isTransNotify);

        //用户隐私设置
        void getPrivacyConf();
        /**
         * status and phone pass flat to the Model's setPrivacyConf. Only getPrivacyConf returns a
         * typed PrivacyConfigBean.
         */
        void setPrivacyConf(int status, String phone);

        //快递公司列表
        void requestCourierList();
        /**
         * Replies with a single CooperationCourierBean, as requestMealByPhone and
         * requestCheckCourier do.
         */
        void requestCourierByPhone(String phone);
        /**
         * The Model counterpart takes courierId and courierPhone in the same order.
         */
        void bindCourier(int courierId,String courierPhone);
        /**
         * This is the only call here answering with CooperationCourierDetailsBean.
         */
        void requestCourierDetails(int id);
        /**
         * requestAddCooperation answers with a QuotationSetBean, not Object, so adding a
         * cooperation returns quotation data.
         */
        void addCooperation(int bindId,int expressId);
        void requestAddCourier(int courierUid);
        /**
         * The Model check takes only the courier id, and scanCode has no slot there.
         */
        void requestCheckCourier(int courierUid,String scanCode);

        //新增合作快递公司
        void requestMealByPhone(String phone);
        /**
         * The Model replies with an ExpressCompanyIdBean rather than Object.
         */
        void requestAddExpressCompany(int id, int expressId);
        /**
         * The Model also expects an int type, which this signature does not carry.
         */
        void requestVerifyCode(String phone);

        //解除合作快递
        void requestRelieveExpress(int id,String expressName);
        void requestRelieveCooper(int id);

        //逾期设置
        void requestOverdueSet(int overdueThreshold,int expressId,int overdueId);
        /**
         * Both values are ints. The id and fee go to requestCustodyFeeSet in that order.
         */
        void requestCustodyFeeSet(int id, int custodyFee);
        /**
         * Takes nothing, yet the Model reply is a ShelfTakeStockBean.
         */
        void requestInventSet();
        /**
         * The reply is a DetentionShipmentBean. The setter above passes three ints in the same
         * order as the Model's requestOverdueSet.
         */
        void requestGetOverdueSet();
        /**
         * All four values are Strings. The Model takes them only as a Map, so the keys are set by
         * the Presenter implementation.
         */
        void requestUpdatePassword(String phone, String verificationCode, String newPassword, String surePassword);
        /**
         * The list answers with DataInterchangeBean items, and close and open take the expressId
         * from one of them.
         */
        void requestDataButtList();
        void requestDataButtClose(int expressId);
        void requestDataButtOpen(int expressId);
        //取件价格
        void requestSetPickupPrice(String id, String maxPrice, String pickupPrice,
                                   String timeoutFreeTime,String timeoutChargePrice,String intervalChargingTime,
                                   String intervalChargingPrice,int pickupPriceSwitch);
        /**
         * Answers with PickupPriceBean. The setter above takes every amount and time as a String
         * and only pickupPriceSwitch as an int, and the Model receives them as one map.
         */
        void requestPickupPrice();

        //折扣
        void requestDiscountsList(String name);
        void requestDelDiscounts(int id);
        /**
         * Seventeen positional arguments, most of them adjacent Strings from fee1 to fee10, so a
         * misordered call compiles silently. The Model sees only a Map, so the key mapping is
         * decided by the Presenter implementation.
         */
        void requestAddDiscounts(int id,int type,int discount,String endTime,String courierUids,
                                 String cabinetId, int expressId,String fee1,String fee2,
                                 String fee3,String fee4,String fee5,String fee6,
                                 String fee7,String fee8,String fee9,String fee10);
        /**
         * The detail reply is a DeliverDiscountsBean, the same type as each element of
         * requestDiscountsList.
         */
        void getDiscountsDetail(int id);

        /**
         * The two ints reach the Model's requestStationSet only inside a Map.
         */
        void requestStationSet(int isSendNotify, int autoInventDay);
        /**
         * The Model answers with a single CabinetListBean.
         */
        void requestCabinetByCode(String cabinetCode);

        /**
         * Replies with List<CourierCompanyBean>, the same type used by the send-settings company
         * lists.
         */
        void requestGetAlreadyCompany();

        //门槛
        void requestThresholdCompile(int id, String name, int daysValue, int numbersValue, int rethrowValue);
        /**
         * Only id reaches the Model, and code has no slot there.
         */
        void requestThresholdDetails(int id,int code);
        /**
         * The Model list call takes no argument, so code is not sent.
         */
        void requestThresholdList(int code);
        /**
         * Takes the same values as requestThresholdCompile minus id. On the Model side, add
         * receives them flat while compile receives a Map.
         */
        void requestThresholdAdd(String name,int daysValue,int numbersValue,int rethrowValue);
    }

    /**
     * Every method ends with a MyObserver. Object-typed observers mark calls whose reply has no
     * declared bean.
     */
    interface Model {
        void getLightBaseList(MyObserver<List<SmartShelfListBean>> myObserver);

        /**
         * The reply is a SmartShelfDetailsListBean rather than a List, unlike getLightBaseList.
         */
        void getLightList(Map<String,Object> params, MyObserver<SmartShelfDetailsListBean> myObserver);
        void getLightBaseDetail(int id, MyObserver<SmartShelfDetailsBean> myObserver);
        void addLightBase(String imei, String name, MyObserver<Object> myObserver);
        void updateLightBase(Map<String,Object> params, MyObserver<Object> myObserver);
        void addLight(int baseId,String lightSn,String shelfLayerNo, MyObserver<Object> myObserver);
        void unbindLight(int id, MyObserver<Object> myObserver);
        void unbindLightBase(int id, MyObserver<Object> myObserver);
        /**
         * Several light ids travel in one String, so their joining format is agreed outside this
         * interface.
         */
        void lightUp(int baseId,String lightIds, MyObserver<Object> myObserver);

        void getAutoTransientList(MyObserver<List<AutoTransientBean>> myObserver);

        /**
         * The map here is named map, not params, but it plays the same role of carrying the
         * Presenter's flat values.
         */
        void setAutoTransient(Map<String,Object> map, MyObserver<Object> myObserver);

        void getCabinetCheckSetting(MyObserver<StationConfigBean> myObserver);
        void getExWarehouseSetting(MyObserver<StationConfigBean> myObserver);

        void cabinetCheckSetting(String autoInventDays, String autoShellInventDays, MyObserver<Object> myObserver);
        void exWarehouseSetting(int isTransNotify, MyObserver<Object> myObserver);

        //用户隐私设置
        void getPrivacyConf(MyObserver<PrivacyConfigBean> myObserver);
        void setPrivacyConf(int status, String phone, MyObserver<Object> myObserver);

        //快递公司列表
        void requestCourierList(MyObserver<List<CooperationCourierBean>> myObserver);
        void requestBindCourier(int courierId,String courierPhone, MyObserver<Object> myObserver);
        void requestCourierDetails(int id, MyObserver<CooperationCourierDetailsBean> myObserver);
        void requestAddCooperation(int bindId,int expressId, MyObserver<QuotationSetBean> myObserver);
        void requestAddExpressCompany(int id,int expressId, MyObserver<ExpressCompanyIdBean> myObserver);
        void requestCheckCourier(int courierUid, MyObserver<CooperationCourierBean> myObserver);
        /**
         * Requires an int type that the Presenter's requestVerifyCode signature lacks, so the
         * Presenter side must supply it.
         */
        void requestVerifyCode(String phone,int type, MyObserver<Object> myObserver);
        void requestMealByPhone(String phone, MyObserver<CooperationCourierBean> myObserver);
        void requestAddCourier(int courierUid,MyObserver<Object> myObserver);
        void requestCourierByPhone(String phone, MyObserver<CooperationCourierBean> myObserver);
        void requestRelieveExpress(int id, MyObserver<Object> myObserver);
        void requestRelieveCooper(int id, MyObserver<Object> myObserver);
        void requestCustodyFeeSet(int id, int custodyFee, MyObserver<Object> myObserver);
        void requestInventSet(MyObserver<ShelfTakeStockBean> myObserver);
        void requestOverdueSet(int overdueThreshold,int expressId,int overdueId, MyObserver<Object> myObserver);
        void requestGetOverdueSet(MyObserver<DetentionShipmentBean> myObserver);
        /**
         * The same Map-only shape as requestSetPickupPrice, requestAddDiscounts, requestStationSet
         * and requestThresholdCompile.
         */
        void requestUpdatePassword(Map<String, Object> map, MyObserver<Object> myObserver);
        void requestDataButtList(MyObserver<List<DataInterchangeBean>> myObserver);
        void requestDataButtClose(int expressId, MyObserver<Object> myObserver);
        void requestDataButtOpen(int expressId, MyObserver<Object> myObserver);

        //取件价格
        void requestSetPickupPrice(Map<String, Object> map, MyObserver<Object> myObserver);
        void requestPickupPrice(MyObserver<PickupPriceBean> myObserver);

        //折扣
        void requestDiscountsList(String name, MyObserver<List<DeliverDiscountsBean>> myObserver);
        void requestDelDiscounts(int id, MyObserver<Object> myObserver);
        void requestAddDiscounts(Map<String,Object> map, MyObserver<Object> myObserver);
        void getDiscountsDetail(int id, MyObserver<DeliverDiscountsBean> myObserver);

        void requestStationSet(Map<String,Object> map, MyObserver<Object> myObserver);

        /**
         * This is the only reply here that uses the nested CabinetBean.CabinetListBean type.
         */
        void requestCabinetByCode(String cabinetCode, MyObserver<CabinetBean.CabinetListBean> myObserver);
        void requestGetAlreadyCompany(MyObserver<List<CourierCompanyBean>> myObserver);

        //门槛
        void requestThresholdCompile(Map<String,Object> map, MyObserver<Object> myObserver);
        void requestThresholdDetails(int id, MyObserver<ThresholdBean> myObserver);
        void requestThresholdList(MyObserver<List<ThresholdBean>> myObserver);
        void requestThresholdAdd(String name,int daysValue,int numbersValue,int rethrowValue, MyObserver<Object> myObserver);
    }

}
