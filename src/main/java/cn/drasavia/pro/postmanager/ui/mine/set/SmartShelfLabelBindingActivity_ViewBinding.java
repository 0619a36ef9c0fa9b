/*
 * Finds the views of SmartShelfLabelBindingActivity by id under a root view and assigns them to
 * its fields, wires the base station row's click to onClick, and undoes all of this in unbind.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonItemView;
import cn.drasavia.pro.postmanager.view.ImgItemView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartShelfLabelBindingActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
    private SmartShelfLabelBindingActivity target;

    private View iivNameView;

    public SmartShelfLabelBindingActivity_ViewBinding(SmartShelfLabelBindingActivity target) {
        // Uses the window's decor view as the root, so every id in the activity layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public SmartShelfLabelBindingActivity_ViewBinding(SmartShelfLabelBindingActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A missing view throws, with a message that names the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.iiv_name, "field 'iiv_name' and method 'onClick'");
        target.iiv_name = Utils.castView(view, R.id.iiv_name, "field 'iiv_name'", ImgItemView.class);
        iivNameView = view;
        // The debouncing listener drops taps that follow too quickly, then forwards to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.civ_sn = Utils.findRequiredViewAsType(source, R.id.civ_sn, "field 'civ_sn'", CommonItemView.class);
        target.civ_label_number = Utils.findRequiredViewAsType(source, R.id.civ_label_number, "field 'civ_label_number'", CommonItemView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.smart_shelf_binding_recycler, "field 'mRecycler'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SmartShelfLabelBindingActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iiv_name = null;
        target.civ_sn = null;
        target.civ_label_number = null;
        target.mRecycler = null;
        target.smartRefresh = null;

        // The click listener is removed before this class's own fields are released and the base
        // bindings are undone.
        iivNameView.setOnClickListener(null);
        iivNameView = null;

        super.unbind();
    }
}
