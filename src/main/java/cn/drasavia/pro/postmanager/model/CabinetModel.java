/*
 * Passes cabinet, cell, command, configuration, order-history and user-match requests to the API
 * object from RetrofitUtils. Each method builds one call from its arguments unchanged, composes it
 * with the transformer built from the stored context, and subscribes the caller's observer.
 * Results and errors reach that observer, and no method returns a value. The context is the only
 * state kept between calls. requestGridList is the one method that chooses an endpoint, from a
 * business type stored in SPUtil.
 */
package cn.drasavia.pro.postmanager.model;

import android.content.Context;

import cn.drasavia.pro.postmanager.contract.CabinetContract;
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
import cn.drasavia.pro.postmanager.net.CommonSchedulers;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import java.util.List;
import java.util.Map;

public class CabinetModel implements CabinetContract.Model {

    /**
     * Set once by the constructor and handed to CommonSchedulers.io2Main on every request; no
     * method reads it for anything else.
     */
    private Context mContext = null;

    public CabinetModel(Context context) {
        mContext = context;
    }

    @Override
    public void requestCabinetList(Map<String, Object> params, MyObserver<CabinetBean> observer) {
        // The params map is forwarded whole, so paging or filter keys are set entirely by the
        // caller.
        RetrofitUtils.getApiUrl().cabinetList(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestAuthorizationCode(String authCode, MyObserver<AuthCodeBean> observer) {
        // Looks up the code and fills an AuthCodeBean, while requestCheckAuthCode sends the same
        // kind of string and only reports success or failure through an Object observer.
        RetrofitUtils.getApiUrl().findByAuthCode(authCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestAdd(Map<String, Object> params, MyObserver<Object> observer) {
        // Adding and editing both take a free-form map and an Object observer; the endpoint called
        // is the only difference.
        RetrofitUtils.getApiUrl().addCabinet(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCompile(Map<String, Object> params, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().cabinetCompile(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestDetails(int cabId, MyObserver<CabinetDetailsBean> observer) {
        // Details are fetched by the numeric cabinet id and arrive as one CabinetDetailsBean.
        RetrofitUtils.getApiUrl().cabinetDetails(cabId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestOpenOccupyGrid(Map<String, Object> params, MyObserver<Object> observer) {
        // All cells to open are described inside the params map; the batch is one request and one
        // observer callback.
        RetrofitUtils.getApiUrl().batchOpenCell(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCountCellByCab(int cabId, MyObserver<List<LookGridOneBean>> observer) {
        // Returns per-cabinet counts as a list, while requestGridList returns a single
        // LookGridTwoBean built from a params map.
        RetrofitUtils.getApiUrl().countCellByCab(cabId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestGridList(Map<String, Object> params, MyObserver<LookGridTwoBean> observer) {
        // Read again on each call, so a change to the stored value affects the next request; 1 is
        // used when nothing is stored.
        int businessType = SPUtil.getInstance().getInt("key_station_business_type", 1);
        // Only the exact value 1 picks gridList, so with nothing stored the call goes to gridList,
        // and a stored 2 or any other number goes to gridMealList.
        if (businessType == 1) {
            RetrofitUtils.getApiUrl().gridList(params)
                    .compose(CommonSchedulers.io2Main(mContext))
                    .subscribe(observer);
        } else {
            // Both branches deliver to the same LookGridTwoBean observer, so the two endpoints
            // must answer in that one shape.
            RetrofitUtils.getApiUrl().gridMealList(params)
                    .compose(CommonSchedulers.io2Main(mContext))
                    .subscribe(observer);
        }

    }

    @Override
    public void requestOpenGrid(Map<String, Object> params, MyObserver<Object> observer) {
        // The caller chooses between openGrid and openBuffetGrid by calling one method or the
        // other; nothing here inspects the business type as requestGridList does.
        RetrofitUtils.getApiUrl().openGrid(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestOpenBuffetGrid(Map<String, Object> params, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().openBuffetGrid(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Marks the cells in cellIds idle, sent with deliveryTerminal; requestGridFault takes the same
     * pair.
     */
    @Override
    public void requestGridIdle(String cellIds, int deliveryTerminal, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().gridIdle(cellIds, deliveryTerminal)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestGridFault(String cellIds, int deliveryTerminal, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().gridFault(cellIds, deliveryTerminal)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestSlaveList(Map<String, Object> params, MyObserver<List<ViceCabinetBean>> observer) {
        // Sub-cabinets are filtered by the params map and delivered as a list of ViceCabinetBean.
        RetrofitUtils.getApiUrl().slaveList(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * cellType is passed as an int with no check here; the server decides which values are valid.
     */
    @Override
    public void requestUpdateGridType(String cellIds, int cabId, int cellType, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().updateGridType(cellIds, cabId, cellType)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestSendCmd(String cabinetCode, String cmd, MyObserver<Object> observer) {
        // Sends the caller's command string to the one cabinet named by cabinetCode.
        RetrofitUtils.getApiUrl().sendCmd(cabinetCode, cmd)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestSendCmdBatch(MyObserver<Object> observer) {
        // The command is fixed to "upgrade" and no cabinet is named, so this method cannot send
        // any other batch command; requestSendCmd takes a free command.
        RetrofitUtils.getApiUrl().sendCmdBatch("upgrade")
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCheckSoftVersion(int id, MyObserver<CheckUpgradeBean> observer) {
        // The id is passed straight through and the answer is parsed into CheckUpgradeBean.
        RetrofitUtils.getApiUrl().checkSoftVersion(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestSetStatus(int id, int status, MyObserver<Object> observer) {
        // status is forwarded as an int without range checks.
        RetrofitUtils.getApiUrl().setStatus(id, status)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestDelCabinet(int id, MyObserver<Object> observer) {
        // Removal is by numeric id; the observer only learns whether the request succeeded.
        RetrofitUtils.getApiUrl().delCabinet(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCabinetCostList(Map<String, Object> params, MyObserver<List<CabinetCostBean>> observer) {
        // Cost entries come back as a list for whatever filter the map holds.
        RetrofitUtils.getApiUrl().getCabinetCostList(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCheckAuthCode(String authCode, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().checkAuthCode(authCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Lacks the request prefix but follows the same call pattern; cabId and isScanCode pass through
     * unchanged.
     */
    @Override
    public void setPickUpScanCabCodeStatus(int cabId, int isScanCode, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().setPickUpScanCabCodeStatus(cabId, isScanCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCellTrack(Map<String, Object> params, MyObserver<GridLocusBean> observer) {
        // Cell history for the filter in params is parsed into one GridLocusBean.
        RetrofitUtils.getApiUrl().getCellTrackList(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestOrderHistoryList(Map<String, Object> params, MyObserver<ParcelManageBean> observer) {
        // This and requestOrderBuffetHistoryList both fill ParcelManageBean from a params map but
        // hit different endpoints, so the caller picks the history type.
        RetrofitUtils.getApiUrl().getParcelList(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestOrderBuffetHistoryList(Map<String, Object> params, MyObserver<ParcelManageBean> observer) {
        RetrofitUtils.getApiUrl().getOrderBuffetHistorylList(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestSetIsBackScan(int id, int isBackScan, MyObserver<Object> observer) {
        // isBackScan is forwarded as an int flag; no value is checked here.
        RetrofitUtils.getApiUrl().setIsBackScan(id, isBackScan)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Three ints go to updateReservation in this order: id, isOpenAppointment, retentionLength.
     * Swapping them still compiles.
     */
    @Override
    public void requestUpdateReservation(int id, int isOpenAppointment, int retentionLength, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().updateReservation(id, isOpenAppointment, retentionLength)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestCabinetPositionUpdate(int cabinetId, String longitude, String latitude, MyObserver<Object> observer) {
        // Longitude and latitude travel as strings, so nothing here parses or rounds them.
        RetrofitUtils.getApiUrl().cabinetPositionUpdate(cabinetId, longitude, latitude)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestUpdateConf(int cabId, String field, int value, MyObserver<Object> observer) {
        // Sets one named setting: field picks what changes and value is its new int, for example
        // field "x" with value 3 sends exactly those two.
        RetrofitUtils.getApiUrl().updateConf(cabId, field, value)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestUserMatchList(Map<String, Object> params, MyObserver<List<HistoryUserBean>> observer) {
        // Matching users are filtered by the params map and returned as a list of HistoryUserBean.
        RetrofitUtils.getApiUrl().getUserMatchList(params)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestUpdateUserMatch(int status, int id, MyObserver<Object> observer) {
        // status comes before id here, the reverse of requestSetStatus, which takes id first.
        RetrofitUtils.getApiUrl().UserMatchUpdate(status, id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * cabIds is one string, passed as given; any list format is left to the caller and server.
     */
    @Override
    public void requestCopySlave(int cabId, String cabIds, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().copySlave(cabId, cabIds)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Adds a user match by phones; requestUpdateUserMatch instead takes a numeric id.
     */
    @Override
    public void addUserMatch(int cabId, String phones, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().userMatchAdd(cabId, phones)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void getCabLocalDeliveryData(String cabCode, MyObserver<List<CabLocalOrderBean>> observer) {
        // Pending local orders are looked up by the cabinet code string, not by a numeric id.
        RetrofitUtils.getApiUrl().getCabLocalDeliveryData(cabCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * Deletes by id, not by the cabinet code used to fetch the same data.
     */
    @Override
    public void delCabLocalDeliveryData(int id, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().delCabLocalDeliveryData(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void openPickupMeal(int cabinetId, String takeMealCode, MyObserver<Object> observer) {
        // Opens a cell by cabinet id and the pickup code, both passed unchanged.
        RetrofitUtils.getApiUrl().openPickupMeal(cabinetId, takeMealCode)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    /**
     * The list call below takes the int cabId; the open and close calls take an int id.
     */
    @Override
    public void requestDataButtList(int cabId, MyObserver<List<CabinetDataButtBean>> observer) {
        RetrofitUtils.getApiUrl().getCabDataButtList(cabId)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestDataButtOpen(int id, MyObserver<Object> observer) {
        // Open and close differ only in the endpoint; each takes the id of one entry from
        // requestDataButtList.
        RetrofitUtils.getApiUrl().setCabDataButtOpen(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }

    @Override
    public void requestDataButtClose(int id, MyObserver<Object> observer) {
        RetrofitUtils.getApiUrl().setCabDataButtClose(id)
                .compose(CommonSchedulers.io2Main(mContext))
                .subscribe(observer);
    }
}
