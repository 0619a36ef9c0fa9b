/*
 * Lets the user pick a station role after login. The role list comes from the "data" intent extra,
 * or from presenter.requestAuthList when that extra has no roles; in that case onSuccess fills the
 * adapter. Tapping a role stores it, with the session id, under "key_login_user". In a normal
 * login the screen then returns RESULT_OK to its caller. When switching accounts it instead stores
 * a business type and starts the matching main screen, or lets the presenter's dialog choose.
 */
package cn.drasavia.pro.postmanager.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.adapter.PostChooseAdapter;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.LoginContract;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.presenter.LoginPresenter;
import cn.drasavia.pro.postmanager.ui.main.BuffetMainUiActivity;
import cn.drasavia.pro.postmanager.ui.main.MainUiActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.PhoneLoginHistory;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

public class PostChooseActivity extends BaseActivity implements LoginContract.View{

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private PostChooseAdapter mAdapter = new PostChooseAdapter();
    private String phone = "";
    private LoginUserBean userBean;
    private Bundle mBundle;
    /**
     * Stays null unless initData had to request roles or a tapped role has stationWork 3;
     * onDestroy checks for null before detaching.
     */
    private LoginPresenter mPresenter = null;
    private boolean isSwitchAccount = false;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_post_choose;
    }

    @Override
    protected void initUI() {
        initTitleBar();

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(mAdapter);
        addListener();

    }

    @Override
    protected void initData() {

        // Missing extras give a null phone and isSwitchAccount false, which selects the
        // plain-login path on a tap.
        phone = getIntent().getStringExtra("phone");
        isSwitchAccount = getIntent().getBooleanExtra("isSwitchAccount", false);
        userBean = (LoginUserBean) getIntent().getSerializableExtra("data");
        if (userBean != null && userBean.stationRoleList != null && !userBean.stationRoleList.isEmpty()) {
            mAdapter.setList(userBean.stationRoleList);
        } else {
            mPresenter = new LoginPresenter(this);
            mPresenter.attachView(this);
            mPresenter.requestAuthList();
        }
    }

    public void addListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

            LoginUserBean.StationRoleBean bean = (LoginUserBean.StationRoleBean) adapter.getData().get(position);
            // userBean cannot be null here, because the adapter only receives items from
            // userBean.stationRoleList, set either in initData or in onSuccess.
            bean.setSessionId(userBean.sessionId);
            SPUtil.getInstance().putBean("key_login_user", bean);
            // In plain login, the caller decides where to go next once it sees RESULT_OK.
            if (!isSwitchAccount) {
                PhoneLoginHistory.getInstance().addPhoneHistory(phone);
                setResult(Activity.RESULT_OK);
                finish();
                return;
            }
            // On this device type, business type 1 and MainUiActivity are used whatever the role's
            // stationWork is.
            if (SystemUtils.getInstance().isIwristPhone()) {
                SPUtil.getInstance().putInt("key_station_business_type", 1);
                mBundle = new Bundle();
                mBundle.putString("FLAG", "SWITCH_ACCOUNT");
                IntentUtil.getInstance().startActivity(this, MainUiActivity.class, mBundle);
                finish();
                return;
            }
            // For stationWork 3 the presenter's dialog takes over, and this activity is not
            // finished here.
            if (bean.stationWork == 3) {
                // the presenter is only created in initData when the role list had to be requested
                if (mPresenter == null) {
                    mPresenter = new LoginPresenter(this);
                    mPresenter.attachView(this);
                }
                boolean showDialog = true;
                mPresenter.showBusinessTypeDialog(this, showDialog);
            } else {
                // The role's stationWork becomes the stored business type. For example, 1 opens
                // MainUiActivity, while 2 stores 2 and opens BuffetMainUiActivity.
                SPUtil.getInstance().putInt("key_station_business_type", bean.stationWork);
                mBundle = new Bundle();
                mBundle.putString("FLAG", "SWITCH_ACCOUNT");
                if (bean.stationWork == 1) {

                    IntentUtil.getInstance().startActivity(this, MainUiActivity.class, mBundle);
                } else {

                    IntentUtil.getInstance().startActivity(this, BuffetMainUiActivity.class, mBundle);
                }
                finish();
            }
        });
    }

    @Override
    public void onSuccess(int type, String message, Object data) {
        userBean = (LoginUserBean) data;
        // A null or empty list leaves the adapter unchanged, so the screen stays empty.
        if (userBean.stationRoleList != null && !userBean.stationRoleList.isEmpty()) {
            mAdapter.setList(userBean.stationRoleList);
        }
    }

    @Override
    public void onFailure(int type, String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
