/*
 * Sends four statistics and order queries to MTStatisticsModel, each through a MyObserver that
 * reports to the attached view. All four follow one pattern: a null body or a failed request
 * becomes mView.onFailure(0, "null"), and any other body goes to onSuccess unchanged. Every result
 * uses code 0, so calls differ only by payload type, and even that is shared in pairs
 * (PYStatisticsBean for two calls, MTOrderBean for the other two). The params maps are passed
 * through as given.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;

import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.MTStatisticsContract;
import cn.drasavia.pro.postmanager.entity.MTOrderBean;
import cn.drasavia.pro.postmanager.entity.PYStatisticsBean;
import cn.drasavia.pro.postmanager.model.MTStatisticsModel;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.Map;

public class MTStatisticsPresenter extends BasePresenter<MTStatisticsContract.View> implements MTStatisticsContract.Presenter{
    private Context mContext = null;
    private MTStatisticsContract.Model mModel = null;

    public MTStatisticsPresenter(Context context){
        this.mContext = context;
        mModel = new MTStatisticsModel(context);
    }

    @Override
    public void getStatisticsList(Map<String, Object> params) {
        mModel.getStatisticsList(params, new MyObserver<PYStatisticsBean>(mContext, false) {
            @Override
            protected void onSuccess(PYStatisticsBean pyStatisticsBean) {
                if (!isViewAttached()) {
                    return;
                }

                // Only null is rejected here, so a body with empty content still goes to
                // onSuccess, unlike the list checks in the delivery presenter.
                if (pyStatisticsBean == null){
                    mView.onFailure(0, "null");
                }else {
                    mView.onSuccess(0, "", pyStatisticsBean);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // The error text is dropped, and the view gets "null" whatever went wrong.
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, "null");
            }
        });
    }

    /**
     * 查询派样订单
     * @param params
     */
    @Override
    public void getPaiYangList(Map<String, Object> params) {
        // Returns the same MTOrderBean type as getGoodsOrderList, so the view cannot tell their
        // results apart by type.
        mModel.getPaiYangList(params, new MyObserver<MTOrderBean>(mContext, false) {
            @Override
            protected void onSuccess(MTOrderBean pyOrderListBean) {
                if (!isViewAttached()) {
                    return;
                }

                if (pyOrderListBean == null){
                    mView.onFailure(0, "null");
                }else {
                    mView.onSuccess(0, "", pyOrderListBean);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, "null");
            }
        });
    }

    /**
     * 获取订单统计列表
     * @param params
     */
    @Override
    public void getOrderStatList(Map<String, Object> params) {
        // Returns the same PYStatisticsBean type and code as getStatisticsList.
        mModel.getOrderStatList(params, new MyObserver<PYStatisticsBean>(mContext, false) {
            @Override
            protected void onSuccess(PYStatisticsBean pyStatisticsBean) {
                if (!isViewAttached()) {
                    return;
                }

                if (pyStatisticsBean == null){
                    mView.onFailure(0, "null");
                }else {
                    mView.onSuccess(0, "", pyStatisticsBean);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, "null");
            }
        });
    }

    /**
     * 获取商品订单列表
     * @param params
     */
    @Override
    public void getGoodsOrderList(Map<String, Object> params) {
        // Follows the same pattern as getPaiYangList but calls a different model endpoint.
        mModel.getGoodsOrderList(params, new MyObserver<MTOrderBean>(mContext, false) {
            @Override
            protected void onSuccess(MTOrderBean ccOrderListBean) {
                if (!isViewAttached()) {
                    return;
                }

                if (ccOrderListBean == null){
                    mView.onFailure(0, "null");
                }else {
                    mView.onSuccess(0, "", ccOrderListBean);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, "null");
            }

        });
    }
}
