/*
 * Binds DoorScanRecordActivity's four view fields and its two click handlers against a root view,
 * on top of the base list activity's binding. The constructor looks up each required view by id,
 * which fails if the layout lacks that id. It then routes taps on btn_search and ll_screen to
 * target.onClick through debouncing listeners. unbind reverses this, and calling it a second time
 * throws IllegalStateException.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class DoorScanRecordActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private DoorScanRecordActivity target;

  /**
   * Keeps the view holding the click listener so that unbind can remove the listener later.
   */
  private View view7f0900da;

  private View view7f090424;

  public DoorScanRecordActivity_ViewBinding(DoorScanRecordActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DoorScanRecordActivity_ViewBinding(final DoorScanRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", CommonEditText.class);
    target.header_root = Utils.findRequiredViewAsType(source, R.id.header_root, "field 'header_root'", RelativeLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_door_name = Utils.findRequiredViewAsType(source, R.id.tv_door_name, "field 'tv_door_name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view7f0900da = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on search starts one
    // request instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen, "method 'onClick'");
    view7f090424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoorScanRecordActivity target = this.target;
    // target is nulled first, so the check makes a repeated unbind fail loudly instead of
    // dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code = null;
    target.header_root = null;
    target.tv_date = null;
    target.tv_door_name = null;

    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f090424.setOnClickListener(null);
    view7f090424 = null;

    // The base binding is released only after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
