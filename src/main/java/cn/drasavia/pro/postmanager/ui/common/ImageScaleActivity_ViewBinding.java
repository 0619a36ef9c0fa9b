/*
 * Binds the photo_view view onto the activity's photoView field and clears it again on unbind. A
 * missing or wrongly typed view makes construction throw.
 */
package cn.drasavia.pro.postmanager.ui.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.PhotoView;

public class ImageScaleActivity_ViewBinding implements Unbinder {
    private ImageScaleActivity target;

    /**
     * Searches from the window's decor view, which covers the whole activity layout.
     */
    public ImageScaleActivity_ViewBinding(ImageScaleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImageScaleActivity_ViewBinding(ImageScaleActivity target, View source) {
        this.target = target;

        target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    }

    @Override
    public void unbind() {
        ImageScaleActivity target = this.target;
        // Since target is nulled right after this check, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoView = null;
    }
}
