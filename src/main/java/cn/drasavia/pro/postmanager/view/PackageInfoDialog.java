/*
 * Shows a bottom-anchored dialog where the user picks one goods type from a tag list and enters a
 * package weight, then hands both to a ConfirmClickListener. The constructor inflates the layout,
 * binds the views, positions the window and calls init, which fills the tag layout from the
 * caller's ScreenPopBean list and installs the weight input filter. Tag clicks change the select
 * flags in that same list, and getGoodsType reads them back. onClick routes every bound view: plus
 * and minus go through changeWeight, confirm goes through validation, the link opens
 * PrivacyActivity, and close dismisses.
 */
package cn.drasavia.pro.postmanager.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.app.JlbApp;
import cn.drasavia.pro.postmanager.entity.ScreenPopBean;
import cn.drasavia.pro.postmanager.ui.PrivacyActivity;
import cn.drasavia.pro.postmanager.utils.DecimalDigitsInputFilter;
import cn.drasavia.pro.postmanager.utils.IntentUtil;
import cn.drasavia.pro.postmanager.utils.MathUtil;
import cn.drasavia.pro.postmanager.utils.StringUtils;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class PackageInfoDialog extends Dialog implements View.OnClickListener {

    private Context context;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.iv_subtract)
    ImageView iv_subtract;
    @BindView(R.id.bt_define)
    CommonButton bt_define;
    private ConfirmClickListener confirmClickListener;
    /**
     * This is the same list object the caller passed in, and selection toggles are written into
     * its beans, so the caller sees the chosen type there too.
     */
    private List<ScreenPopBean> mList;

    public PackageInfoDialog(Context context, List<ScreenPopBean> mList) {
        super(context, R.style.Dialog);
        this.context=context;
        // The content must be set before binding, because binding looks up the annotated views in
        // this layout. mList is assigned before init because initFlowLayout adapts it.
        setContentView(R.layout.dialog_package_info_layout);
        ButterKnife.bind(this);
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.popwindow_anim_style);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mList=mList;
        init();
    }

    private void init() {
        tv_title.setText("物品信息");
        initFlowLayout();
        et_weight.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(9,2)});
    }

    private void setEtWeightSelection() {
        // Moves the cursor to the end after the plus or minus button replaces the text, so further
        // typing appends.
        et_weight.setSelection(et_weight.getText().toString().length());
    }

    /**物品类型**/
    private void initFlowLayout() {
        TagAdapter<ScreenPopBean> tagAdapter = new TagAdapter<ScreenPopBean>(mList) {
            @Override
            public View getView(FlowLayout parent, int position, ScreenPopBean bean) {
                // Selected beans render orange with white text and the others white with grey
                // text. The notifyDataChanged call in the click handler re-runs this for every
                // tag.
                TextView tv_tag = (TextView) LayoutInflater.from(PackageInfoDialog.this.context).inflate(R.layout.item_send_flow_type, parent,false);
                tv_tag.setText(bean.getName());
                if (bean.isSelect()) {
                    tv_tag.setBackgroundResource(R.drawable.shape_4_orange);
                    tv_tag.setTextColor(PackageInfoDialog.this.context.getResources().getColor(R.color.white));
                } else {
                    tv_tag.setBackgroundResource(R.drawable.shape_4_white);
                    tv_tag.setTextColor(PackageInfoDialog.this.context.getResources().getColor(R.color.color_666666));
                }
                return tv_tag;
            }
        };

        flowlayout.setAdapter(tagAdapter);

        // Works as a single choice with toggle: every other bean is cleared, then the tapped one
        // flips. Tapping the already-selected tag therefore leaves nothing selected, and confirm
        // will ask for a type again. Returning true marks the click as handled.
        flowlayout.setOnTagClickListener((view, position, parent) -> {
            for (int index=0;index<mList.size();index++){
                if(index != position)
                    mList.get(index).setSelect(false);
            }
            boolean state=mList.get(position).isSelect();
            mList.get(position).setSelect(!state);
            tagAdapter.notifyDataChanged();
            return true;
        });
    }

    /**
     * Returns the name of the first selected bean, or an empty string when none is selected, which
     * confirm treats as missing.
     */
    private String getGoodsType() {
        for (ScreenPopBean bean:mList) {
            if (bean.isSelect())
                return bean.getName();
        }
        return "";
    }

    public void setOnConfirmClickListener(ConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    @Override
    @OnClick({R.id.iv_close, R.id.iv_subtract, R.id.iv_add, R.id.bt_define, R.id.tv_violate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
            case R.id.iv_subtract:
                changeWeight(view.getId());
                break;
            case R.id.bt_define:
                // The checks run in order, weight first and then goods type. The listener fires
                // only when both pass, and the dialog stays open either way, so the caller decides
                // when to dismiss it.
                if (StringUtils.getInstance().isZero(et_weight.getText().toString())){
                    JlbApp.mApp.toast(context.getString(R.string.please_input_package_weight));
                    return;
                }
                if (TextUtils.isEmpty(getGoodsType())){
                    JlbApp.mApp.toast("请选择物品类型");
                    return;
                }
                if (confirmClickListener != null){
                    confirmClickListener.confirm(getGoodsType(),et_weight.getText().toString());
                }
                break;
            case R.id.tv_violate:
                Bundle bundle = new Bundle();
                bundle.putInt("mode", 4);
                // The cast requires the dialog to have been built with an Activity context; any
                // other Context throws ClassCastException here.
                IntentUtil.getInstance().startActivity((Activity) context, PrivacyActivity.class, bundle);
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    private void changeWeight(int id) {
        // Unparsable text, including a blank field, counts as zero, so plus on an empty field
        // yields 1.0.
        double weight;
        try {
            weight =Double.parseDouble(et_weight.getText().toString());
        } catch (NumberFormatException e) {
            weight = 0;
        }
        switch (id) {
            case R.id.iv_add:
                weight+=1.00;
                // String.valueOf keeps Java double formatting: 2.5 becomes 3.5, and 2 becomes 3.0.
                et_weight.setText(String.valueOf(weight));
                break;
            case R.id.iv_subtract:
                double doubleValue=weight-1.00;
                MathUtil.getInstance().format2(doubleValue);
                // Subtraction never goes to zero or below. From 1 the result is 0, so the method
                // returns early and leaves the text and cursor unchanged. From 3.5 the field gets
                // MathUtil's format2 text for 2.5.
                if (doubleValue<=0){
                    return;
                }
                et_weight.setText(MathUtil.getInstance().format2(doubleValue));
                break;
        }
        setEtWeightSelection();
    }

    /**
     * Receives the selected type name and the raw, unparsed weight text.
     */
    public interface ConfirmClickListener {
        void confirm(String goodType,String weightStr);
    }
}
