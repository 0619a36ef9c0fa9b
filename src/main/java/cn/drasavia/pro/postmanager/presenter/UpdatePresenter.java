/*
 * Checks the server for a newer app version and, on request, downloads and installs the new APK.
 * Version results go back to the attached view tagged with the caller's what code. Download
 * progress is shown in an UpgradeDialog held in progressDialog. Every download callback runs on
 * the UI thread of mContext, so the constructor's context must be an Activity, and that Activity
 * is finished once installation starts or the download fails.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.app.Activity;
import android.content.Context;

import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.UpdataContract;
import cn.drasavia.pro.postmanager.entity.CheckUpgradeBean;
import cn.drasavia.pro.postmanager.model.UpdataModel;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.utils.UpdateApkUtil;
import cn.drasavia.pro.postmanager.view.UpgradeDialog;

import java.io.File;

public class UpdatePresenter extends BasePresenter<UpdataContract.View>
        implements UpdataContract.Presenter {
    private Context mContext = null;
    private UpdataContract.Model mModel = null;

    /**
     * Created when a download starts and cleared by hideProgressDialog; it is public, so code
     * outside the presenter can reach it.
     */
    public UpgradeDialog progressDialog;

    public UpdatePresenter(Context context) {
        mContext = context;
        mModel = new UpdataModel(context);
    }

    @Override
    public void checkVersion(int versionCode) {
        checkVersion(versionCode, 0);
    }

    /**
     * The what value is not sent to the model; it is echoed back in onSuccess or onFailure so the
     * view can tell this request apart, with 0 used by the one-argument overload. Results are
     * dropped once the view has detached.
     */
    public void checkVersion(int versionCode, int what) {
        mModel.checkVersion(versionCode, 1, new MyObserver<CheckUpgradeBean>(mContext, false) {
            @Override
            protected void onSuccess(CheckUpgradeBean data) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(what, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(what, errorMsg);
            }
        });
    }

    public void downloadAndInstallApk(String url) {
        UpdateApkUtil.getInstance().downloadNewApk(url, new UpdateApkUtil.DownloadListener() {
            @Override
            public void onStart() {
                //开始下载展示弹窗
                ((Activity) mContext).runOnUiThread(() -> {
                    progressDialog = new UpgradeDialog(mContext);
                    progressDialog.show();
                });
            }

            @Override
            public void onFinish(File file) {
                //下载完成，安装
                ((Activity) mContext).runOnUiThread(() -> {
                    UpdateApkUtil.getInstance().installApk(mContext, file);
                    hideProgressDialog();
                    ((Activity) mContext).finish();
                });
            }

            @Override
            public void onProgress(int progress) {
                //刷新进度
                ((Activity) mContext).runOnUiThread(() -> {
                    // Progress that arrives before the Runnable posted by onStart has built the
                    // dialog finds it null and is skipped.
                    if (progressDialog != null) {
                        progressDialog.setDialogSchedule(progress);
                    }
                });

            }

            @Override
            public void onFail(String intro) {
                ((Activity) mContext).runOnUiThread(() -> {
                    hideProgressDialog();
                    JlbApp.getApp().toast("升级失败，请检查网络环境后重新进入");
                    ((Activity) mContext).finish();
                });
            }
        });
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // When the Activity is already finishing, the dialog is left alone and progressDialog
            // keeps its reference.
            if (!((Activity) mContext).isFinishing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }

        }
    }


}
