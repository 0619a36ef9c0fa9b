/*
 * Binds the move-warehouse screen's layout views to fields of MoveWareHouseActivity and routes
 * their events back to it, after the base binding has bound the shared views. Four views
 * (ll_pickup_mode, tv_new_pickup_code, iv_scan, bt_define) forward clicks to one onClick, so the
 * activity tells them apart by the view passed in; et_new_hj_code and et_code share one
 * onFocusChange, and et_code also forwards editor actions. Each view given a listener is kept in a
 * field so unbind can remove it. unbind clears the activity fields and listeners and then calls
 * the base unbind; a second call throws.
 */
package cn.drasavia.pro.postmanager.ui.home.hj_move_warehouse;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseOcrAndBarCodeActivity_ViewBinding;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

/**
 * @desc MoveWareHouseActivity
 */

public class MoveWareHouseActivity_ViewBinding extends BaseOcrAndBarCodeActivity_ViewBinding {
	/**
	 * Held until unbind; null here is the sign that bindings were already cleared.
	 */
	private MoveWareHouseActivity target;
	
	/**
	 * These views are kept only so unbind can detach the listeners set on them; views bound
	 * without a listener are not stored here.
	 */
	private View ll_pickup_modeView;
	private View tv_new_pickup_codeView;
	private View et_new_hj_codeView;
	private View iv_scanView;
	private View et_codeView;
	private View bt_defineView;
	
	public MoveWareHouseActivity_ViewBinding(MoveWareHouseActivity target) {
		// Uses the window's decor view as the lookup root, so the activity's content view must
		// already be set when this runs.
		this(target, target.getWindow().getDecorView());
	}
	
	public MoveWareHouseActivity_ViewBinding(final MoveWareHouseActivity target, View source) {
		// The base binding runs first, so its views are bound before this screen's own views.
		super(target, source);
		
		this.target = target;
		
		View view;
		// findRequiredView throws if the id is absent from the layout; the description string is
		// only used in that error message.
		view = Utils.findRequiredView(source, R.id.ll_pickup_mode, "field 'll_pickup_mode' and method 'onClick'");
		target.ll_pickup_mode = Utils.castView(view, R.id.ll_pickup_mode, "field 'll_pickup_mode'", LinearLayout.class);
		ll_pickup_modeView = view;
		// The debouncing listener drops rapid repeat clicks before they reach onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		
		// Bound by type with no listener, so nothing about this view needs undoing in unbind
		// beyond clearing the field.
		target.tv_pickup_mode = Utils.findRequiredViewAsType(source, R.id.tv_pickup_mode, "field 'tv_pickup_mode'", TextView.class);
		target.cb_pickup_mode = Utils.findRequiredViewAsType(source, R.id.cb_pickup_mode, "field 'cb_pickup_mode'", CheckBox.class);
		target.ll_new_pickup_code = Utils.findRequiredViewAsType(source, R.id.ll_new_pickup_code, "field 'll_new_pickup_code'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_new_pickup_code, "field 'tv_new_pickup_code' and method 'onClick'");
		target.tv_new_pickup_code = Utils.castView(view, R.id.tv_new_pickup_code, "field 'tv_new_pickup_code'", TextView.class);
		tv_new_pickup_codeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		
		target.ll_new_hj_code = Utils.findRequiredViewAsType(source, R.id.ll_new_hj_code, "field 'll_new_hj_code'", LinearLayout.class);
		// Focus changes from this field and from et_code both arrive at the same onFocusChange,
		// distinguished by the view argument.
		view = Utils.findRequiredView(source, R.id.et_new_hj_code, "field 'et_new_hj_code' and method 'onFocusChange'");
		target.et_new_hj_code = Utils.castView(view, R.id.et_new_hj_code, "field 'et_new_hj_code'", CommonEditText.class);
		et_new_hj_codeView = view;
		view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View p0, boolean p1) {
				target.onFocusChange(p0, p1);
			}
		});
		
		view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onClick'");
		target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
		iv_scanView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		
		// et_code gets two listeners, editor action and focus change, and both are removed in
		// unbind.
		view = Utils.findRequiredView(source, R.id.et_code, "field 'et_code', method 'onEditorAction', and method 'onFocusChange'");
		target.et_code = Utils.castView(view, R.id.et_code, "field 'et_code'", CommonEditText.class);
		et_codeView = view;
		((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
				// The returned value tells the TextView whether the activity consumed the editor
				// action.
				return target.onEditorAction(p0, p1, p2);
			}
		});
		view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View p0, boolean p1) {
				target.onFocusChange(p0, p1);
			}
		});
		
		view = Utils.findRequiredView(source, R.id.bt_define, "field 'bt_define' and method 'onClick'");
		target.bt_define = Utils.castView(view, R.id.bt_define, "field 'bt_define'", CommonButton.class);
		bt_defineView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		
		target.rv_exp_tips = Utils.findRequiredViewAsType(source, R.id.rv_exp_tips, "field 'rv_exp_tips'", RecyclerView.class);
	}
	
	@Override
	public void unbind() {
		// Copied to a local before the field is cleared, so the rest of the method can still reach
		// the activity.
		MoveWareHouseActivity target = this.target;
		// Guards against a second unbind, which would otherwise hit the nulled view fields.
		if(target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		
		target.ll_pickup_mode = null;
		target.tv_pickup_mode = null;
		target.cb_pickup_mode = null;
		target.ll_new_pickup_code = null;
		target.tv_new_pickup_code = null;
		target.ll_new_hj_code = null;
		target.et_new_hj_code = null;
		target.iv_scan = null;
		target.et_code = null;
		target.bt_define = null;
		target.rv_exp_tips = null;
		
		// Removing listeners drops the anonymous classes that hold the activity, so the views no
		// longer reference it.
		ll_pickup_modeView.setOnClickListener(null);
		ll_pickup_modeView = null;
		tv_new_pickup_codeView.setOnClickListener(null);
		tv_new_pickup_codeView = null;
		et_new_hj_codeView.setOnFocusChangeListener(null);
		et_new_hj_codeView = null;
		iv_scanView.setOnClickListener(null);
		iv_scanView = null;
		((TextView) et_codeView).setOnEditorActionListener(null);
		et_codeView.setOnFocusChangeListener(null);
		et_codeView = null;
		bt_defineView.setOnClickListener(null);
		bt_defineView = null;
		
		// The base unbind runs last, after this screen's own bindings are cleared.
		super.unbind();
	}
}
