/*
 * Hosts a WebView that opens the URL passed as authorizeUrl and waits for a page showing an
 * authorization outcome. The JavaScript bridge object is exposed as "Android" only while the
 * current URL shares scheme, host and port with authorizeUrl. On such pages the saved login's
 * session and station ids and the intent's shop id are written into localStorage as each page
 * starts. After each page load the HTML is read, and text holding either outcome marker returns
 * RESULT_OK with a result extra of 1 or 2 and closes the activity.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.jsapi.JsBindingShop;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

public class WebViewActivity extends BaseActivity{

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Both start empty; initData overwrites them with intent extras, which may be null.
     */
    private String authorizeUrl ="", title="";
    private int shopId = 0;

    /**
     * Read from SPUtil when the activity object is constructed, before initUI or initData;
     * onPageStarted reads its sessionId and stationId.
     */
    LoginUserBean.StationRoleBean loginUserBean = (LoginUserBean.StationRoleBean)SPUtil.getInstance().getBean("key_login_user");

    /**
     * One bridge instance is reused each time updateJsBridge adds it back.
     */
    private JsBindingShop mJsBindingShop = new JsBindingShop(this);

    @Override
    protected int getLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDisplayZoomControls(true);    // 支持缩放
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Appends " jlbApp" to the platform's default user agent rather than replacing it.
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + " jlbApp");

        // Registered before any page loads; updateJsBridge then adds or removes it for each URL.
        mWebView.addJavascriptInterface(mJsBindingShop,"Android");

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // At 100 the bar is hidden, and any lower value shows it and moves it, so each new
                // load makes it reappear.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                commonTitle.setText(""+view.getTitle());
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Rechecks the bridge for the destination URL before it loads.
                updateJsBridge(view, request.getUrl().toString());
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    view.loadUrl(request.getUrl().toString());
                }else{
                    view.loadUrl(request.toString());
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
                updateJsBridge(view, url);
                // Only pages from authorizeUrl's origin get the login and shop values. For
                // example, a page on the same scheme and host but with an explicit port, where
                // authorizeUrl has none, gets nothing, because getPort gives -1 only for the
                // latter.
                if (isAuthorizeOrigin(url)) {
                    mWebView.loadUrl("javascript:localStorage.setItem('sessionId','" + loginUserBean.sessionId + "')");
                    mWebView.loadUrl("javascript:localStorage.setItem('stationId','"+ loginUserBean.stationId +"')");
                    mWebView.loadUrl("javascript:localStorage.setItem('shopId','"+ shopId +"')");
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The callback gets the page HTML as a string. If it holds the success marker the
                // result extra is 1, else the failure marker gives 2, so success wins when both
                // appear. Pages with neither leave the activity open.
                mWebView.evaluateJavascript(//js注入
                        "document.getElementsByTagName('html')[0].innerHTML;",
                        html -> {
                            Intent mIntent=new Intent();
                            if(html.contains("授权成功") || html.contains("授权失败")){
                                mIntent.putExtra("result", html.contains("授权成功")?1:2);
                                setResult(RESULT_OK,mIntent );
                                finish();
                            }
                        });
                // Keeps the previous title when the page reports about:blank.
                if(!"about:blank".equals(view.getTitle())){
                    commonTitle.setText(""+view.getTitle());
                }
            }
        });

        // Downloads are handed to an external browsable activity through ACTION_VIEW instead of
        // being fetched in the WebView.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent intent  = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent .setData(Uri.parse(url));
            startActivity(intent);
        });

        addListener();
    }

    @Override
    protected void initData() {
        authorizeUrl = getIntent().getStringExtra("authorizeUrl");
        title = getIntent().getStringExtra("title");
        if(!TextUtils.isEmpty(title)){
            commonTitle.setText(""+title);
        }
        // A missing shopId extra gives 0, which is then written to localStorage as '0'.
        shopId = getIntent().getIntExtra("shopId",0);
        // Runs after initUI has installed the clients, so the first page already goes through the
        // origin check.
        mWebView.loadUrl(authorizeUrl);
    }

    /**
     * Keeps the "Android" object reachable from JavaScript only on pages whose origin matches
     * authorizeUrl; any other page loses it.
     */
    private void updateJsBridge(WebView view, String url) {
        if (isAuthorizeOrigin(url)) {
            view.addJavascriptInterface(mJsBindingShop, "Android");
        } else {
            view.removeJavascriptInterface("Android");
        }
    }

    /**
     * Compares scheme and host ignoring case and ports exactly, disregarding path and query. Empty
     * or null input on either side gives false, and a URL with no scheme or host never matches.
     */
    private boolean isAuthorizeOrigin(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(authorizeUrl)) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(authorizeUrl);
        return page.getScheme() != null && page.getHost() != null
                && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getPort() == base.getPort();
    }

    public void addListener(){

        commonBack.setOnClickListener(v -> {
            // Goes back inside the WebView unless there is no history or the current page is
            // exactly authorizeUrl; otherwise closes the screen.
            if (mWebView.canGoBack() && !TextUtils.equals(authorizeUrl,mWebView.getUrl())) {
                mWebView.goBack();
            }else{
                finish();
            }
        });

        commonTitle.setOnClickListener(v -> {
            // Copies only when a title extra was given, and the copied text is a fixed string, not
            // the page URL.
            if(!TextUtils.isEmpty(title)){
                SystemUtils.getInstance().copyText(WebViewActivity.this,"http://app.example");
                JlbApp.mApp.toast(getString(R.string.copy_success));
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Hardware back steps through WebView history first and, unlike the title-bar back
            // button, does not stop at authorizeUrl.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }else{
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides, clears and destroys the WebView, then drops the field's reference.
        if(mWebView!=null) {
            mWebView.setVisibility(View.GONE);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }
}
