/*
 * Fills item_py_order rows from MTOrderBean.orderInfoBean records through the project's
 * BaseAdapter, whose convert receives each row's position, holder and item. Statuses 102, 103 and
 * 104 each set a fixed status label and colour. Every other text field shows default_words when
 * its source string is empty.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.MTOrderBean;

public class PYGoodsOrderAdapter extends BaseAdapter<MTOrderBean.orderInfoBean> {

    /**
     * Kept from the constructor for string lookups; the colour calls use the context field from
     * the base class instead.
     */
    private Context mContext;

    public PYGoodsOrderAdapter(Context context) {
        super(context, R.layout.item_py_order);
        mContext = context;

    }

    @Override
    protected void convert(final int position, final ViewHolder holder, final MTOrderBean.orderInfoBean item) {


        // Only 102, 103 and 104 are handled; any other status leaves tv_status text and colour as
        // the holder already had them. Each case shows default_words in place of its label when
        // createTime is empty, so the status text depends on createTime as well as status.
        switch (item.status) {
            case 102:
                holder.setText(R.id.tv_status, TextUtils.isEmpty(item.createTime) ? mContext.getString(R.string.default_words) : "已投递");
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.red));
                break;
            case 103:
                holder.setText(R.id.tv_status, TextUtils.isEmpty(item.createTime) ? mContext.getString(R.string.default_words) : "已支付");
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.green));

                break;
            case 104:
                holder.setText(R.id.tv_status, TextUtils.isEmpty(item.createTime) ? mContext.getString(R.string.default_words) : "已退回");
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(context, R.color.text_color_gray));
                break;
        }

        holder.setText(R.id.tv_create_time, TextUtils.isEmpty(item.createTime) ? mContext.getString(R.string.default_words) : "添加时间：" + item.createTime);


        holder.setText(R.id.tv_create_time, TextUtils.isEmpty(item.createTime) ? mContext.getString(R.string.default_words) : "添加时间：" + item.createTime);
        // productType 1 selects the single-pack label; any other value, 0 included, selects the
        // combination label.
        holder.setText(R.id.tv_product_type, item.productType == 1 ? "单包" : "组合包");
        holder.setText(R.id.tv_parcel_code, TextUtils.isEmpty(item.parcelCode) ? mContext.getString(R.string.default_words) : item.parcelCode);
        holder.setText(R.id.tv_combined_product, TextUtils.isEmpty(item.combinedProduct) ? mContext.getString(R.string.default_words) : item.combinedProduct);


        holder.setText(R.id.tv_express_code, TextUtils.isEmpty(item.expCode) ? mContext.getString(R.string.default_words) : item.expCode);
        holder.setText(R.id.tv_cabinet_code, TextUtils.isEmpty(item.cabinetCode) ? mContext.getString(R.string.default_words) : item.cabinetCode);
        // The 格口 prefix stays on the fallback too: an empty cellCode gives the prefix followed by
        // default_words.
        holder.setText(R.id.tv_cell_code, TextUtils.isEmpty(item.cellCode) ? ("格口：" + mContext.getString(R.string.default_words)) : ("格口：" + item.cellCode));
        holder.setText(R.id.tv_user_name, TextUtils.isEmpty(item.userName) ? mContext.getString(R.string.default_words) : item.userName);
        holder.setText(R.id.tv_user_phone, TextUtils.isEmpty(item.userPhone) ? mContext.getString(R.string.default_words) : item.userPhone);

    }

}
