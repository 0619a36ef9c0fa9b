/*
 * Wires the grid list screen's views and click handlers when the screen is created, and releases
 * them in unbind. The constructor first lets the base binding bind its own fields. It then finds
 * each view by id under the given root, stores it on the target, and attaches a debounced listener
 * that forwards every click to the target's single onClick. Views with click handlers are also
 * kept here so unbind can detach their listeners. Unbind must run once, after construction, and it
 * clears the target's fields before calling the base unbind.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class LookGridActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
    /**
     * Held from construction until unbind, which nulls it so that a second unbind call fails
     * instead of silently repeating.
     */
    private LookGridActivity target;

    /**
     * Each of these views carries a click listener that captures the target; keeping them lets
     * unbind remove those listeners and drop the reference.
     */
    private View checkTvSelectView;
    private View llGridTypeView;
    private View llGridStateView;
    private View llOccupyTypeView;
    private View btnMoreView;
    private View btnOpenGridView;
    private View tvQueryView;

    /**
     * Uses the window's decor view as the root, so any id in the activity's layout can be found.
     */
    public LookGridActivity_ViewBinding(LookGridActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LookGridActivity_ViewBinding(final LookGridActivity target, View source) {
        // The base binding runs first, so the fields it owns are set before this class adds its
        // own.
        super(target, source);

        this.target = target;

        View view;
        // A required lookup throws if the id is absent from the root or the view is not of the
        // requested type, so a layout missing any of these ids fails here and not later.
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", CommonEditText.class);
        target.recycler_view_one = Utils.findRequiredViewAsType(source, R.id.recycler_view_one, "field 'recycler_view_one'", RecyclerView.class);
        // One lookup serves both the field and the click handler; castView then checks that the
        // found view is an AppCompatCheckedTextView.
        view = Utils.findRequiredView(source, R.id.check_tv_select, "field 'check_tv_select' and method 'onClick'");
        target.check_tv_select = Utils.castView(view, R.id.check_tv_select, "field 'check_tv_select'", AppCompatCheckedTextView.class);
        checkTvSelectView = view;
        // Butter Knife's debouncing listener ignores repeat clicks that arrive too close together.
        // Every bound view routes to the same onClick, which has to tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_grid_type, "method 'onClick'");
        llGridTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_grid_state, "method 'onClick'");
        llGridStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_occupy_type, "method 'onClick'");
        llOccupyTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_more, "method 'onClick'");
        btnMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_open_grid, "method 'onClick'");
        btnOpenGridView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_query, "method 'onClick'");
        tvQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // List order matters to the screen: the open-grid button is index 0 and the more button is
        // index 1. These are the same views bound to click handlers above, looked up a second
        // time.
        target.commonButtonList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.btn_open_grid, "field 'commonButtonList'", CommonButton.class), Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'commonButtonList'", CommonButton.class));
        // Icons in order: grid type, grid state, occupy type. Required lookups already throw on a
        // missing view, so the null filter never shortens this list.
        target.imageViewList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.iv_grid_type, "field 'imageViewList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_grid_state, "field 'imageViewList'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_occupy_type, "field 'imageViewList'", ImageView.class));
        // Six labels in fixed order: the three filter labels matching the icon list, then name id,
        // description and code description.
        target.textViewList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_grid_type, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_grid_state, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_occupy_type, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_name_id, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'textViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_code_desc, "field 'textViewList'", TextView.class));
    }

    @Override
    public void unbind() {
        // Copying to a local before clearing the field lets the rest of the method keep using the
        // target after it is marked cleared.
        LookGridActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_bottom = null;
        target.et_content = null;
        target.recycler_view_one = null;
        target.check_tv_select = null;
        target.commonButtonList = null;
        target.imageViewList = null;
        target.textViewList = null;

        // Removing the listeners releases the anonymous classes that hold the target, so the views
        // no longer keep the activity alive.
        checkTvSelectView.setOnClickListener(null);
        checkTvSelectView = null;
        llGridTypeView.setOnClickListener(null);
        llGridTypeView = null;
        llGridStateView.setOnClickListener(null);
        llGridStateView = null;
        llOccupyTypeView.setOnClickListener(null);
        llOccupyTypeView = null;
        btnMoreView.setOnClickListener(null);
        btnMoreView = null;
        btnOpenGridView.setOnClickListener(null);
        btnOpenGridView = null;
        tvQueryView.setOnClickListener(null);
        tvQueryView = null;

        // The base unbind runs last, after this class has released everything it set.
        super.unbind();
    }
}
