/*
 * Shows query tags as radio-button rows whose checked state comes from each item's isChecked flag.
 * A tap reports the row position to the listener set through setOnItemTagClickListener. The click
 * handler is attached only when a listener exists at bind time, so it must be set before rows are
 * bound.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.widget.RadioButton;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.QueryTagBean;

/**
 * 快递签收查询标签适配
 */
public class ExpressQueryTagAdapter extends BaseAdapter<QueryTagBean> {

    private OnItemTagClickListener onItemTagClickListener;

    public ExpressQueryTagAdapter(Context context) {
        super(context, R.layout.item_query_tag2);
    }

    @Override
    protected void convert(int position, ViewHolder holder, QueryTagBean item) {
        holder.setRbText(R.id.rb_desc, item.name);
        if (onItemTagClickListener != null) {
            // The position is stored as the view tag on every bind, and the handler reads it from
            // the tag, so a reused row reports its current position.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(v -> onItemTagClickListener.onItemTagClick((int) v.getTag()));
        }
        RadioButton rb_desc = (RadioButton) holder.getView(R.id.rb_desc);
        // The checked state is reset on each bind because holders are reused; changing the
        // selection means updating isChecked on the items and rebinding.
        rb_desc.setChecked(item.isChecked);
    }

    public void setOnItemTagClickListener(OnItemTagClickListener onItemTagClickListener) {
        this.onItemTagClickListener = onItemTagClickListener;
    }

    public interface OnItemTagClickListener {
        void onItemTagClick(int position);
    }

}
