/*
 * Binds the nested rows of the shelf stock list, one per ListItemBean, showing name, piece count
 * and returned count. Its "check" and "look" buttons report the item's num, the postCode given to
 * the constructor and the item's name to the listener.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.ShelfInventoryBean;

public class ShelfInventoryItemAdapter extends BaseAdapter<ShelfInventoryBean.ListBean.ListItemBean> {
    public interface ShelfInventoryItemListener {
        void look(int day, String postCode, String postName);
        void check(int day, String postCode, String postName);
    }

    /**
     * A null listener leaves both buttons without handlers.
     */
    private ShelfInventoryItemListener listener;
    private Context mContext;
    /**
     * Holds the postCode passed in, sent as the second argument of both callbacks.
     */
    private String name = "";

    public ShelfInventoryItemAdapter(Context context, ShelfInventoryItemListener listener, String postCode) {
        super(context, R.layout.item_nested_shelfinventory);
        mContext = context;
        this.listener = listener;
        name = postCode;
    }

    @Override
    protected void convert(int position, ViewHolder holder, ShelfInventoryBean.ListBean.ListItemBean item) {
        // The top bar is tinted a fixed colour on every bind.
        holder.getView(R.id.ll_top).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_fff2da)));
        holder.setText(R.id.tv_name, item.name);
        // The count gets the piece unit appended; returnNum = 2 gives the return_shipment text,
        // then "2", then the piece text.
        holder.setText(R.id.tv_number, item.num + "件");
        holder.setText(R.id.tv_return, mContext.getString(R.string.return_shipment) + item.returnNum + mContext.getString(R.string.piece));
        if (listener != null) {
            holder.getView(R.id.tv_check).setTag(position);
            // Both handlers pass item.num as the first argument; the tag set above is not read by
            // them.
            holder.getView(R.id.tv_check).setOnClickListener(view -> listener.check(item.num, name, item.name));

            holder.getView(R.id.tv_look).setTag(position);
            holder.getView(R.id.tv_look).setOnClickListener(view -> listener.look(item.num, name, item.name));
        }
    }
}
