/*
 * Shows one switch for turning transfer notifications on or off, and keeps it matched to the
 * server's station setting. initData creates the presenter and requests the current state.
 * onSuccess request 0 checks the switch only when the config says 1. When the user toggles, 1 (on)
 * or 2 (off) is sent. A successful change (request 1) shows a toast. A failure reported as request
 * 2 flips the switch back.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.StationConfigBean;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;

/**
 * 开启中转消息
 */
public class MoveWarehouseNoticeSettingActivity extends BaseActivity implements SetContract.View {

    @BindView(R.id.sw_status)
    Switch swSwitch;
    @BindView(R.id.ll_explain_bg)
    LinearLayout ll_explain_bg;

    private SetPresenter mPresenter = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_move_warehouse_notice_setting;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        ll_explain_bg.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this,R.color.color_fff2da)));
    }

    @Override
    protected void initData() {
        mPresenter = new SetPresenter(this);
        mPresenter.attachView(this);
        mPresenter.getExWarehouseSetting();
    }

    @Override
    public void onSuccess(int request, String message, Object data) {
        // The cast runs before the switch, so it applies to every request code, including request
        // 1, where configBean is not used.
        StationConfigBean configBean = (StationConfigBean) data;
        switch (request) {
            case 0:// 获取开启状态
                // A null bean, or any isTransNotify other than 1 (for example 2), leaves the
                // switch off.
                if (configBean != null  && configBean.getIsTransNotify() == 1) {
                    swSwitch.setChecked(true);
                } else {
                    swSwitch.setChecked(false);
                }
                break;
            case 1:// 修改开启状态
                JlbApp.getApp().toast("设置成功");
                break;
            default:
        }
    }

    @Override
    public void onFailure(int request, String message) {
        switch (request){
            case 2:// 修改开启状态失败
                // Restores the state from before the user's toggle. The isPressed guard in the
                // listener stops this change from sending another request.
                swSwitch.setChecked(!swSwitch.isChecked());
                break;
            default:
        }
    }

    @OnCheckedChanged({R.id.sw_status})
    public void OnCheckedChangeListener(CompoundButton buttonView,boolean isChecked){
        // Ignores checked changes made in code, such as the load in onSuccess and the revert in
        // onFailure, so that only a real touch sends a request.
        if(!buttonView.isPressed()){
            return;
        }
        switch(buttonView.getId()){
            case R.id.sw_status:
                if(isChecked){
                    mPresenter.exWarehouseSetting(1);
                }else {
                    mPresenter.exWarehouseSetting(2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Here the presenter is detached after super.onDestroy. The null check covers the case
        // where initData never ran.
        super.onDestroy();
        if(mPresenter != null){
            mPresenter.detachView();
        }
    }
}
