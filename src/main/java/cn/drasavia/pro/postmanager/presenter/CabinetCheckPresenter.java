/*
 * Loads the paged station list for the check screen, along with a total count. onReRefresh and
 * onLoadMore set the page state and call getCabinetList. getCabinetList takes a sequence number
 * and the load-more flag at send time, so only the newest request can change dataList and
 * pageIndex. Each accepted response reports the list and then the count. A failure reports the
 * error and a count of 0.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.CabinetCheckContract;
import cn.drasavia.pro.postmanager.entity.CabinetCheckBean;
import cn.drasavia.pro.postmanager.model.CabinetCheckModel;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Profile: 驿站管理业务相关
 */
public class CabinetCheckPresenter extends BasePresenter<CabinetCheckContract.View> implements CabinetCheckContract.Presenter {

    public static final int ACTION_REQUEST_CABINET_LIST = 0x00;

    private Context mContext = null;
    private CabinetCheckContract.Model mModel = null;
    private final int pageSize = 10;
    private int pageIndex = 1;
    private List<CabinetCheckBean.CabinetItemBean> dataList = null;
    private boolean isLoadMore = false;
    /**
     * Counter of list requests sent. A response is used only if its own number still equals this
     * counter.
     */
    private int requestSeq = 0;

    public CabinetCheckPresenter(Context context) {
        this.mContext = context;
        mModel = new CabinetCheckModel(mContext);
        dataList = new ArrayList<>();
    }


    private void getCabinetList(Map<String, Object> params, boolean isShowLoading) {
        final boolean loadMore = isLoadMore;
        // Example: a refresh is sent as seq 1, and a second refresh is sent as seq 2 before the
        // first answers. The first response then fails seq != requestSeq and is dropped, as is its
        // failure.
        final int seq = ++requestSeq;
        mModel.getCabinetList(params, new MyObserver<CabinetCheckBean>(mContext, isShowLoading) {
            @Override
            protected void onSuccess(CabinetCheckBean data) {
                if (!isViewAttached() || seq != requestSeq)
                    return;
                if (data == null) {
                    mView.onFailure(ACTION_REQUEST_CABINET_LIST, "null");
                    return;
                }
                // The merge mode is taken when the request is sent, and responses of superseded
                // requests are ignored.
                if (loadMore)
                    dataList.addAll(data.getList());
                else {
                    dataList.clear();
                    dataList.addAll(data.getList());
                }
                mView.onSuccess(ACTION_REQUEST_CABINET_LIST, "", dataList);
                // The count comes from the response's total number, not from the size of dataList.
                mView.onCountSuccess(data.getTotalNumber());
                // Advanced only for the accepted, non-null response, so the next load-more asks
                // for the following page.
                pageIndex++;
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached() || seq != requestSeq)
                    return;
                mView.onFailure(ACTION_REQUEST_CABINET_LIST, "null");
                // A failure also resets the displayed count to 0.
                mView.onCountSuccess(0);
            }
        });
    }

    @Override
    public void onReRefresh(String keyWord, int selectDay, boolean isShowLoading) {
        this.isLoadMore = false;
        this.pageIndex = 1;
        Map map = getCabinetListPamams(keyWord, selectDay, this.pageIndex, this.pageSize);
        getCabinetList(map, isShowLoading);
    }

    @Override
    public void onLoadMore(String keyWord, int selectDay, boolean isShowLoading) {
        // pageIndex is not reset here, unlike onReRefresh, so the page after the last accepted one
        // is requested.
        this.isLoadMore = true;
        Map params = getCabinetListPamams(keyWord, selectDay, this.pageIndex, this.pageSize);
        getCabinetList(params, isShowLoading);
    }

    private Map<String, Object> getCabinetListPamams(String keyWord, int selectDay, int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so a blank keyword omits "cabinetCode" and
        // the request is not filtered by code.
        if (!TextUtils.isEmpty(keyWord)) {
            params.put("cabinetCode", keyWord);
        }
        params.put("selectDay", selectDay);
        // This request uses the keys "pageIndex"/"pageSize", not the "page"/"psize" used by the
        // bill list.
        params.put("pageIndex", page);
        params.put("pageSize", pageSize);
        return params;
    }


}
