/*
 * Drives the screen listing orders whose notification failed: it queries the list, retries
 * notifications for the chosen orders, and keeps a selection counter that sets the select-all
 * checkbox and the submit button. Selection lives in two places: the `isSelect` flag on each row
 * of `adapter.data`, and the `select_num` counter. `itemSelect`, `isCheckedAll` and `setSelectNum`
 * must be used so the counter keeps matching the flags. The `getOrderId` overloads then turn the
 * flagged rows into the comma-joined string that `requestRetryNotification` sends. The recharge
 * dialog is kept in `moneyDialog` until `hideMoneyDialog` clears it.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.BeDetainedAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.NoticeFailContract;
import cn.drasavia.pro.postmanager.entity.BeDetainedBean;
import cn.drasavia.pro.postmanager.model.NoticeFailModel;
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

public class NoticeFailPresenter extends BasePresenter<NoticeFailContract.View> implements NoticeFailContract.Presenter {
    private Context mContext = null;
    private NoticeFailModel mModel = null;

    //当前已选择的item数量
    private int select_num = 0;

    //余额不足弹框
    private CommonDialog moneyDialog;

    /**
     * The model is built from the same Context. The recharge button later casts this Context to
     * Activity, so the presenter must be created with an Activity.
     */
    public NoticeFailPresenter(Context context) {
        this.mContext = context;
        mModel = new NoticeFailModel(context);
    }

    /**
     * Both success and failure reach the view with result code 1. A null body counts as a failure,
     * so the view only ever gets a bean on success.
     */
    @Override
    public void requestOrderNoticeFailList(String code, int expressId, int noticeStatus, int delayDay, int selectDay, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("expressId", expressId);
        params.put("delayDay", delayDay);
        params.put("selectDay", selectDay);
        params.put("noticeStatus", noticeStatus);
        params.put("page", page);
        // The page size is fixed at 500 rows, whatever `page` is.
        params.put("pSize", 500);
        mModel.requestOrderNoticeFailList(params, new MyObserver<BeDetainedBean>(mContext, false) {
            @Override
            protected void onSuccess(BeDetainedBean data) {
                // A response can arrive after the view has detached. The callback then drops it
                // instead of touching `mView`.
                if (!isViewAttached()) {
                    return;
                }
                if (data == null) {
                    mView.onFailure(1, "null");
                    return;
                }
                mView.onSuccess(1, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // The base failure handling runs first, even when the view is gone. Only the view
                // callback is skipped.
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(1, "null");
            }
        });
    }

    @Override
    public void requestRetryNotification(String orderIds) {
        // `orderIds` is expected to be in the comma-joined form built by `getOrderId`, for example
        // "12,15".
        mModel.requestRetryNotification(orderIds, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) {
                    return;
                }
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                // A successful retry is reported with code 2, which keeps it apart from the list
                // result that uses code 1.
                mView.onSuccess(2, "", data);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> baseResponse) {
                // Responses with these two codes are consumed here by returning true, and a
                // recharge dialog opens instead. Every other code goes to the base handler.
                if (baseResponse.code == 10003
                        || baseResponse.code == 10020) { //余额不足
                    AlarmSoundUtil.getInstance().play(104);
                    // A new dialog is built on each such response, and the field then points to
                    // the newest one.
                    moneyDialog = new CommonDialog(mContext)
                            .setDialogMessage(mContext.getString(R.string.amount_less))
                            .setRightText(mContext.getString(R.string.go_recharge))
                            .setRightBtnClick(v -> {
                                hideMoneyDialog();
                                // Opening the wallet also finishes the current Activity, so the
                                // user does not come back to this list with its old selection.
                                IntentUtil.getInstance().startActivity((Activity) mContext, WalletLookActivity.class);
                                ((Activity) mContext).finish();
                            });
                    moneyDialog.show();
                    return true;
                }
                return super.onHandleCode(baseResponse);
            }
        });
    }

    /**
     * 隐藏弹框
     */
    public void hideMoneyDialog() {
        // The null and showing checks make repeat calls do nothing. Nulling the field lets the
        // next insufficient-balance response build a new dialog.
        if (moneyDialog != null && moneyDialog.isShowing()) {
            moneyDialog.dismiss();
            moneyDialog = null;
        }
    }

    /**
     * item选中状态改变时更新已选数量
     */
    public void itemSelect(boolean isSelect, AppCompatCheckedTextView checkbox, CommonButton bt_submit, BeDetainedAdapter adapter) {
        // Only rows whose status is not "6" count as selectable. The select-all box is ticked only
        // when the counter equals this count. Example: with 5 rows, one of status "6", the count
        // is 4, and the fourth selection ticks the box.
        int childrenLength = 0;
        for (BeDetainedBean.ListBean bean : adapter.data) {
            if (!"6".equals(bean.status)) {
                childrenLength++;
            }
        }
        if (isSelect) {
            // The counter changes by one per call and does not recount the adapter. The caller
            // must call this exactly once for each real toggle, or the counter drifts from the row
            // flags.
            select_num = getSelectNum() + 1;
        } else {
            select_num = getSelectNum() - 1;
        }
        bt_submit.setEnabled(getSelectNum() > 0);
        checkbox.setChecked(getSelectNum() == childrenLength);
        checkbox.setText(String.format(mContext.getString(R.string.select), getSelectNum() + ""));
    }

    /**
     * 全选/取消全选
     */
    public void isCheckedAll(boolean isSelect, CommonButton bt_submit, AppCompatCheckedTextView checkbox, BeDetainedAdapter adapter) {
        // Selecting all sets the flag on non-"6" rows only and counts them. Deselecting clears
        // every flag, including any set on "6" rows.
        int groupSize = 0;
        for (int i = 0; i < adapter.data.size(); i++) {
            if (isSelect) {
                if (!"6".equals(adapter.data.get(i).status)) {
                    groupSize += 1;
                    adapter.data.get(i).isSelect = true;
                }
            } else {
                if (adapter.data.get(i).isSelect) {
                    adapter.data.get(i).isSelect = false;
                }
            }
        }

        setSelectNum(isSelect ? groupSize : 0);
        bt_submit.setEnabled(getSelectNum() > 0);
        // Here the box is ticked when anything is selected. `itemSelect`, by contrast, ticks it
        // only when every selectable row is selected.
        checkbox.setChecked(getSelectNum() > 0);
        checkbox.setText(String.format(mContext.getString(R.string.select), getSelectNum() + ""));
        // The adapter is told to redraw because the row flags were changed directly.
        adapter.notifyDataSetChanged();
    }

    public int getSelectNum() {
        return select_num;
    }

    /**
     * This replaces the counter without touching any row flag, so callers must keep the two in
     * line.
     */
    public void setSelectNum(int select_num) {
        this.select_num = select_num;
    }

    /**
     * 顶部日期栏数据的获取
     */
    public List<String> getOrderDaysData() {
        // Returns nine labels, with the "all" label at index 0.
        List<String> list = new ArrayList<>();
        list.add(mContext.getString(R.string.all));
        list.add(mContext.getString(R.string.be_detained_one_days));
        list.add(mContext.getString(R.string.be_detained_two_days));
        list.add(mContext.getString(R.string.be_detained_three_days));
        list.add(mContext.getString(R.string.be_detained_four_days));
        list.add(mContext.getString(R.string.be_detained_five_days));
        list.add(mContext.getString(R.string.be_detained_sixth_days));
        list.add(mContext.getString(R.string.be_detained_seven_days));
        list.add(mContext.getString(R.string.be_detained_one_eighth_days));
        return list;
    }

    /**
     * 通知状态
     */
    public List<String> getNotificationState() {
        List<String> list = new ArrayList<>();
        list.add(mContext.getString(R.string.all)); //全部
        list.add("微信通知失败");
        list.add("短信通知失败");
        return list;
    }

    /**
     * 返回选择的所有订单的id
     */
    public String getOrderId(BeDetainedAdapter adapter) {
        // Joins the ids of flagged rows with commas and drops the trailing comma. Flags on ids 12
        // and 15 give "12,15"; no flags give "".
        StringBuilder orderIds = new StringBuilder();
        for (BeDetainedBean.ListBean bean : adapter.data) {
            if (bean.isSelect) {
                orderIds.append(bean.id + ",");
            }
        }
        String orderId = "";
        if (orderIds.length() > 0) {
            orderId = orderIds.toString().substring(0, orderIds.toString().length() - 1);
        }
        return orderId;
    }

    /**
     * 返回勾选的订单数量
     */
    public Integer getOrderNumber(BeDetainedAdapter adapter) {
        // Counts the row flags directly, so it can differ from `select_num` when the counter has
        // drifted.
        int number = 0;
        for (int i = 0; i < adapter.data.size(); i++) {
            if (adapter.data.get(i).isSelect) {
                number += 1;
            }
        }
        return number;
    }

    /**
     * 返回选择的订单中符合操作类型状态条件的id
     */
    public String getOrderId(int typesIndex, BeDetainedAdapter adapter) {
        // Filters the flagged rows by operation type. Type 1 skips statuses 1, 5 and 6. Type 2
        // skips statuses 1 and 6 and needs `signOnly` equal to 0. Type 3 skips status 6. Type 4
        // keeps only statuses 1 and 2. Any other index gives "". Example: with type 4, flagged
        // rows id 7 (status "2") and id 9 (status "5") give "7".
        StringBuffer orderIds = new StringBuffer();
        for (BeDetainedBean.ListBean bean : adapter.data) {
            if (bean.isSelect) {
                if (1 == typesIndex) {
                    if (!"1".equals(bean.status) && !"5".equals(bean.status) && !"6".equals(bean.status)) {
                        orderIds.append(bean.id + ",");
                    }
                } else if (2 == typesIndex) {
                    if (!"1".equals(bean.status) && !"6".equals(bean.status) && bean.signOnly == 0) {
                        orderIds.append(bean.id + ",");
                    }
                } else if (3 == typesIndex) {
                    if (!"6".equals(bean.status)) {
                        orderIds.append(bean.id + ",");
                    }
                } else if (4 == typesIndex) {
                    if ("1".equals(bean.status) || "2".equals(bean.status)) {
                        orderIds.append(bean.id + ",");
                    }
                }
            }
        }
        String orderId = "";
        if (orderIds.length() > 0) {
            orderId = orderIds.toString().substring(0, orderIds.toString().length() - 1);
        }
        return orderId;
    }
}
