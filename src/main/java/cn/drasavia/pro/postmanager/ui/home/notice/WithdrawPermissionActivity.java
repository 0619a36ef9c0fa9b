/*
 * Carries a notice id from the starting intent through a chain of presenter results. The details
 * result fills in the station id, name and phone; the confirm button then asks MorePostPresenter
 * to update cashing for that station. A result with what 1 deletes the notice, and what 2 returns
 * RESULT_OK and closes. Both presenters are attached in initData and detached in onDestroy.
 */
package cn.drasavia.pro.postmanager.ui.home.notice;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.MorePostContract;
import cn.drasavia.pro.postmanager.contract.NoticeCentreContract;
import cn.drasavia.pro.postmanager.entity.AccountInfoBean;
import cn.drasavia.pro.postmanager.entity.NoticeBean;
import cn.drasavia.pro.postmanager.presenter.MorePostPresenter;
import cn.drasavia.pro.postmanager.presenter.NoticeCentrePresenter;
import cn.drasavia.pro.postmanager.utils.JsonUtil;

import java.util.List;

/**
 * Shows a station's name and phone taken from a notice, and lets the user grant it withdrawal. It
 * is the view for two presenters, and both report through onSuccess keyed by what.
 */
public class WithdrawPermissionActivity extends BaseActivity implements NoticeCentreContract.View, MorePostContract.View {

    /**
     * Order matters: index 0 is the name view and index 1 the phone view, as onSuccess uses them.
     */
    @BindViews({R.id.tv_name, R.id.tv_phone})
    List<TextView> textViewList;

    private int id;
    private int stationId;
    private boolean detailsLoaded = false;
    private NoticeCentrePresenter mPresenter = null;
    private MorePostPresenter morePostPresenter = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_withdraw_permission;
    }

    @Override
    protected void initUI() {
        initTitleBar();
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the intent has no id, and that 0 is then used for both the details
        // request and the delete.
        id = getIntent().getIntExtra("id", 0);
        mPresenter = new NoticeCentrePresenter(this);
        morePostPresenter = new MorePostPresenter(this);
        // Both presenters are attached before the first request, so its result can be delivered to
        // this view.
        morePostPresenter.attachView(this);
        mPresenter.attachView(this);
        // The details result (what 0) is what sets stationId. Until it arrives, the confirm
        // button asks for the details again instead of sending a station id.
        mPresenter.getDetailsInfo(id);
    }

    @Override
    public void onSuccess(int what, String msg, Object o) {
        switch (what) {
            case 0:
                // For what 0 the payload is a NoticeBean whose link field holds JSON, which is
                // parsed into AccountInfoBean.
                AccountInfoBean bean = JsonUtil.parseJsonToBean(((NoticeBean) o).link, AccountInfoBean.class);
                stationId  = bean.getStationId();
                // Setting this flag lets the confirm button send stationId instead of requesting
                // the details again.
                detailsLoaded = true;
                textViewList.get(0).setText(bean.getStationName());
                textViewList.get(1).setText(bean.getPhone());
                break;
            case 1:
                // Deletes the same notice whose details were shown, using the id from the intent.
                mPresenter.deleteNotice(id);
                break;
            case 2:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int what, String msg) {

    }

    @Override
    @OnClick(R.id.bt_define)
    public void onClick(View view) {
        // The base click handling runs before the confirm action.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bt_define:
                //授权提款
                if (!detailsLoaded) {
                    mPresenter.getDetailsInfo(id);
                    break;
                }
                morePostPresenter.updateCashing(1, stationId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The null checks cover a destroy that happens before initData has created the presenters.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (morePostPresenter != null) {
            morePostPresenter.detachView();
        }

    }
}
