/*
 * Sends station-settings requests through SetModel and passes each outcome to an attached
 * SetContract.View. Alongside these it has helpers that build picker lists, comma-joined id
 * strings and confirmation dialogs for the same screens. Each request method shapes its arguments
 * as maps, converted money values or a JSON string, then hands them to the model with a MyObserver
 * callback. That callback first checks isViewAttached and then calls mView.onSuccess or
 * mView.onFailure with an integer code. Dialog show methods store the dialog in a field, their
 * confirm buttons call the request methods, and the matching hide methods dismiss the dialog and
 * clear that field.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.CourierAddAdapter;
import cn.drasavia.pro.postmanager.adapter.DiscountsCabinetAddAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.AutoTransientBean;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.CooperationCourierBean;
import cn.drasavia.pro.postmanager.entity.CooperationCourierDetailsBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.DataInterchangeBean;
import cn.drasavia.pro.postmanager.entity.DeliverDiscountsBean;
import cn.drasavia.pro.postmanager.entity.DetentionShipmentBean;
import cn.drasavia.pro.postmanager.entity.ExpressCompanyIdBean;
import cn.drasavia.pro.postmanager.entity.PickupPriceBean;
import cn.drasavia.pro.postmanager.entity.PrivacyConfigBean;
import cn.drasavia.pro.postmanager.entity.QuotationSetBean;
import cn.drasavia.pro.postmanager.entity.ShelfTakeStockBean;
import cn.drasavia.pro.postmanager.entity.SmartShelfDetailsBean;
import cn.drasavia.pro.postmanager.entity.SmartShelfDetailsListBean;
import cn.drasavia.pro.postmanager.entity.SmartShelfListBean;
import cn.drasavia.pro.postmanager.entity.StationConfigBean;
import cn.drasavia.pro.postmanager.entity.ThresholdBean;
import cn.drasavia.pro.postmanager.model.SetModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CommonEditTextDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Results reach the view only through onSuccess(code, message, data) and onFailure(code, message).
 * Several methods here share the same code, for example 0 is used by requestPickupPrice,
 * requestCourierList and requestVerifyCode. A view can therefore tell results apart only by
 * knowing which methods it called.
 */
public class SetPresenter extends BasePresenter<SetContract.View> implements SetContract.Presenter {

    /**
     * Used to build every MyObserver, to read string resources, to create each dialog and to start
     * the dial activity. It is held for the presenter's whole life.
     */
    private Context mContext = null;
    /**
     * Created in the constructor from the same context; every network call in this class goes
     * through it.
     */
    private SetContract.Model mModel = null;

    //dialog
    private CommonDialog callDialog; //手机拨打弹窗
    /**
     * Confirms ending a courier's cooperation with one express company; set by
     * showDeleteCooperationDialog and cleared by hideDeleteCooperationDialog.
     */
    private CommonDialog deleteCooperationDialog;
    /**
     * Confirms ending cooperation with a courier; set by showRelieveCooperationDialog and cleared
     * by hideRelieveCooperationDialog.
     */
    private CommonDialog relieveCooperationDialog;
    /**
     * Text-entry dialog for adding a courier phone or a cabinet code to a discount. Its confirm
     * handler reads this field when the click happens, so the field must still be set at that
     * moment.
     */
    private CommonEditTextDialog addTextDialog;
    private CommonDialog delDialog; //优惠删除弹窗

    /**
     * Stores the context and builds the SetModel from it. No view is attached here, so every
     * callback drops its result until isViewAttached() reports true.
     */
    public SetPresenter(Context context) {
        this.mContext = context;
        mModel = new SetModel(context);
    }

    @Override
    public void requestPickupPrice() {
        // A null body is reported as failure 0 with the literal text "result == null" as the
        // message, so the view cannot tell it from a server error by code alone.
        mModel.requestPickupPrice(new MyObserver<PickupPriceBean>(mContext, true, true) {
            @Override
            protected void onSuccess(PickupPriceBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "result == null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // super.onFailure runs before the attach check, so the base observer's own failure
                // handling still happens after the view has gone. Only the forward to the view is
                // skipped; the same order is used in every onFailure below.
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void requestSetPickupPrice(String id, String maxPrice, String pickupPrice, String timeoutFreeTime, String timeoutChargePrice, String intervalChargingTime, String intervalChargingPrice, int pickupPriceSwitch) {
        // The four money fields are converted with MathUtil.yuanTofen and narrowed with intValue()
        // before sending. The two time fields go out as the strings given, and pickupPriceSwitch
        // is sent unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("maxPrice", MathUtil.getInstance().yuanTofen(maxPrice).intValue());
        map.put("pickupPrice", MathUtil.getInstance().yuanTofen(pickupPrice).intValue());
        map.put("timeoutFreeTime", timeoutFreeTime);
        map.put("timeoutChargePrice", MathUtil.getInstance().yuanTofen(timeoutChargePrice).intValue());
        map.put("intervalChargingTime", intervalChargingTime);
        map.put("intervalChargingPrice", MathUtil.getInstance().yuanTofen(intervalChargingPrice).intValue());
        map.put("pickupPriceSwitch", pickupPriceSwitch);
        // Code 1 is used for both outcomes. This keeps the save apart from the 0 that
        // requestPickupPrice reports for the load.
        mModel.requestSetPickupPrice(map, new MyObserver<Object>(mContext, true, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(1, "", result);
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
    public void requestGetOverdueSet() {
        mModel.requestGetOverdueSet(new MyObserver<DetentionShipmentBean>(mContext, true, true) {
            @Override
            protected void onSuccess(DetentionShipmentBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "result == null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void requestStationSet(int isSendNotify, int autoInventDay) {
        Map<String, Object> map = new HashMap<>();
        // Only one key is ever sent. With autoInventDay 0 the map holds just isSendNotify, and
        // otherwise it holds just autoInventDay, so one call never changes both settings. For
        // example, (1, 0) sends {isSendNotify=1}, while (1, 3) sends {autoInventDay=3} and ignores
        // the 1.
        if (autoInventDay == 0) map.put("isSendNotify", isSendNotify);
        if (autoInventDay != 0) map.put("autoInventDay", autoInventDay);
        mModel.requestStationSet(map, new MyObserver<Object>(mContext, true, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(2, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(2, errorMsg);
            }
        });
    }

    @Override
    public void requestOverdueSet(int overdueThreshold, int expressId, int overdueId) {
        // The threshold and the two ids go to the model as separate arguments rather than in a
        // map.
        mModel.requestOverdueSet(overdueThreshold, expressId, overdueId, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                // The saved threshold is passed back as the message string, for example "5" for
                // overdueThreshold 5, so the view can show the new value without another request.
                mView.onSuccess(1, String.valueOf(overdueThreshold), result);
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
    public void requestInventSet() {
        // Reports the ShelfTakeStockBean as success 0, or as failure 0 with "result == null" when
        // the body is null.
        mModel.requestInventSet(new MyObserver<ShelfTakeStockBean>(mContext, true, true) {
            @Override
            protected void onSuccess(ShelfTakeStockBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "result == null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void requestCourierList() {
        mModel.requestCourierList(new MyObserver<List<CooperationCourierBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<CooperationCourierBean> result) {
                if (!isViewAttached()) return;
                // Only null counts as a failure here. An empty list is passed through as success
                // 0, unlike getAutoTransientList.
                if (result == null) {
                    mView.onFailure(0, "result == null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void requestCourierDetails(int id) {
        mModel.requestCourierDetails(id, new MyObserver<CooperationCourierDetailsBean>(mContext, true) {
            @Override
            protected void onSuccess(CooperationCourierDetailsBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "result == null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void requestRelieveCooper(int id) {
        mModel.requestRelieveCooper(id, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                // On success the user gets a toast and AlarmSoundUtil sound 101 before the view is
                // told with code 2.
                JlbApp.getApp().toast(mContext.getString(R.string.relieve_cooperation));
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(2, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(2, errorMsg);
            }
        });
    }

    @Override
    public void requestRelieveExpress(int id, String expressName) {
        mModel.requestRelieveExpress(id, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                // expressName is used only in this toast, where it is wrapped in 【】; the request
                // itself sends just the id. Both outcomes use code 3, kept apart from
                // requestRelieveCooper's 2.
                JlbApp.getApp().toast("【" + expressName + "】解除合作成功");
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(3, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(3, errorMsg);
            }
        });
    }

    @Override
    public void requestCustodyFeeSet(int id, int custodyFee) {
        // custodyFee is an int sent as given. It gets no yuanTofen conversion, unlike the money
        // fields in requestSetPickupPrice.
        mModel.requestCustodyFeeSet(id, custodyFee, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(1, "", result);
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
    public void requestAddCourier(int courierUid) {
        mModel.requestAddCourier(courierUid, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(0, "", result);
            }

            // Server-coded failures are forwarded with the response's own code and message, so the
            // failure code the view receives here is the server's code rather than a local
            // constant. When the view is detached this returns true without calling super. There
            // is no onFailure override, so transport errors get only MyObserver's default handling
            // and the view is not told.
            @Override
            protected boolean onHandleCode(BaseResponse<Object> result) {
                if (!isViewAttached()) return true;
                mView.onFailure(result.code, result.msg);
                return super.onHandleCode(result);
            }
        });
    }

    @Override
    public void requestVerifyCode(String phone) {
        // The fixed value 2 is passed to the model together with the phone. The phone is not
        // checked here, unlike in requestUpdatePassword.
        mModel.requestVerifyCode(phone, 2, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void requestUpdatePassword(String phone, String verificationCode, String newPassword, String surePassword) {
        // The checks run in order: phone format, then password rule, then the two passwords
        // matching. The first one that fails shows its toast and returns with no request and no
        // view callback.
        if (!StringUtils.getInstance().isPhone(phone)) {
            JlbApp.getApp().toast(mContext.getString(R.string.please_input_11_phone));
            return;
        }
        if (!StringUtils.getInstance().isPassword(newPassword)) {
            JlbApp.getApp().toast(mContext.getString(R.string.password_rlue_erro));
            return;
        }
        if (!TextUtils.equals(newPassword, surePassword)) {
            JlbApp.getApp().toast(mContext.getString(R.string.password_no_same));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", verificationCode);
        // Only newPassword is sent; surePassword serves only the equality check above.
        map.put("password", newPassword);
        mModel.requestUpdatePassword(map, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.mApp.toast(mContext.getString(R.string.define_success));
                mView.onSuccess(1, "", result);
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
    public void requestDataButtList() {
        mModel.requestDataButtList(new MyObserver<List<DataInterchangeBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<DataInterchangeBean> result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "result == null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void requestDataButtOpen(int expressId) {
        // Open and close both report code 1, so the code alone does not tell the view which toggle
        // finished.
        mModel.requestDataButtOpen(expressId, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(1, "", result);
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
    public void requestDataButtClose(int expressId) {
        // The model receives only expressId; success passes the raw result on with code 1.
        mModel.requestDataButtClose(expressId, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(1, "", result);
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
    public void requestAddExpressCompany(int id, int expressId) {
        mModel.requestAddExpressCompany(id, expressId, new MyObserver<ExpressCompanyIdBean>(mContext, true) {
            @Override
            protected void onSuccess(ExpressCompanyIdBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "result == null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void requestGetAlreadyCompany() {
        mModel.requestGetAlreadyCompany(new MyObserver<List<CourierCompanyBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<CourierCompanyBean> result) {
                if (!isViewAttached()) return;
                // A null list is failure 1 with the message "null"; an empty list is success 1.
                if (result == null) {
                    mView.onFailure(1, "null");
                    return;
                }
                mView.onSuccess(1, "", result);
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
    public void requestCheckCourier(int courierUid, String scanCode) {
        // Only courierUid is passed to the model. scanCode is not sent and is handed back as the
        // success message, so the view gets back the code it started with.
        mModel.requestCheckCourier(courierUid, new MyObserver<CooperationCourierBean>(mContext, false) {
            @Override
            protected void onSuccess(CooperationCourierBean result) {
                if (!isViewAttached()) return;
                // 查不到快递员时才算成功
                if (result == null) {
                    // The data argument is null on success, since there is no courier to pass on;
                    // only scanCode travels back.
                    mView.onSuccess(0, scanCode, null);
                    return;
                }
                mView.onFailure(0, "null");
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void getCabinetCheckSetting() {
        mModel.getCabinetCheckSetting(new MyObserver<StationConfigBean>(mContext, true) {
            @Override
            protected void onSuccess(StationConfigBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void getExWarehouseSetting() {
        mModel.getExWarehouseSetting(new MyObserver<StationConfigBean>(mContext, true) {
            @Override
            protected void onSuccess(StationConfigBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", result);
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
    public void cabinetCheckSetting(String autoInventDays, String autoShellInventDays) {
        // The two day counts are sent as the strings given, with no parsing or range check here.
        mModel.cabinetCheckSetting(autoInventDays, autoShellInventDays, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                // Success always passes null data, so the view learns only that the save finished.
                mView.onSuccess(1, "", null);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> result) {
                // Code 9 is handled here alone. Its message is shown as a toast and true is
                // returned, which skips super.onHandleCode and calls no view method. Every other
                // code goes to the base handling.
                if (result.code == 9) {
                    JlbApp.getApp().toast(result.msg);
                    return true;
                }
                return super.onHandleCode(result);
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
    public void exWarehouseSetting(int isTransNotify) {
        mModel.exWarehouseSetting(isTransNotify, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(1, "", null);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(2, errorMsg);
            }
        });
    }

    @Override
    public void bindCourier(int courierId, String courierPhone) {
        mModel.requestBindCourier(courierId, courierPhone, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(0, "", result);
            }

            // Same handling as requestAddCourier. Success shows a toast and reports 0, and
            // server-coded failures reach the view with the server's own code and message.
            @Override
            protected boolean onHandleCode(BaseResponse<Object> result) {
                if (!isViewAttached()) return true;
                mView.onFailure(result.code, result.msg);
                return super.onHandleCode(result);
            }
        });
    }

    @Override
    public void addCooperation(int bindId, int expressId) {
        mModel.requestAddCooperation(bindId, expressId, new MyObserver<QuotationSetBean>(mContext, true) {
            @Override
            protected void onSuccess(QuotationSetBean result) {
                if (!isViewAttached()) return;
                // Code 3 is used for both outcomes, and a null QuotationSetBean counts as a
                // failure.
                if (result == null) {
                    mView.onFailure(3, "null");
                    return;
                }
                mView.onSuccess(3, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(3, errorMsg);
            }
        });
    }

    @Override
    public void requestThresholdAdd(String name, int daysValue, int numbersValue, int rethrowValue) {
        // The name and three values are sent as separate arguments. Success shows a toast and
        // hands the view null data with code 0, while requestThresholdCompile passes its result
        // on.
        mModel.requestThresholdAdd(name, daysValue, numbersValue, rethrowValue, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.mApp.toast(mContext.getString(R.string.define_success));
                mView.onSuccess(0, "", null);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void requestThresholdList(int code) {
        // The caller picks the result code, and both success and failure echo it back. This lets
        // one view load the list more than once and still tell the results apart.
        mModel.requestThresholdList(new MyObserver<List<ThresholdBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<ThresholdBean> result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(code, "null");
                    return;
                }
                mView.onSuccess(code, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(code, errorMsg);
            }
        });
    }

    @Override
    public void requestThresholdDetails(int id, int code) {
        // Same echo of the caller's code as requestThresholdList; a null bean becomes failure
        // under that code.
        mModel.requestThresholdDetails(id, new MyObserver<ThresholdBean>(mContext, true) {
            @Override
            protected void onSuccess(ThresholdBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(code, "null");
                    return;
                }
                mView.onSuccess(code, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(code, errorMsg);
            }
        });
    }

    @Override
    public void requestThresholdCompile(int id, String name, int daysValue, int numbersValue, int rethrowValue) {
        Map<String, Object> map = new HashMap<>();
        // The map holds the same fields as requestThresholdAdd plus id. Here everything travels in
        // one map rather than as separate arguments.
        map.put("id", id);
        map.put("name", name);
        map.put("daysValue", daysValue);
        map.put("numbersValue", numbersValue);
        map.put("rethrowValue", rethrowValue);
        mModel.requestThresholdCompile(map, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.mApp.toast(mContext.getString(R.string.define_success));
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void requestAddDiscounts(int id, int type, int discount, String endTime, String courierUids, String cabinetId, int expressId, String fee1, String fee2, String fee3, String fee4, String fee5, String fee6, String fee7, String fee8, String fee9, String fee10) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        map.put("discount", discount);
        map.put("endTime", endTime);
        // Courier and cabinet ids arrive as comma-joined strings, the form getCourierIds and
        // getCabinetIds build. The cabinet parameter is stored under the plural key cabinetIds.
        map.put("courierUids", courierUids);
        map.put("cabinetIds", cabinetId);
        map.put("expressId", expressId);
        try {
            JSONObject temporaryStorageJsonObject = new JSONObject();
            // When discount is 1, each fee is converted with MathUtil.yuanTofen. Otherwise the fee
            // is a whole percentage read with MathUtil.toBigDecimal, so empty text counts as 0,
            // as it does for yuanTofen.
            temporaryStorageJsonObject.put("10901", discount == 1 ? MathUtil.getInstance().yuanTofen(fee1).intValue() : MathUtil.getInstance().toBigDecimal(fee1).intValue());
            temporaryStorageJsonObject.put("10902", discount == 1 ? MathUtil.getInstance().yuanTofen(fee2).intValue() : MathUtil.getInstance().toBigDecimal(fee2).intValue());
            temporaryStorageJsonObject.put("10903", discount == 1 ? MathUtil.getInstance().yuanTofen(fee3).intValue() : MathUtil.getInstance().toBigDecimal(fee3).intValue());
            temporaryStorageJsonObject.put("10904", discount == 1 ? MathUtil.getInstance().yuanTofen(fee4).intValue() : MathUtil.getInstance().toBigDecimal(fee4).intValue());
            temporaryStorageJsonObject.put("10905", discount == 1 ? MathUtil.getInstance().yuanTofen(fee5).intValue() : MathUtil.getInstance().toBigDecimal(fee5).intValue());
            temporaryStorageJsonObject.put("10906", discount == 1 ? MathUtil.getInstance().yuanTofen(fee6).intValue() : MathUtil.getInstance().toBigDecimal(fee6).intValue());
            temporaryStorageJsonObject.put("10907", discount == 1 ? MathUtil.getInstance().yuanTofen(fee7).intValue() : MathUtil.getInstance().toBigDecimal(fee7).intValue());
            temporaryStorageJsonObject.put("10908", discount == 1 ? MathUtil.getInstance().yuanTofen(fee8).intValue() : MathUtil.getInstance().toBigDecimal(fee8).intValue());
            temporaryStorageJsonObject.put("10911", discount == 1 ? MathUtil.getInstance().yuanTofen(fee9).intValue() : MathUtil.getInstance().toBigDecimal(fee9).intValue());
            temporaryStorageJsonObject.put("10912", discount == 1 ? MathUtil.getInstance().yuanTofen(fee10).intValue() : MathUtil.getInstance().toBigDecimal(fee10).intValue());
            // The ten fees go out as one JSON string under values rather than as separate map
            // entries. values is set only when every put above succeeds.
            map.put("values", temporaryStorageJsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This observer uses the one-argument MyObserver constructor, unlike most calls in this
        // class. Success shows a toast and reports code 2.
        mModel.requestAddDiscounts(map, new MyObserver<Object>(mContext) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(2, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(2, errorMsg);
            }
        });
    }

    @Override
    public void requestCourierByPhone(String phone) {
        // Looks up a courier by phone for showAddTextDialog. Success reports the bean with code 0,
        // and a null bean is failure 0.
        mModel.requestCourierByPhone(phone, new MyObserver<CooperationCourierBean>(mContext) {
            @Override
            protected void onSuccess(CooperationCourierBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void requestMealByPhone(String phone) {
        // Same contract and code as requestCourierByPhone, but through the model's
        // requestMealByPhone. showAddTextDialog picks between the two by the stored business type.
        mModel.requestMealByPhone(phone, new MyObserver<CooperationCourierBean>(mContext) {
            @Override
            protected void onSuccess(CooperationCourierBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void requestCabinetByCode(String cabinetCode) {
        // Reports code 1, kept apart from the 0 of the phone lookups, so one screen can tell a
        // cabinet result from a courier result.
        mModel.requestCabinetByCode(cabinetCode, new MyObserver<CabinetBean.CabinetListBean>(mContext) {
            @Override
            protected void onSuccess(CabinetBean.CabinetListBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(1, "null");
                    return;
                }
                mView.onSuccess(1, "", result);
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
    public void requestDiscountsList(String name) {
        mModel.requestDiscountsList(name, new MyObserver<List<DeliverDiscountsBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<DeliverDiscountsBean> result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void requestDelDiscounts(int id) {
        // Both outcomes use code 1. showDelDialog calls this after the user confirms.
        mModel.requestDelDiscounts(id, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(1, "", result);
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
    public void getAutoTransientList() {
        mModel.getAutoTransientList(new MyObserver<List<AutoTransientBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<AutoTransientBean> result) {
                if (!isViewAttached()) return;
                // Unlike the other list requests, an empty list is also reported, as failure 0
                // with "null". The view gets success only when there is at least one entry.
                if (result == null || result.size() == 0) {
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void setAutoTransient(int configId, int expressId, int switchStatus, int day, boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("configId", configId);
        map.put("expressId", expressId);
        map.put("day", day);
        map.put("switchStatus", switchStatus);
        mModel.setAutoTransient(map, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                // With isRefresh false the request is still sent, but the view gets neither
                // success nor failure. The outcome is then seen only through MyObserver's own
                // handling.
                if (isRefresh) mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                if (isRefresh) mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void getPrivacyConf() {
        mModel.getPrivacyConf(new MyObserver<PrivacyConfigBean>(mContext, false) {
            @Override
            protected void onSuccess(PrivacyConfigBean result) {
                if (!isViewAttached()) return;
                if (result == null) {
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void setPrivacyConf(int status, String phone) {
        // status and phone go to the model unchanged. Both outcomes use code 1, paired with
        // getPrivacyConf's 0.
        mModel.setPrivacyConf(status, phone, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(1, "", result);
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
    public void addLightBase(String imei, String name) {
        // imei and name go to the model as given; both outcomes use code 1.
        mModel.addLightBase(imei, name, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(1, "", result);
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
    public void getLightBaseDetail(int id, int code) {
        mModel.getLightBaseDetail(id, new MyObserver<SmartShelfDetailsBean>(mContext, true) {
            @Override
            protected void onSuccess(SmartShelfDetailsBean result) {
                if (!isViewAttached()) return;
                // There is no null check, so whatever body arrives, null included, reaches the
                // view under the caller's code.
                mView.onSuccess(code, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(code, errorMsg);
            }
        });
    }

    @Override
    public void getLightBaseList() {
        mModel.getLightBaseList(new MyObserver<List<SmartShelfListBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<SmartShelfListBean> result) {
                if (!isViewAttached()) return;
                // A null list is failure 1, and an empty list is success 1.
                if (result == null) {
                    mView.onFailure(1, "null");
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(1, "null");
            }
        });
    }

    @Override
    public void addLight(int baseId, String lightSn, String shelfLayerNo) {
        // baseId, lightSn and shelfLayerNo go to the model as given; both outcomes use code 2.
        mModel.addLight(baseId, lightSn, shelfLayerNo, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(2, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(2, errorMsg);
            }
        });
    }

    @Override
    public void getLightList(int baseId, int page, int pageSize, int code) {
        Map<String, Object> map = new HashMap<>();
        map.put("baseId", baseId);
        map.put("page", page);
        // The page size is sent under the key psize, not pageSize. The result goes to the view
        // under the caller's code with no null check.
        map.put("psize", pageSize);
        mModel.getLightList(map, new MyObserver<SmartShelfDetailsListBean>(mContext, false) {
            @Override
            protected void onSuccess(SmartShelfDetailsListBean result) {
                if (!isViewAttached()) return;
                mView.onSuccess(code, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(code, errorMsg);
            }
        });
    }

    @Override
    public void updateLightBase(int id, String name, int workType, int pickupModel, int lightTimes) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("name", name);
        map.put("workType", workType);
        map.put("pickupModel", pickupModel);
        map.put("lightTimes", lightTimes);
        // The map carries all five arguments. Both outcomes use code 3, the same code lightUp
        // reports.
        mModel.updateLightBase(map, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(3, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(3, errorMsg);
            }
        });
    }

    @Override
    public void unbindLight(int id) {
        mModel.unbindLight(id, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                // Both outcomes use code 5, the only use of that code in this class.
                mView.onSuccess(5, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(5, errorMsg);
            }
        });
    }

    @Override
    public void lightUp(int baseId, String lightIds) {
        // lightIds is a comma-joined id string, the form getLightIdS returns, for example
        // "4,9,11".
        mModel.lightUp(baseId, lightIds, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                mView.onSuccess(3, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(3, errorMsg);
            }
        });
    }

    @Override
    public void unbindLightBase(int id) {
        mModel.unbindLightBase(id, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) return;
                // Both outcomes use code 4.
                mView.onSuccess(4, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(4, errorMsg);
            }
        });
    }

    @Override
    public void getDiscountsDetail(int id) {
        mModel.getDiscountsDetail(id, new MyObserver<DeliverDiscountsBean>(mContext, true) {
            @Override
            protected void onSuccess(DeliverDiscountsBean result) {
                if (!isViewAttached()) return;
                // There is no null check, so the detail bean, null included, goes to the view as
                // success 0.
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) return;
                mView.onFailure(0, errorMsg);
            }
        });
    }


    /**
     * Joins each adapter item's id with commas and drops the trailing comma; for example, ids 3
     * and 7 give "3,7". A null adapter, null data or an empty list gives "". The result has the
     * comma-joined form that requestAddDiscounts sends as courierUids.
     */
    public String getCourierIds(CourierAddAdapter courierAddAdapter) {
        StringBuffer stringBuffer = new StringBuffer();
        if (courierAddAdapter == null || courierAddAdapter.getData() == null || courierAddAdapter.getData().size() <= 0) {
            return "";
        }
        for (int i = 0; i < courierAddAdapter.getData().size(); i++) {
            stringBuffer.append(courierAddAdapter.getData().get(i).id + ",");
        }
        if (stringBuffer.length() > 0) {
            // Removes only the last character, which is the comma appended after the final id.
            return stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
        }
        return "";
    }

    /**
     * Same join as getCourierIds, applied to cabinet items; for example, ids 12 and 15 give
     * "12,15", and null or empty input gives "".
     */
    public String getCabinetIds(DiscountsCabinetAddAdapter discountsCabinetAddAdapter) {
        StringBuffer stringBuffer = new StringBuffer();
        if (discountsCabinetAddAdapter == null || discountsCabinetAddAdapter.getData() == null || discountsCabinetAddAdapter.getData().size() <= 0) {
            return "";
        }
        for (int i = 0; i < discountsCabinetAddAdapter.getData().size(); i++) {
            stringBuffer.append(discountsCabinetAddAdapter.getData().get(i).id + ",");
        }
        if (stringBuffer.length() > 0) {
            return stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
        }
        return "";
    }

    /**
     * Builds seven labels, "1天" through "7天". Position i holds day i+1, so a picker index must be
     * shifted by one to get the day count.
     */
    public List<String> getDayData() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i < 8; i++) {
            list.add(i + "天");
        }
        return list;
    }

    /**
     * Builds eight labels, "0天" through "7天". They start at zero, so a position equals its day
     * count; for example, index 3 is "3天".
     */
    public List<String> getShelfDayData() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            list.add(i + "天");
        }
        return list;
    }

    /**
     * Two fixed labels in this order. A caller that maps the chosen index to a value depends on
     * this order.
     */
    public List<String> getLightTimeData() {
        List<String> data = new ArrayList<>();
        data.add("90秒");
        data.add("180秒");
        return data;
    }

    /**
     * Index 0 and index 1 are the two work-type labels, in a fixed order that picker indices refer
     * to.
     */
    public List<String> getWorkTypeData() {
        List<String> data = new ArrayList<>();
        data.add("闪烁");
        data.add("长亮");
        return data;
    }

    /**
     * Two pickup-mode labels; index 0 and index 1 keep this order.
     */
    public List<String> getPickupModelData() {
        List<String> data = new ArrayList<>();
        data.add("自主出库");
        data.add("高拍仪出库");
        return data;
    }

    /**
     * Three print-type labels; their order defines the index a picker returns.
     */
    public List<String> getPrintTypeData() {
        List<String> data = new ArrayList<>();
        data.add("货架号+智能标签ID");
        data.add("货架号");
        data.add("智能标签ID");
        return data;
    }

    /**
     * Two shelf-numbering labels in a fixed order, indexed 0 and 1.
     */
    public List<String> getShelfTypeData() {
        List<String> data = new ArrayList<>();
        data.add("货架号+层号+编号累加");
        data.add("货架号+层号+运单号");
        return data;
    }

    /**
     * Copies names in order and skips null beans and null names. A position in the result
     * therefore matches the input list only when nothing was skipped. Null or empty input gives a
     * new empty list.
     */
    public List<String> getLightBaseListNameData(List<SmartShelfListBean> data) {
        if (data == null || data.isEmpty()) return new ArrayList<>();

        List<String> names = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            SmartShelfListBean bean = data.get(i);
            if (bean != null) {
                if (bean.name != null) {
                    names.add(bean.name);
                }
            }
        }

        return names;
    }

    /**
     * Uses Character.isDigit, which accepts digits from other Unicode scripts as well as 0-9. null
     * and "" return false, so an empty field never counts as a number.
     */
    public boolean isPureNumber(String str) {
        if (str == null || str.isEmpty()) return false;

        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins each bean's id with commas; for example, ids 4, 9 and 11 give "4,9,11". Null or empty
     * input gives "". The result has the form lightUp takes as lightIds.
     */
    public String getLightIdS(List<SmartShelfDetailsListBean.ListBean> data) {
        if (data == null || data.isEmpty()) return "";

        StringBuilder stringBuilder = new StringBuilder();
        for (SmartShelfDetailsListBean.ListBean bean : data) {
            stringBuilder.append(bean.id).append(",");
        }
        // Cuts off the single trailing comma. The early return above guarantees at least one id,
        // so the length is at least 2 here.
        stringBuilder.setLength(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }

    /**
     * 解除合作的弹窗
     *
     * @param courierName 快递员姓名
     */
    public void showRelieveCooperationDialog(String courierName, int id) {
        relieveCooperationDialog = new CommonDialog(mContext)
                .setDialogMessage(Html.fromHtml(mContext.getString(R.string.relieve_courier_name, courierName)))
                .setRightText(mContext.getString(R.string.define_ok))
                .setRightBtnClick(view -> {
                    // The request goes out before the dialog is hidden. Its result arrives later
                    // through code 2 of requestRelieveCooper.
                    requestRelieveCooper(id);
                    hideRelieveCooperationDialog();
                });
        relieveCooperationDialog.show();
    }

    /**
     * 删除合作的弹窗
     *
     * @param courierName 快递员姓名
     * @param expressName 快递公司名称
     */
    public void showDeleteCooperationDialog(String courierName, String expressName, int id) {
        deleteCooperationDialog = new CommonDialog(mContext)
                .setDialogMessage(Html.fromHtml(mContext.getString(R.string.delete_courier_name, courierName, expressName)))
                .setRightText(mContext.getString(R.string.define_ok))
                .setRightBtnClick(view -> {
                    // Here the dialog is hidden first and then the request is made. Hiding touches
                    // only the dialog field, so id and expressName are unaffected by the order.
                    hideDeleteCooperationDialog();
                    requestRelieveExpress(id, expressName);
                });

        deleteCooperationDialog.show();
    }

    /**
     * 电话
     */
    public void telephone(String phone) {
        // A null or empty phone gets a toast and no dialog is created.
        if (TextUtils.isEmpty(phone)) {
            JlbApp.mApp.toast("手机号为空");
            return;
        }
        callDialog = new CommonDialog(mContext)
                .setDialogMessage(mContext.getString(R.string.skip_tel_title))
                .setRightText(mContext.getString(R.string.call))
                .setRightBtnClick(view -> {
                    hideCallDialog();
                    // ACTION_DIAL opens the dialer with the number filled in. The user still has
                    // to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    mContext.startActivity(intent);
                });
        callDialog.show();
    }

    /**
     * Dismisses the dialog and clears the field only when it is showing. Calling this with no
     * dialog, or calling it twice, does nothing.
     */
    public void hideRelieveCooperationDialog() {
        if (relieveCooperationDialog != null && relieveCooperationDialog.isShowing()) {
            relieveCooperationDialog.dismiss();
            relieveCooperationDialog = null;
        }
    }

    /**
     * Same guard as hideRelieveCooperationDialog; repeated calls do nothing.
     */
    public void hideDeleteCooperationDialog() {
        if (deleteCooperationDialog != null && deleteCooperationDialog.isShowing()) {
            deleteCooperationDialog.dismiss();
            deleteCooperationDialog = null;
        }
    }

    /**
     * Same guard as the other hide methods, applied to the call dialog.
     */
    public void hideCallDialog() {
        if (callDialog != null && callDialog.isShowing()) {
            callDialog.dismiss();
            callDialog = null;
        }
    }

    /**
     * Builds labels for the half-open range from start up to end minus one, each number followed
     * by content. For example, (1, 4, "天") gives "1天", "2天", "3天". If start is not below end the
     * list is empty.
     */
    public List<String> getScreenData(int start, int end, String content) {
        List<String> list = new ArrayList<>();
        for (int i = start; i < end; i++) {
            list.add(i + content);
        }
        return list;
    }

    /**
     * Builds the same range as getScreenData and then always appends 200 followed by content. For
     * example, (1, 3, "件") gives "1件", "2件", "200件". Even an empty range yields the single 200
     * entry.
     */
    public List<String> getScreenData2(int start, int end, String content) {
        List<String> list = new ArrayList<>();
        for (int i = start; i < end; i++) {
            list.add(i + content);
        }
        list.add(200 + content);
        return list;
    }

    public void showDelDialog(int id) {
        // Confirming hides the dialog and then deletes the discount by id. The outcome reaches the
        // view as code 1 from requestDelDiscounts.
        delDialog = new CommonDialog(mContext)
                .setDialogMessage("删除后该快递员或快递公司投递将按原价收费")
                .setRightBtnClick(view -> {
                    hideDelDialog();
                    requestDelDiscounts(id);
                });
        delDialog.show();
    }

    /**
     * Dismisses the dialog and clears the field only when it is showing; otherwise nothing
     * happens.
     */
    public void hideDelDialog() {
        if (delDialog != null && delDialog.isShowing()) {
            delDialog.dismiss();
            delDialog = null;
        }
    }

    /**
     * type 1 takes a courier phone: input is limited to 11 characters and must be exactly 11. Any
     * other type takes a cabinet code: input is limited to 8 characters and is accepted at 7 or 8.
     * On a bad length or a duplicate a toast shows and the dialog stays open. Results come back
     * later as code 0 for a courier and 1 for a cabinet.
     */
    public void showAddTextDialog(int type, CourierAddAdapter courierAddAdapter, DiscountsCabinetAddAdapter discountsCabinetAddAdapter) {
        addTextDialog = new CommonEditTextDialog(mContext)
                .setRightText(mContext.getString(R.string.define_ok))
                .setEditTextHint(type == 1 ? "请输入参与优惠的快递员手机号" : "请输入参与优惠的柜体编号")
                .setEditTextLength(type == 1 ? 11 : 8)
                .setRightBtnClick(view -> {
                    if (type == 1) {
                        if (addTextDialog.getInputContent().length() != 11) {
                            JlbApp.getApp().toast("请输入正确手机号");
                            return;
                        } else {
                            // A phone already held by an item in the adapter is refused. The
                            // entered text is compared exactly with each item's phone.
                            if (courierAddAdapter.getData() != null && !courierAddAdapter.getData().isEmpty()) {
                                for (int i = 0; i < courierAddAdapter.getData().size(); i++) {
                                    if (addTextDialog.getInputContent().equals(courierAddAdapter.getData().get(i).phone)) {
                                        JlbApp.getApp().toast("已添加，不可重复提交");
                                        return;
                                    }
                                }
                            }
                            // The stored business type picks the lookup, defaulting to 1 when
                            // unset. A value of 1 uses requestCourierByPhone, and any other value
                            // uses requestMealByPhone.
                            if (SPUtil.getInstance().getInt("key_station_business_type", 1) == 1) {
                                requestCourierByPhone(addTextDialog.getInputContent());
                            } else {
                                requestMealByPhone(addTextDialog.getInputContent());
                            }
                        }
                    } else {
                        // Only the length is checked here; the text is not checked for digits.
                        if (addTextDialog.getInputContent().length() != 7 && addTextDialog.getInputContent().length() != 8) {
                            JlbApp.getApp().toast("请输入正确柜体编号");
                            return;
                        } else {
                            // Refuses a code already held by a cabinet in the adapter, comparing
                            // the entered text exactly with each item's code.
                            for (int i = 0; i < discountsCabinetAddAdapter.getData().size(); i++) {
                                if (addTextDialog.getInputContent().equals(discountsCabinetAddAdapter.getData().get(i).code)) {
                                    JlbApp.getApp().toast("已添加，不可重复提交");
                                    return;
                                }
                            }
                            requestCabinetByCode(addTextDialog.getInputContent());
                        }
                    }

                    // Reached only after a lookup request was sent. It must come before
                    // hideAddTextDialog, which sets the field read here to null.
                    SoftKeyBoardUtil.hideImm(mContext, addTextDialog.getEditText());
                    hideAddTextDialog();
                });
        addTextDialog.show();
    }

    /**
     * Dismisses the dialog and clears the field only when it is showing. The confirm handler calls
     * this as its last step.
     */
    public void hideAddTextDialog() {
        if (addTextDialog != null && addTextDialog.isShowing()) {
            addTextDialog.dismiss();
            addTextDialog = null;
        }
    }

    /**
     * Returns the incoming text unchanged, so every edit is kept.
     */
    public InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> source;

    /**
     * Rejects an edit by returning "" and accepts it by returning source. Blank input, a "0" typed
     * at the start of the field, and any non-digit text are all dropped. The number checked is the
     * existing text with the typed text in place of the edited range. With "10" in the field,
     * typing "5" at the end gives 105 and is rejected, while typing "0" gives 100 and is kept.
     */
    public InputFilter inputFilter2 = (source, start, end, dest, dstart, dend) -> {
        // A deletion arrives with an empty source, so returning "" here still lets the deletion
        // through. Only blank insertions are actually dropped.
        if (TextUtils.isEmpty(source.toString().trim())) {
            return "";
        }
        if (dstart == 0) {
            // Matches only a source that is exactly "0", and only when typing at the very start of
            // the field.
            if ("0".contentEquals(source)) {
                return "";
            }
        }
        // Accepts only ASCII 0-9, tested on the trimmed text, so spaces around the digits do not
        // fail this test.
        if (!Pattern.matches("^[0-9]*$", source.toString().trim())) {
            return "";
        }
        // Only the inserted part of source, from start to end, is used, and the whole candidate is
        // trimmed before parsing.
        String result = (dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end).toString().trim()
                + dest.subSequence(dend, dest.length())).trim();
        int check;
        try {
            // A digit string above Integer.MAX_VALUE, such as 9999999999 pasted at once, throws
            // here, and the edit is refused.
            check = Integer.valueOf(result);
        } catch (NumberFormatException e) {
            return "";
        }
        // 100 itself is allowed; only values above it are rejected.
        if (check > 100) {
            return "";
        }
        // Once every check passes, the original source is returned, untrimmed.
        return source;
    };
}
