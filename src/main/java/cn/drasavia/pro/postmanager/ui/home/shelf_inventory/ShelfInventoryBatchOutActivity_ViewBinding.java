/*
 * Binds the batch-out activity's select-all checkbox and batch-out button on top of the base list
 * bindings, sends both clicks to the activity's onClick, and undoes all of it in unbind. The two
 * views are also kept here so their listeners can be removed later.
 */
package cn.drasavia.pro.postmanager.ui.home.shelf_inventory;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class ShelfInventoryBatchOutActivity_ViewBinding extends BaseListActivity_ViewBinding {
    /**
     * Set to null by unbind; a second unbind call therefore throws.
     */
    private ShelfInventoryBatchOutActivity target;
    private View viewCheckTvSelect;
    private View viewBtnBatchOut;

    /**
     * Uses the window's decor view as the root for every view lookup.
     */
    public ShelfInventoryBatchOutActivity_ViewBinding(ShelfInventoryBatchOutActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public ShelfInventoryBatchOutActivity_ViewBinding(ShelfInventoryBatchOutActivity target,
                                                      View source) {
        // The base list views are bound first, before the two views of this screen.
        super(target,source);
        this.target = target;
        // findRequiredView throws with this description when the id is missing from the layout,
        // instead of leaving the field null.
        View view = Utils.findRequiredView(source,R.id.check_tv_select,"field 'check_tv_select'"
                +" and method 'onClick'");
        target.check_tv_select = Utils.castView(view,R.id.check_tv_select,"field 'check_tv_select'",
                AppCompatCheckedTextView.class);
        viewCheckTvSelect = view;
                // The debouncing listener drops a second click that arrives before the first has
                // been handled, so one tap cannot start select-all or the dialog twice.
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
        view = Utils.findRequiredView(source,R.id.btn_batch_out,"field 'btn_batch_out'"
                +" and method 'onClick'");
        target.btn_batch_out = Utils.castView(view,R.id.btn_batch_out,"field 'btn_batch_out'",
                CommonButton.class);
        viewBtnBatchOut = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onClick(v);
                    }
                });
    }

    @Override
    public void unbind() {
        ShelfInventoryBatchOutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.check_tv_select = null;
        target.btn_batch_out = null;

        // Listeners are removed so the views stop holding a reference to the cleared activity.
        viewCheckTvSelect.setOnClickListener(null);
        viewCheckTvSelect = null;
        viewBtnBatchOut.setOnClickListener(null);
        viewBtnBatchOut = null;

        // The base bindings are released last, the reverse of the binding order.
        super.unbind();
    }
}
