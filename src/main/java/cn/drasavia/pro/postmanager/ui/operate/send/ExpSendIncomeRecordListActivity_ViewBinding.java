/*
 * Binds ExpSendIncomeRecordListActivity to its layout. The constructor finds et_code, rv_exp_tips,
 * tv_count, tv_time and btn_search in the source view and stores them in the activity's fields. It
 * forwards editor actions to onEditorAction and clicks to onClick. unbind clears those fields and
 * listeners and then the base class's bindings.
 */
package cn.drasavia.pro.postmanager.ui.operate.send;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class ExpSendIncomeRecordListActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private ExpSendIncomeRecordListActivity target;

    private View etCodeView;
    private View btnSearchView;

    public ExpSendIncomeRecordListActivity_ViewBinding(ExpSendIncomeRecordListActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    public ExpSendIncomeRecordListActivity_ViewBinding(ExpSendIncomeRecordListActivity target, View source) {
        // The base binding sets up the fields that BaseListActivity declares before this class
        // binds its own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method in the given text, if the layout
        // has no such id.
        view = Utils.findRequiredView(source, R.id.et_code, "field 'et_code' and method 'onEditorAction'");
        target.et_code = Utils.castView(view, R.id.et_code, "field 'et_code'", CommonEditText.class);
        // Kept so unbind can remove the editor listener later.
        etCodeView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                return target.onEditorAction(p0, p1, p2);
            }
        });
        target.rv_exp_tips = Utils.findRequiredViewAsType(source, R.id.rv_exp_tips, "field 'rv_exp_tips'", RecyclerView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
        btnSearchView = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives in the same frame,
        // and onClick applies its own fast-click check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExpSendIncomeRecordListActivity target = this.target;
        // A second unbind fails here instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared first so any later unbind call fails the check above.
        this.target = null;

        target.et_code = null;
        target.rv_exp_tips = null;
        target.tv_count = null;
        target.tv_time = null;

        ((TextView) etCodeView).setOnEditorActionListener(null);
        etCodeView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        super.unbind();
    }
}
