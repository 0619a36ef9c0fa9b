/*
 * Binds each row of the batch stock-out list for parcels on a shelf: status text and colour,
 * waiting time, intake time, pickup code, phone, receiver name, tracking code and courier name.
 * Taps on the copy icon, the tracking code, the pickup code and the check area go to the listener
 * as the row position. The check mark only mirrors item.isSelect, so a selection change shows only
 * once the item is updated and the row is bound again.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.LookShelfInventoryBean;
import cn.drasavia.pro.postmanager.utils.StringUtils;

/**
 * 货架中 出库-批量出库
 */
public class ShelfInventoryBatchOutAdapter extends BaseAdapter<LookShelfInventoryBean.ListBean> {

    /**
     * Used to resolve string and colour resources while binding.
     */
    private Context mContext = null;

    /**
     * Every callback receives the adapter position read from the tapped view's tag, so the
     * receiver looks the item up itself.
     */
    public interface ShelfInventoryBatchOutListener{
        void clickCopy(int pos);
        void clickCopyPickCode(int pos);
        void clickItemCheck(int pos);
    }

    /**
     * When null, rows are bound without any click handlers, and taps do nothing.
     */
    private ShelfInventoryBatchOutListener mListener = null;

    public ShelfInventoryBatchOutAdapter(Context context, ShelfInventoryBatchOutListener listener) {
        super(context,R.layout.item_shelf_inventory_batch_out);
        mListener = listener;
        mContext = context;
    }


    @Override
    protected void convert(final int position, ViewHolder holder, LookShelfInventoryBean.ListBean item) {
        ImageView iv_select = holder.getView(R.id.iv_select);
        holder.setText(R.id.tv_status, StringUtils.getInstance().getOrderStatusName(item.status));
        holder.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, StringUtils.getInstance().getOrderStatusColor(item.status)));
        // A delayTime of 0 hides the waiting label. A value such as 3 shows it with "3" put into
        // await_time_format.
        holder.setVisibility(R.id.tv_await_time,item.delayTime == 0 ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_await_time, String.format(mContext.getString(R.string.await_time_format),(item.delayTime)+""));
        // An empty inTime falls back to the default_words placeholder; otherwise the time is put
        // into input_time_format.
        holder.setText(R.id.tv_input_time, TextUtils.isEmpty(item.inTime) ? mContext.getString(R.string.default_words) :String.format(mContext.getString(R.string.input_time_format), item.inTime));
        holder.setText(R.id.tv_pickup_code, TextUtils.isEmpty(item.pickupCode)? mContext.getString(R.string.default_words) :item.pickupCode);
        holder.setText(R.id.tv_phone, TextUtils.isEmpty(String.valueOf(item.userPhone)) ? mContext.getString(R.string.default_words) : item.userPhone + "");
        // An empty receiver name shows blank text rather than the default_words placeholder used
        // by the other fields.
        holder.setText(R.id.tv_receiverName,  !TextUtils.isEmpty(item.userName) ? item.userName : "");
        holder.setText(R.id.tv_exp_code, TextUtils.isEmpty(item.expCode) ? mContext.getString(R.string.default_words) :item.expCode);
        holder.setText(R.id.tv_exp_name, TextUtils.isEmpty(item.expName) ? mContext.getString(R.string.default_words) : item.expName);
        iv_select.setSelected(item.isSelect);
        if(mListener != null ){
            // The position is stored as a tag on every bind and read back when the view is
            // clicked, so a recycled view reports the row it was last bound to.
            holder.getView(R.id.iv_copy_exp_code).setTag(position);
            // Tapping the copy icon or the tracking code text both lead to clickCopy.
            holder.getView(R.id.iv_copy_exp_code).setOnClickListener(v -> mListener.clickCopy((int) v.getTag()));
            holder.getView(R.id.tv_exp_code).setTag(position);
            holder.getView(R.id.tv_exp_code).setOnClickListener(v -> mListener.clickCopy((int) v.getTag()));
            holder.getView(R.id.tv_pickup_code).setTag(position);
            holder.getView(R.id.tv_pickup_code).setOnClickListener(v -> mListener.clickCopyPickCode((int) v.getTag()));
            holder.getView(R.id.rl_check).setTag(position);
            holder.getView(R.id.rl_check).setOnClickListener(v -> mListener.clickItemCheck((int) v.getTag()));
        }
    }

}
