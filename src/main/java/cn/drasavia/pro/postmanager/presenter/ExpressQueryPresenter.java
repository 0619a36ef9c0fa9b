/*
 * Presenter for an order search screen: it checks and formats search input, reorders the search
 * tag list, and sends each order, deposit and cabinet action to ExpressQueryContract.Model with a
 * MyObserver callback. Most callbacks first check isViewAttached, so a reply that arrives after
 * the view detaches is dropped; some failure handlers toast without that check. Results reach the
 * view through mView.onSuccess or onFailure with an integer code, and several requests share the
 * same code. Confirmation dialogs are kept in fields; their confirm buttons start the matching
 * request, and hide methods dismiss them and clear the field. setCommonParams must run before
 * requestUploadImage, which sends the map that method builds.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.ExpressQueryContract;
import cn.drasavia.pro.postmanager.entity.BuffetOrderDetailBean;
import cn.drasavia.pro.postmanager.entity.CabinetInfoBean;
import cn.drasavia.pro.postmanager.entity.CustomerBean;
import cn.drasavia.pro.postmanager.entity.DepositDetailBean;
import cn.drasavia.pro.postmanager.entity.ExWarehouseBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.NoPickOrderCount;
import cn.drasavia.pro.postmanager.entity.OrderDetailBean;
import cn.drasavia.pro.postmanager.entity.OrderQueryListBean;
import cn.drasavia.pro.postmanager.entity.PushLogBean;
import cn.drasavia.pro.postmanager.entity.QueryTagBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.model.ExpressQueryModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.ui.mine.wallet.WalletLookActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.JlbProgressDialog;
import cn.drasavia.pro.postmanager.utils.ProgressDialogUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SignUtils;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * @Description:      订单搜索
 */
public class ExpressQueryPresenter extends BasePresenter<ExpressQueryContract.View> implements ExpressQueryContract.Presenter {
    /**
     * Several paths cast this to Activity (loading dialog, wallet navigation, finish), so those
     * paths need an Activity as the context.
     */
    private Context mContext = null;
    private ExpressQueryContract.Model mModel = null;
    /**
     * Each dialog is stored so its hide method can dismiss it later. Every show call builds a new
     * instance and overwrites the field.
     */
    private CommonDialog pushToCabDialog,openPickUpDialog,moneyDialog,retryNoticeDialog;
    private CommonDialog cabDeliveryScanCellTips; //柜体扫描可投递仓门提示
    /**
     * Created lazily by showLoading and cleared by hideLoading, so each load after a hide builds a
     * fresh dialog.
     */
    private JlbProgressDialog loadingDialog;
    /**
     * Holds the dialog built by showCommonDialog from a response code. A new response replaces it
     * after dismissing any dialog still showing.
     */
    private CommonDialog mCommonDialog;
    private CommonDialog mCheckBlackDialog ;

    /**
     * Stays null until setCommonParams runs. getCommonParams returns this same map, not a copy,
     * and requestUploadImage sends it.
     */
    Map<String, String> mapOcr = null;

    public ExpressQueryPresenter(Context context) {
        mContext = context;
        // The model gets the same context that the observers below use for their toasts and
        // dialogs.
        mModel = new ExpressQueryModel(mContext);
    }

    //根据搜索项动态设置输入键盘
    public void setEtInputType(CommonEditText etInputContent, int type){
        // Types 1 and 2 get a text keyboard, and types 3 and 4 get a phone keypad. Any other
        // value, including 0 when no term is chosen, leaves the input type unchanged.
        switch (type){
            case 1://快递单号
            case 2://收件人
                etInputContent.setInputType(InputType.TYPE_CLASS_TEXT);//文本类型
                break;
            case 3://手机尾号
            case 4://手机号
                etInputContent.setInputType(InputType.TYPE_CLASS_PHONE);//电话类型
                break;
        }
    }

    //更新标签,当前选择项置于首位
    public List<QueryTagBean> getNewTagList(int position,List<QueryTagBean> list){
        int cur_position = position;
        // Position -1 or an empty list returns the list untouched. A position outside the list
        // makes remove throw.
        if(cur_position != -1 && !list.isEmpty()){
            // This edits the caller's list in place and returns that same list. Example: [A,B,C]
            // with position 2 becomes [C,A,B], with C checked and A and B unchecked.
            QueryTagBean queryTagBean = list.remove(cur_position);
            list.add(0,queryTagBean);
            if(!list.get(0).isChecked) list.get(0).isChecked = true;
            // The loop clears every tag except index 0, so exactly one tag stays checked after the
            // move.
            for(int i=0;i<list.size();i++){
                if(i != 0) list.get(i).isChecked = false;
            }
        }
        return list;
    }



    //判断查询数据是否合法
    public boolean isCheckInputData(CommonEditText etInputContent,int type){
        // Null text becomes an empty string and surrounding spaces are trimmed, so the length and
        // phone checks below see the cleaned value.
        String content = etInputContent.getText() == null ? "" : etInputContent.getText().toString().trim();
        // The checks run in order and stop at the first failure. Every failing branch toasts and
        // clears the field, and only a full pass reaches the keyboard close at the end.
        if(type == 0){
            JlbApp.mApp.toast(mContext.getString(R.string.please_choose_search_term));
            return false;
        }
        // Phone-tail search (type 3) needs exactly four characters. For example, "123" or "12345"
        // is rejected, while "1234" passes.
        if(type == 3 && (TextUtils.isEmpty(content) || content.length()!=4)){
            JlbApp.mApp.toast(mContext.getString(R.string.express_query_error2));
            etInputContent.setText("");
            return false;
        }
        if(TextUtils.isEmpty(content) && type == 2){
            JlbApp.mApp.toast(mContext.getString(R.string.express_query_error3));
            etInputContent.setText("");
            return false;
        }
        // Full-phone search (type 4) relies on StringUtils.isPhone. Other types skip this check
        // because of the type test.
        if(!StringUtils.getInstance().isPhone(content) && type == 4){
            JlbApp.mApp.toast(mContext.getString(R.string.updata_phone_error1));
            etInputContent.setText("");
            return false;
        }
        if(TextUtils.isEmpty(content) && type == 1){
            if (!StringUtils.getInstance().isExpCode(mContext,content)){
                JlbApp.mApp.toast(mContext.getString(R.string.express_code_error));
                etInputContent.setText("");
                return false;
            }

        }
        // The keyboard closes only when validation passes; a rejected entry keeps it open for
        // another try.
        SoftKeyBoardUtil.getInstance().closeKeybord(mContext,etInputContent);
        return true;
    }

    //快递公司list
    public List<String> getExpNameTips(){
        // Copies Constants.exp_name_tips into a new list, so callers can change the result without
        // touching the shared array.
        List<String> tips = new ArrayList<>();
        for(int i=0;i<Constants.exp_name_tips.length;i++){
            tips.add(Constants.exp_name_tips[i]);
        }
        return tips;
    }


    /**
     * 获取订单信息列表
     */
    @Override
    public void getExpressQueryData(Map<String, Object> params) {
        // A null body is reported as code 0 with the message "result == null". A transport or
        // server failure also reports code 0, but with an empty message, after MyObserver's own
        // handling.
        mModel.getExpressQueryData(params, new MyObserver<OrderQueryListBean>(mContext,false,false) {
            @Override
            public void onSuccess(OrderQueryListBean bean) {
                // The view may have detached while the request was running; returning here stops
                // any calls on a missing view.
                if(!isViewAttached()) return;
                if (bean==null){
                    mView.onFailure(0,"result == null");
                }else {
                    mView.onSuccess(0,"",bean);
                }
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if(!isViewAttached()) return;
                mView.onFailure(0,"");
            }
        });
    }

    /**
     * 获取订单信息详情
     * @param orderId 订单号
     */
    @Override
    public void getOrderInfoData(String orderId) {
        // Same pattern as the list query: a null body or a failure both report code 0, and only a
        // non-null bean goes to onSuccess.
        mModel.getOrderInfoData(orderId, new MyObserver<OrderDetailBean>(mContext,true) {
            @Override
            public void onSuccess(OrderDetailBean bean) {
                if(!isViewAttached()) return;
                if (null == bean){
                    mView.onFailure(0,"result == null");
                }else {
                    mView.onSuccess(0,"",bean);
                }
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if(!isViewAttached()) return;
                mView.onFailure(0,"");
            }
        });
    }

    /**
     * 修改手机号
     * @param orderId
     * @param phone
     * @param type
     */
    @Override
    public void updatePhone(String orderId, String phone, int userType,int reSetFee,int reSetOpenCode) {
        // Success reports code 1 with the raw response data. It is called directly and also from
        // the blacklist check flows, which pass userType 2.
        mModel.updatePhone(orderId, phone, userType,reSetFee,reSetOpenCode,new MyObserver<Object>(mContext,true) {
            @Override
            public void onSuccess(Object data) {
                if(!isViewAttached()) return;
                mView.onSuccess(1,"",data);
            }
            @Override
            protected boolean onHandleCode(BaseResponse<Object> response) {
                // Codes 10003 and 10020 are handled here with the toast text shown and an alert
                // sound. Returning true keeps MyObserver's default code handling from also
                // running.
                if(response.code == 10003 || response.code == 10020){
                    JlbApp.mApp.toast("该驿站账户余额不足，无法修改手机号");
                    AlarmSoundUtil.getInstance().play(102);
                    return true;
                }

                return super.onHandleCode(response);
            }
        });
    }

    /**
     * 重发短信
     * @param orderId
     */
    @Override
    public void repeatSms(String orderId, int userType) {
        // On success the view is not notified; the user only gets a sound and a toast.
        mModel.repeatSms(orderId,userType,new MyObserver<Object>(mContext,true) {
            @Override
            public void onSuccess(Object data) {
                if(!isViewAttached()) return;
                AlarmSoundUtil.getInstance().play(101);
                JlbApp.getApp().toast(mContext.getString(R.string.repeat_sms_success));
            }


            @Override
            protected boolean onHandleCode(BaseResponse<Object> response) {
                // For codes 10003 and 10020, a dialog offers to open WalletLookActivity. Its
                // button dismisses the dialog, starts that screen and finishes the current
                // Activity.
                if(response.code == 10003 || response.code == 10020 ){
                    AlarmSoundUtil.getInstance().play(104);
                    moneyDialog = new CommonDialog(mContext)
                            .setDialogMessage(mContext.getString(R.string.amount_less))
                            .setRightText(mContext.getString(R.string.go_recharge))
                            .setRightBtnClick(v -> {
                                hideMoneyDialog();
                                IntentUtil.getInstance().startActivity((Activity) mContext, WalletLookActivity.class);
                                ((Activity) mContext).finish();

                            });
                    moneyDialog.show();
                    return true;
                }
                return super.onHandleCode(response);
            }
        });
    }

    /**
     *重发柜体
     * @param orderId
     */
    @Override
    public void pushToCab(String orderId) {
        // Success reports code 1, the same code updatePhone and pushToCabByDeposit use. The
        // failure branch toasts ""+msg, so a null message shows as "null", and it runs even when
        // the view is detached.
        mModel.pushToCab(orderId,new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object data) {
                if(!isViewAttached()) return;
                mView.onSuccess(1,"",data);
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                JlbApp.mApp.toast(""+msg);
                AlarmSoundUtil.getInstance().play(102);
            }
        });
    }



    /**
     * 远程开箱取件
     * @param orderId
     */
    @Override
    public void openPickupMeal(String orderId) {
        // Success reports code 2. openPickupDeposit, requestUploadImage and requestOrderReturn
        // also report code 2, so the view cannot tell them apart by code alone.
        mModel.openPickupMeal(orderId,new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object data) {
                if(!isViewAttached()) return;
                mView.onSuccess(2,"",data);
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                JlbApp.mApp.toast(""+msg);
                AlarmSoundUtil.getInstance().play(102);
            }
        });
    }

    /**
     * 远程开箱取件(代存)
     * @param orderId
     */
    @Override
    public void openPickupDeposit(String orderId) {
        // Deposit version of remote opening. It uses the same code 2, toast and sounds as
        // openPickupMeal, but calls a different model method.
        mModel.openPickupDeposit(orderId,new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object data) {
                if(!isViewAttached()) return;
                mView.onSuccess(2,"",data);
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                JlbApp.mApp.toast(""+msg);
                AlarmSoundUtil.getInstance().play(102);
            }
        });
    }

    /**
     * 重发通知(代存)
     * @param orderId
     */
    @Override
    public void retryNoticeDeposit(String orderId) {
        // Success reports code 3, which getNoPickOrderByPhone also uses for its count bean.
        mModel.retryNoticeDeposit(orderId,new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object data) {
                if(!isViewAttached()) return;
                mView.onSuccess(3,"",data);
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                JlbApp.mApp.toast(""+msg);
                AlarmSoundUtil.getInstance().play(102);
            }
        });
    }

    /**
     * 取件确认(代存)
     * @param orderId
     */
    @Override
    public void confirmDeposit(String orderId) {
        // Success reports code 4, shared with the two dispatch-out requests.
        mModel.confirmDeposit(orderId,new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object data) {
                if(!isViewAttached()) return;
                mView.onSuccess(4,"",data);
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                JlbApp.mApp.toast(""+msg);
                AlarmSoundUtil.getInstance().play(102);
            }
        });
    }

    /**
     * 取消代存订单
     * @param orderId
     */
    @Override
    public void cancleDeposit(String orderId) {
        // Success reports code 5, shared with getCabinetInfo.
        mModel.cancleDeposit(orderId,new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object data) {
                if(!isViewAttached()) return;
                mView.onSuccess(5,"",data);
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                JlbApp.mApp.toast(""+msg);
                AlarmSoundUtil.getInstance().play(102);
            }
        });
    }


    //重发柜体dialog
    public void showPushToCabDialog(String orderId,AccessType accessType){
        // Confirming with MEAL calls pushToCab and with DEPOSIT calls pushToCabByDeposit. Any
        // other access type only closes the dialog without sending a request.
        pushToCabDialog = new CommonDialog(mContext)
                .setDialogTitle(mContext.getString(R.string.reminder))
                .setDialogMessage("确定重发柜体吗？")
                .setRightText("确定")
                .setRightBtnClick(v -> {
                    if(accessType == AccessType.MEAL){
                        pushToCab(orderId);
                    }else if(accessType == AccessType.DEPOSIT){
                        pushToCabByDeposit(orderId);
                    }
                    hidePushToCabDialog();
                });
        pushToCabDialog.show();
    }

    public void hidePushToCabDialog() {
        // Only a dialog that is currently showing is dismissed and cleared. A dialog that exists
        // but is not showing keeps its reference until the next show replaces it.
        if (pushToCabDialog != null && pushToCabDialog.isShowing()) {
            pushToCabDialog.dismiss();
            pushToCabDialog = null;
        }
    }


    //开箱取件dialog
    public void showOpenPickUpDialog(String orderId,AccessType type){
        // The message and the request both follow the access type. MEAL calls openPickupMeal,
        // DEPOSIT calls openPickupDeposit, and the request starts before the dialog closes.
        openPickUpDialog = new CommonDialog(mContext)
                .setDialogTitle(mContext.getString(R.string.reminder))
                .setDialogMessage(type == AccessType.MEAL ? "确定开箱取餐吗？" : "确定开箱取件吗")
                .setRightText("确定")
                .setRightBtnClick(v -> {
                    if(type == AccessType.MEAL){
                        openPickupMeal(orderId);
                    }else if (type == AccessType.DEPOSIT){
                        openPickupDeposit(orderId);
                    }
                    hideOpenPickUpDialog();
                });
        openPickUpDialog.show();
    }

    public void hideOpenPickUpDialog() {
        if (openPickUpDialog != null && openPickUpDialog.isShowing()) {
            openPickUpDialog.dismiss();
            openPickUpDialog = null;
        }
    }


    //余额不足
    public void hideMoneyDialog() {
        if (moneyDialog != null && moneyDialog.isShowing()) {
            moneyDialog.dismiss();
            moneyDialog = null;
        }
    }

    /**
     * 柜体扫描可投递仓门提示,只展示一次
     */
    public void showDeliveryCellCodeDialog(){
        // The preference flag is written only by the button handler, so the tip appears again each
        // time until the user taps that button.
        if (!SPUtil.getInstance().getBoolean("is_show_can_delivery_cellcode",false)){
            cabDeliveryScanCellTips = new CommonDialog(mContext)
                    .setDialogMessage(mContext.getString(R.string.cab_delivery_cell_code_tips))
                    .setLeftVisiable(false)
                    .setRightText(mContext.getString(R.string.define_know))
                    .setRightBtnClick(view -> {
                        SPUtil.getInstance().putBoolean("is_show_can_delivery_cellcode",true);
                        hideDeliveryCellCodeDialog();
                    });
            cabDeliveryScanCellTips.show();
        }
    }
    public void hideDeliveryCellCodeDialog(){
        if (cabDeliveryScanCellTips!=null && cabDeliveryScanCellTips.isShowing()){
            cabDeliveryScanCellTips.dismiss();
            cabDeliveryScanCellTips = null;
        }
    }


    /**
     * 根据收件人电话获取未取件的包裹数量
     * @param receiverPhone
     */
    @Override
    public void getNoPickOrderByPhone(String phone) {
        // A null result shows a no-data toast and does not report a failure. With no onFailure
        // override, errors get only MyObserver's default handling.
        mModel.getNoPickOrderByPhone(phone, new MyObserver<NoPickOrderCount>(mContext,true) {
            @Override
            public void onSuccess(NoPickOrderCount bean) {
                if(!isViewAttached()) return;
                if(bean == null){
                    JlbApp.mApp.toast(mContext.getString(R.string.no_data));
                    return;
                }
                mView.onSuccess(3,"",bean);
            }

        });
    }

    /**
     * 上传图片
     */
    @Override
    public void requestUploadImage(MultipartBody.Part part,String toast) {
        // Sends the map from the last setCommonParams call. If that method has not run, the map
        // passed here is null.
        mModel.requestUploadImage(getCommonParams(), part, new MyObserver<Object>(mContext,true,true) {
            @Override
            protected void onSuccess(Object bean) {
                if(!isViewAttached()) return;
                // An empty toast argument falls back to the generic success string. Otherwise the
                // caller's text is shown.
                if(TextUtils.isEmpty(toast)){
                    JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                }else {
                    JlbApp.getApp().toast(toast);
                }
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(2,"",bean);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> response) {
                // When the view is detached, returning true marks the code as handled, so neither
                // the view nor the default handling sees it.
                if(!isViewAttached()) return true;
                // For 10012 the server message goes to the view and default handling is skipped.
                // Other codes report to the view with an empty message, and then the default
                // handling also runs.
                if(response.code == 10012){
                    mView.onFailure(response.code,response.msg);
                    return true;
                }
                mView.onFailure(response.code,"");
                return super.onHandleCode(response);
            }
        });
    }



    /**
     *  获取详细信息
     * @param orderId
     */
    @Override
    public void getBuffetOrderInfoDetail(String orderId) {
        // Same result handling as getOrderInfoData, but for the buffet detail bean type.
        mModel.getBuffetOrderInfoDetail(orderId, new MyObserver<BuffetOrderDetailBean>(mContext,true) {
            @Override
            public void onSuccess(BuffetOrderDetailBean bean) {
                if(!isViewAttached()) return;
                if (null == bean){
                    mView.onFailure(0,"result == null");
                }else {
                    mView.onSuccess(0,"",bean);
                }
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if(!isViewAttached()) return;
                mView.onFailure(0,"");
            }
        });
    }
    /**
     * 公共参数部分
     */
    private Map<String, String> getCommonParams() {
        return mapOcr;
    }

    /**
     * 公共参数
     */
    public void setCommonParams(String orderId) {
        // Builds a fresh map on each call, so values from an earlier order are not carried over.
        mapOcr = new HashMap<>();
        // If no login bean is stored under "key_login_user", stationId and sessionId are left out
        // and the rest of the map is still built.
        LoginUserBean.StationRoleBean userInfo = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
        if (userInfo != null) {
            mapOcr.put("stationId", "" + userInfo.stationId);
            mapOcr.put("sessionId", "" + userInfo.sessionId);
        }
        // The timestamp is part of the signed content, so the sign value differs on every call
        // even for the same order.
        mapOcr.put("ts", String.valueOf(System.currentTimeMillis()));
        mapOcr.put("sign_type", "MD5");
        mapOcr.put("sn", "OCR_APP_ID_PLACEHOLDER");
        // Copies every device info entry into the map through a raw Map cast, so entries of any
        // key and value type can be added before signing.
        for (Map.Entry entry : DeviceInfoUtil.getInstance().deviceInfos.entrySet()) {
            ((Map) mapOcr).put(entry.getKey(), entry.getValue());
        }

        // The signature covers all entries added so far. Anything added after this line, such as
        // orderId, is sent but is not part of the signed input.
        String sign = SignUtils.signByMd5(mapOcr);
        mapOcr.put("sign", sign);

        // An empty or null orderId leaves the key out entirely.
        if (!TextUtils.isEmpty(orderId)) {
            mapOcr.put("orderId", "" + orderId);
        }
    }


    /**
     * 提交待出库
     */
    @Override
    public void requestDispatchOut(String orderIds) {
        // Always sends userType 2 and open 0. The success toast uses the dispatch-out text when
        // isPickupFree is 1 and the generic success text otherwise.
        mModel.requestSubmitDispatchOut(requestSubmitDispatchOutPamams(orderIds,2,0), new MyObserver<ExWarehouseBean>(mContext,false) {
            @Override
            protected void onSuccess(ExWarehouseBean bean) {
                if(!isViewAttached()) return;
                // A null body is reported as code 4 with "result == null", the same code a
                // successful dispatch uses.
                if (bean == null) {
                    mView.onFailure(4, "result == null");
                } else {
                    JlbApp.getApp().toast(bean.isPickupFree == 1? mContext.getString(R.string.dispatch_out_success):  mContext.getString(R.string.define_success));
                    AlarmSoundUtil.getInstance().play(101);
                    mView.onSuccess(4, "", bean);
                }
            }

            @Override
            protected boolean onHandleCode(BaseResponse<ExWarehouseBean> response) {
                if(!isViewAttached()) return true;

                // Every code reaches the view with the server message when attached. Only 10012
                // skips MyObserver's default handling afterwards.
                if (response.code == 10012) {
                    mView.onFailure(response.code, response.msg);
                    return true;
                }

                mView.onFailure(response.code, response.msg);
                return super.onHandleCode(response);
            }
        });
    }

    /**
     * 提交待出库
     */
    @Override
    public void requestSubmitDispatchOut(String orderIds,int open) {
        // Passes the caller's open value through. A negative value drops the open key in the param
        // builder. The bean is sent to the view without a null check.
        mModel.requestSubmitDispatchOut(requestSubmitDispatchOutPamams(orderIds,2,open), new MyObserver<ExWarehouseBean>(mContext,false) {
            @Override
            protected void onSuccess(ExWarehouseBean bean) {
                if (!isViewAttached()) return;
                    JlbApp.getApp().toast( mContext.getString(R.string.define_success));
                    AlarmSoundUtil.getInstance().play(101);
                    mView.onSuccess(4, "", bean);
            }
        });
    }


    /**
     * 获取格口信息
     *
     * @param cabinetSerialNumber
     * @param cellCode
     */
    @Override
    public void getCabinetInfo(String cabinetCode, String checkCellConfirm) {
        // A null bean still reaches the view as code 5, with a warning sound first. A failure
        // plays the same sound but does not notify the view.
        mModel.getCabinetInfo(cabinetCode,checkCellConfirm,new MyObserver<CabinetInfoBean>(mContext) {
            @Override
            protected void onSuccess(CabinetInfoBean bean) {
                if(!isViewAttached()) return;
                if(null == bean){
                    AlarmSoundUtil.getInstance().play(104);
                }
                mView.onSuccess(5,"",bean);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if(!isViewAttached()) return;
                AlarmSoundUtil.getInstance().play(104);
            }
        });
    }

    @Override
    public void getMtCabinetInfo(String cabinetCode) {
        // Same flow as getCabinetInfo, reported under code 6. requestOpenGrid also uses code 6.
        mModel.getMtCabinetInfo(cabinetCode,new MyObserver<CabinetInfoBean>(mContext) {
            @Override
            protected void onSuccess(CabinetInfoBean bean) {
                if(!isViewAttached()) return;
                if(null ==  bean){
                    AlarmSoundUtil.getInstance().play(104);
                }
                mView.onSuccess(6,"",bean);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if(!isViewAttached()) return;
                AlarmSoundUtil.getInstance().play(104);
            }
        });
    }


    @Override
    public void getProductCabinetInfo(String cabinetCode) {
        // Same flow as getCabinetInfo, reported under code 7. repeatCabinet also uses code 7.
        mModel.getProductCabinetInfo(cabinetCode,new MyObserver<CabinetInfoBean>(mContext) {
            @Override
            protected void onSuccess(CabinetInfoBean bean) {
                if(!isViewAttached()) return;
                if(null == bean){
                    AlarmSoundUtil.getInstance().play(104);
                }
                mView.onSuccess(7,"",bean);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if(!isViewAttached()) return;
                AlarmSoundUtil.getInstance().play(104);
            }
        });
    }

    /**
     * 远程开箱
     *
     * @param cellIds
     * @param cellDesc
     */
    @Override
    public void requestOpenGrid(String cellIds, String cellDesc,int cabId) {
        // Empty cellIds or cellDesc values are left out, while cabId is always sent. Failure
        // reports code 6 with the literal text "null".
        Map<String, Object> params = new HashMap<>();
        if(!TextUtils.isEmpty(cellIds)) params.put("cellIds", cellIds);//格口id
        if(!TextUtils.isEmpty(cellDesc)) params.put("cellDesc",cellDesc);
        params.put("cabId", cabId);//柜体id
        mModel.requestOpenGrid(params, new MyObserver<Object>(mContext,false) {
            @Override
            protected void onSuccess(Object bean) {
                if(!isViewAttached()) return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(6, "", bean);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if(isViewAttached()){
                    mView.onFailure(6,"null");
                }
            }

        });
    }



    /**
     * 退回订单
     * @param expCode  订单号
     * @param userType
     */
    @Override
    public void requestOrderReturn(String orderId, int userType,int open) {
        // Success toasts a fixed message and reports code 2. Failure reports code 2 with "null"
        // when the view is attached.
        mModel.requestOrderReturn(requestOrderReturnPamams(orderId,userType,open), new MyObserver<Object>(mContext,false) {
            @Override
            protected void onSuccess(Object bean) {
                if(!isViewAttached()) return;
                JlbApp.mApp.toast("退回成功");
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(2, "", bean);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if(isViewAttached()){
                    mView.onFailure(2,"null");
                }
            }
        });
    }

    /**
     * 重发柜体
     * @param expCode
     * @param type
     */
    @Override
    public void repeatCabinet(String orderId, int type) {
        // Success reports code 7 with a fixed toast. Failure reports code 7 with "null".
        mModel.repeatCabinet(repeatCabinetPamams(orderId,type), new MyObserver<Object>(mContext,false) {
            @Override
            protected void onSuccess(Object bean) {
                if(!isViewAttached()) return;
                JlbApp.mApp.toast("重发柜体成功");
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(7, "", bean);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if(isViewAttached()){
                    mView.onFailure(7,"null");
                }
            }
        });
    }

    @Override
    public void getPushLog(String orderId) {
        // Calls the model's repeatPushLog. An empty list counts as success; only a null list is
        // reported as a failure.
        mModel.repeatPushLog(orderId, new MyObserver<List<PushLogBean>>(mContext,false) {
            @Override
            protected void onSuccess(List<PushLogBean> bean) {
                if(!isViewAttached()) return;
                if(null == bean){
                    mView.onFailure(0,"result == null");
                }else {
                    mView.onSuccess(0,"",bean);
                }
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if(!isViewAttached()) return;
                mView.onFailure(0,"null");
            }
        });
    }


    @Override
    public void getDepositPushLog(String orderId) {
        // Deposit counterpart of getPushLog with the same null and failure handling under code 0.
        mModel.getDepositPushLog(orderId, new MyObserver<List<PushLogBean>>(mContext,false) {
            @Override
            protected void onSuccess(List<PushLogBean> list) {
                if(!isViewAttached()) return;
                if(null == list){
                    mView.onFailure(0,"result == null");
                }else {
                    mView.onSuccess(0,"",list);
                }
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if(!isViewAttached()) return;
                mView.onFailure(0,"null");
            }
        });
    }

    //上传ocr失败原因
    @Override
    public void uploadOcrError(String orderId, int logId, int type) {
        // On success the view is told first with code 0, and then the toast is shown.
        mModel.requestOcrError(orderId, logId, type, new MyObserver<Object>(mContext,false) {
            @Override
            protected void onSuccess(Object bean) {
                if(!isViewAttached()) return;
                mView.onSuccess(0,"",bean);
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));

            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if(!isViewAttached()) return;
                mView.onFailure(0,"null");
            }
        });
    }

    /**
     * 检查用户黑名单
     * @param orderId
     * @param phone
     * @param reSetOpenCode
     */
    @Override
    public void checkUserBlack(String orderId, String phone, int reSetFee,int reSetOpenCode) {
        // An isBlackUser of 1 asks for confirmation before updating the phone. A value of 2 shows
        // an info-only dialog, since the empty orderId means no update is made. Any other value
        // updates at once with userType 2. A null bean does nothing.
        mModel.requestCheckUserBlack(orderId,phone, new MyObserver<CustomerBean>(mContext,false) {
            @Override
            protected void onSuccess(CustomerBean customerBean) {
                if(!isViewAttached()) return;
                if(null == customerBean) return;
                if(1 == customerBean.isBlackUser){//如果是黑名单用户
                    showCheckBlackDialog(orderId,phone,reSetFee,reSetOpenCode);
                }else if(2==customerBean.isBlackUser){
                    showCheckBlackDialog("","",reSetFee,reSetOpenCode);
                }else {
                    updatePhone(orderId,phone,2,reSetFee,reSetOpenCode);
                }
            }
        });
    }

    @Override
    public void checkOrderByExpCode(String expCode) {
        // The returned list item goes to the view as code 0 without a null check. Failure reports
        // code 0 with "null".
        mModel.requestCheckOrderByExpCode(expCode,new MyObserver<OrderQueryListBean.ListBean>(mContext,false) {
            @Override
            protected void onSuccess(OrderQueryListBean.ListBean bean) {
                if(!isViewAttached()) return;
                mView.onSuccess(0,"",bean);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if(!isViewAttached()) return;
                mView.onFailure(0,"null");
            }
        });
    }



    //重发柜体
    private Map<String, Object> repeatCabinetPamams(String orderId, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        return params;
    }

    //提交待出库 or 取件免费出库
    private Map<String, Object> requestSubmitDispatchOutPamams(String orderIds, int userType, int open) {
        // The order id string is sent as-is under "orderIdList". An open value of 0 or above is
        // sent, -1 leaves the key out, and operaType is always 0.
        Map<String, Object> params = new HashMap<>();
        params.put("orderIdList", orderIds);
        params.put("userType", userType);
        if (open > -1) {
            params.put("open", open);
        }
        params.put("operaType", 0);
        return params;
    }

    //退回
    private Map<String, Object> requestOrderReturnPamams(String orderId, int userType, int open) {
        // Same open rule as the dispatch builder: any value above -1 is included, and -1 omits the
        // key.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("userType", userType);
        if (open > -1) {
            params.put("open", open);
        }
        return params;
    }

    /**
     * 获取更多item
     * @param state
     * @return
     */
    public List<String> getMoreItem(int state){
        // The remote-open entry is always present. Example: state 6 gives [cancel-return,
        // remote-open], state 2 gives [remote-open, resend-SMS], and any other state gives only
        // remote-open.
        List<String> list = new ArrayList<>();
            if(state == 6) list.add("取消退回");
            list.add("远程开箱");
            if(state == 2) list.add("重发短信");
        return list;
    }

    /**
     * 待出库类型list
     * @return
     */
    public List<String> exWarehouseTypeList(){
        // The order is fixed: index 0 is dispatch only, and index 1 is open and dispatch.
        List<String> list = new ArrayList<>();
        list.add("仅出库");
        list.add("开箱并出库");
        return list;
    }

    /**
     * 退件类型list
     * @return
     */
    public List<String> returnTypeList(){
        // The order is fixed: index 0 is return only, and index 1 is open and return.
        List<String> list = new ArrayList<>();
        list.add("仅退回");
        list.add("开箱并退回");
        return list;
    }


    //黑名单提示dialog
    public void showCheckBlackDialog(String orderId, String phone, int reSetFee, int reSetOpenCode){
        // An empty orderId switches to info mode: a fixed blacklist message, a single acknowledge
        // button and no left button. A non-empty orderId shows a confirm prompt whose button calls
        // updatePhone with userType 2.
        mCheckBlackDialog = new CommonDialog(mContext)
                .setDialogMessage(TextUtils.isEmpty(orderId)? "该手机号为黑名单用户" : mContext.getString(R.string.phone_black_update_phone))
                .setRightText(!TextUtils.isEmpty(orderId)? mContext.getString(R.string.define_ok):mContext.getString(R.string.define_know))
                .setLeftVisiable(!TextUtils.isEmpty(orderId))
                .setRightBtnClick(v -> {
                    // The dialog is hidden before the update starts, so the request's own progress
                    // UI does not stack on it.
                    hideCheckBlackDialog();
                    if (!TextUtils.isEmpty(orderId)){
                        updatePhone(orderId,phone,2,reSetFee,reSetOpenCode);
                    }
                });
        mCheckBlackDialog.show();
    }
    public void hideCheckBlackDialog(){
        if(null != mCheckBlackDialog && mCheckBlackDialog.isShowing()){
            mCheckBlackDialog.dismiss();
            mCheckBlackDialog = null;
        }
    }


    public void hideCommonDialog(){
        if(null != mCommonDialog && mCommonDialog.isShowing()){
            mCommonDialog.dismiss();
            mCommonDialog = null;
        }
    }

    public void showLoading(){
        // If ProgressDialogUtil returns null, the method gives up without showing anything. An
        // existing dialog that is already showing is left as it is.
        if(null == loadingDialog){
            loadingDialog = ProgressDialogUtil.createDialog((Activity) mContext, "加载中...");
            if(loadingDialog == null) return;
            loadingDialog.setCancelable(false);

        }else {
            if(loadingDialog.isShowing()) return;
        }
        // The animation is set again before each show, including when a dialog that was built
        // earlier is reused.
        loadingDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        loadingDialog.show();
    }

    public void hideLoading(){
        // Unlike the other hide methods, this dismisses and clears the dialog even when it is not
        // showing.
        if (loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    //重发通知(代存)
    public void showRetryNoticeDialog(String orderId){
        // Confirming sends retryNoticeDeposit before the dialog is hidden, and the result arrives
        // later through that request's callbacks.
        retryNoticeDialog = new CommonDialog(mContext)
                .setDialogTitle(mContext.getString(R.string.reminder))
                .setDialogMessage("确定重发通知吗")
                .setRightText("确定")
                .setRightBtnClick(v -> {
                    retryNoticeDeposit(orderId);
                    hideRetryNoticeDialog();
                });
        retryNoticeDialog.show();
    }

    public void hideRetryNoticeDialog() {
        if (retryNoticeDialog != null && retryNoticeDialog.isShowing()) {
            retryNoticeDialog.dismiss();
            retryNoticeDialog = null;
        }
    }

    /**
     * 确认投递(代存)
     * @param orderId
     */
    @Override
    public void confirmDelivery(String orderId) {
        // Success reports Constants.CONFIRM_DELIVERY instead of a small literal code and plays its
        // own sound id.
        mModel.confirmDelivery(orderId,new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object data) {
                if(!isViewAttached()) return;
                mView.onSuccess(Constants.CONFIRM_DELIVERY,"",data);
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));

                AlarmSoundUtil.getInstance().play(109);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> response) {
                // Codes 10002, 10020 and 10201 open the response dialog. Returning true skips
                // default handling even when the view is detached and no dialog is shown.
                if(response.code == 10002 || response.code == 10020 || response.code == 10201){
                    if(!isViewAttached()) return true;
                    showCommonDialog(response);
                    return true;
                }
                return super.onHandleCode(response);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                JlbApp.mApp.toast(""+msg);
                AlarmSoundUtil.getInstance().play(102);
            }
        });
    }

    /**
     * 取消投递(代存)
     * @param orderId
     */
    @Override
    public void cancleDelivery(String orderId) {
        // Success reports code 2183. The failure toast and sound run whether or not the view is
        // attached.
        mModel.cancleDelivery(orderId,new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object data) {
                if(!isViewAttached()) return;
                mView.onSuccess(2183,"",data);
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(110);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                JlbApp.mApp.toast(""+msg);
                AlarmSoundUtil.getInstance().play(102);
            }
        });
    }



    @Override
    public void getDepositOrderInfoDetail(String orderId) {
        // Same null and failure handling as the other detail queries, under code 0.
        mModel.getDepositOrderInfoDetail(orderId, new MyObserver<DepositDetailBean>(mContext,true) {
            @Override
            public void onSuccess(DepositDetailBean bean) {
                if(!isViewAttached()) return;
                if (null == bean){
                    mView.onFailure(0,"result == null");
                }else {
                    mView.onSuccess(0,"",bean);
                }
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if(!isViewAttached()) return;
                mView.onFailure(0,"");
            }
        });
    }

    @Override
    public void pushToCabByDeposit(String orderId) {
        // Deposit version of pushToCab, reached from the push dialog with DEPOSIT. It reports code
        // 1 with the same toast and sounds.
        mModel.pushToCabByDeposit(orderId,new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object data) {
                if(!isViewAttached()) return;
                mView.onSuccess(1,"",data);
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                JlbApp.mApp.toast(""+msg);
                AlarmSoundUtil.getInstance().play(102);
            }
        });
    }

    public void showCommonDialog(BaseResponse<?> response){
        // The alert sound plays before the code is looked at, so unknown codes still sound.
        AlarmSoundUtil.getInstance().play(104);
        String leftStr = mContext.getString(R.string.define_know);
        boolean isShowLeft = false;//是否展示取消按钮

        String des = null;//展示描述
        int responseCode = response.code;
        // 10002 and 10201 each set only a message. 10020 also shows the left button and changes
        // the right button text to the recharge label. Other codes leave the message null.
        switch (responseCode){
            case 10002:
                des = mContext.getString(R.string.cab_ware_house_no_open);
                break;
            case 10020://账号余额不足
                isShowLeft = true;
                des = mContext.getString(R.string.amount_less);
                leftStr = mContext.getString(R.string.go_recharge);
                break;
            case 10201://驿站关闭

                des = mContext.getString(R.string.post_close);

                break;
        }
        // Any response dialog still showing is dismissed first, so a second response replaces the
        // first instead of stacking on top.
        if(null != mCommonDialog && mCommonDialog.isShowing()) mCommonDialog.dismiss();
        mCommonDialog = new CommonDialog(mContext)
                .setDialogMessage(TextUtils.isEmpty(des) ? null : des)
                .setLeftVisiable(isShowLeft)//是否显示取消按钮
                .setRightText(leftStr)
                .setLeftBtnClick(v -> {
                    hideCommonDialog();
                    if (!isViewAttached()) return;

                })
                .setRightBtnClick(v -> {
                    hideCommonDialog();
                    if (!isViewAttached()) return;
                    // 10002 and 10201 finish the current Activity. 10020 opens WalletLookActivity
                    // and then finishes. Any other code only closes the dialog.
                    switch (responseCode){
                        case 10002:
                            ((Activity)mContext).finish();
                            break;
                        case 10020://去充值
                            IntentUtil.getInstance().startActivity((Activity) mContext, WalletLookActivity.class);
                            ((Activity)mContext).finish();
                            break;
                        case 10201:
                            ((Activity)mContext).finish();
                            break;
                    }
                });
        mCommonDialog.show();
    }
}
