/*
 * Sends the cancel-return withdrawal request, either directly through setCancelReturnWithdraw or
 * after the user confirms in the dialog built by showCancelReturn. The caller's code is passed
 * back as the action code on both success and failure, so one view can tell several uses apart.
 * The dialog field holds the last dialog created, and hideCancelReturnDialog clears it once that
 * dialog is dismissed.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.CommonContract;
import cn.drasavia.pro.postmanager.model.CommonModel;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.view.CommonDialog;

public class CommonPresenter extends BasePresenter<CommonContract.View> implements CommonContract.Presenter {

    private Context mContext = null;
    private CommonContract.Model mModel = null;

    private CommonDialog cancelReturnDialog;

    public CommonPresenter(Context context) {
        this.mContext = context;
        mModel = new CommonModel(mContext);
    }

    @Override
    public void setCancelReturnWithdraw(String orderId, int code) {
        mModel.requestCancelReturnWithdraw(orderId, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object o) {
                if (!isViewAttached())
                    return;
                // The action code is the caller's value and not a fixed constant.
                mView.onSuccess(code, "", o);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached())
                    return;
                // Unlike the other presenters, this one passes MyObserver's errorMsg on to the
                // view.
                mView.onFailure(code, errorMsg);
            }
        });
    }

    /**
     * Each call builds a new dialog and overwrites the field.
     */
    public void showCancelReturn(String orderId, int code){
        cancelReturnDialog = new CommonDialog(mContext)
                .setDialogMessage(mContext.getString(R.string.cancel_return_message))
                .setRightText(mContext.getString(R.string.define_ok))
                .setRightBtnClick(v -> {
                    // The dialog is dismissed before the request goes out. orderId and code are
                    // the values captured when the dialog was built.
                    hideCancelReturnDialog();
                    setCancelReturnWithdraw(orderId, code);
                });
        cancelReturnDialog.show();
    }

    private void hideCancelReturnDialog() {
        // The dialog is dismissed and the field cleared only while the dialog is showing.
        if (cancelReturnDialog!=null&&cancelReturnDialog.isShowing()){
            cancelReturnDialog.dismiss();
            cancelReturnDialog = null;
        }
    }


}
