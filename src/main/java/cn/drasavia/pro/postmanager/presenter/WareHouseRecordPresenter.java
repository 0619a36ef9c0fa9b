/*
 * Feeds a records screen: it passes caller-built parameter maps to WareHouseRecordModel for two
 * record queries, forwards the results to the attached view, and exposes the fixed list of express
 * name hints from Constants. Both queries report success and failure with code 0, so the view gets
 * the same code for either one. A null result is dropped without any view call, and a failure
 * reaches the view with an empty message.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;

import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.WareHouseRecordContract;
import cn.drasavia.pro.postmanager.entity.WareHouseRecordBean;
import cn.drasavia.pro.postmanager.model.WareHouseRecordModel;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WareHouseRecordPresenter extends BasePresenter<WareHouseRecordContract.View> implements
        WareHouseRecordContract.Presenter {
    private Context mContext = null;
    private WareHouseRecordContract.Model mModel = null;

    public WareHouseRecordPresenter(Context context) {
        mContext = context;
        mModel = new WareHouseRecordModel(context);
    }


    public List<String> getExpNameTips() {
        List<String> list = new ArrayList<>();
        // A new list is filled on each call, so callers can change it without affecting
        // Constants.exp_name_tips.
        for (int i = 0; i < Constants.exp_name_tips.length; i++) {
            list.add(Constants.exp_name_tips[i]);
        }
        return list;
    }

    @Override
    public void getDeliveryRecord(Map<String, Object> params) {
        // The params map is passed through unchanged; the presenter adds nothing to it.
        mModel.getDeliveryRecord(params, new MyObserver<WareHouseRecordBean>(mContext, false, false) {
            @Override
            public void onSuccess(WareHouseRecordBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable t, String errorMessage) {
                super.onFailure(t, errorMessage);
                if (!isViewAttached()) {
                    return;
                }
                // The error text given to this callback is not forwarded; the view receives an
                // empty message.
                mView.onFailure(0, "");
            }
        });
    }

    @Override
    public void getDeliveryFeeRecord(Map<String, Object> params) {
        mModel.getDeliveryFeeRecord(params, new MyObserver<WareHouseRecordBean>(mContext, false, false) {
            @Override
            public void onSuccess(WareHouseRecordBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable t, String errorMessage) {
                super.onFailure(t, errorMessage);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, "");
            }
        });
    }
}
