/*
 * Shows the settings menu and sends each tapped row to the screen it opens. initData reads the
 * role extra from the launching intent and uses it to hide or show most rows; the switch-account
 * button depends on the stored station info instead. onClick receives every bound tap, builds a
 * fresh Bundle and starts the matching activity through IntentUtil, or shows a logout confirmation
 * dialog. onResume and the auto-transient branch of onClick share one stored boolean, which drives
 * the red point on that row.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.ui.PostChooseActivity;
import cn.drasavia.pro.postmanager.ui.PrivacyActivity;
import cn.drasavia.pro.postmanager.ui.mine.about.AboutUsActivity;
import cn.drasavia.pro.postmanager.ui.mine.cooperation_courier.CooperationCourierActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.ImgItemView;

public class SetActivity extends BaseActivity {
    @BindView(R.id.iiv_shelf_cost)
    ImgItemView iiv_shelf_cost;
    @BindView(R.id.iiv_cabinet_cost)
    ImgItemView iiv_cabinet_cost;
    @BindView(R.id.iiv_cabinet_check)
    ImgItemView iiv_cabinet_check;
    @BindView(R.id.iiv_move_notice)
    ImgItemView iiv_move_notice;
    @BindView(R.id.iiv_user_pickup_set)
    ImgItemView iiv_user_pickup_set;
    @BindView(R.id.iiv_hj_partition)
    ImgItemView iiv_hj_partition;
    @BindView(R.id.iiv_device_center)
    ImgItemView iiv_device_center;
    @BindView(R.id.iiv_retention)
    ImgItemView iiv_retention;
    @BindView(R.id.iiv_data_interchange)
    ImgItemView iiv_data_interchange;
    @BindView(R.id.iiv_threshold)
    ImgItemView iiv_threshold;
    @BindView(R.id.iiv_match)
    ImgItemView iiv_match;
    @BindView(R.id.iiv_deliver_discounts_set)
    ImgItemView iiv_deliver_discounts_set;
    @BindView(R.id.iiv_auto_transient)
    ImgItemView iiv_auto_transient;
    @BindView(R.id.bt_switch_account)
    CommonButton bt_switch_account;
    /**
     * Rebuilt at the start of every onClick, so extras put for one tap (such as mode) never reach
     * the screen opened by a later tap.
     */
    private Bundle mBundle;
    /**
     * Preference key for the auto-transient red point; an unset value reads as true, so the point
     * shows until the row is first tapped.
     */
    private String AUTO_TRANSIENT_SET = "auto_transient_set";
    /**
     * Kept so hideLogoutDialog can dismiss it; each logout tap replaces it with a new dialog.
     */
    private CommonDialog logoutDialog;
    /**
     * Role copied from the intent in initData; the value 3 hides the role-gated rows through
     * getStaffIsVisible.
     */
    private int userRole;

    @Override
    protected void initUI() {
        initTitleBar();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra yields 0, which is not 3, so every role-gated row stays visible.
        userRole = intent.getIntExtra("role", 0);
        // These rows are all gated the same way; only cabinet cost adds a second condition.
        iiv_shelf_cost.setVisibility(getStaffIsVisible());
        iiv_retention.setVisibility(getStaffIsVisible());
        iiv_data_interchange.setVisibility(getStaffIsVisible());
        // Cabinet cost shows only when the role is not 3 and SystemUtils.isIwristPhone() is false;
        // either condition alone hides it.
        iiv_cabinet_cost.setVisibility(userRole != 3 && !SystemUtils.getInstance().isIwristPhone() ? View.VISIBLE : View.GONE);
        iiv_cabinet_check.setVisibility(getStaffIsVisible());
        iiv_move_notice.setVisibility(getStaffIsVisible());
        iiv_user_pickup_set.setVisibility(getStaffIsVisible());
        iiv_hj_partition.setVisibility(getStaffIsVisible());
        iiv_device_center.setVisibility(getStaffIsVisible());
        iiv_threshold.setVisibility(getStaffIsVisible());
        iiv_match.setVisibility(getStaffIsVisible());
        iiv_deliver_discounts_set.setVisibility(getStaffIsVisible());
        // With no station info the button keeps the visibility set in the layout; otherwise
        // getIsChild() equal to 1 shows it and any other value hides it.
        if (SPUtil.getInstance().getStationInfo() != null) {
            bt_switch_account.setVisibility(SPUtil.getInstance().getStationInfo().getIsChild()==1?View.VISIBLE:View.GONE);
        }
    }

    /**
     * Returns GONE for role 3 and VISIBLE for every other value, e.g. role 0 gives VISIBLE.
     */
    private int getStaffIsVisible() {
        return userRole == 3 ? View.GONE : View.VISIBLE;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so once the auto-transient row has been tapped and
        // the flag stored as false, the red point is gone when the user comes back.
        iiv_auto_transient.setPointRed(SPUtil.getInstance().getBoolean(AUTO_TRANSIENT_SET, true));
    }

    @Override
    @OnClick({R.id.iiv_shelf_cost, R.id.iiv_cabinet_cost, R.id.iiv_cabinet_check, R.id.iiv_move_notice, R.id.iiv_user_pickup_set, R.id.iiv_take_stock, R.id.iiv_hj_partition, R.id.iiv_device_center,
            R.id.iiv_cooperative_courier, R.id.iiv_amend_password, R.id.iiv_server_agreement, R.id.iiv_privacy_agreement, R.id.iiv_about_us, R.id.iiv_retention, R.id.bt_define,
            R.id.iiv_data_interchange, R.id.iiv_threshold, R.id.iiv_match, R.id.iiv_deliver_discounts_set, R.id.iiv_auto_transient, R.id.bt_switch_account,
            R.id.iiv_private_lable_input})
    public void onClick(View v) {
        mBundle = new Bundle();
        switch (v.getId()) {
            case R.id.iiv_shelf_cost:
                IntentUtil.getInstance().startActivity(this, ShelfCostActivity.class);
                break;
            case R.id.iiv_cabinet_cost:
                IntentUtil.getInstance().startActivity(this, CabinetCostActivity.class);
                break;
            case R.id.iiv_cabinet_check:
                IntentUtil.getInstance().startActivity(this, CabinetCheckSettingActivity.class);
                break;
            case R.id.iiv_move_notice:
                IntentUtil.getInstance().startActivity(this, MoveWarehouseNoticeSettingActivity.class);
                break;
            case R.id.iiv_user_pickup_set:
                IntentUtil.getInstance().startActivity(this, UserPickUpSetActivity.class);
                break;
            case R.id.iiv_hj_partition:
                IntentUtil.getInstance().startActivity(this, HjPartitionActivity.class);
                break;
            case R.id.iiv_take_stock:
                IntentUtil.getInstance().startActivity(this, ShelfTakeStockActivity.class);
                break;
            case R.id.iiv_device_center:
                IntentUtil.getInstance().startActivity(this, DeviceCenterActivity.class);
                break;
            case R.id.iiv_cooperative_courier:
                IntentUtil.getInstance().startActivity(this, CooperationCourierActivity.class);
                break;
            case R.id.iiv_amend_password:
                IntentUtil.getInstance().startActivity(this, UpdatePassWordActivity.class);
                break;
            case R.id.iiv_retention:
                IntentUtil.getInstance().startActivity(this, DetentionShipmentActivity.class);
                break;
            case R.id.iiv_server_agreement:
                // Both agreement rows open PrivacyActivity; only the mode extra differs, 2 here
                // and 1 for the privacy row.
                mBundle.putInt("mode", 2);
                IntentUtil.getInstance().startActivity(this, PrivacyActivity.class, mBundle);
                break;
            case R.id.iiv_privacy_agreement:
                mBundle.putInt("mode", 1);
                IntentUtil.getInstance().startActivity(this, PrivacyActivity.class, mBundle);
                break;
            case R.id.iiv_about_us:
                IntentUtil.getInstance().startActivity(this, AboutUsActivity.class);
                break;
            case R.id.bt_switch_account:
                // The chooser learns through isSwitchAccount that it was opened from this button.
                mBundle.putBoolean("isSwitchAccount", true);
                IntentUtil.getInstance().startActivity(this, PostChooseActivity.class, mBundle);
                break;
            case R.id.iiv_data_interchange:
                IntentUtil.getInstance().startActivity(this, DataButtActivity.class);
                break;
            case R.id.bt_define:
                // A new confirmation dialog is built on each tap; only the right button is given
                // an action here.
                logoutDialog = new CommonDialog(this).setDialogTitle(getString(R.string.logout)).setDialogMessage("您确定要退出登录吗?")
                        .setRightText("确定").setRightBtnClick(v1 -> {
                            // Logout runs first, then the dialog is dismissed and its reference
                            // dropped.
                            JlbApp.mApp.logout();
                            hideLogoutDialog();
                        });
                logoutDialog.show();
                break;
            case R.id.iiv_threshold:
                IntentUtil.getInstance().startActivity(this, ThresholdListActivity.class);
                break;
            case R.id.iiv_match:
                IntentUtil.getInstance().startActivity(this, MatchManageActivity.class);
                break;
            case R.id.iiv_deliver_discounts_set:
                // Passes the freshly built bundle, which holds no extras on this path.
                IntentUtil.getInstance().startActivity(this, DeliverDiscountsActivity.class, mBundle);
                break;
            case R.id.iiv_auto_transient:
                // The flag is stored as false before the screen opens, so onResume on return reads
                // false and hides the red point.
                SPUtil.getInstance().putBoolean(AUTO_TRANSIENT_SET, false);
                IntentUtil.getInstance().startActivity(this, AutoTransientSetActivity.class);
                break;
            case R.id.iiv_private_lable_input:
                IntentUtil.getInstance().startActivity(this, PrivateLableInputSetActivity.class);
                break;
        }
    }

    /**
     * Dismisses the dialog only while it is showing and then clears the field; with no dialog, or
     * one already closed, it does nothing.
     */
    public void hideLogoutDialog() {
        if (logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.dismiss();
            logoutDialog = null;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_set;
    }
}
