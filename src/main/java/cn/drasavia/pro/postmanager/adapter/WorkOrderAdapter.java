/*
 * Renders work orders into item rows with BaseQuickAdapter and sets which parts of each row are
 * visible from the order's status, its images and the stored station role. The photo button, the
 * dispose button and the order number are registered as child click views, so taps on them reach
 * the host's child-click listener.
 */
package cn.drasavia.pro.postmanager.adapter;

import android.text.TextUtils;

import cn.drasavia.pro.postmanager.R;
import cn.drasavia.pro.postmanager.entity.WorkOrderBean;
import cn.drasavia.pro.postmanager.utils.SPUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WorkOrderAdapter extends BaseQuickAdapter<WorkOrderBean, BaseViewHolder> {

    public WorkOrderAdapter() {
        super(R.layout.item_work_order);
        addChildClickViewIds(R.id.btn_look_photo, R.id.btn_dispose, R.id.tv_work_order_number);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkOrderBean workOrderBean) {
        holder.setText(R.id.tv_name, workOrderBean.workTypeName + "");
        holder.setText(R.id.tv_time, workOrderBean.createTime + "");
        holder.setText(R.id.tv_work_order_number, workOrderBean.code + "");
        holder.setText(R.id.tv_dispose_time, workOrderBean.followTime + "小时内");
        holder.setText(R.id.tv_reason, workOrderBean.describe + "");
        // setGone(true) hides the view, so the bottom bar stays visible only when status equals 1.
        holder.setGone(R.id.rl_bottom, workOrderBean.status != 1);
        // The dispose button is hidden only when station info exists and its role is 3. With no
        // stored station info it stays visible.
        holder.setGone(R.id.btn_dispose,
                SPUtil.getInstance().getStationInfo() != null
                        && SPUtil.getInstance().getStationInfo().role == 3);
        // A null or empty images string hides the photo button.
        holder.setGone(R.id.btn_look_photo, TextUtils.isEmpty(workOrderBean.images));

    }
}
