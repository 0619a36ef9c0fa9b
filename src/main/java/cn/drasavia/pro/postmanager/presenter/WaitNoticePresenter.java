/*
 * Drives the list of parcels waiting for a pickup notice: it loads pages, tracks the user's
 * selection and sends notices for selected rows after a confirmation dialog. Selection lives both
 * in the isSelect flags on the adapter rows and in the running count select_num, which drives the
 * check-all box and the batch button. getOrderId and getOrderNumber read the flags back, leaving
 * out statuses 1, 5 and 6. View results use tag 1 for the list and tag 2 for sending.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;
import android.text.Html;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.WaitNoticeAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.WaitNoticeContract;
import cn.drasavia.pro.postmanager.entity.ParcelManageBean;
import cn.drasavia.pro.postmanager.model.WaitNoticeModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonDialog;

public class WaitNoticePresenter extends BasePresenter<WaitNoticeContract.View>
        implements WaitNoticeContract.Presenter {

    private Context mContext = null;
    private WaitNoticeContract.Model mModel = null;
    private CommonDialog batchSendNoticeDialog;

    /**
     * Only a counter, moved by one in itemSelect and reset in isCheckedAll; it is never recomputed
     * from the rows, so it stays right only if each row toggle calls itemSelect exactly once.
     */
    private int select_num = 0;

    public WaitNoticePresenter(Context context) {
        mContext = context;
        mModel = new WaitNoticeModel(context);
    }

    @Override
    public void waitNoticeList(int expressId, int pageIndex, int pageSize, String startTime, String endTime) {
        mModel.waitNoticeList(expressId, pageIndex, pageSize, startTime, endTime, new MyObserver<ParcelManageBean>(mContext, false) {

            @Override
            protected void onSuccess(ParcelManageBean data) {
                if (!isViewAttached()) return;

                // An empty body is reported as a failure with the message "null" instead of being
                // passed on as data.
                if (data == null) {
                    mView.onFailure(1, "null");
                } else {
                    mView.onSuccess(1, "", data);
                }

            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void sendNotice(String orderIds) {
        mModel.sendNotice(orderIds, new MyObserver<Object>(mContext, true) {

            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                //弹出声音成功
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(2, "", data);
            }

            // The view gets tag 2 with the response's msg before the base handler runs and
            // supplies the return value; if the view has detached, true is returned and the base
            // handler is skipped.
            @Override
            protected boolean onHandleCode(BaseResponse<Object> baseResponse) {
                if (!isViewAttached()) return true;
                mView.onFailure(2, baseResponse.msg);
                return super.onHandleCode(baseResponse);
            }
        });
    }
    public int getSelectNum() {
        return select_num;
    }

    public void setSelectNum(int select_num) {
        this.select_num = select_num;
    }

    /**
     * 单选
     */
    public void itemSelect(boolean checked, AppCompatCheckedTextView cb_check_all, CommonButton btn_batch_notice, WaitNoticeAdapter adapter) {
        // total counts the selectable rows, those whose status is not "6"; no row's isSelect is
        // touched here. Example: five rows with one of status "6" give total 4, so the check-all
        // box turns checked at the fourth tick and unchecks again on the next untick.
        int total = 0;
        for (ParcelManageBean.ListBean bean : adapter.data) {
            if ("6".equals(bean.status)) {
                continue;
            }
            total++;
        }

        if (checked) {
            setSelectNum(getSelectNum() + 1);
        } else {
            setSelectNum(getSelectNum() - 1);
        }
        btn_batch_notice.setEnabled(getSelectNum() > 0);
        cb_check_all.setChecked(getSelectNum() == total);
        cb_check_all.setText(String.format(mContext.getString(R.string.select), getSelectNum() + ""));
    }

    /**
     * 全选
     */
    public void isCheckedAll(boolean checked, CommonButton btn_batch_notice, AppCompatCheckedTextView cb_check_all, WaitNoticeAdapter adapter) {
        int total = 0;

        for (int i = 0; i < adapter.data.size(); i++) {
            // Checking all marks every row except status "6" as selected, and those rows keep
            // whatever flag they had; unchecking clears the flag on every row, status "6"
            // included.
            if (checked) {
                if ("6".equals(adapter.data.get(i).status)) {
                    continue;
                } else {
                    total++;
                    adapter.data.get(i).isSelect = true;
                }
            } else {
                if (adapter.data.get(i).isSelect) {
                    adapter.data.get(i).isSelect = false;
                }
            }
        }
        setSelectNum(checked ? total : 0);
        btn_batch_notice.setEnabled(getSelectNum() > 0);
        // Here the box is checked whenever any row is selected, so checking all on a list of only
        // status "6" rows leaves it unchecked.
        cb_check_all.setChecked(getSelectNum() > 0);
        cb_check_all.setText(String.format(mContext.getString(R.string.select), getSelectNum() + ""));

        adapter.notifyDataSetChanged();
    }


    public String getOrderId(WaitNoticeAdapter adapter) {
        StringBuffer sb = new StringBuffer();
        for (ParcelManageBean.ListBean bean : adapter.data) {
            if (bean.isSelect){
                // Selected rows with status 1, 5 or 6 are skipped. Ids are joined with commas and
                // the trailing comma is cut off. Example: selected rows 12 (status 2), 15 (status
                // 5) and 20 (status 3) give "12,20"; no eligible row gives an empty string.
                if("1".equals(bean.status) ||
                        "5".equals(bean.status) ||
                        "6".equals(bean.status)){
                    continue;
                }else{
                    sb.append(bean.id + ",");
                }
            }
        }
        if (sb.length() > 0) {
            return sb.toString().substring(0, sb.toString().length() - 1);
        } else {
            return "";
        }

    }

    public Integer getOrderNumber(WaitNoticeAdapter adapter) {
        int num = 0;
        for (int i = 0; i < adapter.data.size(); i++) {
            ParcelManageBean.ListBean bean = adapter.data.get(i);
            // Uses the same filter as getOrderId, so the count in the dialog matches the ids sent;
            // it can be lower than select_num, which leaves out only status 6.
            if (bean.isSelect && !"1".equals(bean.status)
                    && !"5".equals(bean.status) && !"6".equals(bean.status)) {
                num++;
            }
        }
        return num;
    }

    public void showBatchSendNoticeDialog(WaitNoticeAdapter adapter) {
        batchSendNoticeDialog = new CommonDialog(mContext)
                .setDialogMessage(Html.fromHtml(String.format(mContext.getString(R.string.ex_send_batch_notice_hint),
                        getOrderNumber(adapter) + "")))
                .setRightBtnClick(v -> {
                    hideBatchSendNoticeDialog();
                    // The ids are read when the button is pressed, not when the dialog is built,
                    // so selection changes made while it is open are included.
                    sendNotice(getOrderId(adapter));
                });
        batchSendNoticeDialog.show();
    }

    public void hideBatchSendNoticeDialog() {
        if (batchSendNoticeDialog != null && batchSendNoticeDialog.isShowing()) {
            batchSendNoticeDialog.dismiss();
            batchSendNoticeDialog = null;
        }
    }
}
