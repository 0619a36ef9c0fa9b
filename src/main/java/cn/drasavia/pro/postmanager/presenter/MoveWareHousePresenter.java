/*
 * Drives the move-to-warehouse screen: each request goes through MoveWareHouseModel with a
 * MyObserver callback, and the attached view gets onSuccess/onFailure tagged with a number (0
 * pickup-code set, 1 order query, 2 pickup-code check, 3 duplicate-code dialog choice, 4 order
 * move). A duplicate pickup code found by checkPickUpCode is not passed to the view directly; it
 * opens a prompt whose two buttons report tag 3 as failure or success. Three dialog fields hold
 * the duplicate-code, printer and low-balance prompts, and each is cleared by its own hide method.
 * Helpers build the combined warehouse pickup code, map code types, and warn when ticket printing
 * is on but no Bluetooth device is connected.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.MoveWareHouseContract;
import cn.drasavia.pro.postmanager.entity.CheckPickUpCodeBean;
import cn.drasavia.pro.postmanager.entity.OrderMoveQureyBean;
import cn.drasavia.pro.postmanager.entity.PickUpCodeInfoBean;
import cn.drasavia.pro.postmanager.model.MoveWareHouseModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.ui.home.print.BluetoothPrinterActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.WalletLookActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.BleManager;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MoveWareHousePresenter extends BasePresenter<MoveWareHouseContract.View> implements MoveWareHouseContract.Presenter {

    /**
     * Used for the model, the observers, string and colour lookups and the dialogs; the recharge
     * and printer button handlers cast it to Activity, so those handlers need the presenter to be
     * built with an Activity.
     */
    private Context mContext = null;
    private MoveWareHouseContract.Model mModel = null;
    /**
     * Each dialog field is set when its prompt is shown and is set back to null by the matching
     * hide method, but only if the dialog is still showing at that moment.
     */
    private CommonDialog mCommonDialog,printDialog,moneyDialog;

    public MoveWareHousePresenter(Context context) {
        this.mContext = context;
        mModel = new MoveWareHouseModel(mContext);
    }

    @Override
    public void setPickUpCode(int codeType, String pickupCode, String codeInit) {
        // Only onSuccess is overridden here, so a failed request goes to MyObserver's own failure
        // handling and the view is never told; a successful result is forwarded as tag 0 even if
        // it is null.
        mModel.setPickUpCode(codeType,pickupCode,codeInit, new MyObserver<PickUpCodeInfoBean>(mContext,true,true) {
            @Override
            protected void onSuccess(PickUpCodeInfoBean result) {
                if(!isViewAttached()){return;}

                mView.onSuccess(0,"",result);
            }
        });
    }

    @Override
    public void orderMoveQuery(String expCode) {
        mModel.orderMoveQuery(expCode, new MyObserver<OrderMoveQureyBean>(mContext,true,true) {
            @Override
            protected void onSuccess(OrderMoveQureyBean result) {
                if(!isViewAttached()){return;}

                // A null body and the network failure below both arrive as failure 1 with an empty
                // message, so the view cannot tell them apart.
                if(result == null){
                    mView.onFailure(1,"");
                    return;
                }

                //状态不是1或2时返回失败
                if(result.status != 1 && result.status != 2){
                    mView.onFailure(1,"");
                    return;
                }

                mView.onSuccess(1,"",result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);

                if(!isViewAttached()){return;}

                // The superclass call runs first and gets errorMsg; the view only receives the
                // tag.
                mView.onFailure(1,"");
            }
        });
    }

    @Override
    public void checkPickUpCode(int codeType, final String pickupCode) {
        mModel.checkPickUpCode(codeType,pickupCode,new MyObserver<CheckPickUpCodeBean>(mContext,true,true) {
            @Override
            protected void onSuccess(CheckPickUpCodeBean result) {
                if(!isViewAttached()){return;}

                if(result == null){
                    mView.onFailure(2,"");
                    return;
                }

                //取件码重复
                if(result.isCode == 1){
                    // For a duplicate code the view gets no answer until the user presses a dialog
                    // button, which then reports tag 3 instead of 2.
                    showCommonDialog(pickupCode);
                } else {
                    mView.onSuccess(2,"",result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if(!isViewAttached()){return;}

                mView.onFailure(2,"");
            }
        });
    }

    @Override
    public void orderMove(Map<String, Object> params) {
        mModel.orderMove(params, new MyObserver<PickUpCodeInfoBean>(mContext,true,true) {
            @Override
            protected void onSuccess(PickUpCodeInfoBean result) {
                if(!isViewAttached()){return;}

                mView.onSuccess(4,"",result);
            }

            // Codes 10003 and 10020 are claimed here by returning true after the recharge prompt
            // is shown; every other code goes to the superclass handling, and tag 4 is never sent
            // for them from this method.
            @Override
            protected boolean onHandleCode(BaseResponse<PickUpCodeInfoBean> test) {
                // 余额不足
                if (test.code == 10003 || test.code == 10020){
                    AlarmSoundUtil.getInstance().play(104);

                    moneyDialog = new CommonDialog(mContext)
                            .setDialogMessage(mContext.getString(R.string.amount_less))
                            .setRightText(mContext.getString(R.string.go_recharge))
                            .setRightBtnClick(v -> {
                                hideMoneyDialog();
                                // Opening the wallet also finishes the current activity, so the
                                // move screen is closed rather than left under the wallet.
                                IntentUtil.getInstance().startActivity((Activity) mContext,WalletLookActivity.class);
                                ((Activity) mContext).finish();
                            });
                    moneyDialog.show();
                    return true;
                }
                return super.onHandleCode(test);
            }
        });
    }

    public void hideMoneyDialog() {
        if (moneyDialog != null && moneyDialog.isShowing()){
            moneyDialog.dismiss();
            moneyDialog = null;
        }
    }

    /**
     * 显示操作提示框
     */
    public void showCommonDialog(String pickupCode) {
        // 提示音播放
        AlarmSoundUtil.getInstance().play(104);

        // The string resource is used as a format with pickupCode as its argument, and the result
        // is parsed as HTML so any markup in the resource is rendered in the message.
        Spanned spanned = Html.fromHtml(String.format(mContext.getString(R.string.pickup_code_repeat),pickupCode));
        String rightBtnText = mContext.getString(R.string.continue_warehousing);
        // The left button re-obtains a code: it reports onFailure(3, pickupCode), handing the
        // duplicate code back to the view; the right button's handler reports onSuccess(3) with a
        // null result.
        mCommonDialog = new CommonDialog(mContext).setDialogMessage(spanned)
                .setLeftVisiable(true)
                .setRightVisiable(false)
                .setLeftTextCol(ContextCompat.getColor(mContext,R.color.white))
                .setLeftText(mContext.getString(R.string.regain))
                .setLeftBackCol(ContextCompat.getColor(mContext,R.color.color_ffb31d),ContextCompat.getColor(mContext,R.color.color_ff8d00))
                .setRightText(rightBtnText)
                .setLeftBtnClick(v -> {
                    hideCommonDialog();

                    // The dialog is dismissed before the attach check, so it closes even when the
                    // view has already gone.
                    if(!isViewAttached()){return;}

                    mView.onFailure(3,pickupCode);
                })
                .setRightBtnClick(v -> {
                    hideCommonDialog();

                    if(!isViewAttached()){return;}

                    mView.onSuccess(3,"",null);
                });
        mCommonDialog.show();
    }

    public void hideCommonDialog() {
        if (mCommonDialog != null && mCommonDialog.isShowing()){
            mCommonDialog.dismiss();
            mCommonDialog = null;
        }
    }

    /**
     * Builds a code as wareHouseCode plus a hyphen plus parts of pickNo chosen by openCodeType;
     * any type outside 1 to 5 falls through the switch and returns the empty string.
     */
    public String replaceHjCode(int openCodeType, String pickNo, String wareHouseCode) {
        String myStr = "";

        // 取件码格式不符时返回空串
        switch (openCodeType) {
            case 1:
                try {
                    myStr = wareHouseCode + "-" + pickNo;
                } catch (Exception e) {
                }
                break;
            case 2:
                try {
                    // Type 2 keeps only the second hyphen-separated part, e.g. wareHouseCode "W"
                    // and pickNo "A-12" give "W-12"; a pickNo without a hyphen throws
                    // ArrayIndexOutOfBoundsException inside the try, leaving "".
                    String[] stringArr = pickNo.split("-");
                    myStr = wareHouseCode + "-" + stringArr[1];
                } catch (Exception e) {
                }
                break;
            case 3:
                try {
                    myStr = wareHouseCode + "-" + pickNo;
                } catch (Exception e) {
                }
                break;
            case 4:
                try {
                    String[] stringArr = pickNo.split("-");
                    // Type 4 joins the second and third parts with no hyphen, e.g. "A-1-2" gives
                    // "W-12"; fewer than three parts leaves "".
                    myStr = wareHouseCode + "-" + stringArr[1] + stringArr[2];

                } catch (Exception e) {
                }
                break;
            case 5:
                try {
                    String[] stringArr = pickNo.split("-");
                    // Type 5 keeps the hyphen between the second and third parts, e.g. "A-1-2"
                    // gives "W-1-2".
                    myStr = wareHouseCode + "-" + stringArr[1] + "-" + stringArr[2];
                } catch (Exception e) {
                }
                break;
        }

        return myStr;
    }

    /**
     * Copies Constants.exp_name_tips into a new ArrayList on every call, so a caller can change
     * the returned list without touching the array.
     */
    public List<String> getExpNameTips() {
        List<String> lists = new ArrayList<>();
        for (int i = 0; i < Constants.exp_name_tips.length; i++) {
            lists.add(Constants.exp_name_tips[i]);
        }

        return lists;
    }

    public void checkIsOpenPrint() {
        //是否开启分发小票
        boolean isOpen = SPUtil.getInstance().getBoolean("key_open_delivery_print_open_code");
        // The prompt appears only when the stored delivery-ticket setting is true and BleManager
        // reports no connected device; otherwise nothing happens.
        if (isOpen && !BleManager.getInstance().isConnectDevices()){
            //是否打印提示
            AlarmSoundUtil.getInstance().play(104);

            String rightBtnText = mContext.getString(R.string.contect);
            printDialog = new CommonDialog(mContext).setDialogMessage(mContext.getString(R.string.print_no_contect))
                    .setRightText(rightBtnText)
                    .setRightBtnClick(v -> {
                        hidePrintDialog();
                        // Unlike the recharge button, this leaves the current activity open, so
                        // the user returns to it after connecting a printer.
                        IntentUtil.getInstance().startActivity((Activity) mContext, BluetoothPrinterActivity.class);
                    });
            printDialog.show();
        }
    }

    public void hidePrintDialog() {
        if (printDialog != null && printDialog.isShowing()){
            printDialog.dismiss();
            printDialog = null;
        }
    }

    /**
     * Maps type 1 to 2 and 3 to 4; all other values, including 2, 4 and 5, are returned unchanged.
     */
    public int replaceOpenCodeType(int openCodeType) {
        switch (openCodeType){
            case 1:
                return 2;
            case 3:
                return 4;
            default:
                return openCodeType;
        }
    }
}
