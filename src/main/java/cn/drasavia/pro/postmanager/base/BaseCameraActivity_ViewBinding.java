/*
 * Connects the camera screen's fields and clicks to its layout and undoes this in unbind. Views
 * looked up as optional may end up null, while the four clickable views are required. Each
 * clickable view forwards its clicks to target.onClick through a debouncing listener, and its
 * reference is kept so unbind can detach that listener.
 */
package cn.drasavia.pro.postmanager.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

public class BaseCameraActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind throws instead of running again.
     */
    private BaseCameraActivity target;

    /**
     * The four clickable views are held here so that unbind can remove their listeners.
     */
    private View view7f090329;

    private View view7f09026e;

    private View view7f090343;

    private View view7f090435;

    public BaseCameraActivity_ViewBinding(BaseCameraActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public BaseCameraActivity_ViewBinding(final BaseCameraActivity target, View source) {
        this.target = target;

        View view;
        // Optional lookup: the field is null if the layout has no view with this id.
        target.tv_pickup_code = Utils.findOptionalViewAsType(source, R.id.tv_pickup_code, "field 'tv_pickup_code'", TextView.class);
        // Required lookup, which throws if the id is missing. The view doubles as the iv_print_set
        // field and as a click source.
        view = Utils.findRequiredView(source, R.id.iv_print_set, "method 'onClick'");
        target.iv_print_set = Utils.castView(view, R.id.iv_print_set, "field 'iv_print_set'", ImageView.class);
        view7f090343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Optional, so cameraView can be null in a layout that does not contain it.
        target.cameraView = Utils.findOptionalViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
        view = Utils.findRequiredView(source, R.id.focusView, "method 'onClick'");
        target.focusView = Utils.castView(view, R.id.focusView, "field 'focusView'", FocusView.class);
        view7f09026e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Plain findViewById with no type check and no failure; the field is null if the view is
        // absent.
        target.view_common_camera = source.findViewById(R.id.view_common_camera);
        target.ll_set_pickup_code = Utils.findOptionalViewAsType(source, R.id.ll_set_pickup_code, "field 'll_set_pickup_code'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_light, "method 'onClick'");
        target.iv_light = Utils.castView(view, R.id.iv_light, "field 'iv_light'", ImageView.class);
        view7f090329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ll_take_phone gets only a click listener, because the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.ll_take_phone, "method 'onClick'");
        view7f090435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BaseCameraActivity target = this.target;
        // Guards against clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_pickup_code = null;
        target.iv_print_set = null;
        target.cameraView = null;
        target.focusView = null;
        target.view_common_camera = null;
        target.ll_set_pickup_code = null;
        target.iv_light = null;

        // Detaching the listeners stops the views from keeping a reference to the activity after
        // unbind.
        view7f090343.setOnClickListener(null);
        view7f090343 = null;
        view7f09026e.setOnClickListener(null);
        view7f09026e = null;
        view7f090329.setOnClickListener(null);
        view7f090329 = null;
        view7f090435.setOnClickListener(null);
        view7f090435 = null;
    }
}
