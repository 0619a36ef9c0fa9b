/*
 * Declares the contract for parcel query and order handling: order search and detail, cabinet cell
 * lookups, photo upload, dispatch-out, sign and return, renotify and re-push, trace logs, and the
 * deposit and buffet cabinet variants. Each Model call takes a MyObserver typed with the bean it
 * yields; each Presenter call takes plain arguments and no observer. Several presenter calls have
 * fewer or different parameters than their model counterparts, so an implementation must pack
 * values into maps or drop flags when it forwards them.
 */
package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.BuffetOrderDetailBean;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.entity.CustomerBean;
import cn.drasavia.pro.postmanager.entity.DepositDetailBean;
import cn.drasavia.pro.postmanager.entity.ExWarehouseBean;
import cn.drasavia.pro.postmanager.entity.NoPickOrderCount;
import cn.drasavia.pro.postmanager.entity.OrderDetailBean;
import cn.drasavia.pro.postmanager.entity.OrderQueryListBean;
import cn.drasavia.pro.postmanager.entity.PushLogBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface ExpressQueryContract {
    /**
     * No methods of its own; all view callbacks come from BaseView.
     */
    interface View extends BaseView {
    }

    /**
     * Three cabinet lookups share CabinetInfoBean as their result but differ in input: only
     * getCabinetInfo takes a checkCellConfirm string beside the cabinet code.
     */
    interface Model {
        //快件查询
        void getExpressQueryData(Map<String, Object> params, MyObserver<OrderQueryListBean> observer);

        //订单详情
        void getOrderInfoData(String orderId, MyObserver<OrderDetailBean> observer);

        //获取自定义柜子格子信息
        void getCabinetInfo(String cabinetCode, String checkCellConfirm, MyObserver<CabinetInfoBean> observer);

        //获取外设主控部格子信息
        void getMtCabinetInfo(String cabinetCode, MyObserver<CabinetInfoBean> observer);

        //获取出库格子信息
        void getProductCabinetInfo(String cabinetCode, MyObserver<CabinetInfoBean> observer);

        //上传照片
        void requestUploadImage(Map<String, String> params, MultipartBody.Part part, MyObserver<Object> observer);

        //提交出库
        void requestSubmitDispatchOut(Map<String, Object> params, MyObserver<ExWarehouseBean> observer);

        //签收接口
        void confirmDelivery(String orderId, MyObserver<Object> observer);

        //退件接口
        void cancleDelivery(String orderId, MyObserver<Object> observer);

        //重复通知
        void repeatSms(String orderId, int userType, MyObserver<Object> observer);

        //重新推柜
        void repeatCabinet(Map<String, Object> params, MyObserver<Object> observer);

        //轨迹记录
        void repeatPushLog(String orderId, MyObserver<List<PushLogBean>> observer);

        //获取弃件订单数量
        void getNoPickOrderByPhone(String phone, MyObserver<NoPickOrderCount> observer);

        //开饭柜(取餐)
        void openPickupMeal(String orderId, MyObserver<Object> observer);

        //开饮食柜
        void openPickupDeposit(String orderId, MyObserver<Object> observer);

        //查询押金柜订单详情
        void getDepositOrderInfoDetail(String orderId, MyObserver<DepositDetailBean> observer);

        /**
         * Confirms a deposit cabinet pickup by orderId alone; the presenter's confirmDeposit
         * passes the same single argument.
         */
        void confirmDeposit(String orderId, MyObserver<Object> observer);

        /**
         * Counterpart of confirmDeposit that cancels the deposit pickup by orderId; the spelling
         * cancle matches the presenter method and cancleDelivery, so implementations must use it
         * as written.
         */
        void cancleDeposit(String orderId, MyObserver<Object> observer);

        //查询自助饭柜订单
        void getBuffetOrderInfoDetail(String orderId, MyObserver<BuffetOrderDetailBean> observer);

        //重新推柜--饮食
        void pushToCabByDeposit(String orderId, MyObserver<Object> observer);

        /**
         * Renotifies a deposit order keyed by orderId alone; unlike repeatSms it takes no
         * userType.
         */
        void retryNoticeDeposit(String orderId, MyObserver<Object> observer);

        /**
         * Deposit trace log, returning the same List<PushLogBean> as repeatPushLog, which the
         * presenter reaches through getPushLog.
         */
        void getDepositPushLog(String orderId, MyObserver<List<PushLogBean>> observer);

        /**
         * Re-push by orderId only, whereas repeatCabinet takes a params map and its presenter form
         * takes an orderId with a type.
         */
        void pushToCab(String orderId, MyObserver<Object> observer);

        /**
         * Looks up one order by courier waybill number and returns a single ListBean.
         */
        void requestCheckOrderByExpCode(String expCode, MyObserver<OrderQueryListBean.ListBean> observer);

        /**
         * The presenter passes cellIds, cellDesc and cabId, but here they must arrive packed in
         * the params map.
         */
        void requestOpenGrid(Map<String, Object> params, MyObserver<Object> observer);

        /**
         * OCR phone-change return. The presenter passes orderId, userType and open, which go into
         * this map.
         */
        void requestOrderReturn(Map<String, Object> params, MyObserver<Object> observer);

        /**
         * Reports an OCR error for an order with a log id and a type; the presenter counterpart is
         * named uploadOcrError.
         */
        void requestOcrError(String orderId, int logId, int type, MyObserver<Object> observer);

        /**
         * Returns a CustomerBean for the orderId and phone.
         */
        void requestCheckUserBlack(String orderId, String phone, MyObserver<CustomerBean> observer);

        /**
         * Arguments match the presenter's updatePhone one for one.
         */
        void updatePhone(String orderId, String phone, int userType, int reSetFee, int reSetOpenCode, MyObserver<Object> observer);
    }

    /**
     * Differences from the model: getPushLog maps to repeatPushLog, checkOrderByExpCode to
     * requestCheckOrderByExpCode, uploadOcrError to requestOcrError, requestSubmitDispatchOut adds
     * an open flag, requestUploadImage takes a toast string instead of a params map, and
     * requestDispatchOut has no model method.
     */
    interface Presenter {
        //快递列表
        void getExpressQueryData(Map<String, Object> params);

        //订单详情
        void getOrderInfoData(String orderId);

        //获取自定义柜子格子信息
        void getCabinetInfo(String cabinetCode, String checkCellConfirm);

        //获取外设主控部格子信息
        void getMtCabinetInfo(String cabinetCode);

        //获取出库格子信息
        void getProductCabinetInfo(String cabinetCode);

        //上传照片
        void requestUploadImage(MultipartBody.Part part, String toast);

        //提交出库
        void requestSubmitDispatchOut(String orderIds, int open);

        //签收接口
        void confirmDelivery(String orderId);

        //退件接口
        void cancleDelivery(String orderId);

        //出库
        void requestDispatchOut(String orderIds);

        //重复通知
        void repeatSms(String orderId, int userType);

        //重新推柜
        void repeatCabinet(String orderId, int type);

        //轨迹记录
        void getPushLog(String orderId);

        //获取弃件订单数量
        void getNoPickOrderByPhone(String phone);

        //开饭柜（取餐)
        void openPickupMeal(String orderId);

        //开饮食柜
        void openPickupDeposit(String orderId);

        //查询押金订单详情
        void getDepositOrderInfoDetail(String orderId);

        //押金柜取餐确认
        void confirmDeposit(String orderId);

        //押金柜取餐确取消(超时回收)
        void cancleDeposit(String orderId);

        //查询自助饭柜订单
        void getBuffetOrderInfoDetail(String orderId);

        //重新推柜--饮食
        void pushToCabByDeposit(String orderId);

        //重新推柜--饮食 单号
        void retryNoticeDeposit(String orderId);

        //饮食柜轨迹记录
        void getDepositPushLog(String orderId);

        //重新推柜
        void pushToCab(String orderId);

        //开格口
        void requestOpenGrid(String cellIds, String cellDesc, int cabId);

        //OCR修改手机号退件
        void requestOrderReturn(String orderId, int userType, int open);

        /**
         * Takes the same orderId, logId and type as the model's requestOcrError, in the same
         * order.
         */
        void uploadOcrError(String orderId, int logId, int type);

        /**
         * reSetFee and reSetOpenCode are not part of the model's requestCheckUserBlack arguments.
         */
        void checkUserBlack(String orderId, String phone, int reSetFee, int reSetOpenCode);

        //        OCR 修改手机号
        void updatePhone(String orderId, String phone, int userType, int reSetFee, int reSetOpenCode);

        //        快递公司 运单号
        public void checkOrderByExpCode(String expCode);
    }
}
