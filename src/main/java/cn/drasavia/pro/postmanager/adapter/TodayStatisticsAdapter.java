/*
 * Shows one title and one formatted count for each of today's statistics entries.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.DataStatisticsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TodayStatisticsAdapter extends BaseQuickAdapter<DataStatisticsBean.TodayDataStatisticsResult, BaseViewHolder> {
    Context mContext;

    public TodayStatisticsAdapter(Context context) {
        super(R.layout.item_today_statistics);
        // The constructor context is kept for formatting the count string with
        // R.string.count_format in convert.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataStatisticsBean.TodayDataStatisticsResult item) {
        helper.setText(R.id.tv_title, item.expName)
                .setText(R.id.tv_count, String.format(mContext.getString(R.string.count_format), item.count));
    }

}
