/*
 * A form screen that adds or edits a device through DevicePresenter. initData reads the launch
 * extras: type 0 means add, and type 1 means edit an existing DeviceBean, with entrance choosing
 * whether the name or the password stays editable. Text watchers keep the submit button enabled
 * only while all three fields have text. onClick validates again and calls addDevice or
 * updateDevice, and the delete dialog calls deleteDevice. Each successful request ends in
 * onSuccess, which shows a toast, may open DeviceCenterActivity, sets RESULT_OK and finishes.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.DeviceContract;
import cn.drasavia.pro.postmanager.entity.DeviceBean;
import cn.drasavia.pro.postmanager.entity.DeviceTypeBean;
import cn.drasavia.pro.postmanager.presenter.DevicePresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class DeviceAddActivity extends BaseActivity implements DeviceContract.View {
    @BindView(R.id.device_imei)
    CommonEditText device_ime;
    @BindView(R.id.device_name)
    CommonEditText device_name;
    @BindView(R.id.device_pwd)
    CommonEditText device_pwd;
    @BindView(R.id.device_enter)
    CommonButton device_enter;
    /**
     * 0 means add and 1 means edit; with any other value onClick validates but sends no request.
     */
    private int type = 0;
    /**
     * Only read when type is 1: 1 locks the password field, and any other value locks the name
     * field.
     */
    private int entrance;
    /**
     * When present, it sets the title to its type, replacing the edit title set earlier.
     */
    private DeviceTypeBean typeBean = null;
    /**
     * Prefills the form and supplies the id for update and delete, so it must be non-null when
     * type is 1 or when deletion is confirmed.
     */
    private DeviceBean deviceBean = null;
    DevicePresenter devicePresenter = null;
    private CommonDialog outDialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_device_add;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        device_ime.addTextChangedListener(new MyTextWatcher(device_ime));
        device_name.addTextChangedListener(new MyTextWatcher(device_ime));
        device_pwd.addTextChangedListener(new MyTextWatcher(device_pwd));
    }

    @Override
    protected void initData() {
        // Attached here and detached in onDestroy; request results come back through onSuccess and
        // onFailure.
        devicePresenter = new DevicePresenter(this);
        devicePresenter.attachView(this);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // Without extras the method returns before setBtStatus, so the button keeps its layout
            // default until some field's text changes.
            if (bundle == null) {
                return;
            }
            type = bundle.getInt("type", 0);
            entrance = bundle.getInt("entrance", 0);
            typeBean = (DeviceTypeBean) bundle.getSerializable("typeBean");
            deviceBean = (DeviceBean) bundle.getSerializable("deviceBean");
        }
        if (type == 1) {
            commonRight.setVisibility(View.GONE);
            commonRight.setText("删除");
            commonTitle.setText("编辑出库仪 ");
            commonRight.setTextColor(getResources().getColor(R.color.text_color_black));
            commonRight.setOnClickListener(view -> showDeleteDialog());
            // In edit mode the IMEI cannot change, and the field is grayed to show that.
            device_ime.setEnabled(false);
            device_ime.setTextColor(ContextCompat.getColor(this, R.color.color_cacbcc));
            if (entrance == 1) {
                device_pwd.setEnabled(false);
                device_pwd.setTextColor(ContextCompat.getColor(this, R.color.color_cacbcc));
            } else {
                device_name.setEnabled(false);
                device_name.setTextColor(ContextCompat.getColor(this, R.color.color_cacbcc));
            }
        }

        // This check runs after the edit setup, so a typeBean title overrides the edit title.
        if (null != typeBean)
            commonTitle.setText("添加" + typeBean.getType());
        if (null != deviceBean) {
            device_ime.setText(deviceBean.getImei());
            device_name.setText(deviceBean.getName());
            device_pwd.setText(deviceBean.getPassword());
        }
        // Runs after prefilling, so an edit form with all three values already filled starts with
        // the button enabled.
        setBtStatus();
    }

    /**
     * The dialog is stored in outDialog before show so the right-button lambda can dismiss it; the
     * screen closes only once the delete succeeds in onSuccess.
     */
    private void showDeleteDialog() {
        outDialog = new CommonDialog(this)
                .setDialogMessage("确定删除【出库仪】吗？")
                .setLeftText("取消")
                .setRightText("确定")
                .setRightBtnClick((view) -> {
                    devicePresenter.deleteDevice(deviceBean.getId());
                    outDialog.dismiss();
                });
        outDialog.show();
    }

    @OnClick({R.id.device_enter})
    @Override
    public void onClick(View v) {
        // Checks run in order and stop at the first failure with a toast: empty IMEI, empty name,
        // empty password, then a password whose length is not exactly 6, so "12345" passes the
        // first three checks and fails the last.
        String imeil = device_ime.getRealText();
        String names = device_name.getRealText();
        String pwds = device_pwd.getRealText();
        if (TextUtils.isEmpty(imeil)) {
            JlbApp.getApp().toast("设备IMEI不能为空");
            return;
        }
        if (TextUtils.isEmpty(names)) {
            JlbApp.getApp().toast("设备名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(pwds)) {
            JlbApp.getApp().toast("设备密码不能为空");
            return;
        }
        if (pwds.length() != 6) {
            JlbApp.getApp().toast("设备密码长度不正确 ");
            return;
        }
        // A request goes out only after every check passes; its result arrives in onSuccess.
        if (type == 0) {
            devicePresenter.addDevice(imeil, names, pwds);
        } else if (type == 1) {
            devicePresenter.updateDevice(deviceBean.getId(), imeil, names, pwds);
        }
    }

    @Override
    public void onSuccess(int type, String message, Object data) {
        // Here type is the presenter's action code and shadows the type field.
        switch (type) {
            case DevicePresenter.ACTION_REQUEST_DEVICE_ADD:
                JlbApp.getApp().toast("添加成功");
                IntentUtil.getInstance().startActivity(this, DeviceCenterActivity.class);
                break;
            case DevicePresenter.ACTION_REQUEST_DEVICE_UPDATE:
                JlbApp.getApp().toast("修改成功");
                break;
            case DevicePresenter.ACTION_REQUEST_DEVICE_DELETE:
                JlbApp.getApp().toast("删除成功");
                IntentUtil.getInstance().startActivity(this, DeviceCenterActivity.class);
                break;
            default:
                break;
        }
        // Runs for every action code, including unlisted ones, so any success closes the form with
        // RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(int code, String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (devicePresenter != null)
            devicePresenter.detachView();
    }

    /**
     * Enables the button only when all three raw texts are non-empty; the six-character password
     * rule is left to onClick.
     */
    private void setBtStatus() {
        String imeil = device_ime.getText().toString();
        String names = device_name.getText().toString();
        String pwds = device_pwd.getText().toString();
        if (!TextUtils.isEmpty(imeil) && !TextUtils.isEmpty(names) && !TextUtils.isEmpty(pwds)) {
            device_enter.setEnabled(true);
        } else {
            device_enter.setEnabled(false);
        }
    }

    /**
     * Each text change re-checks all three fields through setBtStatus, whichever field fired it.
     */
    private class MyTextWatcher implements TextWatcher {
        private EditText editText;

        private MyTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setBtStatus();
        }
    }
}
