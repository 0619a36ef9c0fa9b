/*
 * Binds warehouse record entries into item rows, picking one of two layouts of data by whether
 * amount is zero. A zero amount shows expressLogo, expCode, the dispatch-fee label and
 * pickupPrice. Any other amount shows icon, orderNum, the delivery-income label and amount itself.
 * Either price goes through MathUtil.fenToyuan and gets a "+" prefix, and Glide work on the logo
 * view is cleared when a row is recycled.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.WareHouseRecordBean;
import cn.drasavia.pro.postmanager.utils.MathUtil;

import com.bumptech.glide.Glide;

public class WareHouseRecordAdapter extends BaseAdapter<WareHouseRecordBean.ListBean> {

    public WareHouseRecordAdapter(Context context) {
        super(context, R.layout.item_warehouse_record);
    }

    @Override
    protected void convert(int position, ViewHolder holder, WareHouseRecordBean.ListBean bean) {
        // A zero amount means the fee to show is in pickupPrice. For example, amount 0 with
        // pickupPrice 150 shows "+" followed by fenToyuan("150").
        if (bean.amount == 0) {
            if (TextUtils.isEmpty(bean.expressLogo)) {
                holder.setImageResource(context, R.id.iv_company, R.drawable.icon_company_default);
            } else {
                // Appending "" turns a non-empty value into a String without changing its text.
                holder.setImageUrl(R.id.iv_company, context, bean.expressLogo + "");
            }
        } else {
            if (TextUtils.isEmpty(bean.icon)) {
                holder.setImageResource(context, R.id.iv_company, R.drawable.icon_company_default);
            } else {
                holder.setImageUrl(R.id.iv_company, context, bean.icon + "");
            }
        }
        holder.setText(R.id.tv_exp_code, bean.amount == 0 ? bean.expCode : bean.orderNum);
        holder.setText(R.id.tv_cost, bean.amount == 0 ? "派件费" : "投递费收入");
        holder.setText(R.id.tv_price, "+" + MathUtil.getInstance().fenToyuan((bean.amount == 0 ? bean.pickupPrice + "" : bean.amount + "")));
        holder.setText(R.id.tv_time, bean.createTime);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing cancels any pending load, so an image requested for an earlier record cannot
        // finish into the row after it is reused.
        ImageView imageView = (ImageView) holder.getView(R.id.iv_company);
        if (imageView != null) Glide.with(context).clear(imageView);
    }
}
