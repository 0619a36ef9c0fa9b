/*
 * Connects HealthMarkActivity's question labels, radio groups, text field, photo lists and submit
 * button to their layout views, and routes submit clicks to onViewClicked. Every lookup is
 * required and fails on a missing id or wrong type, so the constructor only works once the layout
 * is in place. unbind reverses the work: it nulls each field and removes the click listener, so
 * the kept button view no longer points back to the activity. Calling unbind twice throws.
 */
package cn.drasavia.pro.postmanager.ui;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class HealthMarkActivity_ViewBinding implements Unbinder {
  private HealthMarkActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View btDefineView;

  public HealthMarkActivity_ViewBinding(HealthMarkActivity target) {
    // Uses the window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HealthMarkActivity_ViewBinding(final HealthMarkActivity target, View source) {
    this.target = target;

    View view;
    target.tv_question_one = Utils.findRequiredViewAsType(source, R.id.tv_question_one, "field 'tv_question_one'", TextView.class);
    target.rg_question_one = Utils.findRequiredViewAsType(source, R.id.rg_question_one, "field 'rg_question_one'", RadioGroup.class);
    target.et_input_content = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'et_input_content'", CommonEditText.class);
    target.tv_question_two = Utils.findRequiredViewAsType(source, R.id.tv_question_two, "field 'tv_question_two'", TextView.class);
    target.rg_question_two = Utils.findRequiredViewAsType(source, R.id.rg_question_two, "field 'rg_question_two'", RadioGroup.class);
    target.tv_question_three = Utils.findRequiredViewAsType(source, R.id.tv_question_three, "field 'tv_question_three'", TextView.class);
    target.rg_question_three = Utils.findRequiredViewAsType(source, R.id.rg_question_three, "field 'rg_question_three'", RadioGroup.class);
    target.tv_question_four = Utils.findRequiredViewAsType(source, R.id.tv_question_four, "field 'tv_question_four'", TextView.class);
    target.rg_question_four = Utils.findRequiredViewAsType(source, R.id.rg_question_four, "field 'rg_question_four'", RadioGroup.class);
    target.tv_question_five = Utils.findRequiredViewAsType(source, R.id.tv_question_five, "field 'tv_question_five'", TextView.class);
    target.rg_question_five = Utils.findRequiredViewAsType(source, R.id.rg_question_five, "field 'rg_question_five'", RadioGroup.class);
    target.tv_question_six = Utils.findRequiredViewAsType(source, R.id.tv_question_six, "field 'tv_question_six'", TextView.class);
    target.rv_pic_six = Utils.findRequiredViewAsType(source, R.id.rv_pic_six, "field 'rv_pic_six'", RecyclerView.class);
    target.tv_question_seven = Utils.findRequiredViewAsType(source, R.id.tv_question_seven, "field 'tv_question_seven'", TextView.class);
    target.rv_pic_seven = Utils.findRequiredViewAsType(source, R.id.rv_pic_seven, "field 'rv_pic_seven'", RecyclerView.class);
    target.tv_question_eight = Utils.findRequiredViewAsType(source, R.id.tv_question_eight, "field 'tv_question_eight'", TextView.class);
    target.rv_pic_eight = Utils.findRequiredViewAsType(source, R.id.rv_pic_eight, "field 'rv_pic_eight'", RecyclerView.class);
    // The button is found once as a plain View, so the same instance can be cast for the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.bt_define, "field 'btDefine' and method 'onViewClicked'");
    target.btDefine = Utils.castView(view, R.id.bt_define, "field 'btDefine'", CommonButton.class);
    btDefineView = view;
    // DebouncingOnClickListener filters out clicks that follow each other too quickly, which
    // limits repeated submissions from a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is declared final so that this anonymous listener can call the activity's
        // handler.
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HealthMarkActivity target = this.target;
    // A second call throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_question_one = null;
    target.rg_question_one = null;
    target.et_input_content = null;
    target.tv_question_two = null;
    target.rg_question_two = null;
    target.tv_question_three = null;
    target.rg_question_three = null;
    target.tv_question_four = null;
    target.rg_question_four = null;
    target.tv_question_five = null;
    target.rg_question_five = null;
    target.tv_question_six = null;
    target.rv_pic_six = null;
    target.tv_question_seven = null;
    target.rv_pic_seven = null;
    target.tv_question_eight = null;
    target.rv_pic_eight = null;
    target.btDefine = null;

    // Removing the listener breaks the reference from the view to the activity that the anonymous
    // listener holds.
    btDefineView.setOnClickListener(null);
    btDefineView = null;
  }
}
