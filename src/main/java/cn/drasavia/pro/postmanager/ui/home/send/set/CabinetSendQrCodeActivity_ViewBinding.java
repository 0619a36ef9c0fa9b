/*
 * Wires CabinetSendQrCodeActivity to its layout: it fills the save button, QR image and name label
 * fields and routes save-button clicks through a debouncing listener to onViewClicked. Each lookup
 * throws if the id is missing or the view has another type. unbind clears the three fields and the
 * button's listener, and a second call throws because target is already null.
 */
package cn.drasavia.pro.postmanager.ui.home.send.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;

/**
 * 二维码
 */

public class CabinetSendQrCodeActivity_ViewBinding implements Unbinder {
    private CabinetSendQrCodeActivity target;

    private View view7f090086;

    @UiThread
    public CabinetSendQrCodeActivity_ViewBinding(CabinetSendQrCodeActivity target) {
        // The single-argument form searches the whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CabinetSendQrCodeActivity_ViewBinding(final CabinetSendQrCodeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onViewClicked'");
        // castView checks that the found view is a CommonButton before storing it.
        target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
        view7f090086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
        target.tv_post_name = Utils.findRequiredViewAsType(source, R.id.tv_post_name, "field 'tv_post_name'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CabinetSendQrCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bt_define = null;
        target.iv_qr_code = null;
        target.tv_post_name = null;

        view7f090086.setOnClickListener(null);
        view7f090086 = null;
    }
}
