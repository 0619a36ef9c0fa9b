/*
 * Collects a device serial and name and submits them through SetPresenter addLightBase. The serial
 * may arrive prefilled from the "deviceSn" intent extra. A watcher on each field keeps confirm
 * enabled only while both fields are non-empty. A tag-1 reply shows a toast, opens
 * DeviceCenterActivity and closes this screen. Any failure shows the presenter's message.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class SmartShelfAddActivity extends BaseActivity implements SetContract.View {

    @BindView(R.id.device_sn)
    CommonEditText edt_device_sn;

    @BindView(R.id.device_name)
    CommonEditText edt_device_name;

    @BindView(R.id.bt_confirm)
    CommonButton bt_confirm;

    private  SetPresenter mPresenter = null;

    private String deviceSn = "";

    @Override
    protected void initUI() {
        initTitleBar();

        // Watchers go on in initUI, so the serial that parseIntent writes in initData already
        // updates the button.
        edt_device_sn.addTextChangedListener(  new MyTextWatcher(edt_device_sn));
        edt_device_name.addTextChangedListener(  new MyTextWatcher(edt_device_name));

    }

    @Override
    protected void initData() {
         parseIntent(getIntent());
         // Sets the starting state even when no serial was passed, since then no watcher has
         // fired.
         setBtStatus();
         mPresenter = new SetPresenter(this);
        mPresenter.attachView(this);
    }

    private void parseIntent(Intent intent) {
        // getStringExtra gives null when the extra is missing; TextUtils.isEmpty treats null as
        // empty, so nothing is prefilled.
        if(intent==null) return;
        deviceSn = intent.getStringExtra("deviceSn");
        if(!TextUtils.isEmpty(deviceSn)){
            edt_device_sn.setText(""+deviceSn);
        }
    }

    @OnClick({R.id.bt_confirm})
    public void onClick(View view) {
        // BaseActivity handles the click first.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bt_confirm:
                // Sends the raw text of both fields, untrimmed.
                mPresenter.addLightBase(edt_device_sn.getText().toString(),edt_device_name.getText().toString());
                break;
        }
    }

    /**
     * Only emptiness is checked, so whitespace alone counts as filled.
     */
    private void setBtStatus() {
        String device_sn = edt_device_sn.getText().toString();
        String device_name = edt_device_name.getText().toString();
        if (TextUtils.isEmpty(device_sn) ||  TextUtils.isEmpty(device_name)) {
            bt_confirm.setEnabled(false);
        } else {
            bt_confirm.setEnabled(true);
        }
    }

    private class MyTextWatcher implements TextWatcher {
        private EditText editText;

        private MyTextWatcher(EditText editText) {
            this.editText = editText;
        }


        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the after-change callback acts, and it rechecks both fields, not just the one
            // that was edited.
            setBtStatus();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_smart_shelf_add;
    }

    @Override
    public void onSuccess(int tag, String msg, Object obj) {
        switch (tag){
            case 1:
                JlbApp.getApp().toast("添加成功");
                IntentUtil.getInstance().startActivity(this,DeviceCenterActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(int tag, String msg) {
        // The presenter's message is shown for every failing tag.
        JlbApp.mApp.toast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mPresenter!=null){
            mPresenter.detachView();
        }
    }
}
