/*
 * Drives the scanner home screen: a three-column grid of tiles whose list comes from
 * HomePresenter, reloaded on pull and on every resume. A refresh sends the overview, unpaid,
 * version and menu requests, and onSuccess or onFailure closes the spinner and handles each reply
 * by its tag. A tile tap either opens a screen at once or stores a checkPermissionType, which
 * checkPermission and later the tag 8 reply read to pick the next request or screen. Shelf flows
 * go through getHjPartitionList, whose tag 2 reply opens a single partition directly or a
 * partition picker. An update reply shows a dialog whose upgrade button downloads the APK at
 * apkPath after the same permission check.
 */
package cn.drasavia.pro.postmanager.ui.main;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.HomeScannerAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.BaseFragment;
import cn.drasavia.pro.postmanager.contract.HomeContract;
import cn.drasavia.pro.postmanager.contract.UpdataContract;
import cn.drasavia.pro.postmanager.entity.CheckUpgradeBean;
import cn.drasavia.pro.postmanager.entity.HjPartitionBean;
import cn.drasavia.pro.postmanager.entity.HomeBean;
import cn.drasavia.pro.postmanager.entity.HomeOverview;
import cn.drasavia.pro.postmanager.entity.MtStatusBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.presenter.HomePresenter;
import cn.drasavia.pro.postmanager.presenter.UpdatePresenter;
import cn.drasavia.pro.postmanager.ui.common.CaptureActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet_check.CabinetCheckActivity;
import cn.drasavia.pro.postmanager.ui.home.dispatch_out.DispatchOutActivity;
import cn.drasavia.pro.postmanager.ui.home.express_query.OrderQueryActivity;
import cn.drasavia.pro.postmanager.ui.home.hj_warehouse.SelectPartitionActivity;
import cn.drasavia.pro.postmanager.ui.home.hj_warehouse.WareHouseCameraScanActivity;
import cn.drasavia.pro.postmanager.ui.home.shelf_inventory.ShelfInventoryActivity;
import cn.drasavia.pro.postmanager.utils.FileUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.ItemDecoration.SpacesItemDecoration;
import cn.drasavia.pro.postmanager.view.UpdateVersionDialog;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Acts as listener for its own grid, refresh layout, presenters and EasyPermissions, so every
 * callback lands on this one instance and shares the fields below.
 */
public class HomeFragmentScanner extends BaseFragment implements View.OnClickListener, HomeContract.View, EasyPermissions.PermissionCallbacks, UpdataContract.View, OnRefreshListener, BaseAdapter.OnItemClickListener {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Both presenters are created in init and detached in onDestroyView; the refresh and tile
     * callbacks assume init has already run.
     */
    private HomePresenter mPresenter = null;
    private UpdatePresenter appUpdate = null;

    private MainUiActivity activity;
    /**
     * Rebuilt with sel_day 30 on each tile tap and rebuilt again at the start of every onSuccess,
     * so only the CAB_INVENTORY and BOX_CHECK launches see the tap-time bundle.
     */
    Bundle mBundle = null;
    private HomeScannerAdapter mAdapter;
    private HomeBean homeBean;
    /**
     * Paging arguments, page 1 and psize Constants.PAGE_SIZE, set once in init and passed
     * unchanged to every getHjPartitionList call.
     */
    private Map<String, Object> params;
    private UpdateVersionDialog upgradeDialog;
    /**
     * URL saved by showUpdateDialog and read by the type 6 branch of checkPermission, so a dialog
     * must have been shown before that branch runs.
     */
    private String apkPath;
    private int inventoryCount;
    private int cabInventoryCount;
    //检查权限类型{0:默认，1:HJ_DELIVERY，2:CAB_DELIVERY，3:DISPATCH_OUT，4:SMART_CAB_DELIVERY，6:版本升级，7:HOME_DOOR_DELIVERY，8:SMART_HJ_DELIVERY，9:MTPY_DELIVERY，10:PRODUCT_SALE}
    private int checkPermissionType = 0;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_home_scanner;
    }

    @Override
    protected void init() {
        if (mActivity instanceof MainUiActivity) {
            activity = (MainUiActivity) mActivity;
        }
        //头部沉浸状态栏
        StatusBarUtil.setTransparentForImageView(activity, null);

        mPresenter = new HomePresenter(activity);
        mPresenter.attachView(this);

        appUpdate = new UpdatePresenter(activity);
        appUpdate.attachView(this);

        params = new HashMap<>();
        params.put("page", 1);
        params.put("psize", Constants.PAGE_SIZE);
        smartRefresh.setRefreshHeader(new MaterialHeader(activity));
        smartRefresh.setOnRefreshListener(this);

        // Twenty-unit white gaps between the cells of a three-column grid; adapter clicks come
        // back to onItemClick.
        recycler_view.addItemDecoration(new SpacesItemDecoration(20, 20, ContextCompat.getColor(activity, R.color.white)));
        recycler_view.setLayoutManager(new GridLayoutManager(activity, 3));
        mAdapter = new HomeScannerAdapter(activity);
        mAdapter.setOnItemClickListener(this);
        recycler_view.setAdapter(mAdapter);

        // Shows the tile set for argument 1 until the tag 10 menu reply replaces it.
        mAdapter.clear();
        mAdapter.setData(mPresenter.getHomeScannerData(1));
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取数据
        smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Four independent requests; every reply and every failure calls finishRefresh(0), so the
        // spinner closes as soon as the first one returns.
        mPresenter.requestHomeOrderOverview(15);
        mPresenter.checkUnpaid(1);
        appUpdate.checkVersion(22120028, 6);
        mPresenter.getIsShowMenu();
    }

    @Override
    public void onItemClick(int position) {
        // When isNotFastClick returns false nothing below runs, including the bundle reset and any
        // permission flow.
        if (!SystemUtils.getInstance().isNotFastClick()) {
            return;
        }
        homeBean = mAdapter.get(position);
        mBundle = new Bundle();
        mBundle.putInt("sel_day", 30);
        // Camera tiles only record their type and defer to checkPermission; HUOJIA_INVENTORY skips
        // the permission and unpaid checks and asks for partitions with source "2", while
        // CAB_INVENTORY and BOX_CHECK open at once with the sel_day 30 bundle.
        switch (homeBean.mScanerEnums) {
            case HJ_DELIVERY:  //货架独立揽件
                checkPermissionType = 1;
                checkPermission();
                break;
            case SMART_HJ_DELIVERY://智能货架独立揽件
                checkPermissionType = 8;
                checkPermission();
                break;
            case HUOJIA_INVENTORY: //货架盘点
                mPresenter.getHjPartitionList(params, "2");
                break;
            case CAB_DELIVERY: //柜网揽件
                checkPermissionType = 2;
                checkPermission();
                break;
            case SMART_CAB_DELIVERY://智能柜独立揽件
                checkPermissionType = 4;
                checkPermission();
                break;
            case CAB_INVENTORY: //柜网盘点
                IntentUtil.getInstance().startActivity(getActivity(), CabinetCheckActivity.class, mBundle);
                break;
            case HOME_DOOR_DELIVERY: //上门揽件
                checkPermissionType = 7;
                checkPermission();
                break;
            case BOX_CHECK: //核对物件
                // BOX_CHECK reuses CaptureActivity and selects its mode through the access_type
                // extra, the same key the tag 8 reply fills for the other delivery types.
                mBundle.putSerializable("access_type", AccessType.DOOR_CHECK);
                IntentUtil.getInstance().startActivity(activity, CaptureActivity.class, mBundle);
                break;
            case DISPATCH_OUT://快件交接
                checkPermissionType = 3;
                checkPermission();
                break;
            case MTPY_DELIVERY:
                checkPermissionType = 9;
                checkPermission();
                break;
            case PRODUCT_SALE:
                checkPermissionType = 10;
                checkPermission();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_float_button})
    @Override
    public void onClick(View v) {
        // Reached through the ButterKnife binding of iv_float_button; no other id is handled.
        switch (v.getId()) {
            //快件查询
            case R.id.iv_float_button:
                IntentUtil.getInstance().startActivity(getActivity(), OrderQueryActivity.class);
                break;
        }
    }

    //相机、存储 权限申请
    @AfterPermissionGranted(101)
    private void checkPermission() {
        // EasyPermissions calls this method again once all permissions of request 101 are granted,
        // so the stored checkPermissionType decides what runs after the user accepts. The local
        // params is the permission array and hides the paging map field.
        String[] params = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        //是否已经获得授权
        if (EasyPermissions.hasPermissions(getActivity(), params)) {
            // With all three permissions held, types 1, 2, 4, 7, 8, 9 and 10 first ask for the
            // unpaid state with argument 2 and continue in the tag 8 reply; type 3 opens
            // DispatchOutActivity directly, and type 6 prepares the root folder before downloading
            // apkPath.
            switch (checkPermissionType) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 8:
                case 9:
                case 10:
                    mPresenter.checkUnpaid(2);
                    break;
                case 3:
                    IntentUtil.getInstance().startActivity(activity, DispatchOutActivity.class);
                    break;
                case 6: // 版本升级
                    FileUtil.initRootDir();
                    appUpdate.downloadAndInstallApk(apkPath);
                    break;
                default:
                    break;
            }
        } else {
            String rationale = "";
            // Picks the explanation shown before the system prompt; types 1, 8, 9 and 10 share the
            // shelf text.
            switch (checkPermissionType) {
                case 1:
                case 8:
                case 9:
                case 10:
                    rationale = getString(R.string.home_fragment_shelf_permissions);
                    break;
                case 2:
                    rationale = getString(R.string.home_fragment_cabinet_permissions);
                    break;
                case 3:
                    rationale = getString(R.string.home_fragment_dispatch_permissions);
                    break;
                case 4:
                    rationale = getString(R.string.home_fragment_smart_delivery_permissions);
                    break;
                case 6:
                    rationale = getString(R.string.app_update_permissions);
                    break;
                case 7:
                    rationale = getString(R.string.home_fragment_home_delivery_permissions);
                    break;
            }
            //没有授权，申请权限
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 101, params).setRationale(rationale).setPositiveButtonText("确定").setNegativeButtonText("取消").build());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanently denied permission opens the app settings dialog; an ordinary refusal
        // shows nothing and the user must tap the tile again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle(getString(R.string.system_required_permissions)).setRationale(getString(R.string.system_required_permissions_notice)).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what produces onPermissionsDenied and the
        // re-run of checkPermission; without it the request ends with no callback here.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onSuccess(int tag, String msg, Object object) {
        //关闭刷新控件
        smartRefresh.finishRefresh(0);
        // A fresh bundle per reply, so the sel_day 30 from onItemClick never reaches the screens
        // opened here.
        mBundle = new Bundle();
        switch (tag) {
            case 0: //货架待揽件，柜网待揽件
                HomeOverview homeOverview = (HomeOverview) object;
                inventoryCount = homeOverview.inventoryCount;
                cabInventoryCount = homeOverview.cabInventoryCount;
                break;
            case 2: // 货架分区列表
                // msg carries the source number as text; a non-numeric msg makes Integer.parseInt
                // throw NumberFormatException.
                int source = Integer.parseInt(msg);
                List<HjPartitionBean> hjPartitionList = (List<HjPartitionBean>) object;
                mBundle.putInt("sel_day", 90);
                // Exactly one partition skips the picker: with source 2 it opens
                // ShelfInventoryActivity, with 1, 3 or 4 WareHouseCameraScanActivity, both given
                // partitionAddr, zoneId, source and sel_day 90. A null, empty or longer list opens
                // SelectPartitionActivity with only source and sel_day.
                if (hjPartitionList == null || hjPartitionList.isEmpty() || hjPartitionList.size() != 1) {
                    mBundle.putInt("source", source);
                    IntentUtil.getInstance().startActivity(activity, SelectPartitionActivity.class, mBundle);
                } else {
                    mBundle.putString("partitionAddr", hjPartitionList.get(0).getAddr());
                    mBundle.putInt("zoneId", hjPartitionList.get(0).getId());
                    mBundle.putInt("source", source);
                    IntentUtil.getInstance().startActivity(activity, 2 == source ? ShelfInventoryActivity.class : WareHouseCameraScanActivity.class, mBundle);
                }
                break;
            case 8:  //msg 1 主页  2 取件扫描
                HomeOverview homeOverview2 = (HomeOverview) object;
                // Only msg "2" is acted on, and only when unpaid is 0; any other unpaid value ends
                // the flow here without opening anything.
                switch (msg) {
                    case "2":
                        if (homeOverview2.unpaid == 0) {
                            // Types 1, 7 and 8 need a partition first and request the list with
                            // sources "1", "3" and "4", whose reply comes back as tag 2; the
                            // camera types go straight to CaptureActivity.
                            switch (checkPermissionType) {
                                case 1:
                                    mPresenter.getHjPartitionList(params, "1");
                                    break;
                                case 2:
                                case 4:
                                case 9:
                                case 10:
                                    // The case list limits this branch to 2, 4, 9 and 10, so
                                    // exactly one if matches; type 4, for example, sets
                                    // access_type SMART_CAB_DELIVERY.
                                    mBundle = new Bundle();
                                    if (checkPermissionType == 2) {
                                        mBundle.putSerializable("access_type", AccessType.CAB_DELIVERY);
                                    }
                                    if (checkPermissionType == 4) {
                                        mBundle.putSerializable("access_type", AccessType.SMART_CAB_DELIVERY);
                                    }
                                    if (checkPermissionType == 9) {
                                        mBundle.putSerializable("access_type", AccessType.MTPY_DELIVERY);
                                    }
                                    if (checkPermissionType == 10) {
                                        mBundle.putSerializable("access_type", AccessType.PRODUCT_SALE);
                                    }
                                    IntentUtil.getInstance().startActivity(activity, CaptureActivity.class, mBundle);
                                    break;
                                case 7:
                                    mPresenter.getHjPartitionList(params, "3");
                                    break;
                                case 8:
                                    mPresenter.getHjPartitionList(params, "4");
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                }
                break;
            case 6:  // 检查更新
                CheckUpgradeBean checkUpgradeBean = (CheckUpgradeBean) object;
                // The early return means showUpdateDialog, which reads getUrl first, never
                // receives null from this call.
                if (checkUpgradeBean == null) {
                    return;
                }
                // The upgrade button sets checkPermissionType itself, so that its checkPermission
                // takes the download path.
                showUpdateDialog(checkUpgradeBean);
                break;
            case 10: // 是否展示二级菜单
                // Rebuilds the whole tile list from isDeliverSample.
                MtStatusBean mtStatusBean = (MtStatusBean) object;
                mAdapter.clear();
                mAdapter.setData(mPresenter.getHomeScannerData(mtStatusBean.isDeliverSample));
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, String msg) {
        //关闭刷新控件
        smartRefresh.finishRefresh(0);
        // A failed menu request falls back to the tile set for argument 1, the same one init
        // shows.
        switch (requestCode) {
            case 10: // 是否展示二级菜单
                mAdapter.setData(mPresenter.getHomeScannerData(1));
                break;
        }
    }

    /**
     * Stores the URL before building the dialog so the upgrade click, routed through
     * checkPermission type 6, downloads it; an open dialog is dismissed first. getIsForce()
     * returning 2 hides the left button, any other value shows both.
     */
    public void showUpdateDialog(CheckUpgradeBean checkUpgradeBean) {
        apkPath = checkUpgradeBean.getUrl();
        hideUpdateDialog();
        upgradeDialog = new UpdateVersionDialog(activity).setVersion(checkUpgradeBean != null ? checkUpgradeBean.getVersionName() : "").setContent(checkUpgradeBean != null ? checkUpgradeBean.getDesc() : "").setLeftVisibility(checkUpgradeBean.getIsForce() != 2).setCancelOnClickListener(view -> hideUpdateDialog()).setUpgradeOnClickListener(v -> {
            hideUpdateDialog();
            // 版本升级点击事件
            checkPermissionType = 6;
            checkPermission();
        });
        upgradeDialog.show();
    }

    public void hideUpdateDialog() {
        // Does nothing when no dialog is showing; called before each new dialog, from the cancel
        // button and from onDestroyView.
        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            upgradeDialog.dismiss();
            upgradeDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Tears down what init created: both presenters are detached and any open update dialog is
        // dismissed before the superclass finishes destroying the view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (appUpdate != null) {
            appUpdate.detachView();
        }
        hideUpdateDialog();
        super.onDestroyView();
    }

}
