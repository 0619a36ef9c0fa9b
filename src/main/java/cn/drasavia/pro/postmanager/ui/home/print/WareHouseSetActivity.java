/*
 * A settings screen that loads boolean switches from SPUtil preferences and writes each one back
 * when the user flips it. initData uses the access_type and source intent extras to choose which
 * sections are shown, then preloads the switch states. onResume refreshes the print template label
 * and the Bluetooth printer label every time the screen comes to the front, so changes made in
 * PrintTemplateActivity or BluetoothPrinterActivity show up here. The contact-matching switch is
 * the only server-backed one: its state arrives through the presenter's onSuccess, and user flips
 * go out through updateUserMatch.
 */
package cn.drasavia.pro.postmanager.ui.home.print;

import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.WareHouseSetContract;
import cn.drasavia.pro.postmanager.entity.StationConfig;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.presenter.WareHouseSetPresenter;
import cn.drasavia.pro.postmanager.utils.BleManager;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.ImgItemView;

public class WareHouseSetActivity extends BaseActivity implements WareHouseSetContract.View {

    @BindView(R.id.ll_print)
    LinearLayout ll_print;
    @BindView(R.id.sw_status)
    Switch sw_status;
    @BindView(R.id.tv_print_template)
    TextView tv_print_template;
    @BindView(R.id.tv_bluetooth_printer)
    TextView tv_bluetooth_printer;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_take_phone)
    LinearLayout ll_take_phone;
    @BindView(R.id.sw_take_phone)
    Switch sw_take_phone;
    @BindView(R.id.ll_scan_delivery)
    LinearLayout ll_scan_delivery;
    @BindView(R.id.sw_scan_delivery_status)
    Switch sw_scan_delivery_status;
    @BindView(R.id.sw_match_contacts)
    Switch sw_match_contacts;
    @BindView(R.id.ll_delivery_palysound)
    LinearLayout ll_delivery_palysound;
    @BindView(R.id.sw_delivery_palysound_status)
    Switch  sw_delivery_palysound_status;
    @BindView(R.id.tv_match_contact_tips)
    TextView tv_match_contact_tips;
    @BindView(R.id.ll_data_butt)
    LinearLayout ll_data_butt;
    @BindView(R.id.sw_data_butt)
    Switch  sw_data_butt;
    @BindView(R.id.ll_inventory_notify)
    LinearLayout ll_inventory_notify;
    @BindView(R.id.iiv_notice_set)
    ImgItemView iiv_notice_set;
    @BindView(R.id.sw_inventory_notify)
    Switch  sw_inventory_notify;
    @BindView(R.id.ll_vibrator_sound)
    LinearLayout ll_vibrator_sound;
    @BindView(R.id.sw_vibrator_sound)
    Switch  sw_vibrator_sound;


    /**
     * Read from the "access_type" extra in initData. A missing extra leaves this null, which
     * matches neither enum check and so takes the final else branch.
     */
    private AccessType accessType;
    /**
     * The tip dialog currently shown, so hideCommonDialog can dismiss it. It is reset to null once
     * dismissed.
     */
    private CommonDialog mCommonDialog;
    /**
     * Created and attached in initData and detached in onDestroy, which checks for null first.
     */
    private WareHouseSetPresenter mPresenter = null;
    /**
     * Comes from the "source" extra and defaults to 1 when the extra is missing. Only the value 3
     * changes the layout, and only in the HUOJIA branch.
     */
    private int source = 0;



    @Override
    protected void initUI() {
        initTitleBar();
        // The take-photo row and the scan-delivery row exclude each other: isIwristPhone decides
        // which one of the two is visible.
        ll_take_phone.setVisibility(SystemUtils.getInstance().isIwristPhone() ? View.GONE : View.VISIBLE);
        ll_scan_delivery.setVisibility(SystemUtils.getInstance().isIwristPhone() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        // The presenter must exist before getUserMatchConfig at the end of this method, and before
        // any user flip reaches updateUserMatch.
        mPresenter = new WareHouseSetPresenter(this);
        mPresenter.attachView(this);
        accessType = (AccessType) getIntent().getSerializableExtra("access_type");
        source = getIntent().getIntExtra("source", 1);
        if (accessType == AccessType.HUOJIA) {
            ll_print.setVisibility(View.VISIBLE);

            // No default is passed, so the value for a key that was never written depends on
            // SPUtil's one-argument getBoolean.
            boolean printOpenCode = SPUtil.getInstance().getBoolean("key_open_delivery_print_open_code");
            // If the listeners are already bound, this setChecked reaches OnCheckedChangeListener.
            // Its isPressed guard stops the value from being written back.
            sw_status.setChecked(printOpenCode);
            // The content section follows the switch state, using the same rule as the sw_status
            // case in OnCheckedChangeListener.
            ll_content.setVisibility(printOpenCode ? View.VISIBLE : View.GONE);

            // With source 3 the notice entry is hidden and the data-butt and inventory-notify rows
            // are shown. Both switches default to off when their keys are unset.
            if (source == 3){
                iiv_notice_set.setVisibility(View.GONE);
                ll_data_butt.setVisibility(View.VISIBLE);
                ll_inventory_notify.setVisibility(View.VISIBLE);

                boolean dataButt = SPUtil.getInstance().getBoolean("key_data_butt_by_door_delivery", false);
                sw_data_butt.setChecked(dataButt);

                boolean inventoryNotify = SPUtil.getInstance().getBoolean("key_inventory_notify_by_door_delivery", false);
                sw_inventory_notify.setChecked(inventoryNotify);
            }
        }else if (accessType == AccessType.HUOJIA_MOVE){
            // Same print rows and preference as HUOJIA, but the notice entry is always hidden and
            // source is not checked.
            iiv_notice_set.setVisibility(View.GONE);
            ll_print.setVisibility(View.VISIBLE);
            boolean printOpenCode = SPUtil.getInstance().getBoolean("key_open_delivery_print_open_code");
            sw_status.setChecked(printOpenCode);
            ll_content.setVisibility(printOpenCode ? View.VISIBLE : View.GONE);
        }else {
            // Any other access type, including a missing extra, hides printing and shows both
            // sound rows. Both sound switches default to on.
            ll_print.setVisibility(View.GONE);
            ll_content.setVisibility(View.GONE);
            ll_delivery_palysound.setVisibility(View.VISIBLE);
            ll_vibrator_sound.setVisibility(View.VISIBLE);
            boolean vibrateSound = SPUtil.getInstance().getBoolean("key_smart_delivery_vibrator_sound", true);
            sw_vibrator_sound.setChecked(vibrateSound);
            boolean deliveryLaySound = SPUtil.getInstance().getBoolean("key_delivery_palysound", true);
            sw_delivery_palysound_status.setChecked(deliveryLaySound);
        }
        // These two switches are loaded for every access type. Only initUI decides their rows'
        // visibility, based on device type.
        boolean cameraSpeedMode = SPUtil.getInstance().getBoolean("key_open_camera_speed_model", true);
        sw_take_phone.setChecked(cameraSpeedMode);

        boolean isOpen = SPUtil.getInstance().getBoolean("key_open_scan_finish_delivery", true);
        sw_scan_delivery_status.setChecked(isOpen);

        // The tip string is parsed as HTML so that its markup renders as formatting instead of raw
        // tags.
        tv_match_contact_tips.setText(Html.fromHtml(getString(R.string.match_contacts_tips)));
        // The reply arrives later in onSuccess with what == 0, which sets sw_match_contacts.
        mPresenter.getUserMatchConfig();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_warehouse_set;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Defaults to mode 3 when unset. Only 3, 4, 13 and 14 have labels, so any other stored
        // value leaves the text it already had, from the layout or an earlier resume.
        int mode = SPUtil.getInstance().getInt("key_print_code_mode_in",3);
        switch (mode){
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
        boolean connectDevices = BleManager.getInstance().isConnectDevices();
        // When a device is connected, its name is put into the format string. Otherwise the select
        // hint is shown.
        tv_bluetooth_printer.setText( connectDevices ? String.format(getString(R.string.print_connect_device_fotmat), BleManager.getInstance().getDevice().getName()) : getString(R.string.print_select_hint));
    }


    @Override
    @OnClick({R.id.tv_print_template, R.id.tv_bluetooth_printer,R.id.tv_take_phone, R.id.iiv_notice_set})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_print_template:
                IntentUtil.getInstance().startActivity(this,PrintTemplateActivity.class);
                break;
            case R.id.tv_bluetooth_printer:
                IntentUtil.getInstance().startActivity(this,BluetoothPrinterActivity.class);
                break;
            // This row only opens a one-button tip dialog and changes no setting.
            case R.id.tv_take_phone:
                showCommonDialog(getString(R.string.take_phone_switch_tips));
                break;
            case R.id.iiv_notice_set:
                IntentUtil.getInstance().startActivity(this,WareHouseNoticeActivity.class);
                break;
        }
    }


    @OnCheckedChanged({R.id.sw_status, R.id.sw_take_phone,R.id.sw_scan_delivery_status,R.id.sw_match_contacts,R.id.sw_delivery_palysound_status,
            R.id.sw_data_butt,R.id.sw_inventory_notify,R.id.sw_vibrator_sound})
    public void OnCheckedChangeListener(CompoundButton compoundButton,boolean isChecked) {
        // Only user touches are acted on. The setChecked calls in initData and onSuccess leave
        // isPressed false, so they store nothing. Without this guard, the server reply setting
        // sw_match_contacts would send updateUserMatch straight back.
        if (!compoundButton.isPressed()) return;
        switch (compoundButton.getId()) {
            case R.id.sw_status:
                ll_content.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                SPUtil.getInstance().putBoolean("key_open_delivery_print_open_code", isChecked);
                break;
            case R.id.sw_take_phone:
                SPUtil.getInstance().putBoolean("key_open_camera_speed_model",isChecked);
                break;
            case R.id.sw_scan_delivery_status:
                SPUtil.getInstance().putBoolean("key_open_scan_finish_delivery",isChecked);
                break;
            case R.id.sw_match_contacts:
                // The server setting uses 1 for on and 2 for off. onSuccess reads userMatch == 1
                // as on.
                mPresenter.updateUserMatch(isChecked ? 1 : 2);
                break;
            case R.id.sw_delivery_palysound_status:
                SPUtil.getInstance().putBoolean("key_delivery_palysound",isChecked);
                break;
            case R.id.sw_data_butt:
                SPUtil.getInstance().putBoolean("key_data_butt_by_door_delivery",isChecked);
                break;
            case R.id.sw_inventory_notify:
                SPUtil.getInstance().putBoolean("key_inventory_notify_by_door_delivery",isChecked);
                break;
            case R.id.sw_vibrator_sound:
                SPUtil.getInstance().putBoolean("key_smart_delivery_vibrator_sound",isChecked);
                break;
        }

    }

    @Override
    public void onSuccess(int what, String msg, Object object) {
        switch (what){
            case 0:
                // The cast assumes a StationConfig for what 0. A null result leaves the switch in
                // its layout state.
                StationConfig result = (StationConfig) object;
                if (result != null){
                    sw_match_contacts.setChecked(result.userMatch == 1);
                }
                break;
        }
    }

    @Override
    public void onFailure(int what, String error) {
    }
    @Override
    protected void onDestroy() {
        // The dialog is dismissed and the view detached from the presenter before the base
        // teardown runs.
        hideCommonDialog();
        if (mPresenter != null){
            mPresenter.detachView();
        }
        super.onDestroy();
    }
    private void showCommonDialog(String msg) {
        // A new dialog is built on each call. It has a single button: the left one is hidden and
        // the right one closes it through hideCommonDialog.
        mCommonDialog = new CommonDialog(this);
        mCommonDialog.setDialogMessage(msg)
                .setLeftVisiable(false)
                .setRightText(getString(R.string.define_know))
                .setRightBtnClick(v -> {
                    hideCommonDialog();
                })
                .show();
    }
    public void hideCommonDialog(){
        // Does nothing when no dialog exists or it is already hidden. The reference is cleared
        // only after an actual dismiss.
        if (mCommonDialog != null && mCommonDialog.isShowing()){
            mCommonDialog.dismiss();
            mCommonDialog = null;
        }
    }

}
