/*
 * Lists send-income records from WareHouseRecordBean.ListBean, each with a company icon, order
 * number, fixed income label, signed amount and time. Icons are loaded by URL through the holder.
 * onViewRecycled clears that image view through Glide when a row leaves the screen.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.WareHouseRecordBean;
import cn.drasavia.pro.postmanager.utils.MathUtil;

import com.bumptech.glide.Glide;

public class ExpSendIncomeRecordAdapter extends BaseAdapter<WareHouseRecordBean.ListBean> {


    public ExpSendIncomeRecordAdapter(Context context) {
        super(context, R.layout.item_warehouse_record);
    }

    @Override
    protected void convert(int position, ViewHolder holder, WareHouseRecordBean.ListBean data) {
        // A null or empty icon uses the bundled default company drawable. Any other value is
        // passed to setImageUrl as the image address.
        if (TextUtils.isEmpty(data.icon)) {
            holder.setImageResource(context, R.id.iv_company, R.drawable.icon_company_default);
        } else {
            holder.setImageUrl(R.id.iv_company, context, data.icon + "");
        }

        holder.setText(R.id.tv_exp_code, data.orderNum);
        holder.setText(R.id.tv_cost, "寄件费收入");
        // The amount is passed to MathUtil.fenToyuan as a string and prefixed with "+", since
        // every row here is income.
        holder.setText(R.id.tv_price, "+" + MathUtil.getInstance().
                fenToyuan(data.amount + "") + "");
        holder.setText(R.id.tv_time, data.createTime);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        // Clearing the view with Glide on recycle drops any request tied to it, so a reused row
        // does not pick up the previous row's image. The null check covers a holder without that
        // view.
        super.onViewRecycled(holder);

        ImageView iv_company = holder.getView(R.id.iv_company);
        if (iv_company != null) {
            Glide.with(context).clear(iv_company);
        }
    }
}
