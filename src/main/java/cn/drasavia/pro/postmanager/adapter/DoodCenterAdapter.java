/*
 * Lists door-access devices by name and shows the label "门禁" when a device's name is null or
 * empty. A tapped row is reported to the OnDoorItemClickListener passed to the constructor, along
 * with its position and DeviceBean.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.DeviceBean;

public class DoodCenterAdapter extends BaseAdapter<DeviceBean> {
    private Context mContext;

    public DoodCenterAdapter(Context context, OnDoorItemClickListener listener) {
        super(context, R.layout.item_door_center);
        mLisenter = listener;
        this.mContext = context;
    }

    @Override
    protected void convert(int position, ViewHolder holder, DeviceBean data) {
        holder.setText(R.id.door_name, TextUtils.isEmpty(data.getName()) ? "门禁" : data.getName());
        // The lambda captures the position and bean from this bind, so the listener receives the
        // values from the row's latest bind. A null listener turns the tap into a no-op.
        holder.itemView.setOnClickListener(v -> {
            if (mLisenter != null) {
                mLisenter.onDoorItemClick(position, data);
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so this null does not overwrite the
     * listener assigned in the constructor.
     */
    private OnDoorItemClickListener mLisenter = null;

    public interface OnDoorItemClickListener {
        void onDoorItemClick(int position, DeviceBean bean);
    }
}
