/*
 * Binds the QR screen's five views to the activity's fields by id, and unbind nulls them again. No
 * listeners are set here; the back click is wired in the activity's initUI.
 */
package cn.drasavia.pro.postmanager.ui.home.send;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class SendScanReceiptQrCodeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a second unbind throws.
     */
    private SendScanReceiptQrCodeActivity target;

    public SendScanReceiptQrCodeActivity_ViewBinding(SendScanReceiptQrCodeActivity target) {
        // Views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SendScanReceiptQrCodeActivity_ViewBinding(SendScanReceiptQrCodeActivity target, View source) {

        this.target = target;

        // Each lookup throws if the id is missing from the layout or has the wrong type.
        target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
        target.tv_num_money = Utils.findRequiredViewAsType(source, R.id.tv_num_money, "field 'tv_num_money'", TextView.class);
        target.tv_bottom_tips = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tips, "field 'tv_bottom_tips'", TextView.class);
        target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    }


    @Override
    public void unbind() {
        SendScanReceiptQrCodeActivity target = this.target;
        // Guards against clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_qr_code = null;

        target.tv_num_money = null;
        target.tv_bottom_tips = null;
        target.commonBack = null;
        target.commonTitle = null;
    }
}
