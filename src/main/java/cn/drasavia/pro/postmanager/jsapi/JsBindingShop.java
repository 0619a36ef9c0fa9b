/*
 * Exposes one call to WebView JavaScript, which opens ShopCheckActivity through IntentUtil using
 * the context captured at construction.
 */
package cn.drasavia.pro.postmanager.jsapi;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import cn.drasavia.pro.postmanager.ui.home.shop.ShopCheckActivity;
import cn.drasavia.pro.postmanager.utils.IntentUtil;

public class JsBindingShop {

    private Context mContext;

    public JsBindingShop(Context mContext) {
        this.mContext = mContext;
    }

    //跳转订单兑换
    @JavascriptInterface
    public void orderRedemption() {
          // The constructor's context must be an Activity, or this cast throws ClassCastException
          // when the page calls the method.
          IntentUtil.getInstance().startActivity((Activity) mContext,ShopCheckActivity.class);
    }
}
