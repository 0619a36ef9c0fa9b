/*
 * Connects an SfExpressActivity to its layout. The constructor looks up four views by id and
 * stores each one, typed, into the activity's fields, and unbind sets those fields back to null.
 * The binding can be cleared once only.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class SfExpressActivity_ViewBinding implements Unbinder {
    private SfExpressActivity target;

    /**
     * Uses the activity window's decor view as the root for every id lookup.
     */
    public SfExpressActivity_ViewBinding(SfExpressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SfExpressActivity_ViewBinding(SfExpressActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a layout that
        // drops one of these views fails here.
        target.ll_explain_bg = Utils.findRequiredViewAsType(source, R.id.ll_explain_bg, "field 'll_explain_bg'", LinearLayout.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.bt_define = Utils.findRequiredViewAsType(source, R.id.bt_define, "field 'bt_define'", CommonButton.class);
        target.et_shop_code = Utils.findRequiredViewAsType(source, R.id.et_shop_code, "field 'et_shop_code'", CommonEditText.class);
    }

    @Override
    public void unbind() {
        SfExpressActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_explain_bg = null;
        target.ll_bottom = null;
        target.bt_define = null;
        target.et_shop_code = null;
    }
}
