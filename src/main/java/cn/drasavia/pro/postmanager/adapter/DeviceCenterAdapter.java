/*
 * Shows each device with its name, or "出库仪" when the name is empty, and a 启用 or 禁用 label coloured
 * green or red by status. Row taps go to the OnItemClickListener passed in at construction.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.DeviceBean;

public class DeviceCenterAdapter extends BaseAdapter<DeviceBean> {

    private Context mContext;
    /**
     * May be null; the click handler checks it before calling.
     */
    private OnItemClickListener mLisenter;


    public DeviceCenterAdapter(Context context, OnItemClickListener listener) {
        super(context, R.layout.item_device_center);
        this.mLisenter = listener;
        this.mContext = context;
    }


    @Override
    protected void convert(int position, ViewHolder holder, DeviceBean item) {
        holder.setText(R.id.device_type, TextUtils.isEmpty(item.getName()) ? "出库仪" : item.getName());
        // Only status 1 counts as 启用; any other value shows 禁用 in red.
        holder.setText(R.id.device_status, item.getStatus() == 1 ? "启用" : "禁用");
        holder.setTextColor(R.id.device_status, item.getStatus() == 1 ? mContext.getResources().getColor(R.color.color_0ebb06) : mContext.getResources().getColor(R.color.red));

        // The handler captures this bind's position and item and is replaced on every bind, so a
        // reused row reports its current device.
        holder.itemView.setOnClickListener(v -> {
            if (mLisenter != null) {
                mLisenter.onItemClick(position, item);
            }
        });

    }

    /**
     * Receives the bound position and device of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, DeviceBean item);
    }
}
