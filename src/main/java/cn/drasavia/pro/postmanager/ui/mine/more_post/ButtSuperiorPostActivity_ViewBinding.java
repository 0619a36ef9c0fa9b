/*
 * Connects ButtSuperiorPostActivity's annotated fields to its views: it finds the QR image and the
 * button under the given root, sends button clicks to the activity's onClick, and undoes both in
 * unbind. The button is also kept in view7f090086 so unbind can remove its listener.
 */
package cn.drasavia.pro.postmanager.ui.mine.more_post;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class ButtSuperiorPostActivity_ViewBinding implements Unbinder
{
    private ButtSuperiorPostActivity target;
    private View view7f090086;

    public ButtSuperiorPostActivity_ViewBinding(ButtSuperiorPostActivity target)
    {
        // With no root given, lookups run against the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ButtSuperiorPostActivity_ViewBinding(final ButtSuperiorPostActivity target,
                                                View source)
    {
        this.target = target;
        // findRequiredView throws if the id is absent, and the quoted description goes into the
        // error message.
        target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
        target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
        this.view7f090086 = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a double
        // tap starts only one save.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind()
    {
        ButtSuperiorPostActivity target = this.target;
        // A second call to unbind throws instead of being ignored.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            this.target = null;
            target.iv_qr_code = null;
            target.bt_define = null;
            this.view7f090086.setOnClickListener(null);
            this.view7f090086 = null;
        }
    }
}
