/*
 * Fills item_py_uninput rows from MTOrderBean.orderInfoBean records: a fixed status label, then
 * creation time, product type, parcel code and combined product, each showing default_words when
 * its text is empty.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.MTOrderBean;

public class PYGoodsOrderUnInputAdapter extends BaseAdapter<MTOrderBean.orderInfoBean> {

    private Context mContext;

    public PYGoodsOrderUnInputAdapter(Context context) {
        super(context, R.layout.item_py_uninput);
        mContext = context;

    }

    @Override
    protected void convert(final int position, final ViewHolder holder, final MTOrderBean.orderInfoBean item) {


        // The same fixed label goes on every row, whatever item.status holds.
        holder.setText(R.id.tv_name, "待投递");
        holder.setText(R.id.tv_create_time, TextUtils.isEmpty(item.createTime) ? mContext.getString(R.string.default_words) : "添加时间：" + item.createTime);

        // productType 1 selects the single-pack label; every other value selects the combination
        // label.
        holder.setText(R.id.tv_product_type, item.productType == 1 ? "单包" : "组合包");
        holder.setText(R.id.tv_parcel_code, TextUtils.isEmpty(item.parcelCode) ? mContext.getString(R.string.default_words) : item.parcelCode);
        holder.setText(R.id.tv_combined_product, TextUtils.isEmpty(item.combinedProduct) ? mContext.getString(R.string.default_words) : item.combinedProduct);



    }

}
