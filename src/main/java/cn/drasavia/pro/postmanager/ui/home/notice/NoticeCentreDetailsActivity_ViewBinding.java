/*
 * Looks up the notice detail's text view and image view from the given root and stores them in the
 * activity's fields. unbind nulls both fields and throws if it is called a second time.
 */
package cn.drasavia.pro.postmanager.ui.home.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class NoticeCentreDetailsActivity_ViewBinding implements Unbinder {

    private NoticeCentreDetailsActivity target;

    public NoticeCentreDetailsActivity_ViewBinding(NoticeCentreDetailsActivity target) {
        // The window's decor view is the search root, so the activity's layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    public NoticeCentreDetailsActivity_ViewBinding(NoticeCentreDetailsActivity target, View source) {
        this.target = target;

        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    }

    @Override
    public void unbind() {
        NoticeCentreDetailsActivity target = this.target;
        // A null target shows the bindings were already cleared, so the call fails rather than
        // proceed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_content = null;
        target.iv_pic = null;
    }
}
