/*
 * Connects the information and identity-card screens to InformationModel: each public request
 * method hands the model a MyObserver whose callbacks forward the outcome to the attached view as
 * onSuccess or onFailure. An integer code tells the view which request answered: 1 for account
 * info, the ID-card query and ID-card upload failures; 2 for information details and more-post
 * info; 3 for the information update. The ID-card upload is the exception: its outcome opens a
 * CommonDialog owned by this presenter instead of reaching the view, and both dialogs can finish
 * the hosting screen.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.app.Activity;
import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.InformationContract;
import cn.drasavia.pro.postmanager.entity.AccountInfoBean;
import cn.drasavia.pro.postmanager.entity.IDCardBean;
import cn.drasavia.pro.postmanager.entity.InformationBean;
import cn.drasavia.pro.postmanager.model.InformationModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.view.CommonDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class InformationPresenter extends BasePresenter<InformationContract.View> implements InformationContract.Presenter {

    /**
     * Used for the observers, string lookups and dialogs, and cast to Activity by the dialog
     * buttons, so it must be an Activity when the ID-card dialogs are used.
     */
    private Context mContext = null;
    private InformationContract.Model mModel = null;
    /**
     * Holds the latest dialog instance so the hide methods can dismiss it; each show call replaces
     * it without dismissing any earlier one.
     */
    private CommonDialog idCardFailDialog;
    private CommonDialog idCardSucceedDialog;

    public InformationPresenter(Context context){
        mContext = context;
        // The model is built from the same context, so model and presenter share its lifetime.
        mModel = new InformationModel(context);
    }

    @Override
    public void getAccountInfo() {
        mModel.requestAccountInfo(new MyObserver<AccountInfoBean>(mContext, false) {
            @Override
            protected void onSuccess(AccountInfoBean result) {
                // Callbacks can arrive after the view detaches, so every callback checks for an
                // attached view before touching mView.
                if (!isViewAttached()){
                    return;
                }
                // A successful response with no body still counts as a failure for the view, under
                // the same code 1.
                if (result == null){
                    mView.onFailure(1, "result == null");
                }else {
                    mView.onSuccess(1, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // The base handling runs first, even when no view is attached; only forwarding to
                // the view is skipped.
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void getInformationInfo(int id) {
        mModel.requestInformation(id, new MyObserver<InformationBean>(mContext, false) {
            @Override
            protected void onSuccess(InformationBean result) {
                if (!isViewAttached()){
                    return;
                }
                if (result == null){
                    mView.onFailure(2, "result == null");
                }else {
                    // The requested id goes back as the message string, so the view can tell which
                    // record arrived, e.g. id 7 gives "7".
                    mView.onSuccess(2, "" + id, result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(2, errorMsg);
            }
        });
    }

    @Override
    public void updateInformationInfo(String name, String contactName, String contactPhone,
                                      String openTime, int type, String regionCode, String address) {
        // Field names here are the request keys the model sends; type is stored as a boxed Integer
        // alongside the strings.
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("contactName", contactName);
        params.put("contactPhone", contactPhone);
        params.put("openTime", openTime);
        params.put("type", type);
        params.put("regionCode", regionCode);
        params.put("address", address);
        // Unlike the read requests, this observer is created with true as its second argument, as
        // are the ID-card calls.
        mModel.requestUpdateInformationInfo(params, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                if (result == null){
                    mView.onFailure(3, "result == null");
                }else {
                    mView.onSuccess(3, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(3, errorMsg);
            }
        });
    }



    @Override
    public void requestMorePostInfo() {
        mModel.requestMorePostInfo(new MyObserver<InformationBean>(mContext, false) {
            @Override
            protected void onSuccess(InformationBean result) {
                if (!isViewAttached()){
                    return;
                }
                if (result == null){
                    // Uses code 2, the same as getInformationInfo, so the view cannot tell these
                    // two results apart by code.
                    mView.onFailure(2, "result == null");
                }else {
                    mView.onSuccess(2, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(2, errorMsg);
            }
        });
    }

    @Override
    public void getIdCard() {
        mModel.requestIdCard(new MyObserver<IDCardBean>(mContext, true) {
            @Override
            protected void onSuccess(IDCardBean result) {
                if (!isViewAttached()){
                    return;
                }
                if (result == null){
                    // The null case reports the message "null", not "result == null" as the other
                    // requests do.
                    mView.onFailure(1, "null");
                }else {
                    mView.onSuccess(1, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void uploadIdCard(String name, String idCard, String frontImagePath, String backImagePath) {
        // Starts from the shared common parameters and switches to form encoding before the file
        // and text parts are added.
        MultipartBody.Builder builder = RetrofitUtils.setCommonParams();
        builder.setType(MultipartBody.FORM);

        // Both images are attached as single files under the field names frontImg and backImg,
        // each with the "jpeg" type argument.
        RetrofitUtils.setMultiPartSingleFile(builder, "frontImg", frontImagePath, "jpeg");
        RetrofitUtils.setMultiPartSingleFile(builder, "backImg", backImagePath, "jpeg");
        builder.addFormDataPart("name", name);
        builder.addFormDataPart("idCard", idCard);

        // Only the built parts are passed on, so the model receives individual parts rather than
        // one request body.
        List<MultipartBody.Part> partsList = builder.build().parts();
        mModel.requestUploadIdCard(partsList, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                // A successful upload does not notify the view; it only opens the success dialog.
                showIdCardSucceedDialog();
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> response) {
                if (!isViewAttached()){
                    return true;
                }
                showIdCardFailDialog();
                return true;
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                // A transport failure, unlike a response-code failure, goes to the view under code
                // 1 instead of a dialog.
                mView.onFailure(1, errorMsg);
            }
        });
    }

    public void showIdCardSucceedDialog(){
        // The left button is hidden, so the only action is confirming, which closes the dialog and
        // finishes the hosting screen.
        idCardSucceedDialog = new CommonDialog(mContext).setDialogTitle(mContext.getString(R.string.authentication_succeed))
                .setLeftVisiable(false)
                .setRightText(mContext.getString(R.string.define_know))
                .setRightBtnClick(v -> {
                    hideIdCardSucceedDialog();
                    ((Activity)mContext).finish();

                });
        idCardSucceedDialog.show();
    }

    public void showIdCardFailDialog(){
        // Two exits: the left button closes the dialog and finishes the screen, while the right
        // button only closes it so the form stays open for another upload.
        idCardFailDialog = new CommonDialog(mContext)
                .setDialogTitle(mContext.getString(R.string.authentication_fail))
                .setDialogMessage(mContext.getString(R.string.authentication_fail_hint))
                .setRightText(mContext.getString(R.string.resubmit))
                .setLeftText(mContext.getString(R.string.next_submit))
                .setLeftBtnClick(v -> {
                    hideIdCardFailDialog();
                    ((Activity)mContext).finish();
                })
                .setRightBtnClick(v -> hideIdCardFailDialog());
        idCardFailDialog.show();
    }

    public void hideIdCardSucceedDialog(){
        // Dismisses only a dialog that is still showing, and clears the field only in that case,
        // so calling this twice is harmless.
        if (idCardSucceedDialog != null && idCardSucceedDialog.isShowing()){
            idCardSucceedDialog.dismiss();
            idCardSucceedDialog = null;
        }
    }

    public void hideIdCardFailDialog(){
        // Same guard as the success dialog: a null or already-hidden dialog is left untouched.
        if (idCardFailDialog != null && idCardFailDialog.isShowing()){
            idCardFailDialog.dismiss();
            idCardFailDialog = null;
        }
    }
}
