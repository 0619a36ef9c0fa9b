/*
 * Connects HistoryUserActivity to its layout. The constructor fills the recycler, empty-view stub
 * and edit-text fields, and routes clicks from the search button and the title's right view to
 * onClick. unbind reverses all of this. The two clicked views are kept only so unbind can remove
 * their listeners. unbind may run once; a second call throws.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonEditText;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HistoryUserActivity_ViewBinding implements Unbinder {
  private HistoryUserActivity target;

  private View btnSearchView;

  private View commonRightView;

  public HistoryUserActivity_ViewBinding(HistoryUserActivity target) {
    // This form searches the window's decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryUserActivity_ViewBinding(final HistoryUserActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", SwipeRecyclerView.class);
    target.vsEmpty = Utils.findRequiredViewAsType(source, R.id.vs_empty, "field 'vsEmpty'", ViewStub.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", CommonEditText.class);
    // No field receives the search button; it is looked up only to attach the listener, and a
    // missing id throws.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_right, "method 'onClick'");
    commonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryUserActivity target = this.target;
    // The check runs before any field is cleared, so a repeated unbind changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.vsEmpty = null;
    target.edt_content = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that capture the activity.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    commonRightView.setOnClickListener(null);
    commonRightView = null;
  }
}
