package cn.drasavia.pro.postmanager.contract;

import cn.drasavia.pro.postmanager.base.BaseView;
import cn.drasavia.pro.postmanager.entity.AuthCodeBean;
import cn.drasavia.pro.postmanager.entity.CabLocalOrderBean;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.CabinetCostBean;
import cn.drasavia.pro.postmanager.entity.CabinetDataButtBean;
import cn.drasavia.pro.postmanager.entity.CabinetDetailsBean;
import cn.drasavia.pro.postmanager.entity.CheckUpgradeBean;
import cn.drasavia.pro.postmanager.entity.GridLocusBean;
import cn.drasavia.pro.postmanager.entity.HistoryUserBean;
import cn.drasavia.pro.postmanager.entity.LookGridOneBean;
import cn.drasavia.pro.postmanager.entity.LookGridTwoBean;
import cn.drasavia.pro.postmanager.entity.ParcelManageBean;
import cn.drasavia.pro.postmanager.entity.ViceCabinetBean;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;
import java.util.Map;

/**
 * Groups the cabinet-management view, presenter and model.
 */
public interface CabinetContract {
    /**
     * This is a raw BaseView with no extra callbacks, so every result arrives through
     * onSuccess/onFailure as an untyped Object.
     */
    public interface View extends BaseView {

    }

    public interface Presenter {
        /**
         * 新增柜体
         *
         * @param exchangeCode   商家ID
         * @param exchangeName   商家名称
         * @param cabinetId      机柜ID
         * @param contactPerson  联系人
         * @param contactWay     联系方式
         * @param commodity      购买商品
         * @param purchaseDate   购买日期
         * @param purchaseAmount 购买金额
         */
        void requestAdd(String exchangeCode, String exchangeName, int cabinetId, String contactPerson, String contactWay, String commodity, String purchaseDate, String purchaseAmount,
                        int initCellCount,String expiredTime,String motherStationCabinetId,List<CabinetDetailsBean.CabinetList> cabinetList,int cabinetType,int operationType);

        /**
         * 删除柜子
         *
         * @param id
         */
        void requestDelCabinet(int id);

        /**
         * 当前柜格口修改
         *
         * @param cabCode 柜子编号
         * @param cellNo  格口编号
         * @param type    修改状态
         */
        void requestUpdateGridType(String cabCode, int cellNo, int type);

        /**
         * 副柜复制
         *
         * @param id
         * @param cabCode 主柜code
         */
        void copySlave(int id, String cabCode);

        /**
         * 设置柜状态
         *
         * @param id
         * @param type 柜子 0启用 1禁用
         */
        void requestSetStatus(int id, int type);

        /**
         * 修改柜编号
         *
         * @param id
         * @param code
         */
        void requestCompile(int id, String code, int exchangeCode, String exchangeName, String contactPerson, String contactWay, int cabinetId);

        /**
         * 发送指令
         *
         * @param cabCode
         * @param sendCode
         */
        void requestSendCmd(String cabCode, String sendCode);

        /**
         * 批量下发指令获取设置地址
         */
        void requestSendCmdBatch();

        /**
         * 柜格口列表
         *
         * @param page
         * @param size
         * @param type
         * @param status
         * @param keyword
         * @param access
         * @param agentId
         * @param userId
         */
        void requestGridList(int page, int size, int type, int status, String keyword, int access, int agentId, int userId);

        /**
         * 机柜列表获取
         *
         * @param keyword
         * @param page
         */
        void requestCabinetList(String keyword, int page);

        /**
         * 副柜列表
         *
         * @param page
         * @param size
         * @param slaveCabCode
         */
        void requestSlaveList(int page, int size, int slaveCabCode);

        /**
         * 当前柜格口状态
         *
         * @param cabCode 柜子编号
         */
        void requestCountCellByCab(int cabCode);

        /**
         * 开口柜格口
         *
         * @param cabCode 柜子编号
         * @param access  权限
         * @param agentId 代理商ID
         * @param userId  用户Id
         */
        void requestOpenGrid(String cabCode, String access, int agentId, String collectChargingFlag, int userId);

        /**
         * 管理员开口柜
         *
         * @param cabCode 柜子编号
         * @param cellNo  格口编号
         * @param type    类型  is_backScan  0 表示禁用  1 表示启用
         */
        void requestOpenOccupyGrid(String cabCode, int cellNo, int type);

        /**
         * 清除占用
         *
         * @param cabCode 柜子编号
         * @param cellNo  格口编号
         */
        void requestGridIdle(String cabCode, int cellNo);

        /**
         * 取件App开口柜格口
         *
         * @param agentId 代理商ID
         * @param cabCode 柜子编号
         * @param access  权限
         */
        void requestOpenBuffetGrid(int agentId, String cabCode, int access);

        /**
         * 故障
         *
         * @param cabCode 柜子编号
         * @param cellNo  格口编号
         */
        void requestGridFault(String cabCode, int cellNo);

        /**
         * 柜子列表
         *
         * @param agentId
         */
        void requestDataButtList(int agentId);

        /**
         * 关闭对接
         *
         * @param agentId 代理商ID
         */
        void requestDataButtClose(int agentId);

        /**
         * 开启对接
         *
         * @param agentId 代理商ID
         */
        void requestDataButtOpen(int agentId);

        /**
         * 检测当前柜子版本信息
         *
         * @param agentId 代理商ID
         */
        void requestCheckSoftVersion(int agentId);

        /**
         * 查询用户对象详情
         *
         * @param agentId 代理商ID
         */
        void requestDetails(int agentId);

        /**
         * 获取订单购买历史
         *
         * @param startCurrentTime
         * @param endCurrentTime
         * @param keyword
         * @param page
         * @param size
         * @param type             类型： 1 默认首页    2 搜索
         */
        void getOrderHistoryList(String startCurrentTime, String endCurrentTime, String keyword, int page, int size, int type, String agentId, int isOnline, int userId);

        /**
         * 获取订单购买历史
         *
         * @param startCurrentTime
         * @param endCurrentTime
         * @param keyword
         * @param page
         * @param size
         * @param type             类型： 1 默认首页    2 搜索
         */
        void getOrderBuffetHistoryList(String startCurrentTime, String endCurrentTime, String keyword, int page, int size, int type, String agentId, int isOnline);


        /**
         * 设置心跳故障
         */
        void requestSetIsBackScan(int agentId, int type);

        /**
         * 设置预约灵活度
         */
        void updateReservation(int agentId, int type, int grid);

        /**
         * 打开取餐时间
         */
        void openPickupMeal(int agentId, String cabCode);

        /**
         * 配置权限
         */
        void updateConf(int agentId, String code, int type, int value);


        /**
         * @param cabinetId
         * @param cellCode
         * @param cellNo
         */
        void cabinetPositionUpdate(int cabinetId, String cellCode, String cellNo);


        /**
         * 扫码备注列表
         */
        void getUserMatchList(int userId, String keyword);


        /**
         * 扫码备注列表修改
         */
        void updateUserMatch(int id, int userId);


        /**
         * 扫码备注添加
         */
        void addUserMatch(int userId, String remark);

        /**
         * 查询本地未上传订单信息
         */
        void getCabLocalDeliveryData(String cabCode);

        /**
         * 删除本地未上传订单信息
         */
        void delCabLocalDeliveryData(CabLocalOrderBean bean);

        /**
         * 查询轨迹
         * @param cabCode
         * @param cellNo
         * @param currentPage
         * @param pageSize
         * @param orderNo
         * @param phone
         * @param type
         */
        void getCellTrack(String cabCode, int cellNo, String currentPage, String pageSize, String orderNo, String phone, int type);


        /**
         *  是否禁用信息采集
         * @param id
         * @param collectChargingFlag
         */
        void setPickUpScanCabCodeStatus(int id, int collectChargingFlag);

        /**
         * 请求验证授权码接口
         * @param cabCode
         */
        void requestCheckAuthCode(String cabCode);

        /**
         * 请求授权码接口
         * @param exchangeCode
         */
        void requestAuthorizationCode(String exchangeCode);

        /**
         * 请求柜子费用接口
         */
        void requestCabinetCostList();
    }

    /**
     * Each method reports through a MyObserver typed with the response entity; Object is used
     * where no typed body is declared. Several names differ from the presenter's: copySlave maps
     * to requestCopySlave, updateReservation to requestUpdateReservation, cabinetPositionUpdate to
     * requestCabinetPositionUpdate, getCellTrack to requestCellTrack. Grid data comes in two
     * shapes. requestGridList returns a paged LookGridTwoBean. requestCountCellByCab returns a
     * List<LookGridOneBean> for one cabinet. Both order-history calls return ParcelManageBean. Of
     * the authorization pair, only requestAuthorizationCode returns a body (AuthCodeBean), while
     * requestCheckAuthCode reports success or failure through an untyped result.
     */
    public interface Model {
        /**
         * 新增柜体
         *
         * @param map
         */
        void requestAdd(Map<String, Object> map, MyObserver<Object> observer);

        /**
         * 删除柜子
         *
         * @param id
         */
        void requestDelCabinet(int id, MyObserver<Object> observer);

        /**
         * 柜格口列表
         *
         * @param map
         */
        void requestGridList(Map<String, Object> map, MyObserver<LookGridTwoBean> observer);

        /**
         * 修改柜子格口类型
         *
         * @param cabCode 柜子编号
         * @param cellNo  格口编号
         * @param type    格口类型
         */
        void requestUpdateGridType(String cabCode, int cellNo, int type, MyObserver<Object> observer);

        /**
         * 修改柜编号
         *
         * @param map
         */
        void requestCompile(Map<String, Object> map, MyObserver<Object> observer);

        /**
         * 发送指令
         *
         * @param cabCode
         * @param sendCode
         * @param observer
         */
        void requestSendCmd(String cabCode, String sendCode, MyObserver<Object> observer);

        /**
         * 发送批量指令
         *
         * @param observer
         */
        void requestSendCmdBatch(MyObserver<Object> observer);

        /**
         * 设置柜状态
         *
         * @param id
         * @param type 柜子 0启用 1禁用
         */
        void requestSetStatus(int id, int type, MyObserver<Object> observer);

        /**
         * 副柜复制
         *
         * @param id
         * @param cabCode 主柜code
         */
        void requestCopySlave(int id, String cabCode, MyObserver<Object> observer);

        /**
         * 机柜列表获取
         *
         * @param map
         */
        void requestCabinetList(Map<String, Object> map, MyObserver<CabinetBean> observer);

        /**
         * 副柜列表
         *
         * @param map
         */
        void requestSlaveList(Map<String, Object> map, MyObserver<List<ViceCabinetBean>> observer);

        /**
         * 当前柜格口状态
         *
         * @param cabCode 柜子编号
         */
        void requestCountCellByCab(int cabCode, MyObserver<List<LookGridOneBean>> observer);

        /**
         * 开口柜格口
         *
         * @param map
         */
        void requestOpenGrid(Map<String, Object> map, MyObserver<Object> observer);
        /**
         * 管理员开柜格口
         *
         * @param map
         */
        void requestOpenOccupyGrid(Map<String, Object> map, MyObserver<Object> observer);

        /**
         * 清除占柜
         *
         * @param cabCode 柜子编号
         * @param cellNo  格口编号
         */
        void requestGridIdle(String cabCode, int cellNo, MyObserver<Object> observer);

        /**
         * 取件App开柜格口
         *
         * @param map
         */
        void requestOpenBuffetGrid(Map<String, Object> map, MyObserver<Object> observer);

        /**
         * 故障
         *
         * @param cabCode 柜子编号
         * @param cellNo  格口编号
         */
        void requestGridFault(String cabCode, int cellNo, MyObserver<Object> observer);

        /**
         * 订单购买历史
         *
         * @param map
         * @param observer
         */
        void requestOrderHistoryList(Map<String, Object> map, MyObserver<ParcelManageBean> observer);

        /**
         * 取件订单购买历史
         *
         * @param map
         * @param observer
         */
        void requestOrderBuffetHistoryList(Map<String, Object> map, MyObserver<ParcelManageBean> observer);

        /**
         * 柜子列表
         *
         * @param agentId
         */
        void requestDataButtList(int agentId, MyObserver<List<CabinetDataButtBean>> observer);

        /**
         * 关闭对接
         *
         * @param agentId 代理商ID
         */
        void requestDataButtClose(int agentId, MyObserver<Object> observer);

        /**
         * 开启对接
         *
         * @param agentId 代理商ID
         */
        void requestDataButtOpen(int agentId, MyObserver<Object> observer);

        /**
         * 版本检测
         *
         * @param agentId 代理商ID
         */
        void requestCheckSoftVersion(int agentId, MyObserver<CheckUpgradeBean> observer);

        /**
         * 查询订单详情
         *
         * @param agentId 代理商ID
         */
        void requestDetails(int agentId, MyObserver<CabinetDetailsBean> observer);

        /**
         * 设置心跳故障
         */
        void requestSetIsBackScan(int agentId, int type, MyObserver<Object> observer);

        /**
         * 预约格口增加
         */
        void requestUpdateReservation(int agentId, int type, int grid, MyObserver<Object> observer);

        /**
         * 打开取餐时间
         */
        void openPickupMeal(int agentId, String cabCode, MyObserver<Object> observer);

        /**
         * 打开配置权限
         */
        void requestUpdateConf(int agentId, String key, int type, MyObserver<Object> observer);

        /**
         * 扫码备注列表
         */
        void requestUserMatchList(Map<String, Object> map, MyObserver<List<HistoryUserBean>> observer);

        /**
         * 扫码备注列表修改
         */
        void requestUpdateUserMatch(int id, int userId, MyObserver<Object> observer);


        /**
         * 扫码备注添加
         */
        void addUserMatch(int userId, String remark, MyObserver<Object> observer);

        /**
         * 根据格口位置
         *
         * @param cabinetId
         * @param cellCode
         * @param cellNo
         */
        void requestCabinetPositionUpdate(int cabinetId, String cellCode, String cellNo, MyObserver<Object> observer);

        /**
         * 获取本地未上传的信息
         *
         * @param cabCode
         */
        void getCabLocalDeliveryData(String cabCode, MyObserver<List<CabLocalOrderBean>> observer);

        /**
         * 删除本地未上传的信息
         *
         * @param id
         */
        void delCabLocalDeliveryData(int id, MyObserver<Object> observer);

        /**
         * 查询轨迹
         * @param map
         * @param observer
         */
        void requestCellTrack(Map<String, Object> map, MyObserver<GridLocusBean> observer);


        /**
         *  是否禁用信息采集
         * @param id
         * @param collectChargingFlag
         */
        void setPickUpScanCabCodeStatus(int id, int collectChargingFlag, MyObserver<Object> observer);

        /**
         * 请求验证授权码接口
         * @param cabCode
         * @param observer
         */
        void requestCheckAuthCode(String cabCode,MyObserver<Object> observer);

        /**
         * 请求授权码接口
         * @param exchangeCode
         * @param observer
         */
        void requestAuthorizationCode(String exchangeCode,MyObserver<AuthCodeBean> observer);

        /**
         * 请求柜子费用接口
         * @param observer
         */
        void requestCabinetCostList(Map<String, Object> map,MyObserver<List<CabinetCostBean>> observer);
    }
}
