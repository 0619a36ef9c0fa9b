/*
 * Connects CabinetCheckActivity to its layout. The superclass binding runs first, then this one
 * binds the code field, the total text and its row, and routes taps on the search button and the
 * scan icon to the activity's onClick. unbind undoes this in reverse, clearing the fields and
 * listeners before calling the superclass, and it may run only once.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet_check;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class CabinetCheckActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private CabinetCheckActivity target;

  private View view7f0900da;

  private View view7f090349;

  public CabinetCheckActivity_ViewBinding(CabinetCheckActivity target) {
    // When no root is given, views are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CabinetCheckActivity_ViewBinding(final CabinetCheckActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required: ButterKnife throws if the id is missing or the view has another
    // type, naming the field in the message.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", CommonEditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.activity_cabinet_check_all_tv, "field 'tv_count'", TextView.class);
    target.lin_count = Utils.findRequiredViewAsType(source, R.id.lin_count, "field 'lin_count'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view7f0900da = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start two searches
    // or two scanner launches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    view7f090349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CabinetCheckActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code = null;
    target.tv_count = null;
    target.lin_count = null;

    // Removing the listeners lets the views stop referencing the activity through the anonymous
    // handlers.
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f090349.setOnClickListener(null);
    view7f090349 = null;

    super.unbind();
  }
}
