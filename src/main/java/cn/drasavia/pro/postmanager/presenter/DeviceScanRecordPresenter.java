/*
 * Loads paged scan records for one of two sources, chosen by type 1 or 2, and hands the
 * accumulated rows to the attached view. onReRefresh and onLoadMore set the shared isLoadMore flag
 * and pageIndex, build request parameters through getCanRecordListParams, and send them to the
 * model. The observer then either replaces or extends the matching list and advances pageIndex.
 * Both sources share one page counter and one load-more flag, so a refresh must come before
 * load-more calls for a given type. getScreenDate separately supplies the preset date filters.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.DeviceScanRecordContract;
import cn.drasavia.pro.postmanager.entity.DoorScanRecordBean;
import cn.drasavia.pro.postmanager.entity.OrderQueryListBean;
import cn.drasavia.pro.postmanager.entity.ScreenPopBean;
import cn.drasavia.pro.postmanager.model.DeviceScanRecordModel;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceScanRecordPresenter extends BasePresenter<DeviceScanRecordContract.View> implements DeviceScanRecordContract.Presenter {

    private Context mContext = null;
    private DeviceScanRecordContract.Model mModel = null;
    /**
     * Action code reported with every success and failure of either list request, whether the rows
     * come from the device source or the door source.
     */
    public static final int ACTION_REQUEST_SCANRECORD_LIST = 0;
    public static final int ACTION_REQUEST_SCANRECORD_DETAIL = ACTION_REQUEST_SCANRECORD_LIST + 1;
    /**
     * Next page to ask the server for. onReRefresh resets it to 1, and it rises by one only after
     * a successful response, so a failed page is requested again on the next load-more.
     */
    private int pageIndex = 1;
    /**
     * Rows accumulated across pages for type 1. The view is passed this list object itself on each
     * success.
     */
    private List<OrderQueryListBean.ListBean> dataList = null;
    /**
     * Same role as dataList, for type 2 responses.
     */
    private List<DoorScanRecordBean.ListBean> doorList = null;
    //判断页面是否加载更多
    private boolean isLoadMore = false;

    public DeviceScanRecordPresenter(Context context) {
        this.mContext = context;
        this.mModel = new DeviceScanRecordModel(context);
        // Both lists start empty and non-null so the callbacks can clear and addAll without
        // checks.
        this.dataList = new ArrayList<>();
        this.doorList = new ArrayList<>();
    }

    private void getDeviceScanRecordList(Map<String, Object> params, boolean isShowLoading) {
        mModel.getDeviceScanRecordList(params, new MyObserver<OrderQueryListBean>(mContext, isShowLoading) {
            @Override
            protected void onSuccess(OrderQueryListBean result) {
                // A response that arrives after the view detached is dropped, leaving the list and
                // page counter unchanged.
                if (!isViewAttached()) {
                    return;
                }
                // A missing body or list counts as a failure, reported with the text "null", and
                // pageIndex is not advanced.
                if (result == null || result.list == null) {
                    mView.onFailure(ACTION_REQUEST_SCANRECORD_LIST, "null");
                    return;
                }
                // isLoadMore is read when the response arrives, so it reflects whichever of
                // onReRefresh or onLoadMore ran last. Example: a refresh loads page 1 and
                // pageIndex becomes 2; a load-more then appends page 2 and pageIndex becomes 3.
                if(isLoadMore){
                    dataList.addAll(result.list);
                }else{
                    dataList.clear();
                    dataList.addAll(result.list);
                }
                mView.onSuccess(ACTION_REQUEST_SCANRECORD_LIST, "",dataList);
                pageIndex++;
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // Base handling runs even when the view is gone; only the view notification is
                // skipped.
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(ACTION_REQUEST_SCANRECORD_LIST, "null");
            }
        });
    }

    private void getDoorScanRecordList(Map<String, Object> params, boolean isShowLoading) {
        mModel.getDoorScanRecordList(params, new MyObserver<DoorScanRecordBean>(mContext, isShowLoading) {
            @Override
            protected void onSuccess(DoorScanRecordBean result) {
                if (!isViewAttached()) {
                    return;
                }
                // Door responses report through the same action code as device responses.
                if (result == null || result.list == null) {
                    mView.onFailure(ACTION_REQUEST_SCANRECORD_LIST, "null");
                    return;
                }
                if(isLoadMore){
                    doorList.addAll(result.list);
                }else{
                    doorList.clear();
                    doorList.addAll(result.list);
                }
                mView.onSuccess(ACTION_REQUEST_SCANRECORD_LIST, "",doorList);
                pageIndex++;
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(ACTION_REQUEST_SCANRECORD_LIST, "null");
            }
        });
    }

    /**
     * 刷新接口
     * @param type 1 可投递入库柜 2 可投递智能门店
     * @param id
     * @param phoneOrNum
     * @param startTime
     * @param endTime
     * @param isShowLoading
     */
    @Override
    public void onReRefresh(int type ,String id ,String phoneOrNum ,String startTime ,String endTime ,boolean isShowLoading) {
        // Resetting both before the switch makes the response replace the list and ask for page 1.
        // A type other than 1 or 2 sends no request but still resets this state.
        isLoadMore = false;
        pageIndex = 1;
        switch (type){
            case 1: //可投递入库柜
                getDeviceScanRecordList(getCanRecordListParams(1,pageIndex,id,phoneOrNum,startTime,endTime), isShowLoading);
                break;
            case 2: //可投递智能门店
                getDoorScanRecordList(getCanRecordListParams(2,pageIndex,id,phoneOrNum, startTime,endTime), isShowLoading);
                break;
        }
    }

    /**
     * 加载更多接口
     * @param type 1 可投递入库柜 2 可投递智能门店
     * @param id
     * @param phoneOrNum
     * @param startTime
     * @param endTime
     * @param isShowLoading
     */
    @Override
    public void onLoadMore(int type , String id ,String phoneOrNum,String startTime ,String endTime ,boolean isShowLoading) {
        // pageIndex is not touched here; it already holds the next page from the last successful
        // response.
        isLoadMore = true;
        switch (type){
            case 1: //可投递入库柜
                getDeviceScanRecordList(getCanRecordListParams(1,pageIndex,id,phoneOrNum,startTime,endTime),  isShowLoading);
                break;
            case 2: //可投递智能门店
                getDoorScanRecordList(getCanRecordListParams(2,pageIndex,id,phoneOrNum, startTime,endTime), isShowLoading);
                break;
        }
    }
    /**
     * 入库柜扫描单号 扫描手机号接口参数
     * @return
     */
    private Map<String, Object> getCanRecordListParams(int type,int pageIndex,String id,String phoneOrNum,String startTime,String endTime) {
        // Unknown types fall through both branches and return an empty map.
        Map<String, Object> params = new HashMap<>();
        if (type == 1){//可投递入库柜
            // Type 1 sends the filter text as expCode and the id as deviceId; type 2 sends them as
            // phone and id. Empty or null filters and dates are left out entirely instead of being
            // sent blank.
            params.put("current", pageIndex);
            params.put("pageSize", Constants.PAGE_SIZE);
            params.put("deviceId", id);
            if (!TextUtils.isEmpty(phoneOrNum)){
                params.put("expCode", phoneOrNum);
            }
            if (!TextUtils.isEmpty(startTime)){
                params.put("startTime", startTime);
            }
            if (!TextUtils.isEmpty(endTime)){
                params.put("endTime", endTime);
            }
        }else if (type == 2){//可投递智能门店
            params.put("current", pageIndex);
            params.put("pageSize", Constants.PAGE_SIZE);
            params.put("id",id);
            if (!TextUtils.isEmpty(phoneOrNum)){
                params.put("phone", phoneOrNum);
            }
            if (!TextUtils.isEmpty(startTime)){
                params.put("startTime", startTime);
            }
            if (!TextUtils.isEmpty(endTime)){
                params.put("endTime", endTime);
            }
        }

        return params;
    }
    public List<ScreenPopBean> getScreenDate() {
        // Four presets in display order. The first, today, is marked selected, and the custom
        // entry carries empty dates for the user to fill in. The yesterday entry uses
        // getNinetyDate(-1) for both ends, and the seven-day entry runs from getNinetyDate(-6) to
        // today's date.
        List<ScreenPopBean> dateList = new ArrayList<>();
        dateList.add(new ScreenPopBean("今日",true,DateUtils.getTodayDate(),DateUtils.getTodayDate()));
        dateList.add(new ScreenPopBean("昨日",false,DateUtils.getNinetyDate(-1),DateUtils.getNinetyDate(-1)));
        dateList.add(new ScreenPopBean("近7天",false,DateUtils.getNinetyDate(-6),DateUtils.getTodayDate()));
        dateList.add(new ScreenPopBean("自定义",false,"",""));
        return dateList;
    }
}
