package cn.drasavia.pro.postmanager.adapter;

import android.view.View;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.NoticeCentreBean;
import cn.drasavia.pro.postmanager.utils.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.ParseException;
import java.util.List;

/**
 * 通知消息-适配器
 */
public class NoticeCentreAdapter extends BaseQuickAdapter<NoticeCentreBean.ListBean, BaseViewHolder> {

    public NoticeCentreAdapter() {
        super(R.layout.item_notice_centre);
    }

    /**
     * A non-empty payload does a partial bind that refreshes only the unread dot and skips
     * convert.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads != null && !payloads.isEmpty()) {
            NoticeCentreBean.ListBean listBean = getItem(position);
            changeItemViews(holder, listBean);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    private void changeItemViews(BaseViewHolder holder, NoticeCentreBean.ListBean item) {
        // read == 1 shows the dot. Keep this rule the same as in convert.
        holder.getView(R.id.iv_point).setVisibility(item.read == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeCentreBean.ListBean item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_content, item.content);
        try {
            // If createTime fails to parse, the stack trace is printed and tv_time is not set in
            // this bind.
            helper.setText(R.id.tv_time, "" + DateUtils.dataTomdHmString(DateUtils.stringToDate(item.createTime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        helper.getView(R.id.iv_point).setVisibility(item.read == 1 ? View.VISIBLE : View.GONE);
    }

}
