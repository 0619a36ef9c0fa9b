/*
 * Renders grid trace records showing tracking number, operator phone, action, source, result,
 * operation time and server time. Tracking number and phone are prefixed with label strings from
 * resources. Every empty string field is replaced by the default_words resource, and the numeric
 * result is mapped to text by getResult.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.GridLocusBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GridLocusAdapter extends BaseQuickAdapter<GridLocusBean.ListBean, BaseViewHolder> {

    public GridLocusAdapter() {
        super(R.layout.item_grid_locus);
    }

    @Override
    protected void convert(BaseViewHolder helper, GridLocusBean.ListBean item) {
        // An empty expCode shows the tracking-number label followed by the default words rather
        // than a blank.
        helper.setText(R.id.tv_tracking_number, getContext().getString(R.string.tracking_number) +
                (TextUtils.isEmpty(item.expCode) ? getContext().getString(R.string.default_words) : item.expCode));
        helper.setText(R.id.tv_mobile, getContext().getString(R.string.operator_mobile) +
                (TextUtils.isEmpty(item.phone) ? getContext().getString(R.string.default_words) : item.phone));
        helper.setText(R.id.tv_action_type, TextUtils.isEmpty(item.operationName) ? getContext().getString(R.string.default_words) : item.operationName);
        helper.setText(R.id.operate_data, TextUtils.isEmpty(item.sourceName) ? getContext().getString(R.string.default_words) : item.sourceName);
        // The result code is never empty, so it goes through getResult instead of the
        // default-words check.
        helper.setText(R.id.operate_result, getResult(item.result) + "");
        helper.setText(R.id.operate_time, TextUtils.isEmpty(item.time) ? getContext().getString(R.string.default_words) : item.time);
        helper.setText(R.id.server_time, TextUtils.isEmpty(item.createTime) ? getContext().getString(R.string.default_words) : item.createTime);
    }

    /**
     * 1 maps to success, 2 to failure, and any other code to unknown.
     */
    public String getResult(int result) {
        if (1 == result) {
            return "成功";
        } else if (2 == result) {
            return "失败";
        } else {
            return "未知";
        }
    }
}
