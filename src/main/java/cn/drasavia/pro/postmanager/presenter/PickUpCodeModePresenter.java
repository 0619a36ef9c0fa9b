/*
 * Handles pickup-code assignment. setPickUpCode submits a code type, a code and an initial value,
 * and getMaxCode fetches the current code for a type. Both go through PickUpCodeModeModel and
 * report to the view. When either response carries code 10006 with a code in the body,
 * showCommonDialog offers a regain, which calls setPickUpCode again with the mode saved in SPUtil.
 * getCodeType and isRackCodeFormat classify typed templates by their bracket markers.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.PickUpCodeModeContract;
import cn.drasavia.pro.postmanager.entity.PickUpCodeInfoBean;
import cn.drasavia.pro.postmanager.model.PickUpCodeModeModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.CommonDialog;

public class PickUpCodeModePresenter extends BasePresenter<PickUpCodeModeContract.View>
        implements PickUpCodeModeContract.Presenter{
    private Context mContext = null;
    private PickUpCodeModeContract.Model mModel = null;

    public PickUpCodeModePresenter(Context context){
        this.mContext = context;
        mModel = new PickUpCodeModeModel(context);
    }

    @Override
    public void setPickUpCode(boolean isSmartHj, int codeType, String pickupCode, String codeInit) {
        // isSmartHj is not sent to the model. It is only carried into the dialog to choose which
        // saved mode regain uses. Success reports code 0 with the code string. An empty code only
        // plays a sound and shows a toast, and the view is not told.
        mModel.setPickUpCode(codeType, pickupCode, codeInit, new MyObserver<PickUpCodeInfoBean>(mContext, true, true) {
            @Override
            protected void onSuccess(PickUpCodeInfoBean data) {
                if(!isViewAttached()){
                    return;
                }
                if(data != null && !TextUtils.isEmpty(data.pickupCode)){
                    mView.onSuccess(0, "", data.pickupCode);
                } else {
                    AlarmSoundUtil.getInstance().play(102);
                    JlbApp.mApp.toast("取件码数据异常");
                }
            }

            @Override
            protected boolean onHandleCode(BaseResponse<PickUpCodeInfoBean> baseBean) {
                // The sound plays even if the view has detached. The dialog appears only when the
                // body holds a code, and true is returned either way.
                if(baseBean.code == 10006){
                    AlarmSoundUtil.getInstance().play(104);
                    if(!isViewAttached()){
                        return true;
                    }
                    if(baseBean.body != null && !TextUtils.isEmpty(baseBean.body.pickupCode)){
                        // The submitted code is shown in the message, and the server's code
                        // becomes codeInit for a regain.
                        showCommonDialog(isSmartHj, pickupCode, baseBean.body.pickupCode);
                    }
                    return true;
                }
                return super.onHandleCode(baseBean);
            }
        });
    }

    @Override
    public void getMaxCode(boolean isSmartHj, int codeType, String codeInit, int resultCode){
        // Success returns the whole bean under the caller's resultCode, so different callers can
        // tell their results apart.
        mModel.getMaxCode(codeType, codeInit, new MyObserver<PickUpCodeInfoBean>(mContext, true, true) {
            @Override
            protected void onSuccess(PickUpCodeInfoBean data) {
                if(!isViewAttached()){
                    return;
                }
                if(data != null && !TextUtils.isEmpty(data.pickupCode)){
                    mView.onSuccess(resultCode, "", data);
                } else {
                    AlarmSoundUtil.getInstance().play(102);
                    JlbApp.mApp.toast("取件码数据异常");
                }
            }

            @Override
            protected boolean onHandleCode(BaseResponse<PickUpCodeInfoBean> baseBean) {
                if(baseBean.code == 10006){
                    AlarmSoundUtil.getInstance().play(104);
                    if(!isViewAttached()){
                        return true;
                    }
                    if(baseBean.body != null && !TextUtils.isEmpty(baseBean.body.pickupCode)){
                        // With no submitted code, the message is formatted with an empty string.
                        showCommonDialog(isSmartHj, "", baseBean.body.pickupCode);
                    }
                    return true;
                }
                return super.onHandleCode(baseBean);
            }
        });
    }
    
    /**
     * The third argument is what the regain button passes to setPickUpCode as codeInit. Regain
     * reruns setPickUpCode with the mode last saved in SPUtil, with no pickup code. The saved mode
     * defaults to 5 for smart and 1 otherwise.
     */
    public void showCommonDialog(boolean isSmartHj, String pickCode, String codeInit){
        // The right button is hidden, so regain is the only visible choice.
        mCommonDialog = new CommonDialog(mContext)
                .setDialogMessage(Html.fromHtml(String.format(mContext.getString(R.string.pickup_code_repeat), pickCode)))
                .setRightText(mContext.getString(R.string.define_ok))
                .setRightVisiable(false)
                .setLeftTextCol(ContextCompat.getColor(mContext, R.color.white))
                .setLeftText(mContext.getString(R.string.regain))
                .setLeftBackCol(ContextCompat.getColor(mContext, R.color.color_ffb31d),
                        ContextCompat.getColor(mContext, R.color.color_ff8d00))
                .setLeftBtnClick(view -> {
                    hideCommonDialog();
                    if(isSmartHj){
                        setPickUpCode(true,
                                SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode_by_smart", 5), "", codeInit);
                    } else {
                        setPickUpCode(false,
                                SPUtil.getInstance().getInt("key_last_choose_pick_up_code_mode", 1), "", codeInit);
                    }
                })
                .setRightBtnClick(view -> {
                    hideCommonDialog();
                    mView.onSuccess(0, "", pickCode);
                });
        mCommonDialog.show();
    }

    private CommonDialog mCommonDialog;
    public void hideCommonDialog(){
        if(mCommonDialog != null && mCommonDialog.isShowing()){
            mCommonDialog.dismiss();
            mCommonDialog = null;
        }
    }

    private CommonDialog mCodeMaxDialog;
    /**
     * One acknowledge button, which gives pickCode back to the view through reSetPickUpCode once
     * the view is still attached.
     */
    public void showCodeMaxDialog(String pickCode){
        mCodeMaxDialog = new CommonDialog(mContext)
                .setDialogMessage(mContext.getString(R.string.pick_up_code_error_tips))
                .setLeftVisiable(false)
                .setRightText(mContext.getString(R.string.define_know))
                .setRightBtnClick(view -> {
                    hideCodeMaxDialog();
                    if(!isViewAttached()){
                        return;
                    }
                    mView.reSetPickUpCode(pickCode);
                });
        mCodeMaxDialog.show();
    }

    public void hideCodeMaxDialog(){
        if(mCodeMaxDialog != null && mCodeMaxDialog.isShowing()){
            mCodeMaxDialog.dismiss();
            mCodeMaxDialog = null;
        }
    }

    /**
     * Checks run in order and the first match wins. "[1]" and "[3]" must match exactly, "[2]" and
     * "[4]" may appear anywhere, and "[5]" also needs a "-". For example, "[5]-A" gives 5, "[5]A"
     * gives 0 and "[2][4]" gives 2.
     */
    public int getCodeType(String inputCode){
        if(inputCode.equals("[1]")){
            return 1;
        }
        if(inputCode.contains("[2]")){
            return 2;
        }
        if(inputCode.equals("[3]")){
            return 3;
        }
        if(inputCode.contains("[4]")){
            return 4;
        }
        if(inputCode.contains("[5]") && inputCode.contains("-")){
            return 5;
        }
        return 0;
    }

    /**
     * Uses the same markers with length limits: up to 5 characters for "[2]" and "[4]", and up to
     * 8 for "[5]" with "-". For example, "[2]AB" (length 5) is true and "[2]ABC" (length 6) is
     * false.
     */
    public boolean isRackCodeFormat(String inputCode){
        if(inputCode.equals("[1]")){
            return true;
        }
        if(inputCode.contains("[2]") && inputCode.length() <=5){
            return true;
        }
        if(inputCode.equals("[3]")){
            return true;
        }
        if(inputCode.contains("[4]") && inputCode.length() <= 5){
            return true;
        }
        if(inputCode.contains("[5]") && inputCode.contains("-") && inputCode.length() <= 8){
            return true;
        }
        return false;
    }
}
