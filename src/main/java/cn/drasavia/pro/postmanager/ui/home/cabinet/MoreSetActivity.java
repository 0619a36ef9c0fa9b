/*
 * Shows and edits the settings of one parcel cabinet passed in through the intent. Each change
 * goes to a CabinetPresenter, and the switch is flipped back when the presenter reports a failure.
 * initUI wires up the shared location service and hides some items based on the stored login role.
 * initData then fills thirteen switches from the cabinet's integer flags and asks for an upgrade
 * check. Results return through onSuccess and onFailure as numeric type codes, and the codes
 * passed to updateConf match the rollback cases in onFailure. The location item needs location
 * permission; it takes one fix through mListener and sends it as a position update, and onDestroy
 * closes every dialog and releases the presenter and the listener.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.CabinetContract;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.CheckUpgradeBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.presenter.CabinetPresenter;
import cn.drasavia.pro.postmanager.utils.DatePicker;
import cn.drasavia.pro.postmanager.utils.DeviceInfoUtil;
import cn.drasavia.pro.postmanager.utils.FingerSimpleUtil;
import cn.drasavia.pro.postmanager.utils.FingerUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.LocationService;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.ImgItemView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Acts both as the presenter's view, receiving onSuccess and onFailure, and as the receiver of
 * EasyPermissions callbacks for the location request.
 */
public class MoreSetActivity extends BaseActivity implements CabinetContract.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iiv_software_version)
    ImgItemView iiv_software_version;
    @BindView(R.id.sw_operation_status)
    Switch sw_operation_status;
    @BindView(R.id.sw_pickup_status)
    Switch sw_pickup_status;
    @BindView(R.id.sw_deposit_status)
    Switch sw_deposit_status;
    @BindView(R.id.sw_scan_cabinet_status)
    Switch sw_scan_cabinet_status;
    @BindView(R.id.sw_match_user_status)
    Switch sw_match_user_status;
    @BindView(R.id.sw_match_user_pickup_status)
    Switch sw_match_user_pickup_status;
    @BindView(R.id.sw_pre_delivery_status)
    Switch sw_pre_delivery_status;
    @BindView(R.id.sw_cab_pickup_substitute_status)
    Switch sw_cab_pickup_substitute_status;
    @BindView(R.id.sw_pickup_hj_order_status)
    Switch sw_pickup_hj_order_status;
    @BindView(R.id.sw_courier_pickup)
    Switch sw_courier_pickup;
    @BindView(R.id.sw_no_phone_delivery)
    Switch sw_no_phone_delivery;
    @BindView(R.id.sw_appointment_grid)
    Switch  sw_appointment_grid;
    @BindView(R.id.sw_close_deliver)
    Switch sw_close_deliver;
    @BindView(R.id.tv_match_user_pickup_tips)
    TextView tv_match_user_pickup_tips;
    @BindView(R.id.tv_cab_pickup_substitute_tips)
    TextView tv_cab_pickup_substitute_tips;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_courier_pickup_question)
    ImageView iv_courier_pickup_question;
    @BindView(R.id.ll_courier_pickup_all)
    LinearLayout ll_courier_pickup_all;
    @BindView(R.id.iv_courier_pickup_right)
    ImageView iv_courier_pickup_right;
    @BindView(R.id.rl_courier_pickup)
    RelativeLayout rl_courier_pickup;
    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.rl_deposit)
    RelativeLayout rl_deposit;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    @BindView(R.id.view_time)
    View view_time;
    @BindView(R.id.iiv_match_user)
    ImgItemView iiv_match_user;
    @BindView(R.id.iiv_delete_grid)
    ImgItemView iiv_delete_grid;
    @BindView(R.id.view_line_one)
    View view_line_one;

    /**
     * Created only in initData, and only after cabinet data is found, so it stays null when the
     * intent carries no data; onDestroy checks it for that reason.
     */
    CabinetPresenter mPresenter = null;

    /**
     * Cabinet being edited, read from the "data" extra. Its status is changed in place when the
     * operation switch is toggled and again on rollback, so the software-version guard sees the
     * current state.
     */
    CabinetBean.CabinetListBean mData;

    /**
     * Taken from the application object, so this screen and any other user of
     * JlbApp.locationService work on one instance.
     */
    private LocationService locationService;

    /**
     * Station role of the logged-in user, read from SPUtil under "key_login_user"; its role value
     * decides which items are visible here and in initData.
     */
    private LoginUserBean.StationRoleBean loginUserBean;

    /**
     * Rebuilt on every click so the launched screen always receives the current mData and its
     * model as "cabinetType".
     */
    private Bundle mBundle = null;

    CommonDialog fingerprintDialog;
    private CommonDialog deleteDialog;
    private CommonDialog upgradeDialog;
    /**
     * Stays null until onSuccess type 1 arrives; while it is null, the version item only reports
     * that the software is current.
     */
    private CheckUpgradeBean checkUpgradeBean;
    private CommonDialog locationDialog;
    private CommonDialog courierPickupDialog;
    private OptionsPickerView pvNoLinkOptions;
    private CommonDialog deliverModelDialog;
    private CommonDialog restartDialog;
    private CommonDialog fetchOutDialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_more_set;
    }


    @Override
    protected void initUI() {
        initTitleBar();

        // Creates the service only when the application holds none yet; the listener registered
        // below is removed again in onDestroy.
        if (((JlbApp) getApplication()).locationService == null) {
            ((JlbApp) getApplication()).locationService = new LocationService(getApplicationContext());
        }
        locationService = ((JlbApp) getApplication()).locationService;
        //注册监听
        locationService.registerListener(mListener);

        // The stored bean is cast and dereferenced without a null check, so a login bean must
        // already be saved before this screen opens.
        loginUserBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
        // Role 3 hides the first item group, its divider line and the delete-cabinet item; any
        // other role shows all three.
        rl_one.setVisibility(loginUserBean.role == 3 ? View.GONE : View.VISIBLE);
        view_line_one.setVisibility(loginUserBean.role == 3 ? View.GONE : View.VISIBLE);
        iiv_delete_grid.setVisibility(loginUserBean.role == 3 ? View.GONE : View.VISIBLE);
        //检查GPS定位是否打开
        boolean gpsIsOpen = DeviceInfoUtil.getInstance().checkGPSIsOpen(this);
        // Only a toast is shown; nothing on the screen is disabled when system location is off.
        if (!gpsIsOpen) {
            JlbApp.getApp().toast("需要打开系统定位开关");
        }
    }

    @Override
    protected void initData() {
        // Without cabinet data the screen keeps its layout defaults, and no presenter is created
        // and no upgrade check is made.
        mData = getIntent().getParcelableExtra("data");
        if (mData == null) {
            return;
        }
        // Only operation status 3 turns this switch on; every other value, including 1 and 2,
        // shows it off.
        sw_operation_status.setChecked(mData.status == 3 ? true : false);
        // These flags show on only when they equal 1, so 0, 2 or any other value shows off.
        // Toggles later send 1 or 2 (or 1 or 0 for the scan switch).
        sw_pickup_status.setChecked(mData.isScanCode == 1 ? true : false);
        sw_deposit_status.setChecked(mData.storage == 1 ? true : false);
        sw_scan_cabinet_status.setChecked(mData.isBackScan == 1 ? true : false);
        sw_appointment_grid.setChecked(mData.isOpenAppointment == 1 ? true : false);
        sw_close_deliver.setChecked(mData.closeFeedback == 1 ? true : false);
        sw_match_user_status.setChecked(mData.matchUser == 1 ? true : false);
        sw_match_user_pickup_status.setChecked(mData.matchUserPickup == 1 ? true : false);
        sw_pre_delivery_status.setChecked(mData.preDelivery == 1 ? true : false);
        sw_cab_pickup_substitute_status.setChecked(mData.agentRetrieve == 1 ? true : false);
        sw_pickup_hj_order_status.setChecked(mData.shelfPickup == 1 ? true : false);
        sw_courier_pickup.setChecked(mData.courierPickup == 1 ? true : false);
        sw_no_phone_delivery.setChecked(mData.noPhoneDelivery == 1 ? true : false);

        // The retention-time row and its divider appear only while appointments are on; the
        // appointment switch changes them again in OnCheckedChangeListener.
        rl_time.setVisibility(mData.isOpenAppointment == 1 ? View.VISIBLE : View.GONE);
        view_time.setVisibility(mData.isOpenAppointment == 1 ? View.VISIBLE : View.GONE);

        tv_match_user_pickup_tips.setVisibility(mData.matchUserPickup == 1 ? View.VISIBLE : View.GONE);
        tv_cab_pickup_substitute_tips.setVisibility(mData.agentRetrieve == 1 ? View.VISIBLE : View.GONE);
        // The deposit row appears only for a model 3 cabinet viewed by role 1, which relies on
        // loginUserBean having been loaded in initUI.
        rl_deposit.setVisibility(mData.model == 3 && loginUserBean.role == 1 ? View.VISIBLE : View.GONE);

        // A retention length of 0 is shown as one hour, matching the 1 that updateReservation
        // sends in that case; a length of 4 shows "4小时".
        tv_time.setText(mData.retentionLength == 0 ? "1小时" : mData.retentionLength + "小时");

        // The presenter is attached only after the switches are filled; the version check answers
        // as onSuccess type 1, which fills checkUpgradeBean.
        mPresenter = new CabinetPresenter(this);
        mPresenter.attachView(this);
        //获取软件版本
        mPresenter.requestCheckSoftVersion(mData.id);
    }

    /**
     * One handler covers all thirteen switches. Each sends the new state, usually as 1 or 2, with
     * a type code whose onFailure case flips the switch back.
     */
    @OnCheckedChanged({R.id.sw_operation_status, R.id.sw_pickup_status, R.id.sw_deposit_status, R.id.sw_scan_cabinet_status, R.id.sw_courier_pickup, R.id.sw_match_user_pickup_status, R.id.sw_pre_delivery_status, R.id.sw_match_user_status, R.id.sw_pickup_hj_order_status, R.id.sw_cab_pickup_substitute_status, R.id.sw_close_deliver, R.id.sw_no_phone_delivery, R.id.sw_appointment_grid})
    public void OnCheckedChangeListener(CompoundButton view, boolean isChecked) {
        // Only touch-driven changes are handled. The setChecked calls in initData, in the
        // rollbacks below and in onFailure also fire this listener, and without this guard each
        // would send a request of its own.
        if (!view.isPressed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.sw_operation_status://设置运营状态
                // Status 1 blocks the change: the switch is forced back off and the toast says
                // operations staff disabled the cabinet.
                if (mData.status == 1) {
                    sw_operation_status.setChecked(false);
                    JlbApp.getApp().toast("该柜体已被运营人员禁用，有疑问请联系运营人员");
                    return;
                }
                // mData.status is updated before the reply arrives; onFailure code 2 restores it
                // from the reverted switch (3 when on, 2 when off).
                mData.status = isChecked ? 3 : 2;
                mPresenter.requestSetStatus(mData.id, isChecked ? 3 : 2);
                break;
            case R.id.sw_pickup_status://设置带码自取

                mPresenter.setPickUpScanCabCodeStatus(mData.id, isChecked ? 1 : 2);
                break;
            case R.id.sw_deposit_status://设置暂存
                // updateConf takes the field name, 1 for on or 2 for off, and a type code. Code 12
                // here matches the deposit rollback in onFailure.
                mPresenter.updateConf(mData.id, "storage", isChecked ? 1 : 2, 12);
                break;
            case R.id.sw_scan_cabinet_status://设置扫码互取

                try {
                    // The booter version must be a non-empty decimal string of at least 311100009.
                    // For example, "311100010" sends the request, while "311100008" or a blank
                    // value unchecks the switch and shows the too-old toast.
                    if (!TextUtils.isEmpty(mData.booterVersion) && Integer.parseInt(mData.booterVersion) >= 311100009) {
                        mPresenter.requestSetIsBackScan(mData.id, isChecked == true ? 1 : 0);
                    } else {
                        sw_scan_cabinet_status.setChecked(false);
                        JlbApp.getApp().toast("该柜体版本过低，暂不支持此功能，请升级到最新版本");
                        return;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    JlbApp.getApp().toast("该柜体版本过低，暂不支持此功能，请升级到最新版本");
                    sw_scan_cabinet_status.setChecked(false);
                }
                break;
            case R.id.sw_courier_pickup://设置快递员
                mPresenter.updateConf(mData.id, "CourierPickup", isChecked ? 1 : 2, 14);
                break;
            case R.id.sw_match_user_pickup_status://匹配自取
                // Type 9 is also handled by onSuccess, which shows or hides the pickup tip to
                // match the switch; on failure, the switch and the tip flip together.
                mPresenter.updateConf(mData.id, "matchUserPickup", isChecked ? 1 : 2, 9);
                break;
            case R.id.sw_pre_delivery_status://预存件
                try {
                    // This is the same gate with a higher minimum of 311100022 and no empty check.
                    // An empty or null version makes parseInt throw NumberFormatException, so it
                    // ends in the catch below with the same toast and reset.
                    if (Integer.parseInt(mData.booterVersion) >= 311100022) {
                        mPresenter.updateConf(mData.id, "preDelivery", isChecked ? 1 : 2, 10);
                    } else {
                        sw_pre_delivery_status.setChecked(false);
                        JlbApp.getApp().toast("该柜体版本过低，暂不支持此功能，请升级到最新版本");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    JlbApp.getApp().toast("该柜体版本过低，暂不支持此功能，请升级到最新版本");
                    sw_pre_delivery_status.setChecked(false);
                }
                break;
            case R.id.sw_match_user_status://手机号投递联动匹配柜体一二维码
                mPresenter.updateConf(mData.id, "matchUser", isChecked ? 1 : 2, 8);
                break;
            case R.id.sw_pickup_hj_order_status://货架单号联动取件
                mPresenter.updateConf(mData.id, "ShelfPickup", isChecked ? 1 : 2, 13);
                break;
            case R.id.sw_cab_pickup_substitute_status://代取开关
                // Type 11 drives the substitute-pickup tip in both onSuccess and onFailure, in the
                // same way as type 9.
                mPresenter.updateConf(mData.id, "agentRetrieve", isChecked ? 1 : 2, 11);
                break;
            case R.id.sw_close_deliver:
                mPresenter.updateConf(mData.id, "closeFeedback", isChecked ? 1 : 2, 7);
                break;
            case R.id.sw_no_phone_delivery:
                mPresenter.updateConf(mData.id, "NoPhoneDelivery", isChecked ? 1 : 2, 15);
                break;
            case R.id.sw_appointment_grid:
                // The time row follows the switch at once. The request sends the current retention
                // length, or 1 when that length is 0, so a 0 is never sent.
                rl_time.setVisibility( isChecked ? View.VISIBLE : View.GONE);
                view_time.setVisibility( isChecked ? View.VISIBLE : View.GONE);
                mPresenter.updateReservation(mData.id,  isChecked ? 1 : 2,mData.retentionLength != 0 ? mData.retentionLength :1);
                break;

        }
    }

    /**
     * Handles every tappable item. Each click first packs the cabinet and its model into a fresh
     * bundle for whichever screen gets opened.
     */
    @Override
    @OnClick({R.id.iiv_set_the_grid, R.id.iiv_cab_data_butt, R.id.iiv_location, R.id.iiv_restart, R.id.iiv_check_door, R.id.iiv_software_version, R.id.iiv_match_user, R.id.iiv_delete_grid, R.id.iiv_maintenance_manage, R.id.iv_pre_deliver, R.id.iv_fetch_out_question, R.id.iv_courier_pickup_question, R.id.rl_courier_pickup, R.id.rl_time})
    public void onClick(View view) {
        mBundle = new Bundle();
        mBundle.putParcelable("data", mData);
        mBundle.putInt("cabinetType", mData.model);
        switch (view.getId()) {
            case R.id.iiv_set_the_grid:
                IntentUtil.getInstance().startActivity(this, ConfigureGridTypeActivity.class, mBundle);
                break;
            case R.id.iiv_cab_data_butt:
                IntentUtil.getInstance().startActivity(this, CabinetDataButtActivity.class, mBundle);
                break;
            case R.id.iiv_location:
                // Location goes through the permission check; the fix itself is requested only
                // after the user confirms the dialog shown there.
                checkPermission();
                break;
            case R.id.iiv_restart:
                // After confirmation, the restart sends the "reboot" command addressed by cabinet
                // code rather than by id.
                restartDialog = new CommonDialog(this).setDialogTitle(getString(R.string.reminder)).setDialogMessage("确定重启柜体?").setRightBtnClick(v -> {
                    hideRestartDialog();
                    mPresenter.requestSendCmd(mData.code, "reboot");
                });
                restartDialog.show();
                break;
            case R.id.iiv_check_door:
                IntentUtil.getInstance().startActivity(this, CheckDoorActivity.class, mBundle);
                break;
            case R.id.iiv_software_version:
                // Upgrades are offered only when linkStatus is 1 and status is 3; any other
                // combination only shows a toast asking to check operation or network state.
                if (mData.linkStatus != 1 || mData.status != 3) {
                    JlbApp.getApp().toast("柜体异常,请检查运营状态或柜体网络状态");
                    return;
                }

                // Null here means onSuccess type 1 has not delivered upgrade info, either because
                // no newer version was reported or because the check has not answered yet.
                if (checkUpgradeBean == null) {
                    JlbApp.getApp().toast("当前版本已是最新版本");
                    return;
                }

                // The dialog shows the upgrade description; confirming sends the "upgrade" command
                // by cabinet code and then closes the dialog.
                upgradeDialog = new CommonDialog(this).setDialogTitle("发现新版本").setDialogMessage(checkUpgradeBean.getDesc()).setRightText("立即升级").setRightBtnClick(v -> {
                    mPresenter.requestSendCmd(mData.code, "upgrade");

                    hideUpdateDialog();
                });
                upgradeDialog.show();
                break;
            case R.id.iiv_match_user:
                IntentUtil.getInstance().startActivity(this, HistoryUserActivity.class, mBundle);
                break;
            case R.id.iiv_delete_grid:
                // Deletion takes two steps. First comes this confirm dialog, whose message formats
                // the cabinet code into an HTML string resource; then a fingerprint check runs,
                // chosen by platform level.
                deleteDialog = new CommonDialog(this).setDialogTitle(getString(R.string.reminder)).setDialogMessage(Html.fromHtml(getString(R.string.del_cabinet_hint, mData.code))).setRightText(getString(R.string.define_ok)).setRightBtnClick(v -> {
                    hideDelDialog();

                    // On API 28 and above, FingerUtil runs the check and calls back. Success
                    // deletes by cabinet id; error code 11 offers a shortcut to system settings,
                    // and other errors do nothing here.
                    if (Build.VERSION.SDK_INT >= 28) {
                        FingerUtil.init(MoreSetActivity.this, new FingerUtil.Callback() {
                            @Override
                            public void onAuthenticated(String content) {//认证成功
                                mPresenter.requestDelCabinet(mData.id);
                            }

                            @Override
                            public void onError(int code, String error) {//认证异常
                                if (code == 11) {
                                    fingerprintDialog = new CommonDialog(MoreSetActivity.this).setDialogTitle(getString(R.string.reminder)).setDialogMessage("" + error).setRightText("去设置").setRightBtnClick(settingsView -> {
                                        hideFingerprintDialog();
                                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                        startActivity(intent);
                                    });
                                    fingerprintDialog.show();
                                }
                            }
                        });
                    } else {
                        //校验指纹
                        if (FingerSimpleUtil.isFingerAvailable(this) == 1) {
                            // Below API 28, an availability result of 1 hands the check to
                            // FingerFragment, and a result of 3 asks the user to add a fingerprint
                            // in system settings.
                            FingerFragment fingerFragment = new FingerFragment();
                            fingerFragment.show(getSupportFragmentManager(), "FingerFragment");
                        } else if (FingerSimpleUtil.isFingerAvailable(this) == 3) {
                            fingerprintDialog = new CommonDialog(MoreSetActivity.this).setDialogTitle(getString(R.string.reminder)).setDialogMessage("您至少需要在系统设置中添加一个指纹").setRightText("去设置").setRightBtnClick(settingsView -> {
                                hideFingerprintDialog();
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            });
                            fingerprintDialog.show();
                        } else {
                            // Any availability result other than 1 or 3 deletes the cabinet
                            // straight away, with no fingerprint step.
                            mPresenter.requestDelCabinet(mData.id);
                        }
                    }
                });
                deleteDialog.show();
                break;
            case R.id.iiv_maintenance_manage:
                IntentUtil.getInstance().startActivity(this, OperationsManageActivity.class, mBundle);
                break;
            case R.id.iv_pre_deliver:
                // These help dialogs hide the left button, and the right button only closes them.
                deliverModelDialog = new CommonDialog(this).setDialogMessage(getString(R.string.close_deliver_model_hint)).setLeftVisiable(false).setRightBtnClick(v -> {
                    hideDeliverModelDialog();
                });
                deliverModelDialog.show();
                break;
            case R.id.iv_courier_pickup_question:
                courierPickupDialog = new CommonDialog(this).setDialogTitle(getString(R.string.reminder)).setDialogMessage("开启后快递员在邻小峰可以操作签收出库，且无法获得已产生的超期费用").setLeftVisiable(false).setRightBtnClick(v -> {
                    hideCourierPickupDialog();
                });
                courierPickupDialog.show();
                break;
            case R.id.iv_fetch_out_question:
                fetchOutDialog = new CommonDialog(this).setDialogTitle(getString(R.string.reminder)).setDialogMessage("开启后快递员只能在邻小蜂首页“包裹取回”功能中操作取回、退回").setLeftVisiable(false).setRightBtnClick(v -> {
                    hideFetchOutDialog();
                });
                fetchOutDialog.show();
                break;
            case R.id.rl_courier_pickup:
                // Tapping the row switches the arrow between 0 and 90 degrees and expands or
                // collapses the section. isShown also checks ancestors, so a section inside a
                // hidden parent counts as collapsed and is made visible.
                iv_courier_pickup_right.setRotation((int) iv_courier_pickup_right.getRotation() == 90 ? 0 : 90);
                ll_courier_pickup_all.setVisibility(ll_courier_pickup_all.isShown() ? View.GONE : View.VISIBLE);
                break;
            case R.id.rl_time:
                // The picker lists the strings from mPresenter.getTime(). The chosen string is
                // shown as the retention time and sent with appointments turned on.
                pvNoLinkOptions = DatePicker.getPickerDay(this,
                        (options1, option2, options3, v) -> {
                            tv_time.setText("" + mPresenter.getTime().get(options1));
                            // The number sent is the chosen text minus its last two characters, so
                            // an entry of "3小时" is sent as 3. Text that is not a number at that
                            // point would throw NumberFormatException from Integer.valueOf.
                            mPresenter.updateReservation(mData.id, 1, Integer.valueOf(mPresenter.getTime().get(options1).substring(0, mPresenter.getTime().get(options1).length() - 2)));
                        }, mPresenter.getTime());
                pvNoLinkOptions.show();
                break;
        }
    }

    @Override
    public void onSuccess(int type, String msg, Object data) {
        switch (type) {
            case 1:
                // The stored info is what the version item's click reads later; the item shows the
                // new version name in gray.
                checkUpgradeBean = (CheckUpgradeBean) data;
                iiv_software_version.setRightNum("新版本");
                iiv_software_version.setRightText("" + checkUpgradeBean.getVersionName());
                iiv_software_version.setRightTextColor(getResources().getColor(R.color.text_color_gray));
                break;
            // Type 3 closes the screen.
            case 3:
                finish();
                break;
            case 9://匹配自取
                tv_match_user_pickup_tips.setVisibility(sw_match_user_pickup_status.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case 11://代取
                tv_cab_pickup_substitute_tips.setVisibility(sw_cab_pickup_substitute_status.isChecked() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void onFailure(int code, String err) {
        // Each failure code flips its switch back. Those setChecked calls send nothing, because
        // OnCheckedChangeListener ignores changes that are not pressed. Code 2 also restores
        // mData.status, and code 4 restores mData.isBackScan.
        switch (code) {
            case 2:
                sw_operation_status.setChecked(!sw_operation_status.isChecked());
                mData.status = sw_operation_status.isChecked() ? 3 : 2;
                break;
            case 4:
                sw_scan_cabinet_status.setChecked(!sw_scan_cabinet_status.isChecked());
                mData.isBackScan = sw_scan_cabinet_status.isChecked() ? 1 : 0;
                break;
            case 12:
                sw_deposit_status.setChecked(!sw_deposit_status.isChecked());
                break;
            case 14:
                sw_courier_pickup.setChecked(!sw_courier_pickup.isChecked());
                break;
            case 7:
                sw_close_deliver.setChecked(!sw_close_deliver.isChecked());
                break;
            case 15:
                sw_no_phone_delivery.setChecked(!sw_no_phone_delivery.isChecked());
                break;
            case 13:
                sw_pickup_hj_order_status.setChecked(!sw_pickup_hj_order_status.isChecked());
                break;
            case 5:
                sw_appointment_grid.setChecked(!sw_appointment_grid.isChecked());
                break;
            case 8: //手机号投递联动匹配柜体一二维码
                sw_match_user_status.setChecked(!sw_match_user_status.isChecked());
                break;
            case 9://匹配自取
                sw_match_user_pickup_status.setChecked(!sw_match_user_pickup_status.isChecked());
                tv_match_user_pickup_tips.setVisibility(sw_match_user_pickup_status.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case 11://代取
                sw_cab_pickup_substitute_status.setChecked(!sw_cab_pickup_substitute_status.isChecked());
                tv_cab_pickup_substitute_tips.setVisibility(sw_cab_pickup_substitute_status.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case 10:
                sw_pre_delivery_status.setChecked(!sw_pre_delivery_status.isChecked());
                break;
        }
    }

    /**
     * Sends the delete request for the current cabinet id directly, with no confirm or fingerprint
     * step of its own; it needs mPresenter, which initData sets.
     */
    public void byValue() {
        mPresenter.requestDelCabinet(mData.id);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs can only be opened and the presenter only exists when initData found cabinet
        // data, so both are cleaned up inside this check.
        if(mPresenter!=null){
            hideUpdateDialog();
            hideFingerprintDialog();
            hideLocationDialog();
            hideDeliverModelDialog();
            hideDelDialog();
            hideRestartDialog();
            hideCourierPickupDialog();
            hideFetchOutDialog();
            mPresenter.detachView();
        }
        //关闭定位，移除监听
        locationService.unregisterListener(mListener);
        // The listener is removed first so no fix is delivered to this destroyed screen; then the
        // shared service is stopped.
        locationService.stop();
    }

    /**
     * EasyPermissions calls this method again once request 101 is granted, so a grant lands
     * straight on the confirm dialog.
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Both fine and coarse location must be held. Confirming the dialog starts the service,
        // and its first fix arrives in mListener.
        if (EasyPermissions.hasPermissions(this, perms)) {
            locationDialog = new CommonDialog(this).setDialogTitle(getString(R.string.reminder)).setDialogMessage(getString(R.string.get_cabinet_location_hint)).setLeftVisiable(false).setRightText(getString(R.string.define_ok)).setRightBtnClick(v -> {
                hideLocationDialog();
                locationService.start();
            });
            locationDialog.show();
        } else {
            // Without both permissions, the method asks for them with a rationale under code 101;
            // the answer returns through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 101, perms).setRationale("App定位需要系统的地理位置权限，否则将无法使用此功能").setPositiveButtonText("确定").setNegativeButtonText("取消").build());
        }
    }

    /**
     * Left empty because checkPermission, annotated with request code 101, reruns itself when the
     * grant arrives.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app-settings dialog; a plain denial changes nothing,
        // so a later tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle(getString(R.string.system_required_permissions)).setRationale(getString(R.string.system_required_permissions_notice)).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which dispatches to onPermissionsGranted or
        // onPermissionsDenied and reruns the method annotated with the matching code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 定位接口
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stops after the first fix, so one confirmation yields one position update.
            // Coordinates are sent as decimal strings, longitude first.
            locationService.stop();
            mPresenter.cabinetPositionUpdate(mData.id, location.getLongitude() + "", location.getLatitude() + "");
        }
    };

    /**
     * Dismisses only a dialog that is still showing and then drops it. Every hide method below
     * follows the same pattern, so each is safe to call from onDestroy when its dialog never
     * opened.
     */
    public void hideFingerprintDialog() {
        if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
            fingerprintDialog.dismiss();
            fingerprintDialog = null;
        }
    }

    /**
     * Called before the fingerprint check starts, so the confirm dialog is already gone when
     * FingerUtil or FingerFragment appears.
     */
    public void hideDelDialog() {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    public void hideLocationDialog() {
        if (locationDialog != null && locationDialog.isShowing()) {
            locationDialog.dismiss();
            locationDialog = null;
        }
    }

    public void hideUpdateDialog() {
        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            upgradeDialog.dismiss();
            upgradeDialog = null;
        }
    }

    public void hideDeliverModelDialog() {
        if (deliverModelDialog != null && deliverModelDialog.isShowing()) {
            deliverModelDialog.dismiss();
            deliverModelDialog = null;
        }
    }

    /**
     * Called first in the restart confirmation, so the dialog closes before the reboot command is
     * sent.
     */
    public void hideRestartDialog() {
        if (restartDialog != null && restartDialog.isShowing()) {
            restartDialog.dismiss();
            restartDialog = null;
        }
    }

    public void hideCourierPickupDialog() {
        if (courierPickupDialog != null && courierPickupDialog.isShowing()) {
            courierPickupDialog.dismiss();
            courierPickupDialog = null;
        }
    }

    public void hideFetchOutDialog() {
        if (fetchOutDialog != null && fetchOutDialog.isShowing()) {
            fetchOutDialog.dismiss();
            fetchOutDialog = null;
        }
    }
}
