/*
 * A full-width dialog anchored to the bottom of the screen, with two action buttons whose clicks
 * callers supply and a cancel button that dismisses it. The constructor sets the content and binds
 * the views, then sets gravity, animation and size. Binding must come before init, since init uses
 * btn_take_phone_pop. The setters that register listeners return the dialog for chaining.
 */
package cn.drasavia.pro.postmanager.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;

public class BottomDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.btn_take_phone_pop)
    CommonButton btn_take_phone_pop;

    @BindView(R.id.btn_tag_return)
    CommonButton btn_tag_return;

    public BottomDialog(Context context) {
        super(context, R.style.Dialog);

        setContentView(R.layout.item_express_query_detail_more);
        // Binding a Dialog searches its window's decor view, so setContentView must come first.
        ButterKnife.bind(this);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popwindow_anim_style);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        init();
    }

    private void init() {
        btn_take_phone_pop.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the take-phone button's listener only; the cancel button keeps its own handling.
     */
    public BottomDialog setOnClickListener(View.OnClickListener onClickListener) {
        btn_take_phone_pop.setOnClickListener(onClickListener);
        return this;
    }

    public BottomDialog setTagReturnOnClickListener(View.OnClickListener onClickListener) {
        btn_tag_return.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * Expects a View visibility constant such as VISIBLE or GONE.
     */
    public void setTagReturnVisibility(int visibile) {
        btn_tag_return.setVisibility(visibile);
    }

    /**
     * Wired to btn_cancle_pop by the binding class; any other id falls to the default branch and
     * does nothing.
     */
    @OnClick(R.id.btn_cancle_pop)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancle_pop:
                dismiss();
                break;
            default:
                break;
        }
    }
}
