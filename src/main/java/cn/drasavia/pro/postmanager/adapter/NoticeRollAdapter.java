/*
 * Supplies rows for a scrolling notice view from a list of NoticeBean. setNewData swaps in the
 * list and notifies, and getCount then reports 0 while the list is null. getView inflates
 * item_notice_roll once per view and caches its TextView in the tag. Each row shows the notice
 * text, and a tap is forwarded to OnFlipperItemListener with the row position.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.NoticeBean;

import java.util.List;

/**
 * 滚动通知-适配器
 */
public class NoticeRollAdapter extends BaseAdapter {

    private Context context;
    private List<NoticeBean> data;
    private OnFlipperItemListener onItemListener;

    public NoticeRollAdapter(Context context, OnFlipperItemListener itemListener) {
        this.context = context;
        this.onItemListener = itemListener;
    }

    /**
     * The list reference is kept as given, and notifyDataSetChanged makes the view rebuild its
     * rows from it.
     */
    public void setNewData(List<NoticeBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data == null ? null : data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are only stable while the list is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_notice_roll, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        //title-content
        holder.tv_notice.setText(new StringBuilder().append(!TextUtils.isEmpty(data.get(i).title) ? data.get(i).title + "-" : "").append(data.get(i).content).toString());

        // The listener is reattached on every bind, so a reused view reports the position it
        // currently shows.
        view.setOnClickListener(view1 -> {
            onItemListener.onNoticeRoll(i);
        });
        return view;
    }

    static class ViewHolder {
        public TextView tv_notice;

        public ViewHolder(View view) {
            this.tv_notice = view.findViewById(R.id.tv_notice);
        }
    }

    public interface OnFlipperItemListener {
        void onNoticeRoll(int position);
    }
}
