/*
 * Connects the wallet screens to WalletModel: each request method builds its parameters, hands
 * them to the model with a MyObserver callback, and on the reply first checks that a view is still
 * attached before reporting to mView.onSuccess or mView.onFailure with a small integer tag. Tags
 * are shared between requests, for example 0 for pay, pay result, verify code and both detail
 * lists, so a tag alone does not identify the request. The class also builds fixed filter and
 * denomination lists, styled tip texts, a flow layout of expense labels and two dialogs. The
 * consume-set dialog feeds its inputs into updateAutoTransfer, and one shared TextWatcher forwards
 * edits in three fields to the listener registered through edtChangeListener.
 */
package cn.drasavia.pro.postmanager.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BasePresenter;
import cn.drasavia.pro.postmanager.contract.WalletContract;
import cn.drasavia.pro.postmanager.entity.CapitalDetailsListBean;
import cn.drasavia.pro.postmanager.entity.CommonNoticeBean;
import cn.drasavia.pro.postmanager.entity.DenominationBean;
import cn.drasavia.pro.postmanager.entity.FundAccountBean;
import cn.drasavia.pro.postmanager.entity.JlCapitalDetailsListBean;
import cn.drasavia.pro.postmanager.entity.PayResultBean;
import cn.drasavia.pro.postmanager.entity.ScreenPopBean;
import cn.drasavia.pro.postmanager.entity.ToBePaidListBean;
import cn.drasavia.pro.postmanager.entity.WalletBean;
import cn.drasavia.pro.postmanager.entity.WeixinPayBean;
import cn.drasavia.pro.postmanager.entity.WithdrawFeeBean;
import cn.drasavia.pro.postmanager.model.WalletModel;
import cn.drasavia.pro.postmanager.net.BaseResponse;
import cn.drasavia.pro.postmanager.net.MyObserver;
import cn.drasavia.pro.postmanager.ui.mine.wallet.CapitalDetailsActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.DateUtils;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.ConsumeSetDialog;
import cn.drasavia.pro.postmanager.view.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no request state between calls; each request creates its own observer, so several requests
 * can be in flight at once, and each reports independently through the tag it was given.
 */
public class WalletPresenter extends BasePresenter<WalletContract.View> implements WalletContract.Presenter {

    /**
     * Used for string and color resources, for every MyObserver and for building dialogs, so it
     * must stay valid for the presenter's lifetime.
     */
    private Context mContext = null;
    /**
     * Created once in the constructor from the same context; every network call in this class goes
     * through it.
     */
    private WalletContract.Model mModel = null;
    /**
     * Written only by the agreement span's click handler, which replaces it with a new bundle
     * holding mode 1 on each click.
     */
    private Bundle mBundle;

    /**
     * Kept as a field so the confirm-button lambda can read the dialog's inputs and so
     * hideConsumeSetDialog can dismiss it later.
     */
    private ConsumeSetDialog consumeSetDialog;
    /**
     * Set by edtChangeListener and called from edtWatcher after every text change in any of the
     * three watched fields.
     */
    private checkEdtStatus checkEdtStatusListener;


    public WalletPresenter(Context mContext) {
        this.mContext = mContext;
        this.mModel = new WalletModel(mContext);
    }

    @Override
    public void requestWallet(int stationId) {
        // A null body is reported as a failure with the same tag 3, so the view receives exactly
        // one callback per reply while attached.
        mModel.requestWallet(stationId, new MyObserver<WalletBean>(mContext, false) {
            @Override
            protected void onSuccess(WalletBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(3, "result == null");
                    return;
                }
                mView.onSuccess(3, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                // The base failure handling runs before the attachment check, so it still happens
                // after the view has gone.
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(3, errorMsg);
            }
        });
    }

    @Override
    public void requestPay(String amount, int other, int stationId) { // 微信充值
        // Parameters travel as a map; the recharge body text comes from a string resource and
        // other and stationId are passed through unchanged.
        Map<String, Object> md5Map = new HashMap<>();
        md5Map.put("amount", amount);
        md5Map.put("body", mContext.getString(R.string.recharge_body_info));
        md5Map.put("other", other);
        md5Map.put("stationId", stationId);
        mModel.requestPay(md5Map, new MyObserver<WeixinPayBean>(mContext, false) {
            @Override
            protected void onSuccess(WeixinPayBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(0, "result == null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void requestPayResult(int other) {
        // Unlike the other calls this observer is built with two true flags, and replies share tag
        // 0 with requestPay, so the view gets pay-order and pay-result replies under the same tag.
        mModel.requestPayResult(other, new MyObserver<PayResultBean>(mContext, true, true) {
            @Override
            protected void onSuccess(PayResultBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(0, "result == null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    /**
     * Sends amount, name, phone and verifyCode, and adds stationId only when it is positive, so a
     * zero or negative id leaves the key out of the map entirely.
     */
    @Override
    public void requestWithdraw(int amount, String name, String phone, String code, int stationId) {
        //提现
        Map<String, Object> md5Map = new HashMap<>();
        md5Map.put("amount", amount);
        md5Map.put("name", name);
        md5Map.put("phone", phone);
        md5Map.put("verifyCode", code);
        if (stationId > 0)
            md5Map.put("stationId", stationId);
        mModel.requestWithdraw(md5Map, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected boolean onHandleCode(BaseResponse<Object> result) {
                // Returning true while detached skips the base handling as well, so nothing is
                // reported for a closed screen.
                if (!isViewAttached()) {
                    return true;
                }
                // For 10017 and 10013 the view is told and true is returned, bypassing the base
                // handler; every other code is also reported to the view and then left to the base
                // handler's return value.
                if (result.code == 10017 || result.code == 10013) {
                    mView.onFailure(result.code, result.msg);
                    return true;
                }
                mView.onFailure(result.code, result.msg);
                return super.onHandleCode(result);
            }
        });
    }

    @Override
    public void requestJlWithdraw(int amount) {
        // Like requestShopWithdraw, this sends only the amount and reports success and failure
        // under tag 1, the same tag as requestWithdraw.
        mModel.requestJlWithdraw(amount, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void requestShopWithdraw(int amount) {
        mModel.requestShopWithdraw(amount, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void requestVerifyCode(String phone) {
        // The phone number is validated locally first; an invalid one only shows a toast, sends no
        // request and produces no view callback.
        if (!StringUtils.getInstance().isPhone(phone)) {
            JlbApp.getApp().toast(mContext.getString(R.string.please_input_11_phone));
            return;
        }
        // The fixed argument 3 is sent with every request from this screen.
        mModel.requestVerifyCode(phone, 3, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void requestCapitalDetails(String transType, String orderNum, String startDate, String endDate, int page, int id) {
        // All keys are put even when the strings are null or empty, and psize is always
        // Constants.PAGE_SIZE, so paging is driven only by the page argument.
        Map<String, Object> md5Map = new HashMap<>();
        md5Map.put("transType", transType);
        md5Map.put("orderNum", orderNum);
        md5Map.put("startDate", startDate);
        md5Map.put("endDate", endDate);
        md5Map.put("page", page);
        md5Map.put("psize", Constants.PAGE_SIZE);
        md5Map.put("id", id);
        mModel.requestCapitalDetails(md5Map, new MyObserver<CapitalDetailsListBean>(mContext, false) {
            @Override
            protected void onSuccess(CapitalDetailsListBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(0, "result == null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void requestJlCapitalDetails(String expCode, String startTime, String endTime, int page, int orderType) {
        // Same paging scheme as requestCapitalDetails but with its own filter keys; a null result
        // is turned into a tag-0 failure.
        Map<String, Object> md5Map = new HashMap<>();
        md5Map.put("expCode", expCode);
        md5Map.put("startTime", startTime);
        md5Map.put("endTime", endTime);
        md5Map.put("page", page);
        md5Map.put("psize", Constants.PAGE_SIZE);
        md5Map.put("orderType", orderType);
        mModel.requestJlCapitalDetails(md5Map, new MyObserver<JlCapitalDetailsListBean>(mContext, false) {
            @Override
            protected void onSuccess(JlCapitalDetailsListBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(0, "result == null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void requestTransferMoney(int amount) {
        // A fixed description string is sent along with the amount, and both outcomes use tag 1.
        mModel.requestTransferMoney(amount, "邻管家资金转移", new MyObserver<Object>(mContext, false, false) {
            @Override
            public void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(1, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(1, errorMsg);
            }
        });
    }

    @Override
    public void requestWithdrawFee(int stationId, int amount) {
        // stationId is included only when positive, matching requestWithdraw, so the fee is
        // computed for the same station the withdrawal would use.
        Map<String, Object> md5Map = new HashMap<>();
        md5Map.put("amount", amount);
        if (stationId > 0)
            md5Map.put("stationId", stationId);
        mModel.requestWithdrawFee(md5Map, new MyObserver<WithdrawFeeBean>(mContext, true) {
            @Override
            protected void onSuccess(WithdrawFeeBean result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(2, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                // Failures here report tag 2 with an empty message instead of errorMsg, so the
                // view gets no server text for a failed fee lookup.
                mView.onFailure(2, "");
            }
        });
    }

    @Override
    public void requestNotice(int noticeType) {
        // No null check on the result: a null notice is delivered to onSuccess with tag 3, the
        // same tag requestWallet uses.
        mModel.requestNotice(noticeType, new MyObserver<CommonNoticeBean>(mContext, true) {
            @Override
            protected void onSuccess(CommonNoticeBean result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(3, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(3, "");
            }
        });
    }

    @Override
    public void requestPendingPayment() {
        // Reports tag 4 on both paths with an empty failure message; requestRewardWallet also uses
        // tag 4, with the real error text.
        mModel.requestPendingPayment(new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(4, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(4, "");
            }
        });
    }

    @Override
    public void requestPendingDetails() {
        // The list result is checked only for null; an empty list is passed to the view as a
        // success.
        mModel.requestPendingDetails(new MyObserver<List<ToBePaidListBean>>(mContext, false) {
            @Override
            protected void onSuccess(List<ToBePaidListBean> result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(0, "result == null");
                    return;
                }
                mView.onSuccess(0, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                if (!isViewAttached()) {
                    return;
                }
                mView.onFailure(0, errorMsg);
            }
        });
    }

    @Override
    public void updateAutoTransfer(int transferThreshold, int transferAmount) {
        // Success is reported as tag 5, shared with requestFundWallet.
        mModel.updateAutoTransfer(transferThreshold, transferAmount, new MyObserver<Object>(mContext, true) {
            @Override
            protected void onSuccess(Object result) {
                if (!isViewAttached()) {
                    return;
                }
                mView.onSuccess(5, "", result);
            }

            @Override
            protected void onFailure(Throwable e, String errorMsg) {
                super.onFailure(e, errorMsg);
                // Failure never reaches the view: the user gets a toast and sound 102 directly,
                // and this runs whether or not a view is attached.
                JlbApp.getApp().toast("设置失败，请稍后重试");
                AlarmSoundUtil.getInstance().play(102);
            }
        });
    }

    @Override
    public void requestRewardWallet(int stationId) {
        // Same shape as requestWallet but under tag 4 instead of 3.
        mModel.requestRewardWallet(stationId, new MyObserver<WalletBean>(mContext, false) {
            @Override
            protected void onSuccess(WalletBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(4, "result == null");
                    return;
                }
                mView.onSuccess(4, "", result);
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

    @Override
    public void requestFundWallet(int stationId) {
        // A null account result becomes a tag-5 failure; the success tag 5 is the same one
        // updateAutoTransfer uses.
        mModel.requestFundWallet(stationId, new MyObserver<FundAccountBean>(mContext, false) {
            @Override
            protected void onSuccess(FundAccountBean result) {
                if (!isViewAttached()) {
                    return;
                }
                if (result == null) {
                    mView.onFailure(5, "result == null");
                    return;
                }
                mView.onSuccess(5, "", result);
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
     * description: 充值协议提示，协议名称高亮可点击
     */
    public void showAgreementTips(TextView tips) {
        // The prefix before the bracketed name is 7 characters and the bracketed name, brackets
        // included, is 12, so the span from 7 to 19 covers exactly the name at the end of the
        // 19-character text.
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append("我已阅读并同意《近邻宝邻管家充值协议》");
        spanBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // A click only stores a new bundle with mode 1 in mBundle; nothing else happens
                // here.
                mBundle = new Bundle();
                mBundle.putInt("mode", 1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the clickable name in the accent color without the default link underline.
                ds.setColor(mContext.getResources().getColor(R.color.color_efb134));
                ds.setUnderlineText(false);
            }
        }, 7, 7 + 12, 0);
        // LinkMovementMethod is needed for ClickableSpan to receive taps; without it the span is
        // styled but not clickable.
        tips.setMovementMethod(LinkMovementMethod.getInstance());
        tips.setText(spanBuilder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Callback the screen supplies so it can re-check its inputs whenever any watched field
     * changes.
     */
    public interface checkEdtStatus {
        void checkEdtStatus();
    }

    /**
     * A single instance is attached to all three fields, so an edit in any of them triggers the
     * same check.
     */
    TextWatcher edtWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Forwards to whichever listener edtChangeListener stored last.
            checkEdtStatusListener.checkEdtStatus();
        }
    };

    /**
     * Attaches the shared watcher to the three fields, then stores the listener it will call;
     * calling this again on the same fields adds the watcher again.
     */
    public void edtChangeListener(CommonEditText edt1, CommonEditText edt2, CommonEditText edt3, checkEdtStatus listener) {
        edt1.addTextChangedListener(edtWatcher);
        edt2.addTextChangedListener(edtWatcher);
        edt3.addTextChangedListener(edtWatcher);
        checkEdtStatusListener = listener;
    }

    /**
     * description: 提现提示，末尾手机号加粗显示
     */
    public void showWithdrawTips(TextView tips, String phone) {
        // The formatted phone is inserted into the hint template, and the bold span below assumes
        // it ends the text.
        String withDrawText = String.format(mContext.getString(R.string.withdraw_deposit_hint), StringUtils.getInstance().getPhoneFormat(phone));
        int length2 = withDrawText.length();//总长度
        int telLength = 13;//手机长度
        // The span covers the last 13 characters: for a 40-character text, startPos is 27 and
        // endPos is 40, since endPos reduces to the full length.
        int startPos = length2 - telLength;
        int endPos = length2 - telLength + telLength;
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append(withDrawText);
        // The click handler does nothing; the span is used only to restyle the trailing phone in
        // bold black without an underline.
        spanBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.text_color_black));
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);
            }
        }, startPos, endPos, 0);
        tips.setMovementMethod(LinkMovementMethod.getInstance());
        tips.setText(spanBuilder, TextView.BufferType.SPANNABLE);
    }

    public List<ScreenPopBean> getScreenType() {
        // The first entry is preselected; seven entries are always present and twelve more are
        // added when the stored business type is 1, which is also the default when unset, giving
        // 19.
        List<ScreenPopBean> mTypeList = new ArrayList<>();
        ScreenPopBean bean1 = new ScreenPopBean("全部", true, 1, 0);
        mTypeList.add(bean1);
        ScreenPopBean bean2 = new ScreenPopBean("投递费收入", false, 8, 402);
        mTypeList.add(bean2);
        ScreenPopBean bean3 = new ScreenPopBean("平台费支出", false, 2, 100);
        mTypeList.add(bean3);
        ScreenPopBean bean4 = new ScreenPopBean("提现成功", false, 4, 200);
        mTypeList.add(bean4);
        ScreenPopBean bean5 = new ScreenPopBean("充值", false, 5, 300);
        mTypeList.add(bean5);
        ScreenPopBean bean14 = new ScreenPopBean("业务处罚支出", false, 14, 103);
        mTypeList.add(bean14);
        ScreenPopBean bean15 = new ScreenPopBean("资金转移", false, 15, 201);
        mTypeList.add(bean15);
        // Any other stored business type limits the filter to the seven base entries.
        if (SPUtil.getInstance().getInt("key_station_business_type", 1) == 1) {
            ScreenPopBean bean6 = new ScreenPopBean("短信费支出", false, 3, 101);
            mTypeList.add(bean6);
            ScreenPopBean bean7 = new ScreenPopBean("派件费收入", false, 6, 400);
            mTypeList.add(bean7);
            ScreenPopBean bean8 = new ScreenPopBean("取件收入", false, 7, 401);
            mTypeList.add(bean8);
            ScreenPopBean bean9 = new ScreenPopBean("寄件费收入", false, 9, 403);
            mTypeList.add(bean9);
            ScreenPopBean bean10 = new ScreenPopBean("寄件短信费支出", false, 10, 102);
            mTypeList.add(bean10);
            ScreenPopBean bean11 = new ScreenPopBean("预约费收入", false, 11, 404);
            mTypeList.add(bean11);
            ScreenPopBean bean12 = new ScreenPopBean("取回费收入", false, 12, 405);
            mTypeList.add(bean12);
            ScreenPopBean bean13 = new ScreenPopBean("激励金收入", false, 16, 406);
            mTypeList.add(bean13);
            ScreenPopBean bean16 = new ScreenPopBean("寄存费收入", false, 17, 407);
            mTypeList.add(bean16);
            ScreenPopBean bean17 = new ScreenPopBean("寄存平台费支出", false, 18, 105);
            mTypeList.add(bean17);
            ScreenPopBean bean18 = new ScreenPopBean("寄存短信费支出", false, 19, 106);
            mTypeList.add(bean18);
            ScreenPopBean bean19 = new ScreenPopBean("商城收入", false, 20, 408);
            mTypeList.add(bean19);
        }
        return mTypeList;
    }

    public List<ScreenPopBean> getScreenDate() {
        // Builds five date presets; "今天" is preselected and "自定义" carries empty dates for the user
        // to fill in.
        List<ScreenPopBean> mTypeList = new ArrayList<>();

        ScreenPopBean bean1 = new ScreenPopBean("今天", true, DateUtils.getTodayDate(), DateUtils.getTodayDate());
        mTypeList.add(bean1);
        // Read as day offsets from today, -89 through today spans 90 days counting both ends, and
        // -6 through today spans 7.
        ScreenPopBean bean2 = new ScreenPopBean("全部", false, DateUtils.getNinetyDate(-89), DateUtils.getTodayDate());
        mTypeList.add(bean2);
        ScreenPopBean bean3 = new ScreenPopBean("昨天", false, DateUtils.getNinetyDate(-1), DateUtils.getNinetyDate(-1));
        mTypeList.add(bean3);
        ScreenPopBean bean4 = new ScreenPopBean("近7天", false, DateUtils.getNinetyDate(-6), DateUtils.getTodayDate());
        mTypeList.add(bean4);
        ScreenPopBean bean5 = new ScreenPopBean("自定义", false, "", "");
        mTypeList.add(bean5);
        return mTypeList;
    }

    public void setFlowLayout(CapitalDetailsActivity activity, FlowLayout flowLayout, List<CapitalDetailsListBean.ExpendBean> mList, int passStationId, boolean showAll) {
        // A null or empty list returns before removeAllViews, so any labels already in the layout
        // stay as they were.
        if (mList == null || mList.isEmpty()) {
            return;
        }
        List<String> labels = new ArrayList<>();
        flowLayout.removeAllViews();
        // Each label joins the type name, the amount converted by fenToyuan from its string form,
        // and a resource suffix; with showAll false only the filtered types get labels.
        for (int i = 0; i < mList.size(); i++) {
            if (showAll) {
                labels.add(StringUtils.getInstance().getCapitalDetailsType(mList.get(i).getType()) + MathUtil.getInstance().fenToyuan(String.valueOf(mList.get(i).getAmount())) + mContext.getString(R.string.shelf_cost_edt));
            } else {
                // only types 100 and 101 are shown
                if (mList.get(i).getType() == 100 || mList.get(i).getType() == 101) {
                    labels.add(StringUtils.getInstance().getCapitalDetailsType(mList.get(i).getType()) + MathUtil.getInstance().fenToyuan(String.valueOf(mList.get(i).getAmount())) + mContext.getString(R.string.shelf_cost_edt));
                }
            }
        }
        for (int i = 0; i < labels.size(); i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Inflating with a null parent drops the item root's layout params, which is why
            // explicit WRAP_CONTENT params are given to addView.
            View layout = LayoutInflater.from(activity).inflate(R.layout.item_flow_labels, null);
            TextView label = layout.findViewById(R.id.tv_flow_name);
            label.setText(labels.get(i));
            flowLayout.addView(layout, layoutParams);
        }
    }

    public List<DenominationBean> getDenominationList() {
        // Six fixed recharge amounts as two-decimal strings in ascending order, from 10.00 to
        // 500.00.
        List<DenominationBean> list = new ArrayList<>();
        DenominationBean db1 = new DenominationBean();
        db1.denomination = "10.00";
        DenominationBean db2 = new DenominationBean();
        db2.denomination = "20.00";
        DenominationBean db3 = new DenominationBean();
        db3.denomination = "50.00";
        DenominationBean db4 = new DenominationBean();
        db4.denomination = "100.00";
        DenominationBean db5 = new DenominationBean();
        db5.denomination = "200.00";
        DenominationBean db6 = new DenominationBean();
        db6.denomination = "500.00";
        list.add(db1);
        list.add(db2);
        list.add(db3);
        list.add(db4);
        list.add(db5);
        list.add(db6);
        return list;
    }

    private CommonDialog paySucceedDialog;

    public String getTransType(String transType) {
        // Empty input gives an empty filter, and Constants.ALL_EXPEND is returned unchanged before
        // any expansion.
        if (TextUtils.isEmpty(transType)) {
            return "";
        } else if (transType.equals(Constants.ALL_EXPEND)) {// 全部
            return transType;
        }
        // A single code expands to its related codes: "300" gives "300,301", "200" gives
        // "200,202", and "201" gives "201,203,302,303".
        if ("300".equals(transType)) {
            return transType + ",301";
        } else if ("200".equals(transType)) {
            return transType + ",202";
        } else if ("201".equals(transType)) {
            return transType + ",203,302,303";
        } else {
            // A combined value is expanded by substring checks in the order 200, 300, 201; for
            // example "200,300" becomes "200,300,202" and then "200,300,202,301".
            if (transType.contains("200"))
                transType = transType + ",202";
            if (transType.contains("300"))
                transType = transType + ",301";
            if (transType.contains("201"))
                transType = transType + ",203,302,303";
            return transType;
        }
    }

    public void showPaySucceedDialog(String msg) {
        // Only the right button is shown; tapping it dismisses the dialog through
        // hidePaySucceedDialog, and each call creates a new dialog in the field.
        paySucceedDialog = new CommonDialog(mContext).setDialogMessage(msg).setLeftVisiable(false).setRightText(mContext.getString(R.string.define_know)).setRightBtnClick(view -> {
            hidePaySucceedDialog();
        });
        paySucceedDialog.show();
    }

    private void hidePaySucceedDialog() {
        // The field is cleared only when the dialog is showing, so a dialog that was already
        // closed some other way stays referenced.
        if (paySucceedDialog != null && paySucceedDialog.isShowing()) {
            paySucceedDialog.dismiss();
            paySucceedDialog = null;
        }
    }

    public void showUnsuccessfulDialog(String msg, int type) {
    }

    private CommonDialog payUnsuccessfulDialog;

    public void showConsumeSetDialog(String content, String content2) {
        // Both inputs are prefilled from the caller's strings, and the confirm lambda reads them
        // back from the dialog itself.
        consumeSetDialog = new ConsumeSetDialog(mContext).setInputContent(content).setInputContent2(content2)
                .setRightBtnClick(view -> {
                    // Empty fields are written back as "0" before parsing, so a blank entry saves
                    // as zero; parseInt still needs whole-number text.
                    if (TextUtils.isEmpty(consumeSetDialog.getInputContent())) {
                        consumeSetDialog.setInputContent("0");
                    }
                    if (TextUtils.isEmpty(consumeSetDialog.getInputContent2())) {
                        consumeSetDialog.setInputContent2("0");
                    }
                    // The first field is checked before the second; a value over 1000 is replaced
                    // with 1000, the cursor is moved to the end and nothing is saved, so the user
                    // must confirm again, and at most one field is corrected per tap.
                    if (Integer.parseInt(consumeSetDialog.getInputContent()) > 1000) {
                        JlbApp.getApp().toast("最大可输入金额1000元");
                        AlarmSoundUtil.getInstance().play(104);
                        consumeSetDialog.setInputContent("1000");
                        SystemUtils.getInstance().etCursorLast(consumeSetDialog.getEtInputView1());
                        return;
                    }
                    if (Integer.parseInt(consumeSetDialog.getInputContent2()) > 1000) {
                        JlbApp.getApp().toast("最大可输入金额1000元");
                        AlarmSoundUtil.getInstance().play(104);
                        consumeSetDialog.setInputContent2("1000");
                        SystemUtils.getInstance().etCursorLast(consumeSetDialog.getEtInputView2());
                        return;
                    }
                    // Inputs are whole units and are sent multiplied by 100; for example 50 and
                    // 200 are sent as 5000 and 20000, so the 1000 cap keeps each value at 100000
                    // or less.
                    WalletPresenter.this.updateAutoTransfer(Integer.parseInt(consumeSetDialog.getInputContent()) * 100, Integer.parseInt(consumeSetDialog.getInputContent2()) * 100);
                });
        // The dialog is not dismissed by a successful confirm here; closing it is left to
        // hideConsumeSetDialog.
        consumeSetDialog.show();
    }

    public void hideConsumeSetDialog() {
        // Dismisses and forgets the dialog only when it is showing; a closed dialog keeps its
        // field reference.
        if (consumeSetDialog != null && consumeSetDialog.isShowing()) {
            consumeSetDialog.dismiss();
            consumeSetDialog = null;
        }
    }
}
