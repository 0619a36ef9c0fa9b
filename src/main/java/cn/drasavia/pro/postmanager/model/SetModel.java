/*
 * Provides the settings-screen network calls declared by SetContract.Model. Each method builds one
 * request from RetrofitUtils.getApiUrl(), applies the transformer from CommonSchedulers.io2Main
 * built with the stored context, and subscribes the caller's MyObserver, which receives the parsed
 * reply or the failure. No method returns a value or keeps state beyond the context, so the model
 * imposes no call order; reading settings before saving them is left to the caller. The calls fall
 * into groups for pickup codes, overdue shipments, couriers and express companies, data
 * interchange, thresholds, discounts, privacy and smart-shelf light bases and lights.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.SetContract;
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
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;

import java.util.List;
import java.util.Map;

public class SetModel implements SetContract.Model {

    /**
     * Set only by the constructor and never reassigned. It is handed to CommonSchedulers.io2Main
     * on every request, and a null passed to the constructor is stored and passed on as is.
     */
    private Context mContext = null;

    public SetModel(Context mContext) {
        this.mContext = mContext;
    }

    //获取自提码设置
    @Override
    public void requestPickupPrice(MyObserver<PickupPriceBean> observer) {
        // Nothing is sent until subscribe runs. The Retrofit call is built, wrapped by the io2Main
        // transformer, then started by subscribing the observer, which gets the PickupPriceBean or
        // the error. Every method in this class follows this same three-step chain.
        RetrofitUtils.getApiUrl()
                .getPickupPrice()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    //自提码设置
    @Override
    public void requestSetPickupPrice(Map<String, Object> map,MyObserver<Object> observer) {
        // The map is forwarded whole as the request's parameters. Its keys are not checked here,
        // so a missing or misspelled key reaches the server unchanged. The reply is bound to
        // Object rather than to a bean type.
        RetrofitUtils.getApiUrl()
                .PickupPriceSet(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    //获取滞留件相关设置信息
    @Override
    public void requestGetOverdueSet(MyObserver<DetentionShipmentBean> observer) {
        // Read side of the overdue settings that requestOverdueSet writes. No station id or filter
        // is passed from here.
        RetrofitUtils.getApiUrl()
                .getOverdueSet()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    //获取货架盘点相关设置信息
    @Override
    public void requestInventSet(MyObserver<ShelfTakeStockBean> observer) {
        //请求数据
        RetrofitUtils.getApiUrl()
                .getInventSet()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    //获取人员页面数据
    @Override
    public void requestCourierList(MyObserver<List<CooperationCourierBean>> observer) {
        //请求数据
        RetrofitUtils.getApiUrl()
                .getCourierList()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    //获取人员详情
    @Override
    public void requestCourierDetails(int id, MyObserver<CooperationCourierDetailsBean> observer) {
        // Fetches one CooperationCourierDetailsBean for the given id. requestCourierList returns
        // CooperationCourierBean entries, a different type, so list items and details are not
        // interchangeable.
        RetrofitUtils.getApiUrl()
                .getCourierDetails(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Writes station settings from a caller-built map that is passed through unchanged. This
     * method adds no fields of its own.
     */
    @Override
    public void requestStationSet(Map<String,Object> map,MyObserver<Object> observer) {
        //请求数据
        RetrofitUtils.getApiUrl()
                .setStation(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }
    /**
     * The three values are forwarded by position as overdueThreshold, expressId, overdueId.
     * Swapping arguments at the call site silently changes what is saved.
     */
    @Override
    public void requestOverdueSet(int overdueThreshold, int expressId, int overdueId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .setOverdue(overdueThreshold,expressId,overdueId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    //解除合作
    @Override
    public void requestRelieveCooper(int id, MyObserver<Object> observer) {
        // This and requestRelieveExpress both take a single int id and differ only in the endpoint
        // called. A courier id passed to the express variant, or the reverse, is not caught here.
        RetrofitUtils.getApiUrl()
                .setRelieveCooper(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestRelieveExpress(int id, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .setRelieveExpress(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }
    //设置寄存费
    @Override
    public void requestCustodyFeeSet(int id, int custodyFee, MyObserver<Object> observer) {
        // Forwarded in the order id, custodyFee; both are plain ints with no range check
        // here.
        RetrofitUtils.getApiUrl()
                .setCustodyfee(id,custodyFee)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestAddCourier(int courierUid, MyObserver<Object> observer) {
        // Adds a courier by courierUid. requestCheckCourier takes the same uid and returns a
        // CooperationCourierBean, so a screen can look a courier up before adding it.
        RetrofitUtils.getApiUrl()
                .addCourier(courierUid)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The phone number and type are passed through as given. Empty or badly formed numbers are not
     * rejected here.
     */
    @Override
    public void requestVerifyCode(String phone, int type, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .sendVerifyCode(phone,type)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestUpdatePassword(Map<String,Object> map, MyObserver<Object> observer) {
        // The map is passed to resetPassword unchanged; this method adds no fields of its own.
        RetrofitUtils.getApiUrl()
                .resetPassword(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestDataButtList(MyObserver<List<DataInterchangeBean>> observer) {
        // Lists the data-interchange entries as DataInterchangeBean. requestDataButtOpen and
        // requestDataButtClose then toggle a single one by its express id.
        RetrofitUtils.getApiUrl()
                .getDataButtList()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Opening is keyed by express id, as is requestDataButtClose below.
     */
    @Override
    public void requestDataButtOpen(int expressId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .setDataButtOpen(expressId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestDataButtClose(int expressId, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .setDataButtClose(expressId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    //添加快递公司
    @Override
    public void requestAddExpressCompany(int id,int expressId, MyObserver<ExpressCompanyIdBean> observer) {
        // Two ints are sent in the order id, expressId. The reply is an ExpressCompanyIdBean
        // rather than Object. It is one of two add calls here that reply with a typed bean, the
        // other being requestAddCooperation.
        RetrofitUtils.getApiUrl()
                .AddExpressCompany(id,expressId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    //获取已添加快递公司列表
    @Override
    public void requestGetAlreadyCompany(MyObserver<List<CourierCompanyBean>> observer) {
        RetrofitUtils.getApiUrl()
                .getAlreadyCompanyList()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCheckCourier(int courierUid, MyObserver<CooperationCourierBean> observer) {
        RetrofitUtils.getApiUrl()
                .CheckCourier(courierUid)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    //获取柜柱取件、取货相关设置数据
    @Override
    public void getCabinetCheckSetting(MyObserver<StationConfigBean> observer) {
        // Issues the same getStationConfigSetting request as getExWarehouseSetting. The two
        // methods differ only in name, so a change to this endpoint affects both.
        RetrofitUtils.getApiUrl()
                .getStationConfigSetting()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }
    //获取柜柱取件、取货相关设置数据
    @Override
    public void getExWarehouseSetting(MyObserver<StationConfigBean> observer) {
        RetrofitUtils.getApiUrl()
                .getStationConfigSetting()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * 校验取件码设置
     * @param autoInventDays
     * @param autoShellInventDays
     * @param observer
     */
    @Override
    public void cabinetCheckSetting(String autoInventDays, String autoShellInventDays, MyObserver<Object> observer) {
        // Both values are sent as Strings.
        RetrofitUtils.getApiUrl()
                .cabinetCheckSetting(autoInventDays,autoShellInventDays)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * 快递出柜设置
     * @param isTransNotify
     * @param observer
     */
    @Override
    public void exWarehouseSetting(int isTransNotify, MyObserver<Object> observer) {
        // Only isTransNotify is sent.
        RetrofitUtils.getApiUrl()
                .exWarehouseSetting(isTransNotify)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * 绑定人员
     *
     * @param courierId
     * @param courierPhone
     * @param observer
     */
    @Override
    public void requestBindCourier(int courierId, String courierPhone, MyObserver<Object> observer) {
        // Sends courierId together with courierPhone. The phone string is not validated here, so
        // an empty or malformed value reaches the server.
        RetrofitUtils.getApiUrl()
                .bindCourier(courierId,courierPhone)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * 添加合作人员
     * @param bindId
     * @param expressId
     * @param observer
     */
    @Override
    public void requestAddCooperation(int bindId, int expressId,
                                      MyObserver<QuotationSetBean> observer) {
        // Links bindId to expressId, in that order. The reply is bound to a QuotationSetBean.
        RetrofitUtils.getApiUrl()
                .addCooperation(bindId,expressId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestThresholdAdd(String name,int daysValue, int numbersValue,int rethrowValue,
                                     MyObserver<Object> observer) {
        // Creates a threshold from a name and three ints, sent by position as days, numbers and
        // rethrow values. Later edits go through requestThresholdCompile with a map instead. The
        // ids used by requestThresholdDetails come from requestThresholdList.
        RetrofitUtils.getApiUrl()
                .thresholdAdd(name, daysValue,numbersValue,rethrowValue)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestThresholdList(MyObserver<List<ThresholdBean>> observer) {
        RetrofitUtils.getApiUrl()
                .thresholdList()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestThresholdDetails(int id, MyObserver<ThresholdBean> observer) {
        RetrofitUtils.getApiUrl()
                .thresholdDetails(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestThresholdCompile(Map<String, Object> map, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .thresholdCompile(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestAddDiscounts(Map<String, Object> map, MyObserver<Object> observer) {
        // Discount rules are added from a map. They are listed by name with requestDiscountsList,
        // read one at a time with getDiscountsDetail and removed with requestDelDiscounts, each of
        // the last two keyed by an int id.
        RetrofitUtils.getApiUrl()
                .addDiscounts(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCourierByPhone(String phone, MyObserver<CooperationCourierBean> observer) {
        // Has the same reply type as requestMealByPhone but calls a different endpoint. Both take
        // the phone as a plain, unchecked String.
        RetrofitUtils.getApiUrl()
                .courierByPhone(phone)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestMealByPhone(String phone, MyObserver<CooperationCourierBean> observer) {
        RetrofitUtils.getApiUrl()
                .mealByPhone(phone)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCabinetByCode(String cabinetCode, MyObserver<CabinetBean.CabinetListBean> observer) {
        // Looks up one cabinet by its code string. The reply is the nested
        // CabinetBean.CabinetListBean type, a single entry rather than the outer bean.
        RetrofitUtils.getApiUrl()
                .cabinetByCode(cabinetCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestDiscountsList(String name, MyObserver<List<DeliverDiscountsBean>> observer) {
        // Filtered by name on the server; the name string is not checked here.
        RetrofitUtils.getApiUrl()
                .discountsList(name)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestDelDiscounts(int id, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .delDiscounts(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * 滞留件自动转寄存
     * @param observer
     */
    @Override
    public void getAutoTransientList(MyObserver<List<AutoTransientBean>> observer) {
        // Reads the list that setAutoTransient below writes through its map.
        RetrofitUtils.getApiUrl()
                .getAutoTransientList()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     *
     * @param map{
     * trigger_day 触发自动转寄存的滞留件超过了多少天 ,
       statement_date 统计日期、一般为每月的最后一个工作日
     * }
     * @param observer
     */
    @Override
    public void setAutoTransient(Map<String, Object> map, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .setAutoTransient(map)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getPrivacyConf(MyObserver<PrivacyConfigBean> observer) {
        // Reads the privacy settings that setPrivacyConf writes with its status and phone.
        RetrofitUtils.getApiUrl()
                .getPrivacyConf()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * @param status      操作日志的显示状态. 0:5天无操作后隐藏. 1:不允许隐藏
     */
    @Override
    public void setPrivacyConf(int status, String phone, MyObserver<Object> observer) {
        // status and phone are sent together, so both must be supplied even when only one
        // changes.
        RetrofitUtils.getApiUrl()
                .setPrivacyConf( status, phone)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void addLightBase(String imei, String name,  MyObserver<Object> observer) {
        // A light base is registered by its imei plus name; both are Strings passed as
        // given.
        RetrofitUtils.getApiUrl()
                .addLightBase(imei, name)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }
    @Override
    public void getLightBaseDetail(int id,  MyObserver<SmartShelfDetailsBean> observer) {
        // Reads one light base by int id. The lights on that base are paged separately through
        // getLightList, whose params carry the base id.
        RetrofitUtils.getApiUrl()
                .getLightBaseDetail(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * {
     * page    string,
     * Limit    string,
     * light_base_id    string 必选
     * }
     * @param params
     * @param observer
     */
    @Override
    public void getLightList(Map<String,Object> params,  MyObserver<SmartShelfDetailsListBean> observer) {
        // The params map is passed through unchanged. Paging values must be set by the caller,
        // since no defaults are filled in here.
        RetrofitUtils.getApiUrl()
                .getLightList(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getLightBaseList( MyObserver<List<SmartShelfListBean>> observer) {
        // Takes no paging or filter arguments, unlike getLightList. It returns the bases as a list
        // of SmartShelfListBean.
        RetrofitUtils.getApiUrl()
                .getLightBaseList()
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }


    /**
     * A light is attached to an existing base by baseId, with its lightSn and shelfLayerNo.
     */
    @Override
    public void addLight(int  baseId, String lightSn,String  shelfLayerNo, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .addLight(baseId, lightSn,shelfLayerNo)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void updateLightBase(Map<String,Object> params, MyObserver<Object> observer) {
        // Edits to a light base go as a free-form map, while creation in addLightBase uses two
        // fixed String arguments.
        RetrofitUtils.getApiUrl()
                .updateLightBase(  params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }


    @Override
    public void unbindLight(int id, MyObserver<Object> observer) {
        // Takes a single light's id. unbindLightBase below removes a whole base by its id.
        RetrofitUtils.getApiUrl()
                .unbindLight(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void lightUp(int baseId,String lightIds, MyObserver<Object> observer) {
        // lightIds is sent with the base id.
        RetrofitUtils.getApiUrl()
                .lightUp(baseId,lightIds)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void unbindLightBase(int id, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl()
                .unbindLightBase(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getDiscountsDetail(int id, MyObserver<DeliverDiscountsBean> observer) {
        // Reads one discount rule by id as a DeliverDiscountsBean, the same type that
        // requestDiscountsList returns in a list.
        RetrofitUtils.getApiUrl()
                .getDiscountsDetail(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }


}
