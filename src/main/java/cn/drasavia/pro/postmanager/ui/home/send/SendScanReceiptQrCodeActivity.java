/*
 * Shows a payment QR code for a send order and polls until payment is seen. initData reads
 * accessType from the intent. For SEND_ORDER_DETAIL or REPAIR_DIFF_FEE it takes the serialized
 * params map, stores orderId, requests the code and starts a CountDownClock whose ticks query the
 * pay result. onSuccess draws the returned proxyUrl as a bitmap. On a pay-result reply it plays a
 * sound and leaves once the paid flag for the current pay type equals 2.0. Leaving through
 * onBackPressed or onDestroy cancels the clock so polling stops.
 */
package cn.drasavia.pro.postmanager.ui.home.send;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SendContract;
import cn.drasavia.pro.postmanager.entity.SerializableHashMap;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.presenter.SendPresenter;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.LogUtil;
import cn.drasavia.pro.postmanager.utils.QRCodeUtil;
import cn.drasavia.pro.postmanager.utils.timer.CountDownClock;

import com.google.zxing.WriterException;

import java.util.HashMap;
import java.util.Map;

public class SendScanReceiptQrCodeActivity extends BaseActivity implements SendContract.View {

    @BindView(R.id.iv_qr_code)      ImageView               iv_qr_code;

    @BindView(R.id.tv_num_money)    TextView                tv_num_money;
    @BindView(R.id.tv_bottom_tips)  TextView                tv_bottom_tips;
    @BindView(R.id.common_back)     ImageView               commonBack;
    @BindView(R.id.common_title)    TextView                commonTitle;

    /**
     * Read from the accessType extra; only SEND_ORDER_DETAIL and REPAIR_DIFF_FEE lead to any
     * request.
     */
    private AccessType          accessType;

    /**
     * At most one clock exists, because getCountDownClock releases the previous one first.
     */
    private CountDownClock                  time;
    /**
     * The caller's map; which keys are read depends on accessType and payType.
     */
    private HashMap<String, Object>         needParams;
    /**
     * Comes from the orderId key in detail mode and from id in difference-fee mode, and is sent
     * with every poll.
     */
    private String                          orderId;
    /**
     * Set only in detail mode; NORMAL_PAY or REPAIR_DIFF_FEE_PAY decide which fee is shown and
     * which paid flag counts.
     */
    private int                             payType;
    private SerializableHashMap             params;

    private SendPresenter               mPresenter = null;

    /**
     * Request codes for the presenter callbacks; they share values with the pay-type constants
     * below but are compared only against requestCode.
     */
    private final int CHARGE_QR_CODE        = 1;
    private final int PAY_RESULT            = 2;
    private final int NORMAL_PAY            = 1;
    private final int REPAIR_DIFF_FEE_PAY   = 2;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_scanpay_deliver;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Releasing the clock here stops polling once the screen is gone.
        releaseTime();
    }

    /*启动一个2147483647ms倒计时*//*（2147483647ms = 24.85天）*/
    private CountDownClock getCountDownClock(long countDownInterval) {
        // The previous clock is cancelled first, so two clocks never poll at the same time.
        releaseTime();
        time = new CountDownClock(this, countDownInterval) {
            @Override
            protected void onProgress(long millisUntilFinished, long interval) {
                // Each tick logs the remaining seconds and polls the pay result for orderId; the
                // reply arrives in onSuccess as PAY_RESULT.
                LogUtil.d("CountDownClock", "currentTime = " + millisUntilFinished / 1000);
                /*每次倒计时间隔内查询一次支付结果*/
                mPresenter.getOrderPayResult(PAY_RESULT, orderId);
            }

            @Override
            protected void onComplete() {
            }
        };
        // Returned so the caller can chain startTime.
        return time;
    }

    /**
     * Cancels the clock but keeps the reference; releaseTime also sets it to null.
     */
    private void timeCancel() {
        if (time != null) {
            time.cancel();
        }
    }

    private void releaseTime() {
        if (time != null) {
            time.cancel();
            time = null;
        }
    }

    private void initAccessTypeSet() {
        switch (accessType) {
            case SEND_ORDER_DETAIL:
                /*从A界面传递过来的序列化Map集合*/
                params = (SerializableHashMap) getIntent().getSerializableExtra("params");
                // If params or its map is missing, nothing is requested and no clock starts, so
                // the screen stays without a code.
                if (params != null && params.getMap() != null) {
                    needParams = params.getMap();
                    orderId = (String)needParams.get("orderId");
                    getChargeQrCode();
                    // Polling starts only after the QR code request has been sent.
                    getCountDownClock(Integer.MAX_VALUE).startTime();
                }
                break;
            case REPAIR_DIFF_FEE:
                /*从A界面传递过来的序列化Map集合*/
                params = (SerializableHashMap) getIntent().getSerializableExtra("params");
                if (params != null && params.getMap() != null) {
                    needParams = params.getMap();
                    orderId = (String) needParams.get("id");
                    getChargeQrCode();
                    getCountDownClock(Integer.MAX_VALUE).startTime();

                    // differenceFee must be stored as an Integer, since the unboxing cast throws
                    // otherwise; the amount is formatted by the presenter's fenToYuan and shown as
                    // HTML.
                    int differenceFee = (int) needParams.get("differenceFee");
                    tv_num_money.setText(Html.fromHtml(getString(R.string.send_receipt_QRCode_num_money, mPresenter.fenToYuan(differenceFee))));

                }
                break;
        }
    }

    @Override
    protected void initUI() {
        tv_bottom_tips.setText(getString(R.string.send_receipt_QRCode_hint));
        // The back icon goes through onBackPressed, so the clock is cancelled and RESULT_OK is
        // set.
        commonBack.setOnClickListener(v -> onBackPressed());
        commonTitle.setText(getTitle());
    }

    @Override
    protected void initData() {
        // The presenter has to exist before initAccessTypeSet, which calls it.
        mPresenter = new SendPresenter(this);
        mPresenter.attachView(this);
        Intent intent = getIntent();
        if (intent != null) {
            accessType = (AccessType) intent.getSerializableExtra("accessType");
            initAccessTypeSet();
        }
    }

    private void getChargeQrCode() {
        Map<String, Object> map;

        // In detail mode payType picks the fee to show; -1 marks any other type and leaves the
        // amount blank, while payType 2 with differenceFee 500 shows fenToYuan(500).
        if (accessType == AccessType.SEND_ORDER_DETAIL) {
            payType = (int) needParams.get("payType");
            int orderFee = -1;
            if (payType == NORMAL_PAY) {
                /*计费方式一：待计费*/
                orderFee = (int) needParams.get("shouldFee");
            } else if (payType == REPAIR_DIFF_FEE_PAY) {
                /*计费方式二：补差费*/
                orderFee = (int) needParams.get("differenceFee");
            }
            if (orderFee != -1) {
                tv_num_money.setText(Html.fromHtml(getString(R.string.send_receipt_QRCode_num_money, mPresenter.fenToYuan(orderFee))));
            }
            /*直接从A界面把获取二维码的所有必要参数传递过来*/
            map = new HashMap<>();
            // Only NORMAL_PAY adds the fee details; a difference-fee payment sends just the id.
            map.put("id", orderId);
            if (payType == NORMAL_PAY) {
                map.put("expressId", needParams.get("expressId"));
                map.put("pkgWeight", needParams.get("pkgWeight"));
                map.put("expressFee", needParams.get("expressFee"));
                map.put("packageFee", needParams.get("packageFee"));
                map.put("shouldFee", needParams.get("shouldFee"));
                String changeFeeReasonId = (String) needParams.get("changeFeeReasonId");
                // changeFeeReasonId is sent only when it is non-empty.
                if (!TextUtils.isEmpty(changeFeeReasonId)) {
                    map.put("changeFeeReasonId", changeFeeReasonId);
                }
                map.put("chargeWay", needParams.get("chargeWay"));
            }
            mPresenter.getChargeQrCode(CHARGE_QR_CODE, map);
            /*如果是补差费直接交互*/
        } else if (accessType == AccessType.REPAIR_DIFF_FEE) {
            // The whole caller map goes to repairDifference under CHARGE_QR_CODE, so its reply is
            // also expected to carry proxyUrl.
            mPresenter.repairDifference(CHARGE_QR_CODE, needParams);
        }
    }

    @Override
    public void onSuccess(int requestCode, String msg, Object obj) {
        Map<String, Object> map;
        switch (requestCode) {
            /*获取二维码*/
            case CHARGE_QR_CODE:
                // The reply map must contain proxyUrl, which becomes the QR image.
                map = (Map<String, Object>) obj;
                String proxyUrl = (String) map.get("proxyUrl");
                create2DCode(proxyUrl);
                break;
            /*支付结果 动态查询*/
            case PAY_RESULT:
                map = (Map<String, Object>) obj;
                if (accessType == AccessType.SEND_ORDER_DETAIL) {
                    boolean isPaid;
                    boolean differenceIsPaid;

                    // Flags are read as Double, and a missing flag counts as unpaid.
                    Double isPaidD = (Double) map.get("isPaid");
                    Double differenceIsPaidD = (Double) map.get("differenceIsPaid");

                    // Only the value 2.0 counts as paid; 1.0 or null keeps polling.
                    isPaid = (isPaidD != null && isPaidD == 2.0);
                    differenceIsPaid = (differenceIsPaidD != null && differenceIsPaidD == 2.0);

                    // In detail mode payType decides which flag completes payment; difference-fee
                    // mode below checks only differenceIsPaid.
                    if (payType == NORMAL_PAY && isPaid) {
                        paySuccess();
                    }
                    if (payType == REPAIR_DIFF_FEE_PAY && differenceIsPaid) {
                        paySuccess();
                    }
                } else if (accessType == AccessType.REPAIR_DIFF_FEE) {
                    boolean differenceIsPaid;
                    Double differenceIsPaidD = (Double) map.get("differenceIsPaid");
                    differenceIsPaid = (differenceIsPaidD != null && differenceIsPaidD == 2.0);
                    if (differenceIsPaid) {
                        paySuccess();
                    }
                }
                break;
        }
    }

    private void paySuccess() {
        /*播放收款成功提示音*/
        AlarmSoundUtil.getInstance().play(101);
        // Plays the sound and shows the toast, then onBackPressed stops the clock and returns
        // RESULT_OK.
        JlbApp.mApp.toast("收款成功");
        onBackPressed();
    }

    private void create2DCode(String proxyUrl) {
        Bitmap bitmap;
        try {
            /*生成二维码*/
            bitmap = QRCodeUtil.getInstance().Create2DCode(this, proxyUrl);
            // On WriterException the trace is printed and the image stays empty.
            iv_qr_code.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onFailure(int requestCode, String error) {
        // A failure of either request only shows a toast; a running clock keeps polling.
        JlbApp.mApp.toast(error);
    }

    @Override
    public void onBackPressed() {
        timeCancel();
        // RESULT_OK is returned whether or not a payment was seen.
        setResult(Activity.RESULT_OK);
        finish();
    }


}
