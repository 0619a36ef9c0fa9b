/*
 * Shows one door's details and actions, starting from a DeviceBean passed in the extras under
 * "deviceBean". initData asks the presenter for the door detail by id, and onSuccess opCode 0
 * fills the status dot, IMEI, name and switch. The title's right action opens the presenter's
 * unbind dialog, and opCode 2 then finishes the screen. Switch taps send a mode change, and
 * failure opCode 1 flips the switch back. The record and QR-code items open their screens with the
 * door id and name.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.DeviceContract;
import cn.drasavia.pro.postmanager.entity.DeviceBean;
import cn.drasavia.pro.postmanager.entity.DoorBean;
import cn.drasavia.pro.postmanager.presenter.DevicePresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.CommonItemView;
import cn.drasavia.pro.postmanager.view.ImgItemView;

public class DoorInfoActivity extends BaseActivity implements DeviceContract.View {

    @BindView(R.id.iv_point_status)
    ImageView iv_point_status;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.civ_sn)
    CommonItemView civ_sn;

    @BindView(R.id.civ_name)
    CommonItemView civ_name;

    @BindView(R.id.iiv_record)
    ImgItemView iiv_record;

    @BindView(R.id.iiv_qrcode)
    ImgItemView iiv_qrcode;

    @BindView(R.id.sw_status)
    Switch swSwitch;

    /**
     * deviceBean comes from the caller and supplies the id for every request; mDoorBean is the
     * server detail set by onSuccess opCode 0.
     */
    private DeviceBean deviceBean = null;
    private DoorBean mDoorBean = null;

    private DevicePresenter devicePresenter = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_door_info;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        commonRight.setVisibility(View.VISIBLE);
        commonRight.setText("解除绑定");
        commonRight.setTextColor(getResources().getColor(R.color.text_color_black));
    }

    @Override
    protected void initData() {
        devicePresenter = new DevicePresenter(this);
        devicePresenter.attachView(this);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if(bundle != null) {
                // The caller must supply this extra, because initData and every click handler
                // dereference deviceBean.
                deviceBean = (DeviceBean)bundle.getSerializable("deviceBean");
            }
        }

        devicePresenter.getDoorDetail(deviceBean.getId());
    }

    @OnClick({R.id.common_right,R.id.iiv_record,R.id.iiv_qrcode})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The bundle is built on every click but used only by the two navigation cases.
        Bundle bundle = new Bundle();
        bundle.putString("doorId",deviceBean.getId());
        bundle.putString("doorName",deviceBean.getName());

        switch (v.getId()){
            case R.id.common_right:
                // Hands off to the presenter's confirmation dialog; a later onSuccess with opCode
                // 2 finishes this screen.
                devicePresenter.showCommonDialog(deviceBean.getId());
                break;
            case R.id.iiv_qrcode:
                IntentUtil.getInstance().startActivity(this, DoorQrCodeActivity.class,bundle);
                break;
            case R.id.iiv_record:
                IntentUtil.getInstance().startActivity(this, DoorScanRecordActivity.class,bundle);
                break;
            default:
                break;
        }
    }

    @OnCheckedChanged(R.id.sw_status)
    public void OnCheckedChangeListener(CompoundButton buttonView, boolean isChecked)
    {
        // only react to changes made by the user, not by setChecked()
        if (!buttonView.isPressed()) return;

        switch (buttonView.getId())
        {
            case R.id.sw_status:
                // Mode value mapping: switched on sends 2, switched off sends 1.
                devicePresenter.setDoorModelType(deviceBean.getId(),isChecked ? 2 : 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int opCode, String msg, Object obj) {
        switch (opCode) {
            case 0:
                mDoorBean = (DoorBean)obj;
                // The online flag picks both the dot drawable and the status text.
                if (mDoorBean.online) {
                    iv_point_status.setImageDrawable(getDrawable(R.drawable.green_dot_bg));
                    tv_status.setText("在线");
                } else {
                    iv_point_status.setImageDrawable(getDrawable(R.drawable.red_dot_bg));
                    tv_status.setText("离线");
                }

                // Concatenating with "" gives setRightText a String whatever the field's type.
                civ_sn.setRightText(mDoorBean.imei+"");
                civ_name.setRightText(mDoorBean.name + "");
                // A doorStatus of 1 shows the switch on. Because this is a programmatic change,
                // isPressed is false and the change listener returns without sending a request.
                swSwitch.setChecked(1 == mDoorBean.doorStatus);
                break;
            case 2:
                finish();
                break;
        }
    }

    @Override
    public void onFailure(int opCode, String msg) {
        // revert the switch when changing the door mode failed
        if (opCode == 1) {
            // By now the switch already shows the user's new state, so inverting it restores the
            // state shown before the failed request.
            swSwitch.setChecked(!swSwitch.isChecked());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(devicePresenter != null) {
            // The dialog is hidden before detaching, and the presenter is nulled so this cleanup
            // runs once.
            devicePresenter.hideCommonDialog();
            devicePresenter.detachView();
            devicePresenter = null;
        }
    }
}
