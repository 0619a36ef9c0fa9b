/*
 * Drives a parcel list screen: it turns filter values into request parameters for the model and
 * relays each result to the attached view with an integer tag (1 for the list query, 2 for retry
 * notification, 3 for both sign-in and dispatch out). It also builds the option lists for the
 * filter pickers. Selection lives both in each row's isSelect flag in the adapter and in
 * select_num; itemSelect and isCheckedAll keep the two aligned and update the action button and
 * the select-all checkbox. The confirm dialogs call getOrderId to turn the selected rows into an
 * id string before sending a request.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.BeDetainedAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.BeDetainedContract;
import cn.drasavia.pro.postmanager.entity.BeDetainedBean;
import cn.drasavia.pro.postmanager.entity.ExWarehouseBean;
import cn.drasavia.pro.postmanager.model.BeDetainedModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.ui.mine.wallet.WalletLookActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeDetainedPresenter extends BasePresenter<BeDetainedContract.View> implements BeDetainedContract.Presenter{
    /**
     * Used for string resources and observers, and cast to Activity when the balance dialog opens
     * another screen, so it must be an Activity for that path.
     */
    private Context mContext = null;
    private BeDetainedContract.Model mModel = null;
    /**
     * Each dialog field holds the dialog currently shown so its hide method can dismiss it; the
     * field is cleared after dismissal.
     */
    private CommonDialog signInDialog;
    private CommonDialog exWarehouseDialog;
    private CommonDialog moneyDialog;

    /**
     * Number of rows the user has selected; it must match the isSelect flags in the adapter, or
     * the select-all state and button enabling go wrong.
     */
    private int select_num = 0;

    public BeDetainedPresenter(Context context) {
        mContext = context;
        mModel = new BeDetainedModel(context);
    }

    @Override
    public void requestOrderDelay(String code, int expressId, int status, int delayDay, int selectDay, int storageType, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("expressId", expressId);
        params.put("status", status);
        params.put("delayDay", delayDay);
        params.put("selectDay", selectDay);
        // storage type filter is only sent for types 1, 3 and 4
        if (storageType == 1 || storageType == 3 || storageType == 4) {
            params.put("storageType", storageType);
        }
        params.put("page", page);
        params.put("pSize", 500);
        mModel.requestOrderDelay(params, new MyObserver<BeDetainedBean>(mContext, false) {
            @Override
            protected void onSuccess(BeDetainedBean be_detained_bean) {
                // Skips the callback when the view has detached, so a late response never touches
                // a destroyed screen.
                if (!isViewAttached()) {
                    return;
                }
                // A null body is reported as a failure with the message "null" rather than passed
                // on as success.
                if (be_detained_bean == null) {
                    mView.onFailure(1, "null");
                }else {
                    mView.onSuccess(1, "", be_detained_bean);
                }
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(1, msg);
            }
        });
    }

    @Override
    public void requestRetryNotification(String orderIds) {
        mModel.requestRetryNotification(orderIds, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) {
                    return;
                }
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(2, "", data);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> response) {
                // For server codes 10003 or 10020, shows a dialog whose right button opens
                // WalletLookActivity and finishes the current activity; returning true stops
                // further handling here, and every other code goes to the base class.
                if (response.code == 10003 || response.code == 10020) {
                    AlarmSoundUtil.getInstance().play(104);
                    moneyDialog = new CommonDialog(mContext).setDialogMessage(mContext.getString(R.string.amount_less))
                            .setRightText(mContext.getString(R.string.go_recharge)).setRightBtnClick(view -> {
                                hideMoneyDialog();
                                IntentUtil.getInstance().startActivity((Activity) mContext, WalletLookActivity.class);
                                ((Activity) mContext).finish();
                            });
                    moneyDialog.show();
                    return true;
                }else {
                    return super.onHandleCode(response);
                }
            }
        });
    }

    @Override
    public void requestSignIn(String orderIdList) {
        mModel.requestSignIn(orderIdList, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) {
                    return;
                }
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(3, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(3, msg);
            }
        });
    }

    @Override
    public void requestSubmitDispatchOut(String orderIdList, boolean isOut) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderIdList", orderIdList);
        params.put("userType", 2);
        if (isOut) {
            params.put("operaType", 0);
        }else {
            params.put("operaType", 2);
        }
        mModel.requestSubmitDispatchOut(params, new MyObserver<ExWarehouseBean>(mContext, true) {
            @Override
            protected void onSuccess(ExWarehouseBean data) {
                if (!isViewAttached()) {
                    return;
                }
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(3, "", data);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<ExWarehouseBean> response) {
                // When the view is gone this returns true at once, without reporting to the view
                // or calling the base handling.
                if (!isViewAttached()) {
                    return true;
                }
                // The raw server code and message go to the view before the base class handles the
                // response.
                mView.onFailure(response.code, response.msg);
                return super.onHandleCode(response);
            }
        });
    }

    /**
     * The first entry is always the "all" option.
     */
    public List<String> getOrderStateData(){
        List<String> order_data = new ArrayList<>();
        order_data.add(mContext.getString(R.string.all));
        order_data.add(mContext.getString(R.string.to_be_delivered));
        order_data.add(mContext.getString(R.string.to_be_checked_phone));
        order_data.add(mContext.getString(R.string.stay_cabinet_response));
        order_data.add(mContext.getString(R.string.stay_send_back));
        order_data.add(mContext.getString(R.string.move_library));
        return order_data;
    }

    public List<String> getOrderDaysData(){
        List<String> storage_type_data = new ArrayList<>();
        storage_type_data.add(mContext.getString(R.string.all));
        storage_type_data.add(mContext.getString(R.string.be_detained_one_days));
        storage_type_data.add(mContext.getString(R.string.be_detained_two_days));
        storage_type_data.add(mContext.getString(R.string.be_detained_three_days));
        storage_type_data.add(mContext.getString(R.string.be_detained_four_days));
        storage_type_data.add(mContext.getString(R.string.be_detained_five_days));
        storage_type_data.add(mContext.getString(R.string.be_detained_sixth_days));
        storage_type_data.add(mContext.getString(R.string.be_detained_seven_days));
        storage_type_data.add(mContext.getString(R.string.be_detained_one_eighth_days));
        return storage_type_data;
    }

    public List<String> getOrderStorageTypeData(){
        List<String> order_days_data = new ArrayList<>();
        order_days_data.add(mContext.getString(R.string.all));
        order_days_data.add(mContext.getString(R.string.storage_type_1));
        order_days_data.add(mContext.getString(R.string.storage_type_2));
        order_days_data.add(mContext.getString(R.string.storage_type_3));
        return order_days_data;
    }

    /**
     * Copies the constant array into a new list, so callers can change the result without touching
     * the constant.
     */
    public List<String> getExpNameTips(){
        List<String> data = new ArrayList<>();
        for (int i = 0; i < Constants.exp_name_tips.length; i++) {
            data.add(Constants.exp_name_tips[i]);
        }
        return data;
    }

    public int getSelectNum() {
        return select_num;
    }

    public void setSelectNum(int select_num) {
        this.select_num = select_num;
    }

    /**
     * Called when a single row is checked or unchecked. Only rows whose status is not "6" count as
     * selectable, so with 5 rows of which one has status "6", the select-all box becomes checked
     * once the fourth row is selected.
     */
    public void itemSelect(boolean is_checked, AppCompatCheckedTextView all_state_check, CommonButton sign_in_btn, BeDetainedAdapter be_detained_adp){
        int count = 0;
        for (BeDetainedBean.ListBean be_dtd_bean : be_detained_adp.data) {
            // Counts the selectable rows on each call, so the total follows the adapter's current
            // data.
            if (!"6".equals(be_dtd_bean.status) ) {
                count++;
            }
        }
        if (is_checked) {
            setSelectNum(getSelectNum() + 1);
        }else {
            setSelectNum(getSelectNum() - 1);
        }
        // The action button is enabled only while at least one row is selected.
        sign_in_btn.setEnabled(getSelectNum() > 0);
        all_state_check.setChecked(getSelectNum() == count);
        all_state_check.setText(String.format(mContext.getString(R.string.select), getSelectNum()+""));
    }

    /**
     * Checking selects every row whose status is not "6" and sets select_num to that count;
     * unchecking clears every isSelect flag whatever the status and sets select_num to 0.
     */
    public void isCheckedAll(boolean is_check, CommonButton sign_in_btn, AppCompatCheckedTextView all_state_check, BeDetainedAdapter be_detained_adp) {
        int num = 0;
        for (int i = 0; i < be_detained_adp.data.size(); i++) {
            if (is_check) {
                if (!"6".equals(be_detained_adp.data.get(i).status) ) {
                    num++;
                    be_detained_adp.data.get(i).isSelect = true;
                }
            }else {
                if (be_detained_adp.data.get(i).isSelect) {
                    be_detained_adp.data.get(i).isSelect = false;
                }
            }
        }
        setSelectNum(is_check ? num : 0);
        sign_in_btn.setEnabled(getSelectNum() > 0);
        all_state_check.setChecked(getSelectNum() > 0);
        all_state_check.setText(String.format(mContext.getString(R.string.select), getSelectNum()+""));
        // Redraws all rows so their checkboxes show the changed flags.
        be_detained_adp.notifyDataSetChanged();
    }

    /**
     * Joins the ids of selected rows that pass the filter for the action code: 1 skips status "1",
     * "5" and "6"; 2 skips status "6" and rows with a non-zero signOnly; 3 skips status "6"; 4
     * keeps only status "1" or "2". Any other code gives an empty string.
     */
    public String getOrderId(int is_all, BeDetainedAdapter be_detained_adp){
        StringBuffer express_id_list = new StringBuffer();
        for (BeDetainedBean.ListBean be_dtd_bean : be_detained_adp.data) {
            if (be_dtd_bean.isSelect) {
                if (1 == is_all) {
                    if ("1".equals(be_dtd_bean.status) || "5".equals(be_dtd_bean.status) || "6".equals(be_dtd_bean.status)) {
                        continue;
                    }
                    express_id_list.append(be_dtd_bean.id + ",");
                }
                if (2 == is_all) {
                    if ("6".equals(be_dtd_bean.status) || be_dtd_bean.signOnly != 0) {
                        continue;
                    }
                    express_id_list.append(be_dtd_bean.id + ",");
                }
                if (3 == is_all) {
                    if ("6".equals(be_dtd_bean.status)) {
                        continue;
                    }
                    express_id_list.append(be_dtd_bean.id + ",");
                }
                if (4 == is_all) {
                    if ("1".equals(be_dtd_bean.status) || "2".equals(be_dtd_bean.status) ) {
                        express_id_list.append(be_dtd_bean.id + ",");
                    }
                }
            }
        }
        // Drops the trailing comma, so ids 7 and 9 give "7,9" instead of "7,9,"; with nothing
        // appended the result is "".
        if (express_id_list.length() > 0) {
            return express_id_list.toString().substring(0, express_id_list.toString().length() - 1);
        }
        return "";
    }

    /**
     * Counts every selected row whatever its status, so this number can differ from the number of
     * ids that getOrderId returns.
     */
    public Integer getOrderNumber(BeDetainedAdapter be_detained_adp){
        int count = 0;
        for (int i = 0; i < be_detained_adp.data.size(); i++) {
            if (be_detained_adp.data.get(i).isSelect) {
                count++;
            }
        }
        return count;
    }

    // 签收提示
    public void showSignInDialog(BeDetainedAdapter be_detained_adp) {
        // The hint string is formatted with the selected-row count, and the result is rendered as
        // HTML.
        signInDialog = new CommonDialog(mContext).setDialogMessage(Html.fromHtml(String.format(mContext.getString(R.string.sign_in_hint), getOrderNumber(be_detained_adp)+"")))
                .setDialogDes(mContext.getString(R.string.sign_in_attention_hint)).setRightBtnClick(view -> {
                    hideSignInDialog();
                    // The confirm button closes the dialog first, then sends the ids chosen by
                    // filter 2.
                    requestSignIn(getOrderId(2,be_detained_adp));
                });
        signInDialog.show();
    }

    // 出库提示
    public void showExWarehouseDialog(BeDetainedAdapter be_detained_adp) {
        exWarehouseDialog = new CommonDialog(mContext).setDialogMessage(Html.fromHtml(String.format(mContext.getString(R.string.ex_warehouse_hint), getOrderNumber(be_detained_adp)+"")))
                .setRightBtnClick(view -> {
                    hideExWarehouseDialog();
                    // Sends the ids chosen by filter 3 with isOut false, so the request carries
                    // operaType 2.
                    requestSubmitDispatchOut(getOrderId(3,be_detained_adp), false);
                });
        exWarehouseDialog.show();
    }

    public void hideMoneyDialog(){
        // Does nothing unless the dialog exists and is showing, so calling it twice, or before any
        // dialog was built, is harmless.
        if (null != moneyDialog && moneyDialog.isShowing()){
            moneyDialog.dismiss();
            moneyDialog = null;
        }
    }

    public void hideSignInDialog(){
        if (null != signInDialog && signInDialog.isShowing()){
            signInDialog.dismiss();
            signInDialog = null;
        }
    }

    public void hideExWarehouseDialog(){
        if (null != exWarehouseDialog && exWarehouseDialog.isShowing()){
            exWarehouseDialog.dismiss();
            exWarehouseDialog = null;
        }
    }

}
