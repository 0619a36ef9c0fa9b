/*
 * Wires BatchDisposeActivity to its layout. The constructor finds five clickable views, gives each
 * a debouncing listener that forwards to target.onClick, and fills the activity's image and text
 * view lists. unbind removes those listeners, clears the references and may run only once per
 * binding.
 */
package cn.drasavia.pro.postmanager.ui.home.waiting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class BatchDisposeActivity_ViewBinding implements Unbinder {
    private BatchDisposeActivity target;

    /**
     * Each field keeps one clicked view so that unbind can remove its listener later.
     */
    private View view2131297570;
    private View view2131297558;
    private View view2131296482;
    private View view2131296414;
    private View view2131296447;

    public BatchDisposeActivity_ViewBinding(BatchDisposeActivity target) {
        // The window's decor view is used as the lookup root, so the activity's layout must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BatchDisposeActivity_ViewBinding(final BatchDisposeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // appears in that error.
        view = Utils.findRequiredView(source, R.id.rl_order_time, "method 'onClick'");
        view2131297570 = view;
        // DebouncingOnClickListener drops a rapid repeat click before calling doClick, so one tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_company, "method 'onClick'");
        view2131297558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tag_del, "method 'onClick'");
        view2131296482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_again_push, "method 'onClick'");
        view2131296414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_look, "method 'onClick'");
        view2131296447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // listFilteringNull keeps the argument order, which fixes the index meanings the activity
        // relies on: 0 is the time arrow and 1 the company arrow.
        target.imageViewList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.iv_order_time, "field 'imageViewList'", ImageView.class),
                Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_company, "field 'imageViewList'", ImageView.class)
        );
        // The text views are listed in the same way: 0 is the time label, 1 the company label and
        // 2 the count.
        target.textViewList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'textViewList'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.tv_company, "field 'textViewList'", TextView.class),
                Utils.<TextView>findRequiredViewAsType(source, R.id.tv_count, "field 'textViewList'", TextView.class)
        );
    }

    @Override
    public void unbind() {
        BatchDisposeActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageViewList = null;
        target.textViewList = null;
        // Each listener is cleared before the view reference is dropped, so the views no longer
        // call into the activity.
        view2131297570.setOnClickListener(null);
        view2131297570 = null;
        view2131297558.setOnClickListener(null);
        view2131297558 = null;
        view2131296482.setOnClickListener(null);
        view2131296482 = null;
        view2131296414.setOnClickListener(null);
        view2131296414 = null;
        view2131296447.setOnClickListener(null);
        view2131296447 = null;
    }
}
