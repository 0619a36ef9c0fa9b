/*
 * Reprints a parcel's pickup code from a scanned or typed express code. A valid scan or the define
 * button sends the code to ExpressQueryPresenter. Its onSuccess checks the Bluetooth printer,
 * prints the code with the returned openCode and clears the field a second later, while onFailure
 * clears the field at once. The define button is enabled only while the field has text and a
 * printer is connected, and this is rechecked after each text change and on resume.
 */
package cn.drasavia.pro.postmanager.ui.home.print;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.ExpNameTipsAdapter;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity;
import cn.drasavia.pro.postmanager.contract.ExpressQueryContract;
import cn.drasavia.pro.postmanager.entity.OrderQueryListBean;
import cn.drasavia.pro.postmanager.presenter.ExpressQueryPresenter;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.BleManager;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.PrintDataUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SoftKeyBoardUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.jaeger.library.StatusBarUtil;

/**
 * 描  述：扫码补打页面
 */
public class ReprintPickUpCodeActivity extends BaseOcrAndBarCodeActivity implements SoftKeyBoardUtil.OnSoftKeyBoardChangeListener, ExpressQueryContract.View, ExpNameTipsAdapter.OnExpNameItemClickListener,TextWatcher {

    @BindView(R.id.tv_bluetooth_printer)
    TextView tv_bluetooth_printer;
    @BindView(R.id.tv_print_template)
    TextView tv_print_template;
    @BindView(R.id.et_code)
    CommonEditText et_code;
    @BindView(R.id.rv_exp_tips)
    RecyclerView rv_exp_tips;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    private ExpNameTipsAdapter mExpNmeTipsAdapter;
    private CommonDialog printDialog;
    private ExpressQueryPresenter mPresenter = null;
    private boolean isKeyBoardShow = false;
    private Bundle mBundle = null;

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        bt_define.setEnabled(false);
        et_code.addTextChangedListener(this);
        StatusBarUtil.setColorNoTranslucent(ReprintPickUpCodeActivity.this, getResources().getColor(R.color.black));
        // The keyboard show and hide callbacks toggle the express-name tips row.
        SoftKeyBoardUtil.getInstance().setListener(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new ExpressQueryPresenter(this);
        mPresenter.attachView(this);
        tv_scan_tips.setText(getString(R.string.please_scan_code));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rv_exp_tips.setLayoutManager(manager);
        mExpNmeTipsAdapter = new ExpNameTipsAdapter(this);
        rv_exp_tips.setAdapter(mExpNmeTipsAdapter);
        mExpNmeTipsAdapter.setOnExpNameItemClickListener(this);
        mExpNmeTipsAdapter.setData(mPresenter.getExpNameTips());
        // Copies the stored in-mode (default 3) into "key_print_code_mode" when the screen starts,
        // replacing whatever was last written under that key.
        int printMode = SPUtil.getInstance().getInt("key_print_code_mode_in", 3);
        SPUtil.getInstance().putInt("key_print_code_mode", printMode);
    }

    @Override
    public void onRunModelSuccessed(String code) {
        super.onRunModelSuccessed(code);
    }

    @Override
    public void onReadBarcode(String result) {
        super.onReadBarcode(result);
        // Empty reads, codes that fail the express-code check, and a code equal to what the field
        // already holds are ignored. A repeated scan therefore does not query again until the
        // field is cleared.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        if (!StringUtils.getInstance().isExpCode(this, result)) {
            return;
        }
        if (!TextUtils.equals(et_code.getRealText(), result)) {
            // Setting the text triggers afterTextChanged, which re-evaluates the define button.
            et_code.setText("" + result);
            et_code.setSelection(et_code.length());
            AlarmSoundUtil.getInstance().play(103);
            // The query result arrives in onSuccess or onFailure.
            mPresenter.checkOrderByExpCode(et_code.getRealText());
        }
    }

    @Override
    public void onRunModelFailed() {
        super.onRunModelFailed();
    }

    @Override
    public void keyBoardShow(int height) {
        isKeyBoardShow = true;
        rv_exp_tips.setVisibility(View.VISIBLE);
    }

    @Override
    public void keyBoardHide() {
        isKeyBoardShow = false;
        rv_exp_tips.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(int what, String msg, Object obj) {
        // If no printer is connected, the connect dialog is shown and the result is dropped
        // without printing. The what code is not checked.
        if(isShowPrintDialog()){
            return;
        }else {
            // obj is expected to be an OrderQueryListBean.ListBean. Any other type throws
            // ClassCastException.
            OrderQueryListBean.ListBean listBean =(OrderQueryListBean.ListBean) obj;
            // Prints the field's current text, not necessarily the code that was queried, together
            // with the openCode from the result.
            PrintDataUtil.getInstatce().printPickCode(et_code.getRealText(),listBean.openCode);
            // The delayed reset clears the field so the same code can be scanned again and
            // restores the camera placeholder. Clearing also disables the define button through
            // afterTextChanged.
            JlbApp.getApp().mHandler.postDelayed(() -> {
                et_code.setText("");
                view_common_camera.setBackground(getDrawable(R.drawable.icon_default_camera));
            }, 1000);
        }
    }

    @Override
    public void onFailure(int what, String msg) {
        // Clearing the field disables the define button and lets the same code be scanned again.
        et_code.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        int printMode = SPUtil.getInstance().getInt("key_print_code_mode_in", 3);
        // Only modes 3, 4, 13 and 14 have a label; any other stored value leaves the text as it
        // was.
        switch (printMode){
            case 3:
                tv_print_template.setText(getString(R.string.print_mode_three));
                break;
            case 4:
                tv_print_template.setText(getString(R.string.print_mode_four));
                break;
            case 13:
                tv_print_template.setText(getString(R.string.print_mode_nine));
                break;
            case 14:
                tv_print_template.setText(getString(R.string.print_mode_ten));
                break;
        }
        // getDevice is read only when isConnectDevices reports a connection.
        tv_bluetooth_printer.setText(BleManager.getInstance().isConnectDevices() ? String.format(getString(R.string.print_connect_device_fotmat), BleManager.getInstance().getDevice().getName()) : getString(R.string.print_select_hint));
        // Called for its side effect: while no printer is connected, this shows the connect dialog
        // on every resume, including the return from BluetoothPrinterActivity.
        isShowPrintDialog();
        setBtnPrintStatus();
    }

    @OnClick({R.id.tv_bluetooth_printer, R.id.tv_print_template, R.id.bt_define})
    @Override
    public void onClick(View v) {
        mBundle = new Bundle();
        int id = v.getId();
        if (id == R.id.tv_bluetooth_printer) {
            IntentUtil.getInstance().startActivity(this, BluetoothPrinterActivity.class);
        } else if (id == R.id.tv_print_template) {
            IntentUtil.getInstance().startActivity(this, PrintTemplateActivity.class);
        } else if (id == R.id.bt_define) {
            // Invalid codes are dropped silently here; valid ones go through the same query as a
            // scan.
            if (!StringUtils.getInstance().isExpCode(this, et_code.getRealText() )) {
                return;
            } else {
                mPresenter.checkOrderByExpCode(et_code.getRealText());
            }
        }
    }
    /**
     * When no printer is connected, plays alert sound 104, shows the connect dialog and returns
     * true. Any dialog already showing is dismissed first, so only one is on screen, and the
     * dialog's button closes it and opens the printer picker.
     */
    public boolean isShowPrintDialog() {
        if (!BleManager.getInstance().isConnectDevices()) {
            AlarmSoundUtil.getInstance().play(104);
            hidePrintDialog();
            printDialog = new CommonDialog(this).setDialogMessage(getString(R.string.print_no_contect)).setRightText(getString(R.string.contect)).setRightBtnClick(view -> {
                hidePrintDialog();
                IntentUtil.getInstance().startActivity(this, BluetoothPrinterActivity.class);
            });
            printDialog.show();
            return true;
        }
        return false;
    }

    public void hidePrintDialog(){
        // printDialog is nulled only when it was showing; a reference to a dismissed dialog stays
        // until the next call replaces it.
        if (printDialog!=null&&printDialog.isShowing()){
            printDialog.dismiss();
            printDialog=null;
        }
    }

    @Override
    public void OnExpNameItemClick(int pos) {
        // Replaces the whole field with the tapped tip and moves the cursor to its end.
        et_code.setText(mExpNmeTipsAdapter.get(pos));
        SystemUtils.getInstance().etCursorLast(et_code);
    }

    private void setBtnPrintStatus(){
        if(!TextUtils.isEmpty(et_code.getText())&&BleManager.getInstance().isConnectDevices()){
            bt_define.setEnabled(true);
        }else {
            bt_define.setEnabled(false);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_reprint_pickup_code;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        setBtnPrintStatus();
        
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is hidden and the presenter detached only when initData has created the
        // presenter.
        if(mPresenter != null) {
            hidePrintDialog();
            mPresenter.detachView();
        }
    }
}
