/*
 * Shows data-interchange courier entries as expandable rows, each with a name, a logo, a status
 * text and a switch. changeExpand keeps at most one row expanded by setting the isShow flags. A
 * partial rebind with any payload refreshes only the status text and the switch, leaving the
 * expanded section and the logo untouched. The switch is registered as a child click view.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.DataInterchangeBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @ClassName DataButtAdapter
 * @Description 数据对接快递公司列表适配器
 **/
public class DataButtAdapter extends BaseQuickAdapter<DataInterchangeBean, BaseViewHolder> {

    public DataButtAdapter() {
        super(R.layout.item_data_butt);
        addChildClickViewIds(R.id.sw_status);
    }


    /**
     * Works on the adapter passed in, not on this one, and rebinds every row with
     * notifyDataSetChanged. For example, with rows 0 to 2 and row 1 open, changeExpand(1) closes
     * it and all rows end up closed. Calling changeExpand(2) from that same starting state opens
     * row 2 and closes row 1. An index outside the list closes every row.
     */
    public void changeExpand(int index, DataButtAdapter adapter) {
        //设为true之后，该正在操作的item需要展开的，其他的关闭。
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (i == index) {
                adapter.getData().get(i).isShow = !adapter.getData().get(i).isShow;
            } else {
                adapter.getData().get(i).isShow = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> positions) {
        // Despite the parameter name, this list holds the payloads. An empty list runs the full
        // convert; anything else only refreshes the status text and switch.
        if (positions == null || positions.isEmpty()) {
            super.onBindViewHolder(holder, position, positions);
        } else {
            final DataInterchangeBean item = getItem(position);
            changeItemViews(holder, item);
        }
    }

    private void changeItemViews(@NonNull BaseViewHolder holder, DataInterchangeBean item) {
        final Switch sw = holder.getView(R.id.sw_status);
        // Status 1 is the only value shown as opened with the switch on; any other value shows not
        // opened with the switch off.
        holder.setText(R.id.iv_state, item.status == 1 ? "已开通" : "未开通");
        sw.setChecked(item.status == 1);

    }

    @Override
    protected void convert(BaseViewHolder holder, DataInterchangeBean item) {
        final ImageView rightImg = holder.getView(R.id.iv_right);
        final ImageView logoImg = holder.getView(R.id.iv_logo);
        final Switch sw = holder.getView(R.id.sw_status);
        holder.setText(R.id.tv_name, TextUtils.isEmpty(item.expressName) ? getContext().getString(R.string.default_words) : item.expressName);
        // The rl_open visibility and the arrow icon both follow isShow, so they stay in step after
        // changeExpand.
        holder.setGone(R.id.rl_open, !item.isShow);
        rightImg.setImageResource(item.isShow ? R.drawable.ic_up_gray_arrow : R.drawable.ic_down_gray_arrow);
        holder.setText(R.id.iv_state, item.status == 1 ? "已开通" : "未开通");
        sw.setChecked(item.status == 1);

        // An empty logo falls back to the default company icon, and the request is sized to 200 by
        // 200.
        Glide.with(getContext())
                .load(TextUtils.isEmpty(item.logo) ? getContext().getDrawable(R.drawable.icon_company_default) : item.logo)
                .apply(new RequestOptions().override(200, 200))
                .into(logoImg);
    }

}
