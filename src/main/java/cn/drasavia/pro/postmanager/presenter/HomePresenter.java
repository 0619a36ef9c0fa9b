/*
 * Presenter for the home screen: each request method hands a model call an observer that checks
 * the view is still attached and reports to it through onSuccess or onFailure with a fixed integer
 * code, so the view can tell replies apart. Some replies instead open one of several CommonDialog
 * instances held in fields; each has a hide method that dismisses it and clears the field. The
 * dialogs and activity launches cast the stored context to Activity. The list builders make menu
 * entries in a fixed order, with a few entries depending on their arguments.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.HomeContract;
import cn.drasavia.pro.postmanager.entity.AccountInfoBean;
import cn.drasavia.pro.postmanager.entity.AdvertInfoBean;
import cn.drasavia.pro.postmanager.entity.HjPartitionBean;
import cn.drasavia.pro.postmanager.entity.HomeBean;
import cn.drasavia.pro.postmanager.entity.HomeOverview;
import cn.drasavia.pro.postmanager.entity.IDCardBean;
import cn.drasavia.pro.postmanager.entity.MtStatusBean;
import cn.drasavia.pro.postmanager.entity.NoticeBean;
import cn.drasavia.pro.postmanager.entity.ShopDeatilBean;
import cn.drasavia.pro.postmanager.enums.HomeEnums;
import cn.drasavia.pro.postmanager.enums.HomeScanerEnums;
import cn.drasavia.pro.postmanager.model.HomeModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.ui.home.work_order.WorkOrderActivity;
import cn.drasavia.pro.postmanager.ui.mine.information.IdCardActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.PayActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.WalletLookActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * Used for the model, dialog construction, string resources and, when cast to Activity, for
     * starting activities.
     */
    private Context mContext = null;
    private HomeContract.Model mModel = null;
    /**
     * One field per dialog kind, so a hide method or a later reply can find the instance currently
     * on screen.
     */
    private CommonDialog mCommonDialog, moneyDialog, checkUnpaidDialog, pendingDialog, checkAuthDialog;
    /**
     * Rebuilt on each recharge click rather than reused, so one click's station id never carries
     * over to the next.
     */
    private Bundle mBundle = null;

    public HomePresenter(Context context) {
        this.mContext = context;
        this.mModel = new HomeModel(context);
    }

    /**
     * Reports under code 0; a null body is reported as a failure with a fixed message rather than
     * passed to the view.
     */
    @Override
    public void requestHomeOrderOverview(int selectDay) {
        mModel.requestHomeOrderOverview(selectDay, new MyObserver<HomeOverview>(mContext, false) {
            @Override
            protected void onSuccess(HomeOverview result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(0, "result == null");
                } else {
                    mView.onSuccess(0, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // The base handler runs first, even when the view has detached, so MyObserver's
                // own error handling is never skipped.
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    /**
     * The confirm button does not check isViewAttached before reporting code 1 with the caller's
     * tag as payload. The view therefore must still be attached when the user taps.
     */
    public void showDataMoreDialog(int tag, String orderNo) {
        mCommonDialog = new CommonDialog(mContext).setDialogMessage(String.format(mContext.getString(R.string.data_more_tips_format), orderNo)).setRightText(mContext.getString(R.string.define_ok)).setRightBtnClick(view -> {
            hideCommonDialog();
            mView.onSuccess(1, "", tag);
        });
        mCommonDialog.show();
    }

    /**
     * The field is cleared only when the dialog was showing. A dialog that was already closed
     * another way keeps its reference until the next one replaces it.
     */
    public void hideCommonDialog() {
        if (mCommonDialog != null) {
            if (mCommonDialog.isShowing()) {
                mCommonDialog.dismiss();
                mCommonDialog = null;
            }
        }
    }

    /**
     * Reports code 2.
     */
    @Override
    public void getHjPartitionList(Map<String, Object> map, String type) {
        mModel.getHjPartitionList(map, new MyObserver<List<HjPartitionBean>>(mContext, true) {
            @Override
            protected void onSuccess(List<HjPartitionBean> list) {
                if (!isViewAttached()) {
                    return;
                }
                // type is echoed in the message slot so the view can tell which request the
                // partitions belong to. There is no onFailure override, so errors are handled only
                // by MyObserver.
                mView.onSuccess(2, type, list);
            }
        });
    }

    /**
     * Reports code 3 and passes a fixed 1 to the model next to num.
     */
    @Override
    public void getNoticeList(int num) {
        mModel.requestNoticeList(1, num, new MyObserver<List<NoticeBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<NoticeBean> noticeBeans) {
                if (!isViewAttached()) {
                    return;
                }
                if (noticeBeans == null) {
                    mView.onFailure(3, "result == null");
                } else {
                    mView.onSuccess(3, "", noticeBeans);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(3, errorMsg);
            }
        });
    }

    /**
     * Reports code 4. The flow is the same as the overview request: null body means failure, and a
     * failed call is passed on after MyObserver handles it.
     */
    @Override
    public void getSendNum() {
        mModel.requestSendNum(new MyObserver<HomeOverview>(mContext, false) {
            @Override
            protected void onSuccess(HomeOverview result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(4, "result == null");
                } else {
                    mView.onSuccess(4, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(4, errorMsg);
            }
        });
    }

    /**
     * Reports code 5 with a raw Map body, so the view must know the keys it expects.
     */
    @Override
    public void getUserIsAllowSend() {
        mModel.requestUserIsAllowSend(new MyObserver<Map>(mContext, false) {
            @Override
            protected void onSuccess(Map result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(5, "result == null");
                } else {
                    mView.onSuccess(5, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(5, errorMsg);
            }
        });
    }

    /**
     * Returns the same seven entries in the same order on every call, each built with the flag
     * true, regardless of any server state.
     */
    public List<HomeBean> getIwristHomeMenus() {
        List<HomeBean> list = new ArrayList<>();
        list.add(new HomeBean(HomeEnums.IWRIST_HUOJIA_PUT, true));
        list.add(new HomeBean(HomeEnums.IWRIST_HUOJIA_INVENTORY, true));
        list.add(new HomeBean(HomeEnums.IWRIST_CABINET_PUT, true));
        list.add(new HomeBean(HomeEnums.IWRIST_CABINET_INVENTORY, true));
        list.add(new HomeBean(HomeEnums.IWRIST_DISPATCH_OUT, true));
        list.add(new HomeBean(HomeEnums.IWRIST_BOX_CHECK, true));
        list.add(new HomeBean(HomeEnums.IWRIST_SMART_CAB_DELIVERY, true));
        return list;
    }

    /**
     * Reports code 7 with the IDCardBean. Showing the auth prompt is left to the caller through
     * showCheckAuthDialog.
     */
    @Override
    public void checkAuth() {
        mModel.requestCheckAuth(new MyObserver<IDCardBean>(mContext, false) {
            @Override
            protected void onSuccess(IDCardBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(7, "result == null");
                } else {
                    mView.onSuccess(7, "", result);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(7, errorMsg);
            }
        });
    }


    /**
     * Never reports to the view: a null body or a failure ends silently apart from MyObserver's
     * own handling. Only a low balance leads to a dialog.
     */
    @Override
    public void getAccountInfo() {
        mModel.requestAccountInfo(new MyObserver<AccountInfoBean>(mContext, false) {
            @Override
            protected void onSuccess(AccountInfoBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    return;
                }
                // Example: a consume account of 1500 opens the recharge dialog; 2000 or more shows
                // nothing.
                if (result.getConsumeAccount() < 2000) {
                    // An already visible balance dialog is left in place, so repeated calls do not
                    // stack copies.
                    if (moneyDialog != null && moneyDialog.isShowing()) {
                        return;
                    }
                    moneyDialog = new CommonDialog(mContext).setDialogMessage(mContext.getString(R.string.amount_less2)).setLeftText(mContext.getString(R.string.know)).setRightText(mContext.getString(R.string.now_recharge)).setRightBtnClick(view -> {
                        hideMoneyDialog();
                        mBundle = new Bundle();
                        // The station id comes from this same reply, captured by the lambda, so
                        // the pay screen opens for the account that was checked.
                        mBundle.putInt("stationId", result.getStationId());
                        IntentUtil.getInstance().startActivity((Activity) mContext, PayActivity.class, mBundle);
                    });
                    moneyDialog.show();
                }
            }
        });
    }

    /**
     * The from value picks the unpaid message and whether pending work orders are checked. Only 1,
     * 2 and 3 have messages; any other value with unpaid non-zero opens a dialog with an empty
     * message.
     */
    @Override
    public void checkUnpaid(final int from) {
        mModel.requestCheckUnpaid(new MyObserver<HomeOverview>(mContext, false) {
            @Override
            protected void onSuccess(HomeOverview result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(8, "result == null");
                    return;
                }
                // An unpaid dialog already on screen makes the method return before the work-order
                // check and before onSuccess, so the view gets no code 8 for that reply.
                if (result.unpaid != 0) {
                    if (checkUnpaidDialog != null && checkUnpaidDialog.isShowing()) {
                        return;
                    }
                    String dialogMsg = "";
                    if (from == 1) {
                        dialogMsg = "您的驿站有待缴费信息，请及时补缴";
                    } else if (from == 2) {
                        dialogMsg = "您的驿站有待缴费信息，暂停入库功能使用";
                    } else if (from == 3) {
                        dialogMsg = "您的驿站有待缴费信息，暂停寄件功能使用";
                    }
                    checkUnpaidDialog = new CommonDialog(mContext).setDialogMessage(dialogMsg).setRightText(mContext.getString(R.string.check)).setRightBtnClick(view -> {
                        hideCheckUnpaidDialog();
                        IntentUtil.getInstance().startActivity((Activity) mContext, WalletLookActivity.class);
                    });
                    checkUnpaidDialog.show();
                }
                // Only from == 1 checks unprocessed work orders. In that case both the unpaid and
                // the work-order dialog can open from one reply. The work-order dialog is skipped
                // on devices SystemUtils identifies as Iwrist phones.
                if (from == 1) {
                    if (result.unprocessed != 0) {
                        if (!SystemUtils.getInstance().isIwristPhone()) {
                            pendingDialog = new CommonDialog(mContext).setDialogMessage("您的驿站有待处理工单，请及时处理").setRightText(mContext.getString(R.string.check)).setRightBtnClick(view -> {
                                hidePendingDialog();
                                IntentUtil.getInstance().startActivity((Activity) mContext, WorkOrderActivity.class);
                            });
                            pendingDialog.show();
                        }
                    }
                }

                // The from value is echoed as a string. Example: from = 2 with unpaid = 3 opens
                // the unpaid dialog, skips the work-order check, then reports onSuccess(8, "2",
                // result).
                mView.onSuccess(8, from + "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(8, errorMsg);
            }
        });
    }

    /**
     * Reports code 9 and asks the model with a fixed 1; the position argument is not passed on.
     */
    @Override
    public void getAdvertInfo(int position) {
        mModel.getAdvertInfo(1, new MyObserver<List<AdvertInfoBean>>(mContext, false) {
            // Returning true here accepts every BaseResponse whatever its code, so onSuccess
            // decides the outcome.
            @Override
            protected boolean onHandleCode(BaseResponse<List<AdvertInfoBean>> baseResponse) {
                return true;
            }

            @Override
            protected void onSuccess(List<AdvertInfoBean> list) {
                if (!isViewAttached()) {
                    return;
                }
                // An empty list is treated the same as null and reported as a failure, so the view
                // only receives a non-empty list on success.
                if (list == null || list.size() == 0) {
                    mView.onFailure(9, "result == null");
                } else {
                    mView.onSuccess(9, "", list);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(9, errorMsg);
            }
        });
    }

    /**
     * Reports code 10 with the MtStatusBean, or a failure when the body is null.
     */
    @Override
    public void getIsShowMenu() {
        mModel.getIsShowMenu(new MyObserver<MtStatusBean>(mContext, false) {
            @Override
            protected void onSuccess(MtStatusBean bean) {
                if (!isViewAttached()) {
                    return;
                }
                if (bean != null) {
                    mView.onSuccess(10, "", bean);
                } else {
                    mView.onFailure(10, "result == null");
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(10, errorMsg);
            }
        });
    }

    /**
     * Reports code 11. The boxed Integer is null-checked because the body may be absent; unboxing
     * it directly would throw.
     */
    @Override
    public void getJlAllAmount() {
        mModel.getJlAllAmount(new MyObserver<Integer>(mContext, false) {
            @Override
            protected void onSuccess(Integer amount) {
                if (!isViewAttached()) {
                    return;
                }
                if (amount != null) {
                    mView.onSuccess(11, "", amount);
                } else {
                    mView.onFailure(11, "result == null");
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(11, errorMsg);
            }
        });
    }

    /**
     * Reports code 12. Its observer is built with true where most of the others pass false.
     */
    @Override
    public void getShopStatus() {
        mModel.getShopStatus(new MyObserver<ShopDeatilBean>(mContext, true) {
            @Override
            protected void onSuccess(ShopDeatilBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(12, "result == null");
                    return;
                }
                mView.onSuccess(12, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(12, errorMsg);
            }
        });
    }

    /**
     * As with the other hide methods, the field is cleared only when the dialog was showing.
     */
    public void hideMoneyDialog() {
        if (moneyDialog != null) {
            if (moneyDialog.isShowing()) {
                moneyDialog.dismiss();
                moneyDialog = null;
            }
        }
    }

    /**
     * Called from the unpaid dialog's button before the wallet screen starts, so the dialog is
     * gone when that screen opens.
     */
    public void hideCheckUnpaidDialog() {
        if (checkUnpaidDialog != null) {
            if (checkUnpaidDialog.isShowing()) {
                checkUnpaidDialog.dismiss();
                checkUnpaidDialog = null;
            }
        }
    }

    /**
     * Called from the work-order dialog's button before the work-order screen starts.
     */
    public void hidePendingDialog() {
        if (pendingDialog != null) {
            if (pendingDialog.isShowing()) {
                pendingDialog.dismiss();
                pendingDialog = null;
            }
        }
    }

    /**
     * Builds the main menu in display order. SEND_EXPRESS follows DISPATCH_OUT only when
     * isShowLogisticsCode is true. PYTJ comes before DEPOSIT only when shopLevel is not 1.
     * Example: false and 1 give 13 entries; true and 2 give 15.
     */
    public List<HomeBean> getTwoData(boolean isShowLogisticsCode, int shopLevel) {
        List<HomeBean> list = new ArrayList<>();
        list.add(new HomeBean(HomeEnums.JLHD, true));
        list.add(new HomeBean(HomeEnums.DISPATCH_OUT, true));
        if (isShowLogisticsCode) {
            list.add(new HomeBean(HomeEnums.SEND_EXPRESS, true));
        }

        list.add(new HomeBean(HomeEnums.PRINT_DELIVERY_CODE, true));
        list.add(new HomeBean(HomeEnums.ABNORMAL_PARTS_REGIST, true));
        list.add(new HomeBean(HomeEnums.EXPRESS_CABINET, true));
        list.add(new HomeBean(HomeEnums.HUOJIA_TRANSFER, true));
        list.add(new HomeBean(HomeEnums.WORK_ORDER, true));
        list.add(new HomeBean(HomeEnums.MALL, true));
        list.add(new HomeBean(HomeEnums.SMART_CAB_DELIVERY, true));
        list.add(new HomeBean(HomeEnums.DATA_BUTT_QUERY, true));

        list.add(new HomeBean(HomeEnums.HOME_DELIVERY, true));

        if (shopLevel != 1) {
            list.add(new HomeBean(HomeEnums.PYTJ, true));
        }
        list.add(new HomeBean(HomeEnums.DEPOSIT, true));
        list.add(new HomeBean(HomeEnums.JLB_SHOP, true));

        return list;
    }

    /**
     * Starts with nine scanner entries. type 2 adds MTPY_DELIVERY, 3 adds PRODUCT_SALE, -1 adds
     * both in that order, and any other value adds nothing. Example: -1 gives 11 entries.
     */
    public List<HomeBean> getHomeScannerData(int type) {
        List<HomeBean> list = new ArrayList<>();
        list.add(new HomeBean(HomeScanerEnums.HJ_DELIVERY, true));
        list.add(new HomeBean(HomeScanerEnums.SMART_HJ_DELIVERY, true));
        list.add(new HomeBean(HomeScanerEnums.HUOJIA_INVENTORY, true));
        list.add(new HomeBean(HomeScanerEnums.CAB_DELIVERY, true));
        list.add(new HomeBean(HomeScanerEnums.SMART_CAB_DELIVERY, true));
        list.add(new HomeBean(HomeScanerEnums.CAB_INVENTORY, true));
        list.add(new HomeBean(HomeScanerEnums.HOME_DOOR_DELIVERY, true));
        list.add(new HomeBean(HomeScanerEnums.BOX_CHECK, true));
        list.add(new HomeBean(HomeScanerEnums.DISPATCH_OUT, true));
        switch (type) {
            case 2:
                list.add(new HomeBean(HomeScanerEnums.MTPY_DELIVERY, true));
                break;
            case 3:
                list.add(new HomeBean(HomeScanerEnums.PRODUCT_SALE, true));
                break;
            case -1:
                list.add(new HomeBean(HomeScanerEnums.MTPY_DELIVERY, true));
                list.add(new HomeBean(HomeScanerEnums.PRODUCT_SALE, true));
                break;
        }

        return list;
    }

    /**
     * Opens a new dialog on each call with no check for one already showing. Its button dismisses
     * it and opens the ID card screen.
     */
    public void showCheckAuthDialog() {
        checkAuthDialog = new CommonDialog(mContext).setDialogMessage("您的驿站尚未完成实名认证,请于7日内完成认证").setRightText(mContext.getString(R.string.define_ok)).setRightText("去认证").setRightBtnClick(view -> {
            hideCheckAuthDialog();
            IntentUtil.getInstance().startActivity((Activity) mContext, IdCardActivity.class);
        });
        checkAuthDialog.show();
    }

    /**
     * Clears the field only when the auth dialog was showing, matching the other hide methods.
     */
    public void hideCheckAuthDialog() {
        if (checkAuthDialog != null) {
            if (checkAuthDialog.isShowing()) {
                checkAuthDialog.dismiss();
                checkAuthDialog = null;
            }
        }
    }
}
