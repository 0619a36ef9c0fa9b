/*
 * Runs one scan screen in one of three modes taken from the "access_type" extra: hand a typed or
 * scanned code back to the caller (SEND_ORDER_QUERY), look up a send code and open its detail
 * screen (QR_CODE_SCAN), or check parcels out one by one with a copy of the scan image
 * (COLLECT_OUT). Codes arrive from the barcode reader callback, the keyboard search action or the
 * confirm button, and each path branches on accessType into the same helpers. Those helpers call
 * SendPresenter with a request tag, and the presenter answers through onSuccess or onFailure with
 * that tag. accessType and companyBean are set in initData, before any of these handlers can run.
 * A horizontal row of express-name tips appears while the soft keyboard is open, and tapping a tip
 * fills the code field.
 */
package cn.drasavia.pro.postmanager.ui.home.send.scan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ExpNameTipsAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity;
import cn.drasavia.pro.postmanager.contract.SendContract;
import cn.drasavia.pro.postmanager.entity.CourierCompanyBean;
import cn.drasavia.pro.postmanager.entity.SendCollectOutReuslt;
import cn.drasavia.pro.postmanager.entity.SendDetailResultBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.event.SendEvent;
import cn.drasavia.pro.postmanager.presenter.SendPresenter;
import cn.drasavia.pro.postmanager.ui.home.send.detail.SendDetailActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.EditTextUtil;
import cn.drasavia.pro.postmanager.utils.FileUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.jaeger.library.StatusBarUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SendScanActivity extends BaseOcrAndBarCodeActivity implements TextView.OnEditorActionListener, SendContract.View, ExpNameTipsAdapter.OnExpNameItemClickListener, SoftKeyBoardUtil.OnSoftKeyBoardChangeListener {

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.tv_scanner_barcode_tips)
    TextView tv_scanner_barcode_tips;

    @BindView(R.id.tv_input_title)
    TextView tv_input_title;

    @BindView(R.id.ll_express_code)
    LinearLayout ll_express_code;

    @BindView(R.id.et_code)
    CommonEditText et_code;

    @BindView(R.id.ll_cab_code)
    LinearLayout ll_cab_code;

    @BindView(R.id.et_cab_code)
    CommonEditText et_cab_code;

    @BindView(R.id.bt_define)
    CommonButton bt_define;

    @BindView(R.id.rv_exp_tips)
    RecyclerView rv_exp_tips;

    // 访问类型
    private AccessType accessType = null;

    // Presentation接口
    private SendPresenter mPresenter = null;

    /**
     * Replaced on every onSuccess call, and carries the record's id and status to
     * SendDetailActivity.
     */
    private Bundle mBundle = null;

    /**
     * Holds the one kept copy of a scan image, named "<barcode>.jpeg" under
     * Constants.APP_ROOT_DIR; the previous copy is deleted when the next collect-out scan is
     * accepted.
     */
    private File mScanImgFile = null;

    /**
     * Read from the "company" extra; its id is sent as expressId on each collect-out request made
     * by collectOut.
     */
    private CourierCompanyBean companyBean;

    private ExpNameTipsAdapter mExpNmeTipsAdapter;

    /**
     * Request tags that the presenter echoes back as requestType, so onSuccess and onFailure can
     * tell the two calls apart; they must stay distinct.
     */
    private final int BY_SEND_CODE = 1, COLLECT_OUT = 2;

    /**
     * 提示不同快递公司弹窗
     */
    private CommonDialog companyNoMatchDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_send_scan_layout;
    }

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
    }


    @Override
    protected void initData() {
        super.initData();
        // The presenter must be created and attached before getExpNameTips is used below and
        // before any request is sent.
        mPresenter = new SendPresenter(this);
        mPresenter.attachView(this);
        accessType = (AccessType) getIntent().getSerializableExtra("access_type");
        companyBean = getIntent().getParcelableExtra("company");
        if (accessType == AccessType.QR_CODE_SCAN) {
            commonTitle.setText("扫码寄");
            // Only send-code mode caps the field at Constants.SEND_EXPRESS_CODE_LENGTH characters.
            EditTextUtil.getInstance().setEditInputLength(et_code, Constants.SEND_EXPRESS_CODE_LENGTH);
        } else {
            if (accessType == AccessType.COLLECT_OUT) {
                commonTitle.setText("揽件出库");
                ll_content.setVisibility(View.VISIBLE);
            }

        }

        // The cabinet-code row is hidden in every mode, so only the express-code row is ever
        // shown.
        ll_cab_code.setVisibility(View.GONE);
        ll_express_code.setVisibility(View.VISIBLE);

        // Runs after accessType is read, because the prompt text depends on it.
        setTip();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_exp_tips.setLayoutManager(linearLayoutManager);
        mExpNmeTipsAdapter = new ExpNameTipsAdapter(this);
        rv_exp_tips.setAdapter(mExpNmeTipsAdapter);
        mExpNmeTipsAdapter.setOnExpNameItemClickListener(this);
        mExpNmeTipsAdapter.setData(mPresenter.getExpNameTips());
        // Makes keyBoardShow and keyBoardHide fire, which show and hide the tips row.
        SoftKeyBoardUtil.getInstance().setListener(this, this);
    }

    /**
     * In modes other than send-code, tv_input_title keeps the text set by the layout.
     */
    private void setTip() {
        if (accessType == AccessType.QR_CODE_SCAN) {
            tv_scan_tips.setText(getString(R.string.please_scan_send_code));
            tv_input_title.setText("寄件码:");
        } else {
            tv_scan_tips.setText(getString(R.string.please_scan_code));
        }
    }

    /**
     * The last barcode accepted in collect-out mode, so a reader that keeps seeing the same parcel
     * sends it only once: scanning "A1", "A1", "B2" sends two requests.
     */
    private String lastOrderNumber = "";

    @Override
    public void onReadBarcode(String barcode) {
        super.onReadBarcode(barcode);
        if (TextUtils.isEmpty(barcode)){
            return;
        }
        if (accessType == AccessType.SEND_ORDER_QUERY) {
            Intent intent = new Intent();
            intent.putExtra("expCode", barcode);
            setResult(RESULT_OK, intent);
            finish();
        } else if (accessType == AccessType.QR_CODE_SCAN) {
            // In send-code mode a repeat is detected by comparing with the field text rather than
            // with lastOrderNumber, and onResume clears that field.
            if (!TextUtils.equals(et_code.getRealText(), barcode)) {
                setEtCodeText(barcode);
                requestSendCodeData();
            }

        } else if (accessType == AccessType.COLLECT_OUT) {
            if (!TextUtils.equals(lastOrderNumber, barcode)) {
                // A barcode that fails isExpCode is dropped without a message and leaves
                // lastOrderNumber unchanged.
                if (StringUtils.getInstance().isExpCode(this, barcode)) {
                    setEtCodeText(barcode);
                    lastOrderNumber = barcode;
                    // The old copy is deleted first so that only the latest scan image stays on
                    // disk.
                    if (mScanImgFile != null) {
                        if (mScanImgFile.exists()) {
                            mScanImgFile.delete();
                        }
                    }
                    // The copy is made before collectOut runs, because collectOut attaches the
                    // file only if its name matches the code.
                    mScanImgFile = new File(Constants.APP_ROOT_DIR, barcode + ".jpeg");
                    FileUtil.copyfile(mSouceImgFile, mScanImgFile);
                    collectOut(barcode);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The field is cleared each time the screen comes back to the front.
        et_code.setText("");
        if (accessType == AccessType.QR_CODE_SCAN) {
            et_code.setHint(getString(R.string.send_scan_query));
        }
    }

    private void requestSendCodeData() {

        // Sends the field text rather than a barcode argument, so callers must fill the field
        // first, as onReadBarcode does through setEtCodeText.
        mPresenter.scanBySendCode(BY_SEND_CODE, et_code.getRealText());
    }

    /**
     * The image attached is whatever mScanImgFile holds from the last accepted scan, and only if
     * that file still exists and was saved for this express code.
     */
    private void collectOut(String expCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("expCode", expCode);
        params.put("expressId", String.valueOf(companyBean.id));
        if (mScanImgFile != null) {
            if (mScanImgFile.exists() && mScanImgFile.getName().equals(expCode + ".jpeg")) {
                params.put("image", mScanImgFile.getPath());
            }
        }
        mPresenter.collectOut(COLLECT_OUT, params);
    }

    private void setEtCodeText(String barcode) {
        et_code.setText(barcode + "");
        // 移动光标至末尾
        SystemUtils.getInstance().etCursorLast(et_code);
    }

    @OnEditorAction({R.id.et_cab_code, R.id.et_code})
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled, and the method returns false on every path so the
        // keyboard's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (accessType == AccessType.SEND_ORDER_QUERY) {
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    JlbApp.mApp.toast(getString(R.string.please_input_express_code));
                    return false;
                }
                Intent intent = new Intent();
                intent.putExtra("expCode", et_code.getRealText());
                setResult(RESULT_OK, intent);
                finish();
            } else if (accessType == AccessType.QR_CODE_SCAN) {
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    JlbApp.mApp.toast(getString(R.string.send_scan_query));
                    return false;
                }
                requestSendCodeData();
            } else if (accessType == AccessType.COLLECT_OUT) {
                if (!StringUtils.getInstance().isExpCode(this, et_code.getRealText())) {
                    JlbApp.mApp.toast(getString(R.string.please_input_express_code));
                    return false;
                }
                collectOut(et_code.getRealText());
            }

        }
        return false;
    }

    @OnClick({R.id.bt_define})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_define:
                if (accessType == AccessType.SEND_ORDER_QUERY) {
                    if (TextUtils.isEmpty(et_code.getText().toString())) {
                        JlbApp.mApp.toast(getString(R.string.please_input_express_code));
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("expCode", et_code.getRealText());
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (accessType == AccessType.QR_CODE_SCAN) {
                    // Unlike the other branches, this one shows no toast of its own when the check
                    // fails.
                    if (StringUtils.getInstance().isSendCodeEmpty(this, et_code.getText().toString())) {
                        return;
                    }
                    requestSendCodeData();
                } else if (accessType == AccessType.COLLECT_OUT) {
                    if (!StringUtils.getInstance().isExpCode(this, et_code.getRealText())) {
                        JlbApp.mApp.toast(getString(R.string.please_input_express_code));
                        return;
                    }
                    collectOut(et_code.getRealText());
                }
                break;
        }
    }

    @Override
    public void onSuccess(int requestType, String message, Object obj) {
        // Send-code success opens the detail screen, posts the change event and closes this
        // screen. Collect-out outcomes: a null result plays the failure sound, outStatus 1 clears
        // the field and confirms, and outStatus 2 asks about a company mismatch. Any other status
        // does nothing.
        mBundle = new Bundle();
        switch (requestType) {
            case BY_SEND_CODE:
                SendDetailResultBean sendDetailResultBean = (SendDetailResultBean) obj;
                mBundle.putInt("id", sendDetailResultBean.id);
                mBundle.putInt("status", sendDetailResultBean.status);
                IntentUtil.getInstance().startActivity(this, SendDetailActivity.class, mBundle);
                postChangeStatusEvent();
                finish();
                break;
            case COLLECT_OUT:
                SendCollectOutReuslt collectOutReuslt = (SendCollectOutReuslt) obj;
                if (collectOutReuslt == null) {
                    outFail();
                } else {
                    if (collectOutReuslt.getOutStatus() == 1) {
                        et_code.setText("");
                        AlarmSoundUtil.getInstance().play(101);
                        JlbApp.mApp.toast("出库成功");
                        postChangeStatusEvent();
                    } else {
                        if (collectOutReuslt.getOutStatus() == 2) {
                            showNoMathDialog(collectOutReuslt);
                        }
                    }
                }
                break;
        }

    }

    /**
     * The confirm button resends the request with the expressId returned in the result, not
     * companyBean's id. The cancel button only clears the field.
     */
    private void showNoMathDialog(SendCollectOutReuslt data) {
        String expCode = data.getExpCode();
        String expName = data.getExpName();
        String expressId = String.valueOf(data.getExpressId());
        companyNoMatchDialog = new CommonDialog(this);
        companyNoMatchDialog.setDialogMessage(Html.fromHtml(getString(R.string.alert_company_diff_html_format,
                expCode, expName)));
        companyNoMatchDialog.setRightText(getString(R.string.define_ok));
        companyNoMatchDialog.setLeftBtnClick(v -> {
            et_code.setText("");
            hideDialog();
        });
        companyNoMatchDialog.setRightBtnClick(v -> {
            // The dialog is dismissed and its reference dropped before the new request is sent.
            hideDialog();
            Map<String, Object> params = new HashMap<>();
            params.put("expCode", expCode);
            params.put("expressId", expressId);
            // The image is attached only if the saved file is named after the code returned in the
            // result.
            if (mScanImgFile != null) {
                if (mScanImgFile.exists() && mScanImgFile.getName().equals(expCode + ".jpeg")) {
                    params.put("image", mScanImgFile.getPath());
                }
            }
            mPresenter.collectOut(COLLECT_OUT, params);
        });
        companyNoMatchDialog.show();
    }

    private void outFail() {
        AlarmSoundUtil.getInstance().play(102);
    }

    @Override
    public void onFailure(int requestType, String message) {
        // Only collect-out failures play the failure sound, but the message is shown as a toast
        // for every request type.
        if (requestType == COLLECT_OUT) {
            outFail();
        }
        JlbApp.mApp.toast(message);
    }

    @Override
    public void OnExpNameItemClick(int position) {
        // The chosen tip replaces the whole field text, and the cursor then moves to its end.
        et_code.setText(mExpNmeTipsAdapter.get(position).toString());
        SystemUtils.getInstance().etCursorLast(et_code);
    }

    @Override
    public void keyBoardShow(int height) {
        rv_exp_tips.setVisibility(View.VISIBLE);
    }

    @Override
    public void keyBoardHide() {
        rv_exp_tips.setVisibility(View.GONE);
    }

    /**
     * The reference is nulled only when the dialog was showing, so a later call finds nothing and
     * does nothing.
     */
    public void hideDialog() {
        if (companyNoMatchDialog != null && companyNoMatchDialog.isShowing()) {
            companyNoMatchDialog.dismiss();
            companyNoMatchDialog = null;
        }
    }

    private void postChangeStatusEvent() {
        // Listeners can tell this event apart by its "orderChange" tag.
        SendEvent event = new SendEvent();
        event.setTag("orderChange");
        EventBus.getDefault().post(event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's dialogs are hidden and the view is detached before this screen's own
        // mismatch dialog is dismissed.
        if (mPresenter != null) {
            mPresenter.hideAllDialog();
            mPresenter.detachView();
        }
        hideDialog();
    }
}
