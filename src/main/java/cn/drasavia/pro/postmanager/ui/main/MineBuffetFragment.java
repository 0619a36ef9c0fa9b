/*
 * Shows the "mine" page under BuffetMainUiActivity. Presenter callbacks arrive in onSuccess and
 * are split by request code: 1 is account info, 2 is post info and 0 is the update check. Clicks
 * open the related screens, and the wallet screen is started for a result so the balance can be
 * refreshed. A found update opens a dialog whose upgrade button asks for storage permissions
 * through EasyPermissions. The download starts once they are granted.
 */
package cn.drasavia.pro.postmanager.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseFragment;
import cn.drasavia.pro.postmanager.contract.InformationContract;
import cn.drasavia.pro.postmanager.contract.UpdataContract;
import cn.drasavia.pro.postmanager.entity.AccountInfoBean;
import cn.drasavia.pro.postmanager.entity.CheckUpgradeBean;
import cn.drasavia.pro.postmanager.entity.InformationBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.presenter.InformationPresenter;
import cn.drasavia.pro.postmanager.presenter.UpdatePresenter;
import cn.drasavia.pro.postmanager.ui.PostChooseActivity;
import cn.drasavia.pro.postmanager.ui.home.send.scan.QrcodeScanActivity;
import cn.drasavia.pro.postmanager.ui.mine.about.AboutUsActivity;
import cn.drasavia.pro.postmanager.ui.mine.information.InformationActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.CabinetCostActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.DeliverDiscountsActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.UpdatePassWordActivity;
import cn.drasavia.pro.postmanager.ui.mine.staff.StaffManageActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.WalletLookActivity;
import cn.drasavia.pro.postmanager.utils.FileUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.ImgItemView;
import cn.drasavia.pro.postmanager.view.UpdateVersionDialog;

import com.jaeger.library.StatusBarUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class MineBuffetFragment extends BaseFragment implements View.OnClickListener, InformationContract.View,
        UpdataContract.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.iiv_my_wallet)
    ImgItemView iiv_my_wallet;
    @BindView(R.id.tv_logistics_center)
    TextView tv_logistics_center;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.iiv_software_version)
    ImgItemView iiv_software_version;

    /**
     * Set only when the host is a BuffetMainUiActivity; the presenters, dialogs and resource
     * lookups below use it.
     */
    private BuffetMainUiActivity activity;
    private AccountInfoBean mAccountInfoBean;
    private InformationPresenter mPresenter = null;
    private UpdatePresenter mUpdatePresenter = null;
    private Bundle mBundle;
    private int selectDay = 15;
    private CommonDialog logoutDialog;
    private int stationId = 0;
    private InformationBean informationBean;
    private int multilevelType = 0;
    private int parentId = 0;
    /**
     * Holds the last value passed to onHiddenChanged, which is the hidden flag, so true means the
     * fragment is hidden.
     */
    private boolean isUserVisible = false;
    private UpdateVersionDialog upgradeDialog = null;
    private int userRole;
    /**
     * Null until the update check in init returns a result; the version item uses it to choose
     * between a toast and the update dialog.
     */
    private CheckUpgradeBean checkUpgradeBean;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_mine_buffet;
    }


    @OnClick({R.id.rl_title, R.id.iiv_my_wallet, R.id.iv_qr_code,
            R.id.iiv_deliver_discounts_set, R.id.iiv_cabinet_cost,
            R.id.iiv_amend_password, R.id.iiv_about_us,
            R.id.iiv_staff_manage, R.id.bt_switch_account, R.id.bt_define,
            R.id.iiv_software_version})
    @Override
    public void onClick(View view) {
        // Repeated taps that isNotFastClick rejects are dropped, so one tap cannot open a screen
        // twice.
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return ;
        }

        // A fresh bundle on each click keeps extras such as "role" or "isSwitchAccount" from
        // reaching the wrong screen.
        mBundle = new Bundle();

        switch (view.getId()) {
            case R.id.rl_title:
                // 点击标题跳转到个人信息页面
                mBundle.putInt("role", userRole);
                IntentUtil.getInstance().startActivity((Activity) mContext, InformationActivity.class, mBundle);
                break;
            // Started for a result with code 1638; onActivityResult reloads the account info when
            // the same code comes back.
            case R.id.iiv_my_wallet:
                // 钱包
                IntentUtil.getInstance().startActivityResult((Activity) mContext, this, WalletLookActivity.class,
                        null, 1638);
                break;
            case R.id.iv_qr_code:
                // 扫一扫
                IntentUtil.getInstance().startActivity((Activity) mContext, QrcodeScanActivity.class);
                break;
            case R.id.iiv_deliver_discounts_set:
                // 派件优惠设置
                IntentUtil.getInstance().startActivity((Activity) mContext, DeliverDiscountsActivity.class, mBundle);
                break;
            case R.id.iiv_cabinet_cost:
                // 柜机费用
                IntentUtil.getInstance().startActivity((Activity) mContext, CabinetCostActivity.class);
                break;
            case R.id.iiv_amend_password:
                // 修改密码
                IntentUtil.getInstance().startActivity((Activity) mContext, UpdatePassWordActivity.class);
                break;
            case R.id.iiv_about_us:
                // 关于我们
                IntentUtil.getInstance().startActivity((Activity) mContext, AboutUsActivity.class);

                break;
            case R.id.iiv_software_version:
                // 版本更新
                if (checkUpgradeBean == null) {
                    JlbApp.getApp().toast("当前版本已是最新版本");
                } else {
                    showUpdateDialog(checkUpgradeBean);
                }
                break;
            case R.id.iiv_staff_manage:
                // 员工管理
                IntentUtil.getInstance().startActivity((Activity) mContext, StaffManageActivity.class);
                break;
            // PostChooseActivity gets isSwitchAccount=true; MainUiActivity rebuilds its tabs on a
            // SWITCH_ACCOUNT intent.
            case R.id.bt_switch_account:
                // 切换账号
                mBundle.putBoolean("isSwitchAccount", true);
                IntentUtil.getInstance().startActivity((Activity) mContext, PostChooseActivity.class, mBundle);
                break;
            case R.id.bt_define:
                // Only the right button is given a handler. It logs out through the application
                // and then closes the dialog.
                logoutDialog = new CommonDialog(mContext)
                        .setDialogTitle(this.getString(R.string.logout))
                        .setDialogMessage("您确定要退出登录吗?")
                        .setRightText("确定")
                        .setRightBtnClick(view1 -> {
                            JlbApp.mApp.logout();
                            hideLogoutDialog();
                        });
                logoutDialog.show();
                break;

            default:
                break;
        }
    }

    public void hideLogoutDialog() {
        // The reference is cleared only when the dialog is showing; a hidden dialog keeps its
        // reference until the next click replaces it.
        if(logoutDialog!=null && logoutDialog.isShowing()){
            logoutDialog.dismiss();
            logoutDialog=null;
        }
    }

    @Override
    protected void init() {
        // The presenters and the update check need the activity, so the cast must come first.
        if (mActivity instanceof BuffetMainUiActivity) {
            activity = (BuffetMainUiActivity) mActivity;
        }
        iiv_software_version.setRightText("2.2.8");
        iiv_software_version.setRightTextColor(activity.getResources().getColor(R.color.text_color_gray));
        mPresenter = new InformationPresenter(activity);
        mPresenter.attachView(this);

        mUpdatePresenter = new UpdatePresenter(activity);
        mUpdatePresenter.attachView(this);

        StatusBarUtil.setTransparentForImageView(activity, null);

        // The answer arrives in onSuccess under request code 0 and sets checkUpgradeBean.
        mUpdatePresenter.checkVersion(22120028);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iiv_my_wallet.setRightTextColor(activity.getResources().getColor(R.color.text_color_gray));
    }

    @Override
    public void onSuccess(int requestCode, String desc, Object object) {
        switch (requestCode) {
            case 1:
                // Request code 1 carries account info. A null bean returns early, so nothing is
                // stored or shown.
                AccountInfoBean bean = (AccountInfoBean) object;
                mAccountInfoBean = bean;
                if(mAccountInfoBean==null) return;
                stationId = mAccountInfoBean.getStationId();
                userRole = mAccountInfoBean.getRole();
                // The bean is cached under "key_account_info", and its station id and role are
                // kept. The role goes into the bundle when the title is clicked.
                SPUtil.getInstance().putBean("key_account_info", mAccountInfoBean);
                tv_logistics_center.setText(mAccountInfoBean.getStationName());
                tv_phone.setText(StringUtils.getInstance().getSafePhone(mAccountInfoBean.getPhone() + "", false));
                tv_type.setText(StringUtils.getInstance().getRoleName(mAccountInfoBean.getRole()));

                // The consume account value is turned into a string, run through fenToyuan and
                // placed into the can_use_yuan_format text.
                iiv_my_wallet.setRightText(String.format(getResources().getString(R.string.can_use_yuan_format),
                        MathUtil.getInstance().fenToyuan(mAccountInfoBean.getConsumeAccount() + "").toString()));
                // The stored station info gets the fresh name and child flag and is written back
                // under "key_login_user", the key MainUiActivity reads to build its tabs.
                if (SPUtil.getInstance().getStationInfo() != null) {
                    LoginUserBean.StationRoleBean stationInfo = SPUtil.getInstance().getStationInfo();
                    stationInfo.setStationName(mAccountInfoBean.getStationName());
                    stationInfo.setIsChild(mAccountInfoBean.getIsChild());
                    SPUtil.getInstance().putBean("key_login_user", stationInfo);
                }
                break;
            case 2:
                informationBean = (InformationBean) object;
                multilevelType = informationBean.multilevelType;
                parentId = informationBean.parentId;
                break;
            case 0:
                // A non-null result marks the version item with "新版本" and later lets a click open
                // the update dialog.
                checkUpgradeBean = (CheckUpgradeBean) object;
                if (checkUpgradeBean != null) {
                    iiv_software_version.setRightNum("新版本");
                }

                break;
        }
    }

    @Override
    public void onFailure(int requestCode, String desc) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes account and post info only while the fragment is not hidden and a login user
        // is stored.
        if (!isUserVisible) {
            if (SPUtil.getInstance().getBean("key_login_user") != null) {
                mPresenter.getAccountInfo();
                mPresenter.requestMorePostInfo();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean isVisibleToUser) {
        super.onHiddenChanged(isVisibleToUser);
        // The framework passes true when the fragment is hidden, so the refresh below runs when it
        // is shown again.
        isUserVisible = isVisibleToUser;
        if (!isUserVisible) {
            if (SPUtil.getInstance().getBean("key_login_user") != null) {
                mPresenter.getAccountInfo();
                mPresenter.requestMorePostInfo();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code and the result code must be 1638; any other result leaves the
        // shown balance as it is.
        if (requestCode == 1638
                && resultCode == 1638) {
            mPresenter.getAccountInfo();
        }


    }

    /**
     * 设置选择的天数
     * @param day
     */
    public void getByValue(int day){
        selectDay = day;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }

        hideUpdateDialog();
        if (mUpdatePresenter != null) {
            mUpdatePresenter.hideProgressDialog();
            mUpdatePresenter.detachView();
        }
    }

    public void showUpdateDialog(CheckUpgradeBean bean) {
        // The left button is hidden when getIsForce() returns 2, so the user can only upgrade.
        // Upgrading first closes the dialog and then checks permissions.
        upgradeDialog = new UpdateVersionDialog(activity)
                .setOnTouchOutside(true)
                .setVersion(bean != null ? bean.getVersionName() : "")
                .setContent(bean != null ? bean.getDesc() : "")
                .setLeftVisibility(bean.getIsForce() != 2)
                .setCancelOnClickListener((view) -> {
                    hideUpdateDialog();
                })
                .setUpgradeOnClickListener((view) -> {
                    hideUpdateDialog();
                    checkPermission();
                });
        upgradeDialog.show();
    }

    public void hideUpdateDialog() {
        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            upgradeDialog.dismiss();
            upgradeDialog = null;
        }
    }

    /**
     * EasyPermissions calls this method again once every permission of request 101 is granted, so
     * the download starts after approval without another tap.
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            // The root directory is prepared before the download, which needs the APK URL from
            // checkUpgradeBean.
            FileUtil.initRootDir();
            mUpdatePresenter.downloadAndInstallApk(checkUpgradeBean.getUrl());
        } else {

            EasyPermissions.requestPermissions(new PermissionRequest
                    .Builder(this, 101, permissions)
                    .setRationale("App升级需要系统的文件读取权限，否则将无法升级")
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
        // Only permanent denial opens the settings dialog; after a plain denial the user can tap
        // upgrade again to be asked once more.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))
                    .setRationale(getString(R.string.system_required_permissions_notice))
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is needed for the denial callback and the re-run of
        // checkPermission to happen.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
