/*
 * Shows a payment page in a WebView, with a loading dialog that stays up until the page finishes
 * loading. The page can call onPaySuccess through a JavaScript object registered as OBJECT_NAME.
 * That call posts MSG_ON_SUCCESS to MyHandler on the main thread, where handleMessage switches on
 * it.
 */
package cn.drasavia.pro.postmanager.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.utils.JlbProgressDialog;
import cn.drasavia.pro.postmanager.utils.ProgressDialogUtil;

import java.lang.ref.WeakReference;

public class RechargePayActivity extends BaseActivity {


    @BindView(R.id.wv_qrcode)
    WebView wv_qrcode;
    /**
     * Null whenever no dialog is showing, because hideLoading clears it after dismissing.
     */
    JlbProgressDialog loadingDialog;
    /**
     * 定义 Javascript 对象名称
     */
    private final String OBJECT_NAME = "android_client";
    /**
     * Must stay equal to the case 1 value matched in MyHandler.handleMessage.
     */
    private final int MSG_ON_SUCCESS = 1;
    private final MyHandler mHandler = new MyHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_recharge_pay;
    }

    @Override
    protected void initUI() {
        initTitleBar();
        initWebView();
    }

    @Override
    protected void initData() {
        // The dialog is shown before loading begins and is dismissed in onPageFinished.
        showLoading();
        wv_qrcode.loadUrl("加载地址");

    }

    private void initWebView() {
        wv_qrcode.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
        });
        // Android calls JavaScript interface methods on a WebView background thread, so the
        // callback only posts a message for the main thread. Only methods annotated with
        // @JavascriptInterface are exposed to the page.
        wv_qrcode.addJavascriptInterface(new OnPayCallbackListener() {
            @JavascriptInterface
            @Override
            public void onPaySuccess() {
                mHandler.obtainMessage(MSG_ON_SUCCESS).sendToTarget();
            }
        }, OBJECT_NAME);
        WebSettings webSettings = wv_qrcode.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        // 设置缩放
        webSettings.setBuiltInZoomControls(false);

    }

    @Override
    public void onBackPressed() {
        // Back always closes the screen; it does not step back through the WebView's history.
        finish();
    }

    /**
     * Being static and holding the activity through a WeakReference, queued messages do not keep a
     * finished activity alive.
     */
    private static class MyHandler extends Handler {
        private WeakReference<RechargePayActivity> mActivity;

        public MyHandler(RechargePayActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RechargePayActivity activity = mActivity.get();
            // If the activity has already been collected, the message is dropped.
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 1:

                    break;
                default:
                    break;
            }
        }
    }

    private abstract class OnPayCallbackListener {

        @JavascriptInterface
        public abstract void onPaySuccess();

    }

    private void showLoading() {
        // Repeated calls reuse the current dialog and show it only if it is hidden.
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogUtil.createDialog(this, "加载中...");
            loadingDialog.show();
        } else if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {

        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
        hideLoading();
        super.onDestroy();
    }
}
