/*
 * Lists earlier feedback submissions, one row each with its content and creation time.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.base.BaseAdapter;
import cn.drasavia.pro.postmanager.base.ViewHolder;
import cn.drasavia.pro.postmanager.entity.FeedBackHistoyBean;

public class FeedBackHistoryAdapter extends BaseAdapter<FeedBackHistoyBean.Record> {
    private Context mContext;

    public FeedBackHistoryAdapter(Context context) {
        super(context, R.layout.item_feed_back_history);
        mContext = context;
    }

    @Override
    protected void convert(int position, ViewHolder holder, FeedBackHistoyBean.Record item) {
        // Both texts come straight from the record getters, with no default substituted for empty
        // values.
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_time, item.getCreateTime());
    }
}
