/*
 * Binds the three TextViews, the confirm button and the select-all check into
 * CopyCabinetSlaveActivity's fields. Clicks on the last two are sent to the activity's onClick.
 * unbind clears every field and listener, then lets the base binding clear its own.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseQuickListActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;

public class CopyCabinetSlaveActivity_ViewBinding extends BaseQuickListActivity_ViewBinding {
  private CopyCabinetSlaveActivity target;

  /**
   * Views are kept separately from the target fields so their listeners can still be removed after
   * the fields are set to null.
   */
  private View view7f0900b0;

  private View view7f090112;

  @UiThread
  public CopyCabinetSlaveActivity_ViewBinding(CopyCabinetSlaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyCabinetSlaveActivity_ViewBinding(final CopyCabinetSlaveActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife throws if the view is missing or has the wrong type, and puts the quoted
    // description in the message.
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    // One lookup serves both the field and the click listener; castView checks the type.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", CommonButton.class);
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_tv_select, "field 'check_tv_select' and method 'onClick'");
    target.check_tv_select = Utils.castView(view, R.id.check_tv_select, "field 'check_tv_select'", AppCompatCheckedTextView.class);
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared first while the fields are still reached through
    // the local.
    CopyCabinetSlaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.tv_code = null;
    target.tv_status = null;
    target.tv_hint = null;
    target.btn_confirm = null;
    target.check_tv_select = null;

    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;

    // The base binding is cleared last, after this class's own views.
    super.unbind();
  }
}
