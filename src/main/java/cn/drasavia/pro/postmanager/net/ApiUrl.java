/*
 * Declares the client's HTTP API as a Retrofit service interface: each abstract method is bound by
 * annotations to one server path, and a Retrofit-generated implementation turns each call into a
 * request. Nearly all endpoints are POSTs under REQUEST_PATH that return an RxJava Observable of
 * BaseResponse wrapping the typed payload, so callers subscribe to run them. Arguments go out in
 * one of three ways: as named form fields, as a form field map the caller builds, or as multipart
 * parts for uploads, some with a caller-supplied SessionId header. Several paths are bound by more
 * than one method, differing only in argument shape or declared response type. The one exception,
 * download, is a streaming GET to an absolute URL that returns a plain Call of the raw body.
 */
package cn.drasavia.pro.postmanager.net;

import cn.drasavia.pro.postmanager.entity.AccountInfoBean;
import cn.drasavia.pro.postmanager.entity.AddressInfoParseResult;
import cn.drasavia.pro.postmanager.entity.AdvertInfoBean;
import cn.drasavia.pro.postmanager.entity.AuthCodeBean;
import cn.drasavia.pro.postmanager.entity.AutoTransientBean;
import cn.drasavia.pro.postmanager.entity.BeDetainedBean;
import cn.drasavia.pro.postmanager.entity.BuffetOrderDetailBean;
import cn.drasavia.pro.postmanager.entity.BuffetOrderOverviewBean;
import cn.drasavia.pro.postmanager.entity.CabLocalOrderBean;
import cn.drasavia.pro.postmanager.entity.CabOpenCellResult;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.CabinetBillBean;
import cn.drasavia.pro.postmanager.entity.CabinetCheckBean;
import cn.drasavia.pro.postmanager.entity.CabinetCostBean;
import cn.drasavia.pro.postmanager.entity.CabinetCostDetailBean;
import cn.drasavia.pro.postmanager.entity.CabinetDataButtBean;
import cn.drasavia.pro.postmanager.entity.CabinetDetailsBean;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.entity.CabinetSendBean;
import cn.drasavia.pro.postmanager.entity.CapitalDetailsListBean;
import cn.drasavia.pro.postmanager.entity.ChangeFeeReasonBean;
import cn.drasavia.pro.postmanager.entity.CheckPickUpCodeBean;
import cn.drasavia.pro.postmanager.entity.CheckUpgradeBean;
import cn.drasavia.pro.postmanager.entity.CommonNoticeBean;
import cn.drasavia.pro.postmanager.entity.CooperationCourierBean;
import cn.drasavia.pro.postmanager.entity.CooperationCourierDetailsBean;
import cn.drasavia.pro.postmanager.entity.CostBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.CustomerBean;
import cn.drasavia.pro.postmanager.entity.CustomerManageBean;
import cn.drasavia.pro.postmanager.entity.DataInterchangeBean;
import cn.drasavia.pro.postmanager.entity.DataStatisticsBean;
import cn.drasavia.pro.postmanager.entity.DeliverDiscountsBean;
import cn.drasavia.pro.postmanager.entity.DeliveryFeeOverviewBean;
import cn.drasavia.pro.postmanager.entity.DeliveryIncomeOverviewBean;
import cn.drasavia.pro.postmanager.entity.DepositDetailBean;
import cn.drasavia.pro.postmanager.entity.DepositOrderBean;
import cn.drasavia.pro.postmanager.entity.DetentionShipmentBean;
import cn.drasavia.pro.postmanager.entity.DeviceBean;
import cn.drasavia.pro.postmanager.entity.DispatchOutListBean;
import cn.drasavia.pro.postmanager.entity.DoorBean;
import cn.drasavia.pro.postmanager.entity.DoorScanRecordBean;
import cn.drasavia.pro.postmanager.entity.ExWarehouseBean;
import cn.drasavia.pro.postmanager.entity.ExpressCompanyIdBean;
import cn.drasavia.pro.postmanager.entity.ExpressFeeTemplateBean;
import cn.drasavia.pro.postmanager.entity.ExpressOrderOverviewBean;
import cn.drasavia.pro.postmanager.entity.ExpressPhoneInfoBean;
import cn.drasavia.pro.postmanager.entity.ExpressSendIncomeOverviewBean;
import cn.drasavia.pro.postmanager.entity.ExpressSendOverviewBean;
import cn.drasavia.pro.postmanager.entity.FeedBackDetailBean;
import cn.drasavia.pro.postmanager.entity.FeedBackHistoyBean;
import cn.drasavia.pro.postmanager.entity.FuliBean;
import cn.drasavia.pro.postmanager.entity.FundAccountBean;
import cn.drasavia.pro.postmanager.entity.GridLocusBean;
import cn.drasavia.pro.postmanager.entity.HistoryUserBean;
import cn.drasavia.pro.postmanager.entity.HjPartitionBean;
import cn.drasavia.pro.postmanager.entity.HomeBuffetOverview;
import cn.drasavia.pro.postmanager.entity.HomeOverview;
import cn.drasavia.pro.postmanager.entity.IDCardBean;
import cn.drasavia.pro.postmanager.entity.InformationBean;
import cn.drasavia.pro.postmanager.entity.JlCapitalDetailsListBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.LookGridOneBean;
import cn.drasavia.pro.postmanager.entity.LookGridTwoBean;
import cn.drasavia.pro.postmanager.entity.LookShelfInventoryBean;
import cn.drasavia.pro.postmanager.entity.MTOrderBean;
import cn.drasavia.pro.postmanager.entity.MTTaskInfoBean;
import cn.drasavia.pro.postmanager.entity.MtStatusBean;
import cn.drasavia.pro.postmanager.entity.NextIdSlaveBean;
import cn.drasavia.pro.postmanager.entity.NoPickOrderCount;
import cn.drasavia.pro.postmanager.entity.NoticeBean;
import cn.drasavia.pro.postmanager.entity.NoticeCentreBean;
import cn.drasavia.pro.postmanager.entity.OrderDetailBean;
import cn.drasavia.pro.postmanager.entity.OrderMoveQureyBean;
import cn.drasavia.pro.postmanager.entity.OrderOverviewBean;
import cn.drasavia.pro.postmanager.entity.OrderQueryListBean;
import cn.drasavia.pro.postmanager.entity.PYStatisticsBean;
import cn.drasavia.pro.postmanager.entity.ParcelManageBean;
import cn.drasavia.pro.postmanager.entity.PayResultBean;
import cn.drasavia.pro.postmanager.entity.PaymentStatOverviewBean;
import cn.drasavia.pro.postmanager.entity.PickUpByDoorTimeBean;
import cn.drasavia.pro.postmanager.entity.PickUpCodeInfoBean;
import cn.drasavia.pro.postmanager.entity.PickupIncomeOverviewBean;
import cn.drasavia.pro.postmanager.entity.PickupPriceBean;
import cn.drasavia.pro.postmanager.entity.PostDataStatisticsBean;
import cn.drasavia.pro.postmanager.entity.PostHistoryStatisticsBean;
import cn.drasavia.pro.postmanager.entity.PrintDataResult;
import cn.drasavia.pro.postmanager.entity.PrivacyConfigBean;
import cn.drasavia.pro.postmanager.entity.ProblemBatchBean;
import cn.drasavia.pro.postmanager.entity.ProblemBean;
import cn.drasavia.pro.postmanager.entity.ProfitOverviewBean;
import cn.drasavia.pro.postmanager.entity.PushLogBean;
import cn.drasavia.pro.postmanager.entity.QRCodePayBean;
import cn.drasavia.pro.postmanager.entity.QuotationSetBean;
import cn.drasavia.pro.postmanager.entity.ScanOrderResultBean;
import cn.drasavia.pro.postmanager.entity.SelfPickupStationBean;
import cn.drasavia.pro.postmanager.entity.SendCollectOutReuslt;
import cn.drasavia.pro.postmanager.entity.SendDetailResultBean;
import cn.drasavia.pro.postmanager.entity.SendListResult;
import cn.drasavia.pro.postmanager.entity.SendOverviewBean;
import cn.drasavia.pro.postmanager.entity.ShelfInventoryBean;
import cn.drasavia.pro.postmanager.entity.ShelfTakeStockBean;
import cn.drasavia.pro.postmanager.entity.ShopCheckBean;
import cn.drasavia.pro.postmanager.entity.ShopConfigBean;
import cn.drasavia.pro.postmanager.entity.ShopDeatilBean;
import cn.drasavia.pro.postmanager.entity.ShopInfoBean;
import cn.drasavia.pro.postmanager.entity.SingleNumberBean;
import cn.drasavia.pro.postmanager.entity.SmartShelfDetailsBean;
import cn.drasavia.pro.postmanager.entity.SmartShelfDetailsListBean;
import cn.drasavia.pro.postmanager.entity.SmartShelfListBean;
import cn.drasavia.pro.postmanager.entity.StaffDataOverviewBean;
import cn.drasavia.pro.postmanager.entity.StaffManageBean;
import cn.drasavia.pro.postmanager.entity.StationConfig;
import cn.drasavia.pro.postmanager.entity.StationConfigBean;
import cn.drasavia.pro.postmanager.entity.SubordinateBean;
import cn.drasavia.pro.postmanager.entity.ThresholdBean;
import cn.drasavia.pro.postmanager.entity.ToBePaidListBean;
import cn.drasavia.pro.postmanager.entity.TotalIncomeOverviewBean;
import cn.drasavia.pro.postmanager.entity.UnCheckOrderBean;
import cn.drasavia.pro.postmanager.entity.UploadResult;
import cn.drasavia.pro.postmanager.entity.UserLabelBean;
import cn.drasavia.pro.postmanager.entity.UserPickUpSetBean;
import cn.drasavia.pro.postmanager.entity.ViceCabinetBean;
import cn.drasavia.pro.postmanager.entity.WalletBean;
import cn.drasavia.pro.postmanager.entity.WareHouseNoticeBean;
import cn.drasavia.pro.postmanager.entity.WareHouseRecordBean;
import cn.drasavia.pro.postmanager.entity.WeixinPayBean;
import cn.drasavia.pro.postmanager.entity.WithdrawFeeBean;
import cn.drasavia.pro.postmanager.entity.WorkOrderBean;
import cn.drasavia.pro.postmanager.entity.WorkOrderDetailsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Methods have no bodies; the request is built only from the annotations, so the path strings and
 * the field, part and header names must match the server exactly. Each path is REQUEST_PATH plus a
 * suffix. Because REQUEST_PATH starts with a slash, "sapp/auth/login" becomes
 * "/openapi/sapp/auth/login", and Retrofit resolves it from the root of the base URL's host,
 * replacing any path on that base URL. The Observable return types work only if an RxJava call
 * adapter is registered on the Retrofit instance. With that adapter, the request is sent on
 * subscription, not when the method is called.
 */
public interface ApiUrl {

    //公共基础请求路径
    public static final String REQUEST_PATH = "/openapi/";

    //通用登录
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/auth/login")
    Observable<BaseResponse<LoginUserBean>> login(@Field("phone") String phone, @Field("password") String password,
                                                  @Field("imei") String imei);

    //注册
    @Multipart
    @POST(REQUEST_PATH + "sapp/auth/register")
    Observable<BaseResponse<LoginUserBean>> register(@Part List<MultipartBody.Part> map);

    /**
     * Overload of register on the same path as the multipart version above. This one sends the
     * caller's map as form fields with no file parts. Each value is written through its string
     * conversion, so an Integer 3 goes out as "3". Retrofit rejects a null key or a null value in
     * a FieldMap with an IllegalArgumentException when the request is built. Callers must
     * therefore drop empty entries rather than put null into the map. Choosing between the two
     * overloads depends only on whether files must be attached, since both reach the same endpoint
     * and return the same LoginUserBean wrapper.
     */
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/auth/register")
    Observable<BaseResponse<LoginUserBean>> register(@FieldMap Map<String, Object> map);

    //发送验证码
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/auth/sendVerifyCode")
    Observable<BaseResponse<Object>> sendVerifyCode(@Field("phone") String phone, @Field("type") int type);
    //校验验证码
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/auth/checkVerifyCode")
    Observable<BaseResponse<Object>> checkVerifyCode(@FieldMap Map<String, Object> map);
    //修改密码 / 忘记密码
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/auth/resetPassword")
    Observable<BaseResponse<Object>> resetPassword(@FieldMap Map<String, Object> map);

    //上传身份证图片
    @Multipart
    @POST(REQUEST_PATH + "sapp/auth/idCardAuth")
    Observable<BaseResponse<Object>> uploadIdCard(@Header("SessionId") String SessionId, @Part List<MultipartBody.Part> parts);
    //获取驿站实名信息
    @POST(REQUEST_PATH + "sapp/auth/authByUid")
    Observable<BaseResponse<IDCardBean>> getIdCard();
    //获取驿站实名信息
    @POST(REQUEST_PATH + "sapp/auth/authByUid")
    Observable<BaseResponse<IDCardBean>> checkAuth( );
    //根据手机号获取实名信息
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/auth/authByPhone")
    Observable<BaseResponse<IDCardBean>> checkAuthByPhone(@Field("phone") String phone);

    //获取待支付工单详情
    @POST(REQUEST_PATH + "sapp/workOrder/getPendingDetail")
    Observable<BaseResponse<List<ToBePaidListBean>>> getPendingDetail();

    //提交工单
    @Multipart
    @POST(REQUEST_PATH + "sapp/workOrder/submit")
    Observable<BaseResponse<Object>> addWorkOrder(@Header("SessionId") String SessionId, @Part List<MultipartBody.Part> parts);
    //工单待支付
    @POST(REQUEST_PATH + "sapp/workOrder/pendingPayment")
    Observable<BaseResponse<Object>> pendingPayment();
    //工单支付
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/workOrder/payment")
    Observable<BaseResponse<Object>> payWorkOrder(@Field("id") int id);
    //获取工单数量
    @POST(REQUEST_PATH + "sapp/workOrder/countWorkOrder")
    Observable<BaseResponse<HomeOverview>> checkUnpaid();

    //获取工单信息列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/workOrder/list")
    Observable<BaseResponse<List<WorkOrderBean>>> getWorkOrderList(@FieldMap Map<String,Object> map);
    //获取工单详情
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/workOrder/detail")
    Observable<BaseResponse<WorkOrderDetailsBean>> getWorkOrderDetails(@Field("id") int id);

    //获取问题件信息列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/recoverQuery")
    Observable<BaseResponse<ProblemBean>> getProblemData(@Field("page") int page, @Field("psize") int psize);

    //问题件批量登记时匹配快递公司
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/recoverBatchAdd")
    Observable<BaseResponse<List<ProblemBatchBean>>> matchCompanyByCode(@Field("expCodes") String expCodes);
    //批量登记问题件
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/recoverBatchUpdate")
    Observable<BaseResponse<Object>> addProblemDataBatch(@FieldMap Map<String,String> map);
    //登记问题件
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/recoverAdd")
    Observable<BaseResponse<Object>> addProblemData(@Field("expCode") String expCode, @Field("expressId") int expressId,
                                                    @Field("recoverType") int recoverType, @Field("isSelectExp") int isSelectExp);
    //删除问题件
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/recoverDelete")
    Observable<BaseResponse<Object>> deleteProblemData(@Field("recoverId") int recoverId);

    //获取驿站基本信息
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/station/info")
    Observable<BaseResponse<InformationBean>> getStationInfo(@Field("id") int id);
    //获取寄件通知设置
    @POST(REQUEST_PATH + "sapp/send/setting/station/info")
    Observable<BaseResponse<NoticeBean>> getSendNoticeSet();
    //修改驿站信息
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/station/save")
    Observable<BaseResponse<Object>> updateStationInfo(@FieldMap Map<String,Object> map);
    //获取驿站配置
    @POST(REQUEST_PATH + "sapp/station/config")
    Observable<BaseResponse<StationConfig>> getStationConfig();
    //修改自动盘库天数
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/station/config/updateAutoInventDays")
    Observable<BaseResponse<Object>> cabinetCheckSetting(@Field("autoInventDays") String autoInventDays,
                                                         @Field("autoShellInventDays") String autoShellInventDays);
    //修改出库通知设置
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/station/config/updateIsTransNotify")
    Observable<BaseResponse<Object>> exWarehouseSetting(@Field("isTransNotify") int isTransNotify);

    //获取首页揽件相关数据
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/orderOverview")
    Observable<BaseResponse<HomeOverview>> getHomeData(@Field("selectDay") int selectDay);

    //获取可切换账号列表
    @POST(REQUEST_PATH + "sapp/user/checkoutList")
    Observable<BaseResponse<LoginUserBean>> getAuthList();
    //获取首页寄件相关数据
    @POST(REQUEST_PATH + "sapp/send/index/orderCount")
    Observable<BaseResponse<HomeOverview>> getSendNum();


    //获取订单搜索列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/packageSearch")
    Observable<BaseResponse<ParcelManageBean>> getOrderSearchList(@FieldMap Map<String,Object> map);

    //获取包裹列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/packageList")
    Observable<BaseResponse<ParcelManageBean>> getParcelList(@FieldMap Map<String,Object> map);
    //获取轻快的历史订单列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/meal/order/orderHistory")
    Observable<BaseResponse<ParcelManageBean>> getOrderBuffetHistorylList(@FieldMap Map<String,Object> map);
    //获取轻快的订单搜索列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/meal/order/query")
    Observable<BaseResponse<ParcelManageBean>> getBuffetOrderSearchList(@FieldMap Map<String,Object> map);
    //轻快开箱口
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/meal/order/openPickupMeal")
    Observable<BaseResponse<Object>> openPickupMeal(@Field("orderId") String orderId);
    //轻快按格子开箱口
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/meal/cell/openPickupMeal")
    Observable<BaseResponse<Object>> openPickupMeal(@Field("cabinetId") int cabinetId, @Field("cellId") String cellId);
    //轻快订单推送到柜子
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/meal/order/pushToCab")
    Observable<BaseResponse<Object>> pushToCab(@Field("orderId") String orderId);
    //轻快数据
    @POST(REQUEST_PATH + "sapp/meal/order/dailyData")
    Observable<BaseResponse<HomeBuffetOverview>> getHomeBuffetData();
    //轻快订单统计
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/meal/order/dateStat")
    Observable<BaseResponse<BuffetOrderOverviewBean>> getBuffetOperateData(@Field("startTime") String startTime, @Field("endTime") String endTime);

    //获取订单详情数据
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/orderInfo")
    Observable<BaseResponse<OrderDetailBean>> getOrderInfo(@Field("orderId") String orderId);
    //获取轻快订单详情数据
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/meal/order/detail")
    Observable<BaseResponse<BuffetOrderDetailBean>> getBuffetOrderInfoDetail(@Field("orderId") String orderId);
    //获取订单推送记录
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/pushLog")
    Observable<BaseResponse<List<PushLogBean>>> getPushLog(@Field("orderId") String orderId);

    //获取首页统计数据
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/orderStat")
    Observable<BaseResponse<DataStatisticsBean>> getTodayInventory(@Field("selectDay") int selectDay);
    //获取统计订单列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/orderNumber")
    Observable<BaseResponse<DataStatisticsBean>> getStatisticsInfo(@Field("type") int type, @Field("page") int page, @Field("pSize") int pSize);

    //获取未核对订单
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/checkPhone")
    Observable<BaseResponse<UnCheckOrderBean>> getUncheckOrder(@Field("selectDay") int selectDay,@Field("expressId") int expressId);
    //获取其他未核对订单
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/otherCheckPhone")
    Observable<BaseResponse<UnCheckOrderBean>> getOtherCheckOrder(@Field("selectDay") int selectDay,@Field("expressId") int expressId,@Field("orderId") String orderId);
    //获取待核对的快递公司列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/checkPhoneExpressList")
    Observable<BaseResponse<List<CourierCompanyBean>>> checkPhoneExpressList(@Field("selectDay") int selectDay);

    //获取货架盘点信息
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/orderInventory")
    Observable<BaseResponse<ShelfInventoryBean>> getShelfInfo(@Field("shellNo") String shellNo, @Field("selectDay") String selectDay, @Field("zoneId") int zoneId);
    //获取盘点列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/queryInventoryList")
    Observable<BaseResponse<LookShelfInventoryBean>> getInventoryList(@FieldMap Map<String,Object> map);
    //移库查询
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/orderMoveQuery")
    Observable<BaseResponse<OrderMoveQureyBean>> orderMoveQuery(@Field("expCode") String expCode);
    //移库
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/orderMove")
    Observable<BaseResponse<PickUpCodeInfoBean>> orderMove(@FieldMap Map<String,Object> map);
    //设置取件码
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/setPickCode")
    Observable<BaseResponse<PickUpCodeInfoBean>> setPickUpCode(@Field("codeType") int codeType,@Field("pickupCode") String pickupCode,
                                                               @Field("codeInit") String codeInit);
    //获取当前最大取件码
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/getMaxCode")
    Observable<BaseResponse<PickUpCodeInfoBean>> getMaxCode(@Field("codeType") int codeType,@Field("codeInit") String codeInit);
    //检查取件码是否重复
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/checkCode")
    Observable<BaseResponse<CheckPickUpCodeBean>> checkPickUpCodeRepeat(@Field("codeType") int codeType,@Field("pickupCode") String pickupCode);
    //订单查询
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/orderQuery")
    Observable<BaseResponse<OrderQueryListBean>> expressQuery(@FieldMap Map<String,Object> map);
    //根据单号查询订单
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/checkOrderByExpCode")
    Observable<BaseResponse<OrderQueryListBean.ListBean>> checkOrderByExpCode(@Field("expCode") String expCode);
    //订单揽收
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/orderCollection")
    Observable<BaseResponse<Object>> checkOrderCollection(@Field("orderId") String orderId);
    /**
     * Scan lookup: the whole caller-built map becomes the form body, so the keys the server
     * expects are set at the call site, not here. A map of expCode "X1" and one more entry encodes
     * as "expCode=X1&…". Insertion order follows the map's own iteration order. An entry with a
     * null value makes Retrofit throw before anything is sent. The result is a
     * ScanOrderResultBean, not the OrderDetailBean used by the single-order lookups elsewhere in
     * this interface.
     */
    @FormUrlEncoded
    //扫描单号查询订单
    @POST(REQUEST_PATH + "wheeljack/order/shell/orderExpCode")
    Observable<BaseResponse<ScanOrderResultBean>> getScanOrder(@FieldMap Map<String,Object> map);
    /**
     * The annotation sits above the path comment, which is legal: Java annotations may come in any
     * order, and comments between them are ignored. Both arguments are named fields, so the call
     * phoneCheckConfirm("A1", "P") posts "orderId=A1&phone=P". A String field passed as null is
     * left out of the body rather than sent empty, so a missing phone reaches the server as an
     * absent parameter.
     */
    @FormUrlEncoded
    //手机号核对确认
    @POST(REQUEST_PATH + "wheeljack/order/shell/checkPhoneConfirm")
    Observable<BaseResponse<Object>> phoneCheckConfirm(@Field("orderId") String orderId,@Field("phone") String phone);
    /**
     * Sends only orderId, so the order is identified entirely by that string. With a null orderId
     * the form field is omitted, but the request is still sent. It then reaches the server with an
     * empty form body, and the failure comes back in the BaseResponse rather than as a local
     * exception.
     */
    @FormUrlEncoded
    //直接入库
    @POST(REQUEST_PATH + "wheeljack/order/shell/setInventory")
    Observable<BaseResponse<Object>> phoneCheckSetInventory(@Field("orderId") String orderId);
    /**
     * Same argument shape as phoneCheckConfirm and updatePhone (orderId plus phone), but a
     * different path. Swapping the method changes what the server does with the same fields. Only
     * orderId and phone are sent. The userType and reset flags that updatePhone carries are
     * absent, so the server applies its own defaults for them.
     */
    @FormUrlEncoded
    //设置临时手机号
    @POST(REQUEST_PATH + "wheeljack/order/shell/temporarilyPhone")
    Observable<BaseResponse<Object>> temporarilyPhone(@Field("orderId") String orderId,@Field("phone") String phone);
    /**
     * The three int flags are primitives, so they are always sent and can never be omitted. A
     * caller that means "no reset" must pass an explicit value rather than leave it out. For
     * example, updatePhone("A1", "P", 1, 0, 1) encodes
     * "orderId=A1&phone=P&userType=1&reSetFee=0&reSetOpenCode=1". The body keeps the argument
     * order, and the mixed-case names reSetFee and reSetOpenCode are sent exactly as written.
     */
    @FormUrlEncoded
    //更换手机号
    @POST(REQUEST_PATH + "wheeljack/order/shell/updatePhone")
    Observable<BaseResponse<Object>> updatePhone(@Field("orderId") String orderId,@Field("phone") String phone,
                                                 @Field("userType") int userType,@Field("reSetFee") int reSetFee,@Field("reSetOpenCode") int reSetOpenCode);
    /**
     * Shares the inventoryConfirm path with the method below; the two differ only in how the body
     * is built. This one posts an arbitrary caller-built map, so it can send more than the order
     * id. The other sends just one orderId field. Because both hit the same endpoint, a change to
     * the server contract for this path affects both callers, and both expect an untyped Object
     * payload.
     */
    @FormUrlEncoded
    //确认入库
    @POST(REQUEST_PATH + "wheeljack/order/shell/inventoryConfirm")
    Observable<BaseResponse<Object>> getConfirm(@FieldMap Map<String,Object> map);

    /**
     * Single-field form of the confirm call above: only "orderId=<value>" is posted. Use the
     * map-based getConfirm when the server needs extra parameters, since this signature cannot
     * carry them. A null orderId drops the field, leaving an empty form body.
     */
    @FormUrlEncoded
    //确认入库
    @POST(REQUEST_PATH + "wheeljack/order/shell/inventoryConfirm")
    Observable<BaseResponse<Object>> inventoryConfirm(@Field("orderId") String orderId);
    /**
     * userType is a primitive int, so it is always part of the body. repeatSms("A1", 2) posts
     * "orderId=A1&userType=2". The response payload is untyped Object, so callers can only check
     * the status carried by BaseResponse, not read a typed result.
     */
    @FormUrlEncoded
    //重发短信
    @POST(REQUEST_PATH + "wheeljack/order/shell/repeatSms")
    Observable<BaseResponse<Object>> repeatSms(@Field("orderId") String orderId,@Field("userType") int userType);

    //上传取件照片
    @Multipart
    @POST(REQUEST_PATH + "wheeljack/order/shell/pickup_photo")
    Observable<BaseResponse<Object>> requestUploadImage(@QueryMap Map<String, String> map, @Part MultipartBody.Part parts);

    //退件
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/orderWithdraw")
    Observable<BaseResponse<Object>> getReturn(@FieldMap Map<String,Object> map);
    //批量退件
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/orderWithdraw")
    Observable<BaseResponse<Object>> orderReturn(@FieldMap Map<String,Object> map);
    //订单寄回
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/orderSendBack")
    Observable<BaseResponse<Object>> orderSendBack(@FieldMap Map<String,Object> map);
    //批量取消退件
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/orderBatchCancelWithdraw")
    Observable<BaseResponse<Object>> setCancelReturnWithdraw(@Field("orderIds") String orderIds);
    //根据手机号获取未取件数量
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/unPickupCountByPhone")
    Observable<BaseResponse<NoPickOrderCount>> getNoPickOrderByPhone(@Field("phone") String phone);
    //根据手机号获取未取件订单
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/unPickupCountByPhone")
    Observable<BaseResponse<DispatchOutListBean>> getCheckPhoneOrder(@Field("phone") String phone);
    //根据单号获取出库信息
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/express/getByExpCode")
    Observable<BaseResponse<DispatchOutListBean>> getDispatchOutList(@Field("expCode") String expCode);

    //上传照片
    @FormUrlEncoded
    @POST(REQUEST_PATH + "order/shell/pickup_photo")
    Observable<BaseResponse<DispatchOutListBean>> uploadPhoto(@Field("picture") String picture,@Field("orderId") String orderId);

    //带图片按单号出库
    @Multipart
    @POST(REQUEST_PATH + "wheeljack/order/shell/pickup_by_expCode")
    Observable<BaseResponse<DispatchOutListBean.ListBean>> uploadImgBar(@QueryMap Map<String, String> map,@Part MultipartBody.Part parts);
    //获取免费未取件订单
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/get_free_unpickup_order")
    Observable<BaseResponse<DispatchOutListBean>> getDispatchOutFreeList(@Field("expCode") String expCode);
    //获取付费未取件订单
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/get_pay_unpickup_order")
    Observable<BaseResponse<DispatchOutListBean>> getDispatchOutPayList(@Field("expCode") String expCode);
    //提交出库结果
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/batch_pickup")
    Observable<BaseResponse<ExWarehouseBean>> submitDispatchOut(@FieldMap Map<String,Object> map);

    //批量出库
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/batch_pickup")
    Observable<BaseResponse<Object>> getExWarehouse(@FieldMap Map<String,Object> map);

    //批量签收
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/batch_sign")
    Observable<BaseResponse<Object>> signIn(@Field("orderIdList") String orderIdList);

    //获取滞留件列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/orderDelay")
    Observable<BaseResponse<BeDetainedBean>> getOrderDelayList(@FieldMap Map<String,Object> map);
    //获取通知失败列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/noticeErrorList")
    Observable<BaseResponse<BeDetainedBean>> getNoticeErrorList(@FieldMap Map<String,Object> map);

    //提交入库信息
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/delivery")
    Observable<BaseResponse<PickUpCodeInfoBean>> submitDeliveryInfo(@FieldMap Map<String,String> map);

    //扫描入库
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/delivery")
    Observable<BaseResponse<PickUpCodeInfoBean>> submitDeliveryInfoByScan(@Header("SessionId") String SessionId, @FieldMap Map<String,String> map);

    /**
     * Unlike the cabinet phoneConfirm calls, which also return OrderDetailBean, this posts to the
     * scanerConfirm path with a caller-supplied SessionId header on top of the form map. If the
     * header argument is null, Retrofit leaves the header out rather than sending an empty one.
     * Any session header added elsewhere on the client is then the only one present. The path
     * segment is spelled "scanerConfirm" and must stay that way to match the server.
     */
    @FormUrlEncoded
    //扫描确认投柜
    @POST(REQUEST_PATH + "sapp/delivery/cabinet2/cellConfirm/scanerConfirm")
    Observable<BaseResponse<OrderDetailBean>> submitIwristSmartDeliveryInfoByScan(@Header("SessionId") String SessionId, @FieldMap Map<String,String> map);

    //拍照扫描入库
    @Multipart
    @POST(REQUEST_PATH + "wheeljack/order/shell/delivery")
    Observable<BaseResponse<PickUpCodeInfoBean>> submitDeliveryInfoByCamearScan(@Header("SessionId") String SessionId, @Part List<MultipartBody.Part> parts);

    //入库前校验
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/delivery_check")
    Observable<BaseResponse<Object>> deliveryCheck(@FieldMap Map<String,String> map);
    //投件上传图片
    @Multipart
    @POST(REQUEST_PATH + "sapp/delivery/upload/image")
    Observable<BaseResponse<Object>> deliveryLoadImg(@Header("SessionId") String SessionId, @Part List<MultipartBody.Part> parts);

    //图片识别上传结果
    @Multipart
    @POST(REQUEST_PATH + "sapp/delivery/ocr/autoTranship")
    Observable<BaseResponse<UploadResult>> ocrSubmit(@Header("SessionId") String SessionId, @Part List<MultipartBody.Part> parts);
    //图片识别问题上报
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/ocrIssue/add")
    Observable<BaseResponse<Object>> reported(@Field("orderId") String orderId, @Field("logId") int logId, @Field("type") int type);

    //获取系统通知
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/msg/commonNotice")
    Observable<BaseResponse<CommonNoticeBean>> requestNotice(@Field("type") int type);

    //获取消息通知列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "brawn/msg/notice/list")
    Observable<BaseResponse<NoticeCentreBean>> getNoticeCentreList(@FieldMap Map<String,Object> map);
    //删除消息通知
    @FormUrlEncoded
    @POST(REQUEST_PATH + "brawn/msg/notice/delete")
    Observable<BaseResponse<Object>> deleteNotice(@Field("id") int id);
    //获取最新通知
    @FormUrlEncoded
    @POST(REQUEST_PATH + "brawn/msg/last/list")
    Observable<BaseResponse<List<NoticeBean>>> getNoticeList(@Field("platform") int platform,@Field("num") int num);
    //获取通知详情
    @FormUrlEncoded
    @POST(REQUEST_PATH + "brawn/msg/info")
    Observable<BaseResponse<NoticeBean>> getNoticeDetailsInfo(@Field("id") int id);
    //设置消息已读
    @FormUrlEncoded
    @POST(REQUEST_PATH + "brawn/msg/read")
    Observable<BaseResponse<Object>> setRead(@Field("id") int id);
    //获取未读消息总数
    @FormUrlEncoded
    @POST(REQUEST_PATH + "brawn/msg/unreadNum")
    Observable<BaseResponse<NoticeBean>> getUnreadNum(@Field("platform") int platform);

    //获取多级驿站信息
    @POST(REQUEST_PATH + "sapp/station/multilevel/info")
    Observable<BaseResponse<InformationBean>> getMorePostInfo();

    //获取活动列表
    @POST(REQUEST_PATH + "sapp/activity/list")
    Observable<BaseResponse<List<FuliBean>>> getActivityList();
    //获取驿站活动总金额
    @POST(REQUEST_PATH + "sapp/activity/countAllAmountByStation")
    Observable<BaseResponse<Integer>> getJlAllAmount();
    //获取广告信息
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/appAdvert/query")
    Observable<BaseResponse<List<AdvertInfoBean>>> getAdvertInfo(@Field("position") int position);

    //获取钱包相关数据
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/account/account")
    Observable<BaseResponse<WalletBean>> getWallet(@Field("stationId") int stationId);

    //充值   微信付款
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/account/rechargeByWechat")
    Observable<BaseResponse<WeixinPayBean>> pay(@FieldMap Map<String, Object> options);
    //支付结果
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/account/rechargeResult")
    Observable<BaseResponse<PayResultBean>> payResult(@Field("rechargeId") int rechargeId);
    //获取资金明细数据
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/account/transaction")
    Observable<BaseResponse<CapitalDetailsListBean>> getCapital(@FieldMap Map<String, Object> map);
    //资金账户提现
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/account/fundWithdraw")
    Observable<BaseResponse<Object>> fundWithdraw(@Field("amount") int amount);
    //获取充值二维码数据
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/account/getQrcode")
    Observable<BaseResponse<QRCodePayBean>> getQRCode(@FieldMap Map<String,Object> map);
    //获取订单收费二维码数据
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/charge/getQrcode")
    Observable<BaseResponse<QRCodePayBean>> getQRCode(@Field("orderIds") String orderIds);
    //查询订单收费结果
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/charge/rechargeResult")
    Observable<BaseResponse<QRCodePayBean>> getRechargeResult(@Field("orderIds") String orderIds);

    //获取资金账户数据
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/account/fundAccount")
    Observable<BaseResponse<FundAccountBean>> getFundAccount(@Field("stationId") int stationId);
    //获取奖励账户数据
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/account/rewardAccount")
    Observable<BaseResponse<WalletBean>> getRewardWallet(@Field("stationId") int stationId);
    //自动转出设置
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/account/updateAutoTransfer")
    Observable<BaseResponse<Object>> updateAutoTransfer(@Field("transferThreshold") int transferThreshold,@Field("transferAmount") int transferAmount);
    //获取寄件收费二维码数据
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/order/chargeCode")
    Observable<BaseResponse<Map>> getChargeQrCode(@FieldMap Map<String,Object> map);
    //余额转入
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/account/rechargeByMoving")
    Observable<BaseResponse<Object>> transferMoney(@Field("amount") int amount,@Field("body") String body);
    //获取提现手续费
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/account/withdrawFee")
    Observable<BaseResponse<WithdrawFeeBean>> requestWithdrawFee(@FieldMap Map<String,Object> map);

    //提现
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/account/withdraw")
    Observable<BaseResponse<Object>> withdraw(@FieldMap Map<String,Object> map);
    //获取账户信息
    @POST(REQUEST_PATH + "sapp/account/info")
    Observable<BaseResponse<AccountInfoBean>> getAccountInfo();
    //获取奖励账户明细
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/account/rewardTransaction")
    Observable<BaseResponse<JlCapitalDetailsListBean>> getRewardCapital(@FieldMap Map<String, Object> map);
    //奖励账户提现
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/account/rewardWithdraw")
    Observable<BaseResponse<Object>> rewardWithdraw(@Field("amount") int amount);

    //获取快递员电话
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delivery/agentPhone")
    Observable<BaseResponse<List<ExpressPhoneInfoBean>>> getAgentPhone(@Field("cabinetCode") String cabinetCode, @Field("expressId") int expressId, @Field("expCode") String expCode);
    //根据单号拉取快递员电话
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delivery/pullAgentPhone")
    Observable<BaseResponse<ExpressPhoneInfoBean>> getPhoneByExpCode(@Field("cabinetCode") String cabinetCode, @Field("expCode") String expCode,@Field("expressId") int expressId);

    //获取设备列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/device/validList")
    Observable<BaseResponse<List<DeviceBean>>> getDeviceList(@FieldMap Map<String, Object> map);
    //修改设备
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/device/updatePassword")
    Observable<BaseResponse<Object>> updateDevice(@FieldMap Map<String, Object> map);
    //添加设备
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/device/add")
    Observable<BaseResponse<Object>> addDevice(@FieldMap Map<String, Object> map);
    //删除设备
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/device/disable")
    Observable<BaseResponse<Object>> deleteDevice(@Field("id") String id);
    //获取门列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/device/doorList")
    Observable<BaseResponse<List<DeviceBean>>> getDoorList(@FieldMap Map<String, Object> map);
    //获取门二维码
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/device/doorQrCode")
    Observable<BaseResponse<String>> getDoorQrCode(@Field("id") String id);
    //获取设备扫码记录
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/device/failOrderList")
    Observable<BaseResponse<OrderQueryListBean>> getDeviceScanRecordList(@FieldMap Map<String, Object> map);
    //新增门
    @Multipart
    @POST(REQUEST_PATH + "sapp/device/addDoor")
    Observable<BaseResponse<Object>> addDoor(@Header("SessionId") String SessionId, @Part List<MultipartBody.Part> parts);
    //获取门详情
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/device/doorDetail")
    Observable<BaseResponse<DoorBean>> getDoorDetail(@Field("id") String id);
    //门删除
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/device/unbindDoor")
    Observable<BaseResponse<Object>> deleteDoor(@Field("id") String id);
    //获取门扫码记录
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/device/doorLogs")
    Observable<BaseResponse<DoorScanRecordBean>> getDoorScanRecordList(@FieldMap Map<String, Object> map);
    //设置门模式
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/device/setModelType")
    Observable<BaseResponse<Object>> setDoorModelType(@Field("id") String id, @Field("modelType") int modelType);

    //获取智能货架列表
    @POST(REQUEST_PATH + "sapp/device/lightBaseList")
    Observable<BaseResponse<List<SmartShelfListBean>>> getLightBaseList();
    //获取智能货架详情
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/device/lightBaseDetail")
    Observable<BaseResponse<SmartShelfDetailsBean>> getLightBaseDetail(@Field("id") int id);
    //获取货架灯列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/device/lightList")
    Observable<BaseResponse<SmartShelfDetailsListBean>> getLightList(@FieldMap Map<String, Object> map);
    //添加智能货架
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/device/addLightBase")
    Observable<BaseResponse<Object>> addLightBase(@Field("imei") String imei, @Field("name") String name);
    //修改智能货架
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/device/updateLightBase")
    Observable<BaseResponse<Object>> updateLightBase(@FieldMap Map<String, Object> map);
    //解绑智能货架
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/device/unbindLightBase")
    Observable<BaseResponse<Object>> unbindLightBase(@Field("id") int id);
    //添加货架灯
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/device/addLight")
    Observable<BaseResponse<Object>> addLight(@Field("baseId") int baseId, @Field("lightSn") String lightSn,
                                              @Field("shelfLayerNo") String shelfLayerNo);
    //解绑货架灯
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/device/unbindLight")
    Observable<BaseResponse<Object>> unbindLight(@Field("id") int id);
    //点亮货架灯
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/device/lightUp")
    Observable<BaseResponse<Object>> lightUp(@Field("baseId") int baseId, @Field("lightIds") String lightIds);

    //获取柜子列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/list")
    Observable<BaseResponse<CabinetBean>> cabinetList(@FieldMap Map<String, Object> map);
    //添加柜子
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/add")
    Observable<BaseResponse<Object>> addCabinet(@FieldMap Map<String, Object> map);
    //删除柜子
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/del")
    Observable<BaseResponse<Object>> delCabinet(@Field("id") int id);
    //获取柜子配置信息
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/info")
    Observable<BaseResponse<CabinetDetailsBean>> cabinetDetails(@Field("id") int id);
    //获取柜子版本信息
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/checkSoftVersion")
    Observable<BaseResponse<CheckUpgradeBean>> checkSoftVersion(@Field("id") int id);
    //获取副柜列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/slaveList")
    Observable<BaseResponse<List<ViceCabinetBean>>> slaveList(@FieldMap Map<String, Object> map);
    //编辑柜子信息
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/update")
    Observable<BaseResponse<Object>> cabinetCompile(@FieldMap Map<String, Object> map);
    //设置柜子状态
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/setStatus")
    Observable<BaseResponse<Object>> setStatus(@Field("id") int id,@Field("status") int status);
    //扫码取件开关
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/setCabCode")
    Observable<BaseResponse<Object>> setPickUpScanCabCodeStatus(@Field("id") int id,@Field("isScanCode") int isScanCode);
    //回扫开关
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/setIsBackScan")
    Observable<BaseResponse<Object>> setIsBackScan(@Field("id") int id,@Field("isBackScan") int isBackScan);
    //投柜预约
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/updateReservation")
    Observable<BaseResponse<Object>> updateReservation(@Field("id") int id,@Field("isOpenAppointment") int isOpenAppointment,@Field("retentionLength") int retentionLength);
    //修改柜子单项配置
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/updateConf")
    Observable<BaseResponse<Object>> updateConf(@Field("id") int id, @Field("field") String field, @Field("value") int value);
    //向柜子发送指令
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/sendCmd")
    Observable<BaseResponse<Object>> sendCmd(@Field("code") String code, @Field("cmdStr") String cmdStr);
    //批量向柜子发送指令
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/sendCmdBatch")
    Observable<BaseResponse<Object>> sendCmdBatch(@Field("cmdStr") String cmdStr);
    //通过授权码查询柜子
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/imei/findByAuthCode")
    Observable<BaseResponse<AuthCodeBean>> findByAuthCode(@Field("authCode") String authCode);
    //校验授权码
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/imei/checkAuthCode")
    Observable<BaseResponse<Object>> checkAuthCode(@Field("authCode") String authCode);

    //寄件修改备注
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/order/updateRemark")
    Observable<BaseResponse<Object>> updateRemark(@FieldMap Map<String,Object> map);
    //寄件订单查询
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/order/search")
    Observable<BaseResponse<SendListResult>> sendOrderSearch(@FieldMap Map<String,Object> map);
    //根据寄件码查询寄件信息
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/order/bySendCode")
    Observable<BaseResponse<SendDetailResultBean>> scanBySendCode(@Field("sendCode") String sendCode);


    //寄件地址智能识别
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/order/address/parse")
    Observable<BaseResponse<AddressInfoParseResult>> addressInfoParse(@Field("address") String address);
    //寄件地址图片智能识别
    @Multipart
    @POST(REQUEST_PATH + "sapp/send/order/address/imageParse")
    Observable<BaseResponse<AddressInfoParseResult.ResultBean.AddressBean>> addressImageParse(@Header("SessionId") String SessionId, @Part List<MultipartBody.Part> parts);
    //修改收件地址
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/order/recept/addressChange")
    Observable<BaseResponse<Object>> addressInfoChange(@FieldMap Map<String,Object> map);
    //查询支付状态
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/order/isPaid")
    Observable<BaseResponse<Map>> getOrderPayResult(@Field("id") String id);
    //提交补差价
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/order/differenceFee/submit")
    Observable<BaseResponse<Map>> repairDifferenceFee( @FieldMap Map<String,Object> map);
    //寄件重新发件
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/order/copy")
    Observable<BaseResponse<Object>> sendOrderCopy(@Field("id") String id);
    //寄件详情
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/order/detail")
    Observable<BaseResponse<SendDetailResultBean>> getSendDetailInfo(@Field("id") String id);
    //获取寄件列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/order/list")
    Observable<BaseResponse<SendListResult>> getSendList(@FieldMap Map<String,Object> map);
    //寄件打印面单
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/order/print")
    Observable<BaseResponse<PrintDataResult>> printExpressSheet(@Field("id") String id);
    //寄件揽收并打印
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/order/fetchPrint")
    Observable<BaseResponse<PrintDataResult>> collectAndPrint( @FieldMap Map<String,Object> map);
    //寄件下单
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/order/submit")
    Observable<BaseResponse<Object>> sendEntrySubmit(@FieldMap Map<String,Object> map);
    //寄件取消
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/order/cancel")
    Observable<BaseResponse<Object>> sendOrderCancel(@FieldMap Map<String,Object> map);
    //寄件出库
    @Multipart
    @POST(REQUEST_PATH + "sapp/send/order/out")
    Observable<BaseResponse<SendCollectOutReuslt>> collectOut( @Header("SessionId") String SessionId,@Part List<MultipartBody.Part> parts);
    //寄件开柜门
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/order/openCell")
    Observable<BaseResponse<Object>> sendOrderOpenCell(@Field("id") String id);
    //寄件拍照
    @Multipart
    @POST(REQUEST_PATH + "sapp/send/order/uploadImage")
    Observable<BaseResponse<Object>> takePhoneOfficeCopy(@Header("SessionId") String SessionId,@Part List<MultipartBody.Part> parts);
    //寄件催单
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/order/urge")
    Observable<BaseResponse<Object>> orderUrgent(@Field("id") String id);
    //寄件开柜上传图片
    @Multipart
    @POST(REQUEST_PATH + "sapp/send/order/openCell/uploadImage")
    Observable<BaseResponse<Object>> openCellUploadImage(@Header("SessionId") String SessionId,@Part List<MultipartBody.Part> parts);
    //计算运费
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/order/recept/calculateExpressFee")
    Observable<BaseResponse<CostBean>> calculateExpressFee(@FieldMap Map<String,Object> map);
    //检查快递公司是否允许寄件
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/order/express/checkAllow")
    Observable<BaseResponse<Map>> expressCheckAllow(@Field("id") String id,@Field("expressId") String expressId);
    //获取揽收快递公司列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/order/fetch/expressList")
    Observable<BaseResponse<List<CourierCompanyBean>>> fetchExpressList(@FieldMap Map<String,Object> map);
    //获取驿站使用快递列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/order/expressList")
    Observable<BaseResponse<List<CourierCompanyBean>>> getFilterExpressList(@Field("stationId") String stationId);

    //获取快递公司列表
    @POST(REQUEST_PATH + "brawn/express/list")
    Observable<BaseResponse<List<CourierCompanyBean>>> getCompanyList();
    //根据单号获取快递公司
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/express/getByExpCode")
    Observable<BaseResponse<CourierCompanyBean>> getCompanyByCode(@Field("expCode") String expCode);
    //获取驿站寄件二维码
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/user/qrcode")
    Observable<BaseResponse<String>> stationMyQrCode(@FieldMap Map<String,Object> map);
    //获取柜子二维码
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/station/cabinetQrcode")
    Observable<BaseResponse<Object>> getCabinetQrCode(@Field("cabinet_code") String cabinet_code);
    //按柜子统计格子
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/cell/countCellByCab")
    Observable<BaseResponse<List<LookGridOneBean>>> countCellByCab(@Field("cabId") int cabId);
    //获取格子列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/cell/list")
    Observable<BaseResponse<LookGridTwoBean>> gridList(@FieldMap Map<String,Object> map);
    //获取轻快格子列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/meal/cell/list")
    Observable<BaseResponse<LookGridTwoBean>> gridMealList(@FieldMap Map<String,Object> map);
    //修改格子类型
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/cell/updateType")
    Observable<BaseResponse<Object>> updateGridType(@Field("cellIds") String cellIds,@Field("cabId") int cabId,@Field("cellType") int cellType);
    //设置格子故障
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/cell/updateCellGlitch")
    Observable<BaseResponse<Object>> gridFault(@Field("cellIds") String cellIds,@Field("deliveryTerminal") int deliveryTerminal);
    //设置格子空闲
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/cell/updateCellIdle")
    Observable<BaseResponse<Object>> gridIdle(@Field("cellIds") String cellIds,@Field("deliveryTerminal") int deliveryTerminal);
    //格子轨迹
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/cell/cellTrack")
    Observable<BaseResponse<GridLocusBean>> getCellTrackList(@FieldMap Map<String,Object> map);

    //开启轻快格口
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/meal/cell/open")
    Observable<BaseResponse<Object>> openBuffetGrid(@FieldMap Map<String,Object> map);
    //开启柜口
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/cell/openCell")
    Observable<BaseResponse<Object>> openGrid(@FieldMap Map<String,Object> map);
    //管理员开柜门
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/cell/adminOpenCell")
    Observable<BaseResponse<Object>> adminOpenCell(@FieldMap Map<String,Object> map);
    //批量开柜门
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/cell/batchOpenCell")
    Observable<BaseResponse<Object>> batchOpenCell(@FieldMap Map<String,Object> map);

    //添加员工
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/user/add")
    Observable<BaseResponse<Object>> addStaff(@FieldMap Map<String,Object> map);
    //员工列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/user/list")
    Observable<BaseResponse<StaffManageBean>> getStaffList(@Field("role") int role);
    //员工搜索列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/user/search")
    Observable<BaseResponse<StaffManageBean>> getStaffSearchList(@Field("query") String query,@Field("role") int role);
    //确认手机号是否存在
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/user/checkPhone")
    Observable<BaseResponse<Object>> checkStaffPhone(@Field("phone") String phone);
    //编辑用户
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/user/save")
    Observable<BaseResponse<Object>> compileStaff(@FieldMap Map<String,Object> map);
    //删除用户
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/user/delete")
    Observable<BaseResponse<Object>> deleteStaff(@Field("toSaveUid") int toSaveUid);

    //获取员工数据
    @FormUrlEncoded
    @POST(REQUEST_PATH + "kup/order_stat/courierCount")
    Observable<BaseResponse<StaffDataOverviewBean>> getStaffDataOverview(@Field("startDate") String startDate,@Field("endDate") String endDate);

    //获取用户是否允许寄件
    @POST(REQUEST_PATH + "sapp/user/isAllowSend")
    Observable<BaseResponse<Map>> getUserIsAllowSend();

    //获取柜格数量
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delivery/cabinet2/cellSummary")
    Observable<BaseResponse<CabinetInfoBean>> getCellTypeList(@Field("cabinetCode") String cabinetCode);

    //查询子柜信息
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delivery/cabinet2/slaveSummary")
    Observable<BaseResponse<CabinetInfoBean>> getSlaveList(@Field("cabinetCode") String cabinetCode,
                                                             @Field("checkCellConfirm") String checkCellConfirm);
    //查询柜子信息
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delivery/cabinet2/cabInfo")
    Observable<BaseResponse<CabinetInfoBean>> getCabInfo(@Field("cabinetCode") String cabinetCode);

    //查询子柜中占用数据
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delivery/cabinet2/occupiedCellCount")
    Observable<BaseResponse<CabinetInfoBean>> getOccupiedSlaveList(@Field("cabinetCode") String cabinetCode,
                                                                         @Field("checkCellConfirm") String checkCellConfirm,
                                                                         @Field("sampleSource") int sampleSource,
                                                                         @Field("activityId") int activityId);
    //查询下一个空闲子柜
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delivery/cabinet2/nextIdleSlave")
    Observable<BaseResponse<NextIdSlaveBean>> nextIdleSlave(@Field("cabinetCode") String cabinetCode,
                                                     @Field("checkCellConfirm") String checkCellConfirm,
                                                     @Field("currentSlaveCode") String currentSlaveCode);
    //获取投递格口
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delivery/cabinet2/cellConfirm/getDeliveryCell")
    Observable<BaseResponse<CabOpenCellResult.ListBean>> getDeliveryCell(@FieldMap Map<String,String> map);
    //取消投递
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delivery/cabinet2/cellConfirm/cancel")
    Observable<BaseResponse<Object>> cancelDelivery(@Field("orderId") String orderId);
    //投柜前校验
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delivery/cabinet2/checkDelivery")
    Observable<BaseResponse<Object>> cabDeliveryCheck(@FieldMap Map<String,String> map);
    //批量确认投柜
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delivery/cabinet2/batchConfirm")
    Observable<BaseResponse<Object>> submitCabDeliveryInfo(@FieldMap Map<String,String> map);
    //批量确认投柜  扫描时使用
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delivery/cabinet2/batchConfirm")
    Observable<BaseResponse<Object>> submitCabDeliveryInfoByScanPhone(@Header("SessionId") String SessionId, @FieldMap Map<String,String> map);
    //手机号确认投柜
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delivery/cabinet2/cellConfirm/phoneConfirm")
    Observable<BaseResponse<OrderDetailBean>> submitSmartCabDeliveryCameraPhone(@FieldMap Map<String,String> map);
    //手机号确认投柜  扫描时使用
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delivery/cabinet2/cellConfirm/phoneConfirm")
    Observable<BaseResponse<OrderDetailBean>> submitSmartCabDeliveryInfoByScanPhone(@Header("SessionId") String SessionId, @FieldMap Map<String,String> map);
    //识别结果确认投柜
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delivery/cabinet2/ocrConfirm")
    Observable<BaseResponse<Object>> submitCabDeliveryInfoByScan(@Header("SessionId") String SessionId, @FieldMap Map<String,String> map);
    //关门结束确认
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delivery/cabinet2/cellConfirm/overConfirm")
    Observable<BaseResponse<Object>> overConfirmByCloseBox(@Field("preOrderId") String preOrderId);
    //按子柜批量开门
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delivery/cabinet2/batchOpenBySlave")
    Observable<BaseResponse<CabOpenCellResult>> batchOpenBoxBySlave(@FieldMap Map<String,Object> map);
    //按格子批量开门
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delivery/cabinet2/batchOpenByCell")
    Observable<BaseResponse<CabOpenCellResult>> batchOpenBoxByType(@FieldMap Map<String,Object> map);
    //按子柜批量打开占用格子
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delivery/cabinet2/batchOpenOccupiedBySlave")
    Observable<BaseResponse<CabOpenCellResult>> batchOpenOccupiedBySlave(@FieldMap Map<String,Object> map);
    //批量释放格子
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delivery/cabinet2/batchReleaseCell")
    Observable<BaseResponse<Object>> batch_releaseCell(@Field("cabinetCode") String cabinetCode, @Field("cellCodes") String cellCodes);
    //批量重置格子过期时间
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delivery/cabinet2/batchResetCellExpire")
    Observable<BaseResponse<Object>> cab_batch_reset(@Field("cabinetCode") String cabinetCode, @Field("cellCodes") String cellCodes);
    //重新开门
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delivery/cabinet2/reopen")
    Observable<BaseResponse<Object>> cab_reopen(@Field("cabinetCode") String cabinetCode, @Field("cellCode") String cellCode);
    //取消预投单
    @FormUrlEncoded
    @POST(REQUEST_PATH + "/sapp/delivery/cabinet/cancelPreOrder")
    Observable<BaseResponse<Object>> cancleDelivery(@Field("orderId") String orderId);
    //确认预投单
    @FormUrlEncoded
    @POST(REQUEST_PATH + "/sapp/delivery/cabinet/confirmPreOrder")
    Observable<BaseResponse<Object>> confirmDelivery(@Field("orderId") String orderId);

    //获取销售代送统计数据
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/meituan/deliverSaleStat")
    Observable<BaseResponse<PYStatisticsBean>> getOrderStatList (@FieldMap Map<String,Object> map);
    //获取派样代送列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/meituan/deliverSampleList")
    Observable<BaseResponse<MTOrderBean>> getPaiYangList(@FieldMap Map<String,Object> map);
    //获取派样代送统计数据
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/meituan/deliverSampleStat")
    Observable<BaseResponse<PYStatisticsBean>> getStatisticsList(@FieldMap Map<String,Object> map);
    //派样退回接口
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/meituan/returned")
    Observable<BaseResponse<Object>> mtReturnParcel(@Field("parcelCode") String parcelCode,@Field("cellCode") String cellCode,
                                                    @Field("cabinetCode") String cabinetCode,@Field("sampleSource") int sampleSource);
    //当前用户的美团任务列表
    @POST(REQUEST_PATH + "sapp/meituan/activityList")
    Observable<BaseResponse<List<MTTaskInfoBean>>> getMtTaskList();

    //美团  获取销售代送列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/meituan/deliverSaleList")
    Observable<BaseResponse<MTOrderBean>> getGoodsOrderList(@FieldMap Map<String,Object> map);
    //美团  提交配送信息
    @Multipart
    @POST(REQUEST_PATH + "sapp/meituan/deliver")
    Observable<BaseResponse<Object>> mtDeliveryInfo(@Header("SessionId") String SessionId, @Part List<MultipartBody.Part> parts);
    /**
     * Removes one cached cabinet order by its numeric id. Its companion getCabLocalDeliveryData
     * lists those orders for a cabinet, using the snake_case field "cabinet_code" rather than the
     * camelCase "cabinetCode" used by most cabinet calls. An id taken from the listed
     * CabLocalOrderBean entries is the natural input here. The int parameter is always sent, so an
     * id of 0 still goes to the server as "id=0".
     */
    @FormUrlEncoded
    //删除缓存订单数据
    @POST(REQUEST_PATH + "sapp/cab/deleteOrder")
    Observable<BaseResponse<Object>>  delCabLocalDeliveryData (@Field("id") int id);
    //获取缓存快递订单信息
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/queryOrder")
    Observable<BaseResponse<List<CabLocalOrderBean>>> getCabLocalDeliveryData(@Field("cabinet_code") String cabinet_code);
    //获取用户初始化信息
    @POST(REQUEST_PATH + "sapp/user/initInfo")
    Observable<BaseResponse<MtStatusBean>> getIsShowMenu();
    //健康检查
    @POST(REQUEST_PATH + "wheeljack/health/check")
    Observable<BaseResponse<Map>> healthCheck();
    //提交健康信息
    @Multipart
    @POST(REQUEST_PATH + "wheeljack/health/add")
    Observable<BaseResponse<Object>> healthInfoAdd(@Header("SessionId") String SessionId, @Part List<MultipartBody.Part> parts);

    //获取门店运营统计
    @POST(REQUEST_PATH + "sapp/sellmate/shop/operationStat")
    Observable<BaseResponse<ShopInfoBean>> getShopInfo();
    //获取门店详情
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/sellmate/shop/detail")
    Observable<BaseResponse<ShopDeatilBean>> getShopDetail(@Field("shopId") int shopId);
    //获取驿站门店状态
    @POST(REQUEST_PATH + "sapp/sellmate/shop/statusByStationId")
    Observable<BaseResponse<ShopDeatilBean>> getShopStatus();
    //门店开启关闭
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/sellmate/shop/statusUpdate")
    Observable<BaseResponse<Object>> shopStatusUpdate(@Field("id") int id, @Field("shopStatus") int shopStatus);
    //提交门店信息
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/sellmate/shop/submit")
    Observable<BaseResponse<Object>> shopSubmit(@FieldMap Map<String, Object> params);
    //门店核销
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/sellmate/order/redemption")
    Observable<BaseResponse<ShopCheckBean>> shopCheck(@Field("code") String code);
    //修改驿站提现配置
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/station/updateCashing")
    Observable<BaseResponse<Object>> updateCashing(@Field("canCashing") int canCashing, @Field("stationId") int stationId);
    //修改驿站兑换配置
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/station/updateConvert")
    Observable<BaseResponse<Object>> updateConvert(@Field("canConvert") int canConvert, @Field("stationId") int stationId);
    //获取驿站配置信息
    @POST(REQUEST_PATH + "sapp/station/config")
    Observable<BaseResponse<StationConfigBean>> getStationConfigSetting();
    //图片上传
    @Multipart
    @POST(REQUEST_PATH + "material/pic/upload")
    Observable<BaseResponse<Object>> shopUpImg(@Header("SessionId") String SessionId, @Part List<MultipartBody.Part> parts);
    //修改门店信息
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/sellmate/shop/update")
    Observable<BaseResponse<Object>> shopUpdate(@FieldMap Map<String, Object> params);
    //获取驿站配置信息
    @POST(REQUEST_PATH + "sapp/station/config")
    Observable<BaseResponse<ShopConfigBean>> getStationShopConfig();
    //获取运费模板列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/sellmate/expressFeeTemplate/list")
    Observable<BaseResponse<ExpressFeeTemplateBean>> getExpressFeeTemplateList(@FieldMap Map<String, Object> params);
    //获取下级驿站寄件历史统计
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/station/multilevel/sendExpressStat")
    Observable<BaseResponse<PostHistoryStatisticsBean>> getHistoryStatSend(@FieldMap Map<String, Object> params);
    //获取下级驿站历史统计
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/station/multilevel/expressStat")
    Observable<BaseResponse<PostHistoryStatisticsBean>> getHistoryStat(@FieldMap Map<String, Object> params);
    //获取下级驿站寄件统计数据
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/station/multilevel/stationSendCount")
    Observable<BaseResponse<List<PostDataStatisticsBean>>> getStationSendList(@FieldMap Map<String, Object> params);
    //获取下级驿站存件统计数据
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/station/multilevel/stationStorageCount")
    Observable<BaseResponse<List<PostDataStatisticsBean>>> getStationStorage(@FieldMap Map<String, Object> params);
    //获取下级驿站概览
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/station/multilevel/overview")
    Observable<BaseResponse<SubordinateBean>> getPostOverview(@FieldMap Map<String, Object> params);
    //绑定下级驿站
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/station/multilevel/bind")
    Observable<BaseResponse<Object>> bindPost(@Field("childStationId") int childStationId);
    //解绑下级驿站
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/station/multilevel/unBind")
    Observable<BaseResponse<Object>> unBind(@Field("childStationId") int childStationId);

    //获取寄件快递公司排序
    @POST(REQUEST_PATH + "sapp/send/setting/station/expressOrderList")
    Observable<BaseResponse<List<CourierCompanyBean>>> expressOrderList();
    //上传排序后的快递公司id
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/station/expressOrderUpdate")
    Observable<BaseResponse<Object>> expressOrderUpdate(@Field("orderedExpressIds") String orderedExpressIds);
    //寄件-获取合作快递员列表
    @POST(REQUEST_PATH + "sapp/send/setting/courier/list")
    Observable<BaseResponse<List<CooperationCourierBean>>> getSetCourierList();
    //寄件-结算设置-查询可添加的快递公司
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/courier/cooperation/add/expressList")
    Observable<BaseResponse<List<CourierCompanyBean>>> getSettingExpressList(@Field("bindId") int bindId, @Field("courierId") int courierId);
    //寄件-查看结算列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/courier/settlement/list")
    Observable<BaseResponse<List<QuotationSetBean>>> getSettlementList(@Field("cooperationId") int cooperationId, @Field("isAfterChange") int isAfterChange);
    //获取合作的快递公司
    @POST(REQUEST_PATH + "wheeljack/cooper_courier/manage/get_cooper_express")
    Observable<BaseResponse<List<CourierCompanyBean>>> getAlreadyCompanyList();
    //根据手机号查询快递员
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/discounts/courierByPhone")
    Observable<BaseResponse<CooperationCourierBean>> courierByPhone(@Field("phone") String phone);
    //查询历史合作的快递公司
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/getHistoryExpressList")
    Observable<BaseResponse<List<CourierCompanyBean>>> getCooperationCompany(@Field("type") int type);
    //根据手机号查询轻快用户
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/discounts/mealByPhone")
    Observable<BaseResponse<CooperationCourierBean>> mealByPhone(@Field("phone") String phone);
    //获取合作快递员列表
    @POST(REQUEST_PATH + "wheeljack/cooper_courier/manage/list")
    Observable<BaseResponse<List<CooperationCourierBean>>> getCourierList();
    //根据快递员uid查询
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/cooper_courier/manage/get_by_cuid")
    Observable<BaseResponse<CooperationCourierBean>> CheckCourier(@Field("courierUid") int courierUid);
    //寄件-添加合作快递公司
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/courier/cooperation/add")
    Observable<BaseResponse<QuotationSetBean>> addCooperation(@Field("bindId") int bindId, @Field("expressId") int expressId);
    //寄件-解绑合作快递员
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/courier/unbind")
    Observable<BaseResponse<Object>> delCooperation(@Field("bindId") int bindId, @Field("courierId") int courierId);
    //寄件-删除合作快递公司
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/courier/cooperation/delete")
    Observable<BaseResponse<Object>> delCooperationDetails(@Field("bindId") int bindId, @Field("cooperationId") int cooperationId);
    //获取合作快递员详情
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/cooper_courier/manage/detail")
    Observable<BaseResponse<CooperationCourierDetailsBean>> getCourierDetails(@Field("id") int id);
    //为合作快递员添加快递公司
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/cooper_courier/manage/add_cooper_express")
    Observable<BaseResponse<ExpressCompanyIdBean>> AddExpressCompany(@Field("id") int id, @Field("expressId") int expressId);
    //添加合作快递员
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/cooper_courier/manage/add")
    Observable<BaseResponse<Object>> addCourier(@Field("courierUid") int courierUid);
    //解除合作
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/cooper_courier/manage/relieve_cooper")
    Observable<BaseResponse<Object>> setRelieveCooper(@Field("id") int id);
    //解除快递公司
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/cooper_courier/manage/relieve_express")
    Observable<BaseResponse<Object>> setRelieveExpress(@Field("id") int id);
    //寄件结算设置
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/courier/settlement/submit")
    Observable<BaseResponse<Object>> submitSettlement(@Field("cooperationId") int cooperationId, @Field("content") String content);
    //删除结算价格
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/courier/settlement/delete")
    Observable<BaseResponse<Object>> delSettlementPrice(@Field("settlementId") int settlementId);
    //合作快递员设置保管费
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/cooper_courier/manage/set_custody_fee")
    Observable<BaseResponse<Object>> setCustodyfee(@Field("id") int id, @Field("custodyFee") int custodyFee);

    //寄件-绑定合作快递员
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/courier/bind")
    Observable<BaseResponse<Object>> bindCourier(@Field("courierId") int courierId,@Field("courierPhone") String courierPhone);
    //获取授权地址
    @POST(REQUEST_PATH + "sapp/send/setting/numberSource/getAuthorizeUrl")
    Observable<BaseResponse<SingleNumberBean>> getAuthorizeUrl();
    //寄件-获取单号源数据列表
    @POST(REQUEST_PATH + "sapp/send/setting/numberSource/list")
    Observable<BaseResponse<List<SingleNumberBean>>> getSingleNumberList();
    //寄件-解除一个单号源的绑定
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/numberSource/cancel")
    Observable<BaseResponse<Object>> relieveOne(@Field("expressId") int expressId,@Field("stationCode") String stationCode);
    //寄件-解除所有单号源绑定
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/numberSource/cancelAll")
    Observable<BaseResponse<Object>> relieveAll(@Field("id") int id);
    //寄件-获取未绑定单号源的快递公司
    @POST(REQUEST_PATH + "sapp/send/setting/numberSource/exp/notBindExpList")
    Observable<BaseResponse<List<CourierCompanyBean>>> getBindExpressCompany();
    //寄件-绑定单号源-绑定中通单号源
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/numberSource/exp/zto/bind")
    Observable<BaseResponse<Object>> bindZTO(@Field("siteCode") String siteCode,@Field("partner") String partner,
                                             @Field("verify") String verify);
    //寄件-绑定单号源-解绑中通单号源
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/numberSource/exp/zto/unbind")
    Observable<BaseResponse<Object>> unbindZTO(@Field("bindId") int bindId);
    //寄件-绑定单号源-绑定韵达单号源
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/numberSource/exp/yd/bind")
    Observable<BaseResponse<Object>> bindYD(@Field("partnerId") String partnerId, @Field("secret") String secret);
    //寄件-绑定单号源-解绑韵达单号源
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/numberSource/exp/yd/unbind")
    Observable<BaseResponse<Object>> unbindYD(@Field("bindId") int bindId);
    //寄件-绑定单号源-绑定圆通单号源
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/numberSource/exp/yto/bind")
    Observable<BaseResponse<Object>> bindYT(@Field("stationCode") String stationCode, @Field("pwd") String pwd,
                                            @Field("account") String account);
    //寄件-绑定单号源-解绑圆通单号源
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/numberSource/exp/yto/unbind")
    Observable<BaseResponse<Object>> unbindYT(@Field("bindId") int bindId);
    //寄件-绑定单号源-绑定申通单号源
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/numberSource/exp/sto/bind")
    Observable<BaseResponse<Object>> bindST(@Field("siteCode") String siteCode, @Field("userCode") String userCode,
                                            @Field("password") String password);
    //寄件-绑定单号源-解除申通单号源绑定
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/numberSource/exp/sto/unbind")
    Observable<BaseResponse<Object>> unbindST(@Field("bindId") int bindId);
    //寄件-绑定单号源-绑定极兔单号源
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/numberSource/exp/jt/bind")
    Observable<BaseResponse<Object>> bindJT(@Field("stationCode") String stationCode, @Field("pwd") String pwd,
                                            @Field("account") String account);
    //寄件-绑定单号源-解除极兔单号源绑定
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/numberSource/exp/jt/unbind")
    Observable<BaseResponse<Object>> unbindJT(@Field("bindId") int bindId);

    //获取报价设置的省份列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/quotation/provinceList")
    Observable<BaseResponse<List<QuotationSetBean.ProvinceListBean>>> getProvinceList(@Field("expressId") int expressId);
    //获取报价设置列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/quotation/list")
    Observable<BaseResponse<List<QuotationSetBean>>> QuotationList(@Field("expressId") int expressId);
    //获取报价设置详情
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/quotation/detail")
    Observable<BaseResponse<QuotationSetBean>> getQuotationDetails(@Field("quotationId") int quotationId);
    //提交报价设置的修改信息
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/quotation/update")
    Observable<BaseResponse<Object>> updateQuotation(@FieldMap Map<String,Object> map);
    //删除报价设置
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/quotation/delete")
    Observable<BaseResponse<Object>> deleteQuotation(@Field("quotationId") int quotationId);
    //添加报价设置
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/quotation/add")
    Observable<BaseResponse<Object>> addQuotation(@FieldMap Map<String,Object> map);
    //获取结算设置的所有省份列表
    @POST(REQUEST_PATH + "sapp/send/setting/courier/settlement/allProvinceList")
    Observable<BaseResponse<List<QuotationSetBean.ProvinceListBean>>> getAllProvinceList();
    //报价从一个快递公司复制到另一个快递公司
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/quotation/copyTo")
    Observable<BaseResponse<Object>> copyToQuotation(@Field("srcExpressId") int srcExpressId, @Field("dstExpressId") int dstExpressId);
    //获取报价设置的快递公司列表
    @POST(REQUEST_PATH + "sapp/send/setting/quotation/expressList")
    Observable<BaseResponse<List<CourierCompanyBean>>> getQuotationExpressList();
    //获取可以复制的快递公司列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/quotation/copyTo/expressList")
    Observable<BaseResponse<List<CourierCompanyBean>>> getQuotationCopyExpressList(@Field("srcExpressId") int srcExpressId);
    //从一个快递公司复制到另一个快递公司
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/quotation/copyTo")
    Observable<BaseResponse<Object>> quotatioCopy(@FieldMap Map<String,Object> map);

    //获取上门揽件时间设置
    @POST(REQUEST_PATH + "sapp/send/setting/station/getDropSend")
    Observable<BaseResponse<PickUpByDoorTimeBean>> getPickUpByDoorTime();
    //上门揽件时间设置
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/station/dropSendSetting")
    Observable<BaseResponse<Object>> setPickUpByDoorTime(@Field("number") int number);
    //获取变更寄件费用原因
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/order/changeFeeReason/list")
    Observable<BaseResponse<List<ChangeFeeReasonBean>>> changeFeeReasonList(@Field("stationId") String stationId);
    //修改柜子位置
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/station/cabinetPositionUpdate")
    Observable<BaseResponse<Object>> cabinetPositionUpdate(@Field("cabinetId") int cabinetId, @Field("longitude") String longitude,
                                                           @Field("latitude") String latitude);
    //修改寄件通知设置
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/station/update")
    Observable<BaseResponse<Object>> setSendNoticeUpdate(@Field("isSmsAfterSent") int isSmsAfterSent);

    //获取自提点列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/sellmate/selfPickupStation/list")
    Observable<BaseResponse<SelfPickupStationBean>> getSelfPickupStationList(@FieldMap Map<String,Object> map);

    //拉取手机号用户标签
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/pull_phone")
    Observable<BaseResponse<List<UserLabelBean>>> getUserLabel(@FieldMap Map<String,Object> map);
    //修改取件设置
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/user/set/pickup_set")
    Observable<BaseResponse<Object>> setUserPickUpSetStatus(@Field("status") int status);
    //获取取件设置
    @POST(REQUEST_PATH + "wheeljack/user/set/get_pickup_set")
    Observable<BaseResponse<UserPickUpSetBean>> getUserPickUpSetStatus();
    //保存驿站基础配置
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/user/set/station_set")
    Observable<BaseResponse<Object>> setStation(@FieldMap Map<String,Object> map);
    //保存滞留件设置
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/user/set/overdue_set")
    Observable<BaseResponse<Object>> setOverdue(@Field("overdueThreshold") int overdueThreshold,@Field("expressId") int expressId,@Field("overdueId") int overdueId);
    //获取当前用户滞留件设置数据
    @POST(REQUEST_PATH + "wheeljack/user/set/get_overdue_set")
    Observable<BaseResponse<DetentionShipmentBean>> getOverdueSet();
    //获取盘库配置
    @POST(REQUEST_PATH + "wheeljack/user/set/get_invent_set")
    Observable<BaseResponse<ShelfTakeStockBean>> getInventSet();
    //获取取件价格设置
    @POST(REQUEST_PATH + "wheeljack/user/set/get_pickup_price")
    Observable<BaseResponse<PickupPriceBean>> getPickupPrice();
    //保存取件价格设置
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/user/set/pickup_price_set")
    Observable<BaseResponse<Object>> PickupPriceSet(@FieldMap Map<String,Object> map);

    //申请开通提现
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/station/applyOpenCashing")
    Observable<BaseResponse<Object>> applyOpenCashing(@Field("stationId") int stationId);

    //重复推送
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/cab/repeatPush")
    Observable<BaseResponse<Object>> repeatCabinet(@FieldMap Map<String,Object> map);

    //获取柜子资费列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cabinetTariff/search")
    Observable<BaseResponse<List<CabinetCostBean>>> getCabinetCostList(@FieldMap Map<String,Object> map);

    //获取柜子资费详情
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cabinetTariff/detail")
    Observable<BaseResponse<CabinetCostDetailBean>> getCabinetCostDetail(@FieldMap Map<String,Object> map);

    //修改柜子资费
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cabinetTariff/save")
    Observable<BaseResponse<Object>> updateCabinetCostDetail(@FieldMap Map<String,Object> map);

    //增加柜子资费
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cabinetTariff/save")
    Observable<BaseResponse<Object>> addCabinetCostDetail(@FieldMap Map<String,Object> map);

    //分区设置列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/station/zone/list")
    Observable<BaseResponse<List<HjPartitionBean>>> getHjPartitionList(@FieldMap Map<String,Object> map);

    //编辑时的分区列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/station/zone/listByEdit")
    Observable<BaseResponse<List<HjPartitionBean>>> getHjPartitionListByEdit(@FieldMap Map<String,Object> map);

    //分区保存
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/station/zone/save")
    Observable<BaseResponse<Object>> addHjPartition(@FieldMap Map<String,Object> map);

    //分区删除
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/station/zone/del")
    Observable<BaseResponse<Object>> delHjPartition(@Field("id") int id);

    //获取阈值列表
    @POST(REQUEST_PATH + "sapp/station/threshold/getList")
    Observable<BaseResponse<List<ThresholdBean>>> thresholdList();

    //添加阈值
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/station/threshold/create")
    Observable<BaseResponse<Object>> thresholdAdd(@Field("name") String name, @Field("daysValue") int daysValue,
                                                        @Field("numbersValue") int numbersValue, @Field("rethrowValue") int rethrowValue);

    //获取阈值信息
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/station/threshold/getById")
    Observable<BaseResponse<ThresholdBean>> thresholdDetails(@Field("id") int id);

    //修改阈值信息
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/station/threshold/update")
    Observable<BaseResponse<Object>> thresholdCompile(@FieldMap Map<String,Object> map);

    //获取寄件柜子列表
    @POST(REQUEST_PATH + "sapp/send/setting/station/cabinetList")
    Observable<BaseResponse<List<CabinetSendBean>>> getCabinetSendList();
    //修改寄件柜子状态
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/send/setting/station/cabinetStatusUpdate")
    Observable<BaseResponse<Object>> setSendCabinet(@FieldMap Map<String, Object> map);

    //获取待通知列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/waitNoticeList")
    Observable<BaseResponse<ParcelManageBean>> waitNoticeList(@Field("expressId") int expressId, @Field("pageIndex") int pageIndex,
                                                              @Field("pageSize") int pageSize, @Field("startTime") String startTime,
                                                              @Field("endTime") String endTime);

    //发送通知
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/delaySms/sendNotice")
    Observable<BaseResponse<Object>> sendNotice(@Field("orderIds") String orderIds);

    //获取待通知配置
    @POST(REQUEST_PATH + "sapp/waitNoticeConf/getNoticeConf")
    Observable<BaseResponse<WareHouseNoticeBean>> getNoticeConf();

    //重复推送取件状态
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/order/shell/repeatPickupReport")
    Observable<BaseResponse<Object>> retryNotification(@Field("orderIds") String orderIds);

    //修改待通知配置
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/waitNoticeConf/noticeConf")
    Observable<BaseResponse<Object>> setNoticeConf(@Field("id") int id,@Field("noticeMethod") int noticeMethod,
                                                  @Field("noticeType") int noticeType,@Field("delayTime") int delayTime,
                                                  @Field("today") String today,@Field("morrow") String morrow,
                                                    @Field("delayLogisticSwitch") int delayLogisticSwitch);

    //获取推送失败数量
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/gears/pushFailed/count")
    Observable<BaseResponse<Object>> getBatchDisposeCount(@FieldMap Map<String,Object> map);

    //获取推送失败列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/gears/pushFailed/list")
    Observable<BaseResponse<BeDetainedBean>> getUploadFailList(@FieldMap Map<String,Object> map);

    //删除推送失败订单
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/gears/pushFailed/del")
    Observable<BaseResponse<Object>> deleteUploadFail(@FieldMap Map<String,Object> map);

    //重新推送失败订单
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/gears/pushFailed/rePush")
    Observable<BaseResponse<Object>> resetUploadFail(@FieldMap Map<String,Object> map);

    //修改用户匹配设置
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/station/updateUserMatch")
    Observable<BaseResponse<Object>> updateUserMatch(@Field("userMatch") int userMatch);

    //获取匹配列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/userMatch/list")
    Observable<BaseResponse<List<HistoryUserBean>>> getUserMatchList(@FieldMap Map<String,Object> map);

    //修改匹配状态
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/userMatch/update")
    Observable<BaseResponse<Object>> UserMatchUpdate(@Field("status") int status, @Field("id") int id);

    //添加匹配
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/userMatch/add")
    Observable<BaseResponse<Object>> userMatchAdd(@Field("cabId") int cabId, @Field("phones") String phones);

    //获取柜子盘点列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/cab/cabinetInventoryList")
    Observable<BaseResponse<CabinetBillBean>> getCabinetBillList(@FieldMap Map<String,Object> map);

    //获取柜子盘点订单详情
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/cab/cabinetInventoryOrder")
    Observable<BaseResponse<CabinetBillBean.CabinetBillDetail>> getCabinetBillDetail(@FieldMap Map<String,Object> map);

    //获取下一条柜子盘点详情
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/cab/cabinetInventoryNext")
    Observable<BaseResponse<CabinetBillBean.CabinetBillDetail>> getCabinetBillDetailNext(@FieldMap Map<String,Object> map);

    //柜子盘点
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/cab/cabinetInventory")
    Observable<BaseResponse<CabinetCheckBean>> getCabinetList(@FieldMap Map<String,Object> map);

    //柜子货物转移
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/cab/cabinetMove")
    Observable<BaseResponse<Object>> getMove(@FieldMap Map<String,Object> map);

    //复制子柜
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/cab/copySlave")
    Observable<BaseResponse<Object>> copySlave(@Field("oldSlave") int oldSlave, @Field("newSlave") String newSlave);

    //添加优惠
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/discounts/add")
    Observable<BaseResponse<Object>> addDiscounts(@FieldMap Map<String,Object> map);

    //删除优惠
    @FormUrlEncoded
    @POST(REQUEST_PATH + "/sapp/discounts/delete")
    Observable<BaseResponse<Object>> delDiscounts(@Field("id") int id);

    //优惠列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "/sapp/discounts/list")
    Observable<BaseResponse<List<DeliverDiscountsBean>>> discountsList(@Field("name") String name);

    //优惠详情
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/discounts/detail")
    Observable<BaseResponse<DeliverDiscountsBean>> getDiscountsDetail(@Field("id") int id);

    //根据柜号查询柜子
    @FormUrlEncoded
    @POST(REQUEST_PATH + "/sapp/discounts/cabinetByCode")
    Observable<BaseResponse<CabinetBean.CabinetListBean>> cabinetByCode(@Field("cabinetCode") String cabinetCode);

    //保存收件人
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/consignee/manage/save")
    Observable<BaseResponse<Object>> addCustomerManage(@FieldMap Map<String,Object> map);

    //删除收件人
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/consignee/manage/delete")
    Observable<BaseResponse<Object>> deleteCustomerManage(@Field("id") String id);

    //收件人列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/consignee/manage/query")
    Observable<BaseResponse<CustomerManageBean>> getCustomerManageList(@FieldMap Map<String,Object> map);

    //根据手机号获取收件人配置
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/consignee/manage/getByPhone")
    Observable<BaseResponse<CustomerBean>> getDeliveryConf(@Field("orderId") String orderId, @Field("phone") String phone);

    //提交反馈
    @Multipart
    @POST(REQUEST_PATH + "wheeljack/feedback/add")
    Observable<BaseResponse<Object>> sendFeedBack(@Header("SessionId") String SessionId, @Part List<MultipartBody.Part> parts);

    //反馈历史列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/feedback/list")
    Observable<BaseResponse<FeedBackHistoyBean>> getFeedBackHistoryList(@FieldMap Map<String,Object> map);

    //反馈详情
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/feedback/info")
    Observable<BaseResponse<List<FeedBackDetailBean>>> getFeedBackDetail(@Field("page") int page, @Field("pSize") int pSize,
                                                                          @Field("id") String id);

    //删除反馈
    @FormUrlEncoded
    @POST(REQUEST_PATH + "wheeljack/feedback/del")
    Observable<BaseResponse<Object>> deleteFeedBackHistory(@Field("id") String id);

    //寄存订单列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/storage/order/list")
    Observable<BaseResponse<List<DepositOrderBean>>> getDepositOrderList(@FieldMap Map<String,Object> map);

    //寄存订单详情
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/storage/order/detail")
    Observable<BaseResponse<DepositDetailBean>> getDepositOrderInfoDetail(@Field("orderId") String orderId);

    //寄存订单推送记录
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/storage/order/pushLog")
    Observable<BaseResponse<List<PushLogBean>>> getDepositPushLog(@Field("orderId") String orderId);

    //取消寄存订单
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/storage/order/cancelOrder")
    Observable<BaseResponse<Object>> cancleDeposit(@Field("orderId") String orderId);

    //确认寄存订单
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/storage/order/confirmOrder")
    Observable<BaseResponse<Object>> confirmDeposit(@Field("orderId") String orderId);

    //寄存订单开箱取件
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/storage/order/pickup")
    Observable<BaseResponse<Object>> openPickupDeposit(@Field("orderId") String orderId);

    //寄存订单推送到柜子
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/storage/order/pushOrder")
    Observable<BaseResponse<Object>> pushToCabByDeposit(@Field("orderId") String orderId);

    //寄存订单重发短信
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/storage/order/rePushSms")
    Observable<BaseResponse<Object>> retryNoticeDeposit(@Field("orderId") String orderId);

    //订单概览
    @FormUrlEncoded
    @POST(REQUEST_PATH + "kup/order_stat/orderOverview")
    Observable<BaseResponse<OrderOverviewBean>> getOrderOverview(@Field("startDate") String startDate, @Field("endDate") String endDate);

    //快递公司订单统计
    @FormUrlEncoded
    @POST(REQUEST_PATH + "kup/order_stat/expressStatList")
    Observable<BaseResponse<ExpressOrderOverviewBean>> getExpressOrderOverview(@Field("startDate") String startDate, @Field("endDate") String endDate);

    //寄件概览
    @FormUrlEncoded
    @POST(REQUEST_PATH + "kup/sendOrderStat/orderOverview")
    Observable<BaseResponse<SendOverviewBean>> getSendOverview(@Field("startDate") String startDate, @Field("endDate") String endDate);

    //快递公司寄件统计
    @FormUrlEncoded
    @POST(REQUEST_PATH + "kup/sendOrderStat/expressStatList")
    Observable<BaseResponse<ExpressSendOverviewBean>> getExpressSendOverview(@Field("startDate") String startDate, @Field("endDate") String endDate);

    //寄件收入概览
    @FormUrlEncoded
    @POST(REQUEST_PATH + "kup/sendOrderStat/sendIncomeOverview")
    Observable<BaseResponse<ExpressSendIncomeOverviewBean>> getSendIncomeOverview(@Field("startDate") String startDate, @Field("endDate") String endDate);

    //寄件收入记录
    @FormUrlEncoded
    @POST(REQUEST_PATH + "kup/sendOrderStat/sendIncomeRecord")
    Observable<BaseResponse<WareHouseRecordBean>> getSendIncomeRecord(@FieldMap Map<String,Object> map);

    //总收入概览
    @FormUrlEncoded
    @POST(REQUEST_PATH + "kup/order_stat/total_income_overview")
    Observable<BaseResponse<TotalIncomeOverviewBean>> getTotalIncomeOverview(@Field("startTime") String startTime, @Field("endTime") String endTime);

    //利润概览
    @FormUrlEncoded
    @POST(REQUEST_PATH + "kup/order_stat/profit_overview")
    Observable<BaseResponse<ProfitOverviewBean>> getProfitOverview(@Field("startTime") String startTime, @Field("endTime") String endTime);

    //取件收入概览
    @FormUrlEncoded
    @POST(REQUEST_PATH + "kup/order_stat/pickup_income_overview")
    Observable<BaseResponse<PickupIncomeOverviewBean>> getPickupIncomeOverview(@Field("startTime") String startTime, @Field("endTime") String endTime);

    //支付统计概览
    @FormUrlEncoded
    @POST(REQUEST_PATH + "kup/order_stat/payment_stat_overview")
    Observable<BaseResponse<PaymentStatOverviewBean>> getPaymentStatOverview(@Field("startTime") String startTime, @Field("endTime") String endTime);

    //派件收入概览
    @FormUrlEncoded
    @POST(REQUEST_PATH + "kup/order_stat/delivery_income_overview")
    Observable<BaseResponse<DeliveryIncomeOverviewBean>> getDeliveryIncomeOverview(@Field("startTime") String startTime, @Field("endTime") String endTime);

    //派件收入记录
    @FormUrlEncoded
    @POST(REQUEST_PATH + "kup/order_stat/query_delivery_record")
    Observable<BaseResponse<WareHouseRecordBean>> getDeliveryRecord(@FieldMap Map<String,Object> map);

    //快递员派件费用概览
    @FormUrlEncoded
    @POST(REQUEST_PATH + "kup/order_stat/courier_delivery_income_overview")
    Observable<BaseResponse<DeliveryFeeOverviewBean>> getDeliveryFeeOverview(@Field("startTime") String startTime, @Field("endTime") String endTime);

    //快递员派件费用记录
    @FormUrlEncoded
    @POST(REQUEST_PATH + "kup/order_stat/query_courier_delivery_record")
    Observable<BaseResponse<WareHouseRecordBean>> getDeliveryFeeRecord(@FieldMap Map<String,Object> map);

    //数据对接列表
    @POST(REQUEST_PATH + "gears/pcStation/list")
    Observable<BaseResponse<List<DataInterchangeBean>>> getDataButtList();

    //数据对接快递公司列表
    @POST(REQUEST_PATH + "sapp/gears/express/list")
    Observable<BaseResponse<List<CourierCompanyBean>>> getDataButtCompany();

    //开启数据对接
    @FormUrlEncoded
    @POST(REQUEST_PATH + "gears/pcStation/open")
    Observable<BaseResponse<Object>> setDataButtOpen(@Field("expressId") int expressId);

    //关闭数据对接
    @FormUrlEncoded
    @POST(REQUEST_PATH + "gears/pcStation/close")
    Observable<BaseResponse<Object>> setDataButtClose(@Field("expressId") int expressId);

    //柜子数据对接列表
    @FormUrlEncoded
    @POST(REQUEST_PATH + "gears/synCab/list")
    Observable<BaseResponse<List<CabinetDataButtBean>>> getCabDataButtList(@Field("cabId") int cabId);

    //开启柜子数据对接
    @FormUrlEncoded
    @POST(REQUEST_PATH + "gears/synCab/open")
    Observable<BaseResponse<Object>> setCabDataButtOpen(@Field("id") int id);

    //关闭柜子数据对接
    @FormUrlEncoded
    @POST(REQUEST_PATH + "gears/synCab/close")
    Observable<BaseResponse<Object>> setCabDataButtClose(@Field("id") int id);

    //获取暂存配置列表
    @POST(REQUEST_PATH + "sapp/zancunConfig/list")
    Observable<BaseResponse<List<AutoTransientBean>>> getAutoTransientList();

    //设置暂存配置
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/zancunConfig/set")
    Observable<BaseResponse<Object>> setAutoTransient(@FieldMap Map<String,Object> map);

    //获取隐私配置
    @POST(REQUEST_PATH + "sapp/privacyConfig/info")
    Observable<BaseResponse<PrivacyConfigBean>> getPrivacyConf();

    //设置隐私配置
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/privacyConfig/set")
    Observable<BaseResponse<Object>> setPrivacyConf(@Field("status") int status, @Field("phone") String phone);

    //检查应用更新
    @FormUrlEncoded
    @POST(REQUEST_PATH + "sapp/checkUpgrade")
    Observable<BaseResponse<CheckUpgradeBean>> getCheckUpgrade(@Field("versionCode") int versionCode, @Field("appType") int appType);

    //下载文件
    @GET
    @Streaming
    Call<ResponseBody> download(@Url String url);
}
