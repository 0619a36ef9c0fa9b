/*
 * Collects a repair-difference amount and an optional remark, checks the amount, and sends it one
 * of two ways: through the QR-code receipt screen or straight through the presenter. initData
 * reads the order's parameters from the "params" intent extra. It shows the second button only
 * when "isShowDifferenceWeixin" equals "1". Either button builds one request map holding the order
 * id, the fee in fen, the remark and a "showChargeCode" flag. Both paths end in setResultFinish:
 * through onActivityResult when the QR screen returns RESULT_OK, or through onSuccess for request
 * code 2.
 */
package cn.drasavia.pro.postmanager.ui.home.send;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SendContract;
import cn.drasavia.pro.postmanager.entity.SerializableHashMap;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.presenter.SendPresenter;
import cn.drasavia.pro.postmanager.utils.AbViewUtil;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.EditTextUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.ImgEditText;
import cn.drasavia.pro.postmanager.view.SimpleTextWatch;

import java.util.HashMap;

public class RepairDiffPriceActivity extends BaseActivity implements SendContract.View {
    @BindView(R.id.iet_collect_money)
    ImgEditText ietCollectMoney;
    @BindView(R.id.iet_collect_remark)
    ImgEditText ietCollectRemark;
    @BindView(R.id.bt_collect_qrcode)
    CommonButton btCollectQrcode;
    @BindView(R.id.bt_collect_wechat)
    CommonButton btCollectWechat;

    /**
     * Request code handed to the QR-code receipt screen; onActivityResult compares against it, so
     * both uses must keep the same value.
     */
    private final int REPAIR_DIFFERENCE_FEE_REQUEST_CODE = 10;
    /**
     * Local markers for which button was pressed; they only choose the "showChargeCode" value and
     * the path taken, and are never sent themselves.
     */
    private final int PAY_QR_CODE = 1;
    private final int WE_CHAT_PAY = 2;

    private SendPresenter mPresenter;
    /**
     * Map taken from the incoming "params" extra; onViewClicked reads "orderId" from it. It stays
     * null when the intent or the extra is missing.
     */
    private HashMap<String, Object> needParams;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_repair_diff_price;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        // Every text change passes the amount field through EditTextUtil.keepTwoDecimals, so the
        // click handler parses whatever text that helper leaves in the field.
        ietCollectMoney.addTextChangedListener(new SimpleTextWatch(editable -> {
            EditTextUtil.getInstance().keepTwoDecimals(ietCollectMoney, 4);
        }));
        // The right-hand drawable of each field works as a clear button that empties its text.
        ietCollectMoney.setRightDrawableClick(()->{
            ietCollectMoney.setText("");
        });
        ietCollectRemark.setRightDrawableClick(()->{
            ietCollectRemark.setText("");
        });
    }

    @Override
    protected void initData() {
        mPresenter = new SendPresenter(this);
        mPresenter.attachView(this);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // When the extra is absent, needParams stays null and the second button keeps the
        // visibility set in the layout.
        SerializableHashMap serializableHashMap = (SerializableHashMap) intent.getSerializableExtra("params");
        if (serializableHashMap == null) {
            return;
        }
        //是否展示微信-修复差价-1展示
        needParams = serializableHashMap.getMap();
        String isShowWeChat = (String) needParams.get("isShowDifferenceWeixin");
        // TextUtils.equals accepts null, so a missing key hides the button instead of throwing.
        AbViewUtil.setVisible(btCollectWechat, TextUtils.equals(isShowWeChat, "1"));
    }

    @OnClick({R.id.bt_collect_qrcode, R.id.bt_collect_wechat})
    public void onViewClicked(android.view.View view) {
        // Validation runs before the fast-click filter, so every rejected press plays sound 104
        // and shows a toast. The accepted range is above 0 and at most 1000 yuan: "1000" passes,
        // while "1000.01" and "0" are rejected.
        if (TextUtils.isEmpty(ietCollectMoney.getRealText())) {
            AlarmSoundUtil.getInstance().play(104);
            JlbApp.mApp.toast(getString(R.string.please_input_collect_money));
            return;
        } else if (Double.parseDouble(ietCollectMoney.getRealText()) > 1000) {
            AlarmSoundUtil.getInstance().play(104);
            JlbApp.mApp.toast("输入的金额不可大于1000元");
            return;
        } else if (Double.parseDouble(ietCollectMoney.getRealText()) <= 0) {
            AlarmSoundUtil.getInstance().play(104);
            JlbApp.mApp.toast("输入的金额不可为0");
            return;
        }

        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.bt_collect_qrcode:
            case R.id.bt_collect_wechat:
                // Both buttons share this branch; only the pay type, derived from the pressed
                // view's id, differs.
                int payType = view.getId() == R.id.bt_collect_qrcode ? PAY_QR_CODE : WE_CHAT_PAY;
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", needParams.get("orderId"));
                // Sent in fen rather than yuan, e.g. "12.5" becomes 1250.
                params.put("differenceFee", getDifferenceFee());
                params.put("differenceRemark", ietCollectRemark.getRealText());
                //1展示二维码
                params.put("showChargeCode", payType == PAY_QR_CODE ? "1" : "2");
                if (payType == PAY_QR_CODE) {
                    SerializableHashMap serializableHashMap = new SerializableHashMap();
                    serializableHashMap.setMap(params);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("accessType", AccessType.REPAIR_DIFF_FEE);
                    bundle.putSerializable("params", serializableHashMap);
                    // The QR path wraps the map in a SerializableHashMap, tags it REPAIR_DIFF_FEE
                    // and waits for a result rather than calling the presenter here.
                    IntentUtil.getInstance().startActivityResult(this, SendScanReceiptQrCodeActivity.class, bundle, REPAIR_DIFFERENCE_FEE_REQUEST_CODE);
                } else {
                    // Request code 2 here must match the case handled in onSuccess.
                    mPresenter.repairDifference(2,params);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 输入的金额由元转为分
     */
    private int getDifferenceFee() {
        String differenceFee = ietCollectMoney.getRealText();
        // The amount has already passed the 0 to 1000 yuan check, so the result is at most 100000
        // fen and fits in an int.
        return MathUtil.getInstance().yuanTofen(differenceFee).intValue();
    }

    @Override
    public void onSuccess(int requestCode, String msg, Object data) {
        // Only code 2 finishes the screen; success callbacks with any other code are ignored.
        switch (requestCode) {
            case 2://修复差价成功
                setResultFinish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are required: backing out of the QR screen without RESULT_OK leaves this
        // screen open for another try.
        if (resultCode == RESULT_OK && requestCode == REPAIR_DIFFERENCE_FEE_REQUEST_CODE) {
            setResultFinish();
        }
    }

    private void setResultFinish() {
        // RESULT_OK tells the screen that started this one for a result that the fee step
        // completed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(int requestCode, String msg) {
        // On failure the screen stays open, so the user can correct the input and press again.
        JlbApp.mApp.toast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initData.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
