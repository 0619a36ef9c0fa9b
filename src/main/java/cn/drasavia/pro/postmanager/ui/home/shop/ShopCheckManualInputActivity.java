/*
 * Lets the user type a shop code and check it through ShopPresenter when bt_define is pressed. An
 * empty code gives a prompt toast and alarm 104 instead of a request. A successful check opens
 * WebViewActivity on the event list page and passes the subOrderId as its own extra. Failure codes
 * 1033 to 1035 map to the same toasts and alarms as on the scan screen.
 */
package cn.drasavia.pro.postmanager.ui.home.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.ShopContract;
import cn.drasavia.pro.postmanager.entity.ShopCheckBean;
import cn.drasavia.pro.postmanager.presenter.ShopPresenter;
import cn.drasavia.pro.postmanager.ui.home.send.set.WebViewActivity;
import cn.drasavia.pro.postmanager.utils.AlarmSoundUtil;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class ShopCheckManualInputActivity extends BaseActivity implements ShopContract.View {

    @BindView(R.id.et_code)
    CommonEditText et_code;

    private ShopPresenter mPresenter = null;
    private Bundle mBundle = null;

    @Override
    protected void initUI() {
        initTitleBar();
    }

    @Override
    protected void initData() {
        // The presenter is attached here and detached in onDestroy. Every check made from this
        // screen depends on it.
        mPresenter = new ShopPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_shop_check_manual_input;
    }

    @Override
    @OnClick({R.id.bt_define})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_define:
                // getRealText is read both for the emptiness test and for the value sent, so the
                // check uses exactly what was tested.
                if (TextUtils.isEmpty(et_code.getRealText())) {
                    JlbApp.getApp().toast("请输入核销码");
                    AlarmSoundUtil.getInstance().play(104);
                } else mPresenter.shopCheck(et_code.getRealText());
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int cmd, String message, Object data) {
        switch (cmd) {
            case 0:
                // Unlike the scan screen, the subOrderId is not put into the URL. It is sent as a
                // separate string extra, and an int becomes, for example, "57".
                ShopCheckBean shopCheckBean = (ShopCheckBean) data;
                mBundle = new Bundle();
                mBundle.putString("title", "");
                mBundle.putString("subOrderId", shopCheckBean.subOrderId + "");
                mBundle.putString("authorizeUrl", "https://event.example/event/list");
                IntentUtil.getInstance().startActivity(this, WebViewActivity.class, mBundle);

                break;
        }

    }

    @Override
    public void onFailure(int code, String message) {
        // 1033 and 1034 play alarm 102, and 1035 plays alarm 101. Other codes give no feedback.
        switch (code) {
            case 1033:
            case 1034:
                JlbApp.getApp().toast(message);
                AlarmSoundUtil.getInstance().play(102);
                break;
            case 1035:
                JlbApp.getApp().toast(message);
                AlarmSoundUtil.getInstance().play(101);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Detaching stops presenter callbacks from reaching this finished activity.
            mPresenter.detachView();
        }
    }
}
