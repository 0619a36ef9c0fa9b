/*
 * Connects the send screens to SendModel and also supplies UI helpers for those screens. Each
 * contract method passes its arguments, or multipart parts it builds, to the model with a
 * MyObserver. It then reports the outcome to mView.onSuccess or mView.onFailure, tagged with the
 * caller's requestCode so one view can tell the many requests apart. Every callback checks
 * isViewAttached first, so a response that arrives after the view is detached is dropped. The
 * remaining public methods build filter and option lists, convert units and labels, and show or
 * dismiss the dialogs and picker kept in fields. hideAllDialog dismisses every dialog the
 * presenter holds.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.SendContract;
import cn.drasavia.pro.postmanager.entity.AddressInfoParseResult;
import cn.drasavia.pro.postmanager.entity.ChangeFeeReasonBean;
import cn.drasavia.pro.postmanager.entity.CostBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.PrintDataResult;
import cn.drasavia.pro.postmanager.entity.ScreenPopBean;
import cn.drasavia.pro.postmanager.entity.SendCollectOutReuslt;
import cn.drasavia.pro.postmanager.entity.SendDetailResultBean;
import cn.drasavia.pro.postmanager.entity.SendListResult;
import cn.drasavia.pro.postmanager.model.SendModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.net.RetrofitUtils;
import cn.drasavia.pro.postmanager.ui.PrivacyActivity;
import cn.drasavia.pro.postmanager.ui.home.print.BluetoothPrinterActivity;
import cn.drasavia.pro.postmanager.ui.home.send.listener.OnChangeFeeReasonListener;
import cn.drasavia.pro.postmanager.ui.mine.wallet.WalletLookActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.BleManager;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.JlbProgressDialog;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.ProgressDialogUtil;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.ImgEditText;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * @Description: 发件P层
 */
public class SendPresenter extends BasePresenter<SendContract.View> implements SendContract.Presenter {

    /**
     * Used as the context for SendModel and every observer. Several helpers also cast it to
     * Activity: the recharge and printer dialogs, the agreement link and showLoading. Those
     * helpers therefore need the presenter to be built with an Activity.
     */
    private Context mContext = null;
    private SendModel mModel = null;
    /**
     * Built on the first showChangeFeeReasonOptions call and reused for every later call.
     */
    private OptionsPickerView pvOptions;
    /**
     * Overwritten on every showChangeFeeReasonOptions call, together with mReasonListener, so the
     * single picker's callback resolves indexes against the list shown most recently.
     */
    private List<String> mReasonOptions;
    private OnChangeFeeReasonListener mReasonListener;
    /**
     * Each dialog field holds the instance shown last. The matching hide method dismisses it and
     * clears the field only if it is still showing.
     */
    private CommonDialog printDialog;
    /**
     * Created once by showLoading and kept until hideLoading clears it.
     */
    private JlbProgressDialog loadingDialog;
    private CommonDialog moneyDialog;
    private CommonDialog callDialog;
    /**
     * Five order status labels in a fixed order.
     */
    public String[] orderTypeTitle={"待揽收","待支付","已支付","已寄出","已取消"};

    /**
     * Each presenter creates its own SendModel from the same context it keeps for dialogs and
     * observers.
     */
    public SendPresenter(Context context) {
        mContext = context;
        mModel = new SendModel(mContext);
    }

    /**
     * Passes the express company list to the view unchanged, including a null or empty list.
     * Unlike getFilterExpressList it has no emptiness check, and no attach check before the
     * request is sent.
     */
    @Override
    public void fetchExpressList(final int requestCode, Map<String, Object> params) {
        mModel.fetchExpressList(params, new MyObserver<List<CourierCompanyBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<CourierCompanyBean> data) {
                // The view may have been detached while the request was in flight, so every
                // callback in this class checks isViewAttached before touching mView.
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // super.onFailure runs before the attach check, so the observer's base failure
                // handling still happens when the view is gone.
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * Submits a send entry. Besides the usual success and failure routing, it intercepts two
     * response codes in onHandleCode.
     */
    @Override
    public void sendEntrySubmit(final int requestCode, Map<String, Object> params) {
        mModel.sendEntrySubmit(params, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }


            @Override
            protected boolean onHandleCode(BaseResponse<Object> t) {
                // Codes 10003 and 10020 get the same treatment: play(104) is called, a dialog with
                // the amount_less message and a go_recharge button is shown, and true is returned
                // without calling super. Every other code goes to super.onHandleCode.
                if (t.code == 10003 || t.code == 10020) {
                    AlarmSoundUtil.getInstance().play(104);
                    moneyDialog = new CommonDialog(mContext).setDialogMessage(mContext.getString(R.string.amount_less))
                            .setRightText(mContext.getString(R.string.go_recharge))
                            .setRightBtnClick(view -> {
                                hideMoneyDialog();
                                // The button first dismisses and clears the dialog through
                                // hideMoneyDialog. It then opens WalletLookActivity and finishes
                                // the current activity, so both casts need mContext to be an
                                // Activity.
                                IntentUtil.getInstance().startActivity((Activity) mContext, WalletLookActivity.class);
                                ((Activity) mContext).finish();
                            });
                    moneyDialog.show();
                    return true;
                }

                return super.onHandleCode(t);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * This method returns without sending anything when no view is attached, as do
     * sendOrderSearch, getSendDetailInfo, sendOrderCancel and addressImageParse.
     */
    @Override
    public void getSendInfoList(final int requestCode, Map<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        mModel.getSendInfoList(params, new MyObserver<SendListResult>(mContext, false) {
            @Override
            protected void onSuccess(SendListResult data) {
                if (!isViewAttached()) {
                    return;
                }
                // A null body is reported as a failure with the literal message "null", so the
                // view's success branch always receives a non-null SendListResult.
                if (data == null) {
                    mView.onFailure(requestCode, "null");
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * Same flow as getSendInfoList, with the same result type. The view can tell the two responses
     * apart only by requestCode.
     */
    @Override
    public void sendOrderSearch(final int requestCode, Map<String, Object> params) {
        if (!isViewAttached()) {
            return;
        }
        mModel.sendOrderSearch(params, new MyObserver<SendListResult>(mContext, false) {
            @Override
            protected void onSuccess(SendListResult data) {
                if (!isViewAttached()) {
                    return;
                }
                if (data == null) {
                    mView.onFailure(requestCode, "null");
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * isLoading is forwarded as MyObserver's boolean argument, so the caller picks it per request;
     * most other methods fix it to true or false.
     */
    @Override
    public void getSendDetailInfo(final int requestCode, String id, boolean isLoading) {
        if (!isViewAttached()) {
            return;
        }
        mModel.getSendDetailInfo(id, new MyObserver<SendDetailResultBean>(mContext, isLoading) {
            @Override
            protected void onSuccess(SendDetailResultBean data) {
                if (!isViewAttached()) {
                    return;
                }
                // A null detail becomes onFailure with "null", so success always carries a
                // SendDetailResultBean.
                if (data == null) {
                    mView.onFailure(requestCode, "null");
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * The raw Map response is forwarded without inspection, so reading its keys is left to the
     * view.
     */
    @Override
    public void expressCheckAllow(final int requestCode, String id, String expressId) {
        mModel.expressCheckAllow(id, expressId, new MyObserver<Map>(mContext, true) {
            @Override
            protected void onSuccess(Map data) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * The request map is built here with the keys id and cancelReason, so callers pass plain
     * values instead of a map.
     */
    @Override
    public void sendOrderCancel(final int requestCode, String orderId, String reason) {
        if (!isViewAttached()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("cancelReason",reason);
        mModel.sendOrderCancel(map, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * The CostBean is forwarded as received, even when it is null. MyObserver gets false here, as
     * in the list queries.
     */
    @Override
    public void calculateExpressFee(final int requestCode, Map<String, Object> params) {
        mModel.calculateExpressFee(params, new MyObserver<CostBean>(mContext, false) {
            @Override
            protected void onSuccess(CostBean data) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * requestCode is not declared final, but the anonymous observer can still capture it because
     * it is effectively final.
     */
    @Override
    public void getFilterExpressList(int requestCode) {
        mModel.getFilterExpressList(new MyObserver<List<CourierCompanyBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<CourierCompanyBean> data) {
                if (!isViewAttached()) {
                    return;
                }
                // An empty list is treated like null. A response of [] reaches the view as
                // onFailure with "null", never as onSuccess with no items.
                if (data == null || data.isEmpty()) {
                    mView.onFailure(requestCode, "null");
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * Sends the address change parameters and forwards the raw Object result.
     */
    @Override
    public void addressInfoChange(final int requestCode, Map<String, Object> params) {
        mModel.addressInfoChange(params, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * Sends a free-text address string to the model for parsing.
     */
    @Override
    public void addressInfoParse(int requestCode, String address) {
        mModel.addressInfoParse(address, new MyObserver<AddressInfoParseResult>(mContext, true) {

            @Override
            protected void onSuccess(AddressInfoParseResult data) {
                if (!isViewAttached()) {
                    return;
                }
                // A null body and a body whose getResult() is null both count as a parse failure.
                // Both are reported with the fixed text 地址解析失败 rather than any server message.
                if (data == null || data.getResult() == null) {
                    mView.onFailure(requestCode, "地址解析失败");
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * Uploads one image and expects only the nested AddressBean back, not a full
     * AddressInfoParseResult. A null bean is reported with the same fixed failure text as
     * addressInfoParse.
     */
    @Override
    public void addressImageParse(final int requestCode, String filePath) {
        if (!isViewAttached()) {
            return;
        }
        // Starts from the builder returned by RetrofitUtils.setCommonParams and sets FORM type. It
        // adds the file under the field name image with extension jpg, then uses build().parts()
        // to hand the model a part list.
        MultipartBody.Builder builder = RetrofitUtils.setCommonParams();
        builder.setType(MultipartBody.FORM);
        RetrofitUtils.setMultiPartSingleFile(builder, "image", filePath, "jpg");
        List<MultipartBody.Part> parts = builder.build().parts();

        mModel.addressImageParse(parts, new MyObserver<AddressInfoParseResult.ResultBean.AddressBean>(mContext, true) {
            @Override
            protected void onSuccess(AddressInfoParseResult.ResultBean.AddressBean data) {
                if (!isViewAttached()) {
                    return;
                }
                if (data == null) {
                    mView.onFailure(requestCode, "地址解析失败");
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * The map must carry image (a file path) and id. getParts turns both into multipart parts
     * before the request is sent.
     */
    @Override
    public void sendTakePhotoOfficeCopy(final int requestCode, Map<String, String> map) {
        List<MultipartBody.Part> parts = getParts(map);
        mModel.sendTakePhotoOfficeCopy(parts, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * Shared by sendTakePhotoOfficeCopy and openCellUploadImage. It adds the common params, the
     * file at map.get("image") under the name image with extension jpeg, and a text field id from
     * map.get("id"). The address upload uses jpg instead.
     */
    private List<MultipartBody.Part> getParts(Map<String, String> map) {
        MultipartBody.Builder builder = RetrofitUtils.setCommonParams();
        builder.setType(MultipartBody.FORM);
        RetrofitUtils.setMultiPartSingleFile(builder, "image", map.get("image"), "jpeg");
        builder.addFormDataPart("id", map.get("id"));
        return builder.build().parts();
    }

    /**
     * Only the order id is sent, and the result is forwarded untouched.
     */
    @Override
    public void sendOrderCopy(final int requestCode, String id) {
        mModel.sendOrderCopy(id, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * The response body is a String, passed to the view as it is.
     */
    @Override
    public void stationMyQrCode(final int requestCode, Map<String, Object> params) {
        mModel.stationMyQrCode(params, new MyObserver<String>(mContext, true) {
            @Override
            protected void onSuccess(String url) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(requestCode, "", url);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * Forwards the reason beans without a null or empty check. showChangeFeeReasonOptions iterates
     * such a list, so a list passed on to it must not be null.
     */
    @Override
    public void getChangeFeeReasonList(final int requestCode) {
        mModel.getChangeFeeReasonList(new MyObserver<List<ChangeFeeReasonBean>>(mContext, true) {
            @Override
            protected void onSuccess(List<ChangeFeeReasonBean> data) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }


            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }

        });
    }

    /**
     * Forwards the raw Map response, so the view reads the QR code data from it.
     */
    @Override
    public void getChargeQrCode(final int requestCode, Map<String, Object> params) {
        mModel.getChargeQrCode(params, new MyObserver<Map>(mContext, true) {
            @Override
            protected void onSuccess(Map data) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * Uses false as MyObserver's boolean, unlike getChargeQrCode, and forwards the raw Map.
     */
    @Override
    public void getOrderPayResult(final int requestCode, String orderId) {
        mModel.getOrderPayResult(orderId, new MyObserver<Map>(mContext, false) {
            @Override
            protected void onSuccess(Map data) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * A null PrintDataResult becomes onFailure with "null"; otherwise the data goes to onSuccess.
     * Printer connection is not checked here; checkIsOpenPrint does that separately.
     */
    @Override
    public void collectAndPrint(final int requestCode, Map<String, Object> params) {
        mModel.collectAndPrint(params, new MyObserver<PrintDataResult>(mContext, true) {
            @Override
            protected void onSuccess(PrintDataResult data) {
                if (!isViewAttached()) {
                    return;
                }
                if (data == null) {
                    mView.onFailure(requestCode, "null");
                } else {
                    mView.onSuccess(requestCode, "", data);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * Unlike getSendDetailInfo, a null SendDetailResultBean is passed to onSuccess rather than
     * turned into a failure.
     */
    @Override
    public void scanBySendCode(final int requestCode, String sendCode) {
        mModel.scanBySendCode(sendCode, new MyObserver<SendDetailResultBean>(mContext, true) {
            @Override
            protected void onSuccess(SendDetailResultBean data) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * Forwards the raw Map result of the difference request.
     */
    @Override
    public void repairDifference(final int requestCode, Map<String, Object> params) {
        mModel.repairDifference(params, new MyObserver<Map>(mContext, true) {
            @Override
            protected void onSuccess(Map data) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * Values in the map are cast to String, so image, expCode and expressId must be stored as
     * Strings. Any other type throws ClassCastException before the request is built.
     */
    @Override
    public void collectOut(final int requestCode, Map<String, Object> map) {
        MultipartBody.Builder builder = RetrofitUtils.setCommonParams();
        builder.setType(MultipartBody.FORM);
        RetrofitUtils.setMultiPartSingleFile(builder, "image", (String) map.get("image"), "jpeg");
        builder.addFormDataPart("expCode", (String) map.get("expCode"));
        builder.addFormDataPart("expressId", (String) map.get("expressId"));
        List<MultipartBody.Part> parts = builder.build().parts();
        mModel.collectOut(parts, new MyObserver<SendCollectOutReuslt>(mContext, true) {
            @Override
            protected void onSuccess(SendCollectOutReuslt data) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * Same null handling as collectAndPrint, but the caller chooses MyObserver's boolean through
     * isLoading.
     */
    @Override
    public void printExpressSheet(final int requestCode, String id, boolean isLoading) {
        mModel.printExpressSheet(id, new MyObserver<PrintDataResult>(mContext, isLoading) {
            @Override
            protected void onSuccess(PrintDataResult data) {
                if (!isViewAttached()) {
                    return;
                }
                if (data == null) {
                    mView.onFailure(requestCode, "null");
                } else {
                    mView.onSuccess(requestCode, "", data);
                }
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * Sends only the order id and forwards the result untouched.
     */
    @Override
    public void orderUrgent(final int requestCode, String id) {
        mModel.orderUrgent(id, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * Sends only the order id. Uploading an image together with an id goes through
     * openCellUploadImage.
     */
    @Override
    public void sendOrderOpenCell(final int requestCode, String id) {
        mModel.sendOrderOpenCell(id, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * Reuses getParts, so the map needs the same image and id keys as sendTakePhotoOfficeCopy.
     */
    @Override
    public void openCellUploadImage(final int requestCode, Map<String, String> map) {
        List<MultipartBody.Part> parts = getParts(map);
        mModel.openCellUploadImage(parts, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }

    /**
     * Forwards the remark parameters and the raw result.
     */
    @Override
    public void updateRemark(final int requestCode, Map<String, Object> params) {
        mModel.updateRemark(params, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object data) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(requestCode, "", data);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(requestCode, errorMsg);
            }


        });
    }


    /**
     * Keeps the input order, so index i of the result is the reason from list.get(i); the picker
     * relies on this when it reports options1. An empty list gives an empty list, and a null list
     * throws NullPointerException in the loop.
     */
    public List<String> getChangeFeeReasonStringList(List<ChangeFeeReasonBean> list) {
        List<String> options = new ArrayList<>();
        for (ChangeFeeReasonBean item : list) {
            options.add(item.getReason());
        }
        return options;
    }

    /**
     * Stores the new labels and listener before the picker is shown, so the callback's index
     * resolves into the list now displayed. For example, with reasons [A, B], picking the second
     * row calls onChangeResult(1, B).
     */
    public void showChangeFeeReasonOptions(final List<ChangeFeeReasonBean> list, OnChangeFeeReasonListener listener) {
        final List<String> options = getChangeFeeReasonStringList(list);
        mReasonOptions = options;
        mReasonListener = listener;
        if (pvOptions == null) {
            // The picker is built only on the first call. This lambda reads the options list
            // and listener stored by the latest call, and later calls swap the displayed items
            // through setPicker.
            pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
                if (mReasonListener != null) {
                    mReasonListener.onChangeResult(options1, mReasonOptions.get(options1));
                }
            })
                    .setSubmitText("确定").setCancelText("取消")
                    .setSubCalSize(16)
                    .setSubmitColor(mContext.getResources().getColor(R.color.color_ffb854)).setCancelColor(0xFF999999)
                    .setTitleBgColor(0xFFF4F4F4)
                    .setTitleSize(45)
                    .setContentTextSize(18).setTextColorCenter(0xFF333333).setTextColorOut(0xFF999999)
                    .setDividerColor(0xFFEEEEEE)
                    .setCyclic(false, false, false)
                    .setSelectOptions(0, 0, 0)
                    .setOutSideCancelable(true)
                    .isDialog(false)
                    .isRestoreItem(true)
                    .setLineSpacingMultiplier(2.5f)
                    .build();
        }
        // setPicker runs on every call, including the first, so the items shown always match the
        // list just passed.
        pvOptions.setPicker(options);
        pvOptions.show();

    }

    /**
     * Four date-range entries in a fixed order, with only the first preselected. Today uses
     * getTodayDate() for both bounds and yesterday uses getNinetyDate(-1) for both. The custom
     * entry has empty start and end strings.
     */
    public List<ScreenPopBean> getScreenDate() {
        List<ScreenPopBean> datas = new ArrayList<>();

        ScreenPopBean all = new ScreenPopBean("近15天", true, DateUtils.getNinetyDate(-15),DateUtils.getTodayDate());
        datas.add(all);
        ScreenPopBean today = new ScreenPopBean("今天", false, DateUtils.getTodayDate(), DateUtils.getTodayDate());
        datas.add(today);
        ScreenPopBean yestday = new ScreenPopBean("昨天", false, DateUtils.getNinetyDate(-1), DateUtils.getNinetyDate(-1));
        datas.add(yestday);
        ScreenPopBean cus = new ScreenPopBean("自定义", false, "", "");
        datas.add(cus);

        return datas;
    }

    /**
     * Four order-type filters with the values 0, 2, 3 and 4. The preselected entry uses 0, and 2
     * to 4 match the types that getReceptWayString turns into labels.
     */
    public List<ScreenPopBean> getSendExpressType() {
        List<ScreenPopBean> datas = new ArrayList<>();

        ScreenPopBean all = new ScreenPopBean("全部", true, "0");
        datas.add(all);
        ScreenPopBean storeOrder = new ScreenPopBean("门店订单", false, "2");
        datas.add(storeOrder);
        ScreenPopBean cabinetOrder = new ScreenPopBean("柜体订单", false, "3");
        datas.add(cabinetOrder);
        ScreenPopBean urgentOrder = new ScreenPopBean("上门订单", false, "4");
        datas.add(urgentOrder);

        return datas;
    }
    /**
     * Maps each company to an unselected entry labelled by name with its id, then inserts a
     * preselected entry at index 0. Three companies give four entries, with that entry first. It
     * is built with the int 0, not the string "0" used in getSendExpressType.
     */
    public List<ScreenPopBean> getExpressCompany(List<CourierCompanyBean> list) {
        List<ScreenPopBean> datas = new ArrayList<>();
        for (CourierCompanyBean cb : list) {
            ScreenPopBean item = new ScreenPopBean(cb.name, false, cb.id);
            datas.add(item);
        }
        ScreenPopBean all = new ScreenPopBean("全部", true, 0);
        datas.add(0,all);
        return datas;
    }

    /**
     * Does nothing when BleManager reports a connected device. Otherwise it calls play(104) and
     * shows a dialog whose button opens BluetoothPrinterActivity. Each unconnected call builds a
     * new dialog and replaces the printDialog reference.
     */
    public void checkIsOpenPrint() {
        boolean isConnectedPrinter = BleManager.getInstance().isConnectDevices();
        if (!isConnectedPrinter) {//未连接打印机
            AlarmSoundUtil.getInstance().play(104);
            printDialog = new CommonDialog(mContext).setDialogMessage(mContext.getString(R.string.print_no_contect))
                    .setRightText(mContext.getString(R.string.contect))
                    .setRightBtnClick(view -> {
                        hidePrintDialog();
                        IntentUtil.getInstance().startActivity((Activity) mContext, BluetoothPrinterActivity.class);
                    });
            printDialog.show();
        }
    }

    /**
     * The field is cleared only when the dialog was showing. A dialog dismissed some other way
     * stays referenced until the next show replaces it.
     */
    public void hidePrintDialog() {
        if (printDialog != null && printDialog.isShowing()) {
            printDialog.dismiss();
            printDialog = null;
        }
    }

    /**
     * 【显示服务协议】
     */
    public void showAgreementTips(TextView tv) {
        // The clickable span starts at the first 《 in the format string and covers 8 characters.
        // setSpan accepts this range only if the string contains 《 with at least 8 characters from
        // there onward.
        String serviceAgreementTips = mContext.getString(R.string.express_service_protocol_format);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(serviceAgreementTips);
        int nextPosition = serviceAgreementTips.indexOf("《");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //去服务协议
                Bundle bundle = new Bundle();
                bundle.putInt("mode", 3);
                IntentUtil.getInstance().startActivity((Activity) mContext, PrivacyActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Applies the default link styling from super first, then sets the colour to
                // txt_color_blue and removes the underline.
                super.updateDrawState(ds);
                int fontColor = mContext.getResources().getColor(R.color.txt_color_blue);
                ds.setColor(fontColor);
                ds.setUnderlineText(false);
            }
        }, nextPosition, nextPosition + 8, 0);
        // LinkMovementMethod is what lets the ClickableSpan receive taps. The transparent
        // highlight colour set below hides the tap highlight on the link.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spannableString, TextView.BufferType.SPANNABLE);
        tv.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));

    }

    /**
     * Four unselected entries with empty values, so only the label text carries meaning for
     * callers.
     */
    public List<ScreenPopBean> getPackageType() {
        List<ScreenPopBean> datas = new ArrayList<>();

        ScreenPopBean all = new ScreenPopBean("日用品", false, "");
        datas.add(all);
        ScreenPopBean storeOrder = new ScreenPopBean("文件", false, "");
        datas.add(storeOrder);
        ScreenPopBean cabinetOrder = new ScreenPopBean("数码产品", false, "");
        datas.add(cabinetOrder);
        ScreenPopBean urgentOrder = new ScreenPopBean("服饰", false, "");
        datas.add(urgentOrder);

        return datas;
    }
    /**
     * Same shape as getPackageType: four unselected remark labels with empty values.
     */
    public List<ScreenPopBean> getRemarkType() {
        List<ScreenPopBean> datas = new ArrayList<>();

        ScreenPopBean all = new ScreenPopBean("缺包装袋", false, "");
        datas.add(all);
        ScreenPopBean storeOrder = new ScreenPopBean("缺文件袋", false, "");
        datas.add(storeOrder);
        ScreenPopBean cabinetOrder = new ScreenPopBean("易碎品", false, "");
        datas.add(cabinetOrder);
        ScreenPopBean urgentOrder = new ScreenPopBean("重要文件", false, "");
        datas.add(urgentOrder);

        return datas;
    }

    /**
     * The int goes to MathUtil as a String, and intValue() on the result drops any fraction before
     * it is turned back into a String. kgTog below follows the same path in the other direction.
     */
    public String gToKg(int g) {
        return String.valueOf(MathUtil.getInstance().g2kg(String.valueOf(g)).intValue());//返回公斤数
    }

    public String kgTog(int kg) {
        return String.valueOf(MathUtil.getInstance().kg2g(String.valueOf(kg)).intValue());//返回克数
    }

    /**
     * Unlike the weight helpers, this keeps the result's toString(), so a fractional amount is
     * preserved.
     */
    public String fenToYuan(int fen) {
        return MathUtil.getInstance().fenToyuan(String.valueOf(fen)).toString();//返回元数据
    }




    /**
     * Passing false hides the cursor and makes the field unfocusable by key and by touch, so it
     * cannot be edited; true restores all three. The CommonEditText overload below applies the
     * same three calls.
     */
    public void editNoEnable(ImgEditText et, boolean ableUse) {
        et.setCursorVisible(ableUse);
        et.setFocusable(ableUse);
        et.setFocusableInTouchMode(ableUse);

    }
    public void editNoEnable(CommonEditText et, boolean ableUse) {
        et.setCursorVisible(ableUse);
        et.setFocusable(ableUse);
        et.setFocusableInTouchMode(ableUse);

    }

    /**
     * Copies Constants.exp_name_tips into a new list, so adding to or removing from the returned
     * list leaves the array unchanged.
     */
    public List<String> getExpNameTips() {
        List<String> strings= new ArrayList<>();
        for (int i = 0; i < Constants.exp_name_tips.length; i++) {
            strings.add(Constants.exp_name_tips[i]);
        }
        return strings;
    }

    /**
     * The dialog is created once, with string + "..." as its text, and made non-cancelable. While
     * it exists, later calls ignore their text: they return if it is showing and show it again
     * otherwise. hideLoading clears the field, so the next call builds a dialog with the new text.
     */
    public void showLoading(String string) {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogUtil.createDialog((Activity) mContext, string+"...");
            // If ProgressDialogUtil returns null, the field stays null and nothing is shown; the
            // next call tries to create the dialog again.
            if (loadingDialog != null) {
                loadingDialog.setCancelable(false);
            }
        }else{
            if (loadingDialog.isShowing()){
                return;
            }
        }
        if (loadingDialog!=null){
            loadingDialog.show();
        }

    }
    /**
     * Dismisses and clears the dialog without an isShowing check, unlike the other hide methods.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
    public void hideMoneyDialog() {
        if (moneyDialog != null && moneyDialog.isShowing()) {
            moneyDialog.dismiss();
            moneyDialog = null;
        }
    }
    /**
     * Uses the activity passed in rather than mContext. ACTION_DIAL with a tel: URI opens the
     * dialer with the number filled in but does not place the call.
     */
    public void callDialog(Activity activity, String tel) {
        callDialog = new CommonDialog(activity).setDialogMessage(activity.getString(R.string.skip_tel_title))
                .setRightText(activity.getString(R.string.call))
                .setRightBtnClick(view -> {
                    hideCallDialog();
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + tel));
                    activity.startActivity(intent);
                });
        callDialog.show();
    }
    public void hideCallDialog() {
        if (callDialog != null && callDialog.isShowing()) {
            callDialog.dismiss();
            callDialog = null;
        }
    }
    /**
     * Dismisses every dialog this presenter may hold. The loading dialog is always cleared; the
     * others are cleared only if showing.
     */
    public void hideAllDialog() {
        hidePrintDialog();
        hideMoneyDialog();
        hideCallDialog();
        hideLoading();
    }

    /**
     * Only channels 1 and 2 have labels. Any other value, for example 0 or 3, returns an empty
     * string.
     */
    public String getChargeWayString(int channel) {
        String payWay = "";
        if (channel == 1) {//支付方式
            payWay = "微信支付";
        } else if (channel == 2) {
            payWay = "二维码收款";
        }
        return payWay;
    }

    /**
     * Types 2, 3 and 4 map to the same labels as getSendExpressType. Anything else, including that
     * list's value 0, returns an empty string.
     */
    public String getReceptWayString(int type) {
        String payWay = "";
        if (type == 2) {//订单类型
            payWay = "门店订单";
        } else if (type == 3) {
            payWay = "柜体订单";
        } else if (type == 4) {
            payWay = "上门订单";
        }
        return payWay;
    }
}
