/*
 * Finds the QR image and the amount label in FindPeoplePayActivity's layout, assigns them to its
 * fields, and clears them again in unbind.
 */
package cn.drasavia.pro.postmanager.ui.mine.more_post;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class FindPeoplePayActivity_ViewBinding implements Unbinder
{
    private FindPeoplePayActivity target;

    public FindPeoplePayActivity_ViewBinding(FindPeoplePayActivity target)
    {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FindPeoplePayActivity_ViewBinding(FindPeoplePayActivity target,
                                             View source)
    {
        this.target = target;
        // Throws if either id is missing or its view has a different type.
        target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
        target.tv_num_money = Utils.findRequiredViewAsType(source, R.id.tv_num_money, "field 'tv_num_money'", TextView.class);
    }

    @Override
    public void unbind()
    {
        FindPeoplePayActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            this.target = null;
            target.iv_qr_code = null;
            target.tv_num_money = null;
        }
    }
}
