/*
 * Fills item_py_order rows from MTOrderBean.orderInfoBean records through the project's
 * BaseAdapter. Status decides the status label and its red, green or gray colour, and each
 * remaining field falls back to default_words when its text is empty.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.MTOrderBean;

public class PYOrderAdapter extends BaseAdapter<MTOrderBean.orderInfoBean> {

    /**
     * Used for string lookups; the colour calls use the context field inherited from BaseAdapter.
     */
    private Context mContext;

    public PYOrderAdapter(Context context) {
        super(context, R.layout.item_py_order);
        mContext = context;

    }

    @Override
    protected void convert(final int position, final ViewHolder holder, final MTOrderBean.orderInfoBean item) {

        // Only statuses 2, 3 and 4 are matched; any other value writes nothing to tv_status, so it
        // keeps whatever text and colour the holder already had. Within a case, an empty
        // createTime replaces the label with default_words, while the colour is still applied.
        switch (item.status) {
            case 2:
                holder.setText(R.id.tv_status, TextUtils.isEmpty(item.createTime) ? mContext.getString(R.string.default_words) : "待确认");
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.red));
                break;
            case 3:
                holder.setText(R.id.tv_status, TextUtils.isEmpty(item.createTime) ? mContext.getString(R.string.default_words) : "已确认");
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.green));
                break;
            case 4:
                holder.setText(R.id.tv_status, TextUtils.isEmpty(item.createTime) ? mContext.getString(R.string.default_words) : "已退样");
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.text_color_gray));
                break;
        }

        // The 添加时间： prefix is added only to a non-empty createTime; an empty one shows
        // default_words alone.
        holder.setText(R.id.tv_create_time, TextUtils.isEmpty(item.createTime) ? mContext.getString(R.string.default_words) : "添加时间：" + item.createTime);

        holder.setText(R.id.tv_create_time, TextUtils.isEmpty(item.createTime) ? mContext.getString(R.string.default_words) : "添加时间：" + item.createTime);
        // Only productType 1 gives the single-pack label; every other value gives the combination
        // label.
        holder.setText(R.id.tv_product_type, item.productType == 1 ? "单包" : "组合包");
        holder.setText(R.id.tv_parcel_code, TextUtils.isEmpty(item.parcelCode) ? mContext.getString(R.string.default_words) : item.parcelCode);
        holder.setText(R.id.tv_combined_product, TextUtils.isEmpty(item.combinedProduct) ? mContext.getString(R.string.default_words) : item.combinedProduct);


        holder.setText(R.id.tv_express_code, TextUtils.isEmpty(item.expCode) ? mContext.getString(R.string.default_words) : item.expCode);
        holder.setText(R.id.tv_cabinet_code, TextUtils.isEmpty(item.cabinetCode) ? mContext.getString(R.string.default_words) : item.cabinetCode);
        // An empty cellCode still keeps the 格口： prefix, followed by default_words.
        holder.setText(R.id.tv_cell_code, TextUtils.isEmpty(item.cellCode) ? ("格口：" + mContext.getString(R.string.default_words)) : ("格口：" + item.cellCode));
        holder.setText(R.id.tv_user_name, TextUtils.isEmpty(item.userName) ? mContext.getString(R.string.default_words) : item.userName);
        holder.setText(R.id.tv_user_phone, TextUtils.isEmpty(item.userPhone) ? mContext.getString(R.string.default_words) : item.userPhone);

    }

}
