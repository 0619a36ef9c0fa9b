/*
 * Drives the home list with two row layouts chosen by each item's layoutType. Type 0 uses
 * home_item2 and shows a title and count, hides the divider on the first row, and reports taps by
 * position. Type 1 uses home_item4 and is not filled in by convert. Unknown types fall back to
 * home_item2.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.HomeBean;

/**
 * 首页
 */
public class HomeOneAdapter extends BaseAdapter<HomeBean> {
    private Context mContext;
    private OnOneItemClickListener onOneItemClickListener;

    public HomeOneAdapter(Context context) {
        // The layout id passed here is 0 because onCreateViewHolder is overridden and inflates
        // each layout itself.
        super(context, 0);
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's own layoutType, which selects the layout in
        // onCreateViewHolder.
        return data.get(position).layoutType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_item2, parent, false));
            case 1:
                return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_item4, parent, false));
            default:
                return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_item2, parent, false));
        }
    }

    @Override
    protected void convert(int position, ViewHolder holder, HomeBean item) {
        if (item.layoutType == 0) {
            // The divider is hidden only for the row at layout position 0, so the list does not
            // start with a line.
            holder.setVisibility(R.id.view_line_one, holder.getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);
            holder.setText(R.id.tv_name, item.enums.title + "");
            TextView textView = (TextView) holder.getView(R.id.tv_count);
            holder.setText(R.id.tv_count, item.mCount + "");
            if (onOneItemClickListener != null) {
                // The position tag is refreshed on every bind so a reused row reports its current
                // position.
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(v -> onOneItemClickListener.onOneItemClick((int) v.getTag()));
            }
        }
    }

    /**
     * Must be set before rows bind; rows already bound get no handler until they are rebound.
     */
    public void setOnOneItemClickListener(OnOneItemClickListener onOneItemClickListener) {
        this.onOneItemClickListener = onOneItemClickListener;
    }

    public interface OnOneItemClickListener {
        void onOneItemClick(int position);
    }

}
