/*
 * Renders each device type as an image plus a label taken from DeviceTypeBean. Row taps are
 * reported with the position and item to a listener that may be null.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.DeviceTypeBean;

public class DeviceTypeAdapter extends BaseAdapter<DeviceTypeBean> {

    private Context mContext;
    private OnItemClickListener listener = null;

    public DeviceTypeAdapter(Context context, OnItemClickListener listener) {
        super(context, R.layout.item_device_type);
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    protected void convert(int position, ViewHolder holder, DeviceTypeBean item) {
        // item.getDrawable() supplies the image shown in device_pic, and mContext is handed to the
        // holder for loading it.
        holder.setImageResource(mContext, R.id.device_pic, item.getDrawable());
        holder.setText(R.id.device_type, item.getType());

        // The handler is replaced on every bind so a reused row reports its current item, and it
        // does nothing when no listener was given.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(position, item);
            }
        });
    }

    /**
     * Receives the position and device type of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, DeviceTypeBean item);
    }

}
