/*
 * Binds MatchResultDialog's recycler_date field to the view with id recycler_date under the
 * dialog's decor view. findRequiredViewAsType fails at bind time if that view is missing or has
 * another type. unbind clears the field and the target, so a second unbind throws
 * IllegalStateException.
 */
package cn.drasavia.pro.postmanager.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class MatchResultDialog_ViewBinding implements Unbinder {
    private MatchResultDialog target;

    public MatchResultDialog_ViewBinding(MatchResultDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public MatchResultDialog_ViewBinding(MatchResultDialog target, View source) {
        this.target = target;

        target.recycler_date = Utils.findRequiredViewAsType(source, R.id.recycler_date, "field 'recycler_date'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MatchResultDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_date = null;
    }
}
