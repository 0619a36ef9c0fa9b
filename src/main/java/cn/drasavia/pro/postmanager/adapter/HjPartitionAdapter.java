/*
 * Lists partitions with their name and SMS address, each prefixed with a label or replaced by the
 * default words when empty. The delete icon is visible on every row except the first. Tapping it
 * passes the row position and item to the listener given at construction.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.HjPartitionBean;

public class HjPartitionAdapter extends BaseAdapter<HjPartitionBean> {
    private HjPartitionListener mListener;
    private Context mContext;

    public HjPartitionAdapter(Context context, HjPartitionListener listener) {
        super(context, R.layout.item_hj_parttition);
        mContext = context;
        mListener = listener;
    }

    @Override
    protected void convert(int position, ViewHolder holder, HjPartitionBean item) {
        // An empty name shows only the default words, without the "分区名称：" prefix.
        holder.setText(R.id.tv_name, TextUtils.isEmpty(item.getName()) ? mContext.getString(R.string.default_words) : "分区名称：" + item.getName());
        holder.setText(R.id.tv_address, TextUtils.isEmpty(item.getAddr()) ? mContext.getString(R.string.default_words) : "短信地址：" + item.getAddr());
        // The first row's icon is INVISIBLE rather than GONE, so it still takes up its layout
        // space.
        if (position != 0) {
            holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_delete).setVisibility(View.INVISIBLE);
        }
        holder.getView(R.id.iv_delete).setOnClickListener(v -> {
            // The null check lets the adapter be built with a null listener, in which case taps do
            // nothing.
            if (mListener != null) {
                mListener.clickDel(position, item);
            }
        });
    }

    public interface HjPartitionListener {
        void clickDel(int position, HjPartitionBean hjPartitionBean);
    }
}
