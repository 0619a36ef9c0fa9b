/*
 * Drives a shelf-inventory screen. A barcode read, a search key press or the keyboard closing
 * hands a code that passes isExpCode to the presenter, together with the shelf, storage type and
 * zone from the launching Intent. The presenter answers through onSuccess and onFailure, keyed by
 * a request type. A type-0 success fills the order fields that the buttons, the popup and later
 * requests read back. Confirm, return and dispatch actions chain further presenter calls or start
 * child screens whose results return in onActivityResult, while checkOrderNumber re-queries the
 * shelf count on resume and after resets.
 */
package cn.drasavia.pro.postmanager.ui.home.shelf_inventory;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity;
import cn.drasavia.pro.postmanager.contract.ShelfInventoryContract;
import cn.drasavia.pro.postmanager.entity.ScanOrderResultBean;
import cn.drasavia.pro.postmanager.entity.ShelfInventoryBean;
import cn.drasavia.pro.postmanager.presenter.ShelfInventoryPresenter;
import cn.drasavia.pro.postmanager.ui.home.dispatch_out.ScanPayDeliverActivity;
import cn.drasavia.pro.postmanager.ui.home.express_query.ReturnReasonActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.CameraUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CommonEditText;
import cn.drasavia.pro.postmanager.view.smartpopupwindow.SmartPopupWindow;

import com.jaeger.library.StatusBarUtil;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Implements the keyboard, text-watcher, view-contract, permission and editor-action callbacks
 * itself, so every one of them lands in this activity; initUI and initData register it as the
 * receiver.
 */
public class ShelfInventoryScanActivity extends BaseOcrAndBarCodeActivity implements SoftKeyBoardUtil.OnSoftKeyBoardChangeListener, TextWatcher, ShelfInventoryContract.View, EasyPermissions.PermissionCallbacks, TextView.OnEditorActionListener {

    @BindView(R.id.et_exp_code)
    CommonEditText et_exp_code;

    @BindView(R.id.et_phone)
    CommonEditText et_phone;

    @BindView(R.id.linear_bottom)
    LinearLayout linear_bottom;

    @BindView(R.id.btn_affirm)
    CommonButton btn_affirm;

    @BindView(R.id.tv_pickupCode)
    TextView tv_pickupCode;

    @BindView(R.id.ll_pickupCode)
    LinearLayout ll_pickupCode;

    SmartPopupWindow smartPopupWindow;

    private ShelfInventoryPresenter mPresenter = null;

    private CommonDialog OrderDialog;
    private Bundle mBundle;

    /**
     * shellNo, storageType, selectDay and zoneId are read from the launching Intent in initData
     * and passed unchanged to every lookup and count request.
     */
    private String shellNo = "";

    /**
     * phone, orderId, status, isPickupFree and isCollectPay are copied from the last type-0
     * result; clearEdt leaves them as they are and only nulls resultBean.
     */
    private String phone = "";
    private String orderId = "";
    private String storageType = "";
    /**
     * Absolute path of the last camera photo; it is handed to the pay screen on failure 10012 and
     * stays empty until a photo is taken.
     */
    private String newPhotoUrl = "";
    private int status;
    private int isPickupFree;
    private int isCollectPay;
    /**
     * Non-null only between a type-0 success and the next clearEdt; keyBoardShow treats null as
     * "typed code not yet looked up".
     */
    private ScanOrderResultBean resultBean;

    // 查询的天数
    private int selectDay;

    private int zoneId;

    /**
     * 是否有软键盘:默认无
     */
    private boolean isKeyBoardShow = false;
    /**
     * Popup layout inflated once in initUI; its buttons are wired in addListener and the popup is
     * shown anchored to linear_bottom.
     */
    private View mPopupMoreView;
    private CommonButton btn_resend_sms_pop;
    private CommonButton btn_take_phone_pop;
    private CommonButton btn_cancel_pop;

    @Override
    protected void initUI() {
        // addListener runs last because it needs the popup buttons found above; before that their
        // fields are still null.
        super.initUI();
        initTitleBar();
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
        // Keyboard show and hide events from here trigger the lookups in keyBoardShow and
        // keyBoardHide.
        SoftKeyBoardUtil.getInstance().setListener(this, this);
        mPopupMoreView = getLayoutInflater().inflate(R.layout.item_express_query_detail_more, null);
        btn_resend_sms_pop = mPopupMoreView.findViewById(R.id.btn_resend_sms_pop);
        btn_take_phone_pop = mPopupMoreView.findViewById(R.id.btn_take_phone_pop);
        btn_cancel_pop = mPopupMoreView.findViewById(R.id.btn_cancle_pop);
        smartPopupWindow = SmartPopupWindow.Builder
                .build(this, mPopupMoreView)
                .setOutsideTouchDismiss(true)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAlpha(0.5f)
                .createPopupWindow();

        // afterTextChanged then enables btn_affirm only while the phone field has text.
        et_phone.addTextChangedListener(this);

        // The search action on the code field triggers a lookup in onEditorAction.
        et_exp_code.setOnEditorActionListener(this);

        addListener();
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra yields null for the strings and 0 for the ints; a null storageType falls
        // to the requestShelfStay branch of checkOrderNumber.
        shellNo = getIntent().getStringExtra("shellNo");
        storageType = getIntent().getStringExtra("storageType");
        selectDay = getIntent().getIntExtra("selectDay", 0);
        zoneId = getIntent().getIntExtra("zoneId", 0);
        tv_scan_tips.setText(getString(R.string.please_scan_code));
        mPresenter = new ShelfInventoryPresenter(this);
        // The presenter calls back into this view after attachView; onDestroy detaches it.
        mPresenter.attachView(this);
    }

    public void addListener() {
        // Taking a photo closes the popup but keeps it for reuse, then checks permissions before
        // the camera opens.
        btn_take_phone_pop.setOnClickListener(view -> {
            hidePopWindow(false);
            checkPermission();
        });

        btn_cancel_pop.setOnClickListener(view -> {
            hidePopWindow(false);
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_scan_shelfinventory;
    }

    @Override
    protected String getEtBarCode() {
        // Supplies the base class with the trimmed text of the code field.
        return et_exp_code.getText().toString().trim();
    }

    @Override
    protected boolean isCanScanQrCode() {
        return false;
    }

    @Override
    public void onReadBarcode(String rawResult) {
        super.onReadBarcode(rawResult);
        // A read is ignored unless it is non-empty and passes isExpCode. A valid one fills the
        // field, moves the cursor to the end, plays sound 103 and requests the order for this
        // shelf, storage type and zone.
        if (!TextUtils.isEmpty(rawResult) && StringUtils.getInstance().isExpCode(this, rawResult)) {
            et_exp_code.setText(rawResult);
            SystemUtils.getInstance().etCursorLast(et_exp_code);
            AlarmSoundUtil.getInstance().play(103);
            mPresenter.requestScanOrder(rawResult, shellNo, storageType, zoneId);
        }
    }

    @Override
    public void onRunModelFailed() {
        super.onRunModelFailed();
    }

    @Override
    @OnClick({R.id.tv_ex_warehous, R.id.iv_ex_warehous, R.id.btn_send_back, R.id.btn_affirm})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_affirm:
                // If the phone is unchanged from the scanned order, the confirm is sent at once.
                // Otherwise the phone update is sent, and the type-5 success branch then sends the
                // same confirm.
                if (TextUtils.equals(et_phone.getRealText(), phone)) {
                    mPresenter.requestShelfConfirm(orderId, 4);
                } else {
                    mPresenter.updatePhone(orderId, et_phone.getRealText(), 2, 0);
                }
                break;
            case R.id.btn_send_back:
                // Status 6 sends the return request directly. Any other status opens
                // ReturnReasonActivity under request code 3, and its result clears the form in
                // onActivityResult.
                if (6 == status) {
                    mPresenter.requestOrderReturn(orderId + "", 2, 8);
                } else {
                    mBundle = new Bundle();
                    mBundle.putString("orderId", orderId);
                    mBundle.putBoolean("cabinet_check", true);
                    mBundle.putInt("open", -1);
                    IntentUtil.getInstance().startActivityResult(this, ReturnReasonActivity.class, mBundle, 3);
                }
                break;

            case R.id.iv_ex_warehous:
                // In this popup only the take-photo button is offered; resend-SMS is hidden.
                btn_resend_sms_pop.setVisibility(View.GONE);
                btn_take_phone_pop.setVisibility(View.VISIBLE);
                smartPopupWindow.showAtAnchorView(linear_bottom, 4, 0);
                break;

            case R.id.tv_ex_warehous:
                // Uses the orderId of the last successful lookup, or the empty string if none has
                // succeeded yet.
                mPresenter.requestSubmitDispatchOut(orderId, true);
                break;
        }
    }

    @Override
    public void onSuccess(int reqType, String msg, Object object) {
        // Type 0 carries a ScanOrderResultBean. Types 2, 3, 4 and 8 reset the form and recount,
        // type 5 continues to the confirm, and type 6 carries the shelf counts.
        switch (reqType) {
            case 0:
                // Clearing phone focus before closing the keyboard stops the phone branch of
                // keyBoardHide from sending a second check.
                if (et_phone.hasFocus()) {
                    et_phone.clearFocus();
                    SoftKeyBoardUtil.getInstance().closeKeybord(this, et_phone);
                }
                resultBean = (ScanOrderResultBean) object;
                phone = resultBean.phone;
                orderId = resultBean.orderId;
                status = resultBean.status;
                isPickupFree = resultBean.isPickupFree;
                isCollectPay = resultBean.isCollectPay;
                // The bottom actions show only when inventory is 1, and INVISIBLE keeps their
                // space in the layout. Confirm is hidden for status 6, where send-back returns
                // directly.
                linear_bottom.setVisibility(resultBean.inventory == 1 ? View.VISIBLE : View.INVISIBLE);
                btn_affirm.setVisibility(6 != status ? View.VISIBLE : View.GONE);
                et_phone.setText(resultBean.phone);
                ll_pickupCode.setVisibility(View.VISIBLE);
                tv_pickupCode.setText(resultBean.pickupCode);
                mPresenter.requestCheckUserBlack(resultBean.orderId, resultBean.phone);
                break;
            case 2:
            case 3:
            case 4:
            case 8:
                clearEdt();
                checkOrderNumber();
                break;
            case 5:
                mPresenter.requestShelfConfirm(orderId, 4);
                break;
            case 6:
                ShelfInventoryBean shelfInventoryBean = (ShelfInventoryBean) object;
                // Storage type "0" checks totalShelf and "2" checks noShelf. For example, type "2"
                // with noShelf 0 shows a toast and finishes; any other storage type never closes
                // the screen here.
                if (("0".equals(storageType) && shelfInventoryBean.totalShelf == 0)
                        || ("2".equals(storageType) && shelfInventoryBean.noShelf == 0)) {
                    // 如果没有需要处理的数据，则关闭当前界面
                    JlbApp.getApp().toast(getString(R.string.hint_no_shelf));
                    finish();
                }
                break;
        }
    }

    @Override
    public void onFailure(int reqType, String message) {
        // Codes 5, 10000, 10014, 10015 and 10022 clear the form and play sound 104; 10021 plays it
        // and shows a dialog; 10012 continues toward dispatch instead.
        switch (reqType) {
            case 5:
            case 10000:
                clearEdt();
                AlarmSoundUtil.getInstance().play(104);
                break;

            case 10012:
                // With isPickupFree 1 and isCollectPay 2, dispatch is sent directly. Otherwise
                // ScanPayDeliverActivity receives the order and photo path under request code 2.
                if (1 == isPickupFree && 2 == isCollectPay) {
                    mPresenter.requestSubmitDispatchOut(orderId, true);
                } else {
                    mBundle = new Bundle();
                    mBundle.putString("orderId", orderId);
                    mBundle.putString("filePath", newPhotoUrl);
                    IntentUtil.getInstance().startActivityResult(this, ScanPayDeliverActivity.class, mBundle, 2);
                }
                break;

            case 10014:
            case 10015:
                clearEdt();
                AlarmSoundUtil.getInstance().play(104);
                break;
            case 10021:
                AlarmSoundUtil.getInstance().play(104);
                // The message quotes the code still in the field, so clearEdt waits until the user
                // taps the button.
                OrderDialog = new CommonDialog(this)
                        .setDialogMessage(Html.fromHtml(getString(R.string.order_not_belong_to, et_exp_code.getRealText(), message)))
                        .setLeftVisiable(false)
                        .setRightText(getString(R.string.define_know))
                        .setRightBtnClick((view) -> {
                            clearEdt();
                            hideOrderDialog();
                        });
                OrderDialog.show();
                break;
            case 10022:
                clearEdt();
                AlarmSoundUtil.getInstance().play(104);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // Request code 2 with RESULT_OK expects an Intent carrying orderId. An empty
                    // filePath dispatches without a photo; otherwise the photo is uploaded first.
                    if (TextUtils.isEmpty(data.getStringExtra("filePath"))) {
                        mPresenter.requestSubmitDispatchOut(data.getStringExtra("orderId"), true);
                    } else {
                        submitPickUp(data.getStringExtra("orderId"), new File(data.getStringExtra("filePath")));
                    }
                    break;

                case 3:
                    clearEdt();
                    break;
            }
        } else if (resultCode == Constants.EXPRESSQUERYDETAILS_UPDATAPHONE_RESULTCODE || resultCode == Constants.EXPRESS_RETURN_SUCCESS_RESULTCODE) {
            if (requestCode == 3) {
                clearEdt();
            }
        }
    }

    private void submitPickUp(String orderId, File file) {
        // The order is set on the presenter before the multipart "picture" part is built; the
        // upload then sends the isPickupFree flag of the last lookup.
        mPresenter.setCommonParams(orderId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
        mPresenter.requestUploadImage(part, isPickupFree);
    }

    @Override
    public void keyBoardShow(int height) {
        isKeyBoardShow = true;

        // When the keyboard opens for the phone field while a typed code has not been looked up
        // yet, the code is looked up now, or the form is cleared if it fails isExpCode.
        if (et_phone.hasFocus() && resultBean == null && !TextUtils.isEmpty(et_exp_code.getRealText())) {
            if (!TextUtils.isEmpty(et_exp_code.getRealText()) && StringUtils.getInstance().isExpCode(this, et_exp_code.getRealText())) {
                mPresenter.requestScanOrder(et_exp_code.getRealText(), shellNo, storageType, zoneId);
            } else {
                clearEdt();
            }
        }
    }

    @Override
    public void keyBoardHide() {
        isKeyBoardShow = false;

        // Leaving the code field looks the code up or clears the form. Leaving the phone field
        // validates it with isPhone: an invalid value is blanked with a toast, and a valid one is
        // checked with an empty orderId.
        if (et_exp_code.hasFocus()) {
            et_exp_code.clearFocus();
            if (!TextUtils.isEmpty(et_exp_code.getRealText()) && StringUtils.getInstance().isExpCode(this, et_exp_code.getRealText())) {
                mPresenter.requestScanOrder(et_exp_code.getRealText(), shellNo, storageType, zoneId);
            } else {
                clearEdt();
            }
        } else if (et_phone.hasFocus()) {
            et_phone.clearFocus();
            if (!StringUtils.getInstance().isPhone(et_phone.getRealText())) {
                et_phone.setText("");
                JlbApp.getApp().toast(getString(R.string.please_input_11_phone));
                return;
            }
            mPresenter.requestCheckUserBlack("", et_phone.getRealText());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads getRealText of the field rather than s, so the enabled state follows that value.
        btn_affirm.setEnabled(!TextUtils.isEmpty(et_phone.getRealText()));
    }

    /**
     * Resets inputs and hides the pickup code and bottom actions; later actions still read the
     * previous lookup's orderId, phone and status.
     */
    public void clearEdt() {
        et_exp_code.setText("");
        et_phone.setText("");
        tv_pickupCode.setText("");
        resultBean = null;
        ll_pickupCode.setVisibility(View.GONE);
        linear_bottom.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                View v = getCurrentFocus();
                // A touch-down that isShouldHideInput accepts, while the keyboard is up, closes it
                // for both fields and consumes the event, so the tap does not reach the view
                // below.
                if (SystemUtils.getInstance().isShouldHideInput(v, ev)) {
                    if (isKeyBoardShow) {
                        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_exp_code);
                        SoftKeyBoardUtil.getInstance().closeKeybord(this, et_phone);
                        return true;
                    }

                }
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH://表示软键盘右下角显示搜索
                // Both focuses are cleared before the keyboard closes so keyBoardHide finds no
                // focused field and skips its own lookup; otherwise the code would be requested
                // twice.
                et_exp_code.clearFocus();
                et_phone.clearFocus();
                SoftKeyBoardUtil.getInstance().closeKeybord(this, et_exp_code);
                if (!TextUtils.isEmpty(et_exp_code.getRealText()) && StringUtils.getInstance().isExpCode(this, et_exp_code.getRealText())) {
                    mPresenter.requestScanOrder(et_exp_code.getRealText(), shellNo, storageType, zoneId);
                } else {
                    clearEdt();
                }
                break;
        }

        // Returning false lets the default editor-action handling run as well.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounts each time the screen comes to the front, including on return from the child
        // screens.
        checkOrderNumber();
    }

    public void checkOrderNumber() {
        // Storage types "0" and "2" use requestShelf with 6 as the last argument, matching the
        // type-6 branch of onSuccess; anything else, null included, uses requestShelfStay.
        if (!TextUtils.isEmpty(storageType) && ("0".equals(storageType) || "2".equals(storageType))) {
            mPresenter.requestShelf(shellNo, String.valueOf(selectDay), zoneId, 6);
        } else {
            mPresenter.requestShelfStay(shellNo, selectDay, "2", 1, "", zoneId, 7, 1);
        }
    }

    private void hidePopWindow(boolean isDissmiss) {
        if (null != smartPopupWindow && smartPopupWindow.isShowing()) {
            smartPopupWindow.dismiss();
            // Only onDestroy passes true to drop the reference; afterwards the null check makes
            // further calls no-ops.
            if (isDissmiss) {
                smartPopupWindow = null;
            }
        }
    }

    private void hideOrderDialog() {
        // The reference is nulled after dismissing, so a second call does nothing.
        if (null != OrderDialog && OrderDialog.isShowing()) {
            OrderDialog.dismiss();
            OrderDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            mPresenter.detachView();
        }
        hidePopWindow(true);
        hideOrderDialog();
    }

    /**
     * 拍照前检查Camera 与 Storage 权限
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With all three permissions granted, the camera opens and the photo's path is saved and
        // uploaded for the current orderId. Otherwise request 101 is made, and
        // @AfterPermissionGranted(101) re-runs this method once all are granted.
        if (EasyPermissions.hasPermissions(this, perms)) {
            CameraUtil.getInstance().openCamera(this, "pic_express_out", file -> {
                newPhotoUrl = file.getAbsolutePath();
                submitPickUp(orderId, file);
            });
        } else {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 101, perms)
                            .setRationale(getString(R.string.home_fragment_scan_code_check_permissions))
                            .setPositiveButtonText("确定")
                            .setNegativeButtonText("取消")
                            .build());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only permanently denied permissions lead to the settings dialog; a plain denial does
        // nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call the callbacks here and the method
        // annotated with 101.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
