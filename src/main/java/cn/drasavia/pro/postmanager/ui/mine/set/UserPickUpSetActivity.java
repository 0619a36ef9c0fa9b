/*
 * Shows and changes a single on/off setting through UserPickUpSetPresenter. initData attaches the
 * presenter, fills the tips text from an HTML string resource, and then asks for the current
 * status. The answer arrives in onSuccess with type 0 and sets the switch. A user tap on the
 * switch sends the new value back to the presenter.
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
import cn.drasavia.pro.postmanager.contract.UserPickUpSetContract;
import cn.drasavia.pro.postmanager.presenter.UserPickUpSetPresenter;

public class UserPickUpSetActivity extends BaseActivity implements UserPickUpSetContract.View {

    @BindView(R.id.sw_status)
    Switch sw_status;

    @BindView(R.id.tv_user_pickup_set_tips)
    TextView tv_user_pickup_set_tips;

    private UserPickUpSetPresenter mPresenter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_user_pickup_set;
    }

    @Override
    protected void initUI() {
        initTitleBar();
    }

    @Override
    protected void initData() {
        mPresenter = new UserPickUpSetPresenter(this);
        mPresenter.attachView(this);
        tv_user_pickup_set_tips.setText(Html.fromHtml(getString(R.string.user_pickup_set_tips)));
        mPresenter.getUserPickUpSetStatus();
    }

    @OnCheckedChanged(R.id.sw_status)
    public void OnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isPressed()) {
            switch (buttonView.getId()) {
                case R.id.sw_status:
                    // Checked maps to 1 and unchecked to 2; the isPressed guard keeps the
                    // setChecked in onSuccess from sending the loaded value straight back.
                    mPresenter.setUserPickUpSetStatus(isChecked ? 1 : 2);
                    break;
            }
        }
    }

    @Override
    public void onSuccess(int type, String msg, Object data) {
        switch (type) {
            case 0:
                // data must be an Integer; 1 checks the switch, and any other value, such as 2,
                // leaves it unchecked.
                int status = (int) data;
                sw_status.setChecked(status == 1);
                break;
        }
    }

    @Override
    public void onFailure(int type, String msg) {

    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
