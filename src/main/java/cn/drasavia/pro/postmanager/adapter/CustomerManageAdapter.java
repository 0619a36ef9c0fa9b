/*
 * Shows customers with name, creation time, a phone number formatted by StringUtils.getSafePhone
 * using the isEyesCheck flag, and a coloured label. The call, eye toggle and delete views are
 * registered as child clicks, so the screen decides what each tap does. The eye button's checked
 * state is set from isEyesCheck on every bind.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.CustomerManageBean;
import cn.drasavia.pro.postmanager.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @ClassName CustomerManageAdapter
 * @Description 基础设置中的客户管理适配器
 **/
public class CustomerManageAdapter extends BaseQuickAdapter<CustomerManageBean.ListBean, BaseViewHolder> {

    public CustomerManageAdapter() {
        super(R.layout.item_customer_manage);
        addChildClickViewIds(R.id.iv_call, R.id.rb_eyes, R.id.iv_detele);
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerManageBean.ListBean item) {
        // The label view is the one the label branches below style.
        final TextView label = holder.getView(R.id.tv_type);
        //客户姓名
        holder.setText(R.id.tv_name, TextUtils.isEmpty(item.name) ? getContext().getString(R.string.default_words) : item.name);
        //创建日期
        holder.setText(R.id.tv_time, TextUtils.isEmpty(item.createTime) ? getContext().getString(R.string.default_words) : item.createTime);
        // A null or empty phone shows the default text. Otherwise the phone and isEyesCheck both
        // go to getSafePhone, so changing the flag and rebinding changes the shown text.
        holder.setText(R.id.tv_phone, TextUtils.isEmpty(item.phone) ? getContext().getString(R.string.default_words) : StringUtils.getInstance().getSafePhone(item.phone + "", item.isEyesCheck));
        //设置眼睛状态
        ((RadioButton) holder.getView(R.id.rb_eyes)).setChecked(item.isEyesCheck);

        // Labels 1, 2 and 3 map to the common, blacklist and delivery-door styles, and each branch
        // sets text colour, background shape and text together. Any other value leaves the label
        // view as it was.
        if (1 == item.label) {
            label.setTextColor(ContextCompat.getColor(getContext(), R.color.color_efb134));
            label.setBackgroundResource(R.drawable.shape_6_yellow);
            label.setText(getContext().getText(R.string.customer_common));
        } else if (2 == item.label) {
            label.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            label.setBackgroundResource(R.drawable.shape_6_red);
            label.setText(getContext().getText(R.string.customer_blacklist));
        } else if (3 == item.label) {
            label.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
            label.setBackgroundResource(R.drawable.shape_6_green);
            label.setText(getContext().getText(R.string.customer_delivery_door));
        }
    }

}
