/*
 * Connects ExpressQueryActivity to its layout. After the base binding binds the inherited views,
 * the constructor looks up et_code, tv_count and tv_time in the given root and assigns them to the
 * activity. It also routes btn_search taps to the activity's onClick through a debouncing
 * listener. unbind clears those fields and that listener, calls the base unbind, and throws if it
 * is called a second time.
 */
package cn.drasavia.pro.postmanager.ui.home.express_query;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class ExpressQueryActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private ExpressQueryActivity target;

    /**
     * Keeps the search button only so unbind can remove its listener.
     */
    private View view7f0900da;

    public ExpressQueryActivity_ViewBinding(ExpressQueryActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ExpressQueryActivity_ViewBinding(ExpressQueryActivity target, View source) {
        // The base class binds the inherited list views first.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // text names the field in that message.
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", CommonEditText.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        view7f0900da = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
        // DebouncingOnClickListener ignores a click that comes right after another debounced
        // click, before forwarding to onClick.
        view7f0900da.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExpressQueryActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_code = null;
        target.tv_count = null;
        target.tv_time = null;

        view7f0900da.setOnClickListener(null);
        view7f0900da = null;

        // The base unbind runs last, after this class's own fields and listener are cleared.
        super.unbind();
    }
}
