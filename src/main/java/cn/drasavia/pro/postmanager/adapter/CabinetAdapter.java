package cn.drasavia.pro.postmanager.adapter;

import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.CabinetBean;
import cn.drasavia.pro.postmanager.entity.LoginUserBean;
import cn.drasavia.pro.postmanager.utils.SPUtil;
import cn.drasavia.pro.postmanager.utils.SystemUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CabinetAdapter extends BaseQuickAdapter<CabinetBean.CabinetListBean, BaseViewHolder> {
    private LoginUserBean.StationRoleBean loginUserBean;
    public CabinetAdapter(){
        super(R.layout.item_cabinet);
        // The role is read only here, so a login change after construction is not reflected until
        // a new adapter is made.
        loginUserBean = (LoginUserBean.StationRoleBean) SPUtil.getInstance().getBean("key_login_user");
        addChildClickViewIds(R.id.btn_delivery_record,R.id.btn_look_grid,R.id.btn_more,R.id.btn_compile,R.id.iv_print,R.id.iv_qr_code);
    }

    @Override
    protected void convert(BaseViewHolder holder, CabinetBean.CabinetListBean item) {
        // The name is built as "name (code) soft (hw) ", which gives showTips the ") " marker it
        // looks for.
        holder.setText(R.id.tv_name,item.name +" ("+item.code+") "+item.softVersion+" ("+item.hwareVersion+") ");
        TextView view = holder.getView(R.id.tv_name);
        showTips(view);
        holder.setText(R.id.tv_address,item.addr);
        // linkStatus 1 is online, 2 offline, and any other value unknown.
        holder.setText(R.id.tv_state,item.linkStatus==1 ? getContext().getString(R.string.equipment_state_online) :
                item.linkStatus==2 ? getContext().getString(R.string.equipment_state_offline) :getContext().getString(R.string.unknown));
        // Only status 1 gets the green tint, so offline and unknown are both red.
        holder.getView(R.id.tv_state).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(),item.linkStatus==1 ? R.color.color_0adc1d : R.color.red)));
        holder.setGone(R.id.btn_compile,loginUserBean.role == 3);
        holder.setText(R.id.tv_occupy,""+item.useCount);
        holder.setText(R.id.tv_leisure,""+item.free);
        holder.setText(R.id.tv_malfunction,""+item.faultCount);
        holder.setText(R.id.tv_all_amount,""+item.cellCount);
        holder.setText(R.id.tv_occupy_ratio,item.cellUsedRate);
        TextView tv_operation_state = (TextView) holder.getView(R.id.tv_operation_state);
        // Operating state shows as running only for status 3; every other value shows as disabled,
        // in red.
        tv_operation_state.setText(item.status == 3 ? getContext().getString(R.string.operation) : getContext().getString(R.string.forbidden_ed));
        tv_operation_state.setTextColor(ContextCompat.getColor(getContext(), item.status == 3 ? R.color.color_0adc1d : R.color.red));
        // isIwristPhone devices get a short fixed title instead of the operation_state string.
        holder.setText(R.id.tv_operation_state_title, SystemUtils.getInstance().isIwristPhone() ? "状态" : getContext().getString(R.string.operation_state));
        // The stored business type defaults to 1, so the button stays visible when nothing is
        // saved.
        holder.setGone(R.id.btn_delivery_record,SPUtil.getInstance().getInt("key_station_business_type",1)==2);
    }

    // Highlights the version part of the name (after the first ") ")
    public void showTips(TextView textView) {
        String text = textView.getText().toString();
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append(text);
        // The span starts at the space after the first ") ". For "Box (A1) v2 (h3) " that marker
        // sits at index 7, so the coloured part is " v2 (h3) ". If the name itself contains ") ",
        // the span starts earlier. If the marker is missing, indexOf gives -1 and the whole text
        // is coloured.
        int targetIndex = text.indexOf(") ");
        spanBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // updateDrawState sets the span's colour and removes the default link underline.
                ds.setColor(getContext().getResources().getColor(R.color.color_efb134));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        }, targetIndex + 1, text.length(), 0);
        // LinkMovementMethod lets the TextView pass touches to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spanBuilder, TextView.BufferType.SPANNABLE);
    }
}
