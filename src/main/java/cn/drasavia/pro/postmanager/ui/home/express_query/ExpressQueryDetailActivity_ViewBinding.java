/*
 * Connects ExpressQueryDetailActivity to its layout. The constructor looks up each view by id in
 * the given root, checks its type and assigns it to the activity. Thirteen of these views also get
 * a debouncing click listener that forwards the tap to the activity's single onClick, which must
 * tell them apart by view id. Each of those thirteen views is also kept in its own view7f field so
 * unbind can remove the listener. unbind nulls every activity field it assigned, removes the
 * listeners and drops the kept views, and throws if it is called twice.
 */
package cn.drasavia.pro.postmanager.ui.home.express_query;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CustomViewPager;

import com.google.android.material.tabs.TabLayout;

public class ExpressQueryDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    private ExpressQueryDetailActivity target;

    /**
     * Each of the thirteen view fields holds one view that has a listener; only unbind reads them
     * again, to remove that listener.
     */
    private View view7f090739;
    private View view7f090341;
    private View view7f0902fc;
    private View view7f09035f;
    private View view7f0906a5;
    private View view7f090305;
    private View view7f0900c4;
    private View view7f0900d8;
    private View view7f0906a1;
    private View view7f090312;
    private View view7f0900e3;
    private View view7f0900aa;
    private View view7f0909c1;

    public ExpressQueryDetailActivity_ViewBinding(ExpressQueryDetailActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ExpressQueryDetailActivity_ViewBinding(ExpressQueryDetailActivity target, View source) {
        // Unlike ExpressQueryActivity_ViewBinding there is no superclass binding, so only the
        // views listed here get bound.
        this.target = target;

        // A reused temporary for views that need both a field and a listener: each view is found
        // once, type-checked by castView, then kept and given its listener.
        View view;
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_await_time = Utils.findRequiredViewAsType(source, R.id.tv_await_time, "field 'tv_await_time'", TextView.class);
        target.tv_await_time_scanner = Utils.findRequiredViewAsType(source, R.id.tv_await_time_scanner, "field 'tv_await_time_scanner'", TextView.class);
        // The description names both the field and the method, so the exception for a missing view
        // says which binding needs it.
        view = Utils.findRequiredView(source, R.id.tv_pickup_code, "field 'tv_pickup_code' and method 'onClick'");
        target.tv_pickup_code = Utils.castView(view, R.id.tv_pickup_code, "field 'tv_pickup_code'", TextView.class);
        view7f090739 = view;
        // Each listener forwards to the same target.onClick with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views bound without a listener only fill fields; clicks on them are not routed here.
        target.tv_pickup_type = Utils.findRequiredViewAsType(source, R.id.tv_pickup_type, "field 'tv_pickup_type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_print, "field 'iv_print' and method 'onClick'");
        target.iv_print = Utils.castView(view, R.id.iv_print, "field 'iv_print'", ImageView.class);
        view7f090341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_has_phone = Utils.findRequiredViewAsType(source, R.id.ll_has_phone, "field 'll_has_phone'", LinearLayout.class);
        target.tv_receiver_phone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tv_receiver_phone'", TextView.class);
        target.tv_receiver_name = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tv_receiver_name'", TextView.class);
        // The eye checkbox is bound as a field only; any change listener on it is set elsewhere.
        target.cb_eyes = Utils.findRequiredViewAsType(source, R.id.cb_eyes, "field 'cb_eyes'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.iv_call, "field 'iv_call' and method 'onClick'");
        target.iv_call = Utils.castView(view, R.id.iv_call, "field 'iv_call'", ImageView.class);
        view7f0902fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_update goes through the same find, cast, keep and listen steps as the views above.
        view = Utils.findRequiredView(source, R.id.iv_update, "field 'iv_update' and method 'onClick'");
        target.iv_update = Utils.castView(view, R.id.iv_update, "field 'iv_update'", ImageView.class);
        view7f09035f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The text views and tag images below are fields only, with no listener.
        target.tv_ocr_fail = Utils.findRequiredViewAsType(source, R.id.tv_ocr_fail, "field 'tv_ocr_fail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_exp_code, "field 'tv_exp_code' and method 'onClick'");
        target.tv_exp_code = Utils.castView(view, R.id.tv_exp_code, "field 'tv_exp_code'", TextView.class);
        view7f0906a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_exp_name = Utils.findRequiredViewAsType(source, R.id.tv_exp_name, "field 'tv_exp_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_copy_exp_code, "field 'iv_copy_exp_code' and method 'onClick'");
        target.iv_copy_exp_code = Utils.castView(view, R.id.iv_copy_exp_code, "field 'iv_copy_exp_code'", ImageView.class);
        view7f090305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_df_tag = Utils.findRequiredViewAsType(source, R.id.iv_df_tag, "field 'iv_df_tag'", ImageView.class);
        target.iv_dpd_tag = Utils.findRequiredViewAsType(source, R.id.iv_dpd_tag, "field 'iv_dpd_tag'", ImageView.class);
        target.iv_hmd_tag = Utils.findRequiredViewAsType(source, R.id.iv_hmd_tag, "field 'iv_hmd_tag'", ImageView.class);
        target.iv_shsm_tag = Utils.findRequiredViewAsType(source, R.id.iv_shsm_tag, "field 'iv_shsm_tag'", ImageView.class);
        target.iv_sms_fail_tag = Utils.findRequiredViewAsType(source, R.id.iv_sms_fail_tag, "field 'iv_sms_fail_tag'", ImageView.class);
        target.linear_money = Utils.findRequiredViewAsType(source, R.id.linear_money, "field 'linear_money'", LinearLayout.class);
        target.tv_pick_pay = Utils.findRequiredViewAsType(source, R.id.tv_pick_pay, "field 'tv_pick_pay'", TextView.class);
        target.tv_arrive_real_pay = Utils.findRequiredViewAsType(source, R.id.tv_arrive_real_pay, "field 'tv_arrive_real_pay'", TextView.class);
        target.tv_pick_real_pay = Utils.findRequiredViewAsType(source, R.id.tv_pick_real_pay, "field 'tv_pick_real_pay'", TextView.class);
        // The listener of iv_pick_real_pay is kept in view7f0909c1 and removed last in unbind.
        view = Utils.findRequiredView(source, R.id.iv_pick_real_pay, "field 'iv_pick_real_pay' and method 'onClick'");
        target.iv_pick_real_pay = Utils.castView(view, R.id.iv_pick_real_pay, "field 'iv_pick_real_pay'", ImageView.class);
        view7f0909c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_arrive_pay = Utils.findRequiredViewAsType(source, R.id.tv_arrive_pay, "field 'tv_arrive_pay'", TextView.class);
        target.linear_bottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linear_bottom'", LinearLayout.class);
        // btn_more and btn_return are typed as CommonButton, so castView throws if the layout uses
        // another class there.
        view = Utils.findRequiredView(source, R.id.btn_more, "field 'btn_more' and method 'onClick'");
        target.btn_more = Utils.castView(view, R.id.btn_more, "field 'btn_more'", CommonButton.class);
        view7f0900c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_return, "field 'btn_return' and method 'onClick'");
        target.btn_return = Utils.castView(view, R.id.btn_return, "field 'btn_return'", CommonButton.class);
        view7f0900d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The text and the image for warehouse exit each get a listener, and both forward to the
        // same onClick.
        view = Utils.findRequiredView(source, R.id.tv_ex_warehous, "field 'tv_ex_warehous' and method 'onClick'");
        target.tv_ex_warehous = Utils.castView(view, R.id.tv_ex_warehous, "field 'tv_ex_warehous'", TextView.class);
        view7f0906a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ex_warehous, "field 'iv_ex_warehous' and method 'onClick'");
        target.iv_ex_warehous = Utils.castView(view, R.id.iv_ex_warehous, "field 'iv_ex_warehous'", ImageView.class);
        view7f090312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.linear_real_money = Utils.findRequiredViewAsType(source, R.id.linear_real_money, "field 'linear_real_money'", LinearLayout.class);
        // This one has no type argument, so any View type is accepted.
        target.view_line_receivable = Utils.findRequiredView(source, R.id.view_line_receivable, "field 'view_line_receivable'");
        // Here the field names differ from the ids: tabLayout binds tab_layout and viewPager binds
        // pager_viewpager.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_viewpager, "field 'viewPager'", CustomViewPager.class);
        target.tv_sms_address = Utils.findRequiredViewAsType(source, R.id.tv_sms_address, "field 'tv_sms_address'", TextView.class);
        // btn_tag_return and btn_cancel_return have no field of their own; the activity reaches
        // them through commonButtonList.
        view = Utils.findRequiredView(source, R.id.btn_tag_return, "method 'onClick'");
        view7f0900e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel_return, "method 'onClick'");
        view7f0900aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Each button is looked up a second time, typed as CommonButton. findRequiredViewAsType
        // throws rather than return null, so the filtered list always holds all three buttons, in
        // the order tag-return, return, cancel-return. btn_return is the same view object as the
        // btn_return field.
        target.commonButtonList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.btn_tag_return, "field 'commonButtonList'", CommonButton.class),
                Utils.findRequiredViewAsType(source, R.id.btn_return, "field 'commonButtonList'", CommonButton.class),
                Utils.findRequiredViewAsType(source, R.id.btn_cancel_return, "field 'commonButtonList'", CommonButton.class));
    }

    @Override
    public void unbind() {
        ExpressQueryDetailActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the activity's references are cleared; the views stay in the layout.
        target.tv_status = null;
        target.tv_await_time = null;
        target.tv_await_time_scanner = null;
        target.tv_pickup_code = null;
        target.tv_pickup_type = null;
        target.iv_print = null;
        target.ll_has_phone = null;
        target.tv_receiver_phone = null;
        target.tv_receiver_name = null;
        target.cb_eyes = null;
        target.iv_call = null;
        target.iv_update = null;
        target.tv_ocr_fail = null;
        target.tv_exp_code = null;
        target.tv_exp_name = null;
        target.iv_copy_exp_code = null;
        target.iv_df_tag = null;
        target.iv_dpd_tag = null;
        target.iv_hmd_tag = null;
        target.iv_shsm_tag = null;
        target.iv_sms_fail_tag = null;
        target.linear_money = null;
        target.tv_pick_pay = null;
        target.tv_arrive_real_pay = null;
        target.tv_pick_real_pay = null;
        target.iv_pick_real_pay = null;
        target.tv_arrive_pay = null;
        target.linear_bottom = null;
        target.btn_more = null;
        target.btn_return = null;
        target.tv_ex_warehous = null;
        target.iv_ex_warehous = null;
        target.linear_real_money = null;
        target.view_line_receivable = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tv_sms_address = null;
        // The button list is dropped as a whole, like the single fields.
        target.commonButtonList = null;

        // Removing each listener breaks the link from the view to the activity captured in the
        // listener, so views that outlive the screen do not keep it alive.
        view7f090739.setOnClickListener(null);
        view7f090739 = null;
        view7f090341.setOnClickListener(null);
        view7f090341 = null;
        view7f0902fc.setOnClickListener(null);
        view7f0902fc = null;
        view7f09035f.setOnClickListener(null);
        view7f09035f = null;
        view7f0906a5.setOnClickListener(null);
        view7f0906a5 = null;
        view7f090305.setOnClickListener(null);
        view7f090305 = null;
        view7f0900c4.setOnClickListener(null);
        view7f0900c4 = null;
        view7f0900d8.setOnClickListener(null);
        view7f0900d8 = null;
        view7f0906a1.setOnClickListener(null);
        view7f0906a1 = null;
        view7f090312.setOnClickListener(null);
        view7f090312 = null;
        view7f0900e3.setOnClickListener(null);
        view7f0900e3 = null;
        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;
        view7f0909c1.setOnClickListener(null);
        // After this, the binding holds no views and no target.
        view7f0909c1 = null;
    }
}
