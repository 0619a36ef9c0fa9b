/*
 * Binds HjPartitionActivity's name field and two buttons on top of the base list activity's
 * binding. The name field's editor actions go to target.onEditorAction. Taps on the search and add
 * buttons go to target.onClick through debouncing listeners. unbind clears the fields and all
 * three listeners before releasing the base binding, and calling it twice throws
 * IllegalStateException.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class HjPartitionActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private HjPartitionActivity target;

  /**
   * The three View fields keep the views whose listeners unbind must remove.
   */
  private View view7f09022b;

  private View view7f0900da;

  private View view7f090086;

  public HjPartitionActivity_ViewBinding(HjPartitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HjPartitionActivity_ViewBinding(final HjPartitionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The single lookup is both cast into the et_name field and used for the editor-action
    // listener, so a missing id or a wrong view type fails here.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'et_name' and method 'onEditorAction'");
    target.et_name = Utils.castView(view, R.id.et_name, "field 'et_name'", CommonEditText.class);
    view7f09022b = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onClick'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", CommonButton.class);
    view7f0900da = view;
    // Repeat taps within the debounce window are dropped, so a quick double tap on search starts
    // only one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HjPartitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed; the editor listener needs a TextView
    // cast because View has no such setter.
    target.et_name = null;
    target.btn_search = null;
    target.bt_define = null;

    ((TextView) view7f09022b).setOnEditorActionListener(null);
    view7f09022b = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;

    // The base binding is released last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
