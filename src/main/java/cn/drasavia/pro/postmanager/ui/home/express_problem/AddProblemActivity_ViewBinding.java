/*
 * Connects AddProblemActivity to its layout. Each annotated field is looked up by id in the source
 * view and assigned. Clicks, editor actions and text changes on those views are forwarded to the
 * activity's onClick, onEditorAction and onTextChanged. The views that get listeners, and the text
 * watcher, are kept in fields so unbind can detach exactly what was attached, clear the activity's
 * references, and only then let the base class undo its own bindings.
 */
package cn.drasavia.pro.postmanager.ui.home.express_problem;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class AddProblemActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
  /**
   * The activity being bound. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private AddProblemActivity target;

  /**
   * Views that received listeners, kept so unbind can remove them again.
   */
  private View rightButtonView;
  private View expNameView;
  private TextWatcher codeTextWatcher;
  private View codeView;
  private View problemTypeView;
  private View defineView;

  public AddProblemActivity_ViewBinding(AddProblemActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddProblemActivity_ViewBinding(final AddProblemActivity target, View source) {
    // The base binding runs first and binds whatever the parent activity class declares.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout,
    // and castView fails when the view is not of the declared type.
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'bt_right' and method 'onClick'");
    target.bt_right = Utils.castView(view, R.id.bt_right, "field 'bt_right'", CommonButton.class);
    rightButtonView = view;
    // Each tap goes through ButterKnife's debouncing listener before reaching the activity's
    // shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exp_name, "field 'll_exp_name' and method 'onClick'");
    target.ll_exp_name = Utils.castView(view, R.id.ll_exp_name, "field 'll_exp_name'", LinearLayout.class);
    expNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without handlers are found and cast in one step.
    target.iv_exp_logo = Utils.findRequiredViewAsType(source, R.id.iv_exp_logo, "field 'iv_exp_logo'", ImageView.class);
    target.tv_exp_name = Utils.findRequiredViewAsType(source, R.id.tv_exp_name, "field 'tv_exp_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_code, "field 'et_code', method 'onEditorAction', and method 'onTextChanged'");
    target.et_code = Utils.castView(view, R.id.et_code, "field 'et_code'", CommonEditText.class);
    codeView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // Only onTextChanged is forwarded; the activity's own before/after callbacks are never reached
    // through this watcher.
    codeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(codeTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_problem_type, "field 'tv_problem_type' and method 'onClick'");
    target.tv_problem_type = Utils.castView(view, R.id.tv_problem_type, "field 'tv_problem_type'", TextView.class);
    problemTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
    target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
    defineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddProblemActivity target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_right = null;
    target.ll_exp_name = null;
    target.iv_exp_logo = null;
    target.tv_exp_name = null;
    target.et_code = null;
    target.tv_problem_type = null;
    target.bt_define = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    expNameView.setOnClickListener(null);
    expNameView = null;
    ((TextView) codeView).setOnEditorActionListener(null);
    ((TextView) codeView).removeTextChangedListener(codeTextWatcher);
    codeTextWatcher = null;
    codeView = null;
    problemTypeView.setOnClickListener(null);
    problemTypeView = null;
    defineView.setOnClickListener(null);
    defineView = null;

    // Base bindings are released last, the reverse of construction order.
    super.unbind();
  }
}
