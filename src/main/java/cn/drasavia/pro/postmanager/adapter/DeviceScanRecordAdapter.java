/*
 * Lists scan records with the express code, failure reason and scan time. Taps on the copy icon,
 * the row, and the two photo buttons go to a CustomerItemListener, and nothing happens when that
 * listener is null.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.OrderQueryListBean;

public class DeviceScanRecordAdapter extends BaseAdapter<OrderQueryListBean.ListBean> {
    private DeviceScanRecordAdapter.CustomerItemListener customerItemListener;
    private Context mContext;

    public DeviceScanRecordAdapter(Context context, DeviceScanRecordAdapter.CustomerItemListener customerItemListener) {
        super(context, R.layout.item_device_scan_record);
        this.customerItemListener = customerItemListener;
        this.mContext = context;
    }

    @Override
    protected void convert(int position, ViewHolder holder, OrderQueryListBean.ListBean item) {
        holder.setText(R.id.tv_express_number, TextUtils.isEmpty(item.expCode) ? mContext.getString(R.string.default_words) : item.expCode);
        // note has no fallback, so a null note appears as "失败原因：null".
        holder.setText(R.id.tv_fail_reason, "失败原因：" + item.note);
        // The "扫描时间：" prefix is added only when scanTime is non-empty; an empty time shows the
        // placeholder alone.
        holder.setText(R.id.tv_time, TextUtils.isEmpty(item.scanTime) ? mContext.getString(R.string.default_words) : "扫描时间：" + item.scanTime);
        // Every handler is replaced on each bind, so it refers to the item currently shown in the
        // reused row.
        holder.getView(R.id.iv_copy_exp_code).setOnClickListener(view -> {
            if(customerItemListener != null){
                customerItemListener.clickCopy(position,item);
            }
        });
        holder.getView(R.id.parent_lin).setOnClickListener(view -> {
            if(customerItemListener != null){
                customerItemListener.clickDetail(position,item);
            }
        });
        // The photo buttons pass a type instead of the row position: 1 for btn_face_photo and 2
        // for tv_pick_up_photo.
        holder.getView(R.id.btn_face_photo).setOnClickListener(view -> {
            if(customerItemListener != null){
                customerItemListener.clickPhoto(1,item);
            }
        });
        holder.getView(R.id.tv_pick_up_photo).setOnClickListener(view -> {
            if(customerItemListener != null){
                customerItemListener.clickPhoto(2,item);
            }
        });

    }

    /**
     * clickCopy and clickDetail receive the row position, while clickPhoto receives 1 or 2
     * depending on which photo button was tapped.
     */
    public interface CustomerItemListener {
        void clickCopy(int position, OrderQueryListBean.ListBean item);

        void clickDetail(int position, OrderQueryListBean.ListBean item);

        void clickPhoto(int type, OrderQueryListBean.ListBean item);

    }
}
