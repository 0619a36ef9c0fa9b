/*
 * Shows door scan records, one row per DoorScanRecordBean.ListBean, with the phone of the user who
 * created the record and its creation time.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.DoorScanRecordBean;

public class DoorScanRecordAdapter extends BaseAdapter<DoorScanRecordBean.ListBean> {
    private Context mContext;


    public DoorScanRecordAdapter(Context context) {
        super(context, R.layout.item_door_scan_record);
        this.mContext = context;

    }


    @Override
    protected void convert(int position, ViewHolder holder, DoorScanRecordBean.ListBean data) {
        // Both the phone and the time fall back to the default_words string when they are null or
        // empty, so neither slot is ever left blank.
        holder.setText(R.id.tv_phone, TextUtils.isEmpty(data.createUserPhone) ?
                mContext.getString(R.string.default_words) :
                data.createUserPhone);
        holder.setText(R.id.tv_time, TextUtils.isEmpty(data.createTime) ?
                mContext.getString(R.string.default_words) :
                data.createTime);
    }


}
