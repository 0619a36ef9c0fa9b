/*
 * Fetches the activity list through the model and forwards it to the view under request code 0. A
 * null or empty list and a failed request are both reported the same way, as a failure carrying
 * the literal text "null". Each callback returns early when the view is no longer attached, so a
 * response that arrives after the view has gone is dropped.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;

import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.FuLiContract;
import cn.drasavia.pro.postmanager.entity.FuliBean;
import cn.drasavia.pro.postmanager.model.FuLiModel;
import cn.drasavia.pro.postmanager.net.MyObserver;

import java.util.List;

public class FuLiPresenter extends BasePresenter<FuLiContract.View> implements FuLiContract.Presenter {

    private Context mContext = null;
    private FuLiContract.Model mModel = null;

    public FuLiPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new FuLiModel(mContext);
    }

    @Override
    public void getActivityList() {
        mModel.getActivityList(new MyObserver<List<FuliBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<FuliBean> data) {
                if (!isViewAttached()) {
                    return;
                }
                // An empty list counts as a failure, so the view never receives an empty success.
                if (data != null && !data.isEmpty()) {
                    mView.onSuccess(0, "", data);
                } else {
                    mView.onFailure(0, "null");
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // The base observer's failure handling runs first, before the attachment check, so
                // it still happens after the view has detached.
                super.onFailure(e, errorMsg);

                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, "null");
            }
        });
    }
}
