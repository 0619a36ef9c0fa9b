/*
 * Screen that shows one smart shelf device and lets the user edit it. It loads the device details
 * (request 1) and its paged label list (request 2) through SetPresenter, and the presenter answers
 * in onSuccess/onFailure with a numeric request code. Name, light duration, work mode and pickup
 * mode are edited in dialogs or pickers; each change updates one field and resends all five
 * settings through updateLightBase(). Unbinding the device (request 4) closes the screen. Label
 * binding returns a possibly new device id through onActivityResult, and onResume then reloads
 * both requests.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.SmartShelfDetailsAdapter;
import cn.drasavia.pro.postmanager.app.Constants;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.SmartShelfDetailsBean;
import cn.drasavia.pro.postmanager.entity.SmartShelfDetailsListBean;
import cn.drasavia.pro.postmanager.entity.SmartShelfListBean;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.utils.DatePicker;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonDialog;
import cn.drasavia.pro.postmanager.view.CommonEditTextDialog;
import cn.drasavia.pro.postmanager.view.CommonItemView;
import cn.drasavia.pro.postmanager.view.ImgItemView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

/**
 * 智能货架
 */
public class SmartShelfDetailsActivity extends BaseQuickListActivity implements SetContract.View {
    /**
     * 1-based page of the label list: onResume resets it to 1, onLoadMore increments it, and a
     * failed later page rolls it back.
     */
    private int page = 1;
    //灯亮时长（秒）：90 或 180
    private int lightTimes = 180;
    //工作状态 1闪灯 2长亮
    private int workType = 1;
    //出库方式 1自主出库 2高拍仪出库
    private int pickupModel = 1;
    /**
     * Last known device name; it is sent with every update together with the other settings.
     */
    private String name = "";
    /**
     * Device id used by most requests. It starts from the intent bean (0 if absent) and is
     * overwritten by the detail response and by the binding result.
     */
    private int id;

    @BindView(R.id.iv_point_status)
    ImageView iv_point_status;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.civ_sn)
    CommonItemView civ_sn;
    @BindView(R.id.iiv_name)
    ImgItemView iiv_name;
    @BindView(R.id.iiv_light_time)
    ImgItemView iiv_light_time;
    @BindView(R.id.iiv_work_type)
    ImgItemView iiv_work_type;
    @BindView(R.id.tv_pickup_model)
    TextView tv_pickup_model;
    @BindView(R.id.tv_count)
    TextView tv_count;

    private OptionsPickerView optionsPickerView_lightTime,optionsPickerView_workType,optionsPickerView_pickupModel;
    private SetPresenter mPresenter = null;
    private SmartShelfDetailsAdapter mSmartShelfDetailsAdapter = null;
    private CommonEditTextDialog addTextDialog;
    private CommonDialog explainDialog = null;
    private CommonDialog relieveDeviceDialog = null;
    private Bundle mBundle;
    /**
     * Shelf passed in by the caller. It is forwarded to the binding and print screens, and its id
     * is used for load-more requests.
     */
    private SmartShelfListBean smartShelfListBean;

    @Override
    protected void initUI() {
        // Created before super.initUI() so that getAdapter() already returns this instance while
        // the base setup runs.
        mSmartShelfDetailsAdapter = new SmartShelfDetailsAdapter();
        super.initUI();
        initTitleBar();
        commonRight.setVisibility(View.VISIBLE);
        commonRight.setText("解除设备");
        commonRight.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    @Override
    protected void initData() {
        // The extra may be missing; id then stays 0 and later requests are sent with 0.
        smartShelfListBean = getIntent().getParcelableExtra("smartShelfBean");
        if (smartShelfListBean != null) {
            id = smartShelfListBean.id;
        }
        // The presenter is created here, after initUI(), and before onResume() first uses it.
        mPresenter = new SetPresenter(this);
        mPresenter.attachView(this);
        addListener();
    }

    @Override
    public void addListener() {
        mSmartShelfDetailsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Rapid repeat taps are dropped before any request is made.
            if (!SystemUtils.getInstance().isNotFastClick()) return;

            SmartShelfDetailsListBean.ListBean listBean = (SmartShelfDetailsListBean.ListBean) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_detection://指示灯
                    // Lights a single label: the base id of the row plus that row's own id as a
                    // string.
                    mPresenter.lightUp(listBean.baseId, listBean.id + "");
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        page=1;
        // Both loads run on every resume, so returning from the binding or print screens shows
        // fresh data.
        mPresenter.getLightBaseDetail(id, 1);
        mPresenter.getLightList(id, page, Constants.PAGE_SIZE, 2);
    }

    @Override
    @OnClick({R.id.common_right, R.id.iiv_name, R.id.iiv_light_time, R.id.iiv_work_type,
            R.id.tv_pickup_model, R.id.tv_one_click_print, R.id.tv_binding, R.id.tv_one_click_check,
            R.id.iv_explain})
    public void onClick(View view) {
        // A fresh bundle per click, so extras from an earlier click never carry over.
        mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.common_right://解除设备
                relieveDeviceDialog = new CommonDialog(this).setDialogMessage("确定解绑智能货架设备吗?").
                        setRightBtnClick(v -> {
                            hideRelieveDeviceDialog();
                            // The dialog closes first; success of this call (code 4) finishes the
                            // activity in onSuccess.
                            mPresenter.unbindLightBase(id);
                        });
                relieveDeviceDialog.show();
                break;
            case R.id.iiv_name://设备名称
                addTextDialog = new CommonEditTextDialog(this)
                        .setRightText(getString(R.string.define_ok)).setEditText(iiv_name.getRightText())
                        .setEditTextHint("请输入设备名称")
                        .clearInputRestrictions()
                        .setEditTextLength(20)
                        .setRightBtnClick(v -> {
                            // The local name and the label change at once, before the server
                            // answers; updateLightBase() then sends the new name with the other
                            // four stored settings.
                            name = addTextDialog.getInputContent();
                            iiv_name.setRightText(name);
                            updateLightBase();
                            hideAddTextDialog();
                        });
                addTextDialog.show();
                break;
            case R.id.iiv_light_time://灯亮时长
                showLightTimeDialog();
                break;
            case R.id.iiv_work_type://工作状态
                showWorkTypeDialog();
                break;
            case R.id.tv_pickup_model://出库方式
                showPickupModelDialog();
                break;
            case R.id.tv_binding://绑定标签
                mBundle.putParcelable("smartShelfBean", smartShelfListBean);
                // Request code 1 is the one onActivityResult checks to pick up the rebound device
                // id.
                IntentUtil.getInstance().startActivityResult(this, SmartShelfLabelBindingActivity.class, mBundle,
                        1);
                break;
            case R.id.tv_one_click_check://一键检测
                // If the presenter builds an empty id string from the current rows (for example,
                // no labels loaded), no light request is sent.
                if (!TextUtils.isEmpty(mPresenter.getLightIdS(mSmartShelfDetailsAdapter.getData()))) {
                    mPresenter.lightUp(id, mPresenter.getLightIdS(mSmartShelfDetailsAdapter.getData()));
                }
                break;
            case R.id.tv_one_click_print://一键打印
                mBundle.putParcelable("smartShelfBean", smartShelfListBean);
                IntentUtil.getInstance().startActivity(this, SmartShelfOneClickPrintActivity.class, mBundle);
                break;
            case R.id.iv_explain://说明
                explainDialog = new CommonDialog(this).setDialogTitle(getString(R.string.explain))
                        .setDialogMessage(getString(R.string.smart_shelf_details_explain))
                        .setLeftVisiable(false).setRightText(getString(R.string.define_know))
                        .setRightBtnClick(v -> hideExplainDialog());
                explainDialog.show();
                break;
        }
    }

    @Override
    public void onSuccess(int what, String msg, Object object) {
        // what is the request code: 1 is detail, 2 is label list, 4 is unbind.
        switch (what) {
            case 4://解绑设备
                finish();
                break;
            case 1://设备详情
                SmartShelfDetailsBean detailsBean = (SmartShelfDetailsBean) object;
                if(detailsBean.online){
                    iv_point_status.setImageDrawable(getDrawable(R.drawable.green_dot_bg));
                    tv_status.setText("在线");
                }else{
                    iv_point_status.setImageDrawable(getDrawable(R.drawable.red_dot_bg));
                    tv_status.setText("离线");
                }
                // Stored fields are replaced with the server values, so the next updateLightBase()
                // resends what the server holds for the settings not being edited.
                id=detailsBean.id;
                name=detailsBean.name;
                lightTimes=detailsBean.lightTimes;
                workType=detailsBean.workType;
                pickupModel=detailsBean.pickupModel;
                civ_sn.setRightText(detailsBean.imei+"");
                iiv_name.setRightText(detailsBean.name+"");
                iiv_light_time.setRightText(detailsBean.lightTimes+"秒");
                // Work type 1 shows as flashing; any other value shows as steady on. Pickup model
                // 1 likewise maps to self pickup and any other value to the scanner.
                iiv_work_type.setRightText(detailsBean.workType == 1?"闪烁":"长亮"+"");
                tv_pickup_model.setText(detailsBean.pickupModel == 1?"自主出库":"高拍仪出库"+"");
                break;
            case 2://标签列表
                // The refresh or load-more spinner stops whatever the list contents are.
                finishLoadRefresh(smartRefresh);//结束刷新
                SmartShelfDetailsListBean detailsListBean = (SmartShelfDetailsListBean) object;
                tv_count.setText(detailsListBean.count+"");
                // A missing or empty first page clears the rows; an empty later page leaves them.
                if (detailsListBean.list == null || detailsListBean.list.isEmpty()) {
                    if (page == 1) {
                        mSmartShelfDetailsAdapter.setList(new ArrayList<>());
                    }
                    return;
                }
                // The first page replaces the rows; a later page appends to the rows already
                // shown.
                if (page==1){
                    mSmartShelfDetailsAdapter.setList(detailsListBean.list);
                }else{
                    mSmartShelfDetailsAdapter.addData(detailsListBean.list);
                }
                break;
        }
    }

    @Override
    public void onFailure(int what, String msg) {
        // On failure of any request the spinner stops; only a failed list page above 1 changes the
        // paging state.
        finishLoadRefresh(smartRefresh);//结束刷新
        // Rolling back means the next load-more asks for the same page again: page 3 fails, page
        // becomes 2, and the next scroll requests 3 again.
        if (what == 2 && page > 1) {
            page--;
        }
    }

    public void updateLightBase() {
        // All five settings are sent on every change, so each field must already hold its current
        // value from the detail load or an earlier edit.
        mPresenter.updateLightBase(id, name, workType, pickupModel, lightTimes);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        // Uses the bean's id rather than the id field; onActivityResult writes the rebound id into
        // both, so the two stay in step.
        mPresenter.getLightList(smartShelfListBean.id,page,Constants.PAGE_SIZE,2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Result from the label binding screen; onResume runs after this and reloads
                // details and labels with the new id.
                case 1:
                    //绑定标签回来刷新数据
                    id = intent.getIntExtra("id", 0);
                    smartShelfListBean.id=id;
                    break;
            }
        }
    }

    public void showLightTimeDialog() {
        optionsPickerView_lightTime = DatePicker.getPickerDay(this,
                (options1, options2, options3, v) -> {
                    String lightTime = mPresenter.getLightTimeData().get(options1);
                    iiv_light_time.setRightText(lightTime + "");
                    // Picker row 0 maps to 90 seconds and every other row to 180, so this assumes
                    // a two-entry list. The label text shown comes from the same list.
                    lightTimes=options1 == 0?90:180;
                    updateLightBase();
                }, mPresenter.getLightTimeData());
        optionsPickerView_lightTime.show();
    }

    public void showWorkTypeDialog() {
        optionsPickerView_workType = DatePicker.getPickerDay(this,
                (options1, options2, options3, v) -> {
                    String workTime = mPresenter.getWorkTypeData().get(options1);
                    iiv_work_type.setRightText(workTime + "");
                    // Row 0 maps to workType 1 (flash) and any other row to 2 (steady on).
                    workType=options1 == 0?1:2;
                    updateLightBase();
                }, mPresenter.getWorkTypeData());
        optionsPickerView_workType.show();
    }

    public void showPickupModelDialog() {
        optionsPickerView_pickupModel = DatePicker.getPickerDay(this,
                (options1, options2, options3, v) -> {
                    String pickupModel = mPresenter.getPickupModelData().get(options1);
                    tv_pickup_model.setText(pickupModel + "");
                    // this. is needed because the lambda's local String pickupModel shadows the
                    // int field; row 0 maps to 1 and any other row to 2.
                    this.pickupModel=options1 == 0?1:2;
                    updateLightBase();
                }, mPresenter.getPickupModelData());
        optionsPickerView_pickupModel.show();
    }

    public void hideAddTextDialog() {
        // The dialog is dismissed and its reference dropped only while it is showing; otherwise
        // this does nothing.
        if (addTextDialog != null && addTextDialog.isShowing()) {
            addTextDialog.dismiss();
            addTextDialog = null;
        }
    }

    private void hideExplainDialog() {
        if (explainDialog != null && explainDialog.isShowing()) {
            explainDialog.dismiss();
            explainDialog = null;
        }
    }

    private void hideRelieveDeviceDialog() {
        if (relieveDeviceDialog != null && relieveDeviceDialog.isShowing()) {
            relieveDeviceDialog.dismiss();
            relieveDeviceDialog = null;
        }
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return mSmartShelfDetailsAdapter;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_smart_shelf_details;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs are dismissed and the view detached only if initData() created the presenter.
        if (mPresenter != null) {
            hideAddTextDialog();
            hideExplainDialog();
            hideRelieveDeviceDialog();
            mPresenter.detachView();
        }
    }
}
