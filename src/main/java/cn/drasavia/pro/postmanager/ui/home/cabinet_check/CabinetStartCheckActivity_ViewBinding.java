/*
 * Links CabinetStartCheckActivity's @BindView fields and its onClick handler to the inflated
 * layout for ButterKnife. The constructor finds each view by id, casts it to the field's type and
 * assigns it to the activity. It gives the ten views named in @OnClick a listener that forwards to
 * target.onClick, keeping a reference to each. unbind reverses all of this once: it nulls the
 * activity's fields, removes the listeners and drops the references. It must run before the
 * activity's views go away, and a second call throws.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet_check;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;

public class CabinetStartCheckActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private CabinetStartCheckActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View tvCodeView;
  private View tvExpressNumView;
  private View imgCopyView;
  private View imgEditTelView;
  private View tvMoreView;
  private View tvMoveView;
  private View tvConfirmView;
  private View tvSupplementTelView;
  private View tvReturnView;
  private View tvCancelReturnView;

  /**
   * Binds against the window's decor view, so any view in the activity's content can be found.
   */
  public CabinetStartCheckActivity_ViewBinding(CabinetStartCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CabinetStartCheckActivity_ViewBinding(final CabinetStartCheckActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // has another type, so a layout change fails as soon as binding starts.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Reused for each view that is both a field and a click target: it is found once, cast to the
    // field type, stored for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the first
    // has been handled, so one tap cannot send the same request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view to the activity's single onClick, which switches
        // on the view id.
        target.onClick(p0);
      }
    });
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOcr = Utils.findRequiredViewAsType(source, R.id.tv_ocr, "field 'tvOcr'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_express_number, "field 'tvExpressNum' and method 'onClick'");
    target.tvExpressNum = Utils.castView(view, R.id.tv_express_number, "field 'tvExpressNum'", TextView.class);
    tvExpressNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    // The id tv_edit_copy is bound to the ImageView field imgCopy, and its clicks reach the same
    // branch as tv_express_number.
    view = Utils.findRequiredView(source, R.id.tv_edit_copy, "field 'imgCopy' and method 'onClick'");
    target.imgCopy = Utils.castView(view, R.id.tv_edit_copy, "field 'imgCopy'", ImageView.class);
    imgCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_tel, "field 'imgEditTel' and method 'onClick'");
    target.imgEditTel = Utils.castView(view, R.id.tv_edit_tel, "field 'imgEditTel'", ImageView.class);
    imgEditTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox is bound without a click listener; the activity sets its own checked-change
    // listener in initData.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_move, "field 'tvMove' and method 'onClick'");
    target.tvMove = Utils.castView(view, R.id.tv_move, "field 'tvMove'", TextView.class);
    tvMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_supplement_tel, "field 'tvSupplementTel' and method 'onClick'");
    target.tvSupplementTel = Utils.castView(view, R.id.tv_supplement_tel, "field 'tvSupplementTel'", TextView.class);
    tvSupplementTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onClick'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    tvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bottom_lin and linReason are bound only as fields, for the visibility changes in setData and
    // setBtStatus.
    target.linReason = Utils.findRequiredViewAsType(source, R.id.lin_reason, "field 'linReason'", LinearLayout.class);
    target.bottom_lin = Utils.findRequiredViewAsType(source, R.id.bottom_lin, "field 'bottom_lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_return, "field 'tvCancelReturn' and method 'onClick'");
    target.tvCancelReturn = Utils.castView(view, R.id.tv_cancel_return, "field 'tvCancelReturn'", TextView.class);
    tvCancelReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_type_desc = Utils.findRequiredViewAsType(source, R.id.tv_type_desc, "field 'tv_type_desc'", TextView.class);
  }

  /**
   * Must be called at most once.
   */
  @Override
  public void unbind() {
    CabinetStartCheckActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer points at the activity once unbinding begins.
    this.target = null;

    // Nulls every view field on the activity, including those without listeners.
    target.tvStatus = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvCode = null;
    target.tvTel = null;
    target.tvName = null;
    target.tvOcr = null;
    target.tvReason = null;
    target.tvMark = null;
    target.tvExpressNum = null;
    target.tvExpressName = null;
    target.imgCopy = null;
    target.imgEditTel = null;
    target.checkBox = null;
    target.tvMore = null;
    target.tvMove = null;
    target.tvConfirm = null;
    target.tvSupplementTel = null;
    target.tvReturn = null;
    target.linReason = null;
    target.bottom_lin = null;
    target.tvCancelReturn = null;
    target.tv_type_desc = null;

    // Removes each forwarding listener so the views stop calling into the activity, then drops the
    // stored reference.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvExpressNumView.setOnClickListener(null);
    tvExpressNumView = null;
    imgCopyView.setOnClickListener(null);
    imgCopyView = null;
    imgEditTelView.setOnClickListener(null);
    imgEditTelView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvMoveView.setOnClickListener(null);
    tvMoveView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvSupplementTelView.setOnClickListener(null);
    tvSupplementTelView = null;
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
    tvCancelReturnView.setOnClickListener(null);
    tvCancelReturnView = null;
  }
}
