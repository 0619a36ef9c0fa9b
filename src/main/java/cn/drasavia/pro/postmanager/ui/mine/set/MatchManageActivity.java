/*
 * Shows one switch for whether the user allows contact matching, and keeps it in step with the
 * server setting. initData creates the presenter, attaches this view and asks for the current
 * setting. The reply arrives in onSuccess under request 0 and sets the switch. When the user
 * toggles the switch, an update with 1 or 2 is sent. If that update fails (request 1), the switch
 * is flipped back.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.text.Html;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.WareHouseSetContract;
import cn.drasavia.pro.postmanager.entity.StationConfig;
import cn.drasavia.pro.postmanager.presenter.WareHouseSetPresenter;

/**
 * 匹配管理
 */
public class MatchManageActivity extends BaseActivity implements WareHouseSetContract.View {

    @BindView(R.id.tv_match_contact_tips)
    TextView tv_match_contact_tips;
    @BindView(R.id.sw_match_contacts)
    Switch sw_match_contacts;

    private WareHouseSetPresenter mPresenter = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_match_manage;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        tv_match_contact_tips.setText(Html.fromHtml(getString(R.string.match_contacts_tips)));
    }

    @Override
    protected void initData() {
        mPresenter = new WareHouseSetPresenter(this);
        mPresenter.attachView(this);
        mPresenter.getUserMatchConfig();
    }

    @OnCheckedChanged(R.id.sw_match_contacts)
    public void OnCheckedChangeListener(CompoundButton buttonView,boolean isChecked){
        // Programmatic setChecked calls from onSuccess and onFailure also fire this listener;
        // without this guard, loading or reverting the switch would send another update.
        if(!buttonView.isPressed()){
            return;
        }
        switch(buttonView.getId()){
            case R.id.sw_match_contacts:
                // 1允许  2不允许
                mPresenter.updateUserMatch(isChecked ? 1 : 2);
                break;
        }
    }

    @Override
    public void onSuccess(int request, String message, Object data) {
        switch (request) {
            case 0:// 获取用户是否允许匹配
                // A null config leaves the switch in its layout default; any userMatch other than
                // 1 (for example 2) unchecks it.
                StationConfig config = (StationConfig) data;
                if (config != null) {
                    // 1允许  2不允许
                    sw_match_contacts.setChecked(config.userMatch == 1);
                }
                break;
            default:
        }
    }

    @Override
    public void onFailure(int request, String message) {
        switch(request){
            case 1:// 更新用户是否允许匹配失败
                // Undoes the user's toggle because the update was not applied. The pressed-state
                // guard keeps this revert from sending a new update. onSuccess has no case 1, so a
                // successful update leaves the switch as the user set it.
                sw_match_contacts.setChecked(!sw_match_contacts.isChecked());
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        // mPresenter is assigned only in initData, so it may still be null here.
        if(mPresenter != null){
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
