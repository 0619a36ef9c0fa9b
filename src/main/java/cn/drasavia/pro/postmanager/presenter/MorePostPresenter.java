/*
 * Runs the "more" screen's network requests and confirmation dialogs. Each request method either
 * builds a parameter map or passes ids straight to the model, and hands over a MyObserver that
 * reports back to the view through onSuccess/onFailure with an integer code telling the view which
 * request answered: 0 for subordinate list, bind, unbind, QR code and apply-cashing; 1 for history
 * statistics, cashing toggle and data statistics; 2 for the two send lists; 4 for the convert
 * toggle. Dialogs are created per call and kept in fields so the hide methods can dismiss and
 * clear them. The remove-relation and permission dialogs start unBind and setApplyOpenCashing from
 * their buttons.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.widget.Switch;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.MorePostContract;
import cn.drasavia.pro.postmanager.entity.PostDataStatisticsBean;
import cn.drasavia.pro.postmanager.entity.PostHistoryStatisticsBean;
import cn.drasavia.pro.postmanager.entity.QRCodePayBean;
import cn.drasavia.pro.postmanager.entity.ScreenPopBean;
import cn.drasavia.pro.postmanager.entity.SubordinateBean;
import cn.drasavia.pro.postmanager.model.MorePostModel;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.view.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更多 -展示页面实现
 *
 */

public class MorePostPresenter extends BasePresenter<MorePostContract.View> implements MorePostContract.Presenter {

    /**
     * Used both to build every MyObserver and to look up the success toast string.
     */
    private Context mContext = null;
    /**
     * Built once in the constructor, so every request method can assume it is non-null.
     */
    private MorePostContract.Model mModel = null;

    //   绑定解绑dialog
    private CommonDialog removeRelationDialog;
    //vip  申请权益弹窗
    private CommonDialog permissionDialog, withdrawPermissionDialog;
    //拔打电话 dialog
    private CommonDialog callDialog;
    //  自定义时间
    private Bundle mBundle;

    /**
     * The view is not set here; every callback below checks isViewAttached before touching mView.
     */
    public MorePostPresenter(Context context) {
        this.mContext = context;
        mModel = new MorePostModel(context);
    }

    @Override
    public void requestSubordinateList(String searchKey, int selectDay) {
        // Keys are handed to the model unchanged, so their spelling must match what the model
        // reads.
        Map<String, Object> map = new HashMap<>();
        map.put("searchKey", searchKey);
        map.put("selectDay", selectDay);
        // Read-only requests in this class pass false as MyObserver's second argument, while bind,
        // unbind, apply-cashing and the two toggles pass true.
        mModel.requestSubordinateList(map, new MyObserver<SubordinateBean>(mContext, false) {
            @Override
            protected void onSuccess(SubordinateBean data) {
                // A response can arrive after the view has gone, so the guard stops any call on
                // mView in that case.
                if (!isViewAttached()) {
                    return;
                }
                // A null body is treated as a failure with the description "null" under the same
                // code 0, so the view never receives a null SubordinateBean.
                if (data == null) {
                    mView.onFailure(0, "null");
                } else {
                    mView.onSuccess(0, "", data);
                }

            }

            @Override
            protected void onFailure(Throwable e, String desc) {
                // The base handling runs before the attachment guard, so it still happens when the
                // view is gone; only the view callback is skipped.
                super.onFailure(e, desc);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, desc);
            }
        });
    }

    @Override
    public void requestBind(int childStationId) {
        // Mutating requests like this one forward data without a null check, so the view may
        // receive null on success.
        mModel.requestBind(childStationId, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) {
                    return;
                }
                // The toast sits after the guard, so no toast appears once the view has detached.
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(0, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String desc) {
                super.onFailure(e, desc);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, desc);
            }
        });
    }

    /**
     * Six filters go into one map; all are sent as given, and no argument is validated or dropped
     * when empty.
     */
    @Override
    public void getHistoryStatisticsList(int stationId, String expressIds, String startDate, String
            endDate, int storagePid, int storageType) {
        Map<String, Object> map = new HashMap<>();
        map.put("stationId", stationId);
        map.put("expressIds", expressIds);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("storagePid", storagePid);
        map.put("storageType", storageType);
        mModel.requestHistoryStatisticsList(map, new MyObserver<PostHistoryStatisticsBean>(mContext, false) {
            @Override
            protected void onSuccess(PostHistoryStatisticsBean data) {
                if (!isViewAttached()) {
                    return;
                }
                // Null is reported as failure code 1, matching the code used for a transport
                // failure of this request.
                if (data == null) {
                    mView.onFailure(1, "null");
                } else {
                    mView.onSuccess(1, "", data);
                }
            }

            @Override
            protected void onFailure(Throwable e, String desc) {
                super.onFailure(e, desc);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(1, desc);
            }
        });
    }

    @Override
    public void unBind(int childStationId) {
        // Reports under code 0, the same code as bind and the subordinate list, so the view must
        // know which request it issued to read the result.
        mModel.requestUnBind(childStationId, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) {
                    return;
                }
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(0, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String desc) {
                super.onFailure(e, desc);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, desc);
            }
        });

    }


    @Override
    public void getQRCode(int amount, int other) {
        // Both values travel as ints in the map; no range checks are made here.
        Map<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("other", other);
        mModel.requestQRCode(map, new MyObserver<QRCodePayBean>(mContext, false) {

            @Override
            protected void onSuccess(QRCodePayBean data) {
                if (!isViewAttached()) {
                    return;
                }
                if (data == null) {
                    mView.onFailure(0, "null");
                } else {
                    mView.onSuccess(0, "", data);
                }
            }

            @Override
            protected void onFailure(Throwable e, String desc) {
                super.onFailure(e, desc);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, desc);
            }
        });
    }

    @Override
    public void setApplyOpenCashing(int stationId) {
        // Started from the permission dialog's right button; success reports code 0 after the
        // toast.
        mModel.requestApplyOpenCashing(stationId, new MyObserver<Object>(mContext, true) {

            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) {
                    return;
                }
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(0, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String desc) {
                super.onFailure(e, desc);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, desc);
            }
        });
    }

    @Override
    public void updateCashing(int canCashing, int stationId) {
        // canCashing is passed through as given; the success toast and code 1 follow the same
        // pattern as bind.
        mModel.requestUpdateCashing(canCashing, stationId, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) {
                    return;
                }
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(1, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String desc) {
                super.onFailure(e, desc);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(1, desc);
            }
        });
    }

    @Override
    public void getDataStatisticsList(int stationId, String expressIds, String startDate, String
            endDate) {
        Map<String, Object> map = new HashMap<>();
        map.put("stationId", stationId);
        map.put("expressIds", expressIds);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        // The response is a list; an empty list is not null, so it is delivered as success and
        // only a null list becomes a failure.
        mModel.requestDataStatisticsList(map, new MyObserver<List<PostDataStatisticsBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<PostDataStatisticsBean> data) {
                if (!isViewAttached()) {
                    return;
                }
                if (data == null) {
                    mView.onFailure(1, "null");
                } else {
                    mView.onSuccess(1, "", data);
                }
            }

            @Override
            protected void onFailure(Throwable e, String desc) {
                super.onFailure(e, desc);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(1, desc);
            }
        });

    }

    @Override
    public void getStationSendList(int stationId, String startDate, String endDate) {
        Map<String, Object> map = new HashMap<>();
        map.put("stationId", stationId);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        // Same shape as the data statistics request but without expressIds, and results go out
        // under code 2.
        mModel.requestStationSendList(map, new MyObserver<List<PostDataStatisticsBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<PostDataStatisticsBean> data) {
                if (!isViewAttached()) {
                    return;
                }
                if (data == null) {
                    mView.onFailure(2, "null");
                } else {
                    mView.onSuccess(2, "", data);
                }
            }

            @Override
            protected void onFailure(Throwable e, String desc) {
                super.onFailure(e, desc);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(2, desc);
            }
        });
    }

    @Override
    public void requestHistoryStatisticsSendList(int stationId, String startDate, String
            endDate, int receptWay, int cabinetId) {
        // receptWay and cabinetId are sent as given alongside the date range.
        Map<String, Object> map = new HashMap<>();
        map.put("stationId", stationId);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("receptWay", receptWay);
        map.put("cabinetId", cabinetId);
        mModel.requestHistoryStatisticsSendList(map, new MyObserver<PostHistoryStatisticsBean>(mContext, false) {
            @Override
            protected void onSuccess(PostHistoryStatisticsBean data) {
                if (!isViewAttached()) {
                    return;
                }
                // Shares code 2 with getStationSendList even though the payload type differs, so
                // the view must cast according to the request it made.
                if (data == null) {
                    mView.onFailure(2, "null");
                } else {
                    mView.onSuccess(2, "", data);
                }
            }

            @Override
            protected void onFailure(Throwable e, String desc) {
                super.onFailure(e, desc);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(2, desc);
            }
        });
    }

    @Override
    public void updateConvert(int canConvert, int stationId) {
        // Same flow as updateCashing, but results use code 4.
        mModel.requestUpdateConvert(canConvert, stationId, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) {
                    return;
                }
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(4, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String desc) {
                super.onFailure(e, desc);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(4, desc);
            }
        });
    }

    /**
     * 拔打电话 dialog
     *
     * @param activity
     */
    public void callDialog(Activity activity, String phone) {
        // Each call builds a new dialog and overwrites the field without dismissing any earlier
        // one, so only the latest can be closed through hideCallDialog.
        callDialog = new CommonDialog(activity).setDialogMessage(activity.getString(R.string.skip_tel_title))
                .setRightText(activity.getString(R.string.call))
                .setRightBtnClick(view -> {
                    // The dialog is closed before leaving for the dialer, so it is not still
                    // showing on return.
                    hideCallDialog();

                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // has to place the call, and phone is appended as is after "tel:".
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    activity.startActivity(dialIntent);
                });
        callDialog.show();
    }

    /**
     * 代收点取消绑定
     */
    public void removeRelationDialog(Activity activity, String stationName, int stationId) {
        // The string resource is formatted with stationName and then parsed as HTML, so markup in
        // the resource is rendered in the message.
        removeRelationDialog = new CommonDialog(activity).setDialogMessage(Html.fromHtml(activity.getString(R.string.remove_relation, stationName)))
                .setRightBtnClick(view -> {
                    hideRemoveRelationDialog();
                    // The unbind result reaches the view later through code 0, not through this
                    // click handler.
                    unBind(stationId);
                });
        removeRelationDialog.show();
    }

    /***
     * 申请权限
     * @param activity
     */
    public void permissionDialog(Activity activity, int stationId, Switch aSwitch) {
        permissionDialog = new CommonDialog(activity).setDialogMessage(activity.getString(R.string.post_permission_hint))
                .setDialogDes(activity.getString(R.string.post_permission_explain_hint))
                .setLeftBtnClick(view -> {
                    // Declining turns the switch back off, since the switch was toggled before the
                    // dialog was shown.
                    aSwitch.setChecked(false);
                    hidePermissionDialog();

                }).setRightBtnClick(view -> {
                    // The request is started before the dialog closes; its outcome arrives
                    // asynchronously under code 0.
                    setApplyOpenCashing(stationId);
                    hidePermissionDialog();

                });
        permissionDialog.show();
    }

    /***
     * 取消权限
     * @param activity
     */
    public void withdrawPermissionDialog(Activity activity) {
        // Only the right button is visible, and it merely closes the dialog; no request is sent
        // from here.
        withdrawPermissionDialog = new CommonDialog(activity).setDialogMessage(activity.getString(R.string.post_withdraw_permission_hint))
                .setDialogDes(activity.getString(R.string.post_withdraw_permission_explain_hint))
                .setLeftVisiable(false)
                .setRightBtnClick(view -> {
                    hideWithdrawPermissionDialog();
                });
        withdrawPermissionDialog.show();
    }

    public void hideCallDialog() {
        // The field is cleared only when the dialog is still showing; a dialog closed some other
        // way keeps its reference until the next show replaces it.
        if (callDialog != null && callDialog.isShowing()) {
            callDialog.dismiss();
            callDialog = null;
        }
    }

    public void hideRemoveRelationDialog() {
        // Same rule as hideCallDialog: dismiss and clear only if present and showing.
        if (removeRelationDialog != null && removeRelationDialog.isShowing()) {
            removeRelationDialog.dismiss();
            removeRelationDialog = null;
        }
    }

    public void hidePermissionDialog() {
        // Called from both buttons of the permission dialog, after the request in the right-button
        // case.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    public void hideWithdrawPermissionDialog() {
        // Same dismiss-and-clear rule for the withdraw dialog.
        if (withdrawPermissionDialog != null && withdrawPermissionDialog.isShowing()) {
            withdrawPermissionDialog.dismiss();
            withdrawPermissionDialog = null;
        }
    }

    /**
     * 下拉框 默认时间
     *
     * @return
     */
    public List<ScreenPopBean> getScreenDate() {
        // Builds six fixed entries with only "today" preselected; each entry carries a start and
        // end date, and getNinetyDate takes a day offset, e.g. the 7-day entry runs from
        // getNinetyDate(-7) to today.
        List<ScreenPopBean> historyList = new ArrayList<>();
        historyList.add(new ScreenPopBean("今天", true, DateUtils.getTodayDate(), DateUtils.getTodayDate()));
        // Yesterday uses the same offset -1 for start and end, giving a single-day range.
        historyList.add(new ScreenPopBean("昨天", false, DateUtils.getNinetyDate(-1), DateUtils.getNinetyDate(-1)));
        historyList.add(new ScreenPopBean("近7天", false, DateUtils.getNinetyDate(-7), DateUtils.getTodayDate()));
        historyList.add(new ScreenPopBean("近15天", false, DateUtils.getNinetyDate(-15), DateUtils.getTodayDate()));
        historyList.add(new ScreenPopBean("近30天", false, DateUtils.getNinetyDate(-30), DateUtils.getTodayDate()));
        // The custom entry carries empty dates, to be filled in after the user picks a range.
        historyList.add(new ScreenPopBean("自定义", false, "", ""));
        return historyList;
    }

    /**
     * 设置Item Type
     *
     * @param list
     * @param itemType
     * @return
     */
    public List<PostDataStatisticsBean> setNewDataOne(List<PostDataStatisticsBean> list, int itemType) {
        // The beans passed in are changed in place; the returned list is new but holds the same
        // objects, and a null list throws NullPointerException in the loop.
        List<PostDataStatisticsBean> newList = new ArrayList<>();
        for (PostDataStatisticsBean dataBean : list) {
            // Every bean gets the same type, e.g. itemType 2 marks all entries of this list for
            // one adapter layout.
            dataBean.itemType = itemType;
            newList.add(dataBean);
        }
        return newList;
    }

    /**
     * Same as setNewDataOne for history list entries: leftRight is written into each entry's
     * itemType, so the caller's objects change too.
     */
    public List<PostHistoryStatisticsBean.ListBean> setNewDataTwo(List<PostHistoryStatisticsBean.ListBean> list, int leftRight) {
        List<PostHistoryStatisticsBean.ListBean> newList = new ArrayList<>();
        for (PostHistoryStatisticsBean.ListBean listBean : list) {
            listBean.itemType = leftRight;
            newList.add(listBean);
        }
        return newList;
    }
}
