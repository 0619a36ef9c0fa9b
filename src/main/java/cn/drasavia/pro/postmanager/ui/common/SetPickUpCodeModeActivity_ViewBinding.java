/*
 * Wires the views of a pick-up-code settings screen to its activity and detaches them again. The
 * constructor looks up each view by resource id in the given root and stores it in a field of the
 * activity. Three views forward their clicks to the activity's onClick, and eleven EditTexts
 * forward every text change to the activity's onTextChanged. The constructor keeps each
 * listened-to view and its watcher in this binder's own fields, so unbind() can remove exactly
 * those listeners later. unbind() may run only once per binding; the binder holds the activity
 * from construction until then.
 */
package cn.drasavia.pro.postmanager.ui.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.ImgItemView;

/**
 * Implements ButterKnife's Unbinder, so the activity can release every reference made here with a
 * single unbind() call.
 */
public class SetPickUpCodeModeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses a null here to detect a second
     * call.
     */
    private SetPickUpCodeModeActivity target;

    /**
     * Each kept View pairs with either a click listener or the TextWatcher field that follows it,
     * because unbind() needs both the view and the exact watcher instance to detach it.
     */
    private View iivSelectModeView;
    private View etStartCodeType1View;
    /**
     * A TextWatcher can only be removed by passing the same instance, so each watcher is stored
     * rather than created inline.
     */
    private TextWatcher etStartCodeType1TextWatcher;
    private View etShelfCodeType2View;
    private TextWatcher etShelfCodeType2TextWatcher;
    private View etCodeType2View;
    private TextWatcher etCodeType2TextWatcher;
    private View etCodeType3View;
    private TextWatcher etCodeType3TextWatcher;
    private View etShelfCodeType4View;
    private TextWatcher etShelfCodeType4TextWatcher;
    private View etCodeType4View;
    private TextWatcher etCodeType4TextWatcher;
    private View etShelfCodeType5View;
    private TextWatcher etShelfCodeType5TextWatcher;
    private View etLayerCodeType5View;
    private TextWatcher etLayerCodeType5TextWatcher;
    private View etCodeType5View;
    private TextWatcher etCodeType5TextWatcher;
    private View etShelfCodeType6View;
    private TextWatcher etShelfCodeType6TextWatcher;
    private View etLayerCodeType6View;
    private TextWatcher etLayerCodeType6TextWatcher;
    /**
     * commonRightView has a click listener but no matching field on the activity; this reference
     * is the only way unbind() can reach it.
     */
    private View btDefineView;
    private View commonRightView;

    /**
     * Binds against the activity's whole window, so every id below must be somewhere in the
     * content the activity has set. Call this after setContentView, or the lookups fail.
     */
    public SetPickUpCodeModeActivity_ViewBinding(SetPickUpCodeModeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any id that is missing from source makes Utils throw an IllegalStateException whose message
     * includes the quoted description, which names the field or method that needed it. A view of
     * the wrong class fails the same way in castView.
     */
    public SetPickUpCodeModeActivity_ViewBinding(final SetPickUpCodeModeActivity target, View source) {
        // Kept so the listeners below and unbind() can reach the activity.
        this.target = target;

        View view;
        // The view is found once and then used twice: cast into the typed field, and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.iiv_select_mode, "field 'iivSelectMode' and method 'onClick'");
        target.iivSelectMode = Utils.castView(view, R.id.iiv_select_mode, "field 'iivSelectMode'", ImgItemView.class);
        iivSelectModeView = view;
        // DebouncingOnClickListener drops a further click that arrives before the main thread has
        // re-enabled it, so a fast double tap calls target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The activity gets the clicked view, so one onClick can tell apart this view,
                // btDefine and common_right, for example by id.
                target.onClick(v);
            }
        });
        // The eleven EditText blocks that follow all share one pattern: find, cast to EditText,
        // keep the view, build a watcher, attach it.
        view = Utils.findRequiredView(source, R.id.et_start_code_type1, "field 'etStartCodeType1' and method 'onTextChanged'");
        target.etStartCodeType1 = Utils.castView(view, R.id.et_start_code_type1, "field 'etStartCodeType1'", EditText.class);
        etStartCodeType1View = view;
        // Only onTextChanged forwards; the other two callbacks do nothing, as the interface
        // requires all three.
        etStartCodeType1TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No view reference is passed on, so the activity receives the same call shape
                // from all eleven fields; only the text and the change range (start, before,
                // count) reach it.
                target.onTextChanged(s, start, before, count);
            }



            // A no-op, because no handler is bound for the before-change phase.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }



            // A no-op, because the activity receives changes only through onTextChanged.
            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etStartCodeType1TextWatcher);
        // Views with no listener go straight through findRequiredViewAsType, since no View
        // reference has to be kept for unbind().
        target.llModeOne = Utils.findRequiredViewAsType(source, R.id.ll_mode_one, "field 'llModeOne'", LinearLayout.class);
        // The second input group has two text fields, both forwarding to the same handler.
        view = Utils.findRequiredView(source, R.id.et_shelf_code_type2, "field 'etShelfCodeType2' and method 'onTextChanged'");
        target.etShelfCodeType2 = Utils.castView(view, R.id.et_shelf_code_type2, "field 'etShelfCodeType2'", EditText.class);
        etShelfCodeType2View = view;
        etShelfCodeType2TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }



            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }



            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etShelfCodeType2TextWatcher);
        // etCodeType2 forwards its edits to the same handler as the shelf field above it.
        view = Utils.findRequiredView(source, R.id.et_code_type2, "field 'etCodeType2' and method 'onTextChanged'");
        target.etCodeType2 = Utils.castView(view, R.id.et_code_type2, "field 'etCodeType2'", EditText.class);
        etCodeType2View = view;
        etCodeType2TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }



            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }



            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etCodeType2TextWatcher);
        // llModeTwo is a container with no listener, so nothing about it is kept for unbind().
        target.llModeTwo = Utils.findRequiredViewAsType(source, R.id.ll_mode_two, "field 'llModeTwo'", LinearLayout.class);
        // A plain TextView with no listener; unbind() only clears the activity's field for it.
        target.tvDateDayType3 = Utils.findRequiredViewAsType(source, R.id.tv_date_day_type3, "field 'tvDateDayType3'", TextView.class);
        // The third group has one editable field plus the day TextView bound just above it.
        view = Utils.findRequiredView(source, R.id.et_code_type3, "field 'etCodeType3' and method 'onTextChanged'");
        target.etCodeType3 = Utils.castView(view, R.id.et_code_type3, "field 'etCodeType3'", EditText.class);
        etCodeType3View = view;
        etCodeType3TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }



            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }



            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etCodeType3TextWatcher);
        // The layout containers are bound without any listener, so only the activity's fields
        // point to them.
        target.llModeThree = Utils.findRequiredViewAsType(source, R.id.ll_mode_three, "field 'llModeThree'", LinearLayout.class);
        // The fourth group combines a shelf field, a day TextView and a code field.
        view = Utils.findRequiredView(source, R.id.et_shelf_code_type4, "field 'etShelfCodeType4' and method 'onTextChanged'");
        target.etShelfCodeType4 = Utils.castView(view, R.id.et_shelf_code_type4, "field 'etShelfCodeType4'", EditText.class);
        etShelfCodeType4View = view;
        etShelfCodeType4TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }



            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }



            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etShelfCodeType4TextWatcher);
        // Bound between two watched fields; the order does not matter because each lookup is
        // independent.
        target.tvDateDayType4 = Utils.findRequiredViewAsType(source, R.id.tv_date_day_type4, "field 'tvDateDayType4'", TextView.class);
        // Like the other watched fields, its edits reach the activity without saying which field
        // sent them.
        view = Utils.findRequiredView(source, R.id.et_code_type4, "field 'etCodeType4' and method 'onTextChanged'");
        target.etCodeType4 = Utils.castView(view, R.id.et_code_type4, "field 'etCodeType4'", EditText.class);
        etCodeType4View = view;
        etCodeType4TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }



            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }



            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etCodeType4TextWatcher);
        // llModeFour is another plain container with no listener to remove later.
        target.llModeFour = Utils.findRequiredViewAsType(source, R.id.ll_mode_four, "field 'llModeFour'", LinearLayout.class);
        // The fifth group has three watched fields: shelf, layer and code.
        view = Utils.findRequiredView(source, R.id.et_shelf_code_type5, "field 'etShelfCodeType5' and method 'onTextChanged'");
        target.etShelfCodeType5 = Utils.castView(view, R.id.et_shelf_code_type5, "field 'etShelfCodeType5'", EditText.class);
        etShelfCodeType5View = view;
        etShelfCodeType5TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }



            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }



            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etShelfCodeType5TextWatcher);
        // The layer field has its own watcher instance, stored so unbind() can remove that exact
        // one.
        view = Utils.findRequiredView(source, R.id.et_layer_code_type5, "field 'etLayerCodeType5' and method 'onTextChanged'");
        target.etLayerCodeType5 = Utils.castView(view, R.id.et_layer_code_type5, "field 'etLayerCodeType5'", EditText.class);
        etLayerCodeType5View = view;
        etLayerCodeType5TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }



            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }



            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etLayerCodeType5TextWatcher);
        // The last of the fifth group's three watched fields.
        view = Utils.findRequiredView(source, R.id.et_code_type5, "field 'etCodeType5' and method 'onTextChanged'");
        target.etCodeType5 = Utils.castView(view, R.id.et_code_type5, "field 'etCodeType5'", EditText.class);
        etCodeType5View = view;
        etCodeType5TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }



            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }



            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etCodeType5TextWatcher);
        // Both containers are bound before the sixth group's fields; neither has a listener.
        target.llModeFive = Utils.findRequiredViewAsType(source, R.id.ll_mode_five, "field 'llModeFive'", LinearLayout.class);
        target.llModeSix = Utils.findRequiredViewAsType(source, R.id.ll_mode_six, "field 'llModeSix'", LinearLayout.class);
        // The sixth group has a shelf field and a layer field, but no separate code field.
        view = Utils.findRequiredView(source, R.id.et_shelf_code_type6, "field 'etShelfCodeType6' and method 'onTextChanged'");
        target.etShelfCodeType6 = Utils.castView(view, R.id.et_shelf_code_type6, "field 'etShelfCodeType6'", EditText.class);
        etShelfCodeType6View = view;
        etShelfCodeType6TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }



            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }



            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etShelfCodeType6TextWatcher);
        // Last text field bound; after this, eleven watchers are attached in all.
        view = Utils.findRequiredView(source, R.id.et_layer_code_type6, "field 'etLayerCodeType6' and method 'onTextChanged'");
        target.etLayerCodeType6 = Utils.castView(view, R.id.et_layer_code_type6, "field 'etLayerCodeType6'", EditText.class);
        etLayerCodeType6View = view;
        etLayerCodeType6TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }



            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }



            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etLayerCodeType6TextWatcher);
        // btDefine shares the same onClick handler as iivSelectMode and common_right.
        view = Utils.findRequiredView(source, R.id.bt_define, "field 'btDefine' and method 'onClick'");
        target.btDefine = Utils.castView(view, R.id.bt_define, "field 'btDefine'", CommonButton.class);
        btDefineView = view;
        // Its own debouncing listener; because the click is forwarded with the view, the activity
        // can branch on it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only a click handler is bound here, so the activity gets no field for this view, and the
        // view is kept solely for unbind().
        view = Utils.findRequiredView(source, R.id.common_right, "method 'onClick'");
        commonRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases everything the constructor created: it clears the activity's fields, then detaches
     * the listeners. A second call throws.
     */
    @Override
    public void unbind() {
        // Read into a local first, because this.target is cleared on the next lines.
        SetPickUpCodeModeActivity target = this.target;
        // A repeated unbind() fails fast here instead of acting on views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before the work below means that even if something below throws, a
        // retry fails at the check above.
        this.target = null;

        // Nulls the 21 view fields on the activity so it no longer holds views of a layout that is
        // being torn down.
        target.iivSelectMode = null;
        target.etStartCodeType1 = null;
        target.llModeOne = null;
        target.etShelfCodeType2 = null;
        target.etCodeType2 = null;
        target.llModeTwo = null;
        target.tvDateDayType3 = null;
        target.etCodeType3 = null;
        target.llModeThree = null;
        target.etShelfCodeType4 = null;
        target.tvDateDayType4 = null;
        target.etCodeType4 = null;
        target.llModeFour = null;
        target.etShelfCodeType5 = null;
        target.etLayerCodeType5 = null;
        target.etCodeType5 = null;
        target.llModeFive = null;
        target.llModeSix = null;
        target.etShelfCodeType6 = null;
        target.etLayerCodeType6 = null;
        target.btDefine = null;

        // Listeners are removed through this binder's kept views, since the activity's fields were
        // nulled above.
        iivSelectModeView.setOnClickListener(null);
        iivSelectModeView = null;
        ((TextView) etStartCodeType1View).removeTextChangedListener(etStartCodeType1TextWatcher);
        // Each watcher is removed with the exact instance that was added, and only then are the
        // watcher and view references dropped.
        etStartCodeType1TextWatcher = null;
        etStartCodeType1View = null;
        ((TextView) etShelfCodeType2View).removeTextChangedListener(etShelfCodeType2TextWatcher);
        // The same remove-then-null order repeats for the other ten watched fields.
        etShelfCodeType2TextWatcher = null;
        etShelfCodeType2View = null;
        ((TextView) etCodeType2View).removeTextChangedListener(etCodeType2TextWatcher);
        etCodeType2TextWatcher = null;
        etCodeType2View = null;
        ((TextView) etCodeType3View).removeTextChangedListener(etCodeType3TextWatcher);
        etCodeType3TextWatcher = null;
        etCodeType3View = null;
        ((TextView) etShelfCodeType4View).removeTextChangedListener(etShelfCodeType4TextWatcher);
        etShelfCodeType4TextWatcher = null;
        etShelfCodeType4View = null;
        ((TextView) etCodeType4View).removeTextChangedListener(etCodeType4TextWatcher);
        etCodeType4TextWatcher = null;
        etCodeType4View = null;
        ((TextView) etShelfCodeType5View).removeTextChangedListener(etShelfCodeType5TextWatcher);
        // Each field in the fifth group is detached separately, because each has its own watcher.
        etShelfCodeType5TextWatcher = null;
        etShelfCodeType5View = null;
        ((TextView) etLayerCodeType5View).removeTextChangedListener(etLayerCodeType5TextWatcher);
        etLayerCodeType5TextWatcher = null;
        etLayerCodeType5View = null;
        ((TextView) etCodeType5View).removeTextChangedListener(etCodeType5TextWatcher);
        etCodeType5TextWatcher = null;
        etCodeType5View = null;
        ((TextView) etShelfCodeType6View).removeTextChangedListener(etShelfCodeType6TextWatcher);
        // The sixth group's two watchers are the last text listeners to go.
        etShelfCodeType6TextWatcher = null;
        etShelfCodeType6View = null;
        ((TextView) etLayerCodeType6View).removeTextChangedListener(etLayerCodeType6TextWatcher);
        etLayerCodeType6TextWatcher = null;
        etLayerCodeType6View = null;
        // Removing the click listener drops the anonymous class, and with it the anonymous class's
        // hold on the activity.
        btDefineView.setOnClickListener(null);
        btDefineView = null;
        // This view has no activity field, so nulling its listener and this reference is all the
        // cleanup it needs.
        commonRightView.setOnClickListener(null);
        commonRightView = null;
    }
}
