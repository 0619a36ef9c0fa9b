/*
 * Lists operation-log entries with time, remark, operator name and phone. When an entry has an
 * image, a "查看图片->" link is added that passes that image string to the listener supplied at
 * construction.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.DepositDetailBean;

public class DepositQueryOperationLogAdapter extends BaseAdapter<DepositDetailBean.ListBean> {

    private Context mContext;
    /**
     * Set only in the constructor and called without a null check, so a listener must be supplied
     * whenever any entry has an image.
     */
    private onClickListener mListener;

    public interface onClickListener {
        void onClickListener(String img);
    }

    public DepositQueryOperationLogAdapter(Context context, onClickListener listener) {
        super(context, R.layout.item_operation_log);
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    protected void convert(int position, ViewHolder holder, DepositDetailBean.ListBean item) {
        // Appending "" to each field shows a null value as the text "null".
        holder.setText(R.id.tv_time, item.createTime + "");
        holder.setText(R.id.tv_content, item.remark + "");
        holder.setText(R.id.tv_opera_name, item.userName + "");
        holder.setText(R.id.tv_opera_phone, item.userPhone + "");

        // Visibility is set in both branches because row views are reused. Without the GONE
        // branch, an entry with no image could show the previous row's link.
        if (TextUtils.isEmpty(item.img)) {
            holder.getView(R.id.tv_content2).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_content2).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_content2, "查看图片->");
            // The click handler is replaced on every bind with a non-empty image, so the reused
            // view always reports the current item's img.
            holder.getView(R.id.tv_content2).setOnClickListener(v -> {
                mListener.onClickListener(item.img);
            });
        }

    }
}
