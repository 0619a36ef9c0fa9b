/*
 * Sends the settings requests behind a group of screens (single numbers, cabinets, quotations,
 * courier cooperation and settlement, notices, door pickup time) through SendSetContract.Model,
 * and reports each outcome to mView.onSuccess or mView.onFailure with an integer tag. Each request
 * wraps its callbacks in a MyObserver that first checks isViewAttached, so mView is only touched
 * while a view is attached. Helper methods turn ProvinceListBean lists into comma-joined strings,
 * check SettlementAddAdapter rows and serialize them into the JSON array that submitSettlement
 * sends. Six CommonDialog fields hold confirmation dialogs: each show method builds one, and its
 * right button closes it and, in most cases, starts one of the requests. The context given to the
 * constructor is shared by the model, every observer, resource lookups, dialogs and the dial
 * intent.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SettlementAddAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.SendSetContract;
import cn.drasavia.pro.postmanager.entity.CabinetSendBean;
import cn.drasavia.pro.postmanager.entity.CooperationCourierBean;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.NoticeBean;
import cn.drasavia.pro.postmanager.entity.PickUpByDoorTimeBean;
import cn.drasavia.pro.postmanager.entity.QuotationSetBean;
import cn.drasavia.pro.postmanager.entity.SingleNumberBean;
import cn.drasavia.pro.postmanager.model.SendSetModel;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.view.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * In every request below, onFailure calls super.onFailure before the attachment check, so
 * MyObserver's own failure handling runs even after the view has gone. No onSuccess calls super.
 * The tag is not unique across requests: 0 is used by plain reads, by addQuotation,
 * updateQuotation and submitSettlement, and by the bind calls. A view can therefore only tell
 * apart the requests it issues itself.
 */
public class SendSetPresenter extends BasePresenter<SendSetContract.View> implements SendSetContract.Presenter{

    /**
     * Used by the model, by every MyObserver, by getString lookups, by each CommonDialog and by
     * startActivity in telephone. It is assigned only in the constructor.
     */
    private Context mContext = null;
    /**
     * Created once in the constructor from the same context. Every request method in this class
     * goes through it.
     */
    private SendSetContract.Model mModel = null;


    public SendSetPresenter(Context context){
        this.mContext = context;
        this.mModel = new SendSetModel(context);
    }

    @Override
    public void getSingleNumberList() {
        // There is no null check on the result here, so a null list reaches the view as a success
        // with tag 0. The two relieve requests below answer with tag 1, which lets a view that
        // uses both tell a list load from an unbinding.
        mModel.requestSingleNumberList(new MyObserver<List<SingleNumberBean>>(mContext,false) {
            @Override
            protected void onSuccess(List<SingleNumberBean> result) {
                if (!isViewAttached()){
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void getAuthorizeUrl() {
        // The answer arrives as a SingleNumberBean, not a plain string. A null body is turned into
        // a failure with the literal message "null", so the view never receives a null payload
        // under success tag 0.
        mModel.getAuthorizeUrl(new MyObserver<SingleNumberBean>(mContext,true){

            @Override
            protected void onSuccess(SingleNumberBean url) {
                if (!isViewAttached()){
                    return;
                }
                if (url == null){
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", url);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void relieveAllSingleNumber(int id) {
        // Only the id is sent. Both outcomes use tag 1, the same tag as relieveSingleNumber, so
        // the two relieve calls cannot be told apart by tag. relieveDialog calls this when
        // position is 1.
        mModel.requestRelieveAllSingleNumber(id, new MyObserver<Object>(mContext,false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void relieveSingleNumber(int expressId,String stationCode) {
        // relieveDialog reaches this when position is 2, passing its express_id and single_number
        // unchanged as expressId and stationCode.
        mModel.requestRelieveSingleNumber(expressId,stationCode, new MyObserver<Object>(mContext,false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void getCabinetSendList() {
        // Reads use tag 0, while setSendCabinet answers with 1 and cabinetPositionUpdate with 2,
        // so all three can share one pair of view callbacks. A null list is passed on as a
        // success, with no null check.
        mModel.requestCabinetSendList(new MyObserver<List<CabinetSendBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<CabinetSendBean> result) {
                if (!isViewAttached()){
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void getExpressList() {
        // Passes false into the observer flag. Callers that need true use the overload below.
        getExpressList(false);
    }

    public void getExpressList(boolean hasLoding) {
        // hasLoding goes straight into MyObserver's second constructor argument, the slot that
        // every other request fills with a fixed true or false. A null list is reported as a
        // failure with message "null" under tag 0.
        mModel.requestExpressList(new MyObserver<List<CourierCompanyBean>>(mContext,hasLoding) {
            @Override
            protected void onSuccess(List<CourierCompanyBean> exList) {
                if (!isViewAttached()){
                    return;
                }
                if (exList == null){
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", exList);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void getExpressOrderList() {
        // Same null handling as getExpressList, but the observer flag is fixed to true.
        // getExpressOrderUpdate answers with tag 1, so the list and its reorder can share view
        // callbacks.
        mModel.requestExpressOrderList(new MyObserver<List<CourierCompanyBean>>(mContext,true) {
            @Override
            protected void onSuccess(List<CourierCompanyBean> exList) {
                if (!isViewAttached()){
                    return;
                }
                if (exList == null){
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", exList);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void getExpressOrderUpdate(String orderedExpressIds) {
        // orderedExpressIds is handed to the model as given, and nothing here checks its format.
        // The result object is forwarded untouched with tag 1.
        mModel.requestExpressOrderUpdate(orderedExpressIds, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void getQuotationList(int expressId, int curPage) {
        // Only expressId reaches the model. A null list is reported as a failure with "null" under
        // tag 0, the same tag that addQuotation and updateQuotation use on success.
        mModel.requestQuotationList(expressId,new MyObserver<List<QuotationSetBean>>(mContext,true) {
            @Override
            protected void onSuccess(List<QuotationSetBean> result) {
                if (!isViewAttached()){
                    return;
                }
                if (result == null){
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void getCopyExpressList(int srcExpressId) {
        // Reports with tag 1, while getQuotationList uses 0. A null list becomes a failure with
        // message "null" rather than a success.
        mModel.requestCopyExpressList(srcExpressId,new MyObserver<List<CourierCompanyBean>>(mContext,false) {
            @Override
            protected void onSuccess(List<CourierCompanyBean> result) {
                if (!isViewAttached()){
                    return;
                }
                if (result == null){
                    mView.onFailure(1, "null");
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void getProvinceList(int expressId) {
        // Returns the provinces for one expressId under tag 0. getAllProvinceList below returns
        // the same bean type under tag 1.
        mModel.requestProvinceList(expressId,new MyObserver<List<QuotationSetBean.ProvinceListBean>>(mContext,true) {
            @Override
            protected void onSuccess(List<QuotationSetBean.ProvinceListBean> result) {
                if (!isViewAttached()){
                    return;
                }
                if (result == null){
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void addQuotation(int expressId, String regionCodes, int firstWeight, int firstWeightPrice, int additionalWeight, int additionalWeightPrice) {
        // The map keys are the request field names. addQuotation and updateQuotation must keep
        // them in step.
        Map<String,Object> map = new HashMap<>();
        map.put("expressId",expressId);
        map.put("regionCodes",regionCodes);
        map.put("firstWeight",firstWeight);
        map.put("firstWeightPrice",firstWeightPrice);
        map.put("additionalWeight",additionalWeight);
        map.put("additionalWeightPrice",additionalWeightPrice);
        // On success, a define_success toast is shown before the view hears tag 0, and only while
        // attached. A failure only forwards errorMsg, with no toast from this class.
        mModel.requestAddQuotation(map,new MyObserver<Object>(mContext,false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void getQuotationDetails(int quotationId) {
        mModel.requestQuotationDetails(quotationId,new MyObserver<QuotationSetBean>(mContext,true) {
            @Override
            protected void onSuccess(QuotationSetBean result) {
                if (!isViewAttached()){
                    return;
                }
                if (result == null){
                    mView.onFailure(1, "null");
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void updateQuotation(int quotationId, int expressId, String regionCodes, int firstWeight, int firstWeightPrice, int additionalWeight, int additionalWeightPrice) {
        Map<String,Object> map = new HashMap<>();
        // Builds the same six keys as addQuotation, plus quotationId, which selects the quotation
        // being changed.
        map.put("quotationId",quotationId);
        map.put("expressId",expressId);
        map.put("regionCodes",regionCodes);
        map.put("firstWeight",firstWeight);
        map.put("firstWeightPrice",firstWeightPrice);
        map.put("additionalWeight",additionalWeight);
        map.put("additionalWeightPrice",additionalWeightPrice);
        // Success reuses tag 0 and the same toast as addQuotation, so the view gets identical
        // callbacks for add and update.
        mModel.requestUpdateQuotation(map,new MyObserver<Object>(mContext,false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void deleteQuotation(int quotationId) {
        // Tag 2 on both outcomes, which is also the tag of delSettlementPrice. deleteDialog
        // reaches this when position is 1.
        mModel.requestDeleteQuotation(quotationId,new MyObserver<Object>(mContext,false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(2, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(2, errorMsg);
            }
        });
    }

    @Override
    public void copyToQuotation(int srcExpressId, int dstExpressId) {
        // Copies from srcExpressId to dstExpressId in one request. Tag 3 keeps it apart from the
        // quotation list (0), details (1) and delete (2).
        mModel.requestCopyToQuotation(srcExpressId, dstExpressId, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(3, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(3, errorMsg);
            }
        });
    }

    @Override
    public void setSendCabinet(int status, String cabinetIds, int isChecked) {
        // Only status and cabinetIds are sent. isChecked never leaves the device: on success it
        // comes back as the message string, so isChecked 1 gives onSuccess(1, "1", result). A
        // failure does not carry it. getCabinetSendID below builds a cabinetIds string in
        // comma-joined form.
        Map<String,Object> map = new HashMap<>();
        map.put("status",status);
        map.put("cabinetIds",cabinetIds);
        mModel.requestSetSendCabinet(map,new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                mView.onSuccess(1, String.valueOf(isChecked), result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void getNoticeInfo() {
        // A null NoticeBean becomes a failure with "null" under tag 0. updateNoticeSet answers
        // with tag 1.
        mModel.requestNoticeInfo(new MyObserver<NoticeBean>(mContext, false) {
            @Override
            protected void onSuccess(NoticeBean noticeBean) {
                if (!isViewAttached()){
                    return;
                }
                if (noticeBean == null){
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", noticeBean);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void updateNoticeSet(int isSmsAfterSent) {
        // The single int flag is sent as given. The result is forwarded with tag 1 and no toast.
        mModel.requestNoticeUpdate(isSmsAfterSent, new MyObserver<Object>(mContext, false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void cabinetPositionUpdate(int cabinetId, String longitude, String latitude) {
        // longitude and latitude are sent as strings, with no parsing or range check here. On
        // success the view is told first with tag 2, and only then the fixed toast is shown.
        mModel.requestCabinetPositionUpdate(cabinetId, longitude, latitude, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                mView.onSuccess(2, "", result);
                JlbApp.getApp().toast("位置获取成功");
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(2, errorMsg);
            }
        });
    }

    @Override
    public void getCabinetQrCode(String cabinetCode) {
        // The result is typed as Object, so the view gets whatever the model delivers. Only null
        // is filtered out, as a failure with "null" under tag 0.
        mModel.requestCabinetQrCode(cabinetCode, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                if (result == null){
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void getBindExpressCompany() {
        // A null list is reported as a failure with "null" under tag 0. The bind calls also use
        // tag 0 and the unbind calls use tag 1.
        mModel.requestBindExpressCompany(new MyObserver<List<CourierCompanyBean>>(mContext,false) {
            @Override
            protected void onSuccess(List<CourierCompanyBean> result) {
                if (!isViewAttached()){
                    return;
                }
                if (result == null){
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void bindZTO(String siteCode, String partner, String verify) {
        // The three strings are passed to the model unchanged. All five bind methods report with
        // tag 0 and the observer flag set to true, so they look the same to the view.
        mModel.requestBindZTO(siteCode, partner, verify, new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void unbindZTO(int id) {
        // relieveDialog reaches this when express_id is 1, parsing single_number into the id.
        mModel.requestUnbindZTO(id, new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void bindJT(String customerCode, String password) {
        // Same shape as bindZTO, with two arguments instead of three.
        mModel.requestBindJT(customerCode, password, new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void unbindJT(int id) {
        // relieveDialog reaches this when express_id is 5.
        mModel.requestUnbindJT(id, new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void bindYD(String partnerId, String secret) {
        // Tag 0 for both outcomes, as in every bind call.
        mModel.requestBindYD(partnerId, secret, new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void unbindYD(int id) {
        // relieveDialog reaches this when express_id is 4.
        mModel.requestUnbindYD(id, new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void bindYT(String customerCode, String password) {
        // Arguments go to the model as given. The reply is forwarded untouched with tag 0.
        mModel.requestBindYT(customerCode, password, new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void unbindYT(int id) {
        // relieveDialog reaches this when express_id is 3.
        mModel.requestUnbindYT(id, new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void bindST(String siteCode, String userCode, String password) {
        // The only bind call with three string arguments besides bindZTO.
        mModel.requestBindST(siteCode, userCode, password, new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void unbindST(int id) {
        // relieveDialog reaches this when express_id is 2.
        mModel.requestUnbindST(id, new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void getCourierList() {
        // A null list is reported with the message "result == null" instead of "null", so a view
        // that matches on the message sees a different string here.
        mModel.requestCourierList(new MyObserver<List<CooperationCourierBean>>(mContext,false) {
            @Override
            protected void onSuccess(List<CooperationCourierBean> result) {
                if (!isViewAttached()){
                    return;
                }
                if (result == null){
                    mView.onFailure(0, "result == null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void getSettlementList(int cooperationId) {
        // Loads settlement rows for one cooperationId. A null list becomes a failure with "null"
        // under tag 0.
        mModel.requestSettlementList(cooperationId,new MyObserver<List<QuotationSetBean>>(mContext,true) {
            @Override
            protected void onSuccess(List<QuotationSetBean> result) {
                if (!isViewAttached()){
                    return;
                }
                if (result == null){
                    mView.onFailure(0, "null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void getAllProvinceList() {
        // Same bean type as getProvinceList, but unfiltered and under tag 1, so both lists can
        // arrive at the same view.
        mModel.requestAllProvinceList(new MyObserver<List<QuotationSetBean.ProvinceListBean>>(mContext,true) {
            @Override
            protected void onSuccess(List<QuotationSetBean.ProvinceListBean> result) {
                if (!isViewAttached()){
                    return;
                }
                if (result == null){
                    mView.onFailure(1, "null");
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void submitSettlement(int cooperationId, String content) {
        // content is the JSON array text that checkCourierData builds. On success a define_success
        // toast is shown and the view gets tag 0.
        mModel.requestSubmitSettlement(cooperationId,content,new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void delCooperation(int bindId,int courierId) {
        // On success it shows the relieve_cooperation toast, calls play with 101 (the code
        // delCooperationDetails and setPickUpByDoorTime also use on success) and reports tag 4.
        // showRelieveCooperationDialog is the caller shown here.
        mModel.requestDelCooperation(bindId,courierId,new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                JlbApp.getApp().toast(mContext.getString(R.string.relieve_cooperation));
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(4, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(4, errorMsg);
            }
        });

    }

    @Override
    public void delCooperationDetails(String expressName,int bindId, int cooperationId) {
        // expressName is not sent to the model. It is only placed, in brackets, in the success
        // toast. Tag 3 keeps this apart from delCooperation's tag 4.
        mModel.requestDelCooperationDetails(bindId,cooperationId,new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                JlbApp.getApp().toast("【"+expressName+"】"+"解除合作成功");
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(3, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(3, errorMsg);
            }
        });

    }

    @Override
    public void delSettlementPrice(int settlementId) {
        // Reports with tag 2, as deleteQuotation does. deleteDialog reaches this when position is
        // 2.
        mModel.requestDelSettlementPrice(settlementId, new MyObserver<Object>(mContext,false) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                mView.onSuccess(2, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(2, errorMsg);
            }
        });
    }

    @Override
    public void setPickUpByDoorTime(int time) {
        // This is the only request here that also reacts to failure: after the attachment check it
        // shows define_fail and plays 102, while success shows define_success and plays 101. Both
        // outcomes use tag 1.
        mModel.setPickUpByDoorTime(time, new MyObserver<Object>(mContext,true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()){
                    return;
                }
                JlbApp.getApp().toast(mContext.getString(R.string.define_success));
                AlarmSoundUtil.getInstance().play(101);
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                JlbApp.getApp().toast(mContext.getString(R.string.define_fail));
                AlarmSoundUtil.getInstance().play(102);
                mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void getPickUpByDoorTime() {
        // Tag 0 pairs with the setter's tag 1. A null result is passed on as a success, with no
        // null check.
        mModel.getPickUpByDoorTime(new MyObserver<PickUpByDoorTimeBean>(mContext,false) {
            @Override
            protected void onSuccess(PickUpByDoorTimeBean result) {
                if (!isViewAttached()){
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()){
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    /**
     * Each field holds the dialog built by its show method and is cleared by its hide method.
     * Calling a show method again overwrites the field, so the hide method then reaches only the
     * newest dialog.
     */
    private CommonDialog relieveDialog,deleteDialog,relieveCooperationDialog,deleteCooperationDialog,explainDialog,callDialog;
    /**
     * Joins only the entries whose isSelect is true: regionCode when type is 1, provinceName when
     * type is 2. Any other type appends nothing and yields "". data must not be null, since size()
     * is called on it directly.
     */
    public String getSelectAreaData(List<QuotationSetBean.ProvinceListBean> data, int type){
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect){
                if (1 == type){
                    sb.append(data.get(i).regionCode + ",");
                }else if (2 == type){
                    sb.append(data.get(i).provinceName + ",");
                }
            }
        }
        // Strips the single trailing comma. For example, selected region codes "11" and "12" build
        // "11,12," and return "11,12". With nothing selected the buffer is empty and the method
        // returns "".
        if (sb.length()>0) {
            return sb.toString().substring(0, sb.toString().length() - 1);
        }
       return "";
    }

    /**
     * For each entry of area, in area's order, finds every entry of list with an equal regionCode,
     * copies area's isSelect flag onto it and collects it. The list entries are changed in place.
     * Duplicates in either list give duplicate results, and a null or empty list gives an empty
     * result.
     */
    public List<QuotationSetBean.ProvinceListBean> getSelectedArea(List<QuotationSetBean.ProvinceListBean> area,List<QuotationSetBean.ProvinceListBean> list){
        List<QuotationSetBean.ProvinceListBean> areaData = new ArrayList<>();
        for (int i = 0; i < area.size(); i++) {
            if (list != null && !list.isEmpty()){
                for (int j = 0; j < list.size(); j++) {
                    // regionCode of each list entry must be non-null, because equals is called on
                    // it. The area side may hold null.
                    if (list.get(j).regionCode.equals(area.get(i).regionCode)){
                        list.get(j).isSelect = area.get(i).isSelect;
                        areaData.add(list.get(j));
                    }
                }
            }

        }
        return areaData;
    }


    /**
     * Keeps the original order and returns the same bean objects, not copies, so later changes to
     * them show in both lists.
     */
    public List<QuotationSetBean.ProvinceListBean> getSelectedArea(List<QuotationSetBean.ProvinceListBean> list){
        List<QuotationSetBean.ProvinceListBean> area = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect){
                area.add(list.get(i));
            }
        }
        return area;
    }

    /**
     * Same joining as getSelectAreaData, but it ignores isSelect and takes every entry, so three
     * provinces with type 2 give "A,B,C" from their names.
     */
    public String getAreaData(List<QuotationSetBean.ProvinceListBean> data, int type){
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            if (1 == type){
                sb.append(data.get(i).regionCode + ",");
            }else if (2 == type){
                sb.append(data.get(i).provinceName + ",");
            }

        }
        // Removes the trailing comma left by the loop. An empty list or an unknown type returns
        // "".
        if (sb.length()>0) {
            return sb.toString().substring(0, sb.toString().length() - 1);
        }
        return "";
    }

    /**
     * Null and empty lists are left alone. Otherwise every entry's flag is overwritten, which is
     * how a select-all or clear-all would be applied.
     */
    public void setProvinceListSelect(List<QuotationSetBean.ProvinceListBean> data, boolean isSelect){
        if (data != null && !data.isEmpty()){
            for (QuotationSetBean.ProvinceListBean provinceList : data) {
                provinceList.isSelect = isSelect;
            }
        }
    }

    /**
     * Collects the province entries of every adapter row except the row at serPosition, skipping
     * rows whose provinceList is null or empty. For rows 0, 1 and 2 with serPosition 1, only rows
     * 0 and 2 are gathered. A serPosition outside the range excludes nothing.
     */
    public List<QuotationSetBean.ProvinceListBean> getSettlementSelectArea(SettlementAddAdapter adapter,int serPosition){
        List<QuotationSetBean.ProvinceListBean> selectSettlement = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).provinceList != null && !adapter.getData().get(i).provinceList.isEmpty()){
                if (serPosition != i){
                    for (int j = 0; j < adapter.getData().get(i).provinceList.size(); j++) {
                        selectSettlement.add(adapter.getData().get(i).provinceList.get(j));
                    }
                }
            }
        }
        return selectSettlement;
    }

    /**
     * Joins every bean's id with commas, for example ids 3 and 8 give "3,8". An empty list gives
     * "", and data must not be null.
     */
    public String getCabinetSendID(List<CabinetSendBean> data){
        StringBuffer sb = new StringBuffer();
        for (CabinetSendBean bean : data) {
            sb.append(bean.id + ",");
        }
        if (sb.length()>0) {
            return sb.toString().substring(0, sb.toString().length() - 1);
        }
        return "";
    }


    /**
     * 结算方式默认数据
     * @return
     */
    public QuotationSetBean defaultData(){
        // Starts a new row with settlementId 0 and action 1, and both weights at 1000. The prices
        // are strings because checkCourierData later reads them with Double.parseDouble.
        QuotationSetBean quotationSetBean = new QuotationSetBean();
        quotationSetBean.settlementId = 0;
        quotationSetBean.action = 1;
        quotationSetBean.firstWeight = 1000;
        quotationSetBean.firstWeightPrice = "1";
        quotationSetBean.additionalWeight = 1000;
        quotationSetBean.additionalWeightPrice = "1";
        return quotationSetBean;
    }

    /**
     * Returning "" from an InputFilter rejects the typed text, and returning source keeps it. The
     * zero rule applies only when source is exactly "0" at position 0, so pasting "05" at the
     * start still passes.
     */
    public InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
        // 限制用户输入首位为0
        if (dstart == 0) {
            if ("0".contentEquals(source)) {
                return "";
            }
        }
        // 保留内容已超过两位时不再接受输入
        if (dest.length() - (dend - dstart) > 2) {
            return "";
        }
        return source;
    };

    /**
     * An adapter with no rows passes. Otherwise rows are checked in order, and the first failing
     * row produces its toast and returns false. A missing regionCodes is checked before any price,
     * and prices are only checked when totalType is 2.
     */
    public Boolean screenSelectAreaData(SettlementAddAdapter adapter, int totalType){
        if (adapter.getData().size() == 0){
            return true;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (TextUtils.isEmpty(adapter.getData().get(i).regionCodes)){
                JlbApp.getApp().toast("请选择地区");
                return false;
            }
            if (totalType == 2){
                // The price fields are read from the row views by id, not from the row's bean. A
                // price whose yuanTofen result has intValue 0 is rejected, which is what the
                // toast's 0.01 minimum refers to.
                EditText firstWeightPrice = (EditText) adapter.getViewByPosition(i,R.id.edt_firstWeightPrice);
                EditText additionalWeightPrice = (EditText) adapter.getViewByPosition(i,R.id.edt_continued_emphasis);
                if (MathUtil.getInstance().yuanTofen(firstWeightPrice.getText().toString().trim()).intValue() == 0){
                    JlbApp.getApp().toast("首重价格需大于等于0.01");
                    return false;
                }
                if (MathUtil.getInstance().yuanTofen(additionalWeightPrice.getText().toString().trim()).intValue() == 0){
                    JlbApp.getApp().toast("续重价格需大于等于0.01");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Serializes every row to a JSON object using the same keys for each row, and then calls
     * submitSettlement with the array text. Rows from update are appended after the adapter's
     * rows.
     */
    public void checkCourierData(SettlementAddAdapter adapter,List<QuotationSetBean> update, int cooperationId){
        List<QuotationSetBean> data = adapter.getData();
        if (update != null && !update.isEmpty()){
            // addAll is applied to the list object that adapter.getData() returned, not to a new
            // list, so the update rows are added to that object.
            data.addAll(update);
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < data.size(); i++) {
            JSONObject object = new JSONObject();
            try {
                object.put("settlementId",data.get(i).settlementId);
                object.put("action",data.get(i).action);
                object.put("firstWeight",data.get(i).firstWeight);
                // The price string is parsed as a double and truncated by the int cast, so "12.9"
                // is sent as 12. The string must be numeric, because a NumberFormatException is
                // not caught here.
                object.put("firstWeightPrice",(int)Double.parseDouble(data.get(i).firstWeightPrice));
                object.put("additionalWeight",data.get(i).additionalWeight);
                object.put("additionalWeightPrice",(int)Double.parseDouble(data.get(i).additionalWeightPrice));
                object.put("regionCodes",data.get(i).regionCodes);
                jsonArray.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }
        submitSettlement(cooperationId, jsonArray.toString());
    }



    /**
     * Plays sound code 104 before the dialog appears. position is tested first, and express_id is
     * only used to pick an unbind method when position is neither 1 nor 2. For example, position
     * 3, express_id 4 and single_number "27" call unbindYD(27).
     */
    public void relieveDialog(int position,int express_id,String single_number){
        AlarmSoundUtil.getInstance().play(104);
        relieveDialog = new CommonDialog(mContext)
                .setDialogTitle(mContext.getString(R.string.reminder))
                .setDialogMessage(mContext.getString(R.string.confirm_exit_post))
                .setRightText(mContext.getString(R.string.define_know))
                .setRightBtnClick(v -> {
                    hideRelieveDialog();
                    // In the unbind branches, single_number must hold an integer, since
                    // Integer.parseInt throws otherwise. An express_id outside 1 to 5 only closes
                    // the dialog.
                    if (1 == position){
                        relieveAllSingleNumber(express_id);
                    }else if (2 == position){
                        relieveSingleNumber(express_id,single_number);
                    }else if (1 == express_id){
                        //中通
                        unbindZTO(Integer.parseInt(single_number));
                    }else if (2 == express_id){
                        //申通
                        unbindST(Integer.parseInt(single_number));
                    }else if (3 == express_id){
                        //圆通
                        unbindYT(Integer.parseInt(single_number));
                    }else if (4 == express_id){
                        //韵达
                        unbindYD(Integer.parseInt(single_number));
                    }else if (5 == express_id){
                        //极兔
                        unbindJT(Integer.parseInt(single_number));
                    }
                });
        relieveDialog.show();
    }
    /**
     * 列表中是否存在类型为2的条目
     * @param data
     * @return
     */
    public boolean isCheckNewbie(List<SingleNumberBean> data){
        // Scans in order and stops at the first entry whose type is 2. An empty list returns
        // false, and a null list cannot be passed.
        boolean isCheck = false;
        for (int i = 0; i < data.size(); i++) {
            if (2 == data.get(i).type ){
                isCheck = true;
                break;
            }
        }
        return isCheck;
    }

    /**
     * position selects the request: 1 deletes a quotation, and 2 deletes a settlement price. Both
     * report with tag 2. Any other position only closes the dialog.
     */
    public void deleteDialog(int id, int position){
        deleteDialog = new CommonDialog(mContext)
                .setDialogTitle(mContext.getString(R.string.reminder))
                .setDialogMessage(mContext.getString(R.string.quotation_delete_hint_))
                .setRightText(mContext.getString(R.string.define_ok))
                .setRightBtnClick(v -> {
                    hideDeleteDialog();
                    if (position == 1){
                        deleteQuotation(id);
                    }else if (position == 2){
                        delSettlementPrice(id);
                    }
                });

        deleteDialog.show();
    }


    /**
     * setLeftVisiable(false) leaves the right button as the only way out through this code, and
     * that button only closes the dialog.
     */
    public void explainDialog(){
        explainDialog = new CommonDialog(mContext)
                .setDialogTitle(mContext.getString(R.string.reminder))
                .setDialogMessage(mContext.getString(R.string.cabinet_send_explain))
                .setLeftVisiable(false)
                .setRightText(mContext.getString(R.string.define_know))
                .setRightBtnClick(v -> {
                    hideExplainDialog();
                });
        explainDialog.show();
    }

    /**
     * courier_name is put into a formatted string resource that Html.fromHtml renders, so the
     * dialog message is shown as styled text.
     */
    public void showRelieveCooperationDialog(String courier_name,int bindId,int courierId) {
        relieveCooperationDialog = new CommonDialog(mContext)
                .setDialogMessage(Html.fromHtml(mContext.getString(R.string.relieve_courier_name, courier_name)))
                .setRightText(mContext.getString(R.string.define_ok))
                .setRightBtnClick(v -> {
                    // Unlike the other dialogs, the request is started before the dialog is
                    // hidden.
                    delCooperation(bindId,courierId);
                    hideRelieveCooperationDialog();
                });
        relieveCooperationDialog.show();
    }

    /**
     * Both names go into the formatted message. On confirm the dialog is hidden first, and then
     * delCooperationDetails passes expressName on for its success toast.
     */
    public void showDeleteCooperationDialog(String courier_name,String expressName,int bindId,int cooperationId){
        deleteCooperationDialog = new CommonDialog(mContext)
                .setDialogMessage(Html.fromHtml(mContext.getString(R.string.delete_courier_name,courier_name,expressName)))
                .setRightText(mContext.getString(R.string.define_ok))
                .setRightBtnClick(v -> {
                    hideDeleteCooperationDialog();
                    delCooperationDetails(expressName,bindId,cooperationId);
                });
        deleteCooperationDialog.show();
    }

    /**
     * An empty or null number only shows a toast and builds no dialog. This check uses JlbApp.mApp
     * where the rest of the class uses getApp().
     */
    public void telephone(String mobile){
        if (TextUtils.isEmpty(mobile)){
            JlbApp.mApp.toast("手机号为空");
            return;
        }
        callDialog = new CommonDialog(mContext)
                .setDialogMessage(mContext.getString(R.string.skip_tel_title))
                .setRightText(mContext.getString(R.string.call))
                .setRightBtnClick(v -> {
                    hideCallDialog();
                    // ACTION_DIAL opens the dialer with the number filled in from the tel: URI.
                    // The call is only placed if the user starts it there.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mobile);
                    intent.setData(data);
                    mContext.startActivity(intent);
                });
        callDialog.show();
    }


    /**
     * Dismisses and clears the field only while the dialog is showing. A dialog that was closed
     * another way keeps its reference until the next show call replaces it.
     */
    public void hideRelieveCooperationDialog(){
        if (relieveCooperationDialog != null && relieveCooperationDialog.isShowing()){
            relieveCooperationDialog.dismiss();
            relieveCooperationDialog = null;
        }
    }

    /**
     * Same rule as hideRelieveCooperationDialog. It runs before delCooperationDetails, so the
     * dialog is gone before the request starts.
     */
    public void hideDeleteCooperationDialog(){
        if (deleteCooperationDialog != null && deleteCooperationDialog.isShowing()){
            deleteCooperationDialog.dismiss();
            deleteCooperationDialog = null;
        }
    }

    /**
     * Called from the relieveDialog button before any relieve or unbind request, so the reference
     * is cleared even if that request later fails.
     */
    public void hideRelieveDialog(){
        if (relieveDialog != null && relieveDialog.isShowing()){
            relieveDialog.dismiss();
            relieveDialog = null;
        }
    }

    /**
     * Called before deleteQuotation or delSettlementPrice. Like the other hide methods, it does
     * nothing when the dialog is not showing.
     */
    public void hideDeleteDialog(){
        if (deleteDialog != null && deleteDialog.isShowing()){
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    /**
     * The only way explainDialog's own button closes it, because that button has no other action.
     */
    public void hideExplainDialog(){
        if (explainDialog != null && explainDialog.isShowing()){
            explainDialog.dismiss();
            explainDialog = null;
        }
    }

    /**
     * Called before the dial intent is started, so the dialog is dismissed before the dialer
     * opens.
     */
    public void hideCallDialog(){
        if (callDialog != null && callDialog.isShowing()){
            callDialog.dismiss();
            callDialog = null;
        }
    }

}
