/*
 * Shows a list of HomeBean entries in which each entry's layoutType picks the row layout. Type 0
 * rows (home_item3) get a name, a count, a tips marker and an optional click. Type 1 rows
 * (home_item5) are inflated but left unbound. Set the click listener before rows are bound,
 * because convert only attaches it when one is present.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.HomeBean;

public class HomeThreeAdapter extends BaseAdapter<HomeBean> {

    private Context mContext;
    private OnThreeItemClickListener onThreeItemClickListener;
    public interface OnThreeItemClickListener{
        void onThreeItemClick(int position);
    }
    public void setOnThreeItemClickListener(OnThreeItemClickListener onThreeItemClickListener) {
        this.onThreeItemClickListener = onThreeItemClickListener;
    }

    public HomeThreeAdapter(Context context) {
        // The layout id passed up is 0 because onCreateViewHolder is overridden and inflates by
        // view type instead.
        super(context, 0);
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).layoutType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_item3, parent, false));
            case 1:
                return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_item5, parent, false));
            default:
                return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_item3, parent, false));
        }
    }

    @Override
    protected void convert(int position, ViewHolder holder, HomeBean item) {
            if(item.layoutType == 0){
                holder.setText(R.id.tv_name, item.enums.title+"");
                holder.setText(R.id.tv_count, item.mCount+"");
                // The tips marker shows only for a positive count away from the first row: mCount
                // 3 at position 0 stays hidden, while mCount 3 at position 2 shows it.
                holder.getView(R.id.iv_tips).setVisibility(item.mCount > 0&& position!=0 ?View.VISIBLE:View.GONE);
                if (onThreeItemClickListener != null) {
                    // The position is kept in the tag and read back at click time, so a recycled
                    // row reports the position it was last bound to.
                    holder.itemView.setTag(position);
                    holder.itemView.setOnClickListener(view -> onThreeItemClickListener.onThreeItemClick((Integer) view.getTag()));
                }
            }
    }

}
