/*
 * Shows the courier described by a JSON string from the launching Intent. On confirm it asks
 * SetPresenter either to add that courier or to bind it, depending on the integer source extra.
 * initData parses the JSON into a CooperationCourierBean and fills the three item views, and
 * onClick later uses that bean's id and phone. The presenter reports back through onSuccess or
 * onFailure, which close the screen with RESULT_OK so the caller can react.
 */
package cn.drasavia.pro.postmanager.ui.mine.cooperation_courier;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SetContract;
import cn.drasavia.pro.postmanager.entity.CooperationCourierBean;
import cn.drasavia.pro.postmanager.presenter.SetPresenter;
import cn.drasavia.pro.postmanager.utils.JsonUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;
import cn.drasavia.pro.postmanager.view.CommonItemView;

/**
 * 扫描添加快递员
 */
public class CourierAddActivity extends BaseActivity implements SetContract.View {

    @BindView(R.id.civ_name)
    CommonItemView civ_name;
    @BindView(R.id.civ_phone)
    CommonItemView civ_phone;
    @BindView(R.id.civ_express_name)
    CommonItemView civ_express_name;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    private SetPresenter mPresenter = null;
    /**
     * Raw JSON from the "data" extra; bean is parsed from it once in initData and read again on
     * each confirm.
     */
    private String data;
    private int source;
    private CooperationCourierBean bean;

    @Override
    protected void initUI() {
        initTitleBar();
        ll_bottom.setBackgroundColor(ContextCompat.getColor(this, R.color.common_bg));
    }

    @Override
    protected void initData() {
        mPresenter = new SetPresenter(this);
        mPresenter.attachView(this);
        data = getIntent().getStringExtra("data");
        source = getIntent().getIntExtra("source", 0);
        bean = JsonUtil.parseJsonToBean(data, CooperationCourierBean.class);
        civ_name.setRightText(bean.name);
        civ_phone.setRightText(bean.phone);
        civ_express_name.setRightText(bean.expressName);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_courier;
    }

    @OnClick({R.id.bt_define})
    @Override
    public void onClick(View v) {
        // Returns early when SystemUtils flags the tap as a fast repeat, before the base class
        // sees the click.
        if (!SystemUtils.getInstance().isNotFastClick()) return;
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_define:
                // Source 1 requests an add by courier id, and source 2 binds with id and phone.
                // Any other source value makes the button do nothing.
                if (source == 1) {
                    mPresenter.requestAddCourier(bean.id);
                } else if (source == 2) {
                    mPresenter.bindCourier(bean.id, bean.phone);
                }
                break;
        }

    }

    @Override
    public void onSuccess(int what, String message, Object data) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(int errCode, String msg) {
        // Error codes 1 and 2 end the screen exactly like success, with RESULT_OK; every other
        // code leaves it open.
        if (errCode == 1 || errCode == 2) {
            setResult(Activity.RESULT_OK);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initData has created the presenter.
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
