/*
 * Reads and updates the user's pick-up setting through UserPickUpSetModel and reports the outcome
 * to the attached view. The read uses tag 0 and the write uses tag 1, so one view callback can
 * serve both. Each callback returns early when the view has detached.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;

import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.UserPickUpSetContract;
import cn.drasavia.pro.postmanager.entity.UserPickUpSetBean;
import cn.drasavia.pro.postmanager.model.UserPickUpSetModel;
import cn.drasavia.pro.postmanager.net.MyObserver;

public class UserPickUpSetPresenter extends BasePresenter<UserPickUpSetContract.View> implements UserPickUpSetContract.Presenter{
    private Context mContext=null;
    private UserPickUpSetModel mModel=null;
    public UserPickUpSetPresenter(Context context){
        mContext=context;
        mModel=new UserPickUpSetModel(context);
    }

    @Override
    public void getUserPickUpSetStatus() {
        mModel.getUserPickUpSetStatus(new MyObserver<UserPickUpSetBean>(mContext,true) {
            @Override
            protected void onSuccess(UserPickUpSetBean data) {
                if (isViewAttached()){
                    // A null body produces neither onSuccess nor onFailure, so the view hears
                    // nothing; otherwise only the status field is passed on, not the whole bean.
                    if (data != null) {
                        mView.onSuccess(0,"",data.status);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // super.onFailure runs even when the view is gone, because it comes before the
                // attachment check.
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0,errorMsg);
            }
        });

    }

    @Override
    public void setUserPickUpSetStatus(int status) {
        mModel.setUserPickUpSetStatus(status, new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) return;
                // The raw response data is forwarded unchanged under tag 1.
                mView.onSuccess(1,"",data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(1,errorMsg);
            }
        });

    }
}
