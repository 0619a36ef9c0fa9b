/*
 * Shows a shop-code entry screen whose confirm button is enabled only while the code field holds
 * text. initUI styles the explanation and bottom areas, starts the button disabled and registers
 * the activity as the field's TextWatcher. Each edit then reaches afterTextChanged, which
 * recomputes the button state.
 */
package cn.drasavia.pro.postmanager.ui.mine.set;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseActivity;
import cn.drasavia.pro.postmanager.view.CommonButton;
import cn.drasavia.pro.postmanager.view.CommonEditText;

public class SfExpressActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.bt_define)
    CommonButton bt_define;
    @BindView(R.id.et_shop_code)
    CommonEditText et_shop_code;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_explain_bg)
    LinearLayout ll_explain_bg;

    @Override
    protected void initUI() {
        initTitleBar();
        // Tints the explanation block's existing background with a single colour for every state.
        ll_explain_bg.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_fff2da)));
        ll_bottom.setBackgroundColor(ContextCompat.getColor(this, R.color.common_bg));
        bt_define.setText(getString(R.string.affirm));
        // Starts disabled because the field is empty at first; setBtnOkStatus enables it after the
        // first edit that leaves text.
        bt_define.setEnabled(false);
        et_shop_code.addTextChangedListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only this callback does work, since the other two are empty, so the state is checked
        // once per finished edit.
        setBtnOkStatus();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_sf_express;
    }

    /**
     * 店铺编码不为空时确定按钮才能点亮
     */
    private void setBtnOkStatus() {
        // TextUtils.isEmpty is true for null or zero length, so a field cleared back to empty
        // disables the button again.
        if (!TextUtils.isEmpty(et_shop_code.getRealText())) {
            bt_define.setEnabled(true);
        } else {
            bt_define.setEnabled(false);
        }
    }
}
