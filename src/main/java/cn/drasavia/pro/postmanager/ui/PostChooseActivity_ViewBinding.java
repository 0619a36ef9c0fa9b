/*
 * Binds PostChooseActivity.recycler_view to the layout's recycler view and clears it on unbind. A
 * second unbind throws IllegalStateException because the target is cleared on the first call.
 */
package cn.drasavia.pro.postmanager.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class PostChooseActivity_ViewBinding implements Unbinder {
  private PostChooseActivity target;

  public PostChooseActivity_ViewBinding(PostChooseActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PostChooseActivity_ViewBinding(PostChooseActivity target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PostChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
