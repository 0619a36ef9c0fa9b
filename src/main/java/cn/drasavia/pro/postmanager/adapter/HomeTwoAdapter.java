/*
 * Renders the home grid of HomeBean entries, picking home_item0 or home_item1 by each entry's
 * layoutType and binding only type 0 rows. Callers push in the pending send count and the
 * work-order count through getSendNum and getWorkOrderNum. Each of these redraws the whole list,
 * so the dot beside the matching title can appear or disappear. Rows pass clicks on by position to
 * a listener that must be set before binding.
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

public class HomeTwoAdapter extends BaseAdapter<HomeBean> {

    private Context mContext;
    private OnTwoItemClickListener onTwoItemClickListener;
    public interface OnTwoItemClickListener{
        void onTwoItemClick(int position);
    }
    public void setOnTwoItemClickListener(OnTwoItemClickListener onTwoItemClickListener) {
        this.onTwoItemClickListener = onTwoItemClickListener;
    }

    public HomeTwoAdapter(Context context) {
        // The layout id passed up is 0 because onCreateViewHolder is overridden and inflates by
        // view type.
        super(context, 0);
        mContext = context;
    }

    /**
     * These counts are kept between binds and start at 0, so no dot shows until a caller supplies
     * a positive value.
     */
    private int sendNum = 0 ;
    private int workOrderNum = 0 ;
    private boolean isSendNum = false ;

    /**
     * 获得需要寄件数
     * @param sendNum
     */
    public void getSendNum(int sendNum){
        this.sendNum = sendNum ;
        isSendNum = true ;
        // Redraws every row, because the dot can belong to any row whose title matches.
        notifyDataSetChanged();
    }

    /**
     * 获得工单数量
     * @param workOrderNum
     */
    public void getWorkOrderNum(int workOrderNum){
        this.workOrderNum = workOrderNum ;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).layoutType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_item0, parent, false));
            case 1:
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_item1, parent, false));
            default:
                return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.home_item0, parent, false));
        }
    }

    @Override
    protected void convert(int position, ViewHolder holder, HomeBean item) {
                if(item.layoutType == 0){
                    // The dot shows only when the title is exactly 寄件 and sendNum is above 0, or
                    // exactly 工单管理 and workOrderNum is above 0. With sendNum 2 and workOrderNum 0,
                    // only the 寄件 row shows it.
                    holder.getView(R.id.iv_dot).setVisibility(
                            ("寄件".equals(item.enums.title) && sendNum>0)
                                    || ("工单管理".equals(item.enums.title) && workOrderNum>0)?View.VISIBLE : View.GONE);
                    holder.setText(R.id.tv_content,item.enums.title);
                    holder.setImageResource(context,R.id.iv_item,
                            context.getResources().getIdentifier(item.enums.res_id,"drawable","cn.drasavia.pro.postmanager"));
                    // Only the label's enabled state follows useable, and the click listener below
                    // is attached either way.
                    holder.getView(R.id.tv_content).setEnabled(item.useable);
                    if (onTwoItemClickListener != null) {
                        // The position is kept in the tag and read when the row is tapped, so a
                        // recycled row reports its latest bound position.
                        holder.itemView.setTag(position);
                        holder.itemView.setOnClickListener(view -> onTwoItemClickListener.onTwoItemClick((Integer) view.getTag()));
                    }
                }
    }

}
