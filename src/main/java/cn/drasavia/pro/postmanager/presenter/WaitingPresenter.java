/*
 * Drives the screen that lists waybills whose upload failed: it builds request maps for listing,
 * deleting, re-pushing and counting those waybills, hands them to WaitingModel, and relays each
 * outcome to the attached view with operation code 1 (list, batch count) or 2 (delete, re-push).
 * Alongside the requests it keeps the selection count in select_num, which uploadFailItemSelect
 * and isCheckedAll update together with the select-all box and the batch button.
 * getUploadFailOrderIds turns the items' isSelect flags into the id string that delete and re-push
 * send. It also supplies the filter labels, maps a time filter position to a start time, and owns
 * three CommonDialog instances that are shown and dismissed through paired show and hide methods.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.DataButtQueryAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.WaitingContract;
import cn.drasavia.pro.postmanager.entity.BeDetainedBean;
import cn.drasavia.pro.postmanager.model.WaitingModel;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaitingPresenter extends BasePresenter<WaitingContract.View> implements WaitingContract.Presenter {

    private Context mContext = null;
    private WaitingContract.Model mModel = null;
    /**
     * Only the explain dialog is reused between shows; the delete and batch-push dialogs are
     * rebuilt on each show, and a hide call with isRelease true drops the reference.
     */
    private CommonDialog uploadFailExplainDialog, uploadFailDeleteDialog, batchPushDialog;

    /**
     * Running count of selected items, kept by counting clicks rather than recomputed from the
     * isSelect flags, so it stays correct only while every selection change goes through
     * uploadFailItemSelect or isCheckedAll.
     */
    private int select_num = 0;

    public WaitingPresenter(Context context) {
        mContext = context;
        mModel = new WaitingModel(context);
    }

    /**
     * 获取上传失败列表
     *
     * @param expCode   快递公司
     * @param expressId 快递id
     * @param startTime 起时间
     * @param endTime   止时间
     * @param page      当前页
     **/
    @Override
    public void requestUploadFailList(String expCode, int expressId, String startTime, String endTime, int page) {
        // Every filter goes in as given, including null or empty times; the page size is fixed by
        // Constants.PAGE_SIZE.
        Map<String, Object> params = new HashMap<>();
        params.put("expCode", expCode);
        params.put("expressId", expressId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("page", page);
        params.put("pSize", Constants.PAGE_SIZE);
        mModel.requestUploadFailList(params, new MyObserver<BeDetainedBean>(mContext, false) {
            @Override
            protected void onSuccess(BeDetainedBean result) {
                // The response can arrive after the view has detached, so each callback checks
                // isViewAttached before touching mView.
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable t, String errorMessage) {
                // The base handling runs before the attach check, so it happens even when the view
                // is gone; only the view notification is skipped.
                super.onFailure(t, errorMessage);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(1, errorMessage);
            }
        });
    }

    /**
     * 删除订单
     *
     * @param waybillIds 订单id集(订单id和日期同时传时优先选用运单oid)
     * @param expressId  快递id
     * @param startTime  押运起始时间
     * @param endTime    押运结束时间
     **/
    @Override
    public void requestUploadFailDelete(String waybillIds, int expressId, String startTime, String endTime) {
        Map<String, Object> params = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so with no ids the request switches to the
        // express id and time range; the two parameter sets are never sent together.
        if (!TextUtils.isEmpty(waybillIds)) {
            params.put("id", waybillIds);
        } else {
            params.put("expressId", expressId);
            params.put("startTime", startTime);
            params.put("endTime", endTime);
        }

        mModel.requestUploadFailDelete(params, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                // Code 2 is shared with a successful requestUploadFailReset, so the code alone
                // does not tell the view which of the two finished.
                mView.onSuccess(2, "", result);
            }

            @Override
            protected void onFailure(Throwable t, String errorMessage) {
                super.onFailure(t, errorMessage);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(2, errorMessage);
            }
        });
    }

    /**
     * 补推上传失败
     *
     * @param waybillIds 订单id集
     * @param expressId  快递id
     * @param startTime  押运起始时间
     * @param endTime    押运结束时间
     **/
    @Override
    public void requestUploadFailReset(String waybillIds, int expressId, String startTime, String endTime) {
        Map<String, Object> params = new HashMap<>();
        // Same choice between ids and range as the delete request.
        if (!TextUtils.isEmpty(waybillIds)) {
            params.put("id", waybillIds);
        } else {
            params.put("expressId", expressId);
            params.put("startTime", startTime);
            params.put("endTime", endTime);
        }
        mModel.requestUploadFailReset(params, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                // On a successful re-push the presenter itself shows a toast and plays sound 101
                // before passing the result on with code 2.
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(2, "", result);
            }

            @Override
            protected void onFailure(Throwable t, String errorMessage) {
                super.onFailure(t, errorMessage);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(2, errorMessage);
            }
        });
    }

    /**
     * 批量补推数量
     *
     * @param startTime 押运起始时间
     * @param endTime   押运结束时间
     * @param expressId 快递id
     **/
    @Override
    public void requestBatchDisposeCount(String startTime, String endTime, int expressId) {
        Map<String, Object> params = new HashMap<>();
        params.put("expressId", expressId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        mModel.requestBatchDisposeCount(params, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                // A null count is turned into a failure with code 1 and message "null", so the
                // view never gets a null result as a success; code 1 is shared with the list
                // request.
                if (result == null) {
                    mView.onFailure(1, "null");
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable t, String errorMessage) {
                super.onFailure(t, errorMessage);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(1, errorMessage);
            }
        });
    }

    public int getSelectNum() {
        return select_num;
    }

    public void setSelectNum(int num) {
        select_num = num;
    }

    /**
     * 条目选中
     *
     * @param isChecked         条目点击记录
     * @param checkedTextView   全选
     * @param batchDisposeBtn   批量处理
     * @param queryResultAdapter 适配器
     * @param position          位置
     **/
    public void uploadFailItemSelect(boolean isChecked, AppCompatCheckedTextView checkedTextView,
                                     CommonButton batchDisposeBtn, DataButtQueryAdapter queryResultAdapter, int position) {
        // sum ends up equal to the number of adapter items; it is the value select_num must reach
        // for the select-all box to be checked.
        int sum = 0;
        for (BeDetainedBean.ListBean item : queryResultAdapter.getData()) {
            sum++;
        }

        // Only the counter changes here, not the item's isSelect flag; getUploadFailOrderIds reads
        // the flags, so the count and the sent ids agree only if the flag is updated alongside
        // this call.
        int tmpNum = getSelectNum();
        if (isChecked) {
            tmpNum++;
        } else {
            tmpNum--;
        }
        setSelectNum(tmpNum);
        batchDisposeBtn.setEnabled(getSelectNum() > 0);
        // Example: with 10 items and 9 selected, checking one more makes select_num 10, which
        // equals sum, so select-all turns on; unchecking any item drops it to 9 and turns it off
        // while the batch button stays enabled.
        checkedTextView.setChecked(getSelectNum() == sum);
        checkedTextView.setText(String.format(mContext.getString(R.string.select), getSelectNum() + ""));
        // Only the clicked row is redrawn.
        queryResultAdapter.notifyItemChanged(position);
    }

    /**
     * 全选
     *
     * @param isChecked         全选记录
     * @param batchDisposeBtn   批量处理
     * @param checkedTextView   全选
     * @param queryResultAdapter 适配器
     **/
    public void isCheckedAll(boolean isChecked, CommonButton batchDisposeBtn, AppCompatCheckedTextView checkedTextView,
                             DataButtQueryAdapter queryResultAdapter) {
        int count = 0;
        // Checking sets every flag and counts each item, so count ends as the list size;
        // unchecking clears all flags and the counter is reset to 0 whatever its previous value.
        for (int i = 0; i < queryResultAdapter.getData().size(); i++) {
            if (isChecked) {
                count++;
                queryResultAdapter.getData().get(i).isSelect = true;
            } else {
                if (queryResultAdapter.getData().get(i).isSelect) {
                    queryResultAdapter.getData().get(i).isSelect = false;
                }
            }
        }
        if (isChecked) {
            setSelectNum(count);
        } else {
            setSelectNum(0);
        }
        batchDisposeBtn.setEnabled(getSelectNum() > 0);
        // Unlike the per-item path, select-all is checked here whenever any item is selected; with
        // an empty list, checking yields 0, so the box shows unchecked and the batch button is
        // disabled.
        checkedTextView.setChecked(getSelectNum() > 0);
        checkedTextView.setText(String.format(mContext.getString(R.string.select), getSelectNum() + ""));
        // Every flag may have changed, so the whole list is redrawn.
        queryResultAdapter.notifyDataSetChanged();
    }

    /**
     * 获取选中的订单id集
     *
     **/
    public String getUploadFailOrderIds(DataButtQueryAdapter queryResultAdapter) {
        // Example: selected ids 5 and 9 give "5,9" once the trailing comma is cut; no selection
        // gives "", which makes delete and re-push fall back to the time range.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < queryResultAdapter.getData().size(); i++) {
            if (queryResultAdapter.getData().get(i).isSelect) {
                stringBuffer.append(queryResultAdapter.getData().get(i).id + ",");
            }
        }
        if (stringBuffer.length() > 0) {
            return stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
        } else {
            return "";
        }
    }

    /**
     * 订单状态
     **/
    public List<String> getOrderState() {
        List<String> strings = new ArrayList<>();
        strings.add(mContext.getString(R.string.all));
        strings.add(mContext.getString(R.string.to_be_delivered));
        strings.add(mContext.getString(R.string.to_be_checked_phone));
        strings.add(mContext.getString(R.string.have_outbound));
        strings.add(mContext.getString(R.string.has_been_returned));
        return strings;
    }

    /**
     * 入库时间筛选项
     **/
    public List<String> getOrderTime() {
        List<String> strings = new ArrayList<>();
        // These four labels are in the same order as the positions getStartTime handles, 0 to 3.
        strings.add("当日入库");
        strings.add("24小时入库");
        strings.add("3日入库");
        strings.add("7日入库");
        return strings;
    }

    /**
     * 上传失败类型筛选项
     **/
    public List<String> getFailType() {
        List<String> strings = new ArrayList<>();
        strings.add(mContext.getString(R.string.all));
        strings.add("入库上传失败");
        strings.add("入库未上传");
        strings.add("出库上传失败");
        strings.add("出库未上传");
        strings.add("退回上传失败");
        strings.add("退回未上传");
        return strings;
    }

    /***根据位置获取时间**/
    public String getStartTime(int position) {
        String startTime;
        // Any position outside 0 to 3 yields an empty start time.
        switch (position) {
            case 0:
                // Positions 0, 2 and 3 append midnight to a date string; position 1 uses
                // getBeforeTime's value unchanged.
                startTime = DateUtils.getCurrentTimeYMD() + " 00:00:00";
                break;
            case 1:
                startTime = DateUtils.getBeforeTime(-1);
                break;
            case 2:
                startTime = DateUtils.getNinetyDate(-2) + " 00:00:00";
                break;
            case 3:
                startTime = DateUtils.getNinetyDate(-6) + " 00:00:00";
                break;
            default:
                startTime = "";
                break;
        }
        return startTime;
    }

    //region 弹窗
    public void showUploadFailDeleteDialog(String waybillIds, int expressId, String startTime, String endTime,
                                           DataButtQueryAdapter queryResultAdapter) {
        // A new dialog is built on each call, and the confirm action captures these arguments, so
        // it sends exactly the ids or range passed here.
        uploadFailDeleteDialog = new CommonDialog(mContext).setDialogTitle(mContext.getString(R.string.reminder))
                .setRightText(mContext.getString(R.string.define_ok)).setRightBtnClick(v -> {
                    // The request is sent before the dialog is dismissed and released; its result
                    // arrives later through requestUploadFailDelete's callbacks.
                    requestUploadFailDelete(waybillIds, expressId, startTime, endTime);
                    hideUploadFailDeleteDialog(true);
                });
        uploadFailDeleteDialog.setDialogMessage(mContext.getString(R.string.del_order_fail));
        uploadFailDeleteDialog.show();
    }

    public void showUploadFailExplainDialog() {
        // Built once and kept: its own button hides it with isRelease false, so later calls reuse
        // the same instance.
        if (uploadFailExplainDialog == null) {
            uploadFailExplainDialog = new CommonDialog(mContext).setDialogTitle(mContext.getString(R.string.explain))
                    .setDialogMessage(mContext.getString(R.string.upload_fail_explain)).setLeftVisiable(false)
                    .setRightText(mContext.getString(R.string.define_know)).setRightBtnClick(v -> {
                        hideUploadFailExplainDialog(false);
                    });
        }
        uploadFailExplainDialog.show();
    }

    public void showBatchPushDialog() {
        // Rebuilt on each call; its only button dismisses it and drops the reference.
        batchPushDialog = new CommonDialog(mContext).setDialogTitle(mContext.getString(R.string.reminder))
                .setRightText(mContext.getString(R.string.define_know)).setLeftVisiable(false).setRightBtnClick(v -> {
                    hideBatchPushDialog(true);
                });
        batchPushDialog.setDialogMessage("由于您提交的补推订单量较大,请于30分钟后查看补推结果");
        batchPushDialog.show();
    }

    public void hideUploadFailExplainDialog(boolean isRelease) {
        // Does nothing if the dialog was never built or is not showing, and in that case the
        // reference is kept even when isRelease is true.
        if (uploadFailExplainDialog != null && uploadFailExplainDialog.isShowing()) {
            uploadFailExplainDialog.dismiss();
            if (isRelease) {
                uploadFailExplainDialog = null;
            }
        }
    }

    public void hideUploadFailDeleteDialog(boolean isRelease) {
        if (uploadFailDeleteDialog != null && uploadFailDeleteDialog.isShowing()) {
            uploadFailDeleteDialog.dismiss();
            if (isRelease) {
                uploadFailDeleteDialog = null;
            }
        }
    }

    public void hideBatchPushDialog(boolean isRelease) {
        if (batchPushDialog != null && batchPushDialog.isShowing()) {
            batchPushDialog.dismiss();
            if (isRelease) {
                batchPushDialog = null;
            }
        }
    }
    //endregion
}
