/*
 * Drives a menu whose rows use one of two layouts, chosen by each item's layoutType. Only type-0
 * items are filled in. Each gets a title, an icon looked up by resource name, an enabled state,
 * and a click that reports the row position to the listener.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.HomeBean;

public class SendHeadMenuAdapter extends BaseAdapter<HomeBean> {
    private OnHeadItemClickListener listener;

    public SendHeadMenuAdapter(Context context) {
        // The layout id 0 is never inflated, because onCreateViewHolder picks the layout from the
        // view type itself.
        super(context, 0);
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).layoutType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder vh;
        // Type 1 inflates home_item1; every other type, including 0, inflates home_item0.
        if (viewType == 1) {
            vh = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_item1, parent, false));
        } else {
            vh = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_item0, parent, false));
        }
        return vh;
    }

    @Override
    protected void convert(int position, ViewHolder holder, HomeBean itemData) {
        if (itemData.layoutType == 0) {
            holder.setText(R.id.tv_content, itemData.enums.title);
            String res_name = itemData.enums.res_id;
            // getIdentifier resolves the drawable by name at run time and returns 0 when no
            // drawable has that name.
            int res_id = context.getResources().getIdentifier(res_name, "drawable", "cn.drasavia.pro.postmanager");
            holder.setImageResource(context, R.id.iv_item, res_id);
            holder.getView(R.id.tv_content).setEnabled(itemData.useable);
            // The click is wired only when a listener was set before this row was bound. The
            // position travels in the view's tag, so the handler reads the position of the item
            // last bound to that view.
            if (listener != null) {
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(view -> {
                    listener.onHeadItemClick((int) view.getTag());
                });
            }
        }
    }

    public void setOnHeadItemClickListener(OnHeadItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnHeadItemClickListener {
        void onHeadItemClick(int position);
    }
}
