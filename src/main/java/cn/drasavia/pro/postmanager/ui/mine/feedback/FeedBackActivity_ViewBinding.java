/*
 * Binds the feedback screen's text fields, image list, submit button and counter into the
 * activity's fields by id. The submit button also gets a debounced click listener that forwards to
 * onClick. unbind clears the fields and removes that listener; this binding has no superclass to
 * pass unbinding on to.
 */
package cn.drasavia.pro.postmanager.ui.mine.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;

/**
 * desc: 意见反馈
 */

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    private View view2131296390;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        target.et_des = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'et_des'", EditText.class);
        target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pic_listview, "field 'recyclerView'", RecyclerView.class);
        // The submit view is looked up once and used twice: cast to CommonButton for the field,
        // and as the click target. It is kept so unbind can remove its listener.
        view2131296390 = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
        target.bt_define = Utils.castView(view2131296390, R.id.bt_define, "field 'bt_define'", CommonButton.class);
        view2131296390.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_des_count = Utils.findRequiredViewAsType(source, R.id.tv_des_count, "field 'tv_des_count'", TextView.class);
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // A second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_des = null;
        target.et_tel = null;
        target.recyclerView = null;
        target.bt_define = null;
        target.tv_des_count = null;

        view2131296390.setOnClickListener(null);
        view2131296390 = null;
    }
}
