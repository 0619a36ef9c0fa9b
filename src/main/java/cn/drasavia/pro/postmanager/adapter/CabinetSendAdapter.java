/*
 * Lists send cabinets with their name, code, a status switch, and a location button whose text
 * depends on whether a position is already stored. The switch, location and QR-code views are
 * child-click targets. A bind that carries a non-empty payload also runs changeItemViews, which
 * reapplies only the switch state and the location text.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.widget.Switch;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.CabinetSendBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CabinetSendAdapter extends BaseQuickAdapter<CabinetSendBean, BaseViewHolder> {
    public CabinetSendAdapter() {
        super(R.layout.item_cabinet_send);
        addChildClickViewIds(R.id.sw_status,R.id.tv_location,R.id.iv_qr_code);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // A non-empty payload list, such as one sent through notifyItemChanged with a payload,
        // takes the changeItemViews path. A null or empty list takes the other branch.
        if (payloads != null && !payloads.isEmpty()) {
            changeItemViews(holder, getItem(position));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    private void changeItemViews(BaseViewHolder helper, CabinetSendBean item) {
        ((Switch)helper.getView(R.id.sw_status)).setChecked(1 == item.status);
        helper.setText(R.id.tv_location, item.hasPosition == 1?"重新获取经纬度":"获取经纬度");
    }

    @Override
    protected void convert(BaseViewHolder helper, CabinetSendBean item) {
        helper.setText(R.id.tv_name, item.cabName+"");
        helper.setText(R.id.tv_code, item.cabCode+"");
        ((Switch)helper.getView(R.id.sw_status)).setChecked(1 == item.status);
        helper.setText(R.id.tv_location, item.hasPosition == 1?"重新获取经纬度":"获取经纬度");
    }
}
