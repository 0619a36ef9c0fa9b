/*
 * Runs the phone-number check-in flow for parcels. Each public request method forwards to
 * PhoneCheckModel with a MyObserver callback, then reports to the attached view through onSuccess
 * or onFailure with an integer code that tells the view which request finished: 0 for order
 * lookups, 1 for setting inventory, 2 for either confirmation, 3 for the company list and 4 for
 * the privacy config. checkUserBlack runs before confirmation and either confirms at once or first
 * shows a door-delivery or blacklist dialog whose continue button calls phoneCheckConfirm. Every
 * dialog is kept in a field so that its hide method can dismiss it and clear the field. The
 * recharge dialog from the confirmations casts mContext to Activity, so the presenter must be
 * built with an Activity.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.PhoneCheckContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.CustomerBean;
import cn.drasavia.pro.postmanager.entity.PrivacyConfigBean;
import cn.drasavia.pro.postmanager.entity.UnCheckOrderBean;
import cn.drasavia.pro.postmanager.model.PhoneCheckModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.ui.mine.wallet.WalletLookActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class PhoneCheckPresenter extends BasePresenter<PhoneCheckContract.View> implements PhoneCheckContract.Presenter{
    /**
     * Used for strings, dialogs and observers. It is also cast to Activity to start the wallet
     * screen and to finish the screen.
     */
    private Context mContext = null;
    private PhoneCheckContract.Model mModel = null;

    public PhoneCheckPresenter(Context context){
        this.mContext = context;
        mModel = new PhoneCheckModel(context);
    }

    @Override
    public void getUncheckOrder(int selectDay, int expressId) {
        // On success the view gets code 0 with the bean. A null body also reports code 0, as a
        // failure.
        mModel.getUncheckOrder(selectDay, expressId, new MyObserver<UnCheckOrderBean>(mContext, true) {
            @Override
            protected void onSuccess(UnCheckOrderBean data) {
                // The request may finish after the view has detached. Each callback checks this
                // before it touches mView.
                if(!isViewAttached()){
                    return;
                }
                if(data != null){
                    mView.onSuccess(0, "", data);
                } else {
                    mView.onFailure(0, "");
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // Calls MyObserver's own failure handling first, then reports to the view.
                super.onFailure(e, errorMsg);
                if(!isViewAttached()){
                    return;
                }
                // A failed request reports code 3 here, while a null body above reports code 0.
                mView.onFailure(3, "");
            }
        });
    }

    @Override
    public void phoneCheckSetInventory(String orderId) {
        // Success reports code 1 with the raw body. Failure passes the server's errorMsg through
        // to the view.
        mModel.phoneCheckSetInventory(orderId, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if(!isViewAttached()){
                    return;
                }
                mView.onSuccess(1, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if(!isViewAttached()){
                    return;
                }
                mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void checkUserBlack(String orderId, String phone) {
        // Nothing goes to the view here. The outcome is either a dialog or a direct call to
        // phoneCheckConfirm, which reports code 2 later.
        mModel.checkUserBlack(orderId, phone, new MyObserver<CustomerBean>(mContext, true) {
            @Override
            protected void onSuccess(CustomerBean data) {
                if(!isViewAttached()){
                    return;
                }
                // Any isBlackUser value other than 0, 1 or 2 matches no case, so nothing happens.
                switch (data.isBlackUser){
                    case 0: //不是黑名单用户
                        if(data.isHomeDelivery == 1){   //送货上门
                            showDoorDeliveryDialog(orderId, phone);
                        } else {
                            phoneCheckConfirm(orderId, phone);
                        }
                        break;
                    case 1: //黑名单用户，可继续入库
                        // Cases 1 and 2 play the same sound. Case 1 plays it before the dialog and
                        // case 2 after it.
                        AlarmSoundUtil.getInstance().play(104);
                        showCommonDialog(orderId, phone, true);
                        break;
                    case 2: //黑名单用户，不可继续
                        showCommonDialog(orderId, phone, false);
                        AlarmSoundUtil.getInstance().play(104);
                        break;
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                // If the check fails, the continuable blacklist dialog is shown, so the user can
                // still confirm. Unlike the other callbacks, this one does not check whether the
                // view is attached.
                showCommonDialog(orderId, phone, true);
            }
        });
    }

    @Override
    public void phoneCheckConfirm(String orderId, String phone) {
        // Success and failure both use code 2, and failure passes the server's errorMsg.
        mModel.phoneCheckConfirm(orderId, phone, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if(!isViewAttached()){
                    return;
                }
                mView.onSuccess(2, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if(!isViewAttached()){
                    return;
                }
                mView.onFailure(2, errorMsg);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> baseBean) {
                // For the two listed response codes, the method plays the alert and offers a
                // recharge, then returns true so that MyObserver does not handle the code further.
                // Any other code goes to the superclass.
                if(baseBean.code == 10003 || baseBean.code == 10020){
                    AlarmSoundUtil.getInstance().play(104);
                    // The dialog is stored in the shared moneyDialog field so that hideMoneyDialog
                    // can dismiss it from the button.
                    moneyDialog = new CommonDialog(mContext).setDialogMessage(mContext.getString(R.string.amount_less))
                            .setRightText(mContext.getString(R.string.go_recharge))
                            .setRightBtnClick(view -> {
                                hideMoneyDialog();
                                // Opens the wallet screen and then finishes the current Activity,
                                // so the user does not come back to this check screen.
                                IntentUtil.getInstance().startActivity((Activity) mContext, WalletLookActivity.class);
                                ((Activity)mContext).finish();
                            });
                    moneyDialog.show();
                    return true;
                }
                return super.onHandleCode(baseBean);
            }
        });
    }

    @Override
    public void checkPhoneExpressList(int selectDay) {
        // Success reports code 3 with the company list. A null list or a failed request reports
        // code 3 as a failure.
        mModel.checkPhoneExpressList(selectDay, new MyObserver<List<CourierCompanyBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<CourierCompanyBean> data) {
                if(!isViewAttached()){
                    return;
                }
                if(data != null){
                    mView.onSuccess(3, "", data);
                } else {
                    mView.onFailure(3, "");
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if(!isViewAttached()){
                    return;
                }
                mView.onFailure(3, "");
            }
        });
    }

    @Override
    public void getOtherCheckOrder(int selectDay, int expressId, String orderId) {
        // Same reporting as getUncheckOrder, including failure code 3, but orderId is also sent to
        // the model.
        mModel.getOtherCheckOrder(selectDay, expressId, orderId, new MyObserver<UnCheckOrderBean>(mContext, true) {
            @Override
            protected void onSuccess(UnCheckOrderBean data) {
                if(!isViewAttached()){
                    return;
                }
                if(data != null){
                    mView.onSuccess(0, "", data);
                } else {
                    mView.onFailure(0, "");
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if(!isViewAttached()){
                    return;
                }
                mView.onFailure(3, "");
            }
        });
    }

    @Override
    public void getPrivacyConf() {
        // A null body is reported as failure code 4 with the message "null", so the view sees one
        // failure path for both cases.
        mModel.getPrivacyConf(new MyObserver<PrivacyConfigBean>(mContext, false) {
            @Override
            protected void onSuccess(PrivacyConfigBean data) {
                if(!isViewAttached()){
                    return;
                }
                if(data == null){
                    mView.onFailure(4, "null");
                    return;
                }
                mView.onSuccess(4, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if(!isViewAttached()){
                    return;
                }
                mView.onFailure(4, errorMsg);
            }
        });
    }

    @Override
    public void temporarilyPhoneConfirm(String orderId, String phone) {
        // Reuses success code 2, so the view cannot tell this apart from phoneCheckConfirm.
        // Failure sends an empty message, and the same two codes open the recharge dialog.
        mModel.temporarilyPhoneConfirm(orderId, phone, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if(!isViewAttached()){
                    return;
                }
                mView.onSuccess(2, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if(!isViewAttached()){
                    return;
                }
                mView.onFailure(2, "");
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> baseBean) {
                if(baseBean.code == 10003 || baseBean.code == 10020){
                    AlarmSoundUtil.getInstance().play(104);
                    moneyDialog = new CommonDialog(mContext).setDialogMessage(mContext.getString(R.string.amount_less))
                            .setRightText(mContext.getString(R.string.go_recharge))
                            .setRightBtnClick(view -> {
                                hideMoneyDialog();
                                IntentUtil.getInstance().startActivity((Activity) mContext, WalletLookActivity.class);
                                ((Activity)mContext).finish();
                            });
                    moneyDialog.show();
                    return true;
                }
                return super.onHandleCode(baseBean);
            }
        });
    }

    private CommonDialog mCommonDialog;
    /**
     * When isLackMoney is true, the dialog shows the formatted number, a cancel button and a
     * continue button. When it is false, it shows a fixed message with one acknowledge button.
     */
    public void showCommonDialog(String orderId, String phone, boolean isLackMoney){
        mCommonDialog = new CommonDialog(mContext)
                .setDialogMessage(isLackMoney ? Html.fromHtml(mContext.getString(R.string.phone_black_fotmat, phone)) : "该手机号为黑名单用户")
                .setLeftText(mContext.getString(R.string.define_cancel))
                .setRightText(isLackMoney ? mContext.getString(R.string.continue_warehousing) : mContext.getString(R.string.define_know))
                .setLeftVisiable(isLackMoney)
                .setRightBtnClick(view -> {
                    // The dialog always closes first. Only the continuable variant goes on to
                    // phoneCheckConfirm.
                    hideCommonDialog();
                    if(isLackMoney){
                        phoneCheckConfirm(orderId, phone);
                    }
                });
        mCommonDialog.show();
    }

    private CommonDialog doorDeliveryDialog;
    /**
     * This is shown for customers flagged for home delivery. Continue confirms the order and
     * cancel does nothing more.
     */
    public void showDoorDeliveryDialog(String orderId, String phone){
        doorDeliveryDialog = new CommonDialog(mContext)
                .setDialogMessage(Html.fromHtml(mContext.getString(R.string.phone_door_fotmat, phone)))
                .setLeftText(mContext.getString(R.string.define_cancel))
                .setRightText(mContext.getString(R.string.continue_warehousing))
                .setLeftVisiable(true)
                .setRightBtnClick(view -> {
                    hideDoorDeliveryDialog();
                    phoneCheckConfirm(orderId, phone);
                });
        doorDeliveryDialog.show();
    }

    private CommonDialog mWaitHandleDialog;
    /**
     * The confirm button sets inventory for uncheckBean.id, and the view then receives code 1.
     */
    public void showWaitHandleDialog(UnCheckOrderBean uncheckBean){
        mWaitHandleDialog = new CommonDialog(mContext).setDialogMessage(mContext.getString(R.string.sign_un_check))
                .setRightBtnClick(view -> {
                    hideWaitHandleDialog();
                    phoneCheckSetInventory(uncheckBean.id);
                });
        mWaitHandleDialog.show();
    }

    /**
     * Builds the labels for the company picker, with "all companies" at index 0, so data item i
     * ends up at index i + 1. For example, [{name "A", count 3}] becomes [all, "A 3"], and an
     * empty list gives only the "all" entry.
     */
    public List<String> getExpressCompany(List<CourierCompanyBean> data){
        List<String> expresses = new ArrayList<>();
        expresses.add(mContext.getString(R.string.all_express_company));
        for (int i = 0; i < data.size(); i++) {
            CourierCompanyBean bean = data.get(i);
            expresses.add(bean.name + " " + bean.count);
        }
        return expresses;
    }

    private CommonDialog noOrderDialog;
    /**
     * The left button finishes the Activity. The right button resets tv_company and searches again
     * across all companies.
     */
    public void showNoOrderDialog(String companyName, int selectDay, TextView tv_company){
        noOrderDialog = new CommonDialog(mContext).setDialogTitle(mContext.getString(R.string.reminder))
                .setDialogMessage(Html.fromHtml(mContext.getString(R.string.no_order_hint, companyName)))
                .setLeftText(mContext.getString(R.string.back_home))
                .setRightText(mContext.getString(R.string.continue_check))
                .setLeftBtnClick(view -> {
                    hideNoOrderDialog();
                    ((Activity)mContext).finish();
                })
                .setRightBtnClick(view -> {
                    // Resets the label to all companies and queries again with selectDay and
                    // expressId 0.
                    tv_company.setText(mContext.getString(R.string.all_express_company));
                    getUncheckOrder(selectDay, 0);
                    hideNoOrderDialog();
                });
        noOrderDialog.show();
    }

    /**
     * Like each hide method below, this does nothing unless the dialog exists and is showing. It
     * clears the field after dismissing.
     */
    public void hideCommonDialog(){
        if(mCommonDialog != null && mCommonDialog.isShowing()){
            mCommonDialog.dismiss();
            mCommonDialog = null;
        }
    }

    public void hideWaitHandleDialog(){
        if(mWaitHandleDialog != null && mWaitHandleDialog.isShowing()){
            mWaitHandleDialog.dismiss();
            mWaitHandleDialog = null;
        }
    }

    private CommonDialog moneyDialog;
    public void hideMoneyDialog(){
        if(moneyDialog != null && moneyDialog.isShowing()){
            moneyDialog.dismiss();
            moneyDialog = null;
        }
    }

    public void hideNoOrderDialog(){
        if(noOrderDialog != null && noOrderDialog.isShowing()){
            noOrderDialog.dismiss();
            noOrderDialog = null;
        }
    }

    public void hideDoorDeliveryDialog(){
        if(doorDeliveryDialog != null && doorDeliveryDialog.isShowing()){
            doorDeliveryDialog.dismiss();
            doorDeliveryDialog = null;
        }
    }
}
