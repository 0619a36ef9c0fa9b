/*
 * Offers two ways to add an entry: a web authorization page opened with a URL taken from the
 * presenter (request 1), and a company-binding screen (request 2). initData asks the presenter for
 * the authorize URL, and onSuccess keeps the returned SingleNumberBean for the web option. Web
 * cookies and storage are cleared when the screen is set up and again when the web page returns
 * result 2, so each authorization starts without an earlier session. An OK result from the binding
 * screen, or result 1 from the web page, closes this screen.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.contract.SendSetContract;
import cn.drasavia.pro.postmanager.entity.SingleNumberBean;
import cn.drasavia.pro.postmanager.presenter.SendSetPresenter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

/**
 * 添加单号界面
 */
public class SingleNumberAddActivity extends BaseActivity implements SendSetContract.View {

    @BindView(R.id.ll_express_sheet) LinearLayout ll_express_sheet;

    private Bundle mBundle = null;
    private SendSetPresenter mPresenter = null;
    private boolean isCheckNewbie;
    private SingleNumberBean mBean;

    @Override
    protected void initUI() {
        initTitleBar();
        clearCache();
    }

    @Override
    protected void initData() {
        isCheckNewbie = getIntent().getBooleanExtra("isCheckNewbie",false);
        // When the flag from the list screen is true, the web option is hidden but still takes up
        // its space, because INVISIBLE is used rather than GONE.
        ll_express_sheet.setVisibility(isCheckNewbie ? View.INVISIBLE : View.VISIBLE);

        mPresenter = new SendSetPresenter(this);
        mPresenter.attachView(this);
        mPresenter.getAuthorizeUrl();
    }

    @OnClick({R.id.ll_express_sheet,R.id.ll_network})
    @Override
    public void onClick(View view) {
        if (!SystemUtils.getInstance().isNotFastClick()) {return;}
        mBundle = new Bundle();
        switch (view.getId()){
            case R.id.ll_express_sheet://快件单
                mBundle.putString("title","应用授权");
                // If the presenter has not answered yet, the web page gets an empty URL.
                mBundle.putString("authorizeUrl",null != mBean ? mBean.authorizeUrl : "");
                IntentUtil.getInstance().startActivityResult(this, WebViewActivity.class, mBundle,1);
                break;
            case R.id.ll_network://网单
                IntentUtil.getInstance().startActivityResult(this,BindExpressCompanyActivity.class,null,2);
                break;
            default:
        }
    }

    @Override
    public void onSuccess(int code, String message, Object data) {
        // Each successful answer is cast to SingleNumberBean and replaces the one kept before.
        mBean = (SingleNumberBean)data;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 1:
                    // A missing extra counts as 1 and closes the screen; any value other than 1 or
                    // 2 does nothing.
                    int result = data.getIntExtra("result",1);//1--关闭；2--清理缓存；
                    if (result == 1){
                        finish();
                    }else if (result == 2){
                        clearCache();
                    }
                    break;
                case 2:
                    finish();
                    break;
                default:
            }
        }
    }

    @Override
    public void onFailure(int code, String message) { }

    /**
     * 清理 Cookie 与 WebStorage
     */
    public void clearCache(){
        // createInstance must run before CookieSyncManager.getInstance, which the older-API branch
        // below calls.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        // Both branches remove session cookies and then all cookies; API 21 and up persist the
        // change with flush, older levels with a sync.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        // Also deletes all WebView web storage data, such as local storage.
        WebStorage.getInstance().deleteAllData();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_single_number_add;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null){
            mPresenter.detachView();
        }
    }
}
