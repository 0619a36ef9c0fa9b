package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.CabinetBillBean;
import cn.drasavia.pro.postmanager.entity.CustomerBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.Map;

/**
 * 柜账单契约
 */
public interface CabinetBillContract {
    /**
     * successTabCount delivers all four tab badges in one call, in the order refuse, arrearage,
     * conductState, intercept. successTotalCount carries the number of search hits.
     */
    public interface View extends BaseView {

        /**
         * 当前柜子查询tab旁边的数量
         *
         * @param refuse
         * @param arrearage
         * @param conductState
         * @param intercept
         */
        void successTabCount(int refuse, int arrearage, int conductState, int intercept);

        /**
         * 总数 即 已搜索出的 总数
         *
         * @param total
         */
        void successTotalCount(int total);
    }

    /**
     * Only onReRefresh carries isShowLoading; onLoadMore does not. checkUserBlack's reSetFee and
     * reSetOpenCode flags are absent from the model's getCheckUserBlack, so they only act on the
     * presenter side.
     */
    public interface Presenter {

        /**
         * 刷新
         */
        void onReRefresh(int status, String cabinetCode, String selectDay, boolean isShowLoading);

        /**
         * 加载更多
         *
         * @param status
         */
        void onLoadMore(int status, String cabinetCode, String selectDay);

        /**
         * 确认问题
         *
         * @param orderId
         */
        void getConfirm(String orderId);

        /**
         * 返仓
         *
         * @param orderId
         */
        void getReturn(String orderId, int userType, int open);

        /**
         * 挪动--取消
         *
         * @param orderId
         */
        void getMove(String orderId);

        /**
         * 查询单子
         *
         * @param storagePid
         */
        void getCabinetBillDetailNext(String storagePid, String storageId, int status, int selectDay);

        /**
         * 查询单子
         *
         * @param orderId
         */
        void getBillDetail(String orderId);


        /**
         * 出仓(挪动,退回)
         *
         * @param orderId
         */
        void getExWarehouse(String orderId);

        /**
         * 待扣留单判断是否是黑名单
         *
         * @param orderId
         * @param phone
         * @param reSetFee
         * @param reSetOpenCode
         */
        void checkUserBlack(String orderId, String phone, int reSetFee, int reSetOpenCode);

        /**
         * 修改手机号
         *
         * @param orderId
         * @param phone
         * @param userType
         * @param reSetFee
         * @param reSetOpenCode
         */
        void getUpdateTel(String orderId, String phone, int userType, int reSetFee, int reSetOpenCode);

        /**
         * 开箱
         *
         * @param expCode
         * @param cellId
         * @param cabId
         */
        void getOpenCell(String expCode, int cellId, int cabId);

        /**
         * 管理员开箱
         *
         * @param expCode
         * @param cellId
         * @param cabId
         */
        void getAdminOpenCell(String expCode, int cellId, int cabId);

    }

    /**
     * Every call except getCheckUserBlack and getUpdateTel takes a parameter map, which the
     * presenter assembles from its plain arguments.
     */
    public interface Model {

        /**
         * This is the only list method. It returns one CabinetBillBean per request.
         */
        void getCabinetBillList(Map<String, Object> map, MyObserver<CabinetBillBean> observer);

        void getCabinetBillDetail(Map<String, Object> map, MyObserver<CabinetBillBean.CabinetBillDetail> observer);

        /**
         * This returns the same CabinetBillDetail type as getCabinetBillDetail. Its map carries
         * the storagePid, storageId, status and selectDay given to the presenter.
         */
        void getCabinetBillDetailNext(Map<String, Object> map, MyObserver<CabinetBillBean.CabinetBillDetail> observer);


        /**
         * 挪动(带出柜子)
         */
        void getMove(Map<String, Object> map, MyObserver<Object> observer);

        /**
         * 确认问题
         */
        void getConfirm(Map<String, Object> map, MyObserver<Object> observer);

        /**
         * 出仓
         */
        void getExWarehouse(Map<String, Object> map, MyObserver<Object> observer);

        /**
         * 返仓
         */
        void getReturn(Map<String, Object> map, MyObserver<Object> observer);


        /**
         * 待扣留单判断是否是黑名单
         *
         * @param orderId
         * @param phone
         * @param observer
         */
        void getCheckUserBlack(String orderId, String phone, MyObserver<CustomerBean> observer);

        /**
         * 修改手机号
         *
         * @param orderId
         * @param phone
         * @param userType
         * @param reSetFee
         * @param reSetOpenCode
         */
        void getUpdateTel(String orderId, String phone, int userType, int reSetFee, int reSetOpenCode, MyObserver<Object> observer);

        /**
         * The presenter passes expCode as a String and cabId as an int; both reach the model
         * only as map entries.
         */
        void getOpenCell(Map<String, Object> map, MyObserver<Object> observer);

        void getAdminOpenCell(Map<String, Object> map, MyObserver<Object> observer);

    }
}
