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
         * @param authCode     授权码
         * @param code         主柜编号
         * @param model        主柜型号
         * @param brand        主柜品牌
         * @param name         主柜名称
         * @param regionCode   省市区code
         * @param addr         详细地址
         * @param phone        电话
         */
        void requestAdd(String authCode, String code, int model, String brand, String name, String regionCode, String addr, String phone,
                        int tariffpkgId,String slaveCount,String mainCabinet,List<CabinetDetailsBean.CabinetList> cabSlaves,int mainIndex,int thresholdId);

        /**
         * 删除柜子
         *
         * @param id
         */
        void requestDelCabinet(int id);

        /**
         * 当前柜格口修改
         *
         * @param cellIds 格口ID列表，逗号分隔
         * @param cabId   柜体id
         * @param cellType 格口类型
         */
        void requestUpdateGridType(String cellIds, int cabId, int cellType);

        /**
         * 副柜复制
         *
         * @param cabId
         * @param cabIds 复制的柜体id列表
         */
        void copySlave(int cabId, String cabIds);

        /**
         * 设置柜状态
         *
         * @param id
         * @param status 柜子 0启用 1禁用
         */
        void requestSetStatus(int id, int status);

        /**
         * 修改柜编号
         *
         * @param id
         * @param name
         */
        void requestCompile(int id, String name, int tariffpkgId, String phone, String regionCode, String addr, int thresholdId);

        /**
         * 发送指令
         *
         * @param cabinetCode
         * @param cmd
         */
        void requestSendCmd(String cabinetCode, String cmd);

        /**
         * 批量下发指令获取设置地址
         */
        void requestSendCmdBatch();

        /**
         * 柜格口列表
         *
         * @param cabinetId
         * @param boxType
         * @param boxStatus
         * @param boxOccupyType
         * @param cabinetSearch
         * @param slaveId
         * @param currentPage
         * @param mailboxCode
         */
        void requestGridList(int cabinetId, int boxType, int boxStatus, int boxOccupyType, String cabinetSearch, int slaveId, int currentPage, int mailboxCode);

        /**
         * 机柜列表获取
         *
         * @param keySearch
         * @param page
         */
        void requestCabinetList(String keySearch, int page);

        /**
         * 副柜列表
         *
         * @param cabId
         * @param countStatusCell
         * @param countTypeCell
         */
        void requestSlaveList(int cabId, int countStatusCell, int countTypeCell);

        /**
         * 当前柜格口状态
         *
         * @param cabId 主柜id
         */
        void requestCountCellByCab(int cabId);

        /**
         * 开口柜格口
         *
         * @param gridId    格口id
         * @param gridNum   格口号
         * @param cabinetId 主柜id
         * @param cellSide  面板面：1-投递测 2-取件侧
         */
        void requestOpenGrid(String gridId, String gridNum, int cabinetId, String cellCodes, int cellSide);

        /**
         * 管理员开口柜
         *
         * @param idStr      格口ID列表，逗号分隔
         * @param gridStatus 状态
         * @param cellSide   面板面：1-投递测 2-取件侧
         */
        void requestOpenOccupyGrid(String idStr, int gridStatus, int cellSide);

        /**
         * 清除占用
         *
         * @param cellIds          格口id，逗号分隔
         * @param deliveryTerminal 投递终端
         */
        void requestGridIdle(String cellIds, int deliveryTerminal);

        /**
         * 取件App开口柜格口
         *
         * @param cabId        柜体标识
         * @param boxId        格口id
         * @param doorPosition 柜门方向：1-投递测 2-取件侧
         */
        void requestOpenBuffetGrid(int cabId, String boxId, int doorPosition);

        /**
         * 故障
         *
         * @param cellIds          格口id，逗号分隔
         * @param deliveryTerminal 投递终端
         */
        void requestGridFault(String cellIds, int deliveryTerminal);

        /**
         * 柜子列表
         *
         * @param cabId
         */
        void requestDataButtList(int cabId);

        /**
         * 关闭对接
         *
         * @param id 按钮id
         */
        void requestDataButtClose(int id);

        /**
         * 开启对接
         *
         * @param id 按钮id
         */
        void requestDataButtOpen(int id);

        /**
         * 检测当前柜子版本信息
         *
         * @param id 柜体id
         */
        void requestCheckSoftVersion(int id);

        /**
         * 查询用户对象详情
         *
         * @param cabId 柜体id
         */
        void requestDetails(int cabId);

        /**
         * 获取订单购买历史
         *
         * @param beginTime
         * @param endTime
         * @param expCode
         * @param status
         * @param storagePid
         * @param storageId
         */
        void getOrderHistoryList(String beginTime, String endTime, String expCode, int status, int storagePid, int storageId, String searchNumber, int expressId, int currentPage);

        /**
         * 获取订单购买历史
         *
         * @param beginTime
         * @param endTime
         * @param expCode
         * @param status
         * @param cabinetId
         * @param cellId
         */
        void getOrderBuffetHistoryList(String beginTime, String endTime, String expCode, int status, int cabinetId, int cellId, String phone, int currentPage);


        /**
         * 设置心跳故障
         */
        void requestSetIsBackScan(int id, int isBackScan);

        /**
         * 设置预约灵活度
         */
        void updateReservation(int id, int isOpenAppointment, int retentionLength);

        /**
         * 打开取餐时间
         */
        void openPickupMeal(int orderId, String code);

        /**
         * 配置权限
         */
        void updateConf(int cabId, String field, int value, int code);


        /**
         * @param cabinetId
         * @param longitude
         * @param latitude
         */
        void cabinetPositionUpdate(int cabinetId, String longitude, String latitude);


        /**
         * 扫码备注列表
         */
        void getUserMatchList(int cabinetId, String phone);


        /**
         * 扫码备注列表修改
         */
        void updateUserMatch(int status, int id);


        /**
         * 扫码备注添加
         */
        void addUserMatch(int cabId, String phones);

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
         * @param cellCode
         * @param expCode
         * @param phone
         * @param startTime
         * @param endTime
         * @param current
         */
        void getCellTrack(String cabCode, int cellCode, String expCode, String phone, String startTime, String endTime, int current);


        /**
         *  是否禁用信息采集
         * @param cabId
         * @param isScanCode
         */
        void setPickUpScanCabCodeStatus(int cabId, int isScanCode);

        /**
         * 请求验证授权码接口
         * @param authCode
         */
        void requestCheckAuthCode(String authCode);

        /**
         * 请求授权码接口
         * @param authCode
         */
        void requestAuthorizationCode(String authCode);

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
         * @param cellIds 格口ID列表，逗号分隔
         * @param cabId   柜体id
         * @param cellType 格口类型
         */
        void requestUpdateGridType(String cellIds, int cabId, int cellType, MyObserver<Object> observer);

        /**
         * 修改柜编号
         *
         * @param map
         */
        void requestCompile(Map<String, Object> map, MyObserver<Object> observer);

        /**
         * 发送指令
         *
         * @param cabinetCode
         * @param cmd
         * @param observer
         */
        void requestSendCmd(String cabinetCode, String cmd, MyObserver<Object> observer);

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
         * @param status 柜子 0启用 1禁用
         */
        void requestSetStatus(int id, int status, MyObserver<Object> observer);

        /**
         * 副柜复制
         *
         * @param cabId
         * @param cabIds 复制的柜体id列表
         */
        void requestCopySlave(int cabId, String cabIds, MyObserver<Object> observer);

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
         * @param cabId 主柜id
         */
        void requestCountCellByCab(int cabId, MyObserver<List<LookGridOneBean>> observer);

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
         * @param cellIds          格口id，逗号分隔
         * @param deliveryTerminal 投递终端
         */
        void requestGridIdle(String cellIds, int deliveryTerminal, MyObserver<Object> observer);

        /**
         * 取件App开柜格口
         *
         * @param map
         */
        void requestOpenBuffetGrid(Map<String, Object> map, MyObserver<Object> observer);

        /**
         * 故障
         *
         * @param cellIds          格口id，逗号分隔
         * @param deliveryTerminal 投递终端
         */
        void requestGridFault(String cellIds, int deliveryTerminal, MyObserver<Object> observer);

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
         * @param cabId
         */
        void requestDataButtList(int cabId, MyObserver<List<CabinetDataButtBean>> observer);

        /**
         * 关闭对接
         *
         * @param id 按钮id
         */
        void requestDataButtClose(int id, MyObserver<Object> observer);

        /**
         * 开启对接
         *
         * @param id 按钮id
         */
        void requestDataButtOpen(int id, MyObserver<Object> observer);

        /**
         * 版本检测
         *
         * @param id 柜体id
         */
        void requestCheckSoftVersion(int id, MyObserver<CheckUpgradeBean> observer);

        /**
         * 查询订单详情
         *
         * @param cabId 柜体id
         */
        void requestDetails(int cabId, MyObserver<CabinetDetailsBean> observer);

        /**
         * 设置心跳故障
         */
        void requestSetIsBackScan(int id, int isBackScan, MyObserver<Object> observer);

        /**
         * 预约格口增加
         */
        void requestUpdateReservation(int id, int isOpenAppointment, int retentionLength, MyObserver<Object> observer);

        /**
         * 打开取餐时间
         */
        void openPickupMeal(int cabinetId, String takeMealCode, MyObserver<Object> observer);

        /**
         * 打开配置权限
         */
        void requestUpdateConf(int cabId, String field, int value, MyObserver<Object> observer);

        /**
         * 扫码备注列表
         */
        void requestUserMatchList(Map<String, Object> map, MyObserver<List<HistoryUserBean>> observer);

        /**
         * 扫码备注列表修改
         */
        void requestUpdateUserMatch(int status, int id, MyObserver<Object> observer);


        /**
         * 扫码备注添加
         */
        void addUserMatch(int cabId, String phones, MyObserver<Object> observer);

        /**
         * 根据格口位置
         *
         * @param cabinetId
         * @param longitude
         * @param latitude
         */
        void requestCabinetPositionUpdate(int cabinetId, String longitude, String latitude, MyObserver<Object> observer);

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
         * @param cabId
         * @param isScanCode
         */
        void setPickUpScanCabCodeStatus(int cabId, int isScanCode, MyObserver<Object> observer);

        /**
         * 请求验证授权码接口
         * @param authCode
         * @param observer
         */
        void requestCheckAuthCode(String authCode,MyObserver<Object> observer);

        /**
         * 请求授权码接口
         * @param authCode
         * @param observer
         */
        void requestAuthorizationCode(String authCode,MyObserver<AuthCodeBean> observer);

        /**
         * 请求柜子费用接口
         * @param observer
         */
        void requestCabinetCostList(Map<String, Object> map,MyObserver<List<CabinetCostBean>> observer);
    }
}
