/*
 * Shows the account page of the main screen. While a login bean is stored, it asks
 * InformationPresenter for account and multi-level post data, then fills the header texts and
 * wallet amount from the replies. Item clicks start other screens, passing role, day count and
 * parent id in a Bundle where needed. UpdatePresenter checks for a newer version in init; a
 * non-null reply marks the version row and lets a tap open an upgrade dialog, whose upgrade button
 * asks for storage permissions through EasyPermissions before download and install. Both
 * presenters answer through onSuccess, told apart by code, so userRole, multilevelType, parentId
 * and checkUpgradeBean hold their defaults until those replies arrive.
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
import cn.drasavia.pro.postmanager.ui.home.send.scan.QrcodeScanActivity;
import cn.drasavia.pro.postmanager.ui.home.send.set.WebViewActivity;
import cn.drasavia.pro.postmanager.ui.mine.about.AboutUsActivity;
import cn.drasavia.pro.postmanager.ui.mine.cooperation_courier.CooperationCourierActivity;
import cn.drasavia.pro.postmanager.ui.mine.customer.CustomerManageActivity;
import cn.drasavia.pro.postmanager.ui.mine.feedback.FeedBackActivity;
import cn.drasavia.pro.postmanager.ui.mine.information.InformationActivity;
import cn.drasavia.pro.postmanager.ui.mine.more_post.MorePostActivity;
import cn.drasavia.pro.postmanager.ui.mine.more_post.SubordinateActivity;
import cn.drasavia.pro.postmanager.ui.mine.more_post.SuperiorActivity;
import cn.drasavia.pro.postmanager.ui.mine.set.SetActivity;
import cn.drasavia.pro.postmanager.ui.mine.staff.StaffManageActivity;
import cn.drasavia.pro.postmanager.ui.mine.wallet.MyWalletActivity;
import cn.drasavia.pro.postmanager.utils.FileUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.ImgItemView;
import cn.drasavia.pro.postmanager.view.UpdateVersionDialog;

import com.jaeger.library.StatusBarUtil;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 我的
 */

public class MineFragment extends BaseFragment implements View.OnClickListener, InformationContract.View, UpdataContract.View, EasyPermissions.PermissionCallbacks {

   @BindView(R.id.rl_title)
    RelativeLayout rl_title;//用户信息
    @BindView(R.id.tv_logistics_center)
    TextView tv_logistics_center;//物流中心名称
    @BindView(R.id.tv_phone)
    TextView tv_phone;//电话号码
    @BindView(R.id.tv_type)
    TextView tv_type;//身份类型
    @BindView(R.id.iiv_my_wallet)
    ImgItemView iiv_my_wallet;//我的钱包
    @BindView(R.id.iiv_software_version)
   ImgItemView iiv_software_version;//软件版本
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;//二维码
    @BindView(R.id.iiv_device_manage)
    ImgItemView iiv_device_manage;//设备管理
   @BindView(R.id.iiv_customer_manage)
   ImgItemView iiv_customer_manage;//客户联系人
   @BindView(R.id.iiv_cooperative_courier)
   ImgItemView iiv_cooperative_courier;//合作快递
   @BindView(R.id.iiv_more_post)
   ImgItemView iiv_more_post;//更多网点
   @BindView(R.id.iiv_data_docking)
   ImgItemView iiv_data_docking;//数据对接

    @BindView(R.id.iiv_system_set)
    ImgItemView iiv_system_set;//系统设置

    /**
     * The last non-null account reply, which is also saved through SPUtil under key_account_info.
     */
    private AccountInfoBean mAccountInfoBean;
    /**
     * Non-null only after the version check returned an object. It decides whether a tap on the
     * version row shows the dialog or a toast.
     */
    private CheckUpgradeBean checkUpgradeBean;
    /**
     * Role from account info. The value 3 hides the courier and more-post rows, and the role is
     * passed to the information, settings and more-post screens. It stays 0 until account data
     * arrives.
     */
    private int userRole;

    /**
     * Set only when the host is a MainUiActivity. It is used for resources, both presenters, the
     * status bar and the upgrade dialog.
     */
    private MainUiActivity activity;

    private InformationPresenter mPresenter=null;
    private UpdatePresenter mUpdatePresenter=null;
    private InformationBean informationBean;//个人信息

    /**
     * Replaced through getByValue and passed to the more-post screens as sel_day.
     */
    private int selectDay=15;//默认选择的面单天数
    private int stationId=0;//网点Id
    private int multilevelType=0;//1为上级，2为下级，0是自己
    private int parentId=0;//上级ID

    /**
     * Holds the last hidden flag from onHiddenChanged, so true means the fragment is hidden;
     * refreshes run only while it is false.
     */
    private boolean isUserVisible = false;//当前Fragment是否对用户可见
    /**
     * Recreated on each accepted click, so extras from an earlier click are not carried over.
     */
    private Bundle mBundle;//传值Bundle

    private UpdateVersionDialog upgradeDialog=null;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {
        // Cast only when the host is a MainUiActivity; the lines below read activity directly.
        if (mActivity instanceof MainUiActivity) {
            activity = (MainUiActivity) mActivity;
        }

        // Fixed text. A later version reply adds a 新版本 badge to this row through setRightNum.
        iiv_software_version.setRightText("2.2.8");//应用版本号
        iiv_software_version.setRightTextColor(activity.getResources().getColor(R.color.text_color_gray));//设置右侧颜色
        // Both presenters get this fragment as their view, so their replies come back through
        // onSuccess and onFailure.
        mPresenter=new InformationPresenter(activity);
        mPresenter.attachView(this);
        mUpdatePresenter=new UpdatePresenter(activity);
        mUpdatePresenter.attachView(this);

        StatusBarUtil.setTransparentForImageView(activity,null);//沉浸式，会把状态栏下移
        // 检查最新版本
        mUpdatePresenter.checkVersion(22120028);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after the view exists and colours the wallet row, whose text is filled later by
        // onSuccess code 1.
        super.onViewCreated(view, savedInstanceState);
        //设置右侧文字颜色
        iiv_my_wallet.setRightTextColor(activity.getResources().getColor(R.color.text_color_gray));
    }

    /**
     * Every listed id leads here and each case starts one screen. The early return drops clicks
     * that SystemUtils judges too fast.
     */
    @OnClick({R.id.iv_qr_code, R.id.rl_title, R.id.iiv_staff_manage, R.id.iiv_customer_manage, R.id.iiv_about_us,
            R.id.iiv_system_set, R.id.iiv_my_wallet,R.id.iiv_cooperative_courier,
            R.id.iiv_more_post, R.id.iiv_software_version,R.id.iiv_download_center, R.id.iiv_feedback})
    @Override
    public void onClick(View v) {
        // 防抖动处理
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        mBundle = new Bundle();
        switch (v.getId()) {
            case R.id.rl_title://个人信息
                // The role is 0 if account info has not arrived yet.
                mBundle.putInt("role",userRole);

                IntentUtil.getInstance().startActivity((Activity) mContext, InformationActivity.class,mBundle);
                break;
            case R.id.iiv_my_wallet://我的钱包
                // Started for a result with request code 1638. onActivityResult refreshes account
                // info only when the wallet screen returns that same value as its result code.
                IntentUtil.getInstance().startActivityResult(((Activity) mContext),this, MyWalletActivity.class,null, 1638);
                break;

            case R.id.iv_qr_code://二维码
                IntentUtil.getInstance().startActivity((Activity) mContext, QrcodeScanActivity.class);
                break;

            case R.id.iiv_download_center://下载中心
                // WebViewActivity reads title and authorizeUrl; here the address is a fixed
                // download page.
                mBundle.putString("title","下载中心");
                mBundle.putString("authorizeUrl","http://download.example");
               IntentUtil.getInstance().startActivity((Activity) mContext, WebViewActivity.class,mBundle);
                break;
            case R.id.iiv_staff_manage://员工管理
                IntentUtil.getInstance().startActivity((Activity) mContext, StaffManageActivity.class);
                break;
            case R.id.iiv_customer_manage://客户联系人
                IntentUtil.getInstance().startActivity((Activity) mContext, CustomerManageActivity.class);
                break;
            case R.id.iiv_cooperative_courier://合作快递
                IntentUtil.getInstance().startActivity((Activity) mContext, CooperationCourierActivity.class);
                break;

            case R.id.iiv_system_set://系统设置
                mBundle.putInt("role", userRole);

                IntentUtil.getInstance().startActivity((Activity) mContext, SetActivity.class,mBundle);
                break;
            case R.id.iiv_feedback://意见反馈、问题反馈
                IntentUtil.getInstance().startActivity((Activity) mContext, FeedBackActivity.class);
                break;
            case R.id.iiv_more_post://更多网点
                // sel_day is 15 unless getByValue changed it.
                mBundle.putInt("sel_day", selectDay);
                mBundle.putInt("parentId", parentId);
                mBundle.putInt("userRole", userRole);

                // multilevelType comes from onSuccess code 2. 1 opens the superior screen and 2
                // the subordinate one. Anything else, including the default 0, opens
                // MorePostActivity without the bundle.
                if (1==multilevelType){
                    //上级网点
                    IntentUtil.getInstance().startActivity((Activity) mContext, SuperiorActivity.class,mBundle);

                }else if (2==multilevelType){
                    //下级网点
                    IntentUtil.getInstance().startActivity((Activity) mContext, SubordinateActivity.class,mBundle);

                }else {
                    //暂没网点变更申请
                    IntentUtil.getInstance().startActivity((Activity) mContext,MorePostActivity.class);

                }

                break;
            case R.id.iiv_software_version:// 软件版本
                // Null means no newer-version reply has been kept, so only a toast is shown.
                if (checkUpgradeBean == null) {
                    JlbApp.getApp().toast("当前版本已是最新版本");
                } else {
                    showUpdateDialog(checkUpgradeBean);
                }
                break;
            case R.id.iiv_about_us://关于我们
                IntentUtil.getInstance().startActivity((Activity) mContext,AboutUsActivity.class);
                break;


        }
    }

    /**
     * Failures from both presenters are ignored, so fields and views keep their earlier values.
     */
    @Override
    public void onFailure(int code, String msg) {

    }

    @Override
    public void onSuccess(int code, String msg, Object object){
        // The code tells the replies apart: 0 is the version check, 1 is account info and 2 is
        // multi-level post info. Other codes are ignored.
        switch (code){
            case 0://版本检查
                // Kept for the version-row tap and for checkPermission, which reads its download
                // url.
                checkUpgradeBean = (CheckUpgradeBean) object;
                if (checkUpgradeBean != null) {
                    iiv_software_version.setRightNum("新版本");
                }
                break;
            case 1://账户信息
                mAccountInfoBean= (AccountInfoBean) object;
                // A null reply leaves every earlier value and view as it was.
                if (mAccountInfoBean==null){
                    return;
                }
                stationId=mAccountInfoBean.getStationId();
                userRole=mAccountInfoBean.getRole();

                // Role 3 hides both rows and any other role shows them, so a later reply can bring
                // them back.
                iiv_cooperative_courier.setVisibility(3==userRole?View.GONE:View.VISIBLE);
                iiv_more_post.setVisibility(3==userRole?View.GONE:View.VISIBLE);
                SPUtil.getInstance().putBean("key_account_info",mAccountInfoBean);

                tv_logistics_center.setText(mAccountInfoBean.getStationName());//物流中心名称
                // The phone value is turned into a string first and then masked by getSafePhone.
                tv_phone.setText(StringUtils.getInstance().getSafePhone(mAccountInfoBean.getPhone()+"", false));//电话号码
                tv_type.setText(StringUtils.getInstance().getRoleName(mAccountInfoBean.getRole()));//身份类型
                // The consume account value is passed as a string to fenToyuan, and the result
                // fills the can_use_yuan_format text.
                iiv_my_wallet.setRightText(String.format(getResources().getString(R.string.can_use_yuan_format), MathUtil.getInstance().fenToyuan(String.valueOf(mAccountInfoBean.getConsumeAccount())).toString()));//可用金额

                // 向SP中重新储存数据
                if (SPUtil.getInstance().getStationInfo()!=null){
                    // Updates only the name and isChild of the stored station entry, then writes
                    // it back under key_login_user, the same key onResume checks for login.
                    LoginUserBean.StationRoleBean stationRoleBean = SPUtil.getInstance().getStationInfo();
                    stationRoleBean.setStationName(mAccountInfoBean.getStationName());
                    stationRoleBean.setIsChild(mAccountInfoBean.getIsChild());
                    SPUtil.getInstance().putBean("key_login_user", stationRoleBean);
                }

                break;
            case 2://多级网点信息
                informationBean= (InformationBean) object;
                multilevelType=informationBean.multilevelType;
                parentId=informationBean.parentId;

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refresh runs only while isUserVisible is false, meaning not hidden as of the last
        // onHiddenChanged. A stored key_login_user bean counts as being logged in.
        if (isUserVisible) {

        } else {
            //是否登陆
            if( SPUtil.getInstance().getBean("key_login_user")!=null){
                mPresenter.getAccountInfo();
                mPresenter.requestMorePostInfo();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stores hidden as it is. Showing the fragment again (hidden false) triggers the same
        // refresh as onResume.
        isUserVisible = hidden;
        //这里其实就相当于Fragment的onResume
        if (isUserVisible) {

        } else {
            //是否登陆
            if(SPUtil.getInstance().getBean("key_login_user")!=null){
                mPresenter.getAccountInfo();
                mPresenter.requestMorePostInfo();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1638, the value used when the wallet screen was started.
        if (requestCode==1638&&resultCode==1638){
            //钱包刷新
            mPresenter.getAccountInfo();
        }

    }

    //选择发货面单天数
    public void getByValue(int value) {
        // Only stores the value; it takes effect on the next more-post click.
        this.selectDay=value;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenters are detached so late replies no longer reach this fragment. The upgrade
        // dialog and the update progress dialog are closed as well.
        if (mPresenter!=null){
            mPresenter.detachView();

        }
        hideUpdateDialog();
        if (mUpdatePresenter!=null){
            mUpdatePresenter.hideProgressDialog();
            mUpdatePresenter.detachView();
        }

    }

    /**
     * 显示升级提示框
     * @param checkUpgradeBean
     */
    public void showUpdateDialog(final CheckUpgradeBean checkUpgradeBean) {
        // A tap outside closes the dialog. The cancel side is hidden when getIsForce is 2, leaving
        // upgrade as the only button.
        upgradeDialog = new UpdateVersionDialog(activity)
                .setOnTouchOutside(true)
                .setVersion(checkUpgradeBean != null ? checkUpgradeBean.getVersionName():"")
                .setContent(checkUpgradeBean != null ? checkUpgradeBean.getDesc():"")
                .setLeftVisibility(checkUpgradeBean.getIsForce() == 2 ? false : true)
                .setCancelOnClickListener(v -> {
                    hideUpdateDialog();
                })
                .setUpgradeOnClickListener(v -> {
                    // The dialog is closed before the permission check, which may show its own
                    // prompt.
                    hideUpdateDialog();
                    checkPermission();  // 处理sdcard写入权限
                });
        upgradeDialog.show();
    }

    /**
     * 取消更新提示
     */
    public void hideUpdateDialog() {
        // The reference is cleared only when the dialog was showing. A dismissed dialog keeps its
        // reference until the next showUpdateDialog replaces it.
        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            upgradeDialog.dismiss();
            upgradeDialog = null;
        }
    }

    /**
     * 检查权限
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        // Both storage permissions must be held; with them, the root directory is prepared before
        // the download starts.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            FileUtil.initRootDir();
            // Uses the checkUpgradeBean field rather than the dialog's parameter; from the version
            // row both are the same object.
            mUpdatePresenter.downloadAndInstallApk(checkUpgradeBean.getUrl());
        } else {
            // Request code 101 matches the annotation, so EasyPermissions calls this method again
            // once every permission in the request is granted.
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 101, perms)
                            .setRationale("App升级需要系统的文件读取权限，否则将无法升级")  // 系统的提示框中的文字
                            .setPositiveButtonText("确定")  // 系统的提示框中的确定按钮文字
                            .setNegativeButtonText("取消")  // 系统的提示框中的取消按钮文字
                            .build());
        }
    }

    /**
     * 拒绝权限操作
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Runs only when a permission was denied permanently. Otherwise nothing happens, and
            // the user can tap upgrade again.
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.system_required_permissions))  // 打开设置中的提示框标题
                    .setRationale(getString(R.string.system_required_permissions_notice))  // 打开设置中的提示框文字
                    .build()
                    .show();
        }
    }

    /**
     * Left empty because the annotated checkPermission already resumes the download on grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call the denied and granted callbacks and rerun the
        // annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
