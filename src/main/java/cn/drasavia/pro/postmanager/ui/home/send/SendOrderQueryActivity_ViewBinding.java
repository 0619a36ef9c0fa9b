/*
 * Binds SendOrderQueryActivity's header, title, input, search and scan views to its fields by id,
 * and routes their clicks and editor actions to the activity's onClick and onEditorAction. The
 * base binding handles BaseListActivity's own views first through super. The views that carry
 * listeners are also kept here, so unbind can detach those listeners after it clears the
 * activity's fields.
 */
package cn.drasavia.pro.postmanager.ui.home.send;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class SendOrderQueryActivity_ViewBinding extends BaseListActivity_ViewBinding {
    /**
     * Cleared by unbind; a second unbind then finds it null and throws.
     */
    private SendOrderQueryActivity target;

    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    private View ivBackView;
    private View etCodeView;
    private View btnSearchView;
    private View ivScanView;

    public SendOrderQueryActivity_ViewBinding(SendOrderQueryActivity target) {
        // With only the activity given, views are looked up under its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SendOrderQueryActivity_ViewBinding(final SendOrderQueryActivity target, View source) {
        // The base class binds BaseListActivity's fields before this class binds its own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type; the string is used in that error message.
        target.headerRoot = Utils.findRequiredViewAsType(source, R.id.header_root, "field 'headerRoot'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops repeated clicks in quick succession before calling the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'onEditorAction'");
        target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", CommonEditText.class);
        etCodeView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // The activity's return value is passed back, so it alone decides whether the
                // action is consumed.
                return target.onEditorAction(p0, p1, p2);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", CommonButton.class);
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SendOrderQueryActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerRoot = null;
        target.iv_back = null;
        target.tv_title = null;
        target.iv_right = null;
        target.etCode = null;
        target.btnSearch = null;
        target.ivScan = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // classes that capture target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ((TextView) etCodeView).setOnEditorActionListener(null);
        etCodeView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        ivScanView.setOnClickListener(null);
        ivScanView = null;

        // Base fields are cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
