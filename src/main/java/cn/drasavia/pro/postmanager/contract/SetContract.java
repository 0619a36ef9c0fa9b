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
 * MVP contract for the station settings screens. Presenter methods take raw values, and Model
 * methods add the MyObserver that receives the response.
 */
public interface SetContract {

    interface View extends BaseView {

    }

    interface Presenter {
        //智能货架
        void getLightBaseList();

        /**
         * The four filters reach the Model's getLightList packed into one map.
         */
        void getLightList(int keeperId, int page, int type, int status);
        /**
         * The Model lookup takes a single id named areaId, and type has no slot there.
         */
        void getLightBaseDetail(int keeperId, int type);
        void addLightBase(String keeperName, String tenantId);
        /**
         * times is a String while totalTimes is an int. All five values go into the update map.
         */
        void updateLightBase(int type, String times,int areaId,int totalTimes,int keeperId);
        void addLight(int areaId, String times,String salesNo);
        void unbindLight(int id);
        void unbindLightBase(int areaId);
        /**
         * The Model names the first argument orderId.
         */
        void lightUp(int areaId,String salesNo);

        //智能货柜-取件配置
        void getAutoTransientList();

        /**
         * onSwitch is a boolean here. All five values are sent to the Model as one map.
         */
        void setAutoTransient(int setStandard, int id, int createUserId, int type, boolean onSwitch);

        //智能货柜-存件配置
        void getCabinetCheckSetting();
        void getExWarehouseSetting();
        void cabinetCheckSetting(String key, String value);
        void exWarehouseSetting(int status);

        //用户隐私设置
        void getPrivacyConf();
        void setPrivacyConf(int conf, String cabinetCode);

        //快递公司列表
        void requestCourierList();
        void requestCourierByPhone(String phone);
        /**
         * The Model counterpart receives saltKey in a parameter named name.
         */
        void bindCourier(int recordId,String saltKey);
        void requestCourierDetails(int recordId);
        /**
         * The Model answers this with a QuotationSetBean rather than a plain Object.
         */
        void addCooperation(int bindId,int expressId);
        void requestAddCourier(int id);
        /**
         * The Model check takes only the courier id, and phone has no slot there.
         */
        void requestCheckCourier(int id,String phone);

        //新增合作快递公司
        void requestMealByPhone(String phone);
        void requestAddExpressCompany(int id, int expressId);
        /**
         * The Model also expects an int showVer, which this signature does not carry.
         */
        void requestVerifyCode(String phone);

        //解除合作快递
        void requestRelieveExpress(int id,String showVer);
        void requestRelieveCooper(int id);

        //逾期设置
        void requestOverdueSet(int status,int days,int isWeight);
        void requestCustodyFeeSet(int id, int custodyFee);
        void requestInventSet();
        void requestGetOverdueSet();
        /**
         * The three password strings travel to the Model together in one map.
         */
        void requestUpdatePassword(String phone, String verificationCode, String password, String repPassword);
        void requestDataButtList();
        void requestDataButtClose(int ifruId);
        void requestDataButtOpen(int ifruId);
        //取件价格
        void requestSetPickupPrice(String shippingFee, String serviceFee, String bargainFee,
                                   String insuranceFee,String payAmount,String insurance,String overSeven,int type);
        /**
         * Reads back what requestSetPickupPrice stores. That setter passes every amount as a
         * String inside one map.
         */
        void requestPickupPrice();

        //折扣
        void requestDiscountsList(String page);
        void requestDelDiscounts(int id);
        /**
         * Seventeen values, most of them Strings, are packed into one map for the Model.
         */
        void requestAddDiscounts(int id,int type,int discount,String endTime,String courierUids,
                                 String cabinetId, int expressId,String fee1,String fee2,
                                 String fee3,String fee4,String fee5,String fee6,
                                 String fee7,String fee8,String fee9,String fee10);
        void getDiscountsDetail(int id);

        /**
         * Both flags reach requestStationSet packed into a map.
         */
        void requestStationSet(int status, int is4To);
        /**
         * The Model names its parameter cabinetCodes, yet it returns a single CabinetListBean.
         */
        void requestCabinetByCode(String cabinetCode);

        void requestGetAlreadyCompany();

        //门槛
        void requestThresholdCompile(int status, String thresholdName, int age, int thresholdFee, int payRatio);
        /**
         * Only id reaches the Model, and thresholdId has no slot there.
         */
        void requestThresholdDetails(int id,int thresholdId);
        /**
         * The Model list call takes no argument, so thresholdId is not sent.
         */
        void requestThresholdList(int thresholdId);
        /**
         * Unlike requestThresholdCompile, add passes its four values to the Model as separate
         * arguments.
         */
        void requestThresholdAdd(String thresholdName,int age,int thresholdFee,int payRatio);
    }

    /**
     * Several methods here take a Map of request fields in place of the Presenter's separate
     * arguments.
     */
    interface Model {
        void getLightBaseList(MyObserver<List<SmartShelfListBean>> myObserver);

        void getLightList(Map<String,Object> parms, MyObserver<SmartShelfDetailsListBean> myObserver);
        void getLightBaseDetail(int areaId, MyObserver<SmartShelfDetailsBean> myObserver);
        void addLightBase(String keeperName, String tenantId, MyObserver<Object> myObserver);
        void updateLightBase(Map<String,Object> parms, MyObserver<Object> myObserver);
        void addLight(int areaId,String times,String salesNo, MyObserver<Object> myObserver);
        void unbindLight(int id, MyObserver<Object> myObserver);
        void unbindLightBase(int areaId, MyObserver<Object> myObserver);
        void lightUp(int orderId,String salesNo, MyObserver<Object> myObserver);

        void getAutoTransientList(MyObserver<List<AutoTransientBean>> myObserver);

        void setAutoTransient(Map<String,Object> parms, MyObserver<Object> myObserver);

        void getCabinetCheckSetting(MyObserver<StationConfigBean> myObserver);
        void getExWarehouseSetting(MyObserver<StationConfigBean> myObserver);

        void cabinetCheckSetting(String key, String value, MyObserver<Object> myObserver);
        void exWarehouseSetting(int status, MyObserver<Object> myObserver);

        //用户隐私设置
        void getPrivacyConf(MyObserver<PrivacyConfigBean> myObserver);
        void setPrivacyConf(int conf, String cabinetCode, MyObserver<Object> myObserver);

        //快递公司列表
        void requestCourierList(MyObserver<List<CooperationCourierBean>> myObserver);
        void requestBindCourier(int id,String name, MyObserver<Object> myObserver);
        void requestCourierDetails(int id, MyObserver<CooperationCourierDetailsBean> myObserver);
        void requestAddCooperation(int bindId,int expressId, MyObserver<QuotationSetBean> myObserver);
        void requestAddExpressCompany(int id,int expressId, MyObserver<ExpressCompanyIdBean> myObserver);
        void requestCheckCourier(int recordCourierId, MyObserver<CooperationCourierBean> myObserver);
        void requestVerifyCode(String phone,int showVer, MyObserver<Object> myObserver);
        void requestMealByPhone(String phone, MyObserver<CooperationCourierBean> myObserver);
        void requestAddCourier(int id,MyObserver<Object> myObserver);
        void requestCourierByPhone(String phone, MyObserver<CooperationCourierBean> myObserver);
        void requestRelieveExpress(int id, MyObserver<Object> myObserver);
        void requestRelieveCooper(int id, MyObserver<Object> myObserver);
        void requestCustodyFeeSet(int id, int custodyFee, MyObserver<Object> myObserver);
        void requestInventSet(MyObserver<ShelfTakeStockBean> myObserver);
        void requestOverdueSet(int status,int days,int isWeight, MyObserver<Object> myObserver);
        void requestGetOverdueSet(MyObserver<DetentionShipmentBean> myObserver);
        void requestUpdatePassword(Map<String, Object> parms, MyObserver<Object> myObserver);
        void requestDataButtList(MyObserver<List<DataInterchangeBean>> myObserver);
        void requestDataButtClose(int ifruId, MyObserver<Object> myObserver);
        void requestDataButtOpen(int ifruId, MyObserver<Object> myObserver);

        //取件价格
        void requestSetPickupPrice(Map<String, Object> parms, MyObserver<Object> myObserver);
        void requestPickupPrice(MyObserver<PickupPriceBean> myObserver);

        //折扣
        void requestDiscountsList(String page, MyObserver<List<DeliverDiscountsBean>> myObserver);
        void requestDelDiscounts(int id, MyObserver<Object> myObserver);
        void requestAddDiscounts(Map<String,Object> parms, MyObserver<Object> myObserver);
        void getDiscountsDetail(int id, MyObserver<DeliverDiscountsBean> myObserver);

        void requestStationSet(Map<String,Object> parms, MyObserver<Object> myObserver);

        void requestCabinetByCode(String cabinetCodes, MyObserver<CabinetBean.CabinetListBean> myObserver);
        void requestGetAlreadyCompany(MyObserver<List<CourierCompanyBean>> myObserver);

        //门槛
        void requestThresholdCompile(Map<String,Object> parms, MyObserver<Object> myObserver);
        void requestThresholdDetails(int id, MyObserver<ThresholdBean> myObserver);
        void requestThresholdList(MyObserver<List<ThresholdBean>> myObserver);
        void requestThresholdAdd(String thresholdName,int age,int thresholdFee,int payRatio, MyObserver<Object> myObserver);
    }

}
