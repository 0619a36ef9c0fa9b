/*
 * Connects login, verification-code, password-reset, registration and identity-check screens to a
 * LoginModel, and also builds some of their UI pieces. Each request method checks its input
 * locally where it can, hands the parameters to the model with a MyObserver callback, and reports
 * back through mView.onSuccess or mView.onFailure with a small integer that tells the view which
 * step answered. Each of those callbacks first checks that the view is still attached. Login and
 * both registration paths save the station role under "key_login_user" when the account has
 * exactly one role. enterChosenStation later reads that saved role back to pick the home screen.
 * The Context is cast to Activity to start screens and finish the current one, so it must be an
 * Activity.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.LoginContract;
import cn.drasavia.pro.postmanager.entity.IDCardBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.model.LoginModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.ui.PrivacyActivity;
import cn.drasavia.pro.postmanager.ui.main.BuffetMainUiActivity;
import cn.drasavia.pro.postmanager.ui.main.MainUiActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.PhoneLoginHistory;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CommonDropDownDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * Used for resources, toasts and dialogs, and cast to Activity when starting screens or
     * finishing, so it must be the hosting Activity.
     */
    private Context mContext = null;
    /**
     * Created once in the constructor; every network request goes through it.
     */
    private LoginContract.Model mModel = null;
    /**
     * Shared scratch Bundle; each click handler replaces it before filling it, so a new value
     * never mixes with an earlier one.
     */
    private Bundle mBundle;
    /**
     * Kept so the hide methods can dismiss them; each show call overwrites the reference with a
     * new dialog.
     */
    private CommonDialog idCardSucceedDialog, idCardFailDialog;
    /**
     * Set by showBusinessTypeDialog and cleared by hideBusinessTypeDialog after dismissal.
     */
    private CommonDropDownDialog businessTypeDialog;

    public LoginPresenter(Context mContext) {
        this.mContext = mContext;
        mModel = new LoginModel(mContext);
    }

    /**
     * Makes the two bracketed titles in the agreement sentence clickable, and each opens
     * PrivacyActivity with a different "mode".
     */
    public void showAgreementTips(TextView view) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我已同意近邻驿站《隐私政策》《服务协议》");
        // The span runs from index 8 up to, but not including, 14, which covers the first
        // bracketed title: the first 《 sits at index 8 and its closing 》 at 13.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the app's blue instead of the default link color.
                ds.setColor(mContext.getResources().getColor(R.color.txt_color_blue));
                ds.setUnderlineText(false);//设置没有下划线
            }

            //这里做点击设置
            @Override
            public void onClick(View widget) {
                mBundle = new Bundle();
                mBundle.putInt("mode", 1);
                // Mode 1 tells PrivacyActivity which document the first link stands for; the
                // second link passes 2.
                IntentUtil.getInstance().startActivity((Activity) mContext, PrivacyActivity.class, mBundle);
            }

        }, 8, 14, 0);

        String str = "我已同意近邻驿站《隐私政策》《服务协议》";

        // Searching from index 9 skips the first 《 at 8 and finds the second one at 14. The span
        // 14 to 20 then covers all six characters of the second bracketed title. The string must
        // stay the same as the text appended to the builder, or the indices will point at the
        // wrong characters.
        int start = str.indexOf("《", 9);

        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.txt_color_blue));
                ds.setUnderlineText(false);//设置没有下划线
            }

            @Override
            public void onClick(View widget) {
                mBundle = new Bundle();
                mBundle.putInt("mode", 2);
                IntentUtil.getInstance().startActivity((Activity) mContext, PrivacyActivity.class, mBundle);
            }
        }, start, start + 6, 0);

        //setMovementMethod方法必须设置，否则没有点击事件
        view.setMovementMethod(LinkMovementMethod.getInstance());

        // SPANNABLE keeps the spans on the text the view holds.
        view.setText(builder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Rejects a phone number that fails StringUtils.isPhone with a toast before any request is
     * made.
     */
    @Override
    public void requestLogin(String phone, String password) {
        if (!StringUtils.getInstance().isPhone(phone)) {
            JlbApp.getApp().toast(mContext.getString(R.string.please_input_11_phone));
            return;
        }

        mModel.requestLogin(phone, password, new MyObserver<LoginUserBean>(mContext, true) {
            @Override
            protected void onSuccess(LoginUserBean result) {
                // The response can come after the screen has been torn down, so nothing is touched
                // without a view.
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    JlbApp.mApp.toast(mContext.getString(R.string.login_failed));
                    return;
                }
                // A missing or empty role list ends the callback without saving anything or
                // telling the view.
                if (result.stationRoleList == null || result.stationRoleList.isEmpty()) {
                    return;
                }
                // Saves only when exactly one role comes back. With two or more roles nothing is
                // stored here and the view gets the whole result to decide. The session id is
                // copied onto the role before it is saved, so the stored bean carries it.
                if (result.stationRoleList.size() == 1) {
                    PhoneLoginHistory.getInstance().addPhoneHistory(phone);
                    LoginUserBean.StationRoleBean bean = result.stationRoleList.get(0);
                    bean.setSessionId(result.sessionId);
                    SPUtil.getInstance().putBean("key_login_user", bean);
                }
                mView.onSuccess(0, "", result);
            }
        });
    }

    /**
     * Sends the phone and the code type to the model after the same phone check as login. Success
     * reaches the view as code 0.
     */
    @Override
    public void requestVerifyCode(String phone, int type) {
        if (!StringUtils.getInstance().isPhone(phone)) {
            JlbApp.getApp().toast(mContext.getString(R.string.please_input_11_phone));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        mModel.requestVerifyCode(phone, type, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(0, "", result);
            }
        });
    }

    /**
     * Checks run in order: phone format, then the password rule, then that both entries match. The
     * first failure shows its own toast and stops there. The verify code is sent as given, with no
     * local check.
     */
    @Override
    public void requestUpdatePassWord(String phone, String pwd, String surePwd, String verifyCode) {
        if (!StringUtils.getInstance().isPhone(phone)) {
            JlbApp.getApp().toast(mContext.getString(R.string.please_input_11_phone));
            return;
        }

        if (!StringUtils.getInstance().isPassword(pwd)) {
            JlbApp.getApp().toast(mContext.getString(R.string.password_rlue_erro));
            return;
        }

        if (!TextUtils.equals(pwd, surePwd)) {
            JlbApp.getApp().toast(mContext.getString(R.string.password_no_same));
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        params.put("password", pwd);

        mModel.requestUpdatePassWord(params, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                // Shows a success toast and then reports code 1, so the view can tell this apart
                // from verify-code replies that use 0.
                JlbApp.mApp.toast(mContext.getString(R.string.define_success));
                mView.onSuccess(1, "", result);
            }
        });
    }

    /**
     * Does no local validation, so a malformed phone or empty code goes to the server. Success and
     * failure both reach the view as code 1.
     */
    @Override
    public void requestCheckVerifyCode(String phone, int type, String verifyCode) {

        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        params.put("verifyCode", verifyCode);

        mModel.requestCheckVerifyCode(params, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // Runs the base failure handling first, then forwards the message only if the view
                // is still attached.
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(1, errorMsg);
            }
        });
    }

    /**
     * Looks up identity-card data for a phone. A null body is reported as a failure with code 1
     * instead of as a success.
     */
    @Override
    public void requestAuthByPhone(String phone) {
        mModel.requestAuthByPhone(phone, new MyObserver<IDCardBean>(mContext, false) {
            @Override
            protected void onSuccess(IDCardBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(1, "result == null");
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<IDCardBean> mBaseResp) {
                if (!isViewAttached()) {
                    return true;
                }
                if (mBaseResp.code == 5) {
                    mView.onFailure(1, mBaseResp.msg);
                    return true;
                }
                mView.onFailure(mBaseResp.code, mBaseResp.msg);
                return super.onHandleCode(mBaseResp);
            }
        });
    }

    /**
     * Fetches the role list for the current account. Both a null body and a transport failure
     * reach the view as code 0.
     */
    @Override
    public void requestAuthList() {
        mModel.requestAuthList(new MyObserver<LoginUserBean>(mContext, false) {
            @Override
            protected void onSuccess(LoginUserBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    /**
     * Sends plain registration fields as a map. The success handling matches login: a single
     * returned role is saved with its session id before the view hears code 0.
     */
    @Override
    public void requestRegister(String phone, String verifyCode, String password, String name, String contactName, String contactPhone, String openTime, int type, String regionCode, String address) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        params.put("password", password);
        params.put("name", name);
        params.put("contactName", contactName);
        params.put("contactPhone", contactPhone);
        params.put("openTime", openTime);
        params.put("type", type);
        params.put("regionCode", regionCode);
        params.put("address", address);
        mModel.requestRegister(params, new MyObserver<LoginUserBean>(mContext, false) {
            @Override
            protected void onSuccess(LoginUserBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(0, "result == null");
                    return;
                }
                if (result.stationRoleList == null || result.stationRoleList.isEmpty()) {
                    return;
                }
                if (result.stationRoleList.size() == 1) {
                    PhoneLoginHistory.getInstance().addPhoneHistory(phone);
                    LoginUserBean.StationRoleBean bean = result.stationRoleList.get(0);
                    bean.setSessionId(result.sessionId);
                    SPUtil.getInstance().putBean("key_login_user", bean);
                }
                mView.onSuccess(0, "", result);
            }
        });
    }

    /**
     * Sends registration as multipart form parts so the two identity-card images can go along with
     * the fields.
     */
    @Override
    public void requestRegister(String phone, String verifyCode, String password, String name, String contactName, String contactPhone, String openTime, int type, String regionCode, String address,
                                String idCardName, String idCard, String frontImg, String backImg, String note) {
        // Starts from the shared common parameters and forces the form multipart type.
        MultipartBody.Builder mBuilder = RetrofitUtils.setCommonParams();
        mBuilder.setType(MultipartBody.FORM);
        // A null image path is turned into an empty string before it is passed on.
        RetrofitUtils.setMultiPartSingleFile(mBuilder, "frontImg", TextUtils.isEmpty(frontImg) ? "" : frontImg, "jpeg");
        RetrofitUtils.setMultiPartSingleFile(mBuilder, "backImg", TextUtils.isEmpty(backImg) ? "" : backImg, "jpeg");
        // The identity name and number are sent only when both images are present. For example, a
        // front image with an empty back image sends "" for both fields.
        mBuilder.addFormDataPart("idCardName", TextUtils.isEmpty(frontImg) || TextUtils.isEmpty(backImg) ? "" : idCardName);
        mBuilder.addFormDataPart("idCard", TextUtils.isEmpty(frontImg) || TextUtils.isEmpty(backImg) ? "" : idCard);
        mBuilder.addFormDataPart("phone", phone);
        mBuilder.addFormDataPart("verifyCode", verifyCode);
        mBuilder.addFormDataPart("password", password);
        mBuilder.addFormDataPart("name", name);
        mBuilder.addFormDataPart("contactName", contactName);
        mBuilder.addFormDataPart("contactPhone", contactPhone);
        mBuilder.addFormDataPart("openTime", openTime);
        // Form parts take strings, so the int type is concatenated into text, for example 2
        // becomes "2".
        mBuilder.addFormDataPart("type", type + "");
        mBuilder.addFormDataPart("regionCode", regionCode);
        mBuilder.addFormDataPart("address", address);
        mBuilder.addFormDataPart("note", note);
        MultipartBody requestBody = mBuilder.build();
        // Only the parts are handed to the model; the built body itself is dropped.
        List<MultipartBody.Part> file = requestBody.parts();
        mModel.requestRegister(file, new MyObserver<LoginUserBean>(mContext, true) {
            @Override
            protected void onSuccess(LoginUserBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(0, "result == null");
                    return;
                }
                if (result.stationRoleList == null || result.stationRoleList.isEmpty()) {
                    return;
                }
                // Same single-role saving rule as login, so enterChosenStation can later read the
                // role from "key_login_user".
                if (result.stationRoleList.size() == 1) {
                    PhoneLoginHistory.getInstance().addPhoneHistory(phone);
                    LoginUserBean.StationRoleBean bean = result.stationRoleList.get(0);
                    bean.setSessionId(result.sessionId);
                    SPUtil.getInstance().putBean("key_login_user", bean);
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    /**
     * The dialog has only its right button. Pressing it dismisses the dialog and closes the
     * current Activity.
     */
    public void showIdCardSucceedDialog() {
        idCardSucceedDialog = new CommonDialog(mContext)
                .setDialogTitle(mContext.getString(R.string.authentication_succeed))
                .setLeftVisiable(false)
                .setRightText(mContext.getString(R.string.define_know))
                .setRightBtnClick(view -> {
                    hideIdCardSucceedDialog();
                    ((Activity) mContext).finish();
                });
        idCardSucceedDialog.show();
    }

    /**
     * The right button only closes the dialog and leaves the screen open. The left button also
     * finishes the Activity.
     */
    public void showIdCardFailDialog() {
        idCardFailDialog = new CommonDialog(mContext)
                .setDialogTitle(mContext.getString(R.string.authentication_fail))
                .setDialogMessage(mContext.getString(R.string.authentication_fail_hint))
                .setRightText(mContext.getString(R.string.resubmit))
                .setLeftText(mContext.getString(R.string.next_submit))
                .setLeftBtnClick(view -> {
                    hideIdCardFailDialog();
                    ((Activity) mContext).finish();
                })
                .setRightBtnClick(view -> {
                    hideIdCardFailDialog();
                });
        idCardFailDialog.show();
    }

    /**
     * Builds a new list on each call. The position of each item sets the stored business type as
     * position + 1, so the first item maps to 1 and the second to 2.
     */
    public List<String> businessTypeList() {
        List<String> businessTypeList = new ArrayList<>();
        businessTypeList.add("快递");
        businessTypeList.add("餐柜");
        return businessTypeList;
    }

    //注册后选择驿站返回: 按所选身份进入首页, 与 LoginActivity.onActivityResult 相同
    public void enterChosenStation(Activity mActivity) {
        // Depends on a role saved earlier by login or registration. Without one it only shows a
        // toast and stays on the current screen.
        LoginUserBean.StationRoleBean loginUserBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
        if (loginUserBean == null) {
            JlbApp.getApp().toast("数据异常，请重新登录");
        } else if (SystemUtils.getInstance().isIwristPhone()) {  // iWrist手机
            // On that device the business type is always forced to 1 and MainUiActivity opens,
            // whatever the role's stationWork is.
            SPUtil.getInstance().putInt("key_station_business_type", 1);
            IntentUtil.getInstance().startActivity(mActivity, MainUiActivity.class);
            mActivity.finish();
        } else if (loginUserBean.stationWork == 3) {  // 弹框选择
            showBusinessTypeDialog(mActivity, false);
        } else {
            // stationWork is stored as the business type unchanged. Only 1 leads to
            // MainUiActivity; any other value other than 3, such as 2, leads to
            // BuffetMainUiActivity.
            SPUtil.getInstance().putInt("key_station_business_type", loginUserBean.stationWork);
            IntentUtil.getInstance().startActivity(mActivity, loginUserBean.stationWork == 1 ? MainUiActivity.class
                    : BuffetMainUiActivity.class);
            mActivity.finish();
        }
    }

    /**
     * switchAccount only decides whether the target screen also gets the FLAG "SWITCH_ACCOUNT"
     * extra. Type storage, navigation and closing are the same in both cases.
     */
    public void showBusinessTypeDialog(Activity mActivity, boolean switchAccount) {
        businessTypeDialog = new CommonDropDownDialog(mActivity)
                .setDialogTitle("温馨提示")
                .setDialogMessage("业务类型")
                .setNormalPosition(0)
                .setDialogHint("快递")
                .setDialogAdapterData(businessTypeList())
                .setRightText("确定")
                .setRightClickListener((pos, str) -> {
                    // Position 0 is stored as 1 and opens MainUiActivity; position 1 is stored as
                    // 2 and opens BuffetMainUiActivity. This matches the stationWork mapping in
                    // enterChosenStation.
                    SPUtil.getInstance().putInt("key_station_business_type", pos + 1);
                    if (switchAccount) {
                        mBundle = new Bundle();
                        mBundle.putString("FLAG", "SWITCH_ACCOUNT");
                        IntentUtil.getInstance().startActivity(mActivity, pos == 0 ? MainUiActivity.class : BuffetMainUiActivity.class, mBundle);
                    } else
                        IntentUtil.getInstance().startActivity(mActivity, pos == 0 ? MainUiActivity.class : BuffetMainUiActivity.class);
                    // The dialog is dismissed before the Activity finishes.
                    hideBusinessTypeDialog();
                    mActivity.finish();
                });
        businessTypeDialog.show();
    }

    /**
     * Dismisses and clears the reference only while the dialog is showing. A dialog that is
     * already hidden keeps its reference.
     */
    public void hideBusinessTypeDialog() {
        if (businessTypeDialog != null && businessTypeDialog.isShowing()) {
            businessTypeDialog.dismiss();
            businessTypeDialog = null;
        }
    }

    /**
     * Same rule as hideBusinessTypeDialog, so calling it twice or before any show does nothing.
     */
    public void hideIdCardSucceedDialog() {
        if (idCardSucceedDialog != null && idCardSucceedDialog.isShowing()) {
            idCardSucceedDialog.dismiss();
            idCardSucceedDialog = null;
        }
    }

    /**
     * Called from both buttons of the failure dialog. It does nothing when that dialog is not
     * showing.
     */
    public void hideIdCardFailDialog() {
        if (idCardFailDialog != null && idCardFailDialog.isShowing()) {
            idCardFailDialog.dismiss();
            idCardFailDialog = null;
        }
    }

}
