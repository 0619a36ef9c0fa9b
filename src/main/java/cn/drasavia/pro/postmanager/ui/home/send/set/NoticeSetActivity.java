/*
 * Shows a single switch for the send-notice setting and keeps it in step with the server through
 * SendSetPresenter. initData creates the presenter, attaches this view and asks for the current
 * setting. The reply arrives in onSuccess and sets the switch. A user toggle sends an update. A
 * failed update reported through onFailure flips the switch back, so the UI matches the stored
 * value.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SendSetContract;
import cn.drasavia.pro.postmanager.entity.NoticeBean;
import cn.drasavia.pro.postmanager.presenter.SendSetPresenter;

public class NoticeSetActivity extends BaseActivity implements SendSetContract.View{

    @BindView(R.id.sw_status)
    Switch swSwitch;
    /**
     * The presenter is created in initData, not at construction, so onDestroy null-checks it
     * before detaching.
     */
    private SendSetPresenter mPresenter = null;

    @Override
    protected void initUI() {
        initTitleBar();
    }

    @Override
    protected void initData() {
        mPresenter = new SendSetPresenter(this);
        mPresenter.attachView(this);
        mPresenter.getNoticeInfo();
    }

    @OnCheckedChanged(R.id.sw_status)
    public void OnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
        // Only presses by the user get past this check. setChecked calls made from onSuccess and
        // onFailure also fire this listener, and without the check they would send an update
        // request back to the server.
        if (!buttonView.isPressed()) return;
        if (buttonView.getId() == R.id.sw_status) {
            // The setting is encoded as 1 for on and 2 for off, never as 0.
            mPresenter.updateNoticeSet(isChecked ? 1 : 2);
        }
    }

    @Override
    public void onSuccess(int code, String msg, Object o) {
        // Code 0 carries a NoticeBean, and isSmsAfterSent == 1 turns the switch on. Any other
        // value, such as 2, leaves it off.
        if(code == 0){
            NoticeBean bean = (NoticeBean) o;
            swSwitch.setChecked(1 == bean.isSmsAfterSent);
        }
    }

    @Override
    public void onFailure(int type, String message) {
        if(type == 1){
            // Failure type 1 undoes the user's toggle. This setChecked is not a press, so it sends
            // no further request.
            swSwitch.setChecked(!swSwitch.isChecked());
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_notice_set;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mPresenter!=null){
            mPresenter.detachView();
        }
    }
}
