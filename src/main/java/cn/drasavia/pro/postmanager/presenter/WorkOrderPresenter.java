/*
 * Turns work-order screen actions into model requests and hands each result back to the attached
 * view with a request code: 0 for the list and details, 1 for paying a fine, and the caller's own
 * code for a submission, so one pair of view callbacks can tell them apart. It also owns three
 * dialogs (the fine prompt, the low-balance prompt and the download progress box), each paired
 * with a hide method that dismisses it. A fine flows from showFineDialog to payWorkOrder, whose
 * low-balance answer opens the recharge prompt. Download, progress hiding and recharge navigation
 * cast mContext to Activity, so those paths need an Activity context.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.WorkOrderContract;
import cn.drasavia.pro.postmanager.entity.WorkOrderBean;
import cn.drasavia.pro.postmanager.entity.WorkOrderDetailsBean;
import cn.drasavia.pro.postmanager.model.WorkOrderModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.ui.mine.wallet.WalletLookActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.UpdateApkUtil;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.UpgradeDialog;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class WorkOrderPresenter extends BasePresenter<WorkOrderContract.View> implements WorkOrderContract.Presenter {

    private Context mContext = null;
    private WorkOrderContract.Model mModel = null;

    /**
     * Public and assigned on the UI thread by the download listener; it is null whenever no
     * progress box is open, because hideProgressDialog clears it after dismissing.
     */
    public UpgradeDialog progressDialog;
    /**
     * Built once by showFineDialog and reused until hideFileDialog(true) drops it.
     */
    private CommonDialog fineDialog;//罚款弹框
    /**
     * Created fresh on each low-balance answer and set back to null by hideMoneyDialog.
     */
    private CommonDialog moneyDialog;//余额不足弹框

    public WorkOrderPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new WorkOrderModel(mContext);
    }

    /**
     * 获取工单列表
     *
     * @param status
     * @param code
     * @param page
     */
    @Override
    public void getWorkOrderList(int status, String code, int page) {
        // Only status, code and page vary per call; the page size always comes from
        // Constants.PAGE_SIZE.
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("code", code);
        params.put("page", page);
        params.put("pageSize", Constants.PAGE_SIZE);
        mModel.requestWorkOrderList(params, new MyObserver<List<WorkOrderBean>>(mContext, false) {

            @Override
            protected void onSuccess(List<WorkOrderBean> result) {
                // Answers can arrive after the view is detached, so each callback returns early
                // instead of touching mView.
                if (!isViewAttached()) return;
                // A null list is reported through onFailure with code 0, the same code the success
                // path uses.
                if (result == null) {
                    mView.onFailure(0, "result == null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                // super.onFailure runs first, even when the view is gone, so the observer's own
                // failure handling is never skipped.
                super.onFailure(e, msg);
                if (!isViewAttached()) return;
                mView.onFailure(0, msg);
            }
        });
    }

    /**
     * 获取工单详情
     *
     * @param id
     */
    @Override
    public void getWorkOrderDetails(int id) {
        mModel.requestWorkOrderDetails(id, new MyObserver<WorkOrderDetailsBean>(mContext, true) {

            @Override
            protected void onSuccess(WorkOrderDetailsBean result) {
                // This uses the same attachment and null checks as the list request, and also
                // reports with code 0, so the view tells the two apart by the result type.
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "result == null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) return;
                mView.onFailure(0, msg);
            }
        });
    }

    /**
     * 提交工单
     *
     * @param id
     * @param recordDescribe
     * @param submitType
     * @param images
     * @param audio
     * @param code
     */
    @Override
    public void subWorkOrder(int id, String recordDescribe, int submitType, List<String> images, String audio, int code) {
        // The order fields are added on top of whatever setCommonParams already put in the
        // builder, and the body type is forced to multipart/form-data.
        MultipartBody.Builder builder = RetrofitUtils.setCommonParams();
        builder.setType(MultipartBody.FORM);
        // Appending "" turns each value into form text, so for example id 42 becomes "42".
        builder.addFormDataPart("id", id + "");
        builder.addFormDataPart("recordDescribe", recordDescribe + "");
        builder.addFormDataPart("submitType", submitType + "");
        // All image paths go under the single part name "images".
        RetrofitUtils.setMultipartJpegFiles(builder, "images", images);

        //根据文件路径判断上传类型
        String type;
        String file_type;
        // The MIME type and part name are chosen by substring, checked in order. A path containing
        // "pdf" anywhere wins over the later checks, and "report.docx" matches "doc" and gets the
        // Word type. Anything matching none of pdf, doc, zip or xls is sent as audio/mpeg under
        // the part name "audio" instead of "file".
        if (audio.contains("pdf")) {
            type = "application/pdf";
            file_type = "file";
        } else if (audio.contains("doc")) {
            type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            file_type = "file";
        } else if (audio.contains("zip")) {
            type = "application/zip";
            file_type = "file";
        } else if (audio.contains("xls")) {
            type = "application/vnd.ms-excel";
            file_type = "file";
        } else {
            type = "audio/mpeg";
            file_type = "audio";
        }
        RetrofitUtils.setMultipartFile(builder, file_type, audio, type);
        MultipartBody requestBody = builder.build();
        // The model receives the list of parts, not the built body.
        List<MultipartBody.Part> parts = requestBody.parts();
        mModel.requestWorkOrderAdd(parts, new MyObserver<Object>(mContext, true) {

            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                // The caller's code is echoed on both success and failure, so the view can match
                // the answer to the submission it made.
                mView.onSuccess(code, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) return;
                mView.onFailure(code, msg);
            }
        });
    }

    /**
     * 缴纳罚款
     *
     * @param id
     */
    @Override
    public void payWorkOrder(int id) {
        mModel.requestWorkOrderPay(id, new MyObserver<Object>(mContext, true) {

            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                // Code 1 marks a fine payment and separates it from the list and details answers,
                // which use 0.
                mView.onSuccess(1, "", result);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> response) {
                //余额不足
                if (response.code == 10003 || response.code == 10020) {
                    AlarmSoundUtil.getInstance().play(104);
                    moneyDialog = new CommonDialog(mContext).setDialogMessage(mContext.getString(R.string.amount_less))
                            .setRightText(mContext.getString(R.string.go_recharge))
                            .setRightBtnClick(view -> {
                                // The prompt is closed before navigating, so moneyDialog is nulled
                                // and not left showing.
                                hideMoneyDialog();
                                //去充值页面
                                IntentUtil.getInstance().startActivity((Activity) mContext, WalletLookActivity.class);
                            });
                    moneyDialog.show();
                    return true;
                } else
                    return super.onHandleCode(response);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) return;
                // Failures also carry code 1, so the view can pair them with the pay request.
                mView.onFailure(1, msg);
            }
        });
    }

    /**
     * 下载文件
     *
     * @param url 地址
     */
    public void downLoadFile(String url) {
        // A null or empty url returns before any listener or dialog is created.
        if (TextUtils.isEmpty(url)){
            return;
        }
        // Each listener callback is posted to the UI thread through the Activity, because each one
        // creates, updates or dismisses the dialog.
        UpdateApkUtil.getInstance().downloadFile(url, new UpdateApkUtil.DownloadListener() {
            @Override
            public void onStart() {
                ((Activity) mContext).runOnUiThread(() -> {
                    // Every start builds a new progress box and replaces the field.
                    progressDialog = new UpgradeDialog(mContext).setTitle("下载文件中 请勿中途退回");
                    progressDialog.show();
                });
            }

            @Override
            public void onFinish(File saveFile) {
                ((Activity) mContext).runOnUiThread(() -> {
                    hideProgressDialog();
                    JlbApp.getApp().toast("下载完成，请查看");
                });
            }

            @Override
            public void onFail(String errorInfo) {
                ((Activity) mContext).runOnUiThread(() -> {
                    hideProgressDialog();
                    JlbApp.getApp().toast("网络已断开,请检查");
                });

            }

            @Override
            public void onProgress(int progress) {
                ((Activity) mContext).runOnUiThread(() -> {
                    // Progress can still be posted after hideProgressDialog has cleared the field,
                    // so a null box is skipped.
                    if (progressDialog != null)
                        progressDialog.setDialogSchedule(progress);
                });
            }
        });
    }


    /**
     * 获取图片集合
     *
     * @param images
     * @return
     */
    public ArrayList<LocalMedia> getImages(String images) {
        ArrayList<LocalMedia> selectList = new ArrayList<>();
        // Null or empty input gives an empty list. Otherwise each comma-separated piece becomes
        // one LocalMedia whose path is that piece, so "a.jpg,b.jpg" gives two entries.
        if (!TextUtils.isEmpty(images)) {
            String[] image = images.split(",");
            // split drops trailing empty strings, so an input of "," yields a zero-length array
            // and an empty list.
            if (image == null || image.length == 0) {
                return selectList;
            }
            for (int i = 0; i < image.length; i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(image[i]);
                selectList.add(localMedia);
            }
        }
        return selectList;
    }

    /**
     * 格式化订单号 并返回订单号（过滤掉其他类型的符号）
     */
    public String convertLetter(String words) {
        // Letters are upper-cased, digits are kept and everything else is dropped, so "ab-12 c"
        // becomes "AB12C". Null or empty input returns "".
        if (TextUtils.isEmpty(words)) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < words.length(); i++) {
            char ch = words.charAt(i);
            if (Character.isLetter(ch)) {
                ch = Character.toUpperCase(ch); // 转为大写
                result.append(ch);
            } else if (Character.isDigit(ch)) {
                result.append(ch);
            }
        }
        return result.toString();
    }

    /**
     * 检测文件大小是否超出值
     *
     * @param filePath
     * @return
     */
    public boolean checkFileSize(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        // A missing file counts as within the limit. An existing file over 600 * 1024 = 614400
        // bytes shows the size toast and returns true, so true means reject.
        File videoFaceFile = new File(filePath);
        if (videoFaceFile.exists() && videoFaceFile.length() > 600 * 1024) {
            JlbApp.getApp().toast(mContext.getString(R.string.file_size));
            return true;
        } else {
            return false;
        }
    }

    /**
     * 罚款弹框
     *
     * @param id
     * @param money
     */
    public void showFineDialog(int id, int money) {
        // The dialog is built only once, and later calls reuse it. Its message and the id handed
        // to payWorkOrder therefore stay those of the first call until hideFileDialog(true) has
        // cleared the field. The amount is formatted into the fine_money_hint HTML after passing
        // through fenToyuan.
        if (fineDialog == null) {
            fineDialog = new CommonDialog(mContext)
                    .setDialogMessage(Html.fromHtml(String.format(mContext.getString(R.string.fine_money_hint), MathUtil.getInstance().fenToyuan(String.valueOf(money)))))
                    .setRightBtnClick(view -> {
                        // Passing false keeps the instance, so the next showFineDialog reuses the
                        // same dialog.
                        hideFileDialog(false);
                        payWorkOrder(id);
                    });
        }
        fineDialog.show();
    }

    /**
     * Nothing happens unless the dialog is showing. clear takes effect only together with a
     * dismissal, so a hidden dialog is kept even when clear is true.
     */
    public void hideFileDialog(boolean clear) {
        if (fineDialog != null && fineDialog.isShowing()) {
            fineDialog.dismiss();
            if (clear) {
                fineDialog = null;
            }
        }
    }

    /**
     * 隐藏下载文件的进度框
     */
    public void hideProgressDialog() {
        // Dismissal is skipped while the Activity is finishing, and the field is cleared only when
        // a dismissal actually happens.
        if (progressDialog != null && progressDialog.isShowing() && !((Activity) mContext).isFinishing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void hideMoneyDialog() {
        // This follows hideProgressDialog without the finishing check: only a showing dialog is
        // dismissed and released.
        if (moneyDialog != null && moneyDialog.isShowing()) {
            moneyDialog.dismiss();
            moneyDialog = null;
        }
    }

}
