package cn.drasavia.pro.postmanager.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.utils.JlbProgressDialog;
import cn.drasavia.pro.postmanager.utils.ProgressDialogUtil;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of one ApiUrl request. Code 0 hands the body to onSuccess; any other code goes to
 * onHandleCode first, and what it leaves unhandled (false) reaches onFailure with the server's
 * msg. Transport errors reach onFailure too. The default onFailure shows the message as a toast.
 */
public abstract class MyObserver<T> implements Observer<BaseResponse<T>> {

    private static final int SUCCESS_CODE = 0;

    private final Context context;
    private final boolean showLoading;
    private final boolean cancelable;
    private JlbProgressDialog loadingDialog;

    public MyObserver(Context context) {
        this(context, false, false);
    }

    /**
     * @param showLoading whether the loading dialog shows while the request runs
     */
    public MyObserver(Context context, boolean showLoading) {
        this(context, showLoading, false);
    }

    /**
     * @param cancelable whether the back key may close the loading dialog
     */
    public MyObserver(Context context, boolean showLoading, boolean cancelable) {
        this.context = context;
        this.showLoading = showLoading;
        this.cancelable = cancelable;
    }

    protected abstract void onSuccess(T t);

    /**
     * A code other than success. Return true when it is handled here, false to pass it on to
     * onFailure.
     */
    protected boolean onHandleCode(BaseResponse<T> response) {
        return false;
    }

    protected void onFailure(Throwable e, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            JlbApp.mApp.toast(errorMsg);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading && context instanceof Activity) {
            loadingDialog = ProgressDialogUtil.createDialog((Activity) context, null);
            if (loadingDialog != null) {
                loadingDialog.setCancelable(cancelable);
                loadingDialog.show();
            }
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        dismissLoading();
        if (response.code == SUCCESS_CODE) {
            onSuccess(response.body);
        } else if (!onHandleCode(response)) {
            onFailure(new IllegalStateException("code " + response.code + ": " + response.msg), response.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        e.printStackTrace();
        boolean netError = e instanceof IOException || e instanceof HttpException;
        onFailure(e, netError ? context.getString(R.string.net_erro) : e.getMessage());
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // BaseDialog refuses to dismiss once the screen is finishing (another answer closed it
            // first); hidden, the dialog shows no longer while its window waits to go with the screen.
            loadingDialog.hide();
        }
        loadingDialog = null;
    }
}
