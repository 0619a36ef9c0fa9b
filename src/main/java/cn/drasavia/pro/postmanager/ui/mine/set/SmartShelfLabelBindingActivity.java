/*
 * Pairs shelf layer codes with light labels on one base station, whose id comes from the
 * "smartShelfBean" extra and can be switched from a picker. Scanned barcodes move through two
 * steps held in shelfLayerNo and lastSnData. A code containing "-" or judged purely numeric is
 * taken as a shelf layer number and shown as a new empty row at the top of the list. Any other
 * code is sent to the presenter as a light to bind to that layer. Presenter replies come back
 * through onSuccess and onFailure, keyed by a flag, and leaving the screen returns the current
 * base id as the result.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SmartShelfLabelBindingAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.SmartShelfDetailsBean;
import cn.drasavia.pro.postmanager.entity.SmartShelfDetailsListBean;
import cn.drasavia.pro.postmanager.entity.SmartShelfListBean;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.service.OcrService;
import cn.drasavia.pro.postmanager.utils.DatePicker;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CommonItemView;
import cn.drasavia.pro.postmanager.view.ImgItemView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 智能货架标签绑定
 */
public class SmartShelfLabelBindingActivity extends BaseOcrAndBarCodeActivity implements SetContract.View, OnLoadMoreListener {
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout smartRefresh;
    @BindView(R.id.iiv_name)
    ImgItemView iiv_name;//基站名称
    @BindView(R.id.civ_sn)
    CommonItemView civ_sn;//智能货架sn
    @BindView(R.id.civ_label_number)
    CommonItemView civ_label_number;//标签数量
    @BindView(R.id.smart_shelf_binding_recycler)
    RecyclerView mRecycler;
    /**
     * Picker built on demand from shelfList, the base station list delivered with flag 1.
     */
    private OptionsPickerView optionsPickerView_lightBaseList;
    /**
     * Current page of the label list: loadData resets it to 1, onLoadMore raises it, and a failed
     * flag 4 request lowers it again.
     */
    private int page = 1;
    /**
     * Stays 0 when the intent carries no bean, and every request then uses base id 0.
     */
    private int baseId = 0;//基站id
    /**
     * An empty value means the screen waits for a shelf code; a non-empty value means the next
     * label scan is bound to this layer.
     */
    private String shelfLayerNo = "";//货架层号
    private String lastShelfLayerNoData = "";//上次扫描的货架层号
    /**
     * Holds the raw text of the last label scan sent to addLight, so repeated reads of the same
     * code are dropped until clearData or onResume empties it.
     */
    private String lastSnData = "";//防抖存储上次扫描的条形码得数据
    private SetPresenter mPresenter = null;
    private SmartShelfListBean smartShelfListBean;
    private List<SmartShelfListBean> shelfList = null;
    private SmartShelfLabelBindingAdapter smartShelfLabelBindingAdapter = null;
    private CommonDialog relieveDeviceDialog = null;
    /**
     * Local placeholder row for a freshly scanned shelf code; it is not saved, and the next page-1
     * reload replaces the list with server data.
     */
    private SmartShelfDetailsListBean.ListBean mNewBean = null;

    @Override
    protected void initUI() {
        super.initUI();
        initTitleBar();
        // The prompt starts by asking for a shelf number, which matches the empty shelfLayerNo;
        // tv_scan_tips comes from the base activity.
        tv_scan_tips.setText(getString(R.string.smart_shelf_scan_shelf_number));

        MaterialHeader refreshHeader = new MaterialHeader(this);
        smartRefresh.setRefreshHeader(refreshHeader);
        BallPulseFooter refreshFooter = new BallPulseFooter(this);
        refreshFooter.setAnimatingColor(getResources().getColor(R.color.color_ffb31d));
        smartRefresh.setRefreshFooter(refreshFooter);
        // Pulling up past the end calls onLoadMore for the next page.
        smartRefresh.setOnLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        // Without this extra, baseId keeps its default of 0.
        smartShelfListBean = getIntent().getParcelableExtra("smartShelfBean");
        if (smartShelfListBean != null) {
            baseId = smartShelfListBean.id;
        }
        mPresenter = new SetPresenter(this);
        // The view must be attached before loadData, since replies are delivered back to this
        // activity through onSuccess and onFailure.
        mPresenter.attachView(this);
        loadData();

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        smartShelfLabelBindingAdapter = new SmartShelfLabelBindingAdapter();
        mRecycler.setAdapter(smartShelfLabelBindingAdapter);
        addListener();
    }

    @OnClick({R.id.iiv_name})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iiv_name:
                showLightBaseListDialog();
                break;
        }
    }


    public void addListener() {
        commonBack.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("id", baseId);
            setResult(RESULT_OK, intent);
            finish();
        });
        smartShelfLabelBindingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Drops rapid repeat taps so one tap cannot open several confirm dialogs.
            if (!SystemUtils.getInstance().isNotFastClick()) {
                return;
            }
            SmartShelfDetailsListBean.ListBean bean = (SmartShelfDetailsListBean.ListBean) adapter.getData().get(position);
            if (view.getId() == R.id.tv_unbind) {
                relieveDeviceDialog = new CommonDialog(this).setDialogMessage("确认要解绑吗?").setRightBtnClick(v -> {
                    // Unbinding replies with flag 2, which clears the scan state and reloads the
                    // list.
                    mPresenter.unbindLight(bean.id);
                    hideRelieveDeviceDialog();
                });
                relieveDeviceDialog.show();
            }
        });
    }

    @Override
    public void onReadBarcode(String result) {
        super.onReadBarcode(result);
        if (!TextUtils.isEmpty(result)) {
            //防止[z5] [z6]加号影响校验规则 做此操作
            String code = result.replaceAll("\\[z[5-6]\\]", "");
            if (code.contains("-") || mPresenter.isPureNumber(code)) {
                // Refuses a second shelf code while one is pending and no label has been sent for
                // it yet, and prompts for a label instead.
                if (!TextUtils.isEmpty(shelfLayerNo) && TextUtils.isEmpty(this.lastSnData)) {
                    JlbApp.getApp().toast(getString(R.string.smart_shelf_scan_number));
                    return;
                }
                mNewBean = new SmartShelfDetailsListBean.ListBean();
                mNewBean.shelfLayerNo = code;
                mNewBean.lightSn = "";
                // The row goes in at position 0 with an empty lightSn, so the pending layer shows
                // at the top.
                smartShelfLabelBindingAdapter.addData(0, mNewBean);
                smartShelfLabelBindingAdapter.notifyDataSetChanged();
                lastShelfLayerNoData = code;
                shelfLayerNo = lastShelfLayerNoData;
                tv_scan_tips.setText(getString(R.string.smart_shelf_scan_number));
            } else {
                // A label scanned before any shelf code resets the scan state and asks for the
                // shelf code first.
                if (TextUtils.isEmpty(shelfLayerNo)) {
                    clearData();
                    JlbApp.getApp().toast("请先扫描货架编号");
                    return;
                }
                // Compares the raw result rather than the stripped code, so only an identical scan
                // is ignored.
                if (TextUtils.equals(result, this.lastSnData)) {
                    return;
                }
                this.lastSnData = result;
                // The stripped code is what gets bound to the pending layer on the chosen base.
                mPresenter.addLight(baseId, code, shelfLayerNo);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Forgets the remembered scans so the same codes can be read again after returning; any
        // pending shelfLayerNo is kept.
        lastSnData = "";
        lastShelfLayerNoData = "";
        // The service is reached through a static field and is cleared only when it exists.
        if (OcrService.service != null) {
            OcrService.service.clearQrCode();
        }
    }

    @Override
    public void onSuccess(int flag, String msg, Object object) {
        switch (flag) {
            case 1://基站列表
                // Kept for showLightBaseListDialog, where picker indexes map straight into this
                // list.
                shelfList = (List<SmartShelfListBean>) object;
                break;
            case 2://添加,解绑
                clearData();
                loadData();
                break;
            case 3://货架详情
                SmartShelfDetailsBean bean = (SmartShelfDetailsBean) object;
                iiv_name.setRightText("" + bean.name);
                civ_sn.setRightText("" + bean.imei);
                break;
            case 4://货架详情分页绑定标签列表
                // Stops the load-more animation first, before the early return below can be taken.
                finishLoadRefresh(smartRefresh);
                SmartShelfDetailsListBean smartShelfDetailsListBean = (SmartShelfDetailsListBean) object;
                // The total count is updated even when the page comes back empty.
                civ_label_number.setRightText("" + smartShelfDetailsListBean.count);
                if (smartShelfDetailsListBean.list == null || smartShelfDetailsListBean.list.isEmpty()) {
                    //首页无数据时清空旧列表
                    if (page == 1) {
                        smartShelfLabelBindingAdapter.setList(new ArrayList<>());
                    }
                    return;
                }
                // Page 1 replaces the rows, which also drops any placeholder row; later pages are
                // appended.
                if (page == 1) {
                    smartShelfLabelBindingAdapter.setList(smartShelfDetailsListBean.list);
                } else {
                    smartShelfLabelBindingAdapter.addData(smartShelfDetailsListBean.list);
                }
                break;
            // No call in this class passes flag 5; it only triggers a reload.
            case 5:
                loadData();
                break;
        }
    }


    /**
     * 加载数据
     */
    public void loadData() {
        // Each reload restarts paging and requests the base list (flag 1), the base detail (flag
        // 3) and page 1 of labels (flag 4).
        page = 1;
        mPresenter.getLightBaseList();
        mPresenter.getLightBaseDetail(baseId, 3);
        mPresenter.getLightList(baseId, page, Constants.PAGE_SIZE, 4);
    }

    @Override
    public void onFailure(int flag, String msg) {
        finishLoadRefresh(smartRefresh);
        // Rolls back a failed page so the next load-more asks for it again. For example, if page 3
        // fails, page drops to 2 and the next pull requests page 3 again.
        if (flag == 4 && page > 1) {
            page--;
        }
        // A failed add or unbind still resets the scan state and reloads, so the placeholder row
        // disappears.
        if (flag == 2) {
            clearData();
            loadData();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        mPresenter.getLightList(baseId, page, Constants.PAGE_SIZE, 4);
    }

    private void showLightBaseListDialog() {
        optionsPickerView_lightBaseList = DatePicker.getPickerDay(SmartShelfLabelBindingActivity.this,
                (options1, option2, options3, v) -> {
                    // Nothing is reloaded or reset when the base already selected is picked again.
                    if (baseId != shelfList.get(options1).id) {
                        baseId = shelfList.get(options1).id;
                        loadData();
                        clearData();//清空
                    }

                }, mPresenter.getLightBaseListNameData(shelfList));
        optionsPickerView_lightBaseList.show();
    }

    /**
     * 清空数据
     */
    public void clearData() {
        shelfLayerNo = "";
        lastSnData = "";
        lastShelfLayerNoData = "";
        tv_scan_tips.setText(getString(R.string.smart_shelf_scan_shelf_number));
    }

    private void hideRelieveDeviceDialog() {
        // The field is cleared only when the dialog was actually showing.
        if (relieveDeviceDialog != null && relieveDeviceDialog.isShowing()) {
            relieveDeviceDialog.dismiss();
            relieveDeviceDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns the same result as the title back button, so the caller receives the base id
            // however the screen is left.
            Intent intent = new Intent();
            intent.putExtra("id", baseId);
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and the view detached only if initData created the presenter.
        if (mPresenter != null) {
            hideRelieveDeviceDialog();
            mPresenter.detachView();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_smart_shelf_label_binding;
    }


}
