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
     * Only onReRefresh carries isSearch; onLoadMore does not. checkUserBlack's canUseCabinet flags
     * (0 usable, 1 not) are absent from the model's getCheckUserBlack, so they only act on the
     * presenter side.
     */
    public interface Presenter {

        /**
         * 刷新
         */
        void onReRefresh(int page, String keyword, String state, boolean isSearch);

        /**
         * 加载更多
         *
         * @param page
         */
        void onLoadMore(int page, String keyword, String state);

        /**
         * 确认问题
         *
         * @param orderNo
         */
        void getConfirm(String orderNo);

        /**
         * 返仓
         *
         * @param orderNos
         */
        void getReturn(String orderNos, int userId, int cabId);

        /**
         * 挪动--取消
         *
         * @param orderNo
         */
        void getMove(String orderNo);

        /**
         * 查询单子
         *
         * @param orderNo
         */
        void getCabinetBillDetailNext(String orderNo, String startTime, int hours, int days);

        /**
         * 查询单子
         *
         * @param orderNo
         */
        void getBillDetail(String orderNo);


        /**
         * 出仓(挪动,退回)
         *
         * @param orderNo
         */
        void getExWarehouse(String orderNo);

        /**
         * 待扣留单判断是否是黑名单
         *
         * @param phone
         * @param clientName
         * @param canUseCabinet  0：可用 1：不可用
         * @param canUseCabinet2 0：可用 1：不可用
         */
        void checkUserBlack(String phone, String clientName, int canUseCabinet, int canUseCabinet2);

        /**
         * 修改手机号
         *
         * @param orderNo
         * @param phone
         * @param type    修改类型：0修改手机号 1取消订单 2修改密码 3日志更新 4复寄
         * @param isCheck 0未审核 1审核通过
         * @param state
         */
        void getUpdateTel(String orderNo, String phone, int type, int isCheck, int state);

        /**
         * 开箱
         *
         * @param agentId
         * @param userId
         * @param cabCode
         */
        void getOpenCell(String agentId, int userId, int cabCode);

        /**
         * 管理员开箱
         *
         * @param agentId
         * @param userId
         * @param cabCode
         */
        void getAdminOpenCell(String agentId, int userId, int cabCode);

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
         * the startTime, hours and days given to the presenter.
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
         * @param phone
         * @param clientName
         * @param observer
         */
        void getCheckUserBlack(String phone, String clientName, MyObserver<CustomerBean> observer);

        /**
         * 修改手机号
         *
         * @param orderNo
         * @param phone
         * @param type    修改类型：0修改手机号 1取消订单 2修改密码 3日志更新 4复寄
         * @param isCheck 0未审核 1审核通过
         * @param state
         */
        void getUpdateTel(String orderNo, String phone, int type, int isCheck, int state, MyObserver<Object> observer);

        /**
         * The presenter passes agentId as a String and cabCode as an int; both reach the model
         * only as map entries.
         */
        void getOpenCell(Map<String, Object> map, MyObserver<Object> observer);

        void getAdminOpenCell(Map<String, Object> map, MyObserver<Object> observer);

    }
}
