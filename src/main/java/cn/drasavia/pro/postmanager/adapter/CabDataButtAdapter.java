package cn.drasavia.pro.postmanager.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Switch;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.CabinetDataButtBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CabDataButtAdapter extends BaseQuickAdapter<CabinetDataButtBean, BaseViewHolder> {
    public CabDataButtAdapter() {
        super(R.layout.item_cab_data_butt);
        // Switch taps are routed to the child-click listener rather than handled here.
        addChildClickViewIds(R.id.sw_status);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Partial refresh: only update the switch state
            CabinetDataButtBean cabinetDataButtBean = getItem(position);
            changeItemViews(holder, cabinetDataButtBean);
        }
    }

    private void changeItemViews(BaseViewHolder helper, CabinetDataButtBean item) {
        Switch commonSwitch = helper.getView(R.id.sw_status);
        commonSwitch.setChecked(item.status == 1);
    }

    @Override
    protected void convert(BaseViewHolder holder, CabinetDataButtBean item) {
        ImageView iv_logo = holder.getView(R.id.iv_logo);
        Switch sw_status = holder.getView(R.id.sw_status);
        holder.setText(R.id.tv_name, TextUtils.isEmpty(item.expressName) ?
                getContext().getString(R.string.default_words) : item.expressName);
        sw_status.setChecked(item.status == 1);
        // A logo URL is loaded when present, otherwise the bundled default drawable is used; both
        // are sized to 200 by 200 pixels.
        Glide.with(getContext()).load(!TextUtils.isEmpty(item.expressLog) ? item.expressLog : getContext().getDrawable(R.drawable.icon_company_default)).
                apply(new RequestOptions().override(200, 200)).into(iv_logo);
    }
}
