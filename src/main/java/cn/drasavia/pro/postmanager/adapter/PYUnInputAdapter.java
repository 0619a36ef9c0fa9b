/*
 * Fills item_py_uninput rows from MTOrderBean.orderInfoBean records with creation time, product
 * type, parcel code and combined product, showing default_words wherever the source text is empty.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.MTOrderBean;

public class PYUnInputAdapter extends BaseAdapter<MTOrderBean.orderInfoBean> {

    private Context mContext;

    public PYUnInputAdapter(Context context) {
        super(context, R.layout.item_py_uninput);
        mContext = context;

    }

    @Override
    protected void convert(final int position, final ViewHolder holder, final MTOrderBean.orderInfoBean item) {

        // A non-empty createTime gets the 添加时间： prefix; an empty one shows default_words without
        // it.
        holder.setText(R.id.tv_create_time, TextUtils.isEmpty(item.createTime) ? mContext.getString(R.string.default_words) : "添加时间：" + item.createTime);

        // Only productType 1 selects the single-pack label; all other values select the
        // combination label.
        holder.setText(R.id.tv_product_type, item.productType == 1 ? "单包" : "组合包");
        holder.setText(R.id.tv_parcel_code, TextUtils.isEmpty(item.parcelCode) ? mContext.getString(R.string.default_words) : item.parcelCode);
        holder.setText(R.id.tv_combined_product, TextUtils.isEmpty(item.combinedProduct) ? mContext.getString(R.string.default_words) : item.combinedProduct);


    }

}
