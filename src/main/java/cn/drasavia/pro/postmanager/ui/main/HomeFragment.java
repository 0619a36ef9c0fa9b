/*
 * Runs the home dashboard: a row of today's counts, an expandable menu grid, a grid of
 * pending-work tiles, an ad banner and a date-range picker. Pull-to-refresh fires many presenter
 * requests, and each answer comes back through onSuccess or onFailure under an integer code that
 * rebuilds one part of the screen. Actions that need permissions share checkPermissionType: a tap
 * sets it, and checkPermission runs the action once permissions are granted. Some actions first
 * ask for the unpaid status and finish in the code-8 result, so the field must not change in
 * between. selPos indexes selDay and the time labels in parallel.
 */
package cn.drasavia.pro.postmanager.ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.HomeOneAdapter;
import cn.drasavia.pro.postmanager.adapter.HomeThreeAdapter;
import cn.drasavia.pro.postmanager.adapter.HomeTwoAdapter;
import cn.drasavia.pro.postmanager.adapter.SimpleItemAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseFragment;
import cn.drasavia.pro.postmanager.contract.HomeContract;
import cn.drasavia.pro.postmanager.contract.UpdataContract;
import cn.drasavia.pro.postmanager.entity.AdvertInfoBean;
import cn.drasavia.pro.postmanager.entity.CheckUpgradeBean;
import cn.drasavia.pro.postmanager.entity.HjPartitionBean;
import cn.drasavia.pro.postmanager.entity.HomeBean;
import cn.drasavia.pro.postmanager.entity.HomeOverview;
import cn.drasavia.pro.postmanager.entity.IDCardBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.entity.MtStatusBean;
import cn.drasavia.pro.postmanager.entity.ShopDeatilBean;
import cn.drasavia.pro.postmanager.enums.AccessType;
import cn.drasavia.pro.postmanager.enums.HomeEnums;
import cn.drasavia.pro.postmanager.presenter.HomePresenter;
import cn.drasavia.pro.postmanager.presenter.UpdatePresenter;
import cn.drasavia.pro.postmanager.ui.common.CaptureActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet.CabinetActivity;
import cn.drasavia.pro.postmanager.ui.home.cabinet_check.CabinetCheckActivity;
import cn.drasavia.pro.postmanager.ui.home.deposit.DepositOrderManagerActivity;
import cn.drasavia.pro.postmanager.ui.home.dispatch_out.DispatchOutActivity;
import cn.drasavia.pro.postmanager.ui.home.express_problem.ProblemActivity;
import cn.drasavia.pro.postmanager.ui.home.express_query.OrderQueryActivity;
import cn.drasavia.pro.postmanager.ui.home.fuli.FuLiActivity;
import cn.drasavia.pro.postmanager.ui.home.hj_move_warehouse.MoveWareHouseActivity;
import cn.drasavia.pro.postmanager.ui.home.hj_warehouse.SelectPartitionActivity;
import cn.drasavia.pro.postmanager.ui.home.hj_warehouse.WareHouseCameraPhoneActivity;
import cn.drasavia.pro.postmanager.ui.home.mt_warehouse.PYStatisticsActivity;
import cn.drasavia.pro.postmanager.ui.home.notice.NoticeCentreActivity;
import cn.drasavia.pro.postmanager.ui.home.notice.NoticeFailActivity;
import cn.drasavia.pro.postmanager.ui.home.print.PrintCodeActivity;
import cn.drasavia.pro.postmanager.ui.home.send.SendActivity;
import cn.drasavia.pro.postmanager.ui.home.send.set.WebViewActivity;
import cn.drasavia.pro.postmanager.ui.home.shelf_inventory.ShelfInventoryActivity;
import cn.drasavia.pro.postmanager.ui.home.shop.ShopInfoActivity;
import cn.drasavia.pro.postmanager.ui.home.shop.ShopOpenActivity;
import cn.drasavia.pro.postmanager.ui.home.waiting.BeDetainedActivity;
import cn.drasavia.pro.postmanager.ui.home.waiting.DataButtQueryActivity;
import cn.drasavia.pro.postmanager.ui.home.waiting.PhoneCheckActivity;
import cn.drasavia.pro.postmanager.ui.home.waiting.WaitNoticeActivity;
import cn.drasavia.pro.postmanager.ui.home.work_order.WorkOrderActivity;
import cn.drasavia.pro.postmanager.utils.FileUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonFloatButton;
import cn.drasavia.pro.postmanager.view.ItemDecoration.SpacesItemDecoration;
import cn.drasavia.pro.postmanager.view.MarqueeTextView;
import cn.drasavia.pro.postmanager.view.SelectPopupWindow;
import cn.drasavia.pro.postmanager.view.UpdateVersionDialog;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class HomeFragment extends BaseFragment implements OnRefreshListener, View.OnClickListener, HomeOneAdapter.OnOneItemClickListener, HomeTwoAdapter.OnTwoItemClickListener, HomeThreeAdapter.OnThreeItemClickListener, CompoundButton.OnCheckedChangeListener, HomeContract.View, EasyPermissions.PermissionCallbacks, UpdataContract.View {
    /**
     * Pull-to-refresh container; its refresh callback is where every data request for the screen
     * starts.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_view_one)
    RecyclerView recyclerViewOne;
    @BindView(R.id.recycler_view_two)
    RecyclerView recyclerViewTwo;
    /**
     * Mirrors whether the date-range popup is open: it is checked when the popup is shown and
     * unchecked by the popup's dismiss listener.
     */
    @BindView(R.id.cb_data_time)
    CheckBox cb_data_time;
    @BindView(R.id.recycler_view_three)
    RecyclerView recyclerViewThree;
    @BindView(R.id.iv_float_button)
    CommonFloatButton mFloatButton;
    @BindView(R.id.ll_arrow_more)
    LinearLayout ll_arrow_more;
    @BindView(R.id.iv_arrow_more)
    ImageView iv_arrow_more;
    @BindView(R.id.tv_data_time)
    MarqueeTextView tv_data_time;
    @BindView(R.id.linear_cab_warehouse)
    LinearLayout linear_cab_warehouse;
    @BindView(R.id.linear_hj_warehouse)
    LinearLayout linear_hj_warehouse;
    @BindView(R.id.ll_query_content)
    LinearLayout ll_query_content;
    @BindView(R.id.ll_data_time)
    LinearLayout ll_data_time;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_banner)
    LinearLayout ll_banner;
    @BindView(R.id.tv_jl_amount)
    TextView tv_jl_amount;
    @BindView(R.id.ll_jl_amount)
    LinearLayout ll_jl_amount;

    private HomeOneAdapter mOneAdapter;
    private HomeTwoAdapter mTwoAdapter;
    /**
     * Holds the four range labels in the same order as selDay, so one selPos indexes both.
     */
    private SimpleItemAdapter mTimeAdapter;
    private HomeThreeAdapter mThreeAdapter;
    private SelectPopupWindow spwTime;
    private UpdateVersionDialog upgradeDialog;

    /**
     * Day spans sent with the overview request and passed to other screens; for example, selPos 1
     * gives 30.
     */
    private int[] selDay = {15, 30, 60, 90};
    /**
     * A direct tap can set only 0 or 1; 2 and 3 arrive through the presenter's dialog as the
     * onSuccess code-1 result.
     */
    private int selPos = 0;
    private MainUiActivity activity;
    private HomePresenter mPresenter = null;
    private UpdatePresenter appUpdatePresenter = null;
    /**
     * Stores the last hidden flag from onHiddenChanged, so true means the fragment is currently
     * hidden; it starts false.
     */
    private boolean isUserVisible = false;
    /**
     * Download URL from the latest update check, used when checkPermission runs with type 6.
     */
    private String apkPath;
    /**
     * Selects what checkPermission does, which rationale it shows, and which branch the code-8
     * unpaid result takes; values range from 0 to 8.
     */
    private int checkPermissionType = 0;
    /**
     * One shared bundle that many handlers replace before they build extras; the banner's web-view
     * case writes into whichever bundle was set last.
     */
    private Bundle mBundle = null;
    private HomeBean homeBean;
    /**
     * 1 unlocks the extended menu data from getTwoData(true, ...); set to -1 when the allow-send
     * request fails.
     */
    private int isAllowSend;
    /**
     * Flag passed to getTwoData when the menu is built; it comes from the code-10 result and falls
     * back to 1 on failure.
     */
    private int isShowPYTJ;
    /**
     * Fixed first-page query for the partition list; initialised at the end of init and reused for
     * every partition request.
     */
    private Map<String, Object> params;
    /**
     * The host activity, cast in onAttach; it receives range changes and inventory jumps.
     */
    private jumpListener listener;
    /**
     * One request object reused by both banner and menu mini-program launches, so every launch
     * sets its own fields before sending.
     */
    WXLaunchMiniProgram.Req req;
    IWXAPI msgApi;

    /**
     * Re-read from SPUtil on every refresh to decide which account requests to make.
     */
    LoginUserBean.StationRoleBean loginUserBean = null;
    /**
     * Kept in the same order as imagePath, so a banner position indexes both lists.
     */
    List<AdvertInfoBean> mAdvertInfoBean = null;
    private ArrayList<String> imagePath;

    /**
     * Rebate amount from the code-11 result in the raw unit before conversion; zero blocks opening
     * the details page.
     */
    int jlAmount = 0;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_home;
    }

    /**
     * Setup order matters: the presenters must exist before initTwoData calls getTwoData, the
     * adapters are created in initRecyclerView before the init*Data calls fill them, and
     * mTimeAdapter must exist before onResume reads it.
     */
    @Override
    protected void init() {
        // If the host is not a MainUiActivity, activity stays null and every later use of it
        // receives null.
        if (mActivity instanceof MainUiActivity) {
            activity = (MainUiActivity) mActivity;
        }
        msgApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        req = new WXLaunchMiniProgram.Req();
        mPresenter = new HomePresenter(activity);
        mPresenter.attachView(this);
        appUpdatePresenter = new UpdatePresenter(activity);
        appUpdatePresenter.attachView(this);
        StatusBarUtil.setTransparentForImageView(activity, null);
        smartRefresh.setRefreshHeader(new MaterialHeader(activity));
        smartRefresh.setOnRefreshListener(this);
        mFloatButton.setOnClickListener(this);

        initRecyclerView();
        initTimeSelect();
        // Shows zero counts until the first overview result replaces them.
        initOneData(0, 0, 0, 0);
        initTwoData();
        initThreeData(0, 0, 0, 0, 0, 0, 0, 0);
        initBanner();

        params = new HashMap<String, Object>();
        params.put("page", 1);
        params.put("psize", Constants.PAGE_SIZE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets the range to the first entry (15 days) and updates the label before
        // refreshing.
        selPos = 0;
        tv_data_time.setText("" + mTimeAdapter.get(selPos).toString());
        // Refreshes only when the fragment was not last hidden; while hidden, the data is left
        // alone.
        if (!isUserVisible) {
            smartRefresh.autoRefresh();
        }
    }

    /**
     * @param hidden 是否隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A shown fragment resets the range and reloads. A hidden one reports code 4 and the
        // current span to the host, with the span read before any reset.
        isUserVisible = hidden;
        if (!isUserVisible) {
            selPos = 0;
            tv_data_time.setText("" + mTimeAdapter.get(selPos).toString());
            smartRefresh.autoRefresh();
        } else {
            listener.getSelectDay(4, selDay[selPos]);
        }
    }

    /**
     * Builds three 4-column grids, each adapter with this fragment as its click listener.
     */
    private void initRecyclerView() {
        recyclerViewOne.setLayoutManager(new GridLayoutManager(activity, 4));
        mOneAdapter = new HomeOneAdapter(activity);
        mOneAdapter.setOnOneItemClickListener(this);
        recyclerViewOne.setAdapter(mOneAdapter);

        recyclerViewTwo.setLayoutManager(new GridLayoutManager(activity, 4));
        mTwoAdapter = new HomeTwoAdapter(activity);
        mTwoAdapter.setOnTwoItemClickListener(this);
        recyclerViewTwo.setAdapter(mTwoAdapter);

        // Only the pending-work grid gets spacing lines, drawn in the colour resource.
        recyclerViewThree.addItemDecoration(new SpacesItemDecoration(2, 2, ContextCompat.getColor(activity, R.color.color_eeeeee)));
        recyclerViewThree.setLayoutManager(new GridLayoutManager(activity, 4));
        mThreeAdapter = new HomeThreeAdapter(activity);
        mThreeAdapter.setOnThreeItemClickListener(this);
        recyclerViewThree.setAdapter(mThreeAdapter);
    }

    private void initBanner() {
        // The style and indicator gravity are the banner library's integer constants, passed
        // through unchanged.
        banner.setBannerStyle(1);
        banner.setImageLoader(new LocalImageLoader());
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        // Auto-play advances every 3000 ms.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(7);
        banner.setOnBannerListener(position -> {
            // Taps before any ads load, or after an empty list, do nothing.
            if (mAdvertInfoBean != null && mAdvertInfoBean.size() > 0) {
                // Jump type 1 opens the ad's H5 page in a web view. Type 2 launches a mini program
                // by the ad's id. Other types are ignored.
                switch (mAdvertInfoBean.get(position).jumpType) {
                    case 1:
                        mBundle.putString("title", mAdvertInfoBean.get(position).title);
                        mBundle.putString("authorizeUrl", mAdvertInfoBean.get(position).h5Url);
                        IntentUtil.getInstance().startActivity((Activity) mContext, WebViewActivity.class, mBundle);
                        break;
                    case 2:
                        req.userName = mAdvertInfoBean.get(position).miniAppId;
                        // The path is set only when the ad supplies one.
                        if (!TextUtils.isEmpty(mAdvertInfoBean.get(position).miniPath)) {
                            req.path = mAdvertInfoBean.get(position).miniPath;
                        }
                        req.miniprogramType = 0;
                        msgApi.sendReq(req);
                        break;
                }
            }
        });
    }

    /**
     * Fills the range list; label index n pairs with selDay[n].
     */
    private void initTimeSelect() {
        mTimeAdapter = new SimpleItemAdapter(activity);
        mTimeAdapter.add("近15天");
        mTimeAdapter.add("近30天");
        mTimeAdapter.add("近60天");
        mTimeAdapter.add("近90天");

        mTimeAdapter.setOnItemClickListener(position -> {
            // The 15- and 30-day choices apply at once: close the popup, relabel and refresh with
            // the new span. Longer spans go to a presenter dialog and only take effect when it
            // returns code 1.
            if (position == 0 || position == 1) {
                selPos = position;
                spwTime.dismiss();
                tv_data_time.setText("" + mTimeAdapter.get(selPos).toString());
                smartRefresh.autoRefresh();
            } else {
                mPresenter.showDataMoreDialog(position, mTimeAdapter.get(position).toString());
            }
        });
    }

    /**
     * Clears and re-adds the four today tiles in a fixed order, so tile positions never change.
     */
    private void initOneData(int todayDelivery, int todayPickup, int todayWithdraw, int todaySendCount) {
        mOneAdapter.clear();
        mOneAdapter.add(new HomeBean(HomeEnums.TODAY_WAREHOUS, todayDelivery));
        mOneAdapter.add(new HomeBean(HomeEnums.TODAY_EX_WAREHOUS, todayPickup));
        mOneAdapter.add(new HomeBean(HomeEnums.TODAY_RETURN, todayWithdraw));
        mOneAdapter.add(new HomeBean(HomeEnums.TODAY_SEND_EXPRESS, todaySendCount));
    }

    /**
     * Starts collapsed with the first 8 items of the basic menu data; subList(0, 8) needs at least
     * 8 items or it throws.
     */
    private void initTwoData() {
        mTwoAdapter.clear();
        List<HomeBean> mTwoData = mPresenter.getTwoData(false, 1);
        mTwoAdapter.setData(mTwoData.subList(0, 8));
    }


    /**
     * Clears and rebuilds the pending-work tiles; the on-screen order places cabinet check before
     * timed-out pieces, unlike the parameter order.
     */
    private void initThreeData(int nowInventory, int checkPhone, int huojiaInventory, int timeOutPieces, int cabinetCheck,
                               int pushFailedCount, int notifyFailed, int waitNotice) {
        mThreeAdapter.clear();
        mThreeAdapter.add(new HomeBean(HomeEnums.NOW_INVENTORY, nowInventory));
        mThreeAdapter.add(new HomeBean(HomeEnums.OCR_CHECK, checkPhone));
        mThreeAdapter.add(new HomeBean(HomeEnums.HUOJIA_INVENTORY, huojiaInventory));
        mThreeAdapter.add(new HomeBean(HomeEnums.CABINER_CHECK, cabinetCheck));
        mThreeAdapter.add(new HomeBean(HomeEnums.TIME_OUT_PIECES, timeOutPieces));
        mThreeAdapter.add(new HomeBean(HomeEnums.WAIT_NOTICE, waitNotice));
        mThreeAdapter.add(new HomeBean(HomeEnums.NOTIFY_FAILED, notifyFailed));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // While an update download shows its progress dialog, the spinner ends at once and no
        // requests are sent.
        if (appUpdatePresenter.progressDialog != null && appUpdatePresenter.progressDialog.isShowing()) {
            smartRefresh.finishRefresh(0);
            return;
        }
        // Fire-and-forget requests; each answers through onSuccess or onFailure, and the overview
        // result (code 0) or any failure stops the spinner.
        appUpdatePresenter.checkVersion(22120028, 6);

        mPresenter.getNoticeList(5);
        mPresenter.getSendNum();
        // The overview covers the span currently picked by selPos.
        mPresenter.requestHomeOrderOverview(selDay[selPos]);
        mPresenter.getUserIsAllowSend();
        // The code-8 handler only updates the work-order badge unless the message is "2" or "3",
        // so this refresh-time unpaid check does not start an action.
        mPresenter.checkUnpaid(1);
        // 拉取广告
        mPresenter.getAdvertInfo(1);

        // Role 1 loads account info and the rebate amount, which the code-11 result makes visible.
        // Role 2 loads account info and hides the rebate row. Role 3 only hides it. Other roles,
        // or no stored user, make no extra request.
        loginUserBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
        if (loginUserBean != null) {
            // 按角色决定是否展示返现金额
            switch (loginUserBean.role) {
                case 1:
                    mPresenter.getAccountInfo();
                    mPresenter.getJlAllAmount();
                    break;
                case 2:
                    mPresenter.getAccountInfo();
                    ll_jl_amount.setVisibility(View.GONE);
                    break;
                case 3:
                    ll_jl_amount.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.iv_notice, R.id.iv_float_button, R.id.ll_query_content, R.id.ll_arrow_more, R.id.linear_cab_warehouse, R.id.linear_hj_warehouse, R.id.ll_data_time, R.id.ll_jl_amount})
    public void onClick(View v) {
        // Drops taps that come too fast after the previous one.
        if (!SystemUtils.getInstance().isNotFastClick()) return;

        switch (v.getId()) {
            case R.id.iv_notice:
                IntentUtil.getInstance().startActivity(activity, NoticeCentreActivity.class);
                break;
            case R.id.iv_float_button:
                checkPermissionType = 0;
                checkPermission();
                break;
            case R.id.ll_query_content:
                IntentUtil.getInstance().startActivity(getActivity(), OrderQueryActivity.class);
                break;
            case R.id.ll_arrow_more:
                // Flips the arrow between 90 (collapsed) and 270 (expanded). From the initial
                // rotation of 0, the cast gives 0, not 90, so the first tap sets 90 and shows the
                // collapsed list.
                iv_arrow_more.setRotation(90 == (int) iv_arrow_more.getRotation() ? 270F : 90F);
                // The expanded state shows the full list and the collapsed state its first 8
                // items; the extended data is used only when isAllowSend is 1.
                if (270 == (int) iv_arrow_more.getRotation() && isAllowSend == 1) {
                    mTwoAdapter.setData(mPresenter.getTwoData(true, isShowPYTJ));
                } else if (90 == (int) iv_arrow_more.getRotation() && isAllowSend == 1) {
                    mTwoAdapter.setData(mPresenter.getTwoData(true, isShowPYTJ).subList(0, 8));
                } else if (270 == (int) iv_arrow_more.getRotation() && isAllowSend != 1) {
                    mTwoAdapter.setData(mPresenter.getTwoData(false, isShowPYTJ));
                } else {
                    mTwoAdapter.setData(mPresenter.getTwoData(false, isShowPYTJ).subList(0, 8));
                }
                break;
            case R.id.linear_hj_warehouse:
                checkPermissionType = 1;
                checkPermission();
                break;
            case R.id.linear_cab_warehouse:
                checkPermissionType = 2;
                checkPermission();
                break;
            case R.id.ll_data_time:
                if (mTimeAdapter.getItemCount() > 0) {
                    // The popup is created once, sized to the tapped row, and reused; dismissing
                    // it unchecks the box.
                    if (spwTime == null) {
                        spwTime = new SelectPopupWindow(activity, mTimeAdapter, v.getWidth(), 0, 0, 0, false);
                        spwTime.setOnDismissListener(() -> cb_data_time.setChecked(false));
                    }
                    spwTime.showAsDropDown(v);
                    cb_data_time.setChecked(true);
                }
                break;
            case R.id.ll_jl_amount:
                // With no rebate there is nothing to show, so a toast replaces navigation.
                if (0 == jlAmount) {
                    JlbApp.getApp().toast("暂无返现明细");
                    break;
                }
                mBundle = new Bundle();
                mBundle.putString("title", "");
                mBundle.putString("authorizeUrl", "https://events.example/event/list");
                IntentUtil.getInstance().startActivity(getActivity(), WebViewActivity.class, mBundle);
                break;
        }
    }

    /**
     * EasyPermissions calls this again after request 101 is fully granted, and checkPermissionType
     * still holds the action, so the tapped action resumes.
     */
    @AfterPermissionGranted(101)
    private void checkPermission() {
        String[] perms = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // All three permissions must be held before any action runs.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            switch (checkPermissionType) {
                case 0: //首页-扫码搜索
                    mBundle = new Bundle();
                    mBundle.putSerializable("access_type", AccessType.HOME_SEARCH);
                    IntentUtil.getInstance().startActivityResult(activity, CaptureActivity.class, mBundle, 17);
                    break;
                // Types 1, 2, 5 and 8 fall through to an unpaid check with argument 2. The code-8
                // result then continues the action only when nothing is unpaid.
                case 1:
                    //货架入库
                case 2:
                case 5:
                case 8:
                    // 先检查欠费
                    mPresenter.checkUnpaid(2);
                    break;
                case 3: // 调度出货
                    IntentUtil.getInstance().startActivity(activity, DispatchOutActivity.class);
                    break;
                case 4: // 货架转移
                    IntentUtil.getInstance().startActivity(getActivity(), MoveWareHouseActivity.class);
                    break;
                case 6: // 应用更新
                    // The storage root is prepared before the APK download starts.
                    FileUtil.initRootDir();
                    appUpdatePresenter.downloadAndInstallApk(apkPath);
                    break;
                case 7: // 工单管理
                    IntentUtil.getInstance().startActivity(getActivity(), WorkOrderActivity.class);
                    break;

            }
        } else {
            // The rationale text matches the action that asked; an unmatched type leaves it empty.
            String permissionNotice = "";
            switch (checkPermissionType) {
                case 0:
                    permissionNotice = getString(R.string.home_fragment_scan_permissions);
                    break;
                case 1:
                    permissionNotice = getString(R.string.home_fragment_shelf_permissions);
                    break;
                case 2:
                    permissionNotice = getString(R.string.home_fragment_cabinet_permissions);
                    break;
                case 3:
                    permissionNotice = getString(R.string.home_fragment_dispatch_permissions);
                    break;
                case 4:
                    permissionNotice = getString(R.string.home_fragment_shelf_transfer_permissions);
                    break;
                case 5:
                    permissionNotice = getString(R.string.home_fragment_smart_delivery_permissions);
                    break;
                case 6:
                    permissionNotice = getString(R.string.app_update_permissions);
                    break;
                case 7:
                    permissionNotice = getString(R.string.home_fragment_work_order_permissions);
                    break;
                case 8:
                    permissionNotice = getString(R.string.home_fragment_home_delivery_permissions);
                    break;
            }
            // Request code 101 matches the AfterPermissionGranted annotation, which is what lets
            // the method resume.
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 101, perms).setRationale(permissionNotice).setPositiveButtonText("确定").setNegativeButtonText("取消").build());
        }
    }

    /**
     * The today-count tiles trigger no action.
     */
    @Override
    public void onOneItemClick(int pos) {

    }

    @Override
    public void onTwoItemClick(int pos) {
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        // The tile is read by position from the current menu list, which depends on the expanded
        // state and the flags.
        homeBean = mTwoAdapter.get(pos);
        mBundle = new Bundle();
        switch (homeBean.enums) {
            case DISPATCH_OUT: // 调度出货
                checkPermissionType = 3;
                checkPermission();
                break;
            case PRINT_DELIVERY_CODE: // 打印配送码
                IntentUtil.getInstance().startActivity(getActivity(), PrintCodeActivity.class);
                break;
            case ABNORMAL_PARTS_REGIST: //快件登记
                IntentUtil.getInstance().startActivity(getActivity(), ProblemActivity.class);
                break;
            case EXPRESS_CABINET: // 智能箱组管理
                IntentUtil.getInstance().startActivity(getActivity(), CabinetActivity.class);
                break;
            case HUOJIA_TRANSFER: // 货架转移
                checkPermissionType = 4;
                checkPermission();
                break;
            case DATA_BUTT_QUERY: // 数据对接查询
                IntentUtil.getInstance().startActivity(getActivity(), DataButtQueryActivity.class, mBundle);
                break;
            case NOTIFY_FAILED: // 通知失败
                IntentUtil.getInstance().startActivity(getActivity(), NoticeFailActivity.class);
                break;
            case MALL: // 我要商城
                // The path is cleared so that a path left from an earlier banner launch is not
                // sent with this one.
                req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
                req.path = null;
                req.miniprogramType = 0;
                msgApi.sendReq(req);
                break;
            case SMART_CAB_DELIVERY: // 智能箱/派件
                checkPermissionType = 5;
                checkPermission();
                break;
            case WORK_ORDER: // 工单管理
                checkPermissionType = 7;
                checkPermission();
                break;
            case SEND_EXPRESS: //寄件
                // The unpaid check with argument 3 opens the send screen from the code-8 result
                // when nothing is unpaid.
                mPresenter.checkUnpaid(3);
                break;
            case HOME_DELIVERY:
                // 上门取件
                checkPermissionType = 8;
                checkPermission();
                break;
            case PYTJ: // 派营统计
                IntentUtil.getInstance().startActivity(getActivity(), PYStatisticsActivity.class);
                break;
            case JLHD: // 金领活动
                IntentUtil.getInstance().startActivity(getActivity(), FuLiActivity.class);
                break;
            case DEPOSIT:
                IntentUtil.getInstance().startActivity(activity, DepositOrderManagerActivity.class);
                break;
            case JLB_SHOP:
                // 查店铺状态
                mPresenter.getShopStatus();
                break;
        }
    }

    @Override
    public void onThreeItemClick(int pos) {
        if (!SystemUtils.getInstance().isNotFastClick()) return;

        // A tile with a zero count shows a hint matching its type and navigates nowhere.
        if (mThreeAdapter != null && mThreeAdapter.get(pos).mCount == 0) {
            String hint;
            if (mThreeAdapter.get(pos).enums == HomeEnums.OCR_CHECK) {
                hint = getString(R.string.no_to_check_the_phone);
            } else if (mThreeAdapter.get(pos).enums == HomeEnums.HUOJIA_INVENTORY) {
                hint = getString(R.string.no_to_check_shelf_inventory);
            } else if (mThreeAdapter.get(pos).enums == HomeEnums.TIME_OUT_PIECES) {
                hint = getString(R.string.no_to_check_be_detained);
            } else if (mThreeAdapter.get(pos).enums == HomeEnums.CABINER_CHECK) {
                hint = getString(R.string.no_to_check_cabinet_check);
            } else if (mThreeAdapter.get(pos).enums == HomeEnums.FAIL_TO_UPLOAD) {
                hint = getString(R.string.no_to_check_upload_fail);
            } else if (mThreeAdapter.get(pos).enums == HomeEnums.NOTIFY_FAILED) {
                hint = getString(R.string.no_to_check_notice_fail);
            } else if (mThreeAdapter.get(pos).enums == HomeEnums.WAIT_NOTICE) {
                hint = getString(R.string.no_to_wait_notice);
            } else {
                hint = getString(R.string.no_data);
            }
            JlbApp.mApp.toast(hint);
            return;
        }

        mBundle = new Bundle();
        homeBean = mThreeAdapter.get(pos);
        // Every screen opened from this grid gets the current span, for example 90 when selPos is
        // 3.
        mBundle.putInt("sel_day", selDay[selPos]);
        switch (homeBean.enums) {
            case NOW_INVENTORY: // 当前库存
                // Current inventory is handled by the host under code 2 instead of starting an
                // activity here.
                listener.getSelectDay(2, selDay[selPos]);
                break;
            case OCR_CHECK: // 手机盘点
                IntentUtil.getInstance().startActivity(getActivity(), PhoneCheckActivity.class, mBundle);
                break;
            case HUOJIA_INVENTORY: // 货架盘点
                // The partition list returns as code 2, which reads the type back from the
                // message.
                mPresenter.getHjPartitionList(params, "2");
                break;
            case TIME_OUT_PIECES: // 超时件
                IntentUtil.getInstance().startActivity(getActivity(), BeDetainedActivity.class, mBundle);
                break;
            case NOTIFY_FAILED: // 通知失败
                IntentUtil.getInstance().startActivity(getActivity(), NoticeFailActivity.class, mBundle);
                break;
            case CABINER_CHECK: // 箱柜盘点
                IntentUtil.getInstance().startActivity(getActivity(), CabinetCheckActivity.class, mBundle);
                break;
            case WAIT_NOTICE:
                // 待通知件
                IntentUtil.getInstance().startActivity(getActivity(), WaitNoticeActivity.class, mBundle);
                break;
            case DATA_BUTT_QUERY:
                // 数据对接查询
                IntentUtil.getInstance().startActivity(getActivity(), DataButtQueryActivity.class, mBundle);
                break;
        }
    }

    @Override
    @OnCheckedChanged({R.id.cb_data_time})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed is true only for real touches, so the setChecked calls made by onClick and by
        // the dismiss listener don't reopen the popup.
        if (buttonView.isPressed()) { //只有真正被用户操作时为true
            switch (buttonView.getId()) {
                case R.id.cb_data_time:
                    if (mTimeAdapter.getItemCount() > 0) {
                        if (spwTime == null) {
                            spwTime = new SelectPopupWindow(activity, mTimeAdapter, ll_data_time.getWidth(), 0, 0, 0, false);
                            spwTime.setOnDismissListener(() -> cb_data_time.setChecked(false));
                        }
                        spwTime.showAsDropDown(ll_data_time);
                        cb_data_time.setChecked(true);
                    }
                    break;
            }
        }
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        // Every result starts with a fresh bundle, so no extras carry over from earlier
        // navigation.
        mBundle = new Bundle();
        switch (code) {
            case 0: // 首页订单概览
                // The overview result ends the pull-to-refresh spinner and rebuilds the count
                // tiles and the pending-work tiles.
                smartRefresh.finishRefresh(0);
                HomeOverview mHomeOverview = (HomeOverview) data;
                initOneData(mHomeOverview.todayDelivery, mHomeOverview.todayPickup, mHomeOverview.todayWithdraw, mHomeOverview.todaySendCount);
                initThreeData(mHomeOverview.currentStock, mHomeOverview.checkPhone, mHomeOverview.inventoryCount, mHomeOverview.delayCount,
                        mHomeOverview.cabInventoryCount, mHomeOverview.pushFailedCount, mHomeOverview.noticeErrorCount, mHomeOverview.waitNoticeCount);
                break;
            case 1: // 选择时间范围
                // The data is the position confirmed in the range dialog; for example, 2 selects
                // 60 days and triggers a reload.
                selPos = (int) data;
                spwTime.dismiss();
                tv_data_time.setText("" + mTimeAdapter.get(selPos).toString());
                smartRefresh.autoRefresh();
                break;
            case 2: // 查询货架集合
                // The type comes back as the message text: 1 for shelf warehousing, 2 for shelf
                // inventory, 3 for home pickup.
                int type = Integer.parseInt(message);
                List<HjPartitionBean> mList = (List<HjPartitionBean>) data;
                mBundle.putInt("sel_day", selDay[selPos]);
                // Exactly one partition skips the picker: type 2 opens shelf inventory and other
                // types open the camera screen. A null list, an empty one or several partitions
                // open the partition picker with the type as source.
                if (null != mList && !mList.isEmpty() && 1 == mList.size()) {
                    mBundle.putString("partitionAddr", mList.get(0).getAddr());
                    mBundle.putInt("zoneId", mList.get(0).getId());
                    mBundle.putInt("source", type);
                    IntentUtil.getInstance().startActivity(activity, 2 == type ? ShelfInventoryActivity.class : WareHouseCameraPhoneActivity.class, mBundle);
                } else {
                    mBundle.putInt("source", type);
                    IntentUtil.getInstance().startActivity(activity, SelectPartitionActivity.class, mBundle);
                }
                break;
            case 4: // 寄件订单数量
                HomeOverview mHomeOverview2 = (HomeOverview) data;
                if (mTwoAdapter == null) return;
                mTwoAdapter.getSendNum(mHomeOverview2.count);
                break;
            case 5: // 是否允许寄件
                Map<String, Object> isAllowSendMap = (Map<String, Object>) data;
                Object obj = isAllowSendMap.get("isAllowSend");
                if (obj == null || mTwoAdapter == null) return;
                // The number arrives as a Double inside the generic map, so it is narrowed to an
                // int. Then the menu flag is requested, and its code-10 result rebuilds the grid.
                isAllowSend = ((Double) (obj)).intValue();
                mPresenter.getIsShowMenu();
                break;
            case 6: // 版本更新
                CheckUpgradeBean upgradeBean = (CheckUpgradeBean) data;
                if (upgradeBean == null) return;
                // Setting type 6 here means the dialog's upgrade button, which calls
                // checkPermission, starts the download.
                checkPermissionType = 6;
                showUpdateDialog(upgradeBean);
                break;
            case 7: // 实名认证状态
                // Status 0 shows the identity-verification dialog.
                if (0 == ((IDCardBean) data).status) {
                    mPresenter.showCheckAuthDialog();
                }
                break;
            case 8: // 检查欠费
                HomeOverview mHomeOverview3 = (HomeOverview) data;
                // Every unpaid result refreshes the work-order badge, including the refresh-time
                // check.
                mTwoAdapter.getWorkOrderNum(mHomeOverview3.unprocessed);
                // Only the tap-driven check with message "2" and no unpaid amount continues,
                // picking up the action stored in checkPermissionType. Type 1 goes on through the
                // partition list with "1", and type 8 with "3".
                if (message.equals("2") && 0 == mHomeOverview3.unpaid) {
                    switch (checkPermissionType) {
                        case 1:
                            mPresenter.getHjPartitionList(params, "1"); // 货架入库
                            break;
                        case 2:
                            // 打开扫码界面
                            mBundle = new Bundle();
                            mBundle.putSerializable("access_type", AccessType.CAB_DELIVERY);
                            IntentUtil.getInstance().startActivity(activity, CaptureActivity.class, mBundle);
                            break;
                        case 5:
                            // 打开扫码界面
                            mBundle = new Bundle();
                            mBundle.putSerializable("access_type", AccessType.SMART_CAB_DELIVERY);
                            IntentUtil.getInstance().startActivity(activity, CaptureActivity.class, mBundle);
                            break;
                        case 8:
                            // 上门取件
                            mPresenter.getHjPartitionList(params, "3");
                            break;
                    }
                } else if (message.equals("3") && 0 == mHomeOverview3.unpaid) {
                    // 寄件
                    IntentUtil.getInstance().startActivity(activity, SendActivity.class);
                }
                break;
            case 9: // 广告
                // The image list is rebuilt in ad order, so banner positions map back to
                // mAdvertInfoBean.
                ll_banner.setVisibility(View.VISIBLE);
                //放图片地址的集合
                imagePath = new ArrayList<>();
                mAdvertInfoBean = (List<AdvertInfoBean>) data;
                for (int i = 0; i < mAdvertInfoBean.size(); i++) {
                    imagePath.add(mAdvertInfoBean.get(i).image);
                }
                //设置图片集合
                banner.setImages(imagePath);
                banner.start();
                break;
            case 10:
                MtStatusBean mtStatusBean = (MtStatusBean) data;
                isShowPYTJ = mtStatusBean.isDeliverSample;
                // Keeps the current expansion: if exactly 8 items are showing, the grid stays
                // collapsed.
                if (mTwoAdapter.getItemCount() == 8) {
                    mTwoAdapter.setData(mPresenter.getTwoData(1 == isAllowSend ? true : false, isShowPYTJ).subList(0, 8));
                } else {
                    mTwoAdapter.setData(mPresenter.getTwoData(1 == isAllowSend ? true : false, isShowPYTJ));
                }
                break;
            case 11: // 返现金额
                ll_jl_amount.setVisibility(View.VISIBLE);
                // The raw amount is kept for the zero check; haoToyuan converts it for display.
                jlAmount = (int) data;
                tv_jl_amount.setText(MathUtil.getInstance().haoToyuan(String.valueOf(jlAmount)).toString());
                break;
            case 12: // 店铺状态
                ShopDeatilBean mDeatilBean = (ShopDeatilBean) data;
                // Status 0 leads to shop opening; any other status leads to shop info.
                if (0 == mDeatilBean.status) {
                    IntentUtil.getInstance().startActivity(activity, ShopOpenActivity.class);
                } else {
                    IntentUtil.getInstance().startActivity(activity, ShopInfoActivity.class);
                }
                break;
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // Any failure ends the refresh spinner, whatever request failed.
        smartRefresh.finishRefresh(0);
        switch (code) {
            case 5:
                // Failure counts as not allowed, but the menu flag is still requested so the grid
                // gets rebuilt.
                isAllowSend = -1;
                mPresenter.getIsShowMenu();
                break;
            case 6:
                // When the update check fails, role-1 users get the identity check instead, which
                // answers as code 7.
                if (SPUtil.getInstance().getStationInfo() == null) return;
                if (SPUtil.getInstance().getStationInfo().role == 1) {
                    mPresenter.checkAuth();
                }
                break;
            case 9:
                ll_banner.setVisibility(View.GONE);
                break;
            case 10:
                // Without a menu flag, it falls back to 1 and forces the collapsed 8-item view
                // with the arrow reset to 90.
                isShowPYTJ = 1;
                iv_arrow_more.setRotation(90F);
                mTwoAdapter.setData(mPresenter.getTwoData(1 == isAllowSend ? true : false, isShowPYTJ).subList(0, 8));
                break;
            case 11:
                ll_jl_amount.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            // If the host does not implement jumpListener, the ClassCastException is caught and
            // printed, and listener stays null.
            listener = (jumpListener) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The host receives a jump code (2 from the inventory tile, 4 when hidden) and the day span.
     */
    public interface jumpListener {
        void getSelectDay(int position, int selDay);
    }

    public void showUpdateDialog(CheckUpgradeBean bean) {
        // Stores the URL that checkPermission type 6 downloads.
        apkPath = bean.getUrl();
        upgradeDialog = new UpdateVersionDialog(activity)
                .setVersion(bean != null ? bean.getVersionName() : "")
                .setContent(bean != null ? bean.getDesc() : "")
                .setLeftVisibility(bean.getIsForce() == 2 ? false : true)
                .setCancelOnClickListener(v -> {
                    hideUpdateDialog();
                })
                .setUpgradeOnClickListener(v -> {
                    // Closes the dialog first, then runs the permission-gated download using the
                    // type 6 set by the caller.
                    hideUpdateDialog();
                    checkPermission();
                });
        upgradeDialog.setCancelable(false);
        upgradeDialog.show();
    }

    public void hideUpdateDialog() {
        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            upgradeDialog.dismiss();
            // Clearing the field makes repeated calls do nothing.
            upgradeDialog = null;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Once a permission is permanently denied, the system prompt no longer appears, so the
        // user is sent to the app settings dialog.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle(getString(R.string.system_required_permissions)).setRationale(getString(R.string.system_required_permissions_notice)).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results lets EasyPermissions fire the callbacks and re-run the
        // AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onDestroyView() {
        // Presenter dialogs are closed before the views detach, so no dialog outlives this
        // fragment's view.
        if (mPresenter != null) {
            mPresenter.hideCommonDialog();
            mPresenter.hideMoneyDialog();
            mPresenter.hideCheckAuthDialog();
            mPresenter.hideCheckUnpaidDialog();
            mPresenter.hidePendingDialog();
            mPresenter.detachView();
        }
        if (appUpdatePresenter != null) {
            appUpdatePresenter.detachView();
        }
        hideUpdateDialog();
        super.onDestroyView();
    }

    //自定义ImageLoader类
    private class LocalImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }

}
