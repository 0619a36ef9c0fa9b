/*
 * Butter Knife binding for SmartShelfDetailsActivity, layered on the base list binding. The base
 * binding runs first, then this one stores the status, serial, name, setting and count views into
 * the activity. It sends the clicks of the nine ids named in the activity's @OnClick to its single
 * onClick through debouncing listeners. unbind() reverses this and then lets the base clear its
 * own bindings.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonItemView;
import cn.drasavia.pro.postmanager.view.ImgItemView;

public class SmartShelfDetailsActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
    /**
     * Kept separately from the superclass target so this class can null its own fields and detect
     * a repeated unbind.
     */
    private SmartShelfDetailsActivity target;

    /**
     * One field per clickable view, kept only so unbind() can detach its listener.
     */
    private View view7f0902b8;
    private View view7f0902b0;
    private View view7f0902db;
    private View view7f090743;
    private View view7f090151;
    private View view7f090713;
    private View view7f090625;
    private View view7f090712;
    private View view7f090318;

    /**
     * Searches the whole window by using the decor view as the lookup root.
     */
    public SmartShelfDetailsActivity_ViewBinding(SmartShelfDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SmartShelfDetailsActivity_ViewBinding(final SmartShelfDetailsActivity target, View source) {
        // The base binding resolves its views first, before any of this class's lookups run.
        super(target, source);

        this.target = target;

        View view;
        target.iv_point_status = Utils.findRequiredViewAsType(source, R.id.iv_point_status, "field 'iv_point_status'", ImageView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.civ_sn = Utils.findRequiredViewAsType(source, R.id.civ_sn, "field 'civ_sn'", CommonItemView.class);
        // These four views are both stored in a field and wired to onClick, so one lookup serves
        // both and the cast then checks the type.
        view = Utils.findRequiredView(source, R.id.iiv_name, "field 'iiv_name' and method 'onClick'");
        target.iiv_name = Utils.castView(view, R.id.iiv_name, "field 'iiv_name'", ImgItemView.class);
        view7f0902b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_light_time, "field 'iiv_light_time' and method 'onClick'");
        target.iiv_light_time = Utils.castView(view, R.id.iiv_light_time, "field 'iiv_light_time'", ImgItemView.class);
        view7f0902b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iiv_work_type, "field 'iiv_work_type' and method 'onClick'");
        target.iiv_work_type = Utils.castView(view, R.id.iiv_work_type, "field 'iiv_work_type'", ImgItemView.class);
        view7f0902db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pickup_model, "field 'tv_pickup_model' and method 'onClick'");
        target.tv_pickup_model = Utils.castView(view, R.id.tv_pickup_model, "field 'tv_pickup_model'", TextView.class);
        view7f090743 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The count view is bound without a click listener.
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        // These five views only need a click listener, so no activity field is set for them, but
        // each is still kept here for unbind().
        view = Utils.findRequiredView(source, R.id.common_right, "method 'onClick'");
        view7f090151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_one_click_print, "method 'onClick'");
        view7f090713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_binding, "method 'onClick'");
        view7f090625 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_one_click_check, "method 'onClick'");
        view7f090712 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_explain, "method 'onClick'");
        view7f090318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SmartShelfDetailsActivity target = this.target;
        // A second unbind() finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_point_status = null;
        target.tv_status = null;
        target.civ_sn = null;
        target.iiv_name = null;
        target.iiv_light_time = null;
        target.iiv_work_type = null;
        target.tv_pickup_model = null;
        target.tv_count = null;

        // Each listener is removed before its reference is dropped; the order matches the bind
        // order.
        view7f0902b8.setOnClickListener(null);
        view7f0902b8 = null;
        view7f0902b0.setOnClickListener(null);
        view7f0902b0 = null;
        view7f0902db.setOnClickListener(null);
        view7f0902db = null;
        view7f090743.setOnClickListener(null);
        view7f090743 = null;
        view7f090151.setOnClickListener(null);
        view7f090151 = null;
        view7f090713.setOnClickListener(null);
        view7f090713 = null;
        view7f090625.setOnClickListener(null);
        view7f090625 = null;
        view7f090712.setOnClickListener(null);
        view7f090712 = null;
        view7f090318.setOnClickListener(null);
        view7f090318 = null;

        // The base bindings are cleared last, after this class has released its own views.
        super.unbind();
    }
}
