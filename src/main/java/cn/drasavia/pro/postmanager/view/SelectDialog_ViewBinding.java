/*
 * Assigns SelectDialog's title and list fields from the dialog's views and clears them again. The
 * one-argument constructor searches the window's decor view, which is where ButterKnife.bind(this)
 * in SelectDialog looks.
 */
package cn.drasavia.pro.postmanager.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class SelectDialog_ViewBinding implements Unbinder {
    private SelectDialog target;

    public SelectDialog_ViewBinding(SelectDialog target) {
        // getWindow() is dereferenced directly, so the dialog's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SelectDialog_ViewBinding(SelectDialog target, View source) {
        this.target = target;

        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'dialogTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectDialog target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogTitle = null;
        target.recyclerView = null;
    }
}
