/*
 * Shows a list of plain strings as tips for express company names. A tap reports only the row
 * position to the registered OnExpNameItemClickListener, and the host looks up the string itself.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;

/**
 * @description:快递名称提示
 */
public class ExpNameTipsAdapter extends BaseAdapter<String> {

    public ExpNameTipsAdapter(Context context) {
        super(context, R.layout.item_simple_layout2);
    }

    @Override
    protected void convert(int position, ViewHolder holder, String data) {
        holder.setText(R.id.tv_content, data.toString());
        // Rows bound while no listener is set get no click handler. The listener must be set
        // before binding for those rows to report taps.
        if (mOnExpNameItemClickListener != null) {
            // The position is stored as a view tag and read back as an Integer on click. The
            // callback therefore reports the position from that row view's latest bind.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(v -> mOnExpNameItemClickListener.OnExpNameItemClick((Integer) v.getTag()));
        }
    }

    private OnExpNameItemClickListener mOnExpNameItemClickListener;

    public void setOnExpNameItemClickListener(OnExpNameItemClickListener onExpNameItemClickListener) {
        mOnExpNameItemClickListener = onExpNameItemClickListener;
    }


    public interface OnExpNameItemClickListener {
        public void OnExpNameItemClick(int position);
    }
}
